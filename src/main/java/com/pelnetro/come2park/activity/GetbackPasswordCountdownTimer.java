/*
 * Counts down on the get-code button of GetbackPasswordActivity, showing the seconds left on each
 * tick, then re-enables the button.
 */
package com.pelnetro.come2park.activity;

import android.os.CountDownTimer;

/**
 * 倒计时器
 *
 */
final class GetbackPasswordCountdownTimer extends CountDownTimer {
    /**
     * 外界activity
     */
    final GetbackPasswordActivity activity;

    /**
     * 构造器
     *
     * @param activity         外界activity
     * @param futureMillSecond 持续时间，单位：毫秒
     */
    GetbackPasswordCountdownTimer(
            final GetbackPasswordActivity activity,
            final long futureMillSecond) {
        // Ticks once every 1000 ms over the given total duration.
        super(futureMillSecond, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Integer division, then two-digit padding of seconds % 60. For example, 59999 ms shows
        // "59", and 65000 ms shows "05".
        long currentSecond = millisUntilFinished / 1000;
        activity.getCodeButton.setText(
                String.format("%02d", currentSecond % 60)
                        + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        // At the end the button is enabled again, so the user can ask for a new code.
        activity.getCodeButton.setText("重新获取");
        activity.getCodeButton.setEnabled(true);
        this.cancel();
    }
}
