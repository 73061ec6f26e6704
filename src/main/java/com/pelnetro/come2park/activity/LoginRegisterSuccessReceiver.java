/*
 * Closes LoginActivity when a registration-success broadcast arrives, so the user does not return
 * to the login screen after registering elsewhere.
 */
package com.pelnetro.come2park.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 注册成功广播接收器，用来关闭登录activity本身
 *
 */
final class LoginRegisterSuccessReceiver extends BroadcastReceiver {
    /**
     * 外界activity
     */
    final LoginActivity activity;

    /**
     * 构造方法，确定外界activity
     *
     * @param activity 外界activity
     */
    LoginRegisterSuccessReceiver(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        // Any other action reaching this receiver is ignored.
        if ("com.pelnetro.come2park.register.success".equals(action)) {
            activity.finish();
        }
    }
}
