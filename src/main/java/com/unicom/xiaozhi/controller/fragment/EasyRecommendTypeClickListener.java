/*
 * Switches the easy-recommend product category: it moves the selected flag from the old category
 * to the tapped one, updates the label, hides the category list and reloads page 1, replacing the
 * current products.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.view.View;

import com.unicom.xiaozhi.adapter.recyclerview.BaseAdapter;

/**
 * EasyRecommendFragment 产品分类项点击
 */
class EasyRecommendTypeClickListener implements BaseAdapter.OnItemClickListener {

    EasyRecommendFragment fragment;

    EasyRecommendTypeClickListener(EasyRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The old selection is cleared first, so tapping the already selected item clears it and
        // then selects it again.
        fragment.productTypes.get(fragment.currentTypePosition).setSelected(false);
        fragment.productType.setText(fragment.productTypes.get(position).getName());
        fragment.productTypes.get(position).setSelected(true);
        fragment.currentTypePosition = position;
        fragment.easyPushProductTypesAdapter.notifyDataSetChanged();
        fragment.easyProductTypeList.setVisibility(View.GONE);
        // Page "1" with isLoadMore false makes the push callback clear the list before adding
        // results.
        fragment.getEasyPushData(fragment.productTypes.get(fragment.currentTypePosition).getValue(), fragment.pointSortType, fragment.priceSortType, "", "1", false);
    }
}
