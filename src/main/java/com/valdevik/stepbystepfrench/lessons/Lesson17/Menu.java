/*
 * Shows the lesson's three tier buttons (Bronze, Silver, Gold), each opening the shared quiz
 * screen with the tier's lesson name as the "lesson" extra. A button and its progress bar are
 * enabled only when a SharedPreferences flag under the same name is true, and each bar shows that
 * tier's helper getSkillLevel result. Back returns to MenuActivity with lesson "none". Each
 * navigation finishes this activity, so it is rebuilt and its progress re-read on the next visit.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson17;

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
        // The "none" extra tells MenuActivity that no lesson is selected; finish() keeps this
        // screen off the back stack.
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("lesson", "none");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lesson_menu);

        // The ads SDK is initialized with the app id string before the banner request is built and
        // loaded.
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Holds one boolean per tier name; a missing key reads as false, so a tier stays disabled
        // until another screen stores true for it.
        SharedPreferences sharedPreferences = getSharedPreferences("stepbystepfrench", MODE_PRIVATE);

        TextView tv = findViewById(R.id.header).findViewById(R.id.title);
        tv.setText(R.string.Lesson17);

        Button button = findViewById(R.id.lessonBronze);
        button.setText(R.string.lessonBronze);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                // The extra holds the same name as the preference key below, so the quiz screen
                // and the unlock flags refer to the tier by one string.
                intent.putExtra("lesson", "Lesson17Bronze");
                startActivity(intent);
                finish();
            }
        });
        // Disabling the button blocks the click above, but the progress below is still computed
        // and shown.
        button.setEnabled(sharedPreferences.getBoolean("Lesson17Bronze", false));
        Lesson17Bronze lesson17Bronze = new Lesson17Bronze(this);
        // Building the helper and asking for its level opens that tier's database, creating it on
        // first use.
        int progressS = lesson17Bronze.getSkillLevel();
        ProgressBar progressBar = findViewById(R.id.progressBarBronze);
        progressBar.setProgress(progressS);
        progressBar.setEnabled(sharedPreferences.getBoolean("Lesson17Bronze", false));

        button = findViewById(R.id.lessonSilver);
        button.setText(R.string.lessonSilver);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson17Silver");
                startActivity(intent);
                finish();
            }
        });
        button.setEnabled(sharedPreferences.getBoolean("Lesson17Silver", false));
        // The first construction here runs Lesson17Silver.onCreate through getReadableDatabase,
        // seeding 36 rows, and the bar then gets their average skill of 0 to 10.
        Lesson17Silver lesson17Silver = new Lesson17Silver(this);
        int progressSN = lesson17Silver.getSkillLevel();
        progressBar = findViewById(R.id.progressBarSilver);
        progressBar.setProgress(progressSN);
        progressBar.setEnabled(sharedPreferences.getBoolean("Lesson17Silver", false));

        button = findViewById(R.id.lessonGold);
        button.setText(R.string.lessonGold);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson17Gold");
                startActivity(intent);
                finish();
            }
        });
        // The Gold tier follows the same pattern as Bronze and Silver, keyed by "Lesson17Gold".
        button.setEnabled(sharedPreferences.getBoolean("Lesson17Gold", false));
        Lesson17Gold lesson17gold = new Lesson17Gold(this);
        int progressSG = lesson17gold.getSkillLevel();
        progressBar = findViewById(R.id.progressBarGold);
        progressBar.setProgress(progressSG);
        progressBar.setEnabled(sharedPreferences.getBoolean("Lesson17Gold", false));
    }
}
