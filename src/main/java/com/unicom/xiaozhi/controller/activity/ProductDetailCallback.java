/*
 * Fetches product details for ProductDetailActivity. The loading dialog is shown in onBefore and
 * hidden in onAfter around the request. The parsed response goes through handleResponse, which
 * passes the detail bean to activity.updateUI on the success code and otherwise toasts the
 * server's result message.
 */
package com.unicom.xiaozhi.controller.activity;

import com.unicom.xiaozhi.network.NetBean.GetProductDetailResponse;
import com.unicom.xiaozhi.network.callback.GetProductDetailCallback;
import com.unicom.xiaozhi.util.AppConfig;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 获取产品详情回调
 */

class ProductDetailCallback extends GetProductDetailCallback{
    final ProductDetailActivity activity;
    ProductDetailCallback(ProductDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((GetProductDetailResponse) response);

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

    public void handleResponse(GetProductDetailResponse productDetailResponse){
        // A null response produces no toast and no update. Exceptions raised while handling the
        // response, including inside updateUI, are caught and printed rather than passed back to
        // the network callback.
        if (productDetailResponse != null) {
            try {
                if (AppConfig.successResultCode.equals(productDetailResponse.getResultCode())) {
                    // updateUI runs only when both the data wrapper and the product detail bean
                    // inside it are present.
                    if (productDetailResponse.getData() != null && productDetailResponse.getData().getProductDetailBean() != null) {

                        activity.updateUI(productDetailResponse.getData().getProductDetailBean());

                    }
                } else {
                    activity.showToast(productDetailResponse.getResultMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
