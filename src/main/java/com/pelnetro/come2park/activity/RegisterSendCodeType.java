/*
 * Gson type token for a RootSingleResult carrying a ValideCode, used by RegisterSendCodeCallback
 * to parse the code-sending reply.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.entity.ValideCode;

final class RegisterSendCodeType 
	extends com.google.gson.reflect.TypeToken<RootSingleResult<ValideCode>> {
	final RegisterSendCodeCallback callback;
	
	RegisterSendCodeType(RegisterSendCodeCallback callback) {
		super();
		this.callback = callback;
	}
}
