package history;

import android.content.DialogInterface;

import kotlin.collections.CollectionsKt;

import topic.sync.UnitSupplier;

/**
 * The delete dialog's confirm button: deletes the conversation, its messages and their parts
 * (the fragment's delete use case, TopicObservable kind 0). The list follows the store, so nothing
 * more is done when it completes.
 */
public final class DeleteTopicClickListener implements DialogInterface.OnClickListener {
    public final HistoryFragment fragment;
    public final long topicId;

    public DeleteTopicClickListener(HistoryFragment fragment, long topicId) {
        this.fragment = fragment;
        this.topicId = topicId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, so it closes before the delete starts.
        dialog.dismiss();
        // A one-item list holds topicId, and the fragment's delete use case receives it.
        fragment.getDeleteTopics().subscribe(CollectionsKt.listOf(topicId), UnitSupplier.INSTANCE);
    }
}
