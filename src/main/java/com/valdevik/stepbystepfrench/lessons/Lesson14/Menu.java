/*
 * Shows the three tier buttons for a lesson, each of which opens the shared quiz activity with the
 * tier name as the lesson extra and then closes this screen. A button is enabled only when the
 * matching boolean in the stepbystepfrench preferences is true, and each progress bar shows the
 * average skill from that tier's database helper. Back returns to the main menu.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson14;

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
        // Replaces the default back handling: opens the main menu explicitly with lesson set to
        // none, then finishes this screen.
        Intent myIntent = new Intent(Menu.this, MenuActivity.class);
        myIntent.putExtra("lesson","none");
        Menu.this.startActivity(myIntent);
        Menu.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lesson_menu);

        MobileAds.initialize(this, getString(R.string.admob_user));

        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Mode 0 is Context.MODE_PRIVATE; the unlock flags below come from this file and default
        // to false, so a tier stays disabled until its key is stored as true.
        SharedPreferences pref = getSharedPreferences("stepbystepfrench", 0);//0 mode private

        //get the layout and find the title in the header & change it
        // To show the name of the lesson
        View vl = findViewById(R.id.header);
        TextView title = (TextView) vl.findViewById(R.id.title);
        title.setText(R.string.Lesson14);

        //Button One
        Button btn = (Button) findViewById(R.id.lessonBronze);
        btn.setText(R.string.lessonBronze);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                // The extra value equals the tier's preference key and helper class name; finish
                // then drops this menu so back from the quiz does not return here.
                myIntent.putExtra("lesson", "Lesson14Bronze");
                Menu.this.startActivity(myIntent);
                Menu.this.finish();
            }
        });
        btn.setEnabled(pref.getBoolean("Lesson14Bronze",false));
        Lesson14Bronze lesson = new Lesson14Bronze(this);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBarBronze);
        progressBar.setProgress(lesson.getSkillLevel());
        progressBar.setEnabled(pref.getBoolean("Lesson14Bronze",false));

        //Button Two
        Button btntwo = (Button) findViewById(R.id.lessonSilver);
        btntwo.setText(R.string.lessonSilver);
        btntwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                myIntent.putExtra("lesson", "Lesson14Silver");
                Menu.this.startActivity(myIntent);
                Menu.this.finish();
            }
        });
        btntwo.setEnabled(pref.getBoolean("Lesson14Silver",false));
        Lesson14Silver lesson2 = new Lesson14Silver(this);
        ProgressBar progressBar2 = (ProgressBar) findViewById(R.id.progressBarSilver);
        // Constructing Lesson14Silver and calling getSkillLevel opens its database, which on the
        // first visit creates and seeds its thirty rows; the bar then gets the integer average
        // from 0 to 10.
        progressBar2.setProgress(lesson2.getSkillLevel());
        progressBar2.setEnabled(pref.getBoolean("Lesson14Silver",false));

        //Button Three
        Button btnthree = (Button) findViewById(R.id.lessonGold);
        btnthree.setText(R.string.lessonGold);
        btnthree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                myIntent.putExtra("lesson", "Lesson14Gold");
                Menu.this.startActivity(myIntent);
                Menu.this.finish();
            }
        });
        btnthree.setEnabled(pref.getBoolean("Lesson14Gold",false));
        Lesson14Gold lesson3 = new Lesson14Gold(this);
        ProgressBar progressBar3 = (ProgressBar) findViewById(R.id.progressBarGold);
        progressBar3.setProgress(lesson3.getSkillLevel());
        progressBar3.setEnabled(pref.getBoolean("Lesson14Gold",false));

    }
}
