/*
 * Fetches the user's task list for MyTaskActivity. The loading dialog is shown in onBefore and
 * hidden in onAfter around the request. onResponse casts the parsed body for handleResponse. A
 * success code swaps the adapter contents for the returned icon list and refreshes it, while any
 * other code shows the server's message in a toast.
 */
package com.unicom.xiaozhi.controller.activity;

import com.unicom.xiaozhi.network.NetBean.MyTask;
import com.unicom.xiaozhi.network.NetBean.MyTaskResponse;
import com.unicom.xiaozhi.network.callback.MyTaskCallback;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 我的任务数据获取回调
 */

class MyTaskListCallback extends MyTaskCallback{
    //那个界面
    final MyTaskActivity activity;

    MyTaskListCallback(MyTaskActivity activity){
        //初始化
        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {
        handleResponse((MyTaskResponse) response);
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
        // Request errors are logged with the activity's TAG and leave the adapter unchanged.
        LogUtils.error(activity.TAG, e.toString());
    }


    public void handleResponse(MyTaskResponse myTaskResponse){
        //处理服务器返回的信息

        try {
            // The reply counts as successful only when its result code equals
            // AppConfig.successResultCode.
            if (myTaskResponse != null && myTaskResponse.getResultCode().equals(AppConfig.successResultCode)) {
                activity.dismissLoadingDialog();

                if (myTaskResponse.getData() != null) {
                    ArrayList<MyTask> iconArr = myTaskResponse.getData().getIconArr();
                    // If the list is null or has no items, the old rows stay visible.
                    if (iconArr != null && iconArr.size() > 0) {
                        // Clearing and then adding to the same list from getDatas makes the new
                        // tasks replace the old ones. For example, two returned tasks leave
                        // exactly two rows after the refresh.
                        activity.adaper.getDatas().clear();
                        activity.adaper.getDatas().addAll(iconArr);
                        activity.adaper.notifyDataSetChanged();

                    }
                }
            } else {
                activity.showToast(myTaskResponse.getResultMsg());
            }
        } catch (Exception e) {
            LogUtils.error(activity.TAG, e.toString());
        }


    }

}
