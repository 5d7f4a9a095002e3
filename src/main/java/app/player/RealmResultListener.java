/*
 * Behaves exactly like RealmChangeListener: a(obj) casts by phase, to V for 0 and 2 and to L_2 for
 * 1 and any other value. It checks the handler with checkNotNullParameter, then passes the object
 * to PromptLongClickHandler.invoke. A phase that does not match the delivered type ends in
 * ClassCastException. Both fields are final, so one instance always uses the same cast and
 * handler.
 */
package app.player;

import handlers.PromptLongClickHandler;

import io.realm.F_2;
import io.realm.L_2;
import io.realm.V;

import runtime.Intrinsics;

public final class RealmResultListener implements F_2 {
    public final int phase;

    public final PromptLongClickHandler callback;

    public RealmResultListener(PromptLongClickHandler handler, int phase) {
        this.phase = phase;
        this.callback = handler;
    }

    @Override
    public final void a(Object obj) {
        switch (phase) {
            case 0: {
                V value = (V) obj;
                PromptLongClickHandler handler = callback;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 1: {
                L_2 results = (L_2) obj;
                PromptLongClickHandler handler = callback;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(results);
                return;
            }
            case 2: {
                V value = (V) obj;
                PromptLongClickHandler handler = callback;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            default: {
                L_2 results = (L_2) obj;
                PromptLongClickHandler handler = callback;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(results);
                return;
            }
        }
    }

}
