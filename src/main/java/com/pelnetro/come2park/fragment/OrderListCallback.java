/*
 * Processes one page of the paged order-history reply for ParkOrderListFragment, writing straight
 * into the fragment's shared fields orderResult, orders and orderAdapter. A status code of 200
 * shows the list. The first successful reply creates the adapter; later replies either clear and
 * refill the rows on refresh or append them on load-more. Any other status, or a transport error,
 * shows the retry layout, and status -1 also launches login with request code 900. Every callback
 * path resets the pull-to-refresh state.
 */
package com.pelnetro.come2park.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.adapter.ParkOrderAdapter;
import com.pelnetro.come2park.entity.ParkOrderResult;
import com.pelnetro.come2park.entity.RootResult;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback;

//请求停车订单列表——获取当前用户车牌号成功后回调
final class OrderListCallback implements Callback.CommonCallback<String> {
    final ParkOrderListFragment fragment;
    /**
     * True for a first page or pull-to-refresh and false for load-more; it decides whether
     * existing rows are cleared before new ones are added.
     */
    final boolean refresh;

    OrderListCallback(ParkOrderListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(String result) {
        fragment.resetListState();//重置listview状态
        Gson gson = new Gson();
        TypeToken<RootResult<ParkOrderResult>> typeToken = new OrderListTypeToken(this);
        fragment.orderResult = gson.fromJson(result, typeToken.getType());//解析json封装在RootResult<ParkOrderResult>中
        if (fragment.orderResult.getStatusCode() == 200)//200代表正常
        {
            fragment.setViewVisibility(View.VISIBLE, View.GONE, View.GONE);//显示listview

            if (fragment.orderAdapter == null) {
                // On the first success, the fragment's orders field is replaced by the parsed
                // list, and that same list object is handed to the new adapter.
                fragment.orders = fragment.orderResult.getData();
                fragment.orderAdapter = new ParkOrderAdapter(fragment.getActivity(), fragment.orders, fragment);
                fragment.orderListView.setAdapter(fragment.orderAdapter);
                AppUtils.setEmptyView(fragment.getActivity(), fragment.orderListView, "暂无停车订单", "");
            } else {
                AppUtils.setEmptyView(fragment.getActivity(), fragment.orderListView, "暂无停车订单", "");
                // Refresh drops the old rows first. Load-more with an empty page shows a message
                // and returns early, which skips the footer hide below.
                if (refresh) {
                    fragment.orders.clear();
                } else if (fragment.orderResult.getData().size() == 0) {
                    //数据加载完毕
                    if (fragment.getActivity() != null)
                        Toast.makeText(fragment.getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                    return;
                }

                fragment.orders.addAll(fragment.orderResult.getData());

                fragment.orderAdapter.notifyDataSetChanged();
            }
            //隐藏进度条
            fragment.orderListView.getFooterView().findViewById(R.id.xlistview_footer_content).setVisibility(View.GONE);
        } else {

            if (fragment.orderResult.getStatusCode() == -1) {
                //需要登陆
                fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginActivity.class), 900);
            }

            fragment.setViewVisibility(View.GONE, View.GONE, View.VISIBLE);//显示重试

            //状态码非200，显示错误提示——注意显示的文字是statusMsg
            if (fragment.getActivity() != null)
                Toast.makeText(fragment.getActivity(), fragment.orderResult.getStatusMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        fragment.resetListState();//重置listview状态
        fragment.setViewVisibility(View.GONE, View.GONE, View.VISIBLE);//显示重试
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        fragment.resetListState();//重置listview状态
        // Cancellation brings the list back instead of the retry layout.
        fragment.setViewVisibility(View.VISIBLE, View.GONE, View.GONE);//显示listview
    }

    @Override
    public void onFinished() {
        fragment.resetListState();//重置listview状态
    }
}
