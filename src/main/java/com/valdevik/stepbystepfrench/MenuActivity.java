/*
 * Builds the app's main menu: a banner ad, a button that starts a random quiz, and thirty lesson
 * buttons, all wired up once in onCreate. Boolean progress flags in the private "stepbystepfrench"
 * preferences decide two things here: which lesson buttons are enabled (each one keyed by its
 * Bronze flag) and which tier-qualified quiz names the random button may draw from. Each click
 * builds an explicit Intent with a "lesson" string extra, starts the target activity and then
 * finishes this menu. The flags are only read in this class, never written.
 */
package com.valdevik.stepbystepfrench;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

/**
 * Plain Activity whose whole setup lives in onCreate; it keeps no fields, so all state it uses
 * comes from the layout, the string resources and the shared preferences.
 */
public class MenuActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass call has to come first so the Activity is in a valid state before the
		// content view is set and views are looked up.
		super.onCreate(savedInstanceState);
		// Must run before any findViewById below, since every button and the ad view come from
		// this layout; a missing id would make findViewById return null and the next call on that
		// view throw NullPointerException.
		setContentView(R.layout.activity_menu);

		// The ads SDK is initialized with an id read from the string resources, before the banner
		// below requests its first ad.
		MobileAds.initialize(this, getString(R.string.admob_user));
		// adView1 must exist in activity_menu; the cast assumes the view with this id is an
		// AdView.
		AdView adView1 = (AdView) findViewById(R.id.adView1);
		// A default request with no extra targeting or test options is built and handed straight
		// to the banner.
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adView1.loadAd(adRequest1);

		// MODE_PRIVATE keeps the file readable only by this app; the file name has to match the
		// one used wherever the progress flags are written, or every lookup below falls back to
		// its default. The variable is final so the anonymous click listeners can capture it.
		final SharedPreferences prefs = this.getSharedPreferences(
				"stepbystepfrench", MODE_PRIVATE);
		
		
		// The random button needs no enabled check because at least one quiz is always offered.
		Button random = (Button) findViewById(R.id.random);
		// The quiz list is rebuilt on every click rather than once in onCreate, so it reflects the
		// preference values at click time, unlike the lesson buttons' enabled states, which are
		// fixed when the menu is created.
		random.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Pick a random quiz among the unlocked ones; Lesson01Bronze is always available
				ArrayList<String> availableQuizzes = new ArrayList<String>();
				
				// This entry is added without reading any flag, which guarantees the list is never
				// empty before the random index is drawn.
				availableQuizzes.add("Lesson01Bronze");
				// Every remaining key follows the pattern Lesson, two-digit number, then Bronze,
				// Silver or Gold, and is added only when stored as true; a missing key reads as
				// false, so on a fresh install the list holds only Lesson01Bronze.
				if (prefs.getBoolean("Lesson01Silver", false)) {
					availableQuizzes.add("Lesson01Silver");
				}
				// Silver and Gold are checked on their own, not nested under Bronze, so a stored
				// Gold flag adds its quiz even if the same lesson's Silver flag is false.
				if (prefs.getBoolean("Lesson01Gold", false)) {
					availableQuizzes.add("Lesson01Gold");
				}
				// From Lesson02 onward all three tiers are checked, including Bronze;
				// Lesson01Bronze alone was added unconditionally above.
				if (prefs.getBoolean("Lesson02Bronze", false)) {
					availableQuizzes.add("Lesson02Bronze");
				}
				if (prefs.getBoolean("Lesson02Silver", false)) {
					availableQuizzes.add("Lesson02Silver");
				}
				if (prefs.getBoolean("Lesson02Gold", false)) {
					availableQuizzes.add("Lesson02Gold");
				}
				// The checks run lesson by lesson and tier by tier, so the list stays in that
				// order; order only decides which index maps to which quiz, not the odds, since
				// each entry is equally likely.
				if (prefs.getBoolean("Lesson03Bronze", false)) {
					availableQuizzes.add("Lesson03Bronze");
				}
				if (prefs.getBoolean("Lesson03Silver", false)) {
					availableQuizzes.add("Lesson03Silver");
				}
				if (prefs.getBoolean("Lesson03Gold", false)) {
					availableQuizzes.add("Lesson03Gold");
				}
				if (prefs.getBoolean("Lesson04Bronze", false)) {
					availableQuizzes.add("Lesson04Bronze");
				}
				if (prefs.getBoolean("Lesson04Silver", false)) {
					availableQuizzes.add("Lesson04Silver");
				}
				if (prefs.getBoolean("Lesson04Gold", false)) {
					availableQuizzes.add("Lesson04Gold");
				}
				if (prefs.getBoolean("Lesson05Bronze", false)) {
					availableQuizzes.add("Lesson05Bronze");
				}
				if (prefs.getBoolean("Lesson05Silver", false)) {
					availableQuizzes.add("Lesson05Silver");
				}
				if (prefs.getBoolean("Lesson05Gold", false)) {
					availableQuizzes.add("Lesson05Gold");
				}
				if (prefs.getBoolean("Lesson06Bronze", false)) {
					availableQuizzes.add("Lesson06Bronze");
				}
				if (prefs.getBoolean("Lesson06Silver", false)) {
					availableQuizzes.add("Lesson06Silver");
				}
				if (prefs.getBoolean("Lesson06Gold", false)) {
					availableQuizzes.add("Lesson06Gold");
				}
				if (prefs.getBoolean("Lesson07Bronze", false)) {
					availableQuizzes.add("Lesson07Bronze");
				}
				if (prefs.getBoolean("Lesson07Silver", false)) {
					availableQuizzes.add("Lesson07Silver");
				}
				if (prefs.getBoolean("Lesson07Gold", false)) {
					availableQuizzes.add("Lesson07Gold");
				}
				if (prefs.getBoolean("Lesson08Bronze", false)) {
					availableQuizzes.add("Lesson08Bronze");
				}
				if (prefs.getBoolean("Lesson08Silver", false)) {
					availableQuizzes.add("Lesson08Silver");
				}
				if (prefs.getBoolean("Lesson08Gold", false)) {
					availableQuizzes.add("Lesson08Gold");
				}
				if (prefs.getBoolean("Lesson09Bronze", false)) {
					availableQuizzes.add("Lesson09Bronze");
				}
				if (prefs.getBoolean("Lesson09Silver", false)) {
					availableQuizzes.add("Lesson09Silver");
				}
				if (prefs.getBoolean("Lesson09Gold", false)) {
					availableQuizzes.add("Lesson09Gold");
				}
				if (prefs.getBoolean("Lesson10Bronze", false)) {
					availableQuizzes.add("Lesson10Bronze");
				}
				if (prefs.getBoolean("Lesson10Silver", false)) {
					availableQuizzes.add("Lesson10Silver");
				}
				if (prefs.getBoolean("Lesson10Gold", false)) {
					availableQuizzes.add("Lesson10Gold");
				}
				if (prefs.getBoolean("Lesson11Bronze", false)) {
					availableQuizzes.add("Lesson11Bronze");
				}
				if (prefs.getBoolean("Lesson11Silver", false)) {
					availableQuizzes.add("Lesson11Silver");
				}
				if (prefs.getBoolean("Lesson11Gold", false)) {
					availableQuizzes.add("Lesson11Gold");
				}
				// The key strings here must match the stored keys exactly, including the zero
				// padding and capital letters; "Lesson12gold" or "Lesson012Gold" would simply read
				// as false and never be offered.
				if (prefs.getBoolean("Lesson12Bronze", false)) {
					availableQuizzes.add("Lesson12Bronze");
				}
				if (prefs.getBoolean("Lesson12Silver", false)) {
					availableQuizzes.add("Lesson12Silver");
				}
				if (prefs.getBoolean("Lesson12Gold", false)) {
					availableQuizzes.add("Lesson12Gold");
				}
				if (prefs.getBoolean("Lesson13Bronze", false)) {
					availableQuizzes.add("Lesson13Bronze");
				}
				if (prefs.getBoolean("Lesson13Silver", false)) {
					availableQuizzes.add("Lesson13Silver");
				}
				if (prefs.getBoolean("Lesson13Gold", false)) {
					availableQuizzes.add("Lesson13Gold");
				}
				if (prefs.getBoolean("Lesson14Bronze", false)) {
					availableQuizzes.add("Lesson14Bronze");
				}
				if (prefs.getBoolean("Lesson14Silver", false)) {
					availableQuizzes.add("Lesson14Silver");
				}
				if (prefs.getBoolean("Lesson14Gold", false)) {
					availableQuizzes.add("Lesson14Gold");
				}
				if (prefs.getBoolean("Lesson15Bronze", false)) {
					availableQuizzes.add("Lesson15Bronze");
				}
				if (prefs.getBoolean("Lesson15Silver", false)) {
					availableQuizzes.add("Lesson15Silver");
				}
				if (prefs.getBoolean("Lesson15Gold", false)) {
					availableQuizzes.add("Lesson15Gold");
				}
				if (prefs.getBoolean("Lesson16Bronze", false)) {
					availableQuizzes.add("Lesson16Bronze");
				}
				if (prefs.getBoolean("Lesson16Silver", false)) {
					availableQuizzes.add("Lesson16Silver");
				}
				if (prefs.getBoolean("Lesson16Gold", false)) {
					availableQuizzes.add("Lesson16Gold");
				}
				if (prefs.getBoolean("Lesson17Bronze", false)) {
					availableQuizzes.add("Lesson17Bronze");
				}
				if (prefs.getBoolean("Lesson17Silver", false)) {
					availableQuizzes.add("Lesson17Silver");
				}
				if (prefs.getBoolean("Lesson17Gold", false)) {
					availableQuizzes.add("Lesson17Gold");
				}
				if (prefs.getBoolean("Lesson18Bronze", false)) {
					availableQuizzes.add("Lesson18Bronze");
				}
				if (prefs.getBoolean("Lesson18Silver", false)) {
					availableQuizzes.add("Lesson18Silver");
				}
				if (prefs.getBoolean("Lesson18Gold", false)) {
					availableQuizzes.add("Lesson18Gold");
				}
				if (prefs.getBoolean("Lesson19Bronze", false)) {
					availableQuizzes.add("Lesson19Bronze");
				}
				if (prefs.getBoolean("Lesson19Silver", false)) {
					availableQuizzes.add("Lesson19Silver");
				}
				if (prefs.getBoolean("Lesson19Gold", false)) {
					availableQuizzes.add("Lesson19Gold");
				}
				// Every key this listener checks is a literal, so a lesson added to the layout is
				// never offered by the random button until its three tier keys are added to this
				// chain as well.
				if (prefs.getBoolean("Lesson20Bronze", false)) {
					availableQuizzes.add("Lesson20Bronze");
				}
				if (prefs.getBoolean("Lesson20Silver", false)) {
					availableQuizzes.add("Lesson20Silver");
				}
				if (prefs.getBoolean("Lesson20Gold", false)) {
					availableQuizzes.add("Lesson20Gold");
				}
				if (prefs.getBoolean("Lesson21Bronze", false)) {
					availableQuizzes.add("Lesson21Bronze");
				}
				if (prefs.getBoolean("Lesson21Silver", false)) {
					availableQuizzes.add("Lesson21Silver");
				}
				if (prefs.getBoolean("Lesson21Gold", false)) {
					availableQuizzes.add("Lesson21Gold");
				}
				if (prefs.getBoolean("Lesson22Bronze", false)) {
					availableQuizzes.add("Lesson22Bronze");
				}
				if (prefs.getBoolean("Lesson22Silver", false)) {
					availableQuizzes.add("Lesson22Silver");
				}
				if (prefs.getBoolean("Lesson22Gold", false)) {
					availableQuizzes.add("Lesson22Gold");
				}
				if (prefs.getBoolean("Lesson23Bronze", false)) {
					availableQuizzes.add("Lesson23Bronze");
				}
				if (prefs.getBoolean("Lesson23Silver", false)) {
					availableQuizzes.add("Lesson23Silver");
				}
				if (prefs.getBoolean("Lesson23Gold", false)) {
					availableQuizzes.add("Lesson23Gold");
				}
				if (prefs.getBoolean("Lesson24Bronze", false)) {
					availableQuizzes.add("Lesson24Bronze");
				}
				if (prefs.getBoolean("Lesson24Silver", false)) {
					availableQuizzes.add("Lesson24Silver");
				}
				if (prefs.getBoolean("Lesson24Gold", false)) {
					availableQuizzes.add("Lesson24Gold");
				}
				if (prefs.getBoolean("Lesson25Bronze", false)) {
					availableQuizzes.add("Lesson25Bronze");
				}
				if (prefs.getBoolean("Lesson25Silver", false)) {
					availableQuizzes.add("Lesson25Silver");
				}
				if (prefs.getBoolean("Lesson25Gold", false)) {
					availableQuizzes.add("Lesson25Gold");
				}
				if (prefs.getBoolean("Lesson26Bronze", false)) {
					availableQuizzes.add("Lesson26Bronze");
				}
				if (prefs.getBoolean("Lesson26Silver", false)) {
					availableQuizzes.add("Lesson26Silver");
				}
				if (prefs.getBoolean("Lesson26Gold", false)) {
					availableQuizzes.add("Lesson26Gold");
				}
				if (prefs.getBoolean("Lesson27Bronze", false)) {
					availableQuizzes.add("Lesson27Bronze");
				}
				if (prefs.getBoolean("Lesson27Silver", false)) {
					availableQuizzes.add("Lesson27Silver");
				}
				if (prefs.getBoolean("Lesson27Gold", false)) {
					availableQuizzes.add("Lesson27Gold");
				}
				if (prefs.getBoolean("Lesson28Bronze", false)) {
					availableQuizzes.add("Lesson28Bronze");
				}
				if (prefs.getBoolean("Lesson28Silver", false)) {
					availableQuizzes.add("Lesson28Silver");
				}
				if (prefs.getBoolean("Lesson28Gold", false)) {
					availableQuizzes.add("Lesson28Gold");
				}
				if (prefs.getBoolean("Lesson29Bronze", false)) {
					availableQuizzes.add("Lesson29Bronze");
				}
				if (prefs.getBoolean("Lesson29Silver", false)) {
					availableQuizzes.add("Lesson29Silver");
				}
				if (prefs.getBoolean("Lesson29Gold", false)) {
					availableQuizzes.add("Lesson29Gold");
				}
				// Lesson30 is the last lesson checked; with all 89 conditional flags true the list
				// holds 90 entries, one for every lesson and tier.
				if (prefs.getBoolean("Lesson30Bronze", false)) {
					availableQuizzes.add("Lesson30Bronze");
				}
				if (prefs.getBoolean("Lesson30Silver", false)) {
					availableQuizzes.add("Lesson30Silver");
				}
				if (prefs.getBoolean("Lesson30Gold", false)) {
					availableQuizzes.add("Lesson30Gold");
				}
				
                // A fresh Random is created on each click and used once; nothing about the draw is
                // remembered between clicks, so the same quiz can come up twice in a row.
                Random rand = new Random();
				// nextInt(size) returns an index from 0 to size - 1 with equal odds; it would
				// throw IllegalArgumentException for a size of 0, which the unconditional
				// Lesson01Bronze entry rules out. Example: with only Lesson01Silver and
				// Lesson02Bronze stored as true the list is [Lesson01Bronze, Lesson01Silver,
				// Lesson02Bronze], size 3, and n = 2 picks "Lesson02Bronze".
				int n = rand.nextInt(availableQuizzes.size());
				
				// Every draw opens the same quiz activity; what differs from one draw to another
				// is only the string put in the "lesson" extra.
				Intent intent = new Intent(MenuActivity.this,
						ActivityQuizTextButtons.class);
				// Unlike the lesson buttons below, which send a bare name such as "Lesson03", this
				// extra carries the full tier-qualified key such as "Lesson03Gold".
				intent.putExtra("lesson", availableQuizzes.get(n));
				MenuActivity.this.startActivity(intent);
				// Finishing after starting the quiz ends this menu instance, so it is not left
				// beneath the quiz in the back stack.
				MenuActivity.this.finish();
			}
		});
		
		// Every lesson button follows the same four steps: find the view, set its label from a
		// string resource, attach a listener that opens that lesson's menu, and set its enabled
		// state from the matching Bronze flag.
		Button lesson01 = (Button) findViewById(R.id.lesson01);
		// The label comes from a string resource, replacing whatever text the layout gives the
		// button.
		lesson01.setText(R.string.Lesson01);
		lesson01.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each button targets the Menu class in its own lesson package, so the thirty
				// targets are thirty distinct classes that share a simple name; the fully
				// qualified name is needed because they cannot all be imported.
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson01.Menu.class);
				// The extra is the plain lesson name without a tier suffix, the same string the
				// button's id and label resource are named after.
				intent.putExtra("lesson", "Lesson01");
				MenuActivity.this.startActivity(intent);
				// As with the random button, the menu finishes itself once the lesson's menu has
				// been started.
				MenuActivity.this.finish();
			}
		});
		// Lesson01 is the only button whose lookup defaults to true, so it is enabled on a fresh
		// install and disabled only if Lesson01Bronze has been stored as false.
		lesson01.setEnabled(prefs.getBoolean("Lesson01Bronze", true));

		Button lesson02 = (Button) findViewById(R.id.lesson02);
		lesson02.setText(R.string.Lesson02);
		lesson02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson02.Menu.class);
				intent.putExtra("lesson", "Lesson02");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		// With a default of false, Lesson02 stays disabled until Lesson02Bronze is stored as true;
		// a disabled button delivers no clicks, so the listener attached above does nothing until
		// then. Example: preferences holding only Lesson02Bronze = true enable buttons 01 and 02
		// and leave 03 to 30 disabled.
		lesson02.setEnabled(prefs.getBoolean("Lesson02Bronze", false));

		Button lesson03 = (Button) findViewById(R.id.lesson03);
		lesson03.setText(R.string.Lesson03);
		lesson03.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson03.Menu.class);
				intent.putExtra("lesson", "Lesson03");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		// Only the Bronze flag gates a lesson button; a stored Lesson03Silver or Lesson03Gold flag
		// with Lesson03Bronze false still leaves this button disabled, even though the random
		// button would offer those quizzes.
		lesson03.setEnabled(prefs.getBoolean("Lesson03Bronze", false));

		Button lesson04 = (Button) findViewById(R.id.lesson04);
		lesson04.setText(R.string.Lesson04);
		lesson04.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson04.Menu.class);
				intent.putExtra("lesson", "Lesson04");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson04.setEnabled(prefs.getBoolean("Lesson04Bronze", false));

		Button lesson05 = (Button) findViewById(R.id.lesson05);
		lesson05.setText(R.string.Lesson05);
		lesson05.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson05.Menu.class);
				intent.putExtra("lesson", "Lesson05");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson05.setEnabled(prefs.getBoolean("Lesson05Bronze", false));

		Button lesson06 = (Button) findViewById(R.id.lesson06);
		lesson06.setText(R.string.Lesson06);
		lesson06.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson06.Menu.class);
				intent.putExtra("lesson", "Lesson06");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson06.setEnabled(prefs.getBoolean("Lesson06Bronze", false));

		Button lesson07 = (Button) findViewById(R.id.lesson07);
		lesson07.setText(R.string.Lesson07);
		lesson07.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson07.Menu.class);
				intent.putExtra("lesson", "Lesson07");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson07.setEnabled(prefs.getBoolean("Lesson07Bronze", false));

		Button lesson08 = (Button) findViewById(R.id.lesson08);
		lesson08.setText(R.string.Lesson08);
		lesson08.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson08.Menu.class);
				intent.putExtra("lesson", "Lesson08");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson08.setEnabled(prefs.getBoolean("Lesson08Bronze", false));

		Button lesson09 = (Button) findViewById(R.id.lesson09);
		lesson09.setText(R.string.Lesson09);
		lesson09.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson09.Menu.class);
				intent.putExtra("lesson", "Lesson09");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson09.setEnabled(prefs.getBoolean("Lesson09Bronze", false));

		Button lesson10 = (Button) findViewById(R.id.lesson10);
		lesson10.setText(R.string.Lesson10);
		lesson10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson10.Menu.class);
				intent.putExtra("lesson", "Lesson10");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		// The enabled state is read once here; if Lesson10Bronze changes while this menu stays
		// open, the button keeps its old state until onCreate runs again for a new instance.
		lesson10.setEnabled(prefs.getBoolean("Lesson10Bronze", false));

		Button lesson11 = (Button) findViewById(R.id.lesson11);
		lesson11.setText(R.string.Lesson11);
		lesson11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson11.Menu.class);
				intent.putExtra("lesson", "Lesson11");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson11.setEnabled(prefs.getBoolean("Lesson11Bronze", false));

		Button lesson12 = (Button) findViewById(R.id.lesson12);
		lesson12.setText(R.string.Lesson12);
		lesson12.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson12.Menu.class);
				intent.putExtra("lesson", "Lesson12");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson12.setEnabled(prefs.getBoolean("Lesson12Bronze", false));

		Button lesson13 = (Button) findViewById(R.id.lesson13);
		lesson13.setText(R.string.Lesson13);
		lesson13.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson13.Menu.class);
				intent.putExtra("lesson", "Lesson13");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson13.setEnabled(prefs.getBoolean("Lesson13Bronze", false));

		Button lesson14 = (Button) findViewById(R.id.lesson14);
		lesson14.setText(R.string.Lesson14);
		lesson14.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson14.Menu.class);
				intent.putExtra("lesson", "Lesson14");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson14.setEnabled(prefs.getBoolean("Lesson14Bronze", false));

		Button lesson15 = (Button) findViewById(R.id.lesson15);
		lesson15.setText(R.string.Lesson15);
		lesson15.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson15.Menu.class);
				intent.putExtra("lesson", "Lesson15");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		// Each button reads its own lesson's flag only; enabling Lesson15 does not depend on
		// Lesson14 being enabled, so any mix of unlocked lessons is shown as stored.
		lesson15.setEnabled(prefs.getBoolean("Lesson15Bronze", false));

		Button lesson16 = (Button) findViewById(R.id.lesson16);
		lesson16.setText(R.string.Lesson16);
		lesson16.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson16.Menu.class);
				intent.putExtra("lesson", "Lesson16");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson16.setEnabled(prefs.getBoolean("Lesson16Bronze", false));

		Button lesson17 = (Button) findViewById(R.id.lesson17);
		lesson17.setText(R.string.Lesson17);
		lesson17.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson17.Menu.class);
				intent.putExtra("lesson", "Lesson17");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson17.setEnabled(prefs.getBoolean("Lesson17Bronze", false));

		Button lesson18 = (Button) findViewById(R.id.lesson18);
		lesson18.setText(R.string.Lesson18);
		lesson18.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson18.Menu.class);
				intent.putExtra("lesson", "Lesson18");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson18.setEnabled(prefs.getBoolean("Lesson18Bronze", false));

		Button lesson19 = (Button) findViewById(R.id.lesson19);
		lesson19.setText(R.string.Lesson19);
		lesson19.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson19.Menu.class);
				intent.putExtra("lesson", "Lesson19");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson19.setEnabled(prefs.getBoolean("Lesson19Bronze", false));

		Button lesson20 = (Button) findViewById(R.id.lesson20);
		lesson20.setText(R.string.Lesson20);
		lesson20.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson20.Menu.class);
				intent.putExtra("lesson", "Lesson20");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		// Like every lesson target, Lesson20's Menu receives only the "lesson" extra; no progress
		// flags are passed through the Intent, so anything the target needs beyond the name must
		// come from elsewhere.
		lesson20.setEnabled(prefs.getBoolean("Lesson20Bronze", false));

		Button lesson21 = (Button) findViewById(R.id.lesson21);
		lesson21.setText(R.string.Lesson21);
		lesson21.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson21.Menu.class);
				intent.putExtra("lesson", "Lesson21");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson21.setEnabled(prefs.getBoolean("Lesson21Bronze", false));

		Button lesson22 = (Button) findViewById(R.id.lesson22);
		lesson22.setText(R.string.Lesson22);
		lesson22.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson22.Menu.class);
				intent.putExtra("lesson", "Lesson22");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson22.setEnabled(prefs.getBoolean("Lesson22Bronze", false));

		Button lesson23 = (Button) findViewById(R.id.lesson23);
		lesson23.setText(R.string.Lesson23);
		lesson23.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson23.Menu.class);
				intent.putExtra("lesson", "Lesson23");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson23.setEnabled(prefs.getBoolean("Lesson23Bronze", false));

		Button lesson24 = (Button) findViewById(R.id.lesson24);
		lesson24.setText(R.string.Lesson24);
		lesson24.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson24.Menu.class);
				intent.putExtra("lesson", "Lesson24");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson24.setEnabled(prefs.getBoolean("Lesson24Bronze", false));

		Button lesson25 = (Button) findViewById(R.id.lesson25);
		lesson25.setText(R.string.Lesson25);
		lesson25.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson25.Menu.class);
				intent.putExtra("lesson", "Lesson25");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		// The same four steps repeat for each lesson, so a change to how lesson buttons behave,
		// such as not finishing the menu, has to be made in all thirty listeners to keep them
		// consistent.
		lesson25.setEnabled(prefs.getBoolean("Lesson25Bronze", false));

		Button lesson26 = (Button) findViewById(R.id.lesson26);
		lesson26.setText(R.string.Lesson26);
		lesson26.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson26.Menu.class);
				intent.putExtra("lesson", "Lesson26");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson26.setEnabled(prefs.getBoolean("Lesson26Bronze", false));

		Button lesson27 = (Button) findViewById(R.id.lesson27);
		lesson27.setText(R.string.Lesson27);
		lesson27.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson27.Menu.class);
				intent.putExtra("lesson", "Lesson27");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson27.setEnabled(prefs.getBoolean("Lesson27Bronze", false));

		Button lesson28 = (Button) findViewById(R.id.lesson28);
		lesson28.setText(R.string.Lesson28);
		lesson28.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson28.Menu.class);
				intent.putExtra("lesson", "Lesson28");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson28.setEnabled(prefs.getBoolean("Lesson28Bronze", false));

		Button lesson29 = (Button) findViewById(R.id.lesson29);
		lesson29.setText(R.string.Lesson29);
		lesson29.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson29.Menu.class);
				intent.putExtra("lesson", "Lesson29");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		lesson29.setEnabled(prefs.getBoolean("Lesson29Bronze", false));

		// Lesson30 is the last button; every id from lesson01 to lesson30 must exist in
		// activity_menu, since a missing one makes findViewById return null and the following
		// setText throw NullPointerException.
		Button lesson30 = (Button) findViewById(R.id.lesson30);
		lesson30.setText(R.string.Lesson30);
		lesson30.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						com.valdevik.stepbystepfrench.lessons.Lesson30.Menu.class);
				// The extra "Lesson30" lines up with the key prefix used for this lesson's flags,
				// so the Bronze, Silver and Gold keys can be formed by appending a tier to it.
				intent.putExtra("lesson", "Lesson30");
				MenuActivity.this.startActivity(intent);
				MenuActivity.this.finish();
			}
		});
		// The last step of onCreate; once this runs, the screen is fully set up and nothing else
		// in this class reads or changes the buttons.
		lesson30.setEnabled(prefs.getBoolean("Lesson30Bronze", false));
	}
}
