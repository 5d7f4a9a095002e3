package app.chat.compose;

import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

/**
 * Passes change events to the callback. kind only sets the type the event object is cast to.
 */
public final class ChangeListener implements RealmChangeListener {
    public final int kind;
    public final ComposeActionHandler callback;

    public ChangeListener(ComposeActionHandler callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChange(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke((RealmResults) obj);
                return;
            case 1:
                this.callback.invoke((RealmResults) obj);
                return;
            // Any kind other than 0 or 1 casts the event as a RealmList.
            default:
                this.callback.invoke((RealmList) obj);
                return;
        }
    }

    /** Listeners of the same handler are equal, so the one added can be removed with a new one. */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ChangeListener && ((ChangeListener) other).callback.equals(callback);
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }
}
