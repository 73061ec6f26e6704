package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * Fixes the type argument RootSingleResult. CarManageDeleteCallback passes getType() to gson.fromJson.
 */
final class CarManageDeleteTypeToken extends com.google.gson.reflect.TypeToken<RootSingleResult> {
    final CarManageDeleteCallback outer;

    CarManageDeleteTypeToken( CarManageDeleteCallback outer ) {
        super( );
        this.outer = outer;
    }
}
