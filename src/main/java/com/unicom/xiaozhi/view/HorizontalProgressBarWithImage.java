/*
 * Draws a horizontal progress bar as a reached line, a bitmap marker at the current position and
 * an unreached line, all centered on the view's vertical middle. Colors, line heights, spacing,
 * marker image and type come from XML attributes read once in the constructor. onMeasure stores
 * the usable width in progressWidth, which onDraw uses to place the marker. setRollProgress picks
 * a step and a delay from the target value, then starts a thread that posts rising counter values
 * to handler.
 */
package com.unicom.xiaozhi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.unicom.xiaozhi.R;

public class HorizontalProgressBarWithImage extends ProgressBar {

	private static final int COLOR_REACHED_DEFAULT = 0xFFFC00D1;
	private static final int COLOR_UNREACHED_DEFAULT = 0xFFD3D6DA;
	private static final int DEFAULT_REACHED_HEIGHT = 0;
	private static final int DEFAULT_UNREACHED_HEIGHT = 0;
	private static final int DEFAULT_SPACING = 10;

	//是否显示进度图标
	protected boolean showImage = true;
	protected static final int STATE_START = 0;
	protected static final int STATE_END = 1;
	protected Bitmap progressImage;
	protected int progressWidth;
	protected Paint paint = new Paint();
	protected int spacing = dpToPx(DEFAULT_SPACING);
	/**
	 * Both heights default to 0 dp, and a Paint stroke width of 0 draws a hairline, so without the
	 * height attributes the lines are one pixel thick.
	 */
	protected int reachedHeight = dpToPx(DEFAULT_REACHED_HEIGHT);
	protected int reachedColor = COLOR_REACHED_DEFAULT;
	protected int unreachedColor = COLOR_UNREACHED_DEFAULT;
	protected int unreachedHeight = dpToPx(DEFAULT_UNREACHED_HEIGHT);


	public HorizontalProgressBarWithImage(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalProgressBarWithImage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(attrs);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
		// Width is always the spec size whatever its mode; horizontal padding is removed so
		// onDraw, which translates by the left padding, spans just the content.
		progressWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
	}

	/**
	 * Height is the exact size when one is given. Otherwise it is padding plus the thicker line,
	 * capped by the limit under AT_MOST. For example, padding 4+4 with heights 6 and 2 gives 14,
	 * or 10 under an AT_MOST of 10. The marker image height is not counted.
	 */
	private int measureHeight(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int val = MeasureSpec.getSize(measureSpec);
		if (mode != MeasureSpec.EXACTLY) {
			int heightVal = getPaddingTop() + getPaddingBottom() + Math.max(reachedHeight, unreachedHeight);
			if (mode == MeasureSpec.AT_MOST) {
				return Math.min(heightVal, val);
			} else {
				return heightVal;
			}
		} else {
			return val;
		}
	}

	/**
	 * 初始化属性
	 *
	 * @param attrs
	 */
	private void initAttributes(AttributeSet attrs) {
		TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithImage);

