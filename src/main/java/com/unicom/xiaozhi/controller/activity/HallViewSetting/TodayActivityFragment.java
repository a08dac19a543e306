/*
 * Fragment for the today-activity tab. It requests the list of uploaded pictures (showType "1")
 * into a RecyclerView. Pictures are added from the camera or the gallery, each passed through
 * ImageCropActivity, with a five-picture limit. New pictures are uploaded one at a time. A picture
 * whose path starts with "http" counts as uploaded. Adding runs camera or gallery, then the crop
 * screen, then onActivityResult, which appends the cropped file to the adapter. Uploading picks
 * the first unmarked picture, records its index in upLoadPosition and sends the file. It then
 * links the returned image name with the link of the picture at that index.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.CatchErrorLinearLayoutManager;
import com.unicom.xiaozhi.adapter.HallPageTodayAdaper;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.util.FileUtils;
import com.unicom.xiaozhi.controller.activity.ImageCropActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


public class TodayActivityFragment extends BaseHallViewSettingFragment implements View.OnClickListener {
    private RelativeLayout relativeLayout ;
    private ImageView addBtn;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_activity, container, false);
        if (savedInstanceState != null) {
            // The fragment may be recreated while the camera app is in front; onActivityResult
            // rebuilds the photo file from this name.
            cameraPhotoName = savedInstanceState.getString("cameraPhotoName");
        }
        relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_today);
        addBtn = (ImageView) view.findViewById(R.id.add_pic_btn_today);
        tvUpload = (TextView) view.findViewById(R.id.upload_pic_btn_today);
        rvTodayActive = (RecyclerView) view.findViewById(R.id.rv_today_active);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before setListener, which registers a listener on the adapter built here.
        initListView();

        showLoadingDialog();

        updateGridViewDataFromInternet();
        setListener();
    }

    private void initListView() {
        adaper = new HallPageTodayAdaper(getActivity(),R.layout.view_item_today_activity, uploadPicResponseDatas, httpUtils);
        rvTodayActive.setLayoutManager(new CatchErrorLinearLayoutManager(getActivity()));
        rvTodayActive.setAdapter(adaper);
    }

    /**
     * Posts the busihall channel code, showType "1" and the session id to GET_UPLOADED_PIC, with
     * UploadedPicListCallback receiving the reply; request-building errors are only logged.
     */
    public void updateGridViewDataFromInternet() {
        showLoadingDialog();
        JsonObject requestJsonb = new JsonObject();

        requestJsonb.addProperty("busihallNum", MyApplication.getInstance().getAccountData().getChannelCode());
        requestJsonb.addProperty("showType", "1");
        requestJsonb.addProperty("sessionId", MyApplication.getInstance().getSessionId());

        String requestJson = requestJsonb.toString();
        try {
            httpUtils.postByContent(Apis.GET_UPLOADED_PIC, requestJson, new UploadedPicListCallback(this));
        } catch (Exception e) {
            LogUtils.log(TAG, e.toString());
        }
    }

    private void setListener() {
        addBtn.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        adaper.setOnDataSizeChangeListener(new UploadButtonUpdater(this));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the surrounding layout and tapping the add button behave the same.
            case R.id.rl_today:
            case R.id.add_pic_btn_today:
                    // size() > 4 means five pictures are already listed, so a sixth is refused;
                    // with four the source dialog still opens.
                    if (uploadPicResponseDatas.size() > 4) {
                        showToast("只能上传5张图片哦!");
                    } else {
                        showDialog();
                    }
                break;
            case R.id.upload_pic_btn_today:
                // Every picture needs both a path and a link before anything is sent; one empty
                // field stops the whole batch with a toast, before the loading dialog appears.
                for (int i = 0; i < uploadPicResponseDatas.size(); i++) {
                    UploadedPicBean uploadedPicBean = uploadPicResponseDatas.get(i);
                    if (TextUtils.isEmpty(uploadedPicBean.getImgPath()) || TextUtils.isEmpty(uploadedPicBean.getLink())) {
                        showToast(getString(R.string.link_or_pic_empty));
                        return;
                    }
                }
                showLoadingDialog();
                // upload the first picture that is not on the server yet
                for (int i = 0; i < uploadPicResponseDatas.size(); i++) {
                    UploadedPicBean uploadedPicBean = uploadPicResponseDatas.get(i);
                    if (!uploadedPicBean.getImgPath().startsWith("http")) {
                        // Recorded before sending because correlationUploadPic reads the link of
                        // the picture at this index.
                        upLoadPosition = i;
                        uploadPic(uploadedPicBean);
                        return;
                    } else {
                        // Reaching the last index means every path is marked; with an empty list
                        // neither loop runs and no request is made.
                        if (uploadPicResponseDatas.size() - 1 == i) {
                            showToast("所有图片已上传过");
                            dismissLoadingDialog();
                            return;
                        }
                    }
                }
                break;
        }
    }

    protected void uploadPic(UploadedPicBean uploadedPicBean) {
        String path = uploadedPicBean.getImgPath();
        try {
            // The file at the bean's path is sent under the field name "img", and
            // SinglePicUploadCallback receives the bean along with the reply.
            httpUtils.uploadFile(Apis.UPLOAD_PIC, "img", path, new SinglePicUploadCallback(this, uploadedPicBean));
        } catch (Exception e) {
            LogUtils.log(TAG, e.toString());
        }
    }

    @Override
    protected void correlationUploadPic(String imgName) {
        // Both arrays hold one element, so each request links exactly one image name with the link
        // of the picture at upLoadPosition.
        String[] imgNames = new String[]{imgName};
        String[] link = new String[]{uploadPicResponseDatas.get(upLoadPosition).getLink()};

        JsonObject requestJsonb = null;
        try {
            requestJsonb = new JsonObject();
            requestJsonb.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            JsonArray imgNamesJsonArray = new JsonArray();
            JsonArray linkJsonArray = new JsonArray();
            imgNamesJsonArray.add(imgNames[0]);
            linkJsonArray.add(link[0]);
            requestJsonb.add("imgNames", imgNamesJsonArray);
            requestJsonb.add("links", linkJsonArray);

            LogUtils.log(TAG, "请求参数：imgNames=" + imgNamesJsonArray + ", links=" + linkJsonArray);
            httpUtils.postByContent(Apis.CORRELATION_TODAY_ACTIVITY_UPLOAD_PIC, requestJsonb.toString(),
                    new CorrelationResultCallback(this));
        } catch (Exception e) {
            LogUtils.log(TAG, e.toString());
        }
    }

    /**
     * Shows the camera / gallery / cancel choice as a sheet pinned to the bottom and as wide as
     * the screen.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.my_dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_photoselect, null);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) measures with UNSPECIFIED specs, so the view's natural height becomes the
        // window height.
        view.measure(0, 0);
        lp.height = view.getMeasuredHeight();
        dialogWindow.setAttributes(lp);


        dialog.show();

        view.findViewById(R.id.from_camera).setOnClickListener(new TakePhotoClickListener(this, dialog));
        view.findViewById(R.id.from_gallery).setOnClickListener(new GalleryClickListener(this, dialog));
        view.findViewById(R.id.cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
    }

    final void fromCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The name is the current time in milliseconds plus ".jpg", so each capture writes a new
        // file in the hallPhoto directory.
        cameraPhotoName =  System.currentTimeMillis() + ".jpg";
        // With EXTRA_OUTPUT the camera app writes the full image to this file instead of returning
        // a thumbnail in the result Intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileUtils.getOrCreateDir("hallPhoto") + cameraPhotoName)));

        startActivityForResult(cameraIntent, REQUEST_CAMERA);

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across a recreation while the camera app is in front.
        outState.putString("cameraPhotoName", cameraPhotoName);
    }

    final void fromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_ALBUM);
    }
    /**
     * Camera and gallery results return with 101 and 102; results from the crop screen that
     * follows each of them return with 103 and 104.
     */
    private final int REQUEST_CAMERA = 101;

    private final int REQUEST_ALBUM = 102;
    private final int REQUEST_CAMERA_ADD = 103;
    private final int REQUEST_ALBUM_ADD = 104;
    private String cameraPhotoName;
    private String albumPhotoPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel at any of the four steps ends the flow with a toast; other non-OK results still
        // reach the switch.
        if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(getActivity(), "取消上传", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Same directory and name as in fromCamera, so this is the file the camera wrote.
                File cameraPhotoPath = new File(FileUtils.getOrCreateDir("hallPhoto") + cameraPhotoName);
                startActivityForResult(ImageCropActivity.createIntent(getActivity(), cameraPhotoPath.getAbsolutePath(), null, getCropAreaStr(), false), REQUEST_CAMERA_ADD);
                break;
            case REQUEST_ALBUM:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    // MediaStore.Images.Media.DATA gives the file-system path of the picked image,
                    // which the crop screen takes as its input.
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getActivity().getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                    // No row or no such column picks nothing.
                    int columnIndex = c == null ? -1 : c.getColumnIndex(filePathColumns[0]);
                    if (columnIndex >= 0 && c.moveToFirst()) {
                        albumPhotoPath = c.getString(columnIndex);
                        startActivityForResult(ImageCropActivity.createIntent(getActivity(), albumPhotoPath, null, getCropAreaStr(), false), REQUEST_ALBUM_ADD);
                    }
                    // Closed whether or not a row was found.
                    if (c != null) {
                        c.close();
                    }
                }
                break;
            case REQUEST_CAMERA_ADD:
                // The cropped file becomes a new picture with no link; its path lacks the "http"
                // marker, so the next upload run sends it.
                UploadedPicBean uploadedPicBean = new UploadedPicBean();
                uploadedPicBean.setImgPath(ImageCropActivity.getFileSavePath());
                adaper.addData(uploadedPicBean);

                break;
            case REQUEST_ALBUM_ADD:
                UploadedPicBean uploadedPicBean1 = new UploadedPicBean();
                uploadedPicBean1.setImgPath(ImageCropActivity.getFileSavePath());
                adaper.addData(uploadedPicBean1);
                break;
        }
    }

    TextView tvUpload;
    /**
     * Horizontal progress dialog out of 100 that names the picture by its one-based position, e.g.
     * upLoadPosition 0 shows picture 1; setCancelable(false) stops the back key from closing it.
     */
    private void showUpLoadDialog() {
        mypDialog = new ProgressDialog(getActivity());
        mypDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mypDialog.setTitle("提示");
        mypDialog.setMessage("正在上传第" + (upLoadPosition + 1) + "张图片");
        mypDialog.setMax(100);
        mypDialog.setButton("取消", new TodayUploadCancelListener(this));
        mypDialog.setOnDismissListener(new UploadQueueDismissListener(this));
        mypDialog.setIndeterminate(false);
        mypDialog.setCancelable(false);
        mypDialog.show();
    }

    ProgressDialog mypDialog;
    /**
     * Index into uploadPicResponseDatas of the picture currently being uploaded.
     */
    int upLoadPosition;
    HallPageTodayAdaper adaper;
    /**
     * Handed to the adapter at construction; the five-picture limit and both upload loops read
     * this list.
     */
    public List<UploadedPicBean> uploadPicResponseDatas = new ArrayList<>();
    String TAG = TodayActivityFragment.class.getSimpleName();
    private RecyclerView rvTodayActive;
}
