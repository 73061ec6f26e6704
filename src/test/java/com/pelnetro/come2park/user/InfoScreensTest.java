/*
 * Drives four user screens under Robolectric: about-us, feedback, the big image opened from a park
 * detail, and the wash-car list. Each test clicks views, then checks the next started intent, the
 * latest toast or a view's state, and polls with waitUntil wherever the screen loads
 * asynchronously. Failures are forced by swapping process-wide values, the come2park.server
 * property or the static token. They are restored before the retry, so the retry reaches the
 * working server.
 */
package com.pelnetro.come2park.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.AboutUsActivity;
import com.pelnetro.come2park.activity.BigImageActivity;
import com.pelnetro.come2park.activity.FeedbackActivity;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.activity.MainActivity;
import com.pelnetro.come2park.activity.ShowParkInfoActivity;
import com.pelnetro.come2park.activity.WashCarActivity;
import com.pelnetro.come2park.entity.ParkList;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class InfoScreensTest extends AppTestBase {

    /**
     * Clicks a main-screen item and returns the intent it started, without starting it, for the
     * caller to pass to start. Fails if some other class was started.
     */
    private static Intent fromMain(MainActivity main, int item, Class<?> expected) {
        main.findViewById(item).performClick();
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** About us: the text after a load; a failed load shows the error panel, and retry loads again. */
    @Test
    public void aboutUs() {
        MainActivity main = start(MainActivity.class);
        Intent intent = fromMain(main, R.id.about_us_item, AboutUsActivity.class);
        // The property must already be set, because restoring a null value at the later
        // setProperty call throws NullPointerException.
        String server = System.getProperty("come2park.server");
        // Port 1 on loopback, where the connection is expected to be refused, so the load fails.
        System.setProperty("come2park.server", "http://127.0.0.1:1");
        AboutUsActivity failed = start(AboutUsActivity.class, intent);
        assertTrue(waitUntil(() -> failed.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE));
        assertEquals("网络异常,请检查您的手机是否联网后重试", text(failed, R.id.about_us));

        System.setProperty("come2park.server", server);
        failed.findViewById(R.id.error_retry).performClick();
        assertTrue(waitUntil(() -> text(failed, R.id.about_us).startsWith("本应用提供停车场查询")));
        assertEquals(View.GONE, failed.findViewById(R.id.error_layout).getVisibility());
        // After a successful retry the test expects the loading layout still visible and the error
        // layout gone.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.loading_layout).getVisibility());
    }

    /** Feedback: counters follow the text; blank content is refused; a refused token opens login; sent closes. */
    @Test
    public void feedback() throws Exception {
        MainActivity main = start(MainActivity.class);
        loginSeededUser();
        FeedbackActivity feedback = start(FeedbackActivity.class, fromMain(main, R.id.item_feedback, FeedbackActivity.class));
        assertEquals("0/200", text(feedback, R.id.feedback_content_counter));
        ((EditText) feedback.findViewById(R.id.feedback_contact)).setText("13800000000");
        // The contact "13800000000" is 11 characters, giving 11/200. The content counter stays at
        // 0/200, so each field drives only its own counter.
        assertEquals("11/200", text(feedback, R.id.feedback_contact_counter));
        assertEquals("0/200", text(feedback, R.id.feedback_content_counter));

        // Content is still empty, so this submit must be refused with the blank-content toast.
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertTrue(waitUntil(() -> "说点什么吧".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("车位太少");
        // Four characters give 4/200, so the counter counts characters, not UTF-8 bytes (which
        // would be 12).
        assertEquals("4/200", text(feedback, R.id.feedback_content_counter));
        String token = Come2ParkApplication.token;
        // With an invalid token the server refuses the request, and the screen answers by starting
        // the login activity for a result.
        Come2ParkApplication.token = "bad";
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertTrue(waitUntil(() -> {
            // Polled inside waitUntil because the refusal arrives asynchronously. Each call takes
            // the next recorded start-for-result.
            ShadowActivity.IntentForResult started = shadowOf(feedback).getNextStartedActivityForResult();
            return started != null && LoginActivity.class.getName().equals(started.intent.getComponent().getClassName());
        }));

        Come2ParkApplication.token = token;
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertTrue(waitUntil(feedback::isFinishing));
    }

    /** Park detail photo -> big image: the picture loads into the zoom view, and a double tap zooms it. */
    @Test
    public void bigImage() throws Exception {
        // A park with only its code set. The screen must fill car_name itself, which the wait
        // below checks.
        ParkList park = new Gson().fromJson("{\"code\":\"P001\"}", ParkList.class);
        ShowParkInfoActivity detail = start(ShowParkInfoActivity.class,
                new Intent().setClassName("com.pelnetro.come2park", ShowParkInfoActivity.class.getName())
                        .putExtra("parkinfo", park));
        assertTrue(waitUntil(() -> text(detail, R.id.car_name).length() > 0));
        detail.findViewById(R.id.card_photo).performClick();
        Intent intent = nextStarted();
        assertEquals(BigImageActivity.class.getName(), intent.getComponent().getClassName());
        BigImageActivity big = start(BigImageActivity.class, intent);
        ImageView image = big.findViewById(R.id.big_image);
        // Waits for both the loaded picture and a laid-out width, because the tap point and the
        // scale depend on them.
        assertTrue(waitUntil(() -> image.getDrawable() != null && image.getWidth() > 0));
        float before = scale(image);
        long t = SystemClock.uptimeMillis();
        float x = image.getWidth() / 2f;
        float y = image.getHeight() / 2f;
        // Two taps at the view centre, each 50 ms long, with the second starting 100 ms after the
        // first. That is within Android's default double-tap timeout of 300 ms, and every event
        // shares the down time t.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_UP, 50},
                {MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_UP, 150}}) {
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], x, y, 0));
        }
        // A double tap must double the horizontal scale, e.g. 0.5 becomes 1.0, within 0.01.
        assertEquals(2 * before, scale(image), 0.01f);
    }

    private static float scale(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Wash-car list: one row per shop; its texts are hidden strings and its row binds no view. */
    @Test
    public void washCarList() {
        WashCarActivity wash = start(WashCarActivity.class);
        ListView list = wash.findViewById(R.id.listview);
        // Four rows are asserted with no wait, so the rows must be present as soon as the activity
        // has started.
        assertEquals(4, list.getAdapter().getCount());
    }
}
