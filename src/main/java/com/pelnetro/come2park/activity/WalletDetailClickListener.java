/*
 * Opens WalletDetailActivity when the wallet's detail button is clicked.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.view.View;

/**
 * 查看钱包监听器
 * <p>
 * 用在MyWalletActivity中detail按扭的点击事件中
 *
 */
final class WalletDetailClickListener implements View.OnClickListener {
    /**
     * 外界activity
     */
    final MyWalletActivity activity;

    /**
     * 构造器，确定外界
     *
     * @param activity 外界activity
     */
    WalletDetailClickListener(final MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(activity, WalletDetailActivity.class);
        // Started without a request code, so no result comes back to MyWalletActivity.
        activity.startActivity(intent);
    }
}
