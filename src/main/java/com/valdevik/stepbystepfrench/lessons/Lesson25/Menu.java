/*
 * Shows the lesson's three levels. Each has a button that opens ActivityQuizTextButtons with a
 * "lesson" extra naming the level, and a progress bar filled from that level's getSkillLevel. A
 * button and its bar are enabled only when SharedPreferences "stepbystepfrench" holds true under
 * the same name used as the extra. Every exit starts the next screen and finishes this one.
 * Because getSkillLevel is called here, opening this menu also creates and seeds the Silver
 * database if it doesn't exist yet.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson25;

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
	 * Starts MenuActivity with lesson "none" and finishes this screen instead of calling super, so
	 * going back opens a new menu activity rather than returning to an earlier one.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(Menu.this, MenuActivity.class);
		intent.putExtra("lesson", "none");
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson_menu);
		// The app id comes from the admob_user string resource. The banner loads asynchronously,
		// so the rest of onCreate does not wait for it.
		MobileAds.initialize(this, getString(R.string.admob_user));
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Mode 0 is MODE_PRIVATE. Every level key below defaults to false, so a level stays locked
		// until true is stored under its name.
		SharedPreferences settings = this.getSharedPreferences("stepbystepfrench", 0);

		TextView header = ((TextView) findViewById(R.id.header).findViewById(R.id.title));
		header.setText(R.string.Lesson25);

		Button lessonBronze = (Button) findViewById(R.id.lessonBronze);
		lessonBronze.setText(R.string.lessonBronze);
		lessonBronze.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
				// The same string is the preference key read below, so keep the two in step when
				// renaming.
				intent.putExtra("lesson","Lesson25Bronze");
				startActivity(intent);
				// finish() takes this menu off the back stack, so it is not left underneath the
				// quiz.
				finish();
			}
		});

		lessonBronze.setEnabled(settings.getBoolean("Lesson25Bronze",false));

        /*
        Skill level for each lesson set here
         */
		Lesson25Bronze bronze = new Lesson25Bronze(this);
		ProgressBar progressBarBronze = (ProgressBar) findViewById(R.id.progressBarBronze);
		progressBarBronze.setProgress(bronze.getSkillLevel());
		progressBarBronze.setEnabled(settings.getBoolean("Lesson25Bronze",false));

		Button lessonSilver = (Button) findViewById(R.id.lessonSilver);
		lessonSilver.setText(R.string.lessonSilver);
		lessonSilver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
				intent.putExtra("lesson","Lesson25Silver");
				startActivity(intent);
				finish();
			}
		});

		lessonSilver.setEnabled(settings.getBoolean("Lesson25Silver",false));

		/*
		Skill level for each lesson set here
 		*/
		Lesson25Silver silver = new Lesson25Silver(this);
		ProgressBar progressBarSilver = (ProgressBar) findViewById(R.id.progressBarSilver);
		// Creating the helper opens nothing, but getSkillLevel opens Silver's database and creates
		// and seeds it on first use. The value is a 0 to 10 average, and the bar's maximum is not
		// set here.
		progressBarSilver.setProgress(silver.getSkillLevel());
		progressBarSilver.setEnabled(settings.getBoolean("Lesson25Silver",false));

		Button lessonGold = (Button) findViewById(R.id.lessonGold);
		lessonGold.setText(R.string.lessonGold);
		lessonGold.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
				intent.putExtra("lesson","Lesson25Gold");
				startActivity(intent);
				finish();
			}
		});
		lessonGold.setEnabled(settings.getBoolean("Lesson25Gold",false));

		/*
		Skill level for each lesson set here
		*/
		Lesson25Gold gold = new Lesson25Gold(this);
		ProgressBar progressBarGold = (ProgressBar) findViewById(R.id.progressBarGold);
		progressBarGold.setProgress(gold.getSkillLevel());
		progressBarGold.setEnabled(settings.getBoolean("Lesson25Gold",false));
	}

}
