/*
 * Lists data (flow) products in nine tabs. Each tab is a PagingController that shares one
 * HttpUtils, and FlowProductAdapter pairs the pages with their titles in a ViewPager that drives
 * the TabLayout. initData depends on tabLayout and viewPager, which are bound in onContentView.
 * After building the pages, it posts the session id to ask the server whether bank info exists,
 * and FlowProductBankInfoCallback receives this activity. showBindBankDialog builds a
 * non-cancelable dialog whose three buttons each get the dialog, and the right-hand button opens
 * CommissionActivity.
 */
package com.unicom.xiaozhi.controller.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.FlowProductAdapter;
import com.unicom.xiaozhi.base.BaseProductPage;
import com.unicom.xiaozhi.controller.paging.PagingController;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 流量商品页面
 */

public class FlowProductActivity extends CanBackBaseActivity {
    /**
     * Tagged with the activity name, and shared by all nine pages and the bank-info request.
     */
    private HttpUtils httpUtil;

    @Override
    protected View onContentView(Bundle savedInstanceState) {
        View v = View.inflate(this, R.layout.activity_flow_product, null);
        // Fills tabLayout and viewPager; initData dereferences both, so it would fail with null
        // fields if run before this binding.
        ButterKnife.bind(this, v);
        setRightBtnText("佣金");
        return v;
    }

    @Override
    protected String getActivityTitle() {
        return "流量";
    }

    @Override
    protected void initData() {
        httpUtil = new HttpUtils("FlowProductActivity");
        List<BaseProductPage> pagers = new ArrayList<>();
        // Creates nine pages, one for each title added below; the two lists keep the same order,
        // so page i goes with title i.
        for (int i = 0; i < 9; i++) {
            pagers.add(new PagingController(this, httpUtil));
        }
        List<String> titles = new ArrayList<>();
        titles.add("日租");
        titles.add("低销");
        titles.add("4G");
        titles.add("2/3G");
        titles.add("视频");
        titles.add("音乐");
        titles.add("国际");
        titles.add("应用");
        titles.add("其他");

        viewPager.setAdapter(new FlowProductAdapter(pagers, titles));
        // Called after setAdapter so TabLayout builds its tabs from the adapter's pages and keeps
        // tab selection in step with swiping.
        tabLayout.setupWithViewPager(viewPager);
        isExistBankInfo();
    }

    /***
     * 是否添加过银行卡
     */
    private void isExistBankInfo() {

        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            // The callback holds this activity; if building or posting the request throws, the
            // trace is printed and nothing else happens.
            httpUtil.postByContent(Apis.IS_EXIST_BANK_INFO, jsonObject.toString(), new FlowProductBankInfoCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /****
     * 显示绑定银行卡弹窗
     */
    public void showBindBankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.message_dialog);
        View v = this.getLayoutInflater().inflate(R.layout.layout_dialog_2, null);
        builder.setView(v);
        builder.setCancelable(false);


        // The dialog is created before the listeners are attached because each listener takes it
        // as an argument.
        final AlertDialog dialog = builder.create();



        v.findViewById(R.id.iv_cancel_diglog_2).setOnClickListener(new FlowProductBankDialogCloseListener(this,dialog));


        v.findViewById(R.id.tv_btn_cancel_dialog_2).setOnClickListener(new FlowProductBankDialogCancelListener(this,dialog));

        v.findViewById(R.id.tv_btn_sure_dialog_2).setOnClickListener(new FlowProductBankInfoClickListener(this,dialog));
        // isDestroyed exists only from API 17, so older devices show the dialog unconditionally;
        // newer ones skip showing it for an activity that is already destroyed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
            dialog.show();
        }else if (!isDestroyed()){
            dialog.show();
        }
    }
    @Override
    public void rigthBtnClick(View view) {
        this.startActivity(new Intent(this, CommissionActivity.class));
    }

    @BindView(R.id.tab_flow_product_activity)
    TabLayout tabLayout;


    @BindView(R.id.vp_flow_product_activity)
    ViewPager viewPager;


    @Override
    protected void initListener() {

    }
}
