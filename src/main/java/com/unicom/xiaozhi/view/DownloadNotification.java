/*
 * Drives a download progress notification through one Notification.Builder. setProgressInfo must
 * run first: it picks a size unit (bytes, KB or MB) from the total, stores the total in both raw
 * bytes and that unit, and fills in the text. updateProgress then converts each new byte count
 * with the same unit, rewrites the percentage title and bar, and reposts. show() builds the
 * notification and posts it under notificationId, or under 100 when the id is 0. The finish,
 * complete and fail methods set final text, switch to auto-cancel and post once more.
 */
package com.unicom.xiaozhi.view;

import android.app.Notification;
import android.app.Notification.Builder;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.unicom.xiaozhi.R;

/**
 * 下载进度和下载状态通知
 */

public class DownloadNotification {

	private Context context;
	private NotificationManager manager;
	private Builder builder;
	private Notification notification;
	/**
	 * Set once the listener has been told of completion; after that updateProgress neither redraws
	 * nor fires again.
	 */
	private boolean completed = false;
	//下载完成是否可以主动取消
	private boolean autoCancel = false;
	
	//对下载进度更新的描述，文件过大，直接更新byte容易造成类型的无法识别
	private int maxProgress;
	/**
	 * Kept in the current unit, so it is comparable with maxProgress but not with byte counts.
	 */
	private int currentProgress;
	private long maxSize;
	/**
	 * 0 is bytes, 1 is KB, 2 is MB; updateUnit sets it from the total size and toUnit reads it.
	 */
	private int unit = 1;
	/**
	 * 0 means the notification is posted and cancelled under the fixed id 100.
	 */
	private int notificationId = 0;
	
	private OnCompleteListener listener;

