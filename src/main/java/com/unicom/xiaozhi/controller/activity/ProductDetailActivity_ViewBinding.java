/*
 * Binds ProductDetailActivity's view fields and its two click targets to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as the root, so it works only after the content view is set. Each lookup fails at once if
 * the id is missing or the view has the wrong type, and the quoted description names the field and
 * method in that error. unbind may run once: it clears the target, nulls every bound field and
 * removes both click listeners.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.xiaozhi.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  private ProductDetailActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View backView;

  /**
   * Kept for the same reason, for the business button.
   */
  private View businessView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_flow_product_activity, "field 'tvTitle'", TextView.class);
    // Clickable views are first found as plain Views, because the same view both fills the field
    // and receives a listener.
    view = Utils.findRequiredView(source, R.id.fl_flow_product_activity, "field 'flBack' and method 'onClick'");
    target.flBack = Utils.castView(view, R.id.fl_flow_product_activity, "field 'flBack'", FrameLayout.class);
    backView = view;
    // BackClickListener receives this binding and the target; the view is also stored in backView
    // so unbind can clear the listener.
    view.setOnClickListener(new BackClickListener(this,target
    ));
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_product_detail_activity, "field 'imageView'", ImageView.class);
    target.tvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail_activity, "field 'tvTitleDetail'", TextView.class);
    target.tvTitleTips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips_activity, "field 'tvTitleTips'", TextView.class);
    target.tvProductSale = Utils.findRequiredViewAsType(source, R.id.tv_product_sale_activity, "field 'tvProductSale'", TextView.class);
    target.tvProductRule = Utils.findRequiredViewAsType(source, R.id.tv_product_rule_activity, "field 'tvProductRule'", TextView.class);
    target.tvProductCharacties = Utils.findRequiredViewAsType(source, R.id.tv_product_characties_activity, "field 'tvProductCharacties'", TextView.class);
    target.tvProductTips = Utils.findRequiredViewAsType(source, R.id.tv_product_tips_activity, "field 'tvProductTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_do_business_detail_activity, "field 'tvBtnBusiness' and method 'onClick'");
    target.tvBtnBusiness = Utils.castView(view, R.id.tv_do_business_detail_activity, "field 'tvBtnBusiness'", TextView.class);
    // Stored so unbind can remove the listener set on the next line.
    businessView = view;
    view.setOnClickListener(new BusinessClickListener(this,target
    ));
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_product_detail_activity, "field 'tvPrice'", TextView.class);
    target.tvRecommendCount = Utils.findRequiredViewAsType(source, R.id.tv_recommend_count_product_detail_activity, "field 'tvRecommendCount'", TextView.class);
    target.tvFit = Utils.findRequiredViewAsType(source, R.id.tv_fit_detail_activity, "field 'tvFit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_detail_activity, "field 'tvName'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_content_product_sale_activity, "field 'tvSale'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_content_product_rule_activity, "field 'tvRule'", TextView.class);
    target.tvCharacties = Utils.findRequiredViewAsType(source, R.id.tv_content_product_characties_activity, "field 'tvCharacties'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_content_product_tips_activity, "field 'tvTips'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input_num_product_activity, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Guards against a double unbind: the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flBack = null;
    target.imageView = null;
    target.tvTitleDetail = null;
    target.tvTitleTips = null;
    target.tvProductSale = null;
    target.tvProductRule = null;
    target.tvProductCharacties = null;
    target.tvProductTips = null;
    target.tvBtnBusiness = null;
    target.tvPrice = null;
    target.tvRecommendCount = null;
    target.tvFit = null;
    target.tvName = null;
    target.tvSale = null;
    target.tvRule = null;
    target.tvCharacties = null;
    target.tvTips = null;
    target.etInput = null;

    // After this, clicks on these views no longer reach listeners created by this binding.
    backView.setOnClickListener(null);
    backView = null;
    businessView.setOnClickListener(null);
    businessView = null;
  }
}
