// Stand-in for the Baidu map SDK's Polyline: a route line on the map's overlay list (nothing draws it, so it keeps no points).
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
    Polyline() {
    }
}
