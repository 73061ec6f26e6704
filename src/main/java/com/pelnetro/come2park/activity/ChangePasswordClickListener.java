/*
 * Validates the change-password form in a fixed order and shows only the first failing rule as a
 * toast. The old password must be non-empty, the new password and its confirmation must match, the
 * new password must be 6 to 16 characters, and it must contain no CJK ideographs. Only when every
 * check passes does it lock the button and call requestPasswordUpdate.
 */
package com.pelnetro.come2park.activity;

import android.text.TextUtils;
import android.view.View;

import com.pelnetro.come2park.R;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordClickListener( ChangePasswordActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onClick( View view ) {
        /*Old password input*/
        if ( TextUtils.isEmpty( this.activity.oldPasswordInput.getText( ).toString( ) ) ) {
            this.activity.showToast( "请先输入原密码！" );
            /*New password confirm input*/
        } else if ( !this.activity.newPasswordInput.getText( ).toString( )
                .equals( this.activity.confirmPasswordInput.getText( ).toString( ) ) ) {
            this.activity.showToast( this.activity.getResources( )
                    .getString( R.string.input_matching_password ) );
            /*New password input*/
        } else if ( !( this.activity.newPasswordInput.getText( ).toString( ).length( ) > 5
                && this.activity.newPasswordInput.getText( ).toString( ).length( ) < 17 ) ) {
            this.activity.showToast( this.activity.getResources( ).getString( R.string
                    .input_password_format ) );
        } else if ( !this.activity.newPasswordInput.getText( ).toString( )
                .matches( "^[^\\u4e00-\\u9fa5]{0,}$" ) ) {
            this.activity.showToast( this.activity.getString(R.string.input_password_format_password) );
            /*Validate pass and put down request*/
        } else {
            // Disabling the button stops repeated taps from sending several requests;
            // ChangePasswordCallback re-enables it on failure.
            this.activity.submitButton.setText( "操作中..." );
            this.activity.submitButton.setEnabled( false );
            ChangePasswordActivity.requestPasswordUpdate( this.activity );
        }
    }
}
