/*
 * A static pass-through to UMConfigure.init with the same five arguments in the same order.
 */
package com.zallero.azalea.core.invokenative;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * The UMeng set-up that the React Native side shares with the app.
 */
public class RNUMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.init(context, appKey, channel, deviceType, pushSecret);
    }
}
