/*
 * Gson type token for a RootResult of ParkingTicketResult, which ParkingTicketCallback uses to
 * read the coupon list from the reply.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.ParkingTicketResult;
import com.pelnetro.come2park.entity.RootResult;

/**
 * 优惠券查询返回结果类型
 */
final class ParkingTicketResultType 
	extends com.google.gson.reflect.TypeToken<RootResult<ParkingTicketResult>> {
	final ParkingTicketCallback callback;
	
	ParkingTicketResultType(ParkingTicketCallback callback) {
		super();
		this.callback = callback;
	}
}
