/*
 * Subclassing TypeToken captures the full generic type RootResult<ParkRecord>, which
 * ParkRecordCallback passes to Gson when it parses a page.
 */
package com.pelnetro.come2park.fragment;

import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.ParkRecord;
import com.pelnetro.come2park.entity.RootResult;

final class ParkRecordTypeToken extends TypeToken<RootResult<ParkRecord>> {
    final ParkRecordCallback callback;

    ParkRecordTypeToken(ParkRecordCallback parkRecordCallback) {
        this.callback = parkRecordCallback;
    }
}
