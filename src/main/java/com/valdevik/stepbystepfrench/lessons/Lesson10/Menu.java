package com.valdevik.stepbystepfrench.lessons.Lesson10;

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

    // On back pressed, go to application menu
    @Override
    public void onBackPressed() {
        // Back always opens the app menu with "none" as the lesson extra, instead of returning to
        // the previous screen.
        Intent browserIntent = new Intent(Menu.this, MenuActivity.class);
        browserIntent.putExtra("lesson", "none");
        startActivity(browserIntent);
        // Finishing stops a new copy of this menu from piling up each time the user returns.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        // Mobile Ads
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Tiers are unlocked by boolean flags in this private preferences file. A missing key
        // reads as false, so a tier stays locked until its flag is set.
        SharedPreferences sharedPrefs = getSharedPreferences("stepbystepfrench", Context.MODE_PRIVATE);

        // Load Lesson Name
        View header = findViewById(R.id.header);
        TextView tv = (TextView) header.findViewById(R.id.title);
        tv.setText(R.string.Lesson10);


        //Bronze
        Button lessonMain = (Button) findViewById(R.id.lessonBronze);
        lessonMain.setText(R.string.lessonBronze);
        lessonMain.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Start main lesson activity
                Intent browserIntent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                // This lesson key is also the preferences key that enables the button below; both
                // must stay identical. The same holds for Silver and Gold.
                browserIntent.putExtra("lesson", "Lesson10Bronze");
                // Finishing after the launch keeps this menu off the back stack under the quiz.
                startActivity(browserIntent);

                // Kill this activity
                finish();

            }
        });
        // Get lesson status. If not unlocked disable start lesson button
        lessonMain.setEnabled(sharedPrefs.getBoolean("Lesson10Bronze", false));

        // Read skill level from database
        Lesson10Bronze db = new Lesson10Bronze(Menu.this);
        // Display skill level
        ProgressBar pb = (ProgressBar) findViewById(R.id.progressBarBronze);
        // The skill level is shown even while the tier is locked; only the enabled state reflects
        // the lock.
        pb.setProgress(db.getSkillLevel());

        // Set enabled if lesson is enabled
        pb.setEnabled(sharedPrefs.getBoolean("Lesson10Bronze", false));

        //Silver
        Button lessonSilver = (Button) findViewById(R.id.lessonSilver);
        lessonSilver.setText(R.string.lessonSilver);
        lessonSilver.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Start main lesson activity
                Intent browserIntent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                browserIntent.putExtra("lesson", "Lesson10Silver");
                startActivity(browserIntent);

                // Kill this activity
                finish();

            }
        });
        // Get lesson status. If not unlocked disable start lesson button
        lessonSilver.setEnabled(sharedPrefs.getBoolean("Lesson10Silver", false));

        // Read skill level from database
        Lesson10Silver db2 = new Lesson10Silver(Menu.this);
        // Display skill level
        ProgressBar pb2 = (ProgressBar) findViewById(R.id.progressBarSilver);
        pb2.setProgress(db2.getSkillLevel());

        // Set enabled if lesson is enabled
        pb2.setEnabled(sharedPrefs.getBoolean("Lesson10Silver", false));

        //Gold
        Button lessonGold = (Button) findViewById(R.id.lessonGold);
        lessonGold.setText(R.string.lessonGold);
        lessonGold.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Start main lesson activity
                Intent browserIntent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                browserIntent.putExtra("lesson", "Lesson10Gold");
                startActivity(browserIntent);

                // Kill this activity
                finish();

            }
        });
        // Get lesson status. If not unlocked disable start lesson button
        lessonGold.setEnabled(sharedPrefs.getBoolean("Lesson10Gold", false));

        // Read skill level from database
        Lesson10Gold db3 = new Lesson10Gold(Menu.this);
        // Display skill level
        ProgressBar pb3 = (ProgressBar) findViewById(R.id.progressBarGold);
        pb3.setProgress(db3.getSkillLevel());

        // Set enabled if lesson is enabled
        pb3.setEnabled(sharedPrefs.getBoolean("Lesson10Gold", false));
    }
}
