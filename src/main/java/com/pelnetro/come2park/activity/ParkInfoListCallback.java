/*
 * Fills ParkInfoActivity's paged news list from the server reply. The first successful reply
 * builds the adapter over the returned list. Later replies either replace the list or append a
 * page, and an empty extra page only shows a toast. Failures, including a non-200 status, show the
 * error view and a network toast.
 */
package com.pelnetro.come2park.activity;

import android.view.View;

import com.google.gson.Gson;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.InfoAdapter;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback;

final class ParkInfoListCallback implements Callback.CommonCallback<String> {
    final ParkInfoActivity activity;
    /**
     * When true, the loaded items replace the current list; when false, the page is appended to
     * it.
     */
    final boolean refresh;

    ParkInfoListCallback(ParkInfoActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(String result) {
        // The refresh indicator is stopped before parsing, so it also stops when the status is not
        // 200.
        activity.stopRefreshing();
        Gson gson = new Gson();
        activity.result = gson.fromJson(result, new ParkInfoListTypeToken(this).getType());
        if (activity.result.getStatusCode() == 200) {

            activity.showLoadResult(View.VISIBLE, View.GONE);
            if (activity.adapter == null) {
                // The adapter shares this list object with parkInfos, so later clear and addAll
                // calls change what it shows.
                activity.parkInfos = activity.result.getData();
                activity.adapter = new InfoAdapter(activity, activity.parkInfos);
                activity.listView.setAdapter(activity.adapter);
                AppUtils.setEmptyView(activity, activity.listView, "暂无停车相关资讯", "");
            } else {
                AppUtils.setEmptyView(activity, activity.listView, "暂无停车相关资讯", "");
                if (refresh) {
                    activity.parkInfos.clear();
                } else {
                    if (activity.result.getData().size() == 0) {
                        activity.showToast("没有更多了");
                        // Returning here leaves the footer's load_layout as it is.
                        return;
                    }
                }
                activity.parkInfos.addAll(activity.result.getData());
                activity.adapter.notifyDataSetChanged();
            }
            activity.listView.getFooterView().findViewById(R.id.load_layout).setVisibility(View.GONE);
        } else {
            activity.showToast("网络异常,请检查您的手机是否联网后重试");
            activity.showLoadResult(View.GONE, View.VISIBLE);
        }
    }

    @Override
    public final void onError(Throwable ex, boolean isOnCallback) {
        activity.showLoadResult(View.GONE, View.VISIBLE);
        activity.showToast("网络异常,请检查您的手机是否联网后重试");
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public final void onFinished() {

    }
}
