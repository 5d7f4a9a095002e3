/*
 * Walks every PromptTemplate and checks its resources against each other, so a template whose
 * question list and final prompt disagree fails here.
 */
package app.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

import app.chat2.PromptTemplate;

import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What the prompt tab and the chat read from each template's resources: its card (title, subtitle,
 * icon, category colour) and its questions, whose answers fill the final prompt's $0, $1, ...
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromptTemplateRulesTest {
    @Test
    public void everyTemplateHasItsCardAndOnePlaceholderPerQuestion() {
        Context context = RuntimeEnvironment.getApplication();
        Pattern placeholder = Pattern.compile("\\$(\\d+)");
        for (PromptTemplate template : PromptTemplate.values()) {
            // The array holds three fixed items, with the final prompt at index 2, followed by one
            // item per question, so a length of at least 4 means at least one question.
            String[] items = context.getResources().getStringArray(template.promptsResId);
            assertTrue(template + " has no question", items.length >= 4);
            assertNotNull(template + " icon", ContextCompat.getDrawable(context, template.titleResId));
            // No assert is needed: getColor throws if the colour resource is missing.
            ContextCompat.getColor(context, template.colorResId);
            int questions = template.getPrompts(context).size();
            assertEquals(template + " questions", items.length - 3, questions);
            TreeSet<Integer> used = new TreeSet<>();
            Matcher matcher = placeholder.matcher(items[2]);
            while (matcher.find()) {
                used.add(Integer.parseInt(matcher.group(1)));
            }
            // The count of distinct numbers equals the question count and the largest is that
            // count minus one, so exactly $0 to $(n-1) appear; for example, 6 items give 3
            // questions, which need $0, $1 and $2. The pattern reads every digit, so $10 counts as
            // ten.
            assertEquals(template + " placeholders of \"" + items[2] + "\"", questions, used.size());
            assertEquals(template + " placeholders", Integer.valueOf(questions - 1), used.last());
        }
    }
}
