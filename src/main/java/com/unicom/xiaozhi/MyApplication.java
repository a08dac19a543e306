/*
 * Holds the login session for the whole process and sets up process-wide services. onCreate stores
 * the static instance, initialises the UI helpers, the crash handler (which writes to a "crash"
 * directory) and the image loader, then reloads the saved session id and account from the
 * USER_INFO preferences. saveLogin writes a fresh login to those preferences and to memory. The
 * getters and setters only touch the in-memory copies, so setSessionId and setAccountData do not
 * persist. getInstance returns null until onCreate has run.
 */
package com.unicom.xiaozhi;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.unicom.xiaozhi.network.NetBean.AccountData;
import com.unicom.xiaozhi.network.NetBean.LoginResponseData;
import com.unicom.xiaozhi.util.CrashHandler;
import com.unicom.xiaozhi.util.ImageLoadUtils;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.util.PrefKeys;
import com.unicom.xiaozhi.util.PreferenceHelper;
import com.unicom.xiaozhi.util.FileUtils;
import com.unicom.xiaozhi.util.UiUtils;

/**
 * 应用入口：持有登录会话(sessionId)和营业员账号，每个请求都从这里取
 */
public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    private static MyApplication instance;

    /**
     * Starts as an empty string, so code that runs before restoreLogin reads "" rather than null.
     */
    private String sessionId = "";
    /**
     * Stays null when nothing was saved or when the saved JSON cannot be parsed.
     */
    private AccountData accountData;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so getInstance returns this object from here on.
        instance = this;
        UiUtils.init(this);
        CrashHandler.getInstance().init(FileUtils.getOrCreateDir("crash"), this);
        ImageLoader.getInstance().init(ImageLoadUtils.buildLoaderConfig(this));
        restoreLogin();
    }

    /**
     * 恢复上次登录保存的账号和会话
     */
    private void restoreLogin() {
        PreferenceHelper preferences = new PreferenceHelper(this, PrefKeys.USER_INFO);
        sessionId = (String) preferences.get(PrefKeys.SESSION_ID, "");
        // The casts rely on the "" defaults, so both entries are expected to be stored as strings.
        String accountJson = (String) preferences.get(PrefKeys.ACCOUNT_DATA, "");
        if (!TextUtils.isEmpty(accountJson)) {
            try {
                // A parse failure is only logged and leaves accountData null, while the session id
                // restored above is kept.
                accountData = new Gson().fromJson(accountJson, AccountData.class);
            } catch (Exception e) {
                LogUtils.e(TAG, e.toString());
            }
        }
    }

    /**
     * 登录成功后保存账号和会话，营业厅编号另存为verification_code
     */
    public void saveLogin(LoginResponseData data) {
        PreferenceHelper preferences = new PreferenceHelper(this, PrefKeys.USER_INFO);
        // Serialised with the declared type AccountData, so only fields known to AccountData are
        // written; restoreLogin reads back that same type.
        preferences.put(PrefKeys.ACCOUNT_DATA, new Gson().toJson(data, AccountData.class));
        preferences.put(PrefKeys.SESSION_ID, data.getSessionId());
        preferences.put(PrefKeys.VERIFICATION_CODE, data.getChannelCode());
        // Memory is updated after the preferences, so the next process start restores the same
        // account and session.
        accountData = data;
        sessionId = data.getSessionId();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public AccountData getAccountData() {
        return accountData;
    }

    public void setAccountData(AccountData accountData) {
        this.accountData = accountData;
    }
}
