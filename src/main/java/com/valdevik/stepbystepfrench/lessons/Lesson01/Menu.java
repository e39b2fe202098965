/*
 * Shows a lesson menu with a banner ad and three level buttons, each of which opens
 * ActivityQuizTextButtons with its lesson name under the "lesson" extra and then closes this
 * screen. Whether each button is enabled comes from boolean flags in the "stepbystepfrench"
 * preferences: Bronze defaults to on, Silver and Gold to off. Each level's progress bar is set
 * from getSkillLevel of that level's question database. Back returns to MenuActivity with "lesson"
 * set to "none".
 */
package com.valdevik.stepbystepfrench.lessons.Lesson01;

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
        // finish() after starting MenuActivity removes this screen, so it is not left on the back
        // stack.
        Intent returnIntent = new Intent(this, MenuActivity.class);
        returnIntent.putExtra("lesson", "none");
        startActivity(returnIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);
        //Setup Admob
        MobileAds.initialize(this,getString(R.string.admob_user));
        // The banner request is made only after MobileAds.initialize has been called with the
        // R.string.admob_user value.
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Retrieve unlocked attributes
        SharedPreferences sp = getSharedPreferences("stepbystepfrench", Context.MODE_PRIVATE);
        //Find header and set heading
        View rel = findViewById(R.id.header);
        TextView heading = (TextView) rel.findViewById(R.id.title);
        heading.setText(R.string.Lesson01);
        //Find bronze lesson button, set text, add listener and check if unlocked
        final Button bronze = (Button) findViewById(R.id.lessonBronze);
        bronze.setText(R.string.lessonBronze);
        bronze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                // The extra's value matches the class name Lesson01Bronze, and the quiz screen
                // receives it under the key "lesson".
                intent.putExtra("lesson", "Lesson01Bronze");
                startActivity(intent);
                finish();
            }
        });
        // Defaults to true, so Bronze stays open unless false is stored under "Lesson01Bronze".
        bronze.setEnabled(sp.getBoolean("Lesson01Bronze", true));
        //Find progress bar for bronze lesson, get mastery and set progress
        Lesson01Bronze bronzeProgress = new Lesson01Bronze(Menu.this);
        ProgressBar bronzeBar = (ProgressBar) findViewById(R.id.progressBarBronze);
        // Constructing the helper opens nothing; this call opens the database and, on first run,
        // creates and seeds it before returning the 0 to 10 average.
        bronzeBar.setProgress(bronzeProgress.getSkillLevel());

        //Find silver lesson button, set text, add listener and check if unlocked
        final Button silver = (Button) findViewById(R.id.lessonSilver);
        silver.setText(R.string.lessonSilver);
        silver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson01Silver");
                startActivity(intent);
                finish();
            }
        });
        // Silver stays disabled until true is stored under "Lesson01Silver".
        silver.setEnabled(sp.getBoolean("Lesson01Silver", false));
        //Find progress bar for silver lesson, get mastery and set progress
        Lesson01Silver silverProgress = new Lesson01Silver(Menu.this);
        ProgressBar silverBar = (ProgressBar) findViewById(R.id.progressBarSilver);
        silverBar.setProgress(silverProgress.getSkillLevel());
        // The same flag greys out the bar, so the bar matches its button.
        silverBar.setEnabled(sp.getBoolean("Lesson01Silver", false));

        //Find gold lesson button, set text, add listener and check if unlocked
        final Button gold = (Button) findViewById(R.id.lessonGold);
        gold.setText(R.string.lessonGold);
        gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson01Gold");
                startActivity(intent);
                finish();
            }
        });
        // Gold follows the same rule as Silver, under the "Lesson01Gold" key.
        gold.setEnabled(sp.getBoolean("Lesson01Gold", false));
        //Find progress bar for gold lesson, get mastery and set progress
        Lesson01Gold goldProgress = new Lesson01Gold(Menu.this);
        ProgressBar goldBar = (ProgressBar) findViewById(R.id.progressBarGold);
        goldBar.setProgress(goldProgress.getSkillLevel());
        goldBar.setEnabled(sp.getBoolean("Lesson01Gold", false));
    }
}
