/*
 * Loads a paged product list: a product type change fetches the page at pageIndex with the stored
 * session id, and the scroll listener installed in initListener advances pageIndex to fetch
 * further pages.
 */
package com.unicom.xiaozhi.controller.paging;

import android.content.Context;
import android.text.TextUtils;

import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.base.BaseProductPage;
import com.unicom.xiaozhi.network.HttpUtils;

public class PagingController extends BaseProductPage {

    public PagingController(Context context, HttpUtils httpUtils) {
        super(context, httpUtils);
    }

    /**
     * lastPosition and lastChildTop are read, set and reset by ScrollLoadListener to detect a
     * repeated stop at the list bottom.
     */
    int lastPosition = 0;
    int lastChildTop = 0;//最后一个item距离屏幕顶部距离
    int pageSize = 10;
    int pageIndex = 1;
    String sessionId;

    @Override
    public void onProductTypeChanged(String productType) {
        if (!dataLoaded) {
            sessionId= MyApplication.getInstance().getSessionId();
            if (!TextUtils.isEmpty(sessionId)){
                loadProducts(productType, pageSize, pageIndex,sessionId);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        gridView.setOnScrollListener(new ScrollLoadListener(this));
    }
}
