/*
 * Forwards view clicks from an AttachmentAdapter's items into one of two PublishSubjects that
 * adapter owns, so subscribers see each tap as a Unit event. Kind 0 feeds primaryClicks and any
 * other kind feeds secondaryClicks.
 */
package app.chat.compose;

import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.view.View;

public final class ClickEventEmitter extends Lambda implements Function1 {
    public final int kind;
    public final AttachmentAdapter owner;

    public ClickEventEmitter(AttachmentAdapter suggestionAdapter, int i) {
        super(1);
        this.kind = i;
        this.owner = suggestionAdapter;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        PublishSubject subject;
        switch (this.kind) {
            case 0:
                // The clicked View must be non-null, but it is otherwise dropped: only the fact of
                // the click is emitted.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                subject = this.owner.primaryClicks;
                subject.onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                subject = this.owner.secondaryClicks;
                subject.onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
