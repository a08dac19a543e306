/*
 * Shows download progress in a centred dialog with a bar and a percentage label. create() builds a
 * dialog and stores it in a static field; the view lookups go through that stored instance.
 * setTotal must be called before setProgress, because it chooses the unit and sets the maximum
 * that later values are scaled by. The overridden dismiss() treats hiding as a switch to
 * background download, while cancelDownload, failDownload and completeDownload each show their own
 * toast and call super.dismiss() directly.
 */
package com.unicom.xiaozhi.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.xiaozhi.R;

/**
 * 用来显示下载进度
 * 
 */
public class DownloadProgressDialog extends Dialog {

	/**
	 * Replaced by each create() call; setMessage, setTotal and setProgress find their views
	 * through it.
	 */
	private static DownloadProgressDialog instance = null;

	private Context context = null;

	private HorizontalProgressBarWithImage progressBar;
	private TextView tipsView;

	private int maxValue;
	private int currentValue;
	//进度单位：0为B，1为KB，2为MB，默认KB
	private int unit = 1;

	public DownloadProgressDialog(Context context) {
		super(context);
		this.context = context;
	}

	public DownloadProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public static DownloadProgressDialog create(Context context) {
		instance = new DownloadProgressDialog(context,
				R.style.AnimProgressDialog);
		instance.setContentView(R.layout.download_progress_dialog);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;

		return instance;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if(instance == null)
			return ;

	}

	public DownloadProgressDialog setMessage(String message) {
		TextView messageView = (TextView) instance
				.findViewById(R.id.app_download_progressbar_message);
		if (messageView != null) {
			messageView.setText(message);
		}
		return instance;
	}
	
	/**
	 * 设置进度的最大值，也是文件的大小，用户下载计算
	 * @param total
	 */
	public void setTotal(long total){
		// The unit has to be chosen here, before any toUnit conversion, for setProgress to scale
		// consistently.
		updateUnit(total);
		if(progressBar == null){
			// The bar is looked up once and cached for later calls.
			progressBar = (HorizontalProgressBarWithImage) instance.findViewById(R.id.app_download_progressbar);
		}
	    maxValue = toUnit(total);
		progressBar.setMax(maxValue);
	}
	
	/**
	 * 设置当前值，用来计算进度条的显示
	 * @param current
	 */
	public void setProgress(long current){
		currentValue = toUnit(current);
		if(tipsView == null){
			tipsView = (TextView) instance.findViewById(R.id.app_download_progressbar_tips);
		}
		// The value is not rounded, and both numbers are in the unit picked by setTotal: 300 KB of
		// 1000 KB gives 30.0%.
		float value = (float)currentValue/(float)maxValue*100;
		tipsView.setText(value+"%");
	}
	
	/**
	 * 取消下载 
	 */
	public void cancelDownload(){
		if(isShowing()){
			Toast.makeText(context, "停止下载", Toast.LENGTH_SHORT).show();
			// Calling super.dismiss() skips the override below, so the background-download toast
			// is not shown as well.
			super.dismiss();
		}
	}
	
	/**
	 * 下载失败
	 */
	public void failDownload(){
		if(isShowing()){
			Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
			super.dismiss();
		}
	}
	
	/**
	 * 下载完成 ,隐藏进度框
	 */
	public void completeDownload(){
		if(isShowing()){
			Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
			super.dismiss();
		}
	}
	
	
	@Override
	public void dismiss() {
		//点击后台下载，隐藏，实际上并没有停止下载
		//注意取消下载应该调用cancelDownload
		if(isShowing()){
			Toast.makeText(context, "切换后台下载中，请下拉通知栏查看", Toast.LENGTH_SHORT).show();
			super.dismiss();
		}
	}

	@Override
	public void show() {
		// The guard keeps repeated show() calls from re-showing a dialog that is already visible.
		if(!isShowing()){
			super.show();
		}
	}
	/**
	 * 转换成文件大小单位
	 * @param bytes
	 * @return
	 */
	private int  toUnit(long bytes){
		int value;
		
		if(unit == 2)
			 value = (int) (bytes/(1024*1024));
		else if(unit == 1)
			 value = (int) (bytes/1024);
		else 
			 value = (int) (bytes);
		
		return value;
	}
	
	/**
	 * 根据文件大小，来动态调整进度单位
	 * @param range
	 */
	private void updateUnit(long range){
		
		if(range > (1024*1024))
			 unit = 2;
		else if(range >= 1024)
			 unit = 1;
		else 
			 unit = 0;
	    
	}
	
}
