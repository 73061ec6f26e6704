/*
 * Handles the park data reply for ParkingActivity's map. It stores the parsed result, passes the
 * park list and the followed parks to the activity and redraws the markers. The status code is not
 * checked.
 */
package com.pelnetro.come2park.activity;

import com.google.gson.Gson;

import java.io.IOException;

import org.xutils.common.Callback;

final class ParkingInfoCallback implements Callback.CommonCallback<String> {
    final ParkingActivity activity;

    ParkingInfoCallback(ParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        Gson gson = new Gson();
        activity.parkInfoResult = gson.fromJson(result, new ParkingInfoTypeToken(this).getType());
        // Stores the parks and the codes of the followed ones, then redraws the markers.
        activity.updateParkInfo(activity.parkInfoResult.getData().getParkInfo(), activity.parkInfoResult.getData().getFavPark());
        activity.refreshMarkers();
    }

    @Override
    public final void onError(Throwable ex, boolean isOnCallback) {
        if (ex instanceof IOException) {
            activity.resetLoading();
            // resetLoading always runs first, and the toast appears only when errorCount is 1 at
            // this point. Errors that are not IOException are ignored.
            if (activity.errorCount == 1) {
                activity.showToast("网络异常,请检查您的手机是否联网后重试");
            }
        }
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public final void onFinished() {

    }
}
