/*
 * Binds home-page products to rows with a name, a price prefixed by the yuan sign, a
 * recommendation count prefixed by its label, and a logo loaded from a URL.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Context;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.recyclerview.BaseRecyclerViewHolder;
import com.unicom.xiaozhi.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.unicom.xiaozhi.network.NetBean.Product;
import com.unicom.xiaozhi.util.ImageLoadUtils;

import java.util.List;

public class HomePageProductsListAdapter extends SimpleRecyclerViewAdapter<Product> {

    public HomePageProductsListAdapter(Context context, int layoutId, List<Product> datas) {
        super(context, layoutId, datas);
    }

    /**
     * For example, a product priced 9.9 and recommended 12 times shows "￥9.9" and "已推荐12".
     */
    @Override
    protected void convert(BaseRecyclerViewHolder holder, final Product t, int position) {
        //产品名称
        holder.setText(R.id.product_name, t.getProductName());
        //产品现价
        holder.setText(R.id.price, "￥" + t.getPricrNow());
        //已推荐次数
        holder.setText(R.id.recommend_count, "已推荐" + t.getRecommend());
        //产品logo
        ImageLoadUtils.displayImage(t.getLogoUrl(), holder.getImageView(R.id.product_icon));

    }

}