	public DownloadNotification(Context context) {
		this.context = context;
		builder = new Builder(context);
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public DownloadNotification(Context context, int notificationId) {
		this.notificationId = notificationId;
		this.context = context;
		builder = new Builder(context);
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * 更新进度信息，此方法必须调用
	 * 
	 * @param maxSizeValue  最大进度
	 * @param currentSizeValue  当前进度
	 * @param text  文本内容
	 */
	public void setProgressInfo(long maxSizeValue,long currentSizeValue, String text) {
		
         //根据文件大小设计单位
		updateUnit(maxSizeValue);
		
		// Held in raw bytes so that updateProgress can test completion against the raw current
		// size, not the truncated unit value.
		maxSize = maxSizeValue;
		maxProgress =  toUnit(maxSizeValue);
		currentProgress = toUnit(currentSizeValue);
		

		// 设置通知的进度
		builder.setOngoing(false);
		// The bar takes scaled ints so large files fit. For example, a 5 MB total of 5242880 bytes
		// is above 1048576, so the unit is MB and maxProgress is 5.
		builder.setProgress(maxProgress , currentProgress , false);
		builder.setWhen(System.currentTimeMillis());
		
        
		builder.setContentText(text);
		// Here the percentage comes from raw bytes. Rounding value*10 and dividing by 10 keeps one
		// decimal: 1536 of 4096 gives 37.5, and 37.46 becomes 374.6, then 375, then 37.5.
		float value = (float)currentSizeValue/(float)maxSizeValue*100;
		
		//保留一位小数
		float formatProgress = ((float)(Math.round(value*10)))/10;
		builder.setContentTitle(formatProgress+"%");
		
		// 设置小图标
		builder.setSmallIcon(R.drawable.ic_launcher);
		
	}
	/**
	 * 显示通知
	 */
	public void show() {
		// The flags below are assigned rather than OR-ed, so they replace whatever flags the build
		// produced.
		notification = builder.getNotification();
		if (!autoCancel) {
			// 不主动取消进度条
			builder.setAutoCancel(false);
			notification.flags = Notification.FLAG_NO_CLEAR;
		} else {
			builder.setAutoCancel(true);
			// 自动取消
			notification.flags = Notification.FLAG_AUTO_CANCEL;
		}
		if (notificationId != 0) {
			manager.notify(notificationId, notification);
		}else {
			manager.notify(100, notification);
		}
	}
	
	public int getProgress(){
		return currentProgress;
	}

	/**
	 * 更新进度信息
	 * 
	 * @param currentSizeValue
	 *            当前大小
	 */
	public void updateProgress(long currentSizeValue) {
		if (!completed) {
			currentProgress = toUnit(currentSizeValue);
			// Unlike setProgressInfo, this uses scaled units, so the title moves in coarse steps.
			// With a 5 MB total, 2.9 MB received truncates to 2, which shows 40.0%.
			float value = (float)currentProgress/(float)maxProgress*100;
			//保留一位小数
			float formatProgress = ((float)(Math.round(value*10)))/10;
			builder.setContentTitle(formatProgress+"%");
			builder.setProgress(maxProgress, currentProgress,
					false);
			show();
		}
		// Completion fires once, when every byte is in, and only with a listener set; without
		// one, completed stays false and updates continue.
		if (!completed && currentSizeValue >= maxSize) {
			// 进度完成
			if (listener != null) {
				completed = true;
				listener.onComplete();
			}
		}

	}

	/**
	 * 设置跳转的目标Activity
	 * 
	 */
	public void setIntent(Intent intent) {
		if (intent == null) {
			//若传入的intent为null则使用空的Intent
			builder.setContentIntent(PendingIntent.getActivity(context, 0,
					new Intent(), 0));
		} else {
			builder.setContentIntent(PendingIntent.getActivity(context, 0,
					intent, 0));
		}
	}

	/**
	 * 取消通知
	 */
	public void cancelNotification() {
		// Uses the same id fallback as show(), so it removes the notification that show() posted.
		if (manager != null) {
			if (notificationId != 0) {
				manager.cancel(notificationId);
			} else {
				manager.cancel(100);
			}
			//进度重置
			currentProgress = 0;
		}
	}

	/**
	 * 设置监听器
	 * 
	 * @param listener  完成监听事件
	 */
	public void setOnCompleteListener(OnCompleteListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置完成状态下的通知是否自动取消，默认不能取消
	 */
	public void setAutoCancel(boolean autoCancel) {
		this.autoCancel = autoCancel;
	}

	/**
	 * 完成 以通知形式
	 * @param intent
	 */
	public void finishWithIntent(Intent intent) {
		// The bar is filled to maxProgress and auto-cancel is turned on before show(), so the
		// posted flags are FLAG_AUTO_CANCEL.
		builder.setContentTitle("100.0%");
		builder.setContentText("下载完成");
		builder.setProgress(maxProgress, maxProgress, false);
		setIntent(intent);
		setAutoCancel(true);
		show();
	}
	
	/**
	 * 完成 但是没有完成对应的Intent，以通知形式
	 */
	public void completeNotification(){
		builder.setContentTitle("100.0%");
		builder.setContentText("下载完成");
		builder.setProgress(maxProgress, maxProgress, false);
		setAutoCancel(true);
		show();
	}
	
	
	/**
	 * 下载失败
	 */
	public void failNotification(){
		// Only the text changes; the title and bar keep the last progress that was shown.
		builder.setContentText("下载失败，请重新点击下载");
		setAutoCancel(true);
		show();
	}

	// 任务完成回调
	public interface OnCompleteListener {
		public void onComplete();
	}
	
	/**
	 * 转换成文件大小单位
	 * @param bytes
	 * @return
	 */
	private int  toUnit(long bytes){
		// Integer division truncates, so any amount below one unit counts as 0.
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
	 * @param maxFileSize
	 */
	private void updateUnit(long maxFileSize){
		
		// More than 1048576 bytes gives MB, 1024 up to exactly 1048576 gives KB, and anything
		// smaller stays in bytes.
		if(maxFileSize >(1024*1024))
			 unit = 2;
		else if(maxFileSize >= (1024))
			 unit = 1;
		else 
			 unit = 0;
	    
	}
	
	//获取当前下载界面的最大进度
	public int getMaxProgress() {
		return maxProgress;
	}
	

}
