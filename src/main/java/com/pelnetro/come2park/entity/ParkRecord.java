/*
 * Serializable record of one past parking visit, holding the car park name and address, the stall
 * code and name, the times in and out, the cost, the latitude and longitude and a status code,
 * each with a plain getter and setter.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

/**
 * 功能作用：泊车历史记录
 */
public class ParkRecord implements Serializable
{
    private String address;
    /**
     * The cost is held as a string, unlike the double amounts in ParkOrderResult, so it must be
     * parsed before any arithmetic.
     */
    private String consume;
    /**
     * The times are strings stored as given and are never parsed here.
     */
    private String inTime;
    // 纬度
    private double latitude;
    // 经度
    private double longitude;
    private String outTime;
    private String parkName;
    private String stallCode;
    private String stallName;
    // 停车状态
    private int status;

    public String getAddress()
    {
        return address;
    }

    public String getConsume()
    {
        return consume;
    }

    public String getInTime()
    {
        return inTime;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public String getOutTime()
    {
        return outTime;
    }

    public String getParkName()
    {
        return parkName;
    }

    public String getStallCode()
    {
        return stallCode;
    }

    public String getStallName()
    {
        return stallName;
    }

    public int getStatus()
    {
        return status;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setConsume(String consume)
    {
        this.consume = consume;
    }

    public void setInTime(String inTime)
    {
        this.inTime = inTime;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    public void setOutTime(String outTime)
    {
        this.outTime = outTime;
    }

    public void setParkName(String parkName)
    {
        this.parkName = parkName;
    }

    public void setStallCode(String stallCode)
    {
        this.stallCode = stallCode;
    }

    public void setStallName(String stallName)
    {
        this.stallName = stallName;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

}
