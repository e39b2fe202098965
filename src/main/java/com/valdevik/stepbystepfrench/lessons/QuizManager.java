/*
 * Maps a quiz name of the form LessonNN plus a tier to one of ninety lesson objects that supply
 * its questions, and to the display string for that lesson. The constructor switches on the name
 * and builds lesson objects in a fixed order: Bronze 01 to 30, then Silver 01 to 30, then Gold 01
 * to 30. Execution enters at the requested name and continues through every later one, each object
 * built from the same Context. getAllQuestions switches on a name again and asks the matching
 * field for its question list, so it only works for names the constructor reached; the fields it
 * skipped stay null. getQuizName reads no field: it maps any tier of lesson NN to the string
 * resource LessonNN through the Context it is given. Callers should therefore construct with a
 * name first and then query with that same name or one later in the order.
 */
package com.valdevik.stepbystepfrench.lessons;

import android.content.Context;

import com.valdevik.stepbystepfrench.Question;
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

import java.util.List;

/**
 * Holds one field per lesson and tier, ninety in all, each null until the constructor assigns it.
 * No other method in the class writes these fields, so the name given at construction fixes which
 * of them are non-null for the object's whole life.
 */
public class QuizManager {
    //QuizManager is used to get the contained quiz questions based on the requested quiz name
    //A quiz name should always be something like LessonXXYYY, where 'LessonXX' is the chapter and 'YYY' is the tier (Bronze, Silver, or Gold).

    //Create objects (quiz questions) for every single level
    //Bronze tier
    private Lesson01Bronze Lesson01Bronze;
    /**
     * Each field has exactly the name of its own type. Inside this class a plain use such as
     * Lesson02Bronze in an expression therefore means the field, while after new it means the
     * class. The constructor's assignments and the calls in getAllQuestions both depend on that
     * resolution.
     */
    private Lesson02Bronze Lesson02Bronze;
    private Lesson03Bronze Lesson03Bronze;
    private Lesson04Bronze Lesson04Bronze;
    private Lesson05Bronze Lesson05Bronze;
    private Lesson06Bronze Lesson06Bronze;
    private Lesson07Bronze Lesson07Bronze;
    private Lesson08Bronze Lesson08Bronze;
    private Lesson09Bronze Lesson09Bronze;
    private Lesson10Bronze Lesson10Bronze;
    private Lesson11Bronze Lesson11Bronze;
    private Lesson12Bronze Lesson12Bronze;
    private Lesson13Bronze Lesson13Bronze;
    private Lesson14Bronze Lesson14Bronze;
    private Lesson15Bronze Lesson15Bronze;
    private Lesson16Bronze Lesson16Bronze;
    private Lesson17Bronze Lesson17Bronze;
    private Lesson18Bronze Lesson18Bronze;
    private Lesson19Bronze Lesson19Bronze;
    private Lesson20Bronze Lesson20Bronze;
    private Lesson21Bronze Lesson21Bronze;
    private Lesson22Bronze Lesson22Bronze;
    private Lesson23Bronze Lesson23Bronze;
    private Lesson24Bronze Lesson24Bronze;
    private Lesson25Bronze Lesson25Bronze;
    private Lesson26Bronze Lesson26Bronze;
    private Lesson27Bronze Lesson27Bronze;
    private Lesson28Bronze Lesson28Bronze;
    private Lesson29Bronze Lesson29Bronze;
    /**
     * Lesson30Bronze is the last Bronze field. In the constructor its creation runs straight on
     * into Lesson01Silver's, which is how a Bronze name reaches the other two tiers.
     */
    private Lesson30Bronze Lesson30Bronze;

    /**
     * Silver fields come second in the constructor's order. Any Bronze name therefore creates all
     * thirty of them, while a Silver name creates only the Silver fields from its own lesson
     * number up to 30, plus every Gold field.
     */
    private Lesson01Silver Lesson01Silver;
    private Lesson02Silver Lesson02Silver;
    private Lesson03Silver Lesson03Silver;
    private Lesson04Silver Lesson04Silver;
    private Lesson05Silver Lesson05Silver;
    private Lesson06Silver Lesson06Silver;
    private Lesson07Silver Lesson07Silver;
    private Lesson08Silver Lesson08Silver;
    private Lesson09Silver Lesson09Silver;
    private Lesson10Silver Lesson10Silver;
    private Lesson11Silver Lesson11Silver;
    private Lesson12Silver Lesson12Silver;
    private Lesson13Silver Lesson13Silver;
    private Lesson14Silver Lesson14Silver;
    private Lesson15Silver Lesson15Silver;
    private Lesson16Silver Lesson16Silver;
    private Lesson17Silver Lesson17Silver;
    private Lesson18Silver Lesson18Silver;
    private Lesson19Silver Lesson19Silver;
    private Lesson20Silver Lesson20Silver;
    private Lesson21Silver Lesson21Silver;
    private Lesson22Silver Lesson22Silver;
    private Lesson23Silver Lesson23Silver;
    private Lesson24Silver Lesson24Silver;
    private Lesson25Silver Lesson25Silver;
    private Lesson26Silver Lesson26Silver;
    private Lesson27Silver Lesson27Silver;
    private Lesson28Silver Lesson28Silver;
    private Lesson29Silver Lesson29Silver;
    /**
     * Lesson30Silver is created for every Bronze name and every Silver name, since all of them
     * fall through to it; only a Gold name leaves it null.
     */
    private Lesson30Silver Lesson30Silver;

