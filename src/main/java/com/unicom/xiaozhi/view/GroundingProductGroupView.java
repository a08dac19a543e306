/*
 * Shows one category of products as a clickable header above a three-column grid, which the header
 * opens and closes. Products come from a ProductBundle given to the constructor, or later through
 * updateProducts. They live in one list that is handed to the adapter and refreshed in place. Each
 * header click flips expanded, swaps the arrow icon and then tells the GroupClickListener this
 * group's position. getSelectedProductId reads that same list to collect the ids of products
 * marked online.
 */
package com.unicom.xiaozhi.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.GroundingProductsAdapter;
import com.unicom.xiaozhi.bean.ProductBundle;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.GroundingProduct;

import java.util.ArrayList;

public class GroundingProductGroupView extends RelativeLayout implements View.OnClickListener {

    String tag = GroundingProductGroupView.class.getSimpleName();
    private ProductBundle productGroup;

    /**
     * This same instance is passed to the adapter in setupAdapter; updateProducts clears and
     * refills it rather than replacing it.
     */
    ArrayList<GroundingProduct> products = new ArrayList<>();

    private int groupPosition;

    private View headerView;
    private TextView groupNameView;
    private ImageView arrowIcon;
    private WrapContentRecycleView productList;
    private boolean expanded = false;

    GroundingProductsAdapter adapter;
    private GroupClickListener groupClickListener;

    public boolean isExpanded() {
        return expanded;
    }

    public GroundingProductGroupView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only this constructor sets productGroup before initView, so only it fills the list and the
     * header title; the other constructors start with an empty grid.
     */
    public GroundingProductGroupView(Context context, int groupPosition, ProductBundle group) {
        super(context);
        this.productGroup = group;
        this.groupPosition = groupPosition;
        initView(context);
    }

    public GroundingProductGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroundingProductGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The layout must be inflated before the lookups, and setupAdapter runs last because it needs
     * groupNameView and productList.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.grounding_product_group, this);
        headerView = findViewById(R.id.header);
        groupNameView = (TextView) findViewById(R.id.group_name);
        arrowIcon = (ImageView) findViewById(R.id.arrow_icon);
        arrowIcon.setImageResource(R.drawable.up_arrow);
        productList = (WrapContentRecycleView) findViewById(R.id.product_list);
        initListeners();
        setupAdapter();
    }

    private void setupAdapter() {
        // 设置数据适配器
        if (productGroup != null) {
            products.addAll(productGroup.getProducts());
            groupNameView.setText(this.productGroup.getCategory());
        }
        adapter = new GroundingProductsAdapter(getContext(), R.layout.grounding_product_item, products);
        productList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter.setOnItemClickListener(new OnlineToggleListener(this));
        productList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initListeners() {
        headerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header:// 列表展开闭合
                // The flag changes before the listener is called, so the listener sees the new
                // state through isExpanded.
                if (expanded) {
                    productList.setVisibility(GONE);
                    arrowIcon.setImageResource(R.drawable.up_arrow);
                    expanded = false;
                } else {
                    productList.setVisibility(VISIBLE);
                    arrowIcon.setImageResource(R.drawable.down_arrow);
                    expanded = true;
                }
                if (groupClickListener != null) {
                    groupClickListener.onGroupClickListener(groupPosition);
                }
                break;
        }
    }

    public ArrayList<GroundingProduct> getProducts() {
        return products;
    }

    /**
     * Stores the bundle only; the list, title and grid are not updated, since setupAdapter has
     * already run. Use updateProducts to change what is shown.
     */
    public void setProducts(ProductBundle productGroup) {
        this.productGroup = productGroup;
    }

    public void updateProducts(ArrayList<GroundingProduct> products) {
        this.products.clear();
        this.products.addAll(products);
        refreshAdapter();
    }

    public boolean hasProducts() {
        if (products != null) {
            if (products.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }


    /**
     * Returns hotsale ids in list order for products whose isOnline equals
     * GroundingProduct.OnLine; for example, three products with the first and third online give
     * two ids. If an exception occurs it is logged, and the ids gathered so far are returned.
     */
    public ArrayList<String> getSelectedProductId() {
        ArrayList<String> result = new ArrayList<>();
        try {
            for (int i = 0; i < products.size(); i++) {
                GroundingProduct product = products.get(i);
                if (GroundingProduct.OnLine.equals(product.getIsOnline())) {
                    result.add(products.get(i).getHotsaleId());
                    LogUtils.log(tag, "选中产品" + products.get(i).getProductName());
                }
            }
        } catch (Exception e) {
            LogUtils.log(tag, e.toString());
        }
        return result;
    }

    public void setGroupClickListener(GroupClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }

    public interface GroupClickListener {
        void onGroupClickListener(int position);
    }
}
