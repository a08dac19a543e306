/*
 * Drives the hall photo, today's activity picture and shelf product screens against the test
 * server, covering listing, capture and crop, upload, delete, the five-picture limit and saving
 * the shelf. seed puts pictures on the server through the same upload and link endpoints the app
 * uses, with the logged-in session. open builds the screen and waits for both picture fragments to
 * have adapters. capture walks a picture from an add button through the source dialog, the camera
 * or gallery result and the crop screen, with the Media provider answering the screen's media
 * store calls. Most tests then poll the fragments' uploadPicResponseDatas lists, which the screen
 * fills asynchronously.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.controller.activity.ImageCropActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;
import com.unicom.xiaozhi.view.GroundingProductGroupView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J22–J27 (hall photos and today's activity pictures) and J28 (shelf products).
 */
public class HallViewSettingTest extends AppTest {

    /**
     * The device's media store: the gallery's picture in the DATA column, and the scan that turns
     * the camera's output file into a content Uri (done for apps targeting before Android 11).
     */
    public static class Media extends ContentProvider {
        /**
         * Shared through static fields between the provider Robolectric creates and the test.
         * picture is the path query reports for a gallery pick, and scanned is the file the screen
         * asked to scan. scanned is set only inside call, so the camera branch of capture needs
         * the screen to have made that call before it starts the camera.
         */
        static File picture, scanned;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Reports one DATA column whatever the Uri or selection. With picture null the cursor
            // is empty, which is how the gallery test gives the screen a pick with no file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (picture != null) {
                cursor.addRow(new Object[]{picture.getAbsolutePath()});
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Records the path in arg as the camera's output file, so capture can write a JPEG
            // there before returning the camera's result.
            scanned = new File(arg);
            Bundle out = new Bundle();
            // Every scan answers with the same content Uri ending in 1, the Uri that capture also
            // hands back for a gallery pick.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
            return out;
        }

