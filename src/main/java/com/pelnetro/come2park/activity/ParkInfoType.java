package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.ParkDetail;
import com.pelnetro.come2park.entity.RootSingleResult;

final class ParkInfoType 
	extends com.c.a.c.a_2<RootSingleResult<ParkDetail>> {
	final ParkInfoCallback callback;

	ParkInfoType(ParkInfoCallback callback) {
		super();
		this.callback = callback;
	}
}
