/*
 * Tests the update path. MainActivity's version check shows a dialog whose download button starts
 * DownloadService with the AppVersionInfo extra; the test builds and runs that service itself,
 * watches notification 10, then checks the install intent and the downloaded file. The second test
 * points a download at a local socket that declares 100000 bytes but sends only ten, so the
 * download stays in progress while the tip screen, opened from the notification's content intent,
 * is told to continue and then to cancel. progressText inflates the notification's RemoteViews to
 * read the progress text.
 */
package com.pelnetro.come2park.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.MainActivity;
import com.pelnetro.come2park.activity.NoticeficationUpdateTipActivity;
import com.pelnetro.come2park.config.StoragePaths;
import com.pelnetro.come2park.entity.AppVersionInfo;
import com.pelnetro.come2park.navigation.FileUtils;
import com.pelnetro.come2park.service.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Version check, update dialog, download with progress notification, install; tip screen. */
public class AppUpdateTest extends AppTestBase {

    /**
     * Both fields come from the Robolectric application and are shared by the two tests and
     * progressText.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void mainChecksVersionDownloadsAndInstalls() throws Exception {
        start(MainActivity.class);
        // The dialog appears only after the version check answers.
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(((TextView) dialog.findViewById(R.id.update_info_text)).getText().toString().isEmpty());
        dialog.findViewById(R.id.download_button).performClick();
        assertFalse(dialog.isShowing());

        // The service start is only recorded, so the test builds and runs DownloadService itself
        // with the same intent.
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), serviceIntent.getComponent().getClassName());
        AppVersionInfo info = (AppVersionInfo) serviceIntent.getSerializableExtra("appVersionInfo");
        // The download folder is emptied first, so the apk found later comes from this run.
        FileUtils.delete(StoragePaths.downloadDir, true);
        // create() and then startCommand with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, serviceIntent).create().startCommand(0, 1);
        // Notification 10 is posted as soon as the download starts.
        Notification notification = shadowOf(notifications).getNotification(10);
        assertNotNull(notification);

        // The install activity starting is the signal that the download has finished.
        assertTrue(waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file path comes from the install intent's data; its name ends in "_v" plus the
        // version name plus ".apk".
        File apk = new File(install.getData().getPath());
        assertTrue(apk.getName().endsWith("_v" + info.getVersionName() + ".apk"));
        assertEquals("placeholder package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // The Notification captured at the start now shows 100%, so the service updates that same
        // object before cancelling it.
        assertTrue(progressText(notification).contains("100%"));
        assertNull(shadowOf(notifications).getNotification(10));
    }

    /** Tip screen from the notification: continue keeps the download, cancel stops it and drops the notification. */
    @Test
    public void tipScreenContinuesOrCancelsTheDownload() throws Exception {
        // Port 0 lets the system pick a free port; this socket never sends the full body.
        try (ServerSocket stalling = new ServerSocket(0)) {
            AppVersionInfo info = new AppVersionInfo();
            info.setVersionName("9.stall");
            info.setDownloadAddress("http://127.0.0.1:" + stalling.getLocalPort() + "/big.apk");
            ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class,
                    new Intent(app, DownloadService.class).putExtra("appVersionInfo", info)).create();
            service.startCommand(0, 1);
            // accept waits until the service connects.
            try (Socket client = stalling.accept()) {
                OutputStream out = client.getOutputStream();
                // The header promises 100000 bytes but only 10 follow, so progress moves but the
                // download cannot finish.
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n0123456789".getBytes(StandardCharsets.UTF_8));
                out.flush();
                Notification notification = shadowOf(notifications).getNotification(10);
                assertTrue(waitUntil(() -> progressText(notification).contains("%")));

                // The PendingIntent's saved intent is what tapping the notification would start.
                Intent tip = shadowOf(notification.contentIntent).getSavedIntent();
                NoticeficationUpdateTipActivity screen = start(NoticeficationUpdateTipActivity.class, tip);
                screen.findViewById(R.id.update_tip_confirm).performClick();
                // Runs posted main-thread work before checking that the screen finished.
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(screen.isFinishing());
                // Continue leaves notification 10 in place.
                assertNotNull(shadowOf(notifications).getNotification(10));

                screen = start(NoticeficationUpdateTipActivity.class, tip);
                screen.findViewById(R.id.update_tip_cancel).performClick();
                assertTrue(waitUntil(() -> shadowOf(notifications).getNotification(10) == null));
                assertTrue(screen.isFinishing());
            }
            // After the socket closes, no install activity is started, because the download never
            // completed.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(nextStarted());
            service.destroy();
        }
    }

    private String progressText(Notification notification) {
        // apply inflates the RemoteViews into a real view, with a fresh FrameLayout as parent.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(R.id.tv_progress)).getText().toString();
    }
}
