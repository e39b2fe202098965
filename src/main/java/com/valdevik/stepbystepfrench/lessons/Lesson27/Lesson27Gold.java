/*
 * Builds and serves a SQLite table of 48 multiple-choice translation questions for one lesson, and
 * tracks a skill score on each row. When the database is first created, onCreate makes the quest
 * table and seeds it through addQuestion(). That method pairs each of eight phrases in both
 * directions and gets two distinct wrong options per row from randomIncorrectAnswerEnglish and
 * randomIncorrectAnswerFrench. Seeding inserts through the shared dbase field, so onCreate must
 * assign it before any insert. Afterwards getAllQuestions reads the rows back as Question objects,
 * increaseSkillLevel and decreaseSkillLevel rewrite the skill column, and getSkillLevel averages
 * skill over the row count from getProfilesCount.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson27;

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
 * SQLiteOpenHelper opens lazily: when no database exists yet, the first getReadableDatabase call
 * in any of the public methods creates it and runs onCreate, so the first read is what triggers
 * the seeding.
 */
public class Lesson27Gold extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops and
     * reseeds the table, so every skill goes back to 0 and all wrong options are drawn again.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson27Gold";
    /**
     * Handle shared by the methods: onCreate sets it to the database being created, and
     * getAllQuestions, both skill methods and getSkillLevel replace it with the handle from
     * getReadableDatabase before they query.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * The SELECTs in increaseSkillLevel and decreaseSkillLevel, and the where clauses of their
     * updates, spell this table name and the column names out literally, so renaming only here
     * leaves those queries on the old names.
     */
    private static final String TABLE_QUEST = "quest";

    /**
     * Column names; their order in the CREATE statement fixes the cursor positions 0 to 8 that
     * getAllQuestions reads by index.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Every seeded row starts at 0, and the skill methods keep it between 0 and 10.
     */
    private static final String KEY_SKILL = "skill";
    /**
     * Holds the prompt-language letter, "e" or "f", that the seeding passes for each row.
     */
    private static final String KEY_TTS = "tts";

    /**
     * Only registers the name and version; no database is opened until a get...Database call.
     */
    public Lesson27Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Assigned first because addQuestion(Question) inserts through dbase; on a first creation
        // the field is still null, so the first seed insert would fail without this.
        dbase = db;

        // Column order is qid, question, answer, opta, optb, optc, image, skill, tts, which
        // getAllQuestions depends on; qid is filled by SQLite on each insert.
        String CREATE_TABLE_QUESTION = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB
                + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT  ) ";

        db.execSQL(CREATE_TABLE_QUESTION);
        // Seeding happens only here, so it runs when the database is first created and again after
        // onUpgrade drops the table; an existing database is not reseeded on open.
        addQuestion();
    }

    /**
     * Seeds 8 phrases times 2 directions times 3 answer slots, 48 rows in all. Wrong options are
     * drawn while the constructor arguments are evaluated left to right, so each row's two draws
     * reach lastIncorrectAnswer in that order.
     */
    private void addQuestion() {

        // Arguments: question, options A-C, answer, image, skill (0-10), prompt language ("e" English, "f" French).
        // Each phrase is asked three times per direction, with the correct option in a different slot.

        Question q0 = new Question("Is he over there?", "Est-il là-bas ?",
                randomIncorrectAnswerFrench("Est-il là-bas ?"),
                randomIncorrectAnswerFrench("Est-il là-bas ?"), "Est-il là-bas ?"
                , 0, 0, "e");
        // Each Question is inserted at once, so the rows get increasing qid values in the order
        // they are built here.
        this.addQuestion(q0);

        // Same prompt with the correct text moved to optb; the answer argument still names it, so
        // the answer-equals-option updates in increaseSkillLevel find this row.
        Question q1 = new Question("Is he over there?", randomIncorrectAnswerFrench("Est-il là-bas ?"),
                "Est-il là-bas ?", randomIncorrectAnswerFrench("Est-il là-bas ?"),
                "Est-il là-bas ?",
                0, 0, "e");
        this.addQuestion(q1);

        // The third variant puts the correct text in optc, so across the three rows the answer
        // sits once in each slot.
        Question q2 = new Question("Is he over there?", randomIncorrectAnswerFrench("Est-il là-bas ?"),
                randomIncorrectAnswerFrench("Est-il là-bas ?"),
                "Est-il là-bas ?", "Est-il là-bas ?",
                0, 0, "e");
        this.addQuestion(q2);

        // Reverse direction: French prompt, English options drawn from the English list, and "f"
        // as the last argument.
        Question q4 = new Question("Est-il là-bas ?", "Is he over there?",
                randomIncorrectAnswerEnglish("Is he over there?"),
                randomIncorrectAnswerEnglish("Is he over there?"), "Is he over there?"
                , 0, 0, "f");
        this.addQuestion(q4);

        Question q5 = new Question("Est-il là-bas ?", randomIncorrectAnswerEnglish("Is he over there?"),
                "Is he over there?", randomIncorrectAnswerEnglish("Is he over there?"),
                "Is he over there?",
                0, 0, "f");
        this.addQuestion(q5);

        Question q6 = new Question("Est-il là-bas ?", randomIncorrectAnswerEnglish("Is he over there?"),
                randomIncorrectAnswerEnglish("Is he over there?"),
                "Is he over there?", "Is he over there?",
                0, 0, "f");
        this.addQuestion(q6);

        // The six-row pattern repeats for every remaining phrase; a phrase added here must also be
        // added to both option arrays below, or it can never be drawn as a wrong option.
        Question q8 = new Question("Is she over there?", "Est-elle là-bas ?",
                randomIncorrectAnswerFrench("Est-elle là-bas ?"),
                randomIncorrectAnswerFrench("Est-elle là-bas ?"), "Est-elle là-bas ?"
                , 0, 0, "e");
        this.addQuestion(q8);

        Question q9 = new Question("Is she over there?", randomIncorrectAnswerFrench("Est-elle là-bas ?"),
                "Est-elle là-bas ?", randomIncorrectAnswerFrench("Est-elle là-bas ?"),
                "Est-elle là-bas ?",
                0, 0, "e");
        this.addQuestion(q9);

        Question q10 = new Question("Is she over there?", randomIncorrectAnswerFrench("Est-elle là-bas ?"),
                randomIncorrectAnswerFrench("Est-elle là-bas ?"),
                "Est-elle là-bas ?", "Est-elle là-bas ?",
                0, 0, "e");
        this.addQuestion(q10);

        Question q12 = new Question("Est-elle là-bas ?", "Is she over there?",
                randomIncorrectAnswerEnglish("Is she over there?"),
                randomIncorrectAnswerEnglish("Is she over there?"), "Is she over there?"
                , 0, 0, "f");
        this.addQuestion(q12);

        Question q13 = new Question("Est-elle là-bas ?",  randomIncorrectAnswerEnglish("Is she over there?"),
                "Is she over there?", randomIncorrectAnswerEnglish("Is she over there?"),
                "Is she over there?",
                0, 0, "f");
        this.addQuestion(q13);

        Question q14 = new Question("Est-elle là-bas ?",  randomIncorrectAnswerEnglish("Is she over there?"),
                randomIncorrectAnswerEnglish("Is she over there?"),
                "Is she over there?", "Is she over there?",
                0, 0, "f");
        this.addQuestion(q14);


        // Same pattern for the "here" phrases; the helpers always exclude only the exact correct
        // text passed in, so near variants such as "Est-elle ici ?" stay eligible as wrong
        // options.
        Question q16 = new Question("Is he here?", "Est-il ici ?",
                randomIncorrectAnswerFrench("Est-il ici ?"),
                randomIncorrectAnswerFrench("Est-il ici ?"), "Est-il ici ?"
                , 0, 0, "e");
        this.addQuestion(q16);

        Question q17 = new Question("Is he here?", randomIncorrectAnswerFrench("Est-il ici ?"),
                "Est-il ici ?", randomIncorrectAnswerFrench("Est-il ici ?"),
                "Est-il ici ?",
                0, 0, "e");
        this.addQuestion(q17);

        Question q18 = new Question("Is he here?", randomIncorrectAnswerFrench("Est-il ici ?"),
                randomIncorrectAnswerFrench("Est-il ici ?"),
                "Est-il ici ?", "Est-il ici ?",
                0, 0, "e");
        this.addQuestion(q18);

        Question q20 = new Question("Est-il ici ?", "Is he here?",
                randomIncorrectAnswerEnglish("Is he here?"),
                randomIncorrectAnswerEnglish("Is he here?"), "Is he here?"
                , 0, 0, "f");
        this.addQuestion(q20);

        Question q21 = new Question("Est-il ici ?",  randomIncorrectAnswerEnglish("Is he here?"),
                "Is he here?", randomIncorrectAnswerEnglish("Is he here?"),
                "Is he here?",
                0, 0, "f");
        this.addQuestion(q21);

        Question q22 = new Question("Est-il ici ?",  randomIncorrectAnswerEnglish("Is he here?"),
                randomIncorrectAnswerEnglish("Is he here?"),
                "Is he here?", "Is he here?",
                0, 0, "f");
        this.addQuestion(q22);

        Question q24 = new Question("Is she here?", "Est-elle ici ?",
                randomIncorrectAnswerFrench("Est-elle ici ?"),
                randomIncorrectAnswerFrench("Est-elle ici ?"), "Est-elle ici ?"
                , 0, 0, "e");
        this.addQuestion(q24);

        Question q25 = new Question("Is she here?", randomIncorrectAnswerFrench("Est-elle ici ?"),
                "Est-elle ici ?", randomIncorrectAnswerFrench("Est-elle ici ?"),
                "Est-elle ici ?",
                0, 0, "e");
        this.addQuestion(q25);

        Question q26 = new Question("Is she here?", randomIncorrectAnswerFrench("Est-elle ici ?"),
                randomIncorrectAnswerFrench("Est-elle ici ?"),
                "Est-elle ici ?", "Est-elle ici ?",
                0, 0, "e");
        this.addQuestion(q26);

        Question q28 = new Question("Est-elle ici ?", "Is she here?",
                randomIncorrectAnswerEnglish("Is she here?"),
                randomIncorrectAnswerEnglish("Is she here?"), "Is she here?"
                , 0, 0, "f");
        this.addQuestion(q28);

        Question q29 = new Question("Est-elle ici ?",  randomIncorrectAnswerEnglish("Is she here?"),
                "Is she here?", randomIncorrectAnswerEnglish("Is she here?"),
                "Is she here?",
                0, 0, "f");
        this.addQuestion(q29);

        Question q30 = new Question("Est-elle ici ?",  randomIncorrectAnswerEnglish("Is she here?"),
                randomIncorrectAnswerEnglish("Is she here?"),
                "Is she here?", "Is she here?",
                0, 0, "f");
        this.addQuestion(q30);


        // These French strings use a typographic apostrophe, and the option arrays and the skill
        // updates compare by exact text, so every copy of a phrase must use the same characters.
        Question q32 = new Question("What would he like to drink?", "Qu’est-ce il voudrait boire ?",
                randomIncorrectAnswerFrench("Qu’est-ce il voudrait boire ?"),
                randomIncorrectAnswerFrench("Qu’est-ce il voudrait boire ?"), "Qu’est-ce il voudrait boire ?"
                , 0, 0, "e");
        this.addQuestion(q32);

        Question q33 = new Question("What would he like to drink?", randomIncorrectAnswerFrench("Qu’est-ce il voudrait boire ?"),
                "Qu’est-ce il voudrait boire ?", randomIncorrectAnswerFrench("Qu’est-ce il voudrait boire ?"),
                "Qu’est-ce il voudrait boire ?",
                0, 0, "e");
        this.addQuestion(q33);

        Question q34 = new Question("What would he like to drink?", randomIncorrectAnswerFrench("Qu’est-ce il voudrait boire ?"),
                randomIncorrectAnswerFrench("Qu’est-ce il voudrait boire ?"),
                "Qu’est-ce il voudrait boire ?", "Qu’est-ce il voudrait boire ?",
                0, 0, "e");
        this.addQuestion(q34);

        Question q36 = new Question("Qu’est-ce il voudrait boire ?", "What would he like to drink?",
                randomIncorrectAnswerEnglish("What would he like to drink?"),
                randomIncorrectAnswerEnglish("What would he like to drink?"), "What would he like to drink?"
                , 0, 0, "f");
        this.addQuestion(q36);

        Question q37 = new Question("Qu’est-ce il voudrait boire ?",  randomIncorrectAnswerEnglish("What would he like to drink?"),
                "What would he like to drink?", randomIncorrectAnswerEnglish("What would he like to drink?"),
                "What would he like to drink?",
                0, 0, "f");
        this.addQuestion(q37);

        Question q38 = new Question("Qu’est-ce il voudrait boire ?",  randomIncorrectAnswerEnglish("What would he like to drink?"),
                randomIncorrectAnswerEnglish("What would he like to drink?"),
                "What would he like to drink?", "What would he like to drink?",
                0, 0, "f");
        this.addQuestion(q38);

        Question q40 = new Question("What would he like to eat?", "Qu’est-ce il voudrait manger ?",
                randomIncorrectAnswerFrench("Qu’est-ce il voudrait manger ?"),
                randomIncorrectAnswerFrench("Qu’est-ce il voudrait manger ?"), "Qu’est-ce il voudrait manger ?"
                , 0, 0, "e");
        this.addQuestion(q40);

        Question q41 = new Question("What would he like to eat?", randomIncorrectAnswerFrench("Qu’est-ce il voudrait manger ?"),
                "Qu’est-ce il voudrait manger ?", randomIncorrectAnswerFrench("Qu’est-ce il voudrait manger ?"),
                "Qu’est-ce il voudrait manger ?",
                0, 0, "e");
        this.addQuestion(q41);

        Question q42 = new Question("What would he like to eat?", randomIncorrectAnswerFrench("Qu’est-ce il voudrait manger ?"),
                randomIncorrectAnswerFrench("Qu’est-ce il voudrait manger ?"),
                "Qu’est-ce il voudrait manger ?", "Qu’est-ce il voudrait manger ?",
                0, 0, "e");
        this.addQuestion(q42);

        Question q44 = new Question("Qu’est-ce il voudrait manger ?", "What would he like to eat?",
                randomIncorrectAnswerEnglish("What would he like to eat?"),
                randomIncorrectAnswerEnglish("What would he like to eat?"), "What would he like to eat?"
                , 0, 0, "f");
        this.addQuestion(q44);

        Question q45 = new Question("Qu’est-ce il voudrait manger ?", randomIncorrectAnswerEnglish("What would he like to eat?"),
                "What would he like to eat?", randomIncorrectAnswerEnglish("What would he like to eat?"),
                "What would he like to eat?",
                0, 0, "f");
        this.addQuestion(q45);

        Question q46 = new Question("Qu’est-ce il voudrait manger ?", randomIncorrectAnswerEnglish("What would he like to eat?"),
                randomIncorrectAnswerEnglish("What would he like to eat?"),
                "What would he like to eat?", "What would he like to eat?",
                0, 0, "f");
        this.addQuestion(q46);


        // Same six-row pattern; only the phrase text changes, image and skill stay 0.
        Question q48 = new Question("What would she like to drink?", "Qu’est-ce elle voudrait boire ?",
                randomIncorrectAnswerFrench("Qu’est-ce elle voudrait boire ?"),
                randomIncorrectAnswerFrench("Qu’est-ce elle voudrait boire ?"), "Qu’est-ce elle voudrait boire ?"
                , 0, 0, "e");
        this.addQuestion(q48);

        Question q49 = new Question("What would she like to drink?", randomIncorrectAnswerFrench("Qu’est-ce elle voudrait boire ?"),
                "Qu’est-ce elle voudrait boire ?", randomIncorrectAnswerFrench("Qu’est-ce elle voudrait boire ?"),
                "Qu’est-ce elle voudrait boire ?",
                0, 0, "e");
        this.addQuestion(q49);

        Question q50 = new Question("What would she like to drink?", randomIncorrectAnswerFrench("Qu’est-ce elle voudrait boire ?"),
                randomIncorrectAnswerFrench("Qu’est-ce elle voudrait boire ?"),
                "Qu’est-ce elle voudrait boire ?", "Qu’est-ce elle voudrait boire ?",
                0, 0, "e");
        this.addQuestion(q50);

        Question q52 = new Question("Qu’est-ce elle voudrait boire ?", "What would she like to drink?",
                randomIncorrectAnswerEnglish("What would she like to drink?"),
                randomIncorrectAnswerEnglish("What would she like to drink?"), "What would she like to drink?"
                , 0, 0, "f");
        this.addQuestion(q52);

        Question q53 = new Question("Qu’est-ce elle voudrait boire ?",  randomIncorrectAnswerEnglish("What would she like to drink?"),
                "What would she like to drink?", randomIncorrectAnswerEnglish("What would she like to drink?"),
                "What would she like to drink?",
                0, 0, "f");
        this.addQuestion(q53);

        Question q54 = new Question("Qu’est-ce elle voudrait boire ?",  randomIncorrectAnswerEnglish("What would she like to drink?"),
                randomIncorrectAnswerEnglish("What would she like to drink?"),
                "What would she like to drink?", "What would she like to drink?",
                0, 0, "f");
        this.addQuestion(q54);

        Question q56 = new Question("What would she like to eat?", "Qu’est-ce elle voudrait manger ?",
                randomIncorrectAnswerFrench("Qu’est-ce elle voudrait manger ?"),
                randomIncorrectAnswerFrench("Qu’est-ce elle voudrait manger ?"), "Qu’est-ce elle voudrait manger ?"
                , 0, 0, "e");
        this.addQuestion(q56);

        Question q57 = new Question("What would she like to eat?", randomIncorrectAnswerFrench("Qu’est-ce elle voudrait manger ?"),
                "Qu’est-ce elle voudrait manger ?", randomIncorrectAnswerFrench("Qu’est-ce elle voudrait manger ?"),
                "Qu’est-ce elle voudrait manger ?",
                0, 0, "e");
        this.addQuestion(q57);

        Question q58 = new Question("What would she like to eat?", randomIncorrectAnswerFrench("Qu’est-ce elle voudrait manger ?"),
                randomIncorrectAnswerFrench("Qu’est-ce elle voudrait manger ?"),
                "Qu’est-ce elle voudrait manger ?", "Qu’est-ce elle voudrait manger ?",
                0, 0, "e");
        this.addQuestion(q58);

        Question q60 = new Question("Qu’est-ce elle voudrait manger ?", "What would she like to eat?",
                randomIncorrectAnswerEnglish("What would she like to eat?"),
                randomIncorrectAnswerEnglish("What would she like to eat?"), "What would she like to eat?"
                , 0, 0, "f");
        this.addQuestion(q60);

        Question q61 = new Question("Qu’est-ce elle voudrait manger ?", randomIncorrectAnswerEnglish("What would she like to eat?"),
                "What would she like to eat?", randomIncorrectAnswerEnglish("What would she like to eat?"),
                "What would she like to eat?",
                0, 0, "f");
        this.addQuestion(q61);

        Question q62 = new Question("Qu’est-ce elle voudrait manger ?", randomIncorrectAnswerEnglish("What would she like to eat?"),
                randomIncorrectAnswerEnglish("What would she like to eat?"),
                "What would she like to eat?", "What would she like to eat?",
                0, 0, "f");
        // lastIncorrectAnswer keeps the final draw after the last insert and is not cleared, so a
        // reseed from onUpgrade on this same instance starts with that value excluded from its
        // first draw.
        this.addQuestion(q62);

    }

    /**
     * This returns one English phrase from the lesson's eight that is not correctAnswer. A draw
     * that repeats the previous one is redrawn, so the two wrong options of a row differ. The picks
     * are fixed once stored and only change when onUpgrade reseeds the table.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {

        // The eight English phrases of the lesson; the bound 8 passed to nextInt below must equal
        // this array's length, otherwise later entries are never drawn or an index error follows.
        String [] ip =
                {
                        "Is he over there?", "Is she over there?", "Is he here?", "Is she here?",
                        "What would he like to drink?", "What would he like to eat?", "What would she like to drink?", "What would she like to eat?"
                };

        // A new Random on every call, seeded by the runtime, so the picks are not reproducible
        // from one seeding to the next.
        Random ran = new Random();

        boolean correctAns;

        String incorrectAnswer = "";
        // Redraws until the pick differs from correctAnswer; with the correct text among eight
        // entries each draw is accepted with chance 7 in 8, so the loop ends quickly but has no
        // fixed bound.
        do {incorrectAnswer = (ip[ran.nextInt(8)]);

            if(incorrectAnswer.equals(correctAnswer)){
                correctAns = true;}

            else{correctAns = false;}
        }while(correctAns == true);

        // A pick equal to the previous wrong option restarts the whole draw by recursion;
        // otherwise it is stored in lastIncorrectAnswer and returned. For q4, if the first call
        // returns "Is he here?", the second call rejects both "Is he over there?" and "Is he
        // here?", leaving 6 of the 8 entries.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    /**
     * French counterpart with the same redraw rules; it shares lastIncorrectAnswer with the
     * English helper, and because no French entry equals an English one, the first draw after a
     * change of language is never rejected as a repeat.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {

        String [] ip =
                {
                        "Est-il là-bas ?", "Est-elle là-bas ?", "Est-il ici ?", "Est-elle ici ?", "Qu’est-ce il voudrait boire ?",
                        "Qu’est-ce il voudrait manger ?", "Qu’est-ce elle voudrait boire ?", "Qu’est-ce elle voudrait manger ?"
                };

        Random ran = new Random();

        boolean correctAns;

        String incorrectAnswer = "";
        do {incorrectAnswer = (ip[ran.nextInt(8)]);

            if(incorrectAnswer.equals(correctAnswer)){
                correctAns = true;}

            else{correctAns = false;}
        }while(correctAns == true);

        // Through the shared field, a row's first wrong option also differs from the previous
        // row's second one: q1's opta cannot be the text q0 drew for its optb.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs on the handle SQLiteOpenHelper passes in; onCreate then points dbase at that same
        // handle before it reseeds.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // Create tables again
        onCreate(db);
    }

    /**
     * Copies the eight content fields of a Question into one row and leaves qid out so SQLite
     * assigns it. It inserts through dbase, so it may only run while dbase holds an open database,
     * as it does during onCreate.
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

        // Inserting Row
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Builds one new Question per row; the query has no ORDER BY, so callers get SQLite's row
     * order, not a guaranteed sequence.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // On the first call this opens and, if needed, creates the database, so the list returned
        // then already holds the 48 seeded rows.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty table, which gives an empty list instead of reading a
        // row that is not there.
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Positions follow the CREATE TABLE order, 0 for qid through 8 for tts; adding or
                // reordering columns shifts every index here.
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
        cursor.close();
        // return question list
        return quesList;
    }

    /**
     * Reads the current skill of the row with questionID, raises it by one up to 10, and writes
     * the result to every row the updates match. The id only chooses the starting value, while
     * question chooses the rows written, so the two can point at different rows.
     */
    public void increaseSkillLevel(String question, int questionID) {
        ContentValues cv = new ContentValues();
        // If no row has questionID, skill stays 0. The update below then writes 1 here, or 0 in
        // decreaseSkillLevel.
        int skill = 0;

        dbase = this.getReadableDatabase();
        // questionID is an int, so concatenating it cannot add SQL text; only the skill column of
        // the first matching row is used.
        Cursor res = dbase.rawQuery("SELECT * FROM quest WHERE " +
                KEY_ID + " = " + questionID, null);

        if (res != null)
            if (res.moveToFirst()) {
                skill = res.getInt(res
                        .getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:", skill + "");
            }

        res.close();

        // Caps at 10: 9 becomes 10, and 10 stays 10.
        if (skill < 10)
            skill = skill + 1;

        cv.put(KEY_SKILL, skill);
        // This writes the same new skill to every row that holds this text as its question or as
        // its correct option. That includes rows in the reverse direction, but not rows where the
        // text was drawn as a wrong option. The value replaces each row's own skill instead of
        // being added to it.
        String[] whereArgs = new String[]{question};
        // An option row is reached only when that option is also the row's answer. The correct
        // text always appears in one of opta, optb or optc as well, so those rows are still reached.
        dbase.update(TABLE_QUEST, cv, "question=?", whereArgs);
        // Worked example with question "Est-il là-bas ?": the question update hits the three
        // French-prompt rows built as q4, q5 and q6, and these three hit q0 through opta, q1
        // through optb and q2 through optc, so six rows get the same value.
        dbase.update(TABLE_QUEST, cv, "opta=? AND answer=opta", whereArgs);
        dbase.update(TABLE_QUEST, cv, "optb=? AND answer=optb", whereArgs);
        dbase.update(TABLE_QUEST, cv, "optc=? AND answer=optc", whereArgs);
    }

    /**
     * Mirror of increaseSkillLevel with a floor instead of a cap; the starting value again comes
     * from the row with questionID.
     */
    public void decreaseSkillLevel(String question, int questionID) {
        ContentValues cv = new ContentValues();
        int skill = 0;

        dbase = this.getReadableDatabase();
        Cursor res = dbase.rawQuery("SELECT * FROM quest WHERE " +
                KEY_ID + " = " + questionID, null);

        if (res != null)
            if (res.moveToFirst()) {
                skill = res.getInt(res
                        .getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:", skill + "");
            }

        res.close();

        // The floor is 0, not 0. A skill of 1 becomes 0, and 0 stays at 0.
        if (skill > 0)
            skill = skill - 1;

        cv.put(KEY_SKILL, skill);
        // Only rows whose question text matches are written. With "Est-il là-bas ?" that is q4, q5
        // and q6, while q0, q1 and q2, which increaseSkillLevel would also change, keep their
        // skill.
        dbase.update(TABLE_QUEST, cv, "question=?", new String[]{question});
    }

    /**
     * Returns the mean skill over all rows, truncated to an int. Each row stays between 0 and 10,
     * so the result does too; for example 480 over 48 rows gives 10.
     */
    public int getSkillLevel() {
        String selectQuery = "SELECT " + "SUM(" + KEY_SKILL + ") "
                + "as Total FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        // An aggregate without GROUP BY yields exactly one row, and its alias Total is the name
        // getColumnIndex looks up below.
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        int skilltotal = 0;

        if (cursor.moveToFirst()) {
            skilltotal = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // This uses integer division, which truncates. For example, a total of 100 over 48 rows
        // gives 2, and -5 over 48 gives 0. Skills do not go below 0.
        Log.e("SkillLevel:", (skilltotal / getProfilesCount()) + "");
        cursor.close();
        // getProfilesCount runs its own query here as well, so the log line and the return each
        // count the rows separately.
        return skilltotal / getProfilesCount();
    }

    /**
     * Counts rows by loading all of them into a cursor and taking getCount.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        // Uses a local handle instead of dbase, so calling it leaves the shared field unchanged.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // An empty table reports 1 instead of 0, so the divisions in getSkillLevel never divide by
        // zero.
        if (count == 0)
            count = 1;
        return count;
    }
}
