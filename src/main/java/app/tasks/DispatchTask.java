/*
 * Runnable that performs one of six small actions on target, chosen by kind. Each branch casts
 * target to the type it expects, so pairing a kind with a target of another type throws
 * ClassCastException at run time. Kind 4 blocks its thread until it is interrupted, while every
 * other branch returns after one short step. Any kind above 4, or any negative kind, falls to the
 * default branch.
 */
package app.tasks;

import app.util.ViewFinder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.basic.common.widget.scroll.LsScroller;
import com.google.firebase.iid.FirebaseInstanceId;
import com.rd.PageIndicatorView;

import java.lang.ref.ReferenceQueue;

import app.service.IntentTimeoutTask;
import app.service.Navigator;
import app.ref.ReferenceEntry;
import app.anim.SmoothInterpolator;
import app.indicator.IndicatorHost;
import app.collect.IteratorUtils;
import app.storage.StoragePaths;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask(int k, Object tgt) {
        this.kind = k;
        this.target = tgt;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            // Asks the input method service to show the keyboard for the view, passing flag 1
            // (SHOW_IMPLICIT).
            case 0: {
                View view = (View) this.target;

                ((InputMethodManager) view.getContext().getSystemService("input_method"))
                        .showSoftInput(view, 1);
                break;
            }

            case 1: {
                LsScroller s = (LsScroller) this.target;

                // While the user is dragging, nothing moves; otherwise the old animator is
                // cancelled so that two animators don't compete over offsetX.
                if (!s.dragging) {
                    // cancel previous animator
                    Animator previous = s.fadeAnimator;
                    if (previous != null) {
                        previous.cancel();
                    }
                    // choose direction based on RTL
                    int dir = ViewFinder.isRtl(s.recyclerView.getResources()) ? -1 : 1;
                    // slide offsetX to dir * max(thumbWidth, popupGap)
                    s.fadeAnimator = ObjectAnimator.ofInt(
                            s,
                            "offsetX",
                            Math.max(s.thumbWidth, s.popupGap) * dir
                    );
                    // Example: with thumbWidth 8 and popupGap 24 in a right-to-left layout,
                    // offsetX animates to -24 over 200 ms.
                    s.fadeAnimator.setInterpolator(new SmoothInterpolator(0));
                    s.fadeAnimator.setDuration(200L);
                    s.fadeAnimator.start();
                }
            }
            break;

            case 2: {
                IntentTimeoutTask timeout = (IntentTimeoutTask) this.target;

                // The timed-out action is logged, then the completer is completed with null so
                // that anything waiting on it stops waiting.
                String action = timeout.intent.getAction();
                Log.w(
                        "FirebaseInstanceId",
                        new StringBuilder(IteratorUtils.capacityHint(61, action))
                                .append("Service took too long to process intent: ")
                                .append(action)
                                .append(" App may get closed.")
                                .toString()
                );
                timeout.completer.complete(null);
            }
            break;

            case 3: {
                FirebaseInstanceId tokenManager = (FirebaseInstanceId) this.target;

                // Both checks must pass; the && short-circuits, so the token is never read when
                // the store is invalid.
                if (tokenManager.store.isValid()
                        && tokenManager.isTokenValid(tokenManager.getToken(StoragePaths.getDirectory(tokenManager.context), "*"))) {
                    tokenManager.refreshToken();
                }
            }
            break;

            case 4: {
                // Returns only on interrupt, so the calling thread is given over to this loop until then.
                Navigator processor = (Navigator) this.target;
                // processes queued references until an interrupt, which re-flags the thread and ends the loop
                while (true) {
                    try {
                        // remove blocks until a reference is enqueued, so the loop sleeps between
                        // entries; the case needs no break because only the return leaves it.
                        processor.processReference((ReferenceEntry) ((ReferenceQueue) processor.queue).remove());
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }

            // Resolves the indicator's host and then fades the indicator out; cancelling first
            // keeps an older animation from overriding the fade.
            default: {
                PageIndicatorView view = (PageIndicatorView) this.target;

                ((IndicatorHost) view.host.target).resolve();

                // cancel any running animation
                view.animate().cancel();

                // then fade alpha to 0 over 250ms
                view.animate().alpha(0f).setDuration(250L);
            }
            break;
        }
    }
}
