/*
 * Dialog click handlers whose action depends on the type given with the target fragment. Type 0
 * dismisses the dialog and resets the ComposeFragment to no topic. Type 1 dismisses it and hands
 * the current topic id to the fragment's deleteTopics task, along with a reset to run afterwards.
 * Any other type stores the clicked position as a preference on a ChoiceDialogHost. The target
 * must be the class its type expects, or the cast fails.
 */
package app.chat.compose;

import app.ui.BindingFragment;
import kotlin.jvm.internal.Intrinsics;
import app.settings.ChoiceDialogHost;
import topic.sync.CancellableTask;
import kotlin.collections.CollectionsKt;

import android.content.DialogInterface;

public final class DeleteDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final BindingFragment target;

    public DeleteDialogClickListener(BindingFragment bindingFragment, int i) {
        this.type = i;
        this.target = bindingFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CancellableTask cancellableTask;
        int i2 = this.type;
        BindingFragment bindingFragment = this.target;
        switch (i2) {
            case 0:
                ComposeFragment composeFragment = (ComposeFragment) bindingFragment;
                Intrinsics.checkNotNullParameter(composeFragment, "this$0");
                dialogInterface.dismiss();
                composeFragment.currentTopicId = -1L;
                composeFragment.reloadTopic();
                return;
            case 1:
                ComposeFragment composeFragment2 = (ComposeFragment) bindingFragment;
                Intrinsics.checkNotNullParameter(composeFragment2, "this$0");
                dialogInterface.dismiss();
                cancellableTask = composeFragment2.deleteTopics;
                // deleteTopics must be assigned before the dialog is confirmed; otherwise an
                // uninitialized-property exception is thrown.
                if (cancellableTask == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteTopics");
                    throw null;
                }
                // The id is wrapped in a one-item list. ComposeStateUpdater kind 0 is the
                // follow-up handed to subscribe; it sets the topic id to -1 and reloads.
                cancellableTask.subscribe(CollectionsKt.listOf(composeFragment2.currentTopicId), new ComposeStateUpdater(composeFragment2, 0));
                return;
            default:
                ChoiceDialogHost settingFragment = (ChoiceDialogHost) bindingFragment;
                Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                // i is the clicked position as the dialog reports it. It is boxed and written to
                // the choiceIndex preference.
                settingFragment.getPrefs().choiceIndex.set(Integer.valueOf(i));
                return;
        }
    }
}
