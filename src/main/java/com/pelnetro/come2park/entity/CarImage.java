/*
 * Serializable record of a taken car photo, holding the image file path, the car park address and
 * the parking time as strings.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

/**
 * 功能作用：拍摄照片
 */
public class CarImage implements Serializable
{

    /**
     * The path is stored as given; nothing here checks that the file exists.
     */
    private String imagePath;
    private String parkAddress;
    private String parkTime;

    public String getImagePath()
    {
        return imagePath;
    }

    public String getParkAddress()
    {
        return parkAddress;
    }

    public String getParkTime()
    {
        return parkTime;
    }

    public void setImagePath(String imagePath)
    {
        this.imagePath = imagePath;
    }

    public void setParkAddress(String parkAddress)
    {
        this.parkAddress = parkAddress;
    }

    public void setParkTime(String parkTime)
    {
        this.parkTime = parkTime;

    }

}
