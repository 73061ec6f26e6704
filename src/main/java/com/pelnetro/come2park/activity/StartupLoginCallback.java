/*
 * Handles a login attempted during startup, using a phone number held by the callback. On status
 * 200 it copies token and userId into StartupActivity. It also copies them, with that phone, into
 * Come2ParkApplication's static fields, then broadcasts the login-success action. Other status
 * codes, errors and cancellation leave all of that state untouched.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.entity.LoginResData;

import java.lang.reflect.Type;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

final class StartupLoginCallback 
	implements CommonCallback<String> {

	final StartupActivity startupActivity;
	/**
	 * Fixed at construction, so the number stored globally is the one given when this request was
	 * set up, not whatever the activity holds later.
	 */
	final String phone;
	
	StartupLoginCallback(StartupActivity startupActivity, String phone) {
		this.startupActivity = startupActivity;
		this.phone = phone;
	}

	@Override
	public final void onCancelled(CancelledException cex) {
	}

	@Override
	public final void onError(Throwable ex, boolean isOnCallback) {
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(String loginResultString) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		Type loginResultType = new StartupLoginResultType(this).getType();
		startupActivity.loginResult = gson.fromJson(loginResultString, loginResultType);
		if (startupActivity.loginResult.getStatusCode() == 200) {
			LoginResData resultData = startupActivity.loginResult.getData();
			startupActivity.token = resultData.getToken();
			startupActivity.userId = resultData.getUserId();
			Come2ParkApplication.phoneNo = phone;
			Come2ParkApplication.token = startupActivity.token;
			Come2ParkApplication.userId = startupActivity.userId;
			// 登录成功发送通知
			Intent intent = new Intent(
					"com.pelnetro.come2park.login.success");
			startupActivity.sendBroadcast(intent);
		}
	}
}
