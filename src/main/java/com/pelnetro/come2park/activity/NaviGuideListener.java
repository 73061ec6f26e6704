/*
 * Receives route-guidance events from the Baidu navigation SDK for NaviActivity. When guidance
 * ends it closes the activity. Other guidance actions are written into text, and a trace tag is
 * then fetched.
 */
package com.pelnetro.come2park.activity;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.pelnetro.come2park.navigation.TraceUtils;

/**
 * 简单导航监听器
 * <p/>
 * 该接口中的两个回调函数分别对应诱导结束、播发诱导消息两个功能<br>
 * 1、onNaviGuideEnd() 诱导结束，关闭导航页面<br>
 * 2、notifyOtherAction(actionType,arg1,arg2,obj) 诱导消息<br>
 */
final class NaviGuideListener implements BNRouteGuideManager.OnNavigationListener {
    /**
     * 外部activity
     */
    final NaviActivity activity;

    /**
     * 构造器，确定外部activiy
     *
     * @param activity 外部activiy
     */
    NaviGuideListener(final NaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notifyOtherAction(final int actionType, final int arg1, final int arg2, final Object obj) {
        // The four arguments are joined into one string. obj must be non-null, because toString is
        // called on it.
        StringBuilder builder = new StringBuilder();
        builder.append("actionType:");
        builder.append(actionType);
        builder.append("arg1:");
        builder.append(arg1);
        builder.append("arg2:");
        builder.append(arg2);
        builder.append("obj:");
        builder.append(obj.toString());
        TraceUtils.getCallerTag();
    }

    @Override
    public void onNaviGuideEnd() {
        // Guidance has ended, so the navigation screen closes.
        activity.finish();
    }
}
