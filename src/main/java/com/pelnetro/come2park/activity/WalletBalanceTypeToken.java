/*
 * Subclasses TypeToken so Gson keeps the HttpSingleResult<WalletMoney> type when
 * OrderPayBalanceCallback parses its reply; the callback field is only stored.
 */
package com.pelnetro.come2park.activity;

import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.HttpSingleResult;
import com.pelnetro.come2park.entity.WalletMoney;

final class WalletBalanceTypeToken extends TypeToken<HttpSingleResult<WalletMoney>> {
    final OrderPayBalanceCallback callback;

    WalletBalanceTypeToken(OrderPayBalanceCallback callback) {
        this.callback = callback;
    }
}
