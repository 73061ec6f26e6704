/*
 * Gson type token for a RootSingleResult carrying a ParkDetail, used by ParkInfoCallback to parse
 * park details.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.ParkDetail;
import com.pelnetro.come2park.entity.RootSingleResult;

final class ParkInfoType 
	extends com.google.gson.reflect.TypeToken<RootSingleResult<ParkDetail>> {
	final ParkInfoCallback callback;

	ParkInfoType(ParkInfoCallback callback) {
		super();
		this.callback = callback;
	}
}
