/*
 * Handles the server reply to deleting one favourite stall in MyFavoerStallActivity. It parses the
 * reply with FavorStallDeleteResultType. Status 201 removes the row at the given position from
 * stallResult's list and refreshes the adapter. Status -1 opens the login screen. Any other
 * status, and any error, shows a generic network toast.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;

import com.pelnetro.come2park.entity.RootSingleResult;

import org.xutils.common.Callback;

/**
 * 删除收藏车位结果回调方法
 *
 */
final class FavorStallDeleteCallback implements Callback.CommonCallback<String> {
    /**
     * 外界activity
     */
    final MyFavoerStallActivity activity;
    /**
     * 位置信息
     */
    final int position;

    /**
     * 构造器，确定外界activity和位置信息
     *
     * @param outerActivity 外界activity
     * @param outerPosition 位置信息
     */
    FavorStallDeleteCallback(final MyFavoerStallActivity outerActivity,
                             final int outerPosition) {
        this.activity = outerActivity;
        // The position is the adapter row that was tapped; it must still index stallResult's data
        // when the reply arrives.
        this.position = outerPosition;
    }

    @Override
    public void onSuccess(String json) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        RootSingleResult result = gson.fromJson(json, new FavorStallDeleteResultType(this).getType());
        if (result.getStatusCode() == 201) {// 删除成功
            // Removing the row from the loaded list, then notifying, keeps the adapter and the
            // list in step without a reload.
            activity.stallResult.getData().remove(position);// 移除
            activity.adapter.notifyDataSetChanged();// 刷新适配器
            activity.showToast(result.getStatusMsg());
        } else if (result.getStatusCode() == -1) {
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            // Uses the same request code, 777, as the car-park delete, and the server's message is
            // still shown.
            activity.startActivityForResult(loginIntent, 777);
            activity.showToast(result.getStatusMsg());
        } else {
            activity.showToast("网络异常,请检查您的手机是否联网后重试");
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        activity.showToast("网络异常,请检查您的手机是否联网后重试");
    }

    /**
     * Cancelling leaves the list untouched and shows nothing.
     */
    @Override
    public void onCancelled(Callback.CancelledException e) {
    }

    @Override
    public void onFinished() {

    }
}
