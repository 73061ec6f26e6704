package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * Fixes the type argument RootSingleResult. ChangePasswordCallback passes getType() to gson.fromJson.
 */
final class ChangePasswordTypeToken extends com.google.gson.reflect.TypeToken<RootSingleResult> {
    final ChangePasswordCallback outer;

    ChangePasswordTypeToken( ChangePasswordCallback outer ) {
        super( );
        this.outer = outer;
    }
}
