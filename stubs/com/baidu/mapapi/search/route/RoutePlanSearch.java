// Small working replacement for the Baidu search SDK's RoutePlanSearch: a driving route of straight legs through the known places (/data/poi.json) that lie along the way.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Callbacks;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public final class RoutePlanSearch {
    /** Start and end closer than this are too near for a route. */
    static final double TOO_NEAR = 10;

    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Plans at once on the calling thread and posts only the answer, whereas the SDK asks its
     * route service over the network.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final DrivingRouteResult result = plan(option);
        Callbacks.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    static DrivingRouteResult plan(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult();
        LatLng start = option.from == null ? null : option.from.location;
        LatLng end = option.to == null ? null : option.to.location;
        if (start == null || end == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        double direct = DistanceUtil.getDistance(start, end);
        if (direct < TOO_NEAR) {
            result.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
            return result;
        }

        List<LatLng> points = new ArrayList<>();
        points.add(start);
        for (PoiInfo p : alongTheWay(start, end, direct)) {
            points.add(p.location);
        }
        points.add(end);

        DrivingRouteLine line = new DrivingRouteLine();
        line.setEnds(RouteNode.location(start), RouteNode.location(end));
        for (int i = 0; i + 1 < points.size(); i++) {
            DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep();
            step.wayPoints.add(points.get(i));
            step.wayPoints.add(points.get(i + 1));
            line.addStep(step);
        }
        result.routeLines.add(line);
        return result;
    }

    /**
     * Places whose projection falls inside the start-end segment and that lie within a quarter of
     * its length (at most 800 m) of it, in the order met along the way.
     */
    private static List<PoiInfo> alongTheWay(LatLng start, LatLng end, double direct) {
        double cos = Math.cos(Math.toRadians((start.latitude + end.latitude) / 2));
        double ex = (end.longitude - start.longitude) * cos;
        double ey = end.latitude - start.latitude;
        double len2 = ex * ex + ey * ey;
        double maxOffset = Math.min(800, direct / 4);
        List<PoiInfo> found = new ArrayList<>();
        List<Double> positions = new ArrayList<>();
        for (PoiInfo p : PoiStore.all()) {
            double px = (p.location.longitude - start.longitude) * cos;
            double py = p.location.latitude - start.latitude;
            double t = (px * ex + py * ey) / len2;
            if (t <= 0.05 || t >= 0.95) {
                continue;
            }
            LatLng foot = new LatLng(start.latitude + t * (end.latitude - start.latitude),
                    start.longitude + t * (end.longitude - start.longitude));
            if (DistanceUtil.getDistance(foot, p.location) > maxOffset) {
                continue;
            }
            int at = 0;
            while (at < positions.size() && positions.get(at) < t) {
                at++;
            }
            positions.add(at, t);
            found.add(at, p);
        }
        return found;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
