/*
 * Makes the plate list in PayByCarNoActivity single-choice.
 */
package com.pelnetro.come2park.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pelnetro.come2park.adapter.PlateSelectAdapter;

import java.util.Set;

/**
 * PayByCarNoActivity 
 * 车辆列表事件响应
 */
final class PlateItemClickListener implements AdapterView.OnItemClickListener {
	final PayByCarNoActivity payByCarNoActivity;

	PlateItemClickListener(PayByCarNoActivity activity) {
		payByCarNoActivity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 设置单选
		PlateSelectAdapter adapter = payByCarNoActivity.plateAdapter;
		String positionString = String.valueOf(position);
		Set<String> keySet = adapter.selected.keySet();
		// Every existing key is set to false before the tapped position is marked true, so exactly
		// one true entry remains. Keys are positions as strings: tapping row 2 stores "2" as true.
		for (String key : keySet) {
			adapter.selected.put(key, false);
		}
		adapter.selected.put(positionString, true);
		adapter.notifyDataSetChanged();
	}
}
