/*
 * Covers the payment hub and the order list. The hub's scan tab opens the scanner, and its orders
 * tab asks for login before opening the order list. The order list has three tabs, each a fragment
 * keyed by its "status" argument (1 unpaid, 2 paid, -1 all), with rows coloured by status. On the
 * all tab the test pages forward, hits an empty page, and refreshes back to page one. It then sets
 * an expired token and checks the login request and the retry view until the login result reloads
 * the list. Finally the fragment is detached and reattached to check that its rebuilt view loads
 * again. The static helpers fragment, list and rows are also used by OrderPayTest.
 */
package com.pelnetro.come2park.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.pelnetro.come2park.activity.OrderListActivity;
import com.pelnetro.come2park.activity.PaymentActivity;
import com.pelnetro.come2park.fragment.ParkOrderListFragment;
import com.pelnetro.come2park.widget.XListViewListener;
import com.pelnetro.come2park.zxing.MipcaActivityCapture;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Payment hub and order list tabs: login first, tabs, status colours, paging, -1. */
public class OrderListTest extends AppTestBase {

    @Test
    public void paymentHubOpensScanAndAsksForLoginBeforeOrders() {
        MainActivity main = start(MainActivity.class);
        // The home screen's own start is consumed so the next nextStarted returns the hub.
        nextStarted();
        main.findViewById(R.id.payment_layout).performClick();
        Intent hubIntent = nextStarted();
        assertEquals(PaymentActivity.class.getName(), hubIntent.getComponent().getClassName());
        PaymentActivity hub = start(PaymentActivity.class, hubIntent);

        hub.findViewById(R.id.tab3_selfParking).performClick();
        Intent scan = nextStarted();
        assertEquals(MipcaActivityCapture.class.getName(), scan.getComponent().getClassName());
        // Starting the scanner is enough to check that its camera preview view exists.
        assertNotNull(start(MipcaActivityCapture.class, scan).findViewById(R.id.preview_view));

        hub.findViewById(R.id.tab3_allOrder).performClick();
        assertEquals("您还没有登录，请先登录!", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Result code 666 with no data counts as a login, after which the hub opens the order list
        // with a plain start.
        shadowOf(hub).receiveResult(login, 666, null);
        assertEquals(OrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tabsShowOrdersWithStatusColoursAndPage() throws Exception {
        loginSeededUser();
        OrderListActivity activity = start(OrderListActivity.class);
        ViewPager pager = activity.findViewById(R.id.park_order_view_pager);
        // Page 0 is the unpaid tab and page 2 the all tab.
        assertEquals("待付款", pager.getAdapter().getPageTitle(0));
        assertEquals("全部", pager.getAdapter().getPageTitle(2));

        ListView unpaid = list(activity, 1);
        ListView paid = list(activity, 2);
        ListView all = list(activity, -1);
        // The three tabs load at the same time; 4, 8 and 10 rows are the seeded first pages.
        assertTrue(waitUntil(() -> rows(unpaid) == 4 && rows(paid) == 8 && rows(all) == 10));
        // Each tab colours its status text: blue for unpaid, green for paid.
        assertStatus(activity, unpaid, "待付款", R.color.blue);
        assertStatus(activity, paid, "已付款", R.color.green);

        // next page, then an empty page
        all.getAdapter().getView(all.getCount() - 1, null, all).performClick();
        assertTrue(waitUntil(() -> rows(all) == 12));
        // Old toasts are cleared so the wait can only pass on a new "没有更多了".
        ShadowToast.reset();
        all.getAdapter().getView(all.getCount() - 1, null, all).performClick();
        assertTrue(waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(12, rows(all));

        // refresh starts again at page 1
        XListViewListener listener = fragment(activity, -1);
        // The fragment is driven through its refresh listener, which reloads from page 1 and drops
        // the second page.
        listener.onRefresh();
        assertTrue(waitUntil(() -> rows(all) == 10));

        // -1 (not logged in): the login screen is asked for and the retry view shows
        Come2ParkApplication.token = "expired";
        listener.onRefresh();
        assertTrue(waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The error view belongs to this tab's own fragment view, not to the activity.
        View page = ((Fragment) listener).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.fragment_park_order_list_error).getVisibility());
        loginSeededUser();
        shadowOf(activity).receiveResult(login, 666, null);
        // After the login result the tab reloads page 1 and the list replaces the error view.
        assertTrue(waitUntil(() -> rows(all) == 10 && all.getVisibility() == View.VISIBLE));

        // the tab's view made anew on the kept fragment loads the first page into the new list
        activity.getSupportFragmentManager().beginTransaction().detach((Fragment) listener).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach((Fragment) listener).commitNow();
        assertTrue(waitUntil(() -> rows(list(activity, -1)) == 10));
    }

    static ParkOrderListFragment fragment(OrderListActivity activity, int status) {
        // Returns the first fragment whose status argument matches; every fragment the manager
        // holds must have arguments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == status) {
                return (ParkOrderListFragment) f;
            }
        }
        // An unknown status fails the test and names the status.
        throw new AssertionError("no tab for status " + status);
    }

    static ListView list(OrderListActivity activity, int status) {
        // The fragment's view must already exist.
        return fragment(activity, status).getView().findViewById(R.id.fragment_park_order_list);
    }

    static int rows(ListView list) {
        // getCount includes header and footer views, so both are subtracted.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void assertStatus(OrderListActivity activity, ListView list, String text, int colour) {
        // Position 1 is the first order, because position 0 holds the header; the expected colour
        // is resolved from the resource.
        TextView status = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_status_text);
        assertEquals(text, status.getText().toString());
        assertEquals(ContextCompat.getColor(activity, colour), status.getCurrentTextColor());
    }
}
