/*
 * Builds and serves a multiple-choice drill of thirteen English–French phrase pairs, stored in one
 * SQLite table, and tracks a skill score for each row. The first time the database opens, onCreate
 * creates the table and writes 78 rows. For each pair there are three rows that prompt in English
 * with French options and three that prompt in French with English options, and the two wrong
 * options in each row are drawn at random from the other phrases of the same language. The random
 * draws happen once, at creation, so rows keep the same wrong options until the table is rebuilt.
 * getAllQuestions reads every row back, increaseSkillLevel and decreaseSkillLevel change skill on
 * rows matched by phrase, and getSkillLevel averages skill over all rows. The dbase field is
 * shared: onCreate sets it before seeding, and each later public method reassigns it from
 * getReadableDatabase.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson01;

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

/**
 * Subclassing SQLiteOpenHelper makes Android call onCreate when the database is first opened and
 * onUpgrade when DATABASE_VERSION is higher than the stored version.
 */
public class Lesson01Silver extends SQLiteOpenHelper
{
    /**
     * Handle that addQuestion(Question) inserts through, so it must be set before any seeding
     * insert; getAllQuestions and the skill methods overwrite it with their own
     * getReadableDatabase result.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Raising this number makes the next open call onUpgrade, which rebuilds the table and resets
     * every skill value to 0.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Name handed to SQLiteOpenHelper; changing it opens a separate database that is seeded from
     * scratch.
     */
    private static final String DATABASE_NAME = "Lesson01Silver";

    /**
     * The only table; onUpgrade drops it by this name and the queries below concatenate it into
     * their SQL.
     */
    private static final String TABLE_QUEST = "quest";

    //QuestionBank Table Columns
    private static final String KEY_ID = "qid";

    private static final String KEY_QUES = "question";

    /**
     * Holds the correct phrase; increaseSkillLevel compares it with each option column using the
     * literal column name answer, so renaming it means editing those conditions too.
     */
    private static final String KEY_ANSWER = "answer";

    /**
     * One of three option columns; each seeded row holds the correct phrase in one option and two
     * random wrong phrases in the other two.
     */
    private static final String KEY_OPTA = "opta";

    private static final String KEY_OPTB = "optb";

    private static final String KEY_OPTC = "optc";

    private static final String KEY_IMAGE = "image";

    /**
     * Seeded as 0; increaseSkillLevel stops adding at 10 and decreaseSkillLevel stops subtracting
     * at 0, and getSkillLevel sums it by the literal name skill.
     */
    private static final String KEY_SKILL = "skill";

    /**
     * Seeded rows store e when the prompt is an English phrase and f when it is a French one.
     */
    private static final String KEY_TTS = "tts";

    /**
     * The database is not opened here; onCreate runs later, inside the first getReadableDatabase
     * or getWritableDatabase call.
     */
    public Lesson01Silver(Context context)
    {
        // A null cursor factory makes SQLiteOpenHelper use its default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction during the first open, so table creation and
     * the 78 inserts commit together.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Stored before seeding because addQuestion(Question) writes through dbase; calling
        // getReadableDatabase here would re-enter the open that is still in progress, which
        // SQLiteOpenHelper rejects.
        dbase = db;
        // IF NOT EXISTS keeps this valid when onUpgrade calls it after its drop; the column order
        // here fixes the indexes 0 to 8 that getAllQuestions reads.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT  ) ";

        db.execSQL(CREATE_QUEST_TABLE);
        // Seeding needs the table to exist first, so it must follow execSQL; every row starts with
        // skill 0.
        addQuestion();
    }

