/*
 * Shows the lesson 5 menu: three buttons that open ActivityQuizTextButtons for the Bronze, Silver
 * or Gold quiz, each paired with a progress bar set from that quiz database's average skill level.
 * Each button and bar is enabled by a boolean in the "stepbystepfrench" SharedPreferences, stored
 * under the same string passed as the lesson extra and defaulting to false. Leaving by back or
 * through a button finishes this activity, so it is not kept on the back stack.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson05;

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

public class Menu extends Activity{

	
	@Override
	public void onBackPressed() {
		// Back opens MenuActivity with lesson "none" instead of the default back behaviour, then
		// finishes this activity.
		Intent a = new Intent(Menu.this, MenuActivity.class);
		a.putExtra("lesson", "none");
		startActivity(a);
		finish();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);
        // The ads SDK is initialized with the id from resources before the banner request is built
        // and loaded.
        MobileAds.initialize(this, getString(R.string.admob_user));
    	AdView mAdView1 = (AdView) findViewById(R.id.adView1);
    	AdRequest adRequest1 = new AdRequest.Builder().build();
    	// AdView ad Display
    	mAdView1.loadAd(adRequest1);
    	
    	// The keys read from these preferences below must match the lesson strings put into the
    	// intent extras.
    	SharedPreferences sp = getSharedPreferences("stepbystepfrench", MODE_PRIVATE);

        //HEADER TITLE
        View header = findViewById(R.id.header);
        TextView title = (TextView) header.findViewById(R.id.title);
        title.setText(R.string.Lesson05);        
        
        Button lessonBronze = (Button) findViewById(R.id.lessonBronze);
        lessonBronze.setText(R.string.lessonBronze);
        lessonBronze.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The extra string tells ActivityQuizTextButtons which lesson to open, and it is
				// the same string used as the unlock key.
				Intent a = new Intent(Menu.this, ActivityQuizTextButtons.class);
				a.putExtra("lesson", "Lesson05Bronze");
				startActivity(a);
				finish();
				
			}
		});
        // A lesson that was never unlocked has no stored key, so the default false keeps its
        // button disabled.
        lessonBronze.setEnabled(sp.getBoolean("Lesson05Bronze", false));
        
        Lesson05Bronze Lesson05Bronze = new Lesson05Bronze(this);
        ProgressBar progressBarBronze = (ProgressBar)findViewById(R.id.progressBarBronze);
        progressBarBronze.setProgress(Lesson05Bronze.getSkillLevel());
        progressBarBronze.setEnabled(sp.getBoolean("Lesson05Bronze", false));
 
        Button lessonSilver = (Button) findViewById(R.id.lessonSilver);
        lessonSilver.setText(R.string.lessonSilver);
        lessonSilver.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent a = new Intent(Menu.this, ActivityQuizTextButtons.class);
				a.putExtra("lesson", "Lesson05Silver");
				startActivity(a);
				finish();
				
			}
		});
        lessonSilver.setEnabled(sp.getBoolean("Lesson05Silver", false));
        
        
        Lesson05Silver Lesson05Silver = new Lesson05Silver(this);
        ProgressBar progressBarSilver = (ProgressBar)findViewById(R.id.progressBarSilver);
        // getSkillLevel opens Lesson05Silver, so the first visit to this menu creates and seeds
        // its database. The integer average is passed straight to the bar as progress, so the
        // bar's maximum sets its scale.
        progressBarSilver.setProgress(Lesson05Silver.getSkillLevel());
        progressBarSilver.setEnabled(sp.getBoolean("Lesson05Silver", false));
        
        Button lessonGold = (Button) findViewById(R.id.lessonGold);
        lessonGold.setText(R.string.lessonGold);
        lessonGold.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent a = new Intent(Menu.this, ActivityQuizTextButtons.class);
				a.putExtra("lesson", "Lesson05Gold");
				startActivity(a);
				finish();
				
			}
		});
        lessonGold.setEnabled(sp.getBoolean("Lesson05Gold", false));
 
		Lesson05Gold Lesson05Gold = new Lesson05Gold(this);
        ProgressBar progressBarGold = (ProgressBar)findViewById(R.id.progressBarGold);
        progressBarGold.setProgress(Lesson05Gold.getSkillLevel());
        progressBarGold.setEnabled(sp.getBoolean("Lesson05Gold", false));

    }

}
