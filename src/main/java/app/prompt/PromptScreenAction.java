/*
 * Packs many small callbacks of the prompt screen into one Function1, picked by caseIndex at
 * construction. Each case reads the single argument as a different type, so an instance must only
 * be invoked with what its case expects. Most cases act on the owning PromptListFragment's two
 * adapters or start another screen through its activity, doing nothing while the fragment has no
 * activity. Cases 4 and 6 return a list; the rest return Unit.
 */
package app.prompt;

import app.chat2.PromptCategory;
import app.chat2.PromptTemplate;

import app.collection.ListUtils;

import io.reactivex.subjects.PublishSubject;

import app.image.IntentRunnable;

import app.navigation.NavigationHandler;

import app.prefs.AppPrefs;

import app.ui.BindingFragment;

import app.ui.binding.FragmentPromptBinding;

import app.util.ContextHelper;
import app.util.ActivityLaunchers;
import app.util.ViewAnimations;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.basic.common.widget.LsConstraintView;
import com.galnobex.openai.chatgpt.feature.search.SearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromptScreenAction extends Lambda implements Function1 {
    /**
     * Fixed per instance; 0 to 9 pick a case and any other value falls to default, which acts like
     * case 1.
     */
    public final int caseIndex;
    public final PromptListFragment fragment;

    public PromptScreenAction(PromptListFragment fragment, int i) {
        super(1);
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.caseIndex) {
            case 0: {
                // Rebinds every chip and every prompt card without changing either list.
                this.fragment.getCategoryPromptAdapter().notifyDataSetChanged();
                this.fragment.getPromptAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 1: {
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    ActivityLaunchers.startIap(activity);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The argument is an Integer position, unboxed for startComposeWithPrompt, so a
                // null argument throws NullPointerException.
                Integer promptPosition = (Integer)obj;
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    ActivityLaunchers.startComposeWithPrompt(activity, promptPosition.intValue());
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PromptCategory category = (PromptCategory)obj;
                PromptListFragment promptListFragment = this.fragment;
                // The chip highlight moves first, then the grid is refilled for the chosen
                // category.
                promptListFragment.getCategoryPromptAdapter().selectCategory(category);
                if (category == PromptCategory.Favourite) {
                    promptListFragment.getPromptAdapter().setItems(promptListFragment.favouritePromptManager.getSortedEnabledPrompts());
                } else {
                    // Filter
                    PromptTemplate[] templates = PromptTemplate.values();
                    ArrayList arrayList = new ArrayList();
                    for (PromptTemplate template : templates) {
                        if (template.category == category) {
                            arrayList.add(template);
                        }
                    }

                    // Copy & Shuffle
                    List shuffledList = ListUtils.copyList(arrayList);
                    // Shuffling the copy gives a new order on each pick, even when the same
                    // category is chosen again.
                    Collections.shuffle(shuffledList);

                    // Convert to ArrayList 
                    List mutableList = new ArrayList(shuffledList);
                    
                    // Handle Premium state
                    AppPrefs prefs = promptListFragment.getPrefs();
                    // Same rule as the adapter's constructor: for example, four matching templates
                    // become five items with the premium card third; a category with fewer than
                    // two templates makes add(2, null) throw IndexOutOfBoundsException for
                    // non-premium users.
                    if (prefs.isPremium() == false) {
                        mutableList.add(2, null);
                    }
                    promptListFragment.getPromptAdapter().setItems((List)mutableList);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Returns the sorted enabled favourites instead of Unit; case 6 does the same.
                return this.fragment.favouritePromptManager.getSortedEnabledPrompts();
            }
            case 5: {
                List templates = (List) obj;
                PromptListFragment promptListFragment = this.fragment;
                // The argument is the current favourites list; the chip at position 0 is rebound
                // whatever the list holds.
                promptListFragment.getCategoryPromptAdapter().notifyItemChanged(0);
                // When the favourites are empty while Favourite is selected, the screen falls back
                // to Social, rebuilt with the same shuffle and premium-slot rule as a category
                // pick, so the grid does not stay on an empty selection.
                if (templates.isEmpty() && promptListFragment.getCategoryPromptAdapter().selectedCategory == PromptCategory.Favourite) {
                    CategoryPromptAdapter adapter = promptListFragment.getCategoryPromptAdapter();
                    adapter.selectCategory(PromptCategory.Social);

                    // Filter 
                    PromptTemplate[] allTemplates = PromptTemplate.values();
                    ArrayList filteredList = new ArrayList();
                    for (PromptTemplate tem : allTemplates) {
                        if (tem.category == PromptCategory.Social) {
                            filteredList.add(tem);
                        }
                    }

                    // Copy, Shuffle, Convert
                    List copied = ListUtils.copyList(filteredList);
                    Collections.shuffle(copied);
                    List resultList = new ArrayList(copied);

                    AppPrefs prefs = promptListFragment.getPrefs();
                    if (!prefs.isPremium()) {
                        resultList.add(2, null);
                    }
                    promptListFragment.getPromptAdapter().setItems(resultList);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                return this.fragment.favouritePromptManager.getSortedEnabledPrompts();
            }
            case 7: {
                List input = (List) obj;
                PublishSubject signal = this.fragment.resultSubject;
                // Emits true on resultSubject when the list has entries and false when it is
                // empty.
                if (input.isEmpty()) {
                    z = false;
                } else {
                    z = true;
                }
                signal.onNext(z);
                return Unit.INSTANCE;
            }
            case 8: {
                BindingFragment fragment = this.fragment;
                FragmentPromptBinding binding = (FragmentPromptBinding)fragment.getBinding();
                LsConstraintView constraintView = binding.root;
                Intrinsics.checkNotNullExpressionValue(constraintView, "getRoot(...)");
                // Runs the click animation on the fragment's root view, passing an action built
                // with the code 14 and the fragment.
                ViewAnimations.animateOnClick(constraintView, new NavigationHandler(14, fragment));
                return Unit.INSTANCE;
            }
            case 9: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // The search screen is started through the fragment's permissionLauncher, so its
                // result returns to that launcher's callback; the view argument is only checked
                // for null.
                ActivityResultLauncher<Intent> launcher = this.fragment.permissionLauncher;
                Intrinsics.checkNotNullParameter(launcher, "resultLauncher");
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, SearchActivity.class);
                    launcher.launch(intent);
                    // After the launch, an IntentRunnable built with the activity and the code 4
                    // is passed to ContextHelper.execute.
                    ContextHelper.execute(new IntentRunnable(activity, 4));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any caseIndex outside 0 to 9 opens the same screen as case 1.
                FragmentActivity activity2 = this.fragment.getActivity();
                if (activity2 != null) {
                    ActivityLaunchers.startIap(activity2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
