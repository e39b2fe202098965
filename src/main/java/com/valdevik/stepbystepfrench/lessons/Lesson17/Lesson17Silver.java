/*
 * Builds and seeds an SQLite quiz table for this lesson and serves its rows and skill scores to
 * the rest of the app. On first open, onCreate creates the quest table and inserts 36 rows: three
 * per prompt, with the wrong options filled from fixed six-word lists at insert time.
 * getAllQuestions reads every row back into Question objects. increaseSkillLevel and
 * decreaseSkillLevel move a row's skill within 0 to 10, and getSkillLevel averages skill over all
 * rows for the lesson menu. The dbase field is shared: onCreate must set it before seeding,
 * because every insert goes through it.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson17;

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

@SuppressWarnings({"StringConcatenationMissingWhitespace", "FieldCanBeLocal"})
public class Lesson17Silver extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson17Silver";
    // The column order in the CREATE statement, not these names, fixes the cursor indices 0 to 8
    // that getAllQuestions reads, so a new or moved column must be mirrored there.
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
    // The handle addQuestion(Question) inserts through; onCreate sets it before seeding, and each
    // read method overwrites it with the handle it opens.
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson17Silver(Context context) {
        // Raising DATABASE_VERSION makes the helper call onUpgrade, which drops the table and with
        // it every stored skill value.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase sdb) {
        // Must come before addQuestion(), because inserts go through dbase, and the helper has not
        // yet returned this database to any caller while onCreate runs.
        dbase = sdb;
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + ") ";
        // onUpgrade drops the table before calling here, so on that path the table is always
        // created fresh and reseeded.
        sdb.execSQL(CREATE_QUEST_TABLE);
        // Seeds 36 rows (12 prompts times three), each with new random wrong options, so a reseed
        // after an upgrade gives different distractors.
        addQuestion();
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Create tables again
        onCreate(db);
    }

    // Insert ques
    private void addQuestion(Question quest) {
        // qid is left out so AUTOINCREMENT numbers the rows 1, 2, 3 and so on in insert order;
        // image and skill start at 0 from the seed calls.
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

    // Create questions and insert into the database
    private void addQuestion() {

        //Add questions for "My friend"
        addQuestion(new Question("My friend", "Mon ami", randomIncorrectAnswerFrench("Mon ami"), randomIncorrectAnswerFrench("Mon ami"), "Mon ami", 0, 0, "e"));
        // Each prompt is added three times, with the correct text passed in turn as the first,
        // second and third option argument and again as the fifth argument, so its position among
        // the options varies.
        addQuestion(new Question("My friend", randomIncorrectAnswerFrench("Mon ami"), "Mon ami", randomIncorrectAnswerFrench("Mon ami"), "Mon ami", 0, 0, "e"));
        // A draw that repeats the previous one is redrawn, so the two wrong options of a row
        // differ. They
        // are fixed when the row is inserted.
        addQuestion(new Question("My friend", randomIncorrectAnswerFrench("Mon ami"), randomIncorrectAnswerFrench("Mon ami"), "Mon ami", "Mon ami", 0, 0, "e"));
        //Add questions for "Mon ami"
        addQuestion(new Question("Mon ami", "My friend", randomIncorrectAnswerEnglish("My friend"), randomIncorrectAnswerEnglish("My friend"), "My friend", 0, 0, "f"));
        // French prompts draw English distractors and carry "f" as the last argument, where
        // English prompts carry "e".
        addQuestion(new Question("Mon ami", randomIncorrectAnswerEnglish("My friend"), "My friend", randomIncorrectAnswerEnglish("My friend"), "My friend", 0, 0, "f"));
        addQuestion(new Question("Mon ami", randomIncorrectAnswerEnglish("My friend"), randomIncorrectAnswerEnglish("My friend"), "My friend", "My friend", 0, 0, "f"));
        //Add question for "Your friend"
        addQuestion(new Question("Your friend", "Votre ami", randomIncorrectAnswerFrench("Votre ami"), randomIncorrectAnswerFrench("Votre ami"), "Votre ami", 0, 0, "e"));
        addQuestion(new Question("Your friend", randomIncorrectAnswerFrench("Votre ami"), "Votre ami", randomIncorrectAnswerFrench("Votre ami"), "Votre ami", 0, 0, "e"));
        addQuestion(new Question("Your friend", randomIncorrectAnswerFrench("Votre ami"), randomIncorrectAnswerFrench("Votre ami"), "Votre ami", "Votre ami", 0, 0, "e"));
        //Add questions for "Votre ami"
        addQuestion(new Question("Votre ami", "Your friend", randomIncorrectAnswerEnglish("Your friend"), randomIncorrectAnswerEnglish("Your friend"), "Your friend", 0, 0, "f"));
        addQuestion(new Question("Votre ami", randomIncorrectAnswerEnglish("Your friend"), "Your friend", randomIncorrectAnswerEnglish("Your friend"), "Your friend", 0, 0, "f"));
        addQuestion(new Question("Votre ami", randomIncorrectAnswerEnglish("Your friend"), randomIncorrectAnswerEnglish("Your friend"), "Your friend", "Your friend", 0, 0, "f"));
        //Add question for "My husband"
        addQuestion(new Question("My husband", "Mon mari", randomIncorrectAnswerFrench("Mon mari"), randomIncorrectAnswerFrench("Mon mari"), "Mon mari", 0, 0, "e"));
        addQuestion(new Question("My husband", randomIncorrectAnswerFrench("Mon mari"), "Mon mari", randomIncorrectAnswerFrench("Mon mari"), "Mon mari", 0, 0, "e"));
        addQuestion(new Question("My husband", randomIncorrectAnswerFrench("Mon mari"), randomIncorrectAnswerFrench("Mon mari"), "Mon mari", "Mon mari", 0, 0, "e"));
        //Add question for "Mon mari"
        addQuestion(new Question("Mon mari", "My husband", randomIncorrectAnswerEnglish("My husband"), randomIncorrectAnswerEnglish("My husband"), "My husband", 0, 0, "f"));
        addQuestion(new Question("Mon mari", randomIncorrectAnswerEnglish("My husband"), "My husband", randomIncorrectAnswerEnglish("My husband"), "My husband", 0, 0, "f"));
        addQuestion(new Question("Mon mari", randomIncorrectAnswerEnglish("My husband"), randomIncorrectAnswerEnglish("My husband"), "My husband", "My husband", 0, 0, "f"));
        //Add question for "My wife"
        addQuestion(new Question("My wife", "Ma femme", randomIncorrectAnswerFrench("Ma femme"), randomIncorrectAnswerFrench("Ma femme"), "Ma femme", 0, 0, "e"));
        addQuestion(new Question("My wife", randomIncorrectAnswerFrench("Ma femme"), "Ma femme", randomIncorrectAnswerFrench("Ma femme"), "Ma femme", 0, 0, "e"));
        addQuestion(new Question("My wife", randomIncorrectAnswerFrench("Ma femme"), randomIncorrectAnswerFrench("Ma femme"), "Ma femme", "Ma femme", 0, 0, "e"));
        //Add question for "Ma femme"
        addQuestion(new Question("Ma femme", "My wife", randomIncorrectAnswerEnglish("My wife"), randomIncorrectAnswerEnglish("My wife"), "My wife", 0, 0, "f"));
        addQuestion(new Question("Ma femme", randomIncorrectAnswerEnglish("My wife"), "My wife", randomIncorrectAnswerEnglish("My wife"), "My wife", 0, 0, "f"));
        addQuestion(new Question("Ma femme", randomIncorrectAnswerEnglish("My wife"), randomIncorrectAnswerEnglish("My wife"), "My wife", "My wife", 0, 0, "f"));
        //Add question for "Your husband"
        addQuestion(new Question("Your husband", "Votre mari", randomIncorrectAnswerFrench("Votre mari"), randomIncorrectAnswerFrench("Votre mari"), "Votre mari", 0, 0, "e"));
        addQuestion(new Question("Your husband", randomIncorrectAnswerFrench("Votre mari"), "Votre mari", randomIncorrectAnswerFrench("Votre mari"), "Votre mari", 0, 0, "e"));
        addQuestion(new Question("Your husband", randomIncorrectAnswerFrench("Votre mari"), randomIncorrectAnswerFrench("Votre mari"), "Votre mari", "Votre mari", 0, 0, "e"));
        //Add question for "Votre mari"
        addQuestion(new Question("Votre mari", "Your husband", randomIncorrectAnswerEnglish("Your husband"), randomIncorrectAnswerEnglish("Your husband"), "Your husband", 0, 0, "f"));
        addQuestion(new Question("Votre mari", randomIncorrectAnswerEnglish("Your husband"), "Your husband", randomIncorrectAnswerEnglish("Your husband"), "Your husband", 0, 0, "f"));
        addQuestion(new Question("Votre mari", randomIncorrectAnswerEnglish("Your husband"), randomIncorrectAnswerEnglish("Your husband"), "Your husband", "Your husband", 0, 0, "f"));
        //Add question for "Your wife"
        addQuestion(new Question("Your wife", "Votre femme", randomIncorrectAnswerFrench("Votre femme"), randomIncorrectAnswerFrench("Votre femme"), "Votre femme", 0, 0, "e"));
        addQuestion(new Question("Your wife", randomIncorrectAnswerFrench("Votre femme"), "Votre femme", randomIncorrectAnswerFrench("Votre femme"), "Votre femme", 0, 0, "e"));
        addQuestion(new Question("Your wife", randomIncorrectAnswerFrench("Votre femme"), randomIncorrectAnswerFrench("Votre femme"), "Votre femme", "Votre femme", 0, 0, "e"));
        //Add question for "Votre femme"
        addQuestion(new Question("Votre femme", "Your wife", randomIncorrectAnswerEnglish("Your wife"), randomIncorrectAnswerEnglish("Your wife"), "Your wife", 0, 0, "f"));
        addQuestion(new Question("Votre femme", randomIncorrectAnswerEnglish("Your wife"), "Your wife", randomIncorrectAnswerEnglish("Your wife"), "Your wife", 0, 0, "f"));
        addQuestion(new Question("Votre femme", randomIncorrectAnswerEnglish("Your wife"), randomIncorrectAnswerEnglish("Your wife"), "Your wife", "Your wife", 0, 0, "f"));
    }

    // Draws one of the five English phrases other than correctAnswer, then rejects it if it
    // matches the previous draw. Example: correctAnswer "My friend" and lastIncorrectAnswer "My
    // wife" leave four possible results.
    private String randomIncorrectAnswerEnglish(String correctAnswer) { //Array of answers in order to generate a random incorrect answer
        String[] arr = new String[6];
        arr[0] = "My friend";
        arr[1] = "Your friend";
        arr[2] = "My husband";
        arr[3] = "My wife";
        arr[4] = "Your husband";
        arr[5] = "Your wife";
        String temp;
        do {
            Random rng = new Random();
            // Each pass picks index 0 to 5; only one index equals correctAnswer, so each pass
            // exits with chance 5/6.
            int answer = rng.nextInt(6);
            temp = arr[answer];
        } while (temp.equals(correctAnswer)); //Logic to ensure correct answer isn't chosen
        // On a repeat it recurses rather than loops; otherwise it records the draw, which also
        // makes the first distractor of the next row differ from the last one of this row.
        return temp.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = temp);
    }

    // Mirrors the English method over the French phrases and shares lastIncorrectAnswer with it;
    // because the two lists have no phrase in common, a French value there never blocks an English
    // draw.
    private String randomIncorrectAnswerFrench(String correctAnswer) { //Array of answers in order to generate a random incorrect answer
        String[] arr = new String[6];
        arr[0] = "Mon ami";
        arr[1] = "Votre ami";
        arr[2] = "Mon mari";
        arr[3] = "Ma femme";
        arr[4] = "Votre mari";
        arr[5] = "Votre femme";
        String temp;
        do {
            Random rng = new Random();
            int answer = rng.nextInt(6);
            temp = arr[answer];
        } while (temp.equals(correctAnswer)); //Logic to ensure correct answer isn't chosen
        return temp.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = temp);
    }

    // Returns every row in table order as a new list; an empty table gives an empty list, not
    // null.
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        // The first getReadableDatabase call creates and seeds the table through onCreate if it
        // does not exist yet.
        SQLiteDatabase db = getReadableDatabase();
        dbase = db;
        Cursor cursor;
        cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                //noinspection ObjectAllocationInLoop
                Question quest = new Question();
                // Indices follow the CREATE order: qid, question, answer, opta, optb, optc, image,
                // skill, tts.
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
        // closing cursor
        cursor.close();
        // returning questions
        return quesList;
    }

    //Method to increase skill level of a question
    public void increaseSkillLevel(String question, int skillLevel) {
        // Reads the current skill of one row, adds 1 up to a cap of 10, and writes the result to
        // every row tied to the question text.
        SQLiteDatabase db = getReadableDatabase();
        dbase = db;
        Cursor cursor;
        // The skillLevel argument is matched against qid, so it selects the row whose skill is
        // read.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + skillLevel;
        cursor = db.rawQuery(selectQuery, null);
        int skill = 0;
        // When no row has that qid, skill stays 0 and the rows are set to 1.
        if (cursor != null && cursor.moveToFirst()) {
            int index = cursor.getColumnIndex(KEY_SKILL);
            skill = cursor.getInt(index);
            Log.e("Increase Skill Level:", skill + "");
        }
        cursor.close();
        // Example: 9 becomes 10, while 10 stays 10, so stored values stay within 0 to 10.
        if (skill < 10) {
            skill++;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);
        // Doubling each single quote keeps the text a single SQL string literal in the where
        // clauses below.
        question = question.replace("'", "''");
        // The new value is written to every row whose question equals the text, or whose answer
        // equals the text held in opta, optb or optc, so all rows sharing that word get the same skill.
        db.update(TABLE_QUEST, values, "question='" + question + "'", null);
        // Example: for "My friend", this and the next two updates reach the "Mon ami" rows whose
        // correct option is "My friend", so both directions of the pair move together.
        db.update(TABLE_QUEST, values, "opta='" + question + "' AND " + KEY_ANSWER + "=" + KEY_OPTA, null);
        db.update(TABLE_QUEST, values, "optb='" + question + "' AND " + KEY_ANSWER + "=" + KEY_OPTB, null);
        db.update(TABLE_QUEST, values, "optc='" + question + "' AND " + KEY_ANSWER + "=" + KEY_OPTC, null);
    }

    //Method to decrease skill level of a question
    public void decreaseSkillLevel(String question, int skillLevel) {
        // Same read as increaseSkillLevel, keyed by qid through skillLevel, but it subtracts 1
        // with a floor of 0.
        SQLiteDatabase db = getReadableDatabase();
        dbase = db;
        Cursor cursor;
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + skillLevel;
        cursor = db.rawQuery(selectQuery, null);
        int skill = 0;
        if (cursor != null && cursor.moveToFirst()) {
            int index = cursor.getColumnIndex(KEY_SKILL);
            skill = cursor.getInt(index);
            Log.e("Increase Skill Level:", skill + "");
        }
        cursor.close();
        if (skill > 0) {
            skill--;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);
        question = question.replace("'", "''");
        // Only rows whose question text matches are updated; the option-based updates in
        // increaseSkillLevel have no counterpart here.
        db.update(TABLE_QUEST, values, "question='" + question + "'", null);
    }

    //Method to check how many skill points have been accumulated
    public int getSkillLevel() {
        // Returns the average skill per row, truncated by integer division, so with every row
        // capped at 10 the result is in 0 to 10.
        final SQLiteDatabase db = getReadableDatabase();
        dbase = db;
        Cursor cursor;
        String selectQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        cursor = db.rawQuery(selectQuery, null);
        int skillSum = 0;
        if (cursor.moveToFirst()) {
            skillSum = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // Example: a skill sum of 90 over 36 rows gives 90 / 36 = 2.
        Log.e("SkillLevel:", (skillSum / getProfilesCount()) + "");
        cursor.close();
        return (skillSum / getProfilesCount());
    }

    //Database method to work out ratio
    public int getProfilesCount() {
        // Counts rows by fetching them all; an empty table returns 1 so the division in
        // getSkillLevel never divides by zero.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        if (count == 0) {
            return 1;
        } else {
            return count;
        }
    }

}
