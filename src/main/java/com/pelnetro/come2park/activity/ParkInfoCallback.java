package com.pelnetro.come2park.activity;

import android.view.View;

import com.pelnetro.come2park.entity.ParkDetail;
import com.pelnetro.come2park.entity.RootSingleResult;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

final class ParkInfoCallback implements CommonCallback<String> {
	final ShowParkInfoActivity parkInfoActivity;
	
	ParkInfoCallback(ShowParkInfoActivity activity) {
		parkInfoActivity = activity;
	}

	@Override
	public final void onCancelled(CancelledException cex) {
		ShowParkInfoActivity.access$600(parkInfoActivity, View.VISIBLE, View.GONE);
	}

	@Override
	public final void onError(Throwable ex, boolean isOnCallback) {
		ShowParkInfoActivity.access$600(parkInfoActivity, View.GONE, View.VISIBLE);
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(String parkResultsString) {
		com.c.a.j gson = new com.c.a.j();
		parkInfoActivity.parkDetailResult = (RootSingleResult) gson.a(parkResultsString,
				new ParkInfoType(this).b);
		ShowParkInfoActivity.access$700(parkInfoActivity, (ParkDetail) parkInfoActivity.parkDetailResult.getData());
		ShowParkInfoActivity.access$600(parkInfoActivity, View.VISIBLE, View.GONE);
	}
}
