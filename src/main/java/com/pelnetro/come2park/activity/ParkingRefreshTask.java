/*
 * Reloads ParkingActivity's park data and reposts itself on activity.handler, so it repeats every
 * 10 seconds; nothing in this class stops the cycle.
 */
package com.pelnetro.come2park.activity;

final class ParkingRefreshTask implements Runnable {
    final ParkingActivity activity;

    ParkingRefreshTask(ParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadParkingInfo();
        // 10秒后重新执行（即10秒一次）
        activity.handler.postDelayed(this, 10000L);
    }
}
