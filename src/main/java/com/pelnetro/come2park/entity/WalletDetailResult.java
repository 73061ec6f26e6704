/*
 * Record of one wallet transaction: amount, owning account id, code, creation time and creator, a
 * linked business code with its content, and an order id. Unlike WalletMoney it does not implement
 * Serializable, so it cannot go where Java serialization is required.
 */
package com.pelnetro.come2park.entity;

public class WalletDetailResult {
	/**
	 * Kept as a double, so decimal amounts can show binary rounding, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private double amountMoney;
	private String cashAccountId;
	private String code;
	/**
	 * Stored as the raw String it is given, with no date parsing.
	 */
	private String createTime;
	private String creator;
	private String id;
	/**
	 * An int code whose meanings are not defined here; linkContent holds the matching text.
	 */
	private int linkBusiness;
	private String linkContent;
	private String orderId;
	public double getAmountMoney() {
		return amountMoney;
	}
	public void setAmountMoney(double amountMoney) {
		this.amountMoney = amountMoney;
	}
	public String getCashAccountId() {
		return cashAccountId;
	}
	public void setCashAccountId(String cashAccountId) {
		this.cashAccountId = cashAccountId;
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
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getLinkBusiness() {
		return linkBusiness;
	}
	public void setLinkBusiness(int linkBusiness) {
		this.linkBusiness = linkBusiness;
	}
	public String getLinkContent() {
		return linkContent;
	}
	public void setLinkContent(String linkContent) {
		this.linkContent = linkContent;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
