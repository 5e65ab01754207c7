package com.amap.api.navi;

import android.content.Context;

/** Stand-in for AMap's route page (a native renderer): keeps the request. */
public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    public AmapNaviParams params;
    public INaviInfoCallback callback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores the request; AMap's opens the route screen.
     */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.params = params;
        this.callback = callback;
    }
}
