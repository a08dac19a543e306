/*
 * Grid cell for one product. createView inflates the cell layout and keeps its image and two text
 * views in fields, and onBind fills them from a ProductArrBean. createView must run before onBind,
 * because the three fields stay null until the layout is inflated.
 */
package com.unicom.xiaozhi.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.network.NetBean.ProductArrBean;
import com.unicom.xiaozhi.util.ImageLoadUtils;
import com.unicom.xiaozhi.view.BaseViewHolder;
import com.unicom.xiaozhi.view.GenericListAdapter;

/**
 * 流量产品格子：产品图片、名称、价格
 */
public class ProductGridHolder extends BaseViewHolder<ProductArrBean> {
    private ImageView ivProduct;
    private TextView tvName;
    private TextView tvPrice;

    public ProductGridHolder(Context context, ViewGroup parent, GenericListAdapter<ProductArrBean> adapter, int position, ProductArrBean item) {
        super(context, parent, adapter, position, item);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Inflated with attachToRoot false because the list attaches the cell to its parent
        // itself.
        View view = inflater.inflate(R.layout.view_item_product_grid, parent, false);
        ivProduct = (ImageView) view.findViewById(R.id.iv_item_product_grid);
        tvName = (TextView) view.findViewById(R.id.tv_item_name_product_grid);
        tvPrice = (TextView) view.findViewById(R.id.tv_item_price_product_grid);
        return view;
    }

    /**
     * The price and unit are joined with no separator, so price 30 with unit 元 shows as "30元". The
     * image falls back to default_picture while loading or when no image is available.
     */
    @Override
    protected void onBind(ProductArrBean data, int position) {
        //产品图片
        ImageLoadUtils.displayImageWithPlaceholder(data.getProductImg(), ivProduct, R.drawable.default_picture);
        //产品名称
        tvName.setText(data.getProductName());
        //价格和单位
        tvPrice.setText(data.getProductPrice() + data.getUnit());
    }
}