    /**
     * Each of the thirteen blocks below follows one pattern: three rows with the English phrase as
     * prompt, where the French phrase moves through the second, third and fourth constructor
     * arguments in turn, then the same three rows with the roles of the two languages swapped.
     */
    private void addQuestion()
    {
        // A draw that repeats the previous one is redrawn, so the two wrong options of a row
        // differ.
        Question q1 = new Question("No, Sir", "Non, Monsieur", randomIncorrectAnswerFrench("Non, Monsieur"), randomIncorrectAnswerFrench("Non, Monsieur"), "Non, Monsieur", 0, 0, "e");
        // Java evaluates constructor arguments left to right, so the two wrong-option draws for a
        // row run back to back, and lastIncorrectAnswer from the first draw makes the second pick
        // something else.
        this.addQuestion(q1);

        // lastIncorrectAnswer carries over between rows, so this row's first wrong option also
        // differs from the previous row's second one.
        Question q2 = new Question("No, Sir", randomIncorrectAnswerFrench("Non, Monsieur"), "Non, Monsieur", randomIncorrectAnswerFrench("Non, Monsieur"), "Non, Monsieur", 0, 0, "e");
        this.addQuestion(q2);

        Question q3 = new Question("No, Sir", randomIncorrectAnswerFrench("Non, Monsieur"), randomIncorrectAnswerFrench("Non, Monsieur"), "Non, Monsieur", "Non, Monsieur", 0, 0, "e");
        this.addQuestion(q3);

        Question q4 = new Question("Non, Monsieur", "No, Sir", randomIncorrectAnswerEnglish("No, Sir"), randomIncorrectAnswerEnglish("No, Sir"), "No, Sir", 0, 0, "f");
        // From this row on, the pair is prompted in French, the options come from the English
        // list, and the tts value switches from e to f.
        this.addQuestion(q4);

        Question q5 = new Question("Non, Monsieur", randomIncorrectAnswerEnglish("No, Sir"), "No, Sir", randomIncorrectAnswerEnglish("No, Sir"), "No, Sir", 0, 0, "f");
        this.addQuestion(q5);

        Question q6 = new Question("Non, Monsieur", randomIncorrectAnswerEnglish("No, Sir"), randomIncorrectAnswerEnglish("No, Sir"), "No, Sir", "No, Sir", 0, 0, "f");
        // Sixth row of the pair; the next block starts a new phrase pair with English prompts
        // again.
        this.addQuestion(q6);

        // Second Question Sequence

        Question q7 = new Question("Yes, Sir", "Oui, Monsieur", randomIncorrectAnswerFrench("Oui, Monsieur"), randomIncorrectAnswerFrench("Oui, Monsieur"), "Oui, Monsieur", 0, 0, "e");
        this.addQuestion(q7);

        Question q8 = new Question("Yes, Sir", randomIncorrectAnswerFrench("Oui, Monsieur"), "Oui, Monsieur", randomIncorrectAnswerFrench("Oui, Monsieur"), "Oui, Monsieur", 0, 0, "e");
        this.addQuestion(q8);

        Question q9 = new Question("Yes, Sir", randomIncorrectAnswerFrench("Oui, Monsieur"), randomIncorrectAnswerFrench("Oui, Monsieur"), "Oui, Monsieur", "Oui, Monsieur", 0, 0, "e");
        this.addQuestion(q9);

        Question q10 = new Question("Oui, Monsieur", "Yes, Sir", randomIncorrectAnswerEnglish("Yes, Sir"), randomIncorrectAnswerEnglish("Yes, Sir"), "Yes, Sir", 0, 0, "f");
        this.addQuestion(q10);

        Question q11 = new Question("Oui, Monsieur", randomIncorrectAnswerEnglish("Yes, Sir"), "Yes, Sir", randomIncorrectAnswerEnglish("Yes, Sir"), "Yes, Sir", 0, 0, "f");
        this.addQuestion(q11);

        Question q12 = new Question("Oui, Monsieur", randomIncorrectAnswerEnglish("Yes, Sir"), randomIncorrectAnswerEnglish("Yes, Sir"), "Yes, Sir", "Yes, Sir", 0, 0, "f");
        this.addQuestion(q12);

        // Third Question Sequence

        Question q13 = new Question("No, Miss", "Non, Mademoiselle", randomIncorrectAnswerFrench("Non, Mademoiselle"), randomIncorrectAnswerFrench("Non, Mademoiselle"), "Non, Mademoiselle", 0, 0, "e");
        this.addQuestion(q13);

        Question q14 = new Question("No, Miss", randomIncorrectAnswerFrench("Non, Mademoiselle"), "Non, Mademoiselle", randomIncorrectAnswerFrench("Non, Mademoiselle"), "Non, Mademoiselle", 0, 0, "e");
        this.addQuestion(q14);

        Question q15 = new Question("No, Miss", randomIncorrectAnswerFrench("Non, Mademoiselle"), randomIncorrectAnswerFrench("Non, Mademoiselle"), "Non, Mademoiselle", "Non, Mademoiselle", 0, 0, "e");
        this.addQuestion(q15);

        Question q16 = new Question("Non, Mademoiselle", "No, Miss", randomIncorrectAnswerEnglish("No, Miss"), randomIncorrectAnswerEnglish("No, Miss"), "No, Miss", 0, 0, "f");
        this.addQuestion(q16);

        Question q17 = new Question("Non, Mademoiselle", randomIncorrectAnswerEnglish("No, Miss"), "No, Miss", randomIncorrectAnswerEnglish("No, Miss"), "No, Miss", 0, 0, "f");
        this.addQuestion(q17);

        Question q18 = new Question("Non, Mademoiselle", randomIncorrectAnswerEnglish("No, Miss"), randomIncorrectAnswerEnglish("No, Miss"), "No, Miss", "No, Miss", 0, 0, "f");
        this.addQuestion(q18);

        // Fourth Question Sequence

        Question q19 = new Question("Yes, Miss", "Oui, Mademoiselle", randomIncorrectAnswerFrench("Oui, Mademoiselle"), randomIncorrectAnswerFrench("Oui, Mademoiselle"), "Oui, Mademoiselle", 0, 0, "e");
        this.addQuestion(q19);

        Question q20 = new Question("Yes, Miss", randomIncorrectAnswerFrench("Oui, Mademoiselle"), "Oui, Mademoiselle", randomIncorrectAnswerFrench("Oui, Mademoiselle"), "Oui, Mademoiselle", 0, 0, "e");
        this.addQuestion(q20);

        Question q21 = new Question("Yes, Miss", randomIncorrectAnswerFrench("Oui, Mademoiselle"), randomIncorrectAnswerFrench("Oui, Mademoiselle"), "Oui, Mademoiselle", "Oui, Mademoiselle", 0, 0, "e");
        this.addQuestion(q21);

        Question q22 = new Question("Oui, Mademoiselle", "Yes, Miss", randomIncorrectAnswerEnglish("Yes, Miss"), randomIncorrectAnswerEnglish("Yes, Miss"), "Yes, Miss", 0, 0, "f");
        this.addQuestion(q22);

        Question q23 = new Question("Oui, Mademoiselle", randomIncorrectAnswerEnglish("Yes, Miss"), "Yes, Miss", randomIncorrectAnswerEnglish("Yes, Miss"), "Yes, Miss", 0, 0, "f");
        this.addQuestion(q23);

        Question q24 = new Question("Oui, Mademoiselle", randomIncorrectAnswerEnglish("Yes, Miss"), randomIncorrectAnswerEnglish("Yes, Miss"), "Yes, Miss", "Yes, Miss", 0, 0, "f");
        this.addQuestion(q24);

        // Fifth Question Sequence

        Question q25 = new Question("No, Madam", "Non, Madame", randomIncorrectAnswerFrench("Non, Madame"), randomIncorrectAnswerFrench("Non, Madame"), "Non, Madame", 0, 0, "e");
        this.addQuestion(q25);

        Question q26 = new Question("No, Madam", randomIncorrectAnswerFrench("Non, Madame"), "Non, Madame", randomIncorrectAnswerFrench("Non, Madame"), "Non, Madame", 0, 0, "e");
        this.addQuestion(q26);

        Question q27 = new Question("No, Madam", randomIncorrectAnswerFrench("Non, Madame"), randomIncorrectAnswerFrench("Non, Madame"), "Non, Madame", "Non, Madame", 0, 0, "e");
        this.addQuestion(q27);

        Question q28 = new Question("Non, Madame", "No, Madam", randomIncorrectAnswerEnglish("No, Madam"), randomIncorrectAnswerEnglish("No, Madam"), "No, Madam", 0, 0, "f");
        this.addQuestion(q28);

        Question q29 = new Question("Non, Madame", randomIncorrectAnswerEnglish("No, Madam"), "No, Madam", randomIncorrectAnswerEnglish("No, Madam"), "No, Madam", 0, 0, "f");
        this.addQuestion(q29);

        Question q30 = new Question("Non, Madame", randomIncorrectAnswerEnglish("No, Madam"), randomIncorrectAnswerEnglish("No, Madam"), "No, Madam", "No, Madam", 0, 0, "f");
        this.addQuestion(q30);

        // Sixth Question Sequence

        Question q31 = new Question("Yes, Madam", "Oui, Madame", randomIncorrectAnswerFrench("Oui, Madame"), randomIncorrectAnswerFrench("Oui, Madame"), "Oui, Madame", 0, 0, "e");
        this.addQuestion(q31);

        Question q32 = new Question("Yes, Madam", randomIncorrectAnswerFrench("Oui, Madame"), "Oui, Madame", randomIncorrectAnswerFrench("Oui, Madame"), "Oui, Madame", 0, 0, "e");
        this.addQuestion(q32);

        Question q33 = new Question("Yes, Madam", randomIncorrectAnswerFrench("Oui, Madame"), randomIncorrectAnswerFrench("Oui, Madame"), "Oui, Madame", "Oui, Madame", 0, 0, "e");
        this.addQuestion(q33);

        Question q34 = new Question("Oui, Madame", "Yes, Madam", randomIncorrectAnswerEnglish("Yes, Madam"), randomIncorrectAnswerEnglish("Yes, Madam"), "Yes, Madam", 0, 0, "f");
        this.addQuestion(q34);

        Question q35 = new Question("Oui, Madame", randomIncorrectAnswerEnglish("Yes, Madam"), "Yes, Madam", randomIncorrectAnswerEnglish("Yes, Madam"), "Yes, Madam", 0, 0, "f");
        this.addQuestion(q35);

        Question q36 = new Question("Oui, Madame", randomIncorrectAnswerEnglish("Yes, Madam"), randomIncorrectAnswerEnglish("Yes, Madam"), "Yes, Madam", "Yes, Madam", 0, 0, "f");
        this.addQuestion(q36);

        // Seventh Question Sequence

        Question q37 = new Question("I understand", "Je comprends", randomIncorrectAnswerFrench("Je comprends"), randomIncorrectAnswerFrench("Je comprends"), "Je comprends", 0, 0, "e");
        this.addQuestion(q37);

        Question q38 = new Question("I understand", randomIncorrectAnswerFrench("Je comprends"), "Je comprends", randomIncorrectAnswerFrench("Je comprends"), "Je comprends", 0, 0, "e");
        this.addQuestion(q38);

        Question q39 = new Question("I understand", randomIncorrectAnswerFrench("Je comprends"), randomIncorrectAnswerFrench("Je comprends"), "Je comprends", "Je comprends", 0, 0, "e");
        this.addQuestion(q39);

        Question q40 = new Question("Je comprends", "I understand", randomIncorrectAnswerEnglish("I understand"), randomIncorrectAnswerEnglish("I understand"), "I understand", 0, 0, "f");
        this.addQuestion(q40);

        Question q41 = new Question("Je comprends", randomIncorrectAnswerEnglish("I understand"), "I understand", randomIncorrectAnswerEnglish("I understand"), "I understand", 0, 0, "f");
        this.addQuestion(q41);

        Question q42 = new Question("Je comprends", randomIncorrectAnswerEnglish("I understand"), randomIncorrectAnswerEnglish("I understand"), "I understand", "I understand", 0, 0, "f");
        this.addQuestion(q42);

        // Eighth Question Sequence

        Question q43 = new Question("You understand", "Vous comprenez", randomIncorrectAnswerFrench("Vous comprenez"), randomIncorrectAnswerFrench("Vous comprenez"), "Vous comprenez", 0, 0, "e");
        this.addQuestion(q43);

        Question q44 = new Question("You understand", randomIncorrectAnswerFrench("Vous comprenez"), "Vous comprenez", randomIncorrectAnswerFrench("Vous comprenez"), "Vous comprenez", 0, 0, "e");
        this.addQuestion(q44);

        Question q45 = new Question("You understand", randomIncorrectAnswerFrench("Vous comprenez"), randomIncorrectAnswerFrench("Vous comprenez"), "Vous comprenez", "Vous comprenez", 0, 0, "e");
        this.addQuestion(q45);

        Question q46 = new Question("Vous comprenez", "You understand", randomIncorrectAnswerEnglish("You understand"), randomIncorrectAnswerEnglish("You understand"), "You understand", 0, 0, "f");
        this.addQuestion(q46);

        Question q47 = new Question("Vous comprenez", randomIncorrectAnswerEnglish("You understand"), "You understand", randomIncorrectAnswerEnglish("You understand"), "You understand", 0, 0, "f");
        this.addQuestion(q47);

        Question q48 = new Question("Vous comprenez", randomIncorrectAnswerEnglish("You understand"), randomIncorrectAnswerEnglish("You understand"), "You understand", "You understand", 0, 0, "f");
        this.addQuestion(q48);

        // Ninth Question Sequence

        Question q49 = new Question("I don’t understand", "Je ne comprends pas", randomIncorrectAnswerFrench("Je ne comprends pas"), randomIncorrectAnswerFrench("Je ne comprends pas"), "Je ne comprends pas", 0, 0, "e");
        this.addQuestion(q49);

        Question q50 = new Question("I don’t understand", randomIncorrectAnswerFrench("Je ne comprends pas"), "Je ne comprends pas", randomIncorrectAnswerFrench("Je ne comprends pas"), "Je ne comprends pas", 0, 0, "e");
        this.addQuestion(q50);

        Question q51 = new Question("I don’t understand", randomIncorrectAnswerFrench("Je ne comprends pas"), randomIncorrectAnswerFrench("Je ne comprends pas"), "Je ne comprends pas", "Je ne comprends pas", 0, 0, "e");
        this.addQuestion(q51);

        Question q52 = new Question("Je ne comprends pas", "I don’t understand", randomIncorrectAnswerEnglish("I don’t understand"), randomIncorrectAnswerEnglish("I don’t understand"), "I don’t understand", 0, 0, "f");
        // These phrases use a curly apostrophe in don’t, matching the entries in both word lists,
        // so equals can exclude the correct answer from the wrong-option draw.
        this.addQuestion(q52);

        Question q53 = new Question("Je ne comprends pas", randomIncorrectAnswerEnglish("I don’t understand"), "I don’t understand", randomIncorrectAnswerEnglish("I don’t understand"), "I don’t understand", 0, 0, "f");
        this.addQuestion(q53);

        Question q54 = new Question("Je ne comprends pas", randomIncorrectAnswerEnglish("I don’t understand"), randomIncorrectAnswerEnglish("I don’t understand"), "I don’t understand", "I don’t understand", 0, 0, "f");
        this.addQuestion(q54);

        // Tenth Question Sequence

        Question q55 = new Question("You don’t understand", "Vous ne comprenez pas", randomIncorrectAnswerFrench("Vous ne comprenez pas"), randomIncorrectAnswerFrench("Vous ne comprenez pas"), "Vous ne comprenez pas", 0, 0, "e");
        this.addQuestion(q55);

        Question q56 = new Question("You don’t understand", randomIncorrectAnswerFrench("Vous ne comprenez pas"), "Vous ne comprenez pas", randomIncorrectAnswerFrench("Vous ne comprenez pas"), "Vous ne comprenez pas", 0, 0, "e");
        this.addQuestion(q56);

        Question q57 = new Question("You don’t understand", randomIncorrectAnswerFrench("Vous ne comprenez pas"), randomIncorrectAnswerFrench("Vous ne comprenez pas"), "Vous ne comprenez pas", "Vous ne comprenez pas", 0, 0, "e");
        this.addQuestion(q57);

        Question q58 = new Question("Vous ne comprenez pas", "You don’t understand", randomIncorrectAnswerEnglish("You don’t understand"), randomIncorrectAnswerEnglish("You don’t understand"), "You don’t understand", 0, 0, "f");
        this.addQuestion(q58);

        Question q59 = new Question("Vous ne comprenez pas", randomIncorrectAnswerEnglish("You don’t understand"), "You don’t understand", randomIncorrectAnswerEnglish("You don’t understand"), "You don’t understand", 0, 0, "f");
        this.addQuestion(q59);

        Question q60 = new Question("Vous ne comprenez pas", randomIncorrectAnswerEnglish("You don’t understand"), randomIncorrectAnswerEnglish("You don’t understand"), "You don’t understand", "You don’t understand", 0, 0, "f");
        this.addQuestion(q60);


        // Eleventh Question Sequence

        Question q61 = new Question("I understand a little", "Je comprends un peu", randomIncorrectAnswerFrench("Je comprends un peu"), randomIncorrectAnswerFrench("Je comprends un peu"), "Je comprends un peu", 0, 0, "e");
        this.addQuestion(q61);

        Question q62 = new Question("I understand a little", randomIncorrectAnswerFrench("Je comprends un peu"), "Je comprends un peu", randomIncorrectAnswerFrench("Je comprends un peu"), "Je comprends un peu", 0, 0, "e");
        this.addQuestion(q62);

        Question q63 = new Question("I understand a little", randomIncorrectAnswerFrench("Je comprends un peu"), randomIncorrectAnswerFrench("Je comprends un peu"), "Je comprends un peu", "Je comprends un peu", 0, 0, "e");
        this.addQuestion(q63);

        Question q64 = new Question("Je comprends un peu", "I understand a little", randomIncorrectAnswerEnglish("I understand a little"), randomIncorrectAnswerEnglish("I understand a little"), "I understand a little", 0, 0, "f");
        this.addQuestion(q64);

        Question q65 = new Question("Je comprends un peu", randomIncorrectAnswerEnglish("I understand a little"), "I understand a little", randomIncorrectAnswerEnglish("I understand a little"), "I understand a little", 0, 0, "f");
        this.addQuestion(q65);

        Question q66 = new Question("Je comprends un peu", randomIncorrectAnswerEnglish("I understand a little"), randomIncorrectAnswerEnglish("I understand a little"), "I understand a little", "I understand a little", 0, 0, "f");
        this.addQuestion(q66);

        // Twelfth Question Sequence

        Question q67 = new Question("You understand a little", "Vous comprenez un peu", randomIncorrectAnswerFrench("Vous comprenez un peu"), randomIncorrectAnswerFrench("Vous comprenez un peu"), "Vous comprenez un peu", 0, 0, "e");
        this.addQuestion(q67);

        Question q68 = new Question("You understand a little", randomIncorrectAnswerFrench("Vous comprenez un peu"), "Vous comprenez un peu", randomIncorrectAnswerFrench("Vous comprenez un peu"), "Vous comprenez un peu", 0, 0, "e");
        this.addQuestion(q68);

        Question q69 = new Question("You understand a little", randomIncorrectAnswerFrench("Vous comprenez un peu"), randomIncorrectAnswerFrench("Vous comprenez un peu"), "Vous comprenez un peu", "Vous comprenez un peu", 0, 0, "e");
        this.addQuestion(q69);

        Question q70 = new Question("Vous comprenez un peu", "You understand a little", randomIncorrectAnswerEnglish("You understand a little"), randomIncorrectAnswerEnglish("You understand a little"), "You understand a little", 0, 0, "f");
        this.addQuestion(q70);

        Question q71 = new Question("Vous comprenez un peu", randomIncorrectAnswerEnglish("You understand a little"), "You understand a little", randomIncorrectAnswerEnglish("You understand a little"), "You understand a little", 0, 0, "f");
        this.addQuestion(q71);

        Question q72 = new Question("Vous comprenez un peu", randomIncorrectAnswerEnglish("You understand a little"), randomIncorrectAnswerEnglish("You understand a little"), "You understand a little", "You understand a little", 0, 0, "f");
        this.addQuestion(q72);

        // Thirteenth Question Sequence

        Question q73 = new Question("Excuse me", "Pardon", randomIncorrectAnswerFrench("Pardon"), randomIncorrectAnswerFrench("Pardon"), "Pardon", 0, 0, "e");
        this.addQuestion(q73);

        Question q74 = new Question("Excuse me", randomIncorrectAnswerFrench("Pardon"), "Pardon", randomIncorrectAnswerFrench("Pardon"), "Pardon", 0, 0, "e");
        this.addQuestion(q74);

        Question q75 = new Question("Excuse me", randomIncorrectAnswerFrench("Pardon"), randomIncorrectAnswerFrench("Pardon"), "Pardon", "Pardon", 0, 0, "e");
        this.addQuestion(q75);

        Question q76 = new Question("Pardon", "Excuse me", randomIncorrectAnswerEnglish("Excuse me"), randomIncorrectAnswerEnglish("Excuse me"), "Excuse me", 0, 0, "f");
        this.addQuestion(q76);

        Question q77 = new Question("Pardon", randomIncorrectAnswerEnglish("Excuse me"), "Excuse me", randomIncorrectAnswerEnglish("Excuse me"), "Excuse me", 0, 0, "f");
        this.addQuestion(q77);

        Question q78 = new Question("Pardon", randomIncorrectAnswerEnglish("Excuse me"), randomIncorrectAnswerEnglish("Excuse me"), "Excuse me", "Excuse me", 0, 0, "f");
        // Last of the 78 rows; a new pair also needs its phrases added to both word lists, and the
        // bound 13 in both draw methods raised, or it will never appear as a wrong option.
        this.addQuestion(q78);


    }

