/*
 * Keeps the RootSingleResult<ParkInfo> type for Gson when ParkingInfoCallback parses the reply;
 * the callback field is only stored.
 */
package com.pelnetro.come2park.activity;

import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.ParkInfo;
import com.pelnetro.come2park.entity.RootSingleResult;

final class ParkingInfoTypeToken extends TypeToken<RootSingleResult<ParkInfo>> {
    final ParkingInfoCallback callback;

    ParkingInfoTypeToken(ParkingInfoCallback callback) {
        this.callback = callback;
    }
}
