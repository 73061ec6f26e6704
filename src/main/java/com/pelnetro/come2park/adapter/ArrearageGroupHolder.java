/*
 * Caches the plate-number view of one arrears group row for reuse by
 * ArrearageAdapter.getGroupView.
 */
package com.pelnetro.come2park.adapter;

import android.widget.TextView;

final class ArrearageGroupHolder {
	/** 文本：车牌号码 **/
	TextView plate;
	final ArrearageAdapter adapter;
	ArrearageGroupHolder(ArrearageAdapter adapter){
		this.adapter = adapter;
	}
}
