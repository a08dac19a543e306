/*
 * Small stand-in for the Umeng social share SDK (com.umeng.socialize, 6.x API), written for this
 * project because that SDK is served by no registry. No share service can be reached here: the
 * board is a plain dialog and a share only reports its outcome to the listener.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share, here held only as the given bitmap or picture address.
 */
public class UMImage {
    private Bitmap bitmap;
    private String url;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
