/*
 * Test helpers that drive activities through Robolectric the way the system would. launch builds
 * the intent for the manifest's launcher activity, follow takes the last intent an activity
 * started, and start resolves that intent's component class by name and runs it through setup, so
 * its onResume has already run when it is returned. idle moves the main looper's clock forward so
 * delayed work fires, and prefs, text and id read the app's preferences, a TextView's text and a
 * view id by its resource name.
 */
package com.valdevik.stepbystepfrench;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Plays Android's part for the tests and the launcher: starts the activities the app asks for. */
final class Host {

    private Host() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from the launcher activity its manifest names. */
    static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Starts the activity that the given one asked for last. */
    static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // start; tests that only want to look use peekNextStartedActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return start(intent);
    }

    static Activity start(Intent intent) {
        try {
            // The intent must name an explicit component; asSubclass throws if the class is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle(int seconds) {
        // Runs everything posted to the main looper with a delay that falls within this many
        // seconds, such as a splash's timed handoff.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static SharedPreferences prefs() {
        // Same file the app reads unlock flags from, so tests seed keys like "Lesson05Bronze" here
        // before building a menu.
        return app().getSharedPreferences("stepbystepfrench", Context.MODE_PRIVATE);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int id(String name) {
        // getIdentifier returns 0 for an unknown name, and findViewById(0) then finds nothing.
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }
}
