/*
 * Resolves the label string id of each PromptCategory against the application's resources and
 * checks the joined labels, in enum declaration order.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The prompt tab labels its categories with the string ids that the enum holds as numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromptCategoryTest {
    @Test
    public void everyCategoryLabelResolvesFromTheAppResources() {
        Context context = RuntimeEnvironment.getApplication();
        StringBuilder labels = new StringBuilder();
        for (PromptCategory category : PromptCategory.values()) {
            labels.append(context.getString(category.labelResId)).append(',');
        }
        // The trailing comma comes from appending one after every label, so adding, removing or
        // reordering a category changes this expected string.
        assertEquals("Favourite,Social,Marketing,Ideas,Coding,Education,Health,", labels.toString());
    }
}
