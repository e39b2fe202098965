/*
 * Shows the tier menu for this lesson: three buttons and three progress bars, one of each for the
 * Bronze, Silver and Gold tiers. Each button starts ActivityQuizTextButtons with a "lesson" extra
 * that names its tier, then closes this screen. Each bar shows the skill level from that tier's
 * database helper. A tier's button and bar are enabled only when the boolean of the same name in
 * the "stepbystepfrench" preferences is true. The screen also loads a banner ad, and the back key
 * returns to MenuActivity.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson11;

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
     *  If back button pressed, go back to the main menu activity
     */
    @Override
    public void onBackPressed(){
        //Changing Activity
        Intent intent = new Intent(Menu.this, MenuActivity.class);
        // Sends "none" under the same "lesson" key that the tier buttons use; finish() then
        // removes this menu so it is not left on the back stack.
        intent.putExtra("lesson", "none");
        startActivity(intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        // Load AdMob Advertisement
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The tier unlock flags are read from this file. A missing key counts as locked because of
        // the false defaults below.
        final SharedPreferences preferences = getSharedPreferences("stepbystepfrench", MODE_PRIVATE);

        //Set Title
        View header = findViewById(R.id.header);
        TextView title = (TextView) header.findViewById(R.id.title);
        title.setText(R.string.Lesson11);

        /** Bronze button **/
        Button btnStart = (Button)findViewById(R.id.lessonBronze);
        btnStart.setText(R.string.lessonBronze);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing Activity
                Intent intent = new Intent(Menu.this,ActivityQuizTextButtons.class);
                // This string is also the preference key checked below to unlock this tier.
                intent.putExtra("lesson", "Lesson11Bronze");
                startActivity(intent);
                // Finishing here removes the menu from the back stack, so the next screen does not
                // return to it with the back key.
                Menu.this.finish();
            }
        });

        //Enabled only once unlocked
        if(preferences.getBoolean("Lesson11Bronze",false)) {
            // A disabled button receives no clicks, so the listener above runs only for unlocked
            // tiers.
            btnStart.setEnabled(true);
        }else{
            btnStart.setEnabled(false);
        }

        Lesson11Bronze myDbHelper = new Lesson11Bronze(this);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBarBronze);
        progressBar.setProgress(myDbHelper.getSkillLevel());
        if(preferences.getBoolean("Lesson11Bronze",false)){
            // Disabling the bar does not hide it; it still shows the value set above.
            progressBar.setEnabled(true);
        }else{
            progressBar.setEnabled(false);
        }

        /** Silver button **/
        Button btnStart1 = (Button)findViewById(R.id.lessonSilver);
        btnStart1.setText(R.string.lessonSilver);
        btnStart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing Activity
                Intent intent = new Intent(Menu.this,ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson11Silver");
                startActivity(intent);
                Menu.this.finish();
            }
        });

        //Enabled only once unlocked
        if(preferences.getBoolean("Lesson11Silver",false)) {
            btnStart1.setEnabled(true);
        }else{
            btnStart1.setEnabled(false);
        }

        Lesson11Silver myDbHelper1 = new Lesson11Silver(this);
        ProgressBar progressBar1 = (ProgressBar) findViewById(R.id.progressBarSilver);
        // For Lesson11Silver this opens its database, which builds and fills the 36-row table on
        // first run. The progress is then set to the integer average skill, which is 0 on a fresh
        // table.
        progressBar1.setProgress(myDbHelper1.getSkillLevel());
        if(preferences.getBoolean("Lesson11Silver",false)){
            progressBar1.setEnabled(true);
        }else{
            progressBar1.setEnabled(false);
        }

        /** Gold button **/
        Button btnStart2 = (Button)findViewById(R.id.lessonGold);
        btnStart2.setText(R.string.lessonGold);
        btnStart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing Activity
                Intent intent = new Intent(Menu.this,ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson11Gold");
                startActivity(intent);
                Menu.this.finish();
            }
        });

        //Enabled only once unlocked
        if(preferences.getBoolean("Lesson11Gold",false)) {
            btnStart2.setEnabled(true);
        }else{
            btnStart2.setEnabled(false);
        }

        Lesson11Gold myDbHelper2 = new Lesson11Gold(this);
        ProgressBar progressBar2 = (ProgressBar) findViewById(R.id.progressBarGold);
        progressBar2.setProgress(myDbHelper2.getSkillLevel());
        if(preferences.getBoolean("Lesson11Gold",false)){
            progressBar2.setEnabled(true);
        }else{
            progressBar2.setEnabled(false);
        }
    }

}
