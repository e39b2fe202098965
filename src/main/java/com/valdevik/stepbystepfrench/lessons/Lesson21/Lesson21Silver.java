/*
 * A SQLite helper creates a quest table of multiple-choice rows that pair English and French
 * phrases, and fills it with 36 rows when the database is first created. onCreate builds the
 * table, then addQuestion() makes each row with random wrong options and inserts it through the
 * dbase handle set just before. The two random pickers share lastIncorrectAnswer, so each draw
 * depends on the one before it. The public methods fetch a readable handle into dbase, then read
 * every row, change the skill value of matching rows, or compute an average skill over the table.
 */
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
 * SQLiteOpenHelper calls onCreate only when the database file named DATABASE_NAME does not exist
 * yet, and calls onUpgrade when DATABASE_VERSION rises above the stored version.
 */
public class Lesson21Silver extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Lesson21Silver";

    // Question table name
    private static final String TABLE_QUEST = "quest";

    // Question Table Columns names
    private static final String KEY_ID = "qid";
    /**
     * The CREATE statement lists the columns in the order of these constants, with qid first.
     * getAllQuestions reads columns by position 0 to 8, so it depends on that order.
     */
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * The seeded rows start at skill 0. increaseSkillLevel and decreaseSkillLevel keep a value
     * that starts between 0 and 10 inside that range.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * During onCreate this holds the handle passed in, which addQuestion(Question) needs for its
     * inserts. Each public method replaces it with getReadableDatabase() before use.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson21Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This must be assigned before addQuestion() runs, because the inserts go through this
        // field. Setting it here lets the inserts use the open handle instead of opening the
        // database again from inside onCreate.
        dbase = db;
        String CREATE_QUESTIONS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT,"
                + KEY_OPTB + " TEXT," + KEY_OPTC + " TEXT,"
                + KEY_IMAGE + " INTEGER,"
                + KEY_SKILL + " INTEGER,"
                + KEY_TTS + " TEXT " + " ) ";

        dbase.execSQL(CREATE_QUESTIONS_TABLE);
        // Seeding happens inside onCreate, so the rows are inserted once for each new database
        // file. onUpgrade also reaches this line after it drops the table.
        addQuestion();
    }

    /**
     * Each of the six phrases gets six rows. The three rows with tts "e" use the English prompt.
     * The three rows with tts "f" use the French prompt. Across the three rows of a group, the
     * second to fourth arguments hold the correct text first, second and third in turn. The fifth
     * argument always repeats the correct text. Java evaluates arguments from left to right, so
     * the two random calls in one row run in order, and the second avoids the first.
     */
    private void addQuestion() {
        // The wrong options come from the five French phrases other than "Un garçon". If the first
        // draw gives "Trois filles", the second draw must also avoid "Trois filles".
        Question q1 = new Question("One boy", "Un garçon", randomIncorrectAnswerFrench("Un garçon"), randomIncorrectAnswerFrench("Un garçon"), "Un garçon", 0, 0,"e");
        this.addQuestion(q1);
        Question q2 = new Question("One boy", randomIncorrectAnswerFrench("Un garçon"), "Un garçon", randomIncorrectAnswerFrench("Un garçon"), "Un garçon", 0, 0,"e");
        this.addQuestion(q2);
        Question q3 = new Question("One boy", randomIncorrectAnswerFrench("Un garçon"), randomIncorrectAnswerFrench("Un garçon"), "Un garçon", "Un garçon", 0, 0,"e");
        this.addQuestion(q3);
        // From here the English list is used. The French and English lists share no entry, so the
        // French pick left in lastIncorrectAnswer puts no limit on this first English draw.
        Question q4 = new Question("Un garçon", "One boy", randomIncorrectAnswerEnglish("One boy"), randomIncorrectAnswerEnglish("One boy"), "One boy", 0, 0,"f");
        this.addQuestion(q4);
        Question q5 = new Question("Un garçon", randomIncorrectAnswerEnglish("One boy"), "One boy", randomIncorrectAnswerEnglish("One boy"), "One boy", 0, 0,"f");
        this.addQuestion(q5);
        Question q6 = new Question("Un garçon", randomIncorrectAnswerEnglish("One boy"), randomIncorrectAnswerEnglish("One boy"), "One boy", "One boy", 0, 0,"f");
        this.addQuestion(q6);
        // The rest of the method repeats the same six-row pattern for each phrase. The last wrong
        // pick of one row still blocks the first wrong pick of the next row.
        Question q7 = new Question("Two boys", "Deux garçons", randomIncorrectAnswerFrench("Deux garçons"), randomIncorrectAnswerFrench("Deux garçons"), "Deux garçons", 0, 0,"e");
        this.addQuestion(q7);
        Question q8 = new Question("Two boys", randomIncorrectAnswerFrench("Deux garçons"), "Deux garçons", randomIncorrectAnswerFrench("Deux garçons"), "Deux garçons", 0, 0,"e");
        this.addQuestion(q8);
        Question q9 = new Question("Two boys", randomIncorrectAnswerFrench("Deux garçons"), randomIncorrectAnswerFrench("Deux garçons"), "Deux garçons", "Deux garçons", 0, 0,"e");
        this.addQuestion(q9);
        Question q10 = new Question("Deux garçons", "Two boys", randomIncorrectAnswerEnglish("Two boys"), randomIncorrectAnswerEnglish("Two boys"), "Two boys", 0, 0,"f");
        this.addQuestion(q10);
        Question q11 = new Question("Deux garçons", randomIncorrectAnswerEnglish("Two boys"), "Two boys", randomIncorrectAnswerEnglish("Two boys"), "Two boys", 0, 0,"f");
        this.addQuestion(q11);
        Question q12 = new Question("Deux garçons", randomIncorrectAnswerEnglish("Two boys"), randomIncorrectAnswerEnglish("Two boys"), "Two boys", "Two boys", 0, 0,"f");
        this.addQuestion(q12);
        Question q13 = new Question("Three boys", "Trois garçons", randomIncorrectAnswerFrench("Trois garçons"), randomIncorrectAnswerFrench("Trois garçons"), "Trois garçons", 0, 0,"e");
        this.addQuestion(q13);
        Question q14 = new Question("Three boys", randomIncorrectAnswerFrench("Trois garçons"), "Trois garçons", randomIncorrectAnswerFrench("Trois garçons"), "Trois garçons", 0, 0,"e");
        this.addQuestion(q14);
        Question q15 = new Question("Three boys", randomIncorrectAnswerFrench("Trois garçons"), randomIncorrectAnswerFrench("Trois garçons"), "Trois garçons", "Trois garçons", 0, 0,"e");
        this.addQuestion(q15);
        Question q16 = new Question("Trois garçons", "Three boys", randomIncorrectAnswerEnglish("Three boys"), randomIncorrectAnswerEnglish("Three boys"), "Three boys", 0, 0,"f");
        this.addQuestion(q16);
        Question q17 = new Question("Trois garçons", randomIncorrectAnswerEnglish("Three boys"), "Three boys", randomIncorrectAnswerEnglish("Three boys"), "Three boys", 0, 0,"f");
        this.addQuestion(q17);
        Question q18 = new Question("Trois garçons", randomIncorrectAnswerEnglish("Three boys"), randomIncorrectAnswerEnglish("Three boys"), "Three boys", "Three boys", 0, 0,"f");
        this.addQuestion(q18);
        Question q19 = new Question("One girl", "Une fille", randomIncorrectAnswerFrench("Une fille"), randomIncorrectAnswerFrench("Une fille"), "Une fille", 0, 0,"e");
        this.addQuestion(q19);
        Question q20 = new Question("One girl", randomIncorrectAnswerFrench("Une fille"), "Une fille", randomIncorrectAnswerFrench("Une fille"), "Une fille", 0, 0,"e");
        this.addQuestion(q20);
        Question q21 = new Question("One girl", randomIncorrectAnswerFrench("Une fille"), randomIncorrectAnswerFrench("Une fille"), "Une fille", "Une fille", 0, 0,"e");
        this.addQuestion(q21);
        Question q22 = new Question("Une fille", "One girl", randomIncorrectAnswerEnglish("One girl"), randomIncorrectAnswerEnglish("One girl"), "One girl", 0, 0,"f");
        this.addQuestion(q22);
        Question q23 = new Question("Une fille", randomIncorrectAnswerEnglish("One girl"), "One girl", randomIncorrectAnswerEnglish("One girl"), "One girl", 0, 0,"f");
        this.addQuestion(q23);
        Question q24 = new Question("Une fille", randomIncorrectAnswerEnglish("One girl"), randomIncorrectAnswerEnglish("One girl"), "One girl", "One girl", 0, 0,"f");
        this.addQuestion(q24);
        Question q25 = new Question("Two girls", "Deux filles", randomIncorrectAnswerFrench("Deux filles"), randomIncorrectAnswerFrench("Deux filles"), "Deux filles", 0, 0,"e");
        this.addQuestion(q25);
        Question q26 = new Question("Two girls", randomIncorrectAnswerFrench("Deux filles"), "Deux filles", randomIncorrectAnswerFrench("Deux filles"), "Deux filles", 0, 0,"e");
        this.addQuestion(q26);
        Question q27 = new Question("Two girls", randomIncorrectAnswerFrench("Deux filles"), randomIncorrectAnswerFrench("Deux filles"), "Deux filles", "Deux filles", 0, 0,"e");
        this.addQuestion(q27);
        Question q28 = new Question("Deux filles", "Two girls", randomIncorrectAnswerEnglish("Two girls"), randomIncorrectAnswerEnglish("Two girls"), "Two girls", 0, 0,"f");
        this.addQuestion(q28);
        Question q29 = new Question("Deux filles", randomIncorrectAnswerEnglish("Two girls"), "Two girls", randomIncorrectAnswerEnglish("Two girls"), "Two girls", 0, 0,"f");
        this.addQuestion(q29);
        Question q30 = new Question("Deux filles", randomIncorrectAnswerEnglish("Two girls"), randomIncorrectAnswerEnglish("Two girls"), "Two girls", "Two girls", 0, 0,"f");
        this.addQuestion(q30);
        Question q31 = new Question("Three girls", "Trois filles", randomIncorrectAnswerFrench("Trois filles"), randomIncorrectAnswerFrench("Trois filles"), "Trois filles", 0, 0,"e");
        this.addQuestion(q31);
        Question q32 = new Question("Three girls", randomIncorrectAnswerFrench("Trois filles"), "Trois filles", randomIncorrectAnswerFrench("Trois filles"), "Trois filles", 0, 0,"e");
        this.addQuestion(q32);
        Question q33 = new Question("Three girls", randomIncorrectAnswerFrench("Trois filles"), randomIncorrectAnswerFrench("Trois filles"), "Trois filles", "Trois filles", 0, 0,"e");
        this.addQuestion(q33);
        Question q34 = new Question("Trois filles", "Three girls", randomIncorrectAnswerEnglish("Three girls"), randomIncorrectAnswerEnglish("Three girls"), "Three girls", 0, 0,"f");
        this.addQuestion(q34);
        Question q35 = new Question("Trois filles", randomIncorrectAnswerEnglish("Three girls"), "Three girls", randomIncorrectAnswerEnglish("Three girls"), "Three girls", 0, 0,"f");
        this.addQuestion(q35);
        Question q36 = new Question("Trois filles", randomIncorrectAnswerEnglish("Three girls"), randomIncorrectAnswerEnglish("Three girls"), "Three girls", "Three girls", 0, 0,"f");
        // This is the last insert, so an untouched database holds 36 rows, and getProfilesCount
        // returns 36.
        this.addQuestion(q36);
    }

    /**
     * The loop redraws until the pick differs from excludedAnswer. When excludedAnswer is in the
     * list, five of the six entries pass this test. If the pick equals the previous pick, the
     * whole method runs again. This ends because at least four entries differ from both strings.
     * nextInt(6) must match the length of the array.
     */
    private String randomIncorrectAnswerEnglish(String excludedAnswer) {
        String[] options = {"One boy", "Two boys", "Three boys", "One girl", "Two girls", "Three girls"};
        String randomAnswer;

        do {
            Random rand = new Random();
            int randNumber = rand.nextInt(6);
            randomAnswer = options[randNumber];
        } while (randomAnswer.equals(excludedAnswer));

        // The assignment inside the ternary stores the new pick and returns it in one step. The
        // recursive branch returns whatever the nested call stores.
        return randomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(excludedAnswer)
                : (lastIncorrectAnswer = randomAnswer);
    }

    /**
     * This mirrors the English picker with the six French phrases and uses the same
     * lastIncorrectAnswer field.
     */
    private String randomIncorrectAnswerFrench(String excludedAnswer) {
        String[] options = {"Un garçon", "Deux garçons", "Trois garçons", "Une fille", "Deux filles", "Trois filles"};
        String randomAnswer;

        do {
            Random rand = new Random();
            int randNumber = rand.nextInt(6);
            randomAnswer = options[randNumber];
        } while (randomAnswer.equals(excludedAnswer));
        return randomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(excludedAnswer)
                : (lastIncorrectAnswer = randomAnswer);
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
        // ContentValues entries are matched to columns by name, so the order of these puts does
        // not matter. qid is left out, and AUTOINCREMENT assigns it.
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
        // The query has no ORDER BY clause, so it asks for no particular row order. On an empty
        // table moveToFirst returns false, and an empty list is returned.
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        // This replaces the handle stored during onCreate. Later methods also fetch their own
        // handle, so none of them relies on this assignment.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // SELECT * returns the columns in table order. Positions 0 to 8 therefore match
                // qid, question, answer, opta, optb, optc, image, skill and tts.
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

    /**
     * The current value comes from the row whose qid equals the skill argument. If no row matches,
     * temp stays 0, and 1 is written. The cap works like this: 9 becomes 10, 10 stays 10, and 12
     * stays 12.
     */
    public void increaseSkillLevel(String strQuestion, int skill) {
        /*
        * retrieving skill level value from one column of the row and if it is less
        * than 10, then storing the incremented value back into the same column. That
        * is incrementing the skill level.*/

        dbase = this.getReadableDatabase();
        int temp = 0;
        int temp_skill = 0;
        // The int is joined directly into the SQL text, so it needs no quoting.
        Cursor cursor = dbase.rawQuery("SELECT * FROM quest WHERE qid = "+ skill, null);
        if ((cursor!=null) && (cursor.moveToFirst())) {
            temp = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:",""+temp);
        }
        cursor.close();
        ContentValues newValues = new ContentValues();

        if (temp < 10) {
            temp_skill = temp + 1;
        } else {
            temp_skill = temp;
        }

        newValues.put(KEY_SKILL, temp_skill);

        // Doubling each single quote keeps it inside the quoted SQL literal below. For example, a
        // text with an apostrophe gets two quotes where it had one.
        strQuestion = strQuestion.replace("'","''");

        // One value goes to every row whose question or answer equals the text. A row
        // matching in several columns gets the same value several times.
        dbase.update(TABLE_QUEST, newValues, KEY_QUES+"='" + strQuestion + "'", null);
        // Each of these three updates matches only where the text sits in the option column that
        // equals answer, meaning the correct option. For "Un garçon", rows q1, q2 and q3 match
        // through opta, optb and optc, and rows q4 to q6 match through question. All six rows get
        // the value.
        dbase.update(TABLE_QUEST, newValues, KEY_OPTA+"='" + strQuestion + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, newValues, KEY_OPTB+"='" + strQuestion + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, newValues, KEY_OPTC+"='" + strQuestion + "' AND answer=optc", null);
    }

    /**
     * This reads the current value the same way as increaseSkillLevel, from the row whose qid
     * equals the skill argument. It writes only to rows whose question column equals the text. For
     * "Un garçon", rows q4 to q6 change, and rows q1 to q3 do not.
     */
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

        // 0 fails this check, so the floor is 0: 1 becomes 0, and 0 stays 0.
        // With no matching row, temp is 0 and 0 is written.
        if (temp > 0) {
            temp_skill = temp - 1;
        } else {
            temp_skill = temp;
        }

        newValues.put(KEY_SKILL, temp_skill);

        // The text is passed as a bound argument, so it needs no quote doubling here, unlike in
        // increaseSkillLevel.
        dbase.update(TABLE_QUEST, newValues, KEY_QUES+"=?", new String[]{String.valueOf(strQuestion)});
    }

    /**
     * The result uses integer division, so it is truncated. For example, a sum of 50 over 36 rows
     * gives 1.
     */
    public int getSkillLevel(){
        // returns the average skill level over all questions
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM quest", null);
        int num = 0;
        if (cursor.moveToFirst()) {
            num = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount never returns 0, so this division cannot divide by zero when the table
        // is empty.
        int skillLevel = num/getProfilesCount();
        Log.e("SkillLevel:",""+skillLevel);
        cursor.close();
        return skillLevel;
    }

    /**
     * The count comes from fetching every row and calling Cursor.getCount.
     */
    public int getProfilesCount() {
        // returns the number of questions in the database, at least 1
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // Returning 1 for an empty table means callers cannot tell an empty table from a table
        // with one row.
        if (count == 0)
            return 1;
        return count;
    }
}
