/*
 * Centred circular loading dialog that the user can dismiss by tapping outside it. create() stores
 * the new dialog and its text view in static fields. setMessage looks the text view up through the
 * stored instance, while the static setLoadingText writes directly to the cached view. Both act on
 * the most recently created dialog, so create() must be called first.
 */
package com.unicom.xiaozhi.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.unicom.xiaozhi.R;

/**
 * 默认圆形进度框
 */
public class LoadingDialog extends Dialog  {

	
	private static LoadingDialog instance = null;

	private Context context = null;
	/**
	 * Static, so it always points at the text view of the last dialog built by create().
	 */
	private static TextView messageView;
	
	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public static LoadingDialog create(Context context) {
		instance = new LoadingDialog(context, R.style.AnimProgressDialog);
		View contentView = View.inflate(context,
				R.layout.default_circle_progress_dialog, null);
		messageView = (TextView) contentView.findViewById(R.id.loading_dialog_text);
		instance.setContentView(contentView);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		// A tap outside the dialog cancels it.
		instance.setCanceledOnTouchOutside(true);

		return instance;
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if(instance == null)
			return ;
	}

	public LoadingDialog withMessage(String message) {
		return instance;
	}

	public LoadingDialog setMessage(String message) {
		TextView tipsView = (TextView) instance
				.findViewById(R.id.loading_dialog_text);
		if (tipsView != null) {
			tipsView.setText(message);
		}
		return instance;
	}

	/**
	 * Throws NullPointerException if create() has not been called yet.
	 */
	public static void setLoadingText(String text){
		messageView.setText(text);
	}

}
