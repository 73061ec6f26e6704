/*
 * Gson type token for a RootSingleResult carrying a ValideCode, used to parse the phone-check
 * reply in RegisterCheckCallback.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.entity.ValideCode;

final class RegisterCheckType 
	extends com.google.gson.reflect.TypeToken<RootSingleResult<ValideCode>> {
	final RegisterCheckCallback callback;
	
	RegisterCheckType(RegisterCheckCallback callback) {
		super();
		this.callback = callback;
	}
}
