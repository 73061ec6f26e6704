/*
 * Gives Gson the RootResult<ParkList> type for ParkListCallback's reply; the stored callback is
 * not used here.
 */
package com.pelnetro.come2park.activity;

import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.ParkList;
import com.pelnetro.come2park.entity.RootResult;

final class ParkListTypeToken extends TypeToken<RootResult<ParkList>> {
    final ParkListCallback callback;

    ParkListTypeToken(ParkListCallback callback) {
        this.callback = callback;
    }
}
