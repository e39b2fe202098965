/*
 * Shows the Lesson 4 menu with a title, a banner ad and three level buttons. Each button starts
 * the shared text-button quiz screen, passing a lesson name as the "lesson" extra. Each button and
 * its progress bar are enabled by a boolean in the "stepbystepfrench" preferences keyed by that
 * same name, which defaults to false. Each bar shows the skill average of that level's question
 * database. Back returns to MenuActivity with lesson "none".
 */
package com.valdevik.stepbystepfrench.lessons.Lesson04;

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
        // Starts the main menu explicitly and then finishes, so this screen is not left on the
        // back stack.
        Intent n = new Intent(this, MenuActivity.class);
        n.putExtra("lesson", "none");
        startActivity(n);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, getString(R.string.admob_user));
        // Lookup the AdView in the layout and Load the ad in the AdView.
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A missing key reads as false, so a level stays locked until a true value is stored under
        // its name.
        SharedPreferences lessons = getSharedPreferences("stepbystepfrench", Context.MODE_PRIVATE);

        // Find title and set main screen title
        View header = findViewById(R.id.header);
        TextView title = (TextView) header.findViewById(R.id.title);
        title.setText(R.string.Lesson04);

        // Find lesson Bronze button and set title
        Button bronze = (Button) findViewById(R.id.lessonBronze);
        bronze.setText(R.string.lessonBronze);

        bronze.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the start keeps this menu off the stack; its progress bars are
                // read again in onCreate when it is next opened.
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);

                // The same string is the preference key checked just below for enabling the button
                // and bar.
                intent.putExtra("lesson", "Lesson04Bronze");
                startActivity(intent);
                finish();

            }
        });
        bronze.setEnabled(lessons.getBoolean("Lesson04Bronze", false));

        Lesson04Bronze mdb = new Lesson04Bronze(Menu.this);
        ProgressBar progress = (ProgressBar) findViewById(R.id.progressBarBronze);
        int x = mdb.getSkillLevel();
        progress.setProgress(x);
        progress.setEnabled(lessons.getBoolean("Lesson04Bronze", false));

        // Find lesson Silver button and set title
        Button silver = (Button) findViewById(R.id.lessonSilver);
        silver.setText(R.string.lessonSilver);
        silver.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);

                intent.putExtra("lesson", "Lesson04Silver");
                startActivity(intent);
                finish();

            }
        });
        silver.setEnabled(lessons.getBoolean("Lesson04Silver", false));

        // Building and querying the helper opens its database, which creates and seeds the
        // question table on first use; getSkillLevel then yields a value from 0 to 10.
        Lesson04Silver mds = new Lesson04Silver(Menu.this);
        ProgressBar progress1 = (ProgressBar) findViewById(R.id.progressBarSilver);
        int z = mds.getSkillLevel();
        progress1.setProgress(z);
        // The bar is greyed out under the same preference flag as its button, though its progress
        // is still filled in.
        progress1.setEnabled(lessons.getBoolean("Lesson04Silver", false));

        Button gold = (Button) findViewById(R.id.lessonGold);
        gold.setText(R.string.lessonGold);
        gold.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);

                intent.putExtra("lesson", "Lesson04Gold");
                startActivity(intent);
                finish();

            }
        });
        gold.setEnabled(lessons.getBoolean("Lesson04Gold", false));

        Lesson04Gold mdg = new Lesson04Gold(Menu.this);
        ProgressBar progress2 = (ProgressBar) findViewById(R.id.progressBarGold);
        int y = mdg.getSkillLevel();
        progress2.setProgress(y);
        progress2.setEnabled(lessons.getBoolean("Lesson04Gold", false));
    }



}
