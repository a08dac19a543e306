/*
 * Shows the area around the user's business hall: a map with markers, the hall name, counts of
 * nearby, working and living users, and two buttons that open recommendation pages. Loading starts
 * on lazy load and again from the refresh button, which posts the session id to fetch the hall.
 * The requests pass this fragment to BusinessHallCallback and BaseStationMarkerCallback. initView,
 * getBaseStationMsg and addBaseStationMakers are package-visible, so code in the package can feed
 * results back. The MapView receives each fragment lifecycle call it needs.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseFragment;
import com.unicom.xiaozhi.controller.activity.WebViewActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.BaseStation;
import com.unicom.xiaozhi.network.NetBean.BusinessHall;
import com.unicom.xiaozhi.network.NetBean.BusinessHallSurroundingUserCount;
import com.unicom.xiaozhi.network.NetBean.ReCommend;
import com.unicom.xiaozhi.util.LogUtils;

import java.util.ArrayList;

public class SurroundingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Type codes that a recommendation entry must carry before the work or life button opens it.
     */
    private final static String RECOMMEND_WORK = "work";
    private final static String RECOMMEND_LIVE = "live";
    /**
     * Log tag, also given to HttpUtils.
     */
    String TAG = "SurroundingFragment";


    private ImageView refrashBtn;
    private TextView address;
    private TextView surroundingCount;
    private TextView recommendWorkerBtn;
    private TextView workerCount;
    private TextView recommendLifeBtn;
    private TextView lifeCount;
    private MapView mapView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_surrounding, container, false);

        refrashBtn = (ImageView) view.findViewById(R.id.refresh_btn);
        address = (TextView) view.findViewById(R.id.address);
        surroundingCount = (TextView) view.findViewById(R.id.surrounding_count);
        recommendWorkerBtn = (TextView) view.findViewById(R.id.recommend_worker);
        workerCount = (TextView) view.findViewById(R.id.worker_count);
        recommendLifeBtn = (TextView) view.findViewById(R.id.recommend_life);
        lifeCount = (TextView) view.findViewById(R.id.life_count);
        mapView = (MapView) view.findViewById(R.id.map);
        // MapView needs its lifecycle forwarded; this onCreate is paired with onResume, onPause,
        // onSaveInstanceState and onDestroy further down.
        mapView.onCreate(savedInstanceState);

        try {
            // aMap is fetched again for each new MapView; a failure here is logged and leaves aMap
            // null, so addBaseStationMakers would then throw.
            if (aMap != mapView.getMap()) {
                aMap = mapView.getMap();
                aMap.getUiSettings().setZoomControlsEnabled(false);
                aMap.getUiSettings().setAllGesturesEnabled(true);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }


        // Created at the end of view creation; a request fired before this would throw inside its
        // try block and only be logged.
        mHttpUtils = new HttpUtils(TAG);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached once the activity exists; the views were already found in
        // onCreateView.
        setListener();
    }

    private void setListener() {
        refrashBtn.setOnClickListener(this);
        recommendLifeBtn.setOnClickListener(this);
        recommendWorkerBtn.setOnClickListener(this);
    }


    private HttpUtils mHttpUtils;
    BusinessHall businessHallMsg;

    /**
     * 初始化数据
     */
    final void initView(BusinessHall businessHall, BusinessHallSurroundingUserCount userCount) {
        // Both arguments must be non-null; the three counts and the hall name are written as
        // given.
        surroundingCount.setText(userCount.getAtotal());
        workerCount.setText(userCount.getAwork());
        lifeCount.setText(userCount.getAlive());
        address.setText(businessHall.getBusihallName());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_btn:
                getBusinessHallMsg();
                break;

            case R.id.recommend_worker:
                // Index 0 is taken as the work entry and index 1 as the life entry;
                // jumpToWebActivity then checks that the type code matches.
                jumpToWebActivity(RECOMMEND_WORK, 0);
                break;

            case R.id.recommend_life:
                jumpToWebActivity(RECOMMEND_LIVE, 1);
                break;

        }
    }


    /**
     * 获取当前地址标签
     */
    private void getBusinessHallMsg() {

        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            // The reply goes to BusinessHallCallback along with this fragment; a failure to build
            // or send the request is only logged.
            mHttpUtils.postByContent(Apis.GET_SURROUNDING_BUSINESS_HALL_DATA, jsonObject.toString(), new BusinessHallCallback(this));
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
    }




    /**
     * 获取地标建筑物坐标
     */
    final void getBaseStationMsg(String busiHallCode) {
        // An empty or null hall code skips the request, so no markers are added.
        if (TextUtils.isEmpty(busiHallCode)) return;
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("busiHallNumber", busiHallCode);
            jsonObject.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            mHttpUtils.postByContent(Apis.GET_SURROUNDING_BASE_STATION_DATA, jsonObject.toString(), new BaseStationMarkerCallback(this));
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
    }


    AMap aMap;

    /**
     * 地图建筑物标签坐标
     */
    final void addBaseStationMakers(ArrayList<BaseStation> points) {
        // One descriptor built from the icon is shared by every marker in the loop.
        final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.life_small_icon));
        for (int i = 0; i < points.size(); i++) {
            MarkerOptions markerOptions = new MarkerOptions();
            // getxDey is used as latitude and getyDey as longitude; Double.valueOf throws on a
            // null or non-numeric value, which stops the loop with the earlier markers already
            // placed.
            markerOptions.position(new LatLng(Double.valueOf(points.get(i).getxDey()), Double.valueOf(points.get(i).getyDey())));
            markerOptions.icon(bitmapDescriptor);
            aMap.addMarker(markerOptions);
        }
    }


    /**
     * Recommendation entries read by position in jumpToWebActivity; with one entry, the work
     * button can open and the life button (index 1) shows no_data.
     */
    ArrayList<ReCommend> reCommendArr = new ArrayList<>();

    /**
     * 进入指定类型的recommend详情
     *
     * @param recommendCode 推荐类型
     */
    private void jumpToWebActivity(String recommendCode, int index) {
        LogUtils.e(TAG, reCommendArr.size() + "-------------------进入----------------------");

        // An index past the entries shows no_data; a null entry does nothing, with no toast.
        if (reCommendArr.size() > index) {
            ReCommend recommend = reCommendArr.get(index);
            if (recommend != null) {
                // A page opens only when hasRight is 1 and the entry's type equals the requested
                // code; for example, an entry typed live at index 0 gives no_match on the work
                // button.
                if (recommend.getHasRight() == 1) {
                    if (recommend.getTpye().equals(recommendCode)) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("webview_url", recommend.getTargetUrl());
                        startActivity(intent);
                    } else {
                        showToast(getResources().getString(R.string.no_match));
                    }
                } else {
                    showToast(getResources().getString(R.string.no_right));
                }
            }
        } else {
            showToast(getResources().getString(R.string.no_data));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its own state into the same bundle that is later handed back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * A single toast is reused, so quick taps replace the message instead of queueing several
     * toasts.
     */
    private Toast toast;

    @Override
    public void showToast(String msg) {
        // Created on first use with the current activity; later calls only change its text.
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }


    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        // Hall data is fetched here rather than in onCreateView, so nothing loads until
        // initLazyLoad is called.
        getBusinessHallMsg();
    }
}
