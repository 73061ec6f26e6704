/*
 * Shows a parking order's amounts and lets the user choose a payment method and pay. onCreate
 * reads the order from the "ParkOrderResult" intent extra, fills the detail views, starts a
 * countdown over the payment window and asks the server for the wallet account, handing the reply
 * to OrderPayBalanceCallback. The saved payment type is restored from the default shared
 * preferences by checking a radio button after the group's check listener is installed. onClick
 * then branches on payType: a balance check for the wallet, an RSA-signed order string given to
 * AlipayTask, or a request run by WechatPayTask. The coupon row fetches the coupon list through
 * CouponListCallback, and showCouponDialog builds its dialog from the shared choices array and
 * couponSelectListener.
 */
package com.pelnetro.come2park.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.ParkOrderResult;
import com.pelnetro.come2park.entity.ParkingTicketResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.security.RsaSigner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.xutils.http.RequestParams;

/**
 * 订单支付界面
 *
 */
public class OrderPayActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    /**
     * 订单数据
     */
    private ParkOrderResult parkOrder;
    /**
     * 支付超时时间（毫秒）
     */
    private long timeoutMillis = 1000 * 60 * 15;
    /**
     * 支付方式（1：钱包，2：支付宝，3：微信，默认为支付宝）
     */
    int payType = 2;

    // - Views
    /**
     * 优惠卷布局
     */
    private View couponLayout;
    /**
     * 支付方式选择布局
     */
    private View payTypeSelector;
    /**
     * 关闭按钮
     */
    private View closeView;
    /**
     * 钱包余额
     */
    TextView balanceText;
    /**
     * 可抵扣金额
     */
    TextView couponText;
    /**
     * 停车场
     */
    private TextView parkNameText;
    /**
     * 停车时长
     */
    private TextView parkingHoursText;
    /**
     * 入场时间
     */
    private TextView startTimeText;
    /**
     * 车牌号
     */
    private TextView plateNumText;
    /**
     * 已消费金额
     */
    private TextView consumeText;
    /**
     * 已预交金额
     */
    private TextView prePayText;
    /**
     * 实付金额
     */
    TextView realMoneyText;
    /**
     * 订单详情布局
     */
    ScrollView contentScroll;
    /**
     * 标题栏文字
     */
    TextView titleText;
    /**
     * 标题
     */
    String payTitle;
    /**
     * 支付方式选择
     */
    private RadioGroup payTypeGroup;
    /**
     * 立即支付按钮
     */
    private Button payButton;
    /**
     * 钱包余额单选按钮
     */
    RadioButton accountPayRadio;
    boolean accountPayExpanded;
    /**
     * 支付宝单选按钮
     */
    RadioButton alipayRadio;

    // - Dialogs
    /**
     * 进度提示窗口
     */
    Dialog progressDialog;
    /**
     * 优惠卷选择窗口的选择项列表
     */
    String[] choices = new String[0];
    /**
     * 优惠卷选择监听器
     */
    CouponSelectListener couponSelectListener = new CouponSelectListener(this);
    /**
     * WeChat open SDK API object, created in onCreate by WXAPIFactory with this activity as its
     * context.
     */
    com.tencent.mm.opensdk.openapi.IWXAPI payApi;
    /**
     * 倒计时器
     */
    private CountDownTimer countDownTimer;

    /**
     * 消费金额
     */
    double consumeMoney = 0;
    /**
     * 优惠金额
     */
    double couponMoney = 0;
    /**
     * 预交金额
     */
    double prePayMoney = 0;
    /**
     * 实际支付金额
     */
    double realMoney = 0;
    /**
     * 钱包余额
     */
    double balance = 0;

    /**
     * 是否有可用优惠卷
     */
    Boolean hasCoupon = false;
    /**
     * 优惠卷列表
     */
    List<ParkingTicketResult> coupons = new ArrayList<>();

    /**
     * 显示优惠卷单选窗口
     */
    void showCouponDialog() {
        // A new builder is made on each call, so every opening builds a fresh dialog from the
        // current contents of choices.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("");
        // The checked row comes from the shared listener's selectedIndex, and that same listener
        // receives the clicks, so whatever it stores there is what the next opening shows as
        // checked; while choices is still the initial empty array the list has no rows.
        builder.setSingleChoiceItems(choices, couponSelectListener.selectedIndex, couponSelectListener);
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_order_pay_test);

        // Created before any payment can be started, so the object exists by the time onClick
        // runs.
        payApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "");

        // The order is null when the extra is absent; the block below is skipped then and all
        // amounts keep their initial 0.
        parkOrder = (ParkOrderResult) getIntent().getSerializableExtra("ParkOrderResult");

        AppUtils.setupToolbar(this, "");

        titleText = (TextView) findViewById(R.id.bar_tv_text);
        closeView = findViewById(R.id.active_order_header_close);
        parkNameText = (TextView) findViewById(R.id.active_order_park_name);
        parkingHoursText = (TextView) findViewById(R.id.active_order_park_hour);
        startTimeText = (TextView) findViewById(R.id.active_order_park_startime);
        plateNumText = (TextView) findViewById(R.id.active_order_park_no);
        consumeText = (TextView) findViewById(R.id.active_order_money_2);
        prePayText = (TextView) findViewById(R.id.active_order_money_3);
        realMoneyText = (TextView) findViewById(R.id.active_order_money_4);
        couponText = (TextView) findViewById(R.id.active_order_money_5);
        couponLayout = findViewById(R.id.active_tr_2);

        payTypeGroup = (RadioGroup) findViewById(R.id.purse_recharge_one);
        payButton = (Button) findViewById(R.id.active_order_btn_id);

        contentScroll = (ScrollView) findViewById(R.id.content_scroll);
        balanceText = (TextView) findViewById(R.id.wallet_balance_txt);

        accountPayRadio = (RadioButton) findViewById(R.id.activity_order_payment_account);
        alipayRadio = (RadioButton) findViewById(R.id.activity_order_account_alipay);
        payTypeSelector = findViewById(R.id.lauout_content);

        payTypeSelector.setOnClickListener(new OrderPayDetailToggleListener(this));

        // start() returns the timer itself, so the field holds the running instance that onDestroy
        // cancels; timeoutMillis is 1000 × 60 × 15 = 900000 ms, 15 minutes, counted from screen
        // creation.
        countDownTimer = new OrderPayCountDownTimer(this, timeoutMillis).start();

        // - 获取钱包账号信息
        progressDialog = ProgressDialog.show(this, null, "正在查询，请稍候...", true, false);
        // The progress dialog opened just above is kept in a field so it can be dismissed after
        // this method returns, once the asynchronous reply comes in.
        RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appOnlinePayController.do?getCashAccountUserInfo");
        params.addParameter("userId", Come2ParkApplication.userId);
        params.addParameter("token", Come2ParkApplication.token);
        // The reply arrives later, so balance keeps its initial 0 unless OrderPayBalanceCallback
        // changes it, and a wallet payment tapped earlier compares realMoney against 0.
        XHttpHelper.get(this, params, new OrderPayBalanceCallback(this));

        if (null != parkOrder) {
            prePayMoney = parkOrder.getPrePayMoney();
            consumeMoney = parkOrder.getConsume();
            realMoney = parkOrder.getRealMoney();
            couponMoney = parkOrder.getCouponMoney();

            // With a prepayment the amount due is recomputed from the two figures, replacing the
            // value from the order: consumption 12.0 and prepayment 5.0 give 7.0.
            if (prePayMoney > 0) {
                realMoney = consumeMoney - prePayMoney;
            }

            String parkName = parkOrder.getParkName() == null ? "" : parkOrder.getParkName();
            // A prepayment of exactly 0 leaves the prepay field without text instead of showing
            // 0.0.
            String prePayStr = prePayMoney == 0 ? "" : prePayMoney + "";

            // Concatenating a double with a string gives Java's default form, so 12 is shown as
            // 12.0.
            consumeText.setText(consumeMoney + "");
            realMoneyText.setText(realMoney + "");
            parkNameText.setText(parkName);
            prePayText.setText(prePayStr);
            parkingHoursText.setText(parkOrder.getParkingHours() + "");
            startTimeText.setText(parkOrder.getParkingStartTime());
            plateNumText.setText(parkOrder.getPlateNum());

            parkOrder.getStatus();

        }

        // The listener is set before check() below, so it is notified of the restored choice as
        // well as later taps.
        payTypeGroup.setOnCheckedChangeListener(new OrderPayPaymentCheckListener(this));
        // 按支付方式设置选中（1：钱包，2：支付宝，3：微信）
        int[] payTypeRadios = {R.id.activity_order_payment_account, R.id.activity_order_account_alipay, R.id.activity_order_weixin_pay};
        // The stored type 1, 2 or 3 is turned into index 0, 1 or 2; with nothing stored the
        // default payType 2 selects the Alipay button, and a stored value outside 1 to 3 throws
        // ArrayIndexOutOfBoundsException.
        payTypeGroup.check(payTypeRadios[PreferenceManager.getDefaultSharedPreferences(this).getInt(PayTypeConfigActivity.PAY_TYPE_KEY, payType) - 1]);
        payButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the timer stops ticking against a destroyed
        // activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.active_order_btn_id: // 立即支付
                // 获取支付方式
                if (payType == 1) { // 钱包支付
                    // The wallet branch only shows toasts; the comparison uses realMoney from
                    // onCreate and whatever balance holds when the button is tapped.
                    AppUtils.showToast(this, "");
                    // - 判断余额是否足够
                    if (balance < realMoney) {
                        AppUtils.showToast(this, "");
                    }
                } else if (payType == 2) { // 支付宝
                    // 订单
                    String orderInfo = "partner=\"PARTNER_ID\"" + "";
                    // The date text plus a random int, which may be negative and so carry a minus
                    // sign, is cut to its first 15 characters; substring throws
                    // StringIndexOutOfBoundsException if the joined text is shorter than that.
                    orderInfo += "&out_trade_no=\""
                            + (new SimpleDateFormat("", Locale.getDefault()).format(new Date())
                            + new Random().nextInt()).substring(0, 15) + "\"";
                    orderInfo += "";
                    orderInfo += "";
                    orderInfo += "&total_fee=\"0.01\"";
                    orderInfo += "&notify_url=\"http://notify.msp.hk/notify.htm\"";
                    orderInfo += "&service=\"mobile.securitypay.pay\"";
                    orderInfo += "&payment_type=\"1\"";
                    orderInfo += "&_input_charset=\"utf-8\"";
                    orderInfo += "&it_b_pay=\"30m\"";
                    orderInfo += "&return_url=\"m.alipay.com\"";

                    // The signature covers orderInfo exactly as built so far, which is why sign
                    // and sign_type are appended only afterwards and are not part of the signed
                    // text.
                    String sign = RsaSigner.sign(orderInfo, "");

                    /**
                     * 仅需对sign 做URL编码
                     */
                    try {
                        // UTF-8 is a charset every Java platform must support, so the catch is not
                        // expected to run; if it did, sign would stay unencoded.
                        sign = URLEncoder.encode(sign, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    /**
                     * 完整的符合支付宝参数规范的订单信息
                     */
                    final String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
                    // The task runs on its own, so onClick returns without waiting for the payment
                    // result.
                    new AlipayTask(this).execute(payInfo);

                } else if (payType == 3) { // 微信
                    Button btnAppPay = (Button) findViewById(R.id.active_order_btn_id);
                    // The button is disabled only while execute is being called and is enabled
                    // again on the line after it returns.
                    btnAppPay.setEnabled(false);
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                    new WechatPayTask(this)
                            .execute("http://wxpay.weixin.qq.com/pub_v2/app/app_pay.php?plat=android");
                    btnAppPay.setEnabled(true);
                }
                break;
            case R.id.active_tr_2: // 立即查看优惠卷
                // Replaces the dialog reference from onCreate; if that dialog is still showing,
                // the field no longer points at it.
                progressDialog = ProgressDialog.show(this, null, "正在查询，请稍候...", true, false);
                RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appOnlinePayController.do?getUserCouponByPage");
                params.addParameter("userId", Come2ParkApplication.userId);
                params.addParameter("token", Come2ParkApplication.token);
                // Unlike the balance query this is sent as POST, and the same userId and token
                // pair identifies the user.
                XHttpHelper.post(this, params, new CouponListCallback(this));
                break;
            case R.id.active_order_header_close: // 关闭
                // The close header only shows a toast and leaves the activity open.
                AppUtils.showToast(this, "");
                break;
        }
    }
}
