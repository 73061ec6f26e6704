package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootResult;
import com.pelnetro.come2park.entity.WalletDetailResult;

/**
 * Fixes the type argument RootResult<WalletDetailResult>. WalletDetailCallback passes getType() to
 * gson.fromJson.
 */
final class WalletDetailTypeToken
        extends com.google.gson.reflect.TypeToken<RootResult<WalletDetailResult>> {
    final WalletDetailCallback outer;

    WalletDetailTypeToken( WalletDetailCallback outer ) {
        super( );
        this.outer = outer;
    }
}
