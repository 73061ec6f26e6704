/*
 * Handles the route-planning result that NaviHelper.launchRoute requests. On success it opens
 * NaviActivity with the start node in the extras, and on failure it shows a short toast. Both
 * paths re-enable the view the helper stored, which depends on launchRoute having set it first.
 */
package com.pelnetro.come2park.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.pelnetro.come2park.activity.NaviActivity;

/**
 * 算路监听器 baidu地图提供
 */
public final class RoutePlanCallback implements BaiduNaviManager.RoutePlanListener {

	// 导航帮助类
	final NaviHelper helper;
	// 节点
	private BNRoutePlanNode routePlanNode = null;

	/**
	 * 构造函数
	 * 
	 * @param helper
	 *            导航帮助类
	 * @param routePlanNode
	 *            路线节点
	 */
	public RoutePlanCallback(NaviHelper helper,
			BNRoutePlanNode routePlanNode) {
		this.helper = helper;
		// The start node from launchRoute, which is forwarded to NaviActivity.
		this.routePlanNode = routePlanNode;
	}

	/*
	 * 算路成功，跳转至导航页面
	 * 
	 * @see
	 * com.baidu.navisdk.adapter.BaiduNaviManager$RoutePlanListener#onJumpToNavigator
	 * ()
	 */
	@Override
	public final void onJumpToNavigator() {
		Intent intent = new Intent(this.helper.activity,
				NaviActivity.class);
		Bundle bundle = new Bundle();
		// NaviActivity reads the node back under the key routePlanNode, so that key must match on
		// both sides.
		bundle.putSerializable("routePlanNode",
				this.routePlanNode);
		intent.putExtras(bundle);

		this.helper.activity.startActivity(intent);

		// 恢复view可点击
		this.helper.view.setEnabled(true);
	}

	/*
	 * 算路失败，提示用户
	 * 
	 * @see
	 * com.baidu.navisdk.adapter.BaiduNaviManager$RoutePlanListener#onRoutePlanFailed
	 * ()
	 */
	@Override
	public final void onRoutePlanFailed() {
		// Uses the helper's activity as the context for the toast.
		Toast.makeText(this.helper.activity, "算路失败", Toast.LENGTH_SHORT).show();
		
		// 恢复view可点击
		this.helper.view.setEnabled(true);
	}
}
