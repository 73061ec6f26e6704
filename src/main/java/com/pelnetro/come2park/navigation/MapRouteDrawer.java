/*
 * Turns a Baidu map driving route into overlay options: one polyline through the waypoints of all
 * its steps, plus a start marker and an end marker. routeLine has to be set before
 * buildOverlayOptions runs, because with routeLine null the method returns null instead of an
 * empty list. The click handlers return false and do nothing else.
 */
package com.pelnetro.come2park.navigation;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.pelnetro.come2park.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线覆盖物：沿途路线及起点、终点标记
 */
public final class MapRouteDrawer extends MapOverlayManager {

	/** 要绘制的驾车路线 **/
	public DrivingRouteLine routeLine = null;

	public MapRouteDrawer(BaiduMap baiduMap) {
		super(baiduMap);
	}

	@Override
	public List<OverlayOptions> buildOverlayOptions() {
		if (routeLine == null) {
			return null;
		}
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		List<LatLng> points = new ArrayList<LatLng>();
		for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
			// Steps without waypoints are skipped rather than ending the walk over the route.
			if (step.getWayPoints() == null) {
				continue;
			}
			for (LatLng point : step.getWayPoints()) {
				// A point equal to the last one added is dropped, since consecutive steps can
				// repeat the joining point. Example: steps [A, B] and [B, C] give [A, B, C].
				if (points.isEmpty() || !points.get(points.size() - 1).equals(point)) {
					points.add(point);
				}
			}
		}
		// A polyline needs at least two points. A route with fewer distinct points gets its
		// markers but no line.
		if (points.size() >= 2) {
			options.add(new PolylineOptions().points(points));
		}
		// Each marker is added only when its route node and the node's location both exist. A
		// route can therefore yield an empty options list.
		if (routeLine.getStarting() != null && routeLine.getStarting().getLocation() != null) {
			options.add(new MarkerOptions().position(routeLine.getStarting().getLocation())
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_route_start)));
		}
		if (routeLine.getTerminal() != null && routeLine.getTerminal().getLocation() != null) {
			options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation())
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_route_end)));
		}
		return options;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returns false, so this overlay does not claim marker or polyline clicks.
		return false;
	}

	@Override
	public boolean onPolylineClick(Polyline polyline) {
		return false;
	}
}
