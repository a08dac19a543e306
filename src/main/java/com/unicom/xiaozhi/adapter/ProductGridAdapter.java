/*
 * Adapts a list of ProductArrBean items to a grid, with the generic list adapter calling
 * createViewHolder to get a ProductGridHolder that renders each entry.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.unicom.xiaozhi.adapter.holder.ProductGridHolder;
import com.unicom.xiaozhi.network.NetBean.ProductArrBean;
import com.unicom.xiaozhi.view.BaseViewHolder;
import com.unicom.xiaozhi.view.GenericListAdapter;

import java.util.List;

public class ProductGridAdapter extends GenericListAdapter<ProductArrBean> {

    public ProductGridAdapter(Context context, List<ProductArrBean> listBeans) {
        super(context, listBeans);
    }

    /**
     * Returns a new holder on every call, so nothing from an earlier item is carried over by this
     * method.
     */
    @Override
    public BaseViewHolder<ProductArrBean> createViewHolder(Context context, ViewGroup root, ProductArrBean data, int position) {
        // The holder gets this adapter, the item's position and the item data.
        return new ProductGridHolder(context, root, this, position, data);
    }
}
