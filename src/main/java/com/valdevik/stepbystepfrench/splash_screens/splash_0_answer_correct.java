/*
 * Shows a "correct answer" splash screen for three seconds and credits the learner for the
 * question just answered. The launching Intent carries three extras: the lesson-and-tier name, the
 * question text and an id. onCreate first fills the shared splash layout with the answer_1 title
 * and picture. It then picks the lesson class whose name matches the extra and calls its
 * increaseSkillLevel with the question and id. Last, it schedules finish() after 3000 ms. The
 * activity keeps no state of its own, and each lesson object is built for one call and then
 * dropped.
 */
package com.valdevik.stepbystepfrench.splash_screens;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.stepbystepfrench.R;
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
import com.valdevik.stepbystepfrench.lessons.Lesson30.Lesson30Gold;
import com.valdevik.stepbystepfrench.lessons.Lesson30.Lesson30Silver;

/**
 * A single-screen activity whose only work happens in onCreate: update the display, record the
 * skill change, then close itself on a timer. It has no fields and no other lifecycle overrides,
 * so recreating it (for example after a rotation) runs the whole sequence again, including another
 * increaseSkillLevel call for the same question.
 */
public class splash_0_answer_correct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Activity subclasses must call super.onCreate before any other setup. If this call is
        // left out, the framework throws when onCreate returns.
        super.onCreate(savedInstanceState);
        // The splash layout is shared by name with other splash screens. It must contain views
        // with the ids title and image, because findViewById returns null for ids that are not in
        // the inflated layout, and the calls below would then fail.
        setContentView(R.layout.activity_splash);

        TextView text = findViewById(R.id.title);
        // The title comes from a string resource and not from a literal, so it follows the device
        // locale like the rest of the app's resources.
        text.setText(R.string.answer_1);

        // The picture resource has the same name as the string used for the title, answer_1.
        // Keeping the two names paired is how this screen matches its text to its image, so a
        // change to one should be mirrored in the other.
        Drawable correctImage = getResources().getDrawable(R.drawable.answer_1);

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageDrawable(correctImage);
        // The view is made visible here whatever visibility the layout declares for it. This way
        // the image shows on this screen even if the shared layout starts it in another state.
        imageView.setVisibility(View.VISIBLE);

        // getExtras returns null when the Intent was started without any extras. Every caller must
        // therefore put the three keys read below, or the next line fails before anything is
        // recorded.
        final Bundle extras = getIntent().getExtras();

        // The lesson name decides which class receives the update. A Java switch on a String calls
        // hashCode on it, so a missing "lesson" extra (null) throws there instead of matching no
        // case.
        String lesson = extras.getString("lesson");
        // The question text is passed to increaseSkillLevel unchanged. Bundle.getString gives null
        // if the key is absent, and this code does no check of its own.
        String question = extras.getString("question");
        // Bundle.getInt returns 0 when "id" is absent or holds another type. A caller that forgets
        // the key therefore sends id 0 instead of failing.
        int id = extras.getInt("id");

        // Raise the skill level of the answered question in the lesson it came from
        switch (lesson) {
            // There are thirty lessons with Bronze, Silver and Gold tiers each, giving ninety
            // labels. Matching is exact and case-sensitive: "Lesson07Silver" reaches new
            // Lesson07Silver(this).increaseSkillLevel(question, id), while "lesson07silver" or
            // "Lesson31Bronze" matches nothing. An unmatched name just skips the update, and the
            // splash still shows and closes.
            case "Lesson01Bronze":
                // Each line ends with its break and then the label of the next tier. Read this
                // way, every label's call is the first statement on the following line. Moving a
                // break or a label when editing would let one case fall through and also credit
                // the next tier.
                new Lesson01Bronze(this).increaseSkillLevel(question, id); break; case "Lesson01Silver":
                new Lesson01Silver(this).increaseSkillLevel(question, id); break; case "Lesson01Gold":
                new Lesson01Gold(this).increaseSkillLevel(question, id); break;
            // Each branch builds a new lesson object, passing this activity to its constructor,
            // and calls the method on it once. Whatever that class keeps across calls must live
            // outside the instance, since the object is not kept after the call.
            case "Lesson02Bronze":
                new Lesson02Bronze(this).increaseSkillLevel(question, id); break; case "Lesson02Silver":
                new Lesson02Silver(this).increaseSkillLevel(question, id); break; case "Lesson02Gold":
                new Lesson02Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson03Bronze":
                new Lesson03Bronze(this).increaseSkillLevel(question, id); break; case "Lesson03Silver":
                new Lesson03Silver(this).increaseSkillLevel(question, id); break; case "Lesson03Gold":
                new Lesson03Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson04Bronze":
                new Lesson04Bronze(this).increaseSkillLevel(question, id); break; case "Lesson04Silver":
                new Lesson04Silver(this).increaseSkillLevel(question, id); break; case "Lesson04Gold":
                new Lesson04Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson05Bronze":
                new Lesson05Bronze(this).increaseSkillLevel(question, id); break; case "Lesson05Silver":
                new Lesson05Silver(this).increaseSkillLevel(question, id); break; case "Lesson05Gold":
                new Lesson05Gold(this).increaseSkillLevel(question, id); break;
            // All branches make the same call with the same two arguments. Only the receiving
            // class differs, so adding a lesson or tier means adding its import and one label line
            // in the same form.
            case "Lesson06Bronze":
                new Lesson06Bronze(this).increaseSkillLevel(question, id); break; case "Lesson06Silver":
                new Lesson06Silver(this).increaseSkillLevel(question, id); break; case "Lesson06Gold":
                new Lesson06Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson07Bronze":
                new Lesson07Bronze(this).increaseSkillLevel(question, id); break; case "Lesson07Silver":
                new Lesson07Silver(this).increaseSkillLevel(question, id); break; case "Lesson07Gold":
                new Lesson07Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson08Bronze":
                new Lesson08Bronze(this).increaseSkillLevel(question, id); break; case "Lesson08Silver":
                new Lesson08Silver(this).increaseSkillLevel(question, id); break; case "Lesson08Gold":
                new Lesson08Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson09Bronze":
                new Lesson09Bronze(this).increaseSkillLevel(question, id); break; case "Lesson09Silver":
                new Lesson09Silver(this).increaseSkillLevel(question, id); break; case "Lesson09Gold":
                new Lesson09Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson10Bronze":
                new Lesson10Bronze(this).increaseSkillLevel(question, id); break; case "Lesson10Silver":
                new Lesson10Silver(this).increaseSkillLevel(question, id); break; case "Lesson10Gold":
                new Lesson10Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson11Bronze":
                new Lesson11Bronze(this).increaseSkillLevel(question, id); break; case "Lesson11Silver":
                new Lesson11Silver(this).increaseSkillLevel(question, id); break; case "Lesson11Gold":
                new Lesson11Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson12Bronze":
                new Lesson12Bronze(this).increaseSkillLevel(question, id); break; case "Lesson12Silver":
                new Lesson12Silver(this).increaseSkillLevel(question, id); break; case "Lesson12Gold":
                new Lesson12Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson13Bronze":
                new Lesson13Bronze(this).increaseSkillLevel(question, id); break; case "Lesson13Silver":
                new Lesson13Silver(this).increaseSkillLevel(question, id); break; case "Lesson13Gold":
                new Lesson13Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson14Bronze":
                new Lesson14Bronze(this).increaseSkillLevel(question, id); break; case "Lesson14Silver":
                new Lesson14Silver(this).increaseSkillLevel(question, id); break; case "Lesson14Gold":
                new Lesson14Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson15Bronze":
                new Lesson15Bronze(this).increaseSkillLevel(question, id); break; case "Lesson15Silver":
                new Lesson15Silver(this).increaseSkillLevel(question, id); break; case "Lesson15Gold":
                new Lesson15Gold(this).increaseSkillLevel(question, id); break;
            // The update runs synchronously inside onCreate, before the timer is posted. So the
            // skill change is made even if the user leaves the splash before the three seconds
            // pass.
            case "Lesson16Bronze":
                new Lesson16Bronze(this).increaseSkillLevel(question, id); break; case "Lesson16Silver":
                new Lesson16Silver(this).increaseSkillLevel(question, id); break; case "Lesson16Gold":
                new Lesson16Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson17Bronze":
                new Lesson17Bronze(this).increaseSkillLevel(question, id); break; case "Lesson17Silver":
                new Lesson17Silver(this).increaseSkillLevel(question, id); break; case "Lesson17Gold":
                new Lesson17Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson18Bronze":
                new Lesson18Bronze(this).increaseSkillLevel(question, id); break; case "Lesson18Silver":
                new Lesson18Silver(this).increaseSkillLevel(question, id); break; case "Lesson18Gold":
                new Lesson18Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson19Bronze":
                new Lesson19Bronze(this).increaseSkillLevel(question, id); break; case "Lesson19Silver":
                new Lesson19Silver(this).increaseSkillLevel(question, id); break; case "Lesson19Gold":
                new Lesson19Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson20Bronze":
                new Lesson20Bronze(this).increaseSkillLevel(question, id); break; case "Lesson20Silver":
                new Lesson20Silver(this).increaseSkillLevel(question, id); break; case "Lesson20Gold":
                new Lesson20Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson21Bronze":
                new Lesson21Bronze(this).increaseSkillLevel(question, id); break; case "Lesson21Silver":
                new Lesson21Silver(this).increaseSkillLevel(question, id); break; case "Lesson21Gold":
                new Lesson21Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson22Bronze":
                new Lesson22Bronze(this).increaseSkillLevel(question, id); break; case "Lesson22Silver":
                new Lesson22Silver(this).increaseSkillLevel(question, id); break; case "Lesson22Gold":
                new Lesson22Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson23Bronze":
                new Lesson23Bronze(this).increaseSkillLevel(question, id); break; case "Lesson23Silver":
                new Lesson23Silver(this).increaseSkillLevel(question, id); break; case "Lesson23Gold":
                new Lesson23Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson24Bronze":
                new Lesson24Bronze(this).increaseSkillLevel(question, id); break; case "Lesson24Silver":
                new Lesson24Silver(this).increaseSkillLevel(question, id); break; case "Lesson24Gold":
                new Lesson24Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson25Bronze":
                new Lesson25Bronze(this).increaseSkillLevel(question, id); break; case "Lesson25Silver":
                new Lesson25Silver(this).increaseSkillLevel(question, id); break; case "Lesson25Gold":
                new Lesson25Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson26Bronze":
                new Lesson26Bronze(this).increaseSkillLevel(question, id); break; case "Lesson26Silver":
                new Lesson26Silver(this).increaseSkillLevel(question, id); break; case "Lesson26Gold":
                new Lesson26Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson27Bronze":
                new Lesson27Bronze(this).increaseSkillLevel(question, id); break; case "Lesson27Silver":
                new Lesson27Silver(this).increaseSkillLevel(question, id); break; case "Lesson27Gold":
                new Lesson27Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson28Bronze":
                new Lesson28Bronze(this).increaseSkillLevel(question, id); break; case "Lesson28Silver":
                new Lesson28Silver(this).increaseSkillLevel(question, id); break; case "Lesson28Gold":
                new Lesson28Gold(this).increaseSkillLevel(question, id); break;
            case "Lesson29Bronze":
                new Lesson29Bronze(this).increaseSkillLevel(question, id); break; case "Lesson29Silver":
                new Lesson29Silver(this).increaseSkillLevel(question, id); break; case "Lesson29Gold":
                new Lesson29Gold(this).increaseSkillLevel(question, id); break;
            // Lesson30 is the last group. Its Gold call is the final statement of the switch, so
            // control leaves the switch there without a break, and a new case added after it would
            // need one.
            case "Lesson30Bronze":
                new Lesson30Bronze(this).increaseSkillLevel(question, id); break; case "Lesson30Silver":
                new Lesson30Silver(this).increaseSkillLevel(question, id); break; case "Lesson30Gold":
                new Lesson30Gold(this).increaseSkillLevel(question, id);
            }

        // Handler's no-argument constructor binds to the current thread's Looper. onCreate runs on
        // the main thread, so the Runnable also runs there and may call activity methods directly.
        // postDelayed returns at once, so onCreate finishes and the screen draws while the 3000 ms
        // (three seconds) delay runs.
        new Handler().postDelayed(new Runnable() {

            // Runs once, about three seconds after onCreate. finish() removes the splash from the
            // back stack, so whatever activity lies beneath it in the task comes back into view,
            // and this screen needs no button or touch handling to close.
            @Override
            public void run() {
                // close this activity
                finish();
            }
        }, 3000);
    }
}
