/*
 * Fills the about-us screen from the server's JSON reply and toggles the result panels on the
 * owning AboutUsActivity. Every outcome writes its message into the same aboutText view, so the
 * screen shows either the content or the reason it failed.
 */
package com.pelnetro.come2park.activity;

import android.view.View;


import org.xutils.common.Callback;

/**
 * 类描述: 关于我们内容的请求回调
 */
final class AboutUsCallback implements Callback.CommonCallback<String> {
	final AboutUsActivity activity;

	AboutUsCallback(AboutUsActivity aboutUsActivity) {
		this.activity = aboutUsActivity;
	}

	@Override
	public final void onCancelled(Callback.CancelledException cex) {}

	@Override
	public final void onError(Throwable ex, boolean isOnCallback) {
		// A network failure shows a fixed message and passes the GONE/VISIBLE pair, the same pair
		// the non-200 branch of onSuccess uses.
		activity.aboutText.setText("网络异常,请检查您的手机是否联网后重试");
		AboutUsActivity.showLoadResult(activity, View.GONE, View.VISIBLE);
	}

	@Override
	public final void onFinished() {}

	@Override
	public final void onSuccess(String json) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		activity.aboutUsResult = gson.fromJson(json, new AboutUsResultType(this).getType());
		// Only status 200 counts as success. Any other code shows the server's status message in
		// place of the content.
		if (activity.aboutUsResult.getStatusCode() == 200) {
			activity.aboutText.setText(activity.aboutUsResult.getData().getComment());
			AboutUsActivity.showLoadResult(activity, View.VISIBLE, View.GONE);
		} else {
			activity.aboutText.setText(activity.aboutUsResult.getStatusMsg());
			AboutUsActivity.showLoadResult(activity, View.GONE, View.VISIBLE);
		}
	}
}
