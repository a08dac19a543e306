/*
 * Binds ConsigneeContentActivity's views: nine views are looked up by id in a source view and
 * stored in the activity's fields, and the download, view-attachment and view-original buttons
 * also send clicks to the activity's onClick. unbind clears every field and listener and throws if
 * it has already run.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.unicom.xiaozhi.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class ConsigneeContentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a finished unbind.
   */
  private ConsigneeContentActivity target;

  /**
   * Kept so unbind can remove the click listener from the download button.
   */
  private View viewDownload;

  private View viewLook;

  private View viewLookAll;

  @UiThread
  public ConsigneeContentActivity_ViewBinding(ConsigneeContentActivity target) {
    // Searches the window's decor view; the activity itself binds against its inflated content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsigneeContentActivity_ViewBinding(final ConsigneeContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleContentConsigneeActivity = Utils.findRequiredViewAsType(source, R.id.tv_title_content_consignee_activity, "field 'tvTitleContentConsigneeActivity'", TextView.class);
    target.tvSenderTimeContentConsigneeActivity = Utils.findRequiredViewAsType(source, R.id.tv_sender_time_content_consignee_activity, "field 'tvSenderTimeContentConsigneeActivity'", TextView.class);
    target.tvContentContentConsigneeActivity = Utils.findRequiredViewAsType(source, R.id.tv_content_content_consignee_activity, "field 'tvContentContentConsigneeActivity'", AlignTextView.class);
    target.tvFileTypeContentConsignessActivity = Utils.findRequiredViewAsType(source, R.id.tv_file_type_content_consigness_activity, "field 'tvFileTypeContentConsignessActivity'", TextView.class);
    // One lookup serves both the field and the click target: the view is found first, then cast to
    // TextView for the field, and the message names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_download_content_consignee_activity, "field 'tvDownloadContentConsigneeActivity' and method 'onClick'");
    target.tvDownloadContentConsigneeActivity = Utils.castView(view, R.id.tv_download_content_consignee_activity, "field 'tvDownloadContentConsigneeActivity'", TextView.class);
    viewDownload = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_content_consignee_activity, "field 'tvLookContentConsigneeActivity' and method 'onClick'");
    target.tvLookContentConsigneeActivity = Utils.castView(view, R.id.tv_look_content_consignee_activity, "field 'tvLookContentConsigneeActivity'", TextView.class);
    viewLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_all_content_consignee_activity, "field 'tvLookAllContentConsigneeActivity' and method 'onClick'");
    target.tvLookAllContentConsigneeActivity = Utils.castView(view, R.id.tv_look_all_content_consignee_activity, "field 'tvLookAllContentConsigneeActivity'", TextView.class);
    viewLookAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two rows are fields only; they get no listener.
    target.rlLookFile = Utils.findRequiredViewAsType(source, R.id.rl_look_file, "field 'rlLookFile'", RelativeLayout.class);
    target.rlLookAllContent = Utils.findRequiredViewAsType(source, R.id.rl_look_all_content, "field 'rlLookAllContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsigneeContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, so a repeat call throws even if this one stops
    // partway.
    this.target = null;

    target.tvTitleContentConsigneeActivity = null;
    target.tvSenderTimeContentConsigneeActivity = null;
    target.tvContentContentConsigneeActivity = null;
    target.tvFileTypeContentConsignessActivity = null;
    target.tvDownloadContentConsigneeActivity = null;
    target.tvLookContentConsigneeActivity = null;
    target.tvLookAllContentConsigneeActivity = null;
    target.rlLookFile = null;
    target.rlLookAllContent = null;

    // Removing listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewLook.setOnClickListener(null);
    viewLook = null;
    viewLookAll.setOnClickListener(null);
    viewLookAll = null;
  }
}
