package com.pelnetro.come2park.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one order row, found once and kept in the row's tag.
 */
final class ParkOrderHolder {
	/** 布局：状态背景 **/
	RelativeLayout statusLayout;
	/** 文本：停车场名称 **/
	TextView parkName;
	/** 文本：停车场地址 **/
	TextView address;
	/** 文本：车牌号 **/
	TextView plateNum;
	/** 文本：入场时间 **/
	TextView startTime;
	/** 文本：停车时长 **/
	TextView parkHours;
	/** 文本：状态文字 **/
	TextView statusText;
	/** 文本：详细 **/
	TextView detailButton;
	/** 文本：消费 **/
	TextView consume;
}
