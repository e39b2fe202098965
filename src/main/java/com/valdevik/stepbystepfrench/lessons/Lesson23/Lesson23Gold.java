/*
 * Stores a fixed set of translation quiz rows in a local SQLite table and keeps a skill score on
 * each row. When the database file is first created, onCreate builds the table and seeds it
 * through the dbase field, which it assigns before any insert. The wrong options in each row are
 * drawn at random from six phrases per language. The public methods each reopen the database
 * through getReadableDatabase and reassign dbase: getAllQuestions reads every row back,
 * increaseSkillLevel and decreaseSkillLevel move a row's score one step within 0 to 10, and
 * getSkillLevel returns the integer average score over all rows.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson23;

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
 * One instance opens the database file named by DATABASE_NAME. The constants below are used by the
 * schema, by the inserts and by the update clauses, so renaming a column constant changes all
 * three together.
 */
public class Lesson23Gold extends SQLiteOpenHelper {


    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing file. That drops
     * the table and seeds it again, so every stored skill value returns to 0.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson23Gold";
    private static final String TABLE_QUEST = "quest";
    /**
     * Primary key column. It is not set in addQuestion(Question), so SQLite assigns it on each
     * insert.
     */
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
     * Assigned in onCreate so that the seeding inserts have a handle, then replaced in each public
     * method by getReadableDatabase. addQuestion(Question) writes through this field and needs it
     * set.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Nothing opens the file here. The first getReadableDatabase call opens it and runs onCreate
     * if the file does not exist yet.
     */
    public Lesson23Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This must happen before addQuestion(), because the inserts use dbase, not the db
        // parameter.
        dbase = db;
        // The column order qid, question, answer, opta, optb, optc, image, skill, tts fixes the
        // indexes 0 to 8 that getAllQuestions reads by position. IF NOT EXISTS allows onUpgrade to
        // call this again after its drop.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, "+ KEY_TTS+ " TEXT " + " ) ";
        db.execSQL(sql);
        // Seeding runs inside onCreate, so all rows exist before the first open returns.
        addQuestion();
    }

    /**
     * Seeds six phrases with six rows each, 36 rows in all. For each phrase, three rows use the
     * English text as the prompt with French options and tts "e", and three use the French text
     * with English options and tts "f". Within each group of three, the correct phrase moves from
     * the second to the third to the fourth argument and is repeated as the fifth. The two slots
     * left over get random wrong phrases. Image and skill start at 0.
     */
    private void addQuestion() {
        // Java evaluates arguments left to right. The first random call therefore records its pick
        // in lastIncorrectAnswer, and the second call must return a different phrase.
        Question q1 = new Question("I don’t speak English well",
                "Je ne parle pas bien l’anglais",
                randomIncorrectAnswerFrench("Je ne parle pas bien l’anglais"), randomIncorrectAnswerFrench("Je ne parle pas bien l’anglais"),
                "Je ne parle pas bien l’anglais", 0, 0, "e");
        this.addQuestion(q1);

        q1 = new Question("I don’t speak English well",
                randomIncorrectAnswerFrench("Je ne parle pas bien l’anglais"), "Je ne parle pas bien l’anglais",
                randomIncorrectAnswerFrench("Je ne parle pas bien l’anglais"), "Je ne parle pas bien l’anglais",
                0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("I don’t speak English well",
                randomIncorrectAnswerFrench("Je ne parle pas bien l’anglais"), randomIncorrectAnswerFrench("Je ne parle pas bien l’anglais"),
                "Je ne parle pas bien l’anglais", "Je ne parle pas bien l’anglais", 0,
                0, "e");
        this.addQuestion(q1);
        // The options switch to English here. lastIncorrectAnswer still holds a French phrase,
        // which no English draw can equal, so the first English draw is only kept away from the
        // excluded answer.
        q1 = new Question("Je ne parle pas bien l’anglais",
                "I don’t speak English well",
                randomIncorrectAnswerEnglish("I don’t speak English well"), randomIncorrectAnswerEnglish("I don’t speak English well"),
                "I don’t speak English well", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Je ne parle pas bien l’anglais",
                randomIncorrectAnswerEnglish("I don’t speak English well"), "I don’t speak English well",
                randomIncorrectAnswerEnglish("I don’t speak English well"), "I don’t speak English well",
                0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Je ne parle pas bien l’anglais",
                randomIncorrectAnswerEnglish("I don’t speak English well"), randomIncorrectAnswerEnglish("I don’t speak English well"),
                "I don’t speak English well", "I don’t speak English well", 0,
                0, "f");
        this.addQuestion(q1);

        q1 = new Question("I don’t speak French well", "Je ne parle pas bien le français",
                randomIncorrectAnswerFrench("Je ne parle pas bien le français"), randomIncorrectAnswerFrench("Je ne parle pas bien le français"),
                "Je ne parle pas bien le français", 0, 0, "e");
        this.addQuestion(q1);

        q1 = new Question("I don’t speak French well",
                randomIncorrectAnswerFrench("Je ne parle pas bien le français"), "Je ne parle pas bien le français",
                randomIncorrectAnswerFrench("Je ne parle pas bien le français"), "Je ne parle pas bien le français",
                0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("I don’t speak French well",
                randomIncorrectAnswerFrench("Je ne parle pas bien le français"), randomIncorrectAnswerFrench("Je ne parle pas bien le français"),
                "Je ne parle pas bien le français", "Je ne parle pas bien le français", 0,
                0, "e");
        this.addQuestion(q1);
        q1 = new Question("Je ne parle pas bien le français",
                "I don’t speak French well",
                randomIncorrectAnswerEnglish("I don’t speak French well"), randomIncorrectAnswerEnglish("I don’t speak French well"),
                "I don’t speak French well", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Je ne parle pas bien le français",
                randomIncorrectAnswerEnglish("I don’t speak French well"), "I don’t speak French well",
                randomIncorrectAnswerEnglish("I don’t speak French well"), "I don’t speak French well",
                0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Je ne parle pas bien le français",
                randomIncorrectAnswerEnglish("I don’t speak French well"), randomIncorrectAnswerEnglish("I don’t speak French well"),
                "I don’t speak French well", "I don’t speak French well", 0,
                0, "f");
        this.addQuestion(q1);

        q1 = new Question("You don’t speak English well", "Vous ne parlez pas bien l’anglais",
                randomIncorrectAnswerFrench("Vous ne parlez pas bien l’anglais"), randomIncorrectAnswerFrench("Vous ne parlez pas bien l’anglais"),
                "Vous ne parlez pas bien l’anglais", 0, 0, "e");
        this.addQuestion(q1);

        q1 = new Question("You don’t speak English well",
                randomIncorrectAnswerFrench("Vous ne parlez pas bien l’anglais"), "Vous ne parlez pas bien l’anglais",
                randomIncorrectAnswerFrench("Vous ne parlez pas bien l’anglais"), "Vous ne parlez pas bien l’anglais",
                0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("You don’t speak English well",
                randomIncorrectAnswerFrench("Vous ne parlez pas bien l’anglais"), randomIncorrectAnswerFrench("Vous ne parlez pas bien l’anglais"),
                "Vous ne parlez pas bien l’anglais", "Vous ne parlez pas bien l’anglais", 0,
                0, "e");
        this.addQuestion(q1);
        q1 = new Question("Vous ne parlez pas bien l’anglais",
                "You don’t speak English well",
                randomIncorrectAnswerEnglish("You don’t speak English well"), randomIncorrectAnswerEnglish("You don’t speak English well"),
                "You don’t speak English well", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Vous ne parlez pas bien l’anglais",
                randomIncorrectAnswerEnglish("You don’t speak English well"), "You don’t speak English well",
                randomIncorrectAnswerEnglish("You don’t speak English well"), "You don’t speak English well",
                0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Vous ne parlez pas bien l’anglais",
                randomIncorrectAnswerEnglish("You don’t speak English well"), randomIncorrectAnswerEnglish("You don’t speak English well"),
                "You don’t speak English well", "You don’t speak English well", 0,
                0, "f");
        this.addQuestion(q1);

        q1 = new Question("You don’t speak French well", "Vous ne parlez pas bien le français",
                randomIncorrectAnswerFrench("Vous ne parlez pas bien le français"), randomIncorrectAnswerFrench("Vous ne parlez pas bien le français"),
                "Vous ne parlez pas bien le français", 0, 0, "e");
        this.addQuestion(q1);

        q1 = new Question("You don’t speak French well",
                randomIncorrectAnswerFrench("Vous ne parlez pas bien le français"), "Vous ne parlez pas bien le français",
                randomIncorrectAnswerFrench("Vous ne parlez pas bien le français"), "Vous ne parlez pas bien le français",
                0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("You don’t speak French well",
                randomIncorrectAnswerFrench("Vous ne parlez pas bien le français"), randomIncorrectAnswerFrench("Vous ne parlez pas bien le français"),
                "Vous ne parlez pas bien le français", "Vous ne parlez pas bien le français", 0,
                0, "e");
        this.addQuestion(q1);
        q1 = new Question("Vous ne parlez pas bien le français",
                "You don’t speak French well",
                randomIncorrectAnswerEnglish("You don’t speak French well"), randomIncorrectAnswerEnglish("You don’t speak French well"),
                "You don’t speak French well", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Vous ne parlez pas bien le français",
                randomIncorrectAnswerEnglish("You don’t speak French well"), "You don’t speak French well",
                randomIncorrectAnswerEnglish("You don’t speak French well"), "You don’t speak French well",
                0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Vous ne parlez pas bien le français",
                randomIncorrectAnswerEnglish("You don’t speak French well"), randomIncorrectAnswerEnglish("You don’t speak French well"),
                "You don’t speak French well", "You don’t speak French well", 0,
                0, "f");
        this.addQuestion(q1);

// q2 and q3 build the same kind of rows as q1. Using a new variable changes nothing about what is
// inserted.
Question q2 = new Question("I don’t speak very well", "Je ne parle pas très bien",
        randomIncorrectAnswerFrench("Je ne parle pas très bien"), randomIncorrectAnswerFrench("Je ne parle pas très bien"),
        "Je ne parle pas très bien", 0, 0, "e");
this.addQuestion(q2);

        q2 = new Question("I don’t speak very well",
        randomIncorrectAnswerFrench("Je ne parle pas très bien"), "Je ne parle pas très bien",
        randomIncorrectAnswerFrench("Je ne parle pas très bien"), "Je ne parle pas très bien",
        0, 0, "e");
this.addQuestion(q2);
        q2 = new Question("I don’t speak very well",
        randomIncorrectAnswerFrench("Je ne parle pas très bien"), randomIncorrectAnswerFrench("Je ne parle pas très bien"),
        "Je ne parle pas très bien", "Je ne parle pas très bien", 0,
        0, "e");
this.addQuestion(q2);
        q2 = new Question("Je ne parle pas très bien", "I don’t speak very well",
        randomIncorrectAnswerEnglish("I don’t speak very well"), randomIncorrectAnswerEnglish("I don’t speak very well"),
        "I don’t speak very well", 0, 0, "f");
this.addQuestion(q2);
        q2 = new Question("Je ne parle pas très bien",
        randomIncorrectAnswerEnglish("I don’t speak very well"), "I don’t speak very well",
        randomIncorrectAnswerEnglish("I don’t speak very well"), "I don’t speak very well",
        0, 0, "f");
this.addQuestion(q2);
        q2 = new Question("Je ne parle pas très bien",
        randomIncorrectAnswerEnglish("I don’t speak very well"), randomIncorrectAnswerEnglish("I don’t speak very well"),
        "I don’t speak very well", "I don’t speak very well", 0,
        0, "f");
this.addQuestion(q2);

Question q3 = new Question("You don’t speak very well", "Vous ne parlez pas très bien",
        randomIncorrectAnswerFrench("Vous ne parlez pas très bien"), randomIncorrectAnswerFrench("Vous ne parlez pas très bien"),
        "Vous ne parlez pas très bien", 0, 0, "e");
this.addQuestion(q3);

        q3 = new Question("You don’t speak very well",
        randomIncorrectAnswerFrench("Vous ne parlez pas très bien"), "Vous ne parlez pas très bien",
        randomIncorrectAnswerFrench("Vous ne parlez pas très bien"), "Vous ne parlez pas très bien",
        0, 0, "e");
this.addQuestion(q3);
        q3 = new Question("You don’t speak very well",
        randomIncorrectAnswerFrench("Vous ne parlez pas très bien"), randomIncorrectAnswerFrench("Vous ne parlez pas très bien"),
        "Vous ne parlez pas très bien", "Vous ne parlez pas très bien", 0,
        0, "e");
this.addQuestion(q3);
        q3 = new Question("Vous ne parlez pas très bien", "You don’t speak very well",
        randomIncorrectAnswerEnglish("You don’t speak very well"), randomIncorrectAnswerEnglish("You don’t speak very well"),
        "You don’t speak very well", 0, 0, "f");
this.addQuestion(q3);
        q3 = new Question("Vous ne parlez pas très bien",
        randomIncorrectAnswerEnglish("You don’t speak very well"), "You don’t speak very well",
        randomIncorrectAnswerEnglish("You don’t speak very well"), "You don’t speak very well",
        0, 0, "f");
this.addQuestion(q3);
        q3 = new Question("Vous ne parlez pas très bien",
        randomIncorrectAnswerEnglish("You don’t speak very well"), randomIncorrectAnswerEnglish("You don’t speak very well"),
        "You don’t speak very well", "You don’t speak very well", 0,
        0, "f");
this.addQuestion(q3);


    }

    private String randomIncorrectAnswerEnglish(String exclude) {
        String randomString;
        String[] english3 = {"I don’t speak English well", "I don’t speak French well", "You don’t speak English well",
                "You don’t speak French well", "I don’t speak very well",
                "You don’t speak very well"};
        // The draw repeats until it differs from exclude. With six distinct entries this ends, but
        // exclude must never be the only entry. Text not in the list is returned on the first
        // draw. A draw that repeats the previous one is redrawn, so the two wrong options of a row
        // differ.
        do {
            // A new Random is made for each draw. nextInt(6) returns an index from 0 to 5.
            randomString = english3[new Random().nextInt(english3.length)];
        } while(randomString.equals(exclude));
        // The assignment inside the conditional both records the pick and returns it. When a
        // redraw happens, the recursive call records its own result instead.
        return randomString.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(exclude)
                : (lastIncorrectAnswer = randomString);
    }

    /**
     * Uses the same rules as the English version, over the six French phrases. lastIncorrectAnswer
     * is shared by both methods, so a French pick can only block a later French pick.
     */
    private String randomIncorrectAnswerFrench(String exclude) {
        String randomString;
        String[] french3 = {"Je ne parle pas bien l’anglais", "Je ne parle pas bien le français", "Vous ne parlez pas bien l’anglais",
                "Vous ne parlez pas bien le français", "Je ne parle pas très bien",
                "Vous ne parlez pas très bien"};
        do {
            randomString = french3[new Random().nextInt(french3.length)];
        } while(randomString.equals(exclude));
        return randomString.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(exclude)
                : (lastIncorrectAnswer = randomString);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Dropping the table discards all skill values. onCreate then recreates the table and
        // reseeds the 36 rows.
        String sql = "DROP TABLE IF EXISTS " + TABLE_QUEST;

        db.execSQL(sql);

        // onCreate also points dbase at this db, so the reseeding inserts go to the upgraded
        // database.
        onCreate(db);


    }

    /**
     * Copies each getter's value into its column. qid is left out so the AUTOINCREMENT key is
     * assigned, starting at 1 on a new table. Writes through dbase, so it depends on onCreate
     * having set that field.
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
        dbase.insert(TABLE_QUEST, null, values);
    }



    /**
     * Builds one Question per row, reading each field by the column position set in onCreate.
     * There is no ORDER BY, so rows come in whatever order SQLite returns them. On a new install,
     * the getReadableDatabase call below also runs onCreate, so the first call already sees the 36
     * seeded rows.
     */
    public List<Question> getAllQuestions() {

        List<Question> quesList = new ArrayList<Question>();

        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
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


    //Question Skill Level System
    public void increaseSkillLevel(String question, int id) {
        // Starts at 0, so an id with no matching row still leads to a write of 1.
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        // id is an int and is joined into the SQL directly. Only the skill column of the result is
        // used.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + id, null);
        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();
        // Skill level is capped at 10
        if (skillLevel < 10) {
            // A stored 9 becomes 10, and a stored 10 stays 10, so these methods keep every value
            // in 0 to 10.
            skillLevel += 1;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);
        // Doubling ASCII single quotes keeps the text a valid SQL string literal: "Don't" becomes
        // 'Don''t'. The phrases here use the typographic ’, so they pass through unchanged.
        String QUERY_QUESTION = question.replace("'", "''");
        // The skill is read from the row with the given id, but written to every row whose
        // question or answer equals the text. A phrase and all rows with it as the
        // answer therefore end up sharing one value.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + QUERY_QUESTION + "'", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + QUERY_QUESTION + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + QUERY_QUESTION + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + QUERY_QUESTION + "' AND answer=optc", null);
    }

    public void decreaseSkillLevel(String question, int id) {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + id, null);
        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();
        // Any value above 0 drops by one, so a stored 1 becomes 0. If no row has the id, the
        // start value 0 also writes 0.
        if (skillLevel > 0) {
            skillLevel -= 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);
        // The text is passed as a bound ? argument, so it needs no quote doubling.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[]{String.valueOf(question)});

    }
    /**
     * Returns the integer average of skill over all rows. For example, a sum of 90 over 36 rows
     * gives 2, because integer division drops the fraction. With every value kept between 0 and
     * 10, the average also falls in that range.
     */
    public int getSkillLevel() {
        int totalSkillLevel= 0;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM " + TABLE_QUEST, null);
        if (cursor.moveToFirst()) {
            totalSkillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs its own query each time and is called twice: once for the log and
        // once for the returned value.
        Log.e("SkillLevel:", "" + totalSkillLevel/getProfilesCount());
        cursor.close();

        return totalSkillLevel/getProfilesCount();
    }
    /**
     * Counts rows by fetching all of them and reading the cursor size. An empty table returns 1
     * instead of 0, so the division in getSkillLevel never divides by zero.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return (count == 0) ? 1 : count;
    }

}
