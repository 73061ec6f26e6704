/*
 * Serializable car park plan made of a plan string and the list of StallList entries on it;
 * getStallList returns the stored list itself, and both fields are null until set.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能作用：停车场平面图
 */
public class ParkPlan implements Serializable
{

    private String plan;
    private List<StallList> stallList;

    public String getPlan()
    {
        return plan;
    }

    public List<StallList> getStallList()
    {
        return stallList;
    }

    public void setPlan(String plan)
    {
        this.plan = plan;
    }

    public void setStallList(List<StallList> stallList)
    {
        this.stallList = stallList;
    }

}
