/*
 * Click listener for the dialog's cancel button. It closes the given AlertDialog and nothing else.
 */
package com.pelnetro.come2park.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dialog取消按钮点击监听器
 *
 */
final class MainDialogDismissListener implements View.OnClickListener {
    /**
     * 外界MainActivity对象
     */
    final MainActivity activity;
    /**
     * 要消失的dialog
     */
    final AlertDialog dialog;

    /**
     * 构造器，确定外界
     *
     * @param outerMainActivity 外界MainActivity
     * @param outerAlertDialog  显示的AlertDialog
     */
    MainDialogDismissListener(final MainActivity outerMainActivity,
                              final AlertDialog outerAlertDialog) {
        this.activity = outerMainActivity;
        this.dialog = outerAlertDialog;
    }

    @Override
    public void onClick(final View v) {
        // Only the dialog is dismissed; no download starts and the activity's state is unchanged.
        dialog.dismiss();
    }
}
