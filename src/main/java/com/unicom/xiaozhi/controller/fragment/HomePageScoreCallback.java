/*
 * Shows the user's points on the home page. The loading dialog wraps the request through onBefore
 * and onAfter. On a success code, showScore writes the score into tvJifen and keeps the score page
 * address in scoreJumpUrl. Request errors are ignored, and exceptions during handling are logged.
 */
package com.unicom.xiaozhi.controller.fragment;

import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.HomeScoreResponse;
import com.unicom.xiaozhi.network.callback.HomeScoreCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 首页获取积分信息回调处理
 */
class HomePageScoreCallback extends HomeScoreCallback {
    final HomePageFragment homeFragment;

    HomePageScoreCallback(HomePageFragment fragment) {
        super();
        this.homeFragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        showScore((HomeScoreResponse) response);
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        homeFragment.showLoadingDialog();
    }

    @Override
    public void onAfter() {
        super.onAfter();
        homeFragment.dismissLoadingDialog();
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    public void showScore(HomeScoreResponse response) {
        try {
            if (response != null) {
                if (response.getResultCode().equals(AppConfig.successResultCode)) {
                    // Example: score "120" shows as 积分 120. A success code without data throws
                    // here, and the catch below logs it, leaving the old text.
                    homeFragment.tvJifen.setText("积分 " + response.getData().getScore());
                    homeFragment.scoreJumpUrl = response.getData().getUrl();
                }
            }
            homeFragment.dismissLoadingDialog();
        } catch (Exception e) {
            LogUtils.e(homeFragment.TAG, e.toString());
        }
    }
}
