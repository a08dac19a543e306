/*
 * Manages the hall-scene pictures. It loads the pictures already on the server into a two-column
 * grid, and lets the user add up to five from the camera or the gallery. A new picture goes from
 * camera or gallery to ImageCropActivity, using the crop band from the base class, and returns to
 * the adapter as a bean holding the cropped file path. Uploading picks the first bean whose path
 * is not an http URL and sends that file with PicUploadCallback. correlationUploadPic posts a
 * single image name so it can be linked.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.CatchErrorGridLayoutManager;
import com.unicom.xiaozhi.adapter.HallPageSettingAdaper;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.util.FileUtils;
import com.unicom.xiaozhi.controller.activity.ImageCropActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 厅景设置Fragment
 */
public class HallViewSettingFragment extends BaseHallViewSettingFragment implements View.OnClickListener {
    String TAG = "HallViewSettingFragment";
    HallPageSettingAdaper adaper;
    private RecyclerView gridView;//网格布局控件
    private ImageView addBtn; //添加按钮
    TextView uploadPic;//上传厅景
    ProgressDialog mypDialog;//上传进度显示框

    /**
     * Set in fromCamera and saved in onSaveInstanceState, because the REQUEST_CAMERA branch
     * rebuilds the photo path from this name instead of reading the result intent.
     */
    private String cameraPhotoName;//相机返回的图片文件名

    /**
     * REQUEST_CAMERA and REQUEST_ALBUM return from picking a photo; the _ADD codes return from the
     * crop screen that follows each of them.
     */
    private final int REQUEST_CAMERA = 101, REQUEST_ALBUM = 102;//camera相机  album图库的请求码
    private final int REQUEST_CAMERA_ADD = 103, REQUEST_ALBUM_ADD = 104;
    private String path, albumPhotoPath;//相机和相册返回的图片的路径
    private ImageView picImg;//点击这个控件，弹出上传图片的dialog
    int upLoadPosition;//上传图片的位置
    protected TextView addBtnTips;//添加按钮 描述提示
    protected TextView imgSizeTips;//图片尺寸提示

    /**
     * 上传并替换的图片集合
     */
    public List<UploadedPicBean> uploadPicResponseDatas = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoadingDialog();
        View view = inflater.inflate(R.layout.fragment_hall_view_setting, container, false);
        if (savedInstanceState != null) {
            cameraPhotoName = savedInstanceState.getString("cameraPhotoName");
        }
        gridView = (RecyclerView) view.findViewById(R.id.gridview_pic);
        addBtn = (ImageView) view.findViewById(R.id.add_pic_btn);
        uploadPic = (TextView) view.findViewById(R.id.upload_pic_btn);
        picImg = (ImageView) view.findViewById(R.id.pic_container);
        addBtnTips = (TextView) view.findViewById(R.id.add_btn_tips);
        imgSizeTips = (TextView) view.findViewById(R.id.img_size_tips);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The super call creates httpUtils, which initGridView hands to the adapter and the
        // request below uses, so it must run first.
        super.onActivityCreated(savedInstanceState);
        initGridView();
        updateGridViewDataFromInternet();

