package com.unicom.xiaozhi.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.xiaozhi.R;

/**
 * 使用自定义布局的toast
 * 
 */
public class CustomToast {
	/**
	 * Kept so setText can change the text after creation.
	 */
	private final TextView textView;
	private Toast toast;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 * @param text
	 *            显示的文本
	 * @param duration
	 *            toast显示时长
	 */
	private CustomToast(Context context, CharSequence text, int duration) {
		// 获取LayoutInflater
		View layout = LayoutInflater.from(context).inflate(
				R.layout.eplay_toast, null);
		textView = (TextView) layout.findViewById(R.id.textView1);
		textView.setText(text);

		// A Toast with a custom view is built directly instead of via Toast.makeText.
		toast = new Toast(context);
		toast.setDuration(duration);
		toast.setView(layout);
	}

	/**
	 * 设置显示的文本
	 * 
	 * @param text
	 *            要显示的文本
	 */
	public void setText(CharSequence text) {
		textView.setText(text);
	}

	/**
	 * 这是一个静态方法，用来创建一个Toast实例
	 * 
	 * @param context
	 *            上下文
	 * @param text
	 *            要显示的文本
	 * @param duration
	 *            显示时长，影响到toast的显示时间
	 * @return 返回一个自定义显示的toast实例
	 */
	public static CustomToast makeText(Context context, CharSequence text,
			int duration) {
		// The only way to build one, since the constructor is private.
		return new CustomToast(context, text, duration);
	}

	/**
	 * 显示Toast的方法
	 */
	public void show() {
		// Null checks in show and setGravity are defensive; the constructor always assigns the
		// toast.
		if (toast != null) {
			toast.show();
		}
	}

	/**
	 * 设置Toast的显示方式
	 * 
	 * @param gravity
	 *            对齐方式
	 * @param xOffset
	 *            x轴
	 * @param yOffset
	 *            y轴
	 */
	public void setGravity(int gravity, int xOffset, int yOffset) {
		if (toast != null) {
			toast.setGravity(gravity, xOffset, yOffset);
		}
	}
}
