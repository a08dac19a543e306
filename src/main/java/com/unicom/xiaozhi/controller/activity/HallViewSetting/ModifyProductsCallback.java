/*
 * Handles the server reply to a change of the grounding products. The loading dialog is raised in
 * onBefore and dropped in onAfter around the request. Replies that fail the result-code check or
 * lack data end silently. The success toast needs res equal to "1" and rel above zero, so res "1"
 * with rel 0 shows nothing.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.widget.Toast;

import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.ModifyGroundingProductsResponse;
import com.unicom.xiaozhi.network.callback.ModifyGroundingProductsCallback;

import okhttp3.Call;
import okhttp3.Request;


class ModifyProductsCallback extends ModifyGroundingProductsCallback {
    final GroundingProductFragment fragment;

    ModifyProductsCallback(GroundingProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ModifyGroundingProductsResponse) response);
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
        // Errors are only logged; the user gets no toast.
        LogUtils.log(fragment.TAG, e.toString());
    }


    public void handleResponse(ModifyGroundingProductsResponse response) {
        try {
            // Every null layer is checked before getRes, and anything else thrown is caught and
            // logged below.
            if (response == null || !AppConfig.successResultCode.equals(response.getResultCode())
                    || response.getData() == null || response.getData().getJsonObj() == null) {
                return;
            }
            // Comparing as "1".equals(res) lets a null res fall through without an exception.
            String res = response.getData().getJsonObj().getRes();
            // Shown only when the server reports the change applied.
            if ("1".equals(res) && response.getData().getJsonObj().getRel() > 0) {
                Toast.makeText(fragment.getActivity(), "操作成功！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            LogUtils.log(fragment.TAG, e.toString());
        }
    }
}
