package app.prompt;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.chat2.PromptCategory;
import app.core.FavouritePromptManager;
import app.prefs.AppPrefs;
import app.ui.BindingFragment;
import app.ui.binding.FragmentPromptBinding;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function3;

/**
 * The prompt tab under the name its Java callbacks (PromptScreenAction, PromptSpanSizeLookup) use:
 * the members they read. PromptFragment is the screen.
 */
public abstract class PromptListFragment extends BindingFragment<FragmentPromptBinding> {
    /**
     * Public and not final so injection can set it after construction; null until then.
     */
    public FavouritePromptManager favouritePromptManager;

    // The category to show.
    public final PublishSubject<PromptCategory> resultSubject = PublishSubject.create();

    // Starts the search screen, whose chosen prompt comes back here.
    public ActivityResultLauncher<Intent> permissionLauncher;

    public PromptListFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    public abstract CategoryPromptAdapter getCategoryPromptAdapter();

    public abstract PromptListAdapter getPromptAdapter();

    public abstract AppPrefs getPrefs();
}
