/*
 * Receiver for clicks on the upgrade download notification; onReceive ignores every broadcast it
 * gets.
 */
package com.unicom.xiaozhi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 升级下载通知的点击广播；下载在后台进行，点击不做处理
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
