/*
 * Shows three quiz levels of one lesson. Each level has a button that opens the shared quiz screen
 * with the level's name in the "lesson" extra, and a progress bar filled from that level's average
 * skill. A button and its bar are enabled only when a boolean of the same name in the
 * "stepbystepfrench" preferences is true. Back navigation returns to MenuActivity.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson03;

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

public class Menu extends Activity{

    @Override
    public void onBackPressed() {
        // Sends "none" instead of a lesson name, and finish() drops this menu from the back stack.
        Intent i = new Intent(Menu.this, MenuActivity.class);
        i.putExtra("lesson","none");
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);
        // The ad SDK is initialised before the banner is asked to load.
        MobileAds.initialize(Menu.this,getString(R.string.admob_user));
        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        SharedPreferences sp = getSharedPreferences("stepbystepfrench", MODE_PRIVATE);
        // title is looked up inside the header view, not across the whole layout.
        TextView header = findViewById(R.id.header).findViewById(R.id.title);
        header.setText(R.string.Lesson03);
        Button bronze = findViewById(R.id.lessonBronze);
        bronze.setText(R.string.lessonBronze);
        bronze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every level opens the same quiz activity and closes this menu. The extra value
                // matches the level's helper class name.
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson03Bronze");
                startActivity(intent);
                finish();
            }
        });
        // A missing preference key reads as false, so on a fresh install the button stays disabled
        // until true is stored under "Lesson03Bronze".
        bronze.setEnabled(sp.getBoolean("Lesson03Bronze", false));
        Lesson03Bronze lesson03Bronze = new Lesson03Bronze(Menu.this);
        ProgressBar progressBarBronze = findViewById(R.id.progressBarBronze);
        progressBarBronze.setProgress(lesson03Bronze.getSkillLevel());
        progressBarBronze.setEnabled(sp.getBoolean("Lesson03Bronze", false));

        Button silver = findViewById(R.id.lessonSilver);
        silver.setText(R.string.lessonSilver);
        silver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson03Silver");
                startActivity(intent);
                finish();
            }
        });
        silver.setEnabled(sp.getBoolean("Lesson03Silver", false));
        // Constructing the helper does not open the database. getSkillLevel does, running onCreate
        // and seeding the questions on first use, so a new install shows 0 here.
        Lesson03Silver lesson03Silver = new Lesson03Silver(Menu.this);
        ProgressBar progressBarSilver = findViewById(R.id.progressBarSilver);
        progressBarSilver.setProgress(lesson03Silver.getSkillLevel());
        progressBarSilver.setEnabled(sp.getBoolean("Lesson03Silver", false));

        Button gold = findViewById(R.id.lessonGold);
        gold.setText(R.string.lessonGold);
        gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson03Gold");
                startActivity(intent);
                finish();
            }
        });
        // Uses the same unlock rule as the other two levels, keyed on "Lesson03Gold".
        gold.setEnabled(sp.getBoolean("Lesson03Gold", false));
        Lesson03Gold lesson03Gold = new Lesson03Gold(Menu.this);
        ProgressBar progressBarGold = findViewById(R.id.progressBarGold);
        progressBarGold.setProgress(lesson03Gold.getSkillLevel());
        progressBarGold.setEnabled(sp.getBoolean("Lesson03Gold", false));
    }
}
