/*
 * Maps the checked pay option to the activity's payMethod code: wechat sets 1 and union_pay sets
 * 2. Any other id leaves the previous value.
 */
package com.pelnetro.come2park.activity;

import android.widget.RadioGroup;

import com.pelnetro.come2park.R;

final class WalletRechargeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final WalletRechargeActivity activity;

    WalletRechargeCheckedListener( WalletRechargeActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged( RadioGroup group , int checkedId ) {
        // WalletRechargeSubmitListener reads payMethod when the submit button is pressed.
        switch ( checkedId ) {
            case R.id.wechat:
                this.activity.payMethod = 1;
                break;
            case R.id.union_pay:
                this.activity.payMethod = 2;
                break;
            default:
                break;
        }
    }
}
