/*
 * Shows the lesson 20 menu with Bronze, Silver and Gold buttons. Each button opens
 * ActivityQuizTextButtons with the tier's name in the "lesson" extra, then finishes this screen.
 * Each button and its progress bar are enabled by a boolean in the "stepbystepfrench" preferences,
 * keyed by that same tier name and defaulting to false. Each bar shows the getSkillLevel value of
 * the tier's database helper, so creating this screen opens all three lesson databases. Back
 * returns to MenuActivity with "lesson" set to "none".
 */
package com.valdevik.stepbystepfrench.lessons.Lesson20;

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
     * Replaces the default back action: MenuActivity is started explicitly and this activity is
     * finished, so it is not left on the back stack.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(Menu.this, MenuActivity.class);
        intent.putExtra("lesson", "none");
        startActivity(intent);
        Menu.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        //Advert
        MobileAds.initialize(this,getString(R.string.admob_user));
        // The banner request is sent before the menu is filled.
        AdView adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        String PREFS_NAME = "stepbystepfrench";
        // Mode 0 is Context.MODE_PRIVATE. The keys read below match the "lesson" extras that the
        // buttons send.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        View header = findViewById(R.id.header);
        TextView title = (TextView) header.findViewById(R.id.title);
        title.setText(R.string.Lesson20);

        Button lessonBronze = (Button) findViewById(R.id.lessonBronze);
        lessonBronze.setText(R.string.lessonBronze);

        lessonBronze.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson20Bronze");
                startActivity(intent);
                // This menu is finished, so reaching it again needs a new start, and onCreate then
                // reads the progress values afresh.
                finish();
            }
        });

        // A tier whose key was never written stays disabled.
        lessonBronze.setEnabled(settings.getBoolean("Lesson20Bronze", false));

        Lesson20Bronze lesson20Bronze = new Lesson20Bronze(this);
        // The skill level is read even while the button is disabled.
        int skillLevel = lesson20Bronze.getSkillLevel();

        ProgressBar progressBarBronze;
        progressBarBronze = (ProgressBar) findViewById(R.id.progressBarBronze);
        progressBarBronze.setProgress(skillLevel);

        progressBarBronze.setEnabled(settings.getBoolean("Lesson20Bronze", false));

        Button lessonSilver = (Button) findViewById(R.id.lessonSilver);
        lessonSilver.setText(R.string.lessonSilver);

        lessonSilver.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson20Silver");
                startActivity(intent);
                finish();
            }
        });

        lessonSilver.setEnabled(settings.getBoolean("Lesson20Silver", false));

        Lesson20Silver lesson20Silver = new Lesson20Silver(this);
        // For Silver, this is the truncated average skill of its seeded rows, from 0 to 10.
        skillLevel = lesson20Silver.getSkillLevel();

        ProgressBar progressBarSilver;
        progressBarSilver = (ProgressBar) findViewById(R.id.progressBarSilver);
        progressBarSilver.setProgress(skillLevel);

        progressBarSilver.setEnabled(settings.getBoolean("Lesson20Silver", false));


        Button lessonGold = (Button) findViewById(R.id.lessonGold);
        lessonGold.setText(R.string.lessonGold);

        lessonGold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson20Gold");
                startActivity(intent);
                finish();
            }
        });

        // The same default-false rule applies as for the other tiers.
        lessonGold.setEnabled(settings.getBoolean("Lesson20Gold", false));

        Lesson20Gold lesson20Gold = new Lesson20Gold(this);
        skillLevel = lesson20Gold.getSkillLevel();

        ProgressBar progressBarGold;
        progressBarGold = (ProgressBar) findViewById(R.id.progressBarGold);
        progressBarGold.setProgress(skillLevel);

        progressBarGold.setEnabled(settings.getBoolean("Lesson20Gold", false));

    }


}
