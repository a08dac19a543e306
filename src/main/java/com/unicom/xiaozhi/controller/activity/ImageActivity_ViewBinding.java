/*
 * Binds ImageActivity's imageView to the view with id iv_activity, and clears it in unbind.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.view.ZoomImageView;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a ZoomImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'imageView'", ZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
