/*
 * Binds announcement beans to list rows: title, send time and content as text, an underlined
 * attachment link shown only when a download URL exists, and a red dot marking unread items.
 * setData swaps the whole list and redraws, while row clicks and attachment clicks go to listener
 * objects built with this adapter and the row's bean.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.recyclerview.BaseRecyclerViewHolder;
import com.unicom.xiaozhi.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.unicom.xiaozhi.controller.activity.ConsigneeActivity;
import com.unicom.xiaozhi.network.NetBean.AnnoumceBean;

import java.util.List;

public class ConsigneeAdapter extends SimpleRecyclerViewAdapter<AnnoumceBean> {

    ConsigneeActivity activity;

    public ConsigneeAdapter(Context context, int layoutId, List<AnnoumceBean> datas) {
        super(context, layoutId, datas);

        // The context must be a ConsigneeActivity; any other context fails this cast with a
        // ClassCastException at construction.
        activity = (ConsigneeActivity) context;
    }

    /**
     * Replaces the list contents in place rather than the list reference, then notifies a full
     * refresh; data must not be null, since addAll on null throws.
     */
    public void setData(List<AnnoumceBean> data) {
        datas.clear();
        datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, final AnnoumceBean consigneeBean, final int position) {
        //公告标题
        holder.setText(R.id.tv_title_item_rcv_consignee, consigneeBean.getNoticeTitle());

        //公告时间
        holder.setText(R.id.tv_time_item_rcv_consignee, consigneeBean.getSentTime());

        //公告内容
        holder.setText(R.id.tv_desc_item_rcv_consignee, consigneeBean.getNoticeContent());
        //公告附件
        TextView tvLookDetails = holder.getTextView(R.id.tv_look_item_rcv_consignee);
        // Rows are recycled, so both branches set the visibility explicitly; an empty or null URL
        // hides the link.
        if(TextUtils.isEmpty(consigneeBean.getDownloadUrl())){
            tvLookDetails.setVisibility(View.GONE);
        } else {
            tvLookDetails.setVisibility(View.VISIBLE);
            tvLookDetails.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvLookDetails.setOnClickListener(new ConsigneeFileClickListener(this, consigneeBean));
        }
        holder.getView(R.id.rl_item_consignee_activity).setOnClickListener(new ConsigneeItemClickListener(this, consigneeBean, position));
        //根据是否已读判断是否显示红点
        if(consigneeBean.getIsRead()==1){
            // Only an isRead value of exactly 1 hides the dot; 0 or any other value shows it.
            holder.getView(R.id.view_dot_isread).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.view_dot_isread).setVisibility(View.VISIBLE);
        }

    }
}
