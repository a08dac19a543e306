/*
 * Applies pinch zoom to a CropImageView's image matrix, always about the crop rectangle's centre
 * rather than the pinch focus, and does nothing while gesturesLocked is set.
 */
package com.unicom.xiaozhi.view;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

/**
 * Scale Gesture Listener
 */
class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final CropImageView cropView;


    CropScaleListener(CropImageView cropImageView) {
        cropView = cropImageView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // limit the zoom to at most 3x
        if (!cropView.gesturesLocked) {
            cropView.scaleFactor = detector.getScaleFactor();
            cropView.imageMatrix.getValues(cropView.matrixValues);
            float nextScale = cropView.matrixValues[Matrix.MSCALE_X] * cropView.scaleFactor;
            // Caps the result at 3x: from 2.5 with a factor of 1.4, 3.5 exceeds the cap and the
            // factor becomes 3 / 2.5 = 1.2. When the crop rectangle is over three times the
            // original on an axis, the factor becomes 1 and the pinch has no effect.
            if (nextScale > 3.0f) {
                if ((cropView.cropRect.width() / cropView.imageBounds.getOriginalRight() > 3.0f) ||
                        (cropView.cropRect.height() / cropView.imageBounds.getOriginalBottom() > 3.0f)) {
                    cropView.scaleFactor = 1.0f;
                } else {
                    cropView.scaleFactor = 3.0f / cropView.matrixValues[Matrix.MSCALE_X];
                }

            }
            cropView.imageMatrix.postScale(cropView.scaleFactor, cropView.scaleFactor,
                    cropView.cropRect.left + cropView.cropRect.width() / 2,
                    cropView.cropRect.top + cropView.cropRect.height() / 2);
            cropView.applyMatrix();
        }
        return true;
    }

}
