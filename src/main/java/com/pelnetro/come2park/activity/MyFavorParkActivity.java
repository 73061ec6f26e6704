/*
 * Lists the parking lots the user follows. loadFavorParks shows the loading view and posts the
 * phone number and token to FavorParkLoadCallback. Picking a row's swipe menu item posts a delete
 * for that row's parkCode with FavorParkDeleteCallback and the position. The retry button and
 * result 666 both reload the list, and a separate entry opens the followed-stall screen.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.FavorParkAdapter;
import com.pelnetro.come2park.entity.FavorParkInfo;
import com.pelnetro.come2park.entity.RootResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.widget.ActionMenu;
import com.pelnetro.come2park.widget.SwipeMenuListView;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 我的关注-停车场
 */
public class MyFavorParkActivity extends BaseActivity
        implements View.OnClickListener, SwipeMenuListView.OnMenuItemClickListener {

    SwipeMenuListView listView;
    FavorParkAdapter adapter;
    /**
     * Holds the loaded response, but deletes do not read from it; they read from parkInfo.
     */
    RootResult<FavorParkInfo> parkResult;
    /**
     * onMenuItemClick takes parkCode from this list by row position. Nothing in this class assigns
     * it, so it must be filled, in the order of the rows shown, before any delete.
     */
    List<FavorParkInfo> parkInfo;

    private View loadingLayout;
    private View contentLayout;
    private View errorLayout;

    /**
     * 加载结束后隐藏加载进度，显示列表或错误提示
     */
    void setViewVisibility(int contentVisibility, int errorVisibility) {
        // Loading is always hidden here. For example, a caller passes VISIBLE, GONE for the list,
        // or GONE, VISIBLE for the error.
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(contentVisibility);
        errorLayout.setVisibility(errorVisibility);
    }

    private void loadFavorParks() {
        // Only the loading view is visible while the request runs.
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/favParkStallController.do?getFavParkList");
        // The connect timeout is 8000 ms, which is 8 seconds.
        params.setConnectTimeout(8000);
        params.addBodyParameter("phoneNo", Come2ParkApplication.phoneNo);
        params.addBodyParameter("token", Come2ParkApplication.token);
        XHttpHelper.post(this, params, new FavorParkLoadCallback(this));
    }

    @Override
    public void onMenuItemClick(int position, ActionMenu menu, int index) {
        RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/favParkStallController.do?delFavPark");
        params.setConnectTimeout(8000);
        params.addBodyParameter("phoneNo", Come2ParkApplication.phoneNo);
        params.addBodyParameter("token", Come2ParkApplication.token);
        // Row position 0 sends the parkCode of parkInfo's first entry.
        params.addBodyParameter("parkCode", parkInfo.get(position).getParkCode());
        XHttpHelper.post(this, params, new FavorParkDeleteCallback(this, position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录成功后重新加载
        if (resultCode == 666) {
            loadFavorParks();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.favor_retry_btn:
                loadFavorParks();
                break;
            case R.id.favor_stall_entry:
                // Opens the followed-stall list, which loads on its own in its onCreate.
                startActivity(new Intent(this, MyFavoerStallActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favor_park);

        AppUtils.setupToolbar(this, getString(R.string.favor_park_title));

        loadingLayout = findViewById(R.id.favor_loading_layout);
        contentLayout = findViewById(R.id.favor_content_layout);
        errorLayout = findViewById(R.id.favor_error_layout);
        findViewById(R.id.favor_retry_btn).setOnClickListener(this);
        findViewById(R.id.favor_stall_entry).setOnClickListener(this);

        listView = (SwipeMenuListView) findViewById(R.id.favor_list);
        // Both pull-to-refresh and load-more are off, so reloading goes only through retry or
        // onActivityResult.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setMenuCreator(AppUtils.createMenuCreator(this, getString(R.string.favor_delete)));
        listView.setOnMenuItemClickListener(this);

        loadFavorParks();
    }
}
