/*
 * Handles the reply to a follow or unfollow request for a park on ParkingActivity's map. Status
 * 200 marks the park as followed and 201 marks it as unfollowed. Each case updates the label and
 * icon, writes the "fav" flag into the selected marker's extra-info bundle and shows a toast.
 * Other statuses change nothing, and only IOException failures are reported.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.pelnetro.come2park.entity.RootSingleResult;

import java.io.IOException;

import org.xutils.common.Callback;

final class FavoriteCallback implements Callback.CommonCallback<String> {
    final ParkingActivity activity;

    FavoriteCallback(ParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        Gson gson = new Gson();
        RootSingleResult rootMessage = gson.fromJson(result, new FavoriteTypeToken(this).getType());
        if (rootMessage.getStatusCode() == 200) {
            activity.favoriteText.setText("已关注");
            activity.favoriteText.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2130903072), null, null, null);
            Bundle bundle = activity.marker.getExtraInfo();
            // Writing the flag back into the marker keeps its followed state in step with the
            // label for later reads of that marker.
            bundle.putBoolean("fav", true);
            activity.marker.setExtraInfo(bundle);
            activity.showToast("关注成功");
        } else if (rootMessage.getStatusCode() == 201) {
            activity.favoriteText.setText("关注");
            activity.favoriteText.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2130903104), null, null, null);
            Bundle bundle = activity.marker.getExtraInfo();
            bundle.putBoolean("fav", false);
            activity.marker.setExtraInfo(bundle);
            activity.showToast("取消关注成功");
        }
    }

    @Override
    public final void onError(Throwable ex, boolean isOnCallback) {
        // Errors of any other type pass silently.
        if (ex instanceof IOException) {
            activity.showToast("网络异常,请检查您的手机是否联网后重试");
        }
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public final void onFinished() {

    }
}
