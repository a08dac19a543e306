/*
 * Opens a home page product's detail page in the web view when the product has a non-empty detail
 * URL; otherwise the tap does nothing.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.text.TextUtils;
import android.view.View;

import com.unicom.xiaozhi.adapter.recyclerview.BaseAdapter;
import com.unicom.xiaozhi.util.LogUtils;

/**
 * HomePageFragment
 * 产品项点击响应
 */
class HomePageProductClickListener implements BaseAdapter.OnItemClickListener {

    HomePageFragment fragment;

    HomePageProductClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            String url = fragment.products.get(position).getToDetailUrl();
            if (!TextUtils.isEmpty(url)) {
                fragment.jumpToWebView(url);
            }
        } catch (Exception e) {
            // A position past the end of the product list throws here and is only logged.
            LogUtils.e(fragment.TAG, e.toString());
        }
    }
}