    /**
     * Gold fields are last in the order, so any name the constructor recognises creates at least
     * Lesson30Gold. A Gold name such as Lesson27Gold creates just four fields: lessons 27, 28, 29
     * and 30.
     */
    private Lesson01Gold Lesson01Gold;
    private Lesson02Gold Lesson02Gold;
    private Lesson03Gold Lesson03Gold;
    private Lesson04Gold Lesson04Gold;
    private Lesson05Gold Lesson05Gold;
    private Lesson06Gold Lesson06Gold;
    private Lesson07Gold Lesson07Gold;
    private Lesson08Gold Lesson08Gold;
    private Lesson09Gold Lesson09Gold;
    private Lesson10Gold Lesson10Gold;
    private Lesson11Gold Lesson11Gold;
    private Lesson12Gold Lesson12Gold;
    private Lesson13Gold Lesson13Gold;
    private Lesson14Gold Lesson14Gold;
    private Lesson15Gold Lesson15Gold;
    private Lesson16Gold Lesson16Gold;
    private Lesson17Gold Lesson17Gold;
    private Lesson18Gold Lesson18Gold;
    private Lesson19Gold Lesson19Gold;
    private Lesson20Gold Lesson20Gold;
    private Lesson21Gold Lesson21Gold;
    private Lesson22Gold Lesson22Gold;
    private Lesson23Gold Lesson23Gold;
    private Lesson24Gold Lesson24Gold;
    private Lesson25Gold Lesson25Gold;
    private Lesson26Gold Lesson26Gold;
    private Lesson27Gold Lesson27Gold;
    private Lesson28Gold Lesson28Gold;
    private Lesson29Gold Lesson29Gold;
    private Lesson30Gold Lesson30Gold;

