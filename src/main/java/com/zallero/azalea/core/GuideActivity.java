/*
 * Steps through ANApplication's guide images in one ImageView, each tap advancing index; the tap
 * past the last image opens the main activity and finishes, so back cannot return here.
 */
package com.zallero.azalea.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows the app's guide images one after another, a tap showing the next. A tap on the last opens
 * the main activity.
 */
public class GuideActivity extends AppCompatActivity {
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        final int[] images = ANApplication.instance.guideImages();
        final ImageView imageView = findViewById(R.id.iv_guide);
        // Needs at least one image: an empty array throws here.
        imageView.setImageResource(images[index]);
        imageView.setOnClickListener(v -> {
            // With two images, the first tap shows images[1]; the second makes index 2, equal to
            // length, and leaves.
            if (++index < images.length) {
                imageView.setImageResource(images[index]);
            } else {
                startActivity(new Intent(this, ANApplication.instance.mainActivityClass()));
                finish();
            }
        });
    }
}
