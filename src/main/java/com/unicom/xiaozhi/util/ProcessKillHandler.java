/*
 * Handler that kills the current process when it receives CrashHandler.killMessageCode, which
 * exitApp(true) posts with a one-second delay; every other message code is ignored.
 */
package com.unicom.xiaozhi.util;

import android.os.Handler;
import android.os.Message;

/**
 * 处理杀死进程
 *
 */
class ProcessKillHandler extends Handler {
    final CrashHandler crashHandler;

    ProcessKillHandler(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CrashHandler.killMessageCode: // 杀死该进程
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            default:
                break;
        }
    }
}
