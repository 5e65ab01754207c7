/*
 * Builds this app on ANApplication. After the core start-up, it passes the WeChat and QQ share
 * keys, the UMeng app key and channel, and the WeChat id for WeChat Pay, all read from string
 * resources. It names X5WebViewActivity as the main screen and asks for a two-image guide.
 */
package com.tellatro.energy;

import com.tellatro.energy.x5.X5WebViewActivity;
import com.zallero.azalea.core.ANApplication;
import com.zallero.azalea.core.invokenative.UMengPlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's start: the core set-up with its own keys, the web page as its main screen, and a guide
 * of two images.
 */
public class MainApplication extends ANApplication {

    @Override
    public void onCreate() {
        // Runs the core start-up first; ANApplicationTest sees push, LitePal and logging already
        // set by then.
        super.onCreate();
        Map<String, UMengPlatform> platforms = new HashMap<>();
        // The map keys are the names configUMeng matches; ANApplicationTest shows an unknown name
        // sets nothing.
        platforms.put("WeChat", new UMengPlatform(getString(R.string.wechat_app_id), getString(R.string.wechat_app_secret)));
        platforms.put("QQ", new UMengPlatform(getString(R.string.qq_app_id), getString(R.string.qq_app_key)));
        configUMeng(getString(R.string.umeng_app_key), getString(R.string.umeng_channel), platforms);
        configWXPay(getString(R.string.wechat_app_id));
    }

    @Override
    public Class mainActivityClass() {
        return X5WebViewActivity.class;
    }

    @Override
    public boolean guideNeed() {
        return true;
    }

    @Override
    public int[] guideImages() {
        return new int[]{R.drawable.guide_1, R.drawable.guide_2};
    }
}
