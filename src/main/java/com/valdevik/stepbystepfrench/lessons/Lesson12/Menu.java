/*
 * Shows the lesson 12 menu with three quiz tiers, bronze, silver and gold. Each tier has a button
 * that opens ActivityQuizTextButtons with the tier's name as the lesson extra, and a progress bar
 * filled from that tier's average skill. A button and its bar are enabled only when the matching
 * boolean in the stepbystepfrench preferences is true, and it defaults to false. Creating each
 * helper and calling getSkillLevel opens that tier's database, which creates and seeds it on the
 * first visit.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson12;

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
    public void onBackPressed() {
        //go back to Main menu
        Intent myIntent = new Intent(this, MenuActivity.class);
        myIntent.putExtra("lesson", "none");
        startActivity(myIntent);
        // Finishing removes this menu from the back stack, so the main menu replaces it instead of
        // sitting on top of it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        // Ads
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        SharedPreferences prefs = getSharedPreferences("stepbystepfrench", MODE_PRIVATE);

        final View header = findViewById(R.id.header);
        TextView txtCountryName = (TextView) header.findViewById(R.id.title);
        txtCountryName.setText(R.string.Lesson12);

        //BRONZE
        Button lessonBronze = (Button) findViewById(R.id.lessonBronze);
        lessonBronze.setText(R.string.lessonBronze);
        lessonBronze.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent myIntent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                // The extra value is the same string as the preference key checked below and the
                // name of the tier's helper class.
                myIntent.putExtra("lesson", "Lesson12Bronze");
                startActivity(myIntent);
                finish();
            }
        });
        // A disabled button does not deliver clicks, so the listener above only fires once the
        // tier has been unlocked.
        lessonBronze.setEnabled(prefs.getBoolean("Lesson12Bronze", false));

        Lesson12Bronze db = new Lesson12Bronze(this);
        ProgressBar progress_bar = (ProgressBar) findViewById(R.id.progressBarBronze);
        // The progress is set whether or not the tier is unlocked; only the enabled state of the
        // bar depends on the preference.
        progress_bar.setProgress(db.getSkillLevel());

        progress_bar.setEnabled(prefs.getBoolean("Lesson12Bronze", false));

        // SILVER
        Button lessonSilver = (Button) findViewById(R.id.lessonSilver);
        lessonSilver.setText(R.string.lessonSilver);
        lessonSilver.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent myIntent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                myIntent.putExtra("lesson", "Lesson12Silver");
                startActivity(myIntent);
                finish();
            }
        });
        lessonSilver.setEnabled(prefs.getBoolean("Lesson12Silver", false));

        Lesson12Silver db2 = new Lesson12Silver(this);
        ProgressBar progress_bar2 = (ProgressBar) findViewById(R.id.progressBarSilver);
        // Lesson12Silver.getSkillLevel returns the 0-to-10 average, and this first call creates
        // and seeds the silver table if it is absent.
        progress_bar2.setProgress(db2.getSkillLevel());

        progress_bar2.setEnabled(prefs.getBoolean("Lesson12Silver", false));

        // GOLD
        Button lessonGold = (Button) findViewById(R.id.lessonGold);
        lessonGold.setText(R.string.lessonGold);
        lessonGold.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent myIntent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                myIntent.putExtra("lesson", "Lesson12Gold");
                startActivity(myIntent);
                finish();
            }
        });

        // Same unlock rule as the other tiers: the button stays disabled until the Lesson12Gold
        // flag is stored as true.
        lessonGold.setEnabled(prefs.getBoolean("Lesson12Gold", false));

        Lesson12Gold db3 = new Lesson12Gold(this);
        ProgressBar progress_bar3 = (ProgressBar) findViewById(R.id.progressBarGold);
        progress_bar3.setProgress(db3.getSkillLevel());

        progress_bar3.setEnabled(prefs.getBoolean("Lesson12Gold", false));
    }
}
