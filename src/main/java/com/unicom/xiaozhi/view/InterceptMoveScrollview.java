/*
 * ScrollView that, while intercept is on, records where a touch went down. It takes the gesture
 * from its children once the finger has moved vertically more than touchSlop. Otherwise
 * ScrollView's own interception applies.
 */
package com.unicom.xiaozhi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class InterceptMoveScrollview extends ScrollView {
    private int downX, downY;
    private boolean intercept = true;
    private int touchSlop;

    public InterceptMoveScrollview(Context context) {
        super(context);
        // Instances created in code need four times the system slop before taking over, for
        // example 32 px instead of 8; the XML constructors use the plain slop.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public InterceptMoveScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public InterceptMoveScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercept) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getRawX();
                    downY = (int) ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveY = (int) ev.getRawY();
                    // Only vertical distance counts. Returning true makes the children receive a
                    // cancel and sends the rest of the gesture to this view's onTouchEvent.
                    if (Math.abs(moveY - downY) > touchSlop && intercept) {
                        return true;
                    }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
