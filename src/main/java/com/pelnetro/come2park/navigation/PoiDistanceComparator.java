/*
 * Sorts PoiInfo search results by their straight-line distance from a fixed centre point, nearest
 * first, using Baidu's DistanceUtil.
 */
package com.pelnetro.come2park.navigation;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Comparator;

/**
 * POI距离比较器
 */
final class PoiDistanceComparator implements Comparator {

    // 参考位置
    final LatLng center;

    PoiDistanceComparator(LatLng center) {
        this.center = center;
    }

    /*
     * 按与参考位置的距离比较两个POI的远近,用于按距离排序
     * 
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public final int compare(Object o1, Object o2) {
        // This is a raw Comparator, so any element that is not a PoiInfo throws
        // ClassCastException.
        PoiInfo p1 = (PoiInfo) o1;
        PoiInfo p2 = (PoiInfo) o2;

        // Uses each POI's location field directly. A closer first POI gives a negative result, so
        // ascending sorts put the nearest first.
        return Double.compare(
                DistanceUtil.getDistance(p1.location, center),
                DistanceUtil.getDistance(p2.location, center));
    }
}
