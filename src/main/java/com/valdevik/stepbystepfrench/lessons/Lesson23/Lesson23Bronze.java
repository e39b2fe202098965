/*
 * Stores one lesson's quiz in a local SQLite table and tracks a skill score for each row. When the
 * helper first creates the database, onCreate builds the quest table and seeds 24 rows. For each
 * of four phrases, three rows prompt in English and three in French, with the correct word passed
 * in a different one of the three option arguments each time and the other two filled with random
 * wrong words. getAllQuestions reads every row back into Question objects, the increase and
 * decrease methods move a skill by one, and getSkillLevel averages skill over all rows. Seeding
 * inserts through the dbase handle that onCreate stores, and each public method reassigns that
 * handle.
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

public class Lesson23Bronze extends SQLiteOpenHelper {
    
    /**
     * Shared handle: onCreate sets it before seeding because addQuestion(Question) inserts through
     * it, and the public methods overwrite it with a readable database before querying.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "Lesson23Bronze";
    // table name
    private static final String TABLE_QUEST = "quest";
    // Questions Table Columns names
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    /**
     * Per-row score, seeded as 0 and kept between 0 and 10 by the increase and decrease methods.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_IMAGE = "image";
    /**
     * Seeded as "e" on rows whose prompt is English and "f" on rows whose prompt is French.
     */
    private static final String KEY_TTS = "tts";

    public Lesson23Bronze(Context context) {
        // No cursor factory is passed. Version 1 means onUpgrade runs only if this constant is
        // raised.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be stored before addQuestion() runs, since the per-row insert reads this field and
        // not the parameter.
        dbase = db;
        //Create Quest Table CREATE TABLE IF NOT EXISTS
        String CREATE_QUESTIONS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT  " + ") ";
        // IF NOT EXISTS lets onUpgrade call back in here after its own DROP without failing.
        db.execSQL(CREATE_QUESTIONS_TABLE);

        // Seeding runs only inside onCreate, so the rows are written once per database file and
        // again after an upgrade.
        addQuestion();
    }

    private void addQuestion(){

        // Java evaluates arguments left to right, so the first wrong pick sets lastIncorrectAnswer
        // and the second pick is forced to differ from it.
        addQuestion(new Question("Speak", "Parlez", randomIncorrectAnswerFrench("Parlez"),  randomIncorrectAnswerFrench("Parlez"), "Parlez", 0, 0, "e"));
        addQuestion(new Question("Speak", randomIncorrectAnswerFrench("Parlez"), "Parlez",  randomIncorrectAnswerFrench("Parlez"), "Parlez", 0, 0, "e"));
        addQuestion(new Question("Speak", randomIncorrectAnswerFrench("Parlez"),  randomIncorrectAnswerFrench("Parlez"), "Parlez", "Parlez", 0, 0, "e"));
        // French-prompt rows draw their wrong options from the English pool, because the choices
        // are in English.
        addQuestion(new Question("Parlez", "Speak", randomIncorrectAnswerEnglish("Speak"),  randomIncorrectAnswerEnglish("Speak"), "Speak", 0, 0, "f"));
        addQuestion(new Question("Parlez", randomIncorrectAnswerEnglish("Speak"), "Speak",  randomIncorrectAnswerEnglish("Speak"), "Speak", 0, 0, "f"));
        addQuestion(new Question("Parlez", randomIncorrectAnswerEnglish("Speak"),  randomIncorrectAnswerEnglish("Speak"), "Speak", "Speak", 0, 0, "f"));
        addQuestion(new Question("When", "Quand", randomIncorrectAnswerFrench("Quand"),  randomIncorrectAnswerFrench("Quand"), "Quand", 0, 0, "e"));
        addQuestion(new Question("When", randomIncorrectAnswerFrench("Quand"), "Quand",  randomIncorrectAnswerFrench("Quand"), "Quand", 0, 0, "e"));
        addQuestion(new Question("When", randomIncorrectAnswerFrench("Quand"),  randomIncorrectAnswerFrench("Quand"), "Quand", "Quand", 0, 0, "e"));
        addQuestion(new Question("Quand", "When", randomIncorrectAnswerEnglish("When"),  randomIncorrectAnswerEnglish("When"), "When", 0, 0, "f"));
        addQuestion(new Question("Quand", randomIncorrectAnswerEnglish("When"), "When",  randomIncorrectAnswerEnglish("When"), "When", 0, 0, "f"));
        addQuestion(new Question("Quand", randomIncorrectAnswerEnglish("When"),  randomIncorrectAnswerEnglish("When"), "When", "When", 0, 0, "f"));

        // Same six-row pattern for the two conjugated phrases: three English prompts, then three
        // French prompts.
        addQuestion(new Question("I speak", "Je parle", randomIncorrectAnswerFrench("Je parle"),  randomIncorrectAnswerFrench("Je parle"), "Je parle", 0, 0, "e"));
        addQuestion(new Question("I speak", randomIncorrectAnswerFrench("Je parle"), "Je parle",  randomIncorrectAnswerFrench("Je parle"), "Je parle", 0, 0, "e"));
        addQuestion(new Question("I speak", randomIncorrectAnswerFrench("Je parle"),  randomIncorrectAnswerFrench("Je parle"), "Je parle", "Je parle", 0, 0, "e"));
        addQuestion(new Question("Je parle", "I speak", randomIncorrectAnswerEnglish("I speak"),  randomIncorrectAnswerEnglish("I speak"), "I speak", 0, 0, "f"));
        addQuestion(new Question("Je parle", randomIncorrectAnswerEnglish("I speak"), "I speak",  randomIncorrectAnswerEnglish("I speak"), "I speak", 0, 0, "f"));
        addQuestion(new Question("Je parle", randomIncorrectAnswerEnglish("I speak"),  randomIncorrectAnswerEnglish("I speak"), "I speak", "I speak", 0, 0, "f"));
        addQuestion(new Question("You speak", "Vous parlez", randomIncorrectAnswerFrench("Vous parlez"),  randomIncorrectAnswerFrench("Vous parlez"), "Vous parlez", 0, 0, "e"));
        addQuestion(new Question("You speak", randomIncorrectAnswerFrench("Vous parlez"), "Vous parlez",  randomIncorrectAnswerFrench("Vous parlez"), "Vous parlez", 0, 0, "e"));
        addQuestion(new Question("You speak", randomIncorrectAnswerFrench("Vous parlez"),  randomIncorrectAnswerFrench("Vous parlez"), "Vous parlez", "Vous parlez", 0, 0, "e"));
        addQuestion(new Question("Vous parlez", "You speak", randomIncorrectAnswerEnglish("You speak"),  randomIncorrectAnswerEnglish("You speak"), "You speak", 0, 0, "f"));
        addQuestion(new Question("Vous parlez", randomIncorrectAnswerEnglish("You speak"), "You speak",  randomIncorrectAnswerEnglish("You speak"), "You speak", 0, 0, "f"));
        addQuestion(new Question("Vous parlez", randomIncorrectAnswerEnglish("You speak"),  randomIncorrectAnswerEnglish("You speak"), "You speak", "You speak", 0, 0, "f"));

    }

    /**
     * Returns one English word from a fixed pool that is neither the correct answer nor the
     * previous wrong pick.
     */
    private String randomIncorrectAnswerEnglish(String answer){
        String[] wrongAnswers = {"Speak", "When", "I speak", "You speak", "Chinese", "English", "Spanish",
                "Russian", "French"};
        String randomIncorrect;

        // Retries until the pick differs from the answer; with the answer in the 9-entry pool each
        // draw succeeds 8 times in 9. A pool holding only the answer would never end the loop.
        // A draw that repeats the previous one is redrawn, so the two wrong options of a row
        // differ.
        do {
            final int index = new Random().nextInt(wrongAnswers.length);
            randomIncorrect = wrongAnswers[index];
        } while (randomIncorrect.equals(answer));
        // A match with the last pick restarts the whole draw recursively. Otherwise the assignment
        // records the pick and returns it in one step. With the answer excluded, 8 words remain,
        // so each draw repeats the last pick with chance 1 in 8.
        return randomIncorrect.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(answer)
                : (lastIncorrectAnswer = randomIncorrect);
    }

    /**
     * Mirrors the English picker over a French pool and shares lastIncorrectAnswer with it. The
     * two pools hold no common string, so a French draw never clashes with an English one.
     */
    private String randomIncorrectAnswerFrench(String answer){
        String[] wrongAnswers = {"Parlez", "Quand", "Je parle", "Vous parlez", "Le chinois", "L’anglais",
                "L’espagnol", "La russe", "Le français"};
        String randomIncorrect;

        do {
            final int index = new Random().nextInt(wrongAnswers.length);
            randomIncorrect = wrongAnswers[index];
        } while (randomIncorrect.equals(answer));
        return randomIncorrect.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(answer)
                : (lastIncorrectAnswer = randomIncorrect);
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
        // Maps each Question getter to its column, and the database assigns qid through
        // AUTOINCREMENT. This is only reached from seeding, so dbase is the handle onCreate
        // stored.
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
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // Opening the readable database triggers onCreate on first use, so the table is seeded
        // before the query below.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Indices follow the CREATE order: 0 qid, 1 question, 2 answer, 3 to 5 options, 6
                // image, 7 skill, 8 tts. Reordering the table columns would shift every read.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                // image precedes skill in the table, so index 6 is image and 7 is skill.
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));
                // Adding question to list
                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return quest list
        return quesList;
    }

    // Increase Skill Level; the int argument is the question id whose stored skill is read
    public void increaseSkillLevel(String question, int skill) {

        // The int parameter is used below as a qid to look up the current skill, and is then
        // overwritten with the new value.
        dbase = this.getReadableDatabase();

        // Code to display the value before update
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + skill;
        Cursor cursor1 = dbase.rawQuery(selectQuery, null);

        if (cursor1 != null && cursor1.moveToFirst()) {
            // The column is found by name, so this read does not depend on the column order.
            int temp = cursor1.getInt(cursor1.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + temp);
            skill = temp;

        } else {
            // When no row has this qid, the count starts from 0 and the increment below yields 1.
            skill = 0;
        }
        cursor1.close();

        // Caps at 10: 9 becomes 10, and 10 stays 10.
        if (skill < 10) {
            skill++;
        }

            ContentValues values = new ContentValues();
            values.put(KEY_SKILL, skill);

        // Doubling straight single quotes keeps the text a valid SQL string literal. Typographic
        // apostrophes such as in "L’anglais" pass through unchanged.
        String newString = question.replace("'", "''");
        // Every row whose question or answer equals this text gets the same new skill, not
        // just the row looked up by qid.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + newString + "'", null);
        // answer=opta compares two columns, so only rows where this option is the correct one are
        // updated. A row answering "Quand" that shows "Parlez" as a wrong option is left alone
        // when the text is "Parlez".
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + newString + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + newString + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + newString + "' AND answer=optc", null);
    }

    // Decrease Skill Level; the int argument is the question id whose stored skill is read
    public void decreaseSkillLevel(String question, int skill) {

        // Code to display the value before update
        dbase = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + skill;
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // Same qid lookup as the increase path. A missing row gives 0, which stays 0 after the
        // floor below.
        if (cursor != null && cursor.moveToFirst()) {
            int temp = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + temp);
            skill = temp;
        } else {
            skill = 0;
        }
        cursor.close();
        // Floor is 0: 1 becomes 0, and 0 stays 0, so stored skill ranges from 0 to 10.
        if (skill > 0) {
            skill--;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);
        // String.valueOf turns a null question into the text "null" instead of throwing.
        String newString = String.valueOf(question).replace("'", "''");
        // Unlike the increase path, only rows whose question column matches are updated, not rows
        // where the text is the correct option.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + newString + "'", null);

    }

    // Get Skill Level
    public int getSkillLevel() {

        dbase = this.getReadableDatabase();
        // SUM adds the skill column across all rows into a single TotalScore value.
        String QUERY = "SELECT SUM(" + KEY_SKILL + ") as TotalScore FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(QUERY, null);

        int Total = 0;
        if (cursor.moveToFirst()) {
            Total = cursor.getInt(cursor.getColumnIndex("TotalScore"));
        }

        // Integer division truncates: 24 rows summing to 50 give 2. With every row at 10 the
        // result is 10.
        Log.e("SkillLevel:", "" + Total / getProfilesCount());
        cursor.close();
        // getProfilesCount runs its query again here, once for the log and once for the return
        // value.
        return Total / getProfilesCount();
    }

    // Get Profile Count
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // The count comes from the cursor over every row, not from a COUNT query.
        int count = cursor.getCount();
        cursor.close();
        if (count == 0) {
            // An empty table reports 1 so that getSkillLevel never divides by zero. The average is
            // then 0 over 1.
            count = 1;
        }
        return count;
    }
}
