/*
 * Click listener for one child row's check box; it keeps the group and child positions it was
 * built with and passes them to ArrearageAdapter.toggleChild in that method's child-then-group
 * order.
 */
package com.pelnetro.come2park.adapter;

import android.view.View;

final class ArrearageCheckListener implements View.OnClickListener{
	final ArrearageAdapter adapter;
	/** 声明组位置，子项位置 **/
	private int groupPosition, childPosition;
	
	ArrearageCheckListener(ArrearageAdapter adapter, int groupPosition, int childPosition){
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}
	
	@Override
	public final void onClick(View v) {
		// 给adapter中的选中切换方法传入子项位置和组位置
		adapter.toggleChild(childPosition, groupPosition);
	}
	
}
