/*
 * Stores twelve multiple-choice rows for one vocabulary lesson in a local SQLite table and tracks
 * a skill level for each row. When the database is created, onCreate builds the table and seeds
 * it; each row gets randomly drawn wrong options and is inserted through the dbase handle that
 * onCreate sets. Callers then read every row with getAllQuestions, move levels up or down after an
 * answer, and read the average level across all rows. Each public method reassigns dbase from
 * getReadableDatabase before it queries.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson20;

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

public class Lesson20Bronze extends SQLiteOpenHelper {

    /**
     * Raising this value makes the helper call onUpgrade on an existing database, which drops and
     * reseeds the table.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";
    private static final String DATABASE_NAME = "Lesson20Bronze";
    private static final String TABLE_QUEST = "quest";
    /**
     * Set in onCreate for the seeding inserts and reassigned by the public methods;
     * addQuestion(Question) relies on it already pointing at an open database.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson20Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The seeding inserts go through dbase, so it must point at the database being created
        // before addQuestion runs, since the helper's own getWritableDatabase cannot be called
        // from inside onCreate.
        this.dbase=db;

        String sqlQuery="CREATE TABLE IF NOT EXISTS " + TABLE_QUEST +" ( "+ KEY_ID +
                " INTEGER PRIMARY KEY AUTOINCREMENT, "+ KEY_QUES +" TEXT, "+ KEY_ANSWER +" TEXT, "+ KEY_OPTA +
                " TEXT, "+ KEY_OPTB +" TEXT, "+ KEY_OPTC +" TEXT, "+ KEY_IMAGE +" INTEGER, "+ KEY_SKILL +
                " INTEGER, "+ KEY_TTS +" TEXT  ) ";

        db.execSQL(sqlQuery);
        addQuestion();
    }

    private void addQuestion(){
        // Each word gets three rows per direction: the correct text moves through the second,
        // third and fourth arguments in turn and is repeated as the fifth, while the other two
        // slots are drawn. Rows tagged "e" pair an English prompt with French options, and rows
        // tagged "f" do the reverse.
        Question q1=new Question("Child","L’enfant", randomIncorrectAnswerFrench("L’enfant"),randomIncorrectAnswerFrench("L’enfant"), "L’enfant",  0, 0 , "e");
        this.addQuestion(q1);
        Question q2=new Question("Child",randomIncorrectAnswerFrench("L’enfant"),"L’enfant", randomIncorrectAnswerFrench("L’enfant"), "L’enfant",  0, 0 , "e");
        this.addQuestion(q2);
        Question q3=new Question("Child", randomIncorrectAnswerFrench("L’enfant"),randomIncorrectAnswerFrench("L’enfant"),"L’enfant",  "L’enfant",  0, 0 , "e");
        this.addQuestion(q3);
        Question q4=new Question("L’enfant","Child", randomIncorrectAnswerEnglish("Child"),randomIncorrectAnswerEnglish("Child"), "Child",  0, 0 , "f");
        this.addQuestion(q4);
        Question q5=new Question("L’enfant",randomIncorrectAnswerEnglish("Child"),"Child", randomIncorrectAnswerEnglish("Child"), "Child",  0, 0 , "f");
        this.addQuestion(q5);
        Question q6=new Question("L’enfant", randomIncorrectAnswerEnglish("Child"),randomIncorrectAnswerEnglish("Child"), "Child",  "Child",  0, 0 , "f");
        this.addQuestion(q6);
        Question q7=new Question("Children","Les enfants", randomIncorrectAnswerFrench("Les enfants"),randomIncorrectAnswerFrench("Les enfants"), "Les enfants",  0, 0 , "e");
        this.addQuestion(q7);
        Question q8=new Question("Children", randomIncorrectAnswerFrench("Les enfants"),"Les enfants",randomIncorrectAnswerFrench("Les enfants"), "Les enfants",  0, 0 , "e");
        this.addQuestion(q8);
        Question q9=new Question("Children", randomIncorrectAnswerFrench("Les enfants"),randomIncorrectAnswerFrench("Les enfants"), "Les enfants",  "Les enfants",  0, 0 , "e");
        this.addQuestion(q9);
        Question q10=new Question("Les enfants","Children", randomIncorrectAnswerEnglish("Children"),randomIncorrectAnswerEnglish("Children"), "Children",   0, 0 , "f");
        this.addQuestion(q10);
        Question q11=new Question("Les enfants", randomIncorrectAnswerEnglish("Children"),"Children",randomIncorrectAnswerEnglish("Children"), "Children",  0, 0 , "f");
        this.addQuestion(q11);
        Question q12=new Question("Les enfants", randomIncorrectAnswerEnglish("Children"),randomIncorrectAnswerEnglish("Children"), "Children",  "Children",   0, 0 , "f");
        this.addQuestion(q12);
    }

    /**
     * Loops until the draw differs from correctAnswer, so correctAnswer must match an entry
     * exactly, including the curly apostrophe in the French list. A draw that repeats the previous
     * one is redrawn, so the two wrong options of a row differ.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {

        // Both lesson words are in the list, so the loop skips the correct one; for "Child" the
        // five possible draws are Children, Boy, Girl, Tall and Short.
        String[] incorrectAnswers = {"Child", "Children", "Boy","Girl","Tall","Short"};
        String incorrectAnswer;
        do {
            int randomIndex = new Random().nextInt(incorrectAnswers.length);
            incorrectAnswer = incorrectAnswers[randomIndex];
        } while (incorrectAnswer.equals(correctAnswer));

        // On the first call lastIncorrectAnswer is null, so any draw is accepted. The field is
        // shared by both languages and across rows, so a row's first wrong option also differs
        // from the previous row's second. For example, if the previous draw was "Boy" and "Boy"
        // comes up again, the method recurses and draws again.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }
    private String randomIncorrectAnswerFrench(String correctAnswer) {

        // The curly apostrophe in "L’enfant" has to match the seeding strings exactly, or the
        // correct answer could be drawn as a wrong option.
        String[] incorrectAnswers = {"L’enfant", "Les enfants","Garçon","Fille","Grand","Petit"};
        String incorrectAnswer;
        do {
            int randomIndex = new Random().nextInt(incorrectAnswers.length);
            incorrectAnswer = incorrectAnswers[randomIndex];
        } while (incorrectAnswer.equals(correctAnswer));

        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i2) {
        // Dropping the table discards every stored skill level, and recreating it reseeds the rows
        // with freshly drawn wrong options.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Create table again
        onCreate(db);
    }

    // code to add the new question
    private void addQuestion(Question quest) {
        // No qid is put, so AUTOINCREMENT assigns ids in seeding order.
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

    // Get All Questions
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        dbase=this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        Question quest=null;
        // An empty table skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                quest = new Question();
                // The column indexes 0 to 8 depend on SELECT * returning columns in the order
                // CREATE TABLE declares them.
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
     * The level is read from the row with this id, but it is written to every row whose question
     * or answer equals the given text, so related rows share one level. If no row has this id,
     * the level starts from 0 and is written as 1.
     */
    public void increaseSkillLevel(String question, int id){

        dbase=this.getReadableDatabase();
        // The current level comes from this single row, and the result is then written to every
        // matching row.
        String roughquery = "SELECT * FROM "+ TABLE_QUEST +" WHERE qid = "+id;
        Cursor rcursor = dbase.rawQuery(roughquery, null);
        int level=0;

        if (rcursor != null && rcursor.moveToFirst()) {
            level = rcursor.getInt(rcursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:",""+level);
        }
        rcursor.close();
        // The level is capped at 10: 9 becomes 10, and 10 stays 10.
        if (level < 10){
            level++;
        }
        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, level);

        // Doubling straight single quotes keeps the text inside the SQL string literal. The curly
        // apostrophe in the French words is not changed.
        question = question.replace("'","''");

        dbase.update(TABLE_QUEST, cv, KEY_QUES + "='" + question + "'", null);
        // These three updates reach rows where the given text sits in one of the option columns
        // and equals that row's answer. For example, passing "Child" also updates the rows whose
        // answer column and matching option are both "Child".
        dbase.update(TABLE_QUEST, cv, KEY_OPTA + "='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTB + "='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTC + "='" + question + "' AND answer=optc", null);
    }

    public void decreaseSkillLevel(String question, int id){

        dbase=this.getReadableDatabase();
        String roughquery = "SELECT * FROM "+ TABLE_QUEST +" WHERE qid = "+id;
        Cursor rcursor = dbase.rawQuery(roughquery, null);
        int level=0;

        if (rcursor != null && rcursor.moveToFirst()) {
            level = rcursor.getInt(rcursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:",""+level);
        }
        rcursor.close();

        // A level of 0 fails this check, so the lowest value that can be stored is 0.
        if (level > 0){
            level--;
        }

        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, level);

        if (question != null) {
            question = question.replace("'","''");
        }

        // Only rows whose question column matches are lowered here; rows that hold the text as
        // their answer keep their level.
        dbase.update(TABLE_QUEST, cv, KEY_QUES+"='"+question+"'", null);
    }

    public int getSkillLevel(){
        dbase=this.getReadableDatabase();
        // The sum covers every row, so each row contributes a level from 0 to 10.
        String selectQuery = "SELECT SUM("+ KEY_SKILL +") as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        int total = 0;

        if (cursor.moveToFirst()){
            total = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        Log.e("SkillLevel:",""+total/getProfilesCount());
        cursor.close();

        // Integer division truncates the average: a total of 25 across 12 rows returns 2.
        return total/getProfilesCount();
    }

    public int getProfilesCount() {
        // The rows are counted by loading them all and reading the cursor's row count.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // Turning a count of 0 into 1 keeps the average in getSkillLevel from dividing by zero on
        // an empty table.
        if(count == 0){
            count = 1;
        }

        // return count
        return count;
    }


}
