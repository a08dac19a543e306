/*
 * Routes page navigation for an smtt WebView and keeps a loading dialog, progress bar and error
 * layout in step with page loads. shouldOverrideUrlLoading handles every link itself: for web
 * links it enables JavaScript, sets the app session id as a JSESSIONID cookie for the app server
 * host, then opens login, notifies UrlCallback, or loads the URL in place. onPageStarted sets
 * pageLoaded, onReceivedError clears it, and onPageFinished reads it to choose between showing the
 * page and showing the error layout. The first page start also triggers one reload.
 */
package com.unicom.xiaozhi.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.controller.activity.LoginActivity3;
import com.unicom.xiaozhi.controller.activity.ShareActivity;
import com.unicom.xiaozhi.view.LoadingDialog;

public class CustomWebViewClient extends WebViewClient {
    //网页服务器地址，可用系统属性xiaozhi.web.host改为其他服务器
    private static final String WEB_HOST = System.getProperty("xiaozhi.web.host", "203.0.113.10");
    private LoadingDialog loadingDialog;
    private Context context;
    private WebView webView;
    private String lastUrl = "";
    private RelativeLayout errorLayout;
    private ProgressBar progressBar;
    private boolean pendingLogin = false;
    private String currentUrl;

    private UrlCallback callback;


    public CustomWebViewClient(Context context, WebView webView, ProgressBar progressBar, RelativeLayout errorLayout, UrlCallback callback) {
        this.context = context;
        this.callback = callback;
        this.webView = webView;
        this.progressBar = progressBar;
        this.errorLayout = errorLayout;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * This constructor leaves progressBar, errorLayout and callback null; onPageFinished and
     * onReceivedError then leave the views as they are.
     */
    public CustomWebViewClient(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.setCanceledOnTouchOutside(true);
    }




    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.debug("WebViewClient", "Url:\n" + url);
        if (url.startsWith("http:") || url.startsWith("https:")) {
            if (!webView.getSettings().getJavaScriptEnabled()) {
                webView.getSettings().setJavaScriptEnabled(true);
            }
            /*设置cookie**/
            if (isAppServerUrl(url) && !TextUtils.isEmpty(MyApplication.getInstance().getSessionId())) {
                CookieSyncManager.createInstance(context);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(url, "JSESSIONID=" + MyApplication.getInstance().getSessionId());
                // API 21 and later persist cookies with flush; older versions use
                // CookieSyncManager.sync, which needs the createInstance call above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.flush();
                } else {
                    CookieSyncManager.getInstance().sync();
                }
            }


            // Compared against the http form only, so an https URL with this path falls through to
            // loadUrl; on a match the URL itself is not loaded.
            if (url.startsWith("http://" + WEB_HOST + "/zdxApp/appAccess/access")) {   //未登录，跳转至登录页
                Intent intent = new Intent(context, LoginActivity3.class);
                context.startActivity(intent);
                Toast.makeText(context,context.getString(R.string.login_time_out),Toast.LENGTH_SHORT).show();
                if (callback != null)callback.onRedirect();
            } else if (!TextUtils.isEmpty(url) && (url.startsWith("http://" + WEB_HOST + "/zdx/appIndex/index") || url.startsWith("http://" + WEB_HOST + "/zdx/appEasypush/index") || url.startsWith("http://" + WEB_HOST + "/zdx/appAround/index"))) {
                if (callback != null)callback.onRedirect();
            }
            else {
                //不属于以上url，则直接在当前页面打开
                view.loadUrl(url);
            }
       /* 拦截其他协议的路径**/
        } else if (url.startsWith("share17wo")){
            // Custom share17wo links open ShareActivity with the whole link passed as the "url"
            // extra.
            Intent intent = new Intent(context, ShareActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }

        // Every URL is reported as handled, so the WebView never loads on its own; a link of any
        // other scheme is dropped.
        return true;
    }

    private static boolean isAppServerUrl(String url) {
        return WEB_HOST.equals(Uri.parse(url).getHost());
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        try {
            // Exceptions from show() are printed so the rest of the page-start handling still
            // runs.
            if (loadingDialog != null && !loadingDialog.isShowing())
                loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        currentUrl = url;
        // Reset on every start so an earlier error does not stick; onReceivedError during this
        // load clears it again.
        pageLoaded = true;
        // Only the first page start of this client reloads; the reload fires onPageStarted again,
        // now with firstLoad false.
        if (firstLoad) {
            webView.reload();
            firstLoad = false;
        }


    }

    private boolean firstLoad = true;
    private boolean pageLoaded;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressBar == null || errorLayout == null) {
            return;
        }
        if (pageLoaded) {
            // Only the error branch below hides the web view, so a successful load after an error
            // brings it back.
            if (webView.getVisibility() == View.INVISIBLE) {
                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.INVISIBLE);
            if (errorLayout.getVisibility() != View.GONE) errorLayout.setVisibility(View.GONE);

        } else {
            webView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        /*显示错误页面**/
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        // The next onPageFinished then shows the error state, unless another onPageStarted sets
        // the flag first.
        pageLoaded = false;
        LogUtils.error("", "receive error: error code=" + errorCode + ",description:" + description);
    }


    /**
     * Holds the URL of the latest onPageStarted unless setCurrentUrl has replaced it since.
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    /*页面跳转回调接口**/
    public interface UrlCallback {
        /**
         * Called for the login-timeout URL and for the three index pages.
         */
        public void onRedirect();
    }
}