    /**
     * Draws one English wrong option. Random picks are repeated until one differs from
     * correctAnswer; a pick equal to lastIncorrectAnswer then restarts the whole draw through
     * recursion, and an accepted pick is stored and returned. One phrase is excluded as correct
     * and at most one as the previous draw, so 11 of 13 can be accepted. Example: correctAnswer
     * No, Sir and last draw Excuse me; picks No, Sir (redrawn), then Excuse me (recursion), then
     * Yes, Miss is returned and remembered.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer)
    {
        // A fresh unseeded Random on each call, so every database creation gives different wrong
        // options.
        Random r = new Random();
        String[] answersArray = new String[] { "No, Sir", "Yes, Sir", "No, Miss", "Yes, Miss", "No, Madam", "Yes, Madam", "I understand", "You understand", "I don’t understand", "You don’t understand", "I understand a little", "You understand a little", "Excuse me" };

        // The bound 13 must equal answersArray.length: a smaller value leaves the last phrases
        // out, and a larger one throws ArrayIndexOutOfBoundsException.
        String answerAttempt = answersArray[r.nextInt(13)];
        // Uses equals, so correctAnswer is excluded only when it matches a list entry character
        // for character.
        while (answerAttempt.equals(correctAnswer))
        {
            answerAttempt = answersArray[r.nextInt(13)];
        }
        // The assignment inside the conditional both records the accepted pick and supplies the
        // return value; the recursive branch leaves the field untouched until a pick is accepted.
        return answerAttempt.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = answerAttempt);
    }

    /**
     * Same procedure over the French phrases, sharing lastIncorrectAnswer with the English draw;
     * since the two lists have no entry in common, a French pick is never rejected because of a
     * preceding English one.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer)
    {
        Random r = new Random();
        String[] answersArray = new String[] { "Non, Monsieur", "Oui, Monsieur", "Non, Mademoiselle", "Oui, Mademoiselle", "Non, Madame", "Oui, Madame", "Je comprends", "Vous comprenez", "Je ne comprends pas", "Vous ne comprenez pas", "Je comprends un peu", "Vous comprenez un peu", "Pardon" };

        String answerAttempt = answersArray[r.nextInt(13)];
        while (answerAttempt.equals(correctAnswer))
        {
            answerAttempt = answersArray[r.nextInt(13)];
        }
        return answerAttempt.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = answerAttempt);
    }

    /**
     * Drops the table and calls onCreate, which recreates and reseeds it, so all skill progress is
     * lost and new random wrong options are drawn.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Copies the eight fields of quest into one row; qid is left out so the AUTOINCREMENT key is
     * assigned by SQLite.
     */
    private void addQuestion(Question quest)
    {
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        // dbase is the handle onCreate stored, which is still open and inside the creation
        // transaction at this point.
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Returns every row as a Question; an empty table gives an empty list. The query has no ORDER
     * BY, so row order is whatever SQLite returns. On a fresh install, the open here triggers
     * onCreate, so the first call already sees the 78 seeded rows.
     */
    public List<Question> getAllQuestions()
    {
        List<Question> quesList = new ArrayList<>();
        // select all query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // Get database
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // Loop through rows and add to list
        if (cursor.moveToFirst())
        {
            // moveToFirst has already placed the cursor on the first row, so the do-while reads
            // that row before moveToNext advances.
            do
            {
                Question quest = new Question();
                // Positions 0 to 8 follow the CREATE TABLE order qid, question, answer, opta,
                // optb, optc, image, skill, tts; reordering the columns there breaks this mapping.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));
                // Adding question to list
                quesList.add(quest);
            }

            while (cursor.moveToNext());
        }

        // return question list
        cursor.close();
        return quesList;
    }

    /**
     * Reads the skill of row Qid, adds 1 unless it is already 10, and writes that one value to
     * every row where question is the prompt or the correct answer. If no row has that Qid,
     * counting starts at 0 and the matching rows are set to 1. Example: question Yes, Sir with the
     * row from q7 at 2; the rows from q7 to q9 (prompt Yes, Sir) and from q10 to q12 (answer Yes,
     * Sir) all become 3.
     */
    public void increaseSkillLevel(String question, int Qid)
    {

        int skillLevel = 0;
        // Qid is an int, so concatenating it into the SQL produces a plain number.
        String selectQueryLevel = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + Qid;

        dbase = this.getReadableDatabase();
        Cursor cursorLevel = dbase.rawQuery(selectQueryLevel, null);
        if (cursorLevel != null && cursorLevel.moveToFirst())
        {
            // Looked up by column name, so this read does not depend on the SELECT * column order.
            skillLevel = cursorLevel.getInt(cursorLevel.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }

        cursorLevel.close();
        // Cap at 10: a level already at 10 is written back unchanged.
        if (skillLevel < 10)
        {
            skillLevel = skillLevel + 1;
        }

        ContentValues values = new ContentValues();

        values.put(KEY_SKILL, skillLevel);

        // Doubles straight single quotes so the phrase fits inside the quoted SQL literals below;
        // the seeded phrases use a curly apostrophe, which passes through unchanged.
        String q = question.replace("'", "''");

        // The capped value is written to every row whose prompt or answer equals the
        // argument, not only to row Qid, so one correct answer moves the whole group of rows
        // sharing that phrase to the same level.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=" + "'" + q + "'", null);
        // The answer=opta condition limits this to rows where the phrase is the correct option,
        // leaving rows where it only appears as a wrong option.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "=" + "'" + q + "' AND answer=opta", null);
        // Same match for rows whose correct phrase sits in optb.
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "=" + "'" + q + "' AND answer=optb", null);
        // Same match for rows whose correct phrase sits in optc.
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "=" + "'" + q + "' AND answer=optc", null);
    }

