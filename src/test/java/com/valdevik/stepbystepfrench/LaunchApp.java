package com.valdevik.stepbystepfrench;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way Android would, from its launcher activity, lets the 3-second splash pass
 * and prints what the main menu then shows. Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() {
        Activity splash = Host.launch();
        System.out.println(splash.getClass().getSimpleName() + ": " + Host.text(splash, R.id.title));
        Host.idle(3);
        Activity menu = Host.follow(splash);
        System.out.println(menu.getClass().getSimpleName() + ":");
        Button random = menu.findViewById(R.id.random);
        System.out.println("  [" + random.getText() + "] enabled");
        for (int n = 1; n <= 30; n++) {
            Button lesson = menu.findViewById(Host.id(String.format("lesson%02d", n)));
            System.out.println("  [" + lesson.getText() + "] " + (lesson.isEnabled() ? "enabled" : "disabled"));
        }
    }
}
