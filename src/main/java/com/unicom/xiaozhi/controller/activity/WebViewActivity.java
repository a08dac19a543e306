/*
 * In-app browser built on the com.tencent.smtt WebView. onCreate enables JavaScript and wires up a
 * CustomWebViewClient, which gets the progress bar, the failure layout and a close listener. It
 * also wires a ProgressWebChromeClient and an AppDownloadListener. It then loads the "webview_url"
 * extra after setting the app's session id as a JSESSIONID cookie for that URL. The back key walks
 * the page history before finishing, and onDestroy releases the download listener.
 */
package com.unicom.xiaozhi.controller.activity;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseActivity;
import com.unicom.xiaozhi.util.AppDownloadListener;
import com.unicom.xiaozhi.util.CustomWebViewClient;
import com.unicom.xiaozhi.util.ProgressWebChromeClient;
import com.unicom.xiaozhi.view.DownloadProgressDialog;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {
    private final String TAG = WebViewActivity.class.getSimpleName();
    private Button btnBack;
    WebView webView;

    RelativeLayout loadFailLayout;

    private ProgressBar bar;
    private AppDownloadListener woWebViewDownLoadListener;
    private ProgressWebChromeClient woWebChromeClient;
    private CustomWebViewClient woWebViewClient;
    private DownloadProgressDialog downloadProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // The translucent pixel format and the resize input mode let the keyboard shrink the
        // window, and the keyboard starts hidden.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        btnBack = (Button) findViewById(R.id.btn_back_webview);

        loadFailLayout = (RelativeLayout) findViewById(R.id.main_load_fail);
        webView = (WebView) findViewById(R.id.webview);
        // Set preferences
        webView.getSettings().setJavaScriptEnabled(true);//Enables or disables javascript execution.
        // Removes a JavaScript interface with the given name.
        webView.removeJavascriptInterface("searchBoxJavaBredge_");

        // Taps on the load-failure layout go to WebViewReloadClickListener, which holds this
        // activity.
        loadFailLayout.setOnClickListener(new WebViewReloadClickListener(this));

        bar = (ProgressBar) findViewById(R.id.myProgressBar);


        // The client shares the same progress bar and failure layout as the chrome client, so both
        // update one set of views.
        woWebViewClient = new CustomWebViewClient(WebViewActivity.this, webView, bar, loadFailLayout, new WebViewCloseListener(this));
        webView.setWebViewClient(woWebViewClient);

        woWebChromeClient = new ProgressWebChromeClient(bar);
        webView.setWebChromeClient(woWebChromeClient);

        // A single progress dialog is created here and handed to the download listener.
        downloadProgressDialog = DownloadProgressDialog.create(WebViewActivity.this);

        woWebViewDownLoadListener = new AppDownloadListener(getApplicationContext(), 101, downloadProgressDialog);
        webView.setDownloadListener(woWebViewDownLoadListener);


        String url = null;
        //判断url是否为空
        if (getIntent() != null) {
            url = getIntent().getStringExtra("webview_url");
            // A missing intent, a missing extra or an empty URL leaves the WebView blank.
            if (!TextUtils.isEmpty(url)) {
                String sessionId = MyApplication.getInstance().getSessionId();
                // Without a session id, the page is loaded with no cookie added.
                if (!TextUtils.isEmpty(sessionId)) {
                    CookieSyncManager.createInstance(getApplicationContext());
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);  //允许接受 cookies
                    // A session id of ABC sets the cookie JSESSIONID=ABC, scoped to the URL being
                    // opened.
                    cookieManager.setCookie(url, "JSESSIONID=" + MyApplication.getInstance().getSessionId());
                    // flush persists the cookie store on Lollipop and later. Older versions sync
                    // through CookieSyncManager, which is why createInstance is called first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cookieManager.flush();
                    } else {
                        CookieSyncManager.getInstance().sync();
                    }

                }
                webView.loadUrl(url);
            }


        }


        btnBack.setOnClickListener(new WebViewBackClickListener(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release is called only when onCreate got far enough to create the listener.
        if (woWebViewDownLoadListener != null) {
            woWebViewDownLoadListener.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled here; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                // 按返回键往回走
                webView.goBack();
            } else {
                finish();
            }
            // Returning true marks the back press as consumed, so the default handling does not
            // also act on it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
