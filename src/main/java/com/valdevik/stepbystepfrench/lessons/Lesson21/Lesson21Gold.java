/*
 * Builds, seeds and serves a SQLite table of 72 multiple-choice translation questions for one
 * lesson, each row carrying a skill counter. When the database is first opened, onCreate creates
 * the quest table and seeds it: it builds Question objects whose wrong options come from two
 * random pickers that share the lastIncorrect field, and inserts each one through the dbase field
 * that onCreate has just set. Afterwards, getAllQuestions reads every row back. increaseSkillLevel
 * and decreaseSkillLevel read the skill of one row, chosen by qid, and write an adjusted value to
 * the rows that match a sentence's text. getSkillLevel averages skill over the row count that
 * getProfilesCount returns. onUpgrade drops the table and reseeds it, which puts every skill back
 * to 0 and draws new wrong options.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson21;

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
 * The framework calls onCreate only when the database file has no schema yet, so the seeded rows,
 * including their randomly drawn wrong options, stay fixed across later opens until an upgrade
 * reseeds them.
 */
public class Lesson21Gold extends SQLiteOpenHelper {

    /**
     * Raising this value makes the framework call onUpgrade on the next open, and onUpgrade drops
     * and reseeds the table.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson21Gold";
    /**
     * Only addQuestion(Question), getAllQuestions, the update calls and getProfilesCount use this
     * constant; the CREATE, DROP and several SELECT strings spell "quest" literally, so renaming
     * the table needs both kinds of reference changed.
     */
    private static final String TABLE_QUEST = "quest";
    /**
     * These names must match the column names written out literally in the CREATE TABLE string,
     * because inserts, updates and getColumnIndex look the columns up by these constants.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Holds a per-row counter that the seeding sets to 0; increaseSkillLevel stops raising it at
     * 10 and decreaseSkillLevel stops lowering it at 0.
     */
    private static final String KEY_SKILL = "skill";
    /**
     * The seeding writes "e" for rows whose prompt is an English sentence with French options, and
     * "f" for rows whose prompt is French with English options.
     */
    private static final String KEY_TTS = "tts";

    /**
     * Shared handle: onCreate sets it to the database being created so that seeding can insert,
     * and getAllQuestions, the skill methods and getSkillLevel each replace it with
     * getReadableDatabase() before they use it.
     */
    private SQLiteDatabase dbase;

    /** The wrong option returned by the previous draw, so that the next draw for a row differs. */
    private String lastIncorrect;

    /**
     * The database is not opened here; SQLiteOpenHelper opens it, and runs onCreate if needed, on
     * the first getReadableDatabase call.
     */
    public Lesson21Gold(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // This must run before addQuestion(), because addQuestion(Question) inserts through dbase;
        // using the db passed in keeps the seeding inside the open call that the framework is
        // already running.
        dbase = db;

        // The column order here fixes the cursor positions 0 to 8 that getAllQuestions reads by
        // index, so adding or moving a column means updating those indexes.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS quest ( " +
                "qid INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, " +
                "answer TEXT, opta TEXT, optb TEXT, optc TEXT, image INTEGER, skill INTEGER, tts TEXT " +
                " ) ";

        db.execSQL(sqlQuery);
        // Seeding runs only from here, so the rows exist only after a fresh create or after
        // onUpgrade's drop and recreate.
        addQuestion();
    }

