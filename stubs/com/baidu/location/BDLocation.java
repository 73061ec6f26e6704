// Stand-in for the Baidu location SDK's BDLocation: one reported fix.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    String city;
    String addrStr;
    String locationDescribe;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
