package com.amap.api.navi.model;

/** Stand-in for AMap's navigation SDK (a native renderer): a location. */
public class AMapNaviLocation {
}
