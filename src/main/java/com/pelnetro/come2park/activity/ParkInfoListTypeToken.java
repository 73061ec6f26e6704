/*
 * Captures RootResult<ParkInfomation> so Gson can build the typed list reply for
 * ParkInfoListCallback; the callback field is only stored.
 */
package com.pelnetro.come2park.activity;

import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.ParkInfomation;
import com.pelnetro.come2park.entity.RootResult;

final class ParkInfoListTypeToken extends TypeToken<RootResult<ParkInfomation>> {
    final ParkInfoListCallback callback;

    ParkInfoListTypeToken(ParkInfoListCallback callback) {
        this.callback = callback;
    }
}
