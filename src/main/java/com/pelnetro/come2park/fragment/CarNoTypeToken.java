/*
 * Subclass of Gson's TypeToken that captures the generic type RootSingleResult<CarManage>, so the
 * car lookup response can be deserialized.
 */
package com.pelnetro.come2park.fragment;

import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.CarManage;
import com.pelnetro.come2park.entity.RootSingleResult;

final class CarNoTypeToken extends TypeToken<RootSingleResult<CarManage>> {
    final CarNoCallback callback;

    CarNoTypeToken(CarNoCallback callback) {
        this.callback = callback;
    }
}
