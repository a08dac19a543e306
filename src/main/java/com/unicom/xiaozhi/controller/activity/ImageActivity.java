/*
 * Shows the image attachment of the AnnoumceBean passed as the "item" extra. The file name comes
 * from the bean and must resolve inside the "image" directory, otherwise nothing happens. An
 * existing file is decoded and shown in the ZoomImageView. Otherwise the download URL is fetched,
 * and ImageDownloadCallback gets the directory and name.
 */
package com.unicom.xiaozhi.controller.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.AnnoumceBean;
import com.unicom.xiaozhi.util.FileUtils;
import com.unicom.xiaozhi.view.ZoomImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageActivity extends CanBackBaseActivity {

    @BindView(R.id.iv_activity)
    ZoomImageView imageView;
    /**
     * Set from the intent in initData; null until then or when no extra is given.
     */
    AnnoumceBean bean;

    @Override
    public View onContentView(Bundle savedInstanceState) {
        View v = View.inflate(this, R.layout.activity_image, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected String getActivityTitle() {

        // Falls back to 附件 whenever bean has not been set.
        return bean == null ? "附件" : bean.getNoticeTitle();
    }


    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            bean = (AnnoumceBean) intent.getSerializableExtra("item");
            if (bean != null) {

                File file = new File(FileUtils.getOrCreateDir("image"), bean.getNoticeAccessory());
                // Stops before any read or download when the name escapes the directory, e.g.
                // "../x.png" resolves to the parent of image.
                if (!isInImageDir(file)) {
                    return;
                }
                if (file.exists()) {
                    final Bitmap bm = getLoacalBitmap(new File(FileUtils.getOrCreateDir("image"), bean.getNoticeAccessory()).getAbsolutePath());
                    imageView.setImageBitmap(bm);
                } else {
                    HttpUtils httpUtils = new HttpUtils<>(this);
                    httpUtils.downloadFile(bean.getDownloadUrl(), new ImageDownloadCallback(this, FileUtils.getOrCreateDir("image"), bean.getNoticeAccessory()));
                }
            }
        }
    }



    private static boolean isInImageDir(File file) {
        try {
            // The trailing separator keeps a sibling such as ".../image2/a.png" from matching the
            // prefix ".../image"; the "." child canonicalizes to the directory itself.
            String base = new File(FileUtils.getOrCreateDir("image"), ".").getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the directory.
            return false;
        }
    }

    @Override
    protected void initListener() {

    }

    /***
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Stays null when the file cannot be opened or decoded, since decodeStream returns null
        // for data it cannot read.
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


}
