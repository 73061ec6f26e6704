/*
 * Serializable position of one stall on a car park plan, made of a plan string and a stall code
 * plus float X and Y offsets, all filled through setters after the no-argument constructor.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

/**
 * 功能作用：坐标
 */
public class Coordinate implements Serializable{

    private String plan;
    private String stallCode;
    /**
     * Both offsets are 0 until their setters run.
     */
    private float offsetX;
    private float offsetY;

    public Coordinate() {
        super();
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public String getPlan() {
        return plan;
    }

    public String getStallCode() {
        return stallCode;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setStallCode(String stallCode) {
        this.stallCode = stallCode;
    }

}
