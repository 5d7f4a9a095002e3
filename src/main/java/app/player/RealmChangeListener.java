/*
 * Adapts the F_2 callback to a PromptLongClickHandler: a(o) casts the object by phase and passes
 * it to handler.invoke. Phases 0 and 2 cast to V, while phase 1 and every other value cast to L_2.
 * The phase must match what the registering code delivers, or a ClassCastException follows. The
 * handler goes through checkNotNullParameter on each call before it is invoked.
 */
package app.player;

import handlers.PromptLongClickHandler;

import io.realm.F_2;
import io.realm.L_2;
import io.realm.V;

import runtime.Intrinsics;

public final class RealmChangeListener implements F_2 {
    public final int phase;

    public final PromptLongClickHandler callback;

    public RealmChangeListener(PromptLongClickHandler handler, int phase) {
        this.phase = phase;
        this.callback = handler;
    }

    @Override
    public final void a(Object o) {
        switch (phase) {
            case 0: {
                V value = (V) o;
                PromptLongClickHandler handler = callback;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 1: {
                L_2 results = (L_2) o;
                PromptLongClickHandler handler = callback;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(results);
                return;
            }
            case 2: {
                V value = (V) o;
                PromptLongClickHandler handler = callback;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            default: {
                L_2 results = (L_2) o;
                PromptLongClickHandler handler = callback;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(results);
                return;
            }
        }
    }

}
