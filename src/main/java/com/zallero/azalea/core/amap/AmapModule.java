/*
 * React Native module that exposes one-shot location lookup and route navigation from the AMap SDK
 * to JavaScript. The constructor creates one location client and option, which getCurrentLocation,
 * destroyAmap and onCatalystInstanceDestroy all share. getCurrentLocation applies the option,
 * attaches a listener that settles the promise with a map of coordinates and address fields or
 * rejects with an error code, then starts locating. navigate opens the SDK's route page with this
 * module as its callback. Once the React instance is torn down, the client is nulled and
 * getCurrentLocation rejects with "-1".
 */
package com.zallero.azalea.core.amap;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

/**
 * The module implements INaviInfoCallback only so it can be passed to showRouteActivity;
 * navigation events are not forwarded to JavaScript.
 */
public class AmapModule extends ReactContextBaseJavaModule implements INaviInfoCallback {
    private ReactApplicationContext reactApplicationContext;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    public AmapModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactApplicationContext = reactContext;
        // 初始化定位服务
        mLocationClient = new AMapLocationClient(reactContext);
        mLocationOption = new AMapLocationClientOption();
        // The option is built once here and re-applied to the client on every getCurrentLocation
        // call.
        mLocationOption.setOnceLocationLatest(true);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under the name returned here.
        return "AmapModule";
    }

    @ReactMethod
    public void getCurrentLocation(final Promise promise) {
        // The client is null only after onCatalystInstanceDestroy has run, and such calls reject
        // with code "-1".
        if (mLocationClient == null) {
            promise.reject("-1", "定位初始化失败");
            return;
        }
        mLocationClient.setLocationOption(mLocationOption);
        AMapLocationListener locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // There are three outcomes. Error code 0 resolves with the fields below. A nonzero
                // code rejects with that code as a string (12 becomes "12") plus the SDK's error
                // text. A null location rejects with "-2".
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        // Locating stops on the first good fix, before the promise resolves.
                        mLocationClient.stopLocation();
                        WritableMap args = Arguments.createMap();
                        // 定位类型
                        args.putInt("locationType", aMapLocation.getLocationType());
                        // 经度
                        args.putDouble("longitude", aMapLocation.getLongitude());
                        // 纬度
                        args.putDouble("latitude", aMapLocation.getLatitude());
                        // 国家
                        args.putString("country", aMapLocation.getCountry());
                        // 省份
                        args.putString("province", aMapLocation.getProvince());
                        // 城市
                        args.putString("city", aMapLocation.getCity());
                        // 区县
                        args.putString("district", aMapLocation.getDistrict());
                        // 地址
                        args.putString("address", aMapLocation.getAddress());
                        // 城市编码
                        args.putString("cityCode", aMapLocation.getCityCode());
                        // 地区区划编码
                        args.putString("adCode", aMapLocation.getAdCode());
                        // 所在兴趣点
                        args.putString("aoiName", aMapLocation.getAoiName());

                        promise.resolve(args);
                    } else {
                        promise.reject(String.valueOf(aMapLocation.getErrorCode()), aMapLocation.getErrorInfo());
                    }
                } else {
                    promise.reject("-2", "无法获取当前位置");
                }
            }
        };

        // Each call installs a listener that captures that call's promise, then starts locating
        // with it.
        mLocationClient.setLocationListener(locationListener);
        mLocationClient.startLocation();
    }

    @ReactMethod
    public void destroyAmap() {
        // This only stops locating; the client and option stay alive, so getCurrentLocation can
        // run again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @ReactMethod
    public void navigate(String name, double latitude, double longitude) {
        // The destination is a Poi with an empty id. The route page is opened from the application
        // context, and its callbacks come back to this module.
        AmapNaviPage.getInstance().showRouteActivity(reactApplicationContext, new AmapNaviParams(new Poi(name, new LatLng(latitude, longitude), "")), this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // The client is stopped, its SDK resources released, and both fields nulled. Later
        // JavaScript calls then hit the null checks in getCurrentLocation and destroyAmap.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    private void checkLocationPermission() {
        ContextCompat.checkSelfPermission(getReactApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 检查GPS是否打开
     */
    private boolean checkGpsIsOpen() {
        // Only the GPS provider is checked; network-based location is not considered.
        LocationManager locationManager = (LocationManager)
                getReactApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * This and the navigation callbacks that follow ignore their events; arrival, route results
     * and failures are not reported anywhere.
     */
    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * Returning null from the three view hooks supplies no custom views to the navigation page.
     */
    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }
}
