/*
 * Crop view in which the bitmap, placed by imageMatrix, can be dragged, flung and zoomed under a
 * fixed crop rectangle whose surroundings are darkened. setImage stores the crop area in screen
 * coordinates; initCropRect makes it view-relative, and initState scales the image to cover it and
 * centers it there. Every matrix change passes through applyMatrix, which keeps the image over the
 * rectangle and redraws. getCroppedImage maps the rectangle back into bitmap pixels.
 */
package com.unicom.xiaozhi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.Scroller;

/**
 * 图片裁剪控件：图片可拖动、缩放，裁剪框外的部分加暗显示，按裁剪框截取图片
 */
public class CropImageView extends ImageView {

    /**
     * 裁剪方式：横向裁剪时图片先缩放到控件宽度
     */
    enum CropScaleType {
        CROP_SCALE_TYPE_HORIZONTAL
    }

    private static final long ZOOM_DURATION = 200;

    boolean gesturesLocked;//为true时图片不能拖动缩放
    Matrix imageMatrix = new Matrix();
    /**
     * Scratch buffer, reused whenever the matrix's scale or translation is read.
     */
    final float[] matrixValues = new float[9];
    Scroller scroller;
    final RectF cropRect = new RectF();//裁剪框，控件坐标
    /**
     * Must be refreshed with applyMatrix(imageMatrix) after each matrix change before its display
     * edges are read.
     */
    final RectMatrixHelper imageBounds = new RectMatrixHelper();
    final Handler handler = new Handler();
    float scaleFactor = 1.0f;
    CropScaleType cropScaleType = CropScaleType.CROP_SCALE_TYPE_HORIZONTAL;
    float fitScale = 1.0f;

