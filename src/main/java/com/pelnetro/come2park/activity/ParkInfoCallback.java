/*
 * Receives the park-detail reply for ShowParkInfoActivity. onSuccess parses it through
 * ParkInfoType, stores it in parkDetailResult and renders its data, then calls showLoadResult with
 * VISIBLE, GONE. Errors call showLoadResult with GONE, VISIBLE, and cancellation uses the same
 * arguments as success.
 */
package com.pelnetro.come2park.activity;

import android.view.View;


import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

final class ParkInfoCallback implements CommonCallback<String> {
	final ShowParkInfoActivity parkInfoActivity;
	
	ParkInfoCallback(ShowParkInfoActivity activity) {
		parkInfoActivity = activity;
	}

	@Override
	public final void onCancelled(CancelledException cex) {
		ShowParkInfoActivity.showLoadResult(parkInfoActivity, View.VISIBLE, View.GONE);
	}

	@Override
	public final void onError(Throwable ex, boolean isOnCallback) {
		ShowParkInfoActivity.showLoadResult(parkInfoActivity, View.GONE, View.VISIBLE);
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(String parkResultsString) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		parkInfoActivity.parkDetailResult = gson.fromJson(parkResultsString,
				new ParkInfoType(this).getType());
		// Reads the data back from the field assigned just above, so the stored result and what is
		// rendered stay in step.
		ShowParkInfoActivity.showParkDetail(parkInfoActivity, parkInfoActivity.parkDetailResult.getData());
		ShowParkInfoActivity.showLoadResult(parkInfoActivity, View.VISIBLE, View.GONE);
	}
}
