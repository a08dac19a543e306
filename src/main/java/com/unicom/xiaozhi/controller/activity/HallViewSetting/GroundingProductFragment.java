/*
 * Lists products in groups and sends the chosen ones to the server. The view is built first: one
 * GroundingProductGroupView for each name in a string array, added to groupContainer in the same
 * order. The HTTP helper and the hall number from the "user_info" preferences are set only in
 * onActivityCreated, so product requests go out later, when a group without products is clicked.
 * modifyProductsStatus, called from the host activity's confirm button, gathers the selected ids
 * from every group view and posts them in one request.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseFragment;
import com.unicom.xiaozhi.bean.ProductBundle;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.util.PreferenceHelper;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.GroundingProduct;
import com.unicom.xiaozhi.view.GroundingProductGroupView;

import java.util.ArrayList;
import java.util.List;

public class GroundingProductFragment extends BaseFragment implements GroundingProductGroupView.GroupClickListener {
    String TAG = "GroundingProductFragment";
    LinearLayout groupContainer;
    private ArrayList<ProductBundle> groups = new ArrayList<>();
    /**
     * Indexed by group position: 0 asks for the terminal type, 1 for the app type and 2 for the
     * business type.
     */
    private String[] productTypes = {GroundingProduct.terminalType, GroundingProduct.appType, GroundingProduct.businessType};

    private HttpUtils httpUtils;
    private PreferenceHelper sharedPreferencesUtils;
    private String busiHallNumber;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grounding_product, container, false);
        groupContainer = (LinearLayout) view.findViewById(R.id.group_container);
        initGroup();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        httpUtils = new HttpUtils(TAG);
        sharedPreferencesUtils = new PreferenceHelper(getActivity(), "user_info");
        // This is empty when the key is missing, and then getProducts sends nothing.
        busiHallNumber = (String) sharedPreferencesUtils.get("verification_code", "");

    }

    /**
     * 初始化分组数据
     */
    private void initGroup() {
        String[] names = getResources().getStringArray(R.array.grounding_product_group_name);
        for (int i = 0; i < names.length; i++) {
            groups.add(new ProductBundle(names[i]));
            GroundingProductGroupView groupView = new GroundingProductGroupView(getActivity(), i, groups.get(i));
            groupView.setGroupClickListener(this);
            groupContainer.addView(groupView, i);
        }
    }

    /**
     * 获取上架产品列表
     */
    private void getProducts(int groupPosition) {
        // Without a hall number no request is made and the group stays empty, so the next click on
        // that group tries again.
        if (!TextUtils.isEmpty(busiHallNumber)) {
            // Any exception here, such as a group position past the end of productTypes, is only
            // logged, and the click has no other effect.
            try {
                JsonObject map = new JsonObject();
                map.addProperty("sessionId", MyApplication.getInstance().getSessionId());
                map.addProperty("busiHallNumber", busiHallNumber);
                map.addProperty("productType", productTypes[groupPosition]);

                httpUtils.postByContent(Apis.GET_GROUNDING_PRODUCTS, map.toString(), new GroundingProductsCallback(this, groupPosition));
            } catch (Exception e) {
                LogUtils.log(TAG, e.toString());
            }
        }
    }

    /**
     * 上架产品
     */
    public void modifyProductsStatus() {
        try {
            JsonObject map = new JsonObject();
            map.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            // The ids come from the current selection of all groups; with nothing selected, an
            // empty array is still sent.
            map.add("hotSaleId", getProductIds());
            httpUtils.postByContent(Apis.MODIFY_GROUNDING_PRODUCTS, map.toString(), new ModifyProductsCallback(this));
        } catch (Exception e) {
            LogUtils.log(TAG, e.toString());
        }

    }

    private JsonArray getProductIds() {
        List<String> ids = new ArrayList<>();
        // Every child of groupContainer must be a group view, which initGroup ensures; the ids are
        // joined in group order.
        for (int i = 0; i < groupContainer.getChildCount(); i++) {
            GroundingProductGroupView groupView = (GroundingProductGroupView) groupContainer.getChildAt(i);
            ids.addAll(groupView.getSelectedProductId());
        }
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {

            jsonArray.add(ids.get(i));
        }
        return jsonArray;
    }

    @Override
    public void onGroupClickListener(int groupPosition) {
        GroundingProductGroupView groupView = (GroundingProductGroupView) groupContainer.getChildAt(groupPosition);
        // Products are fetched once per group: a group that already has products is not reloaded
        // on later clicks.
        if (!groupView.hasProducts()) {
            getProducts(groupPosition);
        }
    }
}
