package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.HttpResult;

/**
 * Fixes the type argument HttpResult. WalletRechargeCallback passes getType() to gson.fromJson.
 */
final class WalletRechargeTypeToken extends com.google.gson.reflect.TypeToken<HttpResult> {
    final WalletRechargeCallback outer;

    WalletRechargeTypeToken( WalletRechargeCallback outer ) {
        super( );
        this.outer = outer;
    }
}
