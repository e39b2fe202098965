/*
 * Shows the app name on the shared splash layout for 3 seconds, then opens MenuActivity and
 * finishes itself. The pending launch is removed in onDestroy, so leaving the screen early opens
 * no menu.
 */
package com.valdevik.stepbystepfrench.splash_screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.valdevik.stepbystepfrench.MenuActivity;
import com.valdevik.stepbystepfrench.R;

public class splash_app_name extends Activity {

    /**
     * Kept as a field so onDestroy can cancel the delayed launch.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        final TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.app_name);

        //wait for 3 seconds and then call the menu activity
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Intent intent = new Intent(splash_app_name.this, MenuActivity.class);
                splash_app_name.this.startActivity(intent);
                // Finishing after the start removes the splash from the back stack, so Back from
                // the menu does not return here.
                splash_app_name.this.finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
