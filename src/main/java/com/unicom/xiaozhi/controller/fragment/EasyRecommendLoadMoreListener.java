/*
 * Drives paging for the easy-recommend list: each pull-up raises the fragment's shared page
 * counter and requests that page in append mode, while pull-down refresh does nothing here.
 */
package com.unicom.xiaozhi.controller.fragment;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

/**
 * EasyRecommendFragment listener：上拉加载更多
 */

class EasyRecommendLoadMoreListener extends MaterialRefreshListener {

    EasyRecommendFragment fragment;

    EasyRecommendLoadMoreListener(EasyRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        super.onRefreshLoadMore(materialRefreshLayout);
        // The counter is raised before the request goes out, so the request asks for the new page;
        // for example, page 2 becomes 3.
        ++fragment.currentPage;
        fragment.getEasyPushData(fragment.easyProductType, fragment.pointSortType, fragment.priceSortType, "", fragment.currentPage + "", true);
    }
}
