/*
 * Handles the server reply to deleting a car in CarManageActivity. On status 200 the screen is
 * finished and a fresh CarManageActivity is started; any other status shows the server's message.
 * A network error switches the load views through showLoadResult.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.view.View;

import com.pelnetro.come2park.entity.RootSingleResult;

import org.xutils.common.Callback;

final class CarManageDeleteCallback implements Callback.CommonCallback<String> {
    final CarManageActivity activity;

    CarManageDeleteCallback( CarManageActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onCancelled( Callback.CancelledException cex ) {
    }

    @Override
    public final void onError( Throwable ex , boolean isOnCallback ) {
        // Uses the same GONE/VISIBLE pair that CarManageQueryCallback passes on error.
        CarManageActivity.showLoadResult( this.activity , View.GONE , View.VISIBLE );
    }

    @Override
    public final void onFinished( ) {
    }

    @Override
    public final void onSuccess( String result ) {
        final com.google.gson.Gson gson = new com.google.gson.Gson( );
        final RootSingleResult response = gson.fromJson( result ,
                new CarManageDeleteTypeToken( this ).getType() );
        // Only 200 counts as success; the reply is parsed as a raw RootSingleResult.
        if ( response.getStatusCode( ) == 200 ) {
            // Finishing and then starting a new instance reloads the car state from scratch.
            this.activity.finish( );
            this.activity.startActivity( new Intent( this.activity , CarManageActivity
                    .class ) );
        } else {
            this.activity.showToast( response.getStatusMsg( ) );
        }
    }
}
