/*
 * Fetches a share link for a group-purchase task and opens the share view with it. The title,
 * sentence and logo are captured at construction and combined with the returned URL. The loading
 * dialog is shown in onBefore and hidden in onAfter, and errors are not acted on.
 */
package com.unicom.xiaozhi.controller.fragment;

import com.unicom.xiaozhi.network.NetBean.ShareUrlResponse;
import com.unicom.xiaozhi.network.callback.ShareUrlCallback;
import com.unicom.xiaozhi.util.AppConfig;

import okhttp3.Call;
import okhttp3.Request;

/**
 * GroupPurchaseFragment
 * 分享url获取api调用
 */

class GroupPurchaseShareUrlCallback extends ShareUrlCallback {

    GroupPurchaseFragment fragment;
    /**
     * Share text and image taken from the tapped task and passed unchanged to openShareView.
     */
    String title;
    String sentence;
    String logo;

    GroupPurchaseShareUrlCallback(GroupPurchaseFragment fragment, String title, String sentence, String logo) {
        this.fragment = fragment;
        this.title = title;
        this.sentence = sentence;
        this.logo = logo;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ShareUrlResponse) response);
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

    public void handleResponse(ShareUrlResponse response) {
        if (response != null) {
            if (response.getData() != null) {
                // The share view opens only when data exists and the result code matches the
                // success code; otherwise nothing is shown.
                if (AppConfig.successResultCode.equals(response.getResultCode())) {
                    fragment.openShareView(title, response.getData().getShareUrl(), sentence, logo);
                }
            }
        }
    }
}
