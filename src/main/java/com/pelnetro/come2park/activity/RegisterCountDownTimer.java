/*
 * Counts down on registerActivity.registerButton, ticking every 1000 ms. Each tick writes the
 * remaining whole seconds modulo 60 followed by a resend suffix. On finish the button is
 * re-enabled.
 */
package com.pelnetro.come2park.activity;

import android.os.CountDownTimer;

final class RegisterCountDownTimer extends CountDownTimer {
	final RegisterActivity registerActivity;

	RegisterCountDownTimer(RegisterActivity activity,
			long millisInFuture) {
		super(millisInFuture, 1000L);
		registerActivity = activity;
	}

	@Override
	public final void onFinish() {
		String buttonName = "";
		registerActivity.registerButton.setText(buttonName);
		registerActivity.registerButton.setEnabled(true);
		this.cancel();
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59,400 ms left gives 59 seconds.
		long leave = millisUntilFinished / 1000L;
		String leaveString = String.format("", leave % 60l);
		leaveString += "秒后重新获取";
		registerActivity.registerButton.setText(leaveString);
	}

}
