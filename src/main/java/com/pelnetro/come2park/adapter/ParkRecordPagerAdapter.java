/*
 * Builds a three-tab pager of ParkRecordFragment pages. Each page gets a new fragment whose
 * arguments carry a "status" value chosen by its position, and getPageTitle names the tabs in the
 * same order.
 */
package com.pelnetro.come2park.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

import com.pelnetro.come2park.fragment.ParkRecordFragment;

/**
 * 停车记录页卡适配器
 *
 */

public final class ParkRecordPagerAdapter extends FragmentPagerAdapter {
	
	/**
	 * Shared by all getItem calls and overwritten on each one; it only carries the value from the
	 * switch into the bundle.
	 */
	private int status = -1;

	public ParkRecordPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	// 获取指定页卡的Fragment
	@Override
	public Fragment getItem(int position) {
		ParkRecordFragment fragment = new ParkRecordFragment();
		Bundle bundle = new Bundle();
		// Position 0 gives status -1, 1 gives 3 and 2 gives 4. This matches the titles in getPageTitle(int)
		// and the 3 returned by getCount().
		switch(position){
		case 0:status = -1; break;
		case 1:status = 3; break;
		case 2:status = 4; break;		
		}
		bundle.putInt("status", status);
		fragment.setArguments(bundle);
		return fragment;
	}

	// 页卡数量
	@Override
	public int getCount() {
		return 3;
	}
	
	// 页卡标题
	@Override
	public CharSequence getPageTitle(int position) {
		String title = "";
		switch(position){
		case 0:title = "全部"; break;
		case 1:title = "未支付"; break;
		case 2:title = "已支付"; break;
		}
		
		return title;
	}

}
