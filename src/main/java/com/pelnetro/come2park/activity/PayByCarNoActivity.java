/*
 * Lets the user pick a plate and a nearby park before paying. onCreate shows the plate from the
 * "PlateName" extra, wires the plate selector, the park list and the pay button to their listener
 * classes, and then calls loadParks. loadParks posts the location from LocationUtils and asks for
 * the first page of parks. PlateParkListCallback adds their names to parkNames, which is the same
 * list plateAdapter displays.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.PlateSelectAdapter;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.navigation.LocationUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 按车牌缴费：选择车牌和车辆所在的停车场
 */
public class PayByCarNoActivity extends android.support.v7.app.AppCompatActivity {

	PlateSelectAdapter plateAdapter;
	/**
	 * 附近停车场名称
	 */
	List<String> parkNames = new ArrayList<String>();

	/**
	 * 查询当前位置附近的停车场
	 */
	private void loadParks() {
		// Uses the location LocationUtils returns rather than requesting a new fix; this value
		// must not be null, because the next lines read its fields.
		LatLng location = LocationUtils.getLocation(this);
		RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appParkSearchController.do?parkSearchByLocationList");
		params.setConnectTimeout(8000);
		params.addBodyParameter("latitude", location.latitude + "");
		params.addBodyParameter("longitude", location.longitude + "");
		// Only page 1 with at most 10 parks is requested; this class never asks for another page.
		params.addBodyParameter("page", "1");
		params.addBodyParameter("rows", "10");
		XHttpHelper.post(this, params, new PlateParkListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_by_car_no);

		AppUtils.setupToolbar(this, getString(R.string.pay_by_car_no_title));

		TextView plateText = (TextView) findViewById(R.id.plate_text);
		String plateName = getIntent().getStringExtra("PlateName");
		// Without the extra, plate_text keeps the text set in the layout.
		if (plateName != null) {
			plateText.setText(plateName);
		}
		findViewById(R.id.select_plate_layout).setOnClickListener(new SelectPlateClickListener(this));

		ListView parkListView = (ListView) findViewById(R.id.park_list);
		// The adapter is built on parkNames itself, so adding to that list and calling
		// notifyDataSetChanged updates the rows.
		plateAdapter = new PlateSelectAdapter(this, parkNames);
		parkListView.setAdapter(plateAdapter);
		parkListView.setOnItemClickListener(new PlateItemClickListener(this));

		findViewById(R.id.pay_btn).setOnClickListener(new PayButtonClickListener(this));

		loadParks();
	}
}
