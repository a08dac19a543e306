package com.unicom.xiaozhi.controller.activity;

import android.view.View;

/**
 * 返回的点击事件
 */

class MyRecommendBackListener implements View.OnClickListener{
    //那个界面
    final MyRecommendActivity activity;

    MyRecommendBackListener(MyRecommendActivity oa){
        //初始化
        activity = oa;

    }


    @Override
    public void onClick(View p1)
    {
        activity.finish();
    }
}
