/*
 * Serializable result of a parking order query, kept as one flat record. It carries the order
 * code, plate, user, car park name, address and coordinates, the parking start and end times and
 * hours, the money amounts, the coupon, the payment way and flow id, the status and a remark.
 * Every field has a plain getter and setter, and no method derives one value from another, so any
 * total or discount must be worked out by the caller.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

/**
 * 功能作用：订单查询结果
 */
public class ParkOrderResult implements Serializable
{

    private String code;
    /**
     * The money fields consume, couponMoney, prePayMoney and realMoney are binary doubles, so a
     * value such as 0.1 is not held exactly, and a sum of several amounts can drift by a tiny
     * fraction unless it is rounded.
     */
    private double consume;// 消费金额
    /**
     * The coordinates arrive as strings and must be parsed, for example with Double.parseDouble,
     * before any numeric use; parsing a null value throws NullPointerException and parsing a blank
     * one throws NumberFormatException.
     */
    private String coordinateX;// 停车场坐标X
    private String coordinateY;// 停车场坐标Y
    private String couponId;// 优惠券ID
    private double couponMoney;// 优惠卷优惠金额
    /**
     * All the times in this record are strings that the class never parses, so their format is
     * whatever was stored through the setters.
     */
    private String createTime;// 订单创建时间
    private String creator;// 创建人员
    private String parkAddress;// 停车场地址
    private String parkName;// 停车场名称
    private String parkingEndTime;// 停车结束时间
    /**
     * Parking length is a double, so a part hour such as 1.5 can be held.
     */
    private double parkingHours;// 停车时长
    private String parkingStartTime;// 停车开始时间
    private String payFlowId;// 支付流水号
    /**
     * The payment way and the order status are int codes that read 0 until set; this class does
     * not define what the codes mean.
     */
    private int payWay;// 支付方式
    private String plateNum;// 车牌号
    private double prePayMoney;// 提前支付金额
    private double realMoney;// 实际支付金额
    private String remark;// 备注
    private int status;// 订单状态
    /**
     * The user id stays null until setUserId runs.
     */
    private String userId;// 用户ID

    public String getCode()
    {
        return code;
    }

    public double getConsume()
    {
        return consume;
    }

    public String getCoordinateX()
    {
        return coordinateX;
    }

    public String getCoordinateY()
    {
        return coordinateY;
    }

    public String getCouponId()
    {
        return couponId;
    }

    public double getCouponMoney()
    {
        return couponMoney;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public String getCreator()
    {
        return creator;
    }

    public String getParkAddress()
    {
        return parkAddress;
    }

    public String getParkName()
    {
        return parkName;
    }

    public String getParkingEndTime()
    {
        return parkingEndTime;
    }

    public double getParkingHours()
    {
        return parkingHours;
    }

    public String getParkingStartTime()
    {
        return parkingStartTime;
    }

    public String getPayFlowId()
    {
        return payFlowId;
    }

    public int getPayWay()
    {
        return payWay;
    }

    public String getPlateNum()
    {
        return plateNum;
    }

    public double getPrePayMoney()
    {
        return prePayMoney;
    }

    public double getRealMoney()
    {
        return realMoney;
    }

    public String getRemark()
    {
        return remark;
    }

    public int getStatus()
    {
        return status;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setConsume(double consume)
    {
        this.consume = consume;
    }

    public void setCoordinateX(String coordinateX)
    {
        this.coordinateX = coordinateX;
    }

    public void setCoordinateY(String coordinateY)
    {
        this.coordinateY = coordinateY;
    }

    public void setCouponId(String couponId)
    {
        this.couponId = couponId;
    }

    public void setCouponMoney(double couponMoney)
    {
        this.couponMoney = couponMoney;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public void setCreator(String creator)
    {
        this.creator = creator;
    }

    public void setParkAddress(String parkAddress)
    {
        this.parkAddress = parkAddress;
    }

    public void setParkName(String parkName)
    {
        this.parkName = parkName;
    }

    public void setParkingEndTime(String parkingEndTime)
    {
        this.parkingEndTime = parkingEndTime;
    }

    public void setParkingHours(double parkingHours)
    {
        this.parkingHours = parkingHours;
    }

    public void setParkingStartTime(String parkingStartTime)
    {
        this.parkingStartTime = parkingStartTime;
    }

    public void setPayFlowId(String payFlowId)
    {
        this.payFlowId = payFlowId;
    }

    public void setPayWay(int payWay)
    {
        this.payWay = payWay;
    }

    public void setPlateNum(String plateNum)
    {
        this.plateNum = plateNum;
    }

    public void setPrePayMoney(double prePayMoney)
    {
        this.prePayMoney = prePayMoney;
    }

    public void setRealMoney(double realMoney)
    {
        this.realMoney = realMoney;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

}
