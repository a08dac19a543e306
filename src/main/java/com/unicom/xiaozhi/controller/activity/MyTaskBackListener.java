package com.unicom.xiaozhi.controller.activity;

import android.view.View;

/**
 * 返回的点击事件
 */

class MyTaskBackListener implements View.OnClickListener{
    //那个界面
    final MyTaskActivity activity;

    MyTaskBackListener(MyTaskActivity oa){
        //初始化
        activity = oa;

    }


    @Override
    public void onClick(View p1)
    {
        activity.finish();
    }
}
