/*
 * Checks that a share17wo link tapped in a web page starts the share screen with its title, url
 * and content decoded, and that choosing from the two-item board reports the result as a toast. It
 * also covers a link without "//" after the scheme, which shows no board, and an intent with no
 * url at all, which finishes the screen.
 */
package com.unicom.xiaozhi.controller.activity;

import android.app.AlertDialog;
import android.content.Intent;

import com.unicom.xiaozhi.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J36: a web page's share17wo link opens the share board (WeChat, Moments); the choice reports
 * its toast.
 */
public class ShareTest extends AppTest {

    private static ShareActivity open(Intent intent) {
        // the board opens once the window has focus
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().windowFocusChanged(true).get();
    }

    @Test
    public void pageShareLinkOpensBoardAndMomentsReportsSuccess() throws Exception {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        String target = server.baseUrl() + "page/groupon/g1";
        // Each value is URL-encoded as a page would send it; the assertions below expect the
        // decoded text back.
        String link = "share17wo://title=" + URLEncoder.encode("一起拼手机", "UTF-8")
                + "&url=" + URLEncoder.encode(target, "UTF-8")
                + "&content=" + URLEncoder.encode("三人成团立省200元", "UTF-8");
        // Plays the page engine handing the tapped link to the activity's client.
        page.webView.getWebViewClient().shouldOverrideUrlLoading(page.webView, link);

        ShareActivity share = open(waitForStarted(page));
        assertEquals("一起拼手机", share.mTitle);
        assertEquals(target, share.mTargetUrl);
        assertEquals("三人成团立省200元", share.mText);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, shadowOf(board).getItems().length);
        // Item 1 is the second of the two choices, the Moments one, hence WEIXIN_CIRCLE in the
        // toast.
        shadowOf(board).clickOnItem(1);
        waitForToast("WEIXIN_CIRCLE 分享成功啦");
    }

    @Test
    public void linkWithoutSlashesShowsNoBoardAndNoUrlFinishes() {
        Intent bad = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
        // The malformed link is passed straight in as the url extra, with no web page involved.
        open(bad.putExtra("url", "share17wo:title=x"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)).isFinishing());
    }
}
