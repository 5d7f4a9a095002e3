/*
 * Runs UI updates for a ComposeFragment through its view binding, with the kind passed at
 * construction picking the update. Depending on the kind, it toggles the reset and empty views,
 * posts scroll runnables to one of the message lists, shows the suggestion list only when its
 * adapter has items, launches delayed-scroll coroutines on the main dispatcher, or returns the
 * fragment itself. The default kind compares the root view with the visible window frame to track
 * keyboard open and close in the shared KeyboardState, and posts a handler on each change. Every
 * kind that reads the binding assumes the fragment's view exists when invoke runs.
 */
package app.chat.compose;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import databinding.FragmentComposeBinding;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import tasks.IntArgRunnable;
import util.KeyboardState;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Collection;

public final class ComposeStateUpdater extends Lambda implements Function0 {
    public final int kind;
    public final ComposeFragment owner;

    public ComposeStateUpdater(ComposeFragment composeFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = composeFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ComposeFragment composeFragment = this.owner;
        switch (this.kind) {
            case 0:
                // -1 clears the selected topic, so reloadTopic starts with no topic.
                composeFragment.currentTopicId = -1L;
                composeFragment.reloadTopic();
                return unit;
            case 1:
                View resetView = ((FragmentComposeBinding) composeFragment.getBinding()).reset;
                Intrinsics.checkNotNullExpressionValue(resetView, "reset");
                // 8 is View.GONE and 0 is View.VISIBLE. Once reset is hidden, the empty view shows
                // only when the message count is 0.
                resetView.setVisibility(8);
                View viewEmpty = ((FragmentComposeBinding) composeFragment.getBinding()).viewEmpty;
                Intrinsics.checkNotNullExpressionValue(viewEmpty, "viewEmpty");
                viewEmpty.setVisibility(composeFragment.getMessageCount() == 0 ? 0 : 8);
                return unit;
            case 2:
                View resetView2 = ((FragmentComposeBinding) composeFragment.getBinding()).reset;
                Intrinsics.checkNotNullExpressionValue(resetView2, "reset");
                resetView2.setVisibility(0);
                View viewEmpty2 = ((FragmentComposeBinding) composeFragment.getBinding()).viewEmpty;
                Intrinsics.checkNotNullExpressionValue(viewEmpty2, "viewEmpty");
                viewEmpty2.setVisibility(8);
                return unit;
            case 3:
                View viewEmpty3 = ((FragmentComposeBinding) composeFragment.getBinding()).viewEmpty;
                Intrinsics.checkNotNullExpressionValue(viewEmpty3, "viewEmpty");
                // Which list gets the scroll depends on whether the empty view is VISIBLE. Here
                // the Boolean from post is returned instead of Unit.
                return viewEmpty3.getVisibility() == 0 ? ((FragmentComposeBinding) composeFragment.getBinding()).recyclerMessagesIncoming.post(new ComposeScrollRunnable(composeFragment, 0)) : ((FragmentComposeBinding) composeFragment.getBinding()).recyclerMessagesOutgoing.post(new ComposeScrollRunnable(composeFragment, 1));
            case 4:
                // The 250 ms delay lets the list lay out before ComposeScrollRunnable kind 2 runs.
                return ((FragmentComposeBinding) composeFragment.getBinding()).recyclerMessages.postDelayed(new ComposeScrollRunnable(composeFragment, 2), 250L);
            case 5:
                View recyclerSuggest = ((FragmentComposeBinding) composeFragment.getBinding()).recyclerSuggest;
                Intrinsics.checkNotNullExpressionValue(recyclerSuggest, "recyclerSuggest");
                // isEmpty() ^ true means not empty: with 0 items the list is GONE, and with 1 or
                // more it is VISIBLE.
                recyclerSuggest.setVisibility(((Collection) composeFragment.getSuggestAdapter().items).isEmpty() ^ true ? 0 : 8);
                return unit;
            case 6:
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(composeFragment);
                // Launched in the fragment's lifecycle scope, so the coroutine is cancelled when
                // the fragment is destroyed.
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DelayedScrollCoroutine(composeFragment, null));
                return unit;
            case 7:
                LifecycleCoroutineScope lifecycleScope2 = LifecycleOwnerKt.getLifecycleScope(composeFragment);
                BuildersKt.launch(lifecycleScope2, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DelayedScrollBottomCoroutine(composeFragment, null));
                return unit;
            case 8:
                return composeFragment;
            default:
                FragmentComposeBinding fragmentComposeBinding = (FragmentComposeBinding) composeFragment.getBinding();
                Rect rect = new Rect();
                View view = fragmentComposeBinding.root;
                view.getWindowVisibleDisplayFrame(rect);
                // The root height minus the bottom of the visible frame is the covered height.
                // Example: a root of 2000 and a frame bottom of 1200 give 800.
                int height = view.getHeight() - rect.bottom;
                int i = KeyboardState.height;
                // Only the two branches below write KeyboardState. A height that changes without
                // crossing the threshold, or that crosses it in the direction already recorded,
                // leaves the state as it was.
                if (i != height) {
                    // A covered area above 15% of the root height counts as an open keyboard.
                    if (height > view.getHeight() * 0.15d && !KeyboardState.visible) {
                        // With a root of 2000 the threshold is 300, so 800 counts as open. The
                        // height is stored, a runnable carrying 800 is posted to the top bar's
                        // queue, and visible stops repeat posts until the keyboard closes.
                        KeyboardState.height = height;
                        ((FragmentComposeBinding) composeFragment.getBinding()).topBarMain.post(new IntArgRunnable(composeFragment, height, 1));
                        KeyboardState.visible = true;
                    } else if (height <= view.getHeight() * 0.15d && KeyboardState.visible) {
                        // A covered height of 300 or less while marked open records the new height
                        // and posts ComposeScrollRunnable kind 3 for the close.
                        KeyboardState.height = height;
                        ((FragmentComposeBinding) composeFragment.getBinding()).topBarMain.post(new ComposeScrollRunnable(composeFragment, 3));
                        KeyboardState.visible = false;
                    }
                }
                return unit;
        }
    }
}
