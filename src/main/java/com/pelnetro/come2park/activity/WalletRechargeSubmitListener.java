package com.pelnetro.come2park.activity;

import android.view.View;

import com.pelnetro.come2park.navigation.AppUtils;

final class WalletRechargeSubmitListener implements View.OnClickListener {
    final WalletRechargeActivity activity;

    WalletRechargeSubmitListener( WalletRechargeActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onClick( View v ) {
        // The amount must be non-empty and must not parse to zero, so "0" and "00" are rejected.
        // Text that parseInt refuses (a decimal, a number too large for an int) counts as zero.
        int amount = 0;
        try {
            amount = Integer.parseInt( this.activity.amountInput.getText( ).toString( ) );
        } catch ( NumberFormatException e ) {
        }
        if ( this.activity.amountInput.getText( ).length( ) > 0 && amount != 0 ) {
            this.activity.rechargeAmount = this.activity.amountInput.getText( ).toString( );
        } else {
            AppUtils.showToast( v.getContext( ) , "请输入充值金额" );
            return;
        }

        // Any payMethod other than 1 goes to startWechatPay, which is not passed the amount.
        if ( this.activity.payMethod == 1 ) {
            WalletRechargeActivity.requestRecharge( this.activity , this.activity.rechargeAmount );
        } else {
            WalletRechargeActivity.startWechatPay( this.activity );
        }
    }
}
