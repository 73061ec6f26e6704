/*
 * Receives an xUtils image load result for BigImageActivity, storing the bitmap on the activity
 * and showing it. Cancel, error and finish do nothing, so a failed load leaves the image view as
 * it was.
 */
package com.pelnetro.come2park.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.xutils.common.Callback;

final class BigImageLoadCallback implements Callback.CommonCallback<Drawable> {
    final BigImageActivity activity;

    BigImageLoadCallback( BigImageActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onCancelled( Callback.CancelledException cex ) {
    }

    @Override
    public final void onError( Throwable ex , boolean isOnCallback ) {
    }

    @Override
    public final void onFinished( ) {
    }

    @Override
    public final void onSuccess( Drawable result ) {
        // Assumes the loaded Drawable is a BitmapDrawable. The bitmap is kept on the activity as
        // well as shown.
        this.activity.bitmap = ( (BitmapDrawable) result ).getBitmap( );
        this.activity.imageView.setImageBitmap( this.activity.bitmap );
    }
}
