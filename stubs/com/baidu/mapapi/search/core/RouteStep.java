// Stand-in for the Baidu search SDK's RouteStep: one leg of a route with its length and time.
package com.baidu.mapapi.search.core;

public class RouteStep {
    protected int distance;
    protected int duration;

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
