package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * Fixes the type argument RootSingleResult. CarManageDeleteCallback passes field b to gson.a.
 */
final class CarManageDeleteTypeToken extends com.c.a.c.a_2<RootSingleResult> {
    final CarManageDeleteCallback outer;

    CarManageDeleteTypeToken( CarManageDeleteCallback outer ) {
        super( );
        this.outer = outer;
    }
}
