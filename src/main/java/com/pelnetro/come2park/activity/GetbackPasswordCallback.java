/*
 * Handles the reply to the verification-code request on the password-recovery screen. The
 * countdown starts only on status 200. Cancel, error and any other status all re-enable
 * getCodeButton with the "reget" label, so the user can ask again.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.R;

import org.xutils.common.Callback;

/**
 * 类描述: 找回密码时获取验证码的请求回调
 */
final class GetbackPasswordCallback implements Callback.CommonCallback<String> {
	final GetbackPasswordActivity activity;

	GetbackPasswordCallback(GetbackPasswordActivity getbackPasswordActivity) {
		this.activity = getbackPasswordActivity;
	}

	@Override
	public final void onCancelled(Callback.CancelledException cex) {
		activity.showToast("");
		activity.getCodeButton.setEnabled(true);
		activity.getCodeButton.setText(R.string.reget_validcode);
	}

	@Override
	public final void onError(Throwable ex, boolean isOnCallback) {
		activity.showToast("网络异常,请检查您的手机是否联网后重试");
		activity.getCodeButton.setEnabled(true);
		activity.getCodeButton.setText(R.string.reget_validcode);
	}

	@Override
	public final void onFinished() {}

	@Override
	public final void onSuccess(String json) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		// The parsed result is stored on the activity, so it can still be read there after this
		// callback returns.
		activity.validCodeResult = gson.fromJson(json, new GetbackPasswordResultToken(this).getType());
		if (activity.validCodeResult.getStatusCode() == 200) {
			// The button is left as it is here, and the countdown that GetbackPasswordActivity
			// starts takes over from this point.
			GetbackPasswordActivity.startCountdown(activity);
		} else {
			activity.showToast(activity.validCodeResult.getStatusMsg());
			activity.getCodeButton.setEnabled(true);
			activity.getCodeButton.setText(R.string.reget_validcode);
		}
	}
}