    /**
     * Inserts 72 rows: 12 sentences, each asked in two directions, with three rows per direction.
     * Within each group of three rows, the correct sentence goes first into the second, then the
     * third, then the fourth constructor argument, and it is repeated as the fifth argument. The
     * right option therefore sits in each option slot once per group, and the other two slots get
     * random wrong sentences in the same language.
     */
    private void addQuestion()
    {
        //1
        Question q1 = new Question("I have one boy", "J’ai un garçon",
                randomIncorrectAnswerFrench("J’ai un garçon"), randomIncorrectAnswerFrench("J’ai un garçon"),
                "J’ai un garçon",0, 0, "e");
        // Trace of q1: the two French picks both exclude "J’ai un garçon". Java evaluates
        // arguments left to right, so the second pick also skips the first pick through
        // lastIncorrect, and the row's two wrong options differ from each other and from the
        // answer.
        addQuestion(q1);

        //1
        Question q7 = new Question("I have one boy", randomIncorrectAnswerFrench("J’ai un garçon"),
                "J’ai un garçon", randomIncorrectAnswerFrench("J’ai un garçon"),
                "J’ai un garçon",0, 0, "e");
        addQuestion(q7);

        //1
        Question q9 = new Question("I have one boy", randomIncorrectAnswerFrench("J’ai un garçon"),
                randomIncorrectAnswerFrench("J’ai un garçon"), "J’ai un garçon",
                "J’ai un garçon",0, 0, "e");
        addQuestion(q9);

        //2
        Question q10 = new Question("J’ai un garçon", "I have one boy",
                randomIncorrectAnswerEnglish("I have one boy"), randomIncorrectAnswerEnglish("I have one boy"),
                "I have one boy",0, 0, "f");
        // q10 is the first English pick after French ones. lastIncorrect then holds a French
        // sentence, which matches no English entry, so only the exclusion limits this draw.
        addQuestion(q10);

        //2
        Question q11 = new Question("J’ai un garçon", randomIncorrectAnswerEnglish("I have one boy"),
                "I have one boy", randomIncorrectAnswerEnglish("I have one boy"),
                "I have one boy",0, 0, "f");
        addQuestion(q11);

        //2
        Question q2 = new Question("J’ai un garçon", randomIncorrectAnswerEnglish("I have one boy"),
                randomIncorrectAnswerEnglish("I have one boy"), "I have one boy",
                "I have one boy",0, 0, "f");
        addQuestion(q2);

        //3
        Question q3 = new Question("I have one girl", "J’ai une fille",
                randomIncorrectAnswerFrench("J’ai une fille"), randomIncorrectAnswerFrench("J’ai une fille"),
                "J’ai une fille",0, 0, "e");
        addQuestion(q3);

        //3
        Question q8 = new Question("I have one girl", randomIncorrectAnswerFrench("J’ai une fille"),
                "J’ai une fille", randomIncorrectAnswerFrench("J’ai une fille"),
                "J’ai une fille",0, 0, "e");
        addQuestion(q8);

        //3
        Question q13 = new Question("I have one girl", randomIncorrectAnswerFrench("J’ai une fille"),
                randomIncorrectAnswerFrench("J’ai une fille"), "J’ai une fille",
                "J’ai une fille",0, 0, "e");
        addQuestion(q13);

        //4
        Question q14 = new Question("J’ai une fille", "I have one girl",
                randomIncorrectAnswerEnglish("I have one girl"), randomIncorrectAnswerEnglish("I have one girl"),
                "I have one girl",0, 0, "f");
        addQuestion(q14);

        //4
        Question q15 = new Question("J’ai une fille", randomIncorrectAnswerEnglish("I have one girl"),
                "I have one girl", randomIncorrectAnswerEnglish("I have one girl"),
                "I have one girl",0, 0, "f");
        addQuestion(q15);

        //4
        Question q4 = new Question("J’ai une fille", randomIncorrectAnswerEnglish("I have one girl"),
                randomIncorrectAnswerEnglish("I have one girl"), "I have one girl",
                "I have one girl",0, 0, "f");
        addQuestion(q4);

        //5
        Question q5 = new Question("We have one boy", "Nous avons un garçon",
                randomIncorrectAnswerFrench("Nous avons un garçon"), randomIncorrectAnswerFrench("Nous avons un garçon"),
                "Nous avons un garçon",0, 0, "e");
        addQuestion(q5);

        //5
        Question q16 = new Question("We have one boy", randomIncorrectAnswerFrench("Nous avons un garçon"),
                "Nous avons un garçon", randomIncorrectAnswerFrench("Nous avons un garçon"),
                "Nous avons un garçon",0, 0, "e");
        addQuestion(q16);

        //5
        Question q17 = new Question("We have one boy", randomIncorrectAnswerFrench("Nous avons un garçon"),
                randomIncorrectAnswerFrench("Nous avons un garçon"), "Nous avons un garçon",
                "Nous avons un garçon",0, 0, "e");
        addQuestion(q17);

        //6
        Question q6 = new Question("Nous avons un garçon", "We have one boy",
                randomIncorrectAnswerEnglish("We have one boy"), randomIncorrectAnswerEnglish("We have one boy"),
                "We have one boy",0, 0, "f");
        addQuestion(q6);

        //6
        Question q18 = new Question("Nous avons un garçon", randomIncorrectAnswerEnglish("We have one boy"),
                "We have one boy", randomIncorrectAnswerEnglish("We have one boy"),
                "We have one boy",0, 0, "f");
        addQuestion(q18);

        //6
        Question q19 = new Question("Nous avons un garçon", randomIncorrectAnswerEnglish("We have one boy"),
                randomIncorrectAnswerEnglish("We have one boy"), "We have one boy",
                "We have one boy",0, 0, "f");
        addQuestion(q19);

        //7
        Question q20 = new Question("We have one girl", "Nous avons une fille",
                randomIncorrectAnswerFrench("Nous avons une fille"), randomIncorrectAnswerFrench("Nous avons une fille"),
                "Nous avons une fille",0, 0, "e");
        addQuestion(q20);

        //7
        Question q21 = new Question("We have one girl", randomIncorrectAnswerFrench("Nous avons une fille"),
                "Nous avons une fille", randomIncorrectAnswerFrench("Nous avons une fille"),
                "Nous avons une fille",0, 0, "e");
        addQuestion(q21);

        //7
        Question q22 = new Question("We have one girl", randomIncorrectAnswerFrench("Nous avons une fille"),
                randomIncorrectAnswerFrench("Nous avons une fille"), "Nous avons une fille",
                "Nous avons une fille",0, 0, "e");
        addQuestion(q22);

        //8
        Question q23 = new Question("Nous avons une fille", "We have one girl",
                randomIncorrectAnswerEnglish("We have one girl"), randomIncorrectAnswerEnglish("We have one girl"),
                "We have one girl",0, 0, "f");
        addQuestion(q23);

        //8
        Question q24 = new Question("Nous avons une fille", randomIncorrectAnswerEnglish("We have one girl"),
                "We have one girl", randomIncorrectAnswerEnglish("We have one girl"),
                "We have one girl",0, 0, "f");
        addQuestion(q24);

        //8
        Question q25 = new Question("Nous avons une fille", randomIncorrectAnswerEnglish("We have one girl"),
                randomIncorrectAnswerEnglish("We have one girl"), "We have one girl",
                "We have one girl",0, 0, "f");
        addQuestion(q25);

        //1
        Question q26 = new Question("I have two boys", "J’ai deux garçons",
                randomIncorrectAnswerFrench("J’ai deux garçons"), randomIncorrectAnswerFrench("J’ai deux garçons"),
                "J’ai deux garçons",0, 0, "e");
        addQuestion(q26);

        //1
        Question q27 = new Question("I have two boys", randomIncorrectAnswerFrench("J’ai deux garçons"),
                "J’ai deux garçons", randomIncorrectAnswerFrench("J’ai deux garçons"),
                "J’ai deux garçons",0, 0, "e");
        addQuestion(q27);

        //1
        Question q28 = new Question("I have two boys", randomIncorrectAnswerFrench("J’ai deux garçons"),
                randomIncorrectAnswerFrench("J’ai deux garçons"), "J’ai deux garçons",
                "J’ai deux garçons",0, 0, "e");
        addQuestion(q28);

        //2
        Question q29 = new Question("J’ai deux garçons", "I have two boys",
                randomIncorrectAnswerEnglish("I have two boys"), randomIncorrectAnswerEnglish("I have two boys"),
                "I have two boys",0, 0, "f");
        addQuestion(q29);

        //2
        Question q30 = new Question("J’ai deux garçons", randomIncorrectAnswerEnglish("I have two boys"),
                "I have two boys", randomIncorrectAnswerEnglish("I have two boys"),
                "I have two boys",0, 0, "f");
        addQuestion(q30);

        //2
        Question q12 = new Question("J’ai deux garçons", randomIncorrectAnswerEnglish("I have two boys"),
                randomIncorrectAnswerEnglish("I have two boys"), "I have two boys",
                "I have two boys",0, 0, "f");
        addQuestion(q12);

        //3
        Question q31 = new Question("I have two girls", "J’ai deux filles",
                randomIncorrectAnswerFrench("J’ai deux filles"), randomIncorrectAnswerFrench("J’ai deux filles"),
                "J’ai deux filles",0, 0, "e");
        addQuestion(q31);

        //3
        Question q32 = new Question("I have two girls", randomIncorrectAnswerFrench("J’ai deux filles"),
                "J’ai deux filles", randomIncorrectAnswerFrench("J’ai deux filles"),
                "J’ai deux filles",0, 0, "e");
        addQuestion(q32);

        //3
        Question q33 = new Question("I have two girls", randomIncorrectAnswerFrench("J’ai deux filles"),
                randomIncorrectAnswerFrench("J’ai deux filles"), "J’ai deux filles",
                "J’ai deux filles",0, 0, "e");
        addQuestion(q33);

        //4
        Question q34 = new Question("J’ai deux filles", "I have two girls",
                randomIncorrectAnswerEnglish("I have two girls"), randomIncorrectAnswerEnglish("I have two girls"),
                "I have two girls",0, 0, "f");
        addQuestion(q34);

        //4
        Question q35 = new Question("J’ai deux filles", randomIncorrectAnswerEnglish("I have two girls"),
                "I have two girls", randomIncorrectAnswerEnglish("I have two girls"),
                "I have two girls",0, 0, "f");
        addQuestion(q35);

        //4
        Question q36 = new Question("J’ai deux filles", randomIncorrectAnswerEnglish("I have two girls"),
                randomIncorrectAnswerEnglish("I have two girls"), "I have two girls",
                "I have two girls",0, 0, "f");
        addQuestion(q36);

        //5
        Question q37 = new Question("We have two boys", "Nous avons deux garçons",
                randomIncorrectAnswerFrench("Nous avons deux garçons"), randomIncorrectAnswerFrench("Nous avons deux garçons"),
                "Nous avons deux garçons",0, 0, "e");
        addQuestion(q37);

        //5
        Question q38 = new Question("We have two boys", randomIncorrectAnswerFrench("Nous avons deux garçons"),
                "Nous avons deux garçons", randomIncorrectAnswerFrench("Nous avons deux garçons"),
                "Nous avons deux garçons",0, 0, "e");
        addQuestion(q38);

        //5
        Question q39 = new Question("We have two boys", randomIncorrectAnswerFrench("Nous avons deux garçons"),
                randomIncorrectAnswerFrench("Nous avons deux garçons"), "Nous avons deux garçons",
                "Nous avons deux garçons",0, 0, "e");
        addQuestion(q39);

        //6
        Question q40 = new Question("Nous avons deux garçons", "We have two boys",
                randomIncorrectAnswerEnglish("We have two boys"), randomIncorrectAnswerEnglish("We have two boys"),
                "We have two boys",0, 0, "f");
        addQuestion(q40);

        //6
        Question q41 = new Question("Nous avons deux garçons", randomIncorrectAnswerEnglish("We have two boys"),
                "We have two boys", randomIncorrectAnswerEnglish("We have two boys"),
                "We have two boys",0, 0, "f");
        addQuestion(q41);

        //6
        Question q42 = new Question("Nous avons deux garçons", randomIncorrectAnswerEnglish("We have two boys"),
                randomIncorrectAnswerEnglish("We have two boys"), "We have two boys",
                "We have two boys",0, 0, "f");
        addQuestion(q42);

        //7
        Question q43 = new Question("We have two girls", "Nous avons deux filles",
                randomIncorrectAnswerFrench("Nous avons deux filles"), randomIncorrectAnswerFrench("Nous avons deux filles"),
                "Nous avons deux filles",0, 0, "e");
        addQuestion(q43);

        //7
        Question q44 = new Question("We have two girls", randomIncorrectAnswerFrench("Nous avons deux filles"),
                "Nous avons deux filles", randomIncorrectAnswerFrench("Nous avons deux filles"),
                "Nous avons deux filles",0, 0, "e");
        addQuestion(q44);

        //7
        Question q45 = new Question("We have two girls", randomIncorrectAnswerFrench("Nous avons deux filles"),
                randomIncorrectAnswerFrench("Nous avons deux filles"), "Nous avons deux filles",
                "Nous avons deux filles",0, 0, "e");
        addQuestion(q45);

        //8
        Question q46 = new Question("Nous avons deux filles", "We have two girls",
                randomIncorrectAnswerEnglish("We have two girls"), randomIncorrectAnswerEnglish("We have two girls"),
                "We have two girls",0, 0, "f");
        addQuestion(q46);

        //8
        Question q47 = new Question("Nous avons deux filles", randomIncorrectAnswerEnglish("We have two girls"),
                "We have two girls", randomIncorrectAnswerEnglish("We have two girls"),
                "We have two girls",0, 0, "f");
        addQuestion(q47);

        //8
        Question q48 = new Question("Nous avons deux filles", randomIncorrectAnswerEnglish("We have two girls"),
                randomIncorrectAnswerEnglish("We have two girls"), "We have two girls",
                "We have two girls",0, 0, "f");
        addQuestion(q48);

        //1
        Question q49 = new Question("I have three boys", "J’ai trois garçons",
                randomIncorrectAnswerFrench("J’ai trois garçons"), randomIncorrectAnswerFrench("J’ai trois garçons"),
                "J’ai trois garçons",0, 0, "e");
        addQuestion(q49);

        //1
        Question q50 = new Question("I have three boys", randomIncorrectAnswerFrench("J’ai trois garçons"),
                "J’ai trois garçons", randomIncorrectAnswerFrench("J’ai trois garçons"),
                "J’ai trois garçons",0, 0, "e");
        addQuestion(q50);

        //1
        Question q51 = new Question("I have three boys", randomIncorrectAnswerFrench("J’ai trois garçons"),
                randomIncorrectAnswerFrench("J’ai trois garçons"), "J’ai trois garçons",
                "J’ai trois garçons",0, 0, "e");
        addQuestion(q51);

        //2
        Question q52 = new Question("J’ai trois garçons", "I have three boys",
                randomIncorrectAnswerEnglish("I have three boys"), randomIncorrectAnswerEnglish("I have three boys"),
                "I have three boys",0, 0, "f");
        addQuestion(q52);

        //2
        Question q53 = new Question("J’ai trois garçons", randomIncorrectAnswerEnglish("I have three boys"),
                "I have three boys", randomIncorrectAnswerEnglish("I have three boys"),
                "I have three boys",0, 0, "f");
        addQuestion(q53);

        //2
        Question q54 = new Question("J’ai trois garçons", randomIncorrectAnswerEnglish("I have three boys"),
                randomIncorrectAnswerEnglish("I have three boys"), "I have three boys",
                "I have three boys",0, 0, "f");
        addQuestion(q54);

        //3
        Question q55 = new Question("I have three girls", "J’ai trois filles",
                randomIncorrectAnswerFrench("J’ai trois filles"), randomIncorrectAnswerFrench("J’ai trois filles"),
                "J’ai trois filles",0, 0, "e");
        addQuestion(q55);

        //3
        Question q56 = new Question("I have three girls", randomIncorrectAnswerFrench("J’ai trois filles"),
                "J’ai trois filles", randomIncorrectAnswerFrench("J’ai trois filles"),
                "J’ai trois filles",0, 0, "e");
        addQuestion(q56);

        //3
        Question q57 = new Question("I have three girls", randomIncorrectAnswerFrench("J’ai trois filles"),
                randomIncorrectAnswerFrench("J’ai trois filles"), "J’ai trois filles",
                "J’ai trois filles",0, 0, "e");
        addQuestion(q57);

        //4
        Question q58 = new Question("J’ai trois filles", "I have three girls",
                randomIncorrectAnswerEnglish("I have three girls"), randomIncorrectAnswerEnglish("I have three girls"),
                "I have three girls",0, 0, "f");
        addQuestion(q58);

        //4
        Question q59 = new Question("J’ai trois filles", randomIncorrectAnswerEnglish("I have three girls"),
                "I have three girls", randomIncorrectAnswerEnglish("I have three girls"),
                "I have three girls",0, 0, "f");
        addQuestion(q59);

        //4
        Question q60 = new Question("J’ai trois filles", randomIncorrectAnswerEnglish("I have three girls"),
                randomIncorrectAnswerEnglish("I have three girls"), "I have three girls",
                "I have three girls",0, 0, "f");
        addQuestion(q60);

        //5
        Question q61 = new Question("We have three boys", "Nous avons trois garçons",
                randomIncorrectAnswerFrench("Nous avons trois garçons"), randomIncorrectAnswerFrench("Nous avons trois garçons"),
                "Nous avons trois garçons",0, 0, "e");
        addQuestion(q61);

        //5
        Question q62 = new Question("We have three boys", randomIncorrectAnswerFrench("Nous avons trois garçons"),
                "Nous avons trois garçons", randomIncorrectAnswerFrench("Nous avons trois garçons"),
                "Nous avons trois garçons",0, 0, "e");
        addQuestion(q62);

        //5
        Question q63 = new Question("We have three boys", randomIncorrectAnswerFrench("Nous avons trois garçons"),
                randomIncorrectAnswerFrench("Nous avons trois garçons"), "Nous avons trois garçons",
                "Nous avons trois garçons",0, 0, "e");
        addQuestion(q63);

        //6
        Question q64 = new Question("Nous avons trois garçons", "We have three boys",
                randomIncorrectAnswerEnglish("We have three boys"), randomIncorrectAnswerEnglish("We have three boys"),
                "We have three boys",0, 0, "f");
        addQuestion(q64);

        //6
        Question q65 = new Question("Nous avons trois garçons", randomIncorrectAnswerEnglish("We have three boys"),
                "We have three boys", randomIncorrectAnswerEnglish("We have three boys"),
                "We have three boys",0, 0, "f");
        addQuestion(q65);

        //6
        Question q66 = new Question("Nous avons trois garçons", randomIncorrectAnswerEnglish("We have three boys"),
                randomIncorrectAnswerEnglish("We have three boys"), "We have three boys",
                "We have three boys",0, 0, "f");
        addQuestion(q66);

        //7
        Question q67 = new Question("We have three girls", "Nous avons trois filles",
                randomIncorrectAnswerFrench("Nous avons trois filles"), randomIncorrectAnswerFrench("Nous avons trois filles"),
                "Nous avons trois filles",0, 0, "e");
        addQuestion(q67);

        //7
        Question q68 = new Question("We have three girls", randomIncorrectAnswerFrench("Nous avons trois filles"),
                "Nous avons trois filles", randomIncorrectAnswerFrench("Nous avons trois filles"),
                "Nous avons trois filles",0, 0, "e");
        addQuestion(q68);

        //7
        Question q69 = new Question("We have three girls", randomIncorrectAnswerFrench("Nous avons trois filles"),
                randomIncorrectAnswerFrench("Nous avons trois filles"), "Nous avons trois filles",
                "Nous avons trois filles",0, 0, "e");
        addQuestion(q69);

        //8
        Question q70 = new Question("Nous avons trois filles", "We have three girls",
                randomIncorrectAnswerEnglish("We have three girls"), randomIncorrectAnswerEnglish("We have three girls"),
                "We have three girls",0, 0, "f");
        addQuestion(q70);

        //8
        Question q71 = new Question("Nous avons trois filles", randomIncorrectAnswerEnglish("We have three girls"),
                "We have three girls", randomIncorrectAnswerEnglish("We have three girls"),
                "We have three girls",0, 0, "f");
        addQuestion(q71);

        //8
        Question q72 = new Question("Nous avons trois filles", randomIncorrectAnswerEnglish("We have three girls"),
                randomIncorrectAnswerEnglish("We have three girls"), "We have three girls",
                "We have three girls",0, 0, "f");
        // After this insert the table holds 72 rows, which is the divisor getSkillLevel uses as
        // long as no rows are added or removed.
        addQuestion(q72);

    }

