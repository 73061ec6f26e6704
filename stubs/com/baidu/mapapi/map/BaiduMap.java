// Stand-in for the Baidu map SDK's BaiduMap: keeps its overlays, centre and zoom, and info window; takes the my-location calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private LatLng target = new LatLng(30.2741, 120.1551);
    private float zoom = 12f;
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public final List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    final void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        hideInfoWindow();
    }

    /**
     * Empty here, while in the Baidu SDK this turns the my-location layer on or off.
     */
    public final void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * Ignored here, while the Baidu SDK draws the location marker from this data.
     */
    public final void setMyLocationData(MyLocationData data) {
    }

    public final void setMapStatus(MapStatusUpdate update) {
        if (update.bounds != null) {
            target = update.bounds.getCenter();
        }
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    /**
     * Applies the status at once, while the Baidu SDK animates the change.
     */
    public final void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /** The map's centre. */
    public final LatLng getTarget() {
        return target;
    }

    public final float getZoom() {
        return zoom;
    }

    public final void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.showWindowView(window.getView());
    }

    public final void hideInfoWindow() {
        infoWindow = null;
        view.hideWindowView();
    }

    public final InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** What a tap on a marker does: tells the marker click listener. */
    public final boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }
}
