// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon handle (nothing draws it, so it keeps nothing).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
