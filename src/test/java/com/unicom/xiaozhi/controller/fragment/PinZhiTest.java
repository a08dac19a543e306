/*
 * Covers two behaviours in one test. The quality tab button of MainActivity is hidden, yet a click
 * still shows its in-development toast. PinZhiFragmentV2, hosted alone, sends URL loads and page
 * events through its WebViewClient; the test calls that client's callbacks directly and checks the
 * load and the loading dialog.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebViewClient;

import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.controller.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J39: the quality tab stays hidden and only shows its toast; PinZhiFragmentV2's page loads
 * through its clients.
 */
public class PinZhiTest extends AppTest {

    @Test
    public void qualityTabShowsToastAndItsPageLoadsThroughItsClients() {
        loginAs("10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.findViewById(R.id.pin_zhi_btn);
        assertEquals(View.GONE, tab.getVisibility());
        // performClick still runs the click listener on a GONE view, which is how the toast is
        // reached.
        tab.performClick();
        assertTrue(ShadowToast.showedToast("该功能正在开发中"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PinZhiFragmentV2 fragment = new PinZhiFragmentV2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebViewClient client = shadowOf(fragment.webView).getWebViewClient();
        String url = server.baseUrl() + "page/quality";
        // Returning true means the client handled the URL itself, and the next line shows it
        // loaded the URL into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(fragment.webView, url));
        assertEquals(url, shadowOf(fragment.webView).getLastLoadedUrl());
        client.onPageStarted(fragment.webView, url, null);
        // A page start opens a dialog, and the matching page finish closes it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        client.onPageFinished(fragment.webView, url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
