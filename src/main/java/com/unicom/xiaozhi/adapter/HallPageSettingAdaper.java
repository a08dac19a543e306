/*
 * Shows the hall's uploaded pictures, each with a delete icon whose listener holds this adapter
 * and the picture. showDialog offers a bottom sheet to confirm a deletion, and deletePicInServer
 * posts the picture id with the session id, handing the reply to a callback built with this
 * adapter. Every item-count query also reports the current list to an optional size listener.
 */
package com.unicom.xiaozhi.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.recyclerview.BaseRecyclerViewHolder;
import com.unicom.xiaozhi.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.unicom.xiaozhi.controller.activity.HallViewSetting.HallViewSettingActivity;
import com.unicom.xiaozhi.controller.activity.HallViewSetting.HallViewSettingFragment;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;
import com.unicom.xiaozhi.util.ImageLoadUtils;
import com.unicom.xiaozhi.util.LogUtils;

import java.util.List;

/**
 * 营业厅主界面设置页 图片列表的Adapter
 */
public class HallPageSettingAdaper extends SimpleRecyclerViewAdapter<UploadedPicBean> {

    private HttpUtils httpUtils;
    Context context;
    HallViewSettingFragment hallViewSettingFragment;
    private OnDataSizeChangeListener listener;

    public HallPageSettingAdaper(Context context, int layoutId, List<UploadedPicBean> datas, HttpUtils httpUtils) {
        super(context, layoutId, datas);
        this.context = context;
        this.httpUtils = httpUtils;

        // The context must be a HallViewSettingActivity, and its fragment field is read only once,
        // here, so that field must already be assigned when the adapter is built.
        hallViewSettingFragment = ((HallViewSettingActivity) context).hallViewSettingFragment;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, final UploadedPicBean t, int position) {
        ImageView iv = holder.getImageView(R.id.iv_item_picture);
        String imgPath = t.getImgPath();
        // Paths beginning with "http" load as network images. Anything else loads as a local file
        // after every "http" substring is removed, so "/sdcard/a.jpg" passes unchanged; a null
        // path throws here.
        if (imgPath.startsWith("http")) {

            ImageLoadUtils.displayImage(imgPath, iv);
        } else {
            ImageLoadUtils.loadFileIntoView(imgPath.replace("http", ""), iv);
        }

        //图片删除按钮
        ImageView iv_delete = holder.getImageView(R.id.iv_delete_picture);
        iv_delete.setOnClickListener(new HallPageSettingDeleteButtonListener(this, t));
    }

    /**
     * 删除服务器上的图片
     */
    final void deletePicInServer(UploadedPicBean uploadedPicBean) {
        JsonObject obj = new JsonObject();
        // The request body is a JSON object of the form {"busihallImgId": ..., "sessionId": ...},
        // built from the picture and the application's current session.
        obj.addProperty("busihallImgId", uploadedPicBean.getBusihallImgId());
        obj.addProperty("sessionId", MyApplication.getInstance().getSessionId());
        String content = obj.toString();

        // Only an exception thrown while sending is caught and logged; the server reply is handled
        // by the HallPageSettingDeleteCallback object.
        try {
            httpUtils.postByContent(Apis.DELETE_PIC,
                    content, new HallPageSettingDeleteCallback(this));

        } catch (Exception e) {
            LogUtils.error(TAG, e.toString());

        }

    }


    final void showDialog(final UploadedPicBean uploadedPicBean) {
        final Dialog dialog = new Dialog(context, R.style.my_dialog);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_photoselect, null);

        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window is anchored to the bottom, shifted by y = -20 and given the full screen
        // width.
        wl.y = -20;
        // 设置窗口宽度为充满全屏
        wl.width = context.getResources().getDisplayMetrics().widthPixels;
        // 设置窗口高度为包裹内容
        view.measure(0, 0);
        // measure(0, 0) passes an UNSPECIFIED spec, so the measured height is the content's
        // natural height.
        wl.height = view.getMeasuredHeight();
        // 将属性设置给窗口
        window.setAttributes(wl);

        dialog.show();

        Button btn_camera = (Button) view.findViewById(R.id.from_camera);
        // The photo-select layout's buttons are repurposed: the camera button becomes a disabled
        // prompt line, and the gallery button becomes the red delete action.
        btn_camera.setEnabled(false);
        btn_camera.setText("要删除这张图片吗？");

        Button btn_gallery = (Button) view.findViewById(R.id.from_gallery);
        btn_gallery.setText("删除");
        btn_gallery.setTextColor(context.getResources().getColor(R.color.material_red));

        (view.findViewById(R.id.from_gallery)).setOnClickListener(new HallPageSettingConfirmListener(this, uploadedPicBean, dialog));
        //取消
        (view.findViewById(R.id.cancel)).setOnClickListener(new HallPageSettingCancelListener(this, dialog));
    }

    /**
     * 设置图片个数变化监听器
     */
    public void setOnDataSizeChangeListener(OnDataSizeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // RecyclerView asks for the count during every layout and change, so the listener receives
        // the whole list on each query, not only when its size changes.
        if (listener != null) {
            listener.onDataSizeChanged(datas);
        }
        return super.getItemCount();
    }

    public interface OnDataSizeChangeListener {
        void onDataSizeChanged(List<UploadedPicBean> data);
    }

}
