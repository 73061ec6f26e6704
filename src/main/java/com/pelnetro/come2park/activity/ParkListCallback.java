/*
 * Fills ParkListActivity's park list from the server reply, with no status-code check. On the
 * first reply the data is copied into activity.parks and the adapter is created. Later replies
 * replace the list when refresh is true and append a page otherwise. Success and cancel both call
 * showLoadResult(VISIBLE, GONE), and an error calls it with the two values reversed.
 */
package com.pelnetro.come2park.activity;

import android.view.View;

import com.google.gson.Gson;
import com.pelnetro.come2park.adapter.ParkListAdapter;

import org.xutils.common.Callback;

final class ParkListCallback implements Callback.CommonCallback<String> {
    final ParkListActivity activity;
    final boolean refresh;

    ParkListCallback(ParkListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(String result) {
        Gson gson = new Gson();
        activity.result = gson.fromJson(result, new ParkListTypeToken(this).getType());
        activity.stopRefreshing();
        if (activity.adapter == null) {
            // activity.parks must already be a list here, because the data is appended to it
            // rather than assigned.
            activity.parks.addAll(activity.result.getData());
            activity.adapter = new ParkListAdapter(activity, activity.parks);
            activity.listView.setAdapter(activity.adapter);

        } else {
            if (refresh) {
                activity.parks.clear();
                activity.parks.addAll(activity.result.getData());
                activity.adapter.notifyDataSetChanged();
            } else {
                // For a next-page load the footer is hidden first. An empty page still refreshes
                // the adapter and then shows a toast.
                activity.listView.getFooterView().hide();
                activity.parks.addAll(activity.result.getData());
                activity.adapter.notifyDataSetChanged();
                if (activity.result.getData().size() == 0) {
                    activity.showToast("没有更多了");
                }
            }
        }
        activity.showLoadResult(View.VISIBLE, View.GONE);
    }

    @Override
    public final void onError(Throwable ex, boolean isOnCallback) {
        activity.showLoadResult(View.GONE, View.VISIBLE);
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {
        activity.showLoadResult(View.VISIBLE, View.GONE);
    }

    @Override
    public final void onFinished() {

    }
}
