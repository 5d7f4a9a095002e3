package tasks;

import android.view.ViewGroup;

import app.chat.compose.ComposeFragment;
import app.ui.binding.FragmentChatBinding;

/**
 * A view change that takes a number. Kind 1: the chat screen's input bar moves up by the keyboard's
 * height.
 */
public final class IntArgRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public IntArgRunnable(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // target must be a ComposeFragment, or the cast throws.
        FragmentChatBinding binding = ((ComposeFragment) target).getBinding();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.viewBottom.getLayoutParams();
        // value is in pixels: a 300 px keyboard gives a 300 px bottom margin.
        params.bottomMargin = value;
        // Setting the params again triggers the layout that applies the margin.
        binding.viewBottom.setLayoutParams(params);
    }
}
