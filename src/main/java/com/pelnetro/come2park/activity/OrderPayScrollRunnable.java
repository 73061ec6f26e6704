/*
 * Scrolls OrderPayActivity's content to the bottom. It is posted by the toggle listener once the
 * section opens.
 */
package com.pelnetro.come2park.activity;

import android.widget.ScrollView;

/**
 * 将支付页面滚动到底部
 */
final class OrderPayScrollRunnable implements Runnable {
    /**
     * 外界点击监听器
     */
    final OrderPayDetailToggleListener parent;

    OrderPayScrollRunnable(final OrderPayDetailToggleListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Reaches the activity through the listener's parent field.
        parent.parent.contentScroll.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
