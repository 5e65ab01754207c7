package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for JPush's push client (not served): keeps what it is given. */
public class JPushInterface {
    public static boolean debugMode;
    public static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only keeps c; JPush's init starts its push service.
     */
    public static void init(Context c) {
        context = c;
    }
}
