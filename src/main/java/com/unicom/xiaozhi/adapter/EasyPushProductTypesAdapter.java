/*
 * Renders one Account per row. Selected entries get orange text plus a visible check icon, and the
 * rest get gray text with the icon hidden.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Context;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.recyclerview.BaseRecyclerViewHolder;
import com.unicom.xiaozhi.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.unicom.xiaozhi.bean.Account;

import java.util.List;

//简单推荐产品的筛选列表
public class EasyPushProductTypesAdapter extends SimpleRecyclerViewAdapter<Account> {

    public EasyPushProductTypesAdapter(Context context, int layoutId, List<Account> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, Account t, int position) {
        holder.setText(R.id.product_type_name, t.getName());
        //需不需要被勾选的判断
        if (t.isSelected()) {
            // Both branches set the color and the icon, because a recycled row may still carry the
            // other state; selection is read from the bean on each bind.
            holder.setTextColor(R.id.product_type_name, context.getResources().getColor(R.color.orange));
            holder.setVisible(R.id.check_icon, true);
        } else {
            holder.setTextColor(R.id.product_type_name, context.getResources().getColor(R.color.gray_txt));
            holder.setVisible(R.id.check_icon, false);
        }
    }
}
