/*
 * Builds the account screen and routes taps on its rows. Rows that need a session check
 * Come2ParkApplication.token; without one they open LoginActivity with a row-specific request code
 * from 986 to 989. onActivityResult then reopens the intended screen when login returns result
 * code 666. The signed-in views are shown or hidden through setLoggedInVisibility, both when the
 * view is created and by AuthStateReceiver on login, logout and password broadcasts. The version
 * row posts the version code to the server, and the logout button opens a confirm dialog handled
 * by LogoutConfirmListener.
 */
package com.pelnetro.come2park.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.AboutUsActivity;
import com.pelnetro.come2park.activity.AccountSecurityActivity;
import com.pelnetro.come2park.activity.CarManageActivity;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.activity.MyFavorParkActivity;
import com.pelnetro.come2park.activity.MyWalletActivity;
import com.pelnetro.come2park.activity.ParkingTicketActivity;
import com.pelnetro.come2park.entity.AppVersionInfo;
import com.pelnetro.come2park.entity.AppVersionInfoResult;
import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.widget.ItemMyInfo;

import org.xutils.http.RequestParams;

public final class MineFragment extends Fragment implements
        View.OnClickListener {
    private ItemMyInfo carManageItem;
    private ItemMyInfo walletItem;
    private ItemMyInfo parkingTicketItem;
    private ItemMyInfo favorParkItem;
    private ItemMyInfo orderItem;
    private ItemMyInfo couponItem;
    private ItemMyInfo messageItem;
    private ItemMyInfo aboutUsItem;
    private ItemMyInfo versionItem;
    private ItemMyInfo accountSecurityItem;
    /**
     * Package-private so AuthStateReceiver can write the phone number after a login or register
     * broadcast.
     */
    TextView phoneText;
    /**
     * Package-private because LogoutConfirmListener and LogoutCallback change its label and
     * enabled state while a logout request runs.
     */
    Button logoutButton;
    private LinearLayout loggedInLayout;
    /**
     * Created with the fragment, registered on the host activity in onCreateView and unregistered
     * in onDestroy.
     */
    private BroadcastReceiver receiver = new AuthStateReceiver(this);
    /**
     * Last parsed update-check response, written by UpdateCheckCallback.
     */
    RootSingleResult<AppVersionInfoResult> versionResult;
    /**
     * Version offered for download; UpdateCheckCallback sets it before attaching the dialog's
     * button listeners, and DownloadClickListener reads it as the service extra.
     */
    AppVersionInfo latestVersion;

    /**
     * Gives account security, the logged-in block and the logout button the same visibility, so
     * callers pass View.VISIBLE or View.GONE once for all three.
     */
    final void setLoggedInVisibility(final int visibility) {
        accountSecurityItem.setVisibility(visibility);
        loggedInLayout.setVisibility(visibility);
        logoutButton.setVisibility(visibility);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code ties a login started in onClick back to the row that started it. For
        // example, tapping the wallet without a token uses 987, so a successful login here opens
        // MyWalletActivity. Results other than 666 are ignored.
        if (resultCode == 666) {
            switch (requestCode) {
                case 986:
                    startActivity(new Intent(getActivity(), ParkingTicketActivity.class));
                    break;
                case 987:
                    startActivity(new Intent(getActivity(), MyWalletActivity.class));
                    break;
                case 988:
                    startActivity(new Intent(getActivity(), CarManageActivity.class));
                    break;
                case 989:
                    startActivity(new Intent(getActivity(), MyFavorParkActivity.class));
                    break;
            }
        }

    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {
            case R.id.account_security_item:
                startActivity(new Intent(getActivity(), AccountSecurityActivity.class));
                break;
            case R.id.wallet_item:
                // The four protected rows repeat this pattern, each with its own request code, so
                // a new protected row needs a matching case in onActivityResult.
                if (TextUtils.isEmpty(Come2ParkApplication.token)) {
                    AppUtils.showToast(getActivity(), "您还没有登录，请先登录!");
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 987);
                } else
                    startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.parking_ticket_item:
                if (TextUtils.isEmpty(Come2ParkApplication.token)) {
                    AppUtils.showToast(getActivity(), "您还没有登录，请先登录!");
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 986);
                } else
                    startActivity(new Intent(getActivity(), ParkingTicketActivity.class));
                break;
            case R.id.favor_park_item:
                if (TextUtils.isEmpty(Come2ParkApplication.token)) {
                    AppUtils.showToast(getActivity(), "您还没有登录，请先登录!");
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 989);
                } else
                    startActivity(new Intent(getActivity(), MyFavorParkActivity.class));
                break;
            case R.id.car_manage_item:
                if (TextUtils.isEmpty(Come2ParkApplication.token)) {
                    AppUtils.showToast(getActivity(), "您还没有登录，请先登录!");
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 988);
                } else
                    startActivity(new Intent(getActivity(), CarManageActivity.class));
                break;
            case R.id.about_us_item:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.version_item:
                // An empty value or the not-found marker string both skip the request and show
                // that marker as a toast.
                String curVersionCode = AppUtils.getVersionCode(getActivity());

                if (!TextUtils.isEmpty(curVersionCode) && !curVersionCode.equals("找不到版本号")) {
                    RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appCommonController.do?findLatestAppVersion");
                    params.addBodyParameter("versionNum", curVersionCode);

                    XHttpHelper.post(getActivity(), params, new UpdateCheckCallback(this));
                } else
                    Toast.makeText(getActivity(), "找不到版本号", Toast.LENGTH_LONG).show();
                break;
            case R.id.logout_button:
                //退出登录
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("确认退出登录吗")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new LogoutConfirmListener(this))
                        .show();

                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_layout, container, false);

        //注册广播接收者
        IntentFilter filter = new IntentFilter();
        // These four actions match the branches in AuthStateReceiver; an action handled there is
        // only delivered if it is also added here.
        filter.addAction("com.pelnetro.come2park.change.password.success");
        filter.addAction("com.pelnetro.come2park.exit.login");
        filter.addAction("com.pelnetro.come2park.login.success");
        filter.addAction("com.pelnetro.come2park.register.success");
        getActivity().registerReceiver(receiver, filter);

        //初始化
        loggedInLayout = (LinearLayout) view.findViewById(R.id.logged_in_layout);
        phoneText = (TextView) view.findViewById(R.id.phone_text);
        accountSecurityItem = (ItemMyInfo) view.findViewById(R.id.account_security_item);
        walletItem = (ItemMyInfo) view.findViewById(R.id.wallet_item);
        parkingTicketItem = (ItemMyInfo) view.findViewById(R.id.parking_ticket_item);
        favorParkItem = (ItemMyInfo) view.findViewById(R.id.favor_park_item);
        carManageItem = (ItemMyInfo) view.findViewById(R.id.car_manage_item);
        orderItem = (ItemMyInfo) view.findViewById(R.id.order_item);
        couponItem = (ItemMyInfo) view.findViewById(R.id.coupon_item);
        messageItem = (ItemMyInfo) view.findViewById(R.id.message_item);
        aboutUsItem = (ItemMyInfo) view.findViewById(R.id.about_us_item);
        versionItem = (ItemMyInfo) view.findViewById(R.id.version_item);
        // The subtitle shows the version name, while the update check sends the version code.
        versionItem.setSubTitle("当前版本为V" + AppUtils.getVersionName(getActivity()));
        logoutButton = (Button) view.findViewById(R.id.logout_button);

        // The initial state comes from the token alone; later changes arrive through the receiver
        // rather than by recreating the view.
        if (Come2ParkApplication.token != null) {
            //显示当前登录的手机号
            phoneText.setText(Come2ParkApplication.phoneNo);

            setLoggedInVisibility(View.VISIBLE);

        } else
            setLoggedInVisibility(View.GONE);

        //设置监听器
        accountSecurityItem.setOnClickListener(this);
        walletItem.setOnClickListener(this);
        parkingTicketItem.setOnClickListener(this);
        favorParkItem.setOnClickListener(this);
        carManageItem.setOnClickListener(this);
        orderItem.setOnClickListener(this);
        couponItem.setOnClickListener(this);
        messageItem.setOnClickListener(this);
        aboutUsItem.setOnClickListener(this);
        versionItem.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        return view;
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration in onCreateView on the same host activity.
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }
}
