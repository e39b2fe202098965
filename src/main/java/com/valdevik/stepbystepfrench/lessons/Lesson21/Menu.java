/*
 * Builds the Lesson 21 menu: it loads a banner ad, sets the title, then wires three tier buttons
 * (Bronze, Silver, Gold), each paired with a progress bar. Each button starts the quiz activity
 * with its tier key in the "lesson" extra and closes this screen. Each button and its bar are
 * enabled only when the boolean preference of the same key is true. Back leads to the main menu.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson21;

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

/**
 * Lesson Menu Display
 */

public class Menu extends Activity {

    /**
     * onBackPressed sends the user back to the Main Menu.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Menu.this, MenuActivity.class);
        // "none" goes in the same "lesson" extra the tier buttons use to name a quiz tier.
        intent.putExtra("lesson", "none");
        startActivity(intent);
        // Finishing drops this menu from the back stack, so backing out of the main menu does not
        // land here again.
        finish();
        return;
    }

    /**
     * Creates and displays the Lesson Menu.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        // Load an ad into the AdMob banner view.
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Check  shared preferences
        SharedPreferences sharedPreferences = getSharedPreferences("stepbystepfrench", Context.MODE_PRIVATE);

        // Change title
        TextView title = (TextView)findViewById(R.id.header).findViewById(R.id.title);
        title.setText(R.string.Lesson21);

        // Setup buttons and progress bars

        Button buttonBronze = (Button) findViewById(R.id.lessonBronze);
        buttonBronze.setText(R.string.lessonBronze);
        buttonBronze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                // This string is also the preference key that unlocks this tier, so the quiz tier
                // and the lock state share one name.
                intent.putExtra("lesson", "Lesson21Bronze");
                Menu.this.startActivity(intent);
                // Closing the menu means any later visit runs onCreate again, so the progress bars
                // are re-read.
                Menu.this.finish();
                return;

            }
        });

        // A missing key reads as false, so the tier stays locked until something stores true under
        // "Lesson21Bronze".
        buttonBronze.setEnabled(sharedPreferences.getBoolean("Lesson21Bronze", false));

        Lesson21Bronze dbHelperBronze = new Lesson21Bronze(this);
        // Set up progress bar
        ProgressBar progressBarBronze = (ProgressBar) findViewById(R.id.progressBarBronze);
        // The bar shows whatever getSkillLevel returns. A ProgressBar's default maximum is 100
        // unless the layout sets another.
        progressBarBronze.setProgress(dbHelperBronze.getSkillLevel());
        // Disabling only changes the bar's enabled state; its progress value is still set above,
        // even for a locked tier.
        progressBarBronze.setEnabled(sharedPreferences.getBoolean("Lesson21Bronze", false));

        Button buttonSilver = (Button) findViewById(R.id.lessonSilver);
        buttonSilver.setText(R.string.lessonSilver);
        buttonSilver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson21Silver");
                Menu.this.startActivity(intent);
                Menu.this.finish();
                return;

            }
        });

        // Silver is unlocked independently of Bronze; only its own key is checked.
        buttonSilver.setEnabled(sharedPreferences.getBoolean("Lesson21Silver", false));

        Lesson21Silver dbHelperSilver = new Lesson21Silver(this);
        // Set up progress bar
        ProgressBar progressBarSilver = findViewById(R.id.progressBarSilver);
        progressBarSilver.setProgress(dbHelperSilver.getSkillLevel());
        progressBarSilver.setEnabled(sharedPreferences.getBoolean("Lesson21Silver", false));

        Button buttonGold = findViewById(R.id.lessonGold);
        buttonGold.setText(R.string.lessonGold);
        buttonGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson21Gold");
                Menu.this.startActivity(intent);
                Menu.this.finish();
                return;

            }
        });

        // Gold follows the same pattern, checked against "Lesson21Gold".
        buttonGold.setEnabled(sharedPreferences.getBoolean("Lesson21Gold", false));

        Lesson21Gold dbHelperGold = new Lesson21Gold(this);
        // Set up progress bar
        ProgressBar progressBarGold = findViewById(R.id.progressBarGold);
        progressBarGold.setProgress(dbHelperGold.getSkillLevel());
        progressBarGold.setEnabled(sharedPreferences.getBoolean("Lesson21Gold", false));

    } // End Override Create
} // End Lesson21 Menu
