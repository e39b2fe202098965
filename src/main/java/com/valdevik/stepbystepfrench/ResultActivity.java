/*
 * Shows the score of a finished lesson level, then unlocks later levels by setting flags in shared
 * preferences. onCreate reads the "score" and "lesson" extras from the starting intent, prints the
 * score out of ten, and passes the lesson name to checkUnlock. checkUnlock enters a fall-through
 * switch at that level and walks the 90 level names in order: Bronze, Silver, Gold for each
 * lesson. For every later level whose flag in the "stepbystepfrench" preferences is still false,
 * it asks the level just before it for its skill level and sets the flag once that reaches
 * unlockAtLevel. Each unlock opens a dialog whose button returns to MenuActivity through
 * playAgain.
 */
package com.valdevik.stepbystepfrench;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valdevik.stepbystepfrench.lessons.Lesson01.Lesson01Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson01.Lesson01Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson01.Lesson01Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson02.Lesson02Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson02.Lesson02Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson02.Lesson02Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson03.Lesson03Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson03.Lesson03Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson03.Lesson03Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson04.Lesson04Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson04.Lesson04Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson04.Lesson04Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson05.Lesson05Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson05.Lesson05Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson05.Lesson05Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson06.Lesson06Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson06.Lesson06Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson06.Lesson06Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson07.Lesson07Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson07.Lesson07Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson07.Lesson07Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson08.Lesson08Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson08.Lesson08Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson08.Lesson08Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson09.Lesson09Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson09.Lesson09Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson09.Lesson09Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson10.Lesson10Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson10.Lesson10Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson10.Lesson10Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson11.Lesson11Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson11.Lesson11Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson11.Lesson11Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson12.Lesson12Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson12.Lesson12Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson12.Lesson12Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson13.Lesson13Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson13.Lesson13Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson13.Lesson13Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson14.Lesson14Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson14.Lesson14Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson14.Lesson14Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson15.Lesson15Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson15.Lesson15Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson15.Lesson15Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson16.Lesson16Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson16.Lesson16Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson16.Lesson16Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson17.Lesson17Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson17.Lesson17Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson17.Lesson17Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson18.Lesson18Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson18.Lesson18Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson18.Lesson18Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson19.Lesson19Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson19.Lesson19Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson19.Lesson19Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson20.Lesson20Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson20.Lesson20Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson20.Lesson20Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson21.Lesson21Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson21.Lesson21Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson21.Lesson21Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson22.Lesson22Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson22.Lesson22Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson22.Lesson22Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson23.Lesson23Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson23.Lesson23Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson23.Lesson23Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson24.Lesson24Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson24.Lesson24Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson24.Lesson24Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson25.Lesson25Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson25.Lesson25Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson25.Lesson25Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson26.Lesson26Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson26.Lesson26Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson26.Lesson26Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson27.Lesson27Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson27.Lesson27Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson27.Lesson27Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson28.Lesson28Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson28.Lesson28Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson28.Lesson28Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson29.Lesson29Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson29.Lesson29Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson29.Lesson29Silver;
import com.valdevik.stepbystepfrench.lessons.Lesson30.Lesson30Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson30.Lesson30Silver;

/**
 * Screen shown after a lesson level ends. Its only field is the unlock threshold; all unlock
 * progress is kept in shared preferences, so nothing needs to survive between instances of this
 * activity.
 */
public class ResultActivity extends Activity {

    /**
     * Skill level a level must reach, compared with >=, before the level after it opens. With 3, a
     * level reporting 3 or 4 unlocks the next one and a level reporting 2 does not. All 89 checks
     * in checkUnlock use this one value, so changing it moves the bar for every lesson at once.
     */
    int unlockAtLevel = 3;

