/*
 * Builds and serves a local SQLite quiz bank for one lesson. On first creation it makes the quest
 * table and fills it with 72 multiple-choice rows, six per sentence pair, and draws each row's
 * wrong options at random from fixed sentence lists. Callers then read every row with
 * getAllQuestions, move a sentence's skill value up or down with increaseSkillLevel and
 * decreaseSkillLevel, and read the average skill over all rows with getSkillLevel. The dbase field
 * is the shared handle: onCreate sets it before seeding because the private insert path writes
 * through it, and each read method reassigns it from getReadableDatabase. Both random drawers
 * share lastIncorrectAnswer, so back-to-back draws never return the same sentence.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson18;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valdevik.stepbystepfrench.Question;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Lesson18Gold extends SQLiteOpenHelper {


    // Database metadata
    private static final int DATABASE_VERSION = 1;

    // The name of the database
    private static final String DATABASE_NAME = "Lesson18Gold";

    // The name of the table
    private static final String TABLE_QUEST = "quest";

    // The names of the columns
    private static final String KEY_ID = "qid";
    /**
     * The columns from here to KEY_TTS are created in this order after qid, and getAllQuestions
     * reads them back by position 1 to 8, so reordering them in the CREATE statement would shift
     * every field it fills.
     */
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * skill holds a per-row level that the skill methods move up and down and that getSkillLevel
     * averages over the whole table.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * Used by the private insert method and the skill queries; inserts can only go through it
     * after onCreate has assigned it, and each public read method replaces it with
     * getReadableDatabase before use.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Passes version 1 to the helper; raising DATABASE_VERSION makes the helper call onUpgrade on
     * an existing database, which drops the table and reseeds it.
     */
    public Lesson18Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Stored before seeding because addQuestion(Question) inserts through dbase rather than
        // through the db parameter.
        dbase = db;
        // SQL statement to create quest table
        String CREATE_QUESTIONS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";
        // qid is AUTOINCREMENT, so SQLite gives each inserted row a higher id than the one before,
        // and the order of the addQuestion calls below decides which sentence gets which id.
        db.execSQL(CREATE_QUESTIONS_TABLE);
        // Seeding runs only from here, so rows are inserted when the database is first created and
        // again after onUpgrade has dropped the table.
        addQuestion();
    }

    // add questions
    private void addQuestion() {

        // 1
        Question q1 = new Question("My son is here", "Mon fils est ici", randomIncorrectAnswerFrench("Mon fils est ici"), randomIncorrectAnswerFrench("Mon fils est ici"), "Mon fils est ici",
                0, 0,"e");

        // Same prompt as q1, with the correct sentence moved one argument to the right; q1 to q3
        // place it in each of the three option arguments once, and every numbered block below
        // repeats this rotation. Java evaluates arguments left to right, so the two drawer calls
        // in one constructor run back to back and lastIncorrectAnswer makes them differ.
        Question q2 = new Question("My son is here", randomIncorrectAnswerFrench("Mon fils est ici"), "Mon fils est ici", randomIncorrectAnswerFrench("Mon fils est ici"), "Mon fils est ici",
                0, 0,"e");

        // Each call draws anew, so the wrong options of q1, q2 and q3 need not match one another
        // and change each time the table is seeded.
        Question q3 = new Question("My son is here", randomIncorrectAnswerFrench("Mon fils est ici"), randomIncorrectAnswerFrench("Mon fils est ici"), "Mon fils est ici", "Mon fils est ici",
                0, 0,"e");
        // 2
        Question q4 = new Question("Mon fils est ici", "My son is here", randomIncorrectAnswerEnglish("My son is here"), randomIncorrectAnswerEnglish("My son is here") , "My son is here",
                0, 0,"f");
        // French-prompt rows draw their wrong options from the English list and end with "f"
        // instead of "e"; at the start of this block lastIncorrectAnswer holds a French sentence,
        // so the first English draw cannot collide with it.
        Question q5 = new Question("Mon fils est ici", randomIncorrectAnswerEnglish("My son is here"), "My son is here" , randomIncorrectAnswerEnglish("My son is here") , "My son is here",
                0, 0,"f");
        Question q6 = new Question("Mon fils est ici", randomIncorrectAnswerEnglish("My son is here"), randomIncorrectAnswerEnglish("My son is here") , "My son is here" , "My son is here",
                0, 0,"f");
        // 3
        Question q7 = new Question("My daughter is here", "Ma fille est ici", randomIncorrectAnswerFrench("Ma fille est ici"), randomIncorrectAnswerFrench("Ma fille est ici"), "Ma fille est ici",
                0, 0,"e");
        Question q8 = new Question("My daughter is here", randomIncorrectAnswerFrench("Ma fille est ici"), "Ma fille est ici" , randomIncorrectAnswerFrench("Ma fille est ici") , "Ma fille est ici",
                0, 0,"e");
        Question q9 = new Question("My daughter is here", randomIncorrectAnswerFrench("Ma fille est ici"), randomIncorrectAnswerFrench("Ma fille est ici"), "Ma fille est ici" , "Ma fille est ici" ,
                0, 0,"e");
        // 4
        Question q10 = new Question("Ma fille est ici", "My daughter is here", randomIncorrectAnswerEnglish("My daughter is here"), randomIncorrectAnswerEnglish("My daughter is here"), "My daughter is here",
                0, 0,"f");
        Question q11 = new Question("Ma fille est ici", randomIncorrectAnswerEnglish("My daughter is here"), "My daughter is here" , randomIncorrectAnswerEnglish("My daughter is here") , "My daughter is here",
                0, 0,"f");
        Question q12 = new Question("Ma fille est ici", randomIncorrectAnswerEnglish("My daughter is here"), randomIncorrectAnswerEnglish("My daughter is here"), "My daughter is here" , "My daughter is here",
                0, 0,"f");


        // 5
        Question q13 = new Question("My son is over there", "Mon fils est là-bas", randomIncorrectAnswerFrench("Mon fils est là-bas"), randomIncorrectAnswerFrench("Mon fils est là-bas"), "Mon fils est là-bas",
                0, 0,"e");
        // The French answers here contain the accented là-bas; the French drawer list uses the
        // same spelling, so its equals check still excludes the correct answer.
        Question q14 = new Question("My son is over there", randomIncorrectAnswerFrench("Mon fils est là-bas"), "Mon fils est là-bas" , randomIncorrectAnswerFrench("Mon fils est là-bas") , "Mon fils est là-bas",
                0, 0,"e");
        Question q15 = new Question("My son is over there", randomIncorrectAnswerFrench("Mon fils est là-bas"), randomIncorrectAnswerFrench("Mon fils est là-bas"), "Mon fils est là-bas" , "Mon fils est là-bas",
                0, 0,"e");
        // 6
        Question q16 = new Question("Mon fils est là-bas", "My son is over there", randomIncorrectAnswerEnglish("My son is over there"), randomIncorrectAnswerEnglish("My son is over there"), "My son is over there",
                0, 0,"f");
        Question q17 = new Question("Mon fils est là-bas", randomIncorrectAnswerEnglish("My son is over there"), "My son is over there" , randomIncorrectAnswerEnglish("My son is over there") , "My son is over there",
                0, 0,"f");
        Question q18 = new Question("Mon fils est là-bas", randomIncorrectAnswerEnglish("My son is over there"), randomIncorrectAnswerEnglish("My son is over there"), "My son is over there" , "My son is over there",
                0, 0,"f");

        // 7
        Question q19 = new Question("My daughter is over there", "Ma fille est là-bas", randomIncorrectAnswerFrench("Ma fille est là-bas"), randomIncorrectAnswerFrench("Ma fille est là-bas"), "Ma fille est là-bas",
                0, 0,"e");
        Question q20 = new Question("My daughter is over there", randomIncorrectAnswerFrench("Ma fille est là-bas"), "Ma fille est là-bas" , randomIncorrectAnswerFrench("Ma fille est là-bas") , "Ma fille est là-bas",
                0, 0,"e");
        Question q21 = new Question("My daughter is over there", randomIncorrectAnswerFrench("Ma fille est là-bas"), randomIncorrectAnswerFrench("Ma fille est là-bas"), "Ma fille est là-bas" , "Ma fille est là-bas",
                0, 0,"e");
        // 8
        Question q22 = new Question("Ma fille est là-bas", "My daughter is over there", randomIncorrectAnswerEnglish("My daughter is over there"), randomIncorrectAnswerEnglish("My daughter is over there"), "My daughter is over there",
                0, 0,"f");
        Question q23 = new Question("Ma fille est là-bas", randomIncorrectAnswerEnglish("My daughter is over there"), "My daughter is over there" , randomIncorrectAnswerEnglish("My daughter is over there") , "My daughter is over there",
                0, 0,"f");
        Question q24 = new Question("Ma fille est là-bas", randomIncorrectAnswerEnglish("My daughter is over there"), randomIncorrectAnswerEnglish("My daughter is over there"), "My daughter is over there" , "My daughter is over there",
                0, 0,"f");

        // 9
        Question q25 = new Question("Your son is here", "Votre fils est ici", randomIncorrectAnswerFrench("Votre fils est ici"), randomIncorrectAnswerFrench("Votre fils est ici"), "Votre fils est ici",
                0, 0,"e");
        Question q26 = new Question("Your son is here", randomIncorrectAnswerFrench("Votre fils est ici"), "Votre fils est ici" , randomIncorrectAnswerFrench("Votre fils est ici") , "Votre fils est ici",
                0, 0,"e");
        Question q27 = new Question("Your son is here", randomIncorrectAnswerFrench("Votre fils est ici"), randomIncorrectAnswerFrench("Votre fils est ici"), "Votre fils est ici" , "Votre fils est ici",
                0, 0,"e");
        // 10
        Question q28 = new Question("Votre fils est ici", "Your son is here", randomIncorrectAnswerEnglish("Your son is here"), randomIncorrectAnswerEnglish("Your son is here"), "Your son is here",
                0, 0,"f");
        Question q29 = new Question("Votre fils est ici", randomIncorrectAnswerEnglish("Your son is here"), "Your son is here" , randomIncorrectAnswerEnglish("Your son is here") , "Your son is here",
                0, 0,"f");
        Question q30 = new Question("Votre fils est ici", randomIncorrectAnswerEnglish("Your son is here"), randomIncorrectAnswerEnglish("Your son is here"), "Your son is here" , "Your son is here",
                0, 0,"f");

        // 11
        Question q31 = new Question("Your daughter is here", "Votre fille est ici", randomIncorrectAnswerFrench("Votre fille est ici"), randomIncorrectAnswerFrench("Votre fille est ici"), "Votre fille est ici",
                0, 0,"e");
        Question q32 = new Question("Your daughter is here", randomIncorrectAnswerFrench("Votre fille est ici"), "Votre fille est ici" , randomIncorrectAnswerFrench("Votre fille est ici") , "Votre fille est ici",
                0, 0,"e");
        Question q33 = new Question("Your daughter is here", randomIncorrectAnswerFrench("Votre fille est ici"), randomIncorrectAnswerFrench("Votre fille est ici"), "Votre fille est ici" , "Votre fille est ici",
                0, 0,"e");
        // 12
        Question q34 = new Question("Votre fille est ici", "Your daughter is here", randomIncorrectAnswerEnglish("Your daughter is here"), randomIncorrectAnswerEnglish("Your daughter is here"), "Your daughter is here",
                0, 0,"f");
        Question q35 = new Question("Votre fille est ici", randomIncorrectAnswerEnglish("Your daughter is here"), "Your daughter is here" , randomIncorrectAnswerEnglish("Your daughter is here") , "Your daughter is here",
                0, 0,"f");
        Question q36 = new Question("Votre fille est ici", randomIncorrectAnswerEnglish("Your daughter is here"), randomIncorrectAnswerEnglish("Your daughter is here"), "Your daughter is here" , "Your daughter is here",
                0, 0,"f");


        // 13
        Question q37 = new Question("Your son is over there", "Votre fils est là-bas", randomIncorrectAnswerFrench("Votre fils est là-bas"), randomIncorrectAnswerFrench("Votre fils est là-bas"), "Votre fils est là-bas",
                0, 0, "e");
        Question q38 = new Question("Your son is over there", randomIncorrectAnswerFrench("Votre fils est là-bas"), "Votre fils est là-bas", randomIncorrectAnswerFrench("Votre fils est là-bas"), "Votre fils est là-bas",
                0, 0,"e");
        Question q39 = new Question("Your son is over there", randomIncorrectAnswerFrench("Votre fils est là-bas"), randomIncorrectAnswerFrench("Votre fils est là-bas"), "Votre fils est là-bas", "Votre fils est là-bas",
                0, 0,"e");
        // 14
        Question q40 = new Question("Votre fils est là-bas", "Your son is over there", randomIncorrectAnswerEnglish("Your son is over there"), randomIncorrectAnswerEnglish("Your son is over there"), "Your son is over there",
                0, 0,"f");
        Question q41 = new Question("Votre fils est là-bas", randomIncorrectAnswerEnglish("Your son is over there"), "Your son is over there", randomIncorrectAnswerEnglish("Your son is over there"), "Your son is over there",
                0, 0,"f");
        Question q42 = new Question("Votre fils est là-bas", randomIncorrectAnswerEnglish("Your son is over there"), randomIncorrectAnswerEnglish("Your son is over there"), "Your son is over there", "Your son is over there",
                0, 0,"f");


        // 15
        Question q43 = new Question("Your daughter is over there", "Votre fille est là-bas", randomIncorrectAnswerFrench("Votre fille est là-bas"), randomIncorrectAnswerFrench("Votre fille est là-bas"), "Votre fille est là-bas",
                0, 0,"e");
        Question q44 = new Question("Your daughter is over there", randomIncorrectAnswerFrench("Votre fille est là-bas"), "Votre fille est là-bas", randomIncorrectAnswerFrench("Votre fille est là-bas"), "Votre fille est là-bas",
                0, 0,"e");
        Question q45 = new Question("Your daughter is over there", randomIncorrectAnswerFrench("Votre fille est là-bas"), randomIncorrectAnswerFrench("Votre fille est là-bas"), "Votre fille est là-bas", "Votre fille est là-bas",
                0, 0,"e");
        // 16
        Question q46 = new Question("Votre fille est là-bas", "Your daughter is over there", randomIncorrectAnswerEnglish("Your daughter is over there"), randomIncorrectAnswerEnglish("Your daughter is over there"), "Your daughter is over there",
                0, 0,"f");
        Question q47 = new Question("Votre fille est là-bas", randomIncorrectAnswerEnglish("Your daughter is over there"), "Your daughter is over there", randomIncorrectAnswerEnglish("Your daughter is over there"), "Your daughter is over there",
                0, 0,"f");
        Question q48 = new Question("Votre fille est là-bas", randomIncorrectAnswerEnglish("Your daughter is over there"), randomIncorrectAnswerEnglish("Your daughter is over there"), "Your daughter is over there", "Your daughter is over there",
                0, 0,"f");

        // 17
        Question q49 = new Question("Where is my son?", "Ou est mon fils ?", randomIncorrectAnswerFrench("Ou est mon fils ?"), randomIncorrectAnswerFrench("Ou est mon fils ?"), "Ou est mon fils ?",
                0, 0,"e");
        // The question sentences from here on are also entries of both drawer lists, so a question
        // prompt can receive statements as wrong options and a statement prompt can receive
        // questions.
        Question q50 = new Question("Where is my son?", randomIncorrectAnswerFrench("Ou est mon fils ?"), "Ou est mon fils ?", randomIncorrectAnswerFrench("Ou est mon fils ?"), "Ou est mon fils ?",
                0, 0,"e");
        Question q51 = new Question("Where is my son?", randomIncorrectAnswerFrench("Ou est mon fils ?"), randomIncorrectAnswerFrench("Ou est mon fils ?"), "Ou est mon fils ?", "Ou est mon fils ?",
                0, 0,"e");
        // 18
        Question q52 = new Question("Ou est mon fils ?", "Where is my son?", randomIncorrectAnswerEnglish("Where is my son?"), randomIncorrectAnswerEnglish("Where is my son?"), "Where is my son?",
                0, 0,"f");
        Question q53 = new Question("Ou est mon fils ?", randomIncorrectAnswerEnglish("Where is my son?"), "Where is my son?", randomIncorrectAnswerEnglish("Where is my son?"), "Where is my son?",
                0, 0,"f");
        Question q54 = new Question("Ou est mon fils ?", randomIncorrectAnswerEnglish("Where is my son?"), randomIncorrectAnswerEnglish("Where is my son?"), "Where is my son?", "Where is my son?",
                0, 0,"f");

        // 19
        Question q55 = new Question("Where is my daughter?", "Ou est ma fille ?", randomIncorrectAnswerFrench("Ou est ma fille ?"), randomIncorrectAnswerFrench("Ou est ma fille ?"), "Ou est ma fille ?",
                0, 0,"e");
        Question q56 = new Question("Where is my daughter?", randomIncorrectAnswerFrench("Ou est ma fille ?"), "Ou est ma fille ?", randomIncorrectAnswerFrench("Ou est ma fille ?"), "Ou est ma fille ?",
                0, 0,"e");
        Question q57 = new Question("Where is my daughter?", randomIncorrectAnswerFrench("Ou est ma fille ?"), randomIncorrectAnswerFrench("Ou est ma fille ?"), "Ou est ma fille ?", "Ou est ma fille ?",
                0, 0,"e");
        // 20
        Question q58 = new Question("Ou est ma fille ?", "Where is my daughter?", randomIncorrectAnswerEnglish("Where is my daughter?"), randomIncorrectAnswerEnglish("Where is my daughter?"), "Where is my daughter?",
                0, 0,"f");
        Question q59 = new Question("Ou est ma fille ?", randomIncorrectAnswerEnglish("Where is my daughter?"), "Where is my daughter?", randomIncorrectAnswerEnglish("Where is my daughter?"), "Where is my daughter?",
                0, 0,"f");
        Question q60 = new Question("Ou est ma fille ?", randomIncorrectAnswerEnglish("Where is my daughter?"), randomIncorrectAnswerEnglish("Where is my daughter?"), "Where is my daughter?", "Where is my daughter?",
                0, 0,"f");


        // 21
        Question q61 = new Question("Where is your son?", "Ou est votre fils ?", randomIncorrectAnswerFrench("Ou est votre fils ?"), randomIncorrectAnswerFrench("Ou est votre fils ?"), "Ou est votre fils ?",
                0, 0,"e");
        Question q62 = new Question("Where is your son?", randomIncorrectAnswerFrench("Ou est votre fils ?"), "Ou est votre fils ?", randomIncorrectAnswerFrench("Ou est votre fils ?"), "Ou est votre fils ?",
                0, 0,"e");
        Question q63 = new Question("Where is your son?", randomIncorrectAnswerFrench("Ou est votre fils ?"), randomIncorrectAnswerFrench("Ou est votre fils ?"), "Ou est votre fils ?", "Ou est votre fils ?",
                0, 0,"e");
        // 22
        Question q64 = new Question("Ou est votre fils ?", "Where is your son?", randomIncorrectAnswerEnglish("Where is your son?"), randomIncorrectAnswerEnglish("Where is your son?"), "Where is your son?",
                0, 0,"f");
        Question q65 = new Question("Ou est votre fils ?", randomIncorrectAnswerEnglish("Where is your son?"), "Where is your son?", randomIncorrectAnswerEnglish("Where is your son?"), "Where is your son?",
                0, 0,"f");
        Question q66 = new Question("Ou est votre fils ?", randomIncorrectAnswerEnglish("Where is your son?"), randomIncorrectAnswerEnglish("Where is your son?"), "Where is your son?", "Where is your son?",
                0, 0,"f");


        // 23
        Question q67 = new Question("Where is your daughter?", "Ou est votre fille ?", randomIncorrectAnswerFrench("Ou est votre fille ?"), randomIncorrectAnswerFrench("Ou est votre fille ?"), "Ou est votre fille ?",
                0, 0,"e");
        Question q68 = new Question("Where is your daughter?", randomIncorrectAnswerFrench("Ou est votre fille ?"), "Ou est votre fille ?", randomIncorrectAnswerFrench("Ou est votre fille ?"), "Ou est votre fille ?",
                0, 0,"e");
        Question q69 = new Question("Where is your daughter?", randomIncorrectAnswerFrench("Ou est votre fille ?"), randomIncorrectAnswerFrench("Ou est votre fille ?"), "Ou est votre fille ?", "Ou est votre fille ?",
                0, 0,"e");
        // 24
        Question q70 = new Question("Ou est votre fille ?", "Where is your daughter?", randomIncorrectAnswerEnglish("Where is your daughter?"), randomIncorrectAnswerEnglish("Where is your daughter?"), "Where is your daughter?",
                0, 0,"f");
        Question q71 = new Question("Ou est votre fille ?", randomIncorrectAnswerEnglish("Where is your daughter?"), "Where is your daughter?", randomIncorrectAnswerEnglish("Where is your daughter?"), "Where is your daughter?",
                0, 0,"f");
        Question q72 = new Question("Ou est votre fille ?", randomIncorrectAnswerEnglish("Where is your daughter?"), randomIncorrectAnswerEnglish("Where is your daughter?"), "Where is your daughter?", "Where is your daughter?",
                0, 0,"f");

        // Insertion follows q1 to q72, so on a freshly created table q1 receives the lowest qid
        // and q72 the highest.
        addQuestion(q1);
        addQuestion(q2);
        addQuestion(q3);
        addQuestion(q4);
        addQuestion(q5);
        addQuestion(q6);
        addQuestion(q7);
        addQuestion(q8);
        addQuestion(q9);
        addQuestion(q10);
        addQuestion(q11);
        addQuestion(q12);
        addQuestion(q13);
        addQuestion(q14);
        addQuestion(q15);
        addQuestion(q16);
        addQuestion(q17);
        addQuestion(q18);
        addQuestion(q19);
        addQuestion(q20);
        addQuestion(q21);
        addQuestion(q22);
        addQuestion(q23);
        addQuestion(q24);
        addQuestion(q25);
        addQuestion(q26);
        addQuestion(q27);
        addQuestion(q28);
        addQuestion(q29);
        addQuestion(q30);
        addQuestion(q31);
        addQuestion(q32);
        addQuestion(q33);
        addQuestion(q34);
        addQuestion(q35);
        addQuestion(q36);
        addQuestion(q37);
        addQuestion(q38);
        addQuestion(q39);
        addQuestion(q40);
        addQuestion(q41);
        addQuestion(q42);
        addQuestion(q43);
        addQuestion(q44);
        addQuestion(q45);
        addQuestion(q46);
        addQuestion(q47);
        addQuestion(q48);
        addQuestion(q49);
        addQuestion(q50);
        addQuestion(q51);
        addQuestion(q52);
        addQuestion(q53);
        addQuestion(q54);
        addQuestion(q55);
        addQuestion(q56);
        addQuestion(q57);
        addQuestion(q58);
        addQuestion(q59);
        addQuestion(q60);
        addQuestion(q61);
        addQuestion(q62);
        addQuestion(q63);
        addQuestion(q64);
        addQuestion(q65);
        addQuestion(q66);
        addQuestion(q67);
        addQuestion(q68);
        addQuestion(q69);
        addQuestion(q70);
        addQuestion(q71);
        addQuestion(q72);
   }

    /**
     * Returns one English sentence from the fixed list of twelve that is neither correctAnswer nor
     * the value either drawer returned last. The while loop redraws until the pick differs from
     * correctAnswer; if correctAnswer is not in the list, the loop never runs. When the two
     * excluded sentences are distinct, 10 of the 12 entries are acceptable.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        String[] incorrectAnswers = { "My son is here", "My daughter is here", "My son is over there", "My daughter is over there", "Your son is here", "Your daughter is here", "Your son is over there", "Your daughter is over there", "Where is my son?", "Where is my daughter?", "Where is your son?", "Where is your daughter?"};
        // A new Random is built on each call, and each recursive retry builds another.
        Random random = new Random();
        String incorrectAnswer = incorrectAnswers[random.nextInt(incorrectAnswers.length)];
        while (incorrectAnswer.equals(correctAnswer)) {
            incorrectAnswer = incorrectAnswers[random.nextInt(incorrectAnswers.length)];
    }
        // The assignment inside the conditional both records the pick in lastIncorrectAnswer and
        // returns it, while a repeat of the last pick starts a whole new draw. Example: with
        // correctAnswer "My son is here" and lastIncorrectAnswer "Your son is here", a first pick
        // of "My son is here" is redrawn by the loop, a pick of "Your son is here" triggers the
        // recursive call, and a pick of "Where is my son?" is stored and returned.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    /**
     * Mirrors the English drawer over the twelve French sentences; both drawers write the same
     * lastIncorrectAnswer field, so a French pick is compared against whatever either drawer
     * returned last.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        String[] incorrectAnswers = { "Mon fils est ici", "Ma fille est ici", "Mon fils est là-bas", "Ma fille est là-bas", "Votre fils est ici", "Votre fille est ici", "Votre fils est là-bas", "Votre fille est là-bas", "Ou est mon fils ?", "Ou est ma fille ?", "Ou est votre fils ?", "Ou est votre fille ?"};
        Random random = new Random();
        String incorrectAnswer = incorrectAnswers[random.nextInt(incorrectAnswers.length)];
        while (incorrectAnswer.equals(correctAnswer)) {
            incorrectAnswer = incorrectAnswers[random.nextInt(incorrectAnswers.length)];
        }
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop tables if present and create new ones
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // Recreating through onCreate reseeds all 72 rows with skill 0 and fresh random wrong
        // options, so every stored skill value is lost on upgrade.
        onCreate(db);
    }

    // Add a new question
    private void addQuestion(Question quest) {
        // Copies the Question's getters into columns by name; qid is left out so that SQLite
        // assigns it, and the row id that insert returns is not used.
        ContentValues values = new ContentValues();

        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Loads every row of the table into new Question objects, in the order the query returns them;
     * an empty table yields an empty list.
     */
    public List<Question> getAllQuestions() {

        List<Question> quesList = new ArrayList<>();
        // Opening the readable handle may first run onCreate or onUpgrade, if the database file
        // does not exist yet or has a lower version.
        dbase = this.getReadableDatabase();

        String clause = "SELECT * FROM " + TABLE_QUEST ;
        Cursor cursor = dbase.rawQuery(clause, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Column positions 0 to 8 follow the CREATE TABLE order: qid, question, answer,
                // opta, optb, optc, image, skill, tts.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));
                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quesList;
    }

    /**
     * Reads the skill of the row with random_question_id. It then writes that value plus one to
     * every row whose question or its answer equals the given text.
     */
    public  void increaseSkillLevel (String question, int random_question_id)  {
        int skill_level;
        // Stays 0 when no row has random_question_id, so a missing id still writes 1 below.
        int temp_level = 0;
        dbase = this.getReadableDatabase();

        String clause = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID +" = " +  random_question_id  ;
        Cursor cursor = dbase.rawQuery(clause, null);
        // moveToFirst succeeds only when the query returned a row; qid is the primary key, so at
        // most one row matches.
        if(cursor!=null&&cursor.moveToFirst()&&cursor.getCount()> 0)
        {
            // Reads skill by column name, so this step does not depend on column order.
            temp_level = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));

                   Log.e("Increase Skill Level:", temp_level + "");

        }
        cursor.close();

        // skill is capped at 10
        if (temp_level < 10) {
            // Example: a stored skill of 3 becomes 4, while 10 stays 10. The seed value is 0 and
            // decreaseSkillLevel stops at 0, so values written by this class stay in the range 0
            // to 10.
            skill_level = temp_level + 1;
        } else {
            skill_level = temp_level;
        }
        ContentValues values = new ContentValues();
        // The value comes from the single row with random_question_id and overwrites every
        // matching row below. For example, if that row holds 2 and another matching row holds 7,
        // both end at 3.
        values.put(KEY_SKILL, skill_level);
        // Doubling single quotes keeps the text one SQL string literal; for example, l'ami becomes
        // l''ami inside the WHERE clause.
        String safe_question  = question.replace("'", "''");
        // Four separate updates run, one per column. A sentence appears as the prompt of its own
        // rows and as the answer in rows of the other direction, so all of those rows receive the
        // same new value.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=" + "'" + safe_question + "'", null);
        // The answer=opta condition limits the change to rows where the text is the correct option
        // in that column, so rows that only show it as a wrong option keep their skill.
        dbase.update(TABLE_QUEST, values, KEY_OPTA+ "=" + "'" + safe_question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB+ "=" + "'" + safe_question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC+ "=" + "'" + safe_question + "' AND answer=optc", null);
    }

    /**
     * Reads the skill of the row with random_question_id, lowers it by one with a floor of 0, and
     * writes the result to the rows whose question equals old_question. Unlike increaseSkillLevel,
     * this leaves alone the rows that hold the text only as an option.
     */
    public  void decreaseSkillLevel (String old_question, int random_question_id)  {
        dbase = this.getReadableDatabase();
        int temp_level = 0;
        int skill_level;

        String clause = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID +" = " +  random_question_id ;
        Cursor cursor = dbase.rawQuery(clause, null);
        if(cursor!=null&&cursor.moveToFirst()&&cursor.getCount()> 0)
        {
            temp_level = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", temp_level + "");
        }
        cursor.close();

        if (temp_level > 0) {
            // Example: 4 becomes 3 and 0 stays 0; a missing row also leaves temp_level at 0, so 0
            // is written.
            skill_level = temp_level - 1;
        } else {
            skill_level = temp_level;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill_level);
        // Quotes are doubled as in increaseSkillLevel, so the text stays one SQL literal in the
        // clause below.
        String safe_question = old_question == null ? null : old_question.replace("'", "''");
        dbase.update(TABLE_QUEST, values, KEY_QUES+ "=" + "'" + safe_question + "'", null);

    }

    /**
     * Returns the mean skill over all rows using integer division: the SUM over the skill column
     * divided by the row count from getProfilesCount.
     */
    public int getSkillLevel()
    {
        int sum = 0;

        dbase = this.getReadableDatabase();

        String countQuery = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " +TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(countQuery, null);
        if(cursor.moveToFirst())
        {
            // Read by the alias Total given in the query; a SUM over the whole table yields a
            // single result row.
            sum= cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs its own full-table query on each call, so logging and then
        // returning here counts the rows twice.
        Log.e("SkillLevel:", (sum / getProfilesCount()) + "");
        cursor.close();
        // Integer division truncates: 72 rows with a total of 150 give 2, and the result stays
        // within 0 to 10 as long as every skill does.
        return sum / getProfilesCount();
    }

    /**
     * Counts rows by running SELECT * and reading the cursor's size, on a local handle rather than
     * dbase.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // avoid division by zero in getSkillLevel
        if(count == 0)
        {
            // Example: an empty table returns 1 here, so getSkillLevel divides its sum by 1.
            count = 1;
        }
        return (count);
    }
}