    /**
     * Only the label that matches quizName decides where execution enters. From there each
     * assignment runs in turn until the single break after Lesson30Gold. The count of objects
     * built is 91 minus the name's position in the order: Lesson01Bronze (position 1) builds 90,
     * and Lesson10Silver (position 40) builds 51. Every object gets the same context argument.
     */
    public QuizManager(Context context, String quizName){
        //quizName must include the tier
        //if quizName does not exist in the constructor a runtime error for null pointer exception will occur
        //cases fall through, so every quiz listed after the requested one is created as well
        switch(quizName){
            // This is the only entry that creates Lesson01Bronze, and getAllQuestions reads that
            // field in its default branch. Entering here builds all ninety objects.
            case "Lesson01Bronze":
                Lesson01Bronze = new Lesson01Bronze(context);
            // Entering at Lesson02Bronze builds 89 objects: Bronze 02 to 30 (29 objects) and then
            // all 60 Silver and Gold objects. Lesson01Bronze stays null.
            case "Lesson02Bronze":
                Lesson02Bronze = new Lesson02Bronze(context);
            case "Lesson03Bronze":
                Lesson03Bronze = new Lesson03Bronze(context);
            case "Lesson04Bronze":
                Lesson04Bronze = new Lesson04Bronze(context);
            case "Lesson05Bronze":
                Lesson05Bronze = new Lesson05Bronze(context);
            case "Lesson06Bronze":
                Lesson06Bronze = new Lesson06Bronze(context);
            case "Lesson07Bronze":
                Lesson07Bronze = new Lesson07Bronze(context);
            case "Lesson08Bronze":
                Lesson08Bronze = new Lesson08Bronze(context);
            case "Lesson09Bronze":
                Lesson09Bronze = new Lesson09Bronze(context);
            // Entering at Lesson10Bronze builds 81 objects: 21 Bronze (10 to 30) plus the 60 in
            // the later tiers.
            case "Lesson10Bronze":
                Lesson10Bronze = new Lesson10Bronze(context);
            case "Lesson11Bronze":
                Lesson11Bronze = new Lesson11Bronze(context);
            case "Lesson12Bronze":
                Lesson12Bronze = new Lesson12Bronze(context);
            case "Lesson13Bronze":
                Lesson13Bronze = new Lesson13Bronze(context);
            case "Lesson14Bronze":
                Lesson14Bronze = new Lesson14Bronze(context);
            case "Lesson15Bronze":
                Lesson15Bronze = new Lesson15Bronze(context);
            case "Lesson16Bronze":
                Lesson16Bronze = new Lesson16Bronze(context);
            case "Lesson17Bronze":
                Lesson17Bronze = new Lesson17Bronze(context);
            case "Lesson18Bronze":
                Lesson18Bronze = new Lesson18Bronze(context);
            case "Lesson19Bronze":
                Lesson19Bronze = new Lesson19Bronze(context);
            // Entering at Lesson20Bronze builds 71 objects: 11 Bronze plus 60 more. Bronze lessons
            // 01 to 19 stay null.
            case "Lesson20Bronze":
                Lesson20Bronze = new Lesson20Bronze(context);
            case "Lesson21Bronze":
                Lesson21Bronze = new Lesson21Bronze(context);
            case "Lesson22Bronze":
                Lesson22Bronze = new Lesson22Bronze(context);
            case "Lesson23Bronze":
                Lesson23Bronze = new Lesson23Bronze(context);
            case "Lesson24Bronze":
                Lesson24Bronze = new Lesson24Bronze(context);
            case "Lesson25Bronze":
                Lesson25Bronze = new Lesson25Bronze(context);
            case "Lesson26Bronze":
                Lesson26Bronze = new Lesson26Bronze(context);
            case "Lesson27Bronze":
                Lesson27Bronze = new Lesson27Bronze(context);
            case "Lesson28Bronze":
                Lesson28Bronze = new Lesson28Bronze(context);
            case "Lesson29Bronze":
                Lesson29Bronze = new Lesson29Bronze(context);
            // Lesson30Bronze is the last Bronze label, and no break follows it. Control continues
            // into the Lesson01Silver assignment, so this entry builds 1 + 30 + 30 = 61 objects.
            case "Lesson30Bronze":
                Lesson30Bronze = new Lesson30Bronze(context);

            // A Silver entry never creates any Bronze field. After constructing with a Silver
            // name, getAllQuestions with any Bronze name reads a null field.
            case "Lesson01Silver":
                Lesson01Silver = new Lesson01Silver(context);
            case "Lesson02Silver":
                Lesson02Silver = new Lesson02Silver(context);
            case "Lesson03Silver":
                Lesson03Silver = new Lesson03Silver(context);
            case "Lesson04Silver":
                Lesson04Silver = new Lesson04Silver(context);
            case "Lesson05Silver":
                Lesson05Silver = new Lesson05Silver(context);
            case "Lesson06Silver":
                Lesson06Silver = new Lesson06Silver(context);
            case "Lesson07Silver":
                Lesson07Silver = new Lesson07Silver(context);
            case "Lesson08Silver":
                Lesson08Silver = new Lesson08Silver(context);
            case "Lesson09Silver":
                Lesson09Silver = new Lesson09Silver(context);
            // Entering at Lesson10Silver builds 21 Silver and 30 Gold objects, 51 in total, which
            // agrees with 91 minus its position of 40.
            case "Lesson10Silver":
                Lesson10Silver = new Lesson10Silver(context);
            case "Lesson11Silver":
                Lesson11Silver = new Lesson11Silver(context);
            case "Lesson12Silver":
                Lesson12Silver = new Lesson12Silver(context);
            case "Lesson13Silver":
                Lesson13Silver = new Lesson13Silver(context);
            case "Lesson14Silver":
                Lesson14Silver = new Lesson14Silver(context);
            case "Lesson15Silver":
                Lesson15Silver = new Lesson15Silver(context);
            case "Lesson16Silver":
                Lesson16Silver = new Lesson16Silver(context);
            case "Lesson17Silver":
                Lesson17Silver = new Lesson17Silver(context);
            case "Lesson18Silver":
                Lesson18Silver = new Lesson18Silver(context);
            case "Lesson19Silver":
                Lesson19Silver = new Lesson19Silver(context);
            case "Lesson20Silver":
                Lesson20Silver = new Lesson20Silver(context);
            case "Lesson21Silver":
                Lesson21Silver = new Lesson21Silver(context);
            case "Lesson22Silver":
                Lesson22Silver = new Lesson22Silver(context);
            case "Lesson23Silver":
                Lesson23Silver = new Lesson23Silver(context);
            case "Lesson24Silver":
                Lesson24Silver = new Lesson24Silver(context);
            case "Lesson25Silver":
                Lesson25Silver = new Lesson25Silver(context);
            case "Lesson26Silver":
                Lesson26Silver = new Lesson26Silver(context);
            case "Lesson27Silver":
                Lesson27Silver = new Lesson27Silver(context);
            case "Lesson28Silver":
                Lesson28Silver = new Lesson28Silver(context);
            case "Lesson29Silver":
                Lesson29Silver = new Lesson29Silver(context);
            // Lesson30Silver falls into Lesson01Gold, so this entry builds 31 objects: itself and
            // the whole Gold tier.
            case "Lesson30Silver":
                Lesson30Silver = new Lesson30Silver(context);

            // Gold entries build only Gold objects, from the given lesson up to 30. Lesson01Gold
            // builds 30 and Lesson30Gold builds 1.
            case "Lesson01Gold":
                Lesson01Gold = new Lesson01Gold(context);
            case "Lesson02Gold":
                Lesson02Gold = new Lesson02Gold(context);
            case "Lesson03Gold":
                Lesson03Gold = new Lesson03Gold(context);
            case "Lesson04Gold":
                Lesson04Gold = new Lesson04Gold(context);
            case "Lesson05Gold":
                Lesson05Gold = new Lesson05Gold(context);
            case "Lesson06Gold":
                Lesson06Gold = new Lesson06Gold(context);
            case "Lesson07Gold":
                Lesson07Gold = new Lesson07Gold(context);
            case "Lesson08Gold":
                Lesson08Gold = new Lesson08Gold(context);
            case "Lesson09Gold":
                Lesson09Gold = new Lesson09Gold(context);
            case "Lesson10Gold":
                Lesson10Gold = new Lesson10Gold(context);
            case "Lesson11Gold":
                Lesson11Gold = new Lesson11Gold(context);
            case "Lesson12Gold":
                Lesson12Gold = new Lesson12Gold(context);
            case "Lesson13Gold":
                Lesson13Gold = new Lesson13Gold(context);
            case "Lesson14Gold":
                Lesson14Gold = new Lesson14Gold(context);
            // Entering at Lesson15Gold builds 16 objects, Gold 15 through 30.
            case "Lesson15Gold":
                Lesson15Gold = new Lesson15Gold(context);
            case "Lesson16Gold":
                Lesson16Gold = new Lesson16Gold(context);
            case "Lesson17Gold":
                Lesson17Gold = new Lesson17Gold(context);
            case "Lesson18Gold":
                Lesson18Gold = new Lesson18Gold(context);
            case "Lesson19Gold":
                Lesson19Gold = new Lesson19Gold(context);
            case "Lesson20Gold":
                Lesson20Gold = new Lesson20Gold(context);
            case "Lesson21Gold":
                Lesson21Gold = new Lesson21Gold(context);
            case "Lesson22Gold":
                Lesson22Gold = new Lesson22Gold(context);
            case "Lesson23Gold":
                Lesson23Gold = new Lesson23Gold(context);
            case "Lesson24Gold":
                Lesson24Gold = new Lesson24Gold(context);
            case "Lesson25Gold":
                Lesson25Gold = new Lesson25Gold(context);
            case "Lesson26Gold":
                Lesson26Gold = new Lesson26Gold(context);
            case "Lesson27Gold":
                Lesson27Gold = new Lesson27Gold(context);
            case "Lesson28Gold":
                Lesson28Gold = new Lesson28Gold(context);
            case "Lesson29Gold":
                Lesson29Gold = new Lesson29Gold(context);
            case "Lesson30Gold":
                Lesson30Gold = new Lesson30Gold(context);
                // This is the only break in the chain, so every recognised name ends here once
                // Lesson30Gold has been built.
                break;
            // Any name outside the ninety labels lands here and leaves every field null. Matching
            // uses String.equals, so lesson01bronze (wrong case) and Lesson31Bronze (no such
            // lesson) both end up here. A null quizName never gets this far: a switch on a null
            // String throws NullPointerException.
            default:
                break;
        }
    }


