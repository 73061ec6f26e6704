/*
 * Runs the parking map. A Baidu LocationClient fixes the user's position, and ParkingRefreshTask,
 * posted through handler, reloads the parks around currentLatLng. updateParkInfo stores each
 * result and refreshMarkers redraws one marker per park. Every park marker carries its ParkList
 * and a fav flag in its extra-info Bundle. Tapping a marker fills one shared info-window view and
 * records the marker as the selection, which the info-window buttons and onActivityResult then act
 * on. Choosing a destination replaces currentLatLng and restarts the refresh loop, and onDestroy
 * stops the loop, the location client and the geocoder before destroying the map view.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.FavPark;
import com.pelnetro.come2park.entity.ParkInfo;
import com.pelnetro.come2park.entity.ParkList;
import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.navigation.NaviHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xutils.http.RequestParams;

/**
 * 停车地图：定位、周边停车场标注（10秒刷新）、信息窗口、关注、详情、全景、列表、目的地搜索、导航
 */
public class ParkingActivity extends BaseActivity implements View.OnClickListener,
        BaiduMap.OnMarkerClickListener, OnGetGeoCoderResultListener {

    MapView mapView;
    BaiduMap baiduMap;
    private LocationClient locationClient;
    GeoCoder geoCoder;
    /**
     * stopLocate clears both flags; the locate button sets locatePending again just before it
     * restarts the client.
     */
    boolean locateFirst = true;
    boolean locatePending = false;
    // 搜索中心：定位结果或选择的目的地
    LatLng currentLatLng;
    MapStatusUpdate mapStatusUpdate;
    BNRoutePlanNode startNode;
    private NaviHelper naviHelper;

    /**
     * startRefresh and onDestroy must pass the same handler and refreshTask pair, because
     * removeCallbacks only removes posts of that exact Runnable from that handler.
     */
    final Handler handler = new ParkingMessageHandler(this);
    private final ParkingRefreshTask refreshTask = new ParkingRefreshTask(this);
    RootSingleResult<ParkInfo> parkInfoResult;
    /**
     * Counts consecutive failed loads: resetLoading adds one, and each successful refreshMarkers
     * sets it back to 0.
     */
    int errorCount;

    /**
     * updateParkInfo assigns the list it receives rather than copying it, so refreshMarkers
     * iterates that same list.
     */
    private List<ParkList> parks = new ArrayList<ParkList>();
    /**
     * Codes of the parks the user follows; refreshMarkers reads it to set each marker's fav flag.
     */
    private final Set<String> favCodes = new HashSet<String>();
    private final List<Marker> markers = new ArrayList<Marker>();
    /**
     * updateLocationMarker removes this marker before adding a new one, so at most one location
     * marker exists at a time.
     */
    private Marker locationMarker;
    // 当前选中的停车场标注
    Marker marker;
    /**
     * Built in onMarkerClick; this class hides info windows but never calls a method to show one.
     */
    InfoWindow infoWindow;

    /**
     * Inflated once and reused for every info window, so its text fields always show the park
     * tapped most recently.
     */
    private View infoView;
    private TextView nameText;
    private TextView addressText;
    private TextView freeText;
    TextView favoriteText;
    private TextView searchText;
    private TextView locationText;
    private ProgressBar loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking);
        AppUtils.setupToolbar(this, getString(R.string.parking_title));

        searchText = (TextView) findViewById(R.id.search_text);
        locationText = (TextView) findViewById(R.id.location_text);
        loadingView = (ProgressBar) findViewById(R.id.loading_progress);
        searchText.setOnClickListener(this);
        findViewById(R.id.locate_button).setOnClickListener(this);
        findViewById(R.id.park_list_button).setOnClickListener(this);

        mapView = (MapView) findViewById(R.id.map_view);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMarkerClickListener(this);

        // Inflated with no parent; onMarkerClick rebinds its texts on each tap instead of
        // inflating a new view.
        infoView = View.inflate(this, R.layout.layout_park_info_window, null);
        nameText = (TextView) infoView.findViewById(R.id.park_name);
        addressText = (TextView) infoView.findViewById(R.id.park_address);
        freeText = (TextView) infoView.findViewById(R.id.park_free);
        favoriteText = (TextView) infoView.findViewById(R.id.favorite_text);
        // The activity is also the click listener for the info-window buttons, so onClick tells
        // all of them apart by view id.
        favoriteText.setOnClickListener(this);
        infoView.findViewById(R.id.detail_text).setOnClickListener(this);
        infoView.findViewById(R.id.panorama_text).setOnClickListener(this);
        infoView.findViewById(R.id.navi_text).setOnClickListener(this);

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new ParkingLocationListener(this));
        LocationClientOption option = new LocationClientOption();
        // Requests BD09 latitude/longitude, the same coordinate type the navigation end node
        // declares, and asks for an address with each fix.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        // Locating starts immediately; stopLocate halts it, and the locate button starts it again.
        locationClient.start();

        naviHelper = new NaviHelper(this);
        // Navigation is initialised only when prepareNaviDir succeeds; the navi button acts only
        // while BaiduNaviManager.isNaviInited reports true.
        if (naviHelper.prepareNaviDir()) {
            naviHelper.initNavi();
        }
    }

    /**
     * Stops location updates and clears both flags; after this, locateFirst stays false unless
     * something sets it again.
     */
    final void stopLocate() {
        locationClient.stop();
        locateFirst = false;
        locatePending = false;
    }

    /**
     * 从当前搜索中心重新开始每10秒加载一次周边停车场
     */
    final void startRefresh() {
        // Removing first means repeated calls, such as choosing a new destination, do not leave an
        // older scheduled run in place next to the new one.
        handler.removeCallbacks(refreshTask);
        // post runs the task on the next turn of the message loop instead of waiting a full
        // interval.
        handler.post(refreshTask);
    }

    final void updateLocationMarker() {
        if (locationMarker != null) {
            locationMarker.remove();
        }
        // currentLatLng must already be set, because it becomes the marker's position.
        locationMarker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(currentLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_center_marker)));
    }

    /**
     * Shows the spinner and posts the search centre together with the phone number and token; the
     * reply goes to ParkingInfoCallback. refreshMarkers or resetLoading hides the spinner again.
     */
    final void loadParkingInfo() {
        loadingView.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams(
                "http://203.0.113.5:8280/zhjt/appParkSearchController.do?getParkInfoAround");
        params.setConnectTimeout(8000);
        // The double is sent as a decimal string; for example, a latitude of 39.915 is sent as
        // "39.915".
        params.addBodyParameter("latitude", currentLatLng.latitude + "");
        params.addBodyParameter("longitude", currentLatLng.longitude + "");
        params.addBodyParameter("phoneNo", Come2ParkApplication.phoneNo);
        params.addBodyParameter("token", Come2ParkApplication.token);
        XHttpHelper.post(this, params, new ParkingInfoCallback(this));
    }

    /**
     * Only stores data and does not touch the map; refreshMarkers draws the markers. A null
     * favParks leaves favCodes empty, so no park is shown as followed.
     */
    final void updateParkInfo(List<ParkList> parkList, List<FavPark> favParks) {
        parks = parkList;
        favCodes.clear();
        if (favParks != null) {
            for (FavPark favPark : favParks) {
                favCodes.add(favPark.getParkCode());
            }
        }
    }

    /**
     * Hides the spinner, resets the error count and replaces every park marker with one built from
     * parks.
     */
    final void refreshMarkers() {
        loadingView.setVisibility(View.GONE);
        errorCount = 0;
        // The selection is remembered by park code, not by Marker object, because the old markers
        // are removed below. If the selected park is missing from the new list, marker keeps
        // pointing at its removed marker.
        String selectedCode = marker == null ? null : getPark(marker).getCode();
        for (Marker old : markers) {
            old.remove();
        }
        markers.clear();
        // One icon descriptor is shared by all markers built in this pass.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.map_park_marker);
        for (ParkList park : parks) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("park", park);
            // The fav flag is fixed when the marker is built, so a change to favCodes reaches the
            // markers only on the next refreshMarkers.
            bundle.putBoolean("fav", favCodes.contains(park.getCode()));
            Marker added = (Marker) baiduMap.addOverlay(new MarkerOptions()
                    .position(new LatLng(park.getLatitude(), park.getLongitude()))
                    .icon(icon).extraInfo(bundle));
            markers.add(added);
            // When nothing was selected, selectedCode is null and equals never matches, so marker
            // stays null.
            if (park.getCode().equals(selectedCode)) {
                marker = added;
            }
        }
    }

    /**
     * Failure path for a load: it hides the spinner and counts the error, and a later successful
     * refreshMarkers resets the count.
     */
    final void resetLoading() {
        loadingView.setVisibility(View.GONE);
        errorCount++;
    }

    /**
     * Each park marker stores its ParkList under "park"; the location marker has no extra info, so
     * only park markers may be passed here.
     */
    private static ParkList getPark(Marker m) {
        return (ParkList) m.getExtraInfo().getSerializable("park");
    }

    /**
     * The label and the left icon both follow fav, and the two numeric ids choose the icon for
     * each state.
     */
    private void setFavoriteState(boolean fav) {
        favoriteText.setText(fav ? "已关注" : "关注");
        favoriteText.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(fav ? 2130903072 : 2130903104), null, null, null);
    }

    @Override
    public boolean onMarkerClick(Marker m) {
        // The location marker carries no extra info; returning false leaves that tap unconsumed.
        if (m.getExtraInfo() == null) {
            return false;
        }
        // The selection is stored before the window is built, because the info-window buttons and
        // addFavorite read marker.
        marker = m;
        ParkList park = getPark(m);
        nameText.setText(park.getName());
        addressText.setText(park.getAddress());
        freeText.setText(getString(R.string.parking_free_stalls, park.getUnuedStallNum()));
        setFavoriteState(m.getExtraInfo().getBoolean("fav"));
        // The last argument is the window's vertical offset from the marker position.
        infoWindow = new InfoWindow(infoView, m.getPosition(), -60);
        // handler is signalled only after infoWindow has been assigned, so handler can use the new
        // window.
        AppUtils.notifyHandler(handler);
        return true;
    }

    /**
     * Centres the map on the first marker with a matching park code and opens it as if it had been
     * tapped; an unknown or null code changes nothing.
     */
    private void selectPark(String parkCode) {
        for (Marker m : markers) {
            if (getPark(m).getCode().equals(parkCode)) {
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(m.getPosition()));
                onMarkerClick(m);
                return;
            }
        }
    }

    /**
     * Requires a selected marker; it posts that park's code with the phone number and token, and
     * FavoriteCallback handles the reply.
     */
    private void addFavorite() {
        RequestParams params = new RequestParams(
                "http://203.0.113.5:8280/zhjt/favParkStallController.do?addFavPark");
        params.setConnectTimeout(8000);
        params.addBodyParameter("parkCode", getPark(marker).getCode());
        params.addBodyParameter("phoneNo", Come2ParkApplication.phoneNo);
        params.addBodyParameter("token", Come2ParkApplication.token);
        XHttpHelper.post(this, params, new FavoriteCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_text:
                // Uses request code 2; the chosen destination comes back with result code 200.
                startActivityForResult(new Intent(this, ChoosePlaceActivity.class), 2);
                break;
            case R.id.locate_button:
                locatePending = true;
                locationClient.start();
                break;
            case R.id.park_list_button:
                Intent listIntent = new Intent(this, ParkListActivity.class);
                // LatLng is cast to Parcelable for the extra; before the first fix or destination,
                // a null currentLatLng is passed.
                listIntent.putExtra("location", (Parcelable) currentLatLng);
                startActivityForResult(listIntent, 1);
                break;
            case R.id.favorite_text:
                // A null or empty token counts as logged out. The login screen opens with request
                // code 3, and a 666 result later retries addFavorite for the park still selected.
                if (TextUtils.isEmpty(Come2ParkApplication.token)) {
                    AppUtils.showToast(this, "您还没有登录，请先登录!");
                    startActivityForResult(new Intent(this, LoginActivity.class), 3);
                } else {
                    addFavorite();
                }
                break;
            case R.id.detail_text:
                Intent detailIntent = new Intent(this, ShowParkInfoActivity.class);
                detailIntent.putExtra("parkinfo", getPark(marker));
                // Passes the fav flag stored when the markers were last built.
                detailIntent.putExtra("follow", marker.getExtraInfo().getBoolean("fav"));
                startActivity(detailIntent);
                break;
            case R.id.panorama_text:
                Intent panoramaIntent = new Intent(this, PanoramaActivity.class);
                panoramaIntent.putExtra("markerInfo", getPark(marker));
                startActivity(panoramaIntent);
                break;
            case R.id.navi_text:
                ParkList park = getPark(marker);
                BNRoutePlanNode endNode = new BNRoutePlanNode(park.getLongitude(), park.getLatitude(),
                        park.getName(), park.getAddress(), BNRoutePlanNode.CoordinateType.BD09LL);
                // If navigation is not initialised, the tap does nothing; otherwise the button is
                // disabled and then handed to launchRoute.
                if (BaiduNaviManager.isNaviInited()) {
                    v.setEnabled(false);
                    naviHelper.launchRoute(startNode, endNode, v);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch uses resultCode alone and ignores requestCode: 100 selects a park from the
        // list, 200 applies a destination and 666 retries the follow after login. For codes 100
        // and 200, data must not be null.
        switch (resultCode) {
            case 100:
                selectPark(data.getStringExtra("park_code"));
                break;
            case 200:
                PoiInfo destination = (PoiInfo) data.getSerializableExtra("destination");
                searchText.setText(destination.name);
                // Closes the old park's window because the search centre is moving away.
                baiduMap.hideInfoWindow();
                currentLatLng = destination.location;
                updateLocationMarker();
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(currentLatLng));
                // Reloads the parks around the destination right away instead of at the next
                // scheduled run.
                startRefresh();
                break;
            case 666:
                addFavorite();
                break;
        }
    }

    /**
     * Forward geocoding results are ignored; only reverse results are used.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed result leaves the location text unchanged.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            locationText.setText(result.getAddress());
        }
    }

    @Override
    protected void onResume() {
        // The MapView is notified of resume and pause along with the activity.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The refresh loop is stopped first so no queued run reaches the map after it is
        // destroyed.
        handler.removeCallbacks(refreshTask);
        locationClient.stop();
        geoCoder.destroy();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }
}
