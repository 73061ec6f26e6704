/*
 * Serializable, read-only details of one park: its name, address, an image string, the stallNumber
 * and unuedStallNum counts, an integer type and an instruction text. Only getters are declared, so
 * the class itself never changes a field.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

public class ParkDetail implements Serializable
{
    private String name;
    private String address;
    private String parkImage;
    private int stallNumber;
    private int unuedStallNum;
    private int type;
    private String instruction;

    public String getName()
    {
        return name;
    }

    public String getAddress()
    {
        return address;
    }

    public String getParkImage()
    {
        return parkImage;
    }

    public int getStallNumber()
    {
        return stallNumber;
    }

    public int getUnuedStallNum()
    {
        return unuedStallNum;
    }

    public int getType()
    {
        return type;
    }

    public String getInstruction()
    {
        return instruction;
    }
}
