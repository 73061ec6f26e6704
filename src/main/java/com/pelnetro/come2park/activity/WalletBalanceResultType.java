package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.HttpSingleResult;
import com.pelnetro.come2park.entity.WalletMoney;

/**
 * 获取钱包余额结果类型内部类
 *
 */
final class WalletBalanceResultType
        extends com.google.gson.reflect.TypeToken<HttpSingleResult<WalletMoney>> {
    /**
     * 外界WalletBalanceCallback
     */
    final WalletBalanceCallback parent;

    /**
     * 构造器，确定外界
     *
     * @param parent 外界WalletBalanceCallback
     */
    WalletBalanceResultType(final WalletBalanceCallback parent) {
        // Its getType() is passed, with the response text, to the parse call in
        // WalletBalanceCallback.onSuccess.
        this.parent = parent;
    }

}
