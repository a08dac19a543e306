/*
 * Announcement list screen with pull-to-refresh. It asks for storage write permission while
 * building its content, then fills a list from the announcements and url passed in the intent
 * extras. Refreshed data arrives as an EventBus event on the main thread, which replaces the
 * adapter's data and stops the spinner. The button and refresh gesture are handled by listener
 * classes given this activity, and jumpToWebView opens a web page.
 */
package com.unicom.xiaozhi.controller.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.holder.AnnouncementHolder;
import com.unicom.xiaozhi.adapter.CatchErrorLinearLayoutManager;
import com.unicom.xiaozhi.adapter.ConsigneeAdapter;
import com.unicom.xiaozhi.network.NetBean.AnnoumceBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 秘籍
 */
public class ConsigneeActivity extends CanBackBaseActivity {
    @BindView(R.id.rcv_consignee_activity)
    RecyclerView recyclerView;
    @BindView(R.id.iv_say_btn_consignee)
    ImageView ivBtn;
    @BindView(R.id.refresh_consignee_activity)
    SwipeRefreshLayout refreshLayout;
    String url;
    private ConsigneeAdapter adapter;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 5;

    @Override
    protected String getActivityTitle() {
        return "秘籍";
    }

    @Override
    protected View onContentView(Bundle savedInstanceState) {
        View rootView = View.inflate(this, R.layout.activity_consignee, null);
        ButterKnife.bind(this, rootView);
        //判断是否有权限
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_EXTERNAL_STORAGE);
        return rootView;
    }

    private void requestPermission(String permission, int requestCode) {
        if(!isGranted(permission)){
            // A request is made only when the system reports no rationale is needed; when it says
            // a rationale should be shown, nothing is asked and nothing is shown.
            if(!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        }
    }
    private boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
    public boolean isGranted(String permission) {
        // Below API 23 permissions are granted at install, so they count as granted here.
        return !isMarshmallow() || hasSelfPermission(permission);
    }

    private boolean hasSelfPermission(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE_EXTERNAL_STORAGE:
                // An empty result array, as on a cancelled request, shows no toast.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "您没有授权读写手机存储的权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // The list is read from the extra named announceArr, and the page url from url.
            List<AnnoumceBean> list = (List<AnnoumceBean>) bundle.getSerializable("announceArr");

            CatchErrorLinearLayoutManager linearLayoutManager = new CatchErrorLinearLayoutManager(this);
            adapter = new ConsigneeAdapter(this, R.layout.view_item_consignee_activity, list);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            url = bundle.getString("url");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getConsigneeDataEvent(AnnouncementHolder holder){
        // Replaces the list with the holder's announcements and ends the refresh animation started
        // by the swipe.
        adapter.setData(holder.getAnnouncements());
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void initListener() {
        ivBtn.setOnClickListener(new ConsigneeClickListener(this));
        refreshLayout.setOnRefreshListener(new ConsigneeRefreshListener(this));
    }

    public void jumpToWebView(String url) {
        Intent intent = new Intent(ConsigneeActivity.this, WebViewActivity.class);
        // The web screen reads the address from webview_url.
        intent.putExtra("webview_url", url);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a request with code 0 redraws the list whatever the result code.
        if (requestCode == 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
