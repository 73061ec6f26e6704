package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.CarManage;
import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * Fixes the type argument RootSingleResult<CarManage>. CarManageQueryCallback passes getType() to
 * gson.fromJson.
 */
final class CarManageQueryTypeToken extends com.google.gson.reflect.TypeToken<RootSingleResult<CarManage>> {
    final CarManageQueryCallback outer;

    CarManageQueryTypeToken( CarManageQueryCallback outer ) {
        this.outer = outer;
    }
}
