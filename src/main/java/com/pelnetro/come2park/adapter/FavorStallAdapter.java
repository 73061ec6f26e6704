/*
 * Binds a list of FavorParkInfo to rows that show the stall name and its park name. The list is
 * kept by reference, so changes the caller makes show up after the adapter is notified. Each row's
 * views are looked up once and kept in a FavorStallHolder stored as the row's tag.
 */
package com.pelnetro.come2park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.FavorParkInfo;

import java.util.List;

/**
 * 已关注车位列表适配器
 *
 */
public final class FavorStallAdapter extends BaseAdapter {
	/** 上下文 **/
	private Context context;
	/** 已关注车位 **/
	private List<FavorParkInfo> stalls;

	public FavorStallAdapter(Context context, List<FavorParkInfo> stalls) {
		this.context = context;
		this.stalls = stalls;
	}

	@Override
	public int getCount() {
		return stalls.size();
	}

	@Override
	public Object getItem(int position) {
		return stalls.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so an id follows the row slot and not the item when the
		// list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavorStallHolder holder;
		// A null convertView means there is no row to recycle, so one is inflated and its holder
		// is attached as the tag.
		if (convertView == null) {
			holder = new FavorStallHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_favor_stall, null);
			holder.stallName = (TextView) convertView.findViewById(R.id.tv_stall_name);
			holder.parkName = (TextView) convertView.findViewById(R.id.tv_park_name);
			convertView.setTag(holder);
		} else {
			holder = (FavorStallHolder) convertView.getTag();
		}
		// Both texts are set on every call, so a recycled row never keeps the previous item's
		// names.
		FavorParkInfo stall = stalls.get(position);
		holder.stallName.setText(stall.getStallName());
		holder.parkName.setText(stall.getParkName());
		return convertView;
	}
}
