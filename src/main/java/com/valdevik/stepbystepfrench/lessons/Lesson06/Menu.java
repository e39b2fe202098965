/*
 * Shows the lesson 6 menu with Bronze, Silver and Gold buttons. Each button is enabled by a
 * boolean flag in the "stepbystepfrench" preferences and starts ActivityQuizTextButtons with the
 * tier's name as the "lesson" extra, then closes this screen. Under each button a progress bar
 * shows that tier's getSkillLevel value. A banner ad is requested at start, and the back key
 * returns to MenuActivity with "lesson" set to "none".
 */
package com.valdevik.stepbystepfrench.lessons.Lesson06;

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
    public void onBackPressed(){

        Intent i= new Intent(this, MenuActivity.class);
        i.putExtra("lesson", "none");
        startActivity(i);
        // Finishing drops this menu from the back stack, so MenuActivity replaces it instead of
        // stacking on top.
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Get a list of current lessons we have enabled
        SharedPreferences sharedPref = getSharedPreferences(
                "stepbystepfrench", Context.MODE_PRIVATE);

        //Create the page header...
        View headerView = this.findViewById(R.id.header);
        TextView textView = (TextView) headerView.findViewById(R.id.title);
        textView.setText(R.string.Lesson06);

        //Setup the Bronze Lesson button
        final Button bronze = (Button) findViewById(R.id.lessonBronze);
        bronze.setText(R.string.lessonBronze);

        bronze.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Menu.this, ActivityQuizTextButtons.class);
                i.putExtra("lesson", "Lesson06Bronze");
                startActivity(i);
                // This activity finishes right after the quiz starts, so it is no longer on the
                // back stack behind the quiz.
                finish();
            }
        });

        // The flag defaults to false, so a tier that was never unlocked stays disabled. Its
        // progress bar is disabled with the same flag below.
        bronze.setEnabled(sharedPref.getBoolean("Lesson06Bronze", false));

        Lesson06Bronze lesson6bDB = new Lesson06Bronze(this);
        int skillLevelB = lesson6bDB.getSkillLevel();

        //Get the progress bar view:
        ProgressBar mProgress = (ProgressBar)findViewById(R.id.progressBarBronze);
        mProgress.setProgress(skillLevelB);
        mProgress.setEnabled(sharedPref.getBoolean("Lesson06Bronze", false));

        //Setup the Silver lesson button
        final Button silver = (Button) findViewById(R.id.lessonSilver);
        silver.setText(R.string.lessonSilver);

        silver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Menu.this, ActivityQuizTextButtons.class);
                i.putExtra("lesson", "Lesson06Silver");
                startActivity(i);
                finish();
            }
        });

        silver.setEnabled(sharedPref.getBoolean("Lesson06Silver", false));

        // Building the helper and calling getSkillLevel opens the Silver database. On the first
        // open this creates and seeds its 36 rows, so the bar gets a value even while the tier is
        // locked. The value is a truncated average of scores from 0 to 10.
        Lesson06Silver lesson6sDB = new Lesson06Silver(this);
        int skillLevelS = lesson6sDB.getSkillLevel();

        //Get the progress bar view:
        mProgress = (ProgressBar)findViewById(R.id.progressBarSilver);
        mProgress.setProgress(skillLevelS);
        mProgress.setEnabled(sharedPref.getBoolean("Lesson06Silver", false));

        //Setup the Gold lesson button
        final Button gold = (Button) findViewById(R.id.lessonGold);
        gold.setText(R.string.lessonGold);

        gold.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Menu.this, ActivityQuizTextButtons.class);
                i.putExtra("lesson", "Lesson06Gold");
                startActivity(i);
                finish();
            }
        });

        gold.setEnabled(sharedPref.getBoolean("Lesson06Gold", false));

        Lesson06Gold lesson6gDB = new Lesson06Gold(this);
        int skillLevelG = lesson6gDB.getSkillLevel();

        //Get the progress bar view:
        mProgress = (ProgressBar)findViewById(R.id.progressBarGold);
        // Each bar reuses the same mProgress variable. Its value must be set before the variable
        // is pointed at the next tier's bar.
        mProgress.setProgress(skillLevelG);
        mProgress.setEnabled(sharedPref.getBoolean("Lesson06Gold", false));
        
    }
}
