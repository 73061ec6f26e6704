/*
 * Covers two payment flows. In the first, a province grid and then a city grid build the plate
 * prefix for PayByCarNoActivity, where a park must be chosen before pay opens OrderPayActivity. In
 * the second, PlateSelectToPayActivity groups arrears per plate; checking one and paying opens
 * ParkOrderDetailActivity. That screen is then started with the arrears list under
 * "arrearageDetails" to check how it totals the amounts.
 */
package com.pelnetro.come2park.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.OrderPayActivity;
import com.pelnetro.come2park.activity.ParkOrderDetailActivity;
import com.pelnetro.come2park.activity.PayByCarNoActivity;
import com.pelnetro.come2park.activity.PlateSelectToPayActivity;
import com.pelnetro.come2park.activity.SelectCityCodeActivity;
import com.pelnetro.come2park.activity.SelectPlateProvinceActivity;
import com.pelnetro.come2park.entity.ArrearageDetail;
import com.pelnetro.come2park.entity.PlateGroup;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Pay by plate; arrears per plate and the order detail. */
public class PayByPlateTest extends AppTestBase {

    @Test
    public void provinceThenCityGivesPlateThenParkMustBeChosenBeforePay() {
        // Nothing outside this flow opens the province screen (only PayByCarNoActivity's own plate
        // row does), so it is started directly.
        SelectPlateProvinceActivity provinces = start(SelectPlateProvinceActivity.class);
        // performItemClick takes a null view, the position and the id; position 0 is the first
        // province.
        GridView provinceGrid = provinces.findViewById(R.id.gridview_selectPlateProvinceActivity_provincies);
        provinceGrid.performItemClick(null, 0, 0);
        Intent cityIntent = nextStarted();
        assertEquals(SelectCityCodeActivity.class.getName(), cityIntent.getComponent().getClassName());
        SelectCityCodeActivity cities = start(SelectCityCodeActivity.class, cityIntent);
        GridView cityGrid = cities.findViewById(R.id.gridview_selectPlateCityActivity_citys);
        // Province position 0 with city position 1 gives the prefix "京B" checked below.
        cityGrid.performItemClick(null, 1, 1);
        Intent payIntent = nextStarted();
        assertEquals(PayByCarNoActivity.class.getName(), payIntent.getComponent().getClassName());

        PayByCarNoActivity pay = start(PayByCarNoActivity.class, payIntent);
        assertEquals("京B", text(pay, R.id.plate_text));
        ListView parks = pay.findViewById(R.id.park_list);
        // The park list loads 10 entries.
        assertTrue(waitUntil(() -> parks.getCount() == 10));

        // The first pay click comes before any park is chosen.
        pay.findViewById(R.id.pay_btn).performClick();
        assertEquals("请选择车辆所在的停车场!", ShadowToast.getTextOfLatestToast());
        // Choosing position 0 and then position 2 leaves only the last one checked, so the list
        // allows a single park.
        parks.performItemClick(null, 0, 0);
        parks.performItemClick(null, 2, 2);
        RadioButton first = parks.getAdapter().getView(0, null, parks).findViewById(R.id.rb_selected);
        RadioButton third = parks.getAdapter().getView(2, null, parks).findViewById(R.id.rb_selected);
        assertFalse(first.isChecked());
        assertTrue(third.isChecked());
        pay.findViewById(R.id.pay_btn).performClick();
        // With a park chosen, pay opens OrderPayActivity.
        assertEquals(OrderPayActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The plate row leads back to the province screen.
        pay.findViewById(R.id.select_plate_layout).performClick();
        assertEquals(SelectPlateProvinceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void checkedArrearsGoToOrderDetailButTheListIsHandedOnUnderAHiddenKey() {
        // Nothing in the app opens this screen: started directly.
        PlateSelectToPayActivity plates = start(PlateSelectToPayActivity.class);
        // With nothing checked, pay starts no activity.
        plates.findViewById(R.id.bt_unpayment_order_payorder).performClick();
        assertEquals(null, nextStarted());

        ExpandableListView list = plates.findViewById(R.id.experdListview_unpaymentorder_orderlist);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Two plate groups; the second holds four arrears.
        assertEquals(2, adapter.getGroupCount());
        assertEquals(4, adapter.getChildrenCount(1));
        // Views are fetched again from the adapter after the click, so the checked state read back
        // comes from the adapter's data, not from the clicked view instance.
        CheckBox box = adapter.getChildView(0, 1, false, null, list).findViewById(R.id.cb_get_all);
        assertEquals("欠费￥12.0", text(adapter.getChildView(0, 1, false, null, list), R.id.tv_money));
        box.performClick();
        assertTrue(((CheckBox) adapter.getChildView(0, 1, false, null, list).findViewById(R.id.cb_get_all)).isChecked());

        plates.findViewById(R.id.bt_unpayment_order_payorder).performClick();
        Intent detail = nextStarted();
        assertEquals(ParkOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Blocked by a hidden string: the list goes under "" while the detail screen reads
        // "arrearageDetails", so the detail screen gets no list and cannot total it.
        assertFalse(detail.hasExtra("arrearageDetails"));
        assertThrows(NullPointerException.class, () -> start(ParkOrderDetailActivity.class, detail));

        // Under the name it reads, the detail screen totals the arrears in decimal.
        ArrayList<ArrearageDetail> arrears = new ArrayList<>();
        // Plain double addition gives 0.1 + 0.2 = 0.30000000000000004, so seeing "0.3" shows the
        // total is not a raw double sum.
        for (double money : new double[] {0.1, 0.2}) {
            arrears.add(new ArrearageDetail(1, new PlateGroup("京A12345"), "park", "address", money));
        }
        // putExtra adds the list to the same detail intent and returns it.
        ParkOrderDetailActivity shown = start(ParkOrderDetailActivity.class, detail.putExtra("arrearageDetails", arrears));
        assertEquals("0.3", text(shown, R.id.active_order_money_2));
    }
}
