/*
 * Shows a list of names, each with a radio button. The checked state comes from the public
 * selected map, keyed by the position written as a string. Nothing in this class writes to
 * selected, so keeping a single true entry is up to the code that fills the map, followed by
 * notifyDataSetChanged.
 */
package com.pelnetro.come2park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelnetro.come2park.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单选列表适配器，选中状态按位置（字符串）记录在selected中
 *
 */
public final class PlateSelectAdapter extends BaseAdapter {
	/** 上下文 **/
	private Context context;
	/** 选项名称 **/
	private List<String> names;
	/** 选中状态：位置 -> 是否选中 **/
	public Map<String, Boolean> selected = new HashMap<String, Boolean>();

	public PlateSelectAdapter(Context context, List<String> names) {
		this.context = context;
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlateSelectHolder holder;
		// Inflation and view lookup happen only for a new row; recycled rows reuse the holder from
		// their tag.
		if (convertView == null) {
			holder = new PlateSelectHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_plate_select, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.checked = (RadioButton) convertView.findViewById(R.id.rb_selected);
			convertView.setTag(holder);
		} else {
			holder = (PlateSelectHolder) convertView.getTag();
		}
		holder.name.setText(names.get(position));
		// Boolean.TRUE.equals treats a missing key or a null value as unchecked. Example: after
		// selected.put("2", true), only the third row is checked. Setting the state on every call
		// clears a check left over from a recycled row.
		holder.checked.setChecked(Boolean.TRUE.equals(selected.get(String.valueOf(position))));
		return convertView;
	}
}
