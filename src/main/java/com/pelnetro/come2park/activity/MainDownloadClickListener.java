/*
 * Click listener for the update dialog's download button. It starts DownloadService with the
 * newest version info, then closes the dialog.
 */
package com.pelnetro.come2park.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.pelnetro.come2park.service.DownloadService;

/**
 * 下载app监听器
 *
 */
final class MainDownloadClickListener implements View.OnClickListener {
    /**
     * 外界MainActivity对象
     */
    final MainActivity activity;
    /**
     * 要消失的dialog
     */
    final AlertDialog dialog;

    /**
     * 构造器，确定外界
     *
     * @param outerMainActivity 外界MainActivity
     * @param outerAlertDialog  显示的AlertDialog
     */
    MainDownloadClickListener(final MainActivity outerMainActivity,
                              final AlertDialog outerAlertDialog) {
        this.activity = outerMainActivity;
        this.dialog = outerAlertDialog;
    }

    /**
     * Sends activity.appVersionInfo under the key "appVersionInfo". AppVersionCallback fills it
     * before it shows the dialog, so it is set by the time this button can be pressed.
     */
    @Override
    public void onClick(final View view) {
        // 启动服务后台下载app
        activity.startService(new Intent(activity, DownloadService.class).putExtra("appVersionInfo", activity.appVersionInfo));
        // The dialog is closed only after the service has been asked to start.
        dialog.dismiss();
    }
}
