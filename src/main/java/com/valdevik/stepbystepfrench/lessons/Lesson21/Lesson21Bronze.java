package com.valdevik.stepbystepfrench.lessons.Lesson21;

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
 * Question bank for this lesson tier. It lives in its own SQLite database file and is seeded once,
 * when that file is first created.
 */
public class Lesson21Bronze extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Lesson21Bronze";

    // Question table name
    private static final String TABLE_QUEST = "quest";

    // Question Table Columns names
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    private SQLiteDatabase dbase;
    private String lastIncorrectAnswer;

    public Lesson21Bronze(Context context) {
        // Raising DATABASE_VERSION makes onUpgrade drop the quest table and seed it again. Every
        // stored skill value then returns to its seeded value, and the wrong options are drawn
        // anew.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // addQuestion(Question) inserts through dbase, so dbase must point at the database being
        // created before the seeding below runs.
        dbase = db;
        String CREATE_QUESTIONS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT,"
                + KEY_OPTB + " TEXT," + KEY_OPTC + " TEXT,"
                + KEY_IMAGE + " INTEGER,"
                + KEY_SKILL + " INTEGER,"
                + KEY_TTS + " TEXT " + " ) ";

        dbase.execSQL(CREATE_QUESTIONS_TABLE);
        addQuestion();
    }

    /**
     * Seeds 12 rows. Each of the two words is asked in both directions, three times each, with the
     * correct answer moved through the first, second and third option slots. The fifth argument
     * always repeats that correct answer. Rows marked "e" prompt with the English word, rows
     * marked "f" with the French one.
     */
    private void addQuestion() {
        Question q1 = new Question("Boy", "Garçon", randomIncorrectAnswerFrench("Garçon"), randomIncorrectAnswerFrench("Garçon"), "Garçon", 0, 0,"e");
        this.addQuestion(q1);
        Question q2 = new Question("Boy", randomIncorrectAnswerFrench("Garçon"), "Garçon", randomIncorrectAnswerFrench("Garçon"), "Garçon", 0, 0,"e");
        this.addQuestion(q2);
        Question q3 = new Question("Boy", randomIncorrectAnswerFrench("Garçon"), randomIncorrectAnswerFrench("Garçon"), "Garçon", "Garçon", 0, 0,"e");
        this.addQuestion(q3);
        Question q4 = new Question("Garçon", "Boy", randomIncorrectAnswerEnglish("Boy"), randomIncorrectAnswerEnglish("Boy"), "Boy", 0, 0,"f");
        this.addQuestion(q4);
        Question q5 = new Question("Garçon", randomIncorrectAnswerEnglish("Boy"), "Boy", randomIncorrectAnswerEnglish("Boy"), "Boy", 0, 0,"f");
        this.addQuestion(q5);
        Question q6 = new Question("Garçon", randomIncorrectAnswerEnglish("Boy"), randomIncorrectAnswerEnglish("Boy"), "Boy", "Boy", 0, 0,"f");
        this.addQuestion(q6);
        Question q7 = new Question("Girl", "Fille", randomIncorrectAnswerFrench("Fille"), randomIncorrectAnswerFrench("Fille"), "Fille", 0, 0,"e");
        this.addQuestion(q7);
        Question q8 = new Question("Girl", randomIncorrectAnswerFrench("Fille"), "Fille", randomIncorrectAnswerFrench("Fille"), "Fille", 0, 0,"e");
        this.addQuestion(q8);
        Question q9 = new Question("Girl", randomIncorrectAnswerFrench("Fille"), randomIncorrectAnswerFrench("Fille"), "Fille", "Fille", 0, 0,"e");
        this.addQuestion(q9);
        Question q10 = new Question("Fille", "Girl", randomIncorrectAnswerEnglish("Girl"), randomIncorrectAnswerEnglish("Girl"), "Girl", 0, 0,"f");
        this.addQuestion(q10);
        Question q11 = new Question("Fille", randomIncorrectAnswerEnglish("Girl"), "Girl", randomIncorrectAnswerEnglish("Girl"), "Girl", 0, 0,"f");
        this.addQuestion(q11);
        Question q12 = new Question("Fille", randomIncorrectAnswerEnglish("Girl"), randomIncorrectAnswerEnglish("Girl"), "Girl", "Girl", 0, 0,"f");
        this.addQuestion(q12);
    }

    /**
     * Returns a random list entry that differs from excludedAnswer and from the previous pick, so
     * the two wrong options of one question differ. The loop ends only because the
     * list holds other entries. nextInt(6) must match the list length if entries are added or
     * removed.
     */
    private String randomIncorrectAnswerEnglish(String excludedAnswer) {
        String[] options = {"Child", "Children", "Boy", "Girl", "Tall", "Short"};
        String randomAnswer;

        do {
            Random rand = new Random();
            int randNumber = rand.nextInt(6);
            randomAnswer = options[randNumber];
        } while (randomAnswer.equals(excludedAnswer) || randomAnswer.equals(lastIncorrectAnswer));

        lastIncorrectAnswer = randomAnswer;
        return randomAnswer;
    }

    /**
     * Same rule over the French list. excludedAnswer must be spelled exactly as it is in this
     * list, or it can be picked.
     */
    private String randomIncorrectAnswerFrench(String excludedAnswer) {
        String[] options = {"L’enfant", "Les enfants", "Garçon", "Fille", "Grand", "Petit"};
        String randomAnswer;

        do {
            Random rand = new Random();
            int randNumber = rand.nextInt(6);
            randomAnswer = options[randNumber];
        } while (randomAnswer.equals(excludedAnswer) || randomAnswer.equals(lastIncorrectAnswer));
        lastIncorrectAnswer = randomAnswer;
        return randomAnswer;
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
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // These indexes follow the column order in the CREATE TABLE statement. Reordering
                // or inserting columns there shifts every index here.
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

    public void increaseSkillLevel(String strQuestion, int skill) {
        /*
        * retrieving skill level value from one column of the row and if it is less
        * than 10, then storing the incremented value back into the same column. That
        * is incrementing the skill level.*/

        dbase = this.getReadableDatabase();
        int temp = 0;
        int temp_skill = 0;
        // The row is looked up by a qid equal to the skill argument, with table and column names
        // written out rather than taken from the constants. If no row matches, temp stays 0 and 1
        // is written.
        Cursor cursor = dbase.rawQuery("SELECT * FROM quest WHERE qid = "+ skill, null);
        if ((cursor!=null) && (cursor.moveToFirst())) {
            temp = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:",""+temp);
        }
        cursor.close();
        ContentValues newValues = new ContentValues();

        // Caps at 10: 9 becomes 10, and 10 stays 10.
        if (temp < 10) {
            temp_skill = temp + 1;
        } else {
            temp_skill = temp;
        }

        newValues.put(KEY_SKILL, temp_skill);

        // Single quotes are doubled because the text goes straight into the SQL string literals
        // below, e.g. it's becomes 'it''s'.
        strQuestion = strQuestion.replace("'","''");

        // The value is written to every row whose question or answer equals the text, not only
        // to the row read above.
        dbase.update(TABLE_QUEST, newValues, KEY_QUES+"='" + strQuestion + "'", null);
        dbase.update(TABLE_QUEST, newValues, KEY_OPTA+"='" + strQuestion + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, newValues, KEY_OPTB+"='" + strQuestion + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, newValues, KEY_OPTC+"='" + strQuestion + "' AND answer=optc", null);
    }

    public void decreaseSkillLevel(String strQuestion, int skill) {
        /*
        * retrieving skill level value from one column of the row and if it is above
        * zero, then storing the decremented value back into the same column. That
        * is decrementing the skill level.*/

        dbase = this.getReadableDatabase();
        int temp = 0;
        int temp_skill = 0;
        Cursor cursor = dbase.rawQuery("SELECT * FROM quest WHERE qid = "+ skill, null);
        if ((cursor!=null) && (cursor.moveToFirst())) {
            temp = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:",""+temp);
        }
        cursor.close();

        ContentValues newValues = new ContentValues();

        // 0 fails this check, so 0 is the lowest value written: 1 becomes 0, and 0 stays
        // 0.
        if (temp > 0) {
            temp_skill = temp - 1;
        } else {
            temp_skill = temp;
        }

        newValues.put(KEY_SKILL, temp_skill);

        // Only rows whose question equals the text change. The text is bound as an argument, so no
        // quote doubling is needed.
        dbase.update(TABLE_QUEST, newValues, KEY_QUES+"=?", new String[]{String.valueOf(strQuestion)});
    }

    public int getSkillLevel(){
        // returns the average skill level over all questions
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM quest", null);
        int num = 0;
        if (cursor.moveToFirst()) {
            num = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // Integer division truncates toward zero: a total of 25 over 12 rows gives 2. The divisor
        // is never 0.
        int skillLevel = num/getProfilesCount();
        Log.e("SkillLevel:",""+skillLevel);
        cursor.close();
        return skillLevel;
    }

    public int getProfilesCount() {
        // returns the number of questions in the database, at least 1
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // An empty table reports 1 so the count can serve as a divisor in getSkillLevel.
        if (count == 0)
            return 1;
        return count;
    }
}
