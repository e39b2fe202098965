/*
 * Builds and serves a local SQLite quiz bank for one lesson. On first creation it makes the quest
 * table and fills it with three words, each as six multiple-choice rows whose wrong options are
 * drawn at random from fixed eight-entry English and French pools. getAllQuestions reads every row
 * back into Question objects. increaseSkillLevel and decreaseSkillLevel read one row's skill by id
 * and write the adjusted value to rows matched by text, and getSkillLevel averages skill over all
 * rows using getProfilesCount as the divisor. The dbase field is shared: onCreate sets it before
 * inserting, and each reading method reassigns it from getReadableDatabase before use.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson29;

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

public class Lesson29Bronze extends SQLiteOpenHelper {

    /**
     * Column names. getAllQuestions reads columns by position, so the order these take in the
     * CREATE TABLE statement matters.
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
     * Raising this makes onUpgrade drop and rebuild the table, which resets every stored skill
     * value.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson29Bronze";
    private static final String TABLE_QUEST = "quest";

    /**
     * Shared handle. addQuestion(Question) inserts through it, so it must be set before any
     * insert; onCreate assigns the handle it is given, and the public methods reassign it from
     * getReadableDatabase.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson29Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        dbase = db;


        // On a new database, qid autoincrements from 1, so the 18 rows inserted below get ids 1 to
        // 18 in insertion order.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT "
                + " ) ";
        dbase.execSQL(sqlQuery);
        // Runs inside onCreate, so the rows exist before any caller first reads the table.
        addQuestion();

    }

    /**
     * Each word yields six rows. There are three English prompts with the French answer in opta,
     * optb and optc in turn, then three French prompts with the English answer in each slot. The
     * last field marks the prompt language as "e" or "f". A draw that repeats the previous one is
     * redrawn, so the two wrong options of a row differ.
     */
    private void addQuestion() {

        // Java evaluates arguments left to right, so the two random calls run in column order and
        // the second is checked against the first through lastIncorrectAnswer.
        Question quest = new Question("Person", "La personne", randomIncorrectAnswerFrench("La personne"), randomIncorrectAnswerFrench("La personne"), "La personne", 0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("Person", randomIncorrectAnswerFrench("La personne"), "La personne", randomIncorrectAnswerFrench("La personne"), "La personne", 0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("Person", randomIncorrectAnswerFrench("La personne"), randomIncorrectAnswerFrench("La personne"), "La personne", "La personne", 0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("La personne", "Person", randomIncorrectAnswerEnglish("Person"), randomIncorrectAnswerEnglish("Person"), "Person", 0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("La personne", randomIncorrectAnswerEnglish("Person"), "Person", randomIncorrectAnswerEnglish("Person"), "Person", 0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("La personne", randomIncorrectAnswerEnglish("Person"), randomIncorrectAnswerEnglish("Person"), "Person", "Person", 0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("People", "Les personnes", randomIncorrectAnswerFrench("Les personnes"), randomIncorrectAnswerFrench("Les personnes"), "Les personnes", 0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("People", randomIncorrectAnswerFrench("Les personnes"), "Les personnes", randomIncorrectAnswerFrench("Les personnes"), "Les personnes", 0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("People", randomIncorrectAnswerFrench("Les personnes"), randomIncorrectAnswerFrench("Les personnes"), "Les personnes", "Les personnes", 0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("Les personnes", "People", randomIncorrectAnswerEnglish("People"), randomIncorrectAnswerEnglish("People"), "People", 0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("Les personnes", randomIncorrectAnswerEnglish("People"), "People", randomIncorrectAnswerEnglish("People"), "People", 0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("Les personnes", randomIncorrectAnswerEnglish("People"), randomIncorrectAnswerEnglish("People"), "People", "People", 0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("Car", "La voiture", randomIncorrectAnswerFrench("La voiture"), randomIncorrectAnswerFrench("La voiture"), "La voiture", 0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("Car", randomIncorrectAnswerFrench("La voiture"), "La voiture", randomIncorrectAnswerFrench("La voiture"), "La voiture", 0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("Car", randomIncorrectAnswerFrench("La voiture"), randomIncorrectAnswerFrench("La voiture"), "La voiture", "La voiture", 0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("La voiture", "Car", randomIncorrectAnswerEnglish("Car"), randomIncorrectAnswerEnglish("Car"), "Car", 0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("La voiture", randomIncorrectAnswerEnglish("Car"), "Car", randomIncorrectAnswerEnglish("Car"), "Car", 0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("La voiture", randomIncorrectAnswerEnglish("Car"), randomIncorrectAnswerEnglish("Car"), "Car", "Car", 0, 0, "f");
        this.addQuestion(quest);
    }

    /**
     * Draws a wrong English option for ans from eight fixed words. The loop rejects the correct
     * answer, and the result is then compared with the previous draw; if they are equal, the
     * method calls itself again. For ans "Car" with a previous draw of "Litre", seven entries pass
     * the loop and six of those pass the repeat check, so each attempt succeeds with probability
     * 6/8.
     */
    private String randomIncorrectAnswerEnglish(String ans) {
        String[] potentialAnswers = new String[8];
        potentialAnswers[0] = "Person";
        potentialAnswers[1] = "People";
        potentialAnswers[2] = "Car";
        potentialAnswers[3] = "Enough";
        potentialAnswers[4] = "Petrol";
        potentialAnswers[5] = "Litre";
        potentialAnswers[6] = "Kilometre";
        potentialAnswers[7] = "To put";
        Random rand = new Random();
        String incorrectAnswer = potentialAnswers[rand.nextInt(8)];
        while (incorrectAnswer.equals(ans)) {
            incorrectAnswer = potentialAnswers[rand.nextInt(8)];
        }
        // A match with the previous draw restarts the whole draw. Otherwise the assignment stores
        // the new value and also yields it as the return value. Because the field is shared with
        // the French pool, an English draw never matches a French previous draw.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(ans)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    /**
     * Same scheme as the English version, but it draws from the French pool.
     */
    private String randomIncorrectAnswerFrench(String ans) {
        String[] potentialAnswers = new String[8];
        potentialAnswers[0] = "La personne";
        potentialAnswers[1] = "Les personnes";
        potentialAnswers[2] = "La voiture";
        potentialAnswers[3] = "Assez";
        potentialAnswers[4] = "L’essence";
        potentialAnswers[5] = "Le litre";
        potentialAnswers[6] = "Le kilomètre";
        potentialAnswers[7] = "Mettre";
        Random rand = new Random();
        String incorrectAnswer = potentialAnswers[rand.nextInt(8)];
        while (incorrectAnswer.equals(ans)) {
            incorrectAnswer = potentialAnswers[rand.nextInt(8)];
        }
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(ans)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every skill value. onCreate then rebuilds the table and
        // refills it with its fixed rows.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    // method to insert data
    private void addQuestion(Question ques) {
        // The qid column is left out, so SQLite assigns it.
        ContentValues value = new ContentValues();
        value.put(KEY_QUES, ques.getQUESTION());
        value.put(KEY_ANSWER, ques.getANSWER());
        value.put(KEY_OPTA, ques.getOPTA());
        value.put(KEY_OPTB, ques.getOPTB());
        value.put(KEY_OPTC, ques.getOPTC());
        value.put(KEY_IMAGE, ques.getIMAGE());
        value.put(KEY_SKILL, ques.getSKILL());
        value.put(KEY_TTS, ques.getTTS());

        // Inserting Row
        dbase.insert(TABLE_QUEST, null, value);
    }


    /**
     * Returns every row, or an empty list when the table has none. Indices 0 to 8 assume SELECT *
     * follows the CREATE TABLE order: qid, question, answer, opta, optb, optc, image, skill, tts.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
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
                // Adding question to list
                quesList.add(quest);

            } while (cursor.moveToNext());
        }
        // return question list
        cursor.close();
        return quesList;
    }

    /**
     * The sk argument is used as a row id to read the current skill; if no row has that id, skill
     * starts from 0. The raised value is capped at 10, so 9 becomes 10 and 10 stays 10. It is then
     * written to every row whose prompt equals question and to every row whose correct option
     * equals it. For "Person" that covers the three English-prompt rows and the three
     * French-prompt rows whose right option is "Person", so all six share one value.
     */
    public void increaseSkillLevel(String question, int sk) {

        //Read the current skill of the row with the given id
        int skill = 0;

        //Set up a Select statement
        String query = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + sk;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            skill = cursor.getInt(cursor
                    .getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill);
        }
        cursor.close();

        if (skill < 10) { //checks skill level
            skill = skill + 1; //increments skill level
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);

        // Doubling single quotes keeps the text a valid SQL string literal, so l'an becomes
        // 'l''an'. The typographic apostrophe in the French pool is a different character and is
        // left as it is.
        String capExample = question.replace("'","''");


        // updating row
        this.dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + capExample + "'", null);

        // The answer=opta term limits the match to the slot holding the right answer, so rows
        // where the text is only a wrong option keep their skill.
        this.dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + capExample + "' AND answer=opta", null);

        this.dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + capExample + "' AND answer=optb", null);

        this.dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + capExample + "' AND answer=optc", null);
    }

    /**
     * Same lookup as increaseSkillLevel, but only rows whose question matches are updated. Any
     * value above 0 drops by one, so the lowest reachable value is 0.
     */
    public void decreaseSkillLevel(String question, int sk) {

        //Read the current skill of the row with the given id
        int skill = 0;

        //Set up a Select statement
        String query = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + sk;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            skill = cursor.getInt(cursor
                    .getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill);
        }
        cursor.close();

        // For example, 0 stays 0 and 3 becomes 2.
        if (skill > 0) { //checks skill level
            skill = skill - 1; //decrements skill level
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);

        // String.valueOf turns a null question into the text "null", which matches none of the
        // stored prompts.
        String capExample = String.valueOf(question).replace("'", "''");

        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + capExample + "'", null);
    }

    //get the average skill level across all questions
    public int getSkillLevel() {

        String query;
        int skillLvl = 0;
        // Adds up skill over all rows. Integer division by the row count then gives the average
        // rounded down, so a total of 25 over 18 rows returns 1.
        query = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            skillLvl = cursor.getInt(cursor
                    .getColumnIndex("Total"));
        }
        Log.e("SkillLevel:", skillLvl / getProfilesCount() + "");
        cursor.close();
        return skillLvl / getProfilesCount();
    }

    /**
     * Counts rows by fetching every row. An empty table reports 1 instead of 0, so the division in
     * getSkillLevel never divides by zero.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        if (count == 0) {
            return 1;

        } else {
            return count;
        }
    }
}
