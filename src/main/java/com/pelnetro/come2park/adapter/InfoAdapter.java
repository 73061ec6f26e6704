/*
 * Lists ParkInfomation messages, one row per item, showing the topic, publish time and synopsis.
 * Rows reuse an InfoHolder kept in the view tag, and ids are list positions.
 */
package com.pelnetro.come2park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.ParkInfomation;
import com.pelnetro.come2park.widget.ItemMyInfo;

import java.util.List;

/**
 * 消息列表适配器
 *
 */

public final class InfoAdapter extends BaseAdapter {
	/** 声明上下文对象 **/
	private Context context;
	/** 声明信息列表 **/
	private List<ParkInfomation> infos;
	
	public InfoAdapter(Context context, List<ParkInfomation> infos){
		this.context = context;
		this.infos = infos;
	}
	
	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item is read before the row view is prepared, so a position outside the list throws
		// before any inflation.
		ParkInfomation info = infos.get(position);
		InfoHolder holder;
		// The icon and the ItemMyInfo widget are also looked up and kept in the holder, but
		// binding below sets only the three text views.
		if(convertView == null){
			holder = new InfoHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_info_list, null);
			holder.topic = (TextView)convertView.findViewById(R.id.tv_topic);
			holder.publishTime = (TextView)convertView.findViewById(R.id.tv_publish_time);
			holder.synopsis = (TextView)convertView.findViewById(R.id.tv_synopsis);
			holder.icon = (ImageView)convertView.findViewById(R.id.iv_icon);
			holder.infoItem = (ItemMyInfo)convertView.findViewById(R.id.item_info);
			convertView.setTag(holder);
		}else{
			holder = (InfoHolder) convertView.getTag();
		}
		// 消息标题
		holder.topic.setText(info.getTopic());
		// 发表时间
		holder.publishTime.setText(info.getPublishTime());
		// 摘要
		holder.synopsis.setText(info.getSynopsis());
		return convertView;
	}
}
