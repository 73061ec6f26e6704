/*
 * Handles each page response for ParkRecordFragment's record list, and every outcome first calls
 * resetListState to stop the pull indicators. On success it parses the JSON into lastResult and
 * creates the adapter on the first page; later pages either clear the list (refresh) or append to
 * it (load more). A non-200 status shows the error layout, and status -1 also opens LoginActivity
 * under request code 900. Cancel shows the list and a network error shows the error layout.
 */
package com.pelnetro.come2park.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.adapter.ParkRecordAdapter;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback;

final class ParkRecordCallback implements Callback.CommonCallback<String> {
    final ParkRecordFragment fragment;
    /**
     * True for a refresh or first load and false for load-more; it decides whether existing
     * records are cleared before the new page is added.
     */
    final boolean refreshing;

    ParkRecordCallback(ParkRecordFragment parkRecordFragment, boolean isRefreshing) {
        this.fragment = parkRecordFragment;
        this.refreshing = isRefreshing;
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {
        fragment.resetListState();
        fragment.setViewVisibility(View.VISIBLE, View.GONE, View.GONE);
    }

    @Override
    public final void onError(Throwable ex, boolean isOnCallback) {
        fragment.resetListState();
        fragment.setViewVisibility(View.GONE, View.GONE, View.VISIBLE);
    }

    @Override
    public final void onFinished() {
        fragment.resetListState();
    }

    @Override
    public final void onSuccess(String result) {
        fragment.resetListState();

        Gson gson = new Gson();

        // The type token supplies the full generic type RootResult<ParkRecord>, which a plain
        // class literal would lose to erasure.
        fragment.lastResult = gson.fromJson(result, new ParkRecordTypeToken(this).getType());

        if (fragment.lastResult.getStatusCode() == 200) {
            fragment.setViewVisibility(View.VISIBLE, View.GONE, View.GONE);

            if (fragment.adapter == null) {
                // On the first successful page the fragment's list becomes the response data and
                // the adapter is built on it, so later pages change that same list.
                fragment.records = fragment.lastResult.getData();
                fragment.adapter = new ParkRecordAdapter(fragment.getActivity(), fragment.records, fragment);
                fragment.recordList.setAdapter(fragment.adapter);

                AppUtils.setEmptyView(fragment.getActivity(), fragment.recordList, "暂无停车记录", "");
            } else {
                AppUtils.setEmptyView(fragment.getActivity(), fragment.recordList, "暂无停车记录", "");

                //判断是刷新还是加载更多
                if (refreshing)
                    fragment.records.clear();
                else {
                    // An empty load-more page ends paging: a toast says there is nothing more, and
                    // the method returns with records and the adapter untouched.
                    if (fragment.lastResult.getData().size() == 0) {

                        if (fragment.getActivity() != null)
                            Toast.makeText(fragment.getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();

                        return;
                    }
                }

                fragment.records.addAll(fragment.lastResult.getData());
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.recordList.getFooterView().findViewById(R.id.xlistview_footer_progressbar).setVisibility(View.GONE);
        }
        else {
            // Status -1 sends the user to log in; when that returns 666 under request code 900,
            // the fragment reloads from page one.
            if(fragment.lastResult.getStatusCode() == -1)
                //跳转登录界面
                fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginActivity.class), 900);

            fragment.setViewVisibility(View.GONE, View.GONE, View.VISIBLE);
            if (fragment.getActivity() != null)
                Toast.makeText(fragment.getActivity(), fragment.lastResult.getStatusMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
