/*
 * Checks the start splash, the main menu, the random quiz button and the 30 lesson menus. Unlock
 * state comes from boolean flags in shared preferences and skill from a tier's question bank, so
 * each test seeds these before it builds the activity that reads them. Intents are then followed
 * through Host just as the app would start them.
 */
package com.valdevik.stepbystepfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ProgressBar;

import com.valdevik.stepbystepfrench.lessons.Lesson01.Lesson01Bronze;
import com.valdevik.stepbystepfrench.splash_screens.splash_app_name;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** Jobs 1 to 4: the start splash, the main menu, the random quiz and the 30 lesson menus. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void launcherShowsAppNameThenOpensMenu() {
        Activity splash = Host.launch();
        assertTrue(splash instanceof splash_app_name);
        assertEquals("Step by Step French", Host.text(splash, R.id.title));
        // Nothing is started after 2 seconds and the menu is started after one more, so the
        // handoff falls between 2 and 3 seconds; peek leaves the intent in place for follow.
        Host.idle(2);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Host.idle(1);
        assertTrue(Host.follow(splash) instanceof MenuActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainMenuOpensLessonsByTheirBronzeFlag() {
        // Only lesson 5 gets a flag, yet the loop expects lessons 1 and 5 enabled: lesson 1 opens
        // without any flag.
        Host.prefs().edit().putBoolean("Lesson05Bronze", true).apply();
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        assertNotNull(menu.findViewById(R.id.adView1));
        for (int n = 1; n <= 30; n++) {
            Button lesson = menu.findViewById(Host.id(String.format("lesson%02d", n)));
            assertEquals("Lesson " + n, lesson.getText().toString());
            assertEquals("lesson " + n, n == 1 || n == 5, lesson.isEnabled());
        }
        menu.findViewById(R.id.lesson05).performClick();
        Activity lessonMenu = Host.follow(menu);
        // Each lesson has its own Menu class in the lessons.LessonNN package, and it receives the
        // lesson's name without a tier.
        assertEquals("com.valdevik.stepbystepfrench.lessons.Lesson05.Menu", lessonMenu.getClass().getName());
        assertEquals("Lesson05", lessonMenu.getIntent().getStringExtra("lesson"));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void randomPicksOnlyUnlockedTiers() {
        // With only Lesson02Gold flagged, the 40 draws must produce exactly Lesson01Bronze and
        // Lesson02Gold; any other tier, or a run that never draws one of these two, fails the set
        // check.
        Host.prefs().edit().putBoolean("Lesson02Gold", true).apply();
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        Set<String> picked = new HashSet<>();
        Intent intent = null;
        for (int i = 0; i < 40; i++) {
            menu.findViewById(R.id.random).performClick();
            intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(ActivityQuizTextButtons.class.getName(), intent.getComponent().getClassName());
            picked.add(intent.getStringExtra("lesson"));
        }
        assertEquals(Set.of("Lesson01Bronze", "Lesson02Gold"), picked);
        // Starts the last drawn tier's quiz to show that it loads with a non-empty question.
        Activity quiz = Host.start(intent);
        assertTrue(Host.text(quiz, R.id.question).length() > 0);
    }

    @Test
    public void lessonMenusFollowTheirFlagsAndSkill() throws Exception {
        // Bronze and Gold are flagged for lessons 2 to 30 but Silver never is, so lesson 1 ends up
        // with Bronze only and the rest with Bronze and Gold.
        for (int n = 2; n <= 30; n++) {
            Host.prefs().edit().putBoolean(String.format("Lesson%02dBronze", n), true)
                    .putBoolean(String.format("Lesson%02dGold", n), true).apply();
        }
        Lesson01Bronze bank = new Lesson01Bronze(Host.app());
        // Raises each Lesson01Bronze row once so that the tier's level is above 0; only lesson 1's
        // Bronze bar should show it, every other bar 0.
        for (Question q : bank.getAllQuestions()) {
            bank.increaseSkillLevel(q.getQUESTION(), q.getID());
        }
        int level = bank.getSkillLevel();
        assertTrue(level > 0);
        for (int n = 1; n <= 30; n++) {
            String lesson = String.format("Lesson%02d", n);
            Activity menu = Host.start(new Intent(Host.app(),
                    Class.forName("com.valdevik.stepbystepfrench.lessons." + lesson + ".Menu")));
            assertEquals("Lesson " + n, Host.text(menu, R.id.title));
            assertTrue(lesson, menu.findViewById(R.id.lessonBronze).isEnabled());
            assertFalse(lesson, menu.findViewById(R.id.lessonSilver).isEnabled());
            assertEquals(lesson, n != 1, menu.findViewById(R.id.lessonGold).isEnabled());
            ProgressBar bronze = menu.findViewById(R.id.progressBarBronze);
            assertEquals(lesson, n == 1 ? level : 0, bronze.getProgress());
            for (String tier : new String[] {"Bronze", "Silver", "Gold"}) {
                // performClick runs the listener even on a disabled button, so the disabled Silver
                // button is also checked for the quiz intent it names.
                menu.findViewById(Host.id("lesson" + tier)).performClick();
                Intent quiz = shadowOf(menu).getNextStartedActivity();
                assertEquals(ActivityQuizTextButtons.class.getName(), quiz.getComponent().getClassName());
                assertEquals(lesson + tier, quiz.getStringExtra("lesson"));
            }
            // Back from a lesson menu returns to the main menu and finishes the lesson menu.
            menu.onBackPressed();
            assertTrue(lesson, Host.follow(menu) instanceof MenuActivity);
            assertTrue(menu.isFinishing());
        }
    }
}
