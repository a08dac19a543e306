/*
 * Commission query screen. On start it posts the session id to the current-month commission
 * endpoint. The user then picks a year and month in a dialog, which stores them as a year-month
 * string and shows it. The query button posts that string with the session id to the real-time
 * endpoint, and responses go to callback objects that receive this activity.
 */
package com.unicom.xiaozhi.controller.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.view.YearMonthPickerDialog;

import java.util.Calendar;

/**
 * 佣金查询
 */
public class CommissionActivity extends CanBackBaseActivity implements DatePickerDialog.OnDateSetListener{
    @BindView(R.id.tv_commission_count_activity)
    TextView tvCount;
    @BindView(R.id.tv_commission_activity)
    TextView tvCommissionActivity;
    @BindView(R.id.tv_time_commission_activity)
    TextView tvTime;
    @BindView(R.id.tv_check_commission_activity)
    TextView tvCheck;
    /**
     * year and month hold the current date from getDate; month keeps the Calendar zero-based
     * value.
     */
    private int year;
    private int month;
    private Calendar cal;
    private HttpUtils httpUtils;
    String selectTime;
    private YearMonthPickerDialog dialog;
    @Override
    protected String getActivityTitle() {
        return "我的佣金";
    }

    @Override
    protected View onContentView(Bundle savedInstanceState) {
        View  rootView = View.inflate(this, R.layout.activity_commission,null);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Runs before any dialog is built, so the picker opens on the current year and month.
        getDate();
        httpUtils = new HttpUtils(this.getClass().getSimpleName());
        getMonthCommission();
    }

    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);//从0开始
    }

    @Override
    @OnClick({R.id.fl_select_commission_activity,R.id.tv_btn_select_commission_activity})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fl_select_commission_activity:
                // Built on the first tap with the current year, the stored month and day 1, then
                // reused for later taps.
                if (dialog == null) {
                    dialog = new YearMonthPickerDialog(this, 0,
                            this, year, month, 1);
                }
                dialog.show();
                break;

            case R.id.tv_btn_select_commission_activity:
                // selectTime stays null until onDateSet has run once.
                checkMonthCommissions(selectTime);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        monthOfYear = monthOfYear+1;//从0开始
        // Pads one-digit months: month 3 gives year-03, while month 11 gives year-11.
        if(String.valueOf(monthOfYear).length()>1){
            selectTime = String.valueOf(year+"-"+monthOfYear);
        }else{
            selectTime = String.valueOf(year+"-0"+monthOfYear);
        }
        // Shows the chosen month; the query is only sent when the button is tapped.
        tvTime.setText(""+selectTime+"");
    }

    private void getMonthCommission() {
        // Any exception while building or posting is printed and swallowed, leaving the screen
        // unchanged.
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            httpUtils.postByContent(Apis.THIS_MONTH_COMMISSION, jsonObject.toString(), new CommissionMonthCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkMonthCommissions(String time) {
        try {
            JsonObject jsonObject = new JsonObject();
            // time is the value from onDateSet, in year-month form.
            jsonObject.addProperty("time", time);
            jsonObject.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            httpUtils.postByContent(Apis.REAL_TIME_COMMISSION, jsonObject.toString(), new CommissionCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
