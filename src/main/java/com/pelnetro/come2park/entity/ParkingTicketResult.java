/*
 * Serializable data holder for one coupon record issued to a user: its identity, amounts, validity
 * and send times, and stackable and used flags. Each field has a plain getter and setter with no
 * checks, so whatever the caller sets is returned unchanged. All fields are Strings or primitives,
 * which keeps Java serialization of the whole object possible.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

public class ParkingTicketResult implements Serializable{
	/**
	 * These four coupon fields carry no descriptions; couponType is an int whose codes are neither
	 * defined nor checked in this class.
	 */
	private String couponCode;
	private int couponType;
	private String couponName;
	private String couponId;
	
	    /**
	     * ID
	     */
	 private String   id;
	    /**
	     * 用户ID
	     */
	    private String   userId;
	    /**
	     * 卡券描述
	     */
	    private String   couponRemark;
	    /**
	     * 优惠折扣
	     */
	    private double  couponDiscount;
	    /**
	     * 优惠金额(元)
	     */
	    private double  couponAmount;
	    /**
	     * 使用限额(元)
	     */
	    private double  couponUseLimit;
	    /**
	     * 生效时间
	     */
	    private String   couponBeginTime;
	    /**
	     * 失效时间
	     */
	    private String   couponEndTime;
	    /**
	     * 发放时间
	     */
	    private String   sentTime;
	    /**
	     * 是否可叠加
	     */
	    private int      isSuperposition;
	    /**
	     * 是否使用
	     */
	    private int      status;
	    /**
	     * Like the other time fields, useTime is kept as a raw String; nothing here parses or
	     * checks its format, and it stays null until set.
	     */
	    private String   useTime;

	/**
	 * The double amounts default to 0.0 and the int flags to 0 until set, so an unset value cannot
	 * be told apart from a real zero.
	 */
	public double getCouponAmount() {
		return couponAmount;
	}


	public void setCouponAmount(double couponAmount) {
		this.couponAmount = couponAmount;
	}


	public String getCouponBeginTime() {
		return couponBeginTime;
	}


	public void setCouponBeginTime(String couponBeginTime) {
		this.couponBeginTime = couponBeginTime;
	}


	public String getCouponCode() {
		return couponCode;
	}


	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}


	public double getCouponDiscount() {
		return couponDiscount;
	}


	public void setCouponDiscount(double couponDiscount) {
		this.couponDiscount = couponDiscount;
	}


	public String getCouponEndTime() {
		return couponEndTime;
	}


	public void setCouponEndTime(String couponEndTime) {
		this.couponEndTime = couponEndTime;
	}


	public String getCouponId() {
		return couponId;
	}


	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}


	public String getCouponName() {
		return couponName;
	}


	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}


	public String getCouponRemark() {
		return couponRemark;
	}


	public void setCouponRemark(String couponRemark) {
		this.couponRemark = couponRemark;
	}


	public int getCouponType() {
		return couponType;
	}


	public void setCouponType(int couponType) {
		this.couponType = couponType;
	}


	public double getCouponUseLimit() {
		return couponUseLimit;
	}


	public void setCouponUseLimit(double couponUseLimit) {
		this.couponUseLimit = couponUseLimit;
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	public int getIsSuperposition() {
		return isSuperposition;
	}


	public void setIsSuperposition(int isSuperposition) {
		this.isSuperposition = isSuperposition;
	}


	public String getSentTime() {
		return sentTime;
	}


	public void setSentTime(String sentTime) {
		this.sentTime = sentTime;
	}


	public int getStatus() {
		return status;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	public String getUseTime() {
		return useTime;
	}


	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}


	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}
}
