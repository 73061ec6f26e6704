/*
 * Checks the Mine tab's tickets, followed parks and followed stalls for a seeded user, and what
 * happens with no login or a refused token. Each screen is opened by clicking its Mine item and
 * starting the intent that click queued; row helpers skip header and footer views so counts and
 * positions refer to data rows only. Deletion goes through a row's swipe menu, and restarting the
 * screen from the same intent shows that the server kept it. Unlike ParkRecordTest, it counts rows
 * with its own rows helper rather than OrderListTest's.
 */
package com.pelnetro.come2park.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.activity.MainActivity;
import com.pelnetro.come2park.activity.MyFavoerStallActivity;
import com.pelnetro.come2park.activity.MyFavorParkActivity;
import com.pelnetro.come2park.activity.ParkingTicketActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class FollowsAndTicketsTest extends AppTestBase {

    /**
     * Returns -1 while no adapter is set, so a waitUntil comparing against a count keeps polling
     * rather than matching an empty list.
     */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Offsets by the header count and passes no convertView, so each call builds a view from the
     * current data.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    /** Taps the first item of a row's swipe menu (the menu sits beside the row's content). */
    private static void deleteRow(ListView list, int i) {
        ((ViewGroup) ((ViewGroup) row(list, i)).getChildAt(1)).getChildAt(0).performClick();
    }

    /**
     * Returns the intent so a test can start the screen and later start it again.
     */
    private static Intent fromMine(Activity main, int item, Class<?> expected) {
        main.findViewById(item).performClick();
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void parkingTickets() throws Exception {
        loginSeededUser();
        MainActivity main = start(MainActivity.class);
        ParkingTicketActivity tickets = start(ParkingTicketActivity.class,
                fromMine(main, R.id.parking_ticket_item, ParkingTicketActivity.class));
        ListView list = tickets.findViewById(R.id.ticket_list);
        // The seeded user has two tickets; the first is checked for type and amount.
        assertTrue(waitUntil(() -> rows(list) == 2));
        assertEquals("代金券", text(row(list, 0), R.id.tv_type));
        assertEquals("5.0", text(row(list, 0), R.id.tv_amount));
    }

    /** Followed parks and stalls: list, delete by the swipe menu, and the server keeps the deletion. */
    @Test
    public void followedParksAndStalls() throws Exception {
        loginSeededUser();
        MainActivity main = start(MainActivity.class);
        Intent parksIntent = fromMine(main, R.id.favor_park_item, MyFavorParkActivity.class);
        MyFavorParkActivity parks = start(MyFavorParkActivity.class, parksIntent);
        ListView parkList = parks.findViewById(R.id.favor_list);
        assertTrue(waitUntil(() -> rows(parkList) == 2));
        assertEquals(View.VISIBLE, parks.findViewById(R.id.favor_content_layout).getVisibility());
        // The second park's name is kept; after row 0 is deleted it must become row 0.
        String kept = text(row(parkList, 1), R.id.tv_park_name);
        deleteRow(parkList, 0);
        assertTrue(waitUntil(() -> rows(parkList) == 1));
        assertEquals(kept, text(row(parkList, 0), R.id.tv_park_name));
        // A fresh screen from the same intent loads from the server, so one row there means the
        // deletion was kept.
        MyFavorParkActivity again = start(MyFavorParkActivity.class, parksIntent);
        ListView againList = again.findViewById(R.id.favor_list);
        assertTrue(waitUntil(() -> rows(againList) == 1));

        // The stalls screen is reached from the parks screen, not from Mine.
        parks.findViewById(R.id.favor_stall_entry).performClick();
        Intent stallsIntent = nextStarted();
        assertEquals(MyFavoerStallActivity.class.getName(), stallsIntent.getComponent().getClassName());
        MyFavoerStallActivity stalls = start(MyFavoerStallActivity.class, stallsIntent);
        ListView stallList = stalls.findViewById(R.id.favor_list);
        assertTrue(waitUntil(() -> rows(stallList) == 2));
        // Deletes the second stall, so the swipe menu works on a row other than the first.
        deleteRow(stallList, 1);
        assertTrue(waitUntil(() -> rows(stallList) == 1));
        MyFavoerStallActivity stallsAgain = start(MyFavoerStallActivity.class, stallsIntent);
        ListView stallsAgainList = stallsAgain.findViewById(R.id.favor_list);
        assertTrue(waitUntil(() -> rows(stallsAgainList) == 1));
    }

    /** Not logged in: Mine opens login and, on its result, the list; a token the server refuses (-1) opens login. */
    @Test
    public void loginFirstAndRefusedToken() throws Exception {
        // No loginSeededUser here, so the Mine item asks for login first.
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.favor_park_item).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Handing the login a result with code 666 makes Mine go on to open the list.
        shadowOf(main).receiveResult(login.intent, 666, null);
        assertEquals(MyFavorParkActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A phone number and a token the server refuses, so the request is sent and answered with
        // -1.
        Come2ParkApplication.token = "bad";
        Come2ParkApplication.phoneNo = PHONE;
        MyFavorParkActivity parks = start(MyFavorParkActivity.class);
        // The refusal shows the error layout and starts login for result.
        assertTrue(waitUntil(() -> parks.findViewById(R.id.favor_error_layout).getVisibility() == View.VISIBLE));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(parks).getNextStartedActivityForResult().intent.getComponent().getClassName());
        MyFavoerStallActivity stalls = start(MyFavoerStallActivity.class);
        assertTrue(waitUntil(() -> stalls.findViewById(R.id.favor_error_layout).getVisibility() == View.VISIBLE));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(stalls).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
