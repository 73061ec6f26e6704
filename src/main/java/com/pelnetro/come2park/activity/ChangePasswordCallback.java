/*
 * Handles the reply to a login password change started by ChangePasswordClickListener. On status
 * 200 it shows the server message, saves the new password, broadcasts the success action and
 * closes the screen. On any other status or a network error, it restores the submit button the
 * listener disabled so the user can retry.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;


import org.xutils.common.Callback;

final class ChangePasswordCallback implements Callback.CommonCallback<String> {
    final ChangePasswordActivity activity;

    ChangePasswordCallback( ChangePasswordActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onCancelled( Callback.CancelledException cex ) {
    }

    @Override
    public final void onError( Throwable ex , boolean isOnCallback ) {
        // Resets the text and enabled state that the listener set to "操作中..." and false before
        // sending.
        this.activity.showToast( "网络异常,请检查您的手机是否联网后重试" );
        this.activity.submitButton.setText( "确定" );
        this.activity.submitButton.setEnabled( true );
    }

    @Override
    public final void onFinished( ) {
    }

    @Override
    public final void onSuccess( String result ) {
        final com.google.gson.Gson gson = new com.google.gson.Gson( );
        // The parsed reply is stored on the activity's response field rather than in a local
        // variable.
        this.activity.response =
                gson.fromJson( result , new ChangePasswordTypeToken( this ).getType() );
        if ( this.activity.response.getStatusCode( ) == 200 ) {
            this.activity.showToast( this.activity.response.getStatusMsg( ) );
            ChangePasswordActivity.saveNewPassword( this.activity );
            // Sent before finish, so receivers registered for this action string learn of the
            // change.
            this.activity.sendBroadcast( new Intent( "com.pelnetro.come2park.change.password.success" ) );
            this.activity.finish( );
        } else {
            this.activity.submitButton.setText( "确定" );
            this.activity.submitButton.setEnabled( true );
            // Any non-200 status is reported as a wrong old password, whatever the server's
            // message says.
            this.activity.showToast( "原密码输入错误" );
        }
    }
}
