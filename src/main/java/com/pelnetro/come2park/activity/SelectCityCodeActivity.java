/*
 * Shows the city codes from the citys string array as a grid for choosing a plate's city. The
 * province name arrives in the "ProvinceName" intent extra. Each string becomes a one-entry map
 * under the "text" key, which SimpleAdapter binds to the text view of each cell. Clicks go to a
 * CityItemClickListener that is given the same array, so a grid position maps straight to a city
 * string.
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
 * 车牌选择页面，选择所在城市代码
 */
public class SelectCityCodeActivity extends AppCompatActivity {
	private GridView cityGrid;
	/**
	 * Set only from the intent extra, and null when the extra is missing; package-visible so code
	 * in this package can read it.
	 */
	String provinceName;
	private ArrayList<HashMap<String, Object>> cityItems = new ArrayList<HashMap<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_plate_city);
		provinceName = getIntent().getStringExtra("ProvinceName");
		AppUtils.setupToolbar(SelectCityCodeActivity.this, "");

		cityGrid = (GridView) findViewById(R.id.gridview_selectPlateCityActivity_citys);
		String[] citys = getResources().getStringArray(R.array.citys);
		for (int i = 0; i < citys.length; i++) {
			String titleStr = citys[i];
			// Example: a three-entry array gives three maps, each mapping "text" to one entry,
			// kept in array order.
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("text", titleStr);
			cityItems.add(item);
		}
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, cityItems,
				R.layout.item_tab_gridview, new String[] { "text" },
				new int[] { R.id.tv_item_gridview_text });
		cityGrid.setAdapter(simpleAdapter);
		cityGrid.setOnItemClickListener(new CityItemClickListener(this, citys));
	}
}
