package com.valdevik.stepbystepfrench.lessons.Lesson11;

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
 * Question Bank Class
 */
public class Lesson11Bronze extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "Lesson11Bronze";
    // Questions table name
    private static final String TABLE_QUEST = "quest";
    // Questions Table Columns names
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_TTS = "tts";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";

    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Constructor
     *
     * @param context Context to use to open or create the database
     */
    public Lesson11Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creating Table
     *
     * @param db SQLite database
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // addQuestion(Question) writes through dbase, so it must hold the database being created
        // before seeding starts. Calling getWritableDatabase from inside onCreate would re-enter
        // the helper and fail.
        this.dbase = db;
        // Column order here fixes the cursor indexes used in getAllQuestions: qid 0, question 1,
        // answer 2, opta 3, optb 4, optc 5, image 6, skill 7, tts 8.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( " + KEY_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, " + KEY_ANSWER
                + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";
        db.execSQL(sqlQuery);
        addQuestion();
    }

    /**
     * All questions and options for the lesson
     */
    private void addQuestion() {

        // Arguments: question, three options (one of them correct), correct answer, image, skill level 0, TTS
        // Int skill level, 0 = newly created
        // String TTS e = english TTS, f = french TTS

        // WHERE
        Question q1 = new Question("Where", "Où", randomIncorrectAnswerFrench("Où"), randomIncorrectAnswerFrench("Où"), "Où", 0, 0, "e");
        // Each word gets six questions. Three go from English to French and three from French to
        // English, with the correct answer rotated through opta, optb and optc. The answer
        // argument must equal one of the options.
        this.addQuestion(q1);
        // A draw that repeats the previous one is redrawn, so the two wrong options of a row
        // differ.
        Question q2 = new Question("Where", randomIncorrectAnswerFrench("Où"), "Où", randomIncorrectAnswerFrench("Où"), "Où", 0, 0, "e");
        this.addQuestion(q2);
        Question q3 = new Question("Where", randomIncorrectAnswerFrench("Où"), randomIncorrectAnswerFrench("Où"), "Où", "Où", 0, 0, "e");
        this.addQuestion(q3);

        // "f" marks the prompt as French for text-to-speech; English prompts use "e".
        Question q4 = new Question("Où", "Where", randomIncorrectAnswerEnglish("Where"), randomIncorrectAnswerEnglish("Where"), "Where", 0, 0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("Où", randomIncorrectAnswerEnglish("Where"), "Where", randomIncorrectAnswerEnglish("Where"), "Where", 0, 0, "f");
        this.addQuestion(q5);
        Question q6 = new Question("Où", randomIncorrectAnswerEnglish("Where"), randomIncorrectAnswerEnglish("Where"), "Where", "Where", 0, 0, "f");
        this.addQuestion(q6);

        // WHEN
        Question q7 = new Question("When", "Quand", randomIncorrectAnswerFrench("Quand"), randomIncorrectAnswerFrench("Quand"), "Quand", 0, 0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("When", randomIncorrectAnswerFrench("Quand"), "Quand", randomIncorrectAnswerFrench("Quand"), "Quand", 0, 0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("When", randomIncorrectAnswerFrench("Quand"), randomIncorrectAnswerFrench("Quand"), "Quand", "Quand", 0, 0, "e");
        this.addQuestion(q9);

        Question q10 = new Question("Quand", "When", randomIncorrectAnswerEnglish("When"), randomIncorrectAnswerEnglish("When"), "When", 0, 0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Quand", randomIncorrectAnswerEnglish("When"), "When", randomIncorrectAnswerEnglish("When"), "When", 0, 0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Quand", randomIncorrectAnswerEnglish("When"), randomIncorrectAnswerEnglish("When"), "When", "When", 0, 0, "f");
        this.addQuestion(q12);

        // WHAT
        Question q13 = new Question("What", "Quelle", randomIncorrectAnswerFrench("Quelle"), randomIncorrectAnswerFrench("Quelle"), "Quelle", 0, 0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("What", randomIncorrectAnswerFrench("Quelle"), "Quelle", randomIncorrectAnswerFrench("Quelle"), "Quelle", 0, 0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("What", randomIncorrectAnswerFrench("Quelle"), randomIncorrectAnswerFrench("Quelle"), "Quelle", "Quelle", 0, 0, "e");
        this.addQuestion(q15);

        Question q16 = new Question("Quelle", "What", randomIncorrectAnswerEnglish("What"), randomIncorrectAnswerEnglish("What"), "What", 0, 0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Quelle", randomIncorrectAnswerEnglish("What"), "What", randomIncorrectAnswerEnglish("What"), "What", 0, 0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("Quelle", randomIncorrectAnswerEnglish("What"), randomIncorrectAnswerEnglish("What"), "What", "What", 0, 0, "f");
        this.addQuestion(q18);

        // WHO
        Question q19 = new Question("Who", "Qui", randomIncorrectAnswerFrench("Qui"), randomIncorrectAnswerFrench("Qui"), "Qui", 0, 0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("Who", randomIncorrectAnswerFrench("Qui"), "Qui", randomIncorrectAnswerFrench("Qui"), "Qui", 0, 0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("Who", randomIncorrectAnswerFrench("Qui"), randomIncorrectAnswerFrench("Qui"), "Qui", "Qui", 0, 0, "e");
        this.addQuestion(q21);

        Question q22 = new Question("Qui", "Who", randomIncorrectAnswerEnglish("Who"), randomIncorrectAnswerEnglish("Who"), "Who", 0, 0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Qui", randomIncorrectAnswerEnglish("Who"), "Who", randomIncorrectAnswerEnglish("Who"), "Who", 0, 0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("Qui", randomIncorrectAnswerEnglish("Who"), randomIncorrectAnswerEnglish("Who"), "Who", "Who", 0, 0, "f");
        this.addQuestion(q24);

        // TO HAVE LUNCH
        Question q25 = new Question("To have lunch", "Déjeuner", randomIncorrectAnswerFrench("Déjeuner"), randomIncorrectAnswerFrench("Déjeuner"), "Déjeuner", 0, 0, "e");
        this.addQuestion(q25);
        Question q26 = new Question("To have lunch", randomIncorrectAnswerFrench("Déjeuner"), "Déjeuner", randomIncorrectAnswerFrench("Déjeuner"), "Déjeuner", 0, 0, "e");
        this.addQuestion(q26);
        Question q27 = new Question("To have lunch", randomIncorrectAnswerFrench("Déjeuner"), randomIncorrectAnswerFrench("Déjeuner"), "Déjeuner", "Déjeuner", 0, 0, "e");
        this.addQuestion(q27);

        Question q28 = new Question("Déjeuner", "To have lunch", randomIncorrectAnswerEnglish("To have lunch"), randomIncorrectAnswerEnglish("To have lunch"), "To have lunch", 0, 0, "f");
        this.addQuestion(q28);
        Question q29 = new Question("Déjeuner", randomIncorrectAnswerEnglish("To have lunch"), "To have lunch", randomIncorrectAnswerEnglish("To have lunch"), "To have lunch", 0, 0, "f");
        this.addQuestion(q29);
        Question q30 = new Question("Déjeuner", randomIncorrectAnswerEnglish("To have lunch"), randomIncorrectAnswerEnglish("To have lunch"), "To have lunch", "To have lunch", 0, 0, "f");
        this.addQuestion(q30);

        // TO HAVE DINNER
        Question q31 = new Question("To have dinner", "Dîner", randomIncorrectAnswerFrench("Dîner"), randomIncorrectAnswerFrench("Dîner"), "Dîner", 0, 0, "e");
        this.addQuestion(q31);
        Question q32 = new Question("To have dinner", randomIncorrectAnswerFrench("Dîner"), "Dîner", randomIncorrectAnswerFrench("Dîner"), "Dîner", 0, 0, "e");
        this.addQuestion(q32);
        Question q33 = new Question("To have dinner", randomIncorrectAnswerFrench("Dîner"), randomIncorrectAnswerFrench("Dîner"), "Dîner", "Dîner", 0, 0, "e");
        this.addQuestion(q33);

        Question q34 = new Question("Dîner", "To have dinner", randomIncorrectAnswerEnglish("To have dinner"), randomIncorrectAnswerEnglish("To have dinner"), "To have dinner", 0, 0, "f");
        this.addQuestion(q34);
        Question q35 = new Question("Dîner", randomIncorrectAnswerEnglish("To have dinner"), "To have dinner", randomIncorrectAnswerEnglish("To have dinner"), "To have dinner", 0, 0, "f");
        this.addQuestion(q35);
        Question q36 = new Question("Dîner", randomIncorrectAnswerEnglish("To have dinner"), randomIncorrectAnswerEnglish("To have dinner"), "To have dinner", "To have dinner", 0, 0, "f");
        this.addQuestion(q36);

    }

    /**
     * Random answer from list of incorrect english answers
     *
     * @param answer Correct answer
     * @return Random english word. Does not match the correct answer
     */
    private String randomIncorrectAnswerEnglish(String answer) {
        // Generate random incorrect answer to a question

        // List of all the answers
        String[] arrayIncorrectAnswer = {"Where", "When", "What", "Who", "To have lunch", "To have dinner"};
        String randomElement;
        Random randomGenerator;
        // Redraws until the pick differs from the answer. At least one entry other than the answer
        // must be in the array, or this never ends. If the answer is not in the array, the first
        // draw is kept.
        do {
            randomGenerator = new Random();
            // The bound 6 must equal the array length, or entries are skipped or the index goes
            // out of range.
            randomElement = arrayIncorrectAnswer[randomGenerator.nextInt(6)];
        } while (randomElement.equals(answer)); // If the correct answer is randomly generated, randomise again

        return randomElement.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(answer)
                : (lastIncorrectAnswer = randomElement);
    }

    /**
     * Random answer from list of incorrect french answers
     *
     * @param answer Correct French answer
     * @return Random French word. Does not match the correct answer
     */
    private String randomIncorrectAnswerFrench(String answer) {
        // Generate random incorrect answer to a question

        // List of all the answers
        String[] arrayIncorrectAnswer = {"Où", "Quand", "Quelle", "Qui", "Déjeuner", "Dîner"};
        String randomElement;
        Random randomGenerator;
        do {
            randomGenerator = new Random();
            randomElement = arrayIncorrectAnswer[randomGenerator.nextInt(6)];
        } while (randomElement.equals(answer)); // If the correct answer is randomly generated, randomise again

        return randomElement.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(answer)
                : (lastIncorrectAnswer = randomElement);
    }

    /**
     * Upgrading database
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping older table
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Creating tables again
        onCreate(db);
    }

    /**
     * Adding questions
     *
     * @param quest Question
     */
    private void addQuestion(Question quest) {
        // Add data to database
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());   //skill level
        values.put(KEY_TTS, quest.getTTS());

        // Insert Row
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Get questions
     *
     * @return List of questions
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();

        // getAllQuestions and the skill methods reassign dbase, so it always points at the most
        // recently opened handle.
        dbase = this.getReadableDatabase();
        // select all query
        String select_query = "SELECT * FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(select_query, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Reads by position, which depends on the column order in onCreate; SELECT *
                // returns columns in table order.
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
        // return quest list
        return quesList;
    }

    /**
     * Increase skill level of question
     *
     * @param question Question
     * @param qid      question id
     */
    public void increaseSkillLevel(String question, int qid) {
        // Increase level of skill level for question
        dbase = this.getReadableDatabase();
        // If no row has this qid, skill starts from 0, so the matching rows are set to 1.
        int skillLevel = 0;
        // The old skill is read from the single row qid, but the new value is written below to
        // every row whose question or answer equals the given text. All of those rows end up
        // with the same skill.
        String select_query = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + qid;
        Cursor cur = dbase.rawQuery(select_query, null);

        // Only the first matching row is read; qid is the primary key, so there is at most one.
        if (cur != null && cur.moveToFirst()) {
            skillLevel = cur.getInt(cur.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cur.close();

        // If less than 10 then increase level
        if (skillLevel < 10) {
            skillLevel = skillLevel + 1;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);
        // Update data
        String q = question;
        // Doubling single quotes keeps the text a valid SQL string literal; "l'eau" becomes
        // 'l''eau'.
        q = q.replace("'", "''");
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + q + "'", null);

        // Update option data
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + q + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + q + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + q + "' AND answer=optc", null);

    }

    /**
     * Decrease skill level of question
     *
     * @param question Question
     * @param qid      question id
     */
    public void decreaseSkillLevel(String question, int qid) {
        // Decrease level of skill level for question
        dbase = this.getReadableDatabase();

        int skillLevel = 0;
        String select_query = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + qid;
        Cursor cur = dbase.rawQuery(select_query, null);

        if (cur != null && cur.moveToFirst()) {
            skillLevel = cur.getInt(cur.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cur.close();

        // If above zero
        if (skillLevel > 0) {
            skillLevel = skillLevel - 1;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);
        // updating row
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[]{String.valueOf(question)});

    }


    /**
     * Get current skill level. Add all skill levels and then divide by number of questions
     *
     * @return Skill Level
     */
    public int getSkillLevel() {

        dbase = this.getReadableDatabase();

        int skillLevel = 0;
        String select_query = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        Cursor cur = dbase.rawQuery(select_query, null);

        if (cur.moveToFirst()) {
            skillLevel = cur.getInt(cur.getColumnIndex("Total"));
        }
        Log.e("SkillLevel:", "" + skillLevel / this.getProfilesCount());
        cur.close();
        // Integer average of all skills, truncated. With 36 questions summing to 90 the result is
        // 2.
        return skillLevel / this.getProfilesCount();
    }

    /**
     * Get number of questions
     *
     * @return Number of questions
     */
    public int getProfilesCount() {
        // The full table is queried only to get its row count from the cursor.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int size = cursor.getCount();
        cursor.close();
        // An empty table counts as 1, so getSkillLevel divides 0 by 1 instead of by zero.
        if (size == 0) {
            size = 1;
        }
        return size;
    }

}
