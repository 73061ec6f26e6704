/*
 * Lists parks with their name, free stall count, address and formatted distance, and makes each
 * row's distance view a navigation button. The constructor reads the current location once and
 * prepares a NaviHelper. Each bound row gets a NaviClickListener that reads location, parks and
 * naviHelper from this adapter and writes the shared startNode and endNode fields. Rows reuse a
 * ParkListHolder kept in the view tag.
 */
package com.pelnetro.come2park.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.ParkList;
import com.pelnetro.come2park.navigation.LocationUtils;
import com.pelnetro.come2park.navigation.NaviHelper;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 停车场列表适配器
 *
 */

public final class ParkListAdapter extends BaseAdapter{
	/** 声明布局填充器 **/
	private LayoutInflater inflater;
	/** 声明Activity对象 **/
	private Activity activity;
	/** 声明停车场列表 **/
	List<ParkList> parks;
	
	/**
	 * The location is read only here, so every route starts from where the device was when this
	 * adapter was built.
	 */
	public ParkListAdapter(Activity activity ,
			List<ParkList> parks){
		this.inflater = LayoutInflater.from(activity.getApplicationContext());
		this.activity = activity;
		this.parks = parks;
		// 获取当前位置
		location = LocationUtils.getLocation(activity.getApplicationContext());
		
		/**
		 * ===============================
		 * 导航相关
		 * ===============================
		 */
		
		// 如果还没有实例化过，则实例化
		if(naviHelper == null){
			// The helper is built with the activity. initNavi() runs only when prepareNaviDir() returns true,
			// and taps start navigation only if the navi manager reports it ready.
			naviHelper = new NaviHelper(activity);
			if(naviHelper.prepareNaviDir()){
				naviHelper.initNavi();
			}
		}
		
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ParkListHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_park_list, null);
			holder = new ParkListHolder(this);
			holder.name = (TextView)convertView.findViewById(R.id.tv_park_name);
			holder.stallsLeft = (TextView)convertView.findViewById(R.id.tv_stalls_left);
			holder.address = (TextView)convertView.findViewById(R.id.tv_address);
			holder.distance = (TextView)convertView.findViewById(R.id.tv_distance);
			convertView.setTag(holder);
		}else{
			holder = (ParkListHolder)convertView.getTag();
		}
		
		// current holds only the park being bound and is overwritten on every getView call.
		current = parks.get(position);
		holder.name.setText(current.getName());
		// Joining with "" turns the free stall count into a string for setText.
		holder.stallsLeft.setText(""+current.getUnuedStallNum());
		holder.address.setText(current.getAddress());
		// The listener below is replaced on every bind, carrying this row's position, because a
		// recycled row would otherwise navigate to the park it showed before.
		holder.distance.setText(LocationUtils.formatDistance(current.getDistance()));
		
		/**
		 * ================================
		 * 设置点击事件，开启导航
		 * ================================
		 */
		
		holder.distance.setOnClickListener(new NaviClickListener(this, holder, position));
		
		return convertView;
	}
	
	private ParkList current;
	private DecimalFormat distanceFormat = new DecimalFormat("#.0");
	
	// 我的位置
	LatLng location;
	
	/**
	 * ===========================================
	 * 导航相关
	 * ===========================================
	 */
	
	BNRoutePlanNode startNode = null;			// 起点
	/**
	 * startNode and endNode are package-private so NaviClickListener can set them; they hold the
	 * route of the most recent tap.
	 */
	BNRoutePlanNode endNode = null;				// 终点
	
	// 导航辅助类
	NaviHelper naviHelper;
}
