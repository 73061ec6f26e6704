/*
 * Sorts ParkList entries by their straight-line distance from a fixed centre point, nearest first,
 * using Baidu's DistanceUtil on the park's latitude and longitude.
 */
package com.pelnetro.come2park.navigation;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.pelnetro.come2park.entity.ParkList;

import java.util.Comparator;

/**
 * 停车场距离比较器
 */
final class ParkDistanceComparator implements Comparator {
	// 参考位置
	final LatLng center;

	ParkDistanceComparator(LatLng center) {
		this.center = center;
	}

	/*
	 * 按与参考位置的距离比较两个停车场的远近,用于按距离排序
	 * 
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public final int compare(Object o1, Object o2) {
		// This is a raw Comparator, so any element that is not a ParkList throws
		// ClassCastException here.
		ParkList p1 = (ParkList) o1;
		ParkList p2 = (ParkList) o2;

		LatLng ll1 = new LatLng(p1.getLatitude(), p1.getLongitude());
		LatLng ll2 = new LatLng(p2.getLatitude(), p2.getLongitude());

		// The result is negative when the first park is closer. For example, 120 m against 450 m
		// sorts the first park ahead.
		return Double
				.compare(DistanceUtil.getDistance(ll1, center), DistanceUtil
						.getDistance(ll2, center));
	}
}
