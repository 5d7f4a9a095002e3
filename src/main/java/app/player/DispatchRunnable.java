/*
 * Runs one of many unrelated jobs behind a single Runnable: phase picks the job, and jobRef holds
 * the one object it works on, cast to the type that phase expects. Phase 0 is a playback progress
 * tick for a PlaybackController, and phase 1 recreates an Activity, through reflection below API
 * 28. Phase 9 builds a Navigator from a fetched font in loadMetadata and reports to a
 * LoadCallback. The other phases forward to one call on jobRef's object, and any phase without its
 * own case falls to PanelController.update(). Both fields are final and set once in the
 * constructor, so an instance repeats the same job each time run() is called.
 */
package app.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;

import androidx.activity.l_2;
import androidx.emoji2.text.n_2;
import androidx.lifecycle.F_2;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.storage.q_2;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Semaphore;

import anim.layer.CompositionLayer;
import anim.listener.AnimDrawable;
import anim.listener.ResultListener;
import anim.listener.ResultTask;
import anim.listener.TaskResult;
import anim.util.AnimLogger;
import anim.util.StreamUtils;
import app.chat.parts.VoicePart;
import app.ui.binding.WaveBinding;
import app.util.ContextHelper;
import app.util.FontFiles;
import app.util.LoadCallback;
import app.util.MetadataParser;
import app.util.PlaybackCallbacks;
import drag.DragHelper;
import emoji.Navigator;
import endicon.ClearTextDelegate;
import endicon.DropdownDelegate;
import executors.SerialExecutor;
import fontload.FontProviderHelper;
import fonts.FontInfo;
import jobs.JobRunnable;
import panel.PanelController;
import recreate.ActivityRestarter;
import recreate.RecreateWatcher;
import runtime.Intrinsics;
import sheet.SettleTracker;
import tasks.DispatchTask;
import tracing.Trace;
import tracing.TraceState;
import typeface.TypefaceHelper;
import work.WorkRunner;

