/*
 * Splash screen that waits two seconds and then opens either the main screen or the guide,
 * choosing by the stored "hasLogin" flag. When a phone number and password are stored, it also
 * sends a background login at the same time, handled by StartupLoginCallback with this activity
 * and the phone number. The delayed runnables are posted on a handler that onDestroy clears.
 */
package com.pelnetro.come2park.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.LoginResData;
import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.http.RequestParams;

/**
 * 闪屏界面
 */
public class StartupActivity extends BaseActivity {
	private Handler handler;
	private SharedPreferences prefs;
	private boolean hasLogin;
	RootSingleResult<LoginResData> loginResult;

	String token;
	String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startup);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		hasLogin = prefs.getBoolean("hasLogin", false);
		String phoneNo = prefs.getString("user", "");
		String pass = prefs.getString("password", "");
		// Both values must be non-empty to log in again. The screen switch does not wait for this
		// request, so the login may finish before or after the two seconds are up.
		if (!TextUtils.isEmpty(phoneNo) && !TextUtils.isEmpty(pass)){// 用手机号和密码登录
			RequestParams requestParams = new RequestParams("http://203.0.113.5:8280/zhjt/appUserController.do?login");
			requestParams.addBodyParameter("phoneNo", phoneNo);
			requestParams.addBodyParameter("password", pass);
			requestParams.addBodyParameter("broswer", AppUtils.getVersionName(this));
			requestParams.addBodyParameter("deviceType", AppUtils.getDeviceInfo());
			requestParams.addBodyParameter("note", getString(R.string.login_note));
			XHttpHelper.post(this, requestParams, new StartupLoginCallback(this, phoneNo));
		}
		handler = new Handler();
		// The target screen depends only on the stored flag, not on how the login request above
		// turns out.
		if (hasLogin) {// 如果已经登陆过了
			handler.postDelayed(new StartupMainRunnable(this), 2000);
		} else {
			handler.postDelayed(new StartupGuideRunnable(this), 2000);
		}
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash before the delay opens no next screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
