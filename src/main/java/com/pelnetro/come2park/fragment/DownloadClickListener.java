/*
 * Handles the update dialog's download button: it starts DownloadService with the version info
 * that UpdateCheckCallback stored on MineFragment, then closes the dialog.
 */
package com.pelnetro.come2park.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.pelnetro.come2park.service.DownloadService;

final class DownloadClickListener implements View.OnClickListener {
    final MineFragment fragment;
    final AlertDialog dialog;

    DownloadClickListener(MineFragment mineFragment, AlertDialog alertDialog) {
        this.fragment = mineFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        // latestVersion goes out as the appVersionInfo extra; UpdateCheckCallback sets it before
        // this listener is attached.
        fragment.getActivity().startService(new Intent(fragment.getActivity(), DownloadService.class)
                .putExtra("appVersionInfo", fragment.latestVersion));

        dialog.dismiss();
    }
}
