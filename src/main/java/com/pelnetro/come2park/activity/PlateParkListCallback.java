/*
 * Parses the park search reply into RootResult<ParkList> through an anonymous TypeToken. On status
 * 200 with data, it appends each name and refreshes the adapter; in every other case it toasts
 * statusMsg. A network error toasts the exception message, while cancel and finish do nothing.
 */
package com.pelnetro.come2park.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.ParkList;
import com.pelnetro.come2park.entity.RootResult;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback;

/**
 * Fills PayByCarNoActivity's park choices with the names of the parks near the saved location.
 */
final class PlateParkListCallback implements Callback.CommonCallback<String> {
    final PayByCarNoActivity activity;

    PlateParkListCallback(PayByCarNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        RootResult<ParkList> rootResult = new Gson().fromJson(result,
                new TypeToken<RootResult<ParkList>>() { }.getType());
        if (rootResult.getStatusCode() == 200 && rootResult.getData() != null) {
            for (ParkList park : rootResult.getData()) {
                // Names are added to whatever the list already holds, and the list is never
                // cleared here.
                activity.parkNames.add(park.getName());
            }
            activity.plateAdapter.notifyDataSetChanged();
        } else {
            // A 200 status with null data also ends up here.
            AppUtils.showToast(activity, rootResult.getStatusMsg());
        }
    }

    @Override
    public final void onError(Throwable ex, boolean isOnCallback) {
        AppUtils.showToast(activity, ex.getMessage());
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public final void onFinished() {

    }
}
