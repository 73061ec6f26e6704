/*
 * Shows where the car was parked and a photo of it. On open it asks for one location fix, marks it
 * on the Baidu map, saves it through LocationUtils and reverse-geocodes it into the address field.
 * The photo button starts TakePhotoActivity with a timestamped file name. When result 780 comes
 * back, the old photo file is deleted, and a new CarImage with the path, the latest address and
 * the current time is stored as JSON in the find_car preferences and shown. Because onCreate reads
 * that JSON back, the photo and its details survive restarts.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.config.StoragePaths;
import com.pelnetro.come2park.entity.CarImage;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.navigation.LocationUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 寻车：停车位置地图和车位照片（地址、时间）
 */
public class FindCarMapActivity extends BaseActivity implements View.OnClickListener,
        OnGetGeoCoderResultListener, BDLocationListener {

    private MapView mapView;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private LocationClient locationClient;
    private ImageView photoView;
    private TextView addressText;
    private TextView timeText;
    /**
     * Stays empty until a reverse geocode succeeds, so a photo saved before then gets an empty
     * address.
     */
    private String address = "";
    /**
     * Chosen in onClick and read back in onActivityResult to build the stored path.
     */
    private String fileName;
    private CarImage carImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_car_map);
        AppUtils.setupToolbar(this, getString(R.string.find_car_title));

        mapView = (MapView) findViewById(R.id.map_view);
        baiduMap = mapView.getMap();
        photoView = (ImageView) findViewById(R.id.car_photo);
        addressText = (TextView) findViewById(R.id.car_address);
        timeText = (TextView) findViewById(R.id.car_time);
        findViewById(R.id.take_photo_button).setOnClickListener(this);

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        // bd09ll asks for fixes in Baidu's coordinate system, which the Baidu map overlay uses.
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.start();

        // getString returns null when nothing is stored yet, and Gson returns null for null input,
        // so carImage is null on first use.
        carImage = new Gson().fromJson(carPreferences().getString("carImage", null), CarImage.class);
        showCarImage();
    }

    private SharedPreferences carPreferences() {
        return getSharedPreferences("find_car", MODE_PRIVATE);
    }

    private void showCarImage() {
        // With no saved photo only the image is hidden; the address and time texts keep whatever
        // the layout gave them.
        if (carImage == null) {
            photoView.setVisibility(View.GONE);
            return;
        }
        photoView.setVisibility(View.VISIBLE);
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setUseMemCache(false)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        // The memory cache is turned off for this load.
        x.image().bind(photoView, carImage.getImagePath(), imageOptions);
        addressText.setText(carImage.getParkAddress());
        timeText.setText(carImage.getParkTime());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_photo_button:
                // The millisecond timestamp gives each shot a new name in the form
                // car_<millis>.jpg.
                fileName = "car_" + System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(this, TakePhotoActivity.class);
                intent.putExtra("fileName", fileName);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any request that returns 780 replaces the stored
        // photo.
        if (resultCode == 780) {
            if (carImage != null) {
                // Deleting the previous file first keeps a single car photo on disk; the boolean
                // result of delete is ignored.
                new File(carImage.getImagePath()).delete();
            }
            carImage = new CarImage();
            // The path is built by plain concatenation, so imageDir must already end with a
            // separator.
            carImage.setImagePath(StoragePaths.imageDir + fileName);
            carImage.setParkAddress(address);
            // The time is stored as text with minute precision in the device's default locale.
            carImage.setParkTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(new Date()));
            // apply writes in the background, but showCarImage reads the in-memory object, so the
            // display does not wait for the write.
            carPreferences().edit().putString("carImage", new Gson().toJson(carImage)).apply();
            showCarImage();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping on the first callback makes this a single fix each time the screen is created.
        locationClient.stop();
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        LocationUtils.saveLocation(this, latLng);
        baiduMap.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_car_marker)));
        // The zoom level is set at once, and then the camera pans to the fix with animation.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16.0f));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        // The answer arrives in onGetReverseGeoCodeResult, which is the only place that updates
        // address.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed result leaves address unchanged, which is empty if no lookup has
        // succeeded yet.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            address = result.getAddress();
        }
    }

    @Override
    protected void onResume() {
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
        // Stopping here covers the case where no fix arrived before the screen closed; the
        // geocoder and map are released after it.
        locationClient.stop();
        geoCoder.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
