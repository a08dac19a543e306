package com.unicom.xiaozhi.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * 通用的RecyclerView适配器
 */
public abstract class SimpleRecyclerViewAdapter<T> extends BaseAdapter<T, BaseRecyclerViewHolder> {

    /**
     * 通用的RecyclerView适配器
     *
     * @param context  上下文
     * @param layoutId 子项布局id
     */
    public SimpleRecyclerViewAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * 通用的RecyclerView适配器
     *
     * @param context  上下文
     * @param layoutId 子项布局id
     * @param data     数据源
     */
    public SimpleRecyclerViewAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
    }


}