    /**
     * Returns whatever the matching lesson field's getAllQuestions returns, and builds nothing
     * itself. It relies on the constructor having reached that field. With a manager built from
     * Lesson05Silver, the names Lesson05Silver through Lesson30Silver and every Gold name find a
     * created field, while Lesson04Silver or any Bronze name read a null one. Nothing checks
     * quizName against the name given to the constructor.
     */
    public List<Question> getAllQuestions(String quizName){
        // Names are matched exactly and case-sensitively, and a null quizName throws
        // NullPointerException at this switch before any field is read.
        switch(quizName){
            // Every case returns at once, so unlike the constructor there is no fall-through and
            // exactly one field is read per call.
            case "Lesson01Bronze":
                return Lesson01Bronze.getAllQuestions();
            case "Lesson02Bronze":
                return Lesson02Bronze.getAllQuestions();
            case "Lesson03Bronze":
                return Lesson03Bronze.getAllQuestions();
            case "Lesson04Bronze":
                return Lesson04Bronze.getAllQuestions();
            case "Lesson05Bronze":
                return Lesson05Bronze.getAllQuestions();
            case "Lesson06Bronze":
                return Lesson06Bronze.getAllQuestions();
            case "Lesson07Bronze":
                return Lesson07Bronze.getAllQuestions();
            case "Lesson08Bronze":
                return Lesson08Bronze.getAllQuestions();
            case "Lesson09Bronze":
                return Lesson09Bronze.getAllQuestions();
            case "Lesson10Bronze":
                return Lesson10Bronze.getAllQuestions();
            case "Lesson11Bronze":
                return Lesson11Bronze.getAllQuestions();
            case "Lesson12Bronze":
                return Lesson12Bronze.getAllQuestions();
            case "Lesson13Bronze":
                return Lesson13Bronze.getAllQuestions();
            case "Lesson14Bronze":
                return Lesson14Bronze.getAllQuestions();
            case "Lesson15Bronze":
                return Lesson15Bronze.getAllQuestions();
            case "Lesson16Bronze":
                return Lesson16Bronze.getAllQuestions();
            case "Lesson17Bronze":
                return Lesson17Bronze.getAllQuestions();
            case "Lesson18Bronze":
                return Lesson18Bronze.getAllQuestions();
            case "Lesson19Bronze":
                return Lesson19Bronze.getAllQuestions();
            case "Lesson20Bronze":
                return Lesson20Bronze.getAllQuestions();
            case "Lesson21Bronze":
                return Lesson21Bronze.getAllQuestions();
            case "Lesson22Bronze":
                return Lesson22Bronze.getAllQuestions();
            case "Lesson23Bronze":
                return Lesson23Bronze.getAllQuestions();
            case "Lesson24Bronze":
                return Lesson24Bronze.getAllQuestions();
            case "Lesson25Bronze":
                return Lesson25Bronze.getAllQuestions();
            case "Lesson26Bronze":
                return Lesson26Bronze.getAllQuestions();
            case "Lesson27Bronze":
                return Lesson27Bronze.getAllQuestions();
            case "Lesson28Bronze":
                return Lesson28Bronze.getAllQuestions();
            case "Lesson29Bronze":
                return Lesson29Bronze.getAllQuestions();
            case "Lesson30Bronze":
                // Lesson30Bronze is created by any Bronze name, so this case reads a created field
                // whenever the constructor was given a Bronze name.
                return Lesson30Bronze.getAllQuestions();

            // Silver cases read Silver fields. Such a field exists when the constructor received
            // any Bronze name, or a Silver name at or below this lesson number: Lesson01Silver
            // exists only after Lesson01Silver itself or a Bronze name.
            case "Lesson01Silver":
                return Lesson01Silver.getAllQuestions();
            case "Lesson02Silver":
                return Lesson02Silver.getAllQuestions();
            case "Lesson03Silver":
                return Lesson03Silver.getAllQuestions();
            case "Lesson04Silver":
                return Lesson04Silver.getAllQuestions();
            case "Lesson05Silver":
                return Lesson05Silver.getAllQuestions();
            case "Lesson06Silver":
                return Lesson06Silver.getAllQuestions();
            case "Lesson07Silver":
                return Lesson07Silver.getAllQuestions();
            case "Lesson08Silver":
                return Lesson08Silver.getAllQuestions();
            case "Lesson09Silver":
                return Lesson09Silver.getAllQuestions();
            case "Lesson10Silver":
                return Lesson10Silver.getAllQuestions();
            case "Lesson11Silver":
                return Lesson11Silver.getAllQuestions();
            case "Lesson12Silver":
                return Lesson12Silver.getAllQuestions();
            case "Lesson13Silver":
                return Lesson13Silver.getAllQuestions();
            case "Lesson14Silver":
                return Lesson14Silver.getAllQuestions();
            case "Lesson15Silver":
                return Lesson15Silver.getAllQuestions();
            case "Lesson16Silver":
                return Lesson16Silver.getAllQuestions();
            case "Lesson17Silver":
                return Lesson17Silver.getAllQuestions();
            case "Lesson18Silver":
                return Lesson18Silver.getAllQuestions();
            case "Lesson19Silver":
                return Lesson19Silver.getAllQuestions();
            case "Lesson20Silver":
                return Lesson20Silver.getAllQuestions();
            // Lesson21Silver is reachable after constructing with any Bronze name or with
            // Lesson01Silver to Lesson21Silver, and not after any Gold name.
            case "Lesson21Silver":
                return Lesson21Silver.getAllQuestions();
            case "Lesson22Silver":
                return Lesson22Silver.getAllQuestions();
            case "Lesson23Silver":
                return Lesson23Silver.getAllQuestions();
            case "Lesson24Silver":
                return Lesson24Silver.getAllQuestions();
            case "Lesson25Silver":
                return Lesson25Silver.getAllQuestions();
            case "Lesson26Silver":
                return Lesson26Silver.getAllQuestions();
            case "Lesson27Silver":
                return Lesson27Silver.getAllQuestions();
            case "Lesson28Silver":
                return Lesson28Silver.getAllQuestions();
            case "Lesson29Silver":
                return Lesson29Silver.getAllQuestions();
            case "Lesson30Silver":
                return Lesson30Silver.getAllQuestions();

            // Gold cases read the fields created most often. Any Bronze or Silver constructor name
            // reaches all thirty Gold fields, and a Gold name reaches those from its own lesson
            // number on.
            case "Lesson01Gold":
                return Lesson01Gold.getAllQuestions();
            case "Lesson02Gold":
                return Lesson02Gold.getAllQuestions();
            case "Lesson03Gold":
                return Lesson03Gold.getAllQuestions();
            case "Lesson04Gold":
                return Lesson04Gold.getAllQuestions();
            case "Lesson05Gold":
                return Lesson05Gold.getAllQuestions();
            case "Lesson06Gold":
                return Lesson06Gold.getAllQuestions();
            case "Lesson07Gold":
                return Lesson07Gold.getAllQuestions();
            case "Lesson08Gold":
                return Lesson08Gold.getAllQuestions();
            case "Lesson09Gold":
                return Lesson09Gold.getAllQuestions();
            case "Lesson10Gold":
                return Lesson10Gold.getAllQuestions();
            case "Lesson11Gold":
                return Lesson11Gold.getAllQuestions();
            case "Lesson12Gold":
                return Lesson12Gold.getAllQuestions();
            case "Lesson13Gold":
                return Lesson13Gold.getAllQuestions();
            case "Lesson14Gold":
                return Lesson14Gold.getAllQuestions();
            case "Lesson15Gold":
                return Lesson15Gold.getAllQuestions();
            case "Lesson16Gold":
                return Lesson16Gold.getAllQuestions();
            case "Lesson17Gold":
                return Lesson17Gold.getAllQuestions();
            case "Lesson18Gold":
                return Lesson18Gold.getAllQuestions();
            case "Lesson19Gold":
                return Lesson19Gold.getAllQuestions();
            // Lesson20Gold exists after any Bronze or Silver name and after Lesson01Gold to
            // Lesson20Gold. After Lesson21Gold it is null.
            case "Lesson20Gold":
                return Lesson20Gold.getAllQuestions();
            case "Lesson21Gold":
                return Lesson21Gold.getAllQuestions();
            case "Lesson22Gold":
                return Lesson22Gold.getAllQuestions();
            case "Lesson23Gold":
                return Lesson23Gold.getAllQuestions();
            case "Lesson24Gold":
                return Lesson24Gold.getAllQuestions();
            case "Lesson25Gold":
                return Lesson25Gold.getAllQuestions();
            case "Lesson26Gold":
                return Lesson26Gold.getAllQuestions();
            case "Lesson27Gold":
                return Lesson27Gold.getAllQuestions();
            case "Lesson28Gold":
                return Lesson28Gold.getAllQuestions();
            case "Lesson29Gold":
                return Lesson29Gold.getAllQuestions();
            // Lesson30Gold is created by every one of the ninety recognised constructor entries,
            // so this case reads a created field whenever the constructor got a recognised name.
            case "Lesson30Gold":
                return Lesson30Gold.getAllQuestions();
            // An unrecognised name falls back to Lesson01Bronze's questions. That field is created
            // only when the constructor received Lesson01Bronze exactly, so this fallback depends
            // on that construction. A manager built from any other name reads a null field here.
            default:
                return Lesson01Bronze.getAllQuestions();
        }
    }


