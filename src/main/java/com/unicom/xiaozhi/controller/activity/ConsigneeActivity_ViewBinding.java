/*
 * Binds ConsigneeActivity's list, button and refresh layout by id from a source view into the
 * activity's fields; no click handlers are set here. unbind nulls the fields and throws if called
 * a second time.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.xiaozhi.R;

public class ConsigneeActivity_ViewBinding implements Unbinder {
  private ConsigneeActivity target;

  @UiThread
  public ConsigneeActivity_ViewBinding(ConsigneeActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsigneeActivity_ViewBinding(ConsigneeActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing or the view has another type, with the quoted
    // field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_consignee_activity, "field 'recyclerView'", RecyclerView.class);
    target.ivBtn = Utils.findRequiredViewAsType(source, R.id.iv_say_btn_consignee, "field 'ivBtn'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_consignee_activity, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsigneeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBtn = null;
    target.refreshLayout = null;
  }
}
