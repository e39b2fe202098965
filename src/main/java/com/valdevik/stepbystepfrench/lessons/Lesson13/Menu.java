/*
 * Shows the Lesson 13 menu with bronze, silver and gold buttons. Each button starts
 * ActivityQuizTextButtons with a "lesson" extra naming its tier, and each is enabled only when a
 * boolean of that same name is true in the "stepbystepfrench" preferences. Beside each button, a
 * progress bar shows the value returned by that tier's database helper getSkillLevel. Pressing
 * back returns to MenuActivity with "none" as the lesson, and every navigation finishes this
 * activity.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson13;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.stepbystepfrench.ActivityQuizTextButtons;
import com.valdevik.stepbystepfrench.MenuActivity;
import com.valdevik.stepbystepfrench.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

    public class Menu extends Activity {

        @Override
        public void onBackPressed() {
            // pass back that we didn't complete a lesson
            Intent intent = new Intent(Menu.this, MenuActivity.class);
            // Uses the same "lesson" key as the buttons, but with "none" in place of a tier name.
            intent.putExtra("lesson", "none");
            startActivity(intent);
            finish();
        }



        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_lesson_menu);
            MobileAds.initialize(this, getString(R.string.admob_user));
            AdView mAdView = findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The banner request is built with default settings and loaded into the view from the
            // activity_lesson_menu layout.
            mAdView.loadAd(adRequest);

            SharedPreferences sharedPreferences = this.getSharedPreferences(
                    "stepbystepfrench", Context.MODE_PRIVATE);
            // set titles
            View head = findViewById(R.id.header);
            TextView textView = head.findViewById(R.id.title);
            textView.setText(R.string.Lesson13);

            // Bronze Button

            Button button1 = findViewById(R.id.lessonBronze);
            button1.setText(R.string.lessonBronze);
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                    intent.putExtra("lesson", "Lesson13Bronze");
                    startActivity(intent);
                    finish();
                }
            });
            // A missing key reads as false, so a tier's button stays disabled until true is stored
            // under its name.
            button1.setEnabled(sharedPreferences.getBoolean("Lesson13Bronze", false));

            final com.valdevik.stepbystepfrench.lessons.Lesson13.Lesson13Bronze lb = new Lesson13Bronze(this);
            ProgressBar progressBar = findViewById(R.id.progressBarBronze);
            // The bar is given the helper's integer average directly as its progress value.
            progressBar.setProgress(lb.getSkillLevel());
            progressBar.setEnabled(sharedPreferences.getBoolean("Lesson13Bronze", false));

            // Silver Button

            button1 = findViewById(R.id.lessonSilver);
            button1.setText(R.string.lessonSilver);
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                    intent.putExtra("lesson", "Lesson13Silver");
                    startActivity(intent);
                    finish();
                }
            });
            button1.setEnabled(sharedPreferences.getBoolean("Lesson13Silver", false));

            // Creating the helper and calling getSkillLevel opens the database, so the first visit
            // here creates and seeds the silver table; with all levels at 0 the bar shows 0.
            final com.valdevik.stepbystepfrench.lessons.Lesson13.Lesson13Silver ls = new Lesson13Silver(this);
            progressBar = findViewById(R.id.progressBarSilver);
            progressBar.setProgress(ls.getSkillLevel());
            progressBar.setEnabled(sharedPreferences.getBoolean("Lesson13Silver", false));

            // Gold Button

            button1 = findViewById(R.id.lessonGold);
            button1.setText(R.string.lessonGold);
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                    intent.putExtra("lesson", "Lesson13Gold");
                    startActivity(intent);
                    finish();
                }
            });
            button1.setEnabled(sharedPreferences.getBoolean("Lesson13Gold", false));

            // The button variable is reused for each tier; each listener builds its own intent and
            // does not read that variable.
            final com.valdevik.stepbystepfrench.lessons.Lesson13.Lesson13Gold lg = new Lesson13Gold(this);
            progressBar = findViewById(R.id.progressBarGold);
            progressBar.setProgress(lg.getSkillLevel());
            progressBar.setEnabled(sharedPreferences.getBoolean("Lesson13Gold", false));

        }

    }
