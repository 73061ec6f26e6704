/*
 * Loads the wallet detail list into WalletDetailActivity. A 200 reply appends its items to the
 * adapter and refreshes it, while 42001 and 42002 show fixed messages. onFinished dismisses
 * loadingDialog, which therefore must exist before the request starts.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback;

final class WalletDetailCallback implements Callback.CommonCallback<String> {
    final WalletDetailActivity activity;

    WalletDetailCallback( WalletDetailActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onCancelled( Callback.CancelledException cex ) {}

    @Override
    public final void onError( Throwable ex , boolean isOnCallback ) {
        // Shows the exception's own message, not a fixed text.
        AppUtils.showToast( this.activity , ex.getMessage( ) );
    }

    @Override
    public final void onFinished( ) {
        this.activity.loadingDialog.dismiss( );
    }

    @Override
    public final void onSuccess( String result ) {
        final com.google.gson.Gson gson = new com.google.gson.Gson( );
        // The whole reply is kept in walletResult; the detail list is taken from it below.
        this.activity.walletResult = gson.fromJson( result , new WalletDetailTypeToken( this ).getType() );
        if ( this.activity.walletResult.getStatusCode( ) == 200 ) {
            this.activity.walletDetails = this.activity.walletResult.getData( );
            // Items are added to whatever the adapter already holds; nothing clears the adapter
            // first.
            this.activity.adapter.items.addAll( this.activity.walletDetails );
            this.activity.adapter.notifyDataSetChanged( );
        } else if ( this.activity.walletResult.getStatusCode( ) == 42001 ) {
            AppUtils.showToast( this.activity , "参数现金账户id为空" );
        } else if ( this.activity.walletResult.getStatusCode( ) == 42002 ) {
            AppUtils.showToast( this.activity , "该现金账户不存在" );
        }
    }
}
