/*
 * Holds the lesson 19 Bronze quiz questions in SQLite and tracks a skill score for each row. When
 * the database is first created, onCreate makes the quest table and inserts six rows for each
 * word. These are three rows with an English prompt and three with a French prompt, and each row's
 * wrong options are drawn at random from the lesson's own words. The quiz reads the rows with
 * getAllQuestions, and increaseSkillLevel and decreaseSkillLevel move a row's score up or down.
 * getSkillLevel averages the scores over every row to give one progress value. The dbase field is
 * shared: onCreate sets it before inserting, and the reader methods reassign it.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson19;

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

public class Lesson19Bronze extends SQLiteOpenHelper{

    /**
     * The framework calls onUpgrade only when this number rises above the stored version, and
     * onUpgrade wipes any progress by recreating the table.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson19Bronze";

    /**
     * addQuestion(Question) writes through this field and does not open a database itself, so it
     * depends on onCreate having assigned it first.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    // Table Name
    private static final String TABLE_QUEST = "quest";

    // column names
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    // constructor
    public Lesson19Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // This must come before addQuestion(), because the insert calls use dbase and it may still
        // be null inside onCreate.
        dbase = db;

        // create required tables
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                                    + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                                    + KEY_QUES + " TEXT, "
                                    + KEY_ANSWER + " TEXT, "
                                    + KEY_OPTA + " TEXT, "
                                    + KEY_OPTB + " TEXT, "
                                    + KEY_OPTC + " TEXT, "
                                    + KEY_IMAGE + " INTEGER, "
                                    + KEY_SKILL + " INTEGER, "
                                    + KEY_TTS + " TEXT "+ " ) ";

        // Create Tables
        db.execSQL(CREATE_QUEST_TABLE);

        // fill the table with the initial questions
        addQuestion();

    }

    // Add the lesson's questions
    private void addQuestion(){

        // For each word, the correct string sits in the first, second and then third option
        // position across its three rows, and it is repeated as the fifth argument. Java evaluates
        // arguments left to right, so a row's two random wrong options are drawn one after the
        // other, and the lastIncorrectAnswer check keeps them different.
        addQuestion(new Question("Brother", "Le frère",
                                 randomIncorrectAnswerFrench("Le frère"), randomIncorrectAnswerFrench("Le frère"),
                                 "Le frère", 0, 0, "e"));
        addQuestion(new Question("Brother", randomIncorrectAnswerFrench("Le frère"),
                                 "Le frère", randomIncorrectAnswerFrench("Le frère"),
                                 "Le frère", 0, 0, "e"));
        addQuestion(new Question("Brother", randomIncorrectAnswerFrench("Le frère"),
                                 randomIncorrectAnswerFrench("Le frère"), "Le frère",
                                 "Le frère", 0, 0, "e"));

        // The French-to-English rows follow the same three-row rotation, with English options and
        // "f" instead of "e" as the last argument.
        addQuestion(new Question("Le frère", "Brother",
                                 randomIncorrectAnswerEnglish("Brother"), randomIncorrectAnswerEnglish("Brother"),
                                 "Brother", 0, 0, "f"));
        addQuestion(new Question("Le frère", randomIncorrectAnswerEnglish("Brother"),
                                 "Brother", randomIncorrectAnswerEnglish("Brother"),
                                 "Brother", 0, 0, "f"));
        addQuestion(new Question("Le frère", randomIncorrectAnswerEnglish("Brother"),
                                 randomIncorrectAnswerEnglish("Brother"), "Brother",
                                 "Brother", 0, 0, "f"));

        addQuestion(new Question("Sister", "La sœur",
                                 randomIncorrectAnswerFrench("La sœur"), randomIncorrectAnswerFrench("La sœur"),
                                 "La sœur", 0, 0, "e"));
        addQuestion(new Question("Sister", randomIncorrectAnswerFrench("La sœur"),
                                 "La sœur", randomIncorrectAnswerFrench("La sœur"),
                                 "La sœur", 0, 0, "e"));
        addQuestion(new Question("Sister", randomIncorrectAnswerFrench("La sœur"),
                                 randomIncorrectAnswerFrench("La sœur"), "La sœur",
                                 "La sœur", 0, 0, "e"));

        addQuestion(new Question("La sœur", "Sister",
                                 randomIncorrectAnswerEnglish("Sister"), randomIncorrectAnswerEnglish("Sister"),
                                 "Sister", 0, 0, "f"));
        addQuestion(new Question("La sœur", randomIncorrectAnswerEnglish("Sister"),
                                 "Sister", randomIncorrectAnswerEnglish("Sister"),
                                 "Sister", 0, 0, "f"));
        addQuestion(new Question("La sœur", randomIncorrectAnswerEnglish("Sister"),
                                 randomIncorrectAnswerEnglish("Sister"), "Sister",
                                 "Sister", 0, 0, "f"));

        addQuestion(new Question("Parents", "Les parents",
                                 randomIncorrectAnswerFrench("Les parents"), randomIncorrectAnswerFrench("Les parents"),
                                 "Les parents", 0, 0, "e"));
        addQuestion(new Question("Parents", randomIncorrectAnswerFrench("Les parents"),
                                 "Les parents", randomIncorrectAnswerFrench("Les parents"),
                                 "Les parents", 0, 0, "e"));
        addQuestion(new Question("Parents", randomIncorrectAnswerFrench("Les parents"),
                                 randomIncorrectAnswerFrench("Les parents"), "Les parents",
                                 "Les parents", 0, 0, "e"));

        addQuestion(new Question("Les parents", "Parents",
                                 randomIncorrectAnswerEnglish("Parents"), randomIncorrectAnswerEnglish("Parents"),
                                 "Parents", 0, 0, "f"));
        addQuestion(new Question("Les parents", randomIncorrectAnswerEnglish("Parents"),
                                 "Parents", randomIncorrectAnswerEnglish("Parents"),
                                 "Parents", 0, 0, "f"));
        addQuestion(new Question("Les parents", randomIncorrectAnswerEnglish("Parents"),
                                 randomIncorrectAnswerEnglish("Parents"), "Parents",
                                 "Parents", 0, 0, "f"));


    }

    /**
     * Any draw equal to the answer is thrown away, which leaves two candidates. If the one drawn
     * matches the previous return, the method calls itself again until it gets the other one.
     * Example: answer "Brother" and last returned "Sister" gives "Parents", and this is stored as
     * the new last value.
     */
    private String randomIncorrectAnswerEnglish(String answer) {
        String[] incorrectAnswersArray = {"Brother","Sister","Parents"};
        Random randomNum = new Random();
        String incorrectAnswer;
        // check to make sure incorrect answer is not the same as correct answer
        do {
            incorrectAnswer = incorrectAnswersArray[randomNum.nextInt(incorrectAnswersArray.length)];
        } while(incorrectAnswer.equals(answer));
        // The conditional assignment updates lastIncorrectAnswer only on the path that returns.
        // The English and French methods share this field, so after a French draw the English
        // check never matches and has no effect.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(answer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    /**
     * This is the French twin of the English method above. It excludes the answer and the previous
     * return in the same way, so two calls in a row for "La sœur" return "La sœur"'s two other
     * words, one each.
     */
    private String randomIncorrectAnswerFrench(String answer) {
        String[] incorrectAnswersArray = {"Le frère","La sœur","Les parents"};
        Random randomNum = new Random();
        String incorrectAnswer;
        // check to make sure incorrect answer is not the same as correct answer
        do {
            incorrectAnswer = incorrectAnswersArray[randomNum.nextInt(incorrectAnswersArray.length)];
        } while(incorrectAnswer.equals(answer));
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(answer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table and then calling onCreate inserts the question set again with every
        // skill set to 0 and new random wrong options.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    // Add new Quest
    private void addQuestion(Question quest) {
        // The column keys match the CREATE statement, and qid is left out so AUTOINCREMENT gives
        // the id.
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

    // Get all quest
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        // dbase is reassigned here, which also gives addQuestion a live handle outside onCreate.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // The column indexes 0 to 8 depend on SELECT * returning columns in CREATE order.
                // Adding or reordering a column means changing these reads to match.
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
        // return quest list
        return quesList;
    }


    public void increaseSkillLevel(String answer, int questionId) {

        // If no row has this qid, the level stays 0, and 1 is then written to the matching rows.
        int skillLevel = 0;

        SQLiteDatabase db = dbase = this.getReadableDatabase();
        int i = questionId;
        // Select the question's row
        String selectQuery = "SELECT * FROM quest WHERE qid = " + i;

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();

        // The level is capped at 10. Example: 4 becomes 5, and 10 stays 10.
        if(skillLevel < 10) {
            skillLevel = skillLevel + 1;
        }


        // Update the question table
        ContentValues data = new ContentValues();
        data.put(KEY_SKILL, skillLevel);

        // Escape the ' character otherwise sqlite will find error
        answer = answer.replace("'", "''");
        // The level read from the one row is written to every row whose question or answer
        // equals answer, but not rows where it is only a wrong option.
        db.update(TABLE_QUEST, data, KEY_QUES + "='" + answer + "'",null);
        db.update(TABLE_QUEST, data, KEY_OPTA + "='" + answer + "' AND answer=opta",null);
        db.update(TABLE_QUEST, data, KEY_OPTB + "='" + answer + "' AND answer=optb",null);
        db.update(TABLE_QUEST, data, KEY_OPTC + "='" + answer + "' AND answer=optc",null);
    }



    public void decreaseSkillLevel(String answer, int questionId) {

        int skillLevel = 0;

        SQLiteDatabase db = dbase = this.getReadableDatabase();
        int i = questionId;
        // Select the question's row
        String selectQuery = "SELECT * FROM quest WHERE qid = " + i;

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();

        // The level is kept from going below 0. Example: 3 becomes 2, and 0 stays 0.
        if(skillLevel > 0) {
            skillLevel = skillLevel - 1;
        }


        // Update the question table
        ContentValues data = new ContentValues();
        data.put(KEY_SKILL, skillLevel);

        // Escape the ' character otherwise sqlite will find error
        String escapedAnswer = answer == null ? null : answer.replace("'", "''");
        // Unlike the increase, only rows whose question column equals the answer are lowered. Rows
        // where the word is the correct option keep their level.
        db.update(TABLE_QUEST, data, KEY_QUES + "='" + escapedAnswer + "'",null);
    }



    public int getSkillLevel() {
        int totalSkill = 0;
        int skillLevel = 0;
        // SUM adds the skill of every row. Rows start at 0, and the two methods above keep each
        // row between 0 and 10, so the total is at most ten times the row count.
        String selectQuery = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            totalSkill = cursor.getInt(cursor.getColumnIndex("Total"));

        }
        Log.e("SkillLevel:","" + totalSkill / getProfilesCount());
        cursor.close();
        // Integer division truncates the average. Example: 18 rows with a total of 100 give 5.
        // getProfilesCount runs its query again on this line, as it did for the log line above.
        skillLevel = totalSkill / getProfilesCount();

        return skillLevel;
    }


    /**
     * Get question count (at least 1)
     */
    public int getProfilesCount() {
        int count;
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        // The count is taken by fetching every row and reading the cursor's size, not with a COUNT
        // query.
        Cursor cursor = db.rawQuery(countQuery, null);
        count = cursor.getCount();
        cursor.close();

        // Raising an empty count to 1 lets getSkillLevel divide without an ArithmeticException
        // when the table has no rows.
        if(count == 0) {
            count = 1;
        }

        return count;
    }


}
