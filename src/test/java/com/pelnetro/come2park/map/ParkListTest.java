/*
 * Drives the park list screen end to end from the parking map. The map opens the list for a
 * result, and the list shows a first page of ten parks. The list footer loads a second page, and a
 * third, empty page is reported only by a toast. Stopping the local server brings up the error
 * panel; the server is then restarted on a new port, and the retry reloads the first page. Picking
 * a row finishes the list with the park code, and handing that result back to the map must open
 * the picked park's info window.
 */
package com.pelnetro.come2park.map;

import static com.pelnetro.come2park.map.ParkingMapTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.ParkListActivity;
import com.pelnetro.come2park.activity.ParkingActivity;
import com.pelnetro.come2park.entity.ParkList;
import com.pelnetro.come2park.widget.SwipeMenuListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Come2ParkServer;

/** Nearby parks, paged (next page, empty page, refresh after an error), pick one. */
public class ParkListTest extends AppTestBase {

    /**
     * Counts data rows only, because the adapter's count also includes header and footer views: a
     * count of 12 with one header and one footer gives 10 rows.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private static boolean shows(ParkListActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pagesRefreshesAfterAnErrorAndPicksAPark() throws Exception {
        ParkingActivity parking = openParking();
        parking.findViewById(R.id.park_list_button).performClick();
        // The intent is kept so the picked park can later be handed back through receiveResult for
        // this same request.
        ShadowActivity.IntentForResult opened = shadowOf(parking).getNextStartedActivityForResult();
        ParkListActivity activity = start(ParkListActivity.class, opened.intent);
        ListView list = (ListView) activity.findViewById(R.id.active_add_listview);
        assertTrue(waitUntil(() -> shows(activity, R.id.layout_content)));
        assertEquals(10, rows(list));
        // Position 0 is taken by the header, so the first park sits at position 1.
        assertEquals("P001", ((ParkList) list.getAdapter().getItem(1)).getCode());

        View footer = ((SwipeMenuListView) list).getFooterView();
        // The footer acts as a load-more button; the second page adds two parks, 10 + 2 = 12.
        footer.performClick();
        assertTrue(waitUntil(() -> rows(list) == 12));
        footer.performClick();
        // The third page comes back empty, so the row count stays at 12 and only the toast tells
        // the user.
        assertTrue(waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(12, rows(list));

        // no server: the error panel; retry reloads from the first page
        Come2ParkServer.stop();
        // With the server stopped, the next-page request fails and the screen hides its content in
        // favour of the error panel.
        footer.performClick();
        assertTrue(waitUntil(() -> shows(activity, R.id.loading_error)));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_content).getVisibility());
        // Port 0 lets the system choose a free port; start returns it, and the property points the
        // app's next requests at it.
        System.setProperty("come2park.server", "http://127.0.0.1:" + Come2ParkServer.start(0));
        activity.findViewById(R.id.btn_list_retry).performClick();
        // The loading panel is checked without polling because it must appear straight after the
        // tap, before any response.
        assertTrue(shows(activity, R.id.layout_loading));
        assertTrue(waitUntil(() -> shows(activity, R.id.layout_content)));
        assertEquals(View.GONE, activity.findViewById(R.id.loading_error).getVisibility());
        // The count is 10 rather than 12 because a retry starts again at the first page.
        assertEquals(10, rows(list));

        // a row's navigate tap before the engine is ready leaves it usable
        ParkDetailTest.naviNotReady();
        // The row is built directly from the adapter, so the click handler tested is the one the
        // adapter attaches to the distance label.
        View distance = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_distance);
        distance.performClick();
        assertTrue(distance.isEnabled());

        // Position 2 is the second park after the header, so P002 comes back with result code 100.
        list.performItemClick(null, 2, 2);
        assertTrue(activity.isFinishing());
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals("P002", shadowOf(activity).getResultIntent().getStringExtra("park_code"));

        // the map opens the picked park's window
        shadowOf(parking).receiveResult(opened.intent, 100, shadowOf(activity).getResultIntent());
        // The window appears only after the map handles the result, so it is polled for.
        assertTrue(waitUntil(() -> map(parking, R.id.map_view).getInfoWindow() != null));
        assertEquals("延安路公共停车场", text(map(parking, R.id.map_view).getInfoWindow().getView(),
                R.id.park_name));
    }
}
