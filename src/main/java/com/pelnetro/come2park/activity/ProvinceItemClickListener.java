/*
 * Handles a tap in the province list. It opens SelectCityCodeActivity with the tapped name under
 * the "ProvinceName" extra and shows that name as a toast. The names array is indexed directly by
 * list position, so it must match the adapter's row order.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class ProvinceItemClickListener 
	implements AdapterView.OnItemClickListener {
	final String[] names;
	final SelectPlateProvinceActivity selectPlateProvinceActivity;

	ProvinceItemClickListener(SelectPlateProvinceActivity activity,
			String[] names) {
		selectPlateProvinceActivity = activity;
		this.names = names;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {

		Intent intent = new Intent(selectPlateProvinceActivity, SelectCityCodeActivity.class);
    	intent.putExtra("ProvinceName", names[position]);
        selectPlateProvinceActivity.startActivity(intent);
		Toast.makeText(selectPlateProvinceActivity, names[position], Toast.LENGTH_SHORT).show();
	}
}
