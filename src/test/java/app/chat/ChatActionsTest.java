/*
 * Robolectric tests that drive the chat screen's actions through its real views, using ChatTest's
 * static helpers to start the program, send text, wait on the Realm store and run the main looper.
 * A class-wide local AI server, whose base URL reaches the program through the openai.baseUrl
 * system property, answers a message with "You said: " and its text and can be told to delay a
 * response. Each test starts the program anew, clicks views, calls settle so both the looper and
 * background work advance, then checks views, stored entities, started intents or the speech
 * engine's shadow. The helpers at the end open the options sheet, reach a message row's buttons,
 * press dialog buttons and fetch started intents.
 */
package app.chat;

import static app.chat.ChatTest.awaitMessages;
import static app.chat.ChatTest.chatTab;
import static app.chat.ChatTest.messageList;
import static app.chat.ChatTest.messages;
import static app.chat.ChatTest.part;
import static app.chat.ChatTest.send;
import static app.chat.ChatTest.settle;
import static app.chat.ChatTest.startTheProgram;
import static app.chat.ChatTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.LoadState;
import app.chat2.SyncedEntity;
import app.standin.LocalAiServer;

import com.galnobex.openai.chatgpt.R;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The chat screen's actions, each from the chat tab of the running program: stop, new chat, the
 * options sheet's rename and delete, copy, share, speak and voice input.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActionsTest {
    /**
     * One server serves every test in the class; it is created before the first and closed after
     * the last.
     */
    private static LocalAiServer server;

    @BeforeClass
    public static void startTheAiStandIn() throws IOException {
        server = new LocalAiServer();
        // Set before any test starts the program, so the program, reading openai.baseUrl, sends
        // its requests to this server.
        System.setProperty("openai.baseUrl", server.getBaseUrl());
    }

    @AfterClass
    public static void stopTheAiStandIn() {
        server.close();
        // Clearing the property keeps this URL from leaking into other test classes run in the
        // same JVM.
        System.clearProperty("openai.baseUrl");
    }

    @Test
    public void stoppingAReplyOnItsWayLeavesItStoppedAndTheNextSendWorks() {
        Activity main = startTheProgram();
        // The next response is held for three seconds, which keeps the reply loading long enough
        // for the stop button to be shown and pressed.
        server.delayNext(3_000);
        send(main, "Take your time");
        View stop = chatTab(main).requireView().findViewById(R.id.stop);
        assertEquals(View.VISIBLE, stop.getVisibility());
        stop.performClick();

        // With done set, this waits until neither message has a Loading part; a stopped reply ends
        // as Failure.
        List<SyncedEntity> stored = awaitMessages(2, true);
        assertEquals(LoadState.Failure, part(stored.get(1)).getLoadState());
        // Waiting past the three-second delay shows that the late response does not turn the
        // stopped reply back into a success.
        settle(3_000);
        assertEquals(LoadState.Failure, part(messages().get(1)).getLoadState());

        send(main, "Now quickly");
        // The second exchange adds messages 2 and 3, so index 3 is the new reply.
        stored = awaitMessages(4, true);
        assertEquals("You said: Now quickly", text(stored.get(3)));
    }

    @Test
    public void newChatEmptiesTheScreenAndTheNextMessageStartsAnotherTopic() {
        Activity main = startTheProgram();
        send(main, "First chat");
        awaitMessages(2, true);
        settle(1_000);
        View tab = chatTab(main).requireView();
        RecyclerView chips = tab.findViewById(R.id.recyclerSuggest);
        // The first reply brings three follow-up chips, which the reset must clear.
        assertEquals(3, chips.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.reset).getVisibility());

        // Reset asks for confirmation first; the positive button of that dialog confirms it.
        tab.findViewById(R.id.reset).performClick();
        settle(300);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle(1_500);
        assertEquals(0, messageList(main).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.viewEmpty).getVisibility());
        assertEquals(0, chips.getAdapter().getItemCount());

        send(main, "Second chat");
        List<SyncedEntity> stored = awaitMessages(4, true);
        // Index 0 is the first chat's question and index 2 the second chat's, so differing topic
        // ids prove a new topic was opened.
        assertNotEquals(stored.get(0).idTopic, stored.get(2).idTopic);
        assertEquals(2, messageList(main).getAdapter().getItemCount());
        try (Realm realm = Realm.getDefaultInstance()) {
            // The first topic's row stays stored beside the new one, giving two topic rows.
            assertEquals(2, realm.where(app.chat2.Message.class).findAll().size());
        }
    }

    @Test
    public void renameFromTheOptionsSheetStoresTheNewTitle() {
        Activity main = startTheProgram();
        send(main, "Name me");
        awaitMessages(2, true);

        // The sixth row opens a dialog whose text1 field takes the new title.
        optionRow(main, R.id.sixthLinearView).performClick();
        settle(600);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.text1)).setText("Greetings");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle(1_000);
        try (Realm realm = Realm.getDefaultInstance()) {
            // findFirst returns the only named topic, whose text holds the title that the rename
            // writes.
            assertEquals("Greetings", realm.where(app.chat2.Message.class).findFirst().getText());
        }
    }

    @Test
    public void deleteFromTheOptionsSheetRemovesTheTopicAndItsMessages() {
        Activity main = startTheProgram();
        send(main, "Forget me");
        awaitMessages(2, true);
        settle(1_000);

        // The third row asks for confirmation before it deletes.
        optionRow(main, R.id.thirdLinearView).performClick();
        settle(600);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle(2_000);
        try (Realm realm = Realm.getDefaultInstance()) {
            // The screen starts over on a new, empty topic; nothing of the deleted one is left.
            for (app.chat2.Message topic : realm.where(app.chat2.Message.class).findAll()) {
                // A topic row left behind may only be the fresh, untitled one the screen starts
                // over on.
                assertTrue(topic.getText() == null || topic.getText().isEmpty());
            }
            assertEquals(0, realm.where(SyncedEntity.class).findAll().size());
            assertEquals(0, realm.where(app.chat2.Conversation.class).findAll().size());
        }
        assertEquals(0, messageList(main).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) chatTab(main).requireView().findViewById(R.id.recyclerSuggest)).getAdapter().getItemCount());
    }

    @Test
    public void theOptionsSheetSwitchesReadingAloudOffAndSharesTheChatAsAPicture() {
        Activity main = startTheProgram();
        send(main, "Picture this");
        awaitMessages(2, true);
        // The engine created when the first reply was read aloud; assertSame later compares
        // against it to show no new engine was made.
        TextToSpeech spoken = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull("the reply was not read aloud", spoken);
        // The test reads the fragment's prefs field directly to see the stored setting.
        app.prefs.AppPrefs prefs = ((app.chat.compose.ComposeFragment) chatTab(main)).prefs;
        assertTrue(prefs.isAutoSound.get());

        // The eighth row toggles reading aloud; one click turns the default-on setting off.
        optionRow(main, R.id.eighthLinearView).performClick();
        settle(600);
        assertEquals(false, prefs.isAutoSound.get());

        // The row now offers to read answers aloud again.
        View sound = optionRow(main, R.id.eighthLinearView);
        assertEquals(main.getString(R.string.text_voice_language_setup_enable), ((TextView) sound.findViewById(R.id.title)).getText().toString());
        // From the sheet's root view, the second row opens a further sheet of share choices.
        sound.getRootView().findViewById(R.id.secondLinearView).performClick();
        settle(600);
        Fragment shareSheet = null;
        // The loop keeps the last added sheet of that class, the one just opened.
        for (Fragment child : chatTab(main).getChildFragmentManager().getFragments()) {
            if (child.getClass().getSimpleName().equals("OptionSheetFragment") && child.isAdded()) {
                shareSheet = child;
            }
        }
        assertNotNull("the share sheet is not shown", shareSheet);
        shareSheet.requireView().findViewById(R.id.cl).performClick();
        settle(2_000);
        // nextStarted looks at the activity first, then at the application, since a chooser may be
        // started from either.
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share carries a PNG picture of the chat through its stream extra rather than text.
        assertEquals("image/png", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // With reading aloud off, the next reply is not spoken.
        send(main, "Quietly now");
        awaitMessages(4, true);
        settle(1_000);
        assertSame(spoken, ShadowTextToSpeech.getLastTextToSpeechInstance());

        // The settings tab's sound switch, kept alive beside the chat, shows it too.
        main.findViewById(R.id.viewTab5).performClick();
        settle(500);
        assertEquals(false, ((CompoundButton) main.findViewById(R.id.togglePref).findViewById(R.id.switchWidget)).isChecked());
    }

    @Test
    public void followUpQuestionsShowUnderEachReplyAndATapPutsOneInTheInput() {
        Activity main = startTheProgram();
        send(main, "rainbows");
        awaitMessages(2, true);
        settle(1_000);

        RecyclerView chips = chatTab(main).requireView().findViewById(R.id.recyclerSuggest);
        assertEquals(View.VISIBLE, chips.getVisibility());
        assertEquals(3, chips.getAdapter().getItemCount());
        // The next reply's questions take the place of the first one's.
        send(main, "volcanoes");
        awaitMessages(4, true);
        settle(1_000);
        // Position 0 holds the first chip of the latest reply's questions; it is null unless laid
        // out.
        RecyclerView.ViewHolder first = chips.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        first.itemView.findViewById(R.id.chipCard).performClick();
        settle(300);
        // The chip's click puts its question into the input instead of sending it.
        String input = ((EditText) chatTab(main).requireView().findViewById(R.id.edtMessage)).getText().toString();
        // The stand-in builds its questions from the request's text, which names the question.
        assertTrue(input, input.startsWith("Tell me more about") && input.contains("volcanoes") && !input.contains("rainbows"));
    }

    @Test
    public void copyPutsTheReplyOnTheClipboard() {
        Activity main = startTheProgram();
        send(main, "Copy this");
        awaitMessages(2, true);

        // Position 1 is the reply row, below the user's message at position 0.
        rowButton(main, 1, R.id.ivCopy).performClick();
        settle(500);
        // The clipboard is read from the application context, the same service the program writes
        // to.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("You said: Copy this", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareOpensTheChooserWithTheReply() {
        Activity main = startTheProgram();
        send(main, "Share this");
        awaitMessages(2, true);

        rowButton(main, 1, R.id.ivFile).performClick();
        settle(500);
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // trim allows leading or trailing whitespace around the shared reply.
        assertEquals("You said: Share this", share.getStringExtra(Intent.EXTRA_TEXT).trim());
    }

    @Test
    public void aReplyIsReadAloudAndTheSpeakButtonStopsAndRestartsIt() {
        // The device's speech engine speaks English.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        Activity main = startTheProgram();
        send(main, "Read this");
        awaitMessages(2, true);

        // Answers are read aloud (the sound setting is on by default) once the engine is ready.
        View speak = rowButton(main, 1, R.id.ivText);
        // The automatic reading of the reply has already created this engine.
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull("no speech engine was started", first);
        // Stopped and asked again before that engine is ready: a new one takes its place and the first is shut down.
        speak.performClick();
        settle(300);
        rowButton(main, 1, R.id.ivText).performClick();
        settle(1_000);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotSame(first, tts);
        assertTrue(shadowOf(first).isShutdown());
        ShadowTextToSpeech speech = shadowOf(tts);
        // The test fires the engine's init callback itself; only after it is the queued reply
        // spoken.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("You said: Read this", speech.getLastSpokenText());

        // A tap on the row being read, while it is still speaking, stops it.
        speak.performClick();
        assertTrue(speech.isStopped());
        settle(500);

        // Another tap reads it again.
        speech.clearLastSpokenText();
        rowButton(main, 1, R.id.ivText).performClick();
        settle(1_000);
        assertEquals("You said: Read this", speech.getLastSpokenText());

        // Closing the screen shuts the engine down.
        ChatTest.controller.pause().stop().destroy();
        assertTrue(speech.isShutdown());
    }

    @Test
    public void voiceInputFillsTheInput() {
        Activity main = startTheProgram();
        // The voice button starts speech recognition for a result.
        chatTab(main).requireView().findViewById(R.id.voice).performClick();
        settle(300);
        Intent speech = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());

        ArrayList<String> heard = new ArrayList<>();
        heard.add("what time is it");
        // The heard list is delivered as the recogniser's result; its first entry fills the input.
        shadowOf(main).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        settle(300);
        assertEquals("what time is it", ((EditText) chatTab(main).requireView().findViewById(R.id.edtMessage)).getText().toString());
    }

    /** Opens the chat options sheet and returns its row with the given id. */
    static View optionRow(Activity main, int id) {
        Fragment tab = chatTab(main);
        // viewMenu opens the options sheet as a child fragment of the chat tab.
        tab.requireView().findViewById(R.id.viewMenu).performClick();
        settle(500);
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            // The sheet is found by its class's simple name among the tab's child fragments.
            if (child.getClass().getSimpleName().equals("ChatOptionsFragment")) {
                View row = child.requireView().findViewById(id);
                // A row that is not clickable fails here rather than silently doing nothing on
                // performClick.
                assertTrue(row.isClickable());
                return row;
            }
        }
        throw new AssertionError("the options sheet is not shown");
    }

    /**
     * Returns the view with the given id inside the message row at an adapter position, scrolling
     * the row into view first.
     */
    static View rowButton(Activity main, int position, int id) {
        RecyclerView list = messageList(main);
        // The follow-up chips take room under the list on this small screen: scroll the row in.
        list.scrollToPosition(position);
        settle(300);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // scrolling must come first.
        assertNotNull("no row at " + position, holder);
        return holder.itemView.findViewById(id);
    }

    /**
     * Presses a button (BUTTON_POSITIVE and so on) on the most recently shown dialog, which must
     * be an AlertDialog.
     */
    static void clickDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is shown", dialog);
        ((AlertDialog) dialog).getButton(which).performClick();
    }

    static Intent nextStarted(Activity main) {
        // Each call consumes the intent it returns, so two calls in one test return two different
        // starts.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing was started", next);
        return next;
    }
}
