/*
 * Loads the tasks the user started in group purchase, swaps them into the fragment's sponsorTasks
 * list, and then refreshes its adapter. The loading dialog wraps the request. Failures and
 * non-success result codes leave the old list as it was.
 */
package com.unicom.xiaozhi.controller.fragment;

import com.unicom.xiaozhi.network.NetBean.MySponsorResponse;
import com.unicom.xiaozhi.network.callback.MySponsorCallback;
import com.unicom.xiaozhi.util.AppConfig;

import okhttp3.Call;
import okhttp3.Request;

/**
 * GroupPurchaseFragment
 * 我发起的任务api调用
 */

class GroupPurchaseSponsorCallback extends MySponsorCallback {

    GroupPurchaseFragment fragment;

    GroupPurchaseSponsorCallback(GroupPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((MySponsorResponse) response);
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

    @Override
    public void onError(Call call, Exception e) {

    }

    public void handleResponse(MySponsorResponse response) {
        if (response != null) {
            if (AppConfig.successResultCode.equals(response.getResultCode())) {
                if (response.getData() != null) {
                    // Clear then addAll keeps the same list object the adapter holds while
                    // replacing its content; an empty array empties the list.
                    fragment.sponsorTasks.clear();
                    fragment.sponsorTasks.addAll(response.getData().getStartedProductArr());
                    fragment.mySponsorListAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
