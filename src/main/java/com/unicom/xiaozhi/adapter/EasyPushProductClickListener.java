/*
 * Sends a tap on an easy-push product to the adapter's web-view helper with the product's
 * user-list URL.
 */
package com.unicom.xiaozhi.adapter;

import android.text.TextUtils;
import android.view.View;

import com.unicom.xiaozhi.network.NetBean.EasyPushProduct;

class EasyPushProductClickListener implements View.OnClickListener {
    final EasyPushProductListAdapter adapter;
    final EasyPushProduct product;

    EasyPushProductClickListener(EasyPushProductListAdapter adapter, EasyPushProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        String userListUrl = product.getUserListUrl();
        // TextUtils.isEmpty covers both null and "", so either makes the tap do nothing.
        if (!TextUtils.isEmpty(userListUrl)) {
            adapter.jumpToWebView(userListUrl);
        }
    }
}
