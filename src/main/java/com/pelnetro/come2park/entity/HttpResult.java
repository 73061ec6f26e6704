/*
 * Read-only holder of a single integer status code, with no message.
 */
package com.pelnetro.come2park.entity;

public class HttpResult
{
    private int statusCode;

    public int getStatusCode()
    {
        return statusCode;
    }
}
