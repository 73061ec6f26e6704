/*
 * Lists parking orders, showing the park name, address, plate, amount spent, start time and
 * duration, and colours each row by payment status. Rows reuse a ParkOrderHolder stored in the
 * view tag. One click listener from the caller is shared by every row's detail button. Each button
 * carries its row position as its tag, so that listener can read which row was tapped and fetch
 * the order through getOrder.
 */
package com.pelnetro.come2park.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.ParkOrderResult;

import java.util.List;

/**
 * 订单列表适配器
 *
 */

public final class ParkOrderAdapter extends BaseAdapter{
	/** 上下文 **/
	private Context context;
	/** 订单列表 **/
	private List<ParkOrderResult> orders;
	/** 侦听器 **/
	private View.OnClickListener clickListener;
	
	public ParkOrderAdapter(Context context,
			List<ParkOrderResult> orders, View.OnClickListener listener){
		this.context = context;
		this.orders = orders;
		this.clickListener = listener;
	}

	/**
	 * Returns the order at a list position; getItem goes through here too, and a position outside
	 * the list throws IndexOutOfBoundsException.
	 */
	public ParkOrderResult getOrder(int position){
		return orders.get(position);
	}
	
	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ParkOrderResult order= orders.get(position);
		ParkOrderHolder holder = null;
		if(convertView == null){
			holder = new ParkOrderHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_park_order_list, null);

			holder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.layout_park_record_item);
			holder.parkName = (TextView) convertView.findViewById(R.id.tv_park_name);
			holder.address = (TextView) convertView.findViewById(R.id.tv_address);
			holder.plateNum = (TextView) convertView.findViewById(R.id.tv_plate);
			holder.startTime = (TextView) convertView.findViewById(R.id.tv_in_time);
			holder.parkHours = (TextView) convertView.findViewById(R.id.tv_duration);
			holder.statusText = (TextView)convertView.findViewById(R.id.tv_status_text);
			holder.detailButton = (TextView)convertView.findViewById(R.id.tv_detail_button);
			holder.consume = (TextView)convertView.findViewById(R.id.tv_consume);
			
			convertView.setTag(holder);
		}else{
			holder = (ParkOrderHolder) convertView.getTag();
		}
		
		/**
		 * 停车场名称不能为空，为空就直接赋空字符串
		 */
		String parkName = order.getParkName() == null? "" : order.getParkName();
		// The address gets the same empty-string fallback as the park name.
		String parkAddress = order.getParkAddress() == null? "" : order.getParkAddress();
		holder.parkName.setText(parkName);
		holder.address.setText(parkAddress);
		// The plate number is set as it is, with no fallback for null.
		holder.plateNum.setText(order.getPlateNum());
		// Converted to text first, because setText takes no double.
		holder.consume.setText(String.valueOf(order.getConsume()));
		
		// The start time loses its last three characters, so 19 characters become 16. Shorter than
		// three throws, and null empties the view.
		if(order.getParkingStartTime() != null){
			holder.startTime.setText(order.getParkingStartTime().substring(0, order.getParkingStartTime().length()-3));
		}else{
			holder.startTime.setText("");
		}
		// Hours are joined to the unit, so 2.5 gives "2.5小时" and 3 gives "3.0小时".
		holder.parkHours.setText(order.getParkingHours() + "小时");
		
		// Status 1 means awaiting payment, shown with a blue box and text; status 2 means paid,
		// shown in green. These are the same two values ParkOrderPagerAdapter sends for its first
		// two tabs. Any other status sets neither the background nor the label here.
		switch(order.getStatus()){
		case 1:
			holder.statusLayout.setBackgroundResource(R.drawable.blue_box);
			holder.statusText.setText("待付款");
			holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.blue));
			break;
		case 2:
			holder.statusLayout.setBackgroundResource(R.drawable.green_box);
			holder.statusText.setText("已付款");
			holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.green));
			break;
		default:
			break;
		}
		
		holder.detailButton.setOnClickListener(clickListener);
		// The position tag is set again on every bind because a recycled button would otherwise
		// report the row it showed before.
		holder.detailButton.setTag(position);
		return convertView;
	}


	
	
}
