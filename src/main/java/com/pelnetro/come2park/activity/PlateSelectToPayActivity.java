/*
 * Shows outstanding parking charges grouped by plate in an expandable list with pinned group
 * headers, lets the user tick charges, and hands the ticked ones to the order detail screen.
 * onCreate builds two sample plate groups in memory, with three and four charges. initPlateList
 * then wires the adapter, which also serves as the child-click listener. When the pay button is
 * pressed, onClick walks every group, collects checked charges into selectedDetails, passes that
 * list as an intent extra and empties it again.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.ArrearageAdapter;
import com.pelnetro.come2park.entity.ArrearageDetail;
import com.pelnetro.come2park.entity.PlateGroup;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.navigation.TraceUtils;
import com.pelnetro.come2park.widget.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车牌选择，并最终为所有选中欠费停车记录生成一下待支付订单。
 */
public class PlateSelectToPayActivity extends AppCompatActivity implements View.OnClickListener{
	/**
	 * Backing data for the adapter; the order of this list is the group order shown on screen.
	 */
	private List<PlateGroup> plateGroups = new ArrayList<PlateGroup>();
	private PinnedHeaderExpandableListView plateListView;
	private ArrearageAdapter plateAdapter;
	private Button payButton;
	/**
	 * Scratch list filled on each pay press and cleared in both branches before onClick returns.
	 */
	private ArrayList<ArrearageDetail> selectedDetails = new ArrayList<ArrearageDetail>(); 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		AppUtils.setupToolbar(PlateSelectToPayActivity.this, getString(R.string.title_activity_unpayment_order));

		// Each charge keeps a reference to its group, so groups are created first and get their
		// charge lists attached afterwards.
		PlateGroup plateGroup1 = new PlateGroup("");
		PlateGroup plateGroup2 = new PlateGroup("");
		
		List<ArrearageDetail> arrearageDetails1 = new ArrayList<ArrearageDetail>();
		ArrearageDetail arrearageDetail1 = new ArrearageDetail(1, plateGroup1, "", "", 9.0);
		ArrearageDetail arrearageDetail2 = new ArrearageDetail(1, plateGroup1, "", "", 12.0);
		ArrearageDetail arrearageDetail3 = new ArrearageDetail(1, plateGroup1, "", "", 6.0);
		arrearageDetails1.add(arrearageDetail1);
		arrearageDetails1.add(arrearageDetail2);
		arrearageDetails1.add(arrearageDetail3);
		
		List<ArrearageDetail> arrearageDetails2 = new ArrayList<ArrearageDetail>();
		ArrearageDetail arrearageDetail4 = new ArrearageDetail(1, plateGroup2, "", "", 9.0);
		ArrearageDetail arrearageDetail5 = new ArrearageDetail(1, plateGroup2, "", "", 12.0);
		ArrearageDetail arrearageDetail6 = new ArrearageDetail(1, plateGroup2, "", "", 6.0);
		ArrearageDetail arrearageDetail7 = new ArrearageDetail(1, plateGroup2, "", "", 6.0);
		arrearageDetails2.add(arrearageDetail4);
		arrearageDetails2.add(arrearageDetail5);
		arrearageDetails2.add(arrearageDetail6);
		arrearageDetails2.add(arrearageDetail7);
		
		plateGroup1.setArrearageDetails(arrearageDetails1);
		plateGroup2.setArrearageDetails(arrearageDetails2);
		
		plateGroups.add(plateGroup1);
		plateGroups.add(plateGroup2);

		payButton = (Button) findViewById(R.id.bt_unpayment_order_payorder);
		plateListView = (PinnedHeaderExpandableListView) findViewById(R.id.experdListview_unpaymentorder_orderlist);
		// Runs after both views are looked up, because it registers listeners on them.
		initPlateList();
	}

	/** 初始化欠费订单列表 */
	private void initPlateList() {
		payButton.setOnClickListener(this);

		// 设置一个空的显示view
		View emptyView = View.inflate(this, R.layout.layout_empty_for_listview, null);
		((ViewGroup)plateListView.getParent()).addView(emptyView);
		plateListView.setEmptyView(emptyView);

		// The adapter is built over the plateGroups list itself, not a copy made here, and it also
		// handles child clicks below.
		plateAdapter = new ArrearageAdapter(this, plateGroups);
		plateListView.setAdapter(plateAdapter);

		// 设置监听器
		plateListView.setOnChildClickListener(plateAdapter);
		// 设置默认展开所有子节点
		for (int i = 0; i < plateAdapter.getGroupCount(); i++) {
			plateListView.expandGroup(i);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_unpayment_order_payorder:
			// Example: ticking the 12.0 charge in the first group and both 6.0 charges in the
			// second collects three details, in group order and then list order.
			for (PlateGroup plateGroup : plateGroups) {
				for (ArrearageDetail detail : plateGroup.getArrearageDetails()) {
					if(detail.isChecked()){
						selectedDetails.add(detail);
					}
				}
			}
			// With nothing ticked, a toast is shown and the user stays on this screen.
			if(selectedDetails==null||selectedDetails.size()==0){
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
				selectedDetails.clear();
			}else{
				StringBuilder builder = new StringBuilder();
				for (ArrearageDetail arrearageDetail : selectedDetails) {
					builder.append(arrearageDetail.getPlate().getPlateNum()+"\t"+arrearageDetail.getParkName()+"");
				}
				TraceUtils.getCallerTag();
				// ArrayList is Serializable, which lets the whole selection travel as one intent
				// extra.
				startActivity(new Intent(this, ParkOrderDetailActivity.class).putExtra("", selectedDetails));
				// Emptying the list here keeps a later press from adding the same charges a second
				// time.
				selectedDetails.clear();
			}
			
			break;
		}
	}
}
