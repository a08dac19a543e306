/*
 * Extends the pull-to-refresh layout with two switches. canRefresh makes the layout report its
 * child as still able to scroll up. dispatch makes the layout neither intercept nor consume
 * touches, so events skip its own handling.
 */
package com.unicom.xiaozhi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cjj.MaterialRefreshLayout;

public class CustomMaterialRefreshLayout extends MaterialRefreshLayout{
    private boolean canRefresh = true;
    private boolean dispatch = false;
    public boolean isCanRefresh() {
        return canRefresh;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public CustomMaterialRefreshLayout(Context context) {
        super(context);
    }

    public CustomMaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canChildScrollUp() {
        // With refreshing off, this reports true whatever the child's real scroll position is;
        // with it on, the base class decides.
        if (canRefresh) {
            return super.canChildScrollUp();
        }else {
            return true;
        }
    }

    public void setDispatch(boolean dispatch) {
        this.dispatch = dispatch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children then receive every event, and the false from onTouchEvent below leaves any
        // event offered to this layout unconsumed.
        if (dispatch) {
            return !dispatch;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dispatch) {
            return !dispatch;
        }
        return super.onTouchEvent(event);
    }

}
