/*
 * Checks the version item on the Mine tab and the http layer's failure paths. After the startup
 * dialog, the version item opens a second dialog whose download button starts DownloadService. The
 * "come2park.server" system property is then pointed at a local HttpServer that answers 500, and
 * the next check must show NET_ERROR. The GET test points the property at a port with no listener
 * and opens MyWalletActivity. The failing server lives in a field so the @After method stops it.
 */
package com.pelnetro.come2park.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.MainActivity;
import com.pelnetro.come2park.activity.MyWalletActivity;
import com.pelnetro.come2park.service.DownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** Version check from the Mine tab, the http layer's error paths (POST and GET) and the server setting. */
public class HttpErrorPathTest extends AppTestBase {

    /**
     * The toast the first test expects once the failing server answers.
     */
    private static final String NET_ERROR = "网络异常,请检查您的手机是否联网后重试";

    @Test
    public void mineVersionCheckOpensDialogAndReportsServerFailures() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog mainDialog = ShadowAlertDialog.getLatestAlertDialog();
        main.findViewById(R.id.version_item).performClick();
        // Waits for a dialog other than the startup one, which is the one the version item opened.
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != mainDialog));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.download_button).performClick();
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertNotNull(service.getSerializableExtra("appVersionInfo"));

        // Set before the click, so the next version request goes to the server that answers 500.
        System.setProperty("come2park.server", failingServer());
        ShadowToast.reset();
        main.findViewById(R.id.version_item).performClick();
        assertTrue(waitUntil(() -> NET_ERROR.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** GET: the caller's onError gets the failure and its onFinished still runs (the wallet's progress dialog closes). */
    @Test
    public void getErrorsReachTheCaller() throws Exception {
        // The closed port refuses connections, so the wallet's GET fails.
        System.setProperty("come2park.server", closedPort());
        start(MyWalletActivity.class);
        assertTrue(waitUntil(() -> ShadowToast.shownToastCount() > 0));
        // The latest dialog is the wallet's progress dialog, now closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Kept in a field so the server is stopped even when an assertion fails.
     */
    private HttpServer failing;

    @After
    public void stopFailingServer() {
        if (failing != null) {
            // Stops with no delay for open exchanges.
            failing.stop(0);
        }
    }

    private String failingServer() throws Exception {
        // Port 0 picks a free port; backlog 0 leaves the system default.
        HttpServer server = failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Status 500 with length -1 sends no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static String closedPort() throws Exception {
        // The socket is closed when the try block exits, so the returned port has no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }
}
