package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * Fixes the type argument RootSingleResult. ChangePasswordCallback passes field b to gson.a.
 */
final class ChangePasswordTypeToken extends com.c.a.c.a_2<RootSingleResult> {
    final ChangePasswordCallback outer;

    ChangePasswordTypeToken( ChangePasswordCallback outer ) {
        super( );
        this.outer = outer;
    }
}
