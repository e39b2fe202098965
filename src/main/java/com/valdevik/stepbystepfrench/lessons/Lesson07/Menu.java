/*
 * Shows the lesson 7 menu: a banner ad, a header title, and three tier buttons that each open
 * ActivityQuizTextButtons with the tier name as the "lesson" extra and then finish this screen.
 * Each button and its progress bar are enabled by a boolean in the "stepbystepfrench" preferences
 * stored under that same tier name. Each bar shows getSkillLevel from that tier's own database
 * helper. Back goes to MenuActivity with "none" rather than to an earlier screen.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson07;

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

    /**
     * Starting MenuActivity explicitly and then finishing keeps this menu off the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("lesson", "none");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        //AdMob
        MobileAds.initialize(this, getString(R.string.admob_user));
        // The ad request is sent as soon as the view is found, once per creation of this screen.
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Keys read here are the tier names, and a missing key reads as false.
        SharedPreferences sRef = getSharedPreferences("stepbystepfrench", Activity.MODE_PRIVATE);
        // The title sits inside the included header, so it is looked up within that view.
        TextView title = findViewById(R.id.header).findViewById(R.id.title);
        title.setText(R.string.Lesson07);

        //Lesson buttons
        Button lessonBronze = findViewById(R.id.lessonBronze);
        lessonBronze.setText(R.string.lessonBronze);
        lessonBronze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra names the tier for the quiz screen, and the menu finishes so it is not
                // kept beneath the quiz.
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson07Bronze");
                startActivity(intent);
                finish();
            }
        });

        // The false default keeps a tier locked until its key has been stored as true.
        boolean b = sRef.getBoolean("Lesson07Bronze", false);
        lessonBronze.setEnabled(b);

        Lesson07Bronze db = new Lesson07Bronze(this);
        ProgressBar progressBar = findViewById(R.id.progressBarBronze);
        progressBar.setProgress(db.getSkillLevel());
        progressBar.setEnabled(b);

        Button lessonSilver = findViewById(R.id.lessonSilver);
        lessonSilver.setText(R.string.lessonSilver);
        lessonSilver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson07Silver");
                startActivity(intent);
                finish();
            }
        });

        b = sRef.getBoolean("Lesson07Silver", false);
        lessonSilver.setEnabled(b);

        // For Silver, this first getSkillLevel call creates and seeds the 36-row database if it is
        // absent. It returns a value from 0 to 10.
        Lesson07Silver dbss = new Lesson07Silver(this);
        ProgressBar progressBarss = findViewById(R.id.progressBarSilver);
        progressBarss.setProgress(dbss.getSkillLevel());
        // The bar is greyed together with its button, using the same flag b.
        progressBarss.setEnabled(b);

        Button lessonGold = findViewById(R.id.lessonGold);
        lessonGold.setText(R.string.lessonGold);
        lessonGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson07Gold");
                startActivity(intent);
                finish();
            }
        });

        b = sRef.getBoolean("Lesson07Gold", false);
        lessonGold.setEnabled(b);

        Lesson07Gold dbsss = new Lesson07Gold(this);
        ProgressBar progressBarsss = findViewById(R.id.progressBarGold);
        progressBarsss.setProgress(dbsss.getSkillLevel());
        progressBarsss.setEnabled(b);
    }
}
