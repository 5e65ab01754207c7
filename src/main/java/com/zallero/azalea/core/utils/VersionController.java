/*
 * Records per package name the last version code seen, in private shared preferences, to tell a
 * launch after install or update from later ones.
 */
package com.zallero.azalea.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public class VersionController {
    private static final String PREFERENCES = "version_controller";

    // True on the first launch of the installed version of the package, whose code it then stores.
    public static boolean isNewInstall(Context context, String packageName) throws PackageManager.NameNotFoundException {
        int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // contains keeps a stored 0 from matching the default 0 when nothing was stored; e.g.
        // stored 1 and installed 2 gives true and stores 2.
        if (preferences.contains(packageName) && preferences.getInt(packageName, 0) == versionCode) {
            return false;
        }
        preferences.edit().putInt(packageName, versionCode).apply();
        return true;
    }
}
