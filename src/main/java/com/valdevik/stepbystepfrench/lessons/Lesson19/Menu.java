/*
 * Shows a lesson menu with three level buttons, each opening the shared quiz activity with a
 * lesson extra that names which question set to use. Each button and its progress bar are enabled
 * from a boolean in the "stepbystepfrench" preferences stored under that same key, default false.
 * Each bar is filled from that level helper's getSkillLevel. Back goes to the main menu instead of
 * the previous screen.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson19;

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
        // Starts the main menu with lesson set to "none" and finishes this screen, so it does not
        // stay on the back stack.
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("lesson","none");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        // initialize AdMob and load the banner
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // get preferences file to read from
        SharedPreferences preferences = getSharedPreferences("stepbystepfrench",0);

        // update header title
        View header = findViewById(R.id.header);
        TextView title;
        title = (TextView) header.findViewById(R.id.title);
        title.setText(R.string.Lesson19);

        Button button1 = (Button) findViewById(R.id.lessonBronze);
        button1.setText(R.string.lessonBronze);

        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing after starting the quiz removes this menu from the back stack.
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson","Lesson19Bronze");
                startActivity(intent);
                finish();
            }
        });
        // Stays disabled until the "Lesson19Bronze" preference is true; the false default locks it
        // on a fresh install.
        button1.setEnabled(preferences.getBoolean("Lesson19Bronze", false));

        Lesson19Bronze lesson19 = new Lesson19Bronze(Menu.this);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBarBronze);
        progressBar.setProgress(lesson19.getSkillLevel());
        // Uses the same preference key as the button, so the bar and the button unlock together.
        progressBar.setEnabled(preferences.getBoolean("Lesson19Bronze", false));


        Button button2 = (Button) findViewById(R.id.lessonSilver);
        button2.setText(R.string.lessonSilver);

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson","Lesson19Silver");
                startActivity(intent);
                finish();
            }
        });
        button2.setEnabled(preferences.getBoolean("Lesson19Silver", false));

        // getSkillLevel opens the database, so the first visit also creates and seeds the Silver
        // table. The bar receives the average row level, from 0 to 10.
        Lesson19Silver lesson19Silver = new Lesson19Silver(Menu.this);
        ProgressBar progressBarSilver = (ProgressBar) findViewById(R.id.progressBarSilver);
        progressBarSilver.setProgress(lesson19Silver.getSkillLevel());
        progressBarSilver.setEnabled(preferences.getBoolean("Lesson19Silver", false));

        Button button3 = (Button) findViewById(R.id.lessonGold);
        button3.setText(R.string.lessonGold);

        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson","Lesson19Gold");
                startActivity(intent);
                finish();
            }
        });
        button3.setEnabled(preferences.getBoolean("Lesson19Gold", false));

        // Gold follows the same pattern, using the "Lesson19Gold" key for the button, the lesson
        // extra and the bar.
        Lesson19Gold lesson19Gold = new Lesson19Gold(Menu.this);
        ProgressBar progressBarGold = (ProgressBar) findViewById(R.id.progressBarGold);
        progressBarGold.setProgress(lesson19Gold.getSkillLevel());
        progressBarGold.setEnabled(preferences.getBoolean("Lesson19Gold", false));
    }
}
