/*
 * Adapts a list of FavorParkInfo to rows showing the name, the address and the free/total stall
 * counts. getView reuses convertView and keeps a FavorParkHolder in its tag, so each row view
 * looks up its three TextViews only once. Item ids are simply positions.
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
 * 已关注停车场列表适配器
 *
 */
public final class FavorParkAdapter extends BaseAdapter {
	/** 上下文 **/
	private Context context;
	/** 已关注停车场 **/
	private List<FavorParkInfo> parks;

	public FavorParkAdapter(Context context, List<FavorParkInfo> parks) {
		this.context = context;
		// The list is kept by reference, so later changes to it appear after notifyDataSetChanged.
		this.parks = parks;
	}

	@Override
	public int getCount() {
		return parks.size();
	}

	@Override
	public Object getItem(int position) {
		return parks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Because ids are positions, they change whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavorParkHolder holder;
		if (convertView == null) {
			holder = new FavorParkHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_favor_park, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_park_name);
			holder.address = (TextView) convertView.findViewById(R.id.tv_address);
			holder.stallsLeft = (TextView) convertView.findViewById(R.id.tv_stalls_left);
			convertView.setTag(holder);
		} else {
			// A recycled view already holds its FavorParkHolder in the tag set when it was
			// inflated.
			holder = (FavorParkHolder) convertView.getTag();
		}
		FavorParkInfo park = parks.get(position);
		holder.name.setText(park.getParkName());
		holder.address.setText(park.getAddress());
		// For example, 5 free stalls out of 120 shows as "5/120".
		holder.stallsLeft.setText(park.getUnuedStallNum() + "/" + park.getStallNumber());
		return convertView;
	}
}
