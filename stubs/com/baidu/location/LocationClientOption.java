// Stand-in for the Baidu location SDK's LocationClientOption: the settings the code gives the client (only whether it wants the address matters here).
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
