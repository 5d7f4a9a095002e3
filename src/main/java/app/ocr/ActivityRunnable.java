/*
 * Runs one of two actions on an OcrActivity, chosen by kind. Kind 0 crops the current image into a
 * PNG at quality 100 and passes the result to a DispatchCallback with code 22. When the activity's
 * injectPending flag is set, the image is first rotated by 180 degrees. Every other kind only sets
 * the activity's injected flag to true.
 */
package app.ocr;

import app.dispatch.DispatchCallback;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.galnobex.openai.chatgpt.feature.ocr.OcrActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class ActivityRunnable implements Runnable {
    public final OcrActivity activity;
    public final int kind;

    public ActivityRunnable(OcrActivity ocrActivity, int kind) {
        this.kind = kind;
        this.activity = ocrActivity;
    }

    @Override
    public final void run() {
        OcrActivity ocrActivity = this.activity;
        switch (this.kind) {
            case 0:
                int activityFlags = OcrActivity.flags;
                if (ocrActivity.injectPending) {
                    GestureCropImageView cropImageView = ocrActivity.getCropImageView();
                    // The rotation is applied before cropAndSaveImage, so the saved PNG shows the
                    // turned image.
                    cropImageView.postRotate(180.0f);
                }
                ocrActivity.getCropImageView().cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, new DispatchCallback(22, ocrActivity));
                return;
            default:
                ocrActivity.injected = true;
                return;
        }
    }
}
