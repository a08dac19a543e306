/*
 * Crop screen, opened with an Intent from createIntent. onCreate decodes the image at reduced
 * size, parses the crop rectangle and hands both to CropImageView. Confirm saves the crop as a
 * JPEG and returns RESULT_OK with its path. Cancel, an unreadable image or a failed save finish
 * with no result set, which the caller receives as RESULT_CANCELED. The path of the last saved
 * crop is also kept in a static field for later reads.
 */
package com.unicom.xiaozhi.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseActivity;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.util.FileUtils;
import com.unicom.xiaozhi.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片裁剪界面：拖动、缩放图片，把裁剪框内的部分存成JPEG后返回
 */
public class ImageCropActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ImageCropActivity";
    private static final String EXTRA_IMAGE_PATH = "image_path";
    private static final String EXTRA_SAVE_PATH = "save_path";
    private static final String EXTRA_CROP_AREA = "crop_area";
    private static final String EXTRA_GESTURES_LOCKED = "gestures_locked";

    /**
     * Static, so it outlives this activity and is shared by every instance. It is null until the
     * first successful save and is overwritten by each later save.
     */
    private static String fileSavePath;//最近一次裁剪结果的保存路径

    private CropImageView cropImageView;
    private String savePath;

    /**
     * @param imagePath      要裁剪的图片路径
     * @param savePath       裁剪结果的保存路径，为空时存到cropPhoto目录
     * @param cropArea       裁剪区域（屏幕坐标）"left, top, right, bottom"
     * @param gesturesLocked 为true时图片不能拖动缩放
     */
    public static Intent createIntent(Context context, String imagePath, String savePath, String cropArea, boolean gesturesLocked) {
        if (TextUtils.isEmpty(savePath)) {
            // The default file is named after the current time in milliseconds, so repeated crops
            // do not overwrite each other.
            savePath = new File(FileUtils.getOrCreateDir("cropPhoto"), System.currentTimeMillis() + ".jpg").getAbsolutePath();
        }
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        intent.putExtra(EXTRA_SAVE_PATH, savePath);
        intent.putExtra(EXTRA_CROP_AREA, cropArea);
        intent.putExtra(EXTRA_GESTURES_LOCKED, gesturesLocked);
        return intent;
    }

    /**
     * 最近一次裁剪结果的保存路径
     */
    public static String getFileSavePath() {
        return fileSavePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        cropImageView = (CropImageView) findViewById(R.id.crop_image_view);
        findViewById(R.id.tv_cancel_crop).setOnClickListener(this);
        findViewById(R.id.tv_ensure_crop).setOnClickListener(this);

        Intent intent = getIntent();
        savePath = intent.getStringExtra(EXTRA_SAVE_PATH);
        Bitmap bitmap = decodeImage(intent.getStringExtra(EXTRA_IMAGE_PATH));
        // 图片读不出来时按取消返回
        if (bitmap == null) {
            finish();
            return;
        }
        // The extra must be four comma-separated integers. "0, 200, 720, 920" becomes Rect(0, 200,
        // 720, 920); spaces are trimmed. A missing extra, fewer than four parts or a non-number
        // throws here.
        String[] area = intent.getStringExtra(EXTRA_CROP_AREA).split(",");
        Rect cropArea = new Rect(Integer.parseInt(area[0].trim()), Integer.parseInt(area[1].trim()),
                Integer.parseInt(area[2].trim()), Integer.parseInt(area[3].trim()));
        // Defaults to false, so gestures stay enabled when the extra is absent.
        cropImageView.setGesturesLocked(intent.getBooleanExtra(EXTRA_GESTURES_LOCKED, false));
        cropImageView.setImage(bitmap, cropArea);
    }

    /**
     * 按屏幕大小缩小采样读取图片，避免相机原图占用过多内存
     */
    private Bitmap decodeImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading pixels. For an
        // unreadable file both stay -1, the loop below does not run, and the second decode returns
        // null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The limit is twice the longer screen side. On a 1080x1920 screen it is 3840, so a
        // 4000x3000 photo gets sample size 2 (4000/2 = 2000 ≤ 3840) and decodes at about
        // 2000x1500.
        int maxSize = 2 * Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            // Doubling keeps the sample size a power of two, which BitmapFactory uses directly.
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_crop:
                finish();
                break;
            case R.id.tv_ensure_crop:
                saveCropImage();
                // The activity finishes whether or not the save succeeded; only a successful save
                // sets a result.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 把裁剪结果存成JPEG，成功后返回RESULT_OK和保存路径
     */
    private void saveCropImage() {
        try {
            Bitmap bitmap = cropImageView.getCroppedImage();
            FileOutputStream out = new FileOutputStream(savePath);
            // JPEG quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // Set only after the file is written and closed, so it never points at a failed save.
            fileSavePath = savePath;
            Intent data = new Intent();
            data.putExtra(EXTRA_SAVE_PATH, savePath);
            setResult(RESULT_OK, data);
        } catch (Exception e) {
            // Any failure is logged only; fileSavePath and the result stay as they were.
            LogUtils.error(TAG, e.toString());
        }
    }
}
