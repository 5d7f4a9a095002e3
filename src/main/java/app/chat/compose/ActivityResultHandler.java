package app.chat.compose;

import app.collections.EmptyItems;
import app.coroutines.CoroutineLauncher;
import app.coroutines.dispatch.MainDispatcherHolder;
import app.util.ActivityLaunchers;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

/**
 * One result callback for several activity launchers. kind selects which result type is expected
 * and how it is handled.
 */
public final class ActivityResultHandler implements androidx.activity.result.b_2 {
    public final int kind;
    public final ComposeFragment owner;

    public ActivityResultHandler(ComposeFragment composeFragment, int kind) {
        this.kind = kind;
        this.owner = composeFragment;
    }

    @Override
    public final void e(Object obj) {
        ComposeFragment owner = this.owner;
        switch (this.kind) {
            case 0: {
                Boolean hasGranted = (Boolean) obj;
                // The open request is only resumed if permission was granted and a request is
                // still pending.
                if (hasGranted && owner.pendingRequest != null) {
                    LifecycleCoroutineScopeImpl scope = androidx.lifecycle.L_2.f(owner);
                    CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, 0, new DelayedOpenUriCoroutine(owner, null), 2);
                }
                return;
            }
            case 1: {
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                // -1 is Activity.RESULT_OK. Cancelled results are ignored.
                if (result.j == -1) {
                    Intent data = result.k;
                    if (data != null && data.getData() != null) {
                        LifecycleCoroutineScopeImpl scope = androidx.lifecycle.L_2.f(owner);
                        CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, 0, new ImageResultCoroutine(owner, result, null), 2);
                    }
                }
                return;
            }
            case 2: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    // A null Uri means nothing was picked, so cropping is skipped.
                    ActivityLaunchers.startCrop(owner, owner.cropLauncher, uri);
                }
                return;
            }
            case 3: {
                androidx.activity.result.a_2 result2 = (androidx.activity.result.a_2) obj;
                if (result2.j == -1) {
                    Intent data2 = result2.k;
                    // A host context is needed before the attachment is processed, so a detached
                    // fragment skips it.
                    if (data2 != null && data2.getData() != null && owner.getHostContext() != null) {
                        LifecycleCoroutineScopeImpl scope = androidx.lifecycle.L_2.f(owner);
                        CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, 0, new AttachmentResultCoroutine(owner, result2, null), 2);
                    }
                }
                return;
            }
            default: {
                androidx.activity.result.a_2 result3 = (androidx.activity.result.a_2) obj;
                if (result3.j == -1) {
                    Intent data3 = result3.k;
                    if (data3 != null) {
                        Object stringArrayListExtra = data3.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (stringArrayListExtra == null) {
                            // With no recognition results, an empty list is emitted, so
                            // subscribers always receive a list.
                            stringArrayListExtra = EmptyItems.INSTANCE;
                        }
                        owner.speechResults.emit(stringArrayListExtra);
                    }
                }
                return;
            }
        }
    }
}
