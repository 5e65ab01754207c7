/*
 * Checks what ANApplication's start-up leaves behind, read from the stubs' static fields. It
 * expects push set up with debug off, LitePal's context and logging off. It also expects
 * MainApplication's UMeng key, channel, share keys and WeChat Pay id.
 */
package com.zallero.azalea.core;

import static org.junit.Assert.*;

import cn.jpush.android.api.JPushInterface;

import com.tellatro.energy.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zallero.azalea.core.invokenative.UMengPlatform;
import com.zallero.azalea.core.utils.Logger;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ANApplicationTest {
    /**
     * Robolectric has already created and started the manifest's application, so onCreate has run
     * on this instance.
     */
    private final ANApplication app = (ANApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startRunsTheCoreSetUpAndTheAppsConfiguration() {
        assertSame(app, ANApplication.instance);
        assertFalse(JPushInterface.debugMode);
        assertSame(app, JPushInterface.context);
        assertSame(app, LitePal.context);
        assertFalse(Logger.LOG_ENABLE);
        assertFalse(UMConfigure.logEnabled);
        assertEquals(app.getString(R.string.umeng_app_key), UMConfigure.appKey);
        assertEquals(app.getString(R.string.umeng_channel), UMConfigure.channel);
        // Device type is set inside ANApplication; configUMeng takes none.
        assertEquals(1, UMConfigure.deviceType);
        assertEquals(app.getString(R.string.wechat_app_id), PlatformConfig.weixinId);
        assertEquals(app.getString(R.string.wechat_app_secret), PlatformConfig.weixinSecret);
        assertEquals(app.getString(R.string.qq_app_id), PlatformConfig.qqZoneId);
        assertEquals(app.getString(R.string.qq_app_key), PlatformConfig.qqZoneKey);
        assertEquals(app.getString(R.string.wechat_app_id), ANApplication.wxAppId);
    }

    @Test
    public void configUMengSetsSharePlatformsOnlyForWeChatAndQQ() {
        // The start-up already set these static keys, so they are cleared to show that the calls
        // below set nothing.
        PlatformConfig.setWeixin(null, null);
        PlatformConfig.setQQZone(null, null);
        // A null map is accepted: only the key and channel change.
        app.configUMeng("key", "channel", null);
        assertEquals("key", UMConfigure.appKey);
        assertNull(PlatformConfig.weixinId);
        // A platform name other than WeChat or QQ is passed over, not rejected.
        app.configUMeng("key", "channel", Collections.singletonMap("Sina", new UMengPlatform("id", "secret")));
        assertNull(PlatformConfig.weixinId);
        assertNull(PlatformConfig.qqZoneId);
    }
}
