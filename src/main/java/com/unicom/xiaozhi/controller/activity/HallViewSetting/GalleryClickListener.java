/*
 * Click handler that starts the fragment's gallery pick through fromGallery and then dismisses the
 * dialog it was built with, so the pick begins before the dialog closes.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.app.Dialog;
import android.view.View;

class GalleryClickListener implements View.OnClickListener {

    final TodayActivityFragment fragment;
    final Dialog dialog;

    GalleryClickListener(TodayActivityFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.fragment.fromGallery();
        this.dialog.dismiss();
    }
}
