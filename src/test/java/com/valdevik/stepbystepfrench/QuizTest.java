/*
 * Plays a whole Lesson01Bronze round started from the launcher, with right picks on even turns and
 * wrong ones on odd turns, and checks each answer splash, skill change and the final score. It
 * then checks both answer splashes and the lesson splash on their own. Because the quiz shuffles
 * its questions, shown finds the row on screen by matching it against a freshly loaded bank, and
 * option picks a button by whether its text equals the answer. Skill is always read back from a
 * new bank load after each step.
 */
package com.valdevik.stepbystepfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valdevik.stepbystepfrench.lessons.Lesson01.Lesson01Bronze;
import com.valdevik.stepbystepfrench.lessons.Lesson24.Lesson24Bronze;
import com.valdevik.stepbystepfrench.splash_screens.splash_0_answer_correct;
import com.valdevik.stepbystepfrench.splash_screens.splash_0_answer_incorrect;
import com.valdevik.stepbystepfrench.splash_screens.splash_lesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Jobs 5, 6, 7 and 9: the quiz, its two answer splashes and the lesson splash. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private static final int[] OPTIONS = {R.id.optionA, R.id.optionB, R.id.optionC};

    /** The bank row on screen: same question and same three options. */
    private static Question shown(Activity quiz, List<Question> bank) {
        for (Question q : bank) {
            if (q.getQUESTION().equals(Host.text(quiz, R.id.question))
                    && q.getOPTA().equals(Host.text(quiz, R.id.optionA))
                    && q.getOPTB().equals(Host.text(quiz, R.id.optionB))
                    && q.getOPTC().equals(Host.text(quiz, R.id.optionC))) {
                return q;
            }
        }
        throw new AssertionError("not in the bank: " + Host.text(quiz, R.id.question));
    }

    /**
     * With right true this returns the answer's button; with right false it returns the first
     * other option in A, B, C order.
     */
    private static Button option(Activity quiz, boolean right, String answer) {
        for (int id : OPTIONS) {
            Button button = quiz.findViewById(id);
            if (button.getText().toString().equals(answer) == right) {
                return button;
            }
        }
        throw new AssertionError("no such option");
    }

    private static int skill(List<Question> bank, int id) {
        for (Question q : bank) {
            if (q.getID() == id) {
                return q.getSKILL();
            }
        }
        throw new AssertionError("no row " + id);
    }

    @Test
    public void roundFromAppStartScoresRightPicks() {
        Activity splash = Host.launch();
        Host.idle(3);
        Activity menu = Host.follow(splash);
        menu.findViewById(R.id.lesson01).performClick();
        Activity lesson = Host.follow(menu);
        lesson.findViewById(R.id.lessonBronze).performClick();
        // Built with a controller instead of Host.start so the test can pause and resume the quiz
        // after each splash, as returning from it would.
        ActivityController<ActivityQuizTextButtons> quiz = Robolectric.buildActivity(
                ActivityQuizTextButtons.class, shadowOf(lesson).getNextStartedActivity()).setup();
        assertEquals("Lesson 1", quiz.get().getTitle().toString());

        Lesson01Bronze bank = new Lesson01Bronze(Host.app());
        int right = 0;
        for (int i = 0; i < 10; i++) {
            Question q = shown(quiz.get(), bank.getAllQuestions());
            // Right picks on even turns, wrong ones on odd turns.
            boolean correct = i % 2 == 0;
            Button pick = option(quiz.get(), correct, q.getANSWER());
            right += correct ? 1 : 0;
            int before = skill(bank.getAllQuestions(), q.getID());
            pick.performClick();
            // A second tap before the splash covers the quiz counts for nothing.
            pick.performClick();

            Activity answer = Host.follow(quiz.get());
            // No second intent means the repeated tap started nothing, because the first tap set
            // the quiz's answered flag.
            assertNull(shadowOf(quiz.get()).getNextStartedActivity());
            assertEquals(correct ? splash_0_answer_correct.class : splash_0_answer_incorrect.class,
                    answer.getClass());
            assertEquals("Lesson01Bronze", answer.getIntent().getStringExtra("lesson"));
            assertEquals(q.getQUESTION(), answer.getIntent().getStringExtra("question"));
            assertEquals(q.getID(), answer.getIntent().getIntExtra("id", -1));
            // Lesson01Bronze keeps a row's skill between 0 and 10.
            assertEquals(correct ? Math.min(before + 1, 10) : Math.max(before - 1, 0),
                    skill(bank.getAllQuestions(), q.getID()));
            // After 3 seconds the splash has finished itself.
            Host.idle(3);
            assertTrue(answer.isFinishing());
            // Resuming runs onResume, which clears answered and shows the next question or, once
            // current reaches 10, starts the result screen.
            quiz.pause().resume();
        }
        // Right picks fall on turns 0, 2, 4, 6 and 8, so right is 5 and the screen must read "5 /
        // 10".
        Activity result = Host.follow(quiz.get());
        assertTrue(result instanceof ResultActivity);
        assertEquals(right, result.getIntent().getIntExtra("score", -1));
        assertEquals("Lesson01Bronze", result.getIntent().getStringExtra("lesson"));
        assertEquals(right + " / 10", Host.text(result, R.id.textResultNumber));
        assertTrue(quiz.get().isFinishing());
    }

    /**
     * Starts a splash directly with the three extras that the quiz's answer method sends.
     */
    private static Activity splash(Class<? extends Activity> type, String lesson, Question q) {
        Intent intent = new Intent(Host.app(), type).putExtra("lesson", lesson)
                .putExtra("question", q.getQUESTION()).putExtra("id", q.getID());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Question row(List<Question> bank, String question) {
        for (Question q : bank) {
            if (q.getQUESTION().equals(question)) {
                return q;
            }
        }
        throw new AssertionError("no question " + question);
    }

    private static void assertShows(Activity splash, String title, int drawable) {
        assertEquals(title, Host.text(splash, R.id.title));
        ImageView image = splash.findViewById(R.id.image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void correctSplashShowsAndRaisesSkill() {
        Lesson01Bronze bank = new Lesson01Bronze(Host.app());
        // A fresh "Non" row starts at 0, so the correct splash must leave it at 1.
        Question q = row(bank.getAllQuestions(), "Non");
        Activity splash = splash(splash_0_answer_correct.class, "Lesson01Bronze", q);
        assertShows(splash, "Correct!", R.drawable.answer_1);
        assertEquals(1, skill(bank.getAllQuestions(), q.getID()));
        Host.idle(3);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void wrongSplashLowersOnlyItsOwnTier() {
        // Lesson24Bronze holds the same question text; it is raised twice there so that a change
        // leaking across tiers would show.
        Lesson24Bronze other = new Lesson24Bronze(Host.app());
        Question shared = row(other.getAllQuestions(), "Le français");
        other.increaseSkillLevel(shared.getQUESTION(), shared.getID());
        other.increaseSkillLevel(shared.getQUESTION(), shared.getID());
        List<Question> before = other.getAllQuestions();

        Lesson01Bronze bank = new Lesson01Bronze(Host.app());
        Question q = row(bank.getAllQuestions(), "Le français");
        // Raised to 1 so the wrong splash has something to lower, down to 0.
        bank.increaseSkillLevel(q.getQUESTION(), q.getID());
        Activity splash = splash(splash_0_answer_incorrect.class, "Lesson01Bronze", q);
        assertShows(splash, "Wrong!", R.drawable.answer_2);
        assertEquals(0, skill(bank.getAllQuestions(), q.getID()));
        List<Question> after = other.getAllQuestions();
        // Compares row by row by index, which relies on both loads returning the rows in the same
        // order.
        for (int i = 0; i < before.size(); i++) {
            assertEquals(before.get(i).getSKILL(), after.get(i).getSKILL());
        }
        // The shared question keeps its own nonzero skill in Lesson24Bronze, so each tier keeps a
        // separate skill store.
        assertNotEquals(0, skill(after, shared.getID()));
        Host.idle(3);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void lessonSplashOpensLessonOneBronzeQuiz() {
        // Built with no extras; after 3 seconds it opens the quiz for Lesson01Bronze, and shown
        // proves the first question comes from that bank.
        Activity splash = Robolectric.setupActivity(splash_lesson.class);
        assertEquals("Lesson 1", Host.text(splash, R.id.title));
        assertNotNull(splash.findViewById(R.id.back).getBackground());
        Host.idle(3);
        Activity quiz = Host.follow(splash);
        assertEquals("Lesson01Bronze", quiz.getIntent().getStringExtra("lesson"));
        Question q = shown(quiz, new Lesson01Bronze(Host.app()).getAllQuestions());
        assertNotNull(q);
        assertTrue(splash.isFinishing());
    }
}
