/*
 * Exercises the main screen's bottom tabs and its double-back exit. It also covers the update
 * offer shown when the server reports version 2.0, through to the downloaded APK's install Intent
 * and the download notification. acceptUpdate prepares storage, binds the app to a real
 * UpdateService instance and accepts the offer. The two download tests then follow the
 * notification with id 10 and the Intents started. updateDialog finds the offer among all dialogs
 * shown so far by its update button.
 */
package com.unicom.xiaozhi.controller.activity;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.service.UpdateService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4 (the main screen's tabs and leaving it) and J3 (the update offer and its download).
 */
public class MainActivityTest extends AppTest {

    @Before
    public void logIn() {
        loginAs("10001");
    }

    /** The update offer among the dialogs shown so far, or null. */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tv_btn_dialog_update) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static void assertTab(MainActivity main, int nameId, int iconId, boolean selected, int drawable) {
        // The expected text color is the selected or unselected color resource, and the icon is
        // checked by the drawable resource it was made from.
        int color = main.getResources().getColor(selected ? R.color.bottom_txt_selected_color : R.color.bottom_txt_unselected_color);
        assertEquals(color, ((TextView) main.findViewById(nameId)).getCurrentTextColor());
        assertEquals(drawable, shadowOf(((ImageView) main.findViewById(iconId)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.fragment_pager);
        // Two buttons are hidden, and the pager holds three pages: home at 0, recommend at 1,
        // surrounding at 2.
        assertFalse(main.findViewById(R.id.group_purchase_btn).isShown());
        assertFalse(main.findViewById(R.id.pin_zhi_btn).isShown());
        assertEquals(3, pager.getAdapter().getCount());

        main.findViewById(R.id.easy_recommend_btn).performClick();
        runFor(600);
        assertEquals(1, pager.getCurrentItem());
        // Each switch gives the new tab's name and icon the selected look and the previous tab's
        // the unselected look.
        assertTab(main, R.id.easy_recommend_name, R.id.easy_recommend_icon, true, R.drawable.smart_selected);
        assertTab(main, R.id.home_page_name, R.id.home_page_icon, false, R.drawable.hot_normal);

        main.findViewById(R.id.surrounding_btn).performClick();
        runFor(600);
        assertEquals(2, pager.getCurrentItem());
        assertTab(main, R.id.surrounding_name, R.id.surrounding_icon, true, R.drawable.surrounding_selected_icon);
        assertTab(main, R.id.easy_recommend_name, R.id.easy_recommend_icon, false, R.drawable.smart_normal);

        main.findViewById(R.id.home_page_btn).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTab(main, R.id.home_page_name, R.id.home_page_icon, true, R.drawable.hot_selected);
        assertTab(main, R.id.surrounding_name, R.id.surrounding_icon, false, R.drawable.surrounding_unselected_icon);

        // The first back press only shows the press-again toast; the second finishes the screen.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.two_times_back_finish), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** The server offers version 2.0 and the clerk accepts it; returns the service downloading it. */
    private UpdateService acceptUpdate() {
        // The server is set to report version 2.0, which the screen launched below must offer.
        server.setVersion("2", "2.0");
        // The device: storage mounted with room, and binding reaches the real UpdateService.
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The registered StatFs figures report free blocks on external storage, so a free space
        // check there passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // Binding to UpdateService from the app returns this instance's binder, so the download
        // runs in a service the test can inspect.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class),
                service.onBind(null));

        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("V2.0", textOf(dialog.getWindow().getDecorView(), R.id.tv_version_name_diglog));
        assertEquals("1. 修复已知问题\n2. 优化使用体验", textOf(dialog.getWindow().getDecorView(), R.id.tv_dialog_update_version_des));

        // Accepting closes the offer; the returned service is the one doing the download.
        dialog.findViewById(R.id.tv_btn_dialog_update).performClick();
        assertFalse(dialog.isShowing());
        return service;
    }

    @Test
    public void newerServerVersionIsOfferedAndItsDownloadIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        UpdateService service = acceptUpdate();
        // The install Intent is started through the application, so it is waited for there.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/APK/营业小智.apk");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK must be non-empty, and the service must have stopped itself after finishing.
        assertTrue(apk.length() > 0);
        assertTrue(shadowOf(service).isStoppedBySelf());
        Notification note = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10);
        assertEquals("营业小智.apk 下载完成", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void aFailedDownloadSaysSoInItsNotification() throws Exception {
        // a file where the download folder should be: the download cannot be written
        File folder = new File(Environment.getExternalStorageDirectory(), "Download/APK");
        // A plain file takes the Download/APK path, so the folder cannot be made and the download
        // cannot be written. The file is removed in finally so later tests can create the folder.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        try {
            acceptUpdate();
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            waitFor(() -> "营业小智.apk 下载失败".equals(String.valueOf(
                    shadowOf(manager).getNotification(10).extras.getCharSequence(Notification.EXTRA_TITLE))));
            // The failed notification must not carry the ongoing flag.
            assertEquals(0, shadowOf(manager).getNotification(10).flags & Notification.FLAG_ONGOING_EVENT);
        } finally {
            folder.delete();
        }
    }

    @Test
    public void sameVersionIsNotOfferedAndCancelClosesTheOffer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runFor(600);
        // the home tab's later requests have been answered
        waitFor(() -> "积分 1280".equals(textOf(main, R.id.tv_jifen_home_fragment)));
        runFor(200);
        // With the server's default version, no offer appears even after the home tab's requests
        // finish.
        assertNull(updateDialog());

        // Once a newer version is set, a fresh main screen offers it. Cancelling shows a toast and
        // closes the offer.
        server.setVersion("2", "2.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        dialog.findViewById(R.id.iv_btn_cancel_diglog).performClick();
        assertEquals("取消升级", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
