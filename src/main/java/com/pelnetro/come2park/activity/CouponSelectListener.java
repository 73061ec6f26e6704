/*
 * Recomputes the amount to pay when a coupon is picked in the dialog built by CouponListCallback,
 * then shows the new amount and the chosen label on OrderPayActivity.
 */
package com.pelnetro.come2park.activity;

import android.content.DialogInterface;

import com.pelnetro.come2park.entity.ParkingTicketResult;

/**
 * Applies the chosen coupon to the payable amount. The index "which" is used for both coupons
 * and choices.
 */
final class CouponSelectListener implements DialogInterface.OnClickListener {

    /**
     * Last picked dialog index; it starts at 0 and is overwritten on each click.
     */
    int selectedIndex;
    final OrderPayActivity activity;

    public CouponSelectListener(OrderPayActivity activity) {
        this.activity = activity;
        this.selectedIndex = 0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        selectedIndex = which;
        dialog.dismiss();
        ParkingTicketResult parkingTicketResult = activity.coupons.get(selectedIndex);
        if (parkingTicketResult.getCouponType() == 1) {
            activity.couponMoney = parkingTicketResult.getCouponAmount();
            // E.g. consumeMoney 30, prePayMoney 10, realMoney 20 and a 5元 coupon give 30 - 5 - 10
            // = 15. A coupon not smaller than realMoney, or a realMoney already at 0, sets it to
            // 0.
            if (activity.realMoney > 0 && activity.couponMoney < activity.realMoney) {
                activity.realMoney = activity.consumeMoney - activity.couponMoney - activity.prePayMoney;
            } else {
                activity.realMoney = 0;
            }
        } else {
            if (parkingTicketResult.getCouponDiscount() == 0) {//折扣为0
                activity.realMoney = 0;
            } else {
                // Non-amount coupons multiply the total by the discount: 30 × 0.2 gives
                // couponMoney 6 and, with prePayMoney 10, realMoney 14.
                activity.couponMoney = activity.consumeMoney * parkingTicketResult.getCouponDiscount();
                activity.realMoney = activity.consumeMoney - activity.couponMoney - activity.prePayMoney;
            }
        }
        activity.realMoneyText.setText(activity.realMoney + "元");
        activity.couponMoney = parkingTicketResult.getCouponAmount();
        activity.couponText.setText(activity.choices[selectedIndex]);
    }
}
