/*
 * Generic response envelope like RootResult, but it carries one data value of type T instead of a
 * list.
 */
package com.pelnetro.come2park.entity;

public class RootSingleResult<T>
{
    private int statusCode;
    private String statusMsg;
    private T data;

    public int getStatusCode()
    {
        return statusCode;
    }

    public String getStatusMsg()
    {
        return statusMsg;
    }

    public T getData()
    {
        return data;
    }
}
