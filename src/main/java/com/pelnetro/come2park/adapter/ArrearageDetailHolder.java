/*
 * Caches the text views of one arrears-detail row so a recycled row needs no further lookups.
 */
package com.pelnetro.come2park.adapter;

import android.widget.TextView;

final class ArrearageDetailHolder {
	/** 文本：停车场名称 **/
	TextView parkName;
	TextView nameCopy;
	/** 文本：入场时间 **/
	TextView time;
	/** 文本：车牌号码 **/
	TextView plate;
	/** 文本：欠费金额 **/
	TextView money;
}
