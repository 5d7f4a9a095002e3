/*
 * Adapts one object to RxJava's Consumer and Function and to an activity result callback,
 * forwarding each call to a target whose type depends on kind. accept casts the target to a
 * compose, explore, page, prompt-screen or panel action according to kind and passes the value on.
 * apply always treats the target as a prompt-screen action and returns its result as a List, and
 * onActivityResult treats the target as a PromptListFragment. Kind and target must match, since a
 * wrong pairing fails at the cast when the first call arrives.
 */
package app.chat.compose;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.explore.ExploreAction;
import app.pages.PageAction;
import app.panels.PanelAction;
import app.prompt.PromptListFragment;
import app.prompt.PromptResultDispatcher;
import app.prompt.PromptScreenAction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

public final class DelegatingCallback implements Consumer, Function, ActivityResultCallback {
    /**
     * Selects the target type in accept. Kinds 0 to 3 go to the compose handler, 4 to 9 to explore
     * and 10 to 12 to page. Kinds 13 to 16, 18, 20 and 21 go to the prompt screen. Kinds 23 to 28,
     * and every value without a case (such as 17, 19, 22 or anything above 28), go to the panel.
     */
    public final int kind;
    public final Object target;

    public DelegatingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object p0) {
        switch (this.kind) {
            case 0:
                ((ComposeActionHandler)this.target).invoke(p0);
                return;

            case 1:
                ((ComposeActionHandler)this.target).invoke(p0);
                return;

            case 2:
                ((ComposeActionHandler)this.target).invoke(p0);
                return;

            case 3:
                ((ComposeActionHandler)this.target).invoke(p0);
                return;

            case 4:
                ((ExploreAction)this.target).invoke(p0);
                return;

            case 5:
                ((ExploreAction)this.target).invoke(p0);
                return;

            case 6:
                ((ExploreAction)this.target).invoke(p0);
                return;

            case 7:
                ((ExploreAction)this.target).invoke(p0);
                return;

            case 8:
                ((ExploreAction)this.target).invoke(p0);
                return;

            case 9:
                ((ExploreAction)this.target).invoke(p0);
                return;

            case 10:
                ((PageAction)this.target).invoke(p0);
                return;

            case 11:
                ((PageAction)this.target).invoke(p0);
                return;

            case 12:
                ((PageAction)this.target).invoke(p0);
                return;

            case 13:
                ((PromptScreenAction)this.target).invoke(p0);
                return;

            case 14:
                ((PromptScreenAction)this.target).invoke(p0);
                return;

            case 15:
                ((PromptScreenAction)this.target).invoke(p0);
                return;

            case 16:
                ((PromptScreenAction)this.target).invoke(p0);
                return;

            case 18:
                ((PromptScreenAction)this.target).invoke(p0);
                return;

            case 20:
                ((PromptScreenAction)this.target).invoke(p0);
                return;

            case 21:
                ((PromptScreenAction)this.target).invoke(p0);
                return;

            case 23:
                ((PanelAction)this.target).invoke(p0);
                return;

            case 24:
                ((PanelAction)this.target).invoke(p0);
                return;

            case 25:
                ((PanelAction)this.target).invoke(p0);
                return;

            case 26:
                ((PanelAction)this.target).invoke(p0);
                return;

            case 27:
                ((PanelAction)this.target).invoke(p0);
                return;

            case 28:
                ((PanelAction)this.target).invoke(p0);
                return;

            default:
                ((PanelAction)this.target).invoke(p0);
                return;
        }
    }

    @Override
    public Object apply(Object p0) {
        // Both branches do the same thing: whatever the kind, the target is invoked as a
        // prompt-screen action and its result is cast to List.
        switch (this.kind) {
            case 17:
                return (List) ((PromptScreenAction)this.target).invoke(p0);
            default:
                return (List) ((PromptScreenAction)this.target).invoke(p0);
        }
    }

    @Override
    public void onActivityResult(Object p0) {
        ActivityResult result = (ActivityResult)p0;
        PromptListFragment owner = (PromptListFragment)this.target;
        // Only a result with code -1 (Activity.RESULT_OK) and a non-null Intent goes on; unlike
        // the compose handler, this does not check the Intent's Uri.
        if (result.getResultCode() == -1 && result.getData() != null) {
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
            // The dispatcher runs on the main dispatcher in the fragment's lifecycle scope, so it
            // is cancelled when that lifecycle is destroyed.
            BuildersKt.launch$default(scope, Dispatchers.getMain(), null, new PromptResultDispatcher(result, owner, null), 2, null);
        }
    }
}
