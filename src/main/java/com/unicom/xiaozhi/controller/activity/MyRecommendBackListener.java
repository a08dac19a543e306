/*
 * Finishes MyRecommendActivity when its back view is clicked, removing that screen from the back
 * stack.
 */
package com.unicom.xiaozhi.controller.activity;

import android.view.View;

/**
 * 返回的点击事件
 */

class MyRecommendBackListener implements View.OnClickListener{
    //那个界面
    final MyRecommendActivity activity;

    MyRecommendBackListener(MyRecommendActivity activity){
        //初始化
        this.activity = activity;

    }


    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
