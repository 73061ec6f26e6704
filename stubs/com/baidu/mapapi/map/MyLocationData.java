// Stand-in for the Baidu map SDK's MyLocationData: what the code builds for the map's "my location" point (a renderer's input; nothing keeps it).
package com.baidu.mapapi.map;

public final class MyLocationData {
    private MyLocationData() {
    }

    public static final class Builder {
        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
