/*
 * Subclasses Gson's TypeToken so that getType() yields the full RootResult<ParkingTicketResult>
 * type CouponListCallback uses to parse the coupon list; the stored callback is not read here.
 */
package com.pelnetro.come2park.activity;

import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.ParkingTicketResult;
import com.pelnetro.come2park.entity.RootResult;

final class CouponListTypeToken extends TypeToken<RootResult<ParkingTicketResult>> {
    final CouponListCallback callback;

    CouponListTypeToken(CouponListCallback callback) {
        this.callback = callback;
    }
}
