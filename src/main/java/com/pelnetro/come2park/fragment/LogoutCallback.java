/*
 * Finishes a logout request sent by LogoutConfirmListener, treating success and error the same
 * way. It restores the logout button, clears the three session fields on Come2ParkApplication and
 * removes the saved password from the default shared preferences. It then shows a confirming toast
 * and sends the exit.login broadcast so that AuthStateReceiver hides the account views. A failed
 * server call therefore still ends the local session.
 */
package com.pelnetro.come2park.fragment;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.pelnetro.come2park.Come2ParkApplication;

import org.xutils.common.Callback;

final class LogoutCallback implements Callback.CommonCallback<String> {
    final MineFragment fragment;
    final Context context;

    LogoutCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
        // The application context is taken once at construction, while the fragment is attached,
        // and both result handlers reuse it.
        this.context = mineFragment.getActivity().getApplicationContext();
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public final void onError(Throwable ex, boolean isOnCallback) {
        fragment.logoutButton.setText("退出登录");
        fragment.logoutButton.setEnabled(true);

        Come2ParkApplication.token = null;
        Come2ParkApplication.phoneNo = null;
        Come2ParkApplication.userInfo = null;
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove("password")
                .commit();

        Toast.makeText(context, "您已退出登录", Toast.LENGTH_LONG).show();
        context.sendBroadcast(new Intent("com.pelnetro.come2park.exit.login"));
    }

    @Override
    public final void onFinished() {

    }

    @Override
    public final void onSuccess(String result) {
        fragment.logoutButton.setText("退出登录");
        fragment.logoutButton.setEnabled(true);

        Come2ParkApplication.token = null;
        Come2ParkApplication.phoneNo = null;
        Come2ParkApplication.userInfo = null;
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove("password")
                .commit();

        Toast.makeText(context, "您已退出登录", Toast.LENGTH_LONG).show();
        context.sendBroadcast(new Intent("com.pelnetro.come2park.exit.login"));
    }
}
