/*
 * Holds one row of a GenericListAdapter list: a subclass builds the row in createView and fills it
 * in onBind. initView must run before getItemView returns anything, and bind updates item and
 * position before delegating, so onBind sees the same values as the fields.
 */
package com.unicom.xiaozhi.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<T> {
    public Context context;
    public LayoutInflater inflater;
    public ViewGroup parent;
    public int position;
    public T item;
    public View itemView;
    public GenericListAdapter<T> adapter;

    public BaseViewHolder(Context context, ViewGroup parent, GenericListAdapter<T> adapter, int position, T item) {
        this.context = context;
        this.parent = parent;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * inflater is set before createView so subclasses can inflate with it, and the tag lets the
     * holder be recovered from a reused row view.
     */
    public void initView() {
        this.inflater = LayoutInflater.from(context);
        itemView = createView(context, parent);
        itemView.setTag(this);
    }

    public void bind(T item, int pos) {
        this.item = item;
        this.position = pos;
        onBind(this.item, this.position);
    }

    protected abstract void onBind(T data, int position);

    public View getItemView() {
        return itemView;
    }

    public abstract View createView(Context context, ViewGroup parent);
}
