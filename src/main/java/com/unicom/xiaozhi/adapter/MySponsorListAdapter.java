/*
 * Fills each sponsored group-purchase row with logo, product name, current and previous price,
 * group size and a paid-versus-needed ratio. Each row's transmit button gets a
 * MySponsorClickListener holding that row's index, which hands the index to the
 * TransmitBtnListener the owner set through setTransmitBtnOnclickListener.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Context;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.recyclerview.BaseRecyclerViewHolder;
import com.unicom.xiaozhi.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.unicom.xiaozhi.network.NetBean.MySponsorTask;
import com.unicom.xiaozhi.util.ImageLoadUtils;

import java.util.List;

public class MySponsorListAdapter extends SimpleRecyclerViewAdapter<MySponsorTask>  {

    /**
     * Receives only the row index, not the task itself.
     */
    public interface TransmitBtnListener {
        void onTransmitClick(final int position);
    }


    /**
     * Package-private so MySponsorClickListener can read it on each click; null until the setter
     * runs, and then transmit taps do nothing.
     */
    TransmitBtnListener transmitBtnOnclickListener;


    public MySponsorListAdapter(final Context context, final int itemId, final List<MySponsorTask> datas) {
        super(context, itemId, datas);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, final MySponsorTask mySponsorTask, final int index) {
        ImageLoadUtils.displayImage(mySponsorTask.getLogoURL(), holder.getImageView(R.id.logo));
        holder.setText(R.id.product_name, mySponsorTask.getProductName());
        holder.setText(R.id.price_now, "￥" + mySponsorTask.getPriceNow());
        holder.setText(R.id.price_pre, "￥" + mySponsorTask.getPricePre());
        // The price hint and the ratio share the group count: a group count of 5 with 3 paid gives
        // "5人团购价" and "3/5".
        holder.setText(R.id.price_tips, mySponsorTask.getGrouponCnt() + "人团购价");
        holder.setText(R.id.ratio, mySponsorTask.getPayCount() + "/" + mySponsorTask.getGrouponCnt());
        holder.setOnClickListener(R.id.transmit_btn, new MySponsorClickListener(this, index));
    }

    public void setTransmitBtnOnclickListener(TransmitBtnListener onclickListener) {
        this.transmitBtnOnclickListener = onclickListener;
    }
}
