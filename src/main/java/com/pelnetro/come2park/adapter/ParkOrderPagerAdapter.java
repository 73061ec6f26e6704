package com.pelnetro.come2park.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

import com.pelnetro.come2park.fragment.ParkOrderListFragment;

/**
 * 订单页卡适配器
 *
 */

public final class ParkOrderPagerAdapter extends FragmentPagerAdapter {
	
	private int status = -1;

	public ParkOrderPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	// 获取指定页卡的Fragment
	@Override
	public Fragment getItem(int position) {
		ParkOrderListFragment orderListFragment = new ParkOrderListFragment();
		Bundle bundle = new Bundle();
		// The order differs from the record pager. Position 0 gives status 1, 1 gives 2 and 2
		// gives -1 for all, matching the titles in getPageTitle(int).
		switch(position){
		case 0:status =1; break;
		case 1:status = 2; break;
		case 2:status = -1; break;		
		}
		bundle.putInt("status", status);
		orderListFragment.setArguments(bundle);
		return orderListFragment;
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
		case 0:title = "待付款"; break;
		case 1:title = "已付款"; break;
		case 2:title = "全部"; break;
		}
		
		return title;
	}

}
