/*
 * Builds the home screen, where three tappable tiles open the payment, find-car and parking
 * screens and an image banner cycles through the items from BannerConfig. The fragment is the
 * click listener for all three tiles and dispatches on view id. Find-car needs a session token;
 * without one, the user is sent to LoginActivity with request code 321. onActivityResult then
 * opens the find-car map once login comes back with result code 666.
 */
package com.pelnetro.come2park.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.FindCarMapActivity;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.activity.ParkingActivity;
import com.pelnetro.come2park.activity.PaymentActivity;
import com.pelnetro.come2park.navigation.BannerConfig;
import com.pelnetro.come2park.widget.SimpleImageBanner;

public final class HomeFragment extends Fragment implements
        View.OnClickListener {
    private SimpleImageBanner banner;
    private LinearLayout paymentLayout;
    private LinearLayout findCarLayout;
    private LinearLayout parkingLayout;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 666 counts as a completed login; any other result, such as the user
        // backing out, leaves the home screen showing.
        if (resultCode == 666)
        {
            switch (requestCode) {
                case 321:
                    // Login succeeded, so the map opens just as if the tile had been tapped with a
                    // token already present.
                    startActivity(new Intent(getActivity(), FindCarMapActivity.class));
                    break;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        switch(v.getId()) {
            case R.id.payment_layout:
                startActivity(new Intent(getActivity(), PaymentActivity.class));
                break;
            case R.id.find_car_layout:
                // A null or empty token means there is no signed-in session, so a toast asks the
                // user to log in and the login screen is requested instead of the map.
                if (TextUtils.isEmpty(Come2ParkApplication.token))
                {
                    Toast.makeText(getActivity(), "您还没有登录，请先登录!", Toast.LENGTH_SHORT).show();
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 321);
                }
                else
                    startActivity(new Intent(getActivity(), FindCarMapActivity.class));

                break;
            case R.id.parking_layout:
                startActivity(new Intent(getActivity(), ParkingActivity.class));
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home_layout, container, false);

        //初始化
        paymentLayout = (LinearLayout) view.findViewById(R.id.payment_layout);
        findCarLayout = (LinearLayout) view.findViewById(R.id.find_car_layout);
        parkingLayout = (LinearLayout) view.findViewById(R.id.parking_layout);
        this.banner = (SimpleImageBanner) view.findViewById(R.id.zsb_banner);

        //设置监听器
        paymentLayout.setOnClickListener(this);
        findCarLayout.setOnClickListener(this);
        parkingLayout.setOnClickListener(this);
        banner.setSource(BannerConfig.getBanners());
        banner.startScroll();

        //设置banner
        banner.setOnItemClickL(new BannerClickListener(this));

        return view;
    }
}
