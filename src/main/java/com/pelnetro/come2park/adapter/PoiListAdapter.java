/*
 * Lists Baidu map PoiInfo places, either search results or history, showing each place's name and
 * address. The list is kept by reference and is read on each call. Row views are cached in a
 * PoiListHolder in the row's tag.
 */
package com.pelnetro.come2park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pelnetro.come2park.R;

import java.util.List;

/**
 * 地点（搜索结果或历史记录）列表适配器
 *
 */
public final class PoiListAdapter extends BaseAdapter {
	/** 上下文 **/
	private Context context;
	/** 地点 **/
	private List<PoiInfo> places;

	public PoiListAdapter(Context context, List<PoiInfo> places) {
		this.context = context;
		this.places = places;
	}

	@Override
	public int getCount() {
		return places.size();
	}

	@Override
	public Object getItem(int position) {
		return places.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PoiListHolder holder;
		// A null convertView is the only case that inflates and looks up the two text views.
		if (convertView == null) {
			holder = new PoiListHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_poi_list, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_poi_name);
			holder.address = (TextView) convertView.findViewById(R.id.tv_poi_address);
			convertView.setTag(holder);
		} else {
			holder = (PoiListHolder) convertView.getTag();
		}
		PoiInfo place = places.get(position);
		// name and address are public PoiInfo fields. Both are set on every bind so that recycled
		// rows show the current place.
		holder.name.setText(place.name);
		holder.address.setText(place.address);
		return convertView;
	}
}
