/*
 * Runs a WeChat pay request for WalletRechargeActivity in two phases: an OkHttp download in the
 * background, then PayReq construction on the UI thread. Each failure shows a toast: a fetch
 * exception, an empty body, a reply carrying retcode, or a parse error.
 */
package com.pelnetro.come2park.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.pelnetro.come2park.http.XHttpHelper;

import org.json.JSONObject;

/**
 * Runs fetchPrepayInfo on params[0] off the UI thread. On the UI thread it copies the JSON reply's
 * fields into req and hands req to payApi.sendReq.
 */
final class PayOrderTask extends AsyncTask< String , Void , String > {
    final WalletRechargeActivity activity;

    PayOrderTask( WalletRechargeActivity activity ) {
        super( );
        this.activity = activity;
    }

    /**
     * XHttpHelper.serverUrl turns the path in params[0] into a full address. A failed request
     * returns the empty string, which onPostExecute reports as a server error.
     */
    private String fetchPrepayInfo( String... params ) {
        String url = XHttpHelper.serverUrl( params[0] );
        String output = "";
        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient( );

        try {
            // A blocking call is acceptable here because this runs on the background thread.
            // body().string() reads the whole response into memory.
            output = okHttpClient.newCall( new okhttp3.Request.Builder( ).url( url ).build( ) ).execute( ).body( ).string( );
        } catch ( Exception e ) {
            new StringBuilder( "异常：" ).append( e.getMessage( ) );
            final String message = new StringBuilder( "异常：" ).append( e.getMessage( ) )
                    .toString( );
            // Toasts must be shown from the UI thread
            this.activity.runOnUiThread( new Runnable( ) {
                @Override
                public void run( ) {
                    Toast.makeText( PayOrderTask.this.activity , message , Toast.LENGTH_SHORT ).show( );
                }
            } );
        }

        return output;
    }

    @Override
    protected final String doInBackground( String... params ) {
        return this.fetchPrepayInfo( params );
    }

    @Override
    protected final void onPostExecute( String output ) {
        try {
            // Empty output means the fetch failed or the server sent nothing.
            if ( output != null && output.length( ) > 0 ) {
                JSONObject jsonObject = new JSONObject( output );
                // A retcode key marks an error reply, and its retmsg is shown. When the key is
                // absent, the reply is treated as prepay data.
                if ( !jsonObject.has( "retcode" ) ) {
                    com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq( );
                    // Fields are copied by key. A missing key makes getString throw, which lands
                    // in the catch below and shows the timeout message.
                    req.appId = jsonObject.getString( "appid" );
                    req.partnerId = jsonObject.getString( "partnerid" );
                    req.prepayId = jsonObject.getString( "prepayid" );
                    req.nonceStr = jsonObject.getString( "noncestr" );
                    req.timeStamp = jsonObject.getString( "timestamp" );
                    req.packageValue = jsonObject.getString( "package" );
                    req.sign = jsonObject.getString( "sign" );
                    req.extData = "app data";
                    // Hands the request to the activity's payApi; this task never sees the payment
                    // outcome.
                    this.activity.payApi.sendReq( req );
                } else {
                    new StringBuilder( "返回错误" ).append( jsonObject.getString( "retmsg" ) );
                    Toast.makeText( this.activity , new StringBuilder( "返回错误" ).append( jsonObject
                                    .getString( "retmsg" ) ).toString( ) ,
                            Toast.LENGTH_SHORT )
                            .show( );
                }
            } else {
                Toast.makeText( this.activity , "服务器请求错误" , Toast.LENGTH_SHORT ).show( );
            }
        } catch ( Exception e ) {
            // Any exception here, including malformed JSON or a missing field, is shown as a
            // timeout message.
            Toast.makeText( this.activity , "请求超时，请重试。" , Toast.LENGTH_SHORT ).show( );
        }
    }
}
