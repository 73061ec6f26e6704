/*
 * Receives progress and results for the APK download that DownloadService starts. Progress redraws
 * the service's custom notification with a percentage and kilobyte counts. Success removes the
 * notification and asks AppUtils to install the file at the service's apkPath, and any error shows
 * a network toast. Several handlers assemble request details such as the URI, headers and params
 * next to TraceUtils.getCallerTag calls.
 */
package com.pelnetro.come2park.service;

import android.widget.Toast;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.navigation.TraceUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

final class DownloadCallback implements Callback.ProgressCallback<File> {

    /**
     * The owning service, which shares its notification, notification manager and apkPath with
     * this callback.
     */
    final DownloadService service;
    /**
     * The request used for the download, read only for the URI, headers and params in trace text.
     */
    final RequestParams params;

    DownloadCallback(DownloadService service, RequestParams params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public final void onSuccess(File file) {
        new StringBuilder("POST--url:").append(params.getUri());
        TraceUtils.getCallerTag();
        new StringBuilder("POST--Headers:").append(params.getHeaders());
        TraceUtils.getCallerTag();
        new StringBuilder("POST--Params:").append(params.getStringParams());
        TraceUtils.getCallerTag();
        new StringBuilder("POST--请求成功：").append(file.getAbsolutePath());
        TraceUtils.getCallerTag();

        // Id 10 matches the notification DownloadService posts, so this removes the progress
        // display before the install starts.
        service.notificationManager.cancel(10);

        // apkPath is also the save path set on params, so the file just downloaded is the one
        // installed.
        AppUtils.installApk(service.getBaseContext(), service.apkPath);
    }

    @Override
    public final void onError(Throwable throwable, boolean isOnCallback) {
        // The same network message is shown for every kind of failure.
        Toast.makeText(service.getBaseContext(),
                "网络异常,请检查您的手机是否联网后重试", Toast.LENGTH_LONG).show();

        new StringBuilder("POST--请求失败:url=").append(params.getUri());
        TraceUtils.getCallerTag();
        new StringBuilder("POST--Headers:").append(params.getHeaders());
        TraceUtils.getCallerTag();
        new StringBuilder("POST--Params:").append(params.getStringParams());
        TraceUtils.getCallerTag();

        // An HttpException carries an HTTP code, so it gets code detail; any other throwable gets
        // only its messages.
        if (throwable instanceof HttpException) {
            HttpException ex = (HttpException) throwable;
            new StringBuilder("POST--请求失败:Message=").append(ex.getMessage()).append("--b:").append(isOnCallback);
            TraceUtils.getCallerTag();
            new StringBuilder("POST--请求失败:LocalizedMessage=").append(ex.getLocalizedMessage()).append("--b:").append(isOnCallback);
            TraceUtils.getCallerTag();
            new StringBuilder("POST--请求失败:Code=").append(ex.getCode()).append("--b:").append(isOnCallback);
            TraceUtils.getCallerTag();
        } else {
            new StringBuilder("Error: Message=").append(throwable.getMessage())
                    .append("\nLocalizedMessage=").append(throwable.getLocalizedMessage());
            TraceUtils.getCallerTag();
        }
    }

    @Override
    public final void onCancelled(Callback.CancelledException e) {
        new StringBuilder("POST--请求取消：").append(e.getMessage());
        TraceUtils.getCallerTag();
    }

    @Override
    public final void onFinished() {

    }

    @Override
    public final void onWaiting() {

    }

    @Override
    public final void onStarted() {

    }

    @Override
    public final void onLoading(long total, long current, boolean isDownloading) {
        TraceUtils.getCallerTag();
        TraceUtils.getCallerTag();

        // The float cast avoids integer division. For example, 512000 of 2048000 bytes gives 0.25
        // * 100 = 25. If total is 0, the division yields Infinity or NaN, and the int cast turns
        // these into Integer.MAX_VALUE or 0.
        int progress = (int) (((float) current / total) * 100);
        // Only progress in the download direction updates the notification.
        if (isDownloading) {
            // The text has the form title + "    25%    500K/2000K", with sizes from integer
            // division by 1024 (512000 / 1024 = 500).
            service.notification.contentView.setTextViewText(R.id.tv_progress, service.getResources().getString(R.string.notification_title) + "    " + progress + "%    " + (current / 1024) + "K/" + (total / 1024) + "K");
            service.notification.contentView.setProgressBar(R.id.pb_progress, 100, progress, false);

            // Posting again with id 10 replaces the existing notification, so the RemoteViews
            // changes become visible.
            service.notificationManager.notify(10, service.notification);
        }
    }
}
