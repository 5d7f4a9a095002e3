/*
 * Stand-in for uCrop (com.yalantis.ucrop; the registries here serve only a pre-AndroidX build): the crop view of the
 * crop and OCR screens. It has no touch gestures: the crop rect is the largest rect of the target aspect ratio
 * centred inside the rotated image (shrunk by the zoom), and cropAndSaveImage writes that part of the rotated bitmap
 * to the output Uri.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {

    /** A target aspect ratio of 0 (or less) keeps the ratio of the rotated image. */
    private float targetAspectRatio;
    private boolean rotateEnabled = true;
    private boolean scaleEnabled = true;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        invalidate();
    }

    /** Nothing here animates, so there is nothing to cancel. */
    public void cancelAllAnimations() {
    }

    /** The crop rect always lies inside the rotated image here: this only refits the picture to the view. */
    public void setImageToWrapCropBounds() {
        updateImageMatrix();
    }

    /** Sets the zoom to scale (1 = the rotated image fitted to the crop bounds); a scale below 1 is ignored. */
    public void zoomOutImage(float scale) {
        if (scale < 1f) {
            return;
        }
        currentScale = scale;
        updateImageMatrix();
        if (transformImageListener != null) {
            transformImageListener.onScale(currentScale);
        }
    }

    /**
     * Rotates the bitmap by the current angle, cuts out the crop rect and compresses it to the output Uri given to
     * setImageUri. The callback, if any, hears the result once the main thread is free.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        try {
            if (bitmap == null || imageOutputUri == null) {
                throw new IllegalStateException("No image loaded");
            }
            // Everything here runs on the calling thread, while uCrop crops in a background task;
            // only the callback waits for the main thread.
            Matrix matrix = new Matrix();
            matrix.postRotate(currentAngle);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            RectF crop = cropBounds();
            int width = Math.max(1, Math.min(rotated.getWidth(), Math.round(crop.width())));
            int height = Math.max(1, Math.min(rotated.getHeight(), Math.round(crop.height())));
            // The crop is always centred here, so each offset is half the leftover size: a rotated
            // bitmap 1000 wide with a crop 600 wide gives offsetX 200. In uCrop the crop can sit
            // anywhere.
            int offsetX = (rotated.getWidth() - width) / 2;
            int offsetY = (rotated.getHeight() - height) / 2;
            Bitmap cropped = Bitmap.createBitmap(rotated, offsetX, offsetY, width, height);
            try (OutputStream out = "file".equals(imageOutputUri.getScheme())
                    ? new FileOutputStream(imageOutputUri.getPath())
                    : getContext().getContentResolver().openOutputStream(imageOutputUri)) {
                if (out == null || !cropped.compress(format, quality, out)) {
                    throw new IOException("Cannot write the cropped image to " + imageOutputUri);
                }
            }
            if (callback != null) {
                mainHandler.post(() -> callback.onBitmapCropped(imageOutputUri, offsetX, offsetY, width, height));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> callback.onCropFailure(e));
            }
        }
    }

    /**
     * The largest rect of the target ratio centred inside the bitmap turned by currentAngle, divided by the zoom, in
     * pixels of the rotated image's bounding box.
     */
    private RectF cropBounds() {
        double angle = Math.toRadians(currentAngle);
        float cos = (float) Math.abs(Math.cos(angle));
        float sin = (float) Math.abs(Math.sin(angle));
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float boundsWidth = w * cos + h * sin;
        float boundsHeight = w * sin + h * cos;
        float ratio = targetAspectRatio > 0f ? targetAspectRatio : boundsWidth / boundsHeight;
        float halfHeight = Math.min(w / (2 * (ratio * cos + sin)), h / (2 * (ratio * sin + cos))) / currentScale;
        float halfWidth = ratio * halfHeight;
        return new RectF(boundsWidth / 2 - halfWidth, boundsHeight / 2 - halfHeight,
                boundsWidth / 2 + halfWidth, boundsHeight / 2 + halfHeight);
    }

    /** Draws the crop rect over the picture. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF crop = cropBounds();
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postRotate(currentAngle);
        matrix.mapRect(bounds);
        float fit = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height()) * currentScale;
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.scale(fit, fit);
        canvas.translate(-bounds.width() / 2f, -bounds.height() / 2f);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density / fit);
        canvas.drawRect(crop, framePaint);
        canvas.restore();
    }
}