    /**
     * Returns one of the twelve English sentences, chosen at random, that differs from exclusion
     * and from the previous draw.
     */
    private String randomIncorrectAnswerEnglish(String exclusion)
    {
        // These are the same 12 English sentences that the seeding uses as answers, so every wrong
        // option is another sentence from this lesson. An exclusion that is not in this list rules
        // out nothing.
        String [] answers = {"I have one boy", "I have one girl", "We have one boy",
                "We have one girl", "I have two boys", "I have two girls", "We have two boys",
                "We have two girls","I have three boys", "I have three girls", "We have three boys",
                "We have three girls"};

        String result;
        // The loop draws again until the result differs from exclusion and the previous draw. It
        // always ends, because at most two of the 12 entries are excluded.
        do {
            // nextInt(12) returns 0 to 11, which matches the array length; changing the number of
            // sentences requires changing this bound too.
            result = answers[(new Random()).nextInt(12)];
        }
        while(result.equals(exclusion) || result.equals(lastIncorrect));

        // Storing the pick makes the next call, from either picker, skip it. This is what keeps
        // the two wrong options of one row distinct.
        lastIncorrect = result;
        return result;
    }

    /**
     * Mirrors randomIncorrectAnswerEnglish over the 12 French sentences, returning a random entry
     * that differs from exclusion and from lastIncorrect. It shares that field with the English
     * picker, so alternating between the pickers makes the last pick of the other language exclude
     * nothing.
     */
    private String randomIncorrectAnswerFrench(String exclusion)
    {
        String [] answers = {"J’ai un garçon", "J’ai une fille", "Nous avons un garçon",
                "Nous avons une fille", "J’ai deux garçons", "J’ai deux filles", "Nous avons deux garçons",
                "Nous avons deux filles","J’ai trois garçons", "J’ai trois filles", "Nous avons trois garçons",
                "Nous avons trois filles"};

        String result;
        do {
            // On the very first call lastIncorrect is null, and equals(null) is false, so only the
            // exclusion filters that draw.
            result = answers[(new Random()).nextInt(12)];
        }
        while(result.equals(exclusion) || result.equals(lastIncorrect));

        // Seeding calls the French picker twice in a row for each English-prompt row; this
        // assignment is why the second call cannot repeat the first.
        lastIncorrect = result;
        return result;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Dropping the table discards every stored skill value, so after an upgrade all rows
        // restart at skill 0.
        String drop_table = "DROP TABLE IF EXISTS quest";
        db.execSQL(drop_table);
        // onCreate recreates the table and seeds it again, drawing fresh random wrong options, and
        // it also sets dbase to this db.
        onCreate(db);
    }

