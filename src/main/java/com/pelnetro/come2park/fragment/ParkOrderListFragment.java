/*
 * Shows a user's parking orders in a pull-to-refresh list, optionally filtered by an order status
 * taken from the fragment arguments. Creating the view first posts a car-number lookup behind a
 * progress dialog. CarNoCallback then saves plateNum and calls requestOrders(true), whose
 * OrderListCallback fills the package-visible fields orders, orderAdapter and orderResult.
 * Refresh, retry, a successful login (request 900) and a returned payment (request 611) all reset
 * pageIndex to 0 and reload page one; load-more asks for the next page.
 */
package com.pelnetro.come2park.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.ParkOrderAdapter;
import com.pelnetro.come2park.entity.ParkOrderResult;
import com.pelnetro.come2park.entity.RootResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.widget.SwipeMenuListView;
import com.pelnetro.come2park.widget.XListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

//停车订单列表-主fragment
public final class ParkOrderListFragment extends Fragment implements View.OnClickListener, XListViewListener {

    List<ParkOrderResult> orders = new ArrayList<>();
    Dialog progressDialog;
    RootResult<ParkOrderResult> orderResult;
    ParkOrderAdapter orderAdapter;
    /**
     * Starts empty and is filled by CarNoCallback; requestOrders sends it as it stands.
     */
    String plateNum = "";
    /**
     * Number of the last page requested. Because requestOrders pre-increments it, resetting it to
     * 0 makes the next request ask for page 1.
     */
    private int pageIndex;
    /**
     * A value of -1 means no status filter is sent.
     */
    private int orderStatus;
    SwipeMenuListView orderListView;
    private LinearLayout noDataLayout;
    private LinearLayout errorLayout;
    private Button retryButton;

    /**
     * 重置listview状态
     */
    final void resetListState() {
        orderListView.stopRefresh();//停止刷新
        orderListView.stopLoadMore();//停止加载
        orderListView.resetFooter();//重置状态
        orderListView.setRefreshTime("刚刚");
    }

    /**
     * 设置视图是否显示
     *
     * @param listrVisibility    控制listview的显示状态 - 可见/不可见
     * @param noDataVisibility   控制“暂无停车订单”视图的显示状态  - 可见/不可见
     * @param retryViewVisibility 控制“重新加载”视图的显示状态    - 可见/不可见
     */
    final void setViewVisibility(int listrVisibility, int noDataVisibility, int retryViewVisibility) {
        orderListView.setVisibility(listrVisibility);
        ViewGroup viewGroup = (ViewGroup) orderListView.getParent();
        // Removes the list's current empty view from the list's parent, so it does not show
        // alongside the no-data or retry layout.
        viewGroup.removeView(orderListView.getEmptyView());
        noDataLayout.setVisibility(noDataVisibility);
        errorLayout.setVisibility(retryViewVisibility);
    }

    /**
     * 从服务器请求数据
     *
     * @param isInit 为true时清空已有数据后重新填充
     */
    final void requestOrders(boolean isInit) {
        String url = "http://203.0.113.10:8280/zhjt/appOnlinePayController.do?getUserOrderHistoryByPage";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("plateNum", plateNum);
        // The first call after pageIndex is reset sends page 1, the next load-more sends page 2,
        // and so on, at ten orders per page.
        params.addBodyParameter("pageIndex", ++pageIndex + "");//页码可自行设定
        params.addBodyParameter("limit", "10");//每页条数可自行设定
        params.addBodyParameter("token", Come2ParkApplication.token);
        if (orderStatus != -1) {
            params.addBodyParameter("orderStatus", orderStatus + "");
        }
        XHttpHelper.post(getActivity(), params, new OrderListCallback(this, isInit));
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        requestOrders(true);
    }

    @Override
    public void onLoadMore() {
        // Does not reset pageIndex, so it asks for the page after the last one sent.
        requestOrders(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // OrderListCallback uses request code 900 to open login, and OrderItemClickListener uses
        // 611 to open payment.
        if (requestCode == 900 && resultCode == 666) {
            //登陆成功
            resetListState();
            setViewVisibility(View.GONE, View.VISIBLE, View.GONE);//显示暂无数据

            pageIndex = 0;
            requestOrders(true);
        } else if (requestCode == 611 && resultCode == 601) {
            pageIndex = 0;
            requestOrders(true);
            Toast.makeText(getActivity(), "订单支付更新信息", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_park_order_go_btn:

                int position = (int) view.getTag();
                Toast.makeText(getActivity(), "go" + position, Toast.LENGTH_SHORT).show();


                break;
            case R.id.retry_view_button://重新加载

                resetListState();//重置listview状态

                setViewVisibility(View.GONE, View.VISIBLE, View.GONE);//显示暂无数据

                pageIndex = 0;
                requestOrders(true);

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_park_order_list, container, false);

        // getArguments must be non-null. A missing status key reads as 0 from Bundle.getInt, not
        // -1, so a status filter of 0 is still sent.
        orderStatus = getArguments().getInt("status");

        noDataLayout = (LinearLayout) rootView.findViewById(R.id.fragment_park_order_list_nodata);//暂无停车订单视图
        errorLayout = (LinearLayout) rootView.findViewById(R.id.fragment_park_order_list_error);//请求时错误视图(重新加载)
        retryButton = (Button) rootView.findViewById(R.id.retry_view_button);//请求错误时的重试按钮
        orderListView = (SwipeMenuListView) rootView.findViewById(R.id.fragment_park_order_list);
        orderListView.setOnItemClickListener(new OrderItemClickListener(this));
        retryButton.setOnClickListener(this);

        orderListView.setPullLoadEnable(true);
        orderListView.setPullRefreshEnable(true);
        orderListView.setXListViewListener(this);
        // A recreated view gets a fresh list widget, so the adapter is cleared; the next success
        // then builds and attaches a new one.
        orderAdapter = null;
        pageIndex = 0;


        // The dialog is indeterminate and not cancelable, and only CarNoCallback.onFinished
        // dismisses it.
        progressDialog = ProgressDialog.show(getActivity(), null, "正在查询，请稍候...", true, false);

        //查询车牌号
        String carNoUrl = "http://203.0.113.10:8280/zhjt/appUserController.do?findUserRelateCarNo";
        RequestParams carNoParams = new RequestParams(carNoUrl);
        // The eight-second connect timeout applies only to this lookup, not to the order requests.
        carNoParams.setConnectTimeout(8000);
        carNoParams.addBodyParameter("phoneNo", Come2ParkApplication.phoneNo);
        carNoParams.addBodyParameter("token", Come2ParkApplication.token);
        XHttpHelper.post(getActivity(), carNoParams, new CarNoCallback(this));

        return rootView;
    }
}
