// Stand-in for the Baidu location SDK's LocationClient (a device): on start it reports, on the main looper, the location
// in the system property come2park.location ("lat,lng", default 30.2741,120.1551) with the city, address and name of the
// nearest place in /data/poi.json (address and name only when the option asks for the address).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private static final String LOCATION_PROPERTY = "come2park.location";
    private static final String DEFAULT_LOCATION = "30.2741,120.1551";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation(option.needAddress);
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        }
    };

    /**
     * The context is ignored here, while the Baidu SDK's client uses it to bind its location
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private static BDLocation currentLocation(boolean withAddress) {
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",");
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        List<PoiInfo> near = PoiStore.nearest(new LatLng(location.latitude, location.longitude), 50000);
        if (!near.isEmpty()) {
            location.city = near.get(0).city;
            if (withAddress) {
                location.addrStr = near.get(0).address;
                location.locationDescribe = near.get(0).name;
            }
        }
        return location;
    }
}
