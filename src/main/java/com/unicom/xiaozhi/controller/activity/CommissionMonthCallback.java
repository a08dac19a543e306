/*
 * Receives this month's commission for CommissionActivity. The network layer calls onBefore to
 * show the loading dialog and onResponse to cast the parsed body and hand it to handleResponse. It
 * then calls onAfter to hide the dialog. handleResponse branches on the string result code and
 * either fills the activity's tvCount label or shows a toast.
 */
package com.unicom.xiaozhi.controller.activity;

import com.unicom.xiaozhi.network.NetBean.ThisMonthCommissionResponse;
import com.unicom.xiaozhi.network.callback.ThisMonthCommissionCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 本月收益回调
 */

class CommissionMonthCallback extends ThisMonthCommissionCallback{
    final CommissionActivity activity;


    CommissionMonthCallback (CommissionActivity activity){
        this.activity = activity;
    }




    @Override
    public void onResponse(Object response) {
        // The cast expects the base callback to have parsed the body as
        // ThisMonthCommissionResponse.
        handleResponse((ThisMonthCommissionResponse) response);

    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        activity.showLoadingDialog();
    }

    @Override
    public void onAfter() {
        super.onAfter();
        activity.dismissLoadingDialog();
    }

    @Override
    public void onError(Call call, Exception e) {
        e.printStackTrace();
    }

    public void handleResponse(ThisMonthCommissionResponse commissionMonth){
        if (commissionMonth != null) {
            try {
                // Codes are compared as strings: "0" fills the label, "-1" asks the user to log in
                // again, "1" reports the system is busy, and any other code changes nothing.
                if ("0".equals(commissionMonth.getResultCode())) {
                    // With code "0" but no data, the label keeps its old text; a commission of
                    // 12.5 is shown as ¥12.5.
                    if (commissionMonth.getData() != null) {
                        //设置数据
                        activity.tvCount.setText(String.valueOf("¥" + commissionMonth.getData().getCommission()));
                    }
                } else if ("-1".equals(commissionMonth.getResultCode())) {
                    activity.showToast("登录状态异常,请重新登录");
                } else if ("1".equals(commissionMonth.getResultCode())) {
                    activity.showToast("系统忙,请稍后再试");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
