/*
 * Shows a notice's PDF attachment, taking the notice from the "item" intent extra. If the file is
 * already in the local pdf directory it is rendered at once; otherwise it is downloaded into that
 * directory under the same name through PdfDownloadCallback.
 */
package com.unicom.xiaozhi.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.AnnoumceBean;
import com.unicom.xiaozhi.util.FileUtils;

import java.io.File;
import java.io.IOException;

public class PdfActivity extends CanBackBaseActivity {
   @BindView(R.id.pdfView) PDFView pdfView;
   AnnoumceBean bean;

   @Override
   public View onContentView(Bundle savedInstanceState) {
      View root = View.inflate(this, R.layout.activity_pdf, null);
      ButterKnife.bind(this, root);
      return root;

   }

   @Override
   protected String getActivityTitle() {
      // Returns a fixed title while no notice is loaded. Longer titles are cut: a 25-character
      // title shows its first 18 characters plus "...".
      if (bean == null) {
         return "附件";
      } else {
         if (bean.getNoticeTitle().length() > 18) {
            return bean.getNoticeTitle().substring(0, 18) + "...";
         } else {
            return bean.getNoticeTitle();
         }
      }
   }

   @Override
   protected void initData() {
      Intent intent = getIntent();
      if (intent != null) {
         bean = (AnnoumceBean) intent.getSerializableExtra("item");
         if (bean != null) {
            File pdf = new File(FileUtils.getOrCreateDir("pdf"), bean.getNoticeAccessory());
            // Canonical paths resolve ".." and links, so an accessory name such as "../x.pdf" that
            // lands outside the pdf directory makes the screen return before any reading or
            // downloading.
            if (!isInsideDir(new File(FileUtils.getOrCreateDir("pdf"), "."), pdf)) {
               return;
            }
            if (pdf.exists()) {
               pdfView.fromFile(pdf)
                     .defaultPage(0)
                     .enableSwipe(true)
                     .enableDoubletap(true)
                     .enableAnnotationRendering(true)
                     .load();
            } else {
               HttpUtils httpUtils = new HttpUtils<>(this);
               httpUtils.downloadFile(bean.getDownloadUrl(),
                     new PdfDownloadCallback(this, FileUtils.getOrCreateDir("pdf"), bean.getNoticeAccessory()));
            }
         }
      }
   }

   @Override
   protected void initListener() {
   }

   private static boolean isInsideDir(File dir, File file) {
      try {
         String base = dir.getCanonicalPath();
         String path = file.getCanonicalPath();
         // The separator is added so that a sibling such as "/data/pdf2/a.pdf" does not pass as
         // inside "/data/pdf"; a path that cannot be resolved counts as outside.
         return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
      } catch (IOException e) {
         return false;
      }
   }

}
