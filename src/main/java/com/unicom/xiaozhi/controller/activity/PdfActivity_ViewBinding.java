/*
 * Sets PdfActivity's pdfView field to the R.id.pdfView view and clears it again on unbind; the
 * one-argument constructor searches the activity's window decor view.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.unicom.xiaozhi.R;

public class PdfActivity_ViewBinding implements Unbinder {
   private PdfActivity target;

   @UiThread
   public PdfActivity_ViewBinding(PdfActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public PdfActivity_ViewBinding(PdfActivity target, View source) {
      this.target = target;

      target.pdfView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      PdfActivity target = this.target;
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.pdfView = null;
   }
}
