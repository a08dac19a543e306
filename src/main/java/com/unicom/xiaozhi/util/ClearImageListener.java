/*
 * Listener for ImageLoadUtils.displayImage that blanks the ImageView given at construction as soon
 * as a load starts, so the previous picture is not left showing while the new one downloads.
 * Completion and failure add nothing.
 */
package com.unicom.xiaozhi.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 清除图片的加载监听器
 *
 */
final class ClearImageListener extends SimpleImageLoadingListener {
    final ImageView imageView;

    ClearImageListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // 清空图片
        imageView.setImageBitmap(null);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }
}
