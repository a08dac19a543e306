/*
 * Callback for a chosen month's commission. When the result code is "0", it writes the chosen
 * month and its commission into tvCheck. A null response or any other code goes to the parent
 * callback's handling.
 */
package com.unicom.xiaozhi.controller.activity;

import com.unicom.xiaozhi.network.NetBean.ThisMonthCommissionResponse;

/**
 * 所选月份佣金回调：成功时显示所选月份的佣金，失败提示与本月佣金回调相同
 */

class CommissionCallback extends CommissionMonthCallback {

    CommissionCallback(CommissionActivity activity) {
        super(activity);
    }

    @Override
    public void handleResponse(ThisMonthCommissionResponse commission) {
        if (commission != null && "0".equals(commission.getResultCode())) {
            // A success with no data leaves the text unchanged and shows nothing.
            if (commission.getData() != null) {
                //所选月份的佣金
                activity.tvCheck.setText(activity.selectTime + "佣金: ¥" + commission.getData().getRealTimeCommission());
            }
        } else {
            super.handleResponse(commission);
        }
    }
}
