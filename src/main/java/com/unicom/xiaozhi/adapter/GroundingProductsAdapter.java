/*
 * Lists products with name, logo and current price, plus a check box that mirrors whether each
 * product is online; check changes go to a listener built with this adapter and the row's product.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.recyclerview.BaseRecyclerViewHolder;
import com.unicom.xiaozhi.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.unicom.xiaozhi.network.NetBean.GroundingProduct;
import com.unicom.xiaozhi.util.ImageLoadUtils;

import java.util.List;

public class GroundingProductsAdapter extends SimpleRecyclerViewAdapter<GroundingProduct> {

    public GroundingProductsAdapter(Context context, int layoutId, List<GroundingProduct> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, final GroundingProduct t, int position) {
        holder.setText(R.id.product_name, t.getProductName());
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box);

        // The listener is set before the box state is restored, so setChecked below fires it for
        // this row's product whenever the recycled box held the other state. Setting it also
        // replaces the previous row's listener.
        checkBox.setOnCheckedChangeListener(new GroundingProductCheckListener(this, t));

        //判断产品是否已上架
        if(GroundingProduct.OnLine.equals(t.getIsOnline())){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        //产品logo
        ImageLoadUtils.displayImage(t.getLogoUrl(), holder.getImageView(R.id.product_logo));
        //产品现价
        holder.setText(R.id.price_now, t.getPriceNow());

    }



}
