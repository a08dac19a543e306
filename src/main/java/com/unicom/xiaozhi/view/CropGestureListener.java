/*
 * Turns drag, fling and double-tap gestures into changes of a CropImageView's image matrix. It
 * reads and writes the view's shared fields directly: imageMatrix, the matrixValues scratch array,
 * scroller, handler, cropRect, imageBounds and scaleFactor. It honours gesturesLocked for drag and
 * double tap but not for fling. Double tap either zooms back out to fit the crop area or zooms in
 * toward a 3x cap, posting the view's ZoomRunnable to animate.
 */
package com.unicom.xiaozhi.view;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Custom Gesture Listener
 */
class CropGestureListener extends GestureDetector.SimpleOnGestureListener {

    final CropImageView cropView;

    CropGestureListener(CropImageView cropImageView) {
        cropView = cropImageView;
    }

    /**
     * 按住图片移动的操作
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        // Don't scroll if we're not allowed
        if (cropView.gesturesLocked) {
            return true;
        }
        // Scroll distances are old minus new position, so negating them moves the image with the
        // finger.
        cropView.imageMatrix.postTranslate(-distanceX, -distanceY);
        cropView.applyMatrix();
        return true;
    }

    /**
     * The squared speed is compared with 1000² times the display density, so at density 2 any
     * fling slower than about 1414 px/s is ignored.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Don't fling if the flight is too short
        if ((Math.abs(velocityX * velocityX + velocityY * velocityY) <
                1000 * 1000 * cropView.getResources().getDisplayMetrics().density)) {
            return true;
        }

        // Start the fling
        cropView.imageMatrix.getValues(cropView.matrixValues);
        // The fling starts from the current translation, with no limits on either axis.
        cropView.scroller
                .fling((int) cropView.matrixValues[Matrix.MTRANS_X],
                        (int) cropView.matrixValues[Matrix.MTRANS_Y],
                        (int) velocityX,
                        (int) velocityY,
                        Integer.MIN_VALUE, Integer.MAX_VALUE,
                        Integer.MIN_VALUE, Integer.MAX_VALUE);
        cropView.invalidate();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (cropView.gesturesLocked) {
            return true;
        }

        // At (near) the max scale zoom back out to fit the crop area,
        // otherwise zoom in
        cropView.imageMatrix.getValues(cropView.matrixValues);
        float nowScale = cropView.matrixValues[Matrix.MSCALE_X];


        // The zoom-out target is the larger of the crop-to-original ratios on each axis, e.g. a
        // 600x400 crop over 300x400 gives max(2, 1) = 2.
        if (nowScale >= 2.99) {
            // Zoom out
            float toScale = Math.max( cropView.cropRect.width()/ cropView.imageBounds.getOriginalRight(),
                               cropView.cropRect.height()/ cropView.imageBounds.getOriginalBottom());

            cropView.handler
                    .post(cropView.new ZoomRunnable(
                            nowScale,
                            toScale,
                            cropView.imageBounds.getDisplayRect().centerX(),
                            cropView.imageBounds.getDisplayRect().centerY()));
        } else {
            // Zoom in
            float toScale = nowScale * 2.0f;
            // A doubled scale above 2.5 snaps to the 3x cap, e.g. 1.4 doubles to 2.8 and becomes
            // 3, while 1.2 doubles to 2.4 and is kept. When the crop rectangle is over three times
            // the original on an axis, the target drops to 1.
            if (toScale + 0.5 > 3.0) {
                if ((cropView.cropRect.width() / cropView.imageBounds.getOriginalRight() > 3.0f) ||
                        (cropView.cropRect.height() / cropView.imageBounds.getOriginalBottom() > 3.0f)) {
                    toScale = 1.0f;
                } else {
                    toScale = 3.0f;
                }
            }
            cropView.handler
                    .post(cropView.new ZoomRunnable(nowScale, toScale,
                            cropView.imageBounds.getDisplayRect().centerX(), cropView.imageBounds.getDisplayRect().centerY()));
            cropView.imageMatrix.postScale(cropView.scaleFactor, cropView.scaleFactor,
                    cropView.cropRect.left + cropView.cropRect.width() / 2,
                    cropView.cropRect.top + cropView.cropRect.height() / 2);
        }

        return true;
    }
}
