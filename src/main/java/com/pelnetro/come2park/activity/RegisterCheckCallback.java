/*
 * Handles the reply to the phone-number check in RegisterActivity. Status 200 goes on to
 * RegisterActivity.requestCode. Any other code shows a toast that the number is already registered
 * and resets getCodeButton to the register_get_idcode text. Cancellation and error only re-enable
 * getCodeButton so the user can try again.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.R;

import java.lang.reflect.Type;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

final class RegisterCheckCallback implements CommonCallback<String> {
	final RegisterActivity registerActivity;

	RegisterCheckCallback(RegisterActivity activity) {
		registerActivity = activity;
	}

	@Override
	public final void onCancelled(CancelledException cex) {
		registerActivity.getCodeButton.setEnabled(true);
	}

	@Override
	public final void onError(Throwable ex, boolean isOnCallback) {
		registerActivity.getCodeButton.setEnabled(true);
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(String codeResultString) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		Type codeResultType = new RegisterCheckType(this).getType();
		registerActivity.codeResult = gson.fromJson(codeResultString,
				codeResultType);
		// Only 200 counts as free to register, and every other code is treated as already
		// registered.
		if (registerActivity.codeResult.getStatusCode() == 200) {
			RegisterActivity.requestCode(registerActivity);
		} else {
			String checkMessage = "该手机号码已经注册过,请直接登录";
			registerActivity.showToast(checkMessage);
			registerActivity.getCodeButton.setEnabled(true);
			registerActivity.getCodeButton.setText(R.string.register_get_idcode);
		}
	}
}
