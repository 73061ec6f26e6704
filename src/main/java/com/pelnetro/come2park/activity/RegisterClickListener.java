/*
 * Routes clicks in RegisterActivity by view id, and the register button calls requestCode. The
 * get-code button acts by its current label. With the register_get_idcode text it reads and trims
 * the phone number, requires the agree checkbox, checks the number and starts checkPhoneNoExists.
 * With the login_get_idcode text it calls register, and any other label does nothing.
 */
package com.pelnetro.come2park.activity;

import android.text.TextUtils;
import android.view.View;

import com.pelnetro.come2park.R;

/**
 * RegisterActivity 按钮单击事件响应处理
 */
final class RegisterClickListener implements View.OnClickListener {
	final RegisterActivity registerActivity;

	RegisterClickListener(RegisterActivity activity) {
		registerActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.bt_registerActivity_register:
			RegisterActivity.requestCode(registerActivity);
			break;

		case R.id.bt_registerActivity_getcode:
			String buttonText = registerActivity.getResources().getString(R.string.register_get_idcode);
			if (buttonText.equals(registerActivity.getCodeButton.getText())) {
				registerActivity.phoneNo = registerActivity.codeInput.getText().toString().trim();

				if (!registerActivity.agreeCheckBox.isChecked()) {
					String message = registerActivity.getResources()
							.getString(R.string.register_agree_check_message);
					registerActivity.showToast(message);
					return;
				}

				// A valid number has exactly 11 characters and starts with "1". A 1 followed by
				// ten digits passes, while a 10-digit entry or one starting with 2 gets the
				// phone_error toast.
				if (!TextUtils.isEmpty(registerActivity.phoneNo)
						&& registerActivity.phoneNo.length() == 11
						&& registerActivity.phoneNo.substring(0, 1).equals("1")) {
					RegisterActivity.checkPhoneNoExists(registerActivity);
				} else {
					String message = registerActivity.getResources().getString(R.string.phone_error);
					registerActivity.showToast(message);
				}
			} else {
				String loginText = registerActivity.getString(R.string.login_get_idcode);
				if (loginText.equals(registerActivity.getCodeButton.getText())) {
					RegisterActivity.register(registerActivity);
				}
			}
			break;
		default:
			break;
		}
	}
}
