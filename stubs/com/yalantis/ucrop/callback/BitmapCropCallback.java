/*
 * Stand-in for uCrop (com.yalantis.ucrop; the registries here serve only a pre-AndroidX build): the callback that
 * GestureCropImageView.cropAndSaveImage reports to.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    /** The cropped image was written to resultUri; offsets and size are in pixels of the rotated image. */
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
