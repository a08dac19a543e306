/*
 * Handles the response to a flow product page request, showing the activity's loading dialog
 * before the call and hiding it after. On success it hides the empty and load-more views, clears
 * loadingMore, appends any returned products to the adapter and stores the paging info. A
 * non-success result code or a network error shows the empty view instead.
 */
package com.unicom.xiaozhi.base;

import android.view.View;

import com.unicom.xiaozhi.network.NetBean.GetFlowProductResponse;
import com.unicom.xiaozhi.network.NetBean.ProductArrBean;
import com.unicom.xiaozhi.network.callback.GetFlowProductCallback;
import com.unicom.xiaozhi.util.AppConfig;

import java.util.List;

import okhttp3.Call;

class ProductPageCallback extends GetFlowProductCallback {

    final BaseProductPage page;

    ProductPageCallback(BaseProductPage page) {
        this.page = page;
    }

    @Override
    public void onResponse(Object response) {
        // Throws ClassCastException if the parsed object is of another type.
        handleResponse((GetFlowProductResponse) response);
    }

    @Override
    public void onBefore(okhttp3.Request request) {
        super.onBefore(request);
        page.activity.showLoadingDialog();
    }

    @Override
    public void onAfter() {
        super.onAfter();
        page.activity.dismissLoadingDialog();
    }

    @Override
    public void onError(Call call, Exception e) {
        e.printStackTrace();
        // Only the empty view changes here; loadingMore and dataLoaded keep their values.
        page.emptyView.setVisibility(View.VISIBLE);
    }

    public void handleResponse(GetFlowProductResponse response) {
        try {
            if (response != null) {
                // The expected code is the receiver of equals, so a null result code counts as
                // failure rather than throwing.
                if (AppConfig.successResultCode.equals(response.getResultCode())) {
                    page.emptyView.setVisibility(View.GONE);
                    page.loadMoreView.setVisibility(View.GONE);
                    page.loadingMore = false;
                    if (response.getData() != null) {
                        List<ProductArrBean> productArr = response.getData().getProductArr();
                        if (productArr != null && productArr.size() > 0) {
                            // Appends so successive pages accumulate. An empty product list leaves
                            // the grid untouched, but page is still updated.
                            page.adapter.getItems().addAll(productArr);
                            page.adapter.notifyDataSetChanged();
                        }
                        page.page = response.getData().getPage();
                    }
                } else {
                    page.emptyView.setVisibility(View.VISIBLE);
                }
                // Set on both success and failure, but not when the response is null.
                page.dataLoaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
