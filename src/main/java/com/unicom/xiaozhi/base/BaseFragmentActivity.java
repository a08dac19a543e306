package com.unicom.xiaozhi.base;

import android.support.v4.app.FragmentActivity;

/**
 * 带Fragment页面的Activity基类
 */
public class BaseFragmentActivity extends FragmentActivity {
}