    /**
     * Builds the screen, shows the score and runs the unlock pass, in that order. The score label
     * is therefore filled in before any unlock dialog can appear over it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate has to run before the content view is set; the framework
        // requires that call.
        super.onCreate(savedInstanceState);

        // The layout must be inflated before findViewById below, or the score label lookup finds
        // nothing.
        setContentView(R.layout.activity_result);

        // The cast assumes that the view with this id in activity_result is a TextView.
        TextView resultLabel = (TextView) findViewById(R.id.textResultNumber);
        // The starting intent must carry extras. getExtras() returns null when it has none, and
        // the getInt call below would then throw.
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the "score" key is absent, so a missing score shows as 0 /
        // 10 instead of failing. The score only feeds the label; the unlock decision below never
        // reads it.
        int finalScore = extras.getInt("score");
        // String concatenation turns the int into text; a score of 7 prints as "7 / 10". The "10"
        // is fixed text, not a count taken from the lesson.
        resultLabel.setText(finalScore + " / 10");

        // The "lesson" extra must hold one of the exact level names the switch lists, such as
        // "Lesson04Silver". A null string makes the String switch throw NullPointerException. Any
        // other unknown name matches no case, so nothing is unlocked and no dialog appears.
        checkUnlock(extras.getString("lesson"));
    }

    /**
     * Leaves the result screen for the menu: it starts MenuActivity, then finishes this activity
     * so that going back from the menu does not land here again. The unlock dialog's button calls
     * this overload.
     */
    public void playAgain() {
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }

    /**
     * Same two steps as playAgain(), in the View-taking form that a click handler needs. The view
     * argument is not read.
     */
    public void playAgain(View view) {
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }

