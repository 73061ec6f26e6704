/*
 * Shared base for Robolectric tests. Before each test it gives the test a fresh server address and
 * clears the login fields kept in Come2ParkApplication's statics, and it stops the server after
 * the test. Static helpers log the seeded user in directly over HTTP, pump the main looper until a
 * condition holds, start activities, and read text out of views.
 */
package com.pelnetro.come2park;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnetro.come2park.navigation.AppUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.Come2ParkServer;

/** Starts the replacement server on 127.0.0.1 for each test and points the app's addresses at it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    /**
     * Credentials of the user the server seeds; the password is always sent hashed with
     * AppUtils.md5.
     */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    @Before
    public void startServer() throws Exception {
        // The port that start returns is put into the address the app reads.
        int port = Come2ParkServer.start(0);
        System.setProperty("come2park.server", "http://127.0.0.1:" + port);
        // The static login fields are cleared so a session left by an earlier test does not carry
        // into this one.
        Come2ParkApplication.token = null;
        Come2ParkApplication.userId = null;
        Come2ParkApplication.phoneNo = null;
        Come2ParkApplication.userInfo = null;
    }

    @After
    public void stopServer() {
        Come2ParkServer.stop();
    }

    /** Logs the seeded user in on the server and keeps the session where the login screen keeps it. */
    public static void loginSeededUser() throws Exception {
        // setDoOutput makes HttpURLConnection send a POST, so the credentials travel as a form
        // body.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                System.getProperty("come2park.server") + "/zhjt/appUserController.do?login").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("phoneNo=" + PHONE + "&password=" + AppUtils.md5(PASSWORD))
                .getBytes(StandardCharsets.UTF_8));
        // The reply's "data" object must hold token and userId; if the reply is not JSON or lacks
        // these, an exception is thrown and the test fails.
        JsonObject data = JsonParser.parseString(new String(connection.getInputStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        Come2ParkApplication.token = data.get("token").getAsString();
        Come2ParkApplication.userId = data.get("userId").getAsString();
        // phoneNo is taken from the constant, because the reply's copy is not read.
        Come2ParkApplication.phoneNo = PHONE;
    }

    /** Runs the main looper until the condition holds (requests finish on xUtils' pool thread). */
    public static boolean waitUntil(BooleanSupplier condition) {
        // The loop gives up and returns false after 800 rounds, which means at least 8 seconds of
        // 10 ms sleeps.
        for (int i = 0; i < 800; i++) {
            // Idling first lets results that background threads posted to the main looper run
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling continues.
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity through creation to resumed and visible, and the idle that
        // follows runs whatever it posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The intent of the activity started last, taken off the list, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String text(Activity activity, int id) {
        // This throws if the id is missing or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
