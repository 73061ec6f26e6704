/*
 * Lists parking lots near the LatLng given in the "location" Parcelable extra, ten per page, and
 * hands the chosen lot's code back to the caller. loadParks pre-increments pageNum and posts the
 * coordinates, page and row count with an 8-second connect timeout, passing an isRefresh flag to
 * ParkListCallback. Pull-to-refresh is turned off, so in this class onRefresh runs from the retry
 * button, where it resets paging; load-more continues from the current page. Picking an item sets
 * result code 100 with a "park_code" extra and finishes the screen.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mapapi.model.LatLng;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.ParkListAdapter;
import com.pelnetro.come2park.entity.ParkList;
import com.pelnetro.come2park.entity.RootResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.widget.SwipeMenuListView;
import com.pelnetro.come2park.widget.XListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 推荐停车场列表界面
 */
public class ParkListActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {

    /**
     * 列表项适配器
     */
    ParkListAdapter adapter;

    /**
     * 加载进度
     */
    private LinearLayout loadingLayout;
    /**
     * 错误提示
     */
    private LinearLayout errorLayout;
    /**
     * 列表内容
     */
    private LinearLayout contentLayout;
    /**
     * 错误重试按钮
     */
    private Button retryButton;
    /**
     * 停车场列表
     */
    SwipeMenuListView listView;
    /**
     * 当前通过定位获得的位置
     */
    private LatLng location;
    /**
     * 停车场列表结果
     */
    RootResult<ParkList> result = null;
    /**
     * 停车场数据
     */
    List<ParkList> parks = new ArrayList<ParkList>();
    /**
     * 页码
     */
    private int pageNum = 0;

    /**
     * Shows or hides the content, loading and error layouts in that argument order.
     */
    final void setLayoutVisibility(int contentVisibility, int loadingVisibility, int errorVisibility) {
        contentLayout.setVisibility(contentVisibility);
        loadingLayout.setVisibility(loadingVisibility);
        errorLayout.setVisibility(errorVisibility);
    }

    private void loadParks(LatLng location, boolean isRefresh) {
        // location must not be null, since its latitude and longitude are read below.
        RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appParkSearchController.do?parkSearchByLocationList");
        // Connect timeout of 8000 ms, 8 seconds.
        params.setConnectTimeout(8000);
        params.addBodyParameter("latitude", location.latitude + "");
        params.addBodyParameter("longitude", location.longitude + "");
        // From pageNum 0 this sends page 1; each later call asks for the next page.
        params.addBodyParameter("page", (++pageNum) + "");
        params.addBodyParameter("rows", "10");
        XHttpHelper.post(this, params, new ParkListCallback(this, isRefresh));
    }

    void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.resetFooter();
        listView.setRefreshTime("刚刚");
    }

    /**
     * 加载结束后隐藏加载进度
     */
    void showLoadResult(int contentVisibility, int errorVisibility) {
        setLayoutVisibility(contentVisibility, View.GONE, errorVisibility);
    }

    @Override
    public final void onRefresh() {
        pageNum = 0;
        loadParks(location, true);
    }

    @Override
    public final void onLoadMore() {
        loadParks(location, false);
        // The footer is put in its loading state right after the request is issued, while the
        // reply is still pending.
        listView.getFooterView().setLoadingState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_list_retry: // 重试
                // The loading layout is shown first, then onRefresh resets pageNum and requests
                // page 1 with isRefresh true.
                setLayoutVisibility(View.GONE, View.VISIBLE, View.GONE);
                onRefresh();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_park_list);
        location = getIntent().getParcelableExtra("location");

        AppUtils.setupToolbar(this, "");

        contentLayout = (LinearLayout) findViewById(R.id.layout_content);
        loadingLayout = (LinearLayout) findViewById(R.id.layout_loading);
        errorLayout = (LinearLayout) findViewById(R.id.loading_error);
        retryButton = (Button) findViewById(R.id.btn_list_retry);
        retryButton.setOnClickListener(this);
        listView = (SwipeMenuListView) findViewById(R.id.active_add_listview);

        listView.setPullLoadEnable(true);
        // Only load-more is enabled; refreshing is left to the retry button.
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);

        // The first load goes out with isRefresh false, asking for page 1 since pageNum starts at
        // 0.
        loadParks(location, false);
    }

    /**
     * These lifecycle overrides only call the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is shifted by one before indexing parks, so position 1 picks parks.get(0).
        ParkList park = parks.get(position - 1);
        Intent intent = new Intent();
        intent.putExtra("park_code", park.getCode());
        // The caller receives result code 100 and reads the chosen lot's code from the "park_code"
        // extra.
        setResult(100, intent);
        finish();
    }
}
