/*
 * Shows a fixed list of car-wash shops. It builds one map per shop from four parallel arrays and
 * hands them to a SimpleAdapter with the keys name, address, phone and distance.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.navigation.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述: 洗车店铺排列
 */
public class WashCarActivity extends BaseActivity {

	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_washcar);

		AppUtils.setupToolbar(this, "");

		listView = (ListView) findViewById(R.id.listview);
		List<Map<String, String>> data = new ArrayList<>();
		// The loop runs over the length of names and reads the same index from the other three
		// arrays, so all four must be at least as long as names.
		for (int i = 0; i < names.length; i++) {
			Map<String, String> map = new HashMap<>();
			map.put("name", names[i]);
			map.put("address", addresses[i]);
			map.put("phone", phones[i]);
			map.put("distance", distances[i]);
			data.add(map);
		}
		// 创建适配器
		SimpleAdapter adapter = new SimpleAdapter(this, data,
				2130968695, new String[]{"name",
				"address", "phone", "distance"}, new int[]{});
		listView.setAdapter(adapter);
	}

	/**
	 * Field initializers run before onCreate, so these arrays are already filled when the loop
	 * reads them, even though they are declared after it.
	 */
	private String[] names = new String[]{"", "",
			"", ""};

	private String[] addresses = new String[]{"",
			"", "",
			""};

	private String[] phones = new String[]{"", "", "", ""};

	private String[] distances = new String[]{"", "", "", ""};
}
