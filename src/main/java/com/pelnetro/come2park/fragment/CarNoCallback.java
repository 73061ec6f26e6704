/*
 * Handles the reply to the car-number lookup that ParkOrderListFragment posts when its view is
 * created. It parses the JSON into a single CarManage result and stores the plate number on the
 * fragment. If the plate is non-empty, it asks for the first page of orders with refresh set.
 * Whatever the outcome, onFinished closes the progress dialog the fragment opened before the
 * lookup.
 */
package com.pelnetro.come2park.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.CarManage;
import com.pelnetro.come2park.entity.RootSingleResult;

import org.xutils.common.Callback;

//获取当前用户车牌号回调
final class CarNoCallback implements Callback.CommonCallback<String> {
    final ParkOrderListFragment fragment;

    CarNoCallback(ParkOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        TypeToken<RootSingleResult<CarManage>> typeToken = new CarNoTypeToken(this);
        RootSingleResult<CarManage> rootResult = gson.fromJson(result, typeToken.getType());
        // Without data, nothing happens here beyond the dialog being closed in onFinished.
        if (rootResult.getData() != null) {
            fragment.plateNum = rootResult.getData().getCarNo();
            if (fragment.plateNum == null || fragment.plateNum.length() <= 0) {
                Toast.makeText(fragment.getActivity(), "车牌号为空，请绑定！", Toast.LENGTH_SHORT).show();
            } else {
                fragment.requestOrders(true);
            }
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        fragment.progressDialog.dismiss();
    }
}
