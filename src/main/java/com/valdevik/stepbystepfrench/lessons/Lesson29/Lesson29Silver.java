/*
 * Builds and serves a SQLite quiz bank. On first open it creates the table and seeds it with 36
 * multiple-choice rows from six English–French phrase pairs. Each pair is asked in both
 * directions, with the correct phrase placed in each of three option slots. Wrong options are
 * drawn at random from a six-phrase pool in the answer's language, skipping the correct phrase and
 * the previous wrong draw. getAllQuestions returns every row, the two skill methods step one row's
 * stored skill and copy it to matching rows, and getSkillLevel averages skill over all rows.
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

public class Lesson29Silver extends SQLiteOpenHelper {

    // Database Name
    private static final String DATABASE_NAME = "Lesson29Silver";
    /**
     * Raising this makes the helper call onUpgrade, which drops the table and reseeds it, so all
     * stored skill values are lost.
     */
    private static final int DATABASE_VERSION = 1;

    // Table name
    private static final String TABLE_QUEST = "quest";

    // Quest Table Columns names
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
     * Shared handle: onCreate stores the database being created so addQuestion(Question) can
     * insert through it, and each public query method replaces it with getReadableDatabase before
     * use.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Nothing is opened here; SQLiteOpenHelper opens or creates the file on the first
     * getReadableDatabase call, and only a new file triggers onCreate and the seeding.
     */
    public Lesson29Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs while the helper is still opening the database, so the seeding inserts
        // must go through the db passed in rather than through a new getReadableDatabase call.
        this.dbase=db;
        // Column order here fixes the positions 0 to 8 that getAllQuestions reads, so adding or
        // moving a column means changing those indices as well.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT "
                + " ) ";
        db.execSQL(CREATE_QUEST_TABLE);
        // Runs after the table exists; because onUpgrade calls onCreate, an upgrade writes a fresh
        // set of 36 rows with new random wrong options.
        addQuestion();
    }

    /**
     * Each phrase pair yields six rows: three with an English prompt and French options, last
     * argument "e", and three with a French prompt and English options, last argument "f". Within
     * each three, the correct phrase sits in the second, third, then fourth argument and is
     * repeated as the fifth, while the two other slots get random wrong phrases. Both integer
     * arguments are 0.
     */
    private void addQuestion() {
        // Both wrong options come from the French pool with "Combien des personnes ?" excluded,
        // and the second draw must also differ from the first because lastIncorrectAnswer holds
        // it.
        Question q1=new Question("How many people?","Combien des personnes ?",randomIncorrectAnswerFrench("Combien des personnes ?"),randomIncorrectAnswerFrench("Combien des personnes ?"),"Combien des personnes ?",0,0,"e");
        this.addQuestion(q1);
        Question q2=new Question("How many people?",randomIncorrectAnswerFrench("Combien des personnes ?"),"Combien des personnes ?",randomIncorrectAnswerFrench("Combien des personnes ?"),"Combien des personnes ?",0,0,"e");
        this.addQuestion(q2);
        Question q3=new Question("How many people?",randomIncorrectAnswerFrench("Combien des personnes ?"),randomIncorrectAnswerFrench("Combien des personnes ?"),"Combien des personnes ?","Combien des personnes ?",0,0,"e");
        this.addQuestion(q3);

        // Direction reverses: the French phrase becomes the prompt and the wrong options come from
        // the English pool, excluding "How many people?".
        Question q4=new Question("Combien des personnes ?","How many people?",randomIncorrectAnswerEnglish("How many people?"),randomIncorrectAnswerEnglish("How many people?"),"How many people?",0,0,"f");
        this.addQuestion(q4);
        Question q5=new Question("Combien des personnes ?",randomIncorrectAnswerEnglish("How many people?"),"How many people?",randomIncorrectAnswerEnglish("How many people?"),"How many people?",0,0,"f");
        this.addQuestion(q5);
        Question q6=new Question("Combien des personnes ?",randomIncorrectAnswerEnglish("How many people?"),randomIncorrectAnswerEnglish("How many people?"),"How many people?","How many people?",0,0,"f");
        this.addQuestion(q6);

        Question q7=new Question("How many people are there?","Il est à combien des personnes ?",randomIncorrectAnswerFrench("Il est à combien des personnes ?"),randomIncorrectAnswerFrench("Il est à combien des personnes ?"),"Il est à combien des personnes ?",0,0,"e");
        this.addQuestion(q7);
        Question q8=new Question("How many people are there?",randomIncorrectAnswerFrench("Il est à combien des personnes ?"),"Il est à combien des personnes ?",randomIncorrectAnswerFrench("Il est à combien des personnes ?"),"Il est à combien des personnes ?",0,0,"e");
        this.addQuestion(q8);
        Question q9=new Question("How many people are there?",randomIncorrectAnswerFrench("Il est à combien des personnes ?"),randomIncorrectAnswerFrench("Il est à combien des personnes ?"),"Il est à combien des personnes ?","Il est à combien des personnes ?",0,0,"e");
        this.addQuestion(q9);

        Question q10=new Question("Il est à combien des personnes ?","How many people are there?",randomIncorrectAnswerEnglish("How many people are there?"),randomIncorrectAnswerEnglish("How many people are there?"),"How many people are there?",0,0,"f");
        this.addQuestion(q10);
        Question q11=new Question("Il est à combien des personnes ?",randomIncorrectAnswerEnglish("How many people are there?"),"How many people are there?",randomIncorrectAnswerEnglish("How many people are there?"),"How many people are there?",0,0,"f");
        this.addQuestion(q11);
        Question q12=new Question("Il est à combien des personnes ?",randomIncorrectAnswerEnglish("How many people are there?"),randomIncorrectAnswerEnglish("How many people are there?"),"How many people are there?","How many people are there?",0,0,"f");
        this.addQuestion(q12);

        Question q13=new Question("In your family","Dans votre famille",randomIncorrectAnswerFrench("Dans votre famille"),randomIncorrectAnswerFrench("Dans votre famille"),"Dans votre famille",0,0,"e");
        this.addQuestion(q13);
        Question q14=new Question("In your family",randomIncorrectAnswerFrench("Dans votre famille"),"Dans votre famille",randomIncorrectAnswerFrench("Dans votre famille"),"Dans votre famille",0,0,"e");
        this.addQuestion(q14);
        Question q15=new Question("In your family",randomIncorrectAnswerFrench("Dans votre famille"),randomIncorrectAnswerFrench("Dans votre famille"),"Dans votre famille","Dans votre famille",0,0,"e");
        this.addQuestion(q15);

        Question q16=new Question("Dans votre famille","In your family",randomIncorrectAnswerEnglish("In your family"),randomIncorrectAnswerEnglish("In your family"),"In your family",0,0,"f");
        this.addQuestion(q16);
        Question q17=new Question("Dans votre famille",randomIncorrectAnswerEnglish("In your family"),"In your family",randomIncorrectAnswerEnglish("In your family"),"In your family",0,0,"f");
        this.addQuestion(q17);
        Question q18=new Question("Dans votre famille",randomIncorrectAnswerEnglish("In your family"),randomIncorrectAnswerEnglish("In your family"),"In your family","In your family",0,0,"f");
        this.addQuestion(q18);

        Question q19=new Question("In my car","Dans ma voiture",randomIncorrectAnswerFrench("Dans ma voiture"),randomIncorrectAnswerFrench("Dans ma voiture"),"Dans ma voiture",0,0,"e");
        this.addQuestion(q19);
        Question q20=new Question("In my car",randomIncorrectAnswerFrench("Dans ma voiture"),"Dans ma voiture",randomIncorrectAnswerFrench("Dans ma voiture"),"Dans ma voiture",0,0,"e");
        this.addQuestion(q20);
        Question q21=new Question("In my car",randomIncorrectAnswerFrench("Dans ma voiture"),randomIncorrectAnswerFrench("Dans ma voiture"),"Dans ma voiture","Dans ma voiture",0,0,"e");
        this.addQuestion(q21);

        Question q22=new Question("Dans ma voiture","In my car",randomIncorrectAnswerEnglish("In my car"),randomIncorrectAnswerEnglish("In my car"),"In my car",0,0,"f");
        this.addQuestion(q22);
        Question q23=new Question("Dans ma voiture",randomIncorrectAnswerEnglish("In my car"),"In my car",randomIncorrectAnswerEnglish("In my car"),"In my car",0,0,"f");
        this.addQuestion(q23);
        Question q24=new Question("Dans ma voiture",randomIncorrectAnswerEnglish("In my car"),randomIncorrectAnswerEnglish("In my car"),"In my car","In my car",0,0,"f");
        this.addQuestion(q24);

        Question q25=new Question("How many people are in your family?","Combien des personnes dans votre famille ?",randomIncorrectAnswerFrench("Combien des personnes dans votre famille ?"),randomIncorrectAnswerFrench("Combien des personnes dans votre famille ?"),"Combien des personnes dans votre famille ?",0,0,"e");
        this.addQuestion(q25);
        Question q26=new Question("How many people are in your family?",randomIncorrectAnswerFrench("Combien des personnes dans votre famille ?"),"Combien des personnes dans votre famille ?",randomIncorrectAnswerFrench("Combien des personnes dans votre famille ?"),"Combien des personnes dans votre famille ?",0,0,"e");
        this.addQuestion(q26);
        Question q27=new Question("How many people are in your family?",randomIncorrectAnswerFrench("Combien des personnes dans votre famille ?"),randomIncorrectAnswerFrench("Combien des personnes dans votre famille ?"),"Combien des personnes dans votre famille ?","Combien des personnes dans votre famille ?",0,0,"e");
        this.addQuestion(q27);

        Question q28=new Question("Combien des personnes dans votre famille ?","How many people are in your family?",randomIncorrectAnswerEnglish("How many people are in your family?"),randomIncorrectAnswerEnglish("How many people are in your family?"),"How many people are in your family?",0,0,"f");
        this.addQuestion(q28);
        Question q29=new Question("Combien des personnes dans votre famille ?",randomIncorrectAnswerEnglish("How many people are in your family?"),"How many people are in your family?",randomIncorrectAnswerEnglish("How many people are in your family?"),"How many people are in your family?",0,0,"f");
        this.addQuestion(q29);
        Question q30=new Question("Combien des personnes dans votre famille ?",randomIncorrectAnswerEnglish("How many people are in your family?"),randomIncorrectAnswerEnglish("How many people are in your family?"),"How many people are in your family?","How many people are in your family?",0,0,"f");
        this.addQuestion(q30);

        Question q31=new Question("How many people are in your car?","Combien des personnes dans votre voiture ?",randomIncorrectAnswerFrench("Combien des personnes dans votre voiture ?"),randomIncorrectAnswerFrench("Combien des personnes dans votre voiture ?"),"Combien des personnes dans votre voiture ?",0,0,"e");
        this.addQuestion(q31);
        Question q32=new Question("How many people are in your car?",randomIncorrectAnswerFrench("Combien des personnes dans votre voiture ?"),"Combien des personnes dans votre voiture ?",randomIncorrectAnswerFrench("Combien des personnes dans votre voiture ?"),"Combien des personnes dans votre voiture ?",0,0,"e");
        this.addQuestion(q32);
        Question q33=new Question("How many people are in your car?",randomIncorrectAnswerFrench("Combien des personnes dans votre voiture ?"),randomIncorrectAnswerFrench("Combien des personnes dans votre voiture ?"),"Combien des personnes dans votre voiture ?","Combien des personnes dans votre voiture ?",0,0,"e");
        this.addQuestion(q33);

        Question q34=new Question("Combien des personnes dans votre voiture ?","How many people are in your car?",randomIncorrectAnswerEnglish("How many people are in your car?"),randomIncorrectAnswerEnglish("How many people are in your car?"),"How many people are in your car?",0,0,"f");
        this.addQuestion(q34);
        Question q35=new Question("Combien des personnes dans votre voiture ?",randomIncorrectAnswerEnglish("How many people are in your car?"),"How many people are in your car?",randomIncorrectAnswerEnglish("How many people are in your car?"),"How many people are in your car?",0,0,"f");
        this.addQuestion(q35);
        Question q36=new Question("Combien des personnes dans votre voiture ?",randomIncorrectAnswerEnglish("How many people are in your car?"),randomIncorrectAnswerEnglish("How many people are in your car?"),"How many people are in your car?","How many people are in your car?",0,0,"f");
        this.addQuestion(q36);
    }

    /**
     * Picks an English phrase that is neither theOthers nor lastIncorrectAnswer, records it and
     * returns it. Example: with theOthers "In my car" and lastIncorrectAnswer "In your family", a
     * draw of "In my car" loops, a draw of "In your family" recurses for a fresh try, and a draw
     * of "How many people?" is stored and returned. At least four phrases always qualify, so the
     * retries end.
     */
    private String randomIncorrectAnswerEnglish(String theOthers){
        //This function returns an incorrect answer using a random method
        String []ans={"How many people?","How many people are there?","In your family","In my car","How many people are in your family?","How many people are in your car?"};
        Random rand=new Random();
        String returnAnswer;
        do {
            // nextInt(6) returns 0 to 5, one index per pool entry, so the pool size and this bound
            // must change together.
            returnAnswer=ans[rand.nextInt((5-0)+1)+0];
        } while (returnAnswer.equals(theOthers));
        // On the first call lastIncorrectAnswer is null, so equals is false and the first valid
        // draw is kept; the assignment both updates the field and yields the returned value.
        return returnAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(theOthers)
                : (lastIncorrectAnswer = returnAnswer);
    }

    /**
     * Same selection over the French pool. It shares lastIncorrectAnswer with the English version,
     * but no phrase appears in both pools, so a French draw is never rejected for matching an
     * English one.
     */
    private String randomIncorrectAnswerFrench(String theOthers){
        //This function returns an incorrect answer using a random method
        String []ans={"Combien des personnes ?","Il est à combien des personnes ?","Dans votre famille","Dans ma voiture","Combien des personnes dans votre famille ?","Combien des personnes dans votre voiture ?"};
        Random rand=new Random();
        String returnAnswer;
        do {
            returnAnswer=ans[rand.nextInt((5-0)+1)+0];
        } while (returnAnswer.equals(theOthers));
        return returnAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(theOthers)
                : (lastIncorrectAnswer = returnAnswer);
    }

    /**
     * Dropping the table discards every row with its skill before onCreate rebuilds and reseeds
     * it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // Create tables again
        onCreate(db);
    }

    /**
     * Copies the Question's fields into columns by name; qid is left out so SQLite assigns it.
     * Writes through dbase, which must already hold a writable handle, as it does when called from
     * onCreate.
     */
    private void addQuestion(Question quest) {
        // Inserting Row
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

    /**
     * Rebuilds Question objects by column position; an empty table gives an empty list, because
     * moveToFirst then returns false and the loop is skipped.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        this.dbase=this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Indices 0 to 8 follow the CREATE TABLE order: qid, question, answer, opta, optb,
                // optc, image, skill, tts.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));
                quesList.add(quest);               // adding question.
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quesList;
    }

    //Increase Skill level
    public void increaseSkillLevel(String question, int id){
        // Starts at 0, so a qid with no row reads as skill 0 and, after the step below, writes 1
        // to the matching rows.
        int skillLevel=0;
        this.dbase=this.getReadableDatabase();
        Cursor cursor=dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = "+id,null);
        if (cursor != null){
            if  (cursor.moveToFirst()) {
                // Looks the column up by name rather than by position, so this read does not
                // depend on column order, unlike getAllQuestions.
                skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:",String.valueOf(skillLevel));
            }
        }
        cursor.close();
        // Caps at 10: 9 becomes 10 and 10 stays 10.
        if (skillLevel<10){
            skillLevel++;
        }
        ContentValues cvUpdate=new ContentValues();
        cvUpdate.put(KEY_SKILL,skillLevel);
        String[] args=new String[]{question};

        // Every row whose question or answer equals the given text gets the same new value.
        // That value comes only from the row at id, so those rows are overwritten rather than each
        // incremented. Example: if row id holds 3, every matching row gets 4, even one that held
        // 7.
        this.dbase.update(TABLE_QUEST,cvUpdate,KEY_QUES+"=?",args);
        // These three updates reach rows where the text is the correct answer: a row matches only
        // when the text sits in an option column that also equals its answer column. A row holding
        // the text only as a wrong option keeps its skill.
        this.dbase.update(TABLE_QUEST,cvUpdate,KEY_OPTA+"=? AND answer=opta",args);
        this.dbase.update(TABLE_QUEST,cvUpdate,KEY_OPTB+"=? AND answer=optb",args);
        this.dbase.update(TABLE_QUEST,cvUpdate,KEY_OPTC+"=? AND answer=optc",args);
    }

    //Decrease Skill Level
    public void decreaseSkillLevel(String question, int id){
        int skillLevel=0;
        this.dbase=this.getReadableDatabase();
        // Same lookup by qid as in increaseSkillLevel; the row at id supplies the value even when
        // its question text differs from the question argument.
        Cursor cursor=this.dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = "+id,null);
        if (cursor != null){
            if  (cursor.moveToFirst()) {
                skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:",String.valueOf(skillLevel));
            }
        }
        cursor.close();
        // Values at zero or below are left alone, so 1 becomes 0 and 0 stays. Stored skill
        // therefore runs from 0 to 10. A missing id reads as 0 and writes 0.
        if (skillLevel>0){
            skillLevel--;
        }
        ContentValues cvUpdate=new ContentValues();
        cvUpdate.put(KEY_SKILL,skillLevel);
        // Only the prompt column is matched, so rows where this text is the answer are not stepped
        // down, unlike the increase path.
        dbase.update(TABLE_QUEST, cvUpdate, KEY_QUES + "=?", new String[]{String.valueOf(question)});
    }

    //Get Skill Level
    public int getSkillLevel(){
        int skillLevel;
        this.dbase=this.getReadableDatabase();
        // SUM returns one row even on an empty table, with a NULL total, so moveToFirst succeeds
        // whenever the query runs.
        Cursor cursor=dbase.rawQuery("SELECT SUM(skill) as Total FROM "+TABLE_QUEST,null);
        if (cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        else {
            skillLevel=0;
        }
        // Integer average: with 36 rows summing to 90 the result is 2, the 0.5 being dropped. Each
        // getProfilesCount call runs its own full-table query, so the log and the return run one
        // each.
        Log.e("SkillLevel:",String.valueOf(skillLevel/getProfilesCount()));
        cursor.close();
        return (skillLevel/getProfilesCount());
    }

    /**
     * Counts rows by loading every row into a cursor and reading getCount; this gives 36 after
     * seeding.
     */
    public int getProfilesCount() {
        int count;
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        count=cursor.getCount();
        cursor.close();
        if (count==0){
            // never 0, callers divide by this value
            count=1;
        }
        return count;
    }
}