    /**
     * Returns the display string for the quiz's lesson and ignores the tier: Lesson12Bronze,
     * Lesson12Silver and Lesson12Gold all return R.string.Lesson12. It reads no field, so it gives
     * the same result whatever name the constructor was given, and it uses the Context passed
     * here, not the one given to the constructor.
     */
    public String getQuizName(Context context, String quizName){
        // Matching is exact and case-sensitive, as in the other switches. A null quizName throws
        // NullPointerException here, and a null context throws when getResources is called.
        switch(quizName){
            // Cases here are grouped by lesson rather than by tier as in the other two switches.
            // Since each case returns, their order has no effect on the result.
            case "Lesson01Bronze":
                // getResources().getString looks up the string for the device's current
                // configuration, so the returned title follows the app's localized resources for
                // this key.
                return context.getResources().getString(R.string.Lesson01);
            case "Lesson01Silver":
                return context.getResources().getString(R.string.Lesson01);
            case "Lesson01Gold":
                return context.getResources().getString(R.string.Lesson01);

            case "Lesson02Bronze":
                return context.getResources().getString(R.string.Lesson02);
            case "Lesson02Silver":
                return context.getResources().getString(R.string.Lesson02);
            case "Lesson02Gold":
                return context.getResources().getString(R.string.Lesson02);

            // For Lesson03, each of the three tiers selects R.string.Lesson03. The two digits
            // after Lesson, not the tier suffix, choose the resource.
            case "Lesson03Bronze":
                return context.getResources().getString(R.string.Lesson03);
            case "Lesson03Silver":
                return context.getResources().getString(R.string.Lesson03);
            case "Lesson03Gold":
                return context.getResources().getString(R.string.Lesson03);

            case "Lesson04Bronze":
                return context.getResources().getString(R.string.Lesson04);
            case "Lesson04Silver":
                return context.getResources().getString(R.string.Lesson04);
            case "Lesson04Gold":
                return context.getResources().getString(R.string.Lesson04);

            case "Lesson05Bronze":
                return context.getResources().getString(R.string.Lesson05);
            case "Lesson05Silver":
                return context.getResources().getString(R.string.Lesson05);
            case "Lesson05Gold":
                return context.getResources().getString(R.string.Lesson05);

            case "Lesson06Bronze":
                return context.getResources().getString(R.string.Lesson06);
            case "Lesson06Silver":
                return context.getResources().getString(R.string.Lesson06);
            case "Lesson06Gold":
                return context.getResources().getString(R.string.Lesson06);

            case "Lesson07Bronze":
                return context.getResources().getString(R.string.Lesson07);
            case "Lesson07Silver":
                return context.getResources().getString(R.string.Lesson07);
            case "Lesson07Gold":
                return context.getResources().getString(R.string.Lesson07);

            case "Lesson08Bronze":
                return context.getResources().getString(R.string.Lesson08);
            case "Lesson08Silver":
                return context.getResources().getString(R.string.Lesson08);
            case "Lesson08Gold":
                return context.getResources().getString(R.string.Lesson08);

            case "Lesson09Bronze":
                return context.getResources().getString(R.string.Lesson09);
            case "Lesson09Silver":
                return context.getResources().getString(R.string.Lesson09);
            case "Lesson09Gold":
                return context.getResources().getString(R.string.Lesson09);

            // Lesson10Gold and Lesson10Bronze give the same title: R.string.Lesson10. A caller
            // that needs the tier has to take it from the quiz name itself.
            case "Lesson10Bronze":
                return context.getResources().getString(R.string.Lesson10);
            case "Lesson10Silver":
                return context.getResources().getString(R.string.Lesson10);
            case "Lesson10Gold":
                return context.getResources().getString(R.string.Lesson10);

            case "Lesson11Bronze":
                return context.getResources().getString(R.string.Lesson11);
            case "Lesson11Silver":
                return context.getResources().getString(R.string.Lesson11);
            case "Lesson11Gold":
                return context.getResources().getString(R.string.Lesson11);

            case "Lesson12Bronze":
                return context.getResources().getString(R.string.Lesson12);
            case "Lesson12Silver":
                return context.getResources().getString(R.string.Lesson12);
            case "Lesson12Gold":
                return context.getResources().getString(R.string.Lesson12);

            case "Lesson13Bronze":
                return context.getResources().getString(R.string.Lesson13);
            case "Lesson13Silver":
                return context.getResources().getString(R.string.Lesson13);
            case "Lesson13Gold":
                return context.getResources().getString(R.string.Lesson13);

            case "Lesson14Bronze":
                return context.getResources().getString(R.string.Lesson14);
            case "Lesson14Silver":
                return context.getResources().getString(R.string.Lesson14);
            case "Lesson14Gold":
                return context.getResources().getString(R.string.Lesson14);

            case "Lesson15Bronze":
                return context.getResources().getString(R.string.Lesson15);
            case "Lesson15Silver":
                return context.getResources().getString(R.string.Lesson15);
            case "Lesson15Gold":
                return context.getResources().getString(R.string.Lesson15);

            case "Lesson16Bronze":
                return context.getResources().getString(R.string.Lesson16);
            case "Lesson16Silver":
                return context.getResources().getString(R.string.Lesson16);
            case "Lesson16Gold":
                return context.getResources().getString(R.string.Lesson16);

            case "Lesson17Bronze":
                return context.getResources().getString(R.string.Lesson17);
            case "Lesson17Silver":
                return context.getResources().getString(R.string.Lesson17);
            case "Lesson17Gold":
                return context.getResources().getString(R.string.Lesson17);

            case "Lesson18Bronze":
                return context.getResources().getString(R.string.Lesson18);
            case "Lesson18Silver":
                return context.getResources().getString(R.string.Lesson18);
            case "Lesson18Gold":
                return context.getResources().getString(R.string.Lesson18);

            case "Lesson19Bronze":
                return context.getResources().getString(R.string.Lesson19);
            case "Lesson19Silver":
                return context.getResources().getString(R.string.Lesson19);
            case "Lesson19Gold":
                return context.getResources().getString(R.string.Lesson19);

            // Lesson20Silver gives R.string.Lesson20, even though its question field exists only
            // for certain constructor names; this method does not depend on that.
            case "Lesson20Bronze":
                return context.getResources().getString(R.string.Lesson20);
            case "Lesson20Silver":
                return context.getResources().getString(R.string.Lesson20);
            case "Lesson20Gold":
                return context.getResources().getString(R.string.Lesson20);

            case "Lesson21Bronze":
                return context.getResources().getString(R.string.Lesson21);
            case "Lesson21Silver":
                return context.getResources().getString(R.string.Lesson21);
            case "Lesson21Gold":
                return context.getResources().getString(R.string.Lesson21);

            case "Lesson22Bronze":
                return context.getResources().getString(R.string.Lesson22);
            case "Lesson22Silver":
                return context.getResources().getString(R.string.Lesson22);
            case "Lesson22Gold":
                return context.getResources().getString(R.string.Lesson22);

            case "Lesson23Bronze":
                return context.getResources().getString(R.string.Lesson23);
            case "Lesson23Silver":
                return context.getResources().getString(R.string.Lesson23);
            case "Lesson23Gold":
                return context.getResources().getString(R.string.Lesson23);

            case "Lesson24Bronze":
                return context.getResources().getString(R.string.Lesson24);
            case "Lesson24Silver":
                return context.getResources().getString(R.string.Lesson24);
            case "Lesson24Gold":
                return context.getResources().getString(R.string.Lesson24);

            case "Lesson25Bronze":
                return context.getResources().getString(R.string.Lesson25);
            case "Lesson25Silver":
                return context.getResources().getString(R.string.Lesson25);
            case "Lesson25Gold":
                return context.getResources().getString(R.string.Lesson25);

            case "Lesson26Bronze":
                return context.getResources().getString(R.string.Lesson26);
            case "Lesson26Silver":
                return context.getResources().getString(R.string.Lesson26);
            case "Lesson26Gold":
                return context.getResources().getString(R.string.Lesson26);

            case "Lesson27Bronze":
                return context.getResources().getString(R.string.Lesson27);
            case "Lesson27Silver":
                return context.getResources().getString(R.string.Lesson27);
            case "Lesson27Gold":
                return context.getResources().getString(R.string.Lesson27);

            case "Lesson28Bronze":
                return context.getResources().getString(R.string.Lesson28);
            case "Lesson28Silver":
                return context.getResources().getString(R.string.Lesson28);
            case "Lesson28Gold":
                return context.getResources().getString(R.string.Lesson28);

            case "Lesson29Bronze":
                return context.getResources().getString(R.string.Lesson29);
            case "Lesson29Silver":
                return context.getResources().getString(R.string.Lesson29);
            case "Lesson29Gold":
                return context.getResources().getString(R.string.Lesson29);

            // Lesson30 is the last lesson with a mapping here. A name such as Lesson31Bronze has
            // no case and reaches the default below.
            case "Lesson30Bronze":
                return context.getResources().getString(R.string.Lesson30);
            case "Lesson30Silver":
                return context.getResources().getString(R.string.Lesson30);
            case "Lesson30Gold":
                return context.getResources().getString(R.string.Lesson30);

            // Unrecognised names get the Lesson01 title, the same lesson getAllQuestions falls
            // back to. Here no field is read, so a wrong-case name such as lesson05gold returns
            // lesson one's title instead of throwing.
            default:
                return context.getResources().getString(R.string.Lesson01);
        }
    }
}
