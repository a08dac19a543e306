/*
 * Binds group-purchase tasks to rows with logo, name, current and original price, group size,
 * points and end time, and a sponsor button whose label and background show whether the task has
 * already been started. Button clicks go to a listener built with this adapter, the task and its
 * position, and a SponsorClickCallback can be registered through the setter.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Context;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.recyclerview.BaseRecyclerViewHolder;
import com.unicom.xiaozhi.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.unicom.xiaozhi.network.NetBean.GroupPurchaseTask;
import com.unicom.xiaozhi.util.ImageLoadUtils;

import java.util.List;

public class GroupPurchaseTaskAdapter extends SimpleRecyclerViewAdapter<GroupPurchaseTask> {

    /**
     * Null until setSponBtnOnClickListener is called; the callback interface reports a row
     * position.
     */
    SponsorClickCallback sponBtnOnClickListener;

    public void setSponBtnOnClickListener(SponsorClickCallback sponBtnOnClickListener) {
        this.sponBtnOnClickListener = sponBtnOnClickListener;
    }

    public GroupPurchaseTaskAdapter(Context context, int layoutId, List<GroupPurchaseTask> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(BaseRecyclerViewHolder holder, final GroupPurchaseTask t, final int position) {
        //产品的LOGO
        ImageLoadUtils.displayImage(t.getLogoURL(), holder.getImageView(R.id.logo));
        //产品的名称
        holder.setText(R.id.product_name, t.getProductName());
        //现价
        holder.setText(R.id.price_now, "￥" + t.getPriceNow());
        //原价
        holder.setText(R.id.price_pre, "￥" + t.getPricePre());
        //N人团购价
        holder.setText(R.id.price_tips, t.getGrouponCnt() + "人团购价");
        //产品积分
        holder.setText(R.id.productPoint, t.getProductPoint());
        //团购结束时间
        holder.setText(R.id.end_time, "团购结束时间" + t.getGrouponEndTime());

        //我要组团
        holder.setOnClickListener(R.id.my_sponsor_btn, new GroupPurchaseClickListener(this, t, position));
        //已发起
        if (t.isStarted()) {
            // Started tasks get the had-sponsor text and background, and others get the
            // immediate-sponsor pair. Both branches write both values, so recycled rows never keep
            // the other state.
            holder.setText(R.id.my_sponsor_btn, context.getString(R.string.had_sponsor));
            holder.setBackgroundRes(R.id.my_sponsor_btn, R.drawable.my_transmited_bg);
        } else {
            holder.setText(R.id.my_sponsor_btn, context.getString(R.string.immediately_sponsor));
            holder.setBackgroundRes(R.id.my_sponsor_btn, R.drawable.my_transmit_bg);

        }
    }

    public interface SponsorClickCallback {
        void onSponsorClick(int position);
    }


}
