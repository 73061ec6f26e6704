/*
 * A started service that downloads and installs an app update. onStartCommand reads an
 * AppVersionInfo from the intent, builds the local APK path and posts a custom notification with
 * id 10. If that file already exists, it installs it and stops; otherwise it starts an xUtils GET
 * that reports to DownloadCallback. A receiver registered in onCreate and removed in onDestroy
 * lets a broadcast cancel the download.
 */
package com.pelnetro.come2park.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.NoticeficationUpdateTipActivity;
import com.pelnetro.come2park.config.StoragePaths;
import com.pelnetro.come2park.entity.AppVersionInfo;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownloadService extends Service {
    NotificationManager notificationManager;
    Notification notification;

    Callback.Cancelable downloadTask;
    String apkPath;
    /**
     * Built with this service so it can reach downloadTask and notificationManager.
     */
    private BroadcastReceiver cancelReceiver = new DownloadCancelReceiver(this);

    private AppVersionInfo versionInfo;
    private RemoteViews remoteView;

    @Override
    public IBinder onBind(Intent intent) {
        // Only started use is supported, and binding throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pelnetro.come2park.cancell.update");
        registerReceiver(cancelReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(cancelReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent leaves versionInfo and apkPath as set by any earlier start.
        if (intent != null) {
            versionInfo = (AppVersionInfo) intent.getSerializableExtra("appVersionInfo");
            // For example, version name 2.1 gives downloadDir + "Come2Park_v2.1.apk", so each
            // version has its own file and a file from an earlier finished download is reused.
            apkPath = StoragePaths.downloadDir + "Come2Park_v" + versionInfo.getVersionName() + ".apk";
        }

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        remoteView = new RemoteViews(getPackageName(), R.layout.layout_notification_update);

        // Tapping the notification opens NoticeficationUpdateTipActivity. FLAG_UPDATE_CURRENT
        // updates a matching existing pending intent instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, R.string.notification_title, new Intent(this, NoticeficationUpdateTipActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(this)
                .setContent(remoteView)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.icon_smartcheck_newversiontip)
                .setTicker("下载")
                .setAutoCancel(false);

        // build() exists from Jelly Bean onward, and older platforms use getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }

        // Id 10 is shared with DownloadCallback and DownloadCancelReceiver, which update or cancel
        // this same notification.
        notificationManager.notify(10, notification);

        if (new File(apkPath).exists()) {
            AppUtils.installApk(this, apkPath);
            notificationManager.cancel(10);
            // stopSelf(startId) stops the service only if no later start request has arrived since
            // this one.
            stopSelf(startId);
        } else {
            RequestParams params = new RequestParams(XHttpHelper.serverUrl(versionInfo.getDownloadAddress()));
            params.setSaveFilePath(apkPath);
            // The Cancelable is kept so the cancel receiver can stop this request.
            downloadTask = x.http().get(params, new DownloadCallback(this, params));
        }

        // START_NOT_STICKY means that if the process is killed, the service is not recreated
        // unless start requests are still pending.
        return START_NOT_STICKY;
    }
}
