/*
 * Parses the balance reply with Gson, using WalletBalanceTypeToken to carry the generic
 * HttpSingleResult type. Status 200 updates the balance only when data is present. Statuses 42001
 * and 42002 each show their own toast, and any other status is ignored without feedback. A network
 * error toasts the exception message, and onFinished closes the activity's progress dialog.
 */
package com.pelnetro.come2park.activity;

import com.google.gson.Gson;
import com.pelnetro.come2park.entity.HttpSingleResult;
import com.pelnetro.come2park.entity.WalletMoney;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback;

/**
 * Loads the wallet balance into activity.balance and shows it on the account-pay option.
 */
final class OrderPayBalanceCallback implements Callback.CommonCallback<String> {

    final OrderPayActivity activity;

    OrderPayBalanceCallback(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        HttpSingleResult<WalletMoney> httpSingleResult = new Gson().fromJson(result, new WalletBalanceTypeToken(this).getType());
        // Checks for 200 first; a 200 reply whose data is null neither shows a message nor changes
        // anything.
        if (httpSingleResult.getStatusCode() == 200) {
            WalletMoney walletMoney = httpSingleResult.getData();
            // A null data field leaves the previous balance and label unchanged.
            if (walletMoney != null) {
                activity.balance = walletMoney.getAccount();
                // For example, an account value of 12.5 produces a label that ends in "12.5元".
                activity.accountPayRadio.setText("余额：" + activity.balance + "元");
            }
        } else if (httpSingleResult.getStatusCode() == 42001) {
            AppUtils.showToast(activity, "参数现金账户id为空");
        } else if (httpSingleResult.getStatusCode() == 42002) {
            AppUtils.showToast(activity, "该现金账户不存在");
        }
    }

    @Override
    public final void onError(Throwable ex, boolean isOnCallback) {
        AppUtils.showToast(activity, ex.getMessage());
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public final void onFinished() {
        // The library calls this after success or error, so the dialog opened for the request is
        // closed on both outcomes.
        activity.progressDialog.dismiss();
    }
}
