/*
 * Walks the app's start under Robolectric. From the launcher intent it builds each activity and
 * prints its class and title. It then lets three virtual seconds pass for timers and taps through
 * any guide. It follows the next started activity until none is left.
 */
package com.tellatro.energy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start: the launcher's part, printing each screen that opens. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Routes RxJava's computation scheduler to the test clock, so delays fire only when it
        // advances; reset at the end.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            // Unchecked cast: the started component is taken to be an Activity.
            Class<Activity> screenClass = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
            TextView title = screen.findViewById(R.id.tv_title);
            System.out.println(screenClass.getSimpleName() + ": " + (title != null ? title.getText() : screen.getTitle()));
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            View guide = screen.findViewById(R.id.iv_guide);
            // Taps until the guide finishes itself; without the isFinishing check this would never
            // end.
            while (guide != null && !screen.isFinishing()) {
                guide.performClick();
            }
            // Null once a screen starts nothing, which ends the walk.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        RxJavaPlugins.reset();
    }
}
