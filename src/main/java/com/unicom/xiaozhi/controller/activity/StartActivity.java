/*
 * Start screen that plays the logo animation and fades in the app name while reading the saved
 * account JSON from the "user_info" preferences. The logo animation reports to a
 * StartAnimatorListener that holds this activity. login, jumpToLoginActivity and
 * jumpToMainActivity are package-visible. login posts the development code to the no-limit login
 * API, with StartLoginCallback handling the reply.
 */
package com.unicom.xiaozhi.controller.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.util.PreferenceHelper;
import com.unicom.xiaozhi.view.LogoMainView;
import com.unicom.xiaozhi.util.LogUtils;

public class StartActivity extends BaseActivity {
    private final String TAG = "StartActivity";

    private ImageView adIv;
    private TextView nameTv;

    private HttpUtils mHttpUtils;
    PreferenceHelper sharedPreferencesUtils = null;
    String accountJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.start);
        LogoMainView vLogoMainView = (LogoMainView) findViewById(R.id.start_logo);
        // mListener is set by a field initializer, which runs during construction, so it is
        // non-null when onCreate passes it here.
        vLogoMainView.playAnimations(mListener);

        adIv = (ImageView) findViewById(R.id.start_iv);
        nameTv = (TextView) findViewById(R.id.start_name);
        startNameAnimator(nameTv);


        // The HTTP client is created before the account is read, so login can be called once
        // onCreate has finished.
        mHttpUtils = new HttpUtils<StartActivity>(TAG);
        try {
            sharedPreferencesUtils = new PreferenceHelper(this, "user_info");

            // accountJson is "" when nothing is saved and stays null if reading the preference
            // throws.
            accountJson = (String) sharedPreferencesUtils.get("account_data", "");
        } catch (Exception e) {
            LogUtils.error(TAG, e.toString());
        }


    }

    //logo动画的监听器
    private Animator.AnimatorListener mListener = new StartAnimatorListener(this);


    private void startNameAnimator(TextView nameTv) {
        // Alpha goes from 0 to 1 over 2000 ms. With the default ease-in-out interpolator the name
        // is half visible at about one second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(nameTv, "alpha", 0f, 1.0f);
        animator.setDuration(2000);
        animator.start();
    }


    /*
     * 自动登录
     * */
    final void login(String developmentCode) {
        JsonObject paramObject = new JsonObject();
        try {
            // The request body is a single-field JSON object, for example {"developmentNo":"A123"}
            // for code A123.
            paramObject.addProperty("developmentNo", developmentCode);
            String paramString = paramObject.toString();

            //调用网络请求自动登录
            mHttpUtils.postByContent(Apis.NO_LIMIT_LOGIN, paramString, new StartLoginCallback(this));

        } catch (Exception e) {
        }

    }

    //进入登录页
    final void jumpToLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity3.class);
        startActivity(intent);
        // Finishing here drops the start screen from the back stack once the login page opens.
        finish();
    }

    //进入主页
    final void jumpToMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    //这里是重写了按键的处理事件---让activity不处理任何按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;

    }
}
