// Stand-in for the Baidu navigation SDK's BNRoutePlanNode: a route point; of what the code gives it keeps the latitude.
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {
    private static final long serialVersionUID = 1L;

    private final double latitude;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description, CoordinateType coordinateType) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public enum CoordinateType {
        BD09LL
    }
}
