/*
 * Gson type token that lets FollowCallback parse a reply as a raw RootSingleResult.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * 关注请求返回结果类型
 */
final class FollowType 
	extends com.google.gson.reflect.TypeToken<RootSingleResult> {
	final FollowCallback callback;
	
	FollowType(FollowCallback callback) {
		super();
		this.callback = callback;
	}
}
