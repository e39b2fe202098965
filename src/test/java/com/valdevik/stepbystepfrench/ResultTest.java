/*
 * Checks the result screen for a given tier and score. Each test first sets the same skill on
 * every row of a bank with one UPDATE, then builds ResultActivity with the score and lesson
 * extras. A level of 3 must set the next tier's flag and show a congratulations dialog (Bronze
 * leads to Silver, Gold to the next lesson's Bronze), a level of 2 must set nothing, and a flag
 * that is already set must bring no dialog.
 */
package com.valdevik.stepbystepfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;

import com.valdevik.stepbystepfrench.lessons.Lesson01.Lesson01Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson29.Lesson29Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson30.Lesson30Bronze;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 8: the result screen, unlocking the next tier, and the way back to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    private static void setSkill(SQLiteOpenHelper bank, int skill) {
        // With one value on every row, the tier's average level equals that value.
        bank.getWritableDatabase().execSQL("UPDATE quest SET skill = ?", new Object[] {skill});
    }

    private static ResultActivity result(String lesson, int score) {
        Intent intent = new Intent(Host.app(), ResultActivity.class)
                .putExtra("score", score).putExtra("lesson", lesson);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void reachingSkillThreeUnlocksSilverAndLeadsToMenu() {
        setSkill(new Lesson01Bronze(Host.app()), 3);
        ResultActivity result = result("Lesson01Bronze", 7);
        assertEquals("7 / 10", Host.text(result, R.id.textResultNumber));
        assertTrue(Host.prefs().getBoolean("Lesson01Silver", false));

        // getLatestAlertDialog returns the last dialog shown; the null checks in other tests mean
        // that no dialog appeared in those tests.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Congratulations!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle(0) runs what is waiting on the main looper without moving the clock, so the
        // button's effect is done before follow.
        Host.idle(0);
        assertTrue(Host.follow(result) instanceof MenuActivity);
        assertTrue(result.isFinishing());

        // The lesson menu now enables Silver but not Gold, because only the Silver flag was
        // written.
        Activity lesson = Host.start(new Intent(Host.app(),
                com.valdevik.stepbystepfrench.lessons.Lesson01.Menu.class));
        assertTrue(lesson.findViewById(R.id.lessonSilver).isEnabled());
        assertFalse(lesson.findViewById(R.id.lessonGold).isEnabled());
    }

    @Test
    public void skillTwoUnlocksNothingAndPlayAgainGoesToMenu() {
        setSkill(new Lesson30Bronze(Host.app()), 2);
        ResultActivity result = result("Lesson30Bronze", 4);
        assertEquals("4 / 10", Host.text(result, R.id.textResultNumber));
        // contains being false means no value was written at all, not even false.
        assertFalse(Host.prefs().contains("Lesson30Silver"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        result.findViewById(R.id.playAgain).performClick();
        assertTrue(Host.follow(result) instanceof MenuActivity);
        assertTrue(result.isFinishing());
    }

    @Test
    public void goldUnlocksNextLessonInMainMenu() {
        setSkill(new Lesson29Gold(Host.app()), 3);
        result("Lesson29Gold", 10);
        assertTrue(Host.prefs().getBoolean("Lesson30Bronze", false));
        assertFalse(Host.prefs().contains("Lesson30Silver"));
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        assertTrue(menu.findViewById(R.id.lesson30).isEnabled());
        // Lesson 29 stays disabled because no Lesson29Bronze flag exists; the Gold result only
        // unlocked lesson 30.
        assertFalse(menu.findViewById(R.id.lesson29).isEnabled());
    }

    @Test
    public void alreadyUnlockedTierShowsNoDialog() {
        // With Silver already set, a level of 3 must bring no dialog and must not jump ahead to
        // write Gold.
        Host.prefs().edit().putBoolean("Lesson30Silver", true).apply();
        setSkill(new Lesson30Bronze(Host.app()), 3);
        result("Lesson30Bronze", 9);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(Host.prefs().contains("Lesson30Gold"));
    }
}
