/*
 * Handles the reply to the verification-code request in RegisterActivity. Status 200 hands over to
 * RegisterActivity.onCodeSent, and any other code shows the server's status message. On every path
 * except 200, including cancel and error, getCodeButton is re-enabled and set back to
 * register_get_idcode. The next tap then repeats the phone check.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.R;

import java.lang.reflect.Type;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

final class RegisterSendCodeCallback implements CommonCallback<String> {
	final RegisterActivity registerActivity;

	RegisterSendCodeCallback(RegisterActivity activity) {
		registerActivity = activity;
	}

	@Override
	public final void onCancelled(CancelledException cex) {
		registerActivity.showToast("");
		registerActivity.getCodeButton.setEnabled(true);
		registerActivity.getCodeButton.setText(R.string.register_get_idcode);
	}

	@Override
	public final void onError(Throwable ex, boolean isOnCallback) {
		registerActivity.showToast("网络异常,请检查您的手机是否联网后重试");
		registerActivity.getCodeButton.setEnabled(true);
		registerActivity.getCodeButton.setText(R.string.register_get_idcode);
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(String codeResultString) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		Type codeResultType = new RegisterSendCodeType(this).getType();
		// The parsed reply replaces codeResult, which RegisterLoginCallback later reads for its
		// failure toasts.
		registerActivity.codeResult = gson.fromJson(codeResultString, codeResultType);
		if (registerActivity.codeResult.getStatusCode() == 200) {
			RegisterActivity.onCodeSent(registerActivity);
		} else {
			registerActivity.showToast(registerActivity.codeResult.getStatusMsg());
			registerActivity.getCodeButton.setEnabled(true);
			registerActivity.getCodeButton.setText(R.string.register_get_idcode);
		}
	}
}
