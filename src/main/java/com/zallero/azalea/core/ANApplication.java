/*
 * Base application that stores itself in the static instance and sets up push, logging and the
 * LitePal database before any activity runs. Subclasses supply the main activity class and guide
 * settings that the splash screen reads. They may also call configUMeng and configWXPay to
 * register analytics and share keys, and the pay app id kept in wxAppId.
 */
package com.zallero.azalea.core;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.zallero.azalea.core.invokenative.RNUMConfigure;
import com.zallero.azalea.core.invokenative.UMengPlatform;
import com.zallero.azalea.core.utils.Logger;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.Map;

import org.litepal.LitePal;

public abstract class ANApplication extends Application {
    /**
     * This field is assigned in onCreate and is null before then; the splash screen reads it, so
     * it relies on onCreate having run.
     */
    public static ANApplication instance;
    public static String wxAppId;

    public abstract Class mainActivityClass();

    public abstract boolean guideNeed();
    public abstract int[] guideImages();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 解决package内代码超过65536
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 保存全局
        instance = this;
        // 关闭 debug
        JPushInterface.setDebugMode(false);
        // 初始化 JPush
        JPushInterface.init(this);
        Logger.LOG_ENABLE = false;
        // 初始化 LitePal
        LitePal.initialize(this);
    }

    // 配置友盟
    protected void configUMeng(String key, String channel, Map<String, UMengPlatform> platforms) {
        UMConfigure.setLogEnabled(false);
        RNUMConfigure.init(this, key, channel, 1, "");
        // Analytics is initialised even with null platforms. Only the "WeChat" and "QQ" entries
        // are read; other keys are ignored and missing ones are skipped.
        if (platforms == null) return;
        UMengPlatform platform = platforms.get("WeChat");
        if (platform != null) {
            PlatformConfig.setWeixin(platform.getAppKey(), platform.getAppSecret());
        }
        platform = platforms.get("QQ");
        if (platform != null) {
            PlatformConfig.setQQZone(platform.getAppKey(), platform.getAppSecret());
        }
    }

    // 配置微信支付
    protected void configWXPay(String appId) {
        wxAppId = appId;
    }
}
