/*
 * Walks the app's screens inside Robolectric. It repeatedly builds the activity named by the
 * current intent, lets the main looper settle, saves a screenshot, and then advances the clock
 * three seconds. After that it takes the intent of the next activity the app started. The walk
 * stops after five screens or when no activity was started, and the server is stopped afterwards.
 */
package com.pelnetro.come2park;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.Come2ParkServer;

/**
 * The host's part of a start (run by the README's start command, not by the test run): starts the
 * replacement server on 127.0.0.1, starts the manifest's launcher activity, follows each activity the
 * app starts, and saves a PNG of every screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port comes from the "port" system property, or 0 if it is not set; the port that
        // start returns is the one written into the address.
        int port = Come2ParkServer.start(Integer.getInteger("port", 0));
        System.setProperty("come2park.server", "http://127.0.0.1:" + port);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 1; intent != null && n <= 5; n++) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Files are numbered by step, such as "1-" followed by the activity's simple name, so
            // screens sort in visiting order.
            save(activity, n + "-" + screen.getSimpleName());
            // Moving the clock three seconds runs tasks posted with delays up to that long, such
            // as a timed move to the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(app).getNextStartedActivity();
        }
        Come2ParkServer.stop();
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the qualifiers in the class
        // configuration determine.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // The parent directories are created from the absolute path, so the relative
        // target/screens resolves against the working directory.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out);
    }
}
