/*
 * Splash screen that waits 1.5 seconds and then routes the user by saved login state. The
 * constructor creates a SplashActivityHandler bound to this activity, and initData posts a delayed
 * empty message to it. launcherActivity reads the account JSON from the "user_info" preferences. A
 * stored development code starts a no-limit login request, whose reply is handled by
 * SplashLoginCallback. Missing, empty or unparseable data sends the user to LoginActivity3.
 */
package com.unicom.xiaozhi.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.AccountData;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.util.PreferenceHelper;

public class SplashActivity extends BaseActivity {

    private final String TAG = "SplashActivity";
    /**
     * This is the what code of the delayed message posted in initData.
     */
    private static final int MESSAGE_FINISH_LAUNCHERACTIVITY = 10001;

    public Handler mHandler;
    private HttpUtils mHttpUtils;
    private String accountJson;
    PreferenceHelper sharedPreferencesUtils = null;


    public SplashActivity() {
        super();
        // The handler is built in the constructor, before onCreate runs, so it already exists when
        // initData posts to it.
        mHandler = new SplashActivityHandler(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.activity_splash);
    }

    private void initData() {
        //发送一个空的消息，目的是为了延时，从而显示闪屏
        mHandler.sendEmptyMessageDelayed(MESSAGE_FINISH_LAUNCHERACTIVITY, 1500);
    }

    final void launcherActivity() {

        // Each call creates a new HttpUtils tagged with this activity's TAG, which login then uses
        // for its request.
        mHttpUtils = new HttpUtils<SplashActivity>(TAG);
        try {
            sharedPreferencesUtils = new PreferenceHelper(this, "user_info");

            // The empty-string default means that, with no saved account, the isEmpty check below
            // routes to the login page.
            accountJson = (String) sharedPreferencesUtils.get("account_data", "");
            if (!TextUtils.isEmpty(accountJson)) {
                // Malformed JSON, or JSON that parses to null, throws here or on the next line.
                // Either way control lands in the catch below, which opens the login page.
                AccountData accountData = new Gson().fromJson(accountJson, AccountData.class);


                String developmentCode = accountData.getDevelopmentCode();

                if (!TextUtils.isEmpty(developmentCode)) {
                    //自动登录
                    login(developmentCode);
                } else {
                    jumpToLoginActivity();
                }
            } else {
                //未登录(没有账号，或者账号丢失),跳转登录页
                jumpToLoginActivity();
            }
        } catch (Exception e) {
            LogUtils.error(TAG, e.toString());
            // 账号数据损坏，跳转登录页
            jumpToLoginActivity();
        }
    }


    private void initListener() {

    }


    //这里是重写了按键的处理事件---让activity不处理任何按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    private void login(String developmentCode) {
        JsonObject paramObject = new JsonObject();
        try {
            // The body is a one-field JSON object; development code A123 is sent as
            // {"developmentNo":"A123"}.
            paramObject.addProperty("developmentNo", developmentCode);
            String paramString = paramObject.toString();

            //调用网络请求自动登录
            mHttpUtils.postByContent(Apis.NO_LIMIT_LOGIN, paramString, new SplashLoginCallback(this));

        } catch (Exception e) {
        }

    }


    final void jumpToLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity3.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so back on the login page does not return
        // here.
        finish();
    }

    final void jumpToMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // The splash finishes after starting the main screen so it is not left underneath.
        finish();
    }



}
