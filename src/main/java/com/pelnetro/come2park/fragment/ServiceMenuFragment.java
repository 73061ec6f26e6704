/*
 * Builds a service menu of four items: trip records, wallet recharge, feedback and park info. The
 * first three need a login token. Without one, the user is told to log in, and LoginActivity is
 * started with a request code that marks the item (989, 998 or 999). When login returns result
 * 666, onActivityResult uses that code to open the screen the user first chose, so the tap carries
 * on after login. Park info opens with no login check.
 */
package com.pelnetro.come2park.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.FeedbackActivity;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.activity.ParkInfoActivity;
import com.pelnetro.come2park.activity.ParkRecordActivity;
import com.pelnetro.come2park.activity.WalletRechargeActivity;
import com.pelnetro.come2park.widget.ItemService;

//服务菜单-主fragment
public final class ServiceMenuFragment extends Fragment implements View.OnClickListener {

    /**
     * These fields are used only to attach click listeners in onCreateView.
     */
    private ItemService recordItem;
    private ItemService walletItem;
    private ItemService feedbackItem;
    private ItemService parkInfoItem;

    /**
     * Activity回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code leaves the user on the menu without navigating.
        if (resultCode == 666) {//登录成功
            Intent intent = null;
            // Each case must match the request code used for the same item in onClick, or the user
            // lands nowhere after logging in.
            switch (requestCode) {
                case 999://跳转到意见反馈页
                    intent = new Intent(getActivity(), FeedbackActivity.class);
                    startActivity(intent);
                    break;
                case 989://跳转到出行记录
                    intent = new Intent(getActivity(), ParkRecordActivity.class);
                    startActivity(intent);
                    break;
                case 998://跳转到钱包充值
                    startActivity(new Intent(getActivity(), WalletRechargeActivity.class));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Shared across the branches; it stays null for an id that matches no case, and then
        // nothing starts.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.item_itinerary:
                // A null or empty token both count as logged out, since TextUtils.isEmpty treats
                // them the same.
                if (TextUtils.isEmpty(Come2ParkApplication.token)) {
                    //没有令牌（未登录）
                    Toast.makeText(getActivity(), "您还没有登录，请先登录!", Toast.LENGTH_SHORT).show();
                    intent = new Intent(getActivity(), LoginActivity.class);
                    // onActivityResult routes 989 back to ParkRecordActivity.
                    startActivityForResult(intent, 989);
                } else {
                    intent = new Intent(getActivity(), ParkRecordActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.item_wallet:
                if (TextUtils.isEmpty(Come2ParkApplication.token)) {
                    Toast.makeText(getActivity(), "您还没有登录，请先登录!", Toast.LENGTH_SHORT).show();
                    intent = new Intent(getActivity(), LoginActivity.class);
                    // onActivityResult routes 998 to WalletRechargeActivity after login.
                    startActivityForResult(intent, 998);
                } else {
                    intent = new Intent(getActivity(), WalletRechargeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.item_feedback:
                if (TextUtils.isEmpty(Come2ParkApplication.token)) {
                    Toast.makeText(getActivity(), "您还没有登录，请先登录!", Toast.LENGTH_SHORT).show();
                    intent = new Intent(getActivity(), LoginActivity.class);
                    // onActivityResult routes 999 to FeedbackActivity after login.
                    startActivityForResult(intent, 999);
                } else {
                    intent = new Intent(getActivity(), FeedbackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.item_park_info:

                intent = new Intent(getActivity(), ParkInfoActivity.class);
                startActivity(intent);

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_service_menu, container, false);

        // Each item view acts as a clickable button, and its id selects the branch in onClick.
        recordItem = (ItemService) rootView.findViewById(R.id.item_itinerary);
        walletItem = (ItemService) rootView.findViewById(R.id.item_wallet);
        feedbackItem = (ItemService) rootView.findViewById(R.id.item_feedback);
        parkInfoItem = (ItemService) rootView.findViewById(R.id.item_park_info);

        recordItem.setOnClickListener(this);
        walletItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        parkInfoItem.setOnClickListener(this);

        return rootView;
    }
}
