/*
 * Gives each activity one reusable loading dialog and one reusable toast. Both are created on
 * first use and reused afterwards. The dialog is cancelled and released in onDestroy so it is not
 * left attached to a finished activity.
 */
package com.unicom.xiaozhi.base;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.unicom.xiaozhi.view.LoadingDialog;

public class BaseActivity extends AppCompatActivity {

    private LoadingDialog defaultCircleProgressDialog;
    private Toast toast;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (defaultCircleProgressDialog != null) {
            defaultCircleProgressDialog.cancel();
            // Cleared after cancelling, so the dialog is not reused once the activity is gone.
            defaultCircleProgressDialog = null;
        }
    }

    public void showLoadingDialog() {
        if (null == defaultCircleProgressDialog) {
            defaultCircleProgressDialog = LoadingDialog.create(this);
            LoadingDialog.setLoadingText("全力加载中...");
        }
        // The check stops a second showLoadingDialog call from showing a dialog that is already on
        // screen.
        if (!defaultCircleProgressDialog.isShowing()) {
            defaultCircleProgressDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (null != defaultCircleProgressDialog) {
            // The isShowing check makes dismissing safe to call more than once or when nothing is
            // shown.
            if (defaultCircleProgressDialog.isShowing()) {
                defaultCircleProgressDialog.dismiss();
            }
        }
    }

    /**
     * 这个方法取代Toast.makeText
     *
     * @param msg 需要显示的消息
     */
    public void showToast(String msg) {
        // One toast is kept per activity, so rapid calls replace the text on screen instead of
        // queueing many toasts.
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        }
        // setText is needed because makeText only applies the message when the toast is first
        // created.
        toast.setText(msg);
        toast.show();
    }
}
