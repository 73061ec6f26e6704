/*
 * Records which payment method is chosen on OrderPayActivity, as a numeric payType and, for
 * external payments, a payTitle.
 */
package com.pelnetro.come2park.activity;

import android.widget.RadioGroup;

import com.pelnetro.come2park.R;

/**
 * 选择支付方式按钮监听方法
 *
 */
final class OrderPayPaymentCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 外界activity
     */
    final OrderPayActivity activity;

    /**
     * 构造器，确定外界activity
     *
     * @param outerActivity 外界activity
     */
    OrderPayPaymentCheckListener(final OrderPayActivity outerActivity) {
        this.activity = outerActivity;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkId) {
        // Account is 1, Alipay is 2 with "AliPay", and WeChat is 3 with "WeiXin". Choosing account
        // leaves payTitle as it was, and any other id changes nothing.
        switch (checkId) {
            case R.id.activity_order_payment_account:
                activity.payType = 1;
                break;
            case R.id.activity_order_account_alipay:
                activity.payType = 2;
                activity.payTitle = "AliPay";
                break;
            case R.id.activity_order_weixin_pay:
                activity.payType = 3;
                activity.payTitle = "WeiXin";
                break;
        }
    }
}
