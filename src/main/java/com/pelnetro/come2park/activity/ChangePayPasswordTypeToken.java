package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * Fixes the type argument RootSingleResult. ChangePayPasswordCallback passes field b to gson.a.
 */
final class ChangePayPasswordTypeToken extends com.c.a.c.a_2<RootSingleResult> {
    final ChangePayPasswordCallback outer;

    ChangePayPasswordTypeToken( ChangePayPasswordCallback outer ) {
        super( );
        this.outer = outer;
    }
}
