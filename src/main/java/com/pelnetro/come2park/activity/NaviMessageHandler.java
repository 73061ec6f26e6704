/*
 * Handles messages for NaviActivity on the looper it is given. It refreshes the navigation view or
 * hides the SDK's custom layer.
 */
package com.pelnetro.come2park.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

/**
 * 消息处理器实现类，用来刷新导航视图或隐藏自定义图层
 *
 */
final class NaviMessageHandler extends Handler {
    /**
     * 构造器，确定外界activity
     *
     * @param naviActivity 外界activity
     * @param looper       loop器
     */
    NaviMessageHandler(final NaviActivity naviActivity, final Looper looper) {
        // Messages run on the thread of the given looper; the view refresh needs this to be the UI
        // looper.
        super(looper);
        this.activity = naviActivity;
    }

    /**
     * 外界activity
     */
    final NaviActivity activity;

    @Override
    public void handleMessage(final Message msg) {
        // what 1 refreshes the view and what 2 hides the custom layer. Any other value is ignored.
        if (msg.what == 1) {
            activity.refreshNaviView();
        } else if (msg.what == 2) {
            BNRouteGuideManager.getInstance().showCustomizedLayer(false);
        }
    }
}
