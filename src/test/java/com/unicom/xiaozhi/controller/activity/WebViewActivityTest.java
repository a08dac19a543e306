/*
 * Opens the in-app web page for a logged-in user at a product page. It plays the page engine's
 * side by calling the WebViewClient the activity installed, and reads the ShadowWebView's record
 * of loads, reloads and back steps. The tests cover the session cookie present for the page URL,
 * back stepping through history before finishing, the error view that replaces the page after a
 * failed load and reloads it on tap, and a session-timeout URL that sends the user to the login
 * screen.
 */
package com.unicom.xiaozhi.controller.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J37: a web page inside the app. The page engine's side (link taps, load results) is played
 * through the client the activity gave its web view.
 */
public class WebViewActivityTest extends AppTest {

    private String url;
    private WebViewActivity activity;
    private WebView page;
    private ShadowWebView engine;
    private WebViewClient client;

    @Before
    public void openPage() {
        loginAs("10001");
        url = server.baseUrl() + "page/product/p101";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("webview_url", url);
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // activity.webView wraps the real WebView, whose shadow records what the activity asks of
        // it.
        page = (WebView) activity.webView.getView();
        engine = shadowOf(page);
        client = engine.getWebViewClient();
    }

    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void thePageOpensWithTheSessionCookieAndBackWalksItsHistory() {
        assertEquals(url, engine.getLastLoadedUrl());
        // The cookie for the page URL must carry the app's current session id under the name
        // JSESSIONID.
        assertEquals("JSESSIONID=" + MyApplication.getInstance().getSessionId(), CookieManager.getInstance().getCookie(url));
        // History entries are pushed by hand so that goBack has a page to step back to.
        engine.pushEntryToHistory(url);

        String next = server.baseUrl() + "page/product/p102";
        client.shouldOverrideUrlLoading(page, next);
        // The activity loads the tapped link itself, in the same view.
        assertEquals(next, engine.getLastLoadedUrl());
        engine.pushEntryToHistory(next);

        // With two entries, back steps to the previous page and the activity stays open; the
        // second press, with nothing to go back to, finishes it.
        pressBack();
        assertEquals(1, engine.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseTapReloadsAndTheBackButtonCloses() {
        View error = activity.findViewById(R.id.main_load_fail);
        // Replays a failed load in the engine's order: start, error, then finish, and the views
        // are checked after the finish callback.
        client.onPageStarted(page, url, null);
        client.onReceivedError(page, WebViewClient.ERROR_CONNECT, "refused", url);
        client.onPageFinished(page, url);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.INVISIBLE, activity.webView.getVisibility());

        // Counted against the current total, so any reload during setup does not matter.
        int reloads = engine.getReloadInvocations();
        error.performClick();
        assertEquals(reloads + 1, engine.getReloadInvocations());
        // A load with no error between start and finish hides the error view and shows the page
        // again.
        client.onPageStarted(page, url, null);
        client.onPageFinished(page, url);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());

        activity.findViewById(R.id.btn_back_webview).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSessionTimeoutPageSendsTheUserToLogin() {
        // The session-timeout address; the activity intercepts it instead of loading it.
        client.shouldOverrideUrlLoading(page, "http://127.0.0.1/zdxApp/appAccess/access");
        assertEquals(LoginActivity3.class.getName(), waitForStarted(activity).getComponent().getClassName());
        assertEquals(activity.getString(R.string.login_time_out), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The last load is still the original page, so the timeout address was never loaded.
        assertEquals(url, engine.getLastLoadedUrl());
    }
}