		Drawable drawable = array.getDrawable(R.styleable.HorizontalProgressBarWithImage_hpb_thumb);
		if(drawable == null){
			progressImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon_progress_over);
		}else{
			progressImage = drawableToBitmap(drawable);
		}

		reachedColor = array.getColor(R.styleable.HorizontalProgressBarWithImage_hpb_color_fg, COLOR_REACHED_DEFAULT);
		unreachedColor = array.getColor(R.styleable.HorizontalProgressBarWithImage_hpb_color_bg, COLOR_UNREACHED_DEFAULT);
		reachedHeight = (int) array.getDimension(R.styleable.HorizontalProgressBarWithImage_hpb_height_reached, reachedHeight);
		unreachedHeight = (int) array.getDimension(R.styleable.HorizontalProgressBarWithImage_hpb_height_unreached, unreachedHeight);
		spacing = (int) array.getDimension(R.styleable.HorizontalProgressBarWithImage_hpb_spacing, spacing);
		int type = array.getInt(R.styleable.HorizontalProgressBarWithImage_hpb_type, STATE_START);
        
        // Any type other than STATE_START hides the marker and removes the gap around it, leaving
        // only the two lines.
        if (type  != STATE_START ) {
        	showImage = false;
        	spacing = 0;
        } else if (reachedHeight > 0) {
            int height = progressImage.getHeight();
            int width = progressImage.getWidth();
            // Both scale factors use reachedHeight, so the marker becomes a reachedHeight square;
            // e.g. a 40x20 image with reachedHeight 10 becomes 10x10. With the default height of
            // 0, the image keeps its size.
            float scaleHeight = ((float) reachedHeight) / height;
            float scaleWidth = ((float) reachedHeight) / width;
            // 创建操作图片用的矩阵对象
            Matrix matrix = new Matrix();
            // 缩放图片动作
            matrix.postScale(scaleWidth, scaleHeight);
             progressImage = Bitmap.createBitmap(progressImage, 0, 0, width, height, matrix, true);
            
		}
        array.recycle();
    }

	/**
	 * drawable转换bitmap
	 *
	 * @param drawable
	 * @return
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		// The bitmap takes the drawable's intrinsic size, which must be positive for createBitmap.
		// Fully opaque drawables use RGB_565; others use ARGB_8888 to keep transparency.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

    
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.save();
		// After this translation x=0 is the left edge of the content and y=0 the vertical center,
		// so lines are drawn at y=0 and the marker is shifted up by half its height.
		canvas.translate(getPaddingLeft(), getHeight() / 2);
		boolean noNeedBg = false;
		// 当前的进度值
		int progress = getProgress();
		float ratio = progress * 1.0f / getMax(); // 当前的比例
		float progressPosX = (int) (ratio * progressWidth); // 当前进度的右边当前的xx取整
		// 绘制进度图片

		float imgWidth = 0;
		float imgHeight = 0;
		if (showImage) {
			imgWidth = progressImage.getWidth();
			imgHeight = progressImage.getHeight();
		}
		// 如果进度位置 超过了 进度条宽度，则取进度条宽度
		if (progressPosX + imgWidth > progressWidth) {
			progressPosX = progressWidth - imgWidth;
			noNeedBg = true;
		}

		// 获得已量部分的开始结束点X，也就是右边的点，左边永远是0
		float endX = progressPosX - spacing / 2;
		// 绘制已到达进度条 左边部分
		if (endX > 0) {
			paint.setColor(reachedColor);
			paint.setStrokeWidth(reachedHeight);
			canvas.drawLine(0, 0, endX, 0, paint);
		}

		// 绘制进度圆图片
		if (showImage) {
			canvas.drawBitmap(progressImage, progressPosX, -(imgHeight / 2), null);
		}

		// 绘制进度条 右边的部分
		if (!noNeedBg) {
			float start = progressPosX + imgWidth + spacing / 2;
			paint.setColor(unreachedColor);
			paint.setStrokeWidth(unreachedHeight);
			canvas.drawLine(start, 0, progressWidth, 0, paint);
		}
		canvas.restore();
	}

	protected int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	// 动画间隔
	private int rollDelay;

	private int rollStep;

	// 在后台线程中逐步把进度推进到目标值
	private class RollThread extends Thread {
		int value;

		RollThread(int value) {
			this.value = value;
		}

		/**
		 * Posts values 1, 1+step, ... up to value. When the step does not divide evenly, the
		 * counter > value clamp makes the final post value itself.
		 */
		@Override
		public void run() {
			int counter = 1;
			// For example, value 6 with step 2 posts 1, 3, 5 and then 6. A value of 0 or less
			// posts nothing, because counter starts at 1. Each message carries what 1 and the
			// counter in arg1.
			while (counter < value + rollStep) {
				try {
					Thread.sleep(rollDelay);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(counter > value){
					counter = value;
				}
				Message msg = handler.obtainMessage();
				msg.arg1 = counter;
				msg.what = 1;
				handler.sendMessage(msg);
				counter = counter + rollStep;
			}
		}
	}

	/**
	 * Larger targets get bigger steps and shorter delays; 1500 uses step 3 every 10 ms, about 500
	 * posts. Each call starts a new thread, and running threads read rollStep and rollDelay on
	 * every pass, so a later call also changes their pace.
	 */
	public synchronized void setRollProgress(int value) {
		if (value < 100) {
			rollStep = 1;
			rollDelay = 30;
		} else if (value < 500) {
			rollStep = 1;
			rollDelay = 20;
		} else if (value >= 500 && value < 1000) {
			rollStep = 2;
			rollDelay = 12;
		} else if (value >= 1000 && value < 2000) {
			rollStep = 3;
			rollDelay = 10;
		} else if (value >= 2000 && value < 4000) {
			rollStep = 5;
			rollDelay = 5;
		} else if (value >= 4000 && value < 8000) {
			rollStep = 10;
			rollDelay = 3;
		} else {
			rollStep = 10;
			rollDelay = 2;
		}

		new RollThread(value).start();
	}

	private final int type = 1;

	private Handler handler = new ProgressHandler(this);

	private final int rollDuration = 2000;
	private int rollIndex = 0;
}
