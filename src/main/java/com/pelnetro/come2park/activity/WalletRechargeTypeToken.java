package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.HttpResult;

/**
 * Fixes the type argument HttpResult. WalletRechargeCallback passes field b to gson.a.
 */
final class WalletRechargeTypeToken extends com.c.a.c.a_2<HttpResult> {
    final WalletRechargeCallback outer;

    WalletRechargeTypeToken( WalletRechargeCallback outer ) {
        super( );
        this.outer = outer;
    }
}
