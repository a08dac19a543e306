/*
 * Handles the check for whether a bank card was added, with parsing inherited from
 * GetProductDetailCallback. A non-success result code opens the bind-bank-card dialog. A null
 * response or a network error shows nothing.
 */
package com.unicom.xiaozhi.controller.activity;

import com.unicom.xiaozhi.network.NetBean.GetProductDetailResponse;
import com.unicom.xiaozhi.network.callback.GetProductDetailCallback;
import com.unicom.xiaozhi.util.AppConfig;

import okhttp3.Call;

/**
 * 是否添加过银行卡回调：没有成功返回时提示绑定银行卡
 */

class FlowProductBankInfoCallback extends GetProductDetailCallback {
    final FlowProductActivity activity;

    FlowProductBankInfoCallback(FlowProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        GetProductDetailResponse bankInfoResponse = (GetProductDetailResponse) response;
        // Only a response that arrived with a non-success code triggers the dialog, so a failed
        // request never prompts the user.
        if (bankInfoResponse != null && !AppConfig.successResultCode.equals(bankInfoResponse.getResultCode())) {
            activity.showBindBankDialog();
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        e.printStackTrace();
    }
}
