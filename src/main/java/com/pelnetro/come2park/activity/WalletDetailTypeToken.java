package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootResult;
import com.pelnetro.come2park.entity.WalletDetailResult;

/**
 * Fixes the type argument RootResult<WalletDetailResult>. WalletDetailCallback passes field b to
 * gson.a.
 */
final class WalletDetailTypeToken
        extends com.c.a.c.a_2<RootResult<WalletDetailResult>> {
    final WalletDetailCallback outer;

    WalletDetailTypeToken( WalletDetailCallback outer ) {
        super( );
        this.outer = outer;
    }
}
