/*
 * Shows one car park's details and offers navigation, route planning, the floor plan and adding
 * the park to favourites. onCreate reads the ParkList from the "parkinfo" extra, requests the
 * details by park code, and builds the navigation start and end nodes from the current location
 * and the park's coordinates. ParkInfoCallback, ParkPlanCallback and FollowCallback each receive
 * this activity and reach its package-visible fields and the static helpers showParkDetail and
 * showLoadResult. Three panels (detail, loading, error) are switched together through
 * setPanelVisibility.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.ParkDetail;
import com.pelnetro.come2park.entity.ParkList;
import com.pelnetro.come2park.entity.ParkPlan;
import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.navigation.LocationUtils;
import com.pelnetro.come2park.navigation.NaviHelper;
import com.pelnetro.come2park.widget.DrawableCenterTextView;

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ShowParkInfoActivity extends BaseActivity implements View.OnClickListener {

	private String parkCode;
	private ParkList parkList;

	ImageView parkImage;
	TextView nameView;
	TextView stallCountView;
	TextView freeStallView;
	TextView typeView;
	TextView addressView;
	TextView instructionView;
	private DrawableCenterTextView planView;// 车场平面图
	DrawableCenterTextView favView;// 加停车场到我的收藏
	private Button naviButton;// 启动导航
	private Button routeButton;// 进入路线规划

	private LinearLayout detailLayout;
	private LinearLayout loadingLayout;
	private LinearLayout errorLayout;
	private Button retryButton;

	// for 导航
	private NaviHelper naviHelper;
	private LatLng location;

	/**
	 * Comes from the "follow" extra, defaults to false, and decides which text and icon
	 * showParkDetail puts on favView.
	 */
	boolean followed;

	String imageUrl = "";

	private BNRoutePlanNode startNode = null;
	private BNRoutePlanNode endNode = null;

	RootSingleResult<ParkDetail> parkDetailResult;
	RootSingleResult<ParkPlan> parkPlanResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_parkinfo);
		Intent intent = getIntent();
		// The "parkinfo" extra is required: when it is missing, the getCode call on the next lines
		// throws before any view is set up.
		parkList = (ParkList) intent.getSerializableExtra("parkinfo");
		followed = intent.getBooleanExtra("follow", false);
		parkCode = parkList.getCode();

		AppUtils.setupToolbar(this, "");

		parkImage = (ImageView) findViewById(R.id.card_photo);
		nameView = (TextView) findViewById(R.id.car_name);
		stallCountView = (TextView) findViewById(R.id.card_total_number);
		freeStallView = (TextView) findViewById(R.id.card_current_number);
		typeView = (TextView) findViewById(R.id.card_type);
		addressView = (TextView) findViewById(R.id.card_value);
		instructionView = (TextView) findViewById(R.id.card_instruction);
		planView = (DrawableCenterTextView) findViewById(R.id.findPlan);
		favView = (DrawableCenterTextView) findViewById(R.id.addToMyParks);

		detailLayout = (LinearLayout) findViewById(R.id.empty_layout);
		loadingLayout = (LinearLayout) findViewById(R.id.content_layout);
		errorLayout = (LinearLayout) findViewById(R.id.error_layout);
		retryButton = (Button) findViewById(R.id.btnRetrive);
		retryButton.setOnClickListener(this);

		naviButton = (Button) findViewById(R.id.btn_start_navi);
		routeButton = (Button) findViewById(R.id.btn_route_panel);

		naviButton.setOnClickListener(this);
		routeButton.setOnClickListener(this);
		parkImage.setOnClickListener(this);
		planView.setOnClickListener(this);
		favView.setOnClickListener(this);

		// The request is sent before navigation is set up, and its reply reaches the screen later
		// through ParkInfoCallback.
		loadParkInfo(parkCode);

		// for 导航
        location = LocationUtils.getLocation(this);
        // location is used at once, so LocationUtils.getLocation must return a value here. Both
        // nodes take longitude first and use BD09LL coordinates, so the start and end points share
        // one coordinate system.
        startNode = new BNRoutePlanNode(location.longitude, location.latitude, "",
                null, BNRoutePlanNode.CoordinateType.BD09LL);
		endNode = new BNRoutePlanNode(parkList.getLongitude(), parkList.getLatitude(),
				parkList.getName(), parkList.getAddress(),
				BNRoutePlanNode.CoordinateType.BD09LL);

		if (naviHelper == null) {
			naviHelper = new NaviHelper(this);
			// initNavi runs only when prepareNaviDir returns true. The navigation button checks
			// BaiduNaviManager.isNaviInited before it launches a route.
			if (naviHelper.prepareNaviDir())
				naviHelper.initNavi();
		}
	}

	/**
	 * 面板可见性设置
	 */
	final void setPanelVisibility(int detail, int loading, int error){
		detailLayout.setVisibility(detail);
		loadingLayout.setVisibility(loading);
		errorLayout.setVisibility(error);
	}

	/**
	 * 加载结束后的面板可见性设置，加载面板隐藏
	 */
	static void showLoadResult(ShowParkInfoActivity activity, int detail, int error) {
		activity.setPanelVisibility(detail, View.GONE, error);
	}

	/**
	 * 显示车场详情
	 */
	static void showParkDetail(ShowParkInfoActivity activity, ParkDetail detail) {
		// The URL is saved so that a tap on the photo can open the large image. Until this runs,
		// imageUrl is empty and the tap is ignored.
		activity.imageUrl = detail.getParkImage();
		ImageOptions options = new ImageOptions.Builder()
				.setLoadingDrawableId(2130903048)
				.setFailureDrawableId(2130903103).build();
		x.image().bind(activity.parkImage, activity.imageUrl, options);
		activity.nameView.setText(detail.getName());
		// The counts are numbers, so they are joined to a string first. setText with an int would
		// treat the value as a string resource id.
		activity.stallCountView.setText("" + detail.getStallNumber());
		activity.freeStallView.setText("" + detail.getUnuedStallNum());
		activity.typeView.setText(detail.getType() == 1 ? "" : "");
		activity.addressView.setText(detail.getAddress());
		activity.instructionView.setText(detail.getInstruction());
		// The same favView gets one of two label and icon pairs, chosen by the followed flag.
		if (activity.followed) {
			activity.favView.setText("");
			activity.favView.setCompoundDrawablesWithIntrinsicBounds(
					activity.getResources().getDrawable(2130903072), null, null, null);
		} else {
			activity.favView.setText("");
			activity.favView.setCompoundDrawablesWithIntrinsicBounds(
					activity.getResources().getDrawable(2130903104), null, null, null);
		}
	}

	/**
	 * 根据车场code获取车场详情
	 */
	private void loadParkInfo(String code) {
		// Sends the park code with an 8-second connect timeout. The reply is handled by
		// ParkInfoCallback.
		RequestParams requestParams = new RequestParams(
				"http://203.0.113.5:8280/zhjt/appParkSearchController.do?getParkInfoByCode");
		requestParams.setConnectTimeout(8000);
		requestParams.addBodyParameter("parkCode", code);
		XHttpHelper.post(this, requestParams, new ParkInfoCallback(this));
	}

	/**
	 * 收藏常用车场
	 */
	private void addFavorite() {
		// Sends parkCode together with the phone number and token held in Come2ParkApplication, so
		// it expects a logged-in user. onClick checks the token before calling it.
		RequestParams requestParams = new RequestParams(
				"http://203.0.113.5:8280/zhjt/favParkStallController.do?addFavPark");
		requestParams.setConnectTimeout(8000);
		requestParams.addBodyParameter("parkCode", parkCode);
		requestParams.addBodyParameter("phoneNo",
				Come2ParkApplication.phoneNo);
		requestParams
				.addBodyParameter("token", Come2ParkApplication.token);
		XHttpHelper.post(this, requestParams, new FollowCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode, not requestCode: a result code of 666 from any activity started
		// for a result sends the favourite request.
		switch (resultCode) {
		case 666:
			addFavorite();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_start_navi:
				if (BaiduNaviManager.isNaviInited()) {
					// The button is disabled before the route is launched and is itself passed to
					// launchRoute.
					naviButton.setEnabled(false);
					naviHelper.launchRoute(startNode, endNode, naviButton);
				}
				break;
			case R.id.btn_route_panel:
				Intent routeIntent = new Intent(this, RoutePlanActivity.class);
				routeIntent.putExtra("parkinfo", parkList);
				startActivity(routeIntent);
				break;
			case R.id.card_photo:
				if (!TextUtils.isEmpty(imageUrl))
					AppUtils.showBigImage(this, imageUrl);
				break;
			case R.id.btnRetrive:
				// Shows only the loading panel before asking again, so the error panel from the
				// last failure is hidden while the request runs.
				setPanelVisibility(View.GONE, View.VISIBLE, View.GONE);
				loadParkInfo(parkCode);
				break;
			case R.id.findPlan:
				// The floor plan is fetched on every tap, and ParkPlanCallback handles the reply.
				RequestParams requestParams = new RequestParams(
						"http://203.0.113.5:8280/zhjt/appParkSearchController.do?getParkPlan");
				requestParams.setConnectTimeout(8000);
				requestParams.addBodyParameter("parkCode", parkCode);
				XHttpHelper.post(this, requestParams, new ParkPlanCallback(this));
				break;
			case R.id.addToMyParks:
				// An empty token means the user is not logged in. The login screen is opened for a
				// result, and onActivityResult then adds the favourite.
				if (TextUtils.isEmpty(Come2ParkApplication.token)) {
					AppUtils.showToast(this, "您还没有登录，请先登录!");
					Intent intent = new Intent(this, LoginActivity.class);
					startActivityForResult(intent, 1);
				} else {
					addFavorite();
				}
				break;
		}
	}

}
