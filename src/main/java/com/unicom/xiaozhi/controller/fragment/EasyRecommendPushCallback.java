/*
 * Handles the easy-recommend product request for one page. onBefore shows the loading dialog,
 * onResponse merges the products into the fragment's list and switches the empty view, and onAfter
 * ends the pull-up animation and hides the dialog. isLoadMore decides whether results replace or
 * extend the list, and a failed load-more rolls the fragment's page counter back.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.view.View;
import android.widget.Toast;

import com.unicom.xiaozhi.network.NetBean.EasyPushResponse;
import com.unicom.xiaozhi.network.callback.EasyPushCallback;
import com.unicom.xiaozhi.util.LogUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * EasyRecommendFragment
 * 轻松推api调用
 */

class EasyRecommendPushCallback extends EasyPushCallback {

    /**
     * True when the request came from pull-up paging; then results are appended and an error
     * undoes the page increment.
     */
    boolean isLoadMore;
    EasyRecommendFragment fragment;

    EasyRecommendPushCallback(EasyRecommendFragment fragment, boolean isLoadMore) {
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((EasyPushResponse) response);
    }


    @Override
    public void onError(Call call, Exception e) {
        // The failed page is asked for again on the next load-more.
        if (isLoadMore) {
            fragment.currentPage--;
        }
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        fragment.showLoadingDialog();
    }

    @Override
    public void onAfter() {
        super.onAfter();
        fragment.refreshLayout.finishRefreshLoadMore();
        fragment.dismissLoadingDialog();
    }

    public void handleResponse(EasyPushResponse response) {
        try {
            if (response != null && response.getData() != null) {
                // A short page means there is nothing further to fetch: with pageSize 10 and 7
                // items returned, noMoreData is set and pull-up is switched off.
                if (response.getData().getEasypushProductArr().size() < fragment.pageSize) {
                    fragment.noMoreData = true;
                    fragment.refreshLayout.setLoadMore(false);
                }

                // A first-page or category request replaces the list instead of extending it.
                if (!isLoadMore) {
                    fragment.easyPushProducts.clear();
                }

                fragment.easyPushProducts.addAll(response.getData().getEasypushProductArr());
                fragment.easyPushProductListAdapter.notifyDataSetChanged();
                if (fragment.easyPushProducts.size() == 0) {
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.noDataLayout.setVisibility(View.GONE);
                }

            } else {
                // A missing body or data shows the empty view; the server's message is toasted
                // only when the response itself exists.
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                if (response != null) {
                    Toast.makeText(fragment.getActivity(), response.getResultMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Any exception while updating, such as a null product array, is only logged.
            LogUtils.e(fragment.TAG, e.toString());
        }
    }

}
