package com.pelnetro.come2park.entity;

import java.io.Serializable;

public class FavPark implements Serializable
{
    private String parkCode;
    private String parkName;

    public String getParkCode()
    {
        return parkCode;
    }

    public String getParkName()
    {
        return parkName;
    }
}
