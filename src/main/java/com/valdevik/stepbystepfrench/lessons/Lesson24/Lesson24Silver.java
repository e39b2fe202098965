/*
 * Creates and reads a local SQLite table of ninety multiple-choice translation questions for one
 * lesson, each with a skill score for that question. On first open, SQLiteOpenHelper calls
 * onCreate, which creates the table, sets the shared dbase field and then runs addQuestion(),
 * which builds every question and inserts it through that field. Wrong options are drawn at random
 * from two fixed lists of fifteen sentences, one English and one French. A draw never returns the
 * correct text or the previous draw from the same list. After that, callers read every row with
 * getAllQuestions, move one question's skill up or down, and read the average skill over all rows
 * with getSkillLevel.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson24;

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
 * The database name and version passed to SQLiteOpenHelper decide which file is opened and whether
 * onCreate or onUpgrade runs on the first getReadableDatabase call.
 */
public class Lesson24Silver extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open. That method
     * drops the table and seeds it again, so every stored skill goes back to its seeded value.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Name of the database file. A different name opens a new, empty file, so onCreate seeds it
     * again from scratch.
     */
    private static final String DATABASE_NAME = "Lesson24Silver";
    private static final String TABLE_QUEST = "quest";
    /**
     * Declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the id. On a new file the
     * ninety inserts in addQuestion() get 1 to 90 in the order the questions are built.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Per-question score that increaseSkillLevel and decreaseSkillLevel keep between 0 and 10 and
     * that getSkillLevel averages over all rows.
     */
    private static final String KEY_SKILL = "skill";
    /**
     * Every seeded question passes "e" or "f" as its last constructor argument: "e" where the
     * prompt text is English and "f" where it is French.
     */
    private static final String KEY_TTS = "tts";

    /**
     * Shared handle used by both addQuestion methods. onCreate assigns it before seeding, because
     * addQuestion(Question) calls insert on it and would throw NullPointerException if it were
     * still null. The read and update methods replace it with the result of getReadableDatabase.
     */
    private SQLiteDatabase dbase;

    /**
     * Last wrong answers drawn, so the second wrong option of a question differs from the first.
     */
    private String lastEnglishAnswer;
    /**
     * Both fields start null, and equals(null) is false, so the first draw from each list excludes
     * only the correct text. They keep their values from one question to the next, so a question's
     * first wrong option also differs from the last wrong option drawn from that list for the
     * question before it.
     */
    private String lastFrenchAnswer;

    /**
     * No cursor factory is passed, so default cursors are used. Building the helper opens nothing:
     * the file is created or upgraded only when a method here calls getReadableDatabase.
     */
    public Lesson24Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must come before addQuestion(), since the single-question insert writes through this
        // field rather than through the db parameter.
        dbase = db;
        // Column order here fixes the positions getAllQuestions reads: qid 0, question 1, answer
        // 2, opta 3, optb 4, optc 5, image 6, skill 7, tts 8. Reordering or inserting a column
        // shifts those indices. IF NOT EXISTS lets onUpgrade call this again safely after it drops
        // the table.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT"
                + "  ) ";
        db.execSQL(sqlQuery);
        // Seeding runs inside the transaction SQLiteOpenHelper opens around onCreate. The rows are
        // therefore written only on first creation or after onUpgrade, and never on a normal later
        // open.
        addQuestion();
    }

    private void addQuestion() {

        // English prompt with French options, so the wrong picks come from the French list, which
        // excludes the exact text "Je parle l’anglais". The two calls return different texts
        // because the second also excludes the first draw.
        Question q1 = new Question(
                "I speak English",
                "Je parle l’anglais",
                randomIncorrectAnswerFrench("Je parle l’anglais"),
                randomIncorrectAnswerFrench("Je parle l’anglais"),
                "Je parle l’anglais",
                0, 0,
                "e");
        // Each question is inserted as soon as it is built, so qid follows the order of these
        // calls.
        addQuestion(q1);
        // Same prompt as q1 with the correct text moved to the second option slot. The wrong
        // options are drawn again, so they can differ from q1's.
        Question q2 = new Question(
                "I speak English",
                randomIncorrectAnswerFrench("Je parle l’anglais"),
                "Je parle l’anglais",
                randomIncorrectAnswerFrench("Je parle l’anglais"),
                "Je parle l’anglais",
                0, 0,
                "e");
        addQuestion(q2);
        // Third variant: the correct text sits in the last option slot, so across q1, q2 and q3
        // the right answer appears once in each slot.
        Question q3 = new Question(
                "I speak English",
                randomIncorrectAnswerFrench("Je parle l’anglais"),
                randomIncorrectAnswerFrench("Je parle l’anglais"),
                "Je parle l’anglais",
                "Je parle l’anglais",
                0, 0,
                "e");
        addQuestion(q3);
        // Reverse direction: French prompt, English options drawn from the English list, and "f"
        // as the last argument instead of "e".
        Question q4 = new Question(
                "Je parle l’anglais",
                "I speak English",
                randomIncorrectAnswerEnglish("I speak English"),
                randomIncorrectAnswerEnglish("I speak English"),
                "I speak English",
                0, 0,
                "f");
        addQuestion(q4);
        Question q5 = new Question(
                "Je parle l’anglais",
                randomIncorrectAnswerEnglish("I speak English"),
                "I speak English",
                randomIncorrectAnswerEnglish("I speak English"),
                "I speak English",
                0, 0,
                "f");
        addQuestion(q5);
        Question q6 = new Question(
                "Je parle l’anglais",
                randomIncorrectAnswerEnglish("I speak English"),
                randomIncorrectAnswerEnglish("I speak English"),
                "I speak English",
                "I speak English",
                0, 0,
                "f");
        addQuestion(q6);
        Question q7 = new Question(
                "You speak English",
                "Vous parlez l’anglais",
                randomIncorrectAnswerFrench("Vous parlez l’anglais"),
                randomIncorrectAnswerFrench("Vous parlez l’anglais"),
                "Vous parlez l’anglais",
                0, 0,
                "e");
        addQuestion(q7);
        Question q8 = new Question(
                "You speak English",
                randomIncorrectAnswerFrench("Vous parlez l’anglais"),
                "Vous parlez l’anglais",
                randomIncorrectAnswerFrench("Vous parlez l’anglais"),
                "Vous parlez l’anglais",
                0, 0,
                "e");
        addQuestion(q8);
        Question q9 = new Question(
                "You speak English",
                randomIncorrectAnswerFrench("Vous parlez l’anglais"),
                randomIncorrectAnswerFrench("Vous parlez l’anglais"),
                "Vous parlez l’anglais",
                "Vous parlez l’anglais",
                0, 0,
                "e");
        addQuestion(q9);
        Question q10 = new Question(
                "Vous parlez l’anglais",
                "You speak English",
                randomIncorrectAnswerEnglish("You speak English"),
                randomIncorrectAnswerEnglish("You speak English"),
                "You speak English",
                0, 0,
                "f");
        addQuestion(q10);
        Question q11 = new Question(
                "Vous parlez l’anglais",
                randomIncorrectAnswerEnglish("You speak English"),
                "You speak English",
                randomIncorrectAnswerEnglish("You speak English"),
                "You speak English",
                0, 0,
                "f");
        addQuestion(q11);
        Question q12 = new Question(
                "Vous parlez l’anglais",
                randomIncorrectAnswerEnglish("You speak English"),
                randomIncorrectAnswerEnglish("You speak English"),
                "You speak English",
                "You speak English",
                0, 0,
                "f");
        addQuestion(q12);
        // These texts contain the same hyphen character and the same space before the question
        // mark as the list entries. Exact equality with the entry is what keeps the correct text
        // out of the wrong options.
        Question q13 = new Question(
                "Do you speak English?",
                "Est‐ce que vous parlez l’anglais ?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez l’anglais ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous parlez l’anglais ?"),
                "Est‐ce que vous parlez l’anglais ?",
                0, 0,
                "e");
        addQuestion(q13);
        Question q14 = new Question(
                "Do you speak English?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez l’anglais ?"),
                "Est‐ce que vous parlez l’anglais ?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez l’anglais ?"),
                "Est‐ce que vous parlez l’anglais ?",
                0, 0,
                "e");
        addQuestion(q14);
        Question q15 = new Question(
                "Do you speak English?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez l’anglais ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous parlez l’anglais ?"),
                "Est‐ce que vous parlez l’anglais ?",
                "Est‐ce que vous parlez l’anglais ?",
                0, 0,
                "e");
        addQuestion(q15);
        Question q16 = new Question(
                "Est‐ce que vous parlez l’anglais ?",
                "Do you speak English?",
                randomIncorrectAnswerEnglish("Do you speak English?"),
                randomIncorrectAnswerEnglish("Do you speak English?"),
                "Do you speak English?",
                0, 0,
                "f");
        addQuestion(q16);
        Question q17 = new Question(
                "Est‐ce que vous parlez l’anglais ?",
                randomIncorrectAnswerEnglish("Do you speak English?"),
                "Do you speak English?",
                randomIncorrectAnswerEnglish("Do you speak English?"),
                "Do you speak English?",
                0, 0,
                "f");
        addQuestion(q17);
        Question q18 = new Question(
                "Est‐ce que vous parlez l’anglais ?",
                randomIncorrectAnswerEnglish("Do you speak English?"),
                randomIncorrectAnswerEnglish("Do you speak English?"),
                "Do you speak English?",
                "Do you speak English?",
                0, 0,
                "f");
        addQuestion(q18);

        //French

        Question q19 = new Question(
                "I speak French",
                "Je parle le français",
                randomIncorrectAnswerFrench("Je parle le français"),
                randomIncorrectAnswerFrench("Je parle le français"),
                "Je parle le français",
                0, 0,
                "e");
        // Inserted right after construction, like every question in this method, so this row
        // follows q18 in qid order.
        addQuestion(q19);
        Question q20 = new Question(
                "I speak French",
                randomIncorrectAnswerFrench("Je parle le français"),
                "Je parle le français",
                randomIncorrectAnswerFrench("Je parle le français"),
                "Je parle le français",
                0, 0,
                "e");
        addQuestion(q20);
        Question q21 = new Question(
                "I speak French",
                randomIncorrectAnswerFrench("Je parle le français"),
                randomIncorrectAnswerFrench("Je parle le français"),
                "Je parle le français",
                "Je parle le français",
                0, 0,
                "e");
        addQuestion(q21);
        Question q22 = new Question(
                "Je parle le français",
                "I speak French",
                randomIncorrectAnswerEnglish("I speak French"),
                randomIncorrectAnswerEnglish("I speak French"),
                "I speak French",
                0, 0,
                "f");
        addQuestion(q22);
        Question q23 = new Question(
                "Je parle le français",
                randomIncorrectAnswerEnglish("I speak French"),
                "I speak French",
                randomIncorrectAnswerEnglish("I speak French"),
                "I speak French",
                0, 0,
                "f");
        addQuestion(q23);
        Question q24 = new Question(
                "Je parle le français",
                randomIncorrectAnswerEnglish("I speak French"),
                randomIncorrectAnswerEnglish("I speak French"),
                "I speak French",
                "I speak French",
                0, 0,
                "f");
        addQuestion(q24);
        Question q25 = new Question(
                "You speak French",
                "Vous parlez le français",
                randomIncorrectAnswerFrench("Vous parlez le français"),
                randomIncorrectAnswerFrench("Vous parlez le français"),
                "Vous parlez le français",
                0, 0,
                "e");
        addQuestion(q25);
        Question q26 = new Question(
                "You speak French",
                randomIncorrectAnswerFrench("Vous parlez le français"),
                "Vous parlez le français",
                randomIncorrectAnswerFrench("Vous parlez le français"),
                "Vous parlez le français",
                0, 0,
                "e");
        addQuestion(q26);
        Question q27 = new Question(
                "You speak French",
                randomIncorrectAnswerFrench("Vous parlez le français"),
                randomIncorrectAnswerFrench("Vous parlez le français"),
                "Vous parlez le français",
                "Vous parlez le français",
                0, 0,
                "e");
        addQuestion(q27);
        Question q28 = new Question(
                "Vous parlez le français",
                "You speak French",
                randomIncorrectAnswerEnglish("You speak French"),
                randomIncorrectAnswerEnglish("You speak French"),
                "You speak French",
                0, 0,
                "f");
        addQuestion(q28);
        Question q29 = new Question(
                "Vous parlez le français",
                randomIncorrectAnswerEnglish("You speak French"),
                "You speak French",
                randomIncorrectAnswerEnglish("You speak French"),
                "You speak French",
                0, 0,
                "f");
        addQuestion(q29);
        Question q30 = new Question(
                "Vous parlez le français",
                randomIncorrectAnswerEnglish("You speak French"),
                randomIncorrectAnswerEnglish("You speak French"),
                "You speak French",
                "You speak French",
                0, 0,
                "f");
        addQuestion(q30);
        Question q31 = new Question(
                "Do you speak French?",
                "Est‐ce que vous parlez le français ?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez le français ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous parlez le français ?"),
                "Est‐ce que vous parlez le français ?",
                0, 0,
                "e");
        addQuestion(q31);
        Question q32 = new Question(
                "Do you speak French?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez le français ?"),
                "Est‐ce que vous parlez le français ?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez le français ?"),
                "Est‐ce que vous parlez le français ?",
                0, 0,
                "e");
        addQuestion(q32);
        Question q33 = new Question(
                "Do you speak French?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez le français ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous parlez le français ?"),
                "Est‐ce que vous parlez le français ?",
                "Est‐ce que vous parlez le français ?",
                0, 0,
                "e");
        addQuestion(q33);
        Question q34 = new Question(
                "Est‐ce que vous parlez le français ?",
                "Do you speak French?",
                randomIncorrectAnswerEnglish("Do you speak French?"),
                randomIncorrectAnswerEnglish("Do you speak French?"),
                "Do you speak French?",
                0, 0,
                "f");
        addQuestion(q34);
        Question q35 = new Question(
                "Est‐ce que vous parlez le français ?",
                randomIncorrectAnswerEnglish("Do you speak French?"),
                "Do you speak French?",
                randomIncorrectAnswerEnglish("Do you speak French?"),
                "Do you speak French?",
                0, 0,
                "f");
        addQuestion(q35);
        Question q36 = new Question(
                "Est‐ce que vous parlez le français ?",
                randomIncorrectAnswerEnglish("Do you speak French?"),
                randomIncorrectAnswerEnglish("Do you speak French?"),
                "Do you speak French?",
                "Do you speak French?",
                0, 0,
                "f");
        addQuestion(q36);

        //Chinese

        Question q37 = new Question(
                "I speak Chinese",
                "Je parle le chinois",
                randomIncorrectAnswerFrench("Je parle le chinois"),
                randomIncorrectAnswerFrench("Je parle le chinois"),
                "Je parle le chinois",
                0, 0,
                "e");
        addQuestion(q37);
        Question q38 = new Question(
                "I speak Chinese",
                randomIncorrectAnswerFrench("Je parle le chinois"),
                "Je parle le chinois",
                randomIncorrectAnswerFrench("Je parle le chinois"),
                "Je parle le chinois",
                0, 0,
                "e");
        addQuestion(q38);
        Question q39 = new Question(
                "I speak Chinese",
                randomIncorrectAnswerFrench("Je parle le chinois"),
                randomIncorrectAnswerFrench("Je parle le chinois"),
                "Je parle le chinois",
                "Je parle le chinois",
                0, 0,
                "e");
        addQuestion(q39);
        Question q40 = new Question(
                "Je parle le chinois",
                "I speak Chinese",
                randomIncorrectAnswerEnglish("I speak Chinese"),
                randomIncorrectAnswerEnglish("I speak Chinese"),
                "I speak Chinese",
                0, 0,
                "f");
        addQuestion(q40);
        Question q41 = new Question(
                "Je parle le chinois",
                randomIncorrectAnswerEnglish("I speak Chinese"),
                "I speak Chinese",
                randomIncorrectAnswerEnglish("I speak Chinese"),
                "I speak Chinese",
                0, 0,
                "f");
        addQuestion(q41);
        Question q42 = new Question(
                "Je parle le chinois",
                randomIncorrectAnswerEnglish("I speak Chinese"),
                randomIncorrectAnswerEnglish("I speak Chinese"),
                "I speak Chinese",
                "I speak Chinese",
                0, 0,
                "f");
        addQuestion(q42);
        Question q43 = new Question(
                "You speak Chinese",
                "Vous parlez le chinois",
                randomIncorrectAnswerFrench("Vous parlez le chinois"),
                randomIncorrectAnswerFrench("Vous parlez le chinois"),
                "Vous parlez le chinois",
                0, 0,
                "e");
        addQuestion(q43);
        Question q44 = new Question(
                "You speak Chinese",
                randomIncorrectAnswerFrench("Vous parlez le chinois"),
                "Vous parlez le chinois",
                randomIncorrectAnswerFrench("Vous parlez le chinois"),
                "Vous parlez le chinois",
                0, 0,
                "e");
        addQuestion(q44);
        Question q45 = new Question(
                "You speak Chinese",
                randomIncorrectAnswerFrench("Vous parlez le chinois"),
                randomIncorrectAnswerFrench("Vous parlez le chinois"),
                "Vous parlez le chinois",
                "Vous parlez le chinois",
                0, 0,
                "e");
        addQuestion(q45);
        Question q46 = new Question(
                "Vous parlez le chinois",
                "You speak Chinese",
                randomIncorrectAnswerEnglish("You speak Chinese"),
                randomIncorrectAnswerEnglish("You speak Chinese"),
                "You speak Chinese",
                0, 0,
                "f");
        addQuestion(q46);
        Question q47 = new Question(
                "Vous parlez le chinois",
                randomIncorrectAnswerEnglish("You speak Chinese"),
                "You speak Chinese",
                randomIncorrectAnswerEnglish("You speak Chinese"),
                "You speak Chinese",
                0, 0,
                "f");
        addQuestion(q47);
        Question q48 = new Question(
                "Vous parlez le chinois",
                randomIncorrectAnswerEnglish("You speak Chinese"),
                randomIncorrectAnswerEnglish("You speak Chinese"),
                "You speak Chinese",
                "You speak Chinese",
                0, 0,
                "f");
        addQuestion(q48);
        Question q49 = new Question(
                "Do you speak Chinese?",
                "Est‐ce que vous parlez le chinois ?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez le chinois ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous parlez le chinois ?"),
                "Est‐ce que vous parlez le chinois ?",
                0, 0,
                "e");
        addQuestion(q49);
        Question q50 = new Question(
                "Do you speak Chinese?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez le chinois ?"),
                "Est‐ce que vous parlez le chinois ?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez le chinois ?"),
                "Est‐ce que vous parlez le chinois ?",
                0, 0,
                "e");
        addQuestion(q50);
        Question q51 = new Question(
                "Do you speak Chinese?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez le chinois ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous parlez le chinois ?"),
                "Est‐ce que vous parlez le chinois ?",
                "Est‐ce que vous parlez le chinois ?",
                0, 0,
                "e");
        addQuestion(q51);
        Question q52 = new Question(
                "Est‐ce que vous parlez le chinois ?",
                "Do you speak Chinese?",
                randomIncorrectAnswerEnglish("Do you speak Chinese?"),
                randomIncorrectAnswerEnglish("Do you speak Chinese?"),
                "Do you speak Chinese?",
                0, 0,
                "f");
        addQuestion(q52);
        Question q53 = new Question(
                "Est‐ce que vous parlez le chinois ?",
                randomIncorrectAnswerEnglish("Do you speak Chinese?"),
                "Do you speak Chinese?",
                randomIncorrectAnswerEnglish("Do you speak Chinese?"),
                "Do you speak Chinese?",
                0, 0,
                "f");
        addQuestion(q53);
        Question q54 = new Question(
                "Est‐ce que vous parlez le chinois ?",
                randomIncorrectAnswerEnglish("Do you speak Chinese?"),
                randomIncorrectAnswerEnglish("Do you speak Chinese?"),
                "Do you speak Chinese?",
                "Do you speak Chinese?",
                0, 0,
                "f");
        addQuestion(q54);

        //Spanish

        Question q55 = new Question(
                "I speak Spanish",
                "Je parle l’espagnol",
                randomIncorrectAnswerFrench("Je parle l’espagnol"),
                randomIncorrectAnswerFrench("Je parle l’espagnol"),
                "Je parle l’espagnol",
                0, 0,
                "e");
        addQuestion(q55);
        Question q56 = new Question(
                "I speak Spanish",
                randomIncorrectAnswerFrench("Je parle l’espagnol"),
                "Je parle l’espagnol",
                randomIncorrectAnswerFrench("Je parle l’espagnol"),
                "Je parle l’espagnol",
                0, 0,
                "e");
        addQuestion(q56);
        Question q57 = new Question(
                "I speak Spanish",
                randomIncorrectAnswerFrench("Je parle l’espagnol"),
                randomIncorrectAnswerFrench("Je parle l’espagnol"),
                "Je parle l’espagnol",
                "Je parle l’espagnol",
                0, 0,
                "e");
        addQuestion(q57);
        Question q58 = new Question(
                "Je parle l’espagnol",
                "I speak Spanish",
                randomIncorrectAnswerEnglish("I speak Spanish"),
                randomIncorrectAnswerEnglish("I speak Spanish"),
                "I speak Spanish",
                0, 0,
                "f");
        addQuestion(q58);
        Question q59 = new Question(
                "Je parle l’espagnol",
                randomIncorrectAnswerEnglish("I speak Spanish"),
                "I speak Spanish",
                randomIncorrectAnswerEnglish("I speak Spanish"),
                "I speak Spanish",
                0, 0,
                "f");
        addQuestion(q59);
        Question q60 = new Question(
                "Je parle l’espagnol",
                randomIncorrectAnswerEnglish("I speak Spanish"),
                randomIncorrectAnswerEnglish("I speak Spanish"),
                "I speak Spanish",
                "I speak Spanish",
                0, 0,
                "f");
        addQuestion(q60);
        Question q61 = new Question(
                "You speak Spanish",
                "Vous parlez l’espagnol",
                randomIncorrectAnswerFrench("Vous parlez l’espagnol"),
                randomIncorrectAnswerFrench("Vous parlez l’espagnol"),
                "Vous parlez l’espagnol",
                0, 0,
                "e");
        addQuestion(q61);
        Question q62 = new Question(
                "You speak Spanish",
                randomIncorrectAnswerFrench("Vous parlez l’espagnol"),
                "Vous parlez l’espagnol",
                randomIncorrectAnswerFrench("Vous parlez l’espagnol"),
                "Vous parlez l’espagnol",
                0, 0,
                "e");
        addQuestion(q62);
        Question q63 = new Question(
                "You speak Spanish",
                randomIncorrectAnswerFrench("Vous parlez l’espagnol"),
                randomIncorrectAnswerFrench("Vous parlez l’espagnol"),
                "Vous parlez l’espagnol",
                "Vous parlez l’espagnol",
                0, 0,
                "e");
        addQuestion(q63);
        Question q64 = new Question(
                "Vous parlez l’espagnol",
                "You speak Spanish",
                randomIncorrectAnswerEnglish("You speak Spanish"),
                randomIncorrectAnswerEnglish("You speak Spanish"),
                "You speak Spanish",
                0, 0,
                "f");
        addQuestion(q64);
        Question q65 = new Question(
                "Vous parlez l’espagnol",
                randomIncorrectAnswerEnglish("You speak Spanish"),
                "You speak Spanish",
                randomIncorrectAnswerEnglish("You speak Spanish"),
                "You speak Spanish",
                0, 0,
                "f");
        addQuestion(q65);
        Question q66 = new Question(
                "Vous parlez l’espagnol",
                randomIncorrectAnswerEnglish("You speak Spanish"),
                randomIncorrectAnswerEnglish("You speak Spanish"),
                "You speak Spanish",
                "You speak Spanish",
                0, 0,
                "f");
        addQuestion(q66);
        Question q67 = new Question(
                "Do you speak Spanish?",
                "Est‐ce que vous parlez l’espagnol ?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez l’espagnol ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous parlez l’espagnol ?"),
                "Est‐ce que vous parlez l’espagnol ?",
                0, 0,
                "e");
        addQuestion(q67);
        Question q68 = new Question(
                "Do you speak Spanish?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez l’espagnol ?"),
                "Est‐ce que vous parlez l’espagnol ?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez l’espagnol ?"),
                "Est‐ce que vous parlez l’espagnol ?",
                0, 0,
                "e");
        addQuestion(q68);
        Question q69 = new Question(
                "Do you speak Spanish?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez l’espagnol ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous parlez l’espagnol ?"),
                "Est‐ce que vous parlez l’espagnol ?",
                "Est‐ce que vous parlez l’espagnol ?",
                0, 0,
                "e");
        addQuestion(q69);
        Question q70 = new Question(
                "Est‐ce que vous parlez l’espagnol ?",
                "Do you speak Spanish?",
                randomIncorrectAnswerEnglish("Do you speak Spanish?"),
                randomIncorrectAnswerEnglish("Do you speak Spanish?"),
                "Do you speak Spanish?",
                0, 0,
                "f");
        addQuestion(q70);
        Question q71 = new Question(
                "Est‐ce que vous parlez l’espagnol ?",
                randomIncorrectAnswerEnglish("Do you speak Spanish?"),
                "Do you speak Spanish?",
                randomIncorrectAnswerEnglish("Do you speak Spanish?"),
                "Do you speak Spanish?",
                0, 0,
                "f");
        addQuestion(q71);
        Question q72 = new Question(
                "Est‐ce que vous parlez l’espagnol ?",
                randomIncorrectAnswerEnglish("Do you speak Spanish?"),
                randomIncorrectAnswerEnglish("Do you speak Spanish?"),
                "Do you speak Spanish?",
                "Do you speak Spanish?",
                0, 0,
                "f");
        addQuestion(q72);

        //Russian

        Question q73 = new Question(
                "I speak Russian",
                "Je parle la russe",
                randomIncorrectAnswerFrench("Je parle la russe"),
                randomIncorrectAnswerFrench("Je parle la russe"),
                "Je parle la russe",
                0, 0,
                "e");
        addQuestion(q73);
        Question q74 = new Question(
                "I speak Russian",
                randomIncorrectAnswerFrench("Je parle la russe"),
                "Je parle la russe",
                randomIncorrectAnswerFrench("Je parle la russe"),
                "Je parle la russe",
                0, 0,
                "e");
        addQuestion(q74);
        Question q75 = new Question(
                "I speak Russian",
                randomIncorrectAnswerFrench("Je parle la russe"),
                randomIncorrectAnswerFrench("Je parle la russe"),
                "Je parle la russe",
                "Je parle la russe",
                0, 0,
                "e");
        addQuestion(q75);
        Question q76 = new Question(
                "Je parle la russe",
                "I speak Russian",
                randomIncorrectAnswerEnglish("I speak Russian"),
                randomIncorrectAnswerEnglish("I speak Russian"),
                "I speak Russian",
                0, 0,
                "f");
        addQuestion(q76);
        Question q77 = new Question(
                "Je parle la russe",
                randomIncorrectAnswerEnglish("I speak Russian"),
                "I speak Russian",
                randomIncorrectAnswerEnglish("I speak Russian"),
                "I speak Russian",
                0, 0,
                "f");
        addQuestion(q77);
        Question q78 = new Question(
                "Je parle la russe",
                randomIncorrectAnswerEnglish("I speak Russian"),
                randomIncorrectAnswerEnglish("I speak Russian"),
                "I speak Russian",
                "I speak Russian",
                0, 0,
                "f");
        addQuestion(q78);
        Question q79 = new Question(
                "You speak Russian",
                "Vous parlez la russe",
                randomIncorrectAnswerFrench("Vous parlez la russe"),
                randomIncorrectAnswerFrench("Vous parlez la russe"),
                "Vous parlez la russe",
                0, 0,
                "e");
        addQuestion(q79);
        Question q80 = new Question(
                "You speak Russian",
                randomIncorrectAnswerFrench("Vous parlez la russe"),
                "Vous parlez la russe",
                randomIncorrectAnswerFrench("Vous parlez la russe"),
                "Vous parlez la russe",
                0, 0,
                "e");
        addQuestion(q80);
        Question q81 = new Question(
                "You speak Russian",
                randomIncorrectAnswerFrench("Vous parlez la russe"),
                randomIncorrectAnswerFrench("Vous parlez la russe"),
                "Vous parlez la russe",
                "Vous parlez la russe",
                0, 0,
                "e");
        addQuestion(q81);
        Question q82 = new Question(
                "Vous parlez la russe",
                "You speak Russian",
                randomIncorrectAnswerEnglish("You speak Russian"),
                randomIncorrectAnswerEnglish("You speak Russian"),
                "You speak Russian",
                0, 0,
                "f");
        addQuestion(q82);
        Question q83 = new Question(
                "Vous parlez la russe",
                randomIncorrectAnswerEnglish("You speak Russian"),
                "You speak Russian",
                randomIncorrectAnswerEnglish("You speak Russian"),
                "You speak Russian",
                0, 0,
                "f");
        addQuestion(q83);
        Question q84 = new Question(
                "Vous parlez la russe",
                randomIncorrectAnswerEnglish("You speak Russian"),
                randomIncorrectAnswerEnglish("You speak Russian"),
                "You speak Russian",
                "You speak Russian",
                0, 0,
                "f");
        addQuestion(q84);
        Question q85 = new Question(
                "Do you speak Russian?",
                "Est‐ce que vous parlez la russe ?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez la russe ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous parlez la russe ?"),
                "Est‐ce que vous parlez la russe ?",
                0, 0,
                "e");
        addQuestion(q85);
        Question q86 = new Question(
                "Do you speak Russian?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez la russe ?"),
                "Est‐ce que vous parlez la russe ?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez la russe ?"),
                "Est‐ce que vous parlez la russe ?",
                0, 0,
                "e");
        addQuestion(q86);
        Question q87 = new Question(
                "Do you speak Russian?",
                randomIncorrectAnswerFrench("Est‐ce que vous parlez la russe ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous parlez la russe ?"),
                "Est‐ce que vous parlez la russe ?",
                "Est‐ce que vous parlez la russe ?",
                0, 0,
                "e");
        addQuestion(q87);
        Question q88 = new Question(
                "Est‐ce que vous parlez la russe ?",
                "Do you speak Russian?",
                randomIncorrectAnswerEnglish("Do you speak Russian?"),
                randomIncorrectAnswerEnglish("Do you speak Russian?"),
                "Do you speak Russian?",
                0, 0,
                "f");
        addQuestion(q88);
        Question q89 = new Question(
                "Est‐ce que vous parlez la russe ?",
                randomIncorrectAnswerEnglish("Do you speak Russian?"),
                "Do you speak Russian?",
                randomIncorrectAnswerEnglish("Do you speak Russian?"),
                "Do you speak Russian?",
                0, 0,
                "f");
        addQuestion(q89);
        Question q90 = new Question(
                "Est‐ce que vous parlez la russe ?",
                randomIncorrectAnswerEnglish("Do you speak Russian?"),
                randomIncorrectAnswerEnglish("Do you speak Russian?"),
                "Do you speak Russian?",
                "Do you speak Russian?",
                0, 0,
                "f");
        // Last insert of the seed, after which the table holds 90 rows, each with the image and
        // skill arguments passed as 0.
        addQuestion(q90);

    }

    /**
     * Returns one entry of the English list that differs from correctAnswer. The comparison is
     * exact, so correctAnswer must match a list entry character for character to be excluded. Text
     * that matches no entry is never excluded. The previous draw is also excluded.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        // The array is rebuilt on each call and must hold exactly 15 entries to match nextInt(15).
        // Entries added past the fifteenth would never be drawn, and fewer than fifteen would let
        // an index go out of bounds.
        String[] englishAnswers = {
                "I speak English",
                "You speak English",
                "Do you speak English?",
                "I speak French",
                "You speak French",
                "Do you speak French?",
                "I speak Chinese",
                "You speak Chinese",
                "Do you speak Chinese?",
                "I speak Spanish",
                "You speak Spanish",
                "Do you speak Spanish?",
                "I speak Russian",
                "You speak Russian",
                "Do you speak Russian?"
        };

        // Pick again until the choice differs from the correct answer and the previous draw
        String randomAnswer = englishAnswers[new Random().nextInt(15)];
        // Ends quickly because at least 13 of the 15 entries differ from both. Each draw repeats
        // with chance at most 2 in 15, and a new Random is made for every draw.
        while (randomAnswer.equals(correctAnswer) || randomAnswer.equals(lastEnglishAnswer)) {
            randomAnswer = englishAnswers[new Random().nextInt(15)];
        }

        lastEnglishAnswer = randomAnswer;
        return randomAnswer;
    }

    /**
     * Returns one French entry that differs from correctAnswer and from the previous French draw.
     * It works like the English version, with its own last-draw field, so interleaved English and
     * French calls do not block each other. The comparison is exact, so text that matches no entry
     * excludes nothing.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        String[] frenchAnswers = {
                "Je parle l’anglais",
                "Vous parlez l’anglais",
                "Est‐ce que vous parlez l’anglais ?",
                "Je parle le français",
                "Vous parlez le français",
                "Est‐ce que vous parlez le français ?",
                "Je parle le chinois",
                "Vous parlez le chinois",
                "Est‐ce que vous parlez le chinois ?",
                "Je parle l’espagnol",
                "Vous parlez l’espagnol",
                "Est‐ce que vous parlez l’espagnol ?",
                "Je parle la russe",
                "Vous parlez la russe",
                "Est‐ce que vous parlez la russe ?"
        };

        // Pick again until the choice differs from the correct answer and the previous draw
        String randomAnswer = frenchAnswers[new Random().nextInt(15)];
        // Ends because at most 2 of the 15 entries are excluded. Each try repeats with chance at
        // most 2 in 15, using a new Random each time.
        while (randomAnswer.equals(correctAnswer) || randomAnswer.equals(lastFrenchAnswer)) {
            randomAnswer = frenchAnswers[new Random().nextInt(15)];
        }

        // Kept across calls, so the second wrong option of the same question cannot repeat the
        // first.
        lastFrenchAnswer = randomAnswer;
        return randomAnswer;
    }

    /**
     * Drops the whole table and rebuilds it through onCreate, which also reassigns dbase to this
     * db. All skill values are lost, and new random wrong options are drawn for every question.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Maps each Question getter to its column and leaves out qid so SQLite assigns it. Writes
     * through the dbase field, so that field must already point at an open database; onCreate sees
     * to this before seeding.
     */
    private void addQuestion(Question question) {
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, question.getQUESTION());
        values.put(KEY_ANSWER, question.getANSWER());
        values.put(KEY_OPTA, question.getOPTA());
        values.put(KEY_OPTB, question.getOPTB());
        values.put(KEY_OPTC, question.getOPTC());
        values.put(KEY_IMAGE, question.getIMAGE());
        values.put(KEY_SKILL, question.getSKILL());
        values.put(KEY_TTS, question.getTTS());
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Returns one Question per row, with fields filled by column position. An empty table yields
     * an empty list. There is no ORDER BY, so the row order is whatever SQLite returns.
     */
    public List<Question> getAllQuestions() {
        List<Question> questions = new ArrayList<>();
        // On the first call this may create the database, which runs onCreate and seeds all ninety
        // rows before the SELECT below.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST, null);

        // moveToFirst returns false for an empty result, which skips the loop entirely instead of
        // reading from a cursor with no rows.
        if (cursor.moveToFirst()) {
            do {
                Question question = new Question();

                // Positions follow the CREATE TABLE order in onCreate. SELECT * returns the
                // columns in that order, so index 7 is skill and index 8 is tts.
                question.setID(cursor.getInt(0));
                question.setQUESTION(cursor.getString(1));
                question.setANSWER(cursor.getString(2));
                question.setOPTA(cursor.getString(3));
                question.setOPTB(cursor.getString(4));
                question.setOPTC(cursor.getString(5));
                question.setIMAGE(cursor.getInt(6));
                question.setSKILL(cursor.getInt(7));
                question.setTTS(cursor.getString(8));
                questions.add(question);
            } while (cursor.moveToNext());
        }
        // Closed after the last row is copied. The Question objects hold plain values, so they
        // stay usable once the cursor is gone.
        cursor.close();
        return questions;

    }

    /**
     * Reads the skill of row qid and adds 1, capped at 10: 9 becomes 10 and 10 stays 10. When no
     * row has that qid, the start value 0 is used, so the value written is 1. The new value is
     * then written to every row whose question or its answer equals the given text,
     * not only to row qid. Those rows take row qid's new value rather than their own plus one.
     */
    public void increaseSkillLevel(String question, int qid) {
        int score = 0;
        dbase = this.getReadableDatabase();
        // Fetches the whole row of that qid, but only its skill value is used below. A qid with no
        // row gives an empty cursor and leaves score at 0.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qid, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Looks the column up by name, so unlike getAllQuestions it does not depend on column
            // order.
            score = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            // Writes the value read at error log level under this tag; it has no effect on the
            // result.
            Log.e("Increase Skill Level:", score + "");
        }
        cursor.close();

        ContentValues values = new ContentValues();

        // The cap keeps the stored value at most 10: a read of 10 writes 10 again, and a read of 7
        // writes 8.
        if (score < 10) {
            score = score + 1;
        }
        // The same ContentValues is reused by all four updates below, so every matched row
        // receives this one value.
        values.put(KEY_SKILL, score);
        // updating row
        String questionEscaped = question.replace("'", "''");

        // Matches rows whose prompt column equals the text. Several rows share each prompt (three
        // per prompt and direction in the seed), so all of them are set at once.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + questionEscaped + "'", null);
        // Matches rows whose opta holds the text only when opta also equals the answer column. A
        // row where the text is merely a wrong option keeps its skill.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + questionEscaped + "' AND answer=opta", null);
        // Same rule for optb: the text must be both in that column and equal to the row's answer.
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + questionEscaped + "' AND answer=optb", null);
        // Same rule for optc. Together with the two lines above, this covers the text as the
        // correct option in any of the three option columns.
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + questionEscaped + "' AND answer=optc", null);
    }

    /**
     * Reads the skill of row qid and subtracts 1 only while it is above 0: 3 becomes 2, 1
     * becomes 0, and 0 stays 0. Together with the cap in increaseSkillLevel, stored values stay
     * within 0 to 10. A missing qid starts from 0, so the value written is 0. Only rows whose
     * question column equals the text are updated. Matches in the option columns are not changed
     * here, unlike in increaseSkillLevel.
     */
    public void decreaseSkillLevel(String question, int qid) {
        int score = 0;

        dbase = this.getReadableDatabase();
        // Reads the current skill of row qid. A missing row leaves score at 0, and the floor below
        // keeps it at 0.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qid, null);
        if (cursor != null && cursor.moveToFirst()) {
            score = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", score + "");
        }
        cursor.close();
        ContentValues values = new ContentValues();

        // Floor at zero: a read of 0 writes 0, so repeated wrong answers cannot push the stored
        // value negative.
        if (score > 0) {
            score = score - 1;
        }
        values.put(KEY_SKILL, score);
        // updating row
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[]{String.valueOf(question)});

    }

    /**
     * Returns the average skill per row using integer division, so the result is rounded down.
     * With 90 rows, a sum of 455 gives 5, and a sum of 89 gives 0. While every skill stays within
     * 0 to 10, the result stays within 0 to 10 as well.
     */
    public int getSkillLevel() {
        Cursor cursor;
        dbase = this.getReadableDatabase();
        // Aliases the sum as Total so the next lines can find the column by that name.
        cursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM " + TABLE_QUEST, null);

        int score = 0;

        // A successful aggregate query returns one row, so this reads the single summed value.
        if (cursor.moveToFirst()) {
            score = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs here and again in the return, so each call to this method runs two
        // row-count queries in addition to the sum.
        Log.e("SkillLevel:", (score / getProfilesCount()) + "");
        cursor.close();
        // The divisor is at least 1 by getProfilesCount's rule, so an empty table does not divide
        // by zero.
        return score / getProfilesCount();


    }

    /**
     * Counts rows by selecting every row and taking the cursor's row count. After seeding that is
     * 90, and an empty table reports 1.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // getCount gives the number of rows in the full result set, which equals the table's row
        // count because the query has no filter.
        int count = cursor.getCount();
        cursor.close();

        // Never return 0 so callers can divide by it
        if (count == 0) {
            count = 1;

        }
        return count;
    }
}
