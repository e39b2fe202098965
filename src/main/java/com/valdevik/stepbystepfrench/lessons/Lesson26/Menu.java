/*
 * Shows the three tiers of lesson 26 as buttons with progress bars. Each button opens
 * ActivityQuizTextButtons with a "lesson" extra naming its tier, then closes this screen. A button
 * is enabled only when a boolean of the same name is true in the "stepbystepfrench" preferences.
 * Each progress bar shows its tier's getSkillLevel, which opens that tier's database and so
 * creates and seeds it on first launch. Back goes to MenuActivity rather than the previous screen.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson26;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        // Ads are initialised and a banner request is sent before the lesson controls are set up.
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        TextView txtTitle = (findViewById(R.id.header)).findViewById(R.id.title);
        txtTitle.setText(R.string.Lesson26);

        //Bronze Button

        Button buttonBronze;
        buttonBronze = findViewById(R.id.lessonBronze);
        buttonBronze.setText(R.string.lessonBronze);

        buttonBronze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                // The extra's value is the same string as the preference key checked below and as
                // this tier's helper class name.
                intent.putExtra("lesson", "Lesson26Bronze");
                startActivity(intent);
                // finish() removes this menu, so leaving the quiz does not return here through the
                // back stack.
                finish();
            }

        });

        SharedPreferences prefs = getSharedPreferences("stepbystepfrench", Context.MODE_PRIVATE);
        // Defaults to false, so the tier stays disabled until true is stored under this key.
        buttonBronze.setEnabled(prefs.getBoolean("Lesson26Bronze", false));

        //Bronze progress bar

        Lesson26Bronze myDbHelper1 = new Lesson26Bronze(this);
        ProgressBar progressBarBronze = findViewById(R.id.progressBarBronze);
        // getSkillLevel returns the truncated average row skill, 0 to 10 for the Silver helper.
        progressBarBronze.setProgress(myDbHelper1.getSkillLevel());
        progressBarBronze.setEnabled(prefs.getBoolean("Lesson26Bronze", false));

        //Silver Button

        Button buttonSilver;
        buttonSilver = findViewById(R.id.lessonSilver);
        buttonSilver.setText(R.string.lessonSilver);

        buttonSilver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson26Silver");
                startActivity(intent);
                finish();
            }
        });

        buttonSilver.setEnabled(prefs.getBoolean("Lesson26Silver", false));

        //Silver Progress Bar

        Lesson26Silver myDbHelper2 = new Lesson26Silver(this);
        ProgressBar progressBarSilver = findViewById(R.id.progressBarSilver);
        // On a new install this call creates and seeds the Silver database, so the bar starts at
        // 0.
        progressBarSilver.setProgress(myDbHelper2.getSkillLevel());
        progressBarSilver.setEnabled(prefs.getBoolean("Lesson26Silver", false));

        //Gold Button

        Button buttonGold;
        buttonGold = findViewById(R.id.lessonGold);
        buttonGold.setText(R.string.lessonGold);

        buttonGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson26Gold");
                startActivity(intent);
                finish();
            }
        });

        // The same preference pattern applies here: the key matches the lesson extra sent by this
        // button.
        buttonGold.setEnabled(prefs.getBoolean("Lesson26Gold", false));

        //Gold Progress Bar

        Lesson26Gold myDbHelper3 = new Lesson26Gold(this);
        ProgressBar progressBarGold = findViewById(R.id.progressBarGold);
        progressBarGold.setProgress(myDbHelper3.getSkillLevel());
        progressBarGold.setEnabled(prefs.getBoolean("Lesson26Gold", false));

    }


    @Override
    public void onBackPressed() {

        Intent intent = new Intent(Menu.this, MenuActivity.class);
        // Passes "none" as the lesson extra, so the main menu receives a value for that key.
        intent.putExtra("lesson", "none");
        startActivity(intent);
        finish();

    }

}
