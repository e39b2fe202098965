/*
 * Shows the lesson title on a splash background, then after a 3000 ms delay opens the quiz screen
 * with the lesson key and closes itself.
 */
package com.valdevik.stepbystepfrench.splash_screens;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.stepbystepfrench.ActivityQuizTextButtons;
import com.valdevik.stepbystepfrench.R;

public class splash_lesson extends Activity {

    /**
     * Held as a field so onDestroy can cancel the launch posted in onCreate.
     */
    private Handler handler;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // show the lesson title
        TextView text = (TextView) findViewById(R.id.title);
        text.setText(R.string.Lesson01);

        // set background.
        Drawable dr = getResources().getDrawable(R.drawable.ic_launcher_background);
        LinearLayout ll =  (LinearLayout) findViewById(R.id.back);
        ll.setBackground(dr);

        handler = new Handler();
        handler.postDelayed(new Runnable(){

            @Override

            public void run() {

                Intent i = new Intent(splash_lesson.this,ActivityQuizTextButtons.class); // goes to quiz screen.
                i.putExtra( "lesson", "Lesson01Bronze"); // sends lesson to quiz screen.
                startActivity(i);
                // Finishing keeps the splash off the back stack, so Back from the quiz does not
                // return here.
                finish();

            }

        }, 3000);

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback on this handler, so closing the splash early
        // cancels the quiz launch.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
