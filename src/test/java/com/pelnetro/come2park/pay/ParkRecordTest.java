/*
 * Drives the parking-record screen through Robolectric: a seeded user opens it from the main
 * screen's itinerary item, then a token the server refuses makes each tab's first load fail. The
 * test collects the login requests the tabs start for result, logs in again and feeds those
 * request codes back, after which the tabs load. It then checks status colours, row recycling,
 * paging through the footer, refresh, and a reload after the tab's view is rebuilt. Helpers find a
 * tab's fragment by its "status" argument and walk from it to its view, list and first row.
 */
package com.pelnetro.come2park.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.activity.MainActivity;
import com.pelnetro.come2park.activity.ParkRecordActivity;
import com.pelnetro.come2park.entity.ParkRecord;
import com.pelnetro.come2park.widget.XListViewListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Parking records tabs: status colours, paging, -1 and the login that follows. */
public class ParkRecordTest extends AppTestBase {

    @Test
    public void recordTabsShowStatusColoursPageAndAskForLoginOnMinusOne() throws Exception {
        loginSeededUser();
        MainActivity main = start(MainActivity.class);
        // Takes the intent queued while MainActivity starts, so the next nextStarted call returns
        // the one the itinerary click opens.
        nextStarted();
        main.findViewById(R.id.item_itinerary).performClick();
        Intent intent = nextStarted();
        assertEquals(ParkRecordActivity.class.getName(), intent.getComponent().getClassName());

        // Set before the activity starts, so every tab's first request carries the refused token.
        Come2ParkApplication.token = "expired";
        ParkRecordActivity activity = start(ParkRecordActivity.class, intent);
        ViewPager pager = activity.findViewById(R.id.park_record_view_pager);
        // Page index and status argument differ: index 1 is the unpaid tab, whose fragment carries
        // status 3.
        assertEquals("未支付", pager.getAdapter().getPageTitle(1));
        // -1: the login screen is asked for and the retry view shows; logging in loads the records
        assertTrue(waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        // each of the three tabs asks for the login screen
        java.util.List<Integer> logins = new java.util.ArrayList<>();
        // Each poll takes one started-for-result intent and keeps only LoginActivity requests; it
        // stops once three request codes are held, one per tab.
        assertTrue(waitUntil(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r =
                    shadowOf(activity).getNextStartedActivityForResult();
            if (r != null && LoginActivity.class.getName().equals(r.intent.getComponent().getClassName())) {
                logins.add(r.requestCode);
            }
            return logins.size() == 3;
        }));
        // While refused, the all-records tab (status -1) shows its retry layout.
        assertEquals(View.VISIBLE, page(activity, -1).findViewById(R.id.error_layout).getVisibility());
        // Logs in before returning the results, so the reloads they trigger carry a valid token.
        loginSeededUser();
        for (int requestCode : logins) {
            shadowOf(activity).callOnActivityResult(requestCode, 666, null);
        }

        // Lists are looked up only after login.
        ListView all = list(activity, -1);
        ListView unpaid = list(activity, 3);
        ListView paid = list(activity, 4);
        // The first page holds 10 rows.
        assertTrue(waitUntil(() -> OrderListTest.rows(all) == 10));
        assertStatus(activity, firstRow(unpaid), "未支付", R.color.blue);
        assertStatus(activity, firstRow(paid), "已支付", R.color.green);
        // a record still parked (no exit time) bound to a recycled row shows no exit time
        View row = all.getAdapter().getView(1, null, all);
        ((ParkRecord) all.getAdapter().getItem(2)).setOutTime(null);
        assertEquals("", text(all.getAdapter().getView(2, row, all), R.id.tv_out_time));

        // Clicking the last adapter position loads the next page: 10 rows become 12, so the second
        // page carries 2 records.
        all.getAdapter().getView(all.getCount() - 1, null, all).performClick();
        assertTrue(waitUntil(() -> OrderListTest.rows(all) == 12));
        // Cleared so the next check waits for a fresh toast, not the last one shown.
        ShadowToast.reset();
        all.getAdapter().getView(all.getCount() - 1, null, all).performClick();
        assertTrue(waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(12, OrderListTest.rows(all));
        ((XListViewListener) fragment(activity, -1)).onRefresh();
        assertTrue(waitUntil(() -> OrderListTest.rows(all) == 10));

        // the tab's view made anew on the kept fragment loads the first page into the new list
        Fragment tab = fragment(activity, -1);
        // Detach then attach destroys and recreates the fragment's view while keeping the
        // instance; commitNow runs each step at once.
        activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // list() is called inside the lambda on each poll because the ListView held earlier
        // belongs to the destroyed view.
        assertTrue(waitUntil(() -> OrderListTest.rows(list(activity, -1)) == 10));
    }

    /**
     * The first fragment whose "status" argument matches wins; none matching fails the test with
     * the status named.
     */
    private static Fragment fragment(ParkRecordActivity activity, int status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == status) {
                return f;
            }
        }
        throw new AssertionError("no tab for status " + status);
    }

    private static View page(ParkRecordActivity activity, int status) {
        return fragment(activity, status).getView();
    }

    private static ListView list(ParkRecordActivity activity, int status) {
        return page(activity, status).findViewById(R.id.record_list);
    }

    /**
     * Waits for loaded rows before building a view for adapter position 1 and reading its status
     * text.
     */
    private static TextView firstRow(ListView list) {
        assertTrue(waitUntil(() -> OrderListTest.rows(list) > 0));
        return list.getAdapter().getView(1, null, list).findViewById(R.id.tv_status_text);
    }

    /**
     * The expected colour is resolved through ContextCompat because getCurrentTextColor returns
     * the colour value, not a resource id.
     */
    private static void assertStatus(ParkRecordActivity activity, TextView status, String text, int colour) {
        assertEquals(text, status.getText().toString());
        assertEquals(ContextCompat.getColor(activity, colour), status.getCurrentTextColor());
    }
}
