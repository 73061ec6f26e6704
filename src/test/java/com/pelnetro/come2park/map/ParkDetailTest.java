/*
 * Checks the park detail screen: its data from the stub server, following and unfollowing a park,
 * the photo and floor-plan links, the route screen and the navigation start. openDetail reaches
 * the screen through the parking map using ParkingMapTest's helpers and waits for empty_layout to
 * become visible before the tests assert anything. followedParks posts the session token to the
 * favourites endpoint, so the server's record of a follow can be compared with the icon on screen.
 * naviNotReady clears BaiduNaviManager's static inited flag by reflection. The second test covers
 * a park with no photo or plan, the login-first path that completes the follow once login returns
 * result 666, and an unknown park code that brings up the error panel.
 */
package com.pelnetro.come2park.map;

import static com.pelnetro.come2park.map.ParkingMapTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.google.gson.Gson;
import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.activity.NaviActivity;
import com.pelnetro.come2park.activity.ParkingActivity;
import com.pelnetro.come2park.activity.RoutePlanActivity;
import com.pelnetro.come2park.activity.ShowParkInfoActivity;
import com.pelnetro.come2park.entity.ParkList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Park detail with the route on the map and navigation. */
public class ParkDetailTest extends AppTestBase {

    private static ShowParkInfoActivity openDetail(String code) {
        ParkingActivity parking = openParking();
        // The view returned for the tapped park carries the detail link; its click starts
        // ShowParkInfoActivity with the intent used here.
        tapPark(parking, code).findViewById(R.id.detail_text).performClick();
        ShowParkInfoActivity detail = start(ShowParkInfoActivity.class, nextStarted());
        assertTrue(waitUntil(() -> detail.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE));
        return detail;
    }

    /**
     * Reports the resource id the left compound drawable was created from, which tells the
     * followed icon from the unfollowed one.
     */
    private static int icon(ShowParkInfoActivity detail) {
        TextView fav = (TextView) detail.findViewById(R.id.addToMyParks);
        return shadowOf(fav.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    /**
     * Returns the raw JSON reply; callers search it for the quoted park code.
     */
    private static String followedParks() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("come2park.server")
                + "/zhjt/favParkStallController.do?getFavParkList").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("token=" + Come2ParkApplication.token).getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * inited is static, so the change applies to the whole JVM and affects every navigation click
     * that follows.
     */
    static void naviNotReady() throws Exception {
        Field inited = BaiduNaviManager.class.getDeclaredField("inited");
        inited.setAccessible(true);
        inited.set(null, false);
    }

    @Test
    public void showsFollowsPlansRoutesAndNavigates() throws Exception {
        // Mounted storage is set up before the navigation start, which the second test shows is
        // refused without a ready engine.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With a session the follow toggles straight away; P001 starts followed, since the first
        // click unfollows it.
        loginSeededUser();
        ShowParkInfoActivity detail = openDetail("P001");
        assertEquals(View.GONE, detail.findViewById(R.id.content_layout).getVisibility());
        assertEquals("湖滨地下停车场", text(detail, R.id.car_name));
        assertEquals("320", text(detail, R.id.card_total_number));
        assertEquals("41", text(detail, R.id.card_current_number));
        assertEquals("上城区湖滨路12号", text(detail, R.id.card_value));
        // the type and follow labels are hidden literals ("") in the code: they stay empty
        assertEquals("", text(detail, R.id.card_type));
        assertEquals("", text(detail, R.id.addToMyParks));
        assertEquals(R.mipmap.collect_icon1, icon(detail));

        // Each toggle is checked twice: by the icon on screen and by the server's favourites list.
        detail.findViewById(R.id.addToMyParks).performClick();
        assertTrue(waitUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.collect_icon0, icon(detail));
        assertFalse(followedParks().contains("\"P001\""));
        detail.findViewById(R.id.addToMyParks).performClick();
        assertTrue(waitUntil(() -> icon(detail) == R.drawable.collect_icon1));
        assertTrue(followedParks().contains("\"P001\""));

        detail.findViewById(R.id.card_photo).performClick();
        Intent photo = nextStarted();
        assertTrue(photo.getStringExtra("url").endsWith("/zhjt/images/P001.png"));
        detail.findViewById(R.id.findPlan).performClick();
        // A one-element array is used because the lambda cannot assign a local variable; the plan
        // link is fetched asynchronously, so the intent is captured inside the wait.
        Intent[] plan = new Intent[1];
        assertTrue(waitUntil(() -> (plan[0] = nextStarted()) != null));
        assertTrue(plan[0].getStringExtra("url").endsWith("/zhjt/images/P001-plan.png"));

        // the route from the saved location to the park
        detail.findViewById(R.id.btn_route_panel).performClick();
        RoutePlanActivity route = start(RoutePlanActivity.class, nextStarted());
        BaiduMap map = map(route, R.id.bmapView_mapNVIActivity);
        List<Overlay> overlays = map.getOverlays();
        // Three overlays: the route polyline, a start marker at the saved location (30.2741) and
        // an end marker at the park (30.2761); the map centres between them at (30.2741 + 30.2761)
        // / 2 = 30.2751.
        assertEquals(3, overlays.size());
        assertTrue(overlays.get(0) instanceof Polyline);
        assertEquals(30.2741, ((Marker) overlays.get(1)).getPosition().latitude, 1e-9);
        assertEquals(30.2761, ((Marker) overlays.get(2)).getPosition().latitude, 1e-9);
        assertEquals((30.2741 + 30.2761) / 2, map.getTarget().latitude, 1e-9);

        View navi = detail.findViewById(R.id.btn_start_navi);
        navi.performClick();
        // The button is disabled while navigation starts and re-enabled after the looper runs,
        // once NaviActivity has been started.
        assertFalse(navi.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navi.isEnabled());
        assertEquals(NaviActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginFirstNoPictureNoPlanAndErrorReply() throws Exception {
        ShowParkInfoActivity detail = openDetail("P006");
        // P006 has no photo, so the click starts nothing; the plan request answers with a toast
        // instead.
        detail.findViewById(R.id.card_photo).performClick();
        assertNull(nextStarted());
        detail.findViewById(R.id.findPlan).performClick();
        assertTrue(waitUntil(() -> "该停车场暂无车位平面图".equals(ShadowToast.getTextOfLatestToast())));

        // Without a session the follow click shows a toast and starts login for a result; logging
        // in and replaying result 666 completes the follow.
        detail.findViewById(R.id.addToMyParks).performClick();
        assertEquals("您还没有登录，请先登录!", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        loginSeededUser();
        shadowOf(detail).receiveResult(login.intent, 666, new Intent());
        assertTrue(waitUntil(() -> icon(detail) == R.drawable.collect_icon1));
        assertTrue(followedParks().contains("\"P006\""));
        // navigate before the engine is ready (no storage): the button stays usable
        naviNotReady();
        detail.findViewById(R.id.btn_start_navi).performClick();
        assertTrue(detail.findViewById(R.id.btn_start_navi).isEnabled());

        // the server answers an error for an unknown park: the error panel shows
        ParkList unknown = new Gson().fromJson("{code:P999,latitude:30.27,longitude:120.15}", ParkList.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowParkInfoActivity.class)
                .putExtra("parkinfo", unknown);
        ShowParkInfoActivity failed = start(ShowParkInfoActivity.class, intent);
        assertTrue(waitUntil(() -> failed.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE));
    }
}
