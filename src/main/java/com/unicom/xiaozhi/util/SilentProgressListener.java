/*
 * Progress listener that does nothing, used by displayImageWithProgress; the ProgressBar there is
 * only shown and hidden by ProgressBarListener, never advanced.
 */
package com.unicom.xiaozhi.util;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class SilentProgressListener implements ImageLoadingProgressListener {
    /**
     * 进度更新
     */
    @Override
    public void onProgressUpdate(String imageUri, View view,
                                  int current,
                                  int total) {
    }
}
