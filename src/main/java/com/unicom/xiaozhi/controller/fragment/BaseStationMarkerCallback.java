/*
 * Handles the reply to the surrounding fragment's base-station request. On a success result code
 * with a non-empty station list, it passes the list to the fragment's addBaseStationMakers. Every
 * completion dismisses the fragment's loading dialog. Errors are only logged, with the fragment's
 * TAG.
 */
package com.unicom.xiaozhi.controller.fragment;

import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.BaseStationResponse;
import com.unicom.xiaozhi.network.callback.BaseStationCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 获取经纬度范围内的基站的回调
 */
class BaseStationMarkerCallback extends BaseStationCallback {
    final SurroundingFragment surroundingFragment;

    BaseStationMarkerCallback(SurroundingFragment fragment) {
        super();
        this.surroundingFragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast throws ClassCastException if the response is of any other type.
        handleBaseStations((BaseStationResponse) response);
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
    }

    @Override
    public void onAfter() {
        super.onAfter();
        surroundingFragment.dismissLoadingDialog();
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.e(surroundingFragment.TAG, e.toString());
    }

    public void handleBaseStations(BaseStationResponse response) {
        if (response != null &&
                response.getResultCode().equals(AppConfig.successResultCode)) {
            if (response.getData() != null) {
                // An empty station list leads to no call on the fragment at all.
                if (response.getData().getData().size() > 0) {
                    surroundingFragment.addBaseStationMakers(response.getData().getData());
                }
            }
        }
    }
}
