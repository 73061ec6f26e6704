/*
 * Hosts the Baidu navigation guidance screen. The content view is whatever
 * BNRouteGuideManager.onCreate returns, and each lifecycle callback forwards to that same manager.
 * A NaviMessageHandler bound to the main looper receives message 1 on every resume.
 * refreshNaviView is package-visible so other code in this package can redraw the guidance view.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

/**
 * 导航诱导界面
 */
public class NaviActivity extends BaseActivity {

    private View naviView;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        naviView = BNRouteGuideManager.getInstance().onCreate(this, new NaviGuideListener(this));
        setContentView(naviView);
        handler = new NaviMessageHandler(this, getMainLooper());
    }

    final void refreshNaviView() {
        naviView.invalidate();
    }

    @Override
    protected void onResume() {
        // The guidance manager is resumed before super.onResume and paused before super.onPause.
        BNRouteGuideManager.getInstance().onResume();
        super.onResume();
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onPause() {
        BNRouteGuideManager.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are dropped first, so none are delivered after the guidance
        // manager is destroyed.
        handler.removeCallbacksAndMessages(null);
        BNRouteGuideManager.getInstance().onDestroy();
        super.onDestroy();
    }
}
