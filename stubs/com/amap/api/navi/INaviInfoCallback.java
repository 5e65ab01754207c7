/*
 * Declares route page callbacks as abstract methods, so implementers must define every one.
 */
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

/** Stand-in for AMap's route page callback, with the methods AmapModule implements. */
public interface INaviInfoCallback {
    void onArriveDestination(boolean isEmulatorNavi);

    void onArrivedWayPoint(int wayPointIndex);

    void onCalculateRouteFailure(int errorCode);

    void onCalculateRouteSuccess(int[] routeIds);

    void onExitPage(int pageType);

    void onGetNavigationText(String text);

    void onInitNaviFailure();

    void onLocationChange(AMapNaviLocation location);

    void onMapTypeChanged(int mapType);

    void onReCalculateRoute(int type);

    void onStartNavi(int type);

    void onStopSpeaking();

    void onStrategyChanged(int strategy);

    View getCustomMiddleView();

    View getCustomNaviBottomView();

    View getCustomNaviView();
}
