/*
 * Small stand-in for the Umeng social share SDK (com.umeng.socialize, 6.x API), written for this
 * project because that SDK is served by no registry. No share service can be reached here: the
 * board is a plain dialog and a share only reports its outcome to the listener.
 */
package com.umeng.socialize;

import android.app.Dialog;

/**
 * Process-wide share settings the app sets. The stand-in stores them and does not use them.
 */
public class Config {
    /** Whether an editor is shown before sharing. */
    public static boolean OpenEditor = false;
    /** Progress dialog to show while a share runs. */
    public static Dialog dialog = null;
}
