/*
 * Stand-in for uCrop (com.yalantis.ucrop; the registries here serve only a pre-AndroidX build): an ImageView that
 * loads a bitmap from a content or file Uri, keeps a rotation angle and shows the image rotated and fitted to the
 * view. It reports load, rotation and scale to a TransformImageListener.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected TransformImageListener transformImageListener;
    protected Bitmap bitmap;
    protected Uri imageInputUri;
    protected Uri imageOutputUri;
    /** Rotation in degrees, clockwise, around the image centre. */
    protected float currentAngle;
    /** Zoom relative to the rotated image fitted to the crop bounds (1 = fitted). */
    protected float currentScale = 1f;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        transformImageListener = listener;
    }

    /**
     * Decodes the image at inputUri (turned upright by its EXIF orientation) and remembers outputUri for the crop.
     * The listener hears onLoadComplete or onLoadFailure once the main thread is free.
     */
    public void setImageUri(Uri inputUri, Uri outputUri) throws Exception {
        imageInputUri = inputUri;
        imageOutputUri = outputUri;
        try {
            // This decodes on the calling thread and at full size; uCrop loads in a background
            // task and scales large images down.
            Bitmap decoded;
            try (InputStream in = getContext().getContentResolver().openInputStream(inputUri)) {
                decoded = in == null ? null : BitmapFactory.decodeStream(in);
            }
            if (decoded == null) {
                throw new IOException("Cannot decode an image from " + inputUri);
            }
            int degrees;
            try (InputStream in = getContext().getContentResolver().openInputStream(inputUri)) {
                degrees = in == null ? 0 : new ExifInterface(in).getRotationDegrees();
            } catch (IOException e) {
                degrees = 0;
            }
            if (degrees != 0) {
                Matrix upright = new Matrix();
                upright.postRotate(degrees);
                decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), upright, true);
            }
            bitmap = decoded;
            currentAngle = 0f;
            currentScale = 1f;
            setImageBitmap(decoded);
            updateImageMatrix();
            mainHandler.post(() -> {
                if (transformImageListener != null) {
                    transformImageListener.onLoadComplete();
                }
            });
        } catch (Exception e) {
            bitmap = null;
            mainHandler.post(() -> {
                if (transformImageListener != null) {
                    transformImageListener.onLoadFailure(e);
                }
            });
        }
    }

    /** The angle in degrees that the image is turned by. */
    public float getCurrentAngle() {
        return currentAngle;
    }

    /** Turns the image by deltaAngle degrees around its centre. */
    public void postRotate(float deltaAngle) {
        if (deltaAngle == 0f) {
            return;
        }
        // The angle stays within (-360, 360) and keeps its sign: 350 + 20 gives 10, and -350 - 20
        // gives -10. uCrop reads its angle from the matrix, within -180 to 180.
        currentAngle = (currentAngle + deltaAngle) % 360f;
        updateImageMatrix();
        if (transformImageListener != null) {
            transformImageListener.onRotate(currentAngle);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageMatrix();
    }

    /** Shows the bitmap rotated by currentAngle, fitted into and centred in the view. */
    protected void updateImageMatrix() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(currentAngle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        float fit = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height()) * currentScale;
        matrix.postTranslate(-bounds.centerX(), -bounds.centerY());
        matrix.postScale(fit, fit);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
        invalidate();
    }
}
