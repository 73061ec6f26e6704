/*
 * Loads the user's favourite car parks into MyFavorParkActivity. onSuccess parses the reply with
 * FavorParkResultType into parkResult. On status 200 it builds a FavorParkAdapter on the
 * activity's listView, sets the empty-list placeholder and calls setViewVisibility(VISIBLE, GONE).
 * Any other status, and any request error, calls setViewVisibility(GONE, VISIBLE).
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.view.View;

import com.pelnetro.come2park.adapter.FavorParkAdapter;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback;

/**
 * 收藏停车场结果回调函数
 *
 */
final class FavorParkLoadCallback implements Callback.CommonCallback<String> {
    /**
     * 外界activity
     */
    final MyFavorParkActivity activity;

    /**
     * 构造器，确定外界
     *
     * @param outerActivity 外界activity
     */
    FavorParkLoadCallback(final MyFavorParkActivity outerActivity) {
        this.activity = outerActivity;
    }

    @Override
    public void onSuccess(String result) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        activity.parkResult = gson.fromJson(result, new FavorParkResultType(this).getType());
        if (activity.parkResult.getStatusCode() == 200) {
            // parkInfo is kept on the activity as well, because the adapter is built from it.
            activity.parkInfo = activity.parkResult.getData();
            activity.adapter = new FavorParkAdapter(activity, activity.parkInfo);
            activity.listView.setAdapter(activity.adapter);
            // The placeholder is set after the adapter, so an empty result shows the prompt to
            // follow car parks rather than a blank list.
            AppUtils.setEmptyView(activity, activity.listView,
                    "暂无已关注停车场",
                    "赶紧去关注停车场吧");
            activity.setViewVisibility(View.VISIBLE, View.GONE);
        } else {
            if (activity.parkResult.getStatusCode() == -1) {
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                // Status -1 opens LoginActivity with request code 898. The failure layout and the
                // server message are still shown after it.
                activity.startActivityForResult(loginIntent, 898);
            }
            activity.setViewVisibility(View.GONE, View.VISIBLE);
            activity.showToast(activity.parkResult.getStatusMsg());
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        activity.setViewVisibility(View.GONE, View.VISIBLE);
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
        // A cancelled load restores the normal layout rather than the error one.
        activity.setViewVisibility(View.VISIBLE, View.GONE);
    }

    @Override
    public void onFinished() {

    }
}
