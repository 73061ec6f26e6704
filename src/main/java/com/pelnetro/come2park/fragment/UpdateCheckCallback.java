/*
 * Handles the version-check reply started from MineFragment's version row. A 200 status with
 * version info stores that info on the fragment and shows an update dialog whose dismiss and
 * download buttons get their own listeners. A 200 status with no version info means the app is
 * current, and other statuses toast the server's message. Network errors show a connectivity
 * toast.
 */
package com.pelnetro.come2park.fragment;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelnetro.come2park.R;

import org.xutils.common.Callback;

final class UpdateCheckCallback implements Callback.CommonCallback<String> {
    final MineFragment fragment;

    UpdateCheckCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public final void onError(Throwable ex, boolean isOnCallback) {
        Toast.makeText(fragment.getActivity(), "网络异常,请检查您的手机是否联网后重试", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFinished() {

    }

    @Override
    public final void onSuccess(String result) {
        Gson gson = new Gson();

        // Parsed through VersionTypeToken so that Gson keeps the nested generic type
        // RootSingleResult<AppVersionInfoResult>.
        fragment.versionResult = gson.fromJson(result, new VersionTypeToken(this).getType());

        if (fragment.versionResult.getStatusCode() == 200) {
            if (fragment.versionResult.getData().getAppVersionInfo() != null) {
                // Stored before the listeners are attached, so DownloadClickListener can read it
                // when its button is tapped.
                fragment.latestVersion = fragment.versionResult.getData().getAppVersionInfo();
                final AlertDialog dialog;
                View dialogView;

                dialogView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dialog_confirm_update, null);
                ((TextView) dialogView.findViewById(R.id.update_info_text)).setText(fragment.latestVersion.getUpdateInfo());
                dialog = new AlertDialog.Builder(fragment.getActivity())
                        .setView(dialogView)
                        .create();
                dialog.show();

                // The buttons are looked up on the inflated view after the dialog is shown, and
                // each listener gets the dialog so it can dismiss it.
                Button dismissButton = (Button) dialogView.findViewById(R.id.dismiss_button);
                Button downloadButton = (Button) dialogView.findViewById(R.id.download_button);

                dismissButton.setOnClickListener(new DismissClickListener(fragment, dialog));
                downloadButton.setOnClickListener(new DownloadClickListener(fragment, dialog));

            } else
                Toast.makeText(fragment.getActivity(), "当前已是最新版本, 无需更新", Toast.LENGTH_LONG).show();

        } else
            Toast.makeText(fragment.getActivity(), fragment.versionResult.getStatusMsg(), Toast.LENGTH_LONG).show();
    }
}
