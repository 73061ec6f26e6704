/*
 * Caches the four text views of one park row; NaviClickListener also uses its distance view,
 * disabling it when navigation starts.
 */
package com.pelnetro.come2park.adapter;

import android.widget.TextView;

final class ParkListHolder{
	/** 文本：停车场名称 **/
	TextView name;
	/** 文本：余位数 **/
	TextView stallsLeft;
	/** 文本：停车场地址 **/
	TextView address;
	/** 文本：到达距离 **/
	TextView distance;
	/** 停车场列表适配器 **/
	final ParkListAdapter adapter;
	ParkListHolder(ParkListAdapter adapter){
		this.adapter = adapter;
	}
}
