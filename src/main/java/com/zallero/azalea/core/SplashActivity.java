/*
 * Splash screen that waits three seconds, then opens either the guide or the application's main
 * activity, both chosen through ANApplication.instance, and finishes itself.
 */
package com.zallero.azalea.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zallero.azalea.core.utils.VersionController;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {
    private Observable<Long> timer = null;
    private Disposable dispose = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.timer = Observable.timer(3, TimeUnit.SECONDS);
        this.dispose = this.timer.subscribe(value -> {
            // The guide appears only when the application asks for one and VersionController
            // reports a new install; otherwise the subclass's main activity opens.
            if (ANApplication.instance.guideNeed() && VersionController.isNewInstall(this, ANApplication.instance.getPackageName())) {
                startActivity(new Intent(this, GuideActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, ANApplication.instance.mainActivityClass()));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending timer, so leaving the splash within three seconds does not
        // later start another activity.
        this.dispose.dispose();
    }
}
