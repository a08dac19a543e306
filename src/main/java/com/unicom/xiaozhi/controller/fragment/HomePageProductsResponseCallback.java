/*
 * Loads the home page product list. On success it replaces products and refreshes the adapter; on
 * failure it toasts the server message. In both cases it shows the no-data view when the list ends
 * up empty. The loading dialog is shown in onBefore and hidden in onAfter.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.view.View;
import android.widget.Toast;

import com.unicom.xiaozhi.network.NetBean.ProductsResponse;
import com.unicom.xiaozhi.network.callback.HomePageProductsCallback;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * HomePageFragment
 * 产品list获取api调用
 */

class HomePageProductsResponseCallback extends HomePageProductsCallback {

    HomePageFragment fragment;

    HomePageProductsResponseCallback(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ProductsResponse) response);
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

    }

    public void handleResponse(ProductsResponse response) {
        try {
            if (response != null && response.getResultCode().equals(AppConfig.successResultCode)) {
                // The list is cleared before data is checked, so a success with no data leaves an
                // empty list and shows the no-data view.
                fragment.products.clear();
                // This closes the dialog before onAfter runs, so it is gone while the adapter
                // redraws.
                fragment.dismissLoadingDialog();
                if (response.getData() != null) {
                    fragment.products.addAll(response.getData().getProductArr());
                    fragment.homePageProductsListAdapter.notifyDataSetChanged();
                }
            } else {
                // A null response shows no message but still reaches the empty check below.
                if (response != null) {
                    Toast.makeText(fragment.getActivity(), response.getResultMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // On a failed reply the old products stay, so the no-data view appears only if the
            // list was already empty.
            if (fragment.products.size() == 0) {
                fragment.noData.setVisibility(View.VISIBLE);
            } else {
                fragment.noData.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.e(fragment.TAG, e.toString());
        }
    }

}
