/*
 * Subclasses TypeToken so Gson keeps the generic RootSingleResult<ParkInfomation> type when
 * ParkInfoDetailCallback parses the article; the callback field is only stored.
 */
package com.pelnetro.come2park.activity;

import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.ParkInfomation;
import com.pelnetro.come2park.entity.RootSingleResult;

final class ParkInfoDetailTypeToken extends TypeToken<RootSingleResult<ParkInfomation>> {
    final ParkInfoDetailCallback callback;

    ParkInfoDetailTypeToken(ParkInfoDetailCallback callback) {
        this.callback = callback;
    }
}
