/*
 * Cancel button on the update-tip screen. It broadcasts the update action with "cancell" set to
 * true, then closes the screen.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.view.View;

/**
 * 有更新，但是用户选择取消监听器
 *
 */
final class UpdateTipCancelListener implements View.OnClickListener {
    /**
     * 外界NoticeficationUpdateTipActivity对象
     */
    final NoticeficationUpdateTipActivity activity;

    /**
     * 构造器，确定外界NoticeficationUpdateTipActivity
     *
     * @param updateTip NoticeficationUpdateTipActivity对象
     */
    UpdateTipCancelListener(NoticeficationUpdateTipActivity updateTip) {
        this.activity = updateTip;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(
                "com.pelnetro.come2park.cancell.update").putExtra("cancell", true);
        // The receiver tells cancel from confirm by the boolean extra, since both listeners send
        // the same action.
        activity.sendBroadcast(intent); // 取消更新，发送广播
        activity.finish();// 并关闭自身activity
    }
}