    private Rect cropArea;//裁剪区域，屏幕坐标
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private final Paint maskPaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new CropGestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new CropScaleListener(this));
        // Alpha 0x99 is 153 of 255, so the mask is about 60% black.
        maskPaint.setColor(0x99000000);
    }

    /**
     * 设置要裁剪的图片和裁剪区域（屏幕坐标），布局完成后初始化图片的位置
     */
    public void setImage(Bitmap bitmap, Rect cropArea) {
        this.cropArea = cropArea;
        cropRect.set(cropArea);
        setScaleType(ScaleType.FIT_CENTER);
        setImageBitmap(bitmap);
        // Positioning waits for a pre-draw pass so that the view's size and screen location are
        // known.
        getViewTreeObserver().addOnPreDrawListener(new CropPreDrawListener(this, null));
    }

    public void setGesturesLocked(boolean gesturesLocked) {
        this.gesturesLocked = gesturesLocked;
    }

    /**
     * 把裁剪区域换成控件坐标，并限制在控件内
     */
    void initCropRect() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        cropRect.set(cropArea);
        // Subtracting the screen position makes the rectangle view-relative: a crop top of 300
        // with the view at y 200 becomes 100.
        cropRect.offset(-location[0], -location[1]);
        cropRect.intersect(0, 0, getWidth(), getHeight());
    }

    /**
     * 初始状态：图片盖满裁剪框并居中在裁剪框上
     */
    void initState() {
        imageBounds.applyMatrix(imageMatrix);
        // Smallest scale at which the image covers the rectangle: a 600x600 rectangle over a
        // 1200x800 image gives max(0.5, 0.75) = 0.75.
        float minScale = Math.max(cropRect.width() / imageBounds.getOriginalRight(),
                cropRect.height() / imageBounds.getOriginalBottom());
        imageMatrix.getValues(matrixValues);
        // Only ever enlarges; the ratio lifts the current scale to minScale, so 0.5 times 1.5
        // gives 0.75.
        if (matrixValues[Matrix.MSCALE_X] < minScale) {
            float scale = minScale / matrixValues[Matrix.MSCALE_X];
            imageMatrix.postScale(scale, scale);
            imageBounds.applyMatrix(imageMatrix);
        }
        imageMatrix.postTranslate(cropRect.centerX() - imageBounds.getDisplayRect().centerX(),
                cropRect.centerY() - imageBounds.getDisplayRect().centerY());
        scaleFactor = 1.0f;
        applyMatrix();
    }

    /**
     * 应用矩阵：图片不留出裁剪框（图片比裁剪框小时居中），然后刷新
     */
    void applyMatrix() {
        imageBounds.applyMatrix(imageMatrix);
        float dx = 0, dy = 0;
        // On each axis, an image smaller than the rectangle is centered; otherwise a gap is closed
        // by moving that edge to the rectangle's edge, so crop left 50 and image left 80 give dx =
        // -30.
        if (imageBounds.getDisplayWidth() < cropRect.width()) {
            dx = cropRect.centerX() - imageBounds.getDisplayRect().centerX();
        } else if (imageBounds.getDisplayLeft() > cropRect.left) {
            dx = cropRect.left - imageBounds.getDisplayLeft();
        } else if (imageBounds.getDisplayRight() < cropRect.right) {
            dx = cropRect.right - imageBounds.getDisplayRight();
        }
        if (imageBounds.getDisplayHeight() < cropRect.height()) {
            dy = cropRect.centerY() - imageBounds.getDisplayRect().centerY();
        } else if (imageBounds.getDisplayTop() > cropRect.top) {
            dy = cropRect.top - imageBounds.getDisplayTop();
        } else if (imageBounds.getDisplayBottom() < cropRect.bottom) {
            dy = cropRect.bottom - imageBounds.getDisplayBottom();
        }
        imageMatrix.postTranslate(dx, dy);
        imageBounds.applyMatrix(imageMatrix);
        setImageMatrix(imageMatrix);
        invalidate();
    }

    /**
     * 截取裁剪框内的图片
     */
    public Bitmap getCroppedImage() {
        Bitmap source = ((BitmapDrawable) getDrawable()).getBitmap();
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF src = new RectF();
        // The inverse matrix maps the crop rectangle from view coordinates into bitmap pixels.
        inverse.mapRect(src, cropRect);
        src.intersect(0, 0, source.getWidth(), source.getHeight());
        // Left and top truncate while sizes round, so sizes are also capped at the bitmap edge: a
        // span from 10.7 to 210.2 gives left 10 and width round(199.5) = 200.
        int left = (int) src.left;
        int top = (int) src.top;
        return Bitmap.createBitmap(source, left, top,
                Math.min(Math.round(src.width()), source.getWidth() - left),
                Math.min(Math.round(src.height()), source.getHeight() - top));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any fling at once.
            scroller.forceFinished(true);
        }
        scaleDetector.onTouchEvent(event);
        // Drag and fling detection pauses during a pinch so that the two gestures cannot both move
        // the image.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // 惯性滑动
        if (scroller.computeScrollOffset()) {
            imageMatrix.getValues(matrixValues);
            // The scroller gives absolute translations, so the matrix moves by the difference from
            // the current one; applyMatrix invalidates the view, which brings another
            // computeScroll until the fling ends.
            imageMatrix.postTranslate(scroller.getCurrX() - matrixValues[Matrix.MTRANS_X],
                    scroller.getCurrY() - matrixValues[Matrix.MTRANS_Y]);
            applyMatrix();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 裁剪框外加暗
        canvas.drawRect(0, 0, getWidth(), cropRect.top, maskPaint);
        // The top and bottom bands span the full width and the side bands only the height between
        // them, so no area is darkened twice.
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, maskPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, maskPaint);
    }

    /**
     * 以(pivotX, pivotY)为中心，把缩放比例从fromScale渐变到toScale
     */
    class ZoomRunnable implements Runnable {
        private final float fromScale, toScale, pivotX, pivotY;
        private final long startTime = SystemClock.uptimeMillis();

        ZoomRunnable(float fromScale, float toScale, float pivotX, float pivotY) {
            this.fromScale = fromScale;
            this.toScale = toScale;
            this.pivotX = pivotX;
            this.pivotY = pivotY;
        }

        @Override
        public void run() {
            float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) ZOOM_DURATION);
            imageMatrix.getValues(matrixValues);
            // postScale multiplies, so the target is divided by the current scale: when zooming
            // from 1 to 2, the target at 100 ms is 1.5, and a current scale of 1.2 gives a factor
            // of 1.25.
            float scale = (fromScale + (toScale - fromScale) * t) / matrixValues[Matrix.MSCALE_X];
            imageMatrix.postScale(scale, scale, pivotX, pivotY);
            applyMatrix();
            if (t < 1f) {
                // Repeats every 16 ms; the final frame lands exactly on toScale.
                handler.postDelayed(this, 16);
            }
        }
    }
}
