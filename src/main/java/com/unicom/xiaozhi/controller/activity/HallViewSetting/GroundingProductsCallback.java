/*
 * Receives the product list for one group and hands it to that group's view. The loading dialog is
 * raised in onBefore and dropped in onAfter, so the fragment does not manage it around the
 * request. Each instance is bound to a single groupIndex, so one callback per group request keeps
 * the replies apart.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.widget.Toast;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.network.NetBean.GroundingProductResponse;
import com.unicom.xiaozhi.network.callback.GroundingProductCallback;
import com.unicom.xiaozhi.view.GroundingProductGroupView;

import okhttp3.Call;
import okhttp3.Request;


class GroundingProductsCallback extends GroundingProductCallback {

    final GroundingProductFragment fragment;
    /**
     * Child position in fragment.groupContainer; the child there is cast to
     * GroundingProductGroupView, so the index has to point at one of those views.
     */
    final int groupIndex ;

    GroundingProductsCallback(GroundingProductFragment fragment, int groupIndex) {
        this.fragment = fragment;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((GroundingProductResponse) response);
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        fragment.showLoadingDialog();
    }

    @Override
    public void onAfter() {
        super.onAfter();
        fragment.dismissLoadingDialog();
    }

    /**
     * Request errors produce no toast or log here.
     */
    @Override
    public void onError(Call call, Exception e) {

    }


    public void handleResponse(GroundingProductResponse response) {
        // A null response, a result code other than AppConfig.successResultCode, or missing data all
        // lead to the same "no data" toast. An empty product list does too.
        if (response == null || !AppConfig.successResultCode.equals(response.getResultCode()) || response.getData() == null) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a non-empty list replaces the group's products, so an empty reply leaves the
        // group's current products on screen.
        if (response.getData().getJsonObj().size() > 0) {
            ((GroundingProductGroupView) fragment.groupContainer.getChildAt(groupIndex)).updateProducts(response.getData().getJsonObj());
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }
}
