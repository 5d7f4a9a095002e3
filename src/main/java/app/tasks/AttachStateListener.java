/*
 * One-shot attach hook: the first time the view is attached, the listener unregisters itself and
 * then runs the view's pending callbacks through ViewCompatHelper. Detaching does nothing.
 */
package app.tasks;

import app.view.ViewCompatHelper;
import app.view.ViewCompatTags;

import android.view.View;

import java.util.WeakHashMap;

final public class AttachStateListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap viewTags = ViewCompatTags.tags;
        ViewCompatHelper.runPendingCallbacks(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
