/*
 * Confirm button on the update-tip screen. It broadcasts the same action as cancel, but with
 * "cancell" set to false, then closes the screen.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.view.View;

/**
 * 有更新，用户确认后的操作监听器
 *
 */
final class UpdateTipConfirmListener implements View.OnClickListener {
    /**
     * 外界NoticeficationUpdateTipActivity对象
     */
    final NoticeficationUpdateTipActivity activity;

    /**
     * 构造器，确定外界NoticeficationUpdateTipActivity对象
     *
     * @param updateTip 外界NoticeficationUpdateTipActivity对象
     */
    UpdateTipConfirmListener(NoticeficationUpdateTipActivity updateTip) {
        this.activity = updateTip;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(
                "com.pelnetro.come2park.cancell.update").putExtra("cancell", false);
        // The broadcast is sent before finish, so the update flow goes on after this screen is
        // gone.
        activity.sendBroadcast(intent); // 不取消更新，发送广播
        activity.finish();// 并关闭自身activity
    }
}