    /**
     * Unlocks every level that can be unlocked from the finished one onward. Control enters at the
     * finished level's case and falls through to the end, so one call can open several levels in a
     * row, and each unlock shows its own dialog. Every block keeps one rule: if the next level's
     * flag is not yet true, build the current level's object, and if its skill level is at least
     * unlockAtLevel, store the next level's flag as true.
     */
    private void checkUnlock(String lesson){
        SharedPreferences sharedPref;
        SharedPreferences.Editor editor;
        // All reads below go to the private preferences file "stepbystepfrench". Its boolean keys
        // are the level names, and an absent key reads as false, so a level counts as locked until
        // this method writes it.
        sharedPref = getSharedPreferences("stepbystepfrench", MODE_PRIVATE);
        // The editor comes from a second getSharedPreferences call with the same name and mode, so
        // writes land in the file that sharedPref reads. apply() updates the in-memory values at
        // once and saves to disk in the background, so later reads in this same pass already see
        // an earlier unlock.
        editor = getSharedPreferences("stepbystepfrench", MODE_PRIVATE).edit();
        // cases fall through, so every later level is checked as well
        switch (lesson){
            // First level of the chain. The case order is the unlock order: a Bronze level opens
            // the same lesson's Silver, a Silver opens its Gold, and a Gold opens the next
            // lesson's Bronze. Entering here runs every one of the 89 blocks, down to
            // Lesson30Silver.
            case "Lesson01Bronze" :
                // If the flag is already true, the whole block is skipped, including building the
                // level object. Replaying a level whose successor is already open therefore never
                // repeats the dialog for it.
                if (!(sharedPref.getBoolean("Lesson01Silver", false))){
                    // A new Lesson01Bronze object is built with this activity as its context and
                    // asked for its skill level. A result of 3 unlocks Lesson01Silver; a result of
                    // 2 leaves it locked, and control simply falls to the next case.
                    if (new Lesson01Bronze(this).getSkillLevel() >= unlockAtLevel){
                        // The key written is the next level's name, the same key the outer check
                        // reads. After this write, later passes skip this block.
                        editor.putBoolean("Lesson01Silver", true);
                        // apply() follows each single put, so every unlock is committed on its own
                        // rather than in one batch at the end of the switch.
                        editor.apply();
                        // ResultActivity.this gives the dialog an activity context. show() does
                        // not block, so the switch carries on into the next case while the dialog
                        // is on screen.
                        popup(ResultActivity.this);
                    }
                }
            // Silver-to-Gold step of lesson 1. It is reached directly when Lesson01Silver was the
            // finished level, or by fall-through from the Bronze case above.
            case "Lesson01Silver" :
                if (!(sharedPref.getBoolean("Lesson01Gold", false))){
                    if (new Lesson01Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson01Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Gold cases cross a lesson boundary. Here the skill of Lesson01Gold decides whether
            // Lesson02Bronze opens.
            case "Lesson01Gold" :
                if (!(sharedPref.getBoolean("Lesson02Bronze", false))){
                    if (new Lesson01Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson02Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Worked example: finishing Lesson02Bronze enters at position 3 of the 0-based case
            // order. The blocks from here through Lesson30Silver (position 88) then run, 86 in
            // all.
            case "Lesson02Bronze" :
                if (!(sharedPref.getBoolean("Lesson02Silver", false))){
                    if (new Lesson02Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson02Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // If Lesson02Gold is already open, this block does nothing and control moves on to
            // Lesson02Gold's case. That case may still unlock Lesson03Bronze in the same pass.
            case "Lesson02Silver" :
                if (!(sharedPref.getBoolean("Lesson02Gold", false))){
                    if (new Lesson02Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson02Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Chained unlocks: right after the block above opens Lesson02Gold, this block asks a
            // Lesson02Gold object for its skill. If that object also reports at least
            // unlockAtLevel, Lesson03Bronze opens too, and one result screen shows two dialogs.
            case "Lesson02Gold" :
                if (!(sharedPref.getBoolean("Lesson03Bronze", false))){
                    if (new Lesson02Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson03Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Case labels are matched with String equality, so the "lesson" extra must spell the
            // level exactly, case and leading zero included. "lesson03bronze" or "Lesson3Bronze"
            // would match nothing.
            case "Lesson03Bronze" :
                if (!(sharedPref.getBoolean("Lesson03Silver", false))){
                    if (new Lesson03Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson03Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson03Silver" :
                if (!(sharedPref.getBoolean("Lesson03Gold", false))){
                    if (new Lesson03Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson03Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Lesson03Gold's skill decides Lesson04Bronze, the same cross-lesson step as in every
            // other Gold case.
            case "Lesson03Gold" :
                if (!(sharedPref.getBoolean("Lesson04Bronze", false))){
                    if (new Lesson03Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson04Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Entering at Lesson04Bronze (position 9) leaves 80 blocks to run.
            case "Lesson04Bronze" :
                if (!(sharedPref.getBoolean("Lesson04Silver", false))){
                    if (new Lesson04Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson04Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson04Silver" :
                if (!(sharedPref.getBoolean("Lesson04Gold", false))){
                    if (new Lesson04Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson04Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson04Gold" :
                if (!(sharedPref.getBoolean("Lesson05Bronze", false))){
                    if (new Lesson04Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson05Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // From Lesson05Bronze (position 12), 77 flags are read. If every later flag is already
            // true, that is all the pass does: no level object is built and no dialog opens.
            case "Lesson05Bronze" :
                if (!(sharedPref.getBoolean("Lesson05Silver", false))){
                    if (new Lesson05Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson05Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson05Silver" :
                if (!(sharedPref.getBoolean("Lesson05Gold", false))){
                    if (new Lesson05Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson05Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson05Gold" :
                if (!(sharedPref.getBoolean("Lesson06Bronze", false))){
                    if (new Lesson05Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson06Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Worst case from Lesson06Bronze: every later flag is false. Each of the 74 remaining
            // blocks then builds one level object to ask for its skill level.
            case "Lesson06Bronze" :
                if (!(sharedPref.getBoolean("Lesson06Silver", false))){
                    if (new Lesson06Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson06Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson06Silver" :
                if (!(sharedPref.getBoolean("Lesson06Gold", false))){
                    if (new Lesson06Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson06Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson06Gold" :
                if (!(sharedPref.getBoolean("Lesson07Bronze", false))){
                    if (new Lesson06Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson07Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // No case before Lesson30Gold ends in break. A break added in any block would stop the
            // pass there and leave every later level unchecked for this result.
            case "Lesson07Bronze" :
                if (!(sharedPref.getBoolean("Lesson07Silver", false))){
                    if (new Lesson07Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson07Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson07Silver" :
                if (!(sharedPref.getBoolean("Lesson07Gold", false))){
                    if (new Lesson07Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson07Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson07Gold" :
                if (!(sharedPref.getBoolean("Lesson08Bronze", false))){
                    if (new Lesson07Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson08Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Flags only ever move from false to true in this method. Nothing here writes false,
            // so a level once opened stays open as far as this screen is concerned.
            case "Lesson08Bronze" :
                if (!(sharedPref.getBoolean("Lesson08Silver", false))){
                    if (new Lesson08Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson08Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson08Silver" :
                if (!(sharedPref.getBoolean("Lesson08Gold", false))){
                    if (new Lesson08Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson08Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson08Gold" :
                if (!(sharedPref.getBoolean("Lesson09Bronze", false))){
                    if (new Lesson08Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson09Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // In each block, the key read and the object built are always one step apart:
            // Lesson09Bronze's object decides the Lesson09Silver key, never its own.
            case "Lesson09Bronze" :
                if (!(sharedPref.getBoolean("Lesson09Silver", false))){
                    if (new Lesson09Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson09Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson09Silver" :
                if (!(sharedPref.getBoolean("Lesson09Gold", false))){
                    if (new Lesson09Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson09Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson09Gold" :
                if (!(sharedPref.getBoolean("Lesson10Bronze", false))){
                    if (new Lesson09Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson10Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Lesson numbers are two digits throughout, so from here on the names differ from the
            // earlier ones only in those digits.
            case "Lesson10Bronze" :
                if (!(sharedPref.getBoolean("Lesson10Silver", false))){
                    if (new Lesson10Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson10Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson10Silver" :
                if (!(sharedPref.getBoolean("Lesson10Gold", false))){
                    if (new Lesson10Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson10Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson10Gold" :
                if (!(sharedPref.getBoolean("Lesson11Bronze", false))){
                    if (new Lesson10Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson11Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Entering at Lesson11Bronze (position 30) runs 59 blocks.
            case "Lesson11Bronze" :
                if (!(sharedPref.getBoolean("Lesson11Silver", false))){
                    if (new Lesson11Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson11Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson11Silver" :
                if (!(sharedPref.getBoolean("Lesson11Gold", false))){
                    if (new Lesson11Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson11Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson11Gold" :
                if (!(sharedPref.getBoolean("Lesson12Bronze", false))){
                    if (new Lesson11Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson12Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // The block order matters beyond the labels. Moving a block out of sequence would make
            // the fall-through check levels in that new order, and an unlock could then be tested
            // before the level that feeds it.
            case "Lesson12Bronze" :
                if (!(sharedPref.getBoolean("Lesson12Silver", false))){
                    if (new Lesson12Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson12Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson12Silver" :
                if (!(sharedPref.getBoolean("Lesson12Gold", false))){
                    if (new Lesson12Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson12Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson12Gold" :
                if (!(sharedPref.getBoolean("Lesson13Bronze", false))){
                    if (new Lesson12Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson13Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // From Lesson13Bronze, 53 blocks remain.
            case "Lesson13Bronze" :
                if (!(sharedPref.getBoolean("Lesson13Silver", false))){
                    if (new Lesson13Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson13Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson13Silver" :
                if (!(sharedPref.getBoolean("Lesson13Gold", false))){
                    if (new Lesson13Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson13Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson13Gold" :
                if (!(sharedPref.getBoolean("Lesson14Bronze", false))){
                    if (new Lesson13Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson14Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Each case line only marks where entry may start; once inside, the label itself has
            // no effect and execution passes straight through it.
            case "Lesson14Bronze" :
                if (!(sharedPref.getBoolean("Lesson14Silver", false))){
                    if (new Lesson14Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson14Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson14Silver" :
                if (!(sharedPref.getBoolean("Lesson14Gold", false))){
                    if (new Lesson14Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson14Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson14Gold" :
                if (!(sharedPref.getBoolean("Lesson15Bronze", false))){
                    if (new Lesson14Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson15Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Lesson15Bronze sits at position 42, about midway. Entering here runs 47 blocks,
            // roughly half of the 89.
            case "Lesson15Bronze" :
                if (!(sharedPref.getBoolean("Lesson15Silver", false))){
                    if (new Lesson15Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson15Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson15Silver" :
                if (!(sharedPref.getBoolean("Lesson15Gold", false))){
                    if (new Lesson15Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson15Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson15Gold" :
                if (!(sharedPref.getBoolean("Lesson16Bronze", false))){
                    if (new Lesson15Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson16Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Each block calls popup on its own, so a pass that opens, say, three levels shows
            // three dialogs.
            case "Lesson16Bronze" :
                if (!(sharedPref.getBoolean("Lesson16Silver", false))){
                    if (new Lesson16Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson16Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson16Silver" :
                if (!(sharedPref.getBoolean("Lesson16Gold", false))){
                    if (new Lesson16Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson16Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson16Gold" :
                if (!(sharedPref.getBoolean("Lesson17Bronze", false))){
                    if (new Lesson16Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson17Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // From Lesson17Bronze (position 48), 41 blocks run.
            case "Lesson17Bronze" :
                if (!(sharedPref.getBoolean("Lesson17Silver", false))){
                    if (new Lesson17Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson17Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson17Silver" :
                if (!(sharedPref.getBoolean("Lesson17Gold", false))){
                    if (new Lesson17Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson17Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson17Gold" :
                if (!(sharedPref.getBoolean("Lesson18Bronze", false))){
                    if (new Lesson17Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson18Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // The threshold check uses >=, so a skill level exactly equal to unlockAtLevel is
            // enough. With the value 3, a reported 3 opens Lesson18Silver.
            case "Lesson18Bronze" :
                if (!(sharedPref.getBoolean("Lesson18Silver", false))){
                    if (new Lesson18Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson18Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson18Silver" :
                if (!(sharedPref.getBoolean("Lesson18Gold", false))){
                    if (new Lesson18Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson18Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson18Gold" :
                if (!(sharedPref.getBoolean("Lesson19Bronze", false))){
                    if (new Lesson18Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson19Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // From Lesson19Bronze, 35 blocks remain.
            case "Lesson19Bronze" :
                if (!(sharedPref.getBoolean("Lesson19Silver", false))){
                    if (new Lesson19Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson19Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson19Silver" :
                if (!(sharedPref.getBoolean("Lesson19Gold", false))){
                    if (new Lesson19Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson19Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson19Gold" :
                if (!(sharedPref.getBoolean("Lesson20Bronze", false))){
                    if (new Lesson19Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson20Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Entering at Lesson20Bronze (position 57) runs 32 blocks. The Gold block at the end
            // of lesson 20 decides Lesson21Bronze.
            case "Lesson20Bronze" :
                if (!(sharedPref.getBoolean("Lesson20Silver", false))){
                    if (new Lesson20Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson20Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson20Silver" :
                if (!(sharedPref.getBoolean("Lesson20Gold", false))){
                    if (new Lesson20Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson20Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson20Gold" :
                if (!(sharedPref.getBoolean("Lesson21Bronze", false))){
                    if (new Lesson20Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson21Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Lesson21Bronze is reached directly only when it was the finished level. Otherwise it
            // is reached by fall-through after the Lesson20Gold block, whether or not that block
            // unlocked anything.
            case "Lesson21Bronze" :
                if (!(sharedPref.getBoolean("Lesson21Silver", false))){
                    if (new Lesson21Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson21Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson21Silver" :
                if (!(sharedPref.getBoolean("Lesson21Gold", false))){
                    if (new Lesson21Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson21Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson21Gold" :
                if (!(sharedPref.getBoolean("Lesson22Bronze", false))){
                    if (new Lesson21Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson22Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // From Lesson22Bronze, 26 blocks remain.
            case "Lesson22Bronze" :
                if (!(sharedPref.getBoolean("Lesson22Silver", false))){
                    if (new Lesson22Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson22Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson22Silver" :
                if (!(sharedPref.getBoolean("Lesson22Gold", false))){
                    if (new Lesson22Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson22Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson22Gold" :
                if (!(sharedPref.getBoolean("Lesson23Bronze", false))){
                    if (new Lesson22Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson23Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Every block reads with a default of false, so a key never written before counts as
            // locked and lets the block run its skill check.
            case "Lesson23Bronze" :
                if (!(sharedPref.getBoolean("Lesson23Silver", false))){
                    if (new Lesson23Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson23Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson23Silver" :
                if (!(sharedPref.getBoolean("Lesson23Gold", false))){
                    if (new Lesson23Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson23Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson23Gold" :
                if (!(sharedPref.getBoolean("Lesson24Bronze", false))){
                    if (new Lesson23Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson24Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // From Lesson24Bronze (position 69), 20 blocks run.
            case "Lesson24Bronze" :
                if (!(sharedPref.getBoolean("Lesson24Silver", false))){
                    if (new Lesson24Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson24Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson24Silver" :
                if (!(sharedPref.getBoolean("Lesson24Gold", false))){
                    if (new Lesson24Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson24Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson24Gold" :
                if (!(sharedPref.getBoolean("Lesson25Bronze", false))){
                    if (new Lesson24Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson25Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Lesson 25 follows the same three steps: Bronze opens Silver, Silver opens Gold, and
            // Gold opens Lesson26Bronze.
            case "Lesson25Bronze" :
                if (!(sharedPref.getBoolean("Lesson25Silver", false))){
                    if (new Lesson25Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson25Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson25Silver" :
                if (!(sharedPref.getBoolean("Lesson25Gold", false))){
                    if (new Lesson25Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson25Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson25Gold" :
                if (!(sharedPref.getBoolean("Lesson26Bronze", false))){
                    if (new Lesson25Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson26Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // From Lesson26Bronze, 14 blocks remain.
            case "Lesson26Bronze" :
                if (!(sharedPref.getBoolean("Lesson26Silver", false))){
                    if (new Lesson26Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson26Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson26Silver" :
                if (!(sharedPref.getBoolean("Lesson26Gold", false))){
                    if (new Lesson26Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson26Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson26Gold" :
                if (!(sharedPref.getBoolean("Lesson27Bronze", false))){
                    if (new Lesson26Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson27Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // From Lesson27Bronze (position 78), 11 blocks run, ending with the Lesson30Silver
            // check.
            case "Lesson27Bronze" :
                if (!(sharedPref.getBoolean("Lesson27Silver", false))){
                    if (new Lesson27Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson27Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson27Silver" :
                if (!(sharedPref.getBoolean("Lesson27Gold", false))){
                    if (new Lesson27Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson27Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson27Gold" :
                if (!(sharedPref.getBoolean("Lesson28Bronze", false))){
                    if (new Lesson27Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson28Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // From Lesson28Bronze, 8 blocks remain.
            case "Lesson28Bronze" :
                if (!(sharedPref.getBoolean("Lesson28Silver", false))){
                    if (new Lesson28Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson28Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson28Silver" :
                if (!(sharedPref.getBoolean("Lesson28Gold", false))){
                    if (new Lesson28Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson28Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson28Gold" :
                if (!(sharedPref.getBoolean("Lesson29Bronze", false))){
                    if (new Lesson28Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson29Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Entering at Lesson29Bronze runs 5 blocks. They cover the Silver and Gold of lesson
            // 29 and the first three steps of lesson 30.
            case "Lesson29Bronze" :
                if (!(sharedPref.getBoolean("Lesson29Silver", false))){
                    if (new Lesson29Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson29Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            case "Lesson29Silver" :
                if (!(sharedPref.getBoolean("Lesson29Gold", false))){
                    if (new Lesson29Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson29Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Lesson29Gold's skill decides Lesson30Bronze, the last cross-lesson step in the
            // chain.
            case "Lesson29Gold" :
                if (!(sharedPref.getBoolean("Lesson30Bronze", false))){
                    if (new Lesson29Gold(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson30Bronze", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // The final lesson has only two blocks, Bronze to Silver and Silver to Gold.
            // Lesson30Gold is never built in this method, because nothing comes after it.
            case "Lesson30Bronze" :
                if (!(sharedPref.getBoolean("Lesson30Silver", false))){
                    if (new Lesson30Bronze(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson30Silver", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Lesson30Silver is the last level whose skill is checked. Entering here runs exactly
            // one block.
            case "Lesson30Silver" :
                if (!(sharedPref.getBoolean("Lesson30Gold", false))){
                    if (new Lesson30Silver(this).getSkillLevel() >= unlockAtLevel){
                        editor.putBoolean("Lesson30Gold", true);
                        editor.apply();
                        popup(ResultActivity.this);
                    }
                }
            // Entering with "Lesson30Gold" skips every block. Finishing the final level therefore
            // never writes a flag or opens the dialog.
            case "Lesson30Gold" :
                // already final unlocked lesson
                break;
        }
    }

    /**
     * Builds and shows an alert announcing one unlock. It is called once per unlocked level, so
     * the number of dialogs equals the number of flags set in that pass.
     */
    private void popup(Context context){
        // The builder is tied to the given context, here always this activity, so the dialog
        // appears over the result screen.
        new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Congratulations!")
                .setMessage("You have unlocked the next lesson.")
                .setPositiveButton("Understood", new DialogInterface.OnClickListener() {

                    // Runs when "Understood" is pressed. Neither the dialog nor the button index
                    // is read.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish() marks this activity to close. playAgain() then starts
                        // MenuActivity and calls finish() on the same activity again.
                        finish();
                        // Uses the no-argument overload, since no View is available inside the
                        // dialog listener.
                        playAgain();
                    }
                })
                .show();
    }

}
