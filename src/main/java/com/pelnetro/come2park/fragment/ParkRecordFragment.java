/*
 * Shows one paged list of the user's parking records, filtered by a status taken from the fragment
 * arguments. loadRecords posts the phone number, token, page number and a fixed page size of 10,
 * and hands the reply to ParkRecordCallback, which fills records and the adapter. Pull-to-refresh,
 * the retry button and a return from login all reset pageNumber to 0 before loading, while
 * load-more keeps counting upward.
 */
package com.pelnetro.come2park.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.ParkRecordAdapter;
import com.pelnetro.come2park.entity.ParkRecord;
import com.pelnetro.come2park.entity.RootResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.widget.SwipeMenuListView;
import com.pelnetro.come2park.widget.XListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public final class ParkRecordFragment extends Fragment implements View.OnClickListener, XListViewListener {
    SwipeMenuListView recordList;
    /**
     * Shared with ParkRecordCallback, which replaces it on the first page and then clears or
     * appends to it.
     */
    List<ParkRecord> records = new ArrayList<>();
    ParkRecordAdapter adapter;
    /**
     * Most recent parsed response, written and read by ParkRecordCallback.
     */
    RootResult<ParkRecord> lastResult;

    private LinearLayout emptyLayout;
    private LinearLayout errorLayout;
    private Button retryButton;
    /**
     * Last page requested; loadRecords pre-increments it, so resetting it to 0 makes the next
     * request page 1.
     */
    private int pageNumber;
    /**
     * Status filter read from the arguments; -1 sends no status parameter, and a missing argument
     * reads as 0.
     */
    private int statusFilter;

    /**
     * Ends any running refresh or load-more animation and stamps the refresh time; it runs first
     * in every callback outcome.
     */
    final void resetListState() {
        recordList.stopRefresh();
        recordList.stopLoadMore();
        recordList.resetFooter();

        recordList.setRefreshTime("刚刚");
    }

    final void setViewVisibility(int listVisibility, int emptyVisibility, int errorVisibility) {
        recordList.setVisibility(listVisibility);

        ViewGroup parent = (ViewGroup) recordList.getParent();
        // Removes the list's current empty view from its parent before the empty and error layouts
        // are set.
        parent.removeView(recordList.getEmptyView());

        emptyLayout.setVisibility(emptyVisibility);
        errorLayout.setVisibility(errorVisibility);
    }

    private void loadRecords(final boolean refreshing) {
        RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appParkSearchController.do?getUserParkingRecord");
        params.addBodyParameter("phoneNo", Come2ParkApplication.phoneNo);
        // Example: after onRefresh sets pageNumber to 0 this sends page 1, and two load-mores
        // after that send pages 2 and 3.
        params.addBodyParameter("page", "" + ++pageNumber);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("token", Come2ParkApplication.token);
        if (statusFilter != -1)
            params.addBodyParameter("status", "" + statusFilter);

        XHttpHelper.post(getActivity(), params, new ParkRecordCallback(this, refreshing));
    }

    @Override
    public final void onRefresh() {
        pageNumber = 0;
        loadRecords(true);
    }

    @Override
    public final void onLoadMore() {
        loadRecords(false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 900 && resultCode == 666) {
            resetListState();
            setViewVisibility(View.GONE, View.VISIBLE, View.GONE);

            pageNumber = 0;
            loadRecords(true);
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry_button:
                resetListState();
                setViewVisibility(View.GONE, View.VISIBLE, View.GONE);

                pageNumber = 0;
                loadRecords(true);

                break;
            case R.id.onClickTest: {
                // The tag must hold an Integer record id; a null tag would throw when it is
                // unboxed to int.
                int parkRecordId = (Integer) v.getTag();
                Toast.makeText(getActivity(), "go" + parkRecordId, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_layout, container, false);

        statusFilter = getArguments().getInt("status");
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
        errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);
        retryButton = (Button) view.findViewById(R.id.retry_button);
        recordList = (SwipeMenuListView) view.findViewById(R.id.record_list);

        //设置相关监听
        recordList.setOnItemClickListener(new ParkRecordItemClickListener(this));
        retryButton.setOnClickListener(this);

        recordList.setPullLoadEnable(true);
        recordList.setPullRefreshEnable(true);
        recordList.setXListViewListener(this);

        // Clearing the adapter on each view creation makes the next successful response build a
        // fresh adapter instead of appending.
        adapter = null;
        pageNumber = 0;
        loadRecords(true);

        return view;
    }

}
