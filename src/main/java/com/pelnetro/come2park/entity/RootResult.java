/*
 * Generic response envelope: an integer status code, a status message, and a list of data items of
 * type T.
 */
package com.pelnetro.come2park.entity;

import java.util.List;

public class RootResult<T>
{
    private int statusCode;
    private String statusMsg;
    private List<T> data;

    public int getStatusCode()
    {
        return statusCode;
    }

    public String getStatusMsg()
    {
        return statusMsg;
    }

    public List<T> getData()
    {
        return data;
    }
}
