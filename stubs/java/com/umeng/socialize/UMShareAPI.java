/*
 * Small stand-in for the Umeng social share SDK (com.umeng.socialize, 6.x API), written for this
 * project because that SDK is served by no registry. No share service can be reached here: the
 * board is a plain dialog and a share only reports its outcome to the listener.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Share SDK handle. The stand-in starts no other app, so there are no results to take back.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Does nothing: no share activity was started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
