/*
 * Shows the three level choices for lesson 22 above a banner ad. Each button starts
 * ActivityQuizTextButtons with the extra "lesson" set to the level's name, then finishes this
 * activity. That same name is the SharedPreferences key whose boolean enables the button and its
 * progress bar. Each bar is filled from its level's database helper through getSkillLevel. Back
 * goes to MenuActivity with lesson "none" instead of the default back behavior.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson22;

import android.app.Activity;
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
    public void onBackPressed(){
        // Finishing after starting MenuActivity takes this menu off the back stack.
        Intent intent = new Intent(Menu.this, MenuActivity.class);
        intent.putExtra("lesson", "none");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // A key missing from this file reads as false, so a level stays disabled until its name is
        // stored as true.
        SharedPreferences sharedPreferences = getSharedPreferences("stepbystepfrench",MODE_PRIVATE);


        View current = findViewById(R.id.header);
        TextView title = (TextView) current.findViewById(R.id.title);
        title.setText(R.string.Lesson22);

        Button bronze = (Button) findViewById(R.id.lessonBronze);
        bronze.setText(R.string.lessonBronze);
        bronze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent next = new Intent(Menu.this, ActivityQuizTextButtons.class);
                next.putExtra("lesson", "Lesson22Bronze");
                startActivity(next);
                // finish() removes the menu from the back stack before the quiz takes over.
                finish();
            }
        });
        bronze.setEnabled(sharedPreferences.getBoolean("Lesson22Bronze", false));
        Lesson22Bronze lesson22bronze = new Lesson22Bronze(this);
        ProgressBar progressBarB = findViewById(R.id.progressBarBronze);
        progressBarB.setProgress(lesson22bronze.getSkillLevel());
        // Only the bar's enabled state depends on the flag. The progress value above is set
        // whether the level is unlocked or not.
        progressBarB.setEnabled(sharedPreferences.getBoolean("Lesson22Bronze",false));

        Button silver = (Button) findViewById(R.id.lessonSilver);
        silver.setText(R.string.lessonSilver);
        silver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent next = new Intent(Menu.this, ActivityQuizTextButtons.class);
                next.putExtra("lesson", "Lesson22Silver");
                startActivity(next);
                finish();
            }
        });
        silver.setEnabled(sharedPreferences.getBoolean("Lesson22Silver", false));
        // getSkillLevel opens this helper's database, so the first visit here creates and seeds
        // its 48 rows. The bar then shows 0 until skills are raised.
        Lesson22Silver lesson22silver = new Lesson22Silver(this);
        ProgressBar progressBarS = findViewById(R.id.progressBarSilver);
        progressBarS.setProgress(lesson22silver.getSkillLevel());
        progressBarS.setEnabled(sharedPreferences.getBoolean("Lesson22Silver",false));

        Button gold = (Button) findViewById(R.id.lessonGold);
        gold.setText(R.string.lessonGold);
        gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent next = new Intent(Menu.this, ActivityQuizTextButtons.class);
                next.putExtra("lesson", "Lesson22Gold");
                startActivity(next);
                finish();
            }
        });
        gold.setEnabled(sharedPreferences.getBoolean("Lesson22Gold", false));
        Lesson22Gold lesson22gold = new Lesson22Gold(this);
        ProgressBar progressBarG = findViewById(R.id.progressBarGold);
        progressBarG.setProgress(lesson22gold.getSkillLevel());
        progressBarG.setEnabled(sharedPreferences.getBoolean("Lesson22Gold",false));
    }

}
