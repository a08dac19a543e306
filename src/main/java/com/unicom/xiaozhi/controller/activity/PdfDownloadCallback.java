/*
 * Downloads a file into the directory and file name given to the constructor through the okhttp
 * utils FileCallBack. When the download completes, it shows a PDF in PdfActivity's pdfView.
 * showPdf opens the file named by the activity bean's getNoticeAccessory value inside FileUtils'
 * "pdf" directory.
 */
package com.unicom.xiaozhi.controller.activity;

import com.unicom.xiaozhi.util.FileUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * PDF 下载回调，下载完成后显示文件
 */

class PdfDownloadCallback extends FileCallBack{
    final PdfActivity activity;

    PdfDownloadCallback(PdfActivity activity, String destDir, String destFileName) {
        super(destDir, destFileName);
        this.activity = activity;
    }


    @Override
    public void onResponse(Object response) {
        showPdf((File) response);

    }

    @Override
    public void inProgress(float progress, long total) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }


    public void showPdf(File response){
        // The path is built from the bean's accessory name joined to the "pdf" directory, which
        // getOrCreateDir returns.
        File pdfPath = new File(FileUtils.getOrCreateDir("pdf"), activity.bean.getNoticeAccessory());

        // Rendering starts at page index 0, with swiping, double-tap zoom and annotation rendering
        // enabled.
        activity.pdfView.fromFile(pdfPath)
                .defaultPage(0)
                .enableSwipe(true)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .load();
    }
}
