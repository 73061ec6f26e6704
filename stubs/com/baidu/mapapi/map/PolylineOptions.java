// Stand-in for the Baidu map SDK's PolylineOptions: checks the points the code gives and builds a Polyline.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    public PolylineOptions points(List<LatLng> points) {
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("a polyline needs at least two points");
        }
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline();
    }
}
