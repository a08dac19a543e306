/*
 * Runs once, before the first draw after layout, to put a CropImageView's image under matrix
 * control. It adopts the current image matrix, switches to MATRIX scale type and records the
 * drawable size in imageBounds. For the horizontal crop type it may also fit the image to the view
 * width. It then initialises the crop rectangle and state and runs the afterLayout callback.
 */
package com.unicom.xiaozhi.view;

import android.graphics.Matrix;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * 首次绘制前初始化图片矩阵的监听
 */
class CropPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CropImageView cropView;
    final Runnable afterLayout;

    CropPreDrawListener(CropImageView cropImageView, Runnable afterLayout) {
        cropView = cropImageView;
        this.afterLayout = afterLayout;

    }


    @Override
    public boolean onPreDraw() {

        // Wait until the pending layout is done
        if (cropView.isLayoutRequested()) {
            // Returning true lets this frame draw, and the listener stays registered to retry on
            // the next pre-draw.
            return true;
        }
        // Removed first so the setup runs only once.
        cropView.getViewTreeObserver().removeOnPreDrawListener(this);

        // Get the current image matrix
        cropView.imageMatrix = cropView.getImageMatrix();
        cropView.setImageMatrix(cropView.imageMatrix);

        cropView.setScaleType(ImageView.ScaleType.MATRIX);
        cropView.imageBounds.setImageSize(cropView.imageMatrix, cropView.getDrawable()
                .getIntrinsicWidth(), cropView.getDrawable()
                .getIntrinsicHeight());

        switch (cropView.cropScaleType){
            case CROP_SCALE_TYPE_HORIZONTAL:
                // Fits the image's original right edge to the view width, e.g. a width of 1080
                // over 540 gives fitScale 2. Dividing by the current scale turns that into a
                // relative factor, applied about the crop centre.
                if ((cropView.getWidth() > cropView.imageBounds.getDisplayRect().centerX()) &&
                        (cropView.imageBounds.getOriginalRight() * 3 > cropView.getWidth())) {
                    cropView.fitScale = (float) cropView.getWidth() / cropView.imageBounds.getOriginalRight();

                    cropView.imageMatrix.getValues(cropView.matrixValues);
                    float firstScale = cropView.matrixValues[Matrix.MSCALE_X];
                    cropView.imageMatrix
                            .postScale(cropView.fitScale / firstScale, cropView.fitScale / firstScale,
                                    cropView.cropRect.left + cropView.cropRect.width() / 2,
                                    cropView.cropRect.top + cropView.cropRect.height() / 2);
                    cropView.imageBounds.applyMatrix(cropView.imageMatrix);
                    cropView.fitScale = 1.0f;
                }
                break;
        }

        cropView.initCropRect();

        cropView.initState();

        if (afterLayout != null) {
            afterLayout.run();
        }

        // False cancels this draw pass so the next frame uses the new matrix.
        return false;
    }


}
