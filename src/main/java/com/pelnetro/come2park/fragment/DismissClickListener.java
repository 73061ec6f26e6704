/*
 * Closes the update dialog that UpdateCheckCallback builds when its dismiss button is tapped, and
 * starts no download.
 */
package com.pelnetro.come2park.fragment;

import android.app.AlertDialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final MineFragment fragment;
    final AlertDialog dialog;

    DismissClickListener(MineFragment mineFragment, AlertDialog alertDialog) {
        this.fragment = mineFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
