/*
 * Caches the four text views of one coupon row for reuse by CouponAdapter.getView.
 */
package com.pelnetro.come2park.adapter;

import android.widget.TextView;

final class CouponHolder {
	/** 文本：优惠卷金额 **/
	TextView amount;
	/** 文本：优惠卷类型 **/
	TextView type;
	/** 文本：有效期 **/
	TextView endTime;
	/** 文本：备注 **/
	TextView remark;
}
