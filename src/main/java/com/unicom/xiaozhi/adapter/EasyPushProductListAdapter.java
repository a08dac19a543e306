/*
 * Binds easy-push product beans to rows showing logo, name, current price, points, recommendation
 * total and this month's user count. Each row's user-menu button is wired to a listener holding
 * this adapter and the product, and jumpToWebView opens WebViewActivity on a given URL.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Context;
import android.content.Intent;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.recyclerview.BaseRecyclerViewHolder;
import com.unicom.xiaozhi.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.unicom.xiaozhi.controller.activity.WebViewActivity;
import com.unicom.xiaozhi.network.NetBean.EasyPushProduct;
import com.unicom.xiaozhi.util.ImageLoadUtils;

import java.util.List;

public class EasyPushProductListAdapter extends SimpleRecyclerViewAdapter<EasyPushProduct> {


    public EasyPushProductListAdapter(Context context, int layoutId, List<EasyPushProduct> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(BaseRecyclerViewHolder holder, final EasyPushProduct t, int position) {
        //产品的LOGO
        ImageLoadUtils.displayImage(t.getLogoURL(), holder.getImageView(R.id.logo));
        //产品的名称
        holder.setText(R.id.product_name, t.getProductName());
        //产品的现价
        holder.setText(R.id.price, "￥" + t.getPriceNow());
        //产品推荐积分
        holder.setText(R.id.product_point, "积分" + t.getProductPoint());
        //产品推荐的总人数
        holder.setText(R.id.push_time, t.getRecommendTotal());
        //本月用户数
        holder.setText(R.id.user_count, t.getUserCnt());

        // The listener is attached on every bind, so a recycled row always carries the current
        // product, not the one it showed before.
        holder.setOnClickListener(R.id.check_user_menu, new EasyPushProductClickListener(this, t));

    }

    public void jumpToWebView(String url) {
        // The URL is passed under the extra key "webview_url", and the activity is started from
        // the adapter's context.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webview_url", url);
        context.startActivity(intent);
    }

}
