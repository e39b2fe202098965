/*
 * Builds and serves a SQLite question bank for one quiz tier. The first time the database is
 * opened, onCreate makes the quest table and fills it with 54 multiple-choice rows, six for each
 * of nine phrases, with wrong options drawn at random. getAllQuestions returns every row as
 * Question objects. increaseSkillLevel and decreaseSkillLevel move a 0 to 10 skill score on rows
 * tied to an answered text, and getSkillLevel averages that score over all rows. The methods share
 * the dbase field: onCreate sets it before inserting, and each public query method replaces it
 * with a fresh handle before reading.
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

/**
 * Extends SQLiteOpenHelper, so the framework calls onCreate when the named database file does not
 * exist yet, and calls onUpgrade when DATABASE_VERSION is higher than the stored version;
 * onUpgrade then reruns onCreate itself.
 */
public class Lesson26Silver extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "Lesson26Silver";
    // Quiz table name
    private static final String TABLE_QUEST = "quest";
    // Quiz Questions Table Columns names

    private static final String KEY_ID = "qid";
    /**
     * These names both build the table and serve as ContentValues keys, but getAllQuestions reads
     * columns by position, so the column order in CREATE_QUEST_TABLE has to stay as written.
     */
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Per-row score; the increase and decrease methods keep it between 0 and 10, and getSkillLevel
     * averages it across the table.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";
    /**
     * Shared handle: addQuestion(Question) inserts through it, and every public query method
     * reassigns it. It must point at an open database before any insert runs, which onCreate
     * ensures by setting it first.
     */
    private SQLiteDatabase dbase;
    /**
     * Distractor returned by the previous draw, so the next draw differs from it and the two
     * draws for one row never match.
     */
    private String lastIncorrect;

    /**
     * Only records the name and version. The file is opened, and created and seeded if absent, on
     * the first getReadableDatabase call, for example the one inside getSkillLevel.
     */
    public Lesson26Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must run before addQuestion(), because the inserts go through dbase. Using the db passed
        // in keeps the inserts on the database still being created, instead of asking the helper
        // to open it again while it is being opened.
        dbase = db;

        // onUpgrade drops the table before it calls onCreate, so the seed rows below are rebuilt
        // from scratch rather than added to the old rows.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST
                + " ( " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT" + "  ) ";

        // The table has to exist before the inserts that follow.
        db.execSQL(CREATE_QUEST_TABLE);
        // Seeds every row with skill 0, so a new database reports an average of 0 until answers
        // are recorded.
        addQuestion();
    }

    // Storing new questions in DB

    private void addQuestion() {

        // Each phrase gets six rows: three with the English prompt tagged "e" and three with the
        // French prompt tagged "f". Within each group of three, the correct text is passed second,
        // third and fourth in turn, so it takes a different option slot on each row. It is also
        // always passed fifth. The two other slots come from consecutive draws, which never return
        // the same wrong text twice. Distractors are drawn only here, so they stay fixed until the
        // database is recreated.
        Question q1 = new Question("I have",
                "J’ai",
                randomIncorrectAnswerFrench("J’ai"),
                randomIncorrectAnswerFrench("J’ai"),
                "J’ai", 0, 0, "e");

        // On a new table AUTOINCREMENT assigns qid in call order, so q1 gets qid 1 and q54 gets
        // qid 54. The position argument of the skill methods is matched against these ids.
        addQuestion(q1);

        // The correct text moves to the second option slot here; increaseSkillLevel relies on
        // answer matching the slot it sits in to find this row.
        Question q2 = new Question("I have",
                randomIncorrectAnswerFrench("J’ai"),
                "J’ai",
                randomIncorrectAnswerFrench("J’ai"),
                "J’ai", 0, 0, "e");

        addQuestion(q2);

        Question q3 = new Question("I have",
                randomIncorrectAnswerFrench("J’ai"),
                randomIncorrectAnswerFrench("J’ai"),
                "J’ai",
                "J’ai", 0, 0, "e");

        addQuestion(q3);

        // The "f" rows swap the roles: the French text is the prompt, and the English list
        // supplies the distractors, with the English phrase as the answer.
        Question q4 = new Question("J’ai",
                "I have",
                randomIncorrectAnswerEnglish("I have"),
                randomIncorrectAnswerEnglish("I have"),
                "I have", 0, 0, "f");

        addQuestion(q4);

        Question q5 = new Question("J’ai",
                randomIncorrectAnswerEnglish("I have"),
                "I have",
                randomIncorrectAnswerEnglish("I have"),
                "I have", 0, 0, "f");

        addQuestion(q5);

        Question q6 = new Question("J’ai",
                randomIncorrectAnswerEnglish("I have"),
                randomIncorrectAnswerEnglish("I have"),
                "I have",
                "I have", 0, 0, "f");

        addQuestion(q6);

        Question q7 = new Question("I don’t have",
                "Je n’ai pas",
                randomIncorrectAnswerFrench("Je n’ai pas"),
                randomIncorrectAnswerFrench("Je n’ai pas"),
                "Je n’ai pas", 0, 0, "e");

        addQuestion(q7);

        Question q8 = new Question("I don’t have",
                randomIncorrectAnswerFrench("Je n’ai pas"),
                "Je n’ai pas",
                randomIncorrectAnswerFrench("Je n’ai pas"),
                "Je n’ai pas", 0, 0, "e");

        addQuestion(q8);

        Question q9 = new Question("I don’t have",
                randomIncorrectAnswerFrench("Je n’ai pas"),
                randomIncorrectAnswerFrench("Je n’ai pas"),
                "Je n’ai pas",
                "Je n’ai pas", 0, 0, "e");

        addQuestion(q9);

        Question q10 = new Question("Je n’ai pas",
                "I don’t have",
                randomIncorrectAnswerEnglish("I don’t have"),
                randomIncorrectAnswerEnglish("I don’t have"),
                "I don’t have", 0, 0, "f");

        addQuestion(q10);

        Question q11 = new Question("Je n’ai pas",
                randomIncorrectAnswerEnglish("I don’t have"),
                "I don’t have",
                randomIncorrectAnswerEnglish("I don’t have"),
                "I don’t have", 0, 0, "f");

        addQuestion(q11);

        Question q12 = new Question("Je n’ai pas",
                randomIncorrectAnswerEnglish("I don’t have"),
                randomIncorrectAnswerEnglish("I don’t have"),
                "I don’t have",
                "I don’t have", 0, 0, "f");

        addQuestion(q12);

        Question q13 = new Question("You have",
                "Vous avoir",
                randomIncorrectAnswerFrench("Vous avoir"),
                randomIncorrectAnswerFrench("Vous avoir"),
                "Vous avoir", 0, 0, "e");

        addQuestion(q13);

        Question q14 = new Question("You have",
                randomIncorrectAnswerFrench("Vous avoir"),
                "Vous avoir",
                randomIncorrectAnswerFrench("Vous avoir"),
                "Vous avoir", 0, 0, "e");

        addQuestion(q14);

        Question q15 = new Question("You have",
                randomIncorrectAnswerFrench("Vous avoir"),
                randomIncorrectAnswerFrench("Vous avoir"),
                "Vous avoir",
                "Vous avoir", 0, 0, "e");

        addQuestion(q15);

        Question q16 = new Question("Vous avoir",
                "You have",
                randomIncorrectAnswerEnglish("You have"),
                randomIncorrectAnswerEnglish("You have"),
                "You have", 0, 0, "f");

        addQuestion(q16);

        Question q17 = new Question("Vous avoir",
                randomIncorrectAnswerEnglish("You have"),
                "You have",
                randomIncorrectAnswerEnglish("You have"),
                "You have", 0, 0, "f");

        addQuestion(q17);

        Question q18 = new Question("Vous avoir",
                randomIncorrectAnswerEnglish("You have"),
                randomIncorrectAnswerEnglish("You have"),
                "You have",
                "You have", 0, 0, "f");

        addQuestion(q18);

        Question q19 = new Question("You don’t have",
                "Vous n’avoir pas",
                randomIncorrectAnswerFrench("Vous n’avoir pas"),
                randomIncorrectAnswerFrench("Vous n’avoir pas"),
                "Vous n’avoir pas", 0, 0, "e");

        addQuestion(q19);

        Question q20 = new Question("You don’t have",
                randomIncorrectAnswerFrench("Vous n’avoir pas"),
                "Vous n’avoir pas",
                randomIncorrectAnswerFrench("Vous n’avoir pas"),
                "Vous n’avoir pas", 0, 0, "e");

        addQuestion(q20);

        Question q21 = new Question("You don’t have",
                randomIncorrectAnswerFrench("Vous n’avoir pas"),
                randomIncorrectAnswerFrench("Vous n’avoir pas"),
                "Vous n’avoir pas",
                "Vous n’avoir pas", 0, 0, "e");

        addQuestion(q21);

        Question q22 = new Question("Vous n’avoir pas",
                "You don’t have",
                randomIncorrectAnswerEnglish("You don’t have"),
                randomIncorrectAnswerEnglish("You don’t have"),
                "You don’t have", 0, 0, "f");

        addQuestion(q22);

        Question q23 = new Question("Vous n’avoir pas",
                randomIncorrectAnswerEnglish("You don’t have"),
                "You don’t have",
                randomIncorrectAnswerEnglish("You don’t have"),
                "You don’t have", 0, 0, "f");

        addQuestion(q23);

        Question q24 = new Question("Vous n’avoir pas",
                randomIncorrectAnswerEnglish("You don’t have"),
                randomIncorrectAnswerEnglish("You don’t have"),
                "You don’t have",
                "You don’t have", 0, 0, "f");

        addQuestion(q24);

        Question q25 = new Question("I have it",
                "Je l’ai",
                randomIncorrectAnswerFrench("Je l’ai"),
                randomIncorrectAnswerFrench("Je l’ai"),
                "Je l’ai", 0, 0, "e");

        addQuestion(q25);

        Question q26 = new Question("I have it",
                randomIncorrectAnswerFrench("Je l’ai"),
                "Je l’ai",
                randomIncorrectAnswerFrench("Je l’ai"),
                "Je l’ai", 0, 0, "e");

        addQuestion(q26);

        Question q27 = new Question("I have it",
                randomIncorrectAnswerFrench("Je l’ai"),
                randomIncorrectAnswerFrench("Je l’ai"),
                "Je l’ai",
                "Je l’ai", 0, 0, "e");

        addQuestion(q27);

        Question q28 = new Question("Je l’ai",
                "I have it",
                randomIncorrectAnswerEnglish("I have it"),
                randomIncorrectAnswerEnglish("I have it"),
                "I have it", 0, 0, "f");

        addQuestion(q28);

        Question q29 = new Question("Je l’ai",
                randomIncorrectAnswerEnglish("I have it"),
                "I have it",
                randomIncorrectAnswerEnglish("I have it"),
                "I have it", 0, 0, "f");

        addQuestion(q29);

        Question q30 = new Question("Je l’ai",
                randomIncorrectAnswerEnglish("I have it"),
                randomIncorrectAnswerEnglish("I have it"),
                "I have it",
                "I have it", 0, 0, "f");

        addQuestion(q30);

        Question q31 = new Question("I don’t have it",
                "Je ne l’ai pas",
                randomIncorrectAnswerFrench("Je ne l’ai pas"),
                randomIncorrectAnswerFrench("Je ne l’ai pas"),
                "Je ne l’ai pas", 0, 0, "e");

        addQuestion(q31);

        Question q32 = new Question("I don’t have it",
                randomIncorrectAnswerFrench("Je ne l’ai pas"),
                "Je ne l’ai pas",
                randomIncorrectAnswerFrench("Je ne l’ai pas"),
                "Je ne l’ai pas", 0, 0, "e");

        addQuestion(q32);

        Question q33 = new Question("I don’t have it",
                randomIncorrectAnswerFrench("Je ne l’ai pas"),
                randomIncorrectAnswerFrench("Je ne l’ai pas"),
                "Je ne l’ai pas",
                "Je ne l’ai pas", 0, 0, "e");

        addQuestion(q33);

        Question q34 = new Question("Je ne l’ai pas",
                "I don’t have it",
                randomIncorrectAnswerEnglish("I don’t have it"),
                randomIncorrectAnswerEnglish("I don’t have it"),
                "I don’t have it", 0, 0, "f");

        addQuestion(q34);

        Question q35 = new Question("Je ne l’ai pas",
                randomIncorrectAnswerEnglish("I don’t have it"),
                "I don’t have it",
                randomIncorrectAnswerEnglish("I don’t have it"),
                "I don’t have it", 0, 0, "f");

        addQuestion(q35);

        Question q36 = new Question("Je ne l’ai pas",
                randomIncorrectAnswerEnglish("I don’t have it"),
                randomIncorrectAnswerEnglish("I don’t have it"),
                "I don’t have it",
                "I don’t have it", 0, 0, "f");

        addQuestion(q36);

        Question q37 = new Question("You have it",
                "Vous l’avez",
                randomIncorrectAnswerFrench("Vous l’avez"),
                randomIncorrectAnswerFrench("Vous l’avez"),
                "Vous l’avez", 0, 0, "e");

        addQuestion(q37);

        Question q38 = new Question("You have it",
                randomIncorrectAnswerFrench("Vous l’avez"),
                "Vous l’avez",
                randomIncorrectAnswerFrench("Vous l’avez"),
                "Vous l’avez", 0, 0, "e");

        addQuestion(q38);

        Question q39 = new Question("You have it",
                randomIncorrectAnswerFrench("Vous l’avez"),
                randomIncorrectAnswerFrench("Vous l’avez"),
                "Vous l’avez",
                "Vous l’avez", 0, 0, "e");

        addQuestion(q39);

        Question q40 = new Question("Vous l’avez",
                "You have it",
                randomIncorrectAnswerEnglish("You have it"),
                randomIncorrectAnswerEnglish("You have it"),
                "You have it", 0, 0, "f");

        addQuestion(q40);

        Question q41 = new Question("Vous l’avez",
                randomIncorrectAnswerEnglish("You have it"),
                "You have it",
                randomIncorrectAnswerEnglish("You have it"),
                "You have it", 0, 0, "f");

        addQuestion(q41);

        Question q42 = new Question("Vous l’avez",
                randomIncorrectAnswerEnglish("You have it"),
                randomIncorrectAnswerEnglish("You have it"),
                "You have it",
                "You have it", 0, 0, "f");

        addQuestion(q42);

        Question q43 = new Question("You don’t have it",
                "Vous ne l’avez pas",
                randomIncorrectAnswerFrench("Vous ne l’avez pas"),
                randomIncorrectAnswerFrench("Vous ne l’avez pas"),
                "Vous ne l’avez pas", 0, 0, "e");

        addQuestion(q43);

        Question q44 = new Question("You don’t have it",
                randomIncorrectAnswerFrench("Vous ne l’avez pas"),
                "Vous ne l’avez pas",
                randomIncorrectAnswerFrench("Vous ne l’avez pas"),
                "Vous ne l’avez pas", 0, 0, "e");

        addQuestion(q44);

        Question q45 = new Question("You don’t have it",
                randomIncorrectAnswerFrench("Vous ne l’avez pas"),
                randomIncorrectAnswerFrench("Vous ne l’avez pas"),
                "Vous ne l’avez pas",
                "Vous ne l’avez pas", 0, 0, "e");

        addQuestion(q45);

        Question q46 = new Question("Vous ne l’avez pas",
                "You don’t have it",
                randomIncorrectAnswerEnglish("You don’t have it"),
                randomIncorrectAnswerEnglish("You don’t have it"),
                "You don’t have it", 0, 0, "f");

        addQuestion(q46);

        Question q47 = new Question("Vous ne l’avez pas",
                randomIncorrectAnswerEnglish("You don’t have it"),
                "You don’t have it",
                randomIncorrectAnswerEnglish("You don’t have it"),
                "You don’t have it", 0, 0, "f");

        addQuestion(q47);

        Question q48 = new Question("Vous ne l’avez pas",
                randomIncorrectAnswerEnglish("You don’t have it"),
                randomIncorrectAnswerEnglish("You don’t have it"),
                "You don’t have it",
                "You don’t have it", 0, 0, "f");

        addQuestion(q48);

        Question q49 = new Question("Do you have it?",
                "Est-que vous l’avez ?",
                randomIncorrectAnswerFrench("Est-que vous l’avez ?"),
                randomIncorrectAnswerFrench("Est-que vous l’avez ?"),
                "Est-que vous l’avez ?", 0, 0, "e");

        addQuestion(q49);

        Question q50 = new Question("Do you have it?",
                randomIncorrectAnswerFrench("Est-que vous l’avez ?"),
                "Est-que vous l’avez ?",
                randomIncorrectAnswerFrench("Est-que vous l’avez ?"),
                "Est-que vous l’avez ?", 0, 0, "e");

        addQuestion(q50);

        Question q51 = new Question("Do you have it?",
                randomIncorrectAnswerFrench("Est-que vous l’avez ?"),
                randomIncorrectAnswerFrench("Est-que vous l’avez ?"),
                "Est-que vous l’avez ?",
                "Est-que vous l’avez ?", 0, 0, "e");

        addQuestion(q51);

        Question q52 = new Question("Est-que vous l’avez ?",
                "Do you have it?",
                randomIncorrectAnswerEnglish("Do you have it?"),
                randomIncorrectAnswerEnglish("Do you have it?"),
                "Do you have it?", 0, 0, "f");

        addQuestion(q52);

        Question q53 = new Question("Est-que vous l’avez ?",
                randomIncorrectAnswerEnglish("Do you have it?"),
                "Do you have it?",
                randomIncorrectAnswerEnglish("Do you have it?"),
                "Do you have it?", 0, 0, "f");

        addQuestion(q53);

        Question q54 = new Question("Est-que vous l’avez ?",
                randomIncorrectAnswerEnglish("Do you have it?"),
                randomIncorrectAnswerEnglish("Do you have it?"),
                "Do you have it?",
                "Do you have it?", 0, 0, "f");

        addQuestion(q54);

    }

    private String randomIncorrectAnswerEnglish(String wins) {
        // Same nine phrases, in the same order, as the French list, so index i here translates
        // index i there. Each correct English answer used in addQuestion() is one of these
        // entries, so exactly one entry is excluded as wins and at most one more as lastIncorrect.
        String[] wrongAnswers = new String[]{
                "I have",
                "I don’t have",
                "You have",
                "You don’t have",
                "I have it",
                "I don’t have it",
                "You have it",
                "You don’t have it",
                "Do you have it?"
        };

        // Assigned only inside the loop. The loop body always runs at least once, so a value is
        // always set by the time it is returned.
        String incorrect;
        // Draw again until the pick differs from the correct answer
        do {
            // Each draw repeats with probability at most 2/9, so at most about 9/7 draws are
            // needed on average. The loop ends as long as at least one entry differs from both
            // wins and the previous pick.
            incorrect = wrongAnswers[new Random().nextInt(9)];
        } while (incorrect.equals(wins) || incorrect.equals(lastIncorrect));

        // Remembered so the next call, which fills the other drawn option on the same row, cannot
        // return this phrase again. Across rows it only stops one row's last distractor from also
        // being the next row's first.
        lastIncorrect = incorrect;
        return incorrect;
    }

    private String randomIncorrectAnswerFrench(String wins) {
        // French counterpart of the English list. Entries must use the same apostrophe character
        // as the answers in addQuestion(), since equals compares exact characters, and a mismatch
        // would let the correct answer be drawn as a distractor.
        String[] wrongAnswers = new String[]{
                "J’ai",
                "Je n’ai pas",
                "Vous avoir",
                "Vous n’avoir pas",
                "Je l’ai",
                "Je ne l’ai pas",
                "Vous l’avez",
                "Vous ne l’avez pas",
                "Est-que vous l’avez ?"
        };

        String incorrect;
        // Draw again until the pick differs from the correct answer
        do {
            // nextInt(9) yields an index from 0 to 8, one for each entry, so the bound has to
            // change together with the array size. On the very first call lastIncorrect is null,
            // equals returns false for it, and only wins is rejected.
            incorrect = wrongAnswers[new Random().nextInt(9)];
        } while (incorrect.equals(wins) || incorrect.equals(lastIncorrect));

        // Shared with randomIncorrectAnswerEnglish. The two lists hold different strings, so a
        // French value stored here never blocks an English draw, and the reverse also holds.
        lastIncorrect = incorrect;
        return incorrect;
    }


    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Create tables again
        onCreate(db);
    }

    // Adding new question
    private void addQuestion(Question quest) {
        // Every column except qid is filled, so SQLite assigns the id when the row is inserted.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        // Inserting Row
        dbase.insert(TABLE_QUEST, null, values);
    }

    // Getting All Questions
    public List<Question> getAllQuestions() {
        // Stays empty when the table has no rows, because moveToFirst() then returns false and the
        // loop never runs.
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // Replaces dbase. On a new install this call triggers onCreate, so the table is already
        // seeded when the query below runs.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // Builds a new Question for each row; rows come back in the table's scan order, which
            // on a freshly seeded table follows qid.
            do {
                Question quest = new Question();
                // Indexes 0 to 8 follow the column order of CREATE_QUEST_TABLE: qid, question,
                // answer, opta, optb, optc, image, skill, tts. Adding or moving a column there
                // shifts every read below.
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
            } while (cursor.moveToNext());
        }

        // Closed only after the loop has copied every value into Question objects, so the returned
        // list does not depend on the cursor.
        cursor.close();
        // return quest list
        return quesList;
    }

    /**
     * Reads the skill of the row whose qid equals position and raises it by one, up to 10. That
     * value is then written to every row whose question or answer equals the given text,
     * so one answer moves several rows together. For example, "J’ai" is the prompt of three rows
     * and the answer of three more. If no row has that qid, the start value stays 0 and
     * the matching rows are set to 1. The row at position is updated only when its own text
     * matches.
     */
    public void increaseSkillLevel(String question, int position) {

        // The updates below run on this same handle. getReadableDatabase normally hands back the
        // helper's writable database, so the writes go through.
        dbase = this.getReadableDatabase();
        // position is matched against qid, which runs from 1 to 54 on a new table; a position of 0
        // or above 54 matches no row.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + position;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        int skillLevel = 0;
        if (cursor != null && cursor.moveToFirst()) {
            // Looks up skill by column name, unlike getAllQuestions, which reads by position. The
            // starting value comes only from the row at position, not from the rows that are
            // updated, so all matching rows take this one value even if their own values differed.
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();

        ContentValues values = new ContentValues();
        // Example: a stored 9 becomes 10, and a stored 10 stays 10, so repeated correct answers
        // cannot push a row past the top of the range.
        if (skillLevel < 10) {
            skillLevel++;
        }
        values.put(KEY_SKILL, skillLevel);

        // updating every row where the text appears as question or answer
        question = question.replace("'", "''");

        // Doubling ASCII single quotes keeps them inside the SQL string literal. The curly
        // apostrophe used in the phrases is a different character and passes through unchanged.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + question + "'", null);
        // The answer=opta test limits the match to rows where the text is the correct option in
        // that slot. A row that shows it only as a drawn distractor keeps its skill: for example,
        // a "Je n’ai pas" row whose opta happens to be "J’ai" is not touched when "J’ai" is
        // passed.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + question + "' AND answer=optb", null);
        // All four updates write the same value, so their order does not change the result.
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + question + "' AND answer=optc", null);
    }

    /**
     * Reads the skill at qid position and lowers it by one when it is above 0. The result goes
     * only to rows whose question column equals the text, passed as a bound argument. Rows holding
     * the text only as an option keep their value, unlike in increaseSkillLevel.
     */
    public void decreaseSkillLevel(String question, int position) {

        // Reads the starting value the same way as increaseSkillLevel, from the row whose qid
        // equals position.
        dbase = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + position;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        int skillLevel = 0;
        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();

        ContentValues values = new ContentValues();
        // Example: a stored 3 is written back as 2, and a stored 0 stays 0, so no row goes below
        // the bottom of the range.
        if (skillLevel > 0) {
            skillLevel--;
        }
        // The update that follows binds the text as an argument, so quotes in it need no doubling
        // here, unlike the literal built in increaseSkillLevel.
        values.put(KEY_SKILL, skillLevel);

        // updating row
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[]{question});
    }

    /**
     * Returns the average skill per row, truncated by integer division.
     */
    public int getSkillLevel() {
        dbase = this.getReadableDatabase();
        // SUM adds skill across all rows. On a new database every row holds 0, so the total starts
        // at 0.
        String selectQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        int totalSkill = 0;
        // An aggregate query yields exactly one row, so moveToFirst succeeds even when the table
        // is empty.
        if (cursor.moveToFirst()) {
            totalSkill = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // Example: 54 rows totalling 275 give 275 / 54 = 5, with the fraction dropped. Each
        // getProfilesCount call runs its own full-table query, so this line and the return both
        // query the table.
        Log.e("SkillLevel:", "" + (totalSkill / getProfilesCount()));
        cursor.close();
        // With every row at 10 the result is 540 / 54 = 10, the highest value the skill methods
        // allow.
        return (totalSkill / getProfilesCount());
    }

    /**
     * Counts rows by running SELECT * and reading the cursor's row count.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // Returns 1 for an empty table, so the division in getSkillLevel is never by zero; with a
        // total of 0 the average still comes out 0.
        if (count == 0) {
            return 1;
        } else {
            return count;
        }
    }
}
