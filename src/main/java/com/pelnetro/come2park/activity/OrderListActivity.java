/*
 * Shows the user's parking orders as tabbed pages. A ParkOrderPagerAdapter built on the support
 * fragment manager feeds the ViewPager, and the TabLayout takes its tabs from that pager.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.ParkOrderPagerAdapter;
import com.pelnetro.come2park.navigation.AppUtils;

public class OrderListActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ParkOrderPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_order_list);

        AppUtils.setupToolbar(this, getString(R.string.order_list_title));

        tabLayout = (TabLayout) findViewById(R.id.park_order_tabs);
        viewPager = (ViewPager) findViewById(R.id.park_order_view_pager);

        pagerAdapter = new ParkOrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so moving among nearby
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // Must come after setAdapter, because setupWithViewPager builds the tabs from the pager's
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
