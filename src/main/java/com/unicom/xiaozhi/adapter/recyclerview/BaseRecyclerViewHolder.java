/*
 * Row holder that looks up child views by id once and caches them in a SparseArray. Its setters
 * return this so calls can be chained. When a listener is given, a tap on the whole row is
 * forwarded with the row's current adapter position.
 */
package com.unicom.xiaozhi.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用ViewHolder：缓存子项中的View，整项点击交给OnItemClickListener
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerViewHolder(View itemView, final BaseAdapter.OnItemClickListener listener) {
        super(itemView);
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows later inserts and
                    // removals. It can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed or a layout is pending.
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // A missing id caches null, and because null counts as not cached, every later call
            // repeats the lookup.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) {
        // Throws ClassCastException if the view for id is not a TextView; getImageView behaves the
        // same way for ImageView.
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    public BaseRecyclerViewHolder setText(int id, CharSequence text) {
        getTextView(id).setText(text);
        return this;
    }

    public BaseRecyclerViewHolder setTextColor(int id, int color) {
        getTextView(id).setTextColor(color);
        return this;
    }

    public BaseRecyclerViewHolder setVisible(int id, boolean visible) {
        // Hiding uses GONE, not INVISIBLE, so a hidden view also gives up its space in the layout.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseRecyclerViewHolder setBackgroundRes(int id, int resId) {
        getView(id).setBackgroundResource(resId);
        return this;
    }

    public BaseRecyclerViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
