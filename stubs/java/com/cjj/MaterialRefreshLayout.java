/*
 * Small stand-in for the cjj MaterialRefreshLayout library (com.cjj), written for this project
 * because that library is served by no registry. It detects the pull gestures and calls the
 * listener; it draws no header, footer or animation.
 */
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A FrameLayout around one scrolling child. A downward drag longer than the threshold while
 * canChildScrollUp() is false calls onRefresh once, until finishRefresh(). With load-more on,
 * an upward drag longer than the threshold while the child cannot scroll further down calls
 * onRefreshLoadMore once, until finishRefreshLoadMore(). Threshold: 80dp.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private static final float THRESHOLD_DP = 80f;

    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private final float threshold;
    private float downX;
    private float downY;
    private boolean tracking;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = THRESHOLD_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    /** Turns pull-up-to-load-more on or off (off by default). */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
    }

    /** Whether the content can still scroll up (then a pull down scrolls it, not refreshes). */
    public boolean canChildScrollUp() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(1);
    }

    private boolean mayPullDown() {
        return !refreshing && !loadingMore && !canChildScrollUp();
    }

    private boolean mayPullUp() {
        return loadMore && !refreshing && !loadingMore && !canChildScrollDown();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                return false;
            case MotionEvent.ACTION_MOVE: {
                if (!tracking) {
                    return false;
                }
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    boolean take = dy > 0 ? mayPullDown() : mayPullUp();
                    if (take) {
                        checkPull(dy);
                        return true;
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    checkPull(event.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    checkPull(event.getY() - downY);
                }
                tracking = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                return true;
            default:
                return true;
        }
    }

    private void startTracking(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        tracking = true;
    }

    /** Fires the listener once the drag since ACTION_DOWN passes the threshold. */
    private void checkPull(float dy) {
        if (dy > threshold && mayPullDown()) {
            refreshing = true;
            tracking = false;
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (dy < -threshold && mayPullUp()) {
            loadingMore = true;
            tracking = false;
            if (listener != null) {
                listener.onRefreshLoadMore(this);
            }
        }
    }
}
