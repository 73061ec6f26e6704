package com.pelnetro.come2park.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one record row, found once at inflation and kept in the row's tag.
 */
final class ParkRecordHolder {
	/** 布局：背景布局 **/
	RelativeLayout layout;
	/** 文本：停车场名称 **/
	TextView parkName;
	/** 文本：停车场地址 **/
	TextView address;
	/** 文本：车位编号 **/
	TextView stallCode;
	/** 文本：入场时间 **/
	TextView inTime;
	/** 文本：出场时间 **/
	TextView outTime;
	/** 文本：支付状态 **/
	TextView statusText;
	/** 文本：详单按钮 **/
	TextView detailButton;
	/** 文本：本次消费 **/
	TextView consume;
}
