/*
 * Gson type token for a raw RootSingleResult, holding an AddCarCallback reference.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;

final class RawRootResultType extends com.google.gson.reflect.TypeToken<RootSingleResult> {
	final AddCarCallback callback;
	RawRootResultType(AddCarCallback callback) {
		super();
		this.callback = callback;
	}
}
