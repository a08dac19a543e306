/*
 * Loads the home page's function entrances: on a success result code it replaces
 * functionEntrances, refreshes the adapter and stores the reply's getGgIcon value in msgData. No
 * loading dialog is shown and errors are not acted on.
 */
package com.unicom.xiaozhi.controller.fragment;

import com.unicom.xiaozhi.network.NetBean.FunctionEntranceMsgResponse;
import com.unicom.xiaozhi.network.callback.HomePageFunctionEntranceCallback;
import com.unicom.xiaozhi.util.AppConfig;

import okhttp3.Call;

/**
 * HomePageFragment
 * 功能入口api调用
 */

class HomePageFunctionEntranceResponseCallback extends HomePageFunctionEntranceCallback {

    HomePageFragment fragment;

    HomePageFunctionEntranceResponseCallback(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((FunctionEntranceMsgResponse) response);
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    public void handleResponse(FunctionEntranceMsgResponse response) {
        if (response != null && response.getResultCode().equals(AppConfig.successResultCode)) {
            // Replacing in place keeps the list that the entrance click listener reads by position
            // in step with what is displayed.
            fragment.functionEntrances.clear();
            fragment.functionEntrances.addAll(response.getData().getIconArr());
            fragment.homePageFunctionListAdapter.notifyDataSetChanged();
            fragment.msgData = response.getData().getGgIcon();
        }
    }
}
