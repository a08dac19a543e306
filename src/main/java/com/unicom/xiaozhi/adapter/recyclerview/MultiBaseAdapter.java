/*
 * Base for adapters with several view types; it only stores the list and answers the item count
 * and item lookups.
 */
package com.unicom.xiaozhi.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 多种布局的RecyclerView适配器基类，持有数据集合
 */
public abstract class MultiBaseAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    protected Context context;
    protected List<T> datas;

    public MultiBaseAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public T getItem(int position) {
        // No bounds or null check, so an out-of-range position or a null list throws.
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list simply shows no rows.
        return datas == null ? 0 : datas.size();
    }
}
