/*
 * Listens for the cancel-update broadcast that DownloadService registers. When the intent carries
 * cancell = true, it cancels the running download and removes notification 10.
 */
package com.pelnetro.come2park.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DownloadCancelReceiver extends BroadcastReceiver {

    final DownloadService service;

    DownloadCancelReceiver(DownloadService service) {
        this.service = service;
    }

    /*
     * 接收取消更新的通知消息，取消下载并移除通知
     *
     * @see
     * android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.pelnetro.come2park.cancell.update")) {
            // A missing extra defaults to false, so that broadcast is ignored.
            boolean isCancel = intent.getBooleanExtra("cancell", false);

            if (isCancel) {
                // downloadTask is null when the APK already existed and no download started, so
                // there is nothing to cancel.
                if (service.downloadTask != null) {
                    service.downloadTask.cancel();

                    service.notificationManager.cancel(10);
                }
            }
        }
    }
}
