/*
 * Handles the recharge reply for WalletRechargeActivity. Status 200 shows success, sets result
 * code 902 and closes the screen; 42001 and 42002 show fixed messages and leave it open.
 * onFinished dismisses the inherited progressDialog, which must have been created before the
 * request.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback;

final class WalletRechargeCallback implements Callback.CommonCallback<String> {
    final WalletRechargeActivity activity;

    WalletRechargeCallback( WalletRechargeActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onCancelled( Callback.CancelledException cex ) {
    }

    @Override
    public final void onError( Throwable ex , boolean isOnCallback ) {
        // Shows the raw exception message; the screen stays open so the user can retry.
        AppUtils.showToast( this.activity , ex.getMessage( ) );
    }

    @Override
    public final void onFinished( ) {
        this.activity.progressDialog.dismiss( );
    }

    @Override
    public final void onSuccess( String result ) {
        final com.google.gson.Gson gson = new com.google.gson.Gson( );
        this.activity.rechargeResult =
                gson.fromJson( result , new WalletRechargeTypeToken( this ).getType() );
        if ( this.activity.rechargeResult.getStatusCode( ) == 200 ) {
            AppUtils.showToast( this.activity , "充值成功" );
            // 902 is the result code the launching activity receives when the recharge succeeds.
            this.activity.setResult( 902 );
            this.activity.finish( );
        } else if ( this.activity.rechargeResult.getStatusCode( ) == 42001 ) {
            AppUtils.showToast( this.activity , "参数现金账户id为空" );
        } else if ( this.activity.rechargeResult.getStatusCode( ) == 42002 ) {
            AppUtils.showToast( this.activity , "该现金账户不存在" );
        }
    }
}
