/*
 * Provides empty onEnd and onCancel callbacks of ViewAnimationListener for subclasses to extend.
 */
package app.util;

import android.view.View;

import viewcompat.ViewAnimationListener;

public abstract class EmptyViewListener implements ViewAnimationListener {
    @Override
    public void onEnd(View view) {

    }

    @Override
    public void onCancel() {

    }
}
