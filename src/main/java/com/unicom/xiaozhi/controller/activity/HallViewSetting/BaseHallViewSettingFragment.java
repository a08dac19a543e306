/*
 * Base for the hall-scene setting pages. It creates an HttpUtils tagged for this screen once the
 * activity exists, so httpUtils is null before onActivityCreated. It offers a picture-linking hook
 * that does nothing here and that subclasses override. It also computes the crop band passed to
 * the image crop screen.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.os.Bundle;
import android.util.DisplayMetrics;

import com.unicom.xiaozhi.base.BaseFragment;
import com.unicom.xiaozhi.network.HttpUtils;

public class BaseHallViewSettingFragment extends BaseFragment {
    private String TAG = "HallViewSettingFragment";
    protected HttpUtils httpUtils;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        httpUtils = new HttpUtils(TAG);
    }

    /**
     * 关联上传的图片
     */
    protected void correlationUploadPic(String imgName) {
    }


    /**
     * 获取裁剪区域字符串
     */
    protected String getCropAreaStr() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenW = dm.widthPixels;
        int screenH = dm.heightPixels;
        float ratio = 0.44041452f;
        int cropH = (int) (screenW * ratio + 0.5f);
        // The band spans the full width and is centred vertically. For example, a 1080x1920 screen
        // gives cropH 476 and the string "0, 722, 1080, 1198".
        return 0 + ", " + (screenH / 2 - cropH / 2) + ", " + screenW + ", " + (screenH / 2 + cropH / 2);
    }
}
