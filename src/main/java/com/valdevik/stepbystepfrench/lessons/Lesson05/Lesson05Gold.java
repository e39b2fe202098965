/*
 * Builds and seeds a one-table SQLite question bank for a lesson, then serves it to callers and
 * keeps a skill score per row. When SQLiteOpenHelper first opens the database, onCreate creates
 * the quest table and inserts 36 translation questions. Each question holds one correct phrase and
 * two wrong options drawn at random from the lesson's phrases in the answer's language. Callers
 * load every row with getAllQuestions, raise or lower scores with increaseSkillLevel and
 * decreaseSkillLevel, and read the mean score from getSkillLevel, which divides by
 * getProfilesCount. The dbase field is shared: onCreate sets it before seeding because the insert
 * path writes through it, and each public method except getProfilesCount points it at the readable
 * database before querying.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson05;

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
 * Keeps one lesson's bank in its own database file with a single table; with DATABASE_VERSION at
 * 1, onUpgrade only runs once that constant is raised.
 */
public class Lesson05Gold extends SQLiteOpenHelper {

    // Database version
    private static final int DATABASE_VERSION = 1;

    // Database name
    private static final String DATABASE_NAME = "Lesson05Gold";

    // Table Name
    private static final String TABLE_QUEST = "quest";

    // Question Table Columns Names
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
     * Shared handle for queries and writes. getAllQuestions, increaseSkillLevel,
     * decreaseSkillLevel and getSkillLevel each reassign it from getReadableDatabase before use,
     * so none of them depends on an earlier call having set it.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Opens nothing yet. SQLiteOpenHelper creates the file on the first getReadableDatabase or
     * getWritableDatabase call, which is when onCreate seeds the table; the null argument selects
     * the default cursor factory.
     */
    public Lesson05Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Must be stored before addQuestion runs, because the insert path writes through dbase
        // instead of receiving the handle as an argument.
        this.dbase = db;

        // Column order here fixes the cursor indexes 0 to 8 that getAllQuestions reads: qid,
        // question, answer, opta, optb, optc, image, skill, tts.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS
                + " TEXT " + " ) ";

