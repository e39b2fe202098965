/*
 * Shows the menu for one lesson's Bronze, Silver and Gold levels, each with a launch button and a
 * progress bar. Each button starts ActivityQuizTextButtons with a lesson extra naming its level
 * and then finishes this screen. A button and its bar are enabled only when a boolean of the same
 * name in the stepbystepfrench preferences is true. Each bar's value comes from that level's
 * getSkillLevel.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson28;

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

public class Menu extends Activity
{
    /**
     * Back goes to MenuActivity with lesson "none" and finishes this screen; the default Back
     * handling is not called.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(com.valdevik.stepbystepfrench.lessons.Lesson28.Menu.this, MenuActivity.class);
        intent.putExtra("lesson", "none");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_menu);

        MobileAds.initialize(this, getString(R.string.admob_user));
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Mode 0 is MODE_PRIVATE. A missing key reads as false, so a level stays locked until a
        // true value is stored under its name.
        SharedPreferences settings = this.getSharedPreferences("stepbystepfrench", 0);

        View header = findViewById(R.id.header);
        TextView text = header.findViewById(R.id.title);
        text.setText(R.string.Lesson28);

        Button button = findViewById(R.id.lessonBronze);
        button.setText(R.string.lessonBronze);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson28Bronze");
                startActivity(intent);
                // Finishing removes this menu, so it is not left beneath the quiz it starts.
                finish();
            }
        });
        // The preference key and the lesson extra are the same string, so renaming a level means
        // changing both.
        button.setEnabled(settings.getBoolean("Lesson28Bronze", false));

        // Update Bronze progress bar on screen
        Lesson28Bronze bronze = new Lesson28Bronze(this);
        ProgressBar bronzeProgressBar = (ProgressBar) findViewById(R.id.progressBarBronze);
        // The bar shows the integer getSkillLevel returns, read once when the screen is created;
        // nothing here updates it while the screen stays open.
        bronzeProgressBar.setProgress(bronze.getSkillLevel());
        bronzeProgressBar.setEnabled(settings.getBoolean("Lesson28Bronze", false));

        Button button2 = (Button) findViewById(R.id.lessonSilver);
        button2.setText(R.string.lessonSilver);
        button2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson28Silver");
                startActivity(intent);
                finish();
            }
        });
        button2.setEnabled(settings.getBoolean("Lesson28Silver", false));

        // Update Silver progress bar on screen
        Lesson28Silver silver = new Lesson28Silver(this);
        ProgressBar silverProgressBar = (ProgressBar) findViewById(R.id.progressBarSilver);
        silverProgressBar.setProgress(silver.getSkillLevel());
        silverProgressBar.setEnabled(settings.getBoolean("Lesson28Silver", false));

        Button button3 = (Button) findViewById(R.id.lessonGold);
        button3.setText(R.string.lessonGold);
        button3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Menu.this, ActivityQuizTextButtons.class);
                intent.putExtra("lesson", "Lesson28Gold");
                startActivity(intent);
                finish();
            }
        });
        button3.setEnabled(settings.getBoolean("Lesson28Gold", false));

        // Update Gold progress bar on screen
        Lesson28Gold gold = new Lesson28Gold(this);
        ProgressBar goldProgressBar = (ProgressBar) findViewById(R.id.progressBarGold);
        goldProgressBar.setProgress(gold.getSkillLevel());
        goldProgressBar.setEnabled(settings.getBoolean("Lesson28Gold", false));

    }
}
