/*
 * Shows ParkingActivity's park info window on the map when a message with what 0 arrives, and only
 * if that window exists; other message codes are ignored.
 */
package com.pelnetro.come2park.activity;

import android.os.Handler;
import android.os.Message;

final class ParkingMessageHandler extends Handler{

    final ParkingActivity activity;

    ParkingMessageHandler(ParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 显示停车场信息窗口
            case 0:
                if (activity.infoWindow != null) {
                    activity.baiduMap.showInfoWindow(activity.infoWindow);
                }
                break;
            default:
        }
    }
}
