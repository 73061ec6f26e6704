// Small working replacement for the Baidu search SDK's GeoCoder over /data/poi.json: a point's address is its nearest place's.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Callbacks;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public final class GeoCoder {
    /** A point farther than this from every known place has no address. */
    static final double MAX_DISTANCE = 50000;

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        List<PoiInfo> near = option.location == null ? null : PoiStore.nearest(option.location, MAX_DISTANCE);
        if (near == null || near.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = near.get(0).address;
        }
        Callbacks.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
