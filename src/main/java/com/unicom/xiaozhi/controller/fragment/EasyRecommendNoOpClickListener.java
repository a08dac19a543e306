/*
 * Item-click listener for the easy-recommend fragment that takes no action on any click, so taps
 * on those items change nothing.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.view.View;

import com.unicom.xiaozhi.adapter.recyclerview.BaseAdapter;

/**
 * EasyRecommendFragment listener：空操作
 */
class EasyRecommendNoOpClickListener implements BaseAdapter.OnItemClickListener {

    EasyRecommendFragment fragment;

    EasyRecommendNoOpClickListener(EasyRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
