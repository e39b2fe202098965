/*
 * Goes through all 90 tiers (30 lessons, each Bronze, Silver and Gold), loading every bank through
 * QuizManager as the quiz does. For each tier it checks the bank's size and options, then starts
 * the correct and wrong answer splashes with the same extras the quiz sends and reads the skill
 * back from a fresh load. Last, it writes skill straight into the table and compares getSkillLevel
 * with the integer mean.
 */
package com.valdevik.stepbystepfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;

import com.valdevik.stepbystepfrench.lessons.QuizManager;
import com.valdevik.stepbystepfrench.splash_screens.splash_0_answer_correct;
import com.valdevik.stepbystepfrench.splash_screens.splash_0_answer_incorrect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Job 10: the 90 question banks, as the quiz and the answer splashes use them. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    private static List<Question> questions(String tier) {
        return new QuizManager(Host.app(), tier).getAllQuestions(tier);
    }

    /**
     * Reloads the bank on each call so it sees what a splash has just written; fails if no row has
     * the id.
     */
    private static int skill(String tier, int id) {
        for (Question q : questions(tier)) {
            if (q.getID() == id) {
                return q.getSKILL();
            }
        }
        throw new AssertionError(tier + " has no row " + id);
    }

    private static void answer(Class<?> splash, String tier, Question q) {
        Intent intent = new Intent(Host.app(), splash).putExtra("lesson", tier)
                .putExtra("question", q.getQUESTION()).putExtra("id", q.getID());
        Host.start(intent);
    }

    @Test
    public void everyBankSeedsAnswerableQuestionsAndTracksSkill() throws Exception {
        for (int n = 1; n <= 30; n++) {
            for (String medal : new String[] {"Bronze", "Silver", "Gold"}) {
                String tier = String.format("Lesson%02d%s", n, medal);
                List<Question> bank = questions(tier);
                // A quiz round takes 10 questions, so every bank needs at least 10 rows.
                assertTrue(tier, bank.size() >= 10);
                for (Question q : bank) {
                    assertTrue(tier + ": " + q.getQUESTION(), q.getANSWER().equals(q.getOPTA())
                            || q.getANSWER().equals(q.getOPTB()) || q.getANSWER().equals(q.getOPTC()));
                    // A set of size 3 means no two options share text, which matters because the
                    // quiz judges a pick by the button text alone.
                    assertEquals(tier + ": " + q.getQUESTION(), 3,
                            new HashSet<>(Arrays.asList(q.getOPTA(), q.getOPTB(), q.getOPTC())).size());
                }

                // Takes the middle row, for example index 6 of a bank of 12.
                Question q = bank.get(bank.size() / 2);
                answer(splash_0_answer_correct.class, tier, q);
                assertEquals(tier, 1, skill(tier, q.getID()));
                for (Question row : questions(tier)) {
                    // Rows that use q's text as their question or answer are left out; every other
                    // row must still read 0 after the correct splash.
                    if (!row.getQUESTION().equals(q.getQUESTION()) && !row.getANSWER().equals(q.getQUESTION())) {
                        assertEquals(tier + ": a distractor's row keeps its own skill", 0, row.getSKILL());
                    }
                }
                answer(splash_0_answer_incorrect.class, tier, q);
                assertEquals(tier, 0, skill(tier, q.getID()));
                // A second wrong answer at skill 0 must leave it at 0, so skill never goes below
                // zero.
                answer(splash_0_answer_incorrect.class, tier, q);
                assertEquals(tier + ": skill stops at 0", 0, skill(tier, q.getID()));

                // Builds the tier's open helper by name through its Context constructor, for
                // example n = 7 and Gold give lessons.Lesson07.Lesson07Gold.
                SQLiteOpenHelper helper = (SQLiteOpenHelper) Class.forName(String.format(
                        "com.valdevik.stepbystepfrench.lessons.Lesson%02d.%s", n, tier))
                        .getConstructor(android.content.Context.class).newInstance(Host.app());
                // Sets each row's skill to qid mod 7; for qids 1 to 10 that gives 1, 2, 3, 4, 5,
                // 6, 0, 1, 2, 3, which sum to 27, and 27 / 10 gives a level of 2 under integer
                // division.
                helper.getWritableDatabase().execSQL("UPDATE quest SET skill = qid % ?", new Object[] {7});
                int sum = 0;
                for (Question row : questions(tier)) {
                    sum += row.getSKILL();
                }
                int level = (Integer) helper.getClass().getMethod("getSkillLevel").invoke(helper);
                assertEquals(tier, sum / bank.size(), level);
            }
        }
    }
}
