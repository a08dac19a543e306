/*
 * ImageView that draws bitmap drawables itself, scaled to fit the measured size and placed by the
 * offsetX and offsetY alignment constants. Drawables that are neither bitmaps nor state lists fall
 * back to normal ImageView drawing.
 */
package com.unicom.xiaozhi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LogoImageView extends ImageView {

	public static final int ALIGN_TOP = 0;
	public static final int ALIGN_CENTER = 1;
	public static final int ALIGN_BOTTOM = 2;
	public static final int ALIGN_LEFT = 4;
	public static final int ALIGN_RIGHT = 5;
	/**
	 * offsetY honours ALIGN_TOP, ALIGN_CENTER and ALIGN_BOTTOM, and offsetX honours ALIGN_LEFT,
	 * ALIGN_CENTER and ALIGN_RIGHT; any other value leaves that offset at 0.
	 */
	private int offsetY = ALIGN_CENTER;
	private int offsetX = ALIGN_CENTER;
	private Matrix mMatrix;
	private Paint mPaint;

	public LogoImageView(Context context) {
		this(context, null);
	}

	public LogoImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setWillNotDraw(false); // 否则不会画画

		mMatrix = new Matrix();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
	}

	public void setOffsetY(int y) {
		offsetY = y;
	}

	public void setOffsetX(int x) {
		offsetX = x;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		requestLayout();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			super.onDraw(canvas);
			return;
		}

		Bitmap bitmap = null;
		if (drawable instanceof StateListDrawable) {
			StateListDrawable sd = (StateListDrawable) drawable;
			BitmapDrawable bd = (BitmapDrawable) sd.getCurrent();
			if (bd != null) {
				bitmap = bd.getBitmap();
			}
		} else if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			super.onDraw(canvas);
			return;
		}

		// A missing or recycled bitmap draws nothing at all, not even the ImageView fallback.
		if (bitmap == null || bitmap.isRecycled())
			return;

		try {

			// Needed because the same matrix is reused on every draw.
			mMatrix.reset();
			float scale;
			final int bitmapWidth = bitmap.getWidth();
			final int bitmapHeight = bitmap.getHeight();
			int w = getMeasuredWidth();
			int h = getMeasuredHeight();

			// A 200x100 bitmap in a 100x100 view takes this branch with scale 0.5, drawing 100x50
			// at offsety 25 when centered.
			if (w <= bitmapWidth && h >= bitmapHeight) {
				scale = w / (float) bitmapWidth;
				mMatrix.postScale(scale, scale); // 只缩小，不放大
			} else if (w >= bitmapWidth && h <= bitmapHeight) {
				scale = h / (float) bitmapHeight;
				mMatrix.postScale(scale, scale); // 只缩小，不放大
			} else {
				// Here the bitmap is larger or smaller than the view in both directions, and the
				// smaller ratio keeps it inside. A 50x25 bitmap in a 100x100 view is enlarged by 2
				// to 100x50.
				float scale_w = w / (float) bitmapWidth;
				float scale_h = h / (float) bitmapHeight;
				scale = scale_w < scale_h ? scale_w : scale_h;
				mMatrix.postScale(scale, scale);
			}

			float offsety = 0;
			float offsetx = 0;

			if (offsetY == ALIGN_TOP) {
				offsety = 0;
			} else if (offsetY == ALIGN_CENTER) {
				offsety = (h - (bitmapHeight * scale)) / 2;
			} else if (offsetY == ALIGN_BOTTOM) {
				offsety = h - (bitmapHeight * scale);
			}

			if (offsetX == ALIGN_LEFT) {
				offsetx = 0;
			} else if (offsetX == ALIGN_CENTER) {
				offsetx = (w - (bitmapWidth * scale)) / 2;
			} else if (offsetX == ALIGN_RIGHT) {
				offsetx = w - (bitmapWidth * scale);
			}

			mMatrix.postTranslate(offsetx, offsety);
			canvas.drawBitmap(bitmap, mMatrix, mPaint);
		} catch (Exception e) {
			// 避免崩溃
		}
	}

}
