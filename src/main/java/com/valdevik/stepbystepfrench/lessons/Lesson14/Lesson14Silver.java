/*
 * Creates, seeds and scores a SQLite question bank for one lesson tier. The first database open
 * runs onCreate, which makes the quest table and inserts thirty multiple-choice rows, each pairing
 * a phrase with two random wrong phrases from a fixed five-phrase list. getAllQuestions loads
 * every row into Question objects. increaseSkillLevel and decreaseSkillLevel move a per-row skill
 * counter within 0 to 10, and getSkillLevel averages that counter across rows. The dbase field is
 * shared: onCreate sets it before the inserts need it, and every public method but
 * getProfilesCount reassigns it from getReadableDatabase before use.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson14;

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
 * One instance maps to the database file named Lesson14Silver, and all of its rows live in the
 * single quest table.
 */
public class Lesson14Silver extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Lesson14Silver";

    // Questions table name
    private static final String TABLE_QUEST = "quest";

    // Questions Table Columns names
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Per-row counter that increaseSkillLevel caps at 10 and decreaseSkillLevel floors at 0;
     * getSkillLevel averages it over all rows.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * addQuestion(Question) inserts through this handle, so it must already be assigned, as
     * onCreate does, before any seeding insert runs.
     */
    private SQLiteDatabase dbase;

    // Wrong option returned by the previous random pick, so the next pick differs from it.
    private String lastIncorrect;

    /**
     * Only registers the name and version; the file is opened, and on first open created and
     * seeded, when a method calls getReadableDatabase.
     */
    public Lesson14Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Needed because addQuestion(Question) writes through dbase, which is still unassigned
        // when getReadableDatabase triggers onCreate on first open; without this the first seeding
        // insert would dereference a null field.
        dbase = db;

        // Column order here (qid, question, answer, opta, optb, optc, image, skill, tts) fixes the
        // positions 0 to 8 that getAllQuestions reads by index.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE +
                " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT  ) ";
        db.execSQL(CREATE_CONTACTS_TABLE);
        // Seeding runs inside onCreate, so it happens once per database creation; on a fresh
        // database the thirty rows get qid 1 to 30 in insertion order.
        addQuestion();//adds all the questions.
    }

    /**
     * Builds six rows for each of five phrases: three with an English prompt tagged e and French
     * options, then three with the French prompt tagged f and English options. In each triple the
     * fifth argument is repeated in the second, third, then fourth argument slot, so its position
     * rotates, and the other two slots get random wrong phrases.
     */
    private void addQuestion() {

        // The two wrong picks in one row always differ: if the first call returns Combien de euros
        // ?, lastIncorrect holds it, so the second call redraws until it gets one of the three
        // phrases that are neither the phrase nor that pick.
        Question q1 = new Question("How much do I owe you?", "Je vous dois combien ?", randomIncorrectAnswerFrench("Je vous dois combien ?"),
                randomIncorrectAnswerFrench("Je vous dois combien ?"), "Je vous dois combien ?", 0, 0, "e");
        addQuestion(q1);

        Question q2 = new Question("How much do I owe you?", randomIncorrectAnswerFrench("Je vous dois combien ?"),
                "Je vous dois combien ?", randomIncorrectAnswerFrench("Je vous dois combien ?"),
                "Je vous dois combien ?", 0, 0, "e");
        addQuestion(q2);

        Question q3 = new Question("How much do I owe you?",  randomIncorrectAnswerFrench("Je vous dois combien ?"),
                randomIncorrectAnswerFrench("Je vous dois combien ?"), "Je vous dois combien ?",
                "Je vous dois combien ?",  0, 0, "e");
        addQuestion(q3);

        // Switches to the English picker because the options are now English; lastIncorrect still
        // holds a French phrase, which matches no English entry, so this first pick is limited
        // only by the answer.
        Question q4 = new Question("Je vous dois combien ?", "How much do I owe you?", randomIncorrectAnswerEnglish("How much do I owe you?"),
                randomIncorrectAnswerEnglish("How much do I owe you?"), "How much do I owe you?", 0, 0, "f");
        addQuestion(q4);

        Question q5 = new Question("Je vous dois combien ?", randomIncorrectAnswerEnglish("How much do I owe you?"),
                "How much do I owe you?", randomIncorrectAnswerEnglish("How much do I owe you?"),
                "How much do I owe you?", 0, 0, "f");
        addQuestion(q5);

        Question q6 = new Question("Je vous dois combien ?", randomIncorrectAnswerEnglish("How much do I owe you?"),
                randomIncorrectAnswerEnglish("How much do I owe you?"), "How much do I owe you?",
                "How much do I owe you?", 0, 0, "f");
        addQuestion(q6);

        Question q7 = new Question("I owe you", "Je vous dois", randomIncorrectAnswerFrench("Je vous dois"),
                randomIncorrectAnswerFrench("Je vous dois"), "Je vous dois", 0, 0, "e");
        addQuestion(q7);

        Question q8 = new Question("I owe you", randomIncorrectAnswerFrench("Je vous dois"),
                "Je vous dois", randomIncorrectAnswerFrench("Je vous dois"),
                "Je vous dois", 0, 0, "e");
        addQuestion(q8);

        Question q9 = new Question("I owe you", randomIncorrectAnswerFrench("Je vous dois"),
                randomIncorrectAnswerFrench("Je vous dois"), "Je vous dois",
                "Je vous dois", 0, 0, "e");
        addQuestion(q9);

        Question q10 = new Question("Je vous dois", "I owe you", randomIncorrectAnswerEnglish("I owe you"),
                randomIncorrectAnswerEnglish("I owe you"), "I owe you", 0, 0, "f");
        addQuestion(q10);

        Question q11 = new Question("Je vous dois", randomIncorrectAnswerEnglish("I owe you"),
                "I owe you", randomIncorrectAnswerEnglish("I owe you"),
                "I owe you", 0, 0, "f");
        addQuestion(q11);

        Question q12 = new Question("Je vous dois", randomIncorrectAnswerEnglish("I owe you"),
                randomIncorrectAnswerEnglish("I owe you"), "I owe you",
                "I owe you", 0, 0, "f");
        addQuestion(q12);

        Question q13 = new Question("You owe me", "Vous moi devez", randomIncorrectAnswerFrench("Vous moi devez"),
                randomIncorrectAnswerFrench("Vous moi devez"), "Vous moi devez", 0, 0, "e");
        addQuestion(q13);

        Question q14 = new Question("You owe me", randomIncorrectAnswerFrench("Vous moi devez"),
                "Vous moi devez", randomIncorrectAnswerFrench("Vous moi devez"),
                "Vous moi devez", 0, 0, "e");
        addQuestion(q14);

        Question q15 = new Question("You owe me", randomIncorrectAnswerFrench("Vous moi devez"),
                randomIncorrectAnswerFrench("Vous moi devez"), "Vous moi devez",
                "Vous moi devez", 0, 0, "e");
        addQuestion(q15);

        Question q16 = new Question("Vous moi devez", "You owe me",
                randomIncorrectAnswerEnglish("You owe me"), randomIncorrectAnswerEnglish("You owe me"),
                "You owe me", 0, 0, "f");
        addQuestion(q16);

        Question q17 = new Question("Vous moi devez", randomIncorrectAnswerEnglish("You owe me"),
                "You owe me", randomIncorrectAnswerEnglish("You owe me"),
                "You owe me", 0, 0, "f");
        addQuestion(q17);

        Question q18 = new Question("Vous moi devez", randomIncorrectAnswerEnglish("You owe me"),
                randomIncorrectAnswerEnglish("You owe me"), "You owe me",
                "You owe me", 0, 0, "f");
        addQuestion(q18);

        Question q19 = new Question("How many dollars?", "Combien de dollars ?",
                randomIncorrectAnswerFrench("Combien de dollars ?"), randomIncorrectAnswerFrench("Combien de dollars ?"),
                "Combien de dollars ?", 0, 0, "e");
        addQuestion(q19);

        Question q20 = new Question("How many dollars?", randomIncorrectAnswerFrench("Combien de dollars ?"),
                "Combien de dollars ?", randomIncorrectAnswerFrench("Combien de dollars ?"),
                "Combien de dollars ?", 0, 0, "e");
        addQuestion(q20);

        Question q21 = new Question("How many dollars?", randomIncorrectAnswerFrench("Combien de dollars ?"),
                randomIncorrectAnswerFrench("Combien de dollars ?"), "Combien de dollars ?",
                "Combien de dollars ?", 0, 0, "e");
        addQuestion(q21);

        Question q22 = new Question("Combien de dollars ?", "How many dollars?",
                randomIncorrectAnswerEnglish("How many dollars?"), randomIncorrectAnswerEnglish("How many dollars?"),
                "How many dollars?", 0, 0, "f");
        addQuestion(q22);

        Question q23 = new Question("Combien de dollars ?", randomIncorrectAnswerEnglish("How many dollars?"),
                "How many dollars?", randomIncorrectAnswerEnglish("How many dollars?"),
                "How many dollars?", 0, 0, "f");
        addQuestion(q23);

        Question q24 = new Question("Combien de dollars ?", randomIncorrectAnswerEnglish("How many dollars?"),
                randomIncorrectAnswerEnglish("How many dollars?"), "How many dollars?",
                "How many dollars?", 0, 0, "f");
        addQuestion(q24);

        Question q25 = new Question("How many euros?", "Combien de euros ?",
                randomIncorrectAnswerFrench("Combien de euros ?"), randomIncorrectAnswerFrench("Combien de euros ?"),
                "Combien de euros ?", 0, 0, "e");
        addQuestion(q25);

        Question q26 = new Question("How many euros?", randomIncorrectAnswerFrench("Combien de euros ?"),
                "Combien de euros ?", randomIncorrectAnswerFrench("Combien de euros ?"),
                "Combien de euros ?", 0, 0, "e");
        addQuestion(q26);

        Question q27 = new Question("How many euros?", randomIncorrectAnswerFrench("Combien de euros ?"),
                randomIncorrectAnswerFrench("Combien de euros ?"), "Combien de euros ?",
                "Combien de euros ?", 0, 0, "e");
        addQuestion(q27);

        Question q28 = new Question("Combien de euros ?", "How many euros?",
                randomIncorrectAnswerEnglish("How many euros?"), randomIncorrectAnswerEnglish("How many euros?"),
                "How many euros?", 0, 0, "f");
        addQuestion(q28);

        Question q29 = new Question("Combien de euros ?", randomIncorrectAnswerEnglish("How many euros?"),
                "How many euros?", randomIncorrectAnswerEnglish("How many euros?"),
                "How many euros?", 0, 0, "f");
        addQuestion(q29);

        Question q30 = new Question("Combien de euros ?", randomIncorrectAnswerEnglish("How many euros?"),
                randomIncorrectAnswerEnglish("How many euros?"), "How many euros?",
                "How many euros?", 0, 0, "f");
        addQuestion(q30);
    }

    /**
     * Returns one English phrase other than answer and other than the previous pick. The loop ends
     * because the five entries differ, so at least three equal neither; on average at most 5/3
     * draws. nextInt(5) is tied to the
     * array length, so adding a phrase means changing both.
     */
    private String  randomIncorrectAnswerEnglish(String answer){
        //pick a random answer that is not the answer to the question.
        String[] std = {"How much do I owe you?", "I owe you", "You owe me", "How many dollars?", "How many euros?"};
        boolean stillSearching = true;
        String qid = "";
        Random random = new Random();
        int rand = 0;

        while(stillSearching){
            rand = random.nextInt(5);//get a random int 0-4
            qid = std[rand];
            if(!qid.equals(answer) && !qid.equals(lastIncorrect)){
                stillSearching = false;
            }
        }
        // Storing the pick is what makes the next call avoid it; the field is shared with the
        // French picker, so the rule spans both.
        lastIncorrect = qid;
        return qid;
    }

    /**
     * Same draw loop as randomIncorrectAnswerEnglish over the five French phrases, sharing
     * lastIncorrect with it. If answer is not in the list, any entry but the previous pick
     * qualifies, so the loop still ends.
     */
    private String  randomIncorrectAnswerFrench(String answer){
        //pick a random answer that is not the answer to the question.
        String[] std = {"Je vous dois combien ?", "Je vous dois", "Vous moi devez", "Combien de dollars ?", "Combien de euros ?"};
        boolean stillSearching = true;
        String qid = "";
        Random random = new Random();
        int rand = 0;

        while(stillSearching){
            rand = random.nextInt(5);//get a random int 0-4
            qid = std[rand];
            if(!qid.equals(answer) && !qid.equals(lastIncorrect)){
                stillSearching = false;
            }
        }
        lastIncorrect = qid;
        return qid;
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

        // Each getter goes to its named column; qid is left out so SQLite assigns it.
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
        //2nd argument is String containing nullColumnHack
    }

    // Getting All Questions
    public List<Question> getAllQuestions() {
        // Stays empty when the table has no rows, because moveToFirst then returns false and the
        // loop is skipped.
        List<Question> quesList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // On first use this open also runs onCreate, so the table is seeded before the SELECT
        // below executes.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Reads by position, so indexes 0 to 8 must track the CREATE TABLE column order,
                // which SELECT * returns unchanged.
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
     * Reads skill from the row whose qid is id, raises it by one up to 10, then writes that same
     * value to every row whose question or answer equals question. An unknown id leaves
     * sLevel at 0, so the rows get 1. question must be non-null because replace is called on it.
     */
    public void increaseSkillLevel(String question, int id){
        Cursor cursor;

        int sLevel = 0;
        dbase = this.getReadableDatabase();
        // id is an int, so the concatenation yields a plain numeric literal.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + id;
        cursor = dbase.rawQuery(selectQuery, null);
        if(cursor != null && cursor.moveToFirst()){
            // The column is looked up by name, so this read does not depend on column position.
            sLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + sLevel);
        }
        cursor.close();
        //double check the value is valid
        if(sLevel < 10){
            // Example: 9 becomes 10, while 10 stays 10.
            sLevel++;
        }
        //now apply it.
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, sLevel);

        // escape single quotes for the SQL string
        question = question.replace("'", "''");
        // The text is spliced into a quoted SQL literal, hence the doubled quotes: l'euro becomes
        // 'l''euro'. The four updates reach every row where the phrase is the prompt or the
        // answer.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + question + "'", null);
        // Each option update needs both the option column equal to the phrase and the answer
        // column equal to that same option, so a row where the phrase sits only as a wrong option
        // keeps its skill.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + question + "' AND answer=optc", null);
    }

    /**
     * Reads skill for qid id and lowers it by one, writing only to rows whose question column
     * equals question. Because only values above 0 are lowered, 1 becomes 0 and 0 stays 0.
     */
    public void decreaseSkillLevel(String question, int id){
        Cursor cursor;

        int sLevel = 0;
        dbase = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + id;
        cursor = dbase.rawQuery(selectQuery, null);
        if(cursor != null && cursor.moveToFirst()){
            sLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + sLevel);
        }
        cursor.close();

        //double check the value is valid
        if(sLevel > 0){
            // Example: 3 becomes 2.
            sLevel--;
        }
        //now apply it.
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, sLevel);
        // escape single quotes for the SQL string
        if(question != null){
            question = question.replace("'", "''");
        }
        // Unlike increaseSkillLevel, only the question column is matched, so rows where the phrase
        // is the answer keep their level.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + question + "'", null);
    }

    /**
     * Averages skill over all rows with integer division: a total of 155 over 30 rows gives 5.
     * Since each counter is kept between 0 and 10, the result stays in that range too.
     */
    public int getSkillLevel(){
        Cursor cursor;
        int sLevel = 0;
        dbase = this.getReadableDatabase();
        //it should return one row.
        String selectQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        cursor = dbase.rawQuery(selectQuery, null);
        if(cursor.moveToFirst()) {
            sLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        Log.e("SkillLevel:", "" + sLevel/getProfilesCount());
        cursor.close();

        // getProfilesCount returns at least 1, so this division cannot throw.
        return sLevel/getProfilesCount();
    }

    /**
     * Counts rows by running SELECT * and reading the cursor's row count; an empty table reports 1
     * so callers can always divide by the result.
     */
    public int getProfilesCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        Cursor cursor = db.rawQuery(countQuery, null);
        int cnt =  cursor.getCount();
        cursor.close();
        if(cnt == 0){
            cnt = 1;
        }
        return cnt;
    }
}
