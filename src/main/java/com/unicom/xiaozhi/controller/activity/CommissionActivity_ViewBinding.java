/*
 * Binds CommissionActivity's views: it looks up the four text views by id in a source view and
 * stores them in the activity's fields, and routes clicks on the select frame and the query button
 * to the activity's onClick. unbind clears those fields and listeners; a second unbind throws.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.unicom.xiaozhi.R;

public class CommissionActivity_ViewBinding implements Unbinder {
  private CommissionActivity target;

  private View viewBtnSelect;

  private View viewFlSelect;

  @UiThread
  public CommissionActivity_ViewBinding(CommissionActivity target) {
    // Uses the window's decor view as the search root; the activity itself binds against its
    // inflated content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionActivity_ViewBinding(final CommissionActivity target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_commission_count_activity, "field 'tvCount'", TextView.class);
    target.tvCommissionActivity = Utils.findRequiredViewAsType(source, R.id.tv_commission_activity, "field 'tvCommissionActivity'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_commission_activity, "field 'tvTime'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check_commission_activity, "field 'tvCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_select_commission_activity, "method 'onClick'");
    viewBtnSelect = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_select_commission_activity, "method 'onClick'");
    viewFlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvCommissionActivity = null;
    target.tvTime = null;
    target.tvCheck = null;

    // Clearing listeners drops the anonymous classes that hold the activity.
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;
    viewFlSelect.setOnClickListener(null);
    viewFlSelect = null;
  }
}
