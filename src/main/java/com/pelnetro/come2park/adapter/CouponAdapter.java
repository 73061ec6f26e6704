/*
 * Lists coupons, one row per ParkingTicketResult, showing the amount, a type label, the end time
 * and a remark. Rows are reused through a CouponHolder stored in the view tag. The coupons field
 * is public and not final, so outside code can read or replace it; the adapter reads it again on
 * every call.
 */
package com.pelnetro.come2park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.ParkingTicketResult;

import java.util.List;

/**
 * 优惠卷列表适配器
 *
 */

public final class CouponAdapter extends BaseAdapter {
	/** 上下文 **/
	private Context context;
	/** 优惠卷列表 **/
	public List<ParkingTicketResult> coupons;
	
	public CouponAdapter(Context context,List<ParkingTicketResult> coupons){
		this.context = context;
		this.coupons = coupons;
	}
	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponHolder holder;
		if(convertView == null){
			holder = new CouponHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, null);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.type = (TextView) convertView.findViewById(R.id.tv_type);
			holder.endTime = (TextView) convertView.findViewById(R.id.tv_end_time);
			holder.remark = (TextView) convertView.findViewById(R.id.tv_remark);
			convertView.setTag(holder);
		}else{
			holder = (CouponHolder)convertView.getTag();
		}
		
		// Converted to text first, because setText takes no double.
		holder.amount.setText(String.valueOf(coupons.get(position).getCouponAmount()));
		// Type 1 is labelled 代金券; every other value, including unknown ones, is labelled 折扣券.
		if(coupons.get(position).getCouponType() == 1){
			holder.type.setText("代金券");
		}else{
			holder.type.setText("折扣券");
		}
		// Null end times and remarks become empty strings, so a recycled row never keeps text from
		// the coupon it showed before.
		String endTime = coupons.get(position).getCouponEndTime() == null? "" : 
			coupons.get(position).getCouponEndTime();
		String remark = coupons.get(position).getCouponRemark() == null? "" :
			coupons.get(position).getCouponRemark();
		holder.endTime.setText(endTime);
		holder.remark.setText(remark);
		return convertView;
	}

}
