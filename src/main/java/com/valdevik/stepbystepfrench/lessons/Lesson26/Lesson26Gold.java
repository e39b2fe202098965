/*
 * Keeps one lesson's multiple-choice question bank in a local SQLite table and a skill score per
 * row that the scoring methods hold between 0 and 10. The first time the database is opened,
 * onCreate builds the quest table and seeds 72 rows. There are twelve phrases, each asked in both
 * directions, three times, with the correct text in a different choice each time, and the wrong
 * choices are drawn at random from the same phrase list. Callers read rows with getAllQuestions,
 * move scores with increaseSkillLevel and decreaseSkillLevel, and read the average with
 * getSkillLevel. The dbase field is shared: onCreate sets it for seeding and the reading and
 * scoring methods reset it.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson26;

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

public class Lesson26Gold extends SQLiteOpenHelper {

    /**
     * Passed to the superclass. Raising it makes the helper call onUpgrade on an existing
     * database, which drops and reseeds the table. That resets every skill score and redraws every
     * wrong option.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson26Gold";
    /**
     * The only table. The scoring methods spell out "quest", "question", "answer" and the option
     * columns as literals instead of using these constants, so renaming a table or column means
     * changing those strings too.
     */
    private static final String TABLE_QUEST = "quest";

    /**
     * AUTOINCREMENT key that addQuestion(Question) never sets, so on a fresh table the seeded rows
     * get qid 1 to 72 in the order they are inserted. The skill methods look a row up by this
     * value.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    /**
     * The skill updates compare this column with opta, optb and optc to find rows whose correct
     * choice is a given text.
     */
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Per-row score. Only increaseSkillLevel and decreaseSkillLevel change it, stepping by one
     * within 0 to 10, and getSkillLevel averages it over all rows.
     */
    private static final String KEY_SKILL = "skill";
    /**
     * In the seed data this holds "e" on rows whose prompt is English with French choices, and "f"
     * on the reverse.
     */
    private static final String KEY_TTS = "tts";

    /**
     * Handle used by every insert and update. onCreate stores the database it is given so that
     * seeding can insert while the helper is still creating the file. getAllQuestions, both skill
     * methods and getSkillLevel replace it with getReadableDatabase(), which normally returns the
     * same writable handle, so their later updates can still write.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Only records the name and version. The file is not opened or created until the first
     * getReadableDatabase call, which is when onCreate runs and seeds.
     */
    public Lesson26Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must come before addQuestion(), because the seed inserts go through dbase, and the
        // helper cannot hand out its own database while it is still creating it.
        dbase = db;

        // The column order here fixes the positions 0 to 8 that getAllQuestions reads by index.
        // Adding or moving a column means updating those indices too.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT "
                + " ) ";


        db.execSQL(sql);
        // Seeding in the same pass means the bank already holds all 72 rows when the first
        // getReadableDatabase call returns.
        addQuestion();
    }

    /**
     * Builds the seed rows in blocks of three per phrase and direction. Across a block, the
     * correct text moves through the second, third and fourth constructor arguments and is also
     * passed as the fifth, while the other two of those slots take random wrong choices. Java
     * evaluates arguments left to right, so the two random calls in one constructor run in order,
     * and the second cannot return the first's value because of lastIncorrectAnswer.
     */
    private void addQuestion() {

        //J’en ai - English to French
        Question q1 = new Question("I have some", "J’en ai",
                randomIncorrectAnswerFrench("J’en ai"), randomIncorrectAnswerFrench("J’en ai"),
                "J’en ai", 0, 0, "e");
        // Each call inserts at once, so qid follows this call order on a fresh table: q1 gets 1,
        // q24 gets 24 and q72 gets 72.
        this.addQuestion(q1);

        // Here the correct text is the middle argument, so the draws fill the first and third
        // slots. They still differ because the second draw sees the first one in
        // lastIncorrectAnswer.
        Question q2 = new Question("I have some", randomIncorrectAnswerFrench("J’en ai"),
                "J’en ai", randomIncorrectAnswerFrench("J’en ai"),
                "J’en ai", 0, 0, "e");
        this.addQuestion(q2);

        // With the correct text now last, this block has offered the same prompt with the answer
        // in each of the three positions.
        Question q3 = new Question("I have some", randomIncorrectAnswerFrench("J’en ai"),
                randomIncorrectAnswerFrench("J’en ai"), "J’en ai",
                "J’en ai", 0, 0, "e");
        this.addQuestion(q3);

        //J’en ai - French to English
        Question q4 = new Question("J’en ai", "I have some",
                randomIncorrectAnswerEnglish("I have some"), randomIncorrectAnswerEnglish("I have some"),
                "I have some", 0, 0, "f");
        // lastIncorrectAnswer carries over from the French draws of q3. No string appears in both
        // lists, so that leftover value can never cause an English draw here to be rejected.
        this.addQuestion(q4);

        Question q5 = new Question("J’en ai", randomIncorrectAnswerEnglish("I have some"),
                "I have some", randomIncorrectAnswerEnglish("I have some"),
                "I have some", 0, 0, "f");
        this.addQuestion(q5);

        Question q6 = new Question("J’en ai", randomIncorrectAnswerEnglish("I have some"),
                randomIncorrectAnswerEnglish("I have some"), "I have some",
                "I have some", 0, 0, "f");
        this.addQuestion(q6);

        //Je n’en ai pas - English to French
        Question q7 = new Question("I haven’t any", "Je n’en ai pas",
                randomIncorrectAnswerFrench("Je n’en ai pas"), randomIncorrectAnswerFrench("Je n’en ai pas"),
                "Je n’en ai pas", 0, 0, "e");
        this.addQuestion(q7);

        Question q8 = new Question("I haven’t any", randomIncorrectAnswerFrench("Je n’en ai pas"),
                "Je n’en ai pas", randomIncorrectAnswerFrench("Je n’en ai pas"),
                "Je n’en ai pas", 0, 0, "e");
        this.addQuestion(q8);

        Question q9 = new Question("I haven’t any", randomIncorrectAnswerFrench("Je n’en ai pas"),
                randomIncorrectAnswerFrench("Je n’en ai pas"), "Je n’en ai pas",
                "Je n’en ai pas", 0, 0, "e");
        this.addQuestion(q9);

        //Je n’en ai pas - French to English
        Question q10 = new Question("Je n’en ai pas", "I haven’t any",
                randomIncorrectAnswerEnglish("I haven’t any"), randomIncorrectAnswerEnglish("I haven’t any"),
                "I haven’t any", 0, 0, "f");
        this.addQuestion(q10);

        Question q11 = new Question("Je n’en ai pas", randomIncorrectAnswerEnglish("I haven’t any"),
                "I haven’t any", randomIncorrectAnswerEnglish("I haven’t any"),
                "I haven’t any", 0, 0, "f");
        this.addQuestion(q11);

        Question q12 = new Question("Je n’en ai pas", randomIncorrectAnswerEnglish("I haven’t any"),
                randomIncorrectAnswerEnglish("I haven’t any"), "I haven’t any",
                "I haven’t any", 0, 0, "f");
        this.addQuestion(q12);

        //J’en ai beaucoup - English to French
        Question q13 = new Question("I have many", "J’en ai beaucoup",
                randomIncorrectAnswerFrench("J’en ai beaucoup"), randomIncorrectAnswerFrench("J’en ai beaucoup"),
                "J’en ai beaucoup", 0, 0, "e");
        this.addQuestion(q13);

        Question q14 = new Question("I have many", randomIncorrectAnswerFrench("J’en ai beaucoup"),
                "J’en ai beaucoup", randomIncorrectAnswerFrench("J’en ai beaucoup"),
                "J’en ai beaucoup", 0, 0, "e");
        this.addQuestion(q14);

        Question q15 = new Question("I have many", randomIncorrectAnswerFrench("J’en ai beaucoup"),
                randomIncorrectAnswerFrench("J’en ai beaucoup"), "J’en ai beaucoup",
                "J’en ai beaucoup", 0, 0, "e");
        this.addQuestion(q15);


        //J’en ai beaucoup - French to English
        Question q16 = new Question("J’en ai beaucoup", "I have many",
                randomIncorrectAnswerEnglish("I have many"), randomIncorrectAnswerEnglish("I have many"),
                "I have many", 0, 0, "f");
        this.addQuestion(q16);

        Question q17 = new Question("J’en ai beaucoup", randomIncorrectAnswerEnglish("I have many"),
                "I have many", randomIncorrectAnswerEnglish("I have many"),
                "I have many", 0, 0, "f");
        this.addQuestion(q17);

        Question q18 = new Question("J’en ai beaucoup", randomIncorrectAnswerEnglish("I have many"),
                randomIncorrectAnswerEnglish("I have many"), "I have many",
                "I have many", 0, 0, "f");
        this.addQuestion(q18);

        //Je n’en ai pas beaucoup - English to French
        Question q19 = new Question("I haven’t many", "Je n’en ai pas beaucoup",
                randomIncorrectAnswerFrench("Je n’en ai pas beaucoup"), randomIncorrectAnswerFrench("Je n’en ai pas beaucoup"),
                "Je n’en ai pas beaucoup", 0, 0, "e");
        this.addQuestion(q19);

        Question q20 = new Question("I haven’t many", randomIncorrectAnswerFrench("Je n’en ai pas beaucoup"),
                "Je n’en ai pas beaucoup", randomIncorrectAnswerFrench("Je n’en ai pas beaucoup"),
                "Je n’en ai pas beaucoup", 0, 0, "e");
        this.addQuestion(q20);

        Question q21 = new Question("I haven’t many", randomIncorrectAnswerFrench("Je n’en ai pas beaucoup"),
                randomIncorrectAnswerFrench("Je n’en ai pas beaucoup"), "Je n’en ai pas beaucoup",
                "Je n’en ai pas beaucoup", 0, 0, "e");
        this.addQuestion(q21);

        //Je n’en ai pas beaucoup - French to English
        Question q22 = new Question("Je n’en ai pas beaucoup", "I haven’t many",
                randomIncorrectAnswerEnglish("I haven’t many"), randomIncorrectAnswerEnglish("I haven’t many"),
                "I haven’t many", 0, 0, "f");
        this.addQuestion(q22);

        Question q23 = new Question("Je n’en ai pas beaucoup", randomIncorrectAnswerEnglish("I haven’t many"),
                "I haven’t many", randomIncorrectAnswerEnglish("I haven’t many"),
                "I haven’t many", 0, 0, "f");
        this.addQuestion(q23);

        Question q24 = new Question("Je n’en ai pas beaucoup", randomIncorrectAnswerEnglish("I haven’t many"),
                randomIncorrectAnswerEnglish("I haven’t many"), "I haven’t many",
                "I haven’t many", 0, 0, "f");
        this.addQuestion(q24);

        //J’en veux - English to French
        Question q25 = new Question("I want some", "J’en veux",
                randomIncorrectAnswerFrench("J’en veux"), randomIncorrectAnswerFrench("J’en veux"),
                "J’en veux", 0, 0, "e");
        this.addQuestion(q25);

        Question q26 = new Question("I want some", randomIncorrectAnswerFrench("J’en veux"),
                "J’en veux", randomIncorrectAnswerFrench("J’en veux"),
                "J’en veux", 0, 0, "e");
        this.addQuestion(q26);

        Question q27 = new Question("I want some", randomIncorrectAnswerFrench("J’en veux"),
                randomIncorrectAnswerFrench("J’en veux"), "J’en veux",
                "J’en veux", 0, 0, "e");
        this.addQuestion(q27);

        //J’en veux - French to English
        Question q28 = new Question("J’en veux", "I want some",
                randomIncorrectAnswerEnglish("I want some"), randomIncorrectAnswerEnglish("I want some"),
                "I want some", 0, 0, "f");
        this.addQuestion(q28);

        Question q29 = new Question("J’en veux", randomIncorrectAnswerEnglish("I want some"),
                "I want some", randomIncorrectAnswerEnglish("I want some"),
                "I want some", 0, 0, "f");
        this.addQuestion(q29);

        Question q30 = new Question("J’en veux", randomIncorrectAnswerEnglish("I want some"),
                randomIncorrectAnswerEnglish("I want some"), "I want some",
                "I want some", 0, 0, "f");
        this.addQuestion(q30);

        //Je n’en veux pas - English to French
        Question q31 = new Question("I don’t want some", "Je n’en veux pas",
                randomIncorrectAnswerFrench("Je n’en veux pas"), randomIncorrectAnswerFrench("Je n’en veux pas"),
                "Je n’en veux pas", 0, 0, "e");
        this.addQuestion(q31);

        Question q32 = new Question("I don’t want some", randomIncorrectAnswerFrench("Je n’en veux pas"),
                "Je n’en veux pas", randomIncorrectAnswerFrench("Je n’en veux pas"),
                "Je n’en veux pas", 0, 0, "e");
        this.addQuestion(q32);

        Question q33 = new Question("I don’t want some", randomIncorrectAnswerFrench("Je n’en veux pas"),
                randomIncorrectAnswerFrench("Je n’en veux pas"), "Je n’en veux pas",
                "Je n’en veux pas", 0, 0, "e");
        this.addQuestion(q33);

        //Je n’en veux pas - French to English
        Question q34 = new Question("Je n’en veux pas", "I don’t want some",
                randomIncorrectAnswerEnglish("I don’t want some"), randomIncorrectAnswerEnglish("I don’t want some"),
                "I don’t want some", 0, 0, "f");
        this.addQuestion(q34);

        Question q35 = new Question("Je n’en veux pas", randomIncorrectAnswerEnglish("I don’t want some"),
                "I don’t want some", randomIncorrectAnswerEnglish("I don’t want some"),
                "I don’t want some", 0, 0, "f");
        this.addQuestion(q35);

        Question q36 = new Question("Je n’en veux pas", randomIncorrectAnswerEnglish("I don’t want some"),
                randomIncorrectAnswerEnglish("I don’t want some"), "I don’t want some",
                "I don’t want some", 0, 0, "f");
        this.addQuestion(q36);

        //Vous en avez - English to French
        Question q37 = new Question("You have some", "Vous en avez",
                randomIncorrectAnswerFrench("Vous en avez"), randomIncorrectAnswerFrench("Vous en avez"),
                "Vous en avez", 0, 0, "e");
        this.addQuestion(q37);

        Question q38 = new Question("You have some", randomIncorrectAnswerFrench("Vous en avez"),
                "Vous en avez", randomIncorrectAnswerFrench("Vous en avez"),
                "Vous en avez", 0, 0, "e");
        this.addQuestion(q38);

        Question q39 = new Question("You have some", randomIncorrectAnswerFrench("Vous en avez"),
                randomIncorrectAnswerFrench("Vous en avez"), "Vous en avez",
                "Vous en avez", 0, 0, "e");
        this.addQuestion(q39);

        //Vous en avez - French to English
        Question q40 = new Question("Vous en avez", "You have some",
                randomIncorrectAnswerEnglish("You have some"), randomIncorrectAnswerEnglish("You have some"),
                "You have some", 0, 0, "f");
        this.addQuestion(q40);

        Question q41 = new Question("Vous en avez", randomIncorrectAnswerEnglish("You have some"),
                "You have some", randomIncorrectAnswerEnglish("You have some"),
                "You have some", 0, 0, "f");
        this.addQuestion(q41);

        Question q42 = new Question("Vous en avez", randomIncorrectAnswerEnglish("You have some"),
                randomIncorrectAnswerEnglish("You have some"), "You have some",
                "You have some", 0, 0, "f");
        this.addQuestion(q42);

        //Vous n’en avez pas - English to French
        Question q43 = new Question("You haven’t any", "Vous n’en avez pas",
                randomIncorrectAnswerFrench("Vous n’en avez pas"), randomIncorrectAnswerFrench("Vous n’en avez pas"),
                "Vous n’en avez pas", 0, 0, "e");
        this.addQuestion(q43);

        Question q44 = new Question("You haven’t any", randomIncorrectAnswerFrench("Vous n’en avez pas"),
                "Vous n’en avez pas", randomIncorrectAnswerFrench("Vous n’en avez pas"),
                "Vous n’en avez pas", 0, 0, "e");
        this.addQuestion(q44);

        Question q45 = new Question("You haven’t any", randomIncorrectAnswerFrench("Vous n’en avez pas"),
                randomIncorrectAnswerFrench("Vous n’en avez pas"), "Vous n’en avez pas",
                "Vous n’en avez pas", 0, 0, "e");
        this.addQuestion(q45);

        //Vous n’en avez pas - French to English
        Question q46 = new Question("Vous n’en avez pas", "You haven’t any",
                randomIncorrectAnswerEnglish("You haven’t any"), randomIncorrectAnswerEnglish("You haven’t any"),
                "You haven’t any", 0, 0, "f");
        this.addQuestion(q46);

        Question q47 = new Question("Vous n’en avez pas", randomIncorrectAnswerEnglish("You haven’t any"),
                "You haven’t any", randomIncorrectAnswerEnglish("You haven’t any"),
                "You haven’t any", 0, 0, "f");
        this.addQuestion(q47);

        Question q48 = new Question("Vous n’en avez pas", randomIncorrectAnswerEnglish("You haven’t any"),
                randomIncorrectAnswerEnglish("You haven’t any"), "You haven’t any",
                "You haven’t any", 0, 0, "f");
        this.addQuestion(q48);

        //Vous en avez beaucoup - English to French
        Question q49 = new Question("You have many", "Vous en avez beaucoup",
                randomIncorrectAnswerFrench("Vous en avez beaucoup"), randomIncorrectAnswerFrench("Vous en avez beaucoup"),
                "Vous en avez beaucoup", 0, 0, "e");
        this.addQuestion(q49);

        Question q50 = new Question("You have many", randomIncorrectAnswerFrench("Vous en avez beaucoup"),
                "Vous en avez beaucoup", randomIncorrectAnswerFrench("Vous en avez beaucoup"),
                "Vous en avez beaucoup", 0, 0, "e");
        this.addQuestion(q50);

        Question q51 = new Question("You have many", randomIncorrectAnswerFrench("Vous en avez beaucoup"),
                randomIncorrectAnswerFrench("Vous en avez beaucoup"), "Vous en avez beaucoup",
                "Vous en avez beaucoup", 0, 0, "e");
        this.addQuestion(q51);

        //Vous en avez beaucoup - French to English
        Question q52 = new Question("Vous en avez beaucoup", "You have many",
                randomIncorrectAnswerEnglish("You have many"), randomIncorrectAnswerEnglish("You have many"),
                "You have many", 0, 0, "f");
        this.addQuestion(q52);

        Question q53 = new Question("Vous en avez beaucoup", randomIncorrectAnswerEnglish("You have many"),
                "You have many", randomIncorrectAnswerEnglish("You have many"),
                "You have many", 0, 0, "f");
        this.addQuestion(q53);

        Question q54 = new Question("Vous en avez beaucoup", randomIncorrectAnswerEnglish("You have many"),
                randomIncorrectAnswerEnglish("You have many"), "You have many",
                "You have many", 0, 0, "f");
        this.addQuestion(q54);

        //Vous n’en avez pas beaucoup - English to French
        Question q55 = new Question("You haven’t many", "Vous n’en avez pas beaucoup",
                randomIncorrectAnswerFrench("Vous n’en avez pas beaucoup"), randomIncorrectAnswerFrench("Vous n’en avez pas beaucoup"),
                "Vous n’en avez pas beaucoup", 0, 0, "e");
        this.addQuestion(q55);

        Question q56 = new Question("You haven’t many", randomIncorrectAnswerFrench("Vous n’en avez pas beaucoup"),
                "Vous n’en avez pas beaucoup", randomIncorrectAnswerFrench("Vous n’en avez pas beaucoup"),
                "Vous n’en avez pas beaucoup", 0, 0, "e");
        this.addQuestion(q56);

        Question q57 = new Question("You haven’t many", randomIncorrectAnswerFrench("Vous n’en avez pas beaucoup"),
                randomIncorrectAnswerFrench("Vous n’en avez pas beaucoup"), "Vous n’en avez pas beaucoup",
                "Vous n’en avez pas beaucoup", 0, 0, "e");
        this.addQuestion(q57);

        //Vous n’en avez pas beaucoup - French to English
        Question q58 = new Question("Vous n’en avez pas beaucoup", "You haven’t many",
                randomIncorrectAnswerEnglish("You haven’t many"), randomIncorrectAnswerEnglish("You haven’t many"),
                "You haven’t many", 0, 0, "f");
        this.addQuestion(q58);

        Question q59 = new Question("Vous n’en avez pas beaucoup", randomIncorrectAnswerEnglish("You haven’t many"),
                "You haven’t many", randomIncorrectAnswerEnglish("You haven’t many"),
                "You haven’t many", 0, 0, "f");
        this.addQuestion(q59);

        Question q60 = new Question("Vous n’en avez pas beaucoup", randomIncorrectAnswerEnglish("You haven’t many"),
                randomIncorrectAnswerEnglish("You haven’t many"), "You haven’t many",
                "You haven’t many", 0, 0, "f");
        this.addQuestion(q60);

        //Vous en voulez - English to French
        Question q61 = new Question("You want some", "Vous en voulez",
                randomIncorrectAnswerFrench("Vous en voulez"), randomIncorrectAnswerFrench("Vous en voulez"),
                "Vous en voulez", 0, 0, "e");
        this.addQuestion(q61);

        Question q62 = new Question("You want some", randomIncorrectAnswerFrench("Vous en voulez"),
                "Vous en voulez", randomIncorrectAnswerFrench("Vous en voulez"),
                "Vous en voulez", 0, 0, "e");
        this.addQuestion(q62);

        Question q63 = new Question("You want some", randomIncorrectAnswerFrench("Vous en voulez"),
                randomIncorrectAnswerFrench("Vous en voulez"), "Vous en voulez",
                "Vous en voulez", 0, 0, "e");
        this.addQuestion(q63);

        //Vous en voulez - French to English
        Question q64 = new Question("Vous en voulez", "You want some",
                randomIncorrectAnswerEnglish("You want some"), randomIncorrectAnswerEnglish("You want some"),
                "You want some", 0, 0, "f");
        this.addQuestion(q64);

        Question q65 = new Question("Vous en voulez", randomIncorrectAnswerEnglish("You want some"),
                "You want some", randomIncorrectAnswerEnglish("You want some"),
                "You want some", 0, 0, "f");
        this.addQuestion(q65);

        Question q66 = new Question("Vous en voulez", randomIncorrectAnswerEnglish("You want some"),
                randomIncorrectAnswerEnglish("You want some"), "You want some",
                "You want some", 0, 0, "f");
        this.addQuestion(q66);

        //Vous n’en voulez pas - English to French
        Question q67 = new Question("You don’t want some", "Vous n’en voulez pas",
                randomIncorrectAnswerFrench("Vous n’en voulez pas"), randomIncorrectAnswerFrench("Vous n’en voulez pas"),
                "Vous n’en voulez pas", 0, 0, "e");
        this.addQuestion(q67);

        Question q68 = new Question("You don’t want some", randomIncorrectAnswerFrench("Vous n’en voulez pas"),
                "Vous n’en voulez pas", randomIncorrectAnswerFrench("Vous n’en voulez pas"),
                "Vous n’en voulez pas", 0, 0, "e");
        this.addQuestion(q68);

        Question q69 = new Question("You don’t want some", randomIncorrectAnswerFrench("Vous n’en voulez pas"),
                randomIncorrectAnswerFrench("Vous n’en voulez pas"), "Vous n’en voulez pas",
                "Vous n’en voulez pas", 0, 0, "e");
        this.addQuestion(q69);

        //Vous n’en voulez pas - French to English
        Question q70 = new Question("Vous n’en voulez pas", "You don’t want some",
                randomIncorrectAnswerEnglish("You don’t want some"), randomIncorrectAnswerEnglish("You don’t want some"),
                "You don’t want some", 0, 0, "f");
        this.addQuestion(q70);

        Question q71 = new Question("Vous n’en voulez pas", randomIncorrectAnswerEnglish("You don’t want some"),
                "You don’t want some", randomIncorrectAnswerEnglish("You don’t want some"),
                "You don’t want some", 0, 0, "f");
        this.addQuestion(q71);

        Question q72 = new Question("Vous n’en voulez pas", randomIncorrectAnswerEnglish("You don’t want some"),
                randomIncorrectAnswerEnglish("You don’t want some"), "You don’t want some",
                "You don’t want some", 0, 0, "f");
        // The final seed row. Adding a phrase means adding two such three-row blocks, one per
        // direction, and adding the phrase to both wrong-answer lists below.
        this.addQuestion(q72);

    }

    /**
     * Returns an English phrase that differs from both exclude and the value that either helper
     * returned last. It loops over random picks until one differs from exclude. If that pick
     * equals lastIncorrectAnswer it starts over by calling itself; otherwise it records the pick
     * and returns it. On the very first call lastIncorrectAnswer is null and equals(null) is
     * false, so the first pick is accepted. At most 1 in 11 non-excluded picks repeats the last
     * value, so the recursion stays shallow.
     */
    private String randomIncorrectAnswerEnglish(String exclude) {
        // Holds the same twelve phrases the seed uses as correct answers, so a wrong choice is
        // always another phrase of the lesson. exclude must match an entry exactly, curly
        // apostrophe included, or it is never filtered out.
        String[] RandomIncorrectAnswer = {
                "I have some",
                "I haven’t any",
                "I have many",
                "I haven’t many",
                "I want some",
                "I don’t want some",
                "You have some",
                "You haven’t any",
                "You have many",
                "You haven’t many",
                "You want some",
                "You don’t want some"};

        String answer;
        // Redraws only while the pick equals the correct text. An exclude that is absent from the
        // list ends the loop on the first draw.
        do {
            // nextInt(12) gives an index from 0 to 11, one for each entry.
            answer = RandomIncorrectAnswer[new Random().nextInt(12)];
        } while(answer.equals(exclude));
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(exclude)
                : (lastIncorrectAnswer = answer);
    }

    /**
     * The same scheme as the English helper, over the French phrases and the same shared
     * lastIncorrectAnswer.
     */
    private String randomIncorrectAnswerFrench(String exclude) {
        String[] RandomIncorrectAnswer = {
                "J’en ai",
                "Je n’en ai pas",
                "J’en ai beaucoup",
                "Je n’en ai pas beaucoup",
                "J’en veux",
                "Je n’en veux pas",
                "Vous en avez",
                "Vous n’en avez pas",
                "Vous en avez beaucoup",
                "Vous n’en avez pas beaucoup",
                "Vous en voulez",
                "Vous n’en voulez pas"};

        String answer;
        do {
            // The same rules apply as in the English list: the bound 12 must match the array
            // length. A draw that repeats the previous one is redrawn, so the two wrong options of
            // a row differ.
            answer = RandomIncorrectAnswer[new Random().nextInt(12)];
        } while(answer.equals(exclude));
        // Because both helpers write one field, the first French call after an English one can
        // never be rejected by the repeat check, since the lists share no string.
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(exclude)
                : (lastIncorrectAnswer = answer);
    }

    /**
     * Runs whatever oldVersion and newVersion are: it wipes the table and rebuilds it, so every
     * skill score goes back to its seed value.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //delete old tables if present
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // onCreate also points dbase at db, which the reseed's inserts need.
        onCreate(db);
    }

    /**
     * Copies the eight content fields into one row and leaves qid out so SQLite assigns it. It
     * writes through dbase, so it works only once onCreate or a public method has set that field.
     */
    private void addQuestion(Question quest) {
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        // The null nullColumnHack argument is enough here because values always holds eight
        // entries.
        dbase.insert(TABLE_QUEST, null, values);
    }


    /**
     * Returns every row as a Question, or an empty list for an empty table. The query has no ORDER
     * BY, so callers that need qid order must sort the result themselves.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // Reassigning dbase here means later updates by the skill methods also go through this
        // handle.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // moveToFirst is false for an empty result, which skips the loop.
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Reads by position, relying on SELECT * returning the columns in the CREATE TABLE
                // order: 0 qid, 1 question, 2 answer, 3 to 5 the options, 6 image, 7 skill, 8 tts.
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
        // The Question objects already hold the values read, so closing the cursor does not affect
        // the returned list.
        cursor.close();
        // return quest list
        return quesList;
    }


    /**
     * Raises a score by one, up to 10. It reads the current value from row id but writes the
     * result to every row tied to question by text. id and question are expected to describe the
     * same row; if they do not, row id's score plus one lands on the rows that match question.
     */
    public void increaseSkillLevel(String question, int id) {
        int skill = 0;
        dbase = this.getReadableDatabase();
        // id is an int joined into the SQL, so it cannot carry quotes. A missing id gives an empty
        // cursor, which leaves skill at 0, and 1 is then written.
        Cursor cursor = dbase.rawQuery("SELECT * FROM quest WHERE qid = " + id, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Looks up the skill column by name, so this read does not depend on column order.
            skill = (int) cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", ""+skill);
        }
        cursor.close();

        // 9 becomes 10, and 10 or more is written back unchanged, which makes 10 the upper bound.
        if(skill < 10) {
            skill++;
        }

        // Only the skill column is set, so the updates change nothing else in the matching rows.
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);
        // Doubling each straight single quote is how SQL escapes it inside a quoted literal.
        // question must not be null here, because replace is called on it directly.
        String new_question = question.replace("'", "''");

        // The new skill goes to every row whose question or answer equals the text, not
        // just to row id, and never by the answer column. If row id holds 3, all those rows get 4,
        // whatever their own earlier values were.
        String updateQuery = "question" + "='" + new_question + "'";
        // The first update hits every row that shows this text as its prompt, in either direction
        // block.
        dbase.update("quest", values, updateQuery, null);
        updateQuery = "opta" + "='" + new_question + "' AND answer=opta";
        dbase.update("quest", values, updateQuery, null);
        updateQuery = "optb" + "='" + new_question + "' AND answer=optb";
        dbase.update("quest", values, updateQuery, null);
        updateQuery = "optc" + "='" + new_question + "' AND answer=optc";
        dbase.update("quest", values, updateQuery, null);


    }

    /**
     * Lowers a score by one, not below 0. It reads from row id but writes only to rows whose
     * question column equals the text, leaving alone the rows where the text is the correct
     * choice. Example: row id holds 3, an increase writes 4 to both groups, and a decrease then
     * reads 4 and writes 3 to the prompt rows only, so the choice rows keep 4.
     */
    public void decreaseSkillLevel(String question,int id) {
        int skill = 0;
        dbase = this.getReadableDatabase();
        // Uses the same lookup as increaseSkillLevel, so a missing id reads as 0 and is written
        // back as 0.
        Cursor cursor = dbase.rawQuery("SELECT * FROM quest WHERE qid = " + id , null);
        if (cursor != null && cursor.moveToFirst()) {
            skill = (int) cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", ""+skill);
        }
        cursor.close();

        // A stored 1 becomes 0, and 0 or below is written back unchanged. So the lower
        // bound here is 0.
        if(skill > 0) {
            skill--;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);
        // escape single quotes so the question text cannot break the where clause
        String new_question = question == null ? null : question.replace("'", "''");

        // A null question arrives as the word null inside the quotes, so the update matches only a
        // row whose question text is literally null.
        String updateQuery = "question" + "='" + new_question + "'";
        // The number of changed rows is not used; when no row matches, nothing changes.
        dbase.update("quest", values, updateQuery, null);
    }


    /**
     * Returns the mean score over all rows, truncated by integer division. With 72 rows summing to
     * 150 it returns 2, since 150/72 is about 2.08. Scores stay within 0 to 10 through the two
     * update methods, so the result does too.
     */
    public int getSkillLevel(){
        int totalSkill = 0;
        int avgSkill = 0;
        dbase = this.getReadableDatabase();
        // Sums over the whole table, so a phrase raised by increaseSkillLevel counts once for each
        // row it reached.
        Cursor cursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM quest", null);
        if (cursor.moveToFirst()) {
            // The name lookup relies on the Total alias in the query.
            totalSkill = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount never returns 0, so an empty table divides by 1 instead of throwing
        // ArithmeticException.
        avgSkill = totalSkill / getProfilesCount();
        Log.e("SkillLevel:", ""+avgSkill);
        cursor.close();
        return avgSkill;
    }


    /**
     * Counts rows by running SELECT * and taking the cursor's row count. It returns 1 instead of 0
     * for an empty table so getSkillLevel can divide by the result. It uses a local handle and
     * leaves dbase untouched.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // Gives the number of rows in the result, 72 on a freshly seeded table.
        int count = cursor.getCount();
        cursor.close();
        // Only the empty case is changed; any positive count passes through as is.
        if (count == 0) {
            return 1;
        } else {
            return count;
        }
    }

}
