/*
 * Updates the feedback content counter after every edit. The new length is stored in contentLength
 * and the counter is redrawn from buildCounterText; the before and on-change hooks are empty.
 */
package com.pelnetro.come2park.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

final class FeedbackInputWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackInputWatcher( FeedbackActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged( Editable s ) {
        // Stored on the activity, not locally, so the latest length stays available after this
        // call.
        this.activity.contentLength = s.length( );
        this.activity.contentCounterView
                .setText( Html.fromHtml( FeedbackActivity.buildCounterText( this
                        .activity , this.activity.contentLength ) ) );
    }

    @Override
    public final void beforeTextChanged( CharSequence s , int start , int count , int after ) {
    }

    @Override
    public final void onTextChanged( CharSequence s , int start , int before , int count ) {
    }
}
