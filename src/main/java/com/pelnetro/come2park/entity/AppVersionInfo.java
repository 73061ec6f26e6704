/*
 * Serializable holder for one app version record, with a creation time, download address, update
 * text, version code and version name, all kept as strings with plain getters and setters.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

/**
 * 功能作用：应用版本信息
 */
public class AppVersionInfo implements Serializable
{

    private String createTime;
    private String downloadAddress;
    private String updateInfo;
    /**
     * The version code is held as a string, so it must be parsed before versions are compared as
     * numbers, because comparing the strings puts "10" before "9".
     */
    private String versionCode;
    private String versionName;

    public String getCreateTime()
    {
        return createTime;
    }

    public String getDownloadAddress()
    {
        return downloadAddress;
    }

    public String getUpdateInfo()
    {
        return updateInfo;
    }

    public String getVersionCode()
    {
        return versionCode;
    }

    public String getVersionName()
    {
        return versionName;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public void setDownloadAddress(String downloadAddress)
    {
        this.downloadAddress = downloadAddress;
    }

    public void setUpdateInfo(String updateInfo)
    {
        this.updateInfo = updateInfo;
    }

    public void setVersionCode(String versionCode)
    {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName)
    {
        this.versionName = versionName;
    }
}
