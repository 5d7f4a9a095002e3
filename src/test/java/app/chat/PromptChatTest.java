/*
 * Checks that a prompt template opened from the chat's prompt tab asks its questions one at a time
 * and then sends the filled prompt in a single request. A local AI server is started once for the
 * class, and the app is pointed at it through a system property. The test finds the template
 * behind the first card, then answers each question. While it does, it builds the prompt it
 * expects, and it compares that with the server's reply and request count.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.PromptTemplate;
import app.chat2.SyncedEntity;
import app.standin.LocalAiServer;

import com.galnobex.openai.chatgpt.R;

import java.io.IOException;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A template of the prompt tab opened in the chat: the chat asks its questions one by one and sends
 * the template's final prompt with the answers in it, once.
 */
@RunWith(RobolectricTestRunner.class)
public class PromptChatTest {
    private static LocalAiServer server;

    @BeforeClass
    public static void startTheAiStandIn() throws IOException {
        server = new LocalAiServer();
        // The app reads the base URL from this property, so every chat request in the class goes
        // to the local server.
        System.setProperty("openai.baseUrl", server.getBaseUrl());
    }

    @AfterClass
    public static void stopTheAiStandIn() {
        server.close();
        // Clearing the property keeps later test classes from sending requests to the server that
        // was just closed.
        System.clearProperty("openai.baseUrl");
    }

    @Test
    public void aTemplateAsksItsQuestionsAndSendsTheFilledPrompt() {
        Activity main = ChatTest.startTheProgram();
        main.findViewById(R.id.viewTab3).performClick();
        ChatTest.settle(500);
        // Drains every activity started before the card click, so the next getNextStartedActivity
        // call returns the one the card opened.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens started on the way here
        }
        RecyclerView grid = main.findViewById(R.id.prompt_list);
        // The grid has no children until it is measured and laid out, so without these two calls
        // getChildAt(0) would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        View card = grid.getChildAt(0);
        String title = ((TextView) card.findViewById(R.id.text_view)).getText().toString();
        card.findViewById(R.id.view_card).performClick();
        ChatTest.settle(300);

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull("the card opened nothing", opened);
        // The extra is an index into PromptTemplate.values(); a missing extra gives -1 and throws
        // ArrayIndexOutOfBoundsException.
        PromptTemplate template = PromptTemplate.values()[opened.getIntExtra("ID_PROMPT_EXTRA", -1)];
        String[] texts = main.getResources().getStringArray(template.promptsResId);
        assertEquals(title, texts[0]);
        Activity chat = ChatTest.start(opened);
        ChatTest.settle(1_500);
        int before = server.getRequestCount();

        // The chat asks the first question, then each next one as the last is answered.
        String prompt = texts[2];
        // For an array of five entries, the questions at 3 and 4 get "answer 0" and "answer 1",
        // which fill $0 and $1.
        for (int question = 3; question < texts.length; question++) {
            List<SyncedEntity> messages = ChatTest.messages();
            assertEquals(texts[question], ChatTest.text(messages.get(messages.size() - 1)));
            String answer = "answer " + (question - 3);
            prompt = prompt.replace("$" + (question - 3), answer);
            ChatTest.send(chat, answer);
            // Each answer should add two messages: the answer itself, then the next question or
            // the final reply.
            ChatTest.awaitMessages(messages.size() + 2, question == texts.length - 1);
        }
        List<SyncedEntity> messages = ChatTest.messages();
        assertEquals("You said: " + prompt, ChatTest.text(messages.get(messages.size() - 1)));
        // The answers themselves send nothing to the server; the only request is the filled
        // prompt.
        assertEquals(before + 1, server.getRequestCount());
    }
}
