/*
 * Gson type token for a RootSingleResult carrying a ParkPlan, used by ParkPlanCallback to parse
 * the reply.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.ParkPlan;
import com.pelnetro.come2park.entity.RootSingleResult;

final class ParkPlanType extends com.google.gson.reflect.TypeToken<RootSingleResult<ParkPlan>> {
	final ParkPlanCallback callback;

	ParkPlanType(ParkPlanCallback callback) {
		super();
		this.callback = callback;
	}
}
