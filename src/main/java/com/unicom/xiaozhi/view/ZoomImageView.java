/*
 * An ImageView that fits its drawable on first layout and then supports pinch zoom, drag and
 * animated zoom through one shared Matrix. onGlobalLayout sets the fit scale once and derives the
 * minimum, middle and maximum scales from it. onTouch passes each event first to the tap detector,
 * then to the scale detector, and then handles dragging itself. Each change goes through matrix,
 * is corrected by centerImage or clampTranslation, and is pushed to the view with setImageMatrix.
 */
package com.unicom.xiaozhi.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The single transform from drawable to view coordinates; methods post onto it and never
     * replace it.
     */
    private Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Cleared by ZoomScaleRunnable when it reaches its target.
     */
    boolean animating;
    private float lastTouchY;
    private boolean initialized;
    private boolean dragging;
    private int touchSlop;
    private float lastTouchX;
    private int lastPointerCount;
    /**
     * Set once in onGlobalLayout to 1x, 3x and 5x the fit scale.
     */
    float minScale, midScale;
    private float maxScale;
    /**
     * Recomputed on every drag; an axis is locked while the image is narrower than the view along
     * it.
     */
    private boolean canScrollHorizontal, canScrollVertical;

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(context, this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        canScrollVertical = true;
        canScrollHorizontal = true;
        gestureDetector = new GestureDetector(context, new DoubleTapZoomListener(this));
    }

    public ZoomImageView(Context context) {
        this(context, null, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    // 从View树中移除时调用，移除ViewTree全局layout监听器
    @SuppressWarnings("deprecation")
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (!initialized) {
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            Drawable d = getDrawable();
            // With no drawable yet, initialized stays false, so a later layout pass retries.
            if (d == null) {
                return;
            }
            int drawableWidth = d.getIntrinsicWidth();
            int drawableHeight = d.getIntrinsicHeight();

            // 计算初始缩放比例
            float scale = 1.0f;
            // When one side overflows and the other fits, the overflowing side sets the scale,
            // e.g. a 2000x1000 drawable in a 1000x1500 view gives 0.5. When both sides are larger
            // or both smaller, the smaller ratio is used so the whole image fits. If a side
            // exactly equals the view's, no branch matches and the scale stays 1.
            if (drawableWidth > viewWidth && drawableHeight < viewHeight) {
                scale = viewWidth * 1.0f / drawableWidth;
            }

            if (drawableWidth < viewWidth && drawableHeight > viewHeight) {
                scale = viewHeight * 1.0f / drawableHeight;
            }
            if ((drawableWidth > viewWidth && drawableHeight > viewHeight)
                    || (drawableWidth < viewWidth && drawableHeight < viewHeight)) {
                scale = Math.min(viewWidth * 1.0f / drawableWidth, viewHeight * 1.0f / drawableHeight);
            }

            minScale = scale;
            midScale = scale * 3;
            maxScale = scale * 5;
            // 将图片中心移到视图中心
            int dx = viewWidth / 2 - drawableWidth / 2;
            int dy = viewHeight / 2 - drawableHeight / 2;
            matrix.postTranslate(dx, dy);
            matrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
            setImageMatrix(matrix);
            initialized = true;
        }
    }

    /**
     * Every change to matrix is a uniform scale or a translation, so the x scale is the zoom.
     */
    float getScale() {
        float[] value = new float[9];
        matrix.getValues(value);
        return value[Matrix.MSCALE_X];
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float scaleFactor = detector.getScaleFactor();

        if (getDrawable() == null) {
            return true;
        }

        // 控制缩放
        if ((scale < maxScale && scaleFactor > 1.0f) || (scale > minScale && scaleFactor < 1.0f)) {
            // Only steps toward the allowed range get here, and each is clamped to it: at 4.8 with
            // a max of 5, a factor of 1.1 becomes 5 / 4.8 ≈ 1.042.
            if (scale * scaleFactor > maxScale) {
                scaleFactor = maxScale / scale;
            }
            if (scale * scaleFactor < minScale) {
                scaleFactor = minScale / scale;
            }
            // 以(detector.getFocusX(), detector.getFocusY())为中心点缩放
            matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            centerImage();
            setImageMatrix(matrix);
            // Consumed, so the detector measures the next factor from this step.
            return true;
        }
        // Left unconsumed at a limit, the detector keeps accumulating span until a step in the
        // allowed direction is handled.
        return false;
    }

    /**
     * Shifts the image after a zoom so that, on each axis, a side at least as large as the view
     * leaves no gap and a smaller side is centred.
     */
    private void centerImage() {
        RectF rectF = getMatrixRectf();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        float fixLeft = 0, fixTop = 0;
        // 图片宽度不小于视图时，消除左右两侧的空白
        if (rectF.width() >= viewWidth) {
            if (rectF.left > 0) {
                fixLeft = -rectF.left;
            }
            if (rectF.right < viewWidth) {
                fixLeft = viewWidth - rectF.right;
            }
        }
        // 图片高度不小于视图时，消除上下两侧的空白
        if (rectF.height() >= viewHeight) {
            if (rectF.top > 0) {
                fixTop = -rectF.top;
            }
            if (rectF.bottom < viewHeight) {
                fixTop = viewHeight - rectF.bottom;
            }
        }
        // 图片宽度小于视图时，水平居中
        if (rectF.width() < viewWidth) {
            // Moves the image's centre to the view's centre: in a 1000 px view, a rect from 100 to
            // 700 gets 500 - 700 + 300 = 100 and ends at 200 to 800.
            fixLeft = viewWidth / 2.f - rectF.right + rectF.width() / 2.f;
        }
        // 图片高度小于视图时，垂直居中
        if (rectF.height() < viewHeight) {
            fixTop = viewHeight / 2.f - rectF.bottom + rectF.height() / 2.f;
        }
        matrix.postTranslate(fixLeft, fixTop);
    }

    /**
     * Closes gaps after a drag only on axes flagged scrollable, so an axis the image cannot fill
     * keeps its position.
     */
    private void clampTranslation() {
        RectF rectF = getMatrixRectf();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        float fixLeft = 0, fixTop = 0;
        if (rectF.left > 0 && canScrollHorizontal) {
            fixLeft = -rectF.left;
        }
        if (rectF.right < viewWidth && canScrollHorizontal) {
            fixLeft = viewWidth - rectF.right;
        }
        if (rectF.top > 0 && canScrollVertical) {
            fixTop = -rectF.top;
        }
        if (rectF.bottom < viewHeight && canScrollVertical) {
            fixTop = viewHeight - rectF.bottom;
        }
        matrix.postTranslate(fixLeft, fixTop);
    }


    // 获取图片经矩阵变换后的边界
    private RectF getMatrixRectf() {
        Drawable drawable = getDrawable();
        // With no drawable the rect stays empty, so callers see zero width and height.
        RectF rectF = new RectF();
        if (drawable != null) {
            rectF.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            // 手势检测器已处理该事件（如双击），直接返回
            return true;
        }
        // The scale detector sees every event the tap detector did not consume, including those of
        // a drag.
        scaleDetector.onTouchEvent(event);

        float x = 0, y = 0;
        final int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x = x / pointerCount;
        y = y / pointerCount;
        // Drags follow the average of all pointers. When a finger is added or lifted the average
        // jumps, so the reference point is reset and dragging restarts instead of causing a sudden
        // shift.
        if (lastPointerCount != pointerCount) {
            dragging = false;
            this.lastTouchX = x;
            this.lastTouchY = y;
        }
        lastPointerCount = pointerCount;
        RectF rectF = getMatrixRectf();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The parent is asked not to intercept while the image overflows the view, so the
                // drag pans the image.
                if (rectF.width() > getWidth() || rectF.height() > getHeight()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resetting the count makes the next gesture's first event reset the reference
                // point.
                lastPointerCount = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - this.lastTouchX, dy = y - this.lastTouchY;
                if (!dragging) {
                    // Dragging starts once the move exceeds the touch slop: with a slop of 16, a
                    // move of (10, 13) has a length of about 16.4 and starts it.
                    dragging = exceedsTouchSlop(dx, dy);
                }
                if (getDrawable() != null && dragging) {
                    if (rectF.width() < getWidth()) {
                        dx = 0;
                        canScrollHorizontal = false;
                    } else {
                        canScrollHorizontal = true;
                    }
                    if (rectF.height() < getHeight()) {
                        dy = 0;
                        canScrollVertical = false;
                    } else {
                        canScrollVertical = true;
                    }
                    matrix.postTranslate(dx, dy);
                    clampTranslation();
                    setImageMatrix(matrix);
                }
                this.lastTouchX = x;
                this.lastTouchY = y;
                break;
        }
        return true;
    }


    /**
     * Animates the zoom to targetScale about a fixed focus by multiplying by 1.07 or 0.93 every 15
     * ms, then corrects the overshoot with one exact step. Going from 1x to 3x takes 17 steps
     * (1.07^17 ≈ 3.16) and a final factor of about 0.95.
     */
    class ZoomScaleRunnable implements Runnable {
        private final float zoomInFactor = 1.07f;
        private final float zoomOutFactor = 0.93f;
        private float stepFactor;
        private float targetScale;
        private float focusX;
        private float focusY;

        public ZoomScaleRunnable(float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            if (getScale() < targetScale) {
                stepFactor = zoomInFactor;
            }
            if (getScale() > targetScale) {
                stepFactor = zoomOutFactor;
            }
        }

        @Override
        public void run() {
            matrix.postScale(stepFactor, stepFactor, focusX, focusY);
            centerImage();
            setImageMatrix(matrix);

            float currentScale = getScale();
            if ((currentScale < targetScale && stepFactor > 1.0f) || (currentScale > targetScale && stepFactor < 1.0f)) {
                postDelayed(this, 15);
            } else {
                float scaleFactor = targetScale / currentScale;
                matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                centerImage();
                setImageMatrix(matrix);
                animating = false;
            }
        }
    }

    private boolean exceedsTouchSlop(float dx, float dy) {
        return Math.sqrt((dx * dx) + (dy * dy)) > touchSlop;
    }
}
