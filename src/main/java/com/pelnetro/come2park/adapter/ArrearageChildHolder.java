/*
 * Holds the views of one arrears child row, found once at inflation and kept in the row's tag so
 * getChildView can rebind without looking them up again.
 */
package com.pelnetro.come2park.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class ArrearageChildHolder {
	/** 文本：停车场名称 **/
	TextView parkName;
	/** 停车场地址 **/
	TextView address;
	/** 文本：欠费 **/
	TextView money;
	/** 复选框：是否选中 **/
	CheckBox checkBox;
	
	final ArrearageAdapter adapter;
	ArrearageChildHolder(ArrearageAdapter adapter){
		this.adapter = adapter;
	}
}
