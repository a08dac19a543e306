/*
 * Listener for displayImageWithPlaceholder that shows the placeholder resource while a load runs
 * and puts it back if the load fails. On success the loader's own display of the bitmap replaces
 * it.
 */
package com.unicom.xiaozhi.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 占位图片加载监听器
 *
 */
final class PlaceholderImageListener extends SimpleImageLoadingListener {
    final ImageView imageView;
    final int placeholderResId;

    PlaceholderImageListener(ImageView imageView,
                             int placeholderResId) {
        this.imageView = imageView;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Receives whatever id the caller passed; displayImageWithPlaceholder checks that it is
        // positive only when the URL is empty.
        imageView.setImageResource(placeholderResId);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // 设置“在不合法情况下的”底图
        imageView.setImageResource(placeholderResId);
    }
}
