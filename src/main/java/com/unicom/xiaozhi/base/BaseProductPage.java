/*
 * One page of flow products shown in a grid, owned by a FlowProductActivity. getView inflates the
 * layout once and wires the grid to a product adapter and a click listener. loadProducts posts a
 * JSON page request. Its ProductPageCallback appends results to the adapter, updates page, the
 * empty view and the load-more view, and sets dataLoaded. Subclasses react to product type
 * changes.
 */
package com.unicom.xiaozhi.base;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.ProductGridAdapter;
import com.unicom.xiaozhi.controller.activity.FlowProductActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.PageBean;
import com.unicom.xiaozhi.network.NetBean.ProductArrBean;

import java.util.ArrayList;

/**
 * 流量产品分页，使用GridView展示
 */
public abstract class BaseProductPage {
    private View rootView;
    /**
     * Set by ProductPageCallback once a non-null response arrives, whether or not it reported
     * success.
     */
    protected boolean dataLoaded = false;
    public String productType;

    protected GridView gridView;
    TextView emptyView;
    public TextView loadMoreView;
    ProductGridAdapter adapter;

    /**
     * Cleared by ProductPageCallback on a successful response.
     */
    public boolean loadingMore = false;

    /**
     * Paging info from the last successful response that carried data; null before then.
     */
    public PageBean page;

    public Context context;
    FlowProductActivity activity;
    private HttpUtils httpUtils;

    public BaseProductPage(Context context, HttpUtils httpUtils) {
        this.context = context;
        // Throws ClassCastException if the context is not a FlowProductActivity.
        activity = (FlowProductActivity) context;
        this.httpUtils = httpUtils;
    }

    public View getView() {
        // Builds the views only on the first call and returns the same root afterwards. This must
        // run before a response reaches ProductPageCallback, which uses emptyView, loadMoreView
        // and adapter.
        if (rootView == null && gridView == null) {
            rootView = View.inflate(context, R.layout.page_gridview, null);
            gridView = (GridView) rootView.findViewById(R.id.gridview_page);
            emptyView = (TextView) rootView.findViewById(R.id.tv_not_data_page);
            loadMoreView = (TextView) rootView.findViewById(R.id.tv_load_more);
            adapter = new ProductGridAdapter(context, new ArrayList<ProductArrBean>());
            gridView.setAdapter(adapter);
            initListener();
        }
        return rootView;
    }

    protected void initListener() {
        gridView.setOnItemClickListener(new ProductItemClickListener(this, activity));


    }

    public void loadProducts(String type, int pageSize, int pageNo, String sessionId) {
        productType = type;
        try {
            // For type "A", size 20 and page 1 the body is
            // {"productType":"A","pageSize":20,"pageNo":1,"sessionId":...}, with the size and page
            // number as JSON numbers.
            JsonObject json = new JsonObject();
            json.addProperty("productType", type);
            json.addProperty("pageSize", pageSize);
            json.addProperty("pageNo", pageNo);
            json.addProperty("sessionId", sessionId);

            // The callback appends results to the adapter instead of replacing them, so each page
            // loaded adds to what earlier pages added.
            httpUtils.postByContent(Apis.GET_FLOW_PRODUCTS, json.toString(), new ProductPageCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public abstract void onProductTypeChanged(String productType);
}
