/*
 * Binds home-page function entries to rows, each showing an image loaded from its URL and the
 * entry's name; no click handling is set here.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Context;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.recyclerview.BaseRecyclerViewHolder;
import com.unicom.xiaozhi.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.unicom.xiaozhi.network.NetBean.FunctionEntrance;
import com.unicom.xiaozhi.util.ImageLoadUtils;

import java.util.List;

public class HomePageFunctionListAdapter extends SimpleRecyclerViewAdapter<FunctionEntrance> {

    public HomePageFunctionListAdapter(Context context, int layoutId, List<FunctionEntrance> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, final FunctionEntrance t, int position) {

        // The image and the name are set on every bind, so a recycled row shows only the current
        // entry.
        ImageLoadUtils.displayImage(t.getImgUrl(), holder.getImageView(R.id.logo));
        holder.setText(R.id.name, t.getName());


    }

}
