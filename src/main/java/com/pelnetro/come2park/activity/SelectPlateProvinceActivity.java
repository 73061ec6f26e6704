/*
 * Shows the province names from the provincies string array as a grid for choosing a plate's
 * province. Each name becomes a one-entry map under the "text" key, and SimpleAdapter binds that
 * key to the text view of each cell. Clicks go to a ProvinceItemClickListener that is given the
 * same array, so a grid position maps straight to a province name.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.navigation.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 车牌选择，选择所在省份
 *
 */
public class SelectPlateProvinceActivity extends AppCompatActivity {
	private GridView provinceGrid;
	private ArrayList<HashMap<String, Object>> provinceItems = new ArrayList<HashMap<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_plate_province);
		AppUtils.setupToolbar(SelectPlateProvinceActivity.this, "");

		provinceGrid = (GridView) findViewById(R.id.gridview_selectPlateProvinceActivity_provincies);

		// The grid follows the order of this array, so the clicked position i corresponds to
		// provincies[i].
		String[] provincies = getResources().getStringArray(R.array.provincies);
		for (int i = 0; i < provincies.length; i++) {
			String titleStr = provincies[i];
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("text", titleStr);
			provinceItems.add(item);
		}
		// The key and id arrays are matched by index: "text" fills the view tv_item_gridview_text
		// in every cell.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, provinceItems,
				R.layout.item_tab_gridview, new String[] { "text" },
				new int[] { R.id.tv_item_gridview_text });
		provinceGrid.setAdapter(simpleAdapter);
		provinceGrid.setOnItemClickListener(new ProvinceItemClickListener(this, provincies));
	}
}
