/*
 * Starts navigation to one park when that row's distance view is tapped. Each click rebuilds the
 * adapter's shared start and end nodes, both in BD09LL coordinates. The start comes from
 * adapter.location and the end from the park at the stored position. Both nodes are then handed to
 * the adapter's NaviHelper. If the Baidu navigation manager is not yet initialized, the click only
 * updates the nodes.
 */
package com.pelnetro.come2park.adapter;

import android.view.View;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNRoutePlanNode.CoordinateType;
import com.baidu.navisdk.adapter.BaiduNaviManager;

final class NaviClickListener implements View.OnClickListener{
	
	final ParkListAdapter adapter;
	final ParkListHolder holder;
	final int position;
	
	NaviClickListener(ParkListAdapter adapter, ParkListHolder holder, int position){
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	/**
	 * Once navigation starts, the distance view is disabled, so further taps on it are ignored.
	 * launchRoute also receives that view.
	 */
	@Override
	public void onClick(View v) {
		/**
		 * =======================================
		 * 定位到起点（当前位置）
		 * =======================================
		 */
		
		adapter.startNode = new BNRoutePlanNode(adapter.location.longitude, adapter.location.latitude,
				"当前位置", null, CoordinateType.BD09LL);
		
		/**
		 * =======================================
		 * 定位到终点（点击的停车场位置）
		 * =======================================
		 */
		adapter.endNode = new BNRoutePlanNode(adapter.parks.get(position).getLongitude(),
				adapter.parks.get(position).getLatitude(), adapter.parks.get(position).getName(), 
				adapter.parks.get(position).getAddress(), CoordinateType.BD09LL);
		
		// When the engine is not ready the view stays enabled, so the user can tap again later.
		if(BaiduNaviManager.isNaviInited()){
			// 设置不可点击
			holder.distance.setEnabled(false);
			// 导航
			adapter.naviHelper.launchRoute(adapter.startNode, adapter.endNode, holder.distance);
		}
	}
	
}
