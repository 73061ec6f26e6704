package com.pelnetro.come2park.entity;

public class HttpResult
{
    private int statusCode;
    private String statusMsg;

    public int getStatusCode()
    {
        return statusCode;
    }

    public String getStatusMsg()
    {
        return statusMsg;
    }
}
