/*
 * Flat list adapter for arrears details: each row shows the park name, the plate number taken from
 * the detail's plate, and the arrears amount. Rows are reused through an ArrearageDetailHolder
 * kept in the view tag, and item ids are list positions.
 */
package com.pelnetro.come2park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.ArrearageDetail;

import java.util.List;

/**
 * 欠费明细列表适配器
 *
 */

public final class ArrearageDetailAdapter extends BaseAdapter{
	/** 欠费明细列表 **/
	private List<ArrearageDetail> details;
	/** 上下文 **/
	private Context context;
	
	/**
	 * The list is stored by reference; the adapter never changes it, and its size is the row
	 * count.
	 */
	public ArrearageDetailAdapter(List<ArrearageDetail> details,
			Context context){
		this.details = details;
		this.context = context;
	}
	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArrearageDetail detail = details.get(position);
		ArrearageDetailHolder holder = null;
		// On first use the layout is inflated with a null parent and its views are cached in a
		// holder; recycled rows skip straight to binding.
		if(convertView == null){
			holder = new ArrearageDetailHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_parkrecord_new2, null);
			holder.parkName = (TextView)convertView.findViewById(R.id.tv_park_name);
			holder.nameCopy = (TextView)convertView.findViewById(R.id.tv_park_name);
			holder.time = (TextView)convertView.findViewById(R.id.tv_in_time);
			holder.plate = (TextView)convertView.findViewById(R.id.tv_plate);
			holder.money = (TextView)convertView.findViewById(R.id.tv_my_challenge_button);
			convertView.setTag(holder);
		}else{
			holder = (ArrearageDetailHolder)convertView.getTag();
		}
		
		holder.parkName.setText(detail.getParkName());
		// getPlate() must return a plate here, or binding this row throws a NullPointerException.
		holder.plate.setText(detail.getPlate().getPlateNum());
		// Joining with "" turns the amount into text, so 8 becomes "8.0".
		holder.money.setText(""+detail.getArrearageMoney());
		return convertView;
	}

}
