package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * Fixes the type argument RootSingleResult. ChangePayPasswordCallback passes getType() to gson.fromJson.
 */
final class ChangePayPasswordTypeToken extends com.google.gson.reflect.TypeToken<RootSingleResult> {
    final ChangePayPasswordCallback outer;

    ChangePayPasswordTypeToken( ChangePayPasswordCallback outer ) {
        super( );
        this.outer = outer;
    }
}
