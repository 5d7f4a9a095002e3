package app.explore;

import io.reactivex.subjects.PublishSubject;

/**
 * Holds the click stream that PromptLongClickHandler kind 10 feeds: each click of its view emits
 * Unit on events.
 */
public class ViewModelHolder {
    /**
     * Clicks made before anyone subscribes are lost; nothing is replayed.
     */
    public final PublishSubject events = PublishSubject.create();
}