        // This must follow initGridView, since it registers a listener on the adapter.
        setListener();
    }


    /**
     * 初始化GridView
     */
    private void initGridView() {
        // The adapter is given the same list the fragment reads, so items added through the
        // adapter show up in uploadPicResponseDatas.
        adaper = new HallPageSettingAdaper(getActivity(), R.layout.view_item_rv_picture, uploadPicResponseDatas, httpUtils);
        gridView.setLayoutManager(new CatchErrorGridLayoutManager(getActivity(), 2));
        gridView.setAdapter(adaper);
    }

    /**
     * 更新厅景设置页面数据 网络请求
     */
    public void updateGridViewDataFromInternet() {
        // Shown again although onCreateView already showed it. If the request is sent it stays up
        // after this method returns; only a failure to send closes it here.
        showLoadingDialog();
        JsonObject map = new JsonObject();
        // The hall is identified by the account's channel code, unlike GroundingProductFragment,
        // which reads a stored code.
        map.addProperty("busihallNum", MyApplication.getInstance().getAccountData().getChannelCode());
        map.addProperty("showType", "0");
        map.addProperty("sessionId", MyApplication.getInstance().getSessionId());
        String body = map.toString();

        try {
            httpUtils.postByContent(Apis.GET_UPLOADED_PIC, body, new UploadedPicsCallback(this));
        } catch (Exception e) {
            LogUtils.log(TAG, e.toString());
            dismissLoadingDialog();
        }
    }

    private void setListener() {
        addBtn.setOnClickListener(this);
        uploadPic.setOnClickListener(this);
        picImg.setOnClickListener(this);
        adaper.setOnDataSizeChangeListener(new DataSizeChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pic_container://点击图片控件，执行图片添加操作
                // More than four items means five are already in the list, the most allowed; for
                // example, with 5 items the picker dialog is refused.
                if (uploadPicResponseDatas.size() > 4) {
                    showToast("只能上传5张图片哦!");
                    return;
                }
                showDialog();
                break;
            case R.id.upload_pic_btn://执行上传的动作
                if (adaper.getDatas().size() == 0) {
                    showToast(getString(R.string.no_pic));
                    return;
                }
                showLoadingDialog();
                for (int i = 0; i < uploadPicResponseDatas.size(); i++) {
                    UploadedPicBean respData = uploadPicResponseDatas.get(i);
                    // A path starting with http is a picture already on the server; any other path
                    // is a local cropped file still to be sent. Only the first local file is sent
                    // per click.
                    if (!respData.getImgPath().startsWith("http")) {
                        upLoadPosition = i;
                        uploadPic(respData, i);
                        break;
                    } else {
                        // 当所有图片都被上传过
                        if (uploadPicResponseDatas.size() - 1 == i) {
                            showToast("所有图片已上传过");
                            dismissLoadingDialog();
                        }
                    }

                }
                break;
            default:
                break;
        }
    }


    /**
     * 上传图片
     */
    protected void uploadPic(UploadedPicBean uploadedPicBean, int position) {
        // Sends the local file at the bean's path under the key img. A failure to start the upload
        // closes the loading dialog so the screen is not left blocked.
        try {
            httpUtils.uploadFile(Apis.UPLOAD_PIC, "img", uploadedPicBean.getImgPath(), new PicUploadCallback(this, uploadedPicBean));
        } catch (Exception e) {
            LogUtils.log(TAG, e.toString());
            dismissLoadingDialog();
        }
    }


    //===================================上传图片================================

    private void showUpLoadDialog() {
        mypDialog = new ProgressDialog(getActivity());
        // A determinate bar from 0 to 100. setCancelable(false) stops the back key, so the Cancel
        // button is the only way out.
        mypDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mypDialog.setTitle("提示");
        // Uses the index chosen in onClick, shown 1-based: an upLoadPosition of 2 reads as the
        // third picture.
        mypDialog.setMessage("正在上传第" + (upLoadPosition + 1) + "张图片");
        mypDialog.setMax(100);
        mypDialog.setButton("取消", new UploadCancelListener(this));
        mypDialog.setIndeterminate(false);
        mypDialog.setCancelable(false);
        mypDialog.show();
    }

    /**
     * 关联上传的图片
     */
    @Override
    protected void correlationUploadPic(String imgName) {
        // The single name is wrapped because the request sends imgNames as a JSON array, which
        // holds one element here.
        String[] imgNames = {imgName};
        try {
            JsonObject map = new JsonObject();
            map.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            JsonArray jsonArray = new JsonArray();
            for (int i = 0; i < imgNames.length; i++) {
                jsonArray.add(imgNames[i]);
            }
            map.add("imgNames", jsonArray);
            // 只记录图片名，不记录会话标识
            LogUtils.log(TAG, "请求参数：" + jsonArray.toString());
            httpUtils.postByContent(Apis.CORRELATION_HALL_VIEW_UPLOAD_PIC, map.toString(), new CorrelationUploadCallback(this));
        } catch (Exception e) {
            LogUtils.log(TAG, e.toString());
            dismissLoadingDialog();
        }

    }



    /**
     * 选择照片的弹出框
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.my_dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_photoselect, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogstyle); //添加动画

        //获取dialog的属性值
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度，此处宽度为全屏
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the measured height is the
        // layout's natural height, which then sizes the window.
        view.measure(0, 0); //将view重新测量一下，这样在获取view的高度是才能正确获取到
        lp.height = view.getMeasuredHeight(); //将dialog的高度，设置成布局的高度。


        window.setAttributes(lp);//设置属性
        dialog.show();

        View from_camera = view.findViewById(R.id.from_camera);//相机选项按钮
        from_camera.setOnClickListener(new CameraOptionListener(this, dialog));

        View from_gallery = view.findViewById(R.id.from_gallery);//图库选项按钮
        from_gallery.setOnClickListener(new GalleryOptionListener(this, dialog));

        View cancel = view.findViewById(R.id.cancel);//取消按钮
        cancel.setOnClickListener(new CancelOptionListener(this, dialog));

    }


    final void fromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in milliseconds; for example, 123456789 ms gives
        // 123456789.jpg, so each capture gets a new file in hallPhoto.
        cameraPhotoName = System.currentTimeMillis() + ".jpg";
        // The camera writes straight to this file. The path is the directory string plus the name,
        // with no separator added here.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileUtils.getOrCreateDir("hallPhoto") + cameraPhotoName)));
        // The fragment's own startActivityForResult is used, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across a recreation while the camera app is in front.
        outState.putString("cameraPhotoName", cameraPhotoName);
    }

    final void fromGallery() {
        // ACTION_PICK on the external image store returns a content URI, which the REQUEST_ALBUM
        // branch turns into a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any code other than RESULT_CANCELED goes on, so the camera and crop branches run without
        // checking RESULT_OK. A cancel at any step, the crop screen included, shows the
        // cancelled-upload toast.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CAMERA://打开相机返回的结果
                    // Depends on cameraPhotoName set in fromCamera, kept in the saved state if the
                    // fragment was recreated meanwhile.
                    File outputImage = new File(FileUtils.getOrCreateDir("hallPhoto") + cameraPhotoName);
                    // The crop screen gets the captured file and the band from getCropAreaStr, and
                    // its result returns as REQUEST_CAMERA_ADD.
                    Intent intent = ImageCropActivity.createIntent(getActivity(), outputImage.getAbsolutePath(), null, getCropAreaStr(), false);
                    startActivityForResult(intent, REQUEST_CAMERA_ADD);
                    break;

                case REQUEST_ALBUM: //返回图库的内容
                    if (resultCode == Activity.RESULT_OK && data != null) {

                        Uri uri = data.getData();
                        String[] filePathColumns = {MediaStore.Images.Media.DATA};
                        Cursor c = getActivity().getContentResolver().query(uri, filePathColumns, null, null, null);
                        // Reads the first row only; the DATA column gives a file path that the
                        // crop screen takes as input. No row or no such column picks nothing.
                        int columnIndex = c == null ? -1 : c.getColumnIndex(filePathColumns[0]);
                        if (columnIndex >= 0 && c.moveToFirst()) {
                            albumPhotoPath = c.getString(columnIndex);
                            Intent i = ImageCropActivity.createIntent(getActivity(), albumPhotoPath, null, getCropAreaStr(), false);
                            startActivityForResult(i, REQUEST_ALBUM_ADD);
                        }
                        // The cursor is closed whether or not a row was found.
                        if (c != null) {
                            c.close();
                        }

                    }
                    break;

                case REQUEST_CAMERA_ADD://获取相机的裁剪结果
                    UploadedPicBean bean = new UploadedPicBean();
                    // The cropped file's path is read from a static getter, not from the result
                    // intent, so data is not used here.
                    bean.setImgPath(ImageCropActivity.getFileSavePath());
                    // Adding through the adapter also grows uploadPicResponseDatas, which the
                    // five-picture limit counts.
                    adaper.addData(bean);
                    break;


                case REQUEST_ALBUM_ADD://获取图库的裁剪结果
                    UploadedPicBean bean1 = new UploadedPicBean();
                    bean1.setImgPath(ImageCropActivity.getFileSavePath());
                    // Same handling as the camera crop result.
                    adaper.addData(bean1);
                    break;


                default:
                    break;

            }
        } else {
            Toast.makeText(getActivity(), "取消上传", Toast.LENGTH_SHORT).show();
        }
    }


}
