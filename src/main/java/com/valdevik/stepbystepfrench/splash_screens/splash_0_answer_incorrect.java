/*
 * Handles the wrong-answer step of a quiz. It fills the shared splash layout with the answer_2
 * text and picture, then reads from the launching intent which lesson, question and id were
 * tested. A first switch turns the lesson name into an index from 0 to 89. A second switch on that
 * index builds the matching lesson class and calls decreaseSkillLevel with the question and id.
 * The caller must supply the "lesson", "question" and "id" extras, and the screen finishes itself
 * through a delayed Handler callback 3 seconds later.
 */
package com.valdevik.stepbystepfrench.splash_screens;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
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
 * Screen shown after a wrong answer. It shows the answer_2 title and image, calls
 * decreaseSkillLevel on the lesson class chosen by the "lesson" extra, and closes itself after 3
 * seconds. It starts no other activity, so closing it returns to whichever activity is beneath it.
 */
public class splash_0_answer_incorrect extends Activity {

    /**
     * All the work happens in one pass. The view is filled first, then the skill change is
     * requested synchronously, and only then is the 3-second close scheduled, so the decrease has
     * already been requested before the timer starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires an Activity subclass to call the superclass onCreate; if it is skipped
        // the platform throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // activity_splash is the same layout splash_app_name uses. It must contain views with the
        // ids title and image, or findViewById returns null and the setText and setImageDrawable
        // calls below throw NullPointerException.
        setContentView(R.layout.activity_splash);

        //title
        final TextView title = (TextView) findViewById(R.id.title);
        // The title text and the drawable loaded below both come from resources named answer_2.
        title.setText(R.string.answer_2);

        //image
        final Resources res = getResources();
        // The drawable is looked up from the app resources by id; an id with no matching resource
        // makes getDrawable throw Resources.NotFoundException.
        final Drawable drawable = res.getDrawable(R.drawable.answer_2);
        final ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageDrawable(drawable);
        // Visibility is set explicitly, so the picture shows whatever default visibility the
        // shared layout gives the ImageView; splash_app_name uses the same layout without setting
        // an image.
        imageView.setVisibility(View.VISIBLE);

        //info about question to be tested
        Intent intent  = getIntent();
        // getExtras returns null when the launching intent carries no extras, and the next line
        // would then throw NullPointerException, so callers must always attach the three extras.
        Bundle b = intent.getExtras();
        // The value must exactly match one of the 90 names listed in the switch below, such as
        // "Lesson05Silver". A null value makes the switch on a String throw NullPointerException
        // before any case is tested.
        String lesson = b.getString("lesson");
        // question is handed to decreaseSkillLevel unchanged; if the key is absent, getString
        // returns null and null is what gets passed.
        String question = b.getString("question");
        // Bundle.getInt returns 0 when the key is missing, so a caller that omits "id" passes id 0
        // without any error.
        int id = b.getInt("id");

        //decrease the skill level
        int level=-1;
        // Maps a lesson name to index = 3 × (lesson number − 1) + tier, where Bronze is 0, Silver
        // 1 and Gold 2. For Lesson05Silver that is 3 × 4 + 1 = 13; for Lesson30Gold it is 3 × 29 +
        // 2 = 89. Matching uses exact, case-sensitive String.equals, so "lesson05silver" leaves
        // level at -1.
        switch(lesson){
            // Lesson 1 takes indices 0 to 2, and each later lesson shifts the block by 3.
            case "Lesson01Bronze":  level=0;    break;
            case "Lesson01Silver":  level=1;    break;
            case "Lesson01Gold":  level=2;    break;

            // Lesson 2 starts at 3 × (2 − 1) = 3, giving Bronze, Silver and Gold the indices 3, 4
            // and 5. Every later group repeats this pattern with a step of 3.
            case "Lesson02Bronze":  level=3;    break;
            case "Lesson02Silver":  level=4;    break;
            case "Lesson02Gold":  level=5;    break;

            case "Lesson03Bronze":  level=6;    break;
            case "Lesson03Silver":  level=7;    break;
            case "Lesson03Gold":  level=8;    break;

            case "Lesson04Bronze":  level=9;    break;
            case "Lesson04Silver":  level=10;    break;
            case "Lesson04Gold":  level=11;    break;

            case "Lesson05Bronze":  level=12;    break;
            case "Lesson05Silver":  level=13;    break;
            case "Lesson05Gold":  level=14;    break;

            // Lesson 6 starts at 3 × 5 = 15.
            case "Lesson06Bronze":  level=15;    break;
            case "Lesson06Silver":  level=16;    break;
            case "Lesson06Gold":  level=17;    break;

            case "Lesson07Bronze":  level=18;    break;
            case "Lesson07Silver":  level=19;    break;
            case "Lesson07Gold":  level=20;    break;

            case "Lesson08Bronze":  level=21;    break;
            case "Lesson08Silver":  level=22;    break;
            case "Lesson08Gold":  level=23;    break;

            case "Lesson09Bronze":  level=24;    break;
            case "Lesson09Silver":  level=25;    break;
            case "Lesson09Gold":  level=26;    break;

            case "Lesson10Bronze":  level=27;    break;
            case "Lesson10Silver":  level=28;    break;
            case "Lesson10Gold":  level=29;    break;

            case "Lesson11Bronze":  level=30;    break;
            case "Lesson11Silver":  level=31;    break;
            case "Lesson11Gold":  level=32;    break;

            case "Lesson12Bronze":  level=33;    break;
            case "Lesson12Silver":  level=34;    break;
            case "Lesson12Gold":  level=35;    break;

            case "Lesson13Bronze":  level=36;    break;
            case "Lesson13Silver":  level=37;    break;
            case "Lesson13Gold":  level=38;    break;

            case "Lesson14Bronze":  level=39;    break;
            case "Lesson14Silver":  level=40;    break;
            case "Lesson14Gold":  level=41;    break;

            case "Lesson15Bronze":  level=42;    break;
            case "Lesson15Silver":  level=43;    break;
            case "Lesson15Gold":  level=44;    break;

            case "Lesson16Bronze":  level=45;    break;
            case "Lesson16Silver":  level=46;    break;
            case "Lesson16Gold":  level=47;    break;

            case "Lesson17Bronze":  level=48;    break;
            case "Lesson17Silver":  level=49;    break;
            case "Lesson17Gold":  level=50;    break;

            case "Lesson18Bronze":  level=51;    break;
            case "Lesson18Silver":  level=52;    break;
            case "Lesson18Gold":  level=53;    break;

            case "Lesson19Bronze":  level=54;    break;
            case "Lesson19Silver":  level=55;    break;
            case "Lesson19Gold":  level=56;    break;

            case "Lesson20Bronze":  level=57;    break;
            case "Lesson20Silver":  level=58;    break;
            case "Lesson20Gold":  level=59;    break;

            // Lesson 21 starts at 3 × 20 = 60.
            case "Lesson21Bronze":  level=60;    break;
            case "Lesson21Silver":  level=61;    break;
            case "Lesson21Gold":  level=62;    break;

            case "Lesson22Bronze":  level=63;    break;
            case "Lesson22Silver":  level=64;    break;
            case "Lesson22Gold":  level=65;    break;

            case "Lesson23Bronze":  level=66;    break;
            case "Lesson23Silver":  level=67;    break;
            case "Lesson23Gold":  level=68;    break;

            case "Lesson24Bronze":  level=69;    break;
            case "Lesson24Silver":  level=70;    break;
            case "Lesson24Gold":  level=71;    break;

            case "Lesson25Bronze":  level=72;    break;
            case "Lesson25Silver":  level=73;    break;
            case "Lesson25Gold":  level=74;    break;

            case "Lesson26Bronze":  level=75;    break;
            case "Lesson26Silver":  level=76;    break;
            case "Lesson26Gold":  level=77;    break;

            case "Lesson27Bronze":  level=78;    break;
            case "Lesson27Silver":  level=79;    break;
            case "Lesson27Gold":  level=80;    break;

            case "Lesson28Bronze":  level=81;    break;
            case "Lesson28Silver":  level=82;    break;
            case "Lesson28Gold":  level=83;    break;

            case "Lesson29Bronze":  level=84;    break;
            case "Lesson29Silver":  level=85;    break;
            case "Lesson29Gold":  level=86;    break;

            // Lesson 30 fills indices 87, 88 and 89, the highest index the second switch handles.
            case "Lesson30Bronze":  level=87;    break;
            case "Lesson30Silver":  level=88;    break;
            case "Lesson30Gold":  level=89;    break;


        }
        // Dispatches on the index from the first switch. The two switches must stay in step, so
        // adding a lesson means adding its name with a new number above and a case with that same
        // number here. Each case builds a fresh lesson object, passing this activity to its
        // constructor, and calls decreaseSkillLevel(question, id) once. The object is not kept
        // after its case ends.
        switch(level) {
            // Index 0 is Lesson01Bronze. All case labels of one switch share a single block scope
            // in Java, so each case needs its own variable name; reusing a name such as LessonOne
            // in another case would not compile.
            case 0: Lesson01Bronze LessonOne = new Lesson01Bronze(this);           LessonOne.decreaseSkillLevel(question, id); break;
            case 1: Lesson01Silver LessonOne2 = new Lesson01Silver(this);          LessonOne2.decreaseSkillLevel(question, id); break;
            case 2: Lesson01Gold LessonOne3 = new Lesson01Gold(this);            LessonOne3.decreaseSkillLevel(question, id); break;

            // Cases 3 to 5 pair with the names Lesson02Bronze to Lesson02Gold above. The suffixes
            // 2 and 3 on the variable names only keep them distinct.
            case 3: Lesson02Bronze LessonTwo = new Lesson02Bronze(this);           LessonTwo.decreaseSkillLevel(question, id); break;
            case 4: Lesson02Silver LessonTwo2 = new Lesson02Silver(this);          LessonTwo2.decreaseSkillLevel(question, id); break;
            case 5: Lesson02Gold LessonTwo3 = new Lesson02Gold(this);            LessonTwo3.decreaseSkillLevel(question, id); break;

            case 6: Lesson03Bronze LessonThree = new Lesson03Bronze(this);         LessonThree.decreaseSkillLevel(question, id); break;
            case 7: Lesson03Silver LessonThree2 = new Lesson03Silver(this);        LessonThree2.decreaseSkillLevel(question, id); break;
            case 8: Lesson03Gold LessonThree3 = new Lesson03Gold(this);          LessonThree3.decreaseSkillLevel(question, id); break;

            case 9: Lesson04Bronze LessonFour = new Lesson04Bronze(this);          LessonFour.decreaseSkillLevel(question, id); break;
            case 10: Lesson04Silver LessonFour2 = new Lesson04Silver(this);        LessonFour2.decreaseSkillLevel(question, id); break;
            case 11: Lesson04Gold LessonFour3 = new Lesson04Gold(this);          LessonFour3.decreaseSkillLevel(question, id); break;

            // Lesson 5 starts at 3 × 4 = 12, so case 13 is the Lesson05Silver example traced at
            // the first switch.
            case 12: Lesson05Bronze LessonFive = new Lesson05Bronze(this);         LessonFive.decreaseSkillLevel(question, id); break;
            case 13: Lesson05Silver LessonFive2 = new Lesson05Silver(this);        LessonFive2.decreaseSkillLevel(question, id); break;
            case 14: Lesson05Gold LessonFive3 = new Lesson05Gold(this);          LessonFive3.decreaseSkillLevel(question, id); break;

            case 15: Lesson06Bronze LessonSix = new Lesson06Bronze(this);          LessonSix.decreaseSkillLevel(question, id); break;
            case 16: Lesson06Silver LessonSix2 = new Lesson06Silver(this);         LessonSix2.decreaseSkillLevel(question, id); break;
            case 17: Lesson06Gold LessonSix3 = new Lesson06Gold(this);           LessonSix3.decreaseSkillLevel(question, id); break;

            case 18: Lesson07Bronze LessonSeven = new Lesson07Bronze(this);        LessonSeven.decreaseSkillLevel(question, id); break;
            case 19: Lesson07Silver LessonSeven2 = new Lesson07Silver(this);       LessonSeven2.decreaseSkillLevel(question, id); break;
            case 20: Lesson07Gold LessonSeven3 = new Lesson07Gold(this);         LessonSeven3.decreaseSkillLevel(question, id); break;

            case 21: Lesson08Bronze LessonEight = new Lesson08Bronze(this);        LessonEight.decreaseSkillLevel(question, id); break;
            case 22: Lesson08Silver LessonEight2 = new Lesson08Silver(this);       LessonEight2.decreaseSkillLevel(question, id); break;
            case 23: Lesson08Gold LessonEight3 = new Lesson08Gold(this);         LessonEight3.decreaseSkillLevel(question, id); break;

            case 24: Lesson09Bronze LessonNine = new Lesson09Bronze(this);        LessonNine.decreaseSkillLevel(question, id); break;
            case 25: Lesson09Silver LessonNine2 = new Lesson09Silver(this);       LessonNine2.decreaseSkillLevel(question, id); break;
            case 26: Lesson09Gold LessonNine3 = new Lesson09Gold(this);         LessonNine3.decreaseSkillLevel(question, id); break;

            // Lesson 10 starts at 3 × 9 = 27.
            case 27: Lesson10Bronze LessonTen = new Lesson10Bronze(this);         LessonTen.decreaseSkillLevel(question, id); break;
            case 28: Lesson10Silver LessonTen2 = new Lesson10Silver(this);        LessonTen2.decreaseSkillLevel(question, id); break;
            case 29: Lesson10Gold LessonTen3 = new Lesson10Gold(this);          LessonTen3.decreaseSkillLevel(question, id); break;

            case 30: Lesson11Bronze LessonEleven = new Lesson11Bronze(this);      LessonEleven.decreaseSkillLevel(question, id); break;
            case 31: Lesson11Silver LessonEleven2 = new Lesson11Silver(this);     LessonEleven2.decreaseSkillLevel(question, id); break;
            case 32: Lesson11Gold LessonEleven3 = new Lesson11Gold(this);       LessonEleven3.decreaseSkillLevel(question, id); break;

            case 33: Lesson12Bronze LessonTwelve = new Lesson12Bronze(this);      LessonTwelve.decreaseSkillLevel(question, id); break;
            case 34: Lesson12Silver LessonTwelve2 = new Lesson12Silver(this);     LessonTwelve2.decreaseSkillLevel(question, id); break;
            case 35: Lesson12Gold LessonTwelve3 = new Lesson12Gold(this);       LessonTwelve3.decreaseSkillLevel(question, id); break;

            case 36: Lesson13Bronze LessonThirteen = new Lesson13Bronze(this);    LessonThirteen.decreaseSkillLevel(question, id); break;
            case 37: Lesson13Silver LessonThirteen2 = new Lesson13Silver(this);   LessonThirteen2.decreaseSkillLevel(question, id); break;
            case 38: Lesson13Gold LessonThirteen3 = new Lesson13Gold(this);     LessonThirteen3.decreaseSkillLevel(question, id); break;

            case 39: Lesson14Bronze LessonFourteen = new Lesson14Bronze(this);    LessonFourteen.decreaseSkillLevel(question, id); break;
            case 40: Lesson14Silver LessonFourteen2 = new Lesson14Silver(this);   LessonFourteen2.decreaseSkillLevel(question, id); break;
            case 41: Lesson14Gold LessonFourteen3 = new Lesson14Gold(this);     LessonFourteen3.decreaseSkillLevel(question, id); break;

            case 42: Lesson15Bronze LessonFifteen = new Lesson15Bronze(this);     LessonFifteen.decreaseSkillLevel(question, id); break;
            case 43: Lesson15Silver LessonFifteen2 = new Lesson15Silver(this);    LessonFifteen2.decreaseSkillLevel(question, id); break;
            case 44: Lesson15Gold LessonFifteen3 = new Lesson15Gold(this);      LessonFifteen3.decreaseSkillLevel(question, id); break;

            case 45: Lesson16Bronze LessonSixteen = new Lesson16Bronze(this);     LessonSixteen.decreaseSkillLevel(question, id); break;
            case 46: Lesson16Silver LessonSixteen2 = new Lesson16Silver(this);    LessonSixteen2.decreaseSkillLevel(question, id); break;
            case 47: Lesson16Gold LessonSixteen3 = new Lesson16Gold(this);      LessonSixteen3.decreaseSkillLevel(question, id); break;

            case 48: Lesson17Bronze LessonSeventeen = new Lesson17Bronze(this);   LessonSeventeen.decreaseSkillLevel(question, id); break;
            case 49: Lesson17Silver LessonSeventeen2 = new Lesson17Silver(this);  LessonSeventeen2.decreaseSkillLevel(question, id); break;
            case 50: Lesson17Gold LessonSeventeen3 = new Lesson17Gold(this);    LessonSeventeen3.decreaseSkillLevel(question, id); break;

            case 51: Lesson18Bronze LessonEighteen = new Lesson18Bronze(this);    LessonEighteen.decreaseSkillLevel(question, id); break;
            case 52: Lesson18Silver LessonEighteen2 = new Lesson18Silver(this);   LessonEighteen2.decreaseSkillLevel(question, id); break;
            case 53: Lesson18Gold LessonEighteen3 = new Lesson18Gold(this);     LessonEighteen3.decreaseSkillLevel(question, id); break;

            case 54: Lesson19Bronze LessonNineteen = new Lesson19Bronze(this);    LessonNineteen.decreaseSkillLevel(question, id); break;
            case 55: Lesson19Silver LessonNineteen2 = new Lesson19Silver(this);   LessonNineteen2.decreaseSkillLevel(question, id); break;
            case 56: Lesson19Gold LessonNineteen3 = new Lesson19Gold(this);     LessonNineteen3.decreaseSkillLevel(question, id); break;

            // Lesson 20 starts at 3 × 19 = 57.
            case 57: Lesson20Bronze LessonTwenty = new Lesson20Bronze(this);      LessonTwenty.decreaseSkillLevel(question, id); break;
            case 58: Lesson20Silver LessonTwenty2 = new Lesson20Silver(this);     LessonTwenty2.decreaseSkillLevel(question, id); break;
            case 59: Lesson20Gold LessonTwenty3 = new Lesson20Gold(this);       LessonTwenty3.decreaseSkillLevel(question, id); break;

            case 60: Lesson21Bronze LessonTwentyOne = new Lesson21Bronze(this);   LessonTwentyOne.decreaseSkillLevel(question, id); break;
            case 61: Lesson21Silver LessonTwentyOne2 = new Lesson21Silver(this);  LessonTwentyOne2.decreaseSkillLevel(question, id); break;
            case 62: Lesson21Gold LessonTwentyOne3 = new Lesson21Gold(this);    LessonTwentyOne3.decreaseSkillLevel(question, id); break;

            case 63: Lesson22Bronze LessonTwentyTwo = new Lesson22Bronze(this);   LessonTwentyTwo.decreaseSkillLevel(question, id); break;
            case 64: Lesson22Silver LessonTwentyTwo2 = new Lesson22Silver(this);  LessonTwentyTwo2.decreaseSkillLevel(question, id); break;
            case 65: Lesson22Gold LessonTwentyTwo3 = new Lesson22Gold(this);    LessonTwentyTwo3.decreaseSkillLevel(question, id); break;

            // Lesson 23 starts at 3 × 22 = 66.
            case 66: Lesson23Bronze LessonTwentyThree = new Lesson23Bronze(this);    LessonTwentyThree.decreaseSkillLevel(question, id); break;
            case 67: Lesson23Silver LessonTwentyThree2 = new Lesson23Silver(this);   LessonTwentyThree2.decreaseSkillLevel(question, id); break;
            case 68: Lesson23Gold LessonTwentyThree3 = new Lesson23Gold(this);     LessonTwentyThree3.decreaseSkillLevel(question, id); break;

            case 69: Lesson24Bronze LessonTwentyFour = new Lesson24Bronze(this);     LessonTwentyFour.decreaseSkillLevel(question, id); break;
            case 70: Lesson24Silver LessonTwentyFour2 = new Lesson24Silver(this);    LessonTwentyFour2.decreaseSkillLevel(question, id); break;
            case 71: Lesson24Gold LessonTwentyFour3 = new Lesson24Gold(this);      LessonTwentyFour3.decreaseSkillLevel(question, id); break;

            case 72: Lesson25Bronze LessonTwentyFive = new Lesson25Bronze(this);     LessonTwentyFive.decreaseSkillLevel(question, id); break;
            case 73: Lesson25Silver LessonTwentyFive2 = new Lesson25Silver(this);   LessonTwentyFive2.decreaseSkillLevel(question, id); break;
            case 74: Lesson25Gold LessonTwentyFive3 = new Lesson25Gold(this);     LessonTwentyFive3.decreaseSkillLevel(question, id); break;

            case 75: Lesson26Bronze LessonTwentySix = new Lesson26Bronze(this);     LessonTwentySix.decreaseSkillLevel(question, id); break;
            case 76: Lesson26Silver LessonTwentySix2 = new Lesson26Silver(this);    LessonTwentySix2.decreaseSkillLevel(question, id); break;
            case 77: Lesson26Gold LessonTwentySix3 = new Lesson26Gold(this);      LessonTwentySix3.decreaseSkillLevel(question, id); break;

            case 78: Lesson27Bronze LessonTwentySeven = new Lesson27Bronze(this);     LessonTwentySeven.decreaseSkillLevel(question, id); break;
            case 79: Lesson27Silver LessonTwentySeven2 = new Lesson27Silver(this);    LessonTwentySeven2.decreaseSkillLevel(question, id); break;
            case 80: Lesson27Gold LessonTwentySeven3 = new Lesson27Gold(this);      LessonTwentySeven3.decreaseSkillLevel(question, id); break;

            case 81: Lesson28Bronze LessonTwentyEight = new Lesson28Bronze(this);     LessonTwentyEight.decreaseSkillLevel(question, id); break;
            case 82: Lesson28Silver LessonTwentyEight2 = new Lesson28Silver(this);    LessonTwentyEight2.decreaseSkillLevel(question, id); break;
            case 83: Lesson28Gold LessonTwentyEight3 = new Lesson28Gold(this);      LessonTwentyEight3.decreaseSkillLevel(question, id); break;

            case 84: Lesson29Bronze LessonTwentyNine = new Lesson29Bronze(this);     LessonTwentyNine.decreaseSkillLevel(question, id); break;
            case 85: Lesson29Silver LessonTwentyNine2 = new Lesson29Silver(this);    LessonTwentyNine2.decreaseSkillLevel(question, id); break;
            case 86: Lesson29Gold LessonTwentyNine3 = new Lesson29Gold(this);      LessonTwentyNine3.decreaseSkillLevel(question, id); break;

            // Lesson 30 starts at 3 × 29 = 87, the last block of three.
            case 87: Lesson30Bronze LessonThirty = new Lesson30Bronze(this);      LessonThirty.decreaseSkillLevel(question, id); break;
            case 88: Lesson30Silver LessonThirty2 = new Lesson30Silver(this);     LessonThirty2.decreaseSkillLevel(question, id); break;
            // This case ends the switch, so it behaves the same without a break; a case added
            // after it would need a break here first.
            case 89: Lesson30Gold LessonThirty3 = new Lesson30Gold(this);       LessonThirty3.decreaseSkillLevel(question, id);
        }

        //wait for 3 seconds and then close the splash screen
        final Handler handler = new Handler();
        // The Handler is only a local variable, so this activity keeps no reference it could use
        // to cancel the post. The runnable fires once, 3000 ms after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The qualified this is needed because a plain this inside the anonymous Runnable
                // refers to the Runnable, which has no finish method. No activity is started, so
                // the user lands on whichever activity launched this screen.
                splash_0_answer_incorrect.this.finish();
            }
        }, 3000);
    }

}
