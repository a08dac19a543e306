/*
 * Listener for displayImageWithProgress that makes the ProgressBar visible when loading starts and
 * INVISIBLE once the bitmap is loaded, so the bar keeps its layout space.
 */
package com.unicom.xiaozhi.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 进度条下载监听器
 *
 */
final class ProgressBarListener extends SimpleImageLoadingListener {
    /**
     * The bar only changes visibility; no progress value is ever set, because the paired
     * SilentProgressListener ignores updates.
     */
    final ProgressBar progressBar;

    ProgressBarListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }
}
