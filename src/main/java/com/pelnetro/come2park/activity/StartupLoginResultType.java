/*
 * Holds the generic type RootSingleResult<LoginResData> for Gson. As a TypeToken subclass, it
 * reads its type from the class declaration, and the stored StartupLoginCallback plays no part in
 * that.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.LoginResData;
import com.pelnetro.come2park.entity.RootSingleResult;

final class StartupLoginResultType 
	extends com.google.gson.reflect.TypeToken<RootSingleResult<LoginResData>> {
	final StartupLoginCallback callback;
	
	StartupLoginResultType(StartupLoginCallback callback) {
		super();
		this.callback = callback;
	}
}
