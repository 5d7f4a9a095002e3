/*
 * Starts the app's screens and the system pickers from an activity or fragment. Compose and
 * purchase screens open through startActivity. Crop and OCR go through the caller's
 * ActivityResultLauncher with the image uri as intent data and post nothing. The document picker
 * and camera also use the caller's launcher, but like the direct starts and finishActivity they
 * end by posting a runnable through ContextHelper, built from the activity and a small integer
 * code. Fragment-based launchers do nothing when the fragment has no activity, and
 * createFileExecutor builds a single-thread executor.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.chat2.AiTool;
import app.image.ActivityRunnable;
import app.image.IntentRunnable;
import app.ui.BindingFragment;
import com.galnobex.openai.chatgpt.feature.compose.ComposeActivity;
import com.galnobex.openai.chatgpt.feature.crop.CropActivity;
import com.galnobex.openai.chatgpt.feature.iap.IapActivity;
import com.galnobex.openai.chatgpt.feature.ocr.OcrActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

public abstract class ActivityLaunchers {

    public static final void finishActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        activity.finish();
        // finish() is called before the post, so the runnable receives an activity that is already
        // finishing.
        ContextHelper.post(new ActivityRunnable(activity, 0));
    }

    public static final void startComposeWithPrompt(FragmentActivity activity, int promptId) {
        Intent intent = new Intent(activity, (Class<?>) ComposeActivity.class);
        intent.putExtra("ID_FEATURE_EXTRA", AiTool.Default);
        // -1 is the same topic id that startCompose$default falls back to when bit 2 of its mask
        // is set.
        intent.putExtra("ID_TOPIC_EXTRA", -1L);
        intent.putExtra("ID_PROMPT_EXTRA", promptId);
        activity.startActivity(intent);
        ContextHelper.post(new IntentRunnable(activity, 2));
    }

    public static final void startComposeWithUris(FragmentActivity activity, AiTool aiTool, List list) {
        Intent intent = new Intent(activity, (Class<?>) ComposeActivity.class);
        // The feature travels as its enum ordinal, so the receiver maps the int back by AiTool's
        // declaration order, and reordering AiTool's constants changes what the int means.
        intent.putExtra("ID_FEATURE_EXTRA", aiTool.ordinal());
        // toArray into a String[] throws ArrayStoreException if the list holds anything but
        // Strings, and an empty list sends an empty array.
        intent.putExtra("URIS_STRING_EXTRA", (String[]) list.toArray(new String[0]));
        activity.startActivity(intent);
        ContextHelper.post(new IntentRunnable(activity, 1));
    }

    // Bits in the mask mark arguments that take their default value.
    public static void startCompose$default(FragmentActivity activity, AiTool aiTool, long topicId, String draft, int mask) {
        // Example: mask 6 sets both defaults, giving topic -1 and an empty draft, while mask 0
        // keeps the caller's values; bit 1 is never tested, so aiTool is always used as passed.
        if ((mask & 2) != 0) {
            topicId = -1;
        }
        if ((mask & 4) != 0) {
            draft = "";
        }
        // The null checks run after the defaults are applied, so a null draft passes when bit 4 is
        // set but throws otherwise.
        Intrinsics.checkNotNullParameter(aiTool, "feature");
        Intrinsics.checkNotNullParameter(draft, "draft");
        Intent intent = new Intent(activity, (Class<?>) ComposeActivity.class);
        intent.putExtra("ID_FEATURE_EXTRA", aiTool.ordinal());
        intent.putExtra("ID_TOPIC_EXTRA", topicId);
        intent.putExtra("DRAFT_EXTRA", draft);
        activity.startActivity(intent);
        ContextHelper.post(new IntentRunnable(activity, 0));
    }

    public static final void startCrop(Fragment fragment, ActivityResultLauncher resultLauncher, Uri uri) {
        FragmentActivity activity;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(resultLauncher, "resultLauncher");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // A fragment with no activity returns null here, so the crop is skipped and the launcher's
        // callback never fires.
        if ((activity = fragment.getActivity()) == null) {
            return;
        }
        Intent intent = new Intent(activity, (Class<?>) CropActivity.class);
        // CropActivity gets the image only as the intent's data uri, and its result comes back
        // through the caller's registered launcher.
        intent.setData(uri);
        resultLauncher.launch(intent);
    }

    public static final void startIap(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        activity.startActivity(new Intent(activity, (Class<?>) IapActivity.class));
        ContextHelper.post(new ActivityRunnable(activity, 2));
    }

    // The purchase screen (startIap) under the name the prompt tab's premium card uses.
    public static final void launchBillingAndFinish(Activity activity) {
        // Only startIap runs here, and this method does not finish the current activity.
        startIap(activity);
    }

    public static final void startOcr(Fragment fragment, ActivityResultLauncher resultLauncher, Uri uri) {
        FragmentActivity activity;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(resultLauncher, "resultLauncher");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Same early return as startCrop when the fragment has no activity.
        if ((activity = fragment.getActivity()) == null) {
            return;
        }
        Intent intent = new Intent(activity, (Class<?>) OcrActivity.class);
        intent.setData(uri);
        resultLauncher.launch(intent);
    }

    public static final void openDocumentPicker(Fragment fragment, ActivityResultLauncher resultLauncher) {
        FragmentActivity activity;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(resultLauncher, "resultLauncher");
        if ((activity = fragment.getActivity()) == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain", "audio/mpeg", "application/pdf"});
        resultLauncher.launch(intent);
        // The activity is needed only for this post, since the picker itself is launched through
        // resultLauncher.
        ContextHelper.post(new IntentRunnable(activity, 3));
    }

    public static final void openCamera(BindingFragment bindingFragment, ActivityResultLauncher resultLauncher, Uri uri) {
        FragmentActivity activity;
        Intrinsics.checkNotNullParameter(resultLauncher, "resultLauncher");
        if ((activity = bindingFragment.getActivity()) == null) {
            return;
        }
        // Only launch when a camera app can handle the capture intent.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The capture intent serves only this check and is not what gets launched; the launcher
        // receives the target uri. Without a camera app nothing starts, yet the runnable below is
        // still posted.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            resultLauncher.launch(uri);
        }
        ContextHelper.post(new IntentRunnable(activity, 5));
    }

    public static ThreadPoolExecutor createFileExecutor() {
        // With zero core threads, one maximum thread and an unbounded queue, tasks run one at a
        // time in submission order on at most one thread. That thread exits after 30 idle seconds,
        // and the maximum of one is never exceeded because the queue never fills.
        return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("firebase-iid-executor"));
    }

    // The purchase screen (startIap) under the name the chat screen's buttons use.
    public static final void launch(Activity activity) {
        startIap(activity);
    }
}
