/*
 * Handles the reply to the surrounding fragment's business-hall request. On a success code it
 * stores the hall info on the fragment, starts the base-station lookup with the hall number,
 * refills the recommendation list and builds the view with the count. It then clears the map, adds
 * one hall marker and moves the camera onto it. The loading dialog is shown before the request and
 * dismissed after it and on error.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.graphics.BitmapFactory;

import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.BusinessHallMsgResponse;
import com.unicom.xiaozhi.network.callback.BusinessHallMsgCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 获取营业厅信息的回调
 */
class BusinessHallCallback extends BusinessHallMsgCallback {
    final SurroundingFragment surroundingFragment;

    BusinessHallCallback(SurroundingFragment fragment) {
        super();
        this.surroundingFragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleBusinessHallMsg((BusinessHallMsgResponse) response);
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        surroundingFragment.showLoadingDialog();
    }

    @Override
    public void onAfter() {
        super.onAfter();
        surroundingFragment.dismissLoadingDialog();
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.e(surroundingFragment.TAG, e.toString());
        surroundingFragment.dismissLoadingDialog();
    }

    public void handleBusinessHallMsg(BusinessHallMsgResponse response) {
        try {
            if (response != null &&
                    response.getResultCode().equals(AppConfig.successResultCode)) {
                if (response.getData() != null) {
                    if (response.getData().getBusiHallInfo() != null) {
                        surroundingFragment.businessHallMsg = response.getData().getBusiHallInfo();
                        // The hall number from this reply is passed on to getBaseStationMsg, so
                        // the base-station lookup depends on this reply arriving first.
                        surroundingFragment.getBaseStationMsg(response.getData().getBusiHallInfo().getBusiHallNumber());
                        // Clearing first makes the list hold only this reply's items instead of
                        // adding them to earlier ones.
                        surroundingFragment.reCommendArr.clear();
                        surroundingFragment.reCommendArr.addAll(response.getData().getReCommendArr());
                        if (response.getData().getCount() != null) {
                            surroundingFragment.initView(surroundingFragment.businessHallMsg, response.getData().getCount());
                        }
                    }

                    // Clearing removes every earlier marker before the single hall marker is
                    // added. This block also runs when getBusiHallInfo is null, and then the
                    // coordinates come from the businessHallMsg stored by an earlier reply.
                    surroundingFragment.aMap.clear();
                    MarkerOptions markerOptions = new MarkerOptions();
                    LatLng markerLatLng = new LatLng(Double.valueOf(surroundingFragment.businessHallMsg.getLatitude()),
                            Double.valueOf(surroundingFragment.businessHallMsg.getLongitude()));//设置marker的坐标

                    markerOptions.position(markerLatLng); //点的位置
                    markerOptions.draggable(false); //是否可拖拽
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(surroundingFragment.getResources(), R.drawable.hall_small_icon)));
                    CameraUpdate cameraUpdate = CameraUpdateFactory
                            .newCameraPosition(new CameraPosition(markerLatLng, 18, 30, 0));
                    surroundingFragment.aMap.moveCamera(cameraUpdate);
                    surroundingFragment.aMap.addMarker(markerOptions);
                }
            }
        } catch (Exception e) {
            LogUtils.e(surroundingFragment.TAG, e.toString());
        }
    }
}
