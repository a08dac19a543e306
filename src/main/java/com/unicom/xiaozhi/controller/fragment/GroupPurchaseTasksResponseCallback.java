/*
 * Loads the group-purchase task list into the fragment: a successful, non-empty reply replaces
 * groupTasks and refreshes its adapter. The loading dialog is shown in onBefore and dismissed in
 * onAfter, and errors are not acted on.
 */
package com.unicom.xiaozhi.controller.fragment;

import com.unicom.xiaozhi.network.NetBean.GroupPurchaseTasksResponse;
import com.unicom.xiaozhi.network.callback.GroupPurchaseTasksCallback;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * GroupPurchaseFragment
 * 任务列表api调用
 */

class GroupPurchaseTasksResponseCallback extends GroupPurchaseTasksCallback {

    GroupPurchaseFragment fragment;

    GroupPurchaseTasksResponseCallback(GroupPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((GroupPurchaseTasksResponse) response);
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        fragment.showLoadingDialog();
    }

    @Override
    public void onAfter() {
        super.onAfter();
        fragment.dismissLoadingDialog();
    }

    public void handleResponse(GroupPurchaseTasksResponse response) {
        try {
            if (response != null) {
                if (AppConfig.successResultCode.equals(response.getResultCode())) {
                    if (response.getData() != null) {
                        // An empty task array keeps whatever tasks were shown before rather than
                        // clearing them, unlike the sponsor list, which empties.
                        if (response.getData().getTaskProductArr().size() > 0) {
                            fragment.groupTasks.clear();
                            fragment.groupTasks.addAll(response.getData().getTaskProductArr());
                            fragment.groupPurchaseTaskAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        } catch (Exception e) {
            // A null task array throws inside the size check and ends up here, where it is only
            // logged.
            LogUtils.e(fragment.TAG, e.toString());
        }
    }

}
