/*
 * Lists parking records, showing the park name, address, stall code, amount spent, entry and exit
 * times, and colours each row by status. Rows reuse a ParkRecordHolder from the view tag. One
 * caller-supplied listener serves every row's detail button, and each button carries its row
 * position as its tag.
 */
package com.pelnetro.come2park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.ParkRecord;

import java.util.List;

/**
 * 停车记录列表适配器
 *
 */

public final class ParkRecordAdapter extends BaseAdapter{
	/** 声明上下文对象 **/
	private Context context;
	/** 声明停车记录列表 **/
	private List<ParkRecord> records;
	/** 声明按钮点击侦听器 **/
	private View.OnClickListener clickListener;
	
	/**
	 * The list is kept by reference; the adapter reads it on every call and never changes it.
	 */
	public ParkRecordAdapter(Context context,
			List<ParkRecord> records, View.OnClickListener listener){
		this.context = context;
		this.records = records;
		this.clickListener = listener;
	}
	
	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ParkRecord record = records.get(position);
		ParkRecordHolder holder = null;
		// On first use the row layout is inflated and all nine views are cached in the holder;
		// recycled rows skip straight to binding.
		if(convertView == null){
			holder = new ParkRecordHolder();
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.item_park_record_list, null);
			holder.layout = (RelativeLayout)convertView.findViewById(R.id.layout_park_record_item);
			holder.parkName = (TextView)convertView.findViewById(R.id.tv_park_name);
			holder.address = (TextView)convertView.findViewById(R.id.tv_address);
			holder.stallCode = (TextView)convertView.findViewById(R.id.tv_stall_code);
			holder.inTime = (TextView)convertView.findViewById(R.id.tv_in_time);
			holder.outTime = (TextView)convertView.findViewById(R.id.tv_out_time);
			holder.statusText = (TextView)convertView.findViewById(R.id.tv_status_text);
			holder.detailButton = (TextView)convertView.findViewById(R.id.tv_detail_button);
			holder.consume = (TextView)convertView.findViewById(R.id.tv_consume);
			convertView.setTag(holder);
		}else{
			holder = (ParkRecordHolder)convertView.getTag();
		}
		
		// Name, address and stall code are set as they are, with no empty-string fallback for
		// null, unlike the order adapter.
		holder.parkName.setText(record.getParkName());
		holder.address.setText(record.getAddress());
		holder.stallCode.setText(record.getStallCode());
		holder.consume.setText(record.getConsume());
		
		// 如果入场时间不为空
		if(record.getInTime() != null){
			// 截取所需字符串
			holder.inTime.setText(record.getInTime().substring(0, record.getInTime().length()-3));
		}
		// Times lose their last three characters, so a 19-character value keeps its first 16. A
		// value shorter than three characters makes substring throw. A null exit time (car still
		// parked) empties the view.
		if(record.getOutTime() != null){
			holder.outTime.setText(record.getOutTime().substring(0, record.getOutTime().length()-3));
		}else{
			holder.outTime.setText("");
		}
		
		/**
		 * 根据停车记录的状态设置不一样的颜色和文字
		 */
		switch(record.getStatus()){
		// Status 3 is unpaid, shown in blue, and status 4 is paid, shown in green. These are the
		// same values ParkRecordPagerAdapter sends for its 未支付 and 已支付 tabs. Any other status
		// changes neither the background nor the label.
		case 3:
			holder.layout.setBackgroundResource(R.drawable.blue_box);
			holder.statusText.setText("未支付");
			holder.statusText.setTextColor(
					context.getResources().getColor(R.color.blue));
			break;
		case 4:
			holder.layout.setBackgroundResource(R.drawable.green_box);
			holder.statusText.setText("已支付");
			holder.statusText.setTextColor(
					context.getResources().getColor(R.color.green));
			break;
		default:
			break;
		}
		
		holder.detailButton.setOnClickListener(clickListener);
		// Storing the position on the button lets the shared listener find the record. It is reset
		// on every bind because rows are recycled.
		holder.detailButton.setTag(position);
		return convertView;
	}

}
