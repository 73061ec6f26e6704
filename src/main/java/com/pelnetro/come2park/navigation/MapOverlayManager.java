/*
 * Abstract base for a group of Baidu map overlays that also listens for marker and polyline
 * clicks. The constructor stores the map and creates empty lists for overlay options and placed
 * overlays, and subclasses supply the options to add through buildOverlayOptions.
 */
package com.pelnetro.come2park.navigation;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class MapOverlayManager implements BaiduMap.OnMarkerClickListener,
        BaiduMap.OnPolylineClickListener {

    public BaiduMap baiduMap = null;

    public List<OverlayOptions> overlayOptions = null;

    public List<Overlay> overlays = null;

    public MapOverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;

        if (overlayOptions == null) {
            overlayOptions = new ArrayList<OverlayOptions>();
        }

        if (overlays == null) {
            overlays = new ArrayList<Overlay>();
        }
    }

    /**
     * 生成要添加的覆盖物
     */
    public abstract List<OverlayOptions> buildOverlayOptions();
}