public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 15 have their own case; every other value, negative ones included, reaches the
     * default case.
     */
    public final int phase;

    /**
     * The runtime type must match what the chosen phase casts it to, or run() throws
     * ClassCastException.
     */
    public final Object jobRef;

    public DispatchRunnable(int phase, Object jobRef) {
        this.phase = phase;
        this.jobRef = jobRef;
    }

    /**
     * Takes the FontInfo from the loader's b() and builds both a Typeface and a memory-mapped
     * buffer from it. It parses the buffer into a Navigator and hands that to the LoadCallback in
     * q. Any failure on the way goes to the same callback's onFailed instead, and both outcomes
     * end with a().
     */
    private final void loadMetadata() {
        n_2 loader = (n_2) this.jobRef;
        Object lock;
        lock = loader.m;
        // Returns early when q is null, checked under the same lock object m that guards delivery
        // later.
        synchronized (lock) {
            if (loader.q == null) {
                return;
            }
        }
        try {
            FontInfo font = loader.b();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                Object retryLock;
                retryLock = loader.m;
                synchronized (retryLock) {}
            }
            // Any resultCode other than 0 becomes an exception, which the outermost catch reports
            // through onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            Navigator repo;
            try {
                int level = TraceState.level;
                // The sections nest: this outer one covers typeface and buffer creation, and the
                // inner one covers parsing. Each catch ends one section and rethrows, so a failure
                // at either depth closes both before it reaches onFailed.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProviderHelper helper = loader.l;
                Context context = loader.j;
                helper.getClass();
                FontInfo[] fonts = {font};
                Typeface typeface = TypefaceHelper.impl.createFromFontInfo(context, fonts, 0);
                MappedByteBuffer buffer = FontFiles.mapFile(loader.j, font.uri);
                // A null buffer or typeface counts as a failure, so onLoaded only receives a
                // Navigator built from both.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new Navigator(typeface, MetadataParser.parse(buffer));
                } catch (Throwable inner) {
                    int innerLevel = TraceState.level;
                    Trace.endSection();
                    throw inner;
                }
                Trace.endSection();
            } catch (Throwable outer) {
                int outerLevel = TraceState.level;
                Trace.endSection();
                throw outer;
            }
            // Closes the outer section on the success path; the inner one was closed right after
            // the Navigator was built.
            Trace.endSection();
            // q is read again under m, so a callback cleared since the early check gets nothing.
            synchronized (loader.m) {
                LoadCallback callback = loader.q;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            // a() follows delivery on the success path, and the failure path below ends with a()
            // as well.
            loader.a();
        } catch (Throwable failure) {
            synchronized (loader.m) {
                LoadCallback callback = loader.q;
                if (callback != null) {
                    callback.onFailed(failure);
                }
            }
            loader.a();
        }
    }

    @Override
    public final void run() {
        int zeroDuration = 0;
        // Becomes the relaunch value on API 26 and 27; on other versions relaunch is 0 and
        // recreate() is used.
        int relaunchFlag = 1;
        switch (phase) {
            case 0:
                {
                    // Progress tick: only while isPlaying() holds does it push a percentage to the
                    // row's wave view and post progressRunnable again. A tick that finds the
                    // player stopped or released posts nothing further.
                    PlaybackController h = (PlaybackController) jobRef;
                    Intrinsics.checkNotNullParameter(h, "this$0");
                    if (h.isPlaying()) {
                        PlaybackCallbacks cb = h.callbacks;
                        if (cb != null) {
                            VoicePart part = (VoicePart) cb.part;

                            // текущая позиция
                            PlaybackController positionSource = part.player;
                            // getClass() throws NullPointerException here if part.player is null,
                            // before the lambda captures it.
                            positionSource.getClass();
                            // PlayerLambda 0 reads getCurrentPosition() and PlayerLambda 1 reads
                            // getDuration(); each gives null without a player, and a null position
                            // counts as 0.
                            Integer current = (Integer) ContextHelper.runSafely(new PlayerLambda(positionSource, 0));
                            int position = current != null ? current.intValue() : 0;

                            // длительность
                            PlaybackController durationSource = part.player;
                            durationSource.getClass();
                            // Progress is a percentage of the duration: position 1500 ms of a 6000
                            // ms duration gives 1500 / 6000 * 100 = 25.
                            Integer duration = (Integer) ContextHelper.runSafely(new PlayerLambda(durationSource, 1));

                            // прокидываем в UI
                            float progress = (float) position / (duration != null ? duration.intValue() : zeroDuration) * 100;
                            ((WaveBinding) cb.binding).waveView.setProgress(progress);
                        }
                        // Posted on the controller's main-looper handler after delayMillis, which
                        // is 50 ms from its constructor, even when callbacks is null.
                        h.handler.postDelayed(h.progressRunnable, h.delayMillis);
                    }
                    return;
                }
            case 1:
                {
                    // Does nothing for a finishing activity. From API 28 a plain recreate() is
                    // used. Below that, it restarts through ActivityRestarter's reflected members,
                    // and a missing member, a null field or any thrown error ends in a plain
                    // recreate().
                    Activity activity = (Activity) this.jobRef;
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 28) {
                            Class threadClass = ActivityRestarter.activityThreadClass;
                            activity.recreate();
                        } else {
                            Class threadClass = ActivityRestarter.activityThreadClass;
                            // Only API 26 and 27 need relaunchMethod. For 27, needsRelaunch is 1,
                            // so a null relaunchMethod skips to the fallback. For 24,
                            // needsRelaunch is 0, and only one of the performStop members must be
                            // present.
                            int needsRelaunch = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                            Method relaunchMethod = ActivityRestarter.relaunchMethod;
                            fallback: {
                                if ((needsRelaunch == 0 || relaunchMethod != null) && (ActivityRestarter.performStopThreeArgs != null || ActivityRestarter.performStopTwoArgs != null)) {
                                    failed: {
                                        Throwable error;
                                        Object token;
                                        Object activityThread;
                                        RecreateWatcher watcher;
                                        Application application;
                                        try {
                                            // The token and the thread object are read
                                            // reflectively from the activity; if either is null,
                                            // the labelled break goes straight to the plain
                                            // recreate() at the end.
                                            token = ActivityRestarter.tokenField.get(activity);
                                            if (token == null) {
                                                break fallback;
                                            }
                                            activityThread = ActivityRestarter.mainThreadField.get(activity);
                                            if (activityThread == null) {
                                                break fallback;
                                            }
                                            application = activity.getApplication();
                                            // The watcher is registered on the application before
                                            // any restart is tried. A DispatchTask built with 25
                                            // is posted for it afterwards, on both the success and
                                            // the restart-failure path.
                                            watcher = new RecreateWatcher(activity);
                                            application.registerActivityLifecycleCallbacks(watcher);
                                        } catch (Throwable t) {
                                            error = t;
                                            break failed;
                                        }
                                        Handler mainHandler = ActivityRestarter.mainHandler;
                                        int relaunch;
                                        try {
                                            // Posts a DispatchTask built with 24, the watcher and
                                            // the token to the main handler ahead of the restart
                                            // itself.
                                            mainHandler.post(new DispatchTask(watcher, 24, token));
                                            relaunch = sdkInt != 26 && sdkInt != 27 ? 0 : relaunchFlag;
                                        } catch (Throwable t) {
                                            error = t;
                                            break failed;
                                        }
                                        restarted: {
                                            Throwable restartError;
                                            attempt: {
                                                // On API 26 and 27 the reflected method is invoked
                                                // on activityThread with the token, configChanges 0
                                                // and false flags; on other versions below 28,
                                                // recreate() is called directly.
                                                if (relaunch != 0) {
                                                    Integer configChanges;
                                                    Boolean notResumed;
                                                    Boolean preserveWindow;
                                                    try {
                                                        configChanges = 0;
                                                        notResumed = Boolean.FALSE;
                                                        preserveWindow = notResumed;
                                                    } catch (Throwable t) {
                                                        restartError = t;
                                                        break attempt;
                                                    }
                                                    try {
                                                        relaunchMethod.invoke(activityThread, token, null, null, configChanges, notResumed, null, null, preserveWindow, notResumed);
                                                        break restarted;
                                                    } catch (Throwable t) {
                                                        restartError = t;
                                                    }
                                                } else {
                                                    try {
                                                        activity.recreate();
                                                        break restarted;
                                                    } catch (Throwable t) {
                                                        restartError = t;
                                                    }
                                                }
                                            }
                                            try {
                                                // After a failed restart the task built with 25 is
                                                // still posted. The error is then thrown inside this
                                                // try, so it lands in error and control falls
                                                // through to the plain recreate() at the end.
                                                mainHandler.post(new DispatchTask(application, 25, watcher));
                                                throw restartError;
                                            } catch (Throwable t) {
                                                error = t;
                                                break failed;
                                            }
                                        }
                                        try {
                                            // Success path: it posts the task built with 25 and
                                            // returns without the fallback; a failure to post
                                            // still falls through to it.
                                            mainHandler.post(new DispatchTask(application, 25, watcher));
                                            return;
                                        } catch (Throwable t) {
                                            error = t;
                                        }
                                    }
                                }
                            }
                            // Fallback for every path that breaks out of the labelled blocks.
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 2:
                // Phase 2 closes the stream through StreamUtils.closeQuietly.
                StreamUtils.closeQuietly((ByteArrayInputStream) this.jobRef);
                return;
            case 3:
                {
                    // Sets the composition layer's progress to the animator's current value while
                    // holding progressSemaphore; with no compositionLayer, nothing happens.
                    AnimDrawable drawable = (AnimDrawable) this.jobRef;
                    Semaphore semaphore = drawable.progressSemaphore;
                    CompositionLayer layer = drawable.compositionLayer;
                    if (layer != null) {
                        try {
                            semaphore.acquire();
                            layer.setProgress(drawable.animator.animatedValue());
                        } catch (InterruptedException e) {} finally {
                            semaphore.release();
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Delivers a finished TaskResult. A non-null value goes to every success
                    // listener; otherwise the exception goes to every failure listener. With no
                    // result yet, nothing is delivered.
                    ResultTask task = (ResultTask) this.jobRef;
                    TaskResult result = task.result;
                    if (result != null) {
                        Object value = result.value;
                        if (value != null) {
                            synchronized (task) {
                                // Listeners run on a copy of the list taken under the task lock,
                                // so a listener that adds or removes listeners does not disturb
                                // this loop.
                                for (Iterator iterator = new ArrayList<>(task.successListeners).iterator(); iterator.hasNext();) {
                                    ResultListener listener = (ResultListener) iterator.next();
                                    listener.onResult(value);
                                }
                            }
                        } else {
                            Throwable exception = result.exception;
                            synchronized (task) {
                                ArrayList list = new ArrayList<>(task.failureListeners);
                                // With no failure listener, the exception is only logged as a
                                // warning.
                                if (list.isEmpty()) {
                                    AnimLogger.warning("Lottie encountered an error but no failure listener was added:", exception);
                                } else {
                                    for (ResultListener listener : (ArrayList<ResultListener>) list) {
                                        listener.onResult(exception);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    WorkRunner runner = (WorkRunner) this.jobRef;
                    runner.getClass();
                    // Phase 5 wraps the runner in a JobRunnable built with 16 and submits it to
                    // the runner's SerialExecutor instead of running it on this thread.
                    JobRunnable job = new JobRunnable(16, runner);
                    ((SerialExecutor) runner.taskExecutor).submit(job);
                    return;
                }
            case 6:
                ((androidx.activity.k_2) this.jobRef).invalidateOptionsMenu();
                return;
            case 7:
                {
                    androidx.activity.j_2 executor = (androidx.activity.j_2) this.jobRef;
                    // Phase 7 runs the pending Runnable in k at most once; k is cleared only after
                    // run() returns.
                    Runnable pending = executor.k;
                    if (pending != null) {
                        pending.run();
                        executor.k = null;
                    }
                    return;
                }
            case 8:
                l_2.a((l_2) this.jobRef);
                return;
            case 9:
                loadMetadata();
                return;
            case 10:
                {
                    // Dispatches events on o. When k is 0 it sets l and sends ON_PAUSE; when j is
                    // 0 and l is set, it sends ON_STOP and sets m. Because l is set first, k and j
                    // both at 0 give ON_PAUSE followed by ON_STOP in one run.
                    F_2 owner = (F_2) this.jobRef;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    int resumed = owner.k;
                    androidx.lifecycle.v_2 registry = owner.o;
                    if (resumed == 0) {
                        owner.l = true;
                        registry.d(androidx.lifecycle.m_2.ON_PAUSE);
                    }
                    if (owner.j == 0 && owner.l) {
                        registry.d(androidx.lifecycle.m_2.ON_STOP);
                        owner.m = true;
                    }
                    return;
                }
            case 11:
                ((com.google.android.material.timepicker.e_2) this.jobRef).p();
                return;
            case 12:
                {
                    q_2 task = (q_2) this.jobRef;
                    try {
                        // p() follows y() even when y() throws, and the exception still propagates
                        // afterwards.
                        task.y();
                    } finally {
                        task.p();
                    }
                    return;
                }
            case 13:
                {
                    SettleTracker tracker = (SettleTracker) this.jobRef;
                    // posted is reset on every run, before either settling branch.
                    tracker.posted = false;
                    SideSheetBehavior behavior = (SideSheetBehavior) tracker.behavior;
                    DragHelper dragHelper = behavior.i;
                    // While the drag helper still reports settling, settleTo is called again with
                    // the same targetState. Once settling stops, r(targetState) is called only
                    // when behavior.h is 2.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        tracker.settleTo(tracker.targetState);
                    } else if (behavior.h == 2) {
                        behavior.r(tracker.targetState);
                    }
                    return;
                }
            case 14:
                ((ClearTextDelegate) this.jobRef).animateIcon(true);
                return;
            case 15:
                {
                    DropdownDelegate delegate = (DropdownDelegate) this.jobRef;
                    // The popup's showing state is copied into both the end icon's checked state
                    // and popupDirty.
                    boolean popupShowing = delegate.autoCompleteView.isPopupShowing();
                    delegate.setEndIconChecked(popupShowing);
                    delegate.popupDirty = popupShowing;
                    return;
                }
            default:
                ((PanelController) this.jobRef).update();
                return;
        }
    }
}
