/*
 * Runs an Alipay payment for OrderPayActivity. The order string passed to execute() is paid off
 * the main thread. The returned result string is then parsed on the main thread to choose a toast
 * and, on success, to close the screen with result code 601.
 */
package com.pelnetro.come2park.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.pelnetro.come2park.pay.PayResult;

/** 支付宝支付异步任务 */
public final class AlipayTask extends AsyncTask<String, Void, String>{

    final OrderPayActivity activity;

    /** @param activity AlipayTask对应的activity */
    public AlipayTask(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final String doInBackground(String... params) {
        // Precondition: execute() must be called with the order info as its first argument, and
        // any further arguments are ignored.
        String payInfo = params[0];
        // 构造PayTask对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        return alipay.pay(payInfo, true);
    }

    @Override
    protected final void onPostExecute(String result) {
        try {
            // 解析支付结果
            PayResult payResult = new PayResult(result);
            // 判断resultStatus 为9000则代表支付成功
            String resultStatus = payResult.resultStatus;
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT ).show();
                // Only status 9000 reaches this line, so result code 601 tells the calling
                // activity that the order was paid.
                activity.setResult(601);
                activity.finish();
            } else {
                // “8000”代表支付结果确认中
                if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                } else {
                    // 其他值就可以判断为支付失败
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT ).show();
                }
            }
        } catch (Exception e) {
            // Also reached when PayResult cannot parse the returned result string.
            Toast.makeText(activity, "支付异常，请重试。", Toast.LENGTH_SHORT).show();
        }
    }

}
