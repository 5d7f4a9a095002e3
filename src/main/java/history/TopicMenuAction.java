package history;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A row of the history item sheet for one conversation (the sheet's selectedMode or defaultMode):
 * it emits the topic id on the adapter's stream of that row, rename or delete.
 */
public final class TopicMenuAction extends Lambda implements Function0 {
    public final PublishSubject<Long> clicks;
    public final long topicId;

    public TopicMenuAction(PublishSubject<Long> clicks, long topicId) {
        super(0);
        this.clicks = clicks;
        this.topicId = topicId;
    }

    @Override
    public Object invoke() {
        // Each invoke emits once. With no subscriber at that moment, the id is dropped.
        clicks.onNext(topicId);
        return Unit.INSTANCE;
    }
}
