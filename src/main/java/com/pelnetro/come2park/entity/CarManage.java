/*
 * Read-only holder of one car number string, with no setter.
 */
package com.pelnetro.come2park.entity;

public class CarManage
{
    private String carNo;

    public String getCarNo()
    {
        return carNo;
    }
}
