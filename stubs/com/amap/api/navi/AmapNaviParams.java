package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

/** Stand-in for AMap's navigation SDK (a native renderer): a destination. */
public class AmapNaviParams {
    public final Poi end;

    public AmapNaviParams(Poi end) {
        this.end = end;
    }
}
