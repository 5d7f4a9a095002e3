/*
 * Handles taps on views of a ComposeFragment, with the kind given at construction choosing the
 * action. Kind 0 opens the options sheet after copying the fragment's menuOptionsEnabled flag into
 * its three options. Kinds 1 and 2 launch an activity from the hosting FragmentActivity. Any other
 * kind starts ComposeRefreshSuggest in the view model's coroutine scope. The fragment's
 * sheetMenuCompose must be assigned before a kind 0 tap can arrive.
 */
package app.chat.compose;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.menu.ChatOptionsFragment;
import app.util.ActivityLaunchers;
import app.util.SettingsNavigator;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

public final class ComposeClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final ComposeFragment owner;

    public ComposeClickHandler(ComposeFragment composeFragment, int i) {
        super(1);
        this.kind = i;
        this.owner = composeFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ComposeFragment composeFragment = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // sheetMenuCompose is set after construction; a tap before then throws an
                // uninitialized-property exception and opens nothing.
                ChatOptionsFragment chatOptionsFragment = composeFragment.sheetMenuCompose;
                if (chatOptionsFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sheetMenuCompose");
                    throw null;
                }
                // All three options share one flag, so they are enabled or disabled together. The
                // flags are written before show, so the sheet opens with them already applied.
                boolean enabled = composeFragment.menuOptionsEnabled;
                chatOptionsFragment.firstOptionEnabled = enabled;
                chatOptionsFragment.secondOptionEnabled = enabled;
                chatOptionsFragment.thirdOptionEnabled = enabled;
                SettingsNavigator.show(chatOptionsFragment, composeFragment);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // getActivity returns null once the fragment is detached, and the tap is then
                // ignored.
                FragmentActivity activity = composeFragment.getActivity();
                if (activity != null) {
                    ActivityLaunchers.launch(activity);
                    return unit;
                }
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                FragmentActivity activity2 = composeFragment.getActivity();
                if (activity2 != null) {
                    ActivityLaunchers.launch(activity2);
                    return unit;
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ComposeViewModel viewModel = composeFragment.getViewModel();
                // The job belongs to the view model's scope, so it is cancelled when the view
                // model is cleared, not when the fragment's view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ComposeRefreshSuggest(viewModel, null));
                return unit;
        }
    }
}
