/*
 * Builds and queries a SQLite table of 36 translation drill rows and keeps a skill score for each
 * row. When the helper first creates the database, onCreate makes the table and the private
 * addQuestion routine inserts every row. Distractor sentences for those rows come from two random
 * pickers that share lastIncorrectAnswer, so two draws in a row differ. Callers then read rows
 * with getAllQuestions, move a score with the increase and decrease methods, and read the mean
 * score with getSkillLevel. Each public method reopens the database through getReadableDatabase
 * and stores it in dbase, which the insert path also uses.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson04;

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

public class Lesson04Gold extends SQLiteOpenHelper {
    /**
     * Handle used by every query and insert. onCreate sets it before seeding, so the inserts run
     * on the database being created. Each public method replaces it with the helper's current
     * handle.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Raising this makes the helper call onUpgrade on existing installs, which drops the table and
     * reseeds it, resetting every skill score to zero.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson04Gold";
    private static final String TABLE_QUEST = "quest";
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * Opens nothing yet. The database named by DATABASE_NAME is created or upgraded on the first
     * getReadableDatabase call, which is when onCreate or onUpgrade runs.
     */
    public Lesson04Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must come before addQuestion, because the single-row insert writes through dbase rather
        // than through the db argument.
        dbase = db;
        // Columns are declared in the order qid, question, answer, opta, optb, optc, image, skill,
        // tts. getAllQuestions reads them by positions 0 to 8, so reordering or inserting a column
        // here shifts every value it loads.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA
                + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";
        db.execSQL(CREATE_QUEST_TABLE);
        // Seeding runs only when onCreate does, so the rows are inserted once per database and
        // later opens keep their skill values.
        addQuestion();
    }

    /**
     * Each of six sentences gets six rows: three with the English sentence as prompt and French
     * choices, tagged "e", then three with the French sentence as prompt and English choices,
     * tagged "f". Across each group of three the correct sentence moves through the second, third
     * and fourth constructor argument, while the fifth always holds it. The other two choice slots
     * are filled by the pickers, with the correct sentence passed in so it is excluded. Image and
     * skill start at 0.
     */
    private void addQuestion() {

        //gold questions
        Question q1 = new Question("Where is the street?",
                "Où est la rue ?",
                randomIncorrectAnswerFrench("Où est la rue ?"),
                randomIncorrectAnswerFrench("Où est la rue ?"),
                "Où est la rue ?",
                0, 0, "e");
        // Rows get ids in insertion order through AUTOINCREMENT, so on a new table q1 gets qid 1
        // and q36 gets qid 36. These are the ids the skill methods look up.
        this.addQuestion(q1);

        Question q2 = new Question("Where is the street?",
                randomIncorrectAnswerFrench("Où est la rue ?"),
                "Où est la rue ?",
                randomIncorrectAnswerFrench("Où est la rue ?"),
                "Où est la rue ?",
                0, 0, "e");
        this.addQuestion(q2);

        Question q3 = new Question("Where is the street?",
                randomIncorrectAnswerFrench("Où est la rue ?"),
                randomIncorrectAnswerFrench("Où est la rue ?"),
                "Où est la rue ?",
                "Où est la rue ?",
                0, 0, "e");
        this.addQuestion(q3);

        Question q4 = new Question("Où est la rue ?",
                "Where is the street?",
                randomIncorrectAnswerEnglish("Where is the street?"),
                randomIncorrectAnswerEnglish("Where is the street?"),
                "Where is the street?",
                0, 0, "f");
        this.addQuestion(q4);

        Question q5 = new Question("Où est la rue ?",
                randomIncorrectAnswerEnglish("Where is the street?"),
                "Where is the street?",
                randomIncorrectAnswerEnglish("Where is the street?"),
                "Where is the street?",
                0, 0, "f");
        this.addQuestion(q5);

        Question q6 = new Question("Où est la rue ?",
                randomIncorrectAnswerEnglish("Where is the street?"),
                randomIncorrectAnswerEnglish("Where is the street?"),
                "Where is the street?",
                "Where is the street?",
                0, 0, "f");
        this.addQuestion(q6);

        Question q7 = new Question("Where is Main Street?",
                "Où est la rue Principale ?",
                randomIncorrectAnswerFrench("Où est la rue Principale ?"),
                randomIncorrectAnswerFrench("Où est la rue Principale ?"),
                "Où est la rue Principale ?",
                0, 0, "e");
        this.addQuestion(q7);

        Question q8 = new Question("Where is Main Street?",
                randomIncorrectAnswerFrench("Où est la rue Principale ?"),
                "Où est la rue Principale ?",
                randomIncorrectAnswerFrench("Où est la rue Principale ?"),
                "Où est la rue Principale ?",
                0, 0, "e");
        this.addQuestion(q8);

        Question q9 = new Question("Where is Main Street?",
                randomIncorrectAnswerFrench("Où est la rue Principale ?"),
                randomIncorrectAnswerFrench("Où est la rue Principale ?"),
                "Où est la rue Principale ?",
                "Où est la rue Principale ?",
                0, 0, "e");
        this.addQuestion(q9);

        Question q10 = new Question("Où est la rue Principale ?",
                "Where is Main Street?",
                randomIncorrectAnswerEnglish("Where is Main Street?"),
                randomIncorrectAnswerEnglish("Where is Main Street?"),
                "Where is Main Street?",
                0, 0, "f");
        this.addQuestion(q10);

        Question q11 = new Question("Où est la rue Principale ?",
                randomIncorrectAnswerEnglish("Where is Main Street?"),
                "Where is Main Street?",
                randomIncorrectAnswerEnglish("Where is Main Street?"),
                "Where is Main Street?",
                0, 0, "f");
        this.addQuestion(q11);

        Question q12 = new Question("Où est la rue Principale ?",
                randomIncorrectAnswerEnglish("Where is Main Street?"),
                randomIncorrectAnswerEnglish("Where is Main Street?"),
                "Where is Main Street?",
                "Where is Main Street?",
                0, 0, "f");
        this.addQuestion(q12);

        Question q13 = new Question("Main Street is here",
                "La rue Principale est ici",
                randomIncorrectAnswerFrench("La rue Principale est ici"),
                randomIncorrectAnswerFrench("La rue Principale est ici"),
                "La rue Principale est ici",
                0, 0, "e");
        this.addQuestion(q13);

        Question q14 = new Question("Main Street is here",
                randomIncorrectAnswerFrench("La rue Principale est ici"),
                "La rue Principale est ici",
                randomIncorrectAnswerFrench("La rue Principale est ici"),
                "La rue Principale est ici",
                0, 0, "e");
        this.addQuestion(q14);

        Question q15 = new Question("Main Street is here",
                randomIncorrectAnswerFrench("La rue Principale est ici"),
                randomIncorrectAnswerFrench("La rue Principale est ici"),
                "La rue Principale est ici",
                "La rue Principale est ici",
                0, 0, "e");
        this.addQuestion(q15);

        Question q16 = new Question("La rue Principale est ici",
                "Main Street is here",
                randomIncorrectAnswerEnglish("Main Street is here"),
                randomIncorrectAnswerEnglish("Main Street is here"),
                "Main Street is here",
                0, 0, "f");
        this.addQuestion(q16);

        Question q17 = new Question("La rue Principale est ici",
                randomIncorrectAnswerEnglish("Main Street is here"),
                "Main Street is here",
                randomIncorrectAnswerEnglish("Main Street is here"),
                "Main Street is here",
                0, 0, "f");
        this.addQuestion(q17);

        Question q18 = new Question("La rue Principale est ici",
                randomIncorrectAnswerEnglish("Main Street is here"),
                randomIncorrectAnswerEnglish("Main Street is here"),
                "Main Street is here",
                "Main Street is here",
                0, 0, "f");
        this.addQuestion(q18);

        Question q19 = new Question("Main Street is not here",
                "La rue Principale n\u2019est pas ici",
                randomIncorrectAnswerFrench("La rue Principale n\u2019est pas ici"),
                randomIncorrectAnswerFrench("La rue Principale n\u2019est pas ici"),
                "La rue Principale n\u2019est pas ici",
                0, 0, "e");
        this.addQuestion(q19);

        Question q20 = new Question("Main Street is not here",
                randomIncorrectAnswerFrench("La rue Principale n\u2019est pas ici"),
                "La rue Principale n\u2019est pas ici",
                randomIncorrectAnswerFrench("La rue Principale n\u2019est pas ici"),
                "La rue Principale n\u2019est pas ici",
                0, 0, "e");
        this.addQuestion(q20);

        Question q21 = new Question("Main Street is not here",
                randomIncorrectAnswerFrench("La rue Principale n\u2019est pas ici"),
                randomIncorrectAnswerFrench("La rue Principale n\u2019est pas ici"),
                "La rue Principale n\u2019est pas ici",
                "La rue Principale n\u2019est pas ici",
                0, 0, "e");
        this.addQuestion(q21);

        Question q22 = new Question("La rue Principale n\u2019est pas ici",
                "Main Street is not here",
                randomIncorrectAnswerEnglish("Main Street is not here"),
                randomIncorrectAnswerEnglish("Main Street is not here"),
                "Main Street is not here",
                0, 0, "f");
        this.addQuestion(q22);

        Question q23 = new Question("La rue Principale n\u2019est pas ici",
                randomIncorrectAnswerEnglish("Main Street is not here"),
                "Main Street is not here",
                randomIncorrectAnswerEnglish("Main Street is not here"),
                "Main Street is not here",
                0, 0, "f");
        this.addQuestion(q23);

        Question q24 = new Question("La rue Principale n\u2019est pas ici",
                randomIncorrectAnswerEnglish("Main Street is not here"),
                randomIncorrectAnswerEnglish("Main Street is not here"),
                "Main Street is not here",
                "Main Street is not here",
                0, 0, "f");
        this.addQuestion(q24);

        // The text passed here must match an entry of the French picker's array character for
        // character, including the U+2010 hyphen in this sentence. Otherwise the exclusion loop
        // never matches and the correct sentence could be drawn as a distractor.
        Question q25 = new Question("Main Street is over there",
                "La rue Principale est l\u00e0\u2010bas",
                randomIncorrectAnswerFrench("La rue Principale est l\u00e0\u2010bas"),
                randomIncorrectAnswerFrench("La rue Principale est l\u00e0\u2010bas"),
                "La rue Principale est l\u00e0\u2010bas",
                0, 0, "e");
        this.addQuestion(q25);

        Question q26 = new Question("Main Street is over there",
                randomIncorrectAnswerFrench("La rue Principale est l\u00e0\u2010bas"),
                "La rue Principale est l\u00e0\u2010bas",
                randomIncorrectAnswerFrench("La rue Principale est l\u00e0\u2010bas"),
                "La rue Principale est l\u00e0\u2010bas",
                0, 0, "e");
        this.addQuestion(q26);

        Question q27 = new Question("Main Street is over there",
                randomIncorrectAnswerFrench("La rue Principale est l\u00e0\u2010bas"),
                randomIncorrectAnswerFrench("La rue Principale est l\u00e0\u2010bas"),
                "La rue Principale est l\u00e0\u2010bas",
                "La rue Principale est l\u00e0\u2010bas",
                0, 0, "e");
        this.addQuestion(q27);

        Question q28 = new Question("La rue Principale est l\u00e0\u2010bas",
                "Main Street is over there",
                randomIncorrectAnswerEnglish("Main Street is over there"),
                randomIncorrectAnswerEnglish("Main Street is over there"),
                "Main Street is over there",
                0, 0, "f");
        this.addQuestion(q28);

        Question q29 = new Question("La rue Principale est l\u00e0\u2010bas",
                randomIncorrectAnswerEnglish("Main Street is over there"),
                "Main Street is over there",
                randomIncorrectAnswerEnglish("Main Street is over there"),
                "Main Street is over there",
                0, 0, "f");
        this.addQuestion(q29);

        Question q30 = new Question("La rue Principale est l\u00e0\u2010bas",
                randomIncorrectAnswerEnglish("Main Street is over there"),
                randomIncorrectAnswerEnglish("Main Street is over there"),
                "Main Street is over there",
                "Main Street is over there",
                0, 0, "f");
        this.addQuestion(q30);

        // This sentence is spelled with a plain hyphen, unlike the U+2010 one above. The picker's
        // array spells each the same way, so each still matches its own entry.
        Question q31 = new Question("Main Street is not over there",
                "La rue Principale n\u2019est pas l\u00e0-bas",
                randomIncorrectAnswerFrench("La rue Principale n\u2019est pas l\u00e0-bas"),
                randomIncorrectAnswerFrench("La rue Principale n\u2019est pas l\u00e0-bas"),
                "La rue Principale n\u2019est pas l\u00e0-bas",
                0, 0, "e");
        this.addQuestion(q31);

        Question q32 = new Question("Main Street is not over there",
                randomIncorrectAnswerFrench("La rue Principale n\u2019est pas l\u00e0-bas"),
                "La rue Principale n\u2019est pas l\u00e0-bas",
                randomIncorrectAnswerFrench("La rue Principale n\u2019est pas l\u00e0-bas"),
                "La rue Principale n\u2019est pas l\u00e0-bas",
                0, 0, "e");
        this.addQuestion(q32);

        Question q33 = new Question("Main Street is not over there",
                randomIncorrectAnswerFrench("La rue Principale n\u2019est pas l\u00e0-bas"),
                randomIncorrectAnswerFrench("La rue Principale n\u2019est pas l\u00e0-bas"),
                "La rue Principale n\u2019est pas l\u00e0-bas",
                "La rue Principale n\u2019est pas l\u00e0-bas",
                0, 0, "e");
        this.addQuestion(q33);

        Question q34 = new Question("La rue Principale n\u2019est pas l\u00e0-bas",
                "Main Street is not over there",
                randomIncorrectAnswerEnglish("Main Street is not over there"),
                randomIncorrectAnswerEnglish("Main Street is not over there"),
                "Main Street is not over there",
                0, 0, "f");
        this.addQuestion(q34);

        Question q35 = new Question("La rue Principale n\u2019est pas l\u00e0-bas",
                randomIncorrectAnswerEnglish("Main Street is not over there"),
                "Main Street is not over there",
                randomIncorrectAnswerEnglish("Main Street is not over there"),
                "Main Street is not over there",
                0, 0, "f");
        this.addQuestion(q35);

        Question q36 = new Question("La rue Principale n\u2019est pas l\u00e0-bas",
                randomIncorrectAnswerEnglish("Main Street is not over there"),
                randomIncorrectAnswerEnglish("Main Street is not over there"),
                "Main Street is not over there",
                "Main Street is not over there",
                0, 0, "f");
        this.addQuestion(q36);
    }

    /**
     * Returns one of the six English sentences other than incorrect. A draw that repeats the
     * previous one is redrawn, so the two wrong options of a row differ.
     */
    private String randomIncorrectAnswerEnglish(String incorrect) {
        Random random = new Random();
        String[] answers = {"Where is the street?", "Where is Main Street?", "Main Street is here", "Main Street is not here", "Main Street is over there", "Main Street is not over there"};
        // Distractors are drawn once, when the table is seeded, and stored in the rows. Reading
        // the rows later does not redraw them.
        String answer = answers[random.nextInt(6)];
        // Redraws until the pick differs from the argument, which holds the correct sentence. With
        // one of six entries excluded, each try succeeds with probability 5/6.
        while (answer.equals(incorrect)) {
            answer = answers[random.nextInt(6)];
        }
        // If the pick equals the previous call's result, the whole draw repeats by recursion;
        // otherwise the pick is stored and returned. With the correct sentence and the last pick
        // both excluded, at least four of six entries remain. For example, correct "Where is the
        // street?" and last "Main Street is here" leave the other four.
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(incorrect)
                : (lastIncorrectAnswer = answer);
    }

    /**
     * Same procedure as the English picker, over the French sentences and sharing
     * lastIncorrectAnswer with it. No string appears in both arrays, so a French draw is only held
     * back by an earlier French result.
     */
    private String randomIncorrectAnswerFrench(String incorrect) {
        Random random = new Random();
        String[] answers = {"O\u00f9 est la rue ?", "O\u00f9 est la rue Principale ?", "La rue Principale est ici", "La rue Principale n\u2019est pas ici", "La rue Principale est l\u00e0\u2010bas", "La rue Principale n\u2019est pas l\u00e0-bas"};
        String answer = answers[random.nextInt(6)];
        while (answer.equals(incorrect)) {
            answer = answers[random.nextInt(6)];
        }
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(incorrect)
                : (lastIncorrectAnswer = answer);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table with all its skill scores and rebuilds it through onCreate, which also
        // draws new distractors.
        String DROP_QUEST_TABLE = "DROP TABLE IF EXISTS " + TABLE_QUEST;
        db.execSQL(DROP_QUEST_TABLE);
        onCreate(db);
    }

    private void addQuestion(Question quest) {
        // Copies each field of the Question into its column by name. qid is left out so SQLite
        // assigns it.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());
        // Writes through dbase, so it works only after onCreate has assigned it.
        dbase.insert(TABLE_QUEST, null, values);
    }

    public List<Question> getAllQuestions() {

        // Returns an empty list when the table has no rows, since moveToFirst then fails and the
        // loop is skipped.
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Reads by position, relying on SELECT * returning columns in the order of the
                // create statement.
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

    public void increaseSkillLevel(String id, int i) {
        dbase = this.getReadableDatabase();
        // Looks up the current score by the numeric qid i, while the later updates match rows by
        // the text id. Callers must pass a qid and a text that belong to the same row for the
        // stored score to be the one raised.
        Cursor res = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + i, null);
        int skill;
        // If no row has qid i, the score is taken as 0, so the rows matching id end up at 1.
        if (res != null && res.moveToFirst()) {
            skill = res.getInt(res.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skill + "");
        } else {
            skill = 0;
        }
        res.close();
        // Caps the score at 10: a stored 4 becomes 5, and a stored 10 stays 10.
        if (skill < 10) {
            skill++;
        }
        // Doubling single quotes keeps the text a valid SQL string literal in the concatenated
        // where clauses. The typographic apostrophe U+2019 in the French sentences is not a single
        // quote and is left unchanged.
        id = id.replace("'", "''");
        ContentValues args = new ContentValues();
        args.put(KEY_SKILL, skill);
        // The new value goes to every row whose question or answer equals id. Rows where
        // the text is only a distractor keep their own value.
        dbase.update(TABLE_QUEST, args, KEY_QUES + "='" + id + "'", null);
        // Example: with id "Main Street is here" and qid 13 holding 4, every row asking that
        // sentence and every row whose answer is that sentence is set to 5. Rows that held a
        // different score are overwritten too, so the linked rows end up with one shared value.
        dbase.update(TABLE_QUEST, args, KEY_OPTA + "='" + id + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, args, KEY_OPTB + "='" + id + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, args, KEY_OPTC + "='" + id + "' AND answer=optc", null);
    }

    public void decreaseSkillLevel(String id, int i) {
        dbase = this.getReadableDatabase();
        Cursor res = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + i, null);
        int skill;
        if (res != null && res.moveToFirst()) {
            skill = res.getInt(res.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skill + "");
        } else {
            skill = 0;
        }
        res.close();
        // Floors the score at 0: a stored 3 becomes 2, and a stored 0 stays 0.
        if (skill > 0) {
            skill--;
        }
        ContentValues args = new ContentValues();
        args.put(KEY_SKILL, skill);
        // Unlike the increase path, only rows whose question column equals id are set. id is
        // passed as a bound argument, so quotes need no escaping.
        dbase.update(TABLE_QUEST, args, KEY_QUES + "=?", new String[]{id});
    }

    public int getSkillLevel() {
        // Sums the skill column over all rows. The alias Total is the name the column lookup below
        // uses.
        String countQuery = "SELECT SUM(" + KEY_SKILL + ") as Total" + " FROM " + TABLE_QUEST;
        int i;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(countQuery, null);
        // An aggregate query without GROUP BY returns one row even on an empty table, so this
        // branch is the usual one.
        if (cursor.moveToFirst()) {
            i = cursor.getInt(cursor.getColumnIndex("Total"));
        } else {
            i = 0;
        }
        Log.e("SkillLevel:", (i / getProfilesCount()) + "");
        cursor.close();
        // Integer division of the total by the row count gives the mean score rounded down; for 36
        // rows summing to 90 it returns 2. getProfilesCount runs a full query each time, and it is
        // called once for the log line and once here.
        return i / getProfilesCount();
    }

    public int getProfilesCount() {
        // Counts rows by loading them all and reading the cursor's count.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
         // Returning 1 for an empty table keeps getSkillLevel from dividing by zero.
         if (count == 0){
             count = 1;
         }
        return count;
    }
}
