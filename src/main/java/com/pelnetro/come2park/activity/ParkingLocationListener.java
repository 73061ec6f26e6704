/*
 * Feeds location fixes from the Baidu location client into ParkingActivity. Every non-null fix
 * updates the my-location dot on baiduMap while mapView exists. Only while locateFirst or
 * locatePending is set does it also stop locating and start a refresh. In that case it stores the
 * position in currentLatLng, moves the marker, and zooms to 16 while animating to the fix. It then
 * saves the location and city through LocationUtils, starts a reverse geocode and builds startNode
 * as the route-planning origin.
 */
package com.pelnetro.come2park.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.pelnetro.come2park.navigation.LocationUtils;

//定位结果回调
public final class ParkingLocationListener implements BDLocationListener {
	final ParkingActivity parkingActivity;

	public ParkingLocationListener(ParkingActivity activity) {
		parkingActivity = activity;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		//mapView 销毁后不在处理新接收的位置
		if (location == null || parkingActivity.mapView == null){
			return;
		}
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        parkingActivity.baiduMap.setMyLocationData(locData);

		if (parkingActivity.locateFirst || parkingActivity.locatePending) {
			parkingActivity.stopLocate();
			parkingActivity.startRefresh();
			LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
			parkingActivity.currentLatLng = latLng;
            parkingActivity.updateLocationMarker();
			parkingActivity.mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
	        // The zoom is applied at once with setMapStatus and then the centre move is animated,
	        // so the camera ends at zoom 16 over the fix.
	        parkingActivity.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16.0f));
	        parkingActivity.baiduMap.animateMapStatus(parkingActivity.mapStatusUpdate);
			LocationUtils.saveLocation(parkingActivity, latLng);
	        LocationUtils.saveCity(parkingActivity, location.getCity());
	        parkingActivity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
	        
            // The node takes longitude before latitude and is marked as BD09LL coordinates.
            parkingActivity.startNode = new BNRoutePlanNode(location.getLongitude(), location.getLatitude(),
					location.getAddrStr(), location.getLocationDescribe(), BNRoutePlanNode.CoordinateType.BD09LL);
		}

	}
}
