/*
 * Shows the lesson 9 menu. Each of three buttons starts ActivityQuizTextButtons with a "lesson"
 * extra naming one quiz, and three progress bars show each quiz's average skill score. A button
 * and its bar are enabled by the SharedPreferences boolean stored under the same quiz name, which
 * defaults to false. Leaving by a button or by Back starts the next activity and then finishes
 * this one.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson09;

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
		// Back starts MenuActivity with lesson "none" instead of popping the stack, and finish
		// removes this menu.
		Intent i = new Intent(Menu.this, MenuActivity.class);
		i.putExtra("lesson", "none");
		startActivity(i);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson_menu);
		
		MobileAds.initialize(this, getString(R.string.admob_user));
		AdView ad = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		// Mode 0 is private. This file holds the unlock flags read below, keyed by quiz name.
		SharedPreferences preferences = getSharedPreferences("stepbystepfrench", 0); 
		
		View header = findViewById(R.id.header);
		TextView title = (TextView) header.findViewById(R.id.title);
		title.setText(R.string.Lesson09);
		
		Button bronze = (Button) findViewById(R.id.lessonBronze);
		bronze.setText(R.string.lessonBronze);
		
		bronze.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View view) { 
				Intent i = new Intent(Menu.this, ActivityQuizTextButtons.class);
				// The extra value matches both this tier's preference key and its helper class
				// name.
				i.putExtra("lesson", "Lesson09Bronze");
				startActivity(i);
				finish();
			} 
		});

		bronze.setEnabled(preferences.getBoolean("Lesson09Bronze", false));
		
		Lesson09Bronze bronzeQuiz = new Lesson09Bronze(this);
		
		ProgressBar progressBarBronze = (ProgressBar) findViewById(R.id.progressBarBronze);
		progressBarBronze.setProgress(bronzeQuiz.getSkillLevel());
		progressBarBronze.setEnabled(preferences.getBoolean("Lesson09Bronze", false));
		
		Button silver = (Button) findViewById(R.id.lessonSilver);
		silver.setText(R.string.lessonSilver);
		
		silver.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View view) { 
				Intent i = new Intent(Menu.this, ActivityQuizTextButtons.class);
				i.putExtra("lesson", "Lesson09Silver");
				startActivity(i);
				finish();
			} 
		});

		silver.setEnabled(preferences.getBoolean("Lesson09Silver", false));
		
		// Constructing the helper and reading its score opens the Silver database, which creates
		// and seeds it on the first visit. The average returned lies in 0 to 10.
		Lesson09Silver silverQuiz = new Lesson09Silver(this);
		
		ProgressBar progressBarSilver = (ProgressBar) findViewById(R.id.progressBarSilver);
		// The bar is filled before its enabled state is set, so it gets a value even when the tier
		// is locked.
		progressBarSilver.setProgress(silverQuiz.getSkillLevel());
		progressBarSilver.setEnabled(preferences.getBoolean("Lesson09Silver", false));
		
		Button gold = (Button) findViewById(R.id.lessonGold);
		gold.setText(R.string.lessonGold);
		
		gold.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View view) { 
				Intent i = new Intent(Menu.this, ActivityQuizTextButtons.class);
				i.putExtra("lesson", "Lesson09Gold");
				startActivity(i);
				finish();
			}
		});
		
		gold.setEnabled(preferences.getBoolean("Lesson09Gold", false));
		
		Lesson09Gold goldQuiz = new Lesson09Gold(this);
		
		ProgressBar progressBarGold = (ProgressBar) findViewById(R.id.progressBarGold);
		progressBarGold.setProgress(goldQuiz.getSkillLevel());
		progressBarGold.setEnabled(preferences.getBoolean("Lesson09Gold", false));

	}
}
