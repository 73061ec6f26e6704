package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.CarManage;
import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * Fixes the type argument RootSingleResult<CarManage>. CarManageQueryCallback passes field b to
 * gson.a.
 */
final class CarManageQueryTypeToken extends com.c.a.c.a_2<RootSingleResult<CarManage>> {
    final CarManageQueryCallback outer;

    CarManageQueryTypeToken( CarManageQueryCallback outer ) {
        this.outer = outer;
    }
}
