/*
 * Handles the feedback submit reply. Status 200 closes the screen with the server's message, 42014
 * or 42010 prompts the user to write something, and -1 opens LoginActivity with request code 903.
 * The progress dialog is dismissed after any parsed reply and after a network error.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;

import com.pelnetro.come2park.entity.RootSingleResult;

import org.xutils.common.Callback;

final class FeedbackSubmitCallback implements Callback.CommonCallback<String> {
    final FeedbackActivity activity;

    FeedbackSubmitCallback( FeedbackActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onCancelled( Callback.CancelledException cex ) {
    }

    @Override
    public final void onError( Throwable ex , boolean isOnCallback ) {
        FeedbackActivity.dismissProgress( this.activity );
        this.activity.showToast( "网络异常,请检查您的手机是否联网后重试" );
    }

    @Override
    public final void onFinished( ) {}

    @Override
    public final void onSuccess( String result ) {
        final com.google.gson.Gson gson = new com.google.gson.Gson( );
        final RootSingleResult response =
                gson.fromJson( result , new FeedbackSubmitTypeToken( this ).getType() );
        if ( response.getStatusCode( ) == 200 ) {
            this.activity.finish( );
            this.activity.showToast( response.getStatusMsg( ) );
        } else if ( response.getStatusCode( ) == 42014 || response.getStatusCode( ) == 42010 ) {
            this.activity.showToast( "说点什么吧" );
        } else if ( response.getStatusCode( ) == -1 ) {
            // Request code 903 comes back with the login result to this activity's
            // onActivityResult.
            this.activity.startActivityForResult( new Intent( this.activity , LoginActivity
                    .class ) , 903 );
        }
        // Reached for every parsed status, including unlisted ones, so the dialog does not stay up
        // after a reply.
        FeedbackActivity.dismissProgress( this.activity );
    }
}
