/*
 * Gives Gson the generic type RootSingleResult<ValideCode>, which a class literal can't express
 * because of erasure. Its only member holds the callback it is given.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.entity.ValideCode;

/**
 * 类描述: 携带验证码结果的泛型类型，用于解析返回数据
 */
final class ValideCodeResultToken extends com.google.gson.reflect.TypeToken<RootSingleResult<ValideCode>> {
	final ValideCodeRequestCallback callback;

	ValideCodeResultToken(ValideCodeRequestCallback validateCodeRequestCallback) {
		this.callback = validateCodeRequestCallback;
	}
}
