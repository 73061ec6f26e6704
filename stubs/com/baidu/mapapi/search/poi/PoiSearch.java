// Small working replacement for the Baidu search SDK's PoiSearch: keyword search in a city over /data/poi.json, paged.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.Callbacks;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the search at once on the calling thread over the local data and posts only the answer,
     * whereas the SDK sends the query to its servers.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final PoiResult result = search(option);
        Callbacks.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    static PoiResult search(PoiCitySearchOption option) {
        PoiResult result = new PoiResult();
        String keyword = option.keyword == null ? "" : option.keyword.trim().toLowerCase(Locale.ROOT);
        List<PoiInfo> matches = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (PoiInfo p : PoiStore.all()) {
                boolean inCity = option.city == null || option.city.isEmpty() || PoiStore.sameCity(option.city, p.city);
                if (inCity && (p.name.toLowerCase(Locale.ROOT).contains(keyword)
                        || p.address.toLowerCase(Locale.ROOT).contains(keyword))) {
                    matches.add(p);
                }
            }
        }
        int capacity = option.pageCapacity > 0 ? option.pageCapacity : 10;
        int from = option.pageNum * capacity;
        if (matches.isEmpty() || option.pageNum < 0 || from >= matches.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        result.pois = new ArrayList<>(matches.subList(from, Math.min(matches.size(), from + capacity)));
        return result;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
