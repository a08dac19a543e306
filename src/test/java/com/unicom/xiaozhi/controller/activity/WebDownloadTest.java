/*
 * Tests the path from a web page's download offer to a saved file. The page's download listener
 * binds WOAppDownloadService, which fetches the URL from the test server into the "file"
 * directory, reports progress through a notification and toasts the result. Setup mounts external
 * storage, starts the service and registers its binder so the page's bind succeeds, then fetches
 * the same URL with OkHttp so the saved bytes can be compared. A declared size of 91 MB also
 * starts the installer; an offer made while a download is running does not replace it;
 * DownloadNotification is checked on its own for a single completion.
 */
package com.unicom.xiaozhi.controller.activity;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.service.WOAppDownloadService;
import com.unicom.xiaozhi.util.FileUtils;
import com.unicom.xiaozhi.view.DownloadNotification;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J38: a file a web page offers is downloaded in the background by WOAppDownloadService.
 */
public class WebDownloadTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private WOAppDownloadService service;
    private WebViewActivity page;
    private String url;
    private byte[] file;

    @Before
    public void openPage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric does not bind services by itself; mapping the component to this instance's
        // binder lets the page's bind reach the very service the tests inspect.
        service = Robolectric.setupService(WOAppDownloadService.class);
        // what the system hands the page's listener when it binds the service
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WOAppDownloadService.class), service.onBind(null));
        page = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        url = server.baseUrl() + "files/update-1.apk?from=page";
        // The expected bytes are read from the server by a separate client, not assumed.
        file = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** The page offers a file: the WebView hands it to the page's download listener. */
    private void offer(String fileUrl, long size) {
        // The shadow of the real WebView inside the page's wrapper holds the listener the activity
        // registered; the mime type marks the offer as an APK.
        shadowOf((android.webkit.WebView) page.webView.getView()).getDownloadListener()
                .onDownloadStart(fileUrl, "", "", "application/vnd.android.package-archive", size);
    }

    private byte[] saved() throws Exception {
        // Both URLs in the large-file test, with and without a query, are expected under this one
        // name.
        return Files.readAllBytes(new File(FileUtils.getOrCreateDir("file"), "update-1.apk").toPath());
    }

    @Test
    public void fileIsSavedAndNotificationAndToastReportIt() throws Exception {
        offer(url, file.length);
        waitForToast("下载成功");
        // The start toast may already have been replaced by the success toast, so it is looked up
        // in the toast history rather than as the latest one.
        assertTrue(ShadowToast.showedToast("后台开始下载，请下拉通知栏查看进度"));
        assertArrayEquals(file, saved());
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(101);
        assertEquals("下载完成", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void fileOver90MbIsSavedAndOpensInstallerUnlessItFails() throws Exception {
        // with and without a query
        for (String address : new String[]{url, server.baseUrl() + "files/update-1.apk"}) {
            ShadowToast.reset();
            // The declared size, not the real one, puts this offer over 90 MB: 91 × 1024 × 1024 =
            // 95,420,416 bytes.
            offer(address, 91L * 1024 * 1024);
            waitForToast("下载成功");
            assertArrayEquals(file, saved());
            Intent install = shadowOf(app).getNextStartedActivity();
            // The installer intent points at the saved file itself.
            assertEquals(Uri.fromFile(new File(FileUtils.getOrCreateDir("file"), "update-1.apk")), install.getData());
        }

        ShadowToast.reset();
        // The server has no such file, so this download fails.
        offer(server.baseUrl() + "files/missing.apk", 91L * 1024 * 1024);
        waitForToast("下载失败");
        // Gives any late success path time to show itself before asserting that nothing was
        // started.
        runFor(300);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(ShadowToast.showedToast("下载成功"));
    }

    @Test
    public void theNotificationCompletesOnceWhenTheLastByteIsIn() {
        DownloadNotification notification = new DownloadNotification(app);
        // The total is 2500 KB, about 2.44 MB.
        notification.setProgressInfo(2500 * 1024, 0, "有1个文件正在下载中");
        final int[] completions = {0};
        notification.setOnCompleteListener(() -> completions[0]++);
        // the last whole MB of 2.44 MB is in, the rest is not
        notification.updateProgress(2048 * 1024 + 10);
        assertEquals(0, completions[0]);
        notification.updateProgress(2500 * 1024);
        // Repeating the full-size update checks that the listener fires once, not on every update
        // at the total.
        notification.updateProgress(2500 * 1024);
        assertEquals(1, completions[0]);
    }

    @Test
    public void noSdCardRefusesAndSecondOfferWhileDownloadingIsIgnored() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        offer(url, file.length);
        // With storage unmounted the offer is refused before any download starts.
        assertTrue(ShadowToast.showedToast("请先插入SD卡"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        offer(url, file.length);
        // offered again before the service has connected
        offer(server.baseUrl() + "files/update-9.apk?from=page", 100);
        // Steps the main looper one task at a time so that the next offer lands just after the
        // service reports a running download.
        while (!service.isDownloading()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        offer(server.baseUrl() + "files/update-9.apk?from=page", 100);
        waitForToast("下载成功");
        runFor(300);
        // Neither extra offer may produce a failure, and the saved file still holds update-1's
        // bytes.
        assertFalse(ShadowToast.showedToast("下载失败"));
        assertArrayEquals(file, saved());
    }
}
