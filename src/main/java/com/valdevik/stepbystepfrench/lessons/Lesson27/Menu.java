/*
 * Shows the lesson 27 menu: a banner ad, a title, and bronze, silver and gold buttons, each paired
 * with a progress bar. Each button starts ActivityQuizTextButtons with a lesson extra naming its
 * tier and then finishes this screen. A button and its bar are enabled only when SharedPreferences
 * holds true under that same tier name. Each bar shows the average skill from that tier's database
 * helper. Back returns to MenuActivity with lesson set to none.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson27;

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
    /**
     * This method sets up everything when the Menu is launched
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        //Ad Code
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Every lookup below defaults to false, so a tier stays disabled until true is stored
        // under its name.
        SharedPreferences currentPreferences = getSharedPreferences("stepbystepfrench",
                Context.MODE_PRIVATE);
        View view = findViewById(R.id.header);
        TextView tv = view.findViewById(R.id.title);
        tv.setText(R.string.Lesson27);

        Button bronze = (Button) findViewById(R.id.lessonBronze);
        bronze.setText(R.string.lessonBronze);
        bronze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson27Bronze");
                startActivity(intent);
                // finish removes this menu, so onCreate runs again and refreshes the bars when the
                // menu is next started.
                finish();
            }
        });
        bronze.setEnabled(currentPreferences.getBoolean("Lesson27Bronze", false));

        // Querying the helper opens its database, which creates and fills the table on first run.
        // The bar then gets the integer average skill.
        Lesson27Bronze quiz1 = new Lesson27Bronze(this);
        int qz = quiz1.getSkillLevel();
        ProgressBar pb1 = findViewById(R.id.progressBarBronze);
        pb1.setProgress(qz);
        pb1.setEnabled(currentPreferences.getBoolean("Lesson27Bronze", false));

        Button silver = (Button) findViewById(R.id.lessonSilver);
        silver.setText(R.string.lessonSilver);
        silver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson27Silver");
                startActivity(intent);
                finish();
            }
        });
        silver.setEnabled(currentPreferences.getBoolean("Lesson27Silver", false));
        // For the silver tier, this is the average over its 48 rows, between 0 and 10 while every
        // row stays in that range.
        Lesson27Silver quiz2 = new Lesson27Silver(this);
        int qzSilver = quiz2.getSkillLevel();
        ProgressBar pb2 = findViewById(R.id.progressBarSilver);
        pb2.setProgress(qzSilver);
        pb2.setEnabled(currentPreferences.getBoolean("Lesson27Silver", false));

        Button gold = (Button) findViewById(R.id.lessonGold);
        gold.setText(R.string.lessonGold);
        gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson27Gold");
                startActivity(intent);
                finish();
            }
        });
        gold.setEnabled(currentPreferences.getBoolean("Lesson27Gold", false));
        Lesson27Gold quiz3 = new Lesson27Gold(this);
        int qzGold = quiz3.getSkillLevel();
        ProgressBar pb3 = findViewById(R.id.progressBarGold);
        pb3.setProgress(qzGold);
        pb3.setEnabled(currentPreferences.getBoolean("Lesson27Gold", false));
    }

    @Override
    public void onBackPressed() {
        // Back goes to the main menu with lesson set to none and closes this screen, rather than
        // falling back through the activity stack.
        Intent myIntent = new Intent(Menu.this, MenuActivity.class);
        myIntent.putExtra("lesson", "none");
        startActivity(myIntent);
        finish();
    }
}
