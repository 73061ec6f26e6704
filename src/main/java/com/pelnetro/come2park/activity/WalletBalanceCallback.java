/*
 * onSuccess parses the balance reply with WalletBalanceResultType into balanceResult. On status
 * 200 it writes the account value into balanceText. It shows specific toasts for 42001 and 42002,
 * and an error shows the exception message. onFinished closes the progress dialog.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.WalletMoney;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback;

/**
 * 获取钱包结果回调类
 * <p>
 * 从服务器获取当前登录用户的钱包余额，供MyWalletActivity使用
 *
 */
final class WalletBalanceCallback implements Callback.CommonCallback<String> {
    /**
     * 外界activity
     */
    final MyWalletActivity activity;

    /**
     * 构造器，确定外界
     *
     * @param activity 外界activity
     */
    WalletBalanceCallback(final MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String result) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        activity.balanceResult = gson.fromJson(result, new WalletBalanceResultType(this).getType());
        if (activity.balanceResult.getStatusCode() == 200) {
            WalletMoney data = activity.balanceResult.getData();
            // Null data leaves the balance text as it was.
            if (data != null) {
                activity.balanceText.setText(String.valueOf(data.getAccount()));
            }
        } else if (activity.balanceResult.getStatusCode() == 42001) {
            AppUtils.showToast(activity, "参数现金账户id为空");
        } else if (activity.balanceResult.getStatusCode() == 42002) {
            AppUtils.showToast(activity, "该现金账户不存在");
        }
    }

    @Override
    public void onError(final Throwable throwable, final boolean isOnCallback) {
        // Shows the raw exception message to the user.
        AppUtils.showToast(activity, throwable.getMessage());
    }

    @Override
    public void onCancelled(final Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {
        // xUtils calls onFinished after success, error or cancel, so the progress dialog is closed
        // in every case.
        activity.progressDialog.dismiss();
    }

}
