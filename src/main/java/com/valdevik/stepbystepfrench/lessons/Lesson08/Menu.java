/*
 * Shows the lesson 8 menu: a banner ad, a title, and a button and progress bar for each of the
 * bronze, silver and gold question sets. Each button opens ActivityQuizTextButtons with the set's
 * name in the "lesson" extra. A button is enabled only when the shared-preference flag with that
 * same name is true. Each bar shows the average skill reported by that set's database helper, and
 * for Lesson08Silver that call also creates and seeds the database on first use.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson08;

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
	 * Back goes to MenuActivity with "lesson" set to "none" and finishes this screen, instead of
	 * popping the back stack.
	 */
	@Override
    public void onBackPressed() {

        Intent intent = new Intent(Menu.this, MenuActivity.class);
        intent.putExtra("lesson","none");
        startActivity(intent);
		finish();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson_menu);

        // The ads SDK is initialized with the app id string before the banner below requests an
        // ad.
        MobileAds.initialize(this, getString(R.string.admob_user));

        AdView adView = (AdView) findViewById(R.id.adView1);

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        SharedPreferences myPrefs = this.getSharedPreferences("stepbystepfrench", Context.MODE_PRIVATE);

        View Header = findViewById(R.id.header);
        TextView header = (TextView) Header.findViewById(R.id.title);
        header.setText(R.string.Lesson08);

		Button lessonBronze = (Button) findViewById(R.id.lessonBronze);
		lessonBronze.setText(R.string.lessonBronze);
		lessonBronze.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Menu.this,ActivityQuizTextButtons.class);
				// This extra value is also the preference key checked below, so the two strings
				// must stay identical.
				intent.putExtra("lesson","Lesson08Bronze");
				startActivity(intent);
				finish();
			}
		});
        // With the default of false, the set stays locked until its flag has been written as true.
        lessonBronze.setEnabled(myPrefs.getBoolean("Lesson08Bronze", false));

        Lesson08Bronze lesson08Bronze = new Lesson08Bronze(this);

        ProgressBar pbBronze = (ProgressBar) findViewById(R.id.progressBarBronze);
        pbBronze.setProgress(lesson08Bronze.getSkillLevel());
        pbBronze.setEnabled(myPrefs.getBoolean("Lesson08Bronze", false));

        Button lessonSilver = (Button) findViewById(R.id.lessonSilver);
        lessonSilver.setText(R.string.lessonSilver);
        lessonSilver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this,ActivityQuizTextButtons.class);
                intent.putExtra("lesson","Lesson08Silver");
                startActivity(intent);
                finish();
            }
        });
        lessonSilver.setEnabled(myPrefs.getBoolean("Lesson08Silver", false));

        // Constructing the helper does not open the database. The getSkillLevel call below opens
        // it and, on the first run, creates and seeds the table.
        Lesson08Silver lesson08Silver = new Lesson08Silver(this);

        ProgressBar pbSilver = (ProgressBar) findViewById(R.id.progressBarSilver);
        // The integer average goes into the bar unchanged. For this helper it lies between 0 and
        // 10 when scores are set only through its own methods.
        pbSilver.setProgress(lesson08Silver.getSkillLevel());
        pbSilver.setEnabled(myPrefs.getBoolean("Lesson08Silver", false));

        Button lessonGold = (Button) findViewById(R.id.lessonGold);
        lessonGold.setText(R.string.lessonGold);
        lessonGold.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this,ActivityQuizTextButtons.class);
                intent.putExtra("lesson","Lesson08Gold");
                startActivity(intent);
                finish();
            }
        });
        lessonGold.setEnabled(myPrefs.getBoolean("Lesson08Gold",false));

        Lesson08Gold lesson08Gold = new Lesson08Gold(this);

        ProgressBar pbGold = (ProgressBar) findViewById(R.id.progressBarGold);
        pbGold.setProgress(lesson08Gold.getSkillLevel());
        pbGold.setEnabled(myPrefs.getBoolean("Lesson08Gold",false));

	}
}
