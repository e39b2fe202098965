/*
 * Shows the lesson 29 level menu, where each of three buttons starts ActivityQuizTextButtons with
 * a "lesson" extra naming its level and then finishes this activity. Each button and its progress
 * bar are enabled from a SharedPreferences boolean under that same name, and each bar shows the
 * level helper's getSkillLevel. Back returns to MenuActivity with lesson "none".
 */
package com.valdevik.stepbystepfrench.lessons.Lesson29;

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
     * Replaces the default back action: MenuActivity starts and this activity finishes, so it does
     * not stay on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, MenuActivity.class);
        i.putExtra("lesson","none");
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply adView1, a header containing title, and the three buttons and
        // bars looked up below; a missing id returns null and the next call on it fails.
        setContentView(R.layout.activity_lesson_menu);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getString(R.string.admob_user));

        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Keys read from this file match the "lesson" extras exactly; a key never written defaults
        // to false, which keeps that level disabled.
        final SharedPreferences prefs = getSharedPreferences("stepbystepfrench", Context.MODE_PRIVATE);

        View header = findViewById(R.id.header);
        TextView textView = (TextView) header.findViewById(R.id.title);
        textView.setText(R.string.Lesson29);

        Button bronze = (Button) findViewById(R.id.lessonBronze);
        bronze.setText(R.string.lessonBronze);
        bronze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Menu.this, ActivityQuizTextButtons.class);
                i.putExtra("lesson","Lesson29Bronze");
                startActivity(i);
                // Finishing removes this menu, so leaving the quiz does not return here.
                finish();
            }
        });

        // A disabled button receives no clicks, so the listener above fires only once this key is
        // true.
        bronze.setEnabled(prefs.getBoolean("Lesson29Bronze",false));
        Lesson29Bronze bronzeDb;
        bronzeDb=new Lesson29Bronze(this);
        ProgressBar progressBarBronze= (ProgressBar) findViewById(R.id.progressBarBronze);
        progressBarBronze.setProgress(bronzeDb.getSkillLevel());
        progressBarBronze.setEnabled(prefs.getBoolean("Lesson29Bronze",false));

        Button silver= (Button) findViewById(R.id.lessonSilver);
        silver.setText(R.string.lessonSilver);
        silver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Menu.this, ActivityQuizTextButtons.class);
                i.putExtra("lesson","Lesson29Silver");
                startActivity(i);
                finish();
            }
        });

        silver.setEnabled(prefs.getBoolean("Lesson29Silver",false));
        Lesson29Silver silverDb;
        // Constructing the helper opens nothing, but getSkillLevel below does, so the first visit
        // here creates and seeds the Silver database before its average is read.
        silverDb=new Lesson29Silver(this);
        ProgressBar progressBarSilver= (ProgressBar) findViewById(R.id.progressBarSilver);
        // The bar receives the integer average, for example 2 when 36 rows sum to 90.
        progressBarSilver.setProgress(silverDb.getSkillLevel());
        progressBarSilver.setEnabled(prefs.getBoolean("Lesson29Silver",false));

        Button gold=(Button)findViewById(R.id.lessonGold);
        gold.setText(R.string.lessonGold);
        gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Menu.this, ActivityQuizTextButtons.class);
                i.putExtra("lesson","Lesson29Gold");
                startActivity(i);
                finish();
            }
        });

        gold.setEnabled(prefs.getBoolean("Lesson29Gold",false));
        Lesson29Gold goldDb;
        goldDb=new Lesson29Gold(this);
        ProgressBar progressBarGold= (ProgressBar) findViewById(R.id.progressBarGold);
        progressBarGold.setProgress(goldDb.getSkillLevel());
        progressBarGold.setEnabled(prefs.getBoolean("Lesson29Gold",false));
    }
}
