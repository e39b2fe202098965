/*
 * Shows the menu for the three tiers of lesson 30. Each tier gets a button and a progress bar,
 * both enabled by a boolean in the "stepbystepfrench" preferences, which defaults to false. A tier
 * button starts ActivityQuizTextButtons with a "lesson" extra naming that tier and closes this
 * menu. Each progress bar shows the skill level read from that tier's database helper, and the
 * back button returns to MenuActivity with the lesson extra "none".
 */
package com.valdevik.stepbystepfrench.lessons.Lesson30;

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
	public void onBackPressed(){
		//when using back button, send the user to menu activity
		//with no lesson selection
		Intent lessonIntent = new Intent(Menu.this,
				MenuActivity.class);
		lessonIntent.putExtra("lesson", "none");
		startActivity(lessonIntent);
		// Closing this activity means backing out of MenuActivity does not land on this menu
		// again.
		finish();
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson_menu);
		
		//load ads
		MobileAds.initialize(this,getString(R.string.admob_user));
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        // Mode 0 is Context.MODE_PRIVATE; all three unlock flags are read from this one
        // preferences file.
        SharedPreferences lessons = getSharedPreferences("stepbystepfrench", 0);
    	
    	//change header title
    	View header = findViewById(R.id.header);
    	TextView title = (TextView) header.findViewById(R.id.title);
    	title.setText(R.string.Lesson30);
    	
    	Button bronze = (Button) findViewById(R.id.lessonBronze);
		bronze.setText(R.string.lessonBronze);
		bronze.setOnClickListener(new View.OnClickListener() {           
		    public void onClick(View arg0) {
		    	Intent lessonIntent = new Intent(Menu.this,
						ActivityQuizTextButtons.class);
		    	// This string matches both the preference key that unlocks the button and the name
		    	// of the tier's helper class; keep the three in step when renaming.
		    	lessonIntent.putExtra("lesson", "Lesson30Bronze");
				startActivity(lessonIntent);
		    	finish();
		    }
		});
		// A tier stays locked until true has been stored under its key.
		bronze.setEnabled(lessons.getBoolean("Lesson30Bronze", false));
		
		// Constructing the helper does not open the database; getSkillLevel does, and on first use
		// it also creates and seeds the table.
		Lesson30Bronze db30B = new Lesson30Bronze(Menu.this);
		ProgressBar pgs = (ProgressBar) findViewById(R.id.progressBarBronze);
		pgs.setProgress(db30B.getSkillLevel());
		// The progress value is set even when the bar is disabled, so a locked tier still shows
		// its stored level.
		pgs.setEnabled(lessons.getBoolean("Lesson30Bronze", false));
    	
    	Button silver = (Button) findViewById(R.id.lessonSilver);
		silver.setText(R.string.lessonSilver);
		silver.setOnClickListener(new View.OnClickListener() {           
		    public void onClick(View arg0) {
		    	Intent lessonIntent = new Intent(Menu.this,
						ActivityQuizTextButtons.class);
		    	lessonIntent.putExtra("lesson", "Lesson30Silver");
				startActivity(lessonIntent);
		    	finish();
		    }
		});
		silver.setEnabled(lessons.getBoolean("Lesson30Silver", false));
		
		Lesson30Silver db30S = new Lesson30Silver(Menu.this);
		ProgressBar pgs1 = (ProgressBar) findViewById(R.id.progressBarSilver);		
		// For the Silver tier this is the truncated average skill from Lesson30Silver, between 0
		// and 10.
		pgs1.setProgress(db30S.getSkillLevel());
		pgs1.setEnabled(lessons.getBoolean("Lesson30Silver", false));
		
		Button gold = (Button) findViewById(R.id.lessonGold);
		gold.setText(R.string.lessonGold);
		gold.setOnClickListener(new View.OnClickListener() {           
		    public void onClick(View arg0) {
		    	Intent lessonIntent = new Intent(Menu.this,
						ActivityQuizTextButtons.class);
		    	lessonIntent.putExtra("lesson", "Lesson30Gold");
				startActivity(lessonIntent);
		    	finish();
		    }
		});
		gold.setEnabled(lessons.getBoolean("Lesson30Gold", false));
		
		Lesson30Gold db30G = new Lesson30Gold(Menu.this);
		ProgressBar pgs2 = (ProgressBar) findViewById(R.id.progressBarGold);
		pgs2.setProgress(db30G.getSkillLevel());
		pgs2.setEnabled(lessons.getBoolean("Lesson30Gold", false));
	}
}
