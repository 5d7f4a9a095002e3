/*
 * Starts the crop and OCR screens through MediaScreens with a PNG written to the cache, acts on
 * their controls, and reads what each hands back through its Robolectric shadow: the result code,
 * plus either the cropped picture decoded from the result Uri or the recognised text from an
 * extra. The crop tests run on the looper's clock alone, while the OCR test waits in real time for
 * the screen to close.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;

import com.galnobex.openai.chatgpt.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The crop screen (crop, aspect ratio, rotation) and the OCR screen (crop, read, hand back the text). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropOcrTest {

    @Test
    public void cropHandsBackThePictureCutToTheChosenAspectRatio() throws Exception {
        Activity crop = MediaScreens.start(MediaScreens.CROP, MediaScreens.png(plain(600, 300), "wide.png"));

        // withText picks the shown label 16:9 and fails the test if no shown view reads so.
        MediaScreens.withText(crop.getWindow().getDecorView(), "16:9").performClick();
        crop.findViewById(R.id.done).performClick();
        // Runs 100 ms of the main looper's clock so any work the done button posted has run before
        // the result is read.
        MediaScreens.idle(100);

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap cropped = decode(shadowOf(crop).getResultIntent().getData());
        // A 600 by 300 picture is bound by its height at 16:9: the widest frame is 300 × 16 / 9 ≈
        // 533.3 px, handed back as 533 by 300.
        assertEquals(533, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
    }

    @Test
    public void aQuarterTurnCropsThePictureUpright() throws Exception {
        Activity crop = MediaScreens.start(MediaScreens.CROP, MediaScreens.png(plain(600, 300), "turned.png"));

        // With the Original ratio the frame keeps the picture's own shape, so a quarter turn hands
        // back the whole picture with width and height swapped, 300 by 600.
        MediaScreens.withText(crop.getWindow().getDecorView(), "Original").performClick();
        crop.findViewById(R.id.rotateRight).performClick();
        MediaScreens.idle(100);
        assertEquals("90.0°", ((android.widget.TextView) crop.findViewById(R.id.angleText)).getText().toString());
        crop.findViewById(R.id.done).performClick();
        MediaScreens.idle(100);

        Bitmap cropped = decode(shadowOf(crop).getResultIntent().getData());
        assertEquals(300, cropped.getWidth());
        assertEquals(600, cropped.getHeight());
    }

    @Test
    public void resetTurnsThePictureBackAsItCame() throws Exception {
        Activity crop = MediaScreens.start(MediaScreens.CROP, MediaScreens.png(plain(600, 300), "reset.png"));

        MediaScreens.withText(crop.getWindow().getDecorView(), "Original").performClick();
        crop.findViewById(R.id.rotateRight).performClick();
        crop.findViewById(R.id.rotateRight).performClick();
        // Two right turns reach 180°; reset brings the label back to 0.0° and the result back to
        // 600 by 300.
        crop.findViewById(R.id.reset).performClick();
        MediaScreens.idle(100);
        assertEquals("0.0°", ((android.widget.TextView) crop.findViewById(R.id.angleText)).getText().toString());
        crop.findViewById(R.id.done).performClick();
        MediaScreens.idle(100);

        Bitmap cropped = decode(shadowOf(crop).getResultIntent().getData());
        assertEquals(600, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
    }

    @Test
    public void ocrReadsThePrintedWordsAndHandsThemBackInResultExtra() throws Exception {
        Bitmap page = plain(900, 900);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(96);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Canvas canvas = new Canvas(page);
        // The words are 96 px bold on baselines 160 px apart, so each word sits on its own line.
        canvas.drawText("HELLO", 150, 400, paint);
        canvas.drawText("WORLD", 150, 560, paint);
        Activity ocr = MediaScreens.start(MediaScreens.OCR, MediaScreens.png(page, "words.png"));

        ocr.findViewById(R.id.actionNext).performClick();
        // Runs the looper in steps with real sleeps until the screen closes or 30 s pass; if it
        // never closes, the asserts below fail.
        MediaScreens.awaitFinish(ocr, 30_000);

        assertTrue(ocr.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ocr).getResultCode());
        String text = shadowOf(ocr).getResultIntent().getStringExtra("RESULT_EXTRA");
        // The read text is the assertion message, so a failure shows what was recognised.
        assertTrue(text, text.contains("HELLO"));
        assertTrue(text, text.contains("WORLD"));
    }

    @Test
    public void aPictureThatFailsToLoadClosesTheScreenWithAFailedResult() throws Exception {
        // Plain text under a .png name cannot decode as a picture.
        File notAPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.png");
        try (FileOutputStream out = new FileOutputStream(notAPicture)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        Activity ocr = MediaScreens.start(MediaScreens.OCR, Uri.fromFile(notAPicture));

        // No action is needed here: start already ran the looper for 1 s, and within that time the
        // failed load closes the screen and shows the error toast.
        assertTrue(ocr.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ocr).getResultCode());
        assertEquals(ocr.getString(R.string.error_something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    private static Bitmap plain(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /**
     * decodeStream returns null for bytes that are not an image, so the size asserts would then
     * throw.
     */
    private static Bitmap decode(Uri uri) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
