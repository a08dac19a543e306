/*
 * Click handler for the photo-source dialog's gallery option: it starts the fragment's gallery
 * pick, then closes the dialog it was created with.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.app.Dialog;
import android.view.View;


class GalleryOptionListener implements View.OnClickListener {
    final HallViewSettingFragment fragment;
    final Dialog dialog;

    GalleryOptionListener(HallViewSettingFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.fromGallery();
        dialog.dismiss();
    }
}
