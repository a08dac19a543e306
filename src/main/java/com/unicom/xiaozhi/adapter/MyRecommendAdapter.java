/*
 * Binds each MyTask to a recommendation row with logo, name and count. A tap on the row goes
 * through MyRecommendClickListener back into jumpToWebView, which opens the task's target URL.
 * Both the binding and the launch use the context passed to the superclass.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Context;
import android.content.Intent;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.recyclerview.BaseRecyclerViewHolder;
import com.unicom.xiaozhi.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.unicom.xiaozhi.controller.activity.WebViewActivity;
import com.unicom.xiaozhi.network.NetBean.MyTask;
import com.unicom.xiaozhi.util.ImageLoadUtils;

import java.util.List;

public class MyRecommendAdapter extends SimpleRecyclerViewAdapter<MyTask> {

    public MyRecommendAdapter(Context context, int layoutResId, List<MyTask> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, final MyTask myTask, int index) {
        ImageLoadUtils.displayImage(myTask.getImgUrl(), holder.getImageView(R.id.iv_item_logo_myrecommend_activity));
        holder.getTextView(R.id.tv_item_myrecommend_activity).setText(myTask.getName());
        // The count is joined with "" so setText receives text and shows the number itself.
        holder.getTextView(R.id.tv_item_count_myrecommend_activity).setText(myTask.getCount() + "");
        holder.getView(R.id.rl_item_myrecommend_activity).setOnClickListener(new MyRecommendClickListener(this, myTask));
    }

    /**
     * Starts WebViewActivity with the URL under the extra key "webview_url"; the URL is passed as
     * given, without any check.
     */
    public void jumpToWebView(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webview_url", url);
        context.startActivity(intent);
    }
}
