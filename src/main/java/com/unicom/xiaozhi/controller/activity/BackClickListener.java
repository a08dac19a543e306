package com.unicom.xiaozhi.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 产品详情点击事件
 */

class BackClickListener extends DebouncingOnClickListener{
    final ProductDetailActivity_ViewBinding binding;
    final ProductDetailActivity activity;

    BackClickListener(ProductDetailActivity_ViewBinding theBinding,ProductDetailActivity theActivity){
        binding = theBinding;
        activity = theActivity;

    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
