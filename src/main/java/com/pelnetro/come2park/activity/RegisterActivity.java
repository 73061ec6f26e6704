/*
 * Drives registration by phone number in steps. The static helpers take the activity explicitly.
 * The listener, callback and timer objects created here each receive the activity, and they share
 * screen state through its package-visible fields. checkPhoneNoExists and requestCode disable the
 * code button and post the phone number. onCodeSent reveals the password inputs and the register
 * button, recolours the step labels and starts a countdown. register validates the code and
 * passwords before posting them with an MD5 hash of the password, and saveLoginInfo stores the
 * phone number and that same hash.
 */
package com.pelnetro.come2park.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.LoginResData;
import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.entity.ValideCode;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.http.RequestParams;

/**
 * 注册界面的activity
 *
 */
public class RegisterActivity extends BaseActivity {
	TextView step1Label;
	private TextView step2Label;
	TextView step3Label;
	Button getCodeButton;
	Button registerButton;
	CheckBox agreeCheckBox;
	EditText passwordInput;
	EditText confirmPasswordInput;
	EditText codeInput;
	/**
	 * Not assigned anywhere in this class; whatever sets it must do so before checkPhoneNoExists
	 * or requestCode posts it.
	 */
	String phoneNo;
	/**
	 * Holds the trimmed plain-text password only after register has read it, so saveLoginInfo
	 * gives a meaningful hash only when it runs after register.
	 */
	String password;
	String confirmPassword;

	String token;
	String userId;

	RootSingleResult<ValideCode> codeResult;
	RootSingleResult<LoginResData> loginResult;

	private final String getCodePath = "appUserController.do?getCode";

	CountDownTimer countDownTimer;
	/**
	 * Countdown length in milliseconds (60000 is 60 seconds), passed to the timer started in
	 * onCodeSent.
	 */
	long countDownMillis = 60000;
	/**
	 * Field initialisers run before onCreate, so this listener already exists when the buttons are
	 * wired.
	 */
	private View.OnClickListener clickListener = new RegisterClickListener(
			this);

	/** 检查手机号是否已注册 */
	static void checkPhoneNoExists(RegisterActivity activity) {
		// The button is disabled before posting so that a second check cannot be sent while this
		// one is pending.
		activity.getCodeButton.setEnabled(false);
		activity.getCodeButton.setTextColor(activity.getResources().getColor(R.color.button_disabled_text));
		RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appUserController.do?checkUserExistByPhoneNo");
		params.addBodyParameter("phoneNo", activity.phoneNo);
		XHttpHelper.post(activity, params, new RegisterCheckCallback(activity));
	}

	/** 校验验证码和密码后提交注册 */
	static void register(RegisterActivity activity) {
		// Checks run in this order: empty code, empty password or confirmation, mismatch, length,
		// format. Only the first failure is shown, as a toast.
		String code = activity.codeInput.getText().toString().trim();
		if (TextUtils.isEmpty(code)) {
			activity.showToast(activity.getResources().getString(R.string.code_empty_hint));
		} else {
			activity.password = activity.passwordInput.getText().toString().trim();
			activity.confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
			if (!TextUtils.isEmpty(activity.password) && !TextUtils.isEmpty(activity.confirmPassword)) {
				if (!activity.password.equals(activity.confirmPassword)) {
					activity.showToast(activity.getResources().getString(R.string.password_mismatch_hint));
				} else if (activity.password.length() > 5 && activity.password.length() < 17) {
					if (!activity.password.matches("")) {
						activity.showToast(activity.getString(R.string.password_format_hint));
					} else {
						activity.getCodeButton.setEnabled(false);
						activity.getCodeButton.setText(R.string.registering);
						activity.registerButton.setTextColor(activity.getResources().getColor(R.color.button_disabled_text));
						RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appUserController.do?registers");
						params.addBodyParameter("phoneNo", activity.phoneNo);
						params.addBodyParameter("smsCode", code);
						// Only the MD5 hash of the trimmed password is sent, the same value that
						// saveLoginInfo later stores.
						params.addBodyParameter("password", AppUtils.md5(activity.password));
						params.addBodyParameter("broswer", AppUtils.getVersionName(activity));
						params.addBodyParameter("deviceType", AppUtils.getDeviceInfo());
						params.addBodyParameter("note", activity.getString(R.string.register_note));
						XHttpHelper.post(activity, params, new RegisterLoginCallback(activity));
					}
				} else {
					activity.showToast(activity.getResources().getString(R.string.password_length_hint));
				}
			} else {
				activity.showToast(activity.getResources().getString(R.string.password_empty_hint));
			}
		}
	}

