/*
 * Shows the lesson two menu: a banner ad, the lesson title, and a launch button and progress bar
 * for each of the Bronze, Silver and Gold tiers. Each button starts ActivityQuizTextButtons with a
 * "lesson" extra naming its tier, then closes this screen. A button is enabled only if
 * SharedPreferences holds true under that same name. Each bar shows its tier database's average
 * skill, so opening this menu opens those databases. Back goes to MenuActivity.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson02;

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
        // Starts MenuActivity with lesson set to "none" and finishes this activity, so the menu
        // does not stay on the back stack.
        Intent returnMenu = new Intent(this, MenuActivity.class);
        returnMenu.putExtra("lesson", "none");
        startActivity(returnMenu);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        // Ads are initialized before the layout's banner is asked to load.
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView = this.findViewById(R.id.adView1);
        mAdView.loadAd(new AdRequest.Builder().build());

        // Unlock flags come from this private preferences file; a missing key reads as false, so
        // the tier stays disabled.
        SharedPreferences sharedPrefs = this.getSharedPreferences("stepbystepfrench", MODE_PRIVATE);

        TextView lessonTitle = findViewById(R.id.header).findViewById(R.id.title);
        lessonTitle.setText(R.string.Lesson02);

        Button btnLessonBronze = findViewById(R.id.lessonBronze);
        btnLessonBronze.setText(R.string.lessonBronze);
        btnLessonBronze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent lesson02 = new Intent(Menu.this, ActivityQuizTextButtons.class);
                // The extra value is the same string used as the unlock key below.
                lesson02.putExtra("lesson", "Lesson02Bronze");
                Menu.this.startActivity(lesson02);
                finish();
            }
        });
        btnLessonBronze.setEnabled(sharedPrefs.getBoolean("Lesson02Bronze", false));

        Lesson02Bronze l02Bronze = new Lesson02Bronze(this);

        ProgressBar progressBronze = findViewById(R.id.progressBarBronze);
        progressBronze.setProgress(l02Bronze.getSkillLevel());
        progressBronze.setEnabled(sharedPrefs.getBoolean("Lesson02Bronze", false));

        Button btnLessonSilver = findViewById(R.id.lessonSilver);
        btnLessonSilver.setText(R.string.lessonSilver);
        btnLessonSilver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent lesson02 = new Intent(Menu.this, ActivityQuizTextButtons.class);
                lesson02.putExtra("lesson", "Lesson02Silver");
                Menu.this.startActivity(lesson02);
                finish();
            }
        });
        btnLessonSilver.setEnabled(sharedPrefs.getBoolean("Lesson02Silver", false));

        // Constructing the helper opens nothing. getSkillLevel on the next lines opens the
        // database, creating and seeding it on first run, and returns a value from 0 to 10.
        Lesson02Silver l02Silver = new Lesson02Silver(this);

        ProgressBar progressSilver = findViewById(R.id.progressBarSilver);
        progressSilver.setProgress(l02Silver.getSkillLevel());
        // setEnabled only changes the bar's state; the progress above is set whether or not the
        // tier is unlocked.
        progressSilver.setEnabled(sharedPrefs.getBoolean("Lesson02Silver", false));

        Button btnLessonGold = findViewById(R.id.lessonGold);
        btnLessonGold.setText(R.string.lessonGold);
        btnLessonGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent lesson02 = new Intent(Menu.this, ActivityQuizTextButtons.class);
                lesson02.putExtra("lesson", "Lesson02Gold");
                Menu.this.startActivity(lesson02);
                finish();
            }
        });
        btnLessonGold.setEnabled(sharedPrefs.getBoolean("Lesson02Gold", false));

        Lesson02Gold l02Gold = new Lesson02Gold(this);

        ProgressBar progressGold = findViewById(R.id.progressBarGold);
        progressGold.setProgress(l02Gold.getSkillLevel());
        progressGold.setEnabled(sharedPrefs.getBoolean("Lesson02Gold", false));
    }
}