        /**
         * onCreate returns true so the provider can be registered; the remaining operations do
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void logIn() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers Media under the media store authority, so the screen's media store queries and
        // calls in these tests reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Every test runs logged in as 10001, and seed relies on that login for its session id.
        loginAs("10001");
    }

    private static void writeJpeg(File file) throws Exception {
        // Parent folders are created first because ImageIO cannot write into a missing folder.
        file.getParentFile().mkdirs();
        // The image is 640 by 480, all black. The crop test compares the cropped shape against
        // this 4:3 source.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** Puts a picture on the server for the logged-in hall, as the app's upload and link calls do. */
    private static void seed(String putAway, String link) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "seed.jpg");
        writeJpeg(file);
        OkHttpClient client = new OkHttpClient();
        // Multipart upload with the file in the img field. The reply's data.imgName names the
        // stored picture for the second call.
        String up = client.newCall(new Request.Builder().url(server.baseUrl() + "app/upload")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("img", "seed.jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), file)).build()).build()).execute().body().string();
        JsonObject body = new JsonObject();
        // The session comes from the app, so seed works only after logIn has run.
        body.addProperty("sessionId", MyApplication.getInstance().getSessionId());
        JsonArray names = new JsonArray();
        names.add(new JsonParser().parse(up).getAsJsonObject().getAsJsonObject("data").get("imgName").getAsString());
        body.add("imgNames", names);
        if (link != null) {
            JsonArray links = new JsonArray();
            links.add(link);
            body.add("links", links);
        }
        // The reply is closed unread and its status is not checked, so a failed seed shows only
        // when a picture list never reaches its expected size.
        client.newCall(new Request.Builder().url(server.baseUrl() + "app/" + putAway)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()).execute().close();
    }

    private static HallViewSettingActivity open() {
        final HallViewSettingActivity activity = Robolectric.buildActivity(HallViewSettingActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both fragments must have built their adapters before tests touch their lists or
                // tiles.
                return activity.todayActivityFragment.adaper != null && activity.hallViewSettingFragment.adaper != null;
            }
        });
        runFor(300);
        return activity;
    }

    private static void waitForSize(final List<UploadedPicBean> pictures, final int size) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the exact count, not a minimum.
                return pictures.size() == size;
            }
        });
        runFor(100);
    }

    private static View tile(Activity activity, int list, int position) {
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(list);
        // Scrolling and then running 100 ms binds the row. findViewHolderForAdapterPosition
        // returns null for an unbound position, and reading itemView would then throw.
        recyclerView.scrollToPosition(position);
        runFor(100);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The camera or the gallery hands back a picture, the crop screen crops it and hands it back. */
    private static File capture(HallViewSettingActivity activity, int addButton, int option) throws Exception {
        // addButton opens the source dialog, and option is the from_camera or from_gallery button
        // inside it.
        activity.findViewById(addButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        Intent device = shadowOf(activity).getNextStartedActivity();
        Intent data = null;
        // The camera gets no data Intent back, because the screen reads the file it had the
        // provider scan. That file is written here.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(device.getAction())) {
            writeJpeg(Media.scanned);
        } else {
            // Any other source must be a gallery pick. The returned Uri resolves through
            // Media.query to gallery.jpg.
            assertEquals(Intent.ACTION_PICK, device.getAction());
            Media.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
            writeJpeg(Media.picture);
            data = new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
        }
        // Delivering RESULT_OK must start the crop screen, which is read as the next started
        // activity.
        shadowOf(activity).receiveResult(device, Activity.RESULT_OK, data);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        runFor(100);
        // Confirming must finish the crop screen. Its result code and Intent are then passed back
        // unchanged to the picture screen.
        cropper.findViewById(R.id.tv_ensure_crop).performClick();
        assertTrue(cropper.isFinishing());
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The cropped file is read from the crop screen's save path after the result has been
        // delivered.
        return new File(ImageCropActivity.getFileSavePath());
    }

    @Test
    public void hallPhotosComeFromTheServer() throws Exception {
        // Two hall photos and one today picture are seeded; only the two hall photos must appear
        // in the hall list.
        seed("putAwayPhoto", null);
        seed("putAwayPhoto", null);
        seed("putAwayTodayActivity", "http://127.0.0.1/act");
        HallViewSettingActivity activity = open();
        List<UploadedPicBean> pictures = activity.hallViewSettingFragment.uploadPicResponseDatas;
        waitForSize(pictures, 2);
        // Server pictures carry URLs under uploads/, which is how these tests tell them apart from
        // local files.
        assertTrue(pictures.get(1).getImgPath().startsWith(server.baseUrl() + "uploads/"));
        assertEquals("保存上传", textOf(activity, R.id.upload_pic_btn));
    }

    @Test
    public void aCroppedCameraPhotoIsUploadedAndComesBackFromTheServer() throws Exception {
        HallViewSettingActivity activity = open();
        List<UploadedPicBean> pictures = activity.hallViewSettingFragment.uploadPicResponseDatas;
        // The source is 640 by 480, so a result more than twice as wide as it is tall shows the
        // crop reshaped it. Until the upload, the list holds the cropped file's local path.
        File cropped = capture(activity, R.id.pic_container, R.id.from_camera);
        BufferedImage image = ImageIO.read(cropped);
        assertTrue(image.getWidth() > 2 * image.getHeight());
        assertEquals(cropped.getAbsolutePath(), pictures.get(0).getImgPath());

        activity.findViewById(R.id.upload_pic_btn).performClick();
        waitForToast("上传成功");
        // The size stays 1 because the uploaded picture replaces its local entry instead of being
        // added beside it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pictures.size() == 1 && pictures.get(0).getImgPath().startsWith(server.baseUrl() + "uploads/");
            }
        });
        byte[] uploaded = new OkHttpClient().newCall(new Request.Builder().url(pictures.get(0).getImgPath()).build())
                .execute().body().bytes();
        // Downloads the server URL and compares lengths, checking that the cropped bytes reached
        // the server whole.
        assertEquals(cropped.length(), uploaded.length);
    }

    @Test
    public void aCameraPhotoTakenWhileTheScreenIsRecreatedGoesToTheCropScreen() {
        // Built through a controller so the screen can be recreated while the camera is still out.
        ActivityController<HallViewSettingActivity> controller = Robolectric.buildActivity(HallViewSettingActivity.class).setup();
        runFor(300);
        controller.get().findViewById(R.id.pic_container).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.from_camera).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(controller.get()).getNextStartedActivity().getAction());

        // After recreate, a successful result with no data Intent is handed straight to the new
        // fragment. The crop screen's image_path extra must still name a hallPhoto file.
        controller.recreate();
        fragmentOf(controller.get(), HallViewSettingFragment.class).onActivityResult(101, Activity.RESULT_OK, null);
        Intent crop = shadowOf(controller.get()).getNextStartedActivity();
        assertTrue(crop.getStringExtra("image_path").matches(".*hallPhoto\\d+\\.jpg"));
    }

    @Test
    public void aGalleryPickWithoutAFilePathPicksNothing() {
        HallViewSettingActivity activity = open();
        // With no picture the provider's cursor is empty, so the pick carries no file path.
        Media.picture = null;
        // Each pair is a tab and its add button: the hall tab with pic_container, and the today
        // tab with rl_today.
        int[][] buttons = {{R.id.hall_view_tab, R.id.pic_container}, {R.id.today_activity_tab, R.id.rl_today}};
        for (int[] button : buttons) {
            activity.findViewById(button[0]).performClick();
            activity.findViewById(button[1]).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.from_gallery).performClick();
            Intent gallery = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
            // Neither tab starts a crop screen.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void aFailedPictureListClosesTheLoadingDialog() {
        // The picture list address is a static field, so it is saved here and restored in finally;
        // later tests then get the real endpoint back.
        String address = Apis.GET_UPLOADED_PIC;
        // Port 9 on the local host, where this test expects the list request to fail; the loading
        // dialog must still close.
        Apis.GET_UPLOADED_PIC = "http://127.0.0.1:9/app/getImg";
        try {
            Robolectric.buildActivity(HallViewSettingActivity.class).setup();
            waitFor(() -> !loadingDialogShowing());
        } finally {
            Apis.GET_UPLOADED_PIC = address;
        }
    }

    @Test
    public void deletingRemovesAServerPhotoThereAndALocalOneHere() throws Exception {
        seed("putAwayPhoto", null);
        HallViewSettingActivity activity = open();
        List<UploadedPicBean> pictures = activity.hallViewSettingFragment.uploadPicResponseDatas;
        waitForSize(pictures, 1);
        capture(activity, R.id.pic_container, R.id.from_gallery);
        // One server photo sits at position 0 and the gallery pick at position 1.
        assertEquals(2, pictures.size());

        // The dialog's from_gallery button confirms the delete. The local picture goes at once,
        // which is why the size is checked without waiting.
        tile(activity, R.id.gridview_pic, 1).findViewById(R.id.iv_delete_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.from_gallery).performClick();
        assertEquals(1, pictures.size());

        // Removing the server photo needs the server's reply, seen through the toast, before the
        // list empties. The upload button's text then changes with the empty list.
        tile(activity, R.id.gridview_pic, 0).findViewById(R.id.iv_delete_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.from_gallery).performClick();
        waitForToast("删除成功");
        waitForSize(pictures, 0);
        assertEquals("确定上传", textOf(activity, R.id.upload_pic_btn));
    }

    @Test
    public void todaysPicturesShowTheirLinks() throws Exception {
        seed("putAwayTodayActivity", "http://127.0.0.1/act");
        HallViewSettingActivity activity = open();
        waitForSize(activity.todayActivityFragment.uploadPicResponseDatas, 1);
        activity.findViewById(R.id.today_activity_tab).performClick();
        // The link field shows the seeded link, and the today picture does not leak into the hall
        // list.
        assertEquals("http://127.0.0.1/act", textOf(tile(activity, R.id.rv_today_active, 0), R.id.et_link_today));
        assertEquals(0, activity.hallViewSettingFragment.uploadPicResponseDatas.size());
    }

    @Test
    public void aTodayPictureNeedsItsLinkAndThenUploadsWithIt() throws Exception {
        HallViewSettingActivity activity = open();
        final List<UploadedPicBean> pictures = activity.todayActivityFragment.uploadPicResponseDatas;
        activity.findViewById(R.id.today_activity_tab).performClick();
        capture(activity, R.id.rl_today, R.id.from_camera);

        activity.findViewById(R.id.upload_pic_btn_today).performClick();
        // Uploading with an empty link is refused with a toast.
        waitForToast("图片或链接不能为空");
        typeLink(activity, 0, "http://127.0.0.1/today");
        activity.findViewById(R.id.upload_pic_btn_today).performClick();
        waitForToast("上传成功");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pictures.size() == 1 && pictures.get(0).getImgPath().startsWith(server.baseUrl());
            }
        });
        // The server copy keeps the link that was typed.
        assertEquals("http://127.0.0.1/today", pictures.get(0).getLink());
    }

    @Test
    public void afterADeleteAndAnAddEachTodayPictureUploadsWithItsOwnLink() throws Exception {
        HallViewSettingActivity activity = open();
        final List<UploadedPicBean> pictures = activity.todayActivityFragment.uploadPicResponseDatas;
        activity.findViewById(R.id.today_activity_tab).performClick();
        capture(activity, R.id.rl_today, R.id.from_camera);
        typeLink(activity, 0, "http://127.0.0.1/a");
        capture(activity, R.id.add_pic_btn_today, R.id.from_gallery);
        typeLink(activity, 1, "http://127.0.0.1/b");
        // Trace: picture a sits at 0 and picture b at 1. Deleting position 0 moves b to 0. The
        // next capture lands at 1, and its link field must be empty rather than show a leftover
        // link before c is typed.
        tile(activity, R.id.rv_today_active, 0).findViewById(R.id.iv_delete_today).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.from_gallery).performClick();
        capture(activity, R.id.add_pic_btn_today, R.id.from_camera);
        assertEquals("", textOf(tile(activity, R.id.rv_today_active, 1), R.id.et_link_today));
        typeLink(activity, 1, "http://127.0.0.1/c");

        activity.findViewById(R.id.upload_pic_btn_today).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pictures.size() == 2 && pictures.get(1).getImgPath().startsWith(server.baseUrl());
            }
        });
        // A fresh screen reloads from the server, which must hold link b and then link c, each
        // paired with its own picture.
        List<UploadedPicBean> uploaded = open().todayActivityFragment.uploadPicResponseDatas;
        waitForSize(uploaded, 2);
        assertEquals("http://127.0.0.1/b", uploaded.get(0).getLink());
        assertEquals("http://127.0.0.1/c", uploaded.get(1).getLink());
    }

    /**
     * Goes through tile, so the row is bound before its link field is set.
     */
    private static void typeLink(Activity activity, int position, String link) {
        ((EditText) tile(activity, R.id.rv_today_active, position).findViewById(R.id.et_link_today)).setText(link);
    }

    @Test
    public void deletingATodayPictureRemovesItOnTheServer() throws Exception {
        seed("putAwayTodayActivity", "http://127.0.0.1/act");
        HallViewSettingActivity activity = open();
        List<UploadedPicBean> pictures = activity.todayActivityFragment.uploadPicResponseDatas;
        waitForSize(pictures, 1);
        activity.findViewById(R.id.today_activity_tab).performClick();
        tile(activity, R.id.rv_today_active, 0).findViewById(R.id.iv_delete_today).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.from_gallery).performClick();
        // The toast text for a today delete differs from the hall one, so the exact string is
        // waited for.
        waitForToast("删除成功！");
        waitForSize(pictures, 0);
    }

    @Test
    public void fivePicturesAreTheLimit() throws Exception {
        // Five pictures of each kind are seeded, so both lists reach the limit.
        for (int i = 0; i < 5; i++) {
            seed("putAwayPhoto", null);
            seed("putAwayTodayActivity", "http://127.0.0.1/act");
        }
        HallViewSettingActivity activity = open();
        waitForSize(activity.hallViewSettingFragment.uploadPicResponseDatas, 5);
        waitForSize(activity.todayActivityFragment.uploadPicResponseDatas, 5);
        activity.findViewById(R.id.pic_container).performClick();
        waitForToast("只能上传5张图片哦!");
        // Resetting makes the second wait need a new toast, not the first one.
        ShadowToast.reset();
        activity.findViewById(R.id.add_pic_btn_today).performClick();
        waitForToast("只能上传5张图片哦!");
        // The latest dialog has no from_camera button, so the source dialog never opened.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.from_camera));
    }

    @Test
    public void uploadRefusesAnEmptyListAndAListAlreadyUploaded() throws Exception {
        // Only a today picture is seeded: the hall list is empty, and the today list holds nothing
        // but an already uploaded picture.
        seed("putAwayTodayActivity", "http://127.0.0.1/act");
        HallViewSettingActivity activity = open();
        waitForSize(activity.todayActivityFragment.uploadPicResponseDatas, 1);
        activity.findViewById(R.id.upload_pic_btn).performClick();
        waitForToast("没有可上传的图片");
        activity.findViewById(R.id.upload_pic_btn_today).performClick();
        waitForToast("所有图片已上传过");
    }

    @Test
    public void aFailedUploadMarksThePictureLocalAgain() throws Exception {
        HallViewSettingActivity activity = open();
        final List<UploadedPicBean> pictures = activity.hallViewSettingFragment.uploadPicResponseDatas;
        String local = capture(activity, R.id.pic_container, R.id.from_camera).getAbsolutePath();
        String session = MyApplication.getInstance().getSessionId();
        // A session the server does not accept makes the upload fail.
        MyApplication.getInstance().setSessionId("expired");

        activity.findViewById(R.id.upload_pic_btn).performClick();
        waitForToast("上传失败");
        // The entry goes back to its local path, so after the session is restored the same picture
        // uploads.
        assertEquals(local, pictures.get(0).getImgPath());

        MyApplication.getInstance().setSessionId(session);
        activity.findViewById(R.id.upload_pic_btn).performClick();
        waitForToast("上传成功");
    }

    @Test
    public void shelfProductsToggledAndSavedChangeWhatTheServerReturns() {
        HallViewSettingActivity activity = open();
        activity.findViewById(R.id.grounding_product_tab).performClick();
        // The shelf tab shows the ensure button, and group 0 must load 3 products when expanded.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ensure_btn).getVisibility());
        GroundingProductGroupView terminals = expand(activity, 0, 3);
        RecyclerView list = (RecyclerView) terminals.findViewById(R.id.product_list);
        runFor(100);
        // 4G智能手机 X1 off by its check box, 随身WiFi on by tapping it
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_box).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.ensure_btn).performClick();
        waitForToast("操作成功！");

        // A fresh screen reads the shelf back from the server: product 0 off, product 1 on, and
        // product 2, left untouched, on.
        terminals = expand(open(), 0, 3);
        assertEquals("0", terminals.getProducts().get(0).getIsOnline());
        assertEquals("1", terminals.getProducts().get(1).getIsOnline());
        assertEquals("1", terminals.getProducts().get(2).getIsOnline());
    }

    @Test
    public void afterTheScreenIsRecreatedTheShelfIsStillSaved() {
        ActivityController<HallViewSettingActivity> controller = Robolectric.buildActivity(HallViewSettingActivity.class).setup();
        runFor(300);
        // Saving must still work from the recreated screen, and a fresh screen then sees product 0
        // off.
        controller.recreate();
        HallViewSettingActivity activity = controller.get();
        activity.findViewById(R.id.grounding_product_tab).performClick();
        RecyclerView list = (RecyclerView) expand(activity, 0, 3).findViewById(R.id.product_list);
        runFor(100);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_box).performClick();
        activity.findViewById(R.id.ensure_btn).performClick();
        waitForToast("操作成功！");
        assertEquals("0", expand(open(), 0, 3).getProducts().get(0).getIsOnline());
    }

    private static GroundingProductGroupView expand(Activity activity, int group, final int products) {
        // group is the child index inside group_container. Clicking the header must expand the
        // group, and the wait holds until exactly the given number of products has loaded.
        final GroundingProductGroupView view = (GroundingProductGroupView)
                ((android.view.ViewGroup) activity.findViewById(R.id.group_container)).getChildAt(group);
        view.findViewById(R.id.header).performClick();
        assertTrue(view.isExpanded());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getProducts().size() == products;
            }
        });
        return view;
    }
}
