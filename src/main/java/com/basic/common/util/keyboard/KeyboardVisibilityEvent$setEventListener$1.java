/*
 * Lifecycle observer whose annotated onDestroy runs on the ON_DESTROY event of a lifecycle it is
 * registered with.
 */
package com.basic.common.util.keyboard;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class KeyboardVisibilityEvent$setEventListener$1 implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        throw null;
    }
}
