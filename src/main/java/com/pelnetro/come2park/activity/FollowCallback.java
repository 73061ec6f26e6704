/*
 * Handles the server reply to a follow or unfollow request for the park shown in
 * ShowParkInfoActivity. On success the JSON body is parsed through FollowType into a
 * RootSingleResult. Status 200 sets the activity's followed flag to true and status 201 sets it to
 * false, and each also swaps the icon at the left of favView; other codes change nothing. Failures
 * that arrive as an IOException get a network toast, while cancellation and other errors are
 * ignored.
 */
package com.pelnetro.come2park.activity;

import android.graphics.drawable.Drawable;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.RootSingleResult;

import java.io.IOException;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

/**
 * 关注返回结果处理
 */
final class FollowCallback implements CommonCallback<String> {
	final ShowParkInfoActivity parkInfoActivity;
	
	FollowCallback(ShowParkInfoActivity activity) {
		parkInfoActivity = activity;
	}
	
	@Override
	public final void onCancelled(CancelledException cex) {
	}

	@Override
	public final void onError(Throwable ex, boolean isOnCallback) {
		if (ex instanceof IOException) {
			parkInfoActivity.showToast("网络异常,请检查您的手机是否联网后重试");
		}
	}

	@Override
	public final void onFinished() {
		
	}

	@Override
	public final void onSuccess(String followResultString) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		// The raw RootSingleResult type is used, so only the status code is read from the reply
		// here.
		RootSingleResult result = gson.fromJson(followResultString, new FollowType(this).getType());
		if (result.getStatusCode() == 200) {
			parkInfoActivity.followed = true;
			String followString = "";
			parkInfoActivity.favView.setText(followString);
			Drawable drawableLeft = parkInfoActivity.getResources().getDrawable(R.drawable.collect_icon1);
			parkInfoActivity.favView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
			String tip = "";
			parkInfoActivity.showToast(tip);
			
		} else if (result.getStatusCode() == 201) {
			parkInfoActivity.followed = false;
			String followString = "";
			parkInfoActivity.favView.setText(followString);
			Drawable drawableLeft = parkInfoActivity.getResources().getDrawable(R.drawable.collect_icon0);
			parkInfoActivity.favView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
			String tip = "取消关注成功";
			parkInfoActivity.showToast(tip);
		}
	}
	
}
