/*
 * Opens the payment screen when a tapped row's order has status 1, passing the order as a
 * Serializable extra under the key ParkOrderResult.
 */
package com.pelnetro.come2park.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelnetro.come2park.activity.OrderPayActivity;
import com.pelnetro.come2park.entity.ParkOrderResult;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final ParkOrderListFragment fragment;

    OrderItemClickListener(ParkOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The order is looked up by the row id cast to int, not by position.
        ParkOrderResult selectedOrder = fragment.orderAdapter.getOrder((int) id);
        if (selectedOrder.getStatus() == 1) {
            Intent intent = new Intent(fragment.getActivity(), OrderPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ParkOrderResult", selectedOrder);
            intent.putExtras(bundle);
            // The fragment's onActivityResult checks request code 611 and reloads the list when
            // payment returns result 601.
            fragment.startActivityForResult(intent, 611);
        }

    }
}
