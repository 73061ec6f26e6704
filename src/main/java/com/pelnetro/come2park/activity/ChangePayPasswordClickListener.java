/*
 * Guards ChangePayPasswordActivity's form. Only the first failing check is reported, and a passing
 * form disables the submit button before the request is made.
 */
package com.pelnetro.come2park.activity;

import android.text.TextUtils;
import android.view.View;

import com.pelnetro.come2park.R;

/**
 * Applies the same ordered checks as the login password form to the pay password fields before
 * calling requestPasswordUpdate.
 */
final class ChangePayPasswordClickListener implements View.OnClickListener {
    final ChangePayPasswordActivity activity;

    ChangePayPasswordClickListener( ChangePayPasswordActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onClick( View view ) {
        /*Old password input*/
        if ( TextUtils.isEmpty( this.activity.oldPayPasswordInput.getText( ).toString( ) ) ) {
            this.activity.showToast( "请先输入原密码！" );
            /*New password confirm input*/
        } else if ( !this.activity.newPayPasswordInput.getText( ).toString( )
                .equals( this.activity.confirmPayPasswordInput.getText( ).toString( ) ) ) {
            this.activity.showToast( this.activity.getResources( ).getString( R.string
                    .input_matching_password ) );
            /*New password input*/
        } else if ( !( this.activity.newPayPasswordInput.getText( ).toString( ).length( ) > 5
                && this.activity.newPayPasswordInput.getText( ).toString( ).length( ) < 17 ) ) {
            this.activity.showToast( this.activity.getResources( ).getString( R.string
                    .input_password_format ) );
        } else if ( !this.activity.newPayPasswordInput.getText( ).toString( )
                .matches( "^[^\\u4e00-\\u9fa5]{0,}$" ) ) {
            this.activity.showToast( this.activity.getString(R.string.input_password_format_password) );
            /*Validate pass and put down request*/
        } else {
            // ChangePayPasswordCallback restores this text and enabled state when the request
            // fails.
            this.activity.submitButton.setText( "操作中..." );
            this.activity.submitButton.setEnabled( false );
            ChangePayPasswordActivity.requestPasswordUpdate( this.activity );
        }
    }
}
