/*
 * Shows a street-level panorama at the coordinates of the ParkList given in the "markerInfo"
 * intent extra. onCreate makes sure the application holds a BMapManager before the layout with the
 * PanoramaView is inflated, then sets image quality and position. Pause, resume and destroy are
 * forwarded to the view, and a PoiSearch created with this activity as listener is destroyed with
 * it; both search result callbacks do nothing.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.ParkList;
import com.pelnetro.come2park.navigation.AppUtils;

public class PanoramaActivity extends BaseActivity implements
		OnGetPoiSearchResultListener {

	private ParkList parkInfo;
	// - 百度地图的检索功能
	private PoiSearch poiSearch = null;
	private PanoramaView panoramaView;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Come2ParkApplication app = (Come2ParkApplication) getApplication();
		// The manager lives on the application object, so it is created once and reused by later
		// openings; doing this before setContentView means it exists when the layout's
		// PanoramaView is built.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(app);
		}
		setContentView(R.layout.activity_panorama);

		// A missing extra leaves parkInfo null and the setPanorama call below throws
		// NullPointerException.
		parkInfo = (ParkList) getIntent().getSerializableExtra("markerInfo");

		AppUtils.setupToolbar(this, "");

		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);

		panoramaView = (PanoramaView) findViewById(R.id.panorama_content);
		// 设置图片清晰度
		panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
		// 设置全景图的位置
		panoramaView.setPanorama(parkInfo.getLongitude(),
				parkInfo.getLatitude());

	}

	@Override
	protected void onDestroy() {
		// The view and the search object are released before super.onDestroy, while the activity
		// is still intact.
		panoramaView.destroy();
		poiSearch.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The view is paused before the activity and resumed before super.onResume, keeping it in
		// step with the screen.
		panoramaView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		panoramaView.onResume();
		super.onResume();
	}

	@Override
	public void onGetPoiResult(PoiResult arg0) {
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {
	}
}
