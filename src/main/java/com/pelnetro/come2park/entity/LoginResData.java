/*
 * Read-only pair made of a token string and a user id string.
 */
package com.pelnetro.come2park.entity;

public class LoginResData
{
    private String token;
    private String userId;

    public String getToken()
    {
        return token;
    }

    public String getUserId()
    {
        return userId;
    }
}
