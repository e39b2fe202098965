/*
 * Shows the lesson 18 menu and sends the user on to a quiz. onCreate loads a banner ad and sets
 * the title. It then sets up the Bronze, Silver and Gold tiers the same way: a button opens
 * ActivityQuizTextButtons with the tier's key as the "lesson" extra, a stored flag with that same
 * key turns the button on, and a progress bar shows that tier helper's skill level. Back goes to
 * MenuActivity rather than the previous screen.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson18;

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
        // Back opens the main menu with "none" as the lesson and then finishes, so this screen is
        // not left on the back stack.
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("lesson", "none");
        startActivity(intent);

        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        MobileAds.initialize(this,getString(R.string.admob_user));
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Mode 0 is Context.MODE_PRIVATE. The keys read here are the same strings passed as the
        // "lesson" extra, so one name both unlocks a tier and picks its quiz.
        SharedPreferences settingss = this.getSharedPreferences("stepbystepfrench", 0);

        View headerView = findViewById(R.id.header);
        TextView titleText = (TextView) headerView.findViewById(R.id.title);
        titleText.setText(R.string.Lesson18);

        final Button lessonBronze = (Button) findViewById(R.id.lessonBronze);
        lessonBronze.setText(R.string.lessonBronze);
        lessonBronze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the quiz starts removes this menu from the stack. The progress
                // bars are refilled in onCreate when the menu is opened again.
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson18Bronze");
                startActivity(intent);
                Menu.this.finish();
            }
        });
        // A missing flag reads as false, so a tier stays off until some other screen stores true
        // under its key.
        lessonBronze.setEnabled(settingss.getBoolean("Lesson18Bronze", false));
        // Each tier helper is a separate database object. Its getSkillLevel result goes straight
        // to the bar, so the bar's maximum in the layout has to fit that value's range.
        Lesson18Bronze lesson18Bronze = new Lesson18Bronze(this);
        final ProgressBar progressBarBronze = (ProgressBar) findViewById(R.id.progressBarBronze);
        progressBarBronze.setProgress(lesson18Bronze.getSkillLevel());
        // The bar is turned on and off by the same flag as its button, so a locked tier looks
        // inactive in both places.
        progressBarBronze.setEnabled(settingss.getBoolean("Lesson18Bronze", false));

        final Button lessonSilver = (Button) findViewById(R.id.lessonSilver);
        lessonSilver.setText(R.string.lessonSilver);
        lessonSilver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson18Silver");
                startActivity(intent);
                Menu.this.finish();
            }
        });
        lessonSilver.setEnabled(settingss.getBoolean("Lesson18Silver", false));
        Lesson18Silver lesson18Silver = new Lesson18Silver(this);
        final ProgressBar progressBarSilver = (ProgressBar) findViewById(R.id.progressBarSilver);
        progressBarSilver.setProgress(lesson18Silver.getSkillLevel());
        progressBarSilver.setEnabled(settingss.getBoolean("Lesson18Silver", false));

        final Button lessonGold = (Button) findViewById(R.id.lessonGold);
        lessonGold.setText(R.string.lessonGold);
        lessonGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson18Gold");
                startActivity(intent);
                Menu.this.finish();
            }
        });
        lessonGold.setEnabled(settingss.getBoolean("Lesson18Gold", false));
        Lesson18Gold lesson18Gold = new Lesson18Gold(this);
        final ProgressBar progressBarGold = (ProgressBar) findViewById(R.id.progressBarGold);
        progressBarGold.setProgress(lesson18Gold.getSkillLevel());
        progressBarGold.setEnabled(settingss.getBoolean("Lesson18Gold", false));
    }
}
