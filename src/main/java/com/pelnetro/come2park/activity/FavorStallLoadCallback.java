/*
 * Loads the user's favourite stalls into MyFavoerStallActivity. onSuccess parses the reply with
 * FavorStallResultType into stallResult. On status 200 it attaches a FavorStallAdapter to
 * listView, sets the empty-list placeholder and calls setViewVisibility(VISIBLE, GONE). Other
 * statuses and errors call setViewVisibility(GONE, VISIBLE). The delete callback later edits the
 * stallResult list in place.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.view.View;

import com.pelnetro.come2park.adapter.FavorStallAdapter;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback;

/**
 * 收藏车位结果回调函数
 *
 */
final class FavorStallLoadCallback implements Callback.CommonCallback<String> {
    /**
     * 外界activity
     */
    final MyFavoerStallActivity activity;

    /**
     * 构造器，确定外界
     *
     * @param outerActivity 外界activity
     */
    FavorStallLoadCallback(final MyFavoerStallActivity outerActivity) {
        this.activity = outerActivity;
    }

    @Override
    public void onSuccess(String result) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        activity.stallResult = gson.fromJson(result, new FavorStallResultType(this).getType());
        if (activity.stallResult.getStatusCode() == 200) {
            // The adapter is given stallResult's data directly, the same list that
            // FavorStallDeleteCallback removes rows from by position.
            activity.adapter = new FavorStallAdapter(activity, activity.stallResult.getData());
            activity.listView.setAdapter(activity.adapter);
            // Placeholder text is shown when the loaded list has no rows.
            AppUtils.setEmptyView(activity, activity.listView,
                    "暂无已关注车位",
                    "赶紧去关注车位吧");
            activity.setViewVisibility(View.VISIBLE, View.GONE);
        } else {
            if (activity.stallResult.getStatusCode() == -1) {
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                // Status -1 opens the login screen with request code 779; the failure layout and
                // the message still follow.
                activity.startActivityForResult(loginIntent, 779);
            }
            activity.setViewVisibility(View.GONE, View.VISIBLE);
            activity.showToast(activity.stallResult.getStatusMsg());
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        activity.setViewVisibility(View.GONE, View.VISIBLE);
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
        // A cancelled load restores the normal layout rather than the error layout.
        activity.setViewVisibility(View.VISIBLE, View.GONE);
    }

    @Override
    public void onFinished() {

    }
}
