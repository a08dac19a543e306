/*
 * Opens ProductDetailActivity for the tapped grid item, passing the item's wealthId under the
 * "wealthId" extra.
 */
package com.unicom.xiaozhi.base;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.unicom.xiaozhi.controller.activity.FlowProductActivity;
import com.unicom.xiaozhi.controller.activity.ProductDetailActivity;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

    final BaseProductPage page;

    final FlowProductActivity activity;

    ProductItemClickListener(BaseProductPage page, FlowProductActivity activity) {
        this.page = page;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(activity, ProductDetailActivity.class);
        // The item is looked up in the page's adapter at click time, so products appended after
        // the listener was set are included.
        intent.putExtra("wealthId", page.adapter.getItem(position).getWealthId());
        activity.startActivity(intent);
    }
}
