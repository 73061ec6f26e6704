/*
 * Subclass of Gson's TypeToken that fixes the generic type RootResult<ParkOrderResult>, so the
 * paged order list can be parsed.
 */
package com.pelnetro.come2park.fragment;

import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.ParkOrderResult;
import com.pelnetro.come2park.entity.RootResult;

final class OrderListTypeToken extends TypeToken<RootResult<ParkOrderResult>> {
    final OrderListCallback callback;

    OrderListTypeToken(OrderListCallback callback) {
        this.callback = callback;
    }
}
