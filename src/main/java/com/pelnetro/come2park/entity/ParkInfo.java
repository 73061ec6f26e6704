/*
 * Serializable wrapper for two lists, favPark and parkInfo; the getters return the stored lists
 * themselves, so changes made to a returned list show in this object.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能作用：装有停车场队列的实体
 */
public class ParkInfo implements Serializable
{

    private List<FavPark> favPark;
    private List<ParkList> parkInfo;

    public List<FavPark> getFavPark()
    {
        return favPark;
    }

    public List<ParkList> getParkInfo()
    {
        return parkInfo;
    }

    public void setFavPark(List<FavPark> favPark)
    {
        this.favPark = favPark;
    }

    public void setParkInfo(List<ParkList> parkInfo)
    {
        this.parkInfo = parkInfo;
    }

}
