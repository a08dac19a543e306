package com.unicom.xiaozhi.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 产品详情点击事件
 */

class BusinessClickListener extends DebouncingOnClickListener{
    final ProductDetailActivity_ViewBinding binding;
    final ProductDetailActivity activity;

    BusinessClickListener(ProductDetailActivity_ViewBinding productDetailActivity_viewBinding,ProductDetailActivity activityProductDetail){
        binding = productDetailActivity_viewBinding;
        activity =activityProductDetail;

    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
