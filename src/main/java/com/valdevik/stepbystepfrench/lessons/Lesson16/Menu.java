/*
 * Shows the lesson 16 menu: a banner ad, a title and three quiz buttons (bronze, silver and gold),
 * each paired with a progress bar. A button is enabled only when its unlock flag in the
 * "stepbystepfrench" preferences is true. Clicking it starts ActivityQuizTextButtons with that
 * level's key in the "lesson" extra, then finishes this menu. Each bar shows the skill level
 * reported by the matching Lesson16 helper. Back goes to MenuActivity instead of the previous
 * screen.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson16;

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
     * Back starts MenuActivity with "none" as the lesson extra and finishes this activity, so this
     * menu is not left on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent(this, MenuActivity.class);
        myIntent.putExtra("lesson", "none"); //Optional parameters
        this.startActivity(myIntent);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        // The ads library is initialised with a string resource before the banner in this layout
        // sends its first request.
        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView;
        mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        final SharedPreferences mPrefs = getSharedPreferences("stepbystepfrench", MODE_PRIVATE);

        // The title is looked up inside the header view, so only the title within that header is
        // changed.
        final TextView myTextViewHeader = (TextView) findViewById(R.id.header)
                .findViewById(R.id.title);
        myTextViewHeader.setText(R.string.Lesson16);


        // A missing key reads as false, so a level stays disabled until other code stores true
        // under its key. The same flag also disables the matching progress bar, which still holds
        // its value.
        final boolean Lesson16Bronze = mPrefs.getBoolean("Lesson16Bronze", false);
        Button myButton1 = (Button) findViewById(R.id.lessonBronze);
        myButton1.setText(R.string.lessonBronze);
        myButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing right after the start removes this menu, so its flags and progress are
                // read again when it is next created.
                Intent myIntent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                myIntent.putExtra("lesson", "Lesson16Bronze"); //Optional parameters
                Menu.this.startActivity(myIntent);
                Menu.this.finish();
            }
        });
        myButton1.setEnabled(Lesson16Bronze);

        Lesson16Bronze lessonBronze = new Lesson16Bronze(this);
        ProgressBar pbBronze = (ProgressBar) findViewById(R.id.progressBarBronze);
        // The bar takes the raw number getSkillLevel returns; no scaling to the bar's maximum is
        // done here.
        pbBronze.setProgress(lessonBronze.getSkillLevel());
        pbBronze.setEnabled(Lesson16Bronze);

        // Silver repeats the bronze steps with its own flag key, lesson extra, button and bar.
        final boolean Lesson16Silver = mPrefs.getBoolean("Lesson16Silver", false);
        Button myButton2 = (Button) findViewById(R.id.lessonSilver);
        myButton2.setText(R.string.lessonSilver);
        myButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                myIntent.putExtra("lesson", "Lesson16Silver"); //Optional parameters
                Menu.this.startActivity(myIntent);
                Menu.this.finish();
            }
        });
        myButton2.setEnabled(Lesson16Silver);

        Lesson16Silver lessonSilver = new Lesson16Silver(this);
        ProgressBar pbSilver = (ProgressBar) findViewById(R.id.progressBarSilver);
        pbSilver.setProgress(lessonSilver.getSkillLevel());
        pbSilver.setEnabled(Lesson16Silver);

        // Gold follows the same pattern with its own key, button and bar.
        final boolean Lesson16Gold = mPrefs.getBoolean("Lesson16Gold", false);
        Button myButton3 = (Button) findViewById(R.id.lessonGold);
        myButton3.setText(R.string.lessonGold);
        myButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                myIntent.putExtra("lesson", "Lesson16Gold"); //Optional parameters
                Menu.this.startActivity(myIntent);
                Menu.this.finish();
            }
        });
        myButton3.setEnabled(Lesson16Gold);

        Lesson16Gold lessonGold = new Lesson16Gold(this);
        ProgressBar pbGold = (ProgressBar) findViewById(R.id.progressBarGold);
        pbGold.setProgress(lessonGold.getSkillLevel());
        pbGold.setEnabled(Lesson16Gold);
    }
}
