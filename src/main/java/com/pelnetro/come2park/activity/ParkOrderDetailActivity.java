/*
 * Shows the arrearage entries passed in the "arrearageDetails" intent extra, sums their amounts
 * and opens OrderPayActivity with the total. onCreate builds the list adapter, accumulates
 * totalMoney and shows it; the pay button sends that total along as an extra.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.ArrearageDetailAdapter;
import com.pelnetro.come2park.entity.ArrearageDetail;
import com.pelnetro.come2park.navigation.AppUtils;

import java.math.BigDecimal;
import java.util.List;

public class ParkOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView totalText;
    private TextView orderTitle;
    private ListView detailList;
    private Button payButton;

    private List<ArrearageDetail> arrearageDetails;
    private ArrearageDetailAdapter detailAdapter;
    private double totalMoney;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_park_order_detail);

        AppUtils.setupToolbar(this, getString(R.string.title_order_detail));

        orderTitle = (TextView) findViewById(R.id.order_title);
        totalText = (TextView) findViewById(R.id.active_order_money_2);
        detailList = (ListView) findViewById(R.id.order_detail_list);
        payButton = (Button) findViewById(R.id.btn_order_pay);

        // Unchecked cast of the serializable extra; if it is missing the list is null and the loop
        // below throws NullPointerException.
        arrearageDetails = (List<ArrearageDetail>) getIntent().getSerializableExtra("arrearageDetails");
        detailAdapter = new ArrearageDetailAdapter(arrearageDetails, this);
        detailList.setAdapter(detailAdapter);

        for (ArrearageDetail detail : arrearageDetails) {
            // Adding through BigDecimal.valueOf avoids binary rounding drift: 0.1 plus 0.2 as
            // plain doubles gives 0.30000000000000004, while this path gives 0.3.
            totalMoney = BigDecimal.valueOf(totalMoney).add(BigDecimal.valueOf(detail.getArrearageMoney())).doubleValue();
        }
        totalText.setText(totalMoney + "");
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_pay: // 立即支付
                // The total travels as a double extra under the key ordersummonney.
                startActivity(new Intent(this, OrderPayActivity.class).putExtra("ordersummonney", totalMoney));
                break;
        }
    }
}
