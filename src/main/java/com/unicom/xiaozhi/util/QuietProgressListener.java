/*
 * Progress listener that does nothing; displayImageWithPlaceholder hands it to the loader with
 * PlaceholderImageListener, so download progress is ignored.
 */
package com.unicom.xiaozhi.util;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class QuietProgressListener implements ImageLoadingProgressListener {
    /**
     * 进度更新
     */
    @Override
    public void onProgressUpdate(String imageUri, View view,
                                  int current,
                                  int total) {
    }
}
