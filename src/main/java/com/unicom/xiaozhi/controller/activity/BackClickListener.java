/*
 * Forwards a debounced click to ProductDetailActivity.onClick. The butterknife base class filters
 * rapid repeat taps before they reach the activity.
 */
package com.unicom.xiaozhi.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 产品详情点击事件
 */

class BackClickListener extends DebouncingOnClickListener{
    final ProductDetailActivity_ViewBinding binding;
    final ProductDetailActivity activity;

    BackClickListener(ProductDetailActivity_ViewBinding binding,ProductDetailActivity activity){
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        // The tapped view itself is handed through, so the activity's onClick can branch on it.
        activity.onClick(view);
    }
}
