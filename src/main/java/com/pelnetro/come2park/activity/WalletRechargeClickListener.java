/*
 * Opens WalletRechargeActivity when the recharge button is clicked.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.view.View;

/**
 * 充值点击监听器
 * <p>
 * 用在MyWalletActivity中charge充值按钮点击事件中
 *
 */
final class WalletRechargeClickListener implements View.OnClickListener {
    /**
     * 外界activity
     */
    final MyWalletActivity activity;

    /**
     * 构造器，确定外界
     *
     * @param activity 外界activity
     */
    WalletRechargeClickListener(final MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Request code 901 lets MyWalletActivity pick out the recharge result when it returns.
        activity.startActivityForResult(new Intent(
                activity, WalletRechargeActivity.class), 901);
    }
}
