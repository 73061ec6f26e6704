// Stand-in for the Baidu navigation SDK's BNRouteGuideManager (an engine): hands the navigation screen a plain view and takes its life-cycle calls.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public final class BNRouteGuideManager {
    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();

    private OnNavigationListener listener;

    private BNRouteGuideManager() {
    }

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    /** The route-guide view (a renderer): a plain view. */
    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        View view = new View(activity);
        view.setBackgroundColor(Color.rgb(0x2B, 0x3A, 0x4A));
        return view;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }

    public void showCustomizedLayer(boolean show) {
    }

    /** What the guide does when the drive ends: tells the listener. */
    public void endGuide() {
        if (listener != null) {
            listener.onNaviGuideEnd();
        }
    }

    public interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }
}
