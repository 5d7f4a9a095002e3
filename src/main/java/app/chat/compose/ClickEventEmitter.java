package app.chat.compose;

import events.EventSubject;
import functions.Function1;
import internal.Intrinsics;
import internal.Lambda;
import lang.Unit;

import android.view.View;

/**
 * Click callback for SuggestionAdapter: kind 0 emits on primaryClicks, every other kind on
 * secondaryClicks.
 */
public final class ClickEventEmitter extends Lambda implements Function1 {
    public final int kind;
    public final SuggestionAdapter owner;

    public ClickEventEmitter(SuggestionAdapter suggestionAdapter, int i) {
        super(1);
        this.kind = i;
        this.owner = suggestionAdapter;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        EventSubject subject;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                subject = this.owner.primaryClicks;
                // Emits Unit only; subscribers learn that a click happened, not which view was
                // clicked.
                subject.emit(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                subject = this.owner.secondaryClicks;
                subject.emit(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
