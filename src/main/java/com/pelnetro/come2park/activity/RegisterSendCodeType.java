package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.entity.ValideCode;

final class RegisterSendCodeType 
	extends com.c.a.c.a_2<RootSingleResult<ValideCode>> {
	final RegisterSendCodeCallback callback;
	
	RegisterSendCodeType(RegisterSendCodeCallback callback) {
		super();
		this.callback = callback;
	}
}
