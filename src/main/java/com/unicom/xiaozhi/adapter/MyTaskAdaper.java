/*
 * Shows each MyTask as a row with logo and name and attaches a MyTaskClickListener holding the
 * task and its index. That listener reads this adapter's context to open the hall view settings
 * screen, or calls jumpToWebView to open the task's URL.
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

public class MyTaskAdaper extends SimpleRecyclerViewAdapter<MyTask> {
    /**
     * Set from the constructor argument; MyTaskClickListener reads this field directly to start
     * activities.
     */
    Context context;

    public MyTaskAdaper(Context context, int layoutResId, List<MyTask> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, final MyTask myTask, final int index) {
        ImageLoadUtils.displayImage(myTask.getImgUrl(), holder.getImageView(R.id.iv_item_logo_mytask_activity));
        holder.getTextView(R.id.tv_item_mytask_activity).setText(myTask.getName());
        holder.getView(R.id.rl_item_mytask_activity).setOnClickListener(new MyTaskClickListener(this, myTask, index));
    }


    /**
     * Launches WebViewActivity with the URL under "webview_url", the same key MyRecommendAdapter
     * uses.
     */
    public void jumpToWebView(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webview_url", url);
        context.startActivity(intent);
    }


}
