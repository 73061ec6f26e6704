/*
 * Keeps MineFragment's signed-in views in step with broadcasts. Login or register success shows
 * the account views and the stored phone number. Logout or a password change clears the three
 * session fields on Come2ParkApplication and hides those views. MineFragment registers it for
 * exactly these four actions.
 */
package com.pelnetro.come2park.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelnetro.come2park.Come2ParkApplication;

final class AuthStateReceiver extends BroadcastReceiver {
    final MineFragment fragment;

    AuthStateReceiver(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if ("com.pelnetro.come2park.login.success".equals(action) || "com.pelnetro.come2park.register.success".equals(action)) {
            fragment.setLoggedInVisibility(View.VISIBLE);
           // The phone number is read from the shared application field when the broadcast
           // arrives, so it shows whatever that field holds at that moment.
           fragment.phoneText.setText(Come2ParkApplication.phoneNo);
        }
        else if ("com.pelnetro.come2park.exit.login".equals(action)) {
            Come2ParkApplication.phoneNo = null;
            Come2ParkApplication.token = null;
            Come2ParkApplication.userInfo = null;

            fragment.setLoggedInVisibility(View.GONE);
        } else if ("com.pelnetro.come2park.change.password.success".equals(action))
        {
            // A password change clears the session and hides the views exactly as an explicit
            // logout does.
            Come2ParkApplication.phoneNo = null;
            Come2ParkApplication.token = null;
            Come2ParkApplication.userInfo = null;

            fragment.setLoggedInVisibility(View.GONE);
        }
    }
}
