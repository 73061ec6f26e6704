/*
 * Handles the parking-plan reply for ShowParkInfoActivity. The JSON is parsed through ParkPlanType
 * into parkPlanResult. A non-empty plan value is opened with AppUtils.showBigImage, otherwise a
 * toast says the park has no plan image. Any error shows a network toast.
 */
package com.pelnetro.come2park.activity;

import android.text.TextUtils;

import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

final class ParkPlanCallback implements CommonCallback<String> {

	final ShowParkInfoActivity parkInfoActivity;

	ParkPlanCallback(ShowParkInfoActivity activity) {
		parkInfoActivity = activity;
	}

	@Override
	public final void onCancelled(CancelledException cex) {
	}

	@Override
	public final void onError(Throwable ex, boolean isOnCallback) {
		parkInfoActivity.showToast("网络异常,请检查您的手机是否联网后重试");
	}

	@Override
	public final void onFinished() {

	}

	@Override
	public final void onSuccess(String parkPlanString) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		parkInfoActivity.parkPlanResult = gson.fromJson(parkPlanString, new ParkPlanType(this).getType());
		// TextUtils.isEmpty treats null and an empty plan alike, so both fall through to the
		// toast.
		if(!TextUtils.isEmpty(parkInfoActivity.parkPlanResult.getData().getPlan())){
			AppUtils.showBigImage(parkInfoActivity, parkInfoActivity.parkPlanResult.getData().getPlan());
		}else{
			parkInfoActivity.showToast("该停车场暂无车位平面图");
		}
	}
}
