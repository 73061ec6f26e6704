package com.pelnetro.come2park.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.MainActivity;
import com.pelnetro.come2park.activity.ParkInfoActivity;
import com.pelnetro.come2park.activity.ParkInfoDetailActivity;
import com.pelnetro.come2park.widget.SwipeMenuListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ParkNewsTest extends AppTestBase {

    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String topic(ListView list, int i) {
        return text(list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list), R.id.tv_topic);
    }

    /**
     * Service -> park news: pages of three, next page by the footer, refresh (the list's listener) back to page one,
     * an empty page says so. The article opens from a row, but its request names the id with a hidden
     * string: the screen shows its error view (blocked by a hidden string).
     */
    @Test
    public void pagedListAndArticle() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.item_park_info).performClick();
        Intent intent = nextStarted();
        assertEquals(ParkInfoActivity.class.getName(), intent.getComponent().getClassName());
        ParkInfoActivity news = start(ParkInfoActivity.class, intent);
        SwipeMenuListView list = news.findViewById(R.id.info_listview);
        assertTrue(waitUntil(() -> rows(list) == 3));
        String first = topic(list, 0);
        assertEquals(View.GONE, news.findViewById(R.id.layout_loading).getVisibility());

        list.getFooterView().performClick();
        assertTrue(waitUntil(() -> rows(list) == 6));
        news.onRefresh();
        assertTrue(waitUntil(() -> rows(list) == 3));
        assertEquals(first, topic(list, 0));
        for (int n : new int[] {6, 8}) {
            list.getFooterView().performClick();
            assertTrue(waitUntil(() -> rows(list) == n));
        }
        list.getFooterView().performClick();
        assertTrue(waitUntil(() -> "没有更多了".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(8, rows(list));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent article = nextStarted();
        assertEquals(ParkInfoDetailActivity.class.getName(), article.getComponent().getClassName());
        ParkInfoDetailActivity detail = start(ParkInfoDetailActivity.class, article);
        // Blocked by a hidden string: the id travels under the extra and body name "", which the
        // request drops, so the server cannot find the article and the content stays hidden.
        assertTrue(waitUntil(() -> "该资讯不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_content).getVisibility());
        // the error view shows, and its retry loads again
        assertEquals(View.VISIBLE, detail.findViewById(R.id.loading_error).getVisibility());
        ShadowToast.reset();
        detail.findViewById(R.id.btn_list_retry).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_loading).getVisibility());
        assertTrue(waitUntil(() -> "该资讯不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.loading_error).getVisibility());
    }

    /** A failed first load shows the error panel; retry loads the first page again. */
    @Test
    public void retryAfterFailedLoad() {
        String server = System.getProperty("come2park.server");
        System.setProperty("come2park.server", "http://127.0.0.1:1");
        ParkInfoActivity news = start(ParkInfoActivity.class);
        assertTrue(waitUntil(() -> news.findViewById(R.id.loading_error).getVisibility() == View.VISIBLE));
        assertEquals("网络异常,请检查您的手机是否联网后重试", String.valueOf(ShadowToast.getTextOfLatestToast()));

        System.setProperty("come2park.server", server);
        news.findViewById(R.id.btn_list_retry).performClick();
        SwipeMenuListView list = news.findViewById(R.id.info_listview);
        assertTrue(waitUntil(() -> rows(list) == 3));
        assertEquals(View.GONE, news.findViewById(R.id.loading_error).getVisibility());
        ParkInfoActivity fresh = start(ParkInfoActivity.class);
        SwipeMenuListView freshList = fresh.findViewById(R.id.info_listview);
        assertTrue(waitUntil(() -> rows(freshList) == 3));
        assertEquals(topic(freshList, 0), topic(list, 0));
    }
}
