/*
 * Fills CarManageActivity from the server's car query. When the reply carries car data, the plate
 * and the edit toggle are shown; otherwise the add-car hint is shown. Each outcome ends in
 * showLoadResult: success and cancel pass (VISIBLE, GONE), and an error passes (GONE, VISIBLE).
 */
package com.pelnetro.come2park.activity;

import android.view.View;

import com.pelnetro.come2park.entity.CarManage;
import com.pelnetro.come2park.entity.RootSingleResult;

import org.xutils.common.Callback;

final class CarManageQueryCallback implements Callback.CommonCallback<String> {
    final CarManageActivity activity;

    CarManageQueryCallback( CarManageActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onCancelled( Callback.CancelledException cex ) {
        // Cancel uses the same showLoadResult arguments as success, and error swaps them.
        CarManageActivity.showLoadResult( this.activity , View.VISIBLE , View.GONE );
    }


    @Override
    public final void onError( Throwable ex , boolean isOnCallback ) {
        // The error path leaves the car views as they were and only flips the two load-result
        // views.
        CarManageActivity.showLoadResult( this.activity , View.GONE , View.VISIBLE );
    }

    @Override
    public final void onFinished( ) {
    }

    @Override
    public final void onSuccess( String result ) {
        final com.google.gson.Gson gson = new com.google.gson.Gson( );
        // Parsed as RootSingleResult<CarManage> through CarManageQueryTypeToken.getType(). Only the data is
        // checked, never the status code.
        final RootSingleResult<CarManage> response = gson.fromJson( result ,
                new CarManageQueryTypeToken( this ).getType() );
        // A null data field, whatever the status code, switches the screen to the add-car hint and
        // hides the edit toggle.
        if ( response.getData( ) != null ) {
            this.activity.addCarHintLayout.setVisibility( View.GONE );
            this.activity.carInfoLayout.setVisibility( View.VISIBLE );
            // Only the plate number from CarManage is displayed.
            this.activity.plateText.setText( response.getData( ).getCarNo( ) );
            this.activity.editToggleText.setVisibility( View.VISIBLE );
        } else {
            this.activity.addCarHintLayout.setVisibility( View.VISIBLE );
            this.activity.carInfoLayout.setVisibility( View.GONE );
            this.activity.editToggleText.setVisibility( View.GONE );
        }

        // Runs after both branches have set the car views, so the load views switch only once the
        // content is ready.
        CarManageActivity.showLoadResult( this.activity , View.VISIBLE , View.GONE );
    }
}
