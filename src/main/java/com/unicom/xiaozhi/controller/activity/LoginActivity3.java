/*
 * Login screen that uses an account (development number) and a verification code. initView
 * prefills the account from the development code in the JSON stored under "account_data" in the
 * "user_info" preferences. Requesting a code posts the number, disables and greys the button,
 * resets time to 60 and posts LoginCountdownRunnable on handler. Logging in posts the session id,
 * the number and the code, and LoginResponseCallback handles the reply.
 */
package com.unicom.xiaozhi.controller.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.AccountData;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.util.PreferenceHelper;

/***
 * 登陆界面
 */
public class LoginActivity3  extends BaseActivity implements View.OnClickListener {

    static final int UPDATE_SECOND = 1000001;
    static final int STOP_UPDATE_SECOND = 1000002;
    private EditText account;
    TextView getVerificationCode;
    EditText verificationCode;
    private TextView loginBtn;

    String TAG ="LoginActivity3";

   /**
    * Created in onCreate after initView, and used by both requests with TAG as its tag.
    */
   private HttpUtils mHttpUtils;
    PreferenceHelper sharedPreferencesUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login3);
        initView();
        mHttpUtils = new HttpUtils(TAG);
    }

    private void initView(){
        try{
        sharedPreferencesUtils = new PreferenceHelper(this, "user_info");
        String account_data = (String) sharedPreferencesUtils.get("account_data", "");
        // If this JSON is malformed, the catch below is reached before any view lookup, so the
        // views stay null and no click listeners are set.
        AccountData accountData = new Gson().fromJson(account_data,AccountData.class);
        
        account = (EditText) findViewById(R.id.account);
        // A null result leaves the account field blank.
        if(accountData!=null){
            account.setText(accountData.getDevelopmentCode());
        }
        verificationCode = (EditText) findViewById(R.id.verification_code);
        getVerificationCode = (TextView) findViewById(R.id.get_verification_code);
        loginBtn = (TextView) findViewById(R.id.login_btn);
        initListener();
    }catch (Exception e){
        LogUtils.log(TAG,e.toString());
    }

    }

    private void initListener(){
        getVerificationCode.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
    }


    /**
     * Seconds left in the code countdown, reset to 60 on every request.
     */
    int time = 60;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_verification_code://获取验证码
                // isEmpty only checks for no text, so an account of spaces still sends a request.
                if (!TextUtils.isEmpty(account.getText())) {
                    getVerificationCode(account.getText().toString());
                    // Disabled and greyed so no second request can start while counting down.
                    getVerificationCode.setEnabled(false);
                    getVerificationCode.setBackground(null);
                    getVerificationCode.setTextColor(Color.GRAY);
                    time = 60;
                    // The first tick runs after 900 ms, and the runnable gets this activity.
                    handler.postDelayed(new LoginCountdownRunnable(this), 900);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.account_tips), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.login_btn://登录
                // Both the account and the code must be non-empty before any request is sent.
                if(!TextUtils.isEmpty(account.getText())&&!TextUtils.isEmpty(verificationCode.getText())) {
                    login();
                }else{
                    Toast.makeText(this,getResources().getString(R.string.login_tips),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /***
     * 获取验证码
     */
    private void getVerificationCode(String developmentNo) {
        // Any exception while building or posting is swallowed, so the user sees no message.
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("developmentNo", developmentNo);
            mHttpUtils.postByContent(Apis.GET_VERIFICATION_CODE, jsonObject.toString(), new LoginVerificationCodeCallback(this));

        } catch (Exception e) {
        }
    }


    private void login() {
        try {
            JsonObject jsonObject = new JsonObject();
            // The stored session id is sent together with the entered number and code.
            jsonObject.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            jsonObject.addProperty("developmentNo", account.getText().toString());
            jsonObject.addProperty("iCode", verificationCode.getText().toString());

            mHttpUtils.postByContent(Apis.LOGIN, jsonObject.toString(), new LoginResponseCallback(this));


        } catch (Exception e) {

        }

    }


    /**
     * Created together with the activity instance, which it receives; the countdown ticks are
     * posted on it.
     */
    Handler handler = new LoginCountdownHandler(this);

}
