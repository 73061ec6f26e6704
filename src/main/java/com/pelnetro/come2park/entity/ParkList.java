/*
 * Serializable, read-only entry for one park in a list. It holds a code, name and address,
 * latitude and longitude, a distance, and the stallNumber and unuedStallNum counts. Coordinates
 * and distance are doubles and the counts are ints. Only getters are declared.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

public class ParkList implements Serializable
{
    private String code;
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private double distance;
    private int stallNumber;
    private int unuedStallNum;

    public String getCode()
    {
        return code;
    }

    public String getName()
    {
        return name;
    }

    public String getAddress()
    {
        return address;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public double getDistance()
    {
        return distance;
    }

    public int getStallNumber()
    {
        return stallNumber;
    }

    public int getUnuedStallNum()
    {
        return unuedStallNum;
    }
}
