/*
 * Read-only wrapper that exposes a single AppVersionInfo value through its getter.
 */
package com.pelnetro.come2park.entity;

public class AppVersionInfoResult
{
    private AppVersionInfo appVersionInfo;

    public AppVersionInfo getAppVersionInfo()
    {
        return appVersionInfo;
    }
}
