/*
 * Keeps an image's own bounds and their mapped form under a Matrix, for reading edges and size on
 * screen. setImageSize must be called first, since it creates both rectangles; after that,
 * applyMatrix refreshes the display rectangle whenever the matrix changes.
 */
package com.unicom.xiaozhi.view;

import android.graphics.Matrix;
import android.graphics.RectF;

public class RectMatrixHelper {

	//显示矩形，原始矩形
	private RectF displayRect, originalRect;
	
	public RectMatrixHelper(){
	}
	
	/**
	 * 设置图片大小
	 * @param matrix
	 * @param imageWidth
	 * @param imageHeight
	 */
	public void setImageSize(Matrix matrix, int imageWidth, int imageHeight){
		// Anchored at 0,0, so getOriginalRight and getOriginalBottom return the image width and
		// height.
		originalRect = new RectF(0, 0, imageWidth, imageHeight);
		displayRect = new RectF();
		applyMatrix(matrix);
	}

	
	
	/**
	 * 应用矩阵
	 * @param matrix
	 */
	public void applyMatrix(Matrix matrix){
		// mapRect writes the bounding box of the transformed rectangle into displayRect.
		matrix.mapRect(displayRect, originalRect);
	}
	
	public RectF getDisplayRect(){
		return displayRect;
	}
	
	public float getDisplayLeft(){
		return displayRect.left;
	}
	
	public float getDisplayRight(){
		return displayRect.right;
	}
	
	public float getDisplayWidth(){
		return displayRect.width();
	}
	
	public float getDisplayTop(){
		return displayRect.top;
	}
	
	public float getDisplayBottom(){
		return displayRect.bottom;
	}
	
	public float getDisplayHeight(){
		return displayRect.height();
	}
	
	public float getOriginalRight(){
		return originalRect.right;
	}
	
	public float getOriginalBottom(){
		return originalRect.bottom;
	}
}
