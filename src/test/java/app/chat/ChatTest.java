/*
 * Robolectric tests of the chat tab running inside the whole program, plus the static helpers that
 * ChatActionsTest imports. startTheProgram launches the launcher activity and follows each
 * activity it starts to the main screen, keeping the last ActivityController in the shared
 * controller field; send types into the input and clicks send; awaitMessages polls detached Realm
 * copies until the expected count has finished loading; settle alternates idling the main looper
 * with real sleeps so background threads progress. A class-wide local AI server, reached through
 * the openai.baseUrl property, replies "You said: " and the text, counts requests and can be told
 * to fail them.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.AiTool;
import app.chat2.Conversation;
import app.chat2.LoadState;
import app.chat2.SyncedEntity;
import app.standin.LocalAiServer;
import app.util.ActivityLaunchers;

import com.galnobex.openai.chatgpt.R;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The chat tab through the program's start (App, splash, main screen) and its graph: a message sent
 * gets the local AI stand-in's reply, and both are stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Shared by every test in the class; its request count grows across tests, so tests compare
     * against a value read before they send.
     */
    private static LocalAiServer server;

    @BeforeClass
    public static void startTheAiStandIn() throws IOException {
        server = new LocalAiServer();
        System.setProperty("openai.baseUrl", server.getBaseUrl());
    }

    @AfterClass
    public static void stopTheAiStandIn() {
        server.close();
        System.clearProperty("openai.baseUrl");
    }

    @After
    public void useTheShippedRemoteConfig() {
        // A test that sets remoteconfig.file points the program at a temporary config; clearing it
        // after each test returns later tests to the shipped one.
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void aMessageSentFromTheChatTabGetsItsReplyAndBothAreStored() {
        Activity main = startTheProgram();
        // Read after startup, so requests made while the program starts are not counted.
        int before = server.getRequestCount();
        send(main, "Hello there");

        List<SyncedEntity> messages = awaitMessages(2, true);
        assertTrue(messages.get(0).isMe());
        assertEquals("Hello there", text(messages.get(0)));
        assertEquals("You said: Hello there", text(messages.get(1)));
        // The reply, then the follow-up questions offered under it.
        assertEquals(before + 2, server.getRequestCount());
        // Both rows are on the screen, and the topic keeps the first text as its title.
        assertEquals(2, messageList(main).getAdapter().getItemCount());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals("Hello there", realm.where(app.chat2.Message.class).findFirst().getText());
        }
    }

    @Test
    public void aNewReplyScrollsTheListToItsLastMessage() {
        Activity main = startTheProgram();
        send(main, "one");
        awaitMessages(2, true);
        send(main, "two");
        awaitMessages(4, true);
        settle(1_000);

        RecyclerView list = messageList(main);
        // canScrollVertically(-1) is true only when the list has moved away from its top, i.e. it
        // was scrolled.
        assertTrue(list.canScrollVertically(-1));
        // Position 3 is the fourth message, the second reply, so the list ends on the newest row.
        assertEquals(3, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }

    @Test
    public void aFailedReplyIsMarkedFailedAndSendingAgainGetsIt() {
        Activity main = startTheProgram();
        // The next three requests fail, leaving the reply as Failure with the empty-result error
        // as its title.
        server.failNext(3);
        send(main, "Are you there?");
        List<SyncedEntity> messages = awaitMessages(2, true);
        Conversation failed = part(messages.get(1));
        assertEquals(LoadState.Failure, failed.getLoadState());
        assertEquals(main.getString(R.string.error_compose_result_empty), failed.getTitle());

        // Sending the same text again makes a new pair of messages, whose reply at index 3
        // succeeds.
        send(main, "Are you there?");
        messages = awaitMessages(4, true);
        assertEquals(LoadState.Success, part(messages.get(3)).getLoadState());
        assertEquals("You said: Are you there?", text(messages.get(3)));
    }

    @Test
    public void theThirdRequestOfAnUnpaidUserOpensThePurchaseScreen() {
        Activity main = startTheProgram();
        send(main, "one");
        awaitMessages(2, true);
        send(main, "two");
        awaitMessages(4, true);
        // Two exchanges have been made; the third send must add no request.
        int requests = server.getRequestCount();

        send(main, "three");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the purchase screen was not started", next);
        assertEquals("com.galnobex.openai.chatgpt.feature.iap.IapActivity", next.getComponent().getClassName());
        settle(1_000);
        assertEquals(requests, server.getRequestCount());
        // The blocked third message is not stored either, so the count stays at four.
        assertEquals(4, messages().size());
    }

    @Test
    public void aKeyThatTheServerRefusesIsLockedAndTheNextKeyIsUsed() throws IOException {
        File config = File.createTempFile("remote_config", ".properties");
        config.deleteOnExit();
        // The first listed key is the one the server refuses, so the program must move on to
        // local-key-1.
        Files.write(config.toPath(), "keys_api=refused-key,local-key-1\nkeys_api_premium=local-premium-key-1\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", config.getAbsolutePath());
        Activity main = startTheProgram();
        int before = server.getRequestCount();

        send(main, "Which key?");
        List<SyncedEntity> messages = awaitMessages(2, true);
        assertEquals("You said: Which key?", text(messages.get(1)));
        // The refused key, the next key, then the follow-up questions.
        assertEquals(before + 3, server.getRequestCount());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // A refused key is stored in the Preferences file under its own name with a lock time in
        // milliseconds still in the future; the working key has no entry and reads the -1 default.
        assertTrue(prefs.getLong("refused-key", -1L) > System.currentTimeMillis());
        assertEquals(-1L, prefs.getLong("local-key-1", -1L));
    }

    @Test
    public void composeActivityOpensAStoredTopicWithItsDraftAndSendsInIt() {
        Activity main = startTheProgram();
        send(main, "Hello there");
        awaitMessages(2, true);
        long topicId;
        try (Realm realm = Realm.getDefaultInstance()) {
            topicId = realm.where(app.chat2.Message.class).findFirst().id;
        }

        // startCompose$default is the Kotlin bridge for default arguments; the final 0 is its mask
        // and means every argument is passed explicitly.
        ActivityLaunchers.startCompose$default((FragmentActivity) main, AiTool.Default, topicId, "And again", 0);
        // Starting the recorded intent also moves controller to the compose activity.
        Activity compose = start(shadowOf(main).getNextStartedActivity());
        settle(1_500);
        assertEquals("ComposeActivity", compose.getClass().getSimpleName());
        View tab = chatTab(compose).requireView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.back).getVisibility());
        assertEquals("And again", ((EditText) tab.findViewById(R.id.edtMessage)).getText().toString());
        assertEquals(2, messageList(compose).getAdapter().getItemCount());

        tab.findViewById(R.id.send).performClick();
        List<SyncedEntity> messages = awaitMessages(4, true);
        assertEquals("You said: And again", text(messages.get(3)));
        // Every message, old and new, carries the stored topic's id, so the send went to that
        // topic.
        assertTrue(messages.stream().allMatch(m -> m.idTopic == topicId));
    }

    @Test
    public void onResumeTheMainScreenMarksRepliesStillLoadingAsFailed() {
        Activity main = startTheProgram();
        try (Realm realm = Realm.getDefaultInstance()) {
            // Stores a message with a part still marked Loading, as a reply cut off before it
            // finished would be.
            realm.executeTransaction(r -> {
                SyncedEntity message = new SyncedEntity();
                message.id = 7;
                Conversation part = new Conversation();
                part.id = 9;
                part.idMessage = 7;
                part.setLoadStateIndex(LoadState.Loading.ordinal());
                message.getParts().add(part);
                r.insert(message);
            });
        }
        // Pausing and resuming runs the main screen's onResume, where loading parts are marked
        // failed.
        controller.pause().resume();
        settle(2_000);
        // Messages are sorted by id and id 7 is the only one stored, so index 0 is the inserted
        // message.
        assertEquals(LoadState.Failure, part(messages().get(0)).getLoadState());
    }

    // The program's start: the launcher activity, then each activity it starts, to the main screen.
    static Activity startTheProgram() {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // At most three hops after the launcher, stopping early once a MainActivity is reached.
        for (int i = 0; i < 3 && !activity.getClass().getName().endsWith("MainActivity"); i++) {
            // Each hop waits up to 15 s of real time for the current activity to start the next
            // one.
            long end = System.currentTimeMillis() + 15_000;
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
                settle(100);
            }
            assertNotNull(activity.getClass().getSimpleName() + " started no activity", next);
            activity = start(next);
        }
        // The chat tab opens its topic a second after it is shown.
        settle(1_500);
        return activity;
    }

    /**
     * Written by every start call, so it always holds the most recently started activity's
     * controller.
     */
    static ActivityController<? extends Activity> controller;

    static Activity start(Intent intent) {
        try {
            // The activity class is loaded by the intent's component name; setup runs it through
            // create, start and resume.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Breadth-first search through each fragment's child managers, since the chat tab can be
     * nested inside other fragments; matches ComposeFragment by full class name.
     */
    static Fragment chatTab(Activity main) {
        List<Fragment> pending = new ArrayList<>(((FragmentActivity) main).getSupportFragmentManager().getFragments());
        while (!pending.isEmpty()) {
            Fragment fragment = pending.remove(0);
            if (fragment.getClass().getName().equals("app.chat.compose.ComposeFragment")) {
                return fragment;
            }
            pending.addAll(fragment.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("the main screen shows no chat tab");
    }

    static RecyclerView messageList(Activity main) {
        return chatTab(main).requireView().findViewById(R.id.recyclerView);
    }

    static void send(Activity main, String text) {
        View tab = chatTab(main).requireView();
        ((EditText) tab.findViewById(R.id.edtMessage)).setText(text);
        // The pause lets the input's text change reach the screen before the send button's
        // visibility is checked.
        settle(300);
        View send = tab.findViewById(R.id.send);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        settle(300);
    }

    /**
     * Returns detached copies of every stored message sorted by id, so they stay readable after
     * the Realm instance closes.
     */
    static List<SyncedEntity> messages() {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<SyncedEntity> copies = new ArrayList<>();
            for (SyncedEntity message : realm.where(SyncedEntity.class).sort("id").findAll()) {
                copies.add(realm.copyFromRealm(message));
            }
            return copies;
        }
    }

    /** Waits until the stored messages number count and each has a part that is no longer loading. */
    static List<SyncedEntity> awaitMessages(int count, boolean done) {
        // Polls for up to 20 s of real time, settling 100 ms between reads.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            List<SyncedEntity> messages = messages();
            // Every message needs at least one part; with done false, parts still loading also
            // count.
            if (messages.size() == count && messages.stream().allMatch(m -> !m.getParts().isEmpty()
                    && (!done || m.getParts().stream().noneMatch(p -> p.getLoadState() == LoadState.Loading)))) {
                // Settling again and reading anew picks up writes made just after the condition
                // first held.
                settle(300);
                return messages();
            }
            settle(100);
        }
        // The failure message lists what was stored, e.g. "stored messages: 1 [isMe=true
        // Success:Hello there]".
        throw new AssertionError("stored messages: " + messages().size() + " " + describe(messages()));
    }

    static Conversation part(SyncedEntity message) {
        // The first part is taken as the message; its title is the text shown.
        return message.getParts().get(0);
    }

    static String text(SyncedEntity message) {
        return part(message).getTitle();
    }

    /**
     * Formats each message as "[isMe=true Success:Hello there]", one part after another, for
     * failure messages.
     */
    static String describe(List<SyncedEntity> messages) {
        StringBuilder text = new StringBuilder();
        for (SyncedEntity message : messages) {
            text.append("[isMe=").append(message.isMe());
            for (Conversation part : message.getParts()) {
                text.append(' ').append(part.getLoadState()).append(':').append(part.getTitle());
            }
            text.append(']');
        }
        return text.toString();
    }

    /** Runs the main looper for about ms of real time, so the background threads get their time too. */
    static void settle(long ms) {
        // Ends on real time, not looper time: each pass advances the looper clock by 50 ms but
        // takes about 20 ms of real time, so settle(300) makes about 15 passes and moves the
        // looper clock about 750 ms.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it; the loop then keeps going
                // until the time is up.
                Thread.currentThread().interrupt();
            }
        }
    }
}
