/*
 * Gives screens a common frame with a title bar, a back control and a right-hand text button, and
 * places each subclass's own content view in its container. onCreate sets this frame, wires the
 * back frame and arrow to onClick, then calls the subclass hooks in a fixed order: onContentView,
 * initData, getActivityTitle, initListener. Because the title is read after initData, a subclass
 * may build it from data loaded there.
 */
package com.unicom.xiaozhi.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseActivity;

public abstract class CanBackBaseActivity extends BaseActivity implements View.OnClickListener{

    private FrameLayout btnBack;
    private ImageView ivBack;
    private TextView tvRightBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_can_back);
        TextView tvTitle = (TextView)findViewById(R.id.tv_title_canback_activity);
        btnBack =(FrameLayout) findViewById(R.id.fl_back_canback_activity);
        ivBack = (ImageView)findViewById(R.id.iv_back_canback_activity);
        tvRightBtn = (TextView)findViewById(R.id.tv_right_btn_canback_activity);
        btnBack.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        FrameLayout flview = (FrameLayout) findViewById(R.id.fl_container_canback);
        if(onContentView(savedInstanceState)!=null){
            flview.addView(onContentView(savedInstanceState));
        }
        initData();
        // Set after initData so the title can depend on fields that initData fills.
        tvTitle.setText(getActivityTitle());
        initListener();
    }

    /**
     * Shows the right-hand button with the given text; it relies on onCreate having already looked
     * the button up.
     */
    public void setRightBtnText(String title){
        tvRightBtn.setText(title);
        tvRightBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The right button's android:onClick in activity_base_can_back points here.
     */
    public void rigthBtnClick(android.view.View v){};

    /**
     * Subclasses that override onClick call super first so these back ids keep closing the screen;
     * other ids fall through untouched.
     */
    @Override
    public void onClick(View v) {
        // The back frame and the arrow image inside it both finish the screen.
        switch (v.getId()){
            case R.id.fl_back_canback_activity:
            case R.id.iv_back_canback_activity:
                finish();
                break;
        }
    }

    /**
     * OnCreate中获取当前界面的布局view
     */
    protected abstract View onContentView(Bundle savedInstanceState);

    /**
     * 返回当前Activity的标题
     */
    protected abstract String getActivityTitle();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听器
     */
    protected abstract void initListener();
}
