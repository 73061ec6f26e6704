/*
 * Serializable, read-only record of a followed park or stall. It holds the park code, name and
 * address, the stallNumber and unuedStallNum counts, and a stall code and name. Only getters are
 * declared, so nothing in this class changes a field once the object exists.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

public class FavorParkInfo implements Serializable
{
    private String parkCode;
    private String parkName;
    private String address;
    private int stallNumber;
    private int unuedStallNum;
    private String stallCode;
    private String stallName;

    public String getParkCode()
    {
        return parkCode;
    }

    public String getParkName()
    {
        return parkName;
    }

    public String getAddress()
    {
        return address;
    }

    public int getStallNumber()
    {
        return stallNumber;
    }

    public int getUnuedStallNum()
    {
        return unuedStallNum;
    }

    public String getStallCode()
    {
        return stallCode;
    }

    public String getStallName()
    {
        return stallName;
    }
}
