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
	 * @param paramNaviHelper
	 *            导航帮助类
	 * @param paramBNRoutePlanNode
	 *            路线节点
	 */
	public RoutePlanCallback(NaviHelper paramNaviHelper,
			BNRoutePlanNode paramBNRoutePlanNode) {
		this.helper = paramNaviHelper;
		this.routePlanNode = null;
		this.routePlanNode = paramBNRoutePlanNode;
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
		Intent localIntent = new Intent(this.helper.activity,
				NaviActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("routePlanNode",
				this.routePlanNode);
		localIntent.putExtras(localBundle);

		this.helper.activity.startActivity(localIntent);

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
		Toast.makeText(this.helper.activity, "算路失败", Toast.LENGTH_SHORT).show();
		
		// 恢复view可点击
		this.helper.view.setEnabled(true);
	}
}
