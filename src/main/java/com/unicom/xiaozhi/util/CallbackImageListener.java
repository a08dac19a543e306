/*
 * Adapts the image loader's listener to ImageLoadUtils.ImageLoadCallback for
 * displayImageWithCallback. Only a completed load is forwarded; start and failure do nothing.
 */
package com.unicom.xiaozhi.util;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class CallbackImageListener extends SimpleImageLoadingListener {
    final ImageLoadUtils.ImageLoadCallback callback;

    CallbackImageListener(ImageLoadUtils.ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // displayImageWithCallback does not check the callback, so it may be null; a completed
        // load is then simply not reported.
        if (callback != null) {
            callback.onLoadComplete(imageUri, view, loadedImage);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }
}
