/*
 * Shows a cancelable LoadingDialog as soon as it is constructed and hides it through
 * dismissDialog; a null or empty message falls back to a default text.
 */
package com.unicom.xiaozhi.util;

import android.content.Context;

import com.unicom.xiaozhi.view.LoadingDialog;

/**
 * 加载提示对话框
 * 
 */
public class LoadingDialogHelper {
	private Context context;
	/**
	 * Replaced by the constructor argument in every case; the fallback for null or empty is set in
	 * initDialog.
	 */
	private String message = "正在加载数据";// 对话消息内容
	private LoadingDialog dialog;

	public LoadingDialogHelper(Context context, String message) {
		super();
		this.context = context;
		this.message = message;

		this.initDialog();
	}

	private void initDialog() {
		this.dialog = LoadingDialog.create(context);
		dialog.setCancelable(true);
		if (message == null || "".equals(message)) {
			dialog.setMessage("加载数据中。。。");
		} else {
			dialog.setMessage(message);
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Callers dismiss the dialog through this once the work is done.
	 */
	public void dismissDialog() {
		if (this.dialog != null) {
			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
		}
	}

}
