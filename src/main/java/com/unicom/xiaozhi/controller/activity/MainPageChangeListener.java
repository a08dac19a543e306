/*
 * Page-change listener whose three callbacks are all empty, so swiping pages changes nothing here.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.v4.view.ViewPager;

/**
 * 主界面ViewPager的页面切换监听；页面只由底部按钮切换，按钮状态已在MainActivity.onClick中改变
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