    /**
     * Maps one Question onto the columns through its getters and leaves qid out so that SQLite
     * assigns it, in increasing insertion order. It relies on dbase being the database handed to
     * onCreate, which holds only while the seeding runs.
     */
    private void addQuestion(Question question)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_QUES, question.getQUESTION());
        contentValues.put(KEY_ANSWER, question.getANSWER());
        contentValues.put(KEY_OPTA, question.getOPTA());
        contentValues.put(KEY_OPTB, question.getOPTB());
        contentValues.put(KEY_OPTC, question.getOPTC());
        contentValues.put(KEY_IMAGE, question.getIMAGE());
        contentValues.put(KEY_SKILL, question.getSKILL());
        contentValues.put(KEY_TTS, question.getTTS());

        dbase.insert(TABLE_QUEST, null, contentValues);
    }

    /**
     * Opens the database and returns one Question per row, with its id, texts, image, skill and
     * tts copied from the cursor.
     */
    public List<Question> getAllQuestions() {

        List<Question> qList = new ArrayList<Question>();
        // On first use this open runs onCreate, so even the first call sees the 72 seeded rows; it
        // also replaces the shared dbase handle.
        dbase = this.getReadableDatabase();

        String selectALL = " SELECT * FROM " + TABLE_QUEST;

        Cursor cursor = dbase.rawQuery(selectALL, null);
        // moveToFirst returns false on an empty table, and the method then returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                Question q = new Question();

                // The indexes follow the CREATE TABLE order: 0 qid, 1 question, 2 answer, 3 opta,
                // 4 optb, 5 optc, 6 image, 7 skill, 8 tts.
                q.setID(cursor.getInt(0));
                q.setQUESTION(cursor.getString(1));
                q.setANSWER(cursor.getString(2));
                q.setOPTA(cursor.getString(3));
                q.setOPTB(cursor.getString(4));
                q.setOPTC(cursor.getString(5));
                q.setIMAGE(cursor.getInt(6));
                q.setSKILL(cursor.getInt(7));
                q.setTTS(cursor.getString(8));

                qList.add(q);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return qList;
    }

    /**
     * Reads the current skill from the row whose qid equals highestSkillUnlocked, adds one up to a
     * cap of 10, and writes the result to every row tied to the sentence text QUESTION. Example:
     * for "J’ai un garçon" with a stored skill of 3, the three French-prompt rows of that sentence
     * and the three English-prompt rows that have it as their correct option (q1, q7, q9) all
     * become 4.
     */
    public void increaseSkillLevel(String QUESTION, int highestSkillUnlocked)
    {
        int skillLevel = 0;

        //Get current skill
        dbase = this.getReadableDatabase();

        // highestSkillUnlocked is an int, so the concatenation can only produce a numeric qid.
        String countQuery = "SELECT * FROM quest WHERE qid = " + highestSkillUnlocked;

        Cursor cursor = dbase.rawQuery(countQuery, null);

        // If no row has that qid, skillLevel stays 0 and the rows are written as 1.
        if (cursor != null && cursor.moveToFirst())
        {
            // The column is looked up by name here, so this read does not depend on the column
            // positions that getAllQuestions uses.
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }

        cursor.close();

        // Cap at 10: 9 becomes 10, and 10 stays 10.
        if (skillLevel < 10)
        {
            skillLevel++;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);
        // Doubles ASCII apostrophes so that the text can sit inside the single-quoted literals
        // below, turning "it's" into "it''s". The lesson sentences use the typographic ’, so they
        // pass through this step unchanged.
        QUESTION = QUESTION.replace("'", "''");

        //Update Multi-choice Questions
        String condition = KEY_QUES + "='" + QUESTION + "'";
        // Matches the rows whose prompt is this text, which are the rows asking to translate it.
        dbase.update(TABLE_QUEST, values, condition, null);

        // Matches rows where the text is the correct option in slot opta. The answer=opta test
        // leaves untouched the rows where the same text appears only as a wrong option.
        condition = KEY_OPTA + "='" + QUESTION + "' AND answer=opta";
        dbase.update(TABLE_QUEST, values, condition, null);

        // Same rule for slot optb. Each seeded sentence is the correct optb in exactly one row,
        // because the correct slot rotates within each group of three.
        condition = KEY_OPTB + "='" + QUESTION + "' AND answer=optb";
        dbase.update(TABLE_QUEST, values, condition, null);

        // Same rule for slot optc. Together the four updates set one shared value on all rows of
        // this sentence in both directions.
        condition = KEY_OPTC + "='" + QUESTION + "' AND answer=optc";
        dbase.update(TABLE_QUEST, values, condition, null);
    }

    /**
     * Reads the skill from the row whose qid equals highestSkillUnlocked, subtracts one down to a
     * floor of 0, and writes the result only to the rows whose question column equals QUESTION.
     * Unlike increaseSkillLevel, it leaves unchanged the rows where the text is the correct
     * option.
     */
    public void decreaseSkillLevel(String QUESTION, int highestSkillUnlocked)
    {
        int skillLevel = 0;

        //Get current skill level
        dbase = this.getReadableDatabase();

        String countQuery = "SELECT * FROM quest WHERE qid = " + highestSkillUnlocked;

        Cursor cursor = dbase.rawQuery(countQuery, null);

        // If no row has that qid, skillLevel stays 0 and is written back as 0.
        if (cursor != null && cursor.moveToFirst())
        {
            // The column is looked up by name, the same way increaseSkillLevel reads it.
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }

        cursor.close();

        // The value decrements while it is above 0, so the floor is 0. For example, 1 becomes
        // 0 and 0 stays 0.
        if (skillLevel > 0)
        {
            skillLevel--;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);

        //Update
        String condition = KEY_QUES + "=?";
        // The text is passed as a bound argument, so no apostrophe escaping is needed.
        // String.valueOf turns a null QUESTION into the text "null", which matches no seeded
        // prompt.
        dbase.update(TABLE_QUEST, values, condition, new String[]{String.valueOf(QUESTION)});
    }

    /**
     * Returns the average skill per row as an int. Integer division truncates, so a total of 150
     * over 72 rows gives 2.
     */
    public int getSkillLevel()
    {
        int skillTotal = 0;
        int numberOfQuestions;

        // An aggregate query with no GROUP BY returns exactly one row, so moveToFirst succeeds
        // even when the table is empty.
        String countQuery = "SELECT SUM(skill) as Total FROM quest";

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(countQuery, null);

        if (cursor.moveToFirst()) {
            // The value is read by the alias Total given in the query, so the alias and this
            // lookup must stay the same.
            skillTotal = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // This logs the same quotient that is returned below; getProfilesCount runs once for the
        // log and once for the return, and each run is its own full-table query.
        Log.e("SkillLevel:", "" + skillTotal/getProfilesCount());
        //return total skill divided by number of questions, which then gives the average
        cursor.close();
        // With every skill kept between 0 and 10, the average is also between 0 and 10, and an
        // empty table gives 0 / 1 = 0.
        return (skillTotal/getProfilesCount());
    }

    /**
     * Counts the rows by running a full SELECT and reading the cursor's size; with the 72 seeded
     * rows it returns 72. An empty table gives 1 instead of 0, so getSkillLevel can divide by the
     * result without a zero check.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        // This uses a local handle and leaves the shared dbase field as it was.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return (count==0) ? 1: count; //prevent divide by 0
    }

}
