package app.chat.compose;

/**
 * Passes change events to the callback. kind only sets the type the event object is cast to.
 */
public final class ChangeListener implements io.realm.F_2 {
    public final int kind;
    public final ComposeActionHandler callback;

    public ChangeListener(ComposeActionHandler callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke((io.realm.V) obj);
                return;
            case 1:
                this.callback.invoke((io.realm.V) obj);
                return;
            // Any kind other than 0 or 1 casts the event as io.realm.L_2.
            default:
                this.callback.invoke((io.realm.L_2) obj);
                return;
        }
    }
}
