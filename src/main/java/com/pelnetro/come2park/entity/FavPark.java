/*
 * Serializable, read-only holder of one park code string.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

public class FavPark implements Serializable
{
    private String parkCode;

    public String getParkCode()
    {
        return parkCode;
    }
}
