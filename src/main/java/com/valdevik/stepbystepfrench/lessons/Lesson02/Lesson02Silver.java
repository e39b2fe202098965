/*
 * Keeps the Silver quiz for lesson two in its own SQLite database: when the database is created it
 * builds the quest table and seeds it with 60 multiple-choice rows. These are ten phrase pairs,
 * each asked in both directions, with the correct option placed in each of the three option slots
 * in turn. Wrong options come from two fixed ten-phrase pools, drawn at random and checked against
 * a shared last-drawn field. Callers read the rows with getAllQuestions, move a per-row skill
 * value between 0 and 10 with increaseSkillLevel and decreaseSkillLevel, and read the average
 * skill over all rows with getSkillLevel. Each of these methods opens the database through
 * getReadableDatabase, and the first such open triggers onCreate and the seeding.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson02;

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

public class Lesson02Silver extends SQLiteOpenHelper {

    /**
     * Column names are shared by the CREATE statement and the queries. getAllQuestions reads
     * columns 0 to 8 by position, so it relies on the CREATE order: qid, question, answer, opta,
     * optb, optc, image, skill, tts.
     */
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
     * Raising DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade on existing installs.
     * onUpgrade drops and reseeds the table, so every stored skill value resets to 0.
     */
    private static final String DATABASE_NAME = "Lesson02Silver";
    private static final int DATABASE_VERSION = 1;

    /**
     * addQuestion(Question) inserts through this handle, so onCreate must set it before seeding;
     * the query methods reassign it to the readable database.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Only records the name and version; no database is opened until a query method calls
     * getReadableDatabase.
     */
    public Lesson02Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must come before seeding: addQuestion(Question) writes through dbase, not through the db
        // parameter. On a fresh install getReadableDatabase has not yet returned, so no other
        // method has set the field.
        dbase = db;
        // qid is AUTOINCREMENT and is left out of every insert, so on a fresh database the seeded
        // rows get ids in insert order. image and skill are INTEGER and the rest are TEXT.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT )  ";

        db.execSQL(sqlQuery);

        // Seeding happens inside onCreate, so it runs once per database creation and again after
        // onUpgrade, never on a plain reopen.
        addQuestion();
    }

    /**
     * Inserts 60 rows: for each of ten phrase pairs, three rows give an English prompt with French
     * options (tts "e") and three give a French prompt with English options (tts "f"). Within each
     * group of three, the correct phrase fills the second, third, then fourth constructor
     * argument, and the fifth argument repeats it as the answer. Image and skill start at 0.
     */
    private void addQuestion() {
        // A draw that repeats the previous one is redrawn, so the two wrong options of a row
        // differ. Each one is
        // only guaranteed to differ from the answer.
        Question question = new Question("Very well", "Très bien", randomIncorrectAnswerFrench("Très bien"), randomIncorrectAnswerFrench("Très bien"), "Très bien", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Very well", randomIncorrectAnswerFrench("Très bien"), "Très bien", randomIncorrectAnswerFrench("Très bien"), "Très bien", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Very well", randomIncorrectAnswerFrench("Très bien"), randomIncorrectAnswerFrench("Très bien"), "Très bien", "Très bien", 0, 0, "e");
        this.addQuestion(question);

        // The reverse direction draws from the English pool, so the wrong options are in the same
        // language as the answer.
        question = new Question("Très bien", "Very well", randomIncorrectAnswerEnglish("Very well"), randomIncorrectAnswerEnglish("Very well"), "Very well", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Très bien", randomIncorrectAnswerEnglish("Very well"), "Very well", randomIncorrectAnswerEnglish("Very well"), "Very well", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Très bien", randomIncorrectAnswerEnglish("Very well"), randomIncorrectAnswerEnglish("Very well"), "Very well", "Very well", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Goodbye", "Au revoir", randomIncorrectAnswerFrench("Au revoir"), randomIncorrectAnswerFrench("Au revoir"), "Au revoir", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Goodbye", randomIncorrectAnswerFrench("Au revoir"), "Au revoir", randomIncorrectAnswerFrench("Au revoir"), "Au revoir", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Goodbye", randomIncorrectAnswerFrench("Au revoir"), randomIncorrectAnswerFrench("Au revoir"), "Au revoir", "Au revoir", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Au revoir", "Goodbye", randomIncorrectAnswerEnglish("Goodbye"), randomIncorrectAnswerEnglish("Goodbye"), "Goodbye", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Au revoir", randomIncorrectAnswerEnglish("Goodbye"), "Goodbye", randomIncorrectAnswerEnglish("Goodbye"), "Goodbye", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Au revoir", randomIncorrectAnswerEnglish("Goodbye"), randomIncorrectAnswerEnglish("Goodbye"), "Goodbye", "Goodbye", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("And You…?", "Et vous… ?", randomIncorrectAnswerFrench("Et vous… ?"), randomIncorrectAnswerFrench("Et vous… ?"), "Et vous… ?", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("And You…?", randomIncorrectAnswerFrench("Et vous… ?"), "Et vous… ?", randomIncorrectAnswerFrench("Et vous… ?"), "Et vous… ?", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("And You…?", randomIncorrectAnswerFrench("Et vous… ?"), randomIncorrectAnswerFrench("Et vous… ?"), "Et vous… ?", "Et vous… ?", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Et vous… ?", "And You…?", randomIncorrectAnswerEnglish("And You…?"), randomIncorrectAnswerEnglish("And You…?"), "And You…?", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Et vous… ?", randomIncorrectAnswerEnglish("And You…?"), "And You…?", randomIncorrectAnswerEnglish("And You…?"), "And You…?", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Et vous… ?", randomIncorrectAnswerEnglish("And You…?"), randomIncorrectAnswerEnglish("And You…?"), "And You…?", "And You…?", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("But Yes", "Mais oui", randomIncorrectAnswerFrench("Mais oui"), randomIncorrectAnswerFrench("Mais oui"), "Mais oui", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("But Yes", randomIncorrectAnswerFrench("Mais oui"), "Mais oui", randomIncorrectAnswerFrench("Mais oui"), "Mais oui", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("But Yes", randomIncorrectAnswerFrench("Mais oui"), randomIncorrectAnswerFrench("Mais oui"), "Mais oui", "Mais oui", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Mais oui", "But Yes", randomIncorrectAnswerEnglish("But Yes"), randomIncorrectAnswerEnglish("But Yes"), "But Yes", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Mais oui", randomIncorrectAnswerEnglish("But Yes"), "But Yes", randomIncorrectAnswerEnglish("But Yes"), "But Yes", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Mais oui", randomIncorrectAnswerEnglish("But Yes"), randomIncorrectAnswerEnglish("But Yes"), "But Yes", "But Yes", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Alright", "D’accord", randomIncorrectAnswerFrench("D’accord"), randomIncorrectAnswerFrench("D’accord"), "D’accord", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Alright", randomIncorrectAnswerFrench("D’accord"), "D’accord", randomIncorrectAnswerFrench("D’accord"), "D’accord", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Alright", randomIncorrectAnswerFrench("D’accord"), randomIncorrectAnswerFrench("D’accord"), "D’accord", "D’accord", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("D’accord", "Alright", randomIncorrectAnswerEnglish("Alright"), randomIncorrectAnswerEnglish("Alright"), "Alright", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("D’accord", randomIncorrectAnswerEnglish("Alright"), "Alright", randomIncorrectAnswerEnglish("Alright"), "Alright", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("D’accord", randomIncorrectAnswerEnglish("Alright"), randomIncorrectAnswerEnglish("Alright"), "Alright", "Alright", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Not alright", "Pas d’accord", randomIncorrectAnswerFrench("Pas d’accord"), randomIncorrectAnswerFrench("Pas d’accord"), "Pas d’accord", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Not alright", randomIncorrectAnswerFrench("Pas d’accord"), "Pas d’accord", randomIncorrectAnswerFrench("Pas d’accord"), "Pas d’accord", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Not alright", randomIncorrectAnswerFrench("Pas d’accord"), randomIncorrectAnswerFrench("Pas d’accord"), "Pas d’accord", "Pas d’accord", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Pas d’accord", "Not alright", randomIncorrectAnswerEnglish("Not alright"), randomIncorrectAnswerEnglish("Not alright"), "Not alright", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Pas d’accord", randomIncorrectAnswerEnglish("Not alright"), "Not alright", randomIncorrectAnswerEnglish("Not alright"), "Not alright", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Pas d’accord", randomIncorrectAnswerEnglish("Not alright"), randomIncorrectAnswerEnglish("Not alright"), "Not alright", "Not alright", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Then", "Alors", randomIncorrectAnswerFrench("Alors"), randomIncorrectAnswerFrench("Alors"), "Alors", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Then", randomIncorrectAnswerFrench("Alors"), "Alors", randomIncorrectAnswerFrench("Alors"), "Alors", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Then", randomIncorrectAnswerFrench("Alors"), randomIncorrectAnswerFrench("Alors"), "Alors", "Alors", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Alors", "Then", randomIncorrectAnswerEnglish("Then"), randomIncorrectAnswerEnglish("Then"), "Then", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Alors", randomIncorrectAnswerEnglish("Then"), "Then", randomIncorrectAnswerEnglish("Then"), "Then", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Alors", randomIncorrectAnswerEnglish("Then"), randomIncorrectAnswerEnglish("Then"), "Then", "Then", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Please", "S’il vous plait", randomIncorrectAnswerFrench("S’il vous plait"), randomIncorrectAnswerFrench("S’il vous plait"), "S’il vous plait", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Please", randomIncorrectAnswerFrench("S’il vous plait"), "S’il vous plait", randomIncorrectAnswerFrench("S’il vous plait"), "S’il vous plait", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Please", randomIncorrectAnswerFrench("S’il vous plait"), randomIncorrectAnswerFrench("S’il vous plait"), "S’il vous plait", "S’il vous plait", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("S’il vous plait", "Please", randomIncorrectAnswerEnglish("Please"), randomIncorrectAnswerEnglish("Please"), "Please", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("S’il vous plait", randomIncorrectAnswerEnglish("Please"), "Please", randomIncorrectAnswerEnglish("Please"), "Please", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("S’il vous plait", randomIncorrectAnswerEnglish("Please"), randomIncorrectAnswerEnglish("Please"), "Please", "Please", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("You too", "Vous aussi", randomIncorrectAnswerFrench("Vous aussi"), randomIncorrectAnswerFrench("Vous aussi"), "Vous aussi", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("You too", randomIncorrectAnswerFrench("Vous aussi"), "Vous aussi", randomIncorrectAnswerFrench("Vous aussi"), "Vous aussi", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("You too", randomIncorrectAnswerFrench("Vous aussi"), randomIncorrectAnswerFrench("Vous aussi"), "Vous aussi", "Vous aussi", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Vous aussi", "You too", randomIncorrectAnswerEnglish("You too"), randomIncorrectAnswerEnglish("You too"), "You too", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Vous aussi", randomIncorrectAnswerEnglish("You too"), "You too", randomIncorrectAnswerEnglish("You too"), "You too", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Vous aussi", randomIncorrectAnswerEnglish("You too"), randomIncorrectAnswerEnglish("You too"), "You too", "You too", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Me too", "Moi aussi", randomIncorrectAnswerFrench("Moi aussi"), randomIncorrectAnswerFrench("Moi aussi"), "Moi aussi", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Me too", randomIncorrectAnswerFrench("Moi aussi"), "Moi aussi", randomIncorrectAnswerFrench("Moi aussi"), "Moi aussi", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Me too", randomIncorrectAnswerFrench("Moi aussi"), randomIncorrectAnswerFrench("Moi aussi"), "Moi aussi", "Moi aussi", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Moi aussi", "Me too", randomIncorrectAnswerEnglish("Me too"), randomIncorrectAnswerEnglish("Me too"), "Me too", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Moi aussi", randomIncorrectAnswerEnglish("Me too"), "Me too", randomIncorrectAnswerEnglish("Me too"), "Me too", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("Moi aussi", randomIncorrectAnswerEnglish("Me too"), randomIncorrectAnswerEnglish("Me too"), "Me too", "Me too", 0, 0, "f");
        this.addQuestion(question);
    }

    /**
     * Returns a random English phrase that is neither except nor the value last returned by either
     * pool method. The loop rejects except, and a match with lastIncorrectAnswer restarts the
     * whole method. Example: with except "Goodbye" and last value "Then", draws of "Goodbye",
     * "Then", "Please" end at "Please", which becomes the new last value.
     */
    private String randomIncorrectAnswerEnglish(String except) {
        String retVal;
        String[] randomIncorrectAnswer = new String[]{
                "Very well",
                "Goodbye",
                "And You…?",
                "But Yes",
                "Alright",
                "Not alright",
                "Then",
                "Please",
                "You too",
                "Me too"
        };
        // Each pass builds a new Random, and nextInt(10) picks an index from 0 to 9, which covers
        // exactly the ten array entries.
        do {
            retVal = randomIncorrectAnswer[new Random().nextInt(10)];
        } while (retVal.equals(except));
        // lastIncorrectAnswer starts null, so the first draw of a run never matches here. The
        // assignment both records and returns the chosen phrase. Because the field outlives each
        // row, the first wrong option of a row also cannot equal the last wrong option of the row
        // before. At most two of the ten phrases are ever excluded.
        return retVal.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(except)
                : (lastIncorrectAnswer = retVal);
    }

    /**
     * French counterpart of randomIncorrectAnswerEnglish, with the same rejection of except and of
     * the previous draw. The two pools share no string, so an English last value never blocks a
     * French draw.
     */
    private String randomIncorrectAnswerFrench(String except) {
        String retVal;
        String[] randomIncorrectAnswer = new String[]{
                "Très bien",
                "Au revoir",
                "Et vous… ?",
                "Mais oui",
                "D’accord",
                "Pas d’accord",
                "Alors",
                "S’il vous plait",
                "Vous aussi",
                "Moi aussi"
        };
        do {
            retVal = randomIncorrectAnswer[new Random().nextInt(10)];
        } while (retVal.equals(except));
        return retVal.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(except)
                : (lastIncorrectAnswer = retVal);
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
        // Copies each field of the Question into one row. qid is left for SQLite to assign, and
        // the skill passed in the seed data is 0.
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

    // Getting All Questions
    public List<Question> getAllQuestions() {
        // Returns one new Question per row in the order the query yields them (there is no ORDER
        // BY). An empty table gives an empty list.
        List<Question> quesList = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        // On first use this open creates and seeds the database through onCreate.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // moveToFirst is false for an empty result, which skips the loop.
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Columns are read by position: 0 qid, 1 question, 2 answer, 3 opta, 4 optb, 5
                // optc, 6 image, 7 skill, 8 tts. SELECT * returns them in the CREATE order.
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
     * Reads the skill of row i, adds 1 up to a cap of 10, then writes that single value to every
     * row whose prompt or answer equals the given text. If no row has id i, the value read is
     * 0 and 1 is written.
     */
    public void increaseSkillLevel(String question, int i) {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();

        Cursor c = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + i, null);
        if (c != null && c.moveToFirst()) {
            // Looks up the skill column by name, unlike the positional reads in getAllQuestions.
            skillLevel = c.getInt(c.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        c.close();

        // Cap at 10: 9 becomes 10, and 10 stays 10.
        if (skillLevel < 10) {
            skillLevel = skillLevel + 1;
        }

        ContentValues data = new ContentValues();
        data.put(KEY_SKILL, skillLevel);

        // Doubles single quotes because the text is pasted into SQL string literals below. For
        // example, l'ami becomes l''ami, which SQLite reads back as l'ami.
        question = question.replace("'", "''");

        // These are four separate updates because a phrase can appear as the prompt in one row and
        // as the answer in others. Each matching row receives the same new level.
        dbase.update(TABLE_QUEST, data, KEY_QUES + "='" + question + "'", null);
        // The answer=optX condition limits each update to rows where that option column holds the
        // correct answer, so a phrase drawn only as a wrong option is not touched. Example: for
        // "Très bien", the first update hits the three French-prompt rows and these three hit one
        // English-prompt row each, six rows in all.
        dbase.update(TABLE_QUEST, data, KEY_OPTA + "='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, data, KEY_OPTB + "='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, data, KEY_OPTC + "='" + question + "' AND answer=optc", null);
    }

    /**
     * Reads the skill of row i, subtracts 1 down to a floor of 0, and writes the result only to rows whose prompt
     * equals the given text. If no row has id i, the starting value is 0.
     */
    public void decreaseSkillLevel(String question, int i) {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();

        Cursor c = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + i, null);
        if (c != null && c.moveToFirst()) {
            skillLevel = c.getInt(c.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        c.close();

        // Floor at 0: 1 becomes 0, and 0 stays 0.
        if (skillLevel > 0) {
            skillLevel = skillLevel - 1;
        }

        ContentValues data = new ContentValues();
        data.put(KEY_SKILL, skillLevel);

        // The text goes in as a bound argument, so no quote doubling is needed. Only the prompt
        // column is matched: for "Très bien" that is the three French-prompt rows. The three rows
        // where it is the answer keep their level.
        dbase.update(TABLE_QUEST, data, KEY_QUES + "=?", new String[]{String.valueOf(question)});
    }

    /**
     * Returns the mean skill over all rows, rounded down by integer division. Example: with all 60
     * seeded rows at 10 the sum is 600 and the result is 10; a sum of 125 gives 2. The result
     * stays within 0 to 10.
     */
    public int getSkillLevel() {
        int skillLevel = 0;

        dbase = this.getReadableDatabase();

        String selectQuery = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs its count query once here for the log and again for the return
        // value.
        Log.e("SkillLevel:", "" + skillLevel / getProfilesCount());
        cursor.close();

        return skillLevel / getProfilesCount();
    }

    /**
     * Counts rows by fetching all of them and reading the cursor size. It returns 1 for an empty
     * table, so getSkillLevel never divides by zero.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        if (count == 0) {
            count = 1;
        }
        return count;
    }
}
