/*
 * Applies progress values that arrive as messages to a progress bar: a message with what equal to
 * 1 carries the new value in arg1, and other codes are ignored.
 */
package com.unicom.xiaozhi.view;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

	private final HorizontalProgressBarWithImage progressBar;

	ProgressHandler(HorizontalProgressBarWithImage horizontalProgressBar) {
	    progressBar = horizontalProgressBar;
	}
	
	   /**
     * 更新进度。
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            progressBar.setProgress(msg.arg1);
            break;
        default:
            break;
        }
    }
}
