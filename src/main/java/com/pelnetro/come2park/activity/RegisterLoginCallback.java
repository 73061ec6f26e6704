/*
 * Handles the login reply that ends registration in RegisterActivity. On status 200 it copies
 * token and userId from the parsed LoginResData into the activity. It also copies them, along with
 * phoneNo, into Come2ParkApplication's static fields. It then broadcasts the register-success
 * action, saves the login info and finishes the activity. Statuses 42002, 42003 and any other code
 * show a toast and put getCodeButton back, enabled, with the login_get_idcode label. The next tap
 * then makes RegisterClickListener call register again.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.LoginResData;

import java.lang.reflect.Type;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

final class RegisterLoginCallback implements CommonCallback<String> {
	final RegisterActivity registerActivity;

	RegisterLoginCallback(RegisterActivity activity) {
		registerActivity = activity;
	}

	@Override
	public final void onCancelled(CancelledException cex) {
		// The toast reads codeResult from the earlier code request, because this reply is never
		// parsed when the call is cancelled or fails.
		registerActivity.showToast(registerActivity.codeResult.getStatusMsg());
		registerActivity.getCodeButton.setEnabled(true);
		registerActivity.getCodeButton.setText(R.string.login_get_idcode);
	}

	@Override
	public final void onError(Throwable ex, boolean isOnCallback) {
		registerActivity.showToast(registerActivity.codeResult.getStatusMsg());
		registerActivity.getCodeButton.setEnabled(true);
		registerActivity.getCodeButton.setText(R.string.login_get_idcode);
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(String loginResultString) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		Type loginResultType = new RegisterLoginType(this).getType();
		registerActivity.loginResult = gson.fromJson(loginResultString,
				loginResultType);
		if (registerActivity.loginResult.getStatusCode() == 200) {
			// 获取登录请求数据
			LoginResData resultData = registerActivity.loginResult.getData();
			registerActivity.token = resultData.getToken();
			registerActivity.userId = resultData.getUserId();
			// 保存登录信息到应用全局
			Come2ParkApplication.phoneNo = registerActivity.phoneNo;
			Come2ParkApplication.token = registerActivity.token;
			Come2ParkApplication.userId = registerActivity.userId;
			registerActivity.showToast("");
			// 发送通知
			Intent intent = new Intent(
					"com.pelnetro.come2park.register.success");
			// The global fields are set before this broadcast goes out, so receivers of the
			// success action can read them.
			registerActivity.sendBroadcast(intent);
			RegisterActivity.saveLoginInfo(registerActivity);
			registerActivity.finish();
		} else if (registerActivity.loginResult.getStatusCode() == 42002) {
			registerActivity.showToast("");
			registerActivity.getCodeButton.setEnabled(true);
			registerActivity.getCodeButton.setText(R.string.login_get_idcode);
		} else if (registerActivity.loginResult.getStatusCode() == 42003) {
			registerActivity.showToast("");
			registerActivity.getCodeButton.setEnabled(true);
			registerActivity.getCodeButton.setText(R.string.login_get_idcode);
		} else {
			registerActivity.showToast(registerActivity.loginResult
					.getStatusMsg());
			registerActivity.getCodeButton.setEnabled(true);
			registerActivity.getCodeButton.setText(R.string.login_get_idcode);
		}
	}
}
