/*
 * Drives the splash, guide and version check under Robolectric with a virtual clock. Before each
 * test, RxJava's computation scheduler is swapped for a TestScheduler, so the splash's delay
 * passes only when the clock advances. The scheduler is restored after each test.
 */
package com.zallero.azalea.core;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import com.zallero.azalea.core.utils.VersionController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own clock.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Starts a splash, advances three seconds and returns the class it opened; the splash must
     * have finished itself.
     */
    private String screenAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        clock.advanceTimeBy(3, SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensTheGuideOnFirstLaunchAndTheMainScreenAfter() {
        // The first splash sees a new install and opens the guide. The second, in the same test,
        // finds the version stored and opens the main screen.
        assertEquals(GuideActivity.class.getName(), screenAfterSplash());
        assertEquals(ANApplication.instance.mainActivityClass().getName(), screenAfterSplash());
    }

    @Test
    public void splashLeftBeforeThreeSecondsOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Two of three seconds pass before the screen is destroyed; the last second must start
        // nothing, so the delay dies with the screen.
        clock.advanceTimeBy(2, SECONDS);
        splash.pause().stop().destroy();
        clock.advanceTimeBy(1, SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void guideShowsEachImageThenOpensTheMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ImageView image = guide.findViewById(R.id.iv_guide);
        int[] images = ANApplication.instance.guideImages();
        // getCreatedFromResId ties the shown drawable back to the resource id that was set.
        assertEquals(images[0], shadowOf(image.getDrawable()).getCreatedFromResId());
        image.performClick();
        assertEquals(images[1], shadowOf(image.getDrawable()).getCreatedFromResId());
        assertFalse(guide.isFinishing());
        // The second tap makes index 2, equal to the length, so it opens the main screen and
        // finishes.
        image.performClick();
        assertTrue(guide.isFinishing());
        assertEquals(ANApplication.instance.mainActivityClass().getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUpdatedVersionCountsAsANewInstall() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String packageName = context.getPackageName();
        // Preferences start empty in each test, so the first call stores the code and returns
        // true.
        assertTrue(VersionController.isNewInstall(context, packageName));
        assertFalse(VersionController.isNewInstall(context, packageName));
        // Raising the installed code in the shadow package manager makes the stored one stale, so
        // the next call is true again.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(packageName).versionCode = 2;
        assertTrue(VersionController.isNewInstall(context, packageName));
    }
}
