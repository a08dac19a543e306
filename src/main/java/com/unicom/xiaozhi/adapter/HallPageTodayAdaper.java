/*
 * Shows today's activity pictures, each with a delete icon and an editable link field. A deletion
 * goes through showDialog's bottom confirmation sheet and deletePicInServer, which posts the
 * activity id with the session id to the today-picture delete endpoint. Link edits are captured by
 * a LinkTextWatcher bound to the row's bean, and each item-count query reports the list to an
 * optional size listener.
 */
package com.unicom.xiaozhi.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.recyclerview.BaseRecyclerViewHolder;
import com.unicom.xiaozhi.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.unicom.xiaozhi.controller.activity.HallViewSetting.HallViewSettingActivity;
import com.unicom.xiaozhi.controller.activity.HallViewSetting.TodayActivityFragment;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;
import com.unicom.xiaozhi.util.ImageLoadUtils;
import com.unicom.xiaozhi.util.LogUtils;

import java.util.List;

/**
 * 营业厅主界面今日活动图片列表的Adapter
 */
public class HallPageTodayAdaper extends SimpleRecyclerViewAdapter<UploadedPicBean> {

    private HttpUtils httpUtils;
    Context context;
    TodayActivityFragment todayActivityFragment;
    private EditText etLink;
    private OnDataSizeChangeListener listener;

    public HallPageTodayAdaper(Context context, int layoutId, List<UploadedPicBean> datas, HttpUtils httpUtils) {
        super(context, layoutId, datas);
        this.context = context;
        this.httpUtils = httpUtils;

        // Reads todayActivityFragment from the host activity only once, so the context must be a
        // HallViewSettingActivity whose field is already set.
        todayActivityFragment = ((HallViewSettingActivity) context).todayActivityFragment;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, final UploadedPicBean t, int position) {
        //显示图片
        ImageView iv = holder.getImageView(R.id.iv_item_today);
        String imgPath = t.getImgPath();
        if (imgPath.startsWith("http://")) {
            ImageLoadUtils.displayImage(imgPath, iv);
        } else {
            ImageLoadUtils.loadFileIntoView(imgPath.replace("http", ""), iv);
        }

        //图片删除按钮
        ImageView iv_delete = holder.getImageView(R.id.iv_delete_today);
        iv_delete.setOnClickListener(new HallPageTodayDeleteButtonListener(this, t));

        //链接
        EditText editText = (EditText) holder.getView(R.id.et_link_today);
        // A recycled EditText drops the watcher of the row it showed before, and setText runs
        // before the new watcher is added, so filling the text writes into no bean.
        editText.removeTextChangedListener((TextWatcher) editText.getTag());
        editText.setText(t.getLink());
        LinkTextWatcher watcher = new LinkTextWatcher(this, t);
        // The tag stores this row's watcher so that the next bind of the same EditText can find it
        // and remove it.
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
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
        wl.y = -20;
        // 设置窗口宽度为充满全屏
        wl.width = context.getResources().getDisplayMetrics().widthPixels;
        // 设置窗口高度为包裹内容
        view.measure(0, 0);
        // measure(0, 0) uses an UNSPECIFIED spec, so the height becomes the content's natural
        // height, while the width is set to the full screen.
        wl.height = view.getMeasuredHeight();
        // 将属性设置给窗口
        window.setAttributes(wl);

        dialog.show();

        // The photo-select layout is reused: its camera button turns into a disabled question
        // line, and its gallery button turns into the red delete action.
        Button btn_camera = (Button) view.findViewById(R.id.from_camera);
        btn_camera.setEnabled(false);
        btn_camera.setText("要删除这张图片吗？");

        Button btn_gallery = (Button) view.findViewById(R.id.from_gallery);
        btn_gallery.setText("删除");
        btn_gallery.setTextColor(context.getResources().getColor(R.color.material_red));

        //删除
        (view.findViewById(R.id.from_gallery)).setOnClickListener(new HallPageTodayConfirmListener(this, uploadedPicBean, dialog));
        //取消
        (view.findViewById(R.id.cancel)).setOnClickListener(new HallPageTodayCancelListener(this, dialog));
    }

    /**
     * 删除服务器上的图片
     */
    final void deletePicInServer(UploadedPicBean uploadedPicBean) {
        JsonObject obj = new JsonObject();
        // The body identifies the picture by activityId together with the current session id, sent
        // as a JSON object string.
        obj.addProperty("activityId", uploadedPicBean.getActivityId());
        obj.addProperty("sessionId", MyApplication.getInstance().getSessionId());
        String content = obj.toString();

        // Only a failure while sending is caught and logged under TAG; the reply goes to the
        // HallPageTodayDeleteCallback object.
        try {
            httpUtils.postByContent(Apis.DELETE_TODAY_PIC,
                    content, new HallPageTodayDeleteCallback(this));

        } catch (Exception e) {
            LogUtils.error(TAG, e.toString());
        }

    }

    /**
     * 设置图片个数变化监听器
     */
    public void setOnDataSizeChangeListener(OnDataSizeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // This runs on every count query, which RecyclerView makes during each layout and change
        // notification, so the listener sees the whole list often, not just on size changes.
        if (listener != null) {
            listener.onDataSizeChanged(datas);
        }
        return super.getItemCount();
    }

    public interface OnDataSizeChangeListener {
        void onDataSizeChanged(List<UploadedPicBean> data);
    }

}
