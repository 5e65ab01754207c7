/*
 * Tests AmapModule with the location SDK running in real time and React Native and the route page
 * stubbed. A Promise records resolve values and reject codes. GPS fixes go in through
 * Robolectric's LocationManager shadow, and navigation is read back from the route page stub's
 * stored request.
 */
package com.zallero.azalea.core.amap;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AmapModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AmapModule module = new AmapModule(new ReactApplicationContext(app));
    // Plays React Native's host: records what the module answers.
    private final List<Object> answers = new ArrayList<>();
    /**
     * reject keeps only the code, not the message, so tests compare codes.
     */
    private final Promise promise = new Promise() {
        @Override
        public void resolve(Object value) {
            answers.add(value);
        }

        @Override
        public void reject(String code, String message) {
            answers.add(code);
        }
    };

    // Lets the location SDK run on real time until the promise settles, a GPS fix each second.
    private Object locate(boolean gps) throws InterruptedException {
        module.getCurrentLocation(promise);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        // Gives up after 100 steps of 200 ms, about 20 seconds of wall time; fixes go in on steps
        // 0, 5, 10 and so on.
        for (int step = 0; answers.isEmpty() && step < 100; step++) {
            if (gps && step % 5 == 0) {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(48.5);
                fix.setLongitude(2.25);
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                shadowOf(locationManager).simulateLocation(fix);
            }
            // Idling runs the main looper's callbacks, and sleeping lets real time pass for the
            // SDK; a step needs both.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(200);
        }
        // With no answer after 100 steps, remove(0) on the empty list throws and fails the test.
        return answers.remove(0);
    }

    // One test, since the location SDK keeps state between tests: it answers no later start.
    @Test
    public void currentLocationRejectsWithoutPermissionsAndResolvesTheGpsFixOnceGranted() throws Exception {
        module.destroyAmap();
        assertEquals("12", locate(false));
        // Both fine and coarse location are granted before the second request.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        Map<?, ?> location = (Map<?, ?>) locate(true);
        // assertEquals boxes 48.5, so the map must hold a Double, not a float or a string.
        assertEquals(48.5, location.get("latitude"));
        assertEquals(2.25, location.get("longitude"));
    }

    @Test
    public void afterTheHostIsDestroyedItRejects() throws Exception {
        // The same module is asked again after React Native's teardown.
        module.onCatalystInstanceDestroy();
        assertEquals("-1", locate(false));
    }

    @Test
    public void navigateOpensTheRoutePageTowardThePoint() {
        module.navigate("Home", 48.5, 2.25);
        // The stub keeps the last request on its singleton, which is how the destination is read
        // back.
        Poi end = AmapNaviPage.getInstance().params.end;
        assertEquals("Home", end.name);
        // A delta of 0: the coordinates must pass through unchanged.
        assertEquals(48.5, end.coordinate.latitude, 0);
        assertEquals(2.25, end.coordinate.longitude, 0);
        // The module must be its own route-page callback.
        assertSame(module, AmapNaviPage.getInstance().callback);
    }
}