    /**
     * Reads the skill of row Qid, subtracts 1 unless it is already 0, and writes the result only
     * to rows whose prompt equals question. Rows that hold the phrase as their correct answer keep
     * their level. Example: after q1 to q6 reach 4, decreasing No, Sir through the row from q1
     * sets q1 to q3 to 3, while q4 to q6 stay at 4.
     */
    public void decreaseSkillLevel(String question, int Qid)
    {

        int skillLevel = 0;
        String selectQueryLevel = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + Qid;

        dbase = this.getReadableDatabase();
        Cursor cursorLevel = dbase.rawQuery(selectQueryLevel, null);
        if (cursorLevel != null && cursorLevel.moveToFirst())
        {
            skillLevel = cursorLevel.getInt(cursorLevel.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }

        cursorLevel.close();
        // Floor at 0; when no row has that Qid, 0 is also what gets written.
        if (skillLevel > 0)
        {
            skillLevel = skillLevel - 1;
        }

        ContentValues values = new ContentValues();


        values.put(KEY_SKILL, skillLevel);

        // The ? placeholder binds question as a value, so quotes need no escaping here.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[] { question });
    }

    /**
     * Averages skill over all rows with integer division, so the result rounds down and stays
     * within 0 to 10 while each row does. Example: 78 rows summing to 156 give 2, and summing to
     * 155 give 1.
     */
    public int getSkillLevel()
    {

        int skillLevel = 0;
        // The alias Total is the name getColumnIndex looks up below.
        String selectQueryLevel = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        Cursor cursorLevel = dbase.rawQuery(selectQueryLevel, null);

        if (cursorLevel.moveToFirst())
        {
            skillLevel = cursorLevel.getInt(cursorLevel.getColumnIndex("Total"));
        }
        // getProfilesCount runs its own full-table query, so together with the sum this method
        // queries the table three times.
        Log.e("SkillLevel:", "" + skillLevel / getProfilesCount());

        cursorLevel.close();

        // getProfilesCount never returns 0, so this division cannot throw ArithmeticException.
        return skillLevel / getProfilesCount();
    }

    /**
     * Counts rows by loading every row and reading the cursor's count.
     */
    public int getProfilesCount()
    {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        Cursor cursor = this.getReadableDatabase().rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // An empty table reports 1 rather than 0, so getSkillLevel divides by 1 instead of
        // throwing.
        if (count == 0)
        {
            return 1;
        }

        return count;
    }

}
