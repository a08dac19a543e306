/*
 * Tests the announcement flow against the test server: the list opened from the first home
 * shortcut, the detail screen, the attachment download, and the image and PDF viewers. Before each
 * test, external storage is marked mounted and account 10001 logs in. Its session id is kept so
 * that post can query the server directly and check the server-side state the app should leave
 * behind. Each screen is built by open from the intent the previous screen started, with the
 * extras passed through a Parcel. The viewers are checked through their drawable and image matrix,
 * and PDFView through its private fields read by reflection.
 */
package com.unicom.xiaozhi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.network.NetBean.AnnoumceBean;
import com.unicom.xiaozhi.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10–J13: the announcement list (home shortcut 0), one announcement, its attachment download and
 * the image / PDF viewers.
 */
public class ConsigneeTest extends AppTest {

    /**
     * Session of the logged-in account, so direct calls through post act for the same account as
     * the app.
     */
    private String sessionId;

    @Before
    public void logIn() {
        // Storage is marked mounted before login, so every screen built later sees it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginAs("10001");
        sessionId = MyApplication.getInstance().getSessionId();
    }

    /** Builds the activity an intent starts, its extras passed through a Parcel as between screens. */
    private static <T extends Activity> T open(Class<T> cls, Intent started) {
        // Fails the test when the intent targets a different screen than the one expected.
        assertEquals(cls.getName(), started.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        // Writing the intent out and reading it back sends Parcelable and Serializable extras
        // through their parcel code, so a bean that does not survive parcelling fails here; the
        // parcel is recycled once the copy exists.
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(cls, copy).setup().get();
    }

    /** The server's announcement, as the app receives it. */
    private AnnoumceBean notice(String noticeId) {
        // Fetches the list from the server on every call, so the read state includes requests the
        // app has already made; an id that is not in the list fails the test.
        for (AnnoumceBean bean : new Gson().fromJson(post("app/getAnnoumcement")
                .getAsJsonObject("data").getAsJsonArray("announceArr"), AnnoumceBean[].class)) {
            if (bean.getNoticeId().equals(noticeId)) {
                return bean;
            }
        }
        throw new AssertionError(noticeId);
    }

    private JsonObject post(String path, String... keyValues) {
        JsonObject body = new JsonObject();
        body.addProperty("sessionId", sessionId);
        // keyValues are read in pairs of name and value; an odd count throws on the last name.
        // sessionId is always added first.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.addProperty(keyValues[i], keyValues[i + 1]);
        }
        try {
            return new Gson().fromJson(new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                    .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build())
                    .execute().body().string(), JsonObject.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Intent item(AnnoumceBean bean, Class<?> cls) {
        // Targets cls by name in the app package and carries the bean as the item extra, the form
        // in which the tests hand a bean to the detail and viewer screens.
        return new Intent().setClassName("com.unicom.xiaozhi", cls.getName()).putExtra("item", bean);
    }

    private static View row(final RecyclerView list, final int rows, int position) {
        // Waits for the given row count, then lets layout run, because
        // findViewHolderForAdapterPosition finds only rows that have already been laid out.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        runFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean dotShown(View row) {
        return row.findViewById(R.id.view_dot_isread).getVisibility() == View.VISIBLE;
    }

    /** The list as shortcut 0 of the home tab opens it, once the home tab has its announcements. */
    private ConsigneeActivity openListFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView shortcuts = (RecyclerView) main.findViewById(R.id.function_list);
        // A one-element array lets the lambda hand the intent back out.
        final Intent[] started = new Intent[1];
        waitFor(() -> shortcuts.getAdapter().getItemCount() > 0);
        runFor(100);
        // The click is repeated inside the wait because the home tab may start the list before its
        // announcements arrive; only an intent carrying all three announcements is accepted.
        waitFor(() -> {
            shortcuts.getChildAt(0).performClick();
            started[0] = shadowOf(main).getNextStartedActivity();
            return ((List<?>) started[0].getSerializableExtra("announceArr")).size() == 3;
        });
        return open(ConsigneeActivity.class, started[0]);
    }

    @Test
    public void shortcutListsAnnouncementsWithReadStateAndRefreshes() throws Exception {
        ConsigneeActivity list = openListFromHome();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rcv_consignee_activity);
        assertEquals("秘籍", textOf(list, R.id.tv_title_canback_activity));
        View first = row(rows, 3, 0);
        assertEquals("三月营销活动安排", textOf(first, R.id.tv_title_item_rcv_consignee));
        assertEquals("2018-03-10 09:00", textOf(first, R.id.tv_time_item_rcv_consignee));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_look_item_rcv_consignee).getVisibility());
        // The look button shows on row 0, which has an attachment, and is gone on row 2; row 1
        // starts unread.
        assertEquals(View.GONE, row(rows, 3, 2).findViewById(R.id.tv_look_item_rcv_consignee).getVisibility());
        assertTrue(dotShown(row(rows, 3, 1)));

        // n2 is read elsewhere; pulling down reloads the list through the home tab
        post("app/toAnnoumcementDetail", "noticeId", "n2", "developmentCode", "10001");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.findViewById(R.id.refresh_consignee_activity);
        refresh.setRefreshing(true);
        // setRefreshing alone does not call the listener, so the private listener is read by
        // reflection and called as a pull-down would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The list clears the refreshing state when the reload ends, which is what marks the
        // reload as finished.
        waitFor(() -> !refresh.isRefreshing());
        runFor(100);
        // After the reload, n2's row at position 1 loses its dot, while n1 at position 0 is still
        // unread.
        assertFalse(dotShown(row(rows, 3, 1)));
        assertTrue(dotShown(row(rows, 3, 0)));

        list.findViewById(R.id.iv_say_btn_consignee).performClick();
        Intent web = waitForStarted(list);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The complaint button passes the complaintUrl that the server sends with the list.
        assertEquals(post("app/getAnnoumcement").getAsJsonObject("data").get("complaintUrl").getAsString(),
                web.getStringExtra("webview_url"));
    }

    @Test
    public void openingAnnouncementShowsItAndMarksItRead() {
        ConsigneeActivity list = openListFromHome();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rcv_consignee_activity);
        row(rows, 3, 0).findViewById(R.id.rl_item_consignee_activity).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        ConsigneeContentActivity content = open(ConsigneeContentActivity.class, started);

        assertEquals("三月营销活动安排", textOf(content, R.id.tv_title_canback_activity));
        assertEquals("2018-03-10 09:00", textOf(content, R.id.tv_sender_time_content_consignee_activity));
        assertEquals("本月重点推广宽带融合套餐,活动海报见附件。", textOf(content, R.id.tv_content_content_consignee_activity));
        assertEquals("poster.jpg", textOf(content, R.id.tv_file_type_content_consigness_activity));
        // The detail screen reports the read to the server, and the server shows n1 as read once
        // that request lands.
        waitFor(() -> notice("n1").getIsRead() == 1);

        // Coming back from the detail screen, even with a cancelled result, updates the list's
        // read dots.
        shadowOf(list).receiveResult(started, Activity.RESULT_CANCELED, null);
        runFor(100);
        assertFalse(dotShown(row(rows, 3, 0)));
        assertTrue(dotShown(row(rows, 3, 1)));
    }

    @Test
    public void viewOriginalOpensTheLinkOrSaysThereIsNone() {
        AnnoumceBean withLink = notice("n1");
        ConsigneeContentActivity content = open(ConsigneeContentActivity.class, item(withLink, ConsigneeContentActivity.class));
        content.findViewById(R.id.tv_look_all_content_consignee_activity).performClick();
        // n1 has a link, which the view-original button passes to the web screen as webview_url.
        assertEquals(withLink.getLink(), waitForStarted(content).getStringExtra("webview_url"));

        content = open(ConsigneeContentActivity.class, item(notice("n2"), ConsigneeContentActivity.class));
        // n2 has no link: its row is hidden, and a click on the button anyway only shows the toast
        // and starts nothing.
        assertEquals(View.GONE, content.findViewById(R.id.rl_look_all_content).getVisibility());
        content.findViewById(R.id.tv_look_all_content_consignee_activity).performClick();
        waitForToast("无原文可查看");
        assertNull(shadowOf(content).getNextStartedActivity());
    }

    @Test
    public void downloadSavesTheAttachmentWhereTheViewerLooks() {
        AnnoumceBean bean = notice("n1");
        ConsigneeContentActivity content = open(ConsigneeContentActivity.class, item(bean, ConsigneeContentActivity.class));
        content.findViewById(R.id.tv_download_content_consignee_activity).performClick();
        waitForToast("下载成功");
        // The download lands in the image folder under the attachment's name, which is where the
        // viewer then reads it.
        File saved = new File(FileUtils.getOrCreateDir("image"), "poster.jpg");
        assertTrue(saved.length() > 0);

        content.findViewById(R.id.tv_look_content_consignee_activity).performClick();
        ImageActivity image = open(ImageActivity.class, waitForStarted(content));
        // The drawable's width matches the downloaded poster, so the viewer shows the saved file.
        assertEquals(640, image.imageView.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void imageAttachmentDownloadsAndZoomsOnDoubleTap() {
        ConsigneeActivity list = openListFromHome();
        row((RecyclerView) list.findViewById(R.id.rcv_consignee_activity), 3, 0)
                .findViewById(R.id.tv_look_item_rcv_consignee).performClick();
        final ImageActivity image = open(ImageActivity.class, waitForStarted(list));
        waitFor(() -> image.imageView.getDrawable() != null);
        // The viewer downloads the file itself when it is missing, and shows it once it is saved.
        assertEquals(480, image.imageView.getDrawable().getIntrinsicHeight());
        assertTrue(new File(FileUtils.getOrCreateDir("image"), "poster.jpg").exists());
        runFor(100);

        float fitted = scale(image.imageView);
        // A fitted scale below 1 means the image was shrunk to fit the view.
        assertTrue(fitted < 1);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        // Down and up at the same point, 50 ms apart, twice: a double tap, after which the test
        // expects the zoom to settle at three times the fitted scale within the second of looper
        // time that follows.
        for (int i = 0; i < actions.length; i++) {
            image.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 100, 100, 0));
        }
        runFor(1000);
        assertEquals(fitted * 3, scale(image.imageView), 0.001f);

        // two fingers spread from 480 to 576 px apart once the pinch has begun: 1.2 times more
        t = SystemClock.uptimeMillis();
        // The first finger lands at x 100; the second joins as pointer index 1 with a span of 400,
        // at x 500.
        pinch(image.imageView, t, t, MotionEvent.ACTION_DOWN, 0);
        pinch(image.imageView, t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400);
        float[] spans = {480, 500, 520, 540, 576};
        for (int i = 0; i < spans.length; i++) {
            pinch(image.imageView, t, t + 20 + 10 * i, MotionEvent.ACTION_MOVE, spans[i]);
        }
        // The test expects growth to count from the span of 480: 576 / 480 = 1.2 on top of the
        // threefold zoom gives 3.6 times the fitted scale, with a tolerance of 1%.
        assertEquals(fitted * 3.6f, scale(image.imageView), fitted * 0.01f);
    }

    /** A touch event of one finger (span 0) or of two fingers the span apart on a line. */
    private static void pinch(ImageView view, long down, long time, int action, float span) {
        // A span of 0 means one pointer; otherwise pointer 1 sits span pixels to the right of
        // pointer 0, which is at x 100, and both are at y 300.
        int count = span == 0 ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 300 + (i == 0 ? -200 : span - 200);
            coords[i].y = 300;
        }
        // The full obtain overload is used so several pointers can be passed; after the arrays
        // come meta state, button state, x and y precision, device id, edge flags, source and
        // flags.
        view.dispatchTouchEvent(MotionEvent.obtain(down, time, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    private static float scale(ImageView imageView) {
        float[] values = new float[9];
        // The horizontal scale from the image matrix is used as the zoom level.
        imageView.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void pdfAttachmentDownloadsAndGoesToThePdfView() throws Exception {
        ConsigneeContentActivity content = open(ConsigneeContentActivity.class, item(notice("n2"), ConsigneeContentActivity.class));
        // n2's attachment is a PDF; the look button opens PdfActivity, which downloads guide.pdf
        // into the pdf folder and hands that file to its view.
        content.findViewById(R.id.tv_look_content_consignee_activity).performClick();
        PdfActivity pdf = open(PdfActivity.class, waitForStarted(content));
        final File file = new File(FileUtils.getOrCreateDir("pdf"), "guide.pdf");
        waitFor(() -> file.equals(fileGivenTo(pdf.pdfView)));
        assertTrue(file.length() > 0);
    }

    /** The file the PDFView was asked to show (the renderer's native library may not load here). */
    private static File fileGivenTo(PDFView view) throws Exception {
        // Checks the decoding task first, then the waiting configurator, and returns null when
        // neither holds a document source.
        Object source = null;
        Object task = field(view, "decodingAsyncTask");
        if (task != null) {
            source = field(task, "docSource");
        } else if (field(view, "waitingDocumentConfigurator") != null) {
            source = field(field(view, "waitingDocumentConfigurator"), "documentSource");
        }
        return source == null ? null : (File) field(source, "file");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not inherited fields; a missing
        // name throws.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void viewersShowAFileAlreadyThereAndRefuseNamesOutsideTheirFolder() throws Exception {
        AnnoumceBean bean = notice("n1");
        File there = new File(FileUtils.getOrCreateDir("image"), "poster.jpg");
        // A 30 by 20 image written here stands in for a file already downloaded.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", there);
        long size = there.length();
        ImageActivity image = open(ImageActivity.class, item(bean, ImageActivity.class));
        runFor(500);
        assertEquals(30, image.imageView.getDrawable().getIntrinsicWidth());
        // Both the width and the file size stay those of the local file, so the viewer showed it
        // without downloading over it.
        assertEquals(size, there.length());

        // An attachment name that climbs out of the folder with .. must give no image and no PDF
        // source.
        bean.setNoticeAccessory("../poster.jpg");
        image = open(ImageActivity.class, item(bean, ImageActivity.class));
        AnnoumceBean pdfBean = notice("n2");
        pdfBean.setNoticeAccessory("../guide.pdf");
        PdfActivity pdf = open(PdfActivity.class, item(pdfBean, PdfActivity.class));
        runFor(500);
        assertNull(image.imageView.getDrawable());
        assertNull(fileGivenTo(pdf.pdfView));
        // getOrCreateDir returns a path string; the parent of the image folder is where a ../ name
        // would land, and nothing may be written there.
        File parent = new File(FileUtils.getOrCreateDir("image")).getParentFile();
        assertFalse(new File(parent, "poster.jpg").exists());
        assertFalse(new File(parent, "guide.pdf").exists());
    }
}
