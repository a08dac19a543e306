/*
 * Adapter for a list whose rows can use different layouts. A supplied type-support object maps
 * each position and its item to a view type, and each view type to a layout resource. Every holder
 * created receives the click listener held by the adapter at that moment.
 */
package com.unicom.xiaozhi.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 多种布局的RecyclerView适配器
 */
public abstract class MultiRecyclerViewAdapter<T> extends MultiBaseAdapter<T,BaseRecyclerViewHolder> {

    /**
     * Handed to each holder when it is created, so a listener set after holders exist does not
     * reach those holders.
     */
    private BaseAdapter.OnItemClickListener mOnItemClickListener = null;
    private ItemTypeSupport multiItemTypeSupport;
    /**
     * 多种布局的RecyclerView的Adapter构造函数
     *
     * @param context          上下文
     * @param datas            数据集合
     * @param itemTypeSupport 布局类型支持类
     */
    public MultiRecyclerViewAdapter(Context context, List<T> datas, ItemTypeSupport itemTypeSupport) {
        super(context,datas);
        this.multiItemTypeSupport = itemTypeSupport;

    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to the superclass's view type when no type support was given; otherwise the
        // item passed is the one the superclass returns for this position.
        return multiItemTypeSupport!=null?multiItemTypeSupport.getItemViewType(position, super.getItem(position)) : super.getItemViewType(position);

    }

    private View createViewByType(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView adds the row itself, while the
        // parent's layout params are still applied to the inflated view.
        return LayoutInflater.from(context).inflate(multiItemTypeSupport.getLayoutResId(viewType), parent, false);
    }
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createViewByType(parent, viewType);
        return new BaseRecyclerViewHolder(view,mOnItemClickListener);
    }

    public void setOnItemClickListener(BaseAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 布局类型支持类接口
     */
    public static interface ItemTypeSupport<T> {

        /**
         * 根据数据源的position返回需要显示的的layout的type
         */
        int getItemViewType(int position, T t);

        /**
         * 根据type(布局Id)来创建item
         */
        int getLayoutResId(int viewType);
    }
}
