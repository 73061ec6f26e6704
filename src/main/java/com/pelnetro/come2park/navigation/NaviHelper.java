/*
 * Wraps the Baidu navigation manager for one activity. prepareNaviDir picks the external storage
 * root and creates a navi folder under it, and initNavi passes that root and folder to the SDK's
 * init, so prepareNaviDir must run first. launchRoute then asks the SDK to plan a route between
 * two nodes and hands the result to RoutePlanCallback, which reads the activity and view kept
 * here.
 */
package com.pelnetro.come2park.navigation;

import android.app.Activity;
import android.view.View;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.pelnetro.come2park.config.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 导航帮助类
 */
public final class NaviHelper {

	private String naviDir = null;
	private BaiduNaviManager naviManager;
	Activity activity;
	String pendingDir = null;
	
	View view;
	
	/**
	 * 启动导航
	 * @param startNode
	 * @param endNode
	 * @param view 用来控制启动导航时其是否可点击的view
	 */
	public final void launchRoute(BNRoutePlanNode startNode, BNRoutePlanNode endNode, View view){
		if(view != null){
			// The view is stored before the node check, so RoutePlanCallback can re-enable it when
			// planning finishes.
			this.view = view;
			if(startNode != null && endNode != null){
				// The list always holds exactly two nodes, start then end.
				List<BNRoutePlanNode> nodes = new ArrayList<BNRoutePlanNode>();
				nodes.add(startNode);
				nodes.add(endNode);
				// The callback also gets the start node, which it later passes on to NaviActivity.
				naviManager.launchNavigator(activity, nodes, 1, true,
						new RoutePlanCallback(this, startNode));
			}
		}
	}

	public NaviHelper(Activity activity) {
		this.activity = activity;
		naviManager = BaiduNaviManager.getInstance();
	}

	/**
	 * 准备导航目录
	 */
	public final boolean prepareNaviDir() {
		// naviDir stays null when external storage is not mounted, and the method then returns
		// false.
		this.naviDir = (ResourceVersionCache.isExternalStorageMounted() ? StoragePaths.externalDir
				: null);
		if (this.naviDir == null) {
			return false;
		}
		File dir = new File(this.naviDir, "/Come2Park/navi");
		if (!dir.exists()) {
			try {
				// Returns the result of mkdirs, while a folder that already exists returns true
				// with nothing created.
				return dir.mkdirs();
			} catch (Exception ex) {
				ex.printStackTrace();
				return false;
			}
		}
		return true;
	}

	/**
	 * 初始化导航功能
	 */
	public final void initNavi() {
		// Reads the naviDir that prepareNaviDir set, so it is null if that call was skipped or
		// failed.
		this.naviManager.init(this.activity, this.naviDir,
				"/Come2Park/navi", new NaviInitCallback(this), null);
	}
}
