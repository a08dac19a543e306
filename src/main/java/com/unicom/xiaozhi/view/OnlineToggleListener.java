/*
 * Click listener that flips a product's online flag between OnLine and NotOnLine, then refreshes
 * only that row.
 */
package com.unicom.xiaozhi.view;

import android.view.View;

import com.unicom.xiaozhi.adapter.recyclerview.BaseAdapter;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.GroundingProduct;

class OnlineToggleListener implements BaseAdapter.OnItemClickListener {
    private final GroundingProductGroupView groupView;

     OnlineToggleListener(GroundingProductGroupView groundingProductGroupView) {
        groupView = groundingProductGroupView;
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // The constant comes first, so a null flag counts as not online and is set to OnLine.
            if (GroundingProduct.OnLine.equals(groupView.products.get(position).getIsOnline())) {
                groupView.products.get(position).setIsOnline(GroundingProduct.NotOnLine);
            } else {
                groupView.products.get(position).setIsOnline(GroundingProduct.OnLine);
            }
            groupView.adapter.notifyItemChanged(position);
        } catch (Exception e) {
            LogUtils.error(groupView.tag, e.toString());
        }
    }
}
