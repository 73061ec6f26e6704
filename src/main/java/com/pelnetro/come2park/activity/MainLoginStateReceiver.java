/*
 * Keeps MainActivity's first toolbar menu item in step with the login state, from broadcasts.
 */
package com.pelnetro.come2park.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 登录状态广播接收器
 * <p>
 * 用在主页面，用于接收用户登录和退出登录的广播
 *
 */
final class MainLoginStateReceiver extends BroadcastReceiver {

    /**
     * 外界activity
     */
    final MainActivity activity;

    /**
     * 构造函数，确定外界
     *
     * @param activity 外界activity
     */
    MainLoginStateReceiver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        if ("com.pelnetro.come2park.login.success".equals(action)
                || "com.pelnetro.come2park.register.success".equals(action)) {
            // Login and register success both clear the item's title.
            activity.toolbar.getMenu().getItem(0).setTitle("");
        } else if ("com.pelnetro.come2park.exit.login".equals(action)) {
            // Logging out and changing the password both set the same title string resource, which
            // returns the item to its logged-out state.
            activity.toolbar.getMenu().getItem(0).setTitle(2131165226);
        } else if ("com.pelnetro.come2park.change.password.success".equals(action)) {
            // Any other action leaves the menu item unchanged.
            activity.toolbar.getMenu().getItem(0).setTitle(2131165226);
        }
    }
}