        db.execSQL(sqlQuery);
        // Seeding runs inside onCreate, so a new database, or one rebuilt by onUpgrade, gets all
        // 36 rows with freshly drawn distractors and every skill back at 0.
        addQuestion();

    }

    /**
     * Six phrases, each asked in both directions, with the correct phrase passed in turn as the
     * first, second and third of the three middle arguments, give 6 x 2 x 3 = 36 rows. Image and
     * skill are 0 on every row.
     */
    private void addQuestion() {

        // Distractors are drawn once, at insert time, so they stay fixed in the table until it is
        // recreated. A draw that repeats the previous one is redrawn, so the two wrong options of a
        // row differ.
        Question q1 = new Question("I am going to Main Street",
                "Je vais à la rue Principale",
                randomIncorrectAnswerFrench("Je vais à la rue Principale"),
                randomIncorrectAnswerFrench("Je vais à la rue Principale"),
                "Je vais à la rue Principale", 0, 0, "e");
        this.addQuestion(q1);
        // Same prompt as q1, but the correct phrase moves to the second option argument, and q3
        // moves it to the third, so the right choice does not always sit in one position.
        Question q2 = new Question("I am going to Main Street",
                randomIncorrectAnswerFrench("Je vais à la rue Principale"),
                "Je vais à la rue Principale",
                randomIncorrectAnswerFrench("Je vais à la rue Principale"),
                "Je vais à la rue Principale", 0, 0, "e");
        this.addQuestion(q2);
        Question q3 = new Question("I am going to Main Street",
                randomIncorrectAnswerFrench("Je vais à la rue Principale"),
                randomIncorrectAnswerFrench("Je vais à la rue Principale"),
                "Je vais à la rue Principale",
                "Je vais à la rue Principale", 0, 0, "e");
        this.addQuestion(q3);
        // Here the direction flips: the prompt is French, the options are English phrases from
        // randomIncorrectAnswerEnglish, and the last argument changes from e to f.
        Question q4 = new Question("Je vais à la rue Principale",
                "I am going to Main Street",
                randomIncorrectAnswerEnglish("I am going to Main Street"),
                randomIncorrectAnswerEnglish("I am going to Main Street"),
                "I am going to Main Street", 0, 0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("Je vais à la rue Principale",
                randomIncorrectAnswerEnglish("I am going to Main Street"),
                "I am going to Main Street",
                randomIncorrectAnswerEnglish("I am going to Main Street"),
                "I am going to Main Street", 0, 0, "f");
        this.addQuestion(q5);
        Question q6 = new Question("Je vais à la rue Principale",
                randomIncorrectAnswerEnglish("I am going to Main Street"),
                randomIncorrectAnswerEnglish("I am going to Main Street"),
                "I am going to Main Street",
                "I am going to Main Street", 0, 0, "f");
        this.addQuestion(q6);
        // Each later block of six repeats the q1 to q6 pattern for the next phrase. The text
        // passed to the random helpers must match the correct answer exactly, so that the helper
        // can exclude it.
        Question q7 = new Question("You are going to Main Street",
                "Vous allez à la rue Principale",
                randomIncorrectAnswerFrench("Vous allez à la rue Principale"),
                randomIncorrectAnswerFrench("Vous allez à la rue Principale"),
                "Vous allez à la rue Principale", 0, 0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("You are going to Main Street",
                randomIncorrectAnswerFrench("Vous allez à la rue Principale"),
                "Vous allez à la rue Principale",
                randomIncorrectAnswerFrench("Vous allez à la rue Principale"),
                "Vous allez à la rue Principale", 0, 0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("You are going to Main Street",
                randomIncorrectAnswerFrench("Vous allez à la rue Principale"),
                randomIncorrectAnswerFrench("Vous allez à la rue Principale"),
                "Vous allez à la rue Principale",
                "Vous allez à la rue Principale", 0, 0, "e");
        this.addQuestion(q9);
        Question q10 = new Question("Vous allez à la rue Principale",
                "You are going to Main Street",
                randomIncorrectAnswerEnglish("You are going to Main Street"),
                randomIncorrectAnswerEnglish("You are going to Main Street"),
                "You are going to Main Street", 0, 0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Vous allez à la rue Principale",
                randomIncorrectAnswerEnglish("You are going to Main Street"),
                "You are going to Main Street",
                randomIncorrectAnswerEnglish("You are going to Main Street"),
                "You are going to Main Street", 0, 0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Vous allez à la rue Principale",
                randomIncorrectAnswerEnglish("You are going to Main Street"),
                randomIncorrectAnswerEnglish("You are going to Main Street"),
                "You are going to Main Street",
                "You are going to Main Street", 0, 0, "f");
        this.addQuestion(q12);
        Question q13 = new Question("Are you going to Main Street?",
                "Est-ce-que vous allez à la rue Principale ?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à la rue Principale ?"),
                randomIncorrectAnswerFrench("Est-ce-que vous allez à la rue Principale ?"),
                "Est-ce-que vous allez à la rue Principale ?", 0, 0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("Are you going to Main Street?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à la rue Principale ?"),
                "Est-ce-que vous allez à la rue Principale ?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à la rue Principale ?"),
                "Est-ce-que vous allez à la rue Principale ?", 0, 0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("Are you going to Main Street?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à la rue Principale ?"),
                randomIncorrectAnswerFrench("Est-ce-que vous allez à la rue Principale ?"),
                "Est-ce-que vous allez à la rue Principale ?",
                "Est-ce-que vous allez à la rue Principale ?", 0, 0, "e");
        this.addQuestion(q15);
        Question q16 = new Question("Est-ce-que vous allez à la rue Principale ?",
                "Are you going to Main Street?",
                randomIncorrectAnswerEnglish("Are you going to Main Street?"),
                randomIncorrectAnswerEnglish("Are you going to Main Street?"),
                "Are you going to Main Street?", 0, 0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Est-ce-que vous allez à la rue Principale ?",
                randomIncorrectAnswerEnglish("Are you going to Main Street?"),
                "Are you going to Main Street?",
                randomIncorrectAnswerEnglish("Are you going to Main Street?"),
                "Are you going to Main Street?", 0, 0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("Est-ce-que vous allez à la rue Principale ?",
                randomIncorrectAnswerEnglish("Are you going to Main Street?"),
                randomIncorrectAnswerEnglish("Are you going to Main Street?"),
                "Are you going to Main Street?",
                "Are you going to Main Street?", 0, 0, "f");
        this.addQuestion(q18);
        // The Church Avenue phrases use the typographic apostrophe ’, and the helpers' lists use
        // the same character, so equals still recognises the correct phrase and keeps it out of
        // the distractors.
        Question q19 = new Question("I am going to Church Avenue",
                "Je vais à l’avenue de L’église",
                randomIncorrectAnswerFrench("Je vais à l’avenue de L’église"),
                randomIncorrectAnswerFrench("Je vais à l’avenue de L’église"),
                "Je vais à l’avenue de L’église", 0, 0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("I am going to Church Avenue",
                randomIncorrectAnswerFrench("Je vais à l’avenue de L’église"),
                "Je vais à l’avenue de L’église",
                randomIncorrectAnswerFrench("Je vais à l’avenue de L’église"),
                "Je vais à l’avenue de L’église", 0, 0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("I am going to Church Avenue",
                randomIncorrectAnswerFrench("Je vais à l’avenue de L’église"),
                randomIncorrectAnswerFrench("Je vais à l’avenue de L’église"),
                "Je vais à l’avenue de L’église",
                "Je vais à l’avenue de L’église", 0, 0, "e");
        this.addQuestion(q21);
        Question q22 = new Question("Je vais à l’avenue de L’église",
                "I am going to Church Avenue",
                randomIncorrectAnswerEnglish("I am going to Church Avenue"),
                randomIncorrectAnswerEnglish("I am going to Church Avenue"),
                "I am going to Church Avenue", 0, 0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Je vais à l’avenue de L’église",
                randomIncorrectAnswerEnglish("I am going to Church Avenue"),
                "I am going to Church Avenue",
                randomIncorrectAnswerEnglish("I am going to Church Avenue"),
                "I am going to Church Avenue", 0, 0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("Je vais à l’avenue de L’église",
                randomIncorrectAnswerEnglish("I am going to Church Avenue"),
                randomIncorrectAnswerEnglish("I am going to Church Avenue"),
                "I am going to Church Avenue",
                "I am going to Church Avenue", 0, 0, "f");
        this.addQuestion(q24);
        Question q25 = new Question("You are going to Church Avenue",
                "Vous allez à l’avenue de L’église",
                randomIncorrectAnswerFrench("Vous allez à l’avenue de L’église"),
                randomIncorrectAnswerFrench("Vous allez à l’avenue de L’église"),
                "Vous allez à l’avenue de L’église", 0, 0, "e");
        this.addQuestion(q25);
        Question q26 = new Question("You are going to Church Avenue",
                randomIncorrectAnswerFrench("Vous allez à l’avenue de L’église"),
                "Vous allez à l’avenue de L’église",
                randomIncorrectAnswerFrench("Vous allez à l’avenue de L’église"),
                "Vous allez à l’avenue de L’église", 0, 0, "e");
        this.addQuestion(q26);
        Question q27 = new Question("You are going to Church Avenue",
                randomIncorrectAnswerFrench("Vous allez à l’avenue de L’église"),
                randomIncorrectAnswerFrench("Vous allez à l’avenue de L’église"),
                "Vous allez à l’avenue de L’église",
                "Vous allez à l’avenue de L’église", 0, 0, "e");
        this.addQuestion(q27);
        Question q28 = new Question("Vous allez à l’avenue de L’église",
                "You are going to Church Avenue",
                randomIncorrectAnswerEnglish("You are going to Church Avenue"),
                randomIncorrectAnswerEnglish("You are going to Church Avenue"),
                "You are going to Church Avenue", 0, 0, "f");
        this.addQuestion(q28);
        Question q29 = new Question("Vous allez à l’avenue de L’église",
                randomIncorrectAnswerEnglish("You are going to Church Avenue"),
                "You are going to Church Avenue",
                randomIncorrectAnswerEnglish("You are going to Church Avenue"),
                "You are going to Church Avenue", 0, 0, "f");
        this.addQuestion(q29);
        Question q30 = new Question("Vous allez à l’avenue de L’église",
                randomIncorrectAnswerEnglish("You are going to Church Avenue"),
                randomIncorrectAnswerEnglish("You are going to Church Avenue"),
                "You are going to Church Avenue",
                "You are going to Church Avenue", 0, 0, "f");
        this.addQuestion(q30);
        Question q31 = new Question("Are you going to Church Avenue?",
                "Est-ce-que vous allez à l’avenue de L’église ?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à l’avenue de L’église ?"),
                randomIncorrectAnswerFrench("Est-ce-que vous allez à l’avenue de L’église ?"),
                "Est-ce-que vous allez à l’avenue de L’église ?", 0, 0, "e");
        this.addQuestion(q31);
        Question q32 = new Question("Are you going to Church Avenue?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à l’avenue de L’église ?"),
                "Est-ce-que vous allez à l’avenue de L’église ?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à l’avenue de L’église ?"),
                "Est-ce-que vous allez à l’avenue de L’église ?", 0, 0, "e");
        this.addQuestion(q32);
        Question q33 = new Question("Are you going to Church Avenue?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à l’avenue de L’église ?"),
                randomIncorrectAnswerFrench("Est-ce-que vous allez à l’avenue de L’église ?"),
                "Est-ce-que vous allez à l’avenue de L’église ?",
                "Est-ce-que vous allez à l’avenue de L’église ?", 0, 0, "e");
        this.addQuestion(q33);
        Question q34 = new Question("Est-ce-que vous allez à l’avenue de L’église ?",
                "Are you going to Church Avenue?",
                randomIncorrectAnswerEnglish("Are you going to Church Avenue?"),
                randomIncorrectAnswerEnglish("Are you going to Church Avenue?"),
                "Are you going to Church Avenue?", 0, 0, "f");
        this.addQuestion(q34);
        Question q35 = new Question("Est-ce-que vous allez à l’avenue de L’église ?",
                randomIncorrectAnswerEnglish("Are you going to Church Avenue?"),
                "Are you going to Church Avenue?",
                randomIncorrectAnswerEnglish("Are you going to Church Avenue?"),
                "Are you going to Church Avenue?", 0, 0, "f");
        this.addQuestion(q35);
        Question q36 = new Question("Est-ce-que vous allez à l’avenue de L’église ?",
                randomIncorrectAnswerEnglish("Are you going to Church Avenue?"),
                randomIncorrectAnswerEnglish("Are you going to Church Avenue?"),
                "Are you going to Church Avenue?",
                "Are you going to Church Avenue?", 0, 0, "f");
        this.addQuestion(q36);

    }

    /**
     * Returns one of the six English phrases that differs both from currentQuestion, which callers
     * pass as the correct answer, and from the previous draw. On the very first call
     * lastIncorrectAnswer is null, so only the first rule applies.
     */
    private String randomIncorrectAnswerEnglish(String currentQuestion) {
        String[] incorrectAnswers = {
                "I am going to Main Street",
                "You are going to Main Street",
                "Are you going to Main Street?",
                "I am going to Church Avenue",
                "You are going to Church Avenue",
                "Are you going to Church Avenue?"
        };

        String answer = null;
        // Redraws until the pick is not the correct phrase; with six entries and one excluded,
        // each try succeeds with a chance of 5 in 6. nextInt(6) yields 0 to 5, so the bound must
        // change whenever the list length does.
        do {
            // Randomly pick an incorrect answer from the list
            int random = new Random().nextInt(6);
            answer = incorrectAnswers[random];

        } while (answer.equals(currentQuestion));

        // A pick equal to the last returned distractor starts a whole fresh call, so the result
        // keeps both rules. At least four of the six phrases pass both checks, so the recursion
        // ends. The assignment inside the ternary both records the pick and returns it.
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(currentQuestion)
                : (lastIncorrectAnswer = answer);
    }

    /**
     * Follows the same rules as randomIncorrectAnswerEnglish over the French phrases and shares
     * lastIncorrectAnswer with it. The two lists have no text in common, so a value left behind by
     * the English helper never forces a redraw here.
     */
    private String randomIncorrectAnswerFrench(String currentQuestion) {
        String[] incorrectAnswers = {
                "Je vais à la rue Principale",
                "Vous allez à la rue Principale",
                "Est-ce-que vous allez à la rue Principale ?",
                "Je vais à l’avenue de L’église",
                "Vous allez à l’avenue de L’église",
                "Est-ce-que vous allez à l’avenue de L’église ?"
        };

        String answer = null;
        do {
            // Randomly pick an incorrect answer from the list
            int random = new Random().nextInt(6);
            answer = incorrectAnswers[random];

        } while (answer.equals(currentQuestion));

        // Worked example for q1: if the first call returns Vous allez à la rue Principale, the
        // second call rejects both that phrase and Je vais à la rue Principale, leaving four
        // possible distractors.
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(currentQuestion)
                : (lastIncorrectAnswer = answer);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Create tables again
        onCreate(db);
    }

    /**
     * This method adds a new question into the question table
     *
     * @param quest A parameter object that contains all questions with
     *              their answers. Objects of Question class
     */
    private void addQuestion(Question quest) {
        // qid is not supplied, so AUTOINCREMENT assigns it; in a newly created database file the
        // seeded rows get 1 to 36 in insert order. The method works only while onCreate has set
        // dbase.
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
     * @return a list that contains all questions stored in this table
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();

        String query = "SELECT * FROM " + TABLE_QUEST;

        // Opening here also runs onCreate on first use, so even the first caller gets a seeded
        // table.
        dbase = this.getReadableDatabase();

        // If the table has no rows, moveToFirst is false and an empty list is returned.
        Cursor cursor = dbase.rawQuery(query, null);

        // Move to first row
        if (cursor.moveToFirst()) {
            do {
                // Fills a blank Question through setters, including the id that the insert path
                // left to SQLite; each index below must follow the CREATE TABLE column order.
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

        // Closing cursor
        cursor.close();

        // Return question list
        return quesList;
    }

    /**
     * This method take the questions string as argument and update the
     * question skill level to one score higher than its current score
     *
     * @param question a string object containing the quiz question
     */
    public void increaseSkillLevel(String question, int id) {
        // Starts at 0, so an id with no row counts as level 0 and the updates below write 1 to the
        // rows matched by text.
        int skill_level = 0;

        dbase = this.getReadableDatabase();
        // Only the first row is read; qid is the primary key, so there is at most one.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + id,
                null);

        if (cursor != null && cursor.moveToFirst()) {

            skill_level = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill_level);
        }

        cursor.close();

        int increase = 0;

        // Caps the level at 10: 3 becomes 4, 9 becomes 10, and 10 stays 10. A stored value above
        // 10 is written back unchanged.
        if (skill_level < 10) {

            increase = skill_level + 1;

        } else {
            increase = skill_level;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, increase);
        // Doubles straight single quotes so the text fits inside the quoted SQL literals below; a
        // phrase containing it's would become it''s. The ’ in the French phrases is left as it is.
        question = question.replace("'", "''");
        // The match is on text, not on id. Every row whose question equals the string, or whose
        // answer equals it in opta, optb or optc, gets the value computed from the single row read
        // by id. Because each phrase recurs as the prompt or the answer across several rows, one
        // call sets the skill of several rows at once.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + question + "'", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + question + "' AND answer=optc", null);
    }

    /**
     * This method take the questions string as argument and update the
     * question skill level to one score lower than its current score
     *
     * @param question a string object containing the quiz question
     */
    public void decreaseSkillLevel(String question, int id) {
        // As in increaseSkillLevel, an id with no row leaves the level at 0, so the update below
        // writes 0.
        int skill_level = 0;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + id,
                null);

        if (cursor != null && cursor.moveToFirst()) {

            skill_level = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill_level);
        }

        cursor.close();

        int decrease = 0;

        // Floors the level at 0: 1 becomes 0, and 0 stays 0.
        if (skill_level > 0) {

            decrease = skill_level - 1;

        } else {
            decrease = skill_level;
        }

        // Unlike increaseSkillLevel, only rows whose prompt equals the text are changed; rows that
        // hold the text as the correct option keep their level.
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, decrease);
        // Escape single quotes for the SQL string literal
        if (question != null) {
            question = question.replace("'", "''");
        }
        // updating row
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + question + "'", null);
    }

    /**
     * Sums the skill levels of all questions and divides by the row count.
     *
     * @return integer | the average skill level over all questions.
     */
    public int getSkillLevel() {

        // SUM adds the skill column over every row; the alias Total is the name that
        // getColumnIndex looks up below.
        String selectQuery = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        int skill_level = 0;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {

            skill_level = cursor.getInt(cursor.getColumnIndex("Total"));

        }
        // Integer division truncates: a total of 50 over 36 rows gives 1, and a level of 10 on
        // every row gives 360 / 36 = 10. getProfilesCount runs its query once for the log and once
        // more for the return value.
        Log.e("SkillLevel:", "" + skill_level / getProfilesCount());
        cursor.close();
        // return skill level
        return skill_level / getProfilesCount();
    }

    /**
     * Number of rows in the question table.
     *
     * @return the row count, or 1 if the table is empty
     */
    public int getProfilesCount() {
        // Counts rows by fetching them all and reading the cursor's getCount.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // An empty table reports 1, so getSkillLevel never divides by zero.
        if (count == 0) {
            count = 1;
        }
        return count;
    }

}
