/*
 * Feeds an array of plate character strings to a keyboard grid or list, one key per entry. getItem
 * returns the string itself. Key views are recycled through a PlateCharHolder kept in each view's
 * tag.
 */
package com.pelnetro.come2park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnetro.come2park.R;

/**
 * 车牌字符键盘适配器
 *
 */
public final class PlateCharAdapter extends BaseAdapter {
	/** 上下文 **/
	private Context context;
	/** 车牌字符 **/
	private String[] chars;

	public PlateCharAdapter(Context context, String[] chars) {
		this.context = context;
		this.chars = chars;
	}

	@Override
	public int getCount() {
		return chars.length;
	}

	@Override
	public Object getItem(int position) {
		return chars[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlateCharHolder holder;
		// Only a fresh view is inflated and wired up; a recycled one already carries its holder.
		if (convertView == null) {
			holder = new PlateCharHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_plate_char, null);
			holder.plateChar = (TextView) convertView.findViewById(R.id.tv_plate_char);
			convertView.setTag(holder);
		} else {
			holder = (PlateCharHolder) convertView.getTag();
		}
		// The text is set on every call, because a recycled key still shows the character it had
		// before.
		holder.plateChar.setText(chars[position]);
		return convertView;
	}
}
