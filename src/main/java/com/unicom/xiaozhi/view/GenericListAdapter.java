/*
 * Base list adapter that keeps the item list and hands row creation to subclasses through
 * createViewHolder. getView builds and initialises a holder for a new row; for a recycled row it
 * takes the holder from convertView's tag, then binds the item either way. setItems, addItems and
 * removeItem change the list and then call notifyDataSetChanged.
 */
package com.unicom.xiaozhi.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter的封装，新建Adapter无需重复实现
 * 
 */

public abstract class GenericListAdapter<K> extends BaseAdapter {

    /**
     * Public and returned as-is by getItems, so outside changes to this list show up in the
     * adapter.
     */
    public List<K> items;

    private Context context;

    public GenericListAdapter(Context context, List<K> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<K> items) {
        if (items != null) {
            // Clears the old list before replacing it, unless it is the same list or none. A null
            // argument is ignored.
            if (this.items != null && this.items != items) {
                this.items.clear();
            }
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void addItems(List<K> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        K item = getItem(position);
        BaseViewHolder<K> holder = null;
        // Reusing a row relies on convertView's tag holding the BaseViewHolder for that row.
        if (convertView == null) {
            holder = createViewHolder(context, parent, item, position);
            holder.initView();
        } else {
            holder = (BaseViewHolder<K>) convertView.getTag();
        }
        holder.bind(item, position);
        return holder.getItemView();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public K getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift after a removal.
        return position;
    }

    public abstract BaseViewHolder<K> createViewHolder(Context context, ViewGroup parent,
            K item, int position);

    public void removeItem(K item) {
        // List.remove(Object) removes only the first element equal to item.
        items.remove(item);
        notifyDataSetChanged();
    }

    public List<K> getItems() {
        return items;
    }

}
