package com.valdevik.stepbystepfrench.lessons.Lesson22;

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

// \u2019 = ’
public class Lesson22Bronze extends SQLiteOpenHelper {

    /**
     * Raising this version runs onUpgrade, which drops the table, loses all stored skill and draws
     * new random wrong options.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson22Bronze";
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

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

    public Lesson22Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The field must be set before addQuestion() runs, because the inserts go through dbase.
        // Calling getWritableDatabase() from inside onCreate would throw.
        this.dbase=db;

        /**
         * Database Layout
         * qid = Question ID
         * question = Question
         * answer = Answer
         * opta-c = Multiple choice options
         * skill = Skill Level
         */
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "+ KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, "
                + KEY_OPTC+ " TEXT, "+ KEY_IMAGE + " INTEGER, "
                +KEY_SKILL+ " INTEGER, "+ KEY_TTS + " TEXT  ) ";
        db.execSQL(CREATE_QUEST_TABLE);
        addQuestion();
    }

    /**
     * Question and Answers for Vocabulary
     */
    private void addQuestion() {
        /**
         * The options that are not the correct answer are filled with random incorrect answers.
         */
        // Lesson Level 1
        Question q1 = new Question("Tall", "Grand", randomIncorrectAnswerFrench("Grand"), randomIncorrectAnswerFrench("Grand"),
                "Grand", 0, 0, "e");
        // Each prompt is stored three times with the correct answer in option A, B and C in turn.
        // A draw that repeats the previous one is redrawn, so the two wrong options of a row
        // differ.
        addQuestion(q1);
        Question q2 = new Question("Tall", randomIncorrectAnswerFrench("Grand"), "Grand",randomIncorrectAnswerFrench("Grand"),
                "Grand", 0, 0, "e");
        addQuestion(q2);
        Question q3 = new Question("Tall", randomIncorrectAnswerFrench("Grand"), randomIncorrectAnswerFrench("Grand"),
                "Grand", "Grand", 0, 0, "e");
        addQuestion(q3);
        // Reverse
        Question q4 = new Question("Grand", "Tall", randomIncorrectAnswerEnglish("Tall"), randomIncorrectAnswerEnglish("Tall"),
                "Tall", 0, 0, "f");
        addQuestion(q4);
        Question q5 = new Question("Grand", randomIncorrectAnswerEnglish("Tall"), "Tall",randomIncorrectAnswerEnglish("Tall"),
                "Tall", 0, 0, "f");
        addQuestion(q5);
        Question q6 = new Question("Grand", randomIncorrectAnswerEnglish("Tall"), randomIncorrectAnswerEnglish("Tall"),
                "Tall", "Tall", 0, 0, "f");
        addQuestion(q6);
        // Lesson Level 2
        Question q7 = new Question("Short", "Petit", randomIncorrectAnswerFrench("Petit"), randomIncorrectAnswerFrench("Petit"),
                "Petit", 0, 0, "e");
        addQuestion(q7);
        Question q8 = new Question("Short", randomIncorrectAnswerFrench("Petit"), "Petit",randomIncorrectAnswerFrench("Petit"),
                "Petit", 0, 0, "e");
        addQuestion(q8);
        Question q9 = new Question("Short", randomIncorrectAnswerFrench("Petit"), randomIncorrectAnswerFrench("Petit"),
                "Petit", "Petit", 0, 0, "e");
        addQuestion(q9);
        // Reverse
        Question q10 = new Question("Petit", "Short", randomIncorrectAnswerEnglish("Short"), randomIncorrectAnswerEnglish("Short"),
                "Short", 0, 0, "f");
        addQuestion(q10);
        Question q11 = new Question("Petit", randomIncorrectAnswerEnglish("Short"), "Short",randomIncorrectAnswerEnglish("Short"),
                "Short", 0, 0, "f");
        addQuestion(q11);
        Question q12 = new Question("Petit", randomIncorrectAnswerEnglish("Short"), randomIncorrectAnswerEnglish("Short"),
                "Short", "Short", 0, 0, "f");
        addQuestion(q12);

    }

    // Returns a random incorrect English answer from the list
    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        // The loop ends only because the list has words other than correctAnswer. The match is
        // exact and case-sensitive, so with six words it takes about 1.2 draws on average.
        String[] answers = new String[]{"Child","Children", "Boy", "Girl", "Tall", "Short" };
        String answer;
        do {
            int rnd = new Random().nextInt(answers.length);
            answer = answers[rnd];
        } while (answer.equals(correctAnswer));
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = answer);
    }

    // Returns a random incorrect French answer from the list
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        String[] answers = new String[]{"L\u2019enfant", "Les enfants", "Garçon", "Fille", "Grand", "Petit"};
        String answer;
        do {
            int rnd = new Random().nextInt(answers.length);
            answer = answers[rnd];
        } while (answer.equals(correctAnswer));
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = answer);
    }

    // Upgrades the database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All stored skill is discarded and the questions are regenerated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    // Adding new question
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

    // Getting All Questions
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // Loop through all rows and add to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // These indexes follow the column order in CREATE TABLE; reordering the columns
                // breaks this mapping.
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
        return quesList;
    }

    // Increase Skill level of the question
    public void increaseSkillLevel(String question, int id) {
        // The skill is read from one row by id, then written to every row that has the word as its
        // question or answer.
        // Example: if row 3 has 4, every row with "Grand" as its question or answer is set to
        // 5, whatever its own value was.
        dbase=this.getReadableDatabase();
        int skill_level = 0;
        // Get Current Skill Level
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id, null);
        if(cursor != null && cursor.moveToFirst()){
            // If the id has no row, skill stays 0, so the matching rows are set to 1.
            skill_level = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skill_level + "");
        }
        cursor.close();
        ContentValues data = new ContentValues();
        // Check if skill level is maxed
        if(skill_level < 10) {
            skill_level = skill_level + 1;
        }
        // Write skill
        data.put(KEY_SKILL, skill_level);
        // Escape single quotes so the value can't break the query
        question = question.replace("'", "''");
        // This makes it increase skill for the question even if the answer is queried
        dbase.update(TABLE_QUEST, data, KEY_QUES + "=" + "'" + question + "'", null);
        dbase.update(TABLE_QUEST, data, KEY_OPTA + "=" + "'" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, data, KEY_OPTB + "=" + "'" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, data, KEY_OPTC + "=" + "'" + question + "' AND answer=optc", null);
    }

    // Decrease Skill level of the question
    public void decreaseSkillLevel(String question, int id) {
        dbase=this.getReadableDatabase();
        int skill_level = 0;
        // Get Current Skill Level
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id, null);
        if(cursor != null && cursor.moveToFirst()){
            skill_level = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skill_level + "");
        }
        cursor.close();
        ContentValues data = new ContentValues();
        // Check if skill level is lowest (0)
        if(skill_level > 0) {
            skill_level = skill_level - 1;
        }
        // Write skill
        data.put(KEY_SKILL, skill_level);
        // Escape single quotes so the value can't break the query
        question = String.valueOf(question).replace("'", "''");
        // Only rows whose question matches are decreased
        dbase.update(TABLE_QUEST, data, KEY_QUES + "=" + "'" + question + "'", null);
    }

    // Returns the aggregate skill level
    public int getSkillLevel() {
        dbase = this.getReadableDatabase();
        int total_skill;
        String query = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            total_skill = cursor.getInt(cursor.getColumnIndex("Total"));
        } else {
            total_skill = 0;
        }
        // Integer average per row. Example: 12 rows summing to 30 gives 2, and the result stays
        // between 0 and 10. An empty table sums to NULL, which reads as 0.
        Log.e("SkillLevel:", total_skill / getProfilesCount() + "");
        cursor.close();
        return total_skill / getProfilesCount();
    }

    // Getting questions Count
    public int getProfilesCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_QUEST, null);
        int count = cursor.getCount();
        cursor.close();
        // Return count
        return count == 0 ? 1 : count;
    }
}
