/*
 * Routes the results of the compose screen's activity launchers back into its fragment, with kind,
 * fixed at construction, picking how the untyped result is read. A granted permission or an
 * accepted image or attachment pick starts a coroutine on the main dispatcher in the fragment's
 * lifecycle scope, so that work ends with the fragment's lifecycle. A picked Uri goes on to the
 * crop launcher, and any other kind reads speech recognition phrases into the fragment's
 * speechResults stream.
 */
package app.chat.compose;

import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.util.ActivityLaunchers;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult, and with it the type the result object is cast to:
     * Boolean for 0, Uri for 2, and ActivityResult for 1, 3 and any other value.
     */
    public final int kind;
    public final ComposeFragment owner;

    public ActivityResultHandler(ComposeFragment composeFragment, int kind) {
        this.kind = kind;
        this.owner = composeFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ComposeFragment owner = this.owner;
        switch (this.kind) {
            case 0: {
                Boolean hasGranted = (Boolean) obj;
                // A denial, or a grant with no pending request left, does nothing.
                if (hasGranted && owner.getPendingRequest() != null) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DelayedOpenUriCoroutine(owner, null));
                }
                return;
            }
            case 1: {
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; a cancelled pick, or one whose Intent carries no data
                // Uri, is dropped.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null && data.getData() != null) {
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ImageResultCoroutine(owner, result, null));
                    }
                }
                return;
            }
            case 2: {
                Uri uri = (Uri) obj;
                // A null Uri starts no crop.
                if (uri != null) {
                    ActivityLaunchers.startCrop(owner, owner.cropLauncher, uri);
                }
                return;
            }
            case 3: {
                ActivityResult result2 = (ActivityResult) obj;
                if (result2.getResultCode() == -1) {
                    Intent data2 = result2.getData();
                    // Unlike case 1, this also needs the fragment to still have a host context.
                    if (data2 != null && data2.getData() != null && owner.getHostContext() != null) {
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AttachmentResultCoroutine(owner, result2, null));
                    }
                }
                return;
            }
            default: {
                ActivityResult result3 = (ActivityResult) obj;
                if (result3.getResultCode() == -1) {
                    Intent data3 = result3.getData();
                    if (data3 != null) {
                        Object stringArrayListExtra = data3.getStringArrayListExtra("android.speech.extra.RESULTS");
                        // A result with no recognised phrases becomes an empty list, so
                        // subscribers always receive a list and never null.
                        if (stringArrayListExtra == null) {
                            stringArrayListExtra = EmptyList.INSTANCE;
                        }
                        owner.speechResults.onNext(stringArrayListExtra);
                    }
                }
                return;
            }
        }
    }
}
