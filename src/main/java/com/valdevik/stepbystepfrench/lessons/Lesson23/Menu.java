/*
 * Builds the menu screen for lesson 23's bronze, silver and gold levels, with a banner ad at the
 * top. Each level's button and progress bar are enabled only when a boolean of the same name as
 * the level is true in the stepbystepfrench preferences. Clicking a button starts
 * ActivityQuizTextButtons with that name as the lesson extra and closes this screen. Back goes to
 * MenuActivity with lesson none.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson23;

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
        // Back opens the main menu explicitly instead of popping the stack, and finish drops this
        // screen so it is not left behind it.
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("lesson", "none");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        // The ads SDK is initialized with the string resource before the banner sends its first
        // request, which carries no targeting.
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView adView1 = (AdView) this.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        // Each key equals the lesson name sent to the quiz, and an absent key reads as false, so a
        // level stays locked until true is stored under its name.
        SharedPreferences sp = getSharedPreferences("stepbystepfrench", Context.MODE_PRIVATE);

        // The title is looked up only inside the header view, so it resolves to the header's own
        // title even if the layout reuses that id elsewhere.
        TextView title = (TextView) findViewById(R.id.header).findViewById(R.id.title);
        title.setText(R.string.Lesson23);

        Button lessonBronze = (Button) findViewById(R.id.lessonBronze);
        lessonBronze.setText(R.string.lessonBronze);
        lessonBronze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quiz picks its question set from this extra, so the string must match the
                // preference key used below. Finishing here means back from the quiz does not land
                // on this menu.
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson23Bronze");
                startActivity(intent);
                finish();
            }
        });
        lessonBronze.setEnabled(sp.getBoolean("Lesson23Bronze", false));
        // The bar's progress is whatever the helper's getSkillLevel returns. The bar is greyed out
        // by the same flag as its button.
        Lesson23Bronze lesson23B = new Lesson23Bronze(this);
        ProgressBar progressBronze = (ProgressBar) findViewById(R.id.progressBarBronze);
        progressBronze.setProgress(lesson23B.getSkillLevel());
        progressBronze.setEnabled(sp.getBoolean("Lesson23Bronze", false));

        Button lessonSilver = (Button) findViewById(R.id.lessonSilver);
        lessonSilver.setText(R.string.lessonSilver);
        lessonSilver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson23Silver");
                startActivity(intent);
                finish();
            }
        });
        lessonSilver.setEnabled(sp.getBoolean("Lesson23Silver", false));
        Lesson23Silver lesson23S = new Lesson23Silver(this);
        ProgressBar progressSilver = (ProgressBar) findViewById(R.id.progressBarSilver);
        progressSilver.setProgress(lesson23S.getSkillLevel());
        progressSilver.setEnabled(sp.getBoolean("Lesson23Silver", false));

        Button lessonGold = (Button) findViewById(R.id.lessonGold);
        lessonGold.setText(R.string.lessonGold);
        lessonGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson23Gold");
                startActivity(intent);
                finish();
            }
        });
        lessonGold.setEnabled(sp.getBoolean("Lesson23Gold", false));
        Lesson23Gold lesson23Go = new Lesson23Gold(this);
        ProgressBar progressGold = (ProgressBar) findViewById(R.id.progressBarGold);
        progressGold.setProgress(lesson23Go.getSkillLevel());
        progressGold.setEnabled(sp.getBoolean("Lesson23Gold", false));
    }
}
