/*
 * Checks the history tab end to end. Each test starts the program from its launch intent to the
 * main screen and makes conversations by sending questions in the chat tab to a LocalAiServer
 * shared by the whole class. It then reads the history list's cards and the Realm store. In that
 * store, Message rows are the topics and SyncedEntity rows are their messages, each holding
 * Conversation parts. topics and topic copy objects out of Realm so they stay usable after the
 * instance closes. settle runs the main looper against real time, so replies produced on
 * background threads have time to arrive.
 */
package history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.Conversation;
import app.chat2.LoadState;
import app.chat2.Message;
import app.chat2.SyncedEntity;
import app.standin.LocalAiServer;

import com.galnobex.openai.chatgpt.R;

import io.realm.Realm;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The history tab through the program's start (App, splash, main screen): the conversations made in
 * the chat tab show newest first with their last message, and can be opened, renamed and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * One server for every test in the class, started before the first test and closed after the
     * last.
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
        // Cleared after closing so the property does not go on naming the closed server.
        System.clearProperty("openai.baseUrl");
    }

    @Test
    public void twoConversationsMadeInTheChatShowNewestFirstWithTheirLastMessage() {
        Activity main = startTheProgram();
        RecyclerView list = historyList(main);
        // Before any chat, the list is empty and its empty view shows.
        assertEquals(View.VISIBLE, historyTab(main).requireView().findViewById(R.id.emptyView).getVisibility());

        makeTwoConversations(main);
        showHistoryTab(main);
        // Two conversations give two cards, and the newer one sits at position 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, historyTab(main).requireView().findViewById(R.id.emptyView).getVisibility());
        // The last message shown is the server's reply, which is "You said: " followed by the
        // question.
        assertCard(list, 0, "Second question", "You said: Second question");
        assertCard(list, 1, "First question", "You said: First question");
    }

    @Test
    public void aTapOnAConversationOpensItInTheChat() {
        Activity main = startTheProgram();
        makeTwoConversations(main);
        showHistoryTab(main);
        // topics is sorted newest first, so index 1 is the first question's conversation, the same
        // one shown at card position 1.
        long first = topics().get(1).id;

        card(historyList(main), 1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the chat was not opened", next);
        assertEquals("com.galnobex.openai.chatgpt.feature.compose.ComposeActivity", next.getComponent().getClassName());
        // The topic id travels as a long extra; the default of -1 makes a missing extra fail.
        assertEquals(first, next.getLongExtra("ID_TOPIC_EXTRA", -1L));
    }

    @Test
    public void renamingAConversationChangesItsStoredTitle() {
        Activity main = startTheProgram();
        makeTwoConversations(main);
        showHistoryTab(main);
        long renamed = topics().get(0).id;

        AlertDialog dialog = openItemSheetRow(main, 0, R.id.tv_menu_item);
        ((EditText) dialog.findViewById(android.R.id.text1)).setText("  Trip plans ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1_000);
        // The spaces around the typed title are trimmed before it is stored.
        assertEquals("Trip plans", topic(renamed).getText());
        assertCard(historyList(main), 0, "Trip plans", "You said: Second question");
    }

    @Test
    public void anEmptyTitleIsRefusedWithAToastAndTheTitleStays() {
        Activity main = startTheProgram();
        makeTwoConversations(main);
        showHistoryTab(main);
        long topicId = topics().get(0).id;

        AlertDialog dialog = openItemSheetRow(main, 0, R.id.tv_menu_item);
        ((EditText) dialog.findViewById(android.R.id.text1)).setText("   ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1_000);
        // A title of spaces only is refused: the toast shows, and the stored title stays the
        // question text.
        assertEquals(main.getString(R.string.edit_topic_title_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("Second question", topic(topicId).getText());
    }

    @Test
    public void deletingAConversationRemovesItItsMessagesAndTheirParts() {
        Activity main = startTheProgram();
        makeTwoConversations(main);
        showHistoryTab(main);
        long deleted = topics().get(0).id;
        long kept = topics().get(1).id;

        AlertDialog dialog = openItemSheetRow(main, 0, R.id.tv_delete);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion gets a longer settle because it removes the topic, its messages and their
        // parts.
        settle(2_000);
        assertNull(topic(deleted));
        try (Realm realm = Realm.getDefaultInstance()) {
            // None of the deleted topic's messages remain, while the kept topic still has its
            // question and its reply.
            assertEquals(0, realm.where(SyncedEntity.class).equalTo("idTopic", deleted).findAll().size());
            assertEquals(2, realm.where(SyncedEntity.class).equalTo("idTopic", kept).findAll().size());
            // Only the kept conversation's two messages keep parts.
            List<Long> messageIds = new ArrayList<>();
            // Collects the ids of every remaining message, so any part that still points at a
            // deleted message fails the check below.
            for (SyncedEntity message : realm.where(SyncedEntity.class).findAll()) {
                messageIds.add(message.id);
            }
            for (Conversation part : realm.where(Conversation.class).findAll()) {
                assertTrue(messageIds.contains(part.idMessage));
            }
        }
        assertEquals(1, historyList(main).getAdapter().getItemCount());
        assertCard(historyList(main), 0, "First question", "You said: First question");
    }

    @Test
    public void theBannerShowsToUnpaidUsersOpensThePurchaseScreenAndHidesOnceUpgraded() {
        Activity main = startTheProgram();
        showHistoryTab(main);
        View banner = historyTab(main).requireView().findViewById(R.id.bannerView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        banner.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the purchase screen was not started", next);
        assertEquals("com.galnobex.openai.chatgpt.feature.iap.IapActivity", next.getComponent().getClassName());

        // commit writes at once. The banner must hide after a settle with no recreate, so the
        // shown tab reacts to the preference change by itself.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("isUpgraded", true).commit();
        settle(500);
        assertEquals(View.GONE, banner.getVisibility());
    }

    // The chat tab: a conversation for each question (the second after a new chat); the free quota
    // holds two requests.
    private static void makeTwoConversations(Activity main) {
        send(main, "First question");
        // Waits until the first question and its reply are stored, then settles 1.1 seconds before
        // pressing reset.
        awaitReplies(1);
        settle(1_100);
        chatTab(main).requireView().findViewById(R.id.reset).performClick();
        settle(500);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // A confirmation may or may not appear. Only a shown AlertDialog is confirmed; otherwise
        // the reset is taken as done.
        if (confirm instanceof AlertDialog && confirm.isShowing()) {
            ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle(1_500);
        }
        send(main, "Second question");
        // awaitReplies counts every stored message, so 2 here means both conversations, four
        // messages in all.
        awaitReplies(2);
    }

    // Opens the item sheet of the card at the position and clicks its row; the dialog the row opens.
    private static AlertDialog openItemSheetRow(Activity main, int position, int rowId) {
        // The card's topicMenu view opens the item sheet.
        card(historyList(main), position).findViewById(R.id.topicMenu).performClick();
        settle(500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the item sheet is not shown", sheet.isShowing());
        sheet.findViewById(rowId).performClick();
        settle(1_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The row has to open a new dialog; if the sheet were still the latest dialog, this check
        // would fail.
        assertTrue("the dialog is not shown", dialog != sheet && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static void assertCard(RecyclerView list, int position, String title, String lastMessage) {
        View card = card(list, position);
        assertEquals(title, ((TextView) card.findViewById(R.id.topicTitle)).getText().toString());
        assertEquals(lastMessage, ((TextView) card.findViewById(R.id.topicLastMessage)).getText().toString());
    }

    private static View card(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 by 1920 pixels so that view holders exist. A
        // position laid out beyond that area has no holder and fails the assert.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no card at " + position, holder);
        return holder.itemView;
    }

    // The stored conversations, newest first.
    private static List<Message> topics() {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<Message> copies = new ArrayList<>();
            // copyFromRealm detaches each object, because the Realm instance closes when the try
            // block ends.
            for (Message topic : realm.where(Message.class).sort("createdAt", io.realm.Sort.DESCENDING).findAll()) {
                copies.add(realm.copyFromRealm(topic));
            }
            return copies;
        }
    }

    private static Message topic(long id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Message topic = realm.where(Message.class).equalTo("id", id).findFirst();
            // Gives null when no topic has the id, as after a delete.
            return topic == null ? null : realm.copyFromRealm(topic);
        }
    }

    // The program's start: the launcher activity, then each activity it starts, to the main screen.
    private static Activity startTheProgram() {
        Context context = RuntimeEnvironment.getApplication();
        // Starts from the package's launch intent, as a launcher would.
        Activity activity = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // At most three hops, stopping once the class name ends in MainActivity. Each hop waits up
        // to 15 seconds for the current activity to start the next one.
        for (int i = 0; i < 3 && !activity.getClass().getName().endsWith("MainActivity"); i++) {
            long end = System.currentTimeMillis() + 15_000;
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
                settle(100);
            }
            assertNotNull(activity.getClass().getSimpleName() + " started no activity", next);
            activity = start(next);
        }
        settle(1_500);
        return activity;
    }

    private static Activity start(Intent intent) {
        try {
            // A class that cannot be found becomes a test failure.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void showHistoryTab(Activity main) {
        main.findViewById(R.id.viewTab4).performClick();
        settle(1_000);
    }

    private static Fragment tab(Activity main, String className) {
        // Walks the fragment tree breadth first, top-level fragments before their children, so
        // nested tab pages are found too. The first fragment with the exact class name is
        // returned.
        List<Fragment> pending = new ArrayList<>(((FragmentActivity) main).getSupportFragmentManager().getFragments());
        while (!pending.isEmpty()) {
            Fragment fragment = pending.remove(0);
            if (fragment.getClass().getName().equals(className)) {
                return fragment;
            }
            pending.addAll(fragment.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("the main screen shows no " + className);
    }

    private static Fragment historyTab(Activity main) {
        return tab(main, "history.HistoryFragment");
    }

    private static Fragment chatTab(Activity main) {
        return tab(main, "app.chat.compose.ComposeFragment");
    }

    private static RecyclerView historyList(Activity main) {
        return historyTab(main).requireView().findViewById(R.id.recyclerView);
    }

    private static void send(Activity main, String text) {
        View tab = chatTab(main).requireView();
        ((EditText) tab.findViewById(R.id.edtMessage)).setText(text);
        // Settles between typing and sending, and again after the click.
        settle(300);
        tab.findViewById(R.id.send).performClick();
        settle(300);
    }

    // Waits until the given number of questions and their replies are stored, none still loading.
    private static void awaitReplies(int count) {
        // Polls the store for up to 20 seconds of real time.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end && !repliesStored(count)) {
            settle(100);
        }
        // Checks once more after the wait, so a timeout fails with the expected count in the
        // message.
        assertTrue("replies stored: " + count, repliesStored(count));
        settle(300);
    }

    private static boolean repliesStored(int count) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Each question and its reply are stored as one message apiece, so count questions
            // means 2 × count messages. For count 2 that is 4, and any other number means a reply
            // is missing or extra.
            if (realm.where(SyncedEntity.class).findAll().size() != 2 * count) {
                return false;
            }
            for (SyncedEntity message : realm.where(SyncedEntity.class).findAll()) {
                // A message with no parts yet, or with any part still Loading, counts as not
                // finished.
                if (message.getParts().isEmpty()) {
                    return false;
                }
                for (Object part : message.getParts()) {
                    if (((Conversation) part).getLoadState() == LoadState.Loading) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /** Runs the main looper for about ms of real time, so the background threads get their time too. */
    private static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Each round moves the looper clock 50 ms and sleeps 20 ms of real time, so the looper
        // clock runs ahead of the wall clock. A settle of 1000 ms takes at most about 50 rounds
        // and moves the looper up to about 2.5 seconds.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the loop still runs until the end time.
                Thread.currentThread().interrupt();
            }
        }
    }
}
