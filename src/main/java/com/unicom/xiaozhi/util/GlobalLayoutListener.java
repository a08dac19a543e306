/*
 * Forwards each global layout pass of the observed view tree to its StatusBarHelper's
 * onLayoutChanged.
 */
package com.unicom.xiaozhi.util;

import android.view.ViewTreeObserver;

/**
 * 全局布局监听器
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StatusBarHelper owner;

    GlobalLayoutListener(StatusBarHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.onLayoutChanged();
    }
}
