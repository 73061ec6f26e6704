/*
 * Package-private record of one parking stall with its code, name, status and x/y offsets, all
 * kept as Strings.
 */
package com.pelnetro.come2park.entity;

/**
 * 车位列表实体
 */
class StallList {
    /**
     * The fields have no access modifier, so code in the same package can read or write them
     * directly as well as through the accessors.
     */
    String stallCode;
    String stallName;
    String status;
    /**
     * The offsets are Strings; nothing here converts or checks them as numbers.
     */
    String offset_x;
    String offset_y;
    public String getOffset_x() {
        return offset_x;
    }
    public String getOffset_y() {
        return offset_y;
    }
    public String getStallCode() {
        return stallCode;
    }
    public String getStallName() {
        return stallName;
    }
    public String getStatus() {
        return status;
    }
    public void setOffset_x(String offset_x) {
        this.offset_x = offset_x;
    }
    public void setOffset_y(String offset_y) {
        this.offset_y = offset_y;
    }
    public void setStallCode(String stallCode) {
        this.stallCode = stallCode;
    }
    public void setStallName(String stallName) {
        this.stallName = stallName;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}
