// Stand-in for the Baidu search SDK's DrivingRouteLine: a driving route of straight steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {

    void setEnds(RouteNode starting, RouteNode terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    void addStep(DrivingStep step) {
        steps.add(step);
    }

    public static class DrivingStep extends RouteStep {
        /**
         * Each step keeps just its two end points, whereas the SDK's steps follow the shape of the
         * road.
         */
        final List<LatLng> wayPoints = new ArrayList<>();

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
