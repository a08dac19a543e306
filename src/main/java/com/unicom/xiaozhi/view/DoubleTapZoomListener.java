/*
 * Turns a double tap on a ZoomImageView into a scale animation centred on the tap point, toggling
 * between midScale and minScale; taps that arrive while view.animating is set start nothing.
 */
package com.unicom.xiaozhi.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapZoomListener extends GestureDetector.SimpleOnGestureListener {

	private final ZoomImageView view;

	
	DoubleTapZoomListener(ZoomImageView zoomImageView) {
        
		this.view = zoomImageView;
    }

    @Override

	public boolean onDoubleTap(MotionEvent e) {

		if (!view.animating) {

			// Below midScale the tap zooms in to midScale; at or above it, the tap zooms back out
			// to minScale.
			if (view.getScale() < view.midScale) {
				view.postDelayed(view.new ZoomScaleRunnable(view.midScale, e.getX(), e.getY()), 16);
				view.animating = true;

			} else {

				view.postDelayed(view.new ZoomScaleRunnable(view.minScale, e.getX(), e.getY()), 16);
				view.animating = true;

			}

		}

		return true;

	}

}
