/*
 * Shows parking records as tabbed pages, with a ViewPager filled by ParkRecordPagerAdapter over
 * the support fragment manager and a TabLayout bound to it.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.ParkRecordPagerAdapter;
import com.pelnetro.come2park.navigation.AppUtils;

public class ParkRecordActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ParkRecordPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_record);

        AppUtils.setupToolbar(this, "");

        tabLayout = (TabLayout) findViewById(R.id.park_record_tabs);
        viewPager = (ViewPager) findViewById(R.id.park_record_view_pager);

        pagerAdapter = new ParkRecordPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to 3 pages on each side of the current one alive, so switching between those
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        // Called after the adapter is set, so the tabs are built from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
