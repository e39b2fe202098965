/*
 * Shows the three level choices for lesson 15, each with a progress bar, loads a banner ad, and
 * returns to MenuActivity on back. Each level's button and bar are enabled from a boolean in the
 * stepbystepfrench preferences, keyed by the level name. Each bar is filled from that level's
 * getSkillLevel average. A tap starts ActivityQuizTextButtons with the same level name in the
 * lesson extra and closes this screen.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson15;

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
        // Passes "none" as the lesson extra and finishes, so back opens a new MenuActivity and
        // removes this screen.
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("lesson", "none");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        //Initialize Admob
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Flags are read with a default of false, so a level whose key was never stored stays
        // disabled.
        final SharedPreferences sharedpreferences = getSharedPreferences("stepbystepfrench", Context.MODE_PRIVATE);

        TextView title = findViewById(R.id.header).findViewById(R.id.title);
        title.setText(R.string.Lesson15);

        Button b1 = findViewById(R.id.lessonBronze);
        b1.setText(R.string.lessonBronze);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra value is the same string as this level's preferences key.
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson","Lesson15Bronze");
                startActivity(intent);
                finish();
            }
        });

        b1.setEnabled(sharedpreferences.getBoolean("Lesson15Bronze", false));
        Lesson15Bronze lesson1 = new Lesson15Bronze(this);
        ProgressBar progressBar1 = findViewById(R.id.progressBarBronze);
        progressBar1.setProgress(lesson1.getSkillLevel());
        // The bar is filled even when disabled, so a locked level still shows its stored average.
        progressBar1.setEnabled(sharedpreferences.getBoolean("Lesson15Bronze", false));

        Button b2 = findViewById(R.id.lessonSilver);
        b2.setText(R.string.lessonSilver);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson","Lesson15Silver");
                startActivity(intent);
                finish();
            }
        });

        b2.setEnabled(sharedpreferences.getBoolean("Lesson15Silver", false));
        // getSkillLevel opens the Silver database, which on a first run creates and seeds its 48
        // rows before the average is computed.
        Lesson15Silver lesson2 = new Lesson15Silver(this);
        ProgressBar progressBar2 = findViewById(R.id.progressBarSilver);
        progressBar2.setProgress(lesson2.getSkillLevel());
        progressBar2.setEnabled(sharedpreferences.getBoolean("Lesson15Silver", false));

        Button b3 = findViewById(R.id.lessonGold);
        b3.setText(R.string.lessonGold);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson","Lesson15Gold");
                startActivity(intent);
                finish();
            }
        });

        b3.setEnabled(sharedpreferences.getBoolean("Lesson15Gold", false));
        Lesson15Gold lesson3 = new Lesson15Gold(this);
        ProgressBar progressBar3 = findViewById(R.id.progressBarGold);
        progressBar3.setProgress(lesson3.getSkillLevel());
        progressBar3.setEnabled(sharedpreferences.getBoolean("Lesson15Gold", false));
    }
}