	/** 请求发送短信验证码 */
	static void requestCode(RegisterActivity activity) {
		// The button is disabled and relabelled while the code request is pending; onCodeSent
		// enables it again.
		activity.getCodeButton.setEnabled(false);
		activity.getCodeButton.setTextColor(activity.getResources().getColor(R.color.button_disabled_text));
		activity.getCodeButton.setText(R.string.getting_code);
		RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appUserController.do?getCode");
		params.addBodyParameter("phoneNo", activity.phoneNo);
		XHttpHelper.post(activity, params, new RegisterSendCodeCallback(activity));
	}

	/** 验证码发送成功后切换到输入验证码和密码的步骤 */
	static void onCodeSent(RegisterActivity activity) {
		activity.getCodeButton.setEnabled(true);
		activity.showToast("验证码已发送至您的手机");
		activity.getCodeButton.setText("");
		// The same input is emptied and given a new hint, so from now on it takes the SMS code.
		activity.codeInput.setText(null);
		activity.codeInput.setHint("请输入手机验证码");
		activity.passwordInput.setVisibility(View.VISIBLE);
		activity.confirmPasswordInput.setVisibility(View.VISIBLE);
		activity.step3Label.setTextColor(activity.getResources().getColor(R.color.step_current));
		activity.step1Label.setTextColor(activity.getResources().getColor(R.color.step_done));
		activity.registerButton.setVisibility(View.VISIBLE);
		// The register button becomes visible here, but it stays disabled and greyed.
		activity.registerButton.setEnabled(false);
		activity.registerButton.setTextColor(activity.getResources().getColor(R.color.button_disabled_text));
		// A new timer is started each time a code is sent, and the field holds the latest one.
		activity.countDownTimer = new RegisterCountDownTimer(activity, activity.countDownMillis).start();
	}

	/** 保存登录账号和密码 */
	static void saveLoginInfo(RegisterActivity activity) {
		// commit writes synchronously and returns only after the preferences have been saved.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
		editor.putString("user", activity.phoneNo);
		editor.putString("password", AppUtils.md5(activity.password));
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// 模板上部内容
		step1Label = (TextView) findViewById( R.id.texview_register_step1Label);
		step2Label = (TextView) findViewById( R.id.texview_register_step2Label);
		step3Label = (TextView) findViewById( R.id.texview_register_step3Label);

		passwordInput = (EditText) findViewById( R.id.plainEdit_registerActivity_passwordinput);
		confirmPasswordInput = (EditText) findViewById( R.id.plainEdit_registerActivity_confirmpasswordinput);
		codeInput = (EditText) findViewById( R.id.plainEdit_registerActivity_getcodeinput);
		getCodeButton = (Button) findViewById( R.id.bt_registerActivity_getcode);
		registerButton = (Button) findViewById( R.id.bt_registerActivity_register);
		// Both buttons share one listener, which tells them apart by view id.
		registerButton.setOnClickListener(clickListener);
		getCodeButton.setOnClickListener(clickListener);

		agreeCheckBox = (CheckBox) findViewById( R.id.checkBox_registerActivity_agree);
		AppUtils.setupToolbar(RegisterActivity.this, getResources().getString(
				R.string.register_text));
	}
}
