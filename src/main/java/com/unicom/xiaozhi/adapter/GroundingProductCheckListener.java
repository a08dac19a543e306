/*
 * Keeps a product's online flag in step with its switch, so the bean, not the view, records the
 * user's choice.
 */
package com.unicom.xiaozhi.adapter;

import android.widget.CompoundButton;

import com.unicom.xiaozhi.network.NetBean.GroundingProduct;

class GroundingProductCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GroundingProductsAdapter adapter;
    final GroundingProduct product;

    GroundingProductCheckListener(GroundingProductsAdapter adapter, GroundingProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked maps to GroundingProduct.OnLine and unchecked to NotOnLine; the bean changes on
        // every toggle.
        product.setIsOnline(isChecked ? GroundingProduct.OnLine : GroundingProduct.NotOnLine);
    }
}
