/*
 * One plate entry in a pay list, holding its address, its name and whether the user has checked
 * it.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

public class PlateToPayInfo implements Serializable {
	private String mPlateAddr;
	private String mPlateName;
	/**
	 * Defaults to false until setIsChecked is called, so new entries start unchecked.
	 */
	private boolean mIsChecked;
	public boolean getIsChecked() {
		return mIsChecked;
	}
	public String getPlateAddr() {
		return mPlateAddr;
	}
	public String getPlateName() {
		return mPlateName;
	}

	public void setIsChecked(boolean isChecked) {
		this.mIsChecked = isChecked;
	}
	public void setPlateAddr(String plateAddr) {
		this.mPlateAddr = plateAddr;
	}
	public void setPlateName(String plateName) {
		this.mPlateName = plateName;
	}
}
