/*
 * Plans a driving route from the device's current location to a car park passed in the "parkinfo"
 * extra, and draws it on the map. onCreate reads both points, registers this activity as the
 * route-search listener and starts the search. The result comes back later through
 * onGetDrivingRouteResult, which draws the first returned route with a MapRouteDrawer and fits the
 * map to the route's markers. The map view follows the activity lifecycle in onResume, onPause and
 * onDestroy, and onDestroy also releases the search object.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.ParkList;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.navigation.LocationUtils;
import com.pelnetro.come2park.navigation.MapRouteDrawer;

/**
 * 地图规划线路界面
 * 
 */
public class RoutePlanActivity extends BaseActivity implements View.OnClickListener,
		OnGetRoutePlanResultListener {
	private LatLng startPoint;
	private LatLng endPoint;
	private RoutePlanSearch routeSearch = null;
	private ParkList parkInfo;
	// 地图组件
	private MapView mapView;
	private BaiduMap baiduMap;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_navigate);
		AppUtils.setupToolbar(RoutePlanActivity.this, "");

		mapView = (MapView) findViewById(R.id.bmapView_mapNVIActivity);
		baiduMap = mapView.getMap();

		startPoint = LocationUtils.getLocation(this);

		parkInfo = (ParkList) getIntent().getSerializableExtra("parkinfo");
		if (parkInfo != null)
			endPoint = new LatLng(parkInfo.getLatitude(),
					parkInfo.getLongitude());
		routeSearch = RoutePlanSearch.newInstance();
		// The listener is registered before drivingSearch is called, so the result has somewhere
		// to go.
		routeSearch.setOnGetRoutePlanResultListener(RoutePlanActivity.this);

		PlanNode stNode = PlanNode.withLocation(startPoint);
		PlanNode enNode = PlanNode.withLocation(endPoint);
		routeSearch
				.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(
						enNode));

	}

	@Override
	protected void onDestroy() {
		// Releases the search object created in onCreate, then the map view's resources.
		routeSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A null result or any error code shows a not-found toast and draws nothing.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}

		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}

		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			MapRouteDrawer routeOverlay = new MapRouteDrawer(baiduMap);
			// Only the first route line is drawn, even when the search returns several.
			DrivingRouteLine route = result.getRouteLines().get(0);
			routeOverlay.routeLine = route;
			if (routeOverlay.baiduMap != null) {
				// 清除所有覆盖物
				if (routeOverlay.baiduMap != null) {
					// Removes any overlays this drawer already holds and empties both lists, so
					// nothing is placed twice.
					for (Overlay overlay : routeOverlay.overlays) {
						overlay.remove();
					}
					routeOverlay.overlayOptions.clear();
					routeOverlay.overlays.clear();
				}
				// 构建图层参数对象
				if (routeOverlay.buildOverlayOptions() != null) {
					routeOverlay.overlayOptions.addAll(routeOverlay
							.buildOverlayOptions());
				}
				// 添加站点覆盖物
				for (OverlayOptions overlayOptions : routeOverlay.overlayOptions) {
					// addOverlay returns the Overlay it placed; keeping it lets the markers be
					// found below and removed on a later clear.
					routeOverlay.overlays.add(routeOverlay.baiduMap
							.addOverlay(overlayOptions));
				}
			}
			// The camera moves only when at least one overlay was placed, and the bounds cover the
			// position of every marker.
			if (routeOverlay.baiduMap != null && routeOverlay.overlays.size() > 0) {
				LatLngBounds.Builder builder = new LatLngBounds.Builder();
				for (Overlay overlay : routeOverlay.overlays) {
					// polyline 中的点可能太多，只按照 marker 缩放
					if (overlay instanceof Marker) {
						builder.include(((Marker) overlay).getPosition());
					}
				}
				routeOverlay.baiduMap.setMapStatus(MapStatusUpdateFactory
						.newLatLngBounds(builder.build()));
			}
		}
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult arg0) {
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult arg0) {

	}

	@Override
	protected void onPause() {
		// The map view is paused and resumed together with the activity, so its rendering follows
		// the screen's visibility.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
}
