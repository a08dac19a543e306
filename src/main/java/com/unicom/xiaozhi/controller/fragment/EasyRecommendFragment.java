/*
 * Shows a paged, filterable list of recommended products with a header that opens a product type
 * list and toggles point and price sorting. Each choice posts a JSON query built in
 * getEasyPushData, and EasyRecommendPushCallback handles the reply. onCreateView reads the
 * logged-in account from the user_info preferences, and every query sends its channel code.
 * initLazyLoad sends the first query, with type ALL and both sorts descending. The sort values
 * last sent are kept in fields, so the next tap on a sort toggle can flip the direction.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.EasyPushProductListAdapter;
import com.unicom.xiaozhi.adapter.EasyPushProductTypesAdapter;
import com.unicom.xiaozhi.bean.Account;
import com.unicom.xiaozhi.base.BaseFragment;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.util.PreferenceHelper;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.AccountData;
import com.unicom.xiaozhi.network.NetBean.EasyPushProduct;
import com.unicom.xiaozhi.view.CustomMaterialRefreshLayout;

import java.util.ArrayList;

public class EasyRecommendFragment extends BaseFragment implements View.OnClickListener {

    String TAG = "EasyRecommendFragment";
    private RecyclerView easyPushList;
    EasyPushProductListAdapter easyPushProductListAdapter;
    EasyPushProductTypesAdapter easyPushProductTypesAdapter;
    RecyclerView easyProductTypeList;
    TextView productType;
    private TextView pointSort;
    private TextView priceSort;
    private ImageView pointSortArrow;
    private ImageView priceSortArrow;
    CustomMaterialRefreshLayout refreshLayout;
    TextView noDataLayout;
    ArrayList<EasyPushProduct> easyPushProducts = new ArrayList<>();
    ArrayList<Account> productTypes;
    /**
     * Index into productTypes whose value the sort taps send as the product type; 0 matches the
     * entry preselected in initProductTypesList.
     */
    int currentTypePosition = 0;
    String easyProductType = EasyPushProduct.ALL;
    /**
     * Hold the sort values of the last query sent; onClick compares pointSortType and
     * priceSortType against SORT_DESC to pick the next direction.
     */
    String pointSortType = EasyPushProduct.SORT_DESC;
    String priceSortType = EasyPushProduct.SORT_DESC;
    private String recommedSortType = EasyPushProduct.SORT_DESC;
    private HttpUtils mHttpUtil;
    private PreferenceHelper sharedPreferencesUtils;
    private AccountData accountData;
    /**
     * Reset to 1 by each fresh (non-load-more) query; the page actually requested comes from the
     * pageNo argument.
     */
    int currentPage = 1;
    /**
     * Sent as pageSize in every query, so each page asks for 10 products.
     */
    int pageSize = 10;
    /**
     * While true, getEasyPushData sends nothing and only stops the load-more spinner; each tap on
     * the three header views clears it.
     */
    boolean noMoreData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_easy_recommend, container, false);
        easyPushList = (RecyclerView) view.findViewById(R.id.easy_push_list);
        easyProductTypeList = (RecyclerView) view.findViewById(R.id.product_type_list);
        productType = (TextView) view.findViewById(R.id.product_type);
        pointSort = (TextView) view.findViewById(R.id.point_sort);
        priceSort = (TextView) view.findViewById(R.id.price_sort);
        pointSortArrow = (ImageView) view.findViewById(R.id.point_sort_arrow);
        priceSortArrow = (ImageView) view.findViewById(R.id.price_sort_arrow);

        refreshLayout = (CustomMaterialRefreshLayout) view.findViewById(R.id.refresh_view);
        noDataLayout = (TextView) view.findViewById(R.id.no_data);
        initProductTypesList();
        try {

            // 获取登陆用户信息
            mHttpUtil = new HttpUtils(TAG);
            // getEasyPushData reads the channel code from accountData, so a saved account must be
            // present before the first query; a parse failure here is only logged.
            sharedPreferencesUtils = new PreferenceHelper(getActivity(),
                    "user_info");
            String accountDataStr = (String) sharedPreferencesUtils.get(
                    "account_data", "");
            accountData = new Gson().fromJson(accountDataStr, AccountData.class);
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound every view that initList and setListener touch.
        initList();
        setListener();
    }

    private void initProductTypesList() {
        try {
            String[] easyProductTypes = getResources().getStringArray(R.array.easy_product_type);
            // Labels from the resource array are paired by index with these four values, so the
            // array must have at most four entries; a longer one throws, is logged, and leaves the
            // type list without an adapter.
            String[] easyProductTypesValue = new String[]{EasyPushProduct.ALL, EasyPushProduct.APP, EasyPushProduct.TERMINAL, EasyPushProduct.BUSINESS};
            productTypes = new ArrayList<>();

            for (int i = 0; i < easyProductTypes.length; i++) {
                Account typeItem = new Account(easyProductTypes[i], easyProductTypesValue[i]);
                // The first entry (ALL) starts selected, matching currentTypePosition 0 and the
                // type of the initial query.
                if (i == 0) {
                    typeItem.setSelected(true);
                }
                productTypes.add(typeItem);
            }

            easyPushProductTypesAdapter = new EasyPushProductTypesAdapter(getActivity(), R.layout.easy_product_type_item, productTypes);
            easyProductTypeList.setLayoutManager(new LinearLayoutManager(getActivity()));
            easyProductTypeList.setAdapter(easyPushProductTypesAdapter);
            easyPushProductTypesAdapter
                    .setOnItemClickListener(new EasyRecommendTypeClickListener(this));

        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
    }

    private void initList() {
        easyPushProductListAdapter = new EasyPushProductListAdapter(getActivity(),
                R.layout.easy_push_product_list_item_layout, easyPushProducts);
        easyPushList.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyPushList.setAdapter(easyPushProductListAdapter);
        easyPushProductListAdapter
                .setOnItemClickListener(new EasyRecommendNoOpClickListener(this));

        // Paging works only by load-more; pull-to-refresh is turned off.
        refreshLayout.setLoadMore(true);
        refreshLayout.setCanRefresh(false);
        refreshLayout.setMaterialRefreshListener(new EasyRecommendLoadMoreListener(this));
    }

    private void setListener() {
        productType.setOnClickListener(this);
        pointSort.setOnClickListener(this);
        priceSort.setOnClickListener(this);
    }

    final void getEasyPushData(String easyProductType, String pointSortType,
                               String priceSortType, String recommedSortType, String pageNo, final boolean isLoadMore) {
        // After the end of the data has been reached, no request goes out and the load-more
        // spinner is simply stopped.
        if (noMoreData) {
            refreshLayout.finishRefreshLoadMore();
        } else {
            // A fresh query restarts paging at page 1, while a load-more keeps currentPage.
            if (!isLoadMore) {
                currentPage = 1;
            }
            // These values are stored so the sort toggles in onClick can read the current
            // direction.
            this.easyProductType = easyProductType;
            this.pointSortType = pointSortType;
            this.priceSortType = priceSortType;
            this.recommedSortType = recommedSortType;
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("productType", easyProductType);
            jsonObject.addProperty("productPoint", pointSortType);
            jsonObject.addProperty("priceNow", priceSortType);
            jsonObject.addProperty("recommend", recommedSortType);
            jsonObject.addProperty("pageSize", pageSize);
            jsonObject.addProperty("busihallNumber", accountData.getChannelCode());
            jsonObject.addProperty("pageNo", pageNo);
            jsonObject.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            try {
                mHttpUtil.postByContent(Apis.GET_EASY_RECOMMEND, jsonObject.toString(),
                        new EasyRecommendPushCallback(this, isLoadMore));
            } catch (Exception e) {
                LogUtils.e(TAG, e.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_type:
                if (easyProductTypeList.getVisibility() == View.VISIBLE) {
                    easyProductTypeList.setVisibility(View.GONE);
                } else {
                    easyProductTypeList.setVisibility(View.VISIBLE);
                }
                // Clears the end-of-list state so the next query is not skipped.
                noMoreData = false;
                refreshLayout.setLoadMore(true);
                break;
            case R.id.point_sort:
                try {
                    // noMoreData is cleared before the query because getEasyPushData sends nothing
                    // while it is true.
                    noMoreData = false;
                    refreshLayout.setLoadMore(true);
                    // Example: pointSortType starts as SORT_DESC, so the first tap shows the up
                    // arrow and asks for SORT_ASC. getEasyPushData stores SORT_ASC, so the next
                    // tap asks for SORT_DESC again. The price and recommend sorts are sent empty.
                    if (pointSortType.equals(EasyPushProduct.SORT_DESC)) {
                        pointSortArrow.setImageResource(R.drawable.double_arrow_up);
                        getEasyPushData(productTypes.get(currentTypePosition).getValue(),
                                EasyPushProduct.SORT_ASC, "", "", "1", false);
                    } else {
                        pointSortArrow.setImageResource(R.drawable.double_arrow_down);
                        getEasyPushData(productTypes.get(currentTypePosition).getValue(),
                                EasyPushProduct.SORT_DESC, "", "", "1", false);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.price_sort:
                try {
                    noMoreData = false;
                    refreshLayout.setLoadMore(true);
                    // Sending "" for the point sort stores it in pointSortType, so a later point
                    // tap falls into the else branch and asks for SORT_DESC with the down arrow.
                    if (priceSortType.equals(EasyPushProduct.SORT_DESC)) {
                        priceSortArrow.setImageResource(R.drawable.double_arrow_up);
                        getEasyPushData(productTypes.get(currentTypePosition).getValue(), "",
                                EasyPushProduct.SORT_ASC, "", "1", false);
                    } else {
                        priceSortArrow.setImageResource(R.drawable.double_arrow_down);
                        getEasyPushData(productTypes.get(currentTypePosition).getValue(), "",
                                EasyPushProduct.SORT_DESC, "", "1", false);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        // First query when the fragment lazily loads: type ALL, point and price descending, no
        // recommend sort, page 1, not a load-more.
        getEasyPushData(EasyPushProduct.ALL, EasyPushProduct.SORT_DESC, EasyPushProduct.SORT_DESC, "",
                "1", false);
    }
}
