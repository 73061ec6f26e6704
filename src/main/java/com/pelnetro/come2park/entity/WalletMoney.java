/*
 * Serializable record of a user's wallet: balance, code, creation time, id, activity flag and
 * owning user id, each with a plain getter and setter.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

public class WalletMoney implements Serializable{

	/**
	 * The balance is a double and defaults to 0.0, so an unset wallet reads as empty.
	 */
	private double account;
	private String code;
	private String createTime;
	private String id;
	/**
	 * An int flag with no range check; it is 0 until set.
	 */
	private int isActivity;
	private String userId;
	public double getAccount() {
		return account;
	}
	public void setAccount(double account) {
		this.account = account;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getIsActivity() {
		return isActivity;
	}
	public void setIsActivity(int isActivity) {
		this.isActivity = isActivity;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
