/*
 * Stores a small French and English vocabulary quiz in a local SQLite table and keeps a skill
 * level for each question row. When the database is first created, onCreate builds the table and
 * seeds it through the private addQuestion methods, which draw wrong options from the two random
 * pickers. Callers read every row with getAllQuestions, move skill up or down after an answer, and
 * read an average level with getSkillLevel. The dbase field is shared: onCreate sets it before
 * seeding, and each public reader sets it again from getReadableDatabase before use.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson26;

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

public class Lesson26Bronze extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "Lesson26Bronze";
    // Questions table name
    private static final String TABLE_QUEST = "quest";
    // Questions Table Columns names
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * addQuestion(Question) inserts through this field, so it must hold a database before any
     * seeding happens.
     */
    private SQLiteDatabase dbase;
    /**
     * Holds the last wrong option returned by either picker, so the next pick never repeats it.
     * Each question draws its two wrong options one after the other, so the two always differ from
     * each other.
     */
    private String lastIncorrect;
    public Lesson26Bronze(Context context){
        // The helper calls onCreate only when no database with this name exists yet, and calls
        // onUpgrade when the stored version is lower than this one.
        super(context,DATABASE_NAME, null, DATABASE_VERSION);
    }

    //Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db){
        // Must be set before addQuestion runs, because the inserts write through dbase rather than
        // the db parameter.
        dbase = db;
        // getAllQuestions reads columns by position, so this order fixes their indexes: qid 0,
        // question 1, answer 2, options 3 to 5, image 6, skill 7, tts 8.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST
                + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, "
                + KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT "
                + " ) ";
        db.execSQL(CREATE_QUEST_TABLE);
        // Seeding happens only here, so rows are added only when the table is first built or
        // rebuilt by onUpgrade.
        addQuestion();
    }
    private void addQuestion()
    {
        //Folder = Bronze
        Question q1=new Question("To have", "Avoir", randomIncorrectAnswerFrench("Avoir"), randomIncorrectAnswerFrench("Avoir"), "Avoir", 0, 0, "e");
        this.addQuestion(q1);
        Question q2 = new Question("To have", randomIncorrectAnswerFrench("Avoir"), "Avoir", randomIncorrectAnswerFrench("Avoir"), "Avoir", 0, 0, "e");
        this.addQuestion(q2);
        Question q3 = new Question("To have", randomIncorrectAnswerFrench("Avoir"), randomIncorrectAnswerFrench("Avoir"), "Avoir", "Avoir", 0, 0, "e");
        this.addQuestion(q3);

        Question q4=new Question("Avoir", "To have", randomIncorrectAnswerEnglish("To have"), randomIncorrectAnswerEnglish("To have"), "To have", 0, 0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("Avoir", randomIncorrectAnswerEnglish("To have"), "To have", randomIncorrectAnswerEnglish("To have"), "To have", 0, 0, "f");
        this.addQuestion(q5);
        Question q6 = new Question("Avoir", randomIncorrectAnswerEnglish("To have"), randomIncorrectAnswerEnglish("To have"), "To have", "To have", 0, 0, "f");
        this.addQuestion(q6);

        Question q7 = new Question("Many", "Beaucoup", randomIncorrectAnswerFrench("Beaucoup"), randomIncorrectAnswerFrench("Beaucoup"), "Beaucoup", 0, 0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("Many", randomIncorrectAnswerFrench("Beaucoup"), "Beaucoup", randomIncorrectAnswerFrench("Beaucoup"), "Beaucoup", 0, 0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("Many", randomIncorrectAnswerFrench("Beaucoup"), randomIncorrectAnswerFrench("Beaucoup"), "Beaucoup", "Beaucoup", 0, 0, "e");
        this.addQuestion(q9);

        Question q10=new Question("Beaucoup", "Many", randomIncorrectAnswerEnglish("Many"), randomIncorrectAnswerEnglish("Many"), "Many", 0, 0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Beaucoup", randomIncorrectAnswerEnglish("Many"), "Many", randomIncorrectAnswerEnglish("Many"), "Many", 0, 0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Beaucoup", randomIncorrectAnswerEnglish("Many"), randomIncorrectAnswerEnglish("Many"), "Many", "Many", 0, 0, "f");
        this.addQuestion(q12);

        Question q13=new Question("It", "Il", randomIncorrectAnswerFrench("Il"), randomIncorrectAnswerFrench("Il"), "Il", 0, 0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("It", randomIncorrectAnswerFrench("Il"), "Il", randomIncorrectAnswerFrench("Il"), "Il", 0, 0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("It", randomIncorrectAnswerFrench("Il"), randomIncorrectAnswerFrench("Il"), "Il", "Il", 0, 0, "e");
        this.addQuestion(q15);

        Question q16=new Question("Il", "It", randomIncorrectAnswerEnglish("It"), randomIncorrectAnswerEnglish("It"), "It", 0, 0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Il", randomIncorrectAnswerEnglish("It"), "It", randomIncorrectAnswerEnglish("It"), "It", 0, 0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("Il", randomIncorrectAnswerEnglish("It"), randomIncorrectAnswerEnglish("It"), "It", "It", 0, 0, "f");
        this.addQuestion(q18);


    }
    /**
     * Draws indexes 0 to 5 until the word is neither the answer nor the last wrong option given.
     * For example, with answer "To have" and lastIncorrect "Fast", indexes 0 and 3 are rejected
     * and four words remain. At least four of the six words are always acceptable, so the loop
     * ends quickly.
     */
    private String randomIncorrectAnswerEnglish(String answer)
    {
        int random; //We want 0, and 5 inclusively
        String[] enEB = new String[]{"To have", "Many", "It", "Fast", "Slow", "Fluent"};
        do {
            // A new Random is created on every pass of the loop.
            Random rand = new Random();
            random = rand.nextInt(6);

        }while(answer.equals(enEB[random]) || enEB[random].equals(lastIncorrect));
        lastIncorrect = enEB[random];
        return enEB[random];
    }
    /**
     * Works the same way as the English picker, using the French word list.
     */
    private String randomIncorrectAnswerFrench(String answer)
    {
        int random; //We want 0, and 5 inclusively
        String[] frEB = new String[]{"Avoir", "Beaucoup", "Il", "Vite", "Lent", "Couramment"};
        do {
            Random rand = new Random();
            random = rand.nextInt(6);

        }while(answer.equals(frEB[random]) || frEB[random].equals(lastIncorrect));
        lastIncorrect = frEB[random];
        return frEB[random];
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
        // Inserting Row
        ContentValues values = new ContentValues();
        // Leaves qid unset, so AUTOINCREMENT assigns it on insert.
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        // Inserts into dbase, which onCreate has already set.
        dbase.insert(TABLE_QUEST, null, values);
    }
    public List<Question> getAllQuestions() {
        // Builds one Question per row, in the order the query returns them.
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // moveToFirst is false for an empty table, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Columns are read by index, so this mapping depends on the column order in the
                // CREATE statement.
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
        return quesList;
    }
    /**
     * The new value comes from the row with this qid, or from 0 if no row matches. It is then
     * written to every row whose question or answer equals the given text, overwriting those
     * rows' own skill levels.
     */
    public void increaseSkillLevel(String question, int qid)
    {
        dbase=this.getReadableDatabase();
        Cursor cursor2  = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qid, null);
        int get_Increase=0;
        if (cursor2 != null)
        {
            if (cursor2.moveToFirst())
            {
                get_Increase=cursor2.getInt(cursor2.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:",""+get_Increase);
            }
        }
        cursor2.close();

        // Skill level is capped at 10
        if(get_Increase < 10) {
            // For example, 9 becomes 10, while 10 stays at 10.
            get_Increase = get_Increase + 1;
        }
        ContentValues args = new ContentValues();
        args.put(KEY_SKILL, get_Increase);
        // Single quotes are doubled so the text can sit inside the quoted SQL literals below.
        question = question.replace("'","''");
        // The first update matches rows by question text. The next three match rows whose correct
        // option equals the text. For "Avoir", q4 to q6 match by question, and q1, q2 and q3 match
        // through opta, optb and optc. All six rows for that word get the same new level.
        dbase.update(TABLE_QUEST, args, KEY_QUES + "='" + question + "'", null);
        dbase.update(TABLE_QUEST, args, KEY_OPTA + "='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, args, KEY_OPTB + "='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, args, KEY_OPTC + "='" + question + "' AND answer=optc", null);
    }
    /**
     * Only rows whose question text matches are updated here, unlike increaseSkillLevel. A level
     * of 1 drops to 0, and 0 is left unchanged, so 0 is the lowest value it reaches.
     */
    public void decreaseSkillLevel(String question, int qid)
    {
        dbase=this.getReadableDatabase();
        Cursor cursor2  = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qid, null);
        int get_Increase=0;
        if (cursor2 != null)
        {
            if (cursor2.moveToFirst())
            {
                get_Increase=cursor2.getInt(cursor2.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:",""+get_Increase);
            }
        }
        cursor2.close();

        if(get_Increase > 0) {
            get_Increase = get_Increase - 1;
        }
        ContentValues args = new ContentValues();
        args.put(KEY_SKILL, get_Increase);
        String[] arg = {question};
        // The text is passed as a bound argument, so quotes in it need no escaping here.
        dbase.update(TABLE_QUEST, args, KEY_QUES + "=?", arg);
    }
    public int getSkillLevel() {
        dbase=this.getReadableDatabase();
        // Adds up the skill values of all rows into one total.
        String selectQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        Cursor cursor2  = dbase.rawQuery(selectQuery, null);
        int get_Increase=0;
        if (cursor2.moveToFirst()){
            get_Increase=cursor2.getInt(cursor2.getColumnIndex("Total"));
        }
        Log.e("SkillLevel:",""+(int) (get_Increase/getProfilesCount()));
        cursor2.close();
        // Integer division by the row count gives a whole-number average. For example, a total of
        // 27 over 18 rows gives 1.
        return (int) (get_Increase/getProfilesCount());
    }
    // Getting question count, never less than 1
    public int getProfilesCount() {
        // Counts rows by fetching all of them and reading the cursor's size.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // return count
        if (count ==0)
        {
            // Returning 1 for an empty table keeps getSkillLevel from dividing by zero.
            return 1;
        }
        else {
            return count;
        }
    }
}
