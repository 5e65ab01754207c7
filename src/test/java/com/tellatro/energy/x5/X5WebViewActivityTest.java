/*
 * Checks X5WebViewActivity under Robolectric through the system WebView inside its X5WebView. The
 * areas are the title, URL and user-agent extras and back handling through history. It also covers
 * JavaScript following the lifecycle and pay links handed to the system.
 */
package com.tellatro.energy.x5;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tellatro.energy.R;
import com.ycbjie.webviewlib.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class X5WebViewActivityTest {
    private static final String URL = "https://example.com/";
    private ActivityController<X5WebViewActivity> controller;
    private WebView inner;

    /**
     * Each call builds a new activity from getDefaultIntent and replaces controller and inner,
     * which later steps and checks act on.
     */
    private X5WebViewActivity start(String title, String userAgent) {
        Intent intent = X5WebViewActivity.getDefaultIntent(RuntimeEnvironment.getApplication(), title, URL, userAgent);
        controller = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup();
        // Casts getView() to the system WebView so its Robolectric shadow can be queried.
        inner = (WebView) ((X5WebView) controller.get().findViewById(R.id.web_view)).getView();
        return controller.get();
    }

    private boolean click(String url) {
        // Calls the installed WebViewClient as a link tap would; true means the activity took the
        // URL itself.
        return shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner, url);
    }

    private static String title(X5WebViewActivity activity) {
        return activity.<TextView>findViewById(R.id.tv_title).getText().toString();
    }

    @Test
    public void extrasSetTitleUrlAndUserAgentAndNullsKeepTheDefaults() {
        X5WebViewActivity activity = start(null, null);
        assertEquals(activity.getString(R.string.app_name), title(activity));
        // The default agent is read from a start with no agent extra, as the base an extra is
        // added to.
        String defaultAgent = inner.getSettings().getUserAgentString();
        activity = start("Shop", "App/1");
        assertEquals("Shop", title(activity));
        assertEquals(URL, shadowOf(inner).getLastLoadedUrl());
        // The extra is appended after one space, not put in place of the default.
        assertEquals(defaultAgent + " App/1", inner.getSettings().getUserAgentString());
    }

    @Test
    public void backKeyAndNavigationIconGoBackInHistoryThenFinish() {
        X5WebViewActivity activity = start("Shop", null);
        // With three entries the view can go back twice, c to b to a; the third back step finds no
        // history and finishes.
        shadowOf(inner).pushEntryToHistory(URL + "a");
        shadowOf(inner).pushEntryToHistory(URL + "b");
        shadowOf(inner).pushEntryToHistory(URL + "c");
        // true means the back key is consumed, not passed on.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        activity.findViewById(R.id.iv_navigation_icon).performClick();
        assertEquals(2, shadowOf(inner).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_navigation_icon).performClick();
        assertTrue(activity.isFinishing());
        // A fresh start has no history, so one back key finishes at once.
        activity = start("Shop", null);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void javaScriptIsOffWhileStoppedAndTheWebViewIsDestroyedWithTheScreen() {
        start("Shop", null);
        // Stopping must turn JavaScript off; restart and resume must turn it back on.
        controller.pause().stop();
        assertFalse(inner.getSettings().getJavaScriptEnabled());
        controller.restart().resume();
        assertTrue(inner.getSettings().getJavaScriptEnabled());
        // Destroying the screen must also destroy the WebView.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(inner).wasDestroyCalled());
    }

    @Test
    public void payLinksGoToTheSystemAndOtherLinksLoadAsUsual() {
        X5WebViewActivity activity = start("Shop", null);
        String pay = "weixin://wap/pay?prepayid=1";
        assertTrue(click(pay));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(pay, intent.getDataString());
        // From here an intent that no activity handles fails to start; the alipays click still
        // returns true with nothing started, so the activity must absorb that failure.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(click("alipays://platformapi/startapp?appId=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An ordinary https link returns false, leaving the WebView to load it.
        assertFalse(click(URL + "next"));
    }
}
