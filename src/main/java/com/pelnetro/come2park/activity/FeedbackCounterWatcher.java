/*
 * Keeps the contact field's length in the activity's contactLength and redraws its counter after
 * each edit.
 */
package com.pelnetro.come2park.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

/**
 * The same counter logic as FeedbackInputWatcher, applied to the contact field through contactLength
 * and contactCounterView.
 */
final class FeedbackCounterWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackCounterWatcher( FeedbackActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged( Editable s ) {
        // Read after the edit is applied, so pasting or deleting several characters updates the
        // count in one step.
        this.activity.contactLength = s.length( );
        // buildCounterText returns HTML, which Html.fromHtml turns into styled text for the
        // counter view.
        this.activity.contactCounterView
                .setText( Html.fromHtml( FeedbackActivity.buildCounterText( this
                        .activity , this.activity.contactLength ) ) );
    }

    @Override
    public final void beforeTextChanged( CharSequence s , int start , int count , int after ) {
    }

    @Override
    public final void onTextChanged( CharSequence s , int start , int before , int count ) {
    }
}
