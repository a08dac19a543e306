/*
 * Base for single-layout RecyclerView adapters. Every row is inflated from layoutId into a
 * BaseRecyclerViewHolder, and onBindViewHolder passes the row's item to the subclass's convert.
 * The add, clear and remove helpers change the list and then call notifyDataSetChanged, which
 * rebinds every visible row. The click listener is captured when a holder is created, so set it
 * before the list first lays out.
 */
package com.unicom.xiaozhi.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类：持有数据集合，用子项布局创建ViewHolder，由子类在convert中绑定数据
 */
public abstract class BaseAdapter<T, H extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    public final String TAG = getClass().getSimpleName();
    public Context context;
    public List<T> datas;
    private final int layoutId;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        // A null list becomes a new empty ArrayList, so getItemCount and the add methods never see
        // null. A non-null list is kept as passed, not copied, so the caller and this adapter
        // share it.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The listener is read here, at creation time, so a listener set later never reaches
        // holders that already exist.
        return new BaseRecyclerViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The position must be within datas; RecyclerView only asks for positions below
        // getItemCount.
        convert(holder, datas.get(position), position);
    }

    protected abstract void convert(BaseRecyclerViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void addData(T item) {
        datas.add(item);
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        datas.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // Removes the first element equal to item. If no element matches, the list is unchanged
        // but the whole list is still refreshed.
        datas.remove(item);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
