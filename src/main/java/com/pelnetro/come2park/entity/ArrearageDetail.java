/*
 * Serializable record of one unpaid parking bill, holding an id, a plate group, the car park name
 * and address, and the amount owed. It also has a checked flag that starts false and that toggle
 * flips, for selecting bills in a list.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

/**
 * 功能作用：单张欠费单信息
 */
public class ArrearageDetail implements Serializable
{

    private int id;
    private PlateGroup plate;
    private String parkName;
    private String parkAddress;
    /**
     * Held as a double; sums over several entries are taken in decimal (BigDecimal), so 0.1 + 0.2
     * is 0.3.
     */
    private double arrearageMoney;
    /**
     * The constructor does not set this flag, so each new detail starts unchecked; since the field
     * is private, only setChecked and toggle change it.
     */
    private boolean checked;

    public ArrearageDetail(int aId, PlateGroup aPlate, String aParkName, String aParkAddress, double aArrearageMoney)
    {
        id = aId;
        plate = aPlate;
        parkName = aParkName;
        parkAddress = aParkAddress;
        arrearageMoney = aArrearageMoney;
    }

    public double getArrearageMoney()
    {
        return arrearageMoney;
    }

    public int getId()
    {
        return id;
    }

    public String getParkAddress()
    {
        return parkAddress;
    }

    public String getParkName()
    {
        return parkName;
    }

    public PlateGroup getPlate()
    {
        return plate;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setArrearageMoney(double aArrearageMoney)
    {
        arrearageMoney = aArrearageMoney;
    }

    public void setChecked(boolean aChecked)
    {
        checked = aChecked;
    }

    public void setId(int aId)
    {
        id = aId;
    }

    public void setParkAddress(String aParkAddress)
    {
        parkAddress = aParkAddress;
    }

    public void setParkName(String aParkName)
    {
        parkName = aParkName;
    }

    public void setPlate(PlateGroup aPlate)
    {
        plate = aPlate;
    }

    /**
     * Flips the flag, so false becomes true and true becomes false; two calls in a row restore the
     * first state.
     */
    public void toggle()
    {
        checked = !checked;
    }
}
