/*
 * Receives the Baidu navigation SDK's initialization events for a NaviHelper: the authorization
 * result, the start, success and failure. Every handler body is empty, so none of these events
 * triggers any action.
 */
package com.pelnetro.come2park.navigation;

import com.baidu.navisdk.adapter.BaiduNaviManager;

/**
 * 导航初始化监听器
 */
final class NaviInitCallback implements BaiduNaviManager.NaviInitListener {

	/**
	 * The helper whose initNavi created this listener.
	 */
	final NaviHelper helper;

	NaviInitCallback(NaviHelper helper) {
		this.helper = helper;
	}

	/*
	 * 导航获取授权回调信息
	 * 
	 * @see
	 * com.baidu.navisdk.adapter.BaiduNaviManager$NaviInitListener#onAuthResult
	 * (int, java.lang.String)
	 */
	@Override
	public final void onAuthResult(int status, String message) {
	}

	/*
	 * 开始初始化导航服务
	 * 
	 * @see
	 * com.baidu.navisdk.adapter.BaiduNaviManager$NaviInitListener#initStart()
	 */
	@Override
	public final void initStart() {
	}

	/*
	 * 导航服务初始化成功
	 * 
	 * @see
	 * com.baidu.navisdk.adapter.BaiduNaviManager$NaviInitListener#initSuccess()
	 */
	@Override
	public final void initSuccess() {
	}

	/*
	 * 导航服务初始化失败
	 * 
	 * @see
	 * com.baidu.navisdk.adapter.BaiduNaviManager$NaviInitListener#initFailed()
	 */
	@Override
	public final void initFailed() {
	}
}
