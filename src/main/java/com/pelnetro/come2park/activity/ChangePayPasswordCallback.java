/*
 * Handles the reply to a pay password change. On status 200 the new password is saved and the
 * screen closes; otherwise the submit button disabled by ChangePayPasswordClickListener is
 * re-enabled. Unlike the login password flow, the server's own message is shown in both cases.
 */
package com.pelnetro.come2park.activity;


import org.xutils.common.Callback;

final class ChangePayPasswordCallback implements Callback.CommonCallback<String> {
    final ChangePayPasswordActivity activity;

    ChangePayPasswordCallback( ChangePayPasswordActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onCancelled( Callback.CancelledException cex ) {
    }

    @Override
    public final void onError( Throwable ex , boolean isOnCallback ) {
        // A network failure shows a fixed message and restores the button so the request can be
        // retried.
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
        this.activity.response =
                gson.fromJson( result , new ChangePayPasswordTypeToken( this ).getType() );
        if ( this.activity.response.getStatusCode( ) == 200 ) {
            ChangePayPasswordActivity.saveNewPassword( this.activity );
            this.activity.finish( );
        } else {
            this.activity.submitButton.setText( "确定" );
            this.activity.submitButton.setEnabled( true );
        }
        // Runs for every parsed reply, including after finish on success, so the server's message
        // is shown on both outcomes.
        this.activity.showToast( this.activity.response.getStatusMsg( ) );
    }
}
