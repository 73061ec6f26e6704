/*
 * Gson type token for a RootSingleResult carrying LoginResData, used by RegisterLoginCallback to
 * read the token and user id.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.LoginResData;
import com.pelnetro.come2park.entity.RootSingleResult;

final class RegisterLoginType 
	extends com.google.gson.reflect.TypeToken<RootSingleResult<LoginResData>> {
	final RegisterLoginCallback callback;
	
	RegisterLoginType(RegisterLoginCallback callback) {
		super();
		this.callback = callback;
	}
}
