/*
 * Shows the remaining payment time as mm:ss in OrderPayActivity's title, updating once per second.
 * When the countdown ends, it replaces the time with a timeout message.
 */
package com.pelnetro.come2park.activity;

import android.os.CountDownTimer;
import android.widget.Toast;

/** 自定义的支付超时时间 */
final class OrderPayCountDownTimer extends CountDownTimer {

    final OrderPayActivity activity;

    /**
     * @param activity 对应的activity
     * @param millisInFuture    倒计时毫秒数
     */
    OrderPayCountDownTimer(OrderPayActivity activity, long millisInFuture) {
        // The 1000 ms tick interval makes onTick run about once a second.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.titleText.setText("支付超时，请重新下单");
        Toast.makeText(activity, "支付超时，请重新下单", Toast.LENGTH_SHORT).show();
        this.cancel();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // 剩余秒钟
        long totalSeconds = millisUntilFinished / 1000;
        // 剩余的分钟数
        long minute = totalSeconds / 60;
        // 剩余秒数
        long seconds = totalSeconds % 60;
        // E.g. 125000 ms left gives 125 s, which is 2 minutes and 5 seconds, shown as "02:05".
        activity.titleText.setText(String.format("%02d", minute) + ":" + String.format("%02d", seconds));
    }
}
