/*
 * Exercises the parking map screen: where it centres and how far it zooms, which parks get markers
 * and with what follow flag, and the info window a marker opens. It also covers following a park
 * from that window, the reload of parks every ten seconds, and how a lost server is reported.
 * Further steps cover the hand-offs from the window to the panorama, navigation and login screens.
 * The static helpers are shared with ParkListTest by static import. marker finds a park by the
 * code in the "park" extra each marker carries, and tapPark clicks that marker and drains the main
 * looper so the window exists before it is read.
 */
package com.pelnetro.come2park.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.activity.MainActivity;
import com.pelnetro.come2park.activity.NaviActivity;
import com.pelnetro.come2park.activity.PanoramaActivity;
import com.pelnetro.come2park.activity.ParkingActivity;
import com.pelnetro.come2park.entity.ParkList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Come2ParkServer;

import java.time.Duration;

/** Parking map with its panorama and navigation hand-offs. */
public class ParkingMapTest extends AppTestBase {

    /** Opens the map the way the home page does and waits for the first parks. */
    static ParkingActivity openParking() {
        // The click only records the intent the home screen starts; nextStarted takes that intent
        // and the map is then launched explicitly.
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.parking_layout).performClick();
        ParkingActivity parking = start(ParkingActivity.class, nextStarted());
        // Parks arrive asynchronously, so this polls until P001 is drawn; callers can then rely on
        // the markers being present.
        assertTrue(waitUntil(() -> marker(parking, "P001") != null));
        return parking;
    }

    static BaiduMap map(Activity activity, int id) {
        return ((MapView) activity.findViewById(id)).getMap();
    }

    static Marker marker(ParkingActivity parking, String code) {
        // Scans every overlay and skips non-markers and markers without extra info; it returns the
        // first match, or null so callers can wait for a marker or check that one is absent.
        for (Overlay overlay : map(parking, R.id.map_view).getOverlays()) {
            if (overlay instanceof Marker && overlay.getExtraInfo() != null
                    && code.equals(((ParkList) overlay.getExtraInfo().getSerializable("park")).getCode())) {
                return (Marker) overlay;
            }
        }
        return null;
    }

    /** Taps a park's marker and returns the info window's view. */
    static View tapPark(ParkingActivity parking, String code) {
        BaiduMap map = map(parking, R.id.map_view);
        // The click must be handled; draining the main looper afterwards runs the posted work that
        // builds the info window.
        assertTrue(map.performMarkerClick(marker(parking, code)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(map.getInfoWindow());
        return map.getInfoWindow().getView();
    }

    private static int iconOf(TextView view) {
        // Index 0 is the left compound drawable; its source resource id lets the follow icon be
        // compared with a mipmap id.
        return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void locatesShowsParksAndFollowsThroughRefreshes() throws Exception {
        loginSeededUser();
        ParkingActivity parking = openParking();
        BaiduMap map = map(parking, R.id.map_view);
        // The camera centres on the seeded latitude 30.2741, compared to within 1e-9.
        assertEquals(30.2741, map.getTarget().latitude, 1e-9);
        assertEquals(16f, map.getZoom(), 0);
        assertFalse(text(parking, R.id.location_text).isEmpty());
        // parks within 5 km, with the user's follows
        assertTrue(marker(parking, "P001").getExtraInfo().getBoolean("fav"));
        assertFalse(marker(parking, "P002").getExtraInfo().getBoolean("fav"));
        // P011 must have no marker at all.
        assertEquals(null, marker(parking, "P011"));

        View window = tapPark(parking, "P002");
        assertEquals("延安路公共停车场", text(window, R.id.park_name));
        // contains is used because the free-space text may carry words around the count 12.
        assertTrue(text(window, R.id.park_free).contains("12"));
        TextView follow = (TextView) window.findViewById(R.id.favorite_text);
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        // Following goes through the server, so the label change to "已关注" is polled.
        assertTrue(waitUntil(() -> "已关注".equals(follow.getText().toString())));
        assertEquals(R.mipmap.collect_icon1, iconOf(follow));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // 10 s later the parks are loaded again: new markers that carry the server's follow state
        Marker before = marker(parking, "P002");
        // Advancing the main looper's clock by 10 s fires the scheduled reload, which creates new
        // Marker objects; the identity check shows the reload happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(waitUntil(() -> marker(parking, "P002") != before));
        assertTrue(marker(parking, "P002").getExtraInfo().getBoolean("fav"));

        // the open window now acts on the new marker
        follow.performClick();
        // The second click unfollows, and the label and icon return to the not-followed state.
        assertTrue(waitUntil(() -> "关注".equals(follow.getText().toString())));
        assertEquals(R.mipmap.collect_icon0, iconOf(follow));
        // The unfollow is recorded on the new marker, which shows the window works on the current
        // marker rather than the one it was opened from.
        assertFalse(marker(parking, "P002").getExtraInfo().getBoolean("fav"));

        // a refresh without the server: one network toast, not one per failed refresh
        Come2ParkServer.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(waitUntil(() -> "网络异常,请检查您的手机是否联网后重试".equals(ShadowToast.getTextOfLatestToast())));
        // The progress indicator must be hidden again after the failed request.
        assertEquals(View.GONE, parking.findViewById(R.id.loading_progress).getVisibility());
        // The toast count is saved so that the next failed 10 s refresh can be shown to add no
        // toast.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(waitUntil(() -> parking.findViewById(R.id.loading_progress).getVisibility() == View.GONE));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void opensPanoramaAndNavigationAndFollowsAfterLogin() throws Exception {
        // External storage is marked as mounted before the map and the screens it opens are
        // started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ParkingActivity parking = openParking();
        ShadowActivity shadow = shadowOf(parking);
        View window = tapPark(parking, "P002");

        window.findViewById(R.id.panorama_text).performClick();
        Intent panoramaIntent = nextStarted();
        // The panorama intent carries the whole park object under "markerInfo", not just its code.
        assertEquals("P002", ((ParkList) panoramaIntent.getSerializableExtra("markerInfo")).getCode());
        PanoramaActivity panorama = start(PanoramaActivity.class, panoramaIntent);
        // After the panorama starts, the application's mapManager must be set.
        assertNotNull(((Come2ParkApplication) RuntimeEnvironment.getApplication()).mapManager);
        assertTrue(panorama.findViewById(R.id.panorama_content).isShown());

        View navi = window.findViewById(R.id.navi_text);
        navi.performClick();
        // The button stays disabled until the main looper is drained, so a tap in between cannot
        // start a second route.
        assertFalse(navi.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navi.isEnabled());
        Intent naviIntent = nextStarted();
        // The route node handed to navigation carries the seeded latitude 30.2741.
        assertEquals(30.2741, ((BNRoutePlanNode) naviIntent.getSerializableExtra("routePlanNode")).getLatitude(), 1e-9);
        NaviActivity naviActivity = start(NaviActivity.class, naviIntent);
        // Ending guidance must finish the navigation screen.
        BNRouteGuideManager.getInstance().endGuide();
        assertTrue(naviActivity.isFinishing());

        // following needs a login first
        window.findViewById(R.id.favorite_text).performClick();
        assertEquals("您还没有登录，请先登录!", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login screen is started for a result with request code 3, which ties its answer back
        // to the pending follow.
        assertEquals(3, login.requestCode);
        loginSeededUser();
        // Result code 666 after the login completes the pending follow without another tap.
        shadow.receiveResult(login.intent, 666, new Intent());
        assertTrue(waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(marker(parking, "P002").getExtraInfo().getBoolean("fav"));
    }
}
