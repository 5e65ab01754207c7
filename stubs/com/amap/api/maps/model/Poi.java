package com.amap.api.maps.model;

/** Stand-in for AMap's map SDK (a native renderer): a named point. */
public class Poi {
    public final String name;
    public final LatLng coordinate;

    /**
     * poiId is dropped here; AMap's Poi keeps it.
     */
    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
    }
}
