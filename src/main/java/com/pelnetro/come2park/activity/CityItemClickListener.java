/*
 * Handles a tap in the city-code list. It joins the activity's province name with the tapped code
 * into a plate prefix and opens PayByCarNoActivity with it under the "PlateName" extra. It also
 * shows the tapped code as a short toast.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class CityItemClickListener 
	implements AdapterView.OnItemClickListener {
	/**
	 * Indexed directly by list position, so its order must match the adapter's rows.
	 */
	final String[] cityCodes;
	final SelectCityCodeActivity selectCityCodeActivity;

	CityItemClickListener(SelectCityCodeActivity activity,
			String[] cityCodes) {
		selectCityCodeActivity = activity;
		this.cityCodes = cityCodes;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// 车牌字符
		String plateString = selectCityCodeActivity.provinceName + cityCodes[position];
		Intent intent = new Intent(selectCityCodeActivity, PayByCarNoActivity.class);
    	intent.putExtra("PlateName", plateString);
        selectCityCodeActivity.startActivity(intent);
		Toast.makeText(selectCityCodeActivity, cityCodes[position], Toast.LENGTH_SHORT).show();
	}
}
