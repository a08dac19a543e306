/*
 * Handles the server reply to deleting a hall-view setting picture: shows a success or failure
 * toast, then reloads the grid from the network. Errors are only logged under the "HTTP" tag, with
 * no toast and no reload.
 */
package com.unicom.xiaozhi.adapter;

import android.widget.Toast;

import com.unicom.xiaozhi.network.NetBean.DeleteUploadedPicResponse;
import com.unicom.xiaozhi.network.callback.DeleteUploadedPicCallback;
import com.unicom.xiaozhi.util.LogUtils;

import okhttp3.Call;

class HallPageSettingDeleteCallback extends DeleteUploadedPicCallback {
    final HallPageSettingAdaper adapter;

    HallPageSettingDeleteCallback(HallPageSettingAdaper adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires the parent callback to deliver a DeleteUploadedPicResponse.
        showDeleteResult((DeleteUploadedPicResponse) response);
    }

    @Override
    public void onError(final Call call, final Exception e) {
        LogUtils.logError("HTTP", e.getMessage());
    }

    public void showDeleteResult(final DeleteUploadedPicResponse response) {

        // A rel of exactly 1 is success; any other value, 0 included, shows the failure toast.
        if (response.getData().getRel() == 1) {
            Toast.makeText(adapter.context, "删除成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.context, "删除失败", Toast.LENGTH_SHORT).show();
        }
        // Runs after either toast, so the grid is refreshed even when the delete failed.
        adapter.hallViewSettingFragment.updateGridViewDataFromInternet();
    }
}
