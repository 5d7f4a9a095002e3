package app.media;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the crop and OCR screens as their callers do (ActivityLaunchers.startCrop / startOcr: the
 * picture's Uri as the intent's data) and runs the main looper for them. Classes are looked up by
 * name, so these tests compile whether or not the screens are in the build.
 */
final class MediaScreens {
    static final String CROP = "com.galnobex.openai.chatgpt.feature.crop.CropActivity";
    static final String OCR = "com.galnobex.openai.chatgpt.feature.ocr.OcrActivity";

    private MediaScreens() {
    }

    /** Creates, starts, resumes and shows the screen with the picture's Uri as its data. */
    static Activity start(String screen, Uri picture) throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The class is named by a string, so nothing here refers to the screen at compile time.
        Intent intent = new Intent().setClassName(context, screen).setData(picture);
        // Throws ClassNotFoundException to the caller when the screen is not in the build.
        Class<? extends Activity> type = Class.forName(screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The picture loads, then fades in (at most 1 s of the looper's clock).
        idle(1_000);
        return activity;
    }

    /** Writes the bitmap as a PNG file in the app's cache and gives its file Uri. */
    static Uri png(Bitmap bitmap, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs the main looper until the screen finishes, giving background threads real time. */
    static void awaitFinish(Activity activity, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        // Stops at the timeout without failing; the caller must assert that the screen finished.
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            idle(100);
            try {
                // Real time for the background threads; idle only moves the looper's clock.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set; the loop still runs until it finishes or times
                // out.
                Thread.currentThread().interrupt();
            }
        }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The shown view under root whose text is text. */
    static View withText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    private static View find(View view, String text) {
        // contentEquals also matches styled text. Hidden views are skipped, and the first match
        // depth-first wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null makes withText fail with the missing text in its message.
        return null;
    }
}
