/*
 * The status message is always toasted. Status 200 closes GetbackPasswordActivity, while any other
 * status, a network error or a cancellation re-enables submitButton so the user can submit again.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;

import org.xutils.common.Callback;

/**
 * 类描述: 找回密码时提交验证码和新密码的请求回调
 */
final class ValideCodeRequestCallback implements Callback.CommonCallback<String> {
	final GetbackPasswordActivity activity;

	ValideCodeRequestCallback(GetbackPasswordActivity getbackPasswordActivity) {
		this.activity = getbackPasswordActivity;
	}

	@Override
	public final void onCancelled(Callback.CancelledException cex) {
		activity.submitButton.setEnabled(true);
	}

	@Override
	public final void onError(Throwable ex, boolean isOnCallback) {
		activity.showToast("网络异常,请检查您的手机是否联网后重试");
		activity.submitButton.setEnabled(true);
	}

	@Override
	public final void onFinished() {}

	@Override
	public final void onSuccess(String json) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		// The raw RootSingleResult type is enough here because only the status code and message
		// are read.
		RootSingleResult result = gson.fromJson(json, new ValideCodeResultToken(this).getType());
		activity.showToast(result.getStatusMsg());
		if (result.getStatusCode() == 200) {
			activity.finish();
		} else {
			activity.submitButton.setEnabled(true);
		}
	}
}
