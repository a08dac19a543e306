package com.unicom.xiaozhi.controller.activity;

import com.unicom.xiaozhi.network.NetBean.ThisMonthCommissionResponse;
import com.unicom.xiaozhi.network.callback.ThisMonthCommissionCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 所选月份佣金回调
 */

class CommissionCallback extends ThisMonthCommissionCallback {
    final CommissionActivity activity;

    CommissionCallback(CommissionActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onResponse(Object response) {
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

    public void handleResponse(ThisMonthCommissionResponse commission) {
        if (commission != null) {
            try {
                if ("0".equals(commission.getResultCode())) {
                    if (commission.getData() != null) {
                        //所选月份的佣金
                        activity.tvCheck.setText(activity.selectTime + "佣金: ¥" + commission.getData().getRealTimeCommission());
                    }
                } else if ("-1".equals(commission.getResultCode())) {
                    activity.showToast("登录状态异常,请重新登录");
                } else if ("1".equals(commission.getResultCode())) {
                    activity.showToast("系统忙,请稍后再试");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
