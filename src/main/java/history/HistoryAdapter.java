package history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.chat2.Conversation;
import app.chat2.Message;
import app.chat2.SyncedEntity;
import app.ui.ItemViewHolder;
import app.ui.binding.ItemHistoryBinding;
import app.util.ViewUtils;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

/**
 * The history tab's conversations (the fragment knows it as ErrorCallbackFactory): each card shows
 * the title and the last message. A tap on a card emits its topic id on topicClicks, its menu button
 * on menuClicks; the item sheet's rename and delete rows emit on editTitleClicks and deleteClicks.
 */
public final class HistoryAdapter extends ResultHolder<Message, ItemViewHolder> {
    /**
     * PublishSubject keeps no past values, so a tap made before the fragment subscribes is
     * dropped. Subscribe before the list is shown.
     */
    public final PublishSubject<Long> topicClicks = PublishSubject.create();
    public final PublishSubject<Long> menuClicks = PublishSubject.create();
    public final PublishSubject<Long> editTitleClicks = PublishSubject.create();
    public final PublishSubject<Long> deleteClicks = PublishSubject.create();

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Message topic = getItem(position);
        // With no data, or data that is no longer valid, getItem gives null. The holder is then
        // left with whatever it showed before.
        if (topic == null) {
            return;
        }
        ItemHistoryBinding binding = (ItemHistoryBinding) holder.binding;
        // The id is read here so the click lambdas capture a plain long, not the item.
        long topicId = topic.id;
        binding.title.setText(topic.getText());
        binding.lastMessage.setText(textOf(topic.lastMessage));
        // Holders are reused for other positions, so both listeners are set again on every bind.
        ViewUtils.setOnClick(binding.root, view -> emit(topicClicks, topicId), 1);
        ViewUtils.setOnClick(binding.menu, view -> emit(menuClicks, topicId), 1);
    }

    /** The text of a message: the texts of its parts, one a line. */
    static String textOf(SyncedEntity message) {
        StringBuilder text = new StringBuilder();
        if (message != null && message.parts != null) {
            for (Object part : message.parts) {
                // Every part must be a Conversation, or the cast throws. Null and empty titles are
                // skipped, and a newline goes only between kept texts: parts "a", "", "b" give
                // "a\nb".
                String partText = ((Conversation) part).getTitle();
                if (partText != null && !partText.isEmpty()) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(partText);
                }
            }
        }
        return text.toString();
    }

    private static Unit emit(PublishSubject<Long> clicks, long topicId) {
        clicks.onNext(topicId);
        return Unit.INSTANCE;
    }
}
