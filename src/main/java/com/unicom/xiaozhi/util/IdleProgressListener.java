/*
 * Progress listener that discards every update; displayImage passes it alongside
 * ClearImageListener, so that load reports no progress.
 */
package com.unicom.xiaozhi.util;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class IdleProgressListener implements ImageLoadingProgressListener {
    /**
     * 进度更新
     */
    @Override
    public void onProgressUpdate(String imageUri, View view,
                                  int current,
                                  int total) {
    }
}
