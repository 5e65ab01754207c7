package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for UMeng's analytics (can't init here): keeps the switch, key, channel, type. */
public class UMConfigure {
    public static boolean logEnabled;
    public static String appKey;
    public static String channel;
    public static int deviceType;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Only stores key, channel and type; UMeng's init starts its SDK.
     */
    public static void init(Context c, String key, String ch, int type, String secret) {
        appKey = key;
        channel = ch;
        deviceType = type;
    }
}
