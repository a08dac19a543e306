/*
 * Binds FlowProductActivity's tabLayout and viewPager to their views by id, and clears both fields
 * again in unbind.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.xiaozhi.R;

public class FlowProductActivity_ViewBinding implements Unbinder {
  private FlowProductActivity target;

  @UiThread
  public FlowProductActivity_ViewBinding(FlowProductActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowProductActivity_ViewBinding(FlowProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_flow_product_activity, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_flow_product_activity, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowProductActivity target = this.target;
    // Unbinding works once; a second call throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
