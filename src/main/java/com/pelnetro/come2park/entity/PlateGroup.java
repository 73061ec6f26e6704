/*
 * Groups ArrearageDetail items under one plate number, for code that reads a group by index and
 * child count. The list is held as given, so the group and whoever built the list share the same
 * items.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 
	 * 组名
	 *
 */
public class PlateGroup implements Serializable {

	// 组ID  
	 private int	  id;
	// 组名  
	 private String   plateNum;
	/**
	 * 代缴费物品
	 */
	// 子项范型
	private List<ArrearageDetail> arrearageDetails;
	    
	/**
	 * Stores the caller's list reference, not a copy, so later changes through either side are
	 * seen by both.
	 */
	public PlateGroup (int id, String plateNum, List<ArrearageDetail> arrearageDetails) {
		this.id = id;
		this.plateNum = plateNum;
		this.arrearageDetails = arrearageDetails;
	}
	/**
	 * Leaves id at 0 and arrearageDetails null; adding, getting or counting children needs
	 * setArrearageDetails to be called first.
	 */
	public PlateGroup (String plateNum) {
		this.plateNum = plateNum;
	}
	
	/**
	 * 添加子项
	 */
	public void addChildrenItem(ArrearageDetail item) {
		arrearageDetails.add(item);
	}
	
	public int getId() {
		return id;
	}
	
	public String getPlateNum() {
		return plateNum;
	}
	
	/**
	 * 获取指定子项
	 */
	public ArrearageDetail getChildItem(int position){
		// Throws IndexOutOfBoundsException for any position outside 0 to getChildrenCount() - 1.
		return arrearageDetails.get(position);
	}
	/**
	 * 获取子项数量
	 */
	public int getChildrenCount(){
		return arrearageDetails.size();
	}
	
	public List<ArrearageDetail> getArrearageDetails() {
		return arrearageDetails;
	}
	public void setArrearageDetails(List<ArrearageDetail> arrearageDetails) {
		this.arrearageDetails = arrearageDetails;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPlateNum(String plateNum) {
		this.plateNum = plateNum;
	}
}
