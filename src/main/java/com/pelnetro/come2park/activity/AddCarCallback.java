/*
 * Handles the server reply to adding a car plate for AddCarActivity. The JSON reply is parsed into
 * a RootSingleResult. Status 200 returns the plate to the caller and closes the screen, and 42017
 * shows a fixed message that the plate is already used by another user. Any other status, or any
 * network failure, only shows a toast.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.pelnetro.come2park.entity.RootSingleResult;

import org.xutils.common.Callback;

final class AddCarCallback implements Callback.CommonCallback<String> {
    final AddCarActivity activity;
    final String plateNum;

    AddCarCallback(AddCarActivity activity, String plateNum) {
        this.activity = activity;
        this.plateNum = plateNum;
    }

    @Override
    public final void onSuccess(String result) {
        Gson gson = new Gson();
        RootSingleResult rootResult = gson.fromJson(result, new RawRootResultType(this).getType());
        if (rootResult.getStatusCode() == 200) {
            // Result code 2 with the "plateNum" extra hands the added plate back to the activity
            // that started this screen.
            activity.setResult(2, new Intent().putExtra("plateNum", plateNum));
            activity.showToast(rootResult.getStatusMsg());
            activity.finish();
        } else if (rootResult.getStatusCode() == 42017) {
            activity.showToast("该车牌号码已被其他用户使用，请输入其他车牌号码");
        } else {
            activity.showToast(rootResult.getStatusMsg());
        }
    }

    @Override
    public final void onError(Throwable ex, boolean isOnCallback) {
        activity.showToast("网络不可用,请检查您的网络");
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public final void onFinished() {

    }
}
