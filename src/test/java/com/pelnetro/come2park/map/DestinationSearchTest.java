/*
 * Covers the destination search screen opened from the parking map, reusing ParkingMapTest's
 * static helpers through the static import. The screen returns its pick to the map as a serialised
 * PoiInfo under the "destination" extra with result code 200; the map then recentres on it and
 * lists parks around it. Picks persist as history shown by later instances of the screen, and a
 * footer button clears it for later instances as well.
 */
package com.pelnetro.come2park.map;

import static com.pelnetro.come2park.map.ParkingMapTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.PoiInfo;
import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.ChoosePlaceActivity;
import com.pelnetro.come2park.activity.ParkingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Destination search over the places, pick one, history across restarts, clear history. */
public class DestinationSearchTest extends AppTestBase {

    /**
     * List items are PoiInfo objects; a footer position is not an item and would fail the cast.
     */
    private static PoiInfo itemAt(ListView list, int position) {
        return (PoiInfo) list.getAdapter().getItem(position);
    }

    @Test
    public void searchPickKeepAndClearHistory() {
        ParkingActivity parking = openParking();
        tapPark(parking, "P001");
        parking.findViewById(R.id.search_text).performClick();
        ShadowActivity.IntentForResult search = shadowOf(parking).getNextStartedActivityForResult();
        ChoosePlaceActivity choose = start(ChoosePlaceActivity.class, search.intent);
        ListView list = (ListView) choose.findViewById(R.id.place_list);
        EditText bar = (EditText) choose.findViewById(R.id.search_bar);

        bar.setText("无此地点");
        // A query that matches no place shows empty_text.
        assertTrue(waitUntil(() -> choose.findViewById(R.id.empty_text).getVisibility() == View.VISIBLE));

        bar.setText("南屏");
        assertTrue(waitUntil(() -> list.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, choose.findViewById(R.id.empty_text).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("南屏体育馆", itemAt(list, 0).name);
        // Clicking position 0 with a null view is enough for the click listener; the screen
        // finishes with result code 200.
        list.performItemClick(null, 0, 0);
        assertTrue(choose.isFinishing());
        assertEquals(200, shadowOf(choose).getResultCode());
        Intent result = shadowOf(choose).getResultIntent();
        PoiInfo picked = (PoiInfo) result.getSerializableExtra("destination");
        assertEquals("南屏体育馆", picked.name);

        // the map centres on the destination and searches parks around it
        shadowOf(parking).receiveResult(search.intent, 200, result);
        BaiduMap map = map(parking, R.id.map_view);
        assertEquals("南屏体育馆", text(parking, R.id.search_text));
        assertNull(map.getInfoWindow());
        assertEquals(picked.location.latitude, map.getTarget().latitude, 1e-9);
        // The parks are searched around the destination: P010 appears near it, while P009 is not
        // listed.
        assertTrue(waitUntil(() -> marker(parking, "P010") != null));
        assertNull(marker(parking, "P009"));
        // locating again brings the search back to where the user is
        parking.findViewById(R.id.locate_button).performClick();
        assertTrue(waitUntil(() -> marker(parking, "P009") != null));
        // 30.2741 is the latitude the locate button recentres on, which brings P009 back.
        assertEquals(30.2741, map.getTarget().latitude, 1e-9);

        // a new search screen lists the pick as history; a history pick is handed back as well
        ChoosePlaceActivity again = start(ChoosePlaceActivity.class, search.intent);
        ListView history = (ListView) again.findViewById(R.id.place_list);
        // The adapter count includes the footer, so subtracting it leaves the history entries:
        // exactly the one earlier pick.
        assertEquals(1, history.getAdapter().getCount() - history.getFooterViewsCount());
        assertEquals("南屏体育馆", itemAt(history, 0).name);
        // the footer with the clear button is no item: a tap on it picks nothing
        assertFalse(history.getAdapter().isEnabled(1));
        // a search cleared again shows the history, and a tap picks from it
        EditText againBar = (EditText) again.findViewById(R.id.search_bar);
        againBar.setText("梧桐");
        // Search results replace the history in the same ListView, and clearing the text restores
        // the history, so position 0 is the earlier pick again.
        assertTrue(waitUntil(() -> "梧桐公园".equals(itemAt(history, 0).name)));
        againBar.setText("");
        history.performItemClick(null, 0, 0);
        assertEquals(200, shadowOf(again).getResultCode());
        assertEquals("南屏体育馆", ((PoiInfo) shadowOf(again).getResultIntent().getSerializableExtra("destination")).name);

        ChoosePlaceActivity third = start(ChoosePlaceActivity.class, search.intent);
        ListView thirdList = (ListView) third.findViewById(R.id.place_list);
        // The clear button lives in the list footer, hence the lookup through the list; a count of
        // 0 means the footer has gone as well.
        thirdList.findViewById(R.id.clear_history_btn).performClick();
        assertEquals(0, thirdList.getAdapter().getCount());
        // A fresh instance also starts empty, so the clear is persisted and not only shown.
        ListView cleared = (ListView) start(ChoosePlaceActivity.class, search.intent).findViewById(R.id.place_list);
        assertEquals(0, cleared.getAdapter().getCount());
    }
}
