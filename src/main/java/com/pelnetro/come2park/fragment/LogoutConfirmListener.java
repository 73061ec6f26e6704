/*
 * Runs when the user confirms the logout dialog. It disables the logout button with an in-progress
 * label and posts the current token to the logout endpoint, and LogoutCallback later restores the
 * button and clears the session.
 */
package com.pelnetro.come2park.fragment;

import android.content.DialogInterface;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.http.XHttpHelper;

import org.xutils.http.RequestParams;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final MineFragment fragment;

    LogoutConfirmListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.logoutButton.setText("退出登录中...");
        fragment.logoutButton.setEnabled(false);

        RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appUserController.do?logout");
        params.addBodyParameter("token", Come2ParkApplication.token);

        XHttpHelper.post(fragment.getActivity(), params, new LogoutCallback(fragment));
    }
}
