/*
 * Keeps the login state in static fields that every screen reads, and when the process starts it
 * initialises a library and starts a ResourceInitThread.
 */
package com.pelnetro.come2park;

import android.app.Application;

import com.baidu.lbsapi.BMapManager;
import com.pelnetro.come2park.navigation.ResourceInitThread;

import org.xutils.x;

public class Come2ParkApplication extends Application {
	/** 登录凭证 **/
	public static String token;
	/** 用户id **/
	public static String userId;
	/** 登录手机号 **/
	public static String phoneNo;
	/** 用户信息 **/
	public static Object userInfo;

	/** 全景地图管理器，首次打开全景时创建 **/
	public BMapManager mapManager;

	@Override
	public void onCreate() {
		super.onCreate();
		x.Ext.init(this);
		new ResourceInitThread(this).start();
	}
}
