package com.pelnetro.come2park.activity;

import com.google.gson.Gson;
import com.pelnetro.come2park.entity.ParkingTicketResult;
import com.pelnetro.come2park.entity.RootResult;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback;

/**
 * Handles the coupon list reply. It fills activity.coupons and the matching dialog labels in
 * activity.choices, then opens the dialog. A null or empty list only shows a toast.
 */
final class CouponListCallback implements Callback.CommonCallback<String> {
    final OrderPayActivity activity;

    CouponListCallback(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        RootResult<ParkingTicketResult> rootResult = new Gson().fromJson(result, new CouponListTypeToken(this).getType());
        if (rootResult.getStatusCode() == 200) {
            activity.coupons = rootResult.getData();
            if (activity.coupons != null && activity.coupons.size() != 0) {
                int size = activity.coupons.size();
                activity.choices = new String[size];
                for (int i = 0; i < activity.coupons.size(); i++) {
                    // The label is the coupon name, plus the amount for type 1 coupons only, e.g.
                    // "name 5元". choices[i] stays aligned with coupons index i, and the
                    // selection listener relies on that.
                    String denomination = " ";
                    // 停车券金额
                    if (activity.coupons.get(i).getCouponType() == 1) {
                        denomination = " " + activity.coupons.get(i).getCouponAmount() + "元";
                    }
                    activity.choices[i] = activity.coupons.get(i).getCouponName() + denomination;
                }
                activity.showCouponDialog();
            } else {
                AppUtils.showToast(activity, "暂无停车券");
            }
        } else {
            AppUtils.showToast(activity, rootResult.getStatusMsg());
        }
    }

    @Override
    public final void onError(Throwable ex, boolean isOnCallback) {
        AppUtils.showToast(activity, ex.getMessage());
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public final void onFinished() {
        // Runs after success or error, so the progress dialog closes either way.
        activity.progressDialog.dismiss();
    }
}
