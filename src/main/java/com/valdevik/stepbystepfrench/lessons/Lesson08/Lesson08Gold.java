/*
 * Stores one lesson's multiple-choice translation questions in an on-device SQLite table, along
 * with a skill level of 0 to 10 for each row. When the database is first created, the helper
 * builds the quest table and seeds 36 rows. Each of six phrase pairs gets three English-prompt
 * rows and three French-prompt rows; the correct phrase moves to a different option slot in each,
 * and two distinct wrong phrases are drawn at random from the same language. Callers read every
 * row with getAllQuestions, raise or lower levels by question text, and get an average level from
 * getSkillLevel, which divides by getProfilesCount. The dbase field is shared: onCreate sets it
 * before seeding, and getAllQuestions, both skill-change methods and getSkillLevel reassign it
 * from getReadableDatabase.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson08;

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

public class Lesson08Gold extends SQLiteOpenHelper {
    /**
     * Raising this value makes onUpgrade drop and reseed the table, which resets every stored
     * skill level and redraws the wrong options.
     */
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "Lesson08Gold";
    // Quest table name
    private static final String TABLE_QUEST = "quest";
    // Quests Table Columns names
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * The increase and decrease methods keep this value within 0 to 10, and the seeded rows pass 0
     * for it.
     */
    private static final String KEY_SKILL = "skill";
    /**
     * Seeded rows hold "e" when the prompt is English and "f" when it is French.
     */
    private static final String KEY_TTS = "tts";
    /**
     * onCreate points this at the database it is given, so the private insert helper can write
     * during seeding; the read methods later replace it with getReadableDatabase.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;
    /**
     * Opening does not happen here; onCreate runs only when a later getReadableDatabase call finds
     * no existing database.
     */
    public Lesson08Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * dbase must be assigned before addQuestion runs, because every seeding insert goes through
     * that field rather than through db.
     */
    public void onCreate(SQLiteDatabase db) {
        dbase=db;
        // This column order fixes the positions 0 to 8 that getAllQuestions reads by index: qid,
        // question, answer, opta, optb, optc, image, skill, tts.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER +" TEXT, " + KEY_OPTA+ " TEXT, " + KEY_OPTB
                + " TEXT, " + KEY_OPTC+ " TEXT, " + KEY_IMAGE+ " INTEGER, " + KEY_SKILL+ " INTEGER, " + KEY_TTS+ " TEXT "
                + " ) ";
        db.execSQL(CREATE_QUEST_TABLE);
        addQuestion();
    }

    /**
     * Each phrase gets six rows: three with the English phrase as prompt and the French phrase as
     * the correct option in the first, second, then third slot, and three the other way round. The
     * correct phrase is also passed again after the three options. Six phrases times six rows
     * gives 36 rows.
     */
    private void addQuestion() {



            // Java evaluates arguments left to right, so the first wrong-option call stores its
            // result in lastIncorrectAnswer before the second call runs, and the second call
            // redraws if it matches.
            addQuestion(new Question("I would like to drink some wine", "Je voudrais boire du vin", randomIncorrectAnswerFrench("Je voudrais boire du vin"), randomIncorrectAnswerFrench("Je voudrais boire du vin"), "Je voudrais boire du vin", 0, 0,"e"));
            addQuestion(new Question("I would like to drink some wine", randomIncorrectAnswerFrench("Je voudrais boire du vin"), "Je voudrais boire du vin", randomIncorrectAnswerFrench("Je voudrais boire du vin"), "Je voudrais boire du vin", 0, 0,"e"));
            addQuestion(new Question("I would like to drink some wine", randomIncorrectAnswerFrench("Je voudrais boire du vin"), randomIncorrectAnswerFrench("Je voudrais boire du vin"), "Je voudrais boire du vin", "Je voudrais boire du vin", 0, 0,"e"));
            addQuestion(new Question("Je voudrais boire du vin", "I would like to drink some wine", randomIncorrectAnswerEnglish("I would like to drink some wine"), randomIncorrectAnswerEnglish("I would like to drink some wine"), "I would like to drink some wine", 0, 0,"f"));
            addQuestion(new Question("Je voudrais boire du vin", randomIncorrectAnswerEnglish("I would like to drink some wine"), "I would like to drink some wine", randomIncorrectAnswerEnglish("I would like to drink some wine"), "I would like to drink some wine", 0, 0,"f"));
            addQuestion(new Question("Je voudrais boire du vin", randomIncorrectAnswerEnglish("I would like to drink some wine"), randomIncorrectAnswerEnglish("I would like to drink some wine"), "I would like to drink some wine", "I would like to drink some wine", 0, 0,"f"));

            addQuestion(new Question("I would like to drink some beer", "Je voudrais boire de la bière", randomIncorrectAnswerFrench("Je voudrais boire de la bière"), randomIncorrectAnswerFrench("Je voudrais boire de la bière"), "Je voudrais boire de la bière", 0, 0,"e"));
            addQuestion(new Question("I would like to drink some beer", randomIncorrectAnswerFrench("Je voudrais boire de la bière"), "Je voudrais boire de la bière", randomIncorrectAnswerFrench("Je voudrais boire de la bière"), "Je voudrais boire de la bière", 0, 0,"e"));
            addQuestion(new Question("I would like to drink some beer", randomIncorrectAnswerFrench("Je voudrais boire de la bière"), randomIncorrectAnswerFrench("Je voudrais boire de la bière"), "Je voudrais boire de la bière", "Je voudrais boire de la bière", 0, 0,"e"));
            addQuestion(new Question("Je voudrais boire de la bière", "I would like to drink some beer", randomIncorrectAnswerEnglish("I would like to drink some beer"), randomIncorrectAnswerEnglish("I would like to drink some beer"), "I would like to drink some beer", 0, 0,"f"));
            addQuestion(new Question("Je voudrais boire de la bière", randomIncorrectAnswerEnglish("I would like to drink some beer"), "I would like to drink some beer", randomIncorrectAnswerEnglish("I would like to drink some beer"), "I would like to drink some beer", 0, 0,"f"));
            addQuestion(new Question("Je voudrais boire de la bière", randomIncorrectAnswerEnglish("I would like to drink some beer"), randomIncorrectAnswerEnglish("I would like to drink some beer"), "I would like to drink some beer", "I would like to drink some beer", 0, 0,"f"));

            // Each exclusion string must match an entry in the phrase array exactly, apostrophe
            // character included; otherwise nothing is excluded and the correct phrase could be
            // drawn as a wrong option.
            addQuestion(new Question("I would like to drink some water", "Je voudrais boire d’eau", randomIncorrectAnswerFrench("Je voudrais boire d’eau"), randomIncorrectAnswerFrench("Je voudrais boire d’eau"), "Je voudrais boire d’eau", 0, 0,"e"));
            addQuestion(new Question("I would like to drink some water", randomIncorrectAnswerFrench("Je voudrais boire d’eau"), "Je voudrais boire d’eau", randomIncorrectAnswerFrench("Je voudrais boire d’eau"), "Je voudrais boire d’eau", 0, 0,"e"));
            addQuestion(new Question("I would like to drink some water", randomIncorrectAnswerFrench("Je voudrais boire d’eau"), randomIncorrectAnswerFrench("Je voudrais boire d’eau"), "Je voudrais boire d’eau", "Je voudrais boire d’eau", 0, 0,"e"));
            addQuestion(new Question("Je voudrais boire d’eau", "I would like to drink some water", randomIncorrectAnswerEnglish("I would like to drink some water"), randomIncorrectAnswerEnglish("I would like to drink some water"), "I would like to drink some water", 0, 0,"f"));
            addQuestion(new Question("Je voudrais boire d’eau", randomIncorrectAnswerEnglish("I would like to drink some water"), "I would like to drink some water", randomIncorrectAnswerEnglish("I would like to drink some water"), "I would like to drink some water", 0, 0,"f"));
            addQuestion(new Question("Je voudrais boire d’eau", randomIncorrectAnswerEnglish("I would like to drink some water"), randomIncorrectAnswerEnglish("I would like to drink some water"), "I would like to drink some water", "I would like to drink some water", 0, 0,"f"));

            addQuestion(new Question("I would like some wine", "Je voudrais du vin", randomIncorrectAnswerFrench("Je voudrais du vin"), randomIncorrectAnswerFrench("Je voudrais du vin"), "Je voudrais du vin", 0, 0,"e"));
            addQuestion(new Question("I would like some wine", randomIncorrectAnswerFrench("Je voudrais du vin"), "Je voudrais du vin", randomIncorrectAnswerFrench("Je voudrais du vin"), "Je voudrais du vin", 0, 0,"e"));
            addQuestion(new Question("I would like some wine", randomIncorrectAnswerFrench("Je voudrais du vin"), randomIncorrectAnswerFrench("Je voudrais du vin"), "Je voudrais du vin", "Je voudrais du vin", 0, 0,"e"));
            addQuestion(new Question("Je voudrais du vin", "I would like some wine", randomIncorrectAnswerEnglish("I would like some wine"), randomIncorrectAnswerEnglish("I would like some wine"), "I would like some wine", 0, 0,"f"));
            addQuestion(new Question("Je voudrais du vin", randomIncorrectAnswerEnglish("I would like some wine"), "I would like some wine", randomIncorrectAnswerEnglish("I would like some wine"), "I would like some wine", 0, 0,"f"));
            addQuestion(new Question("Je voudrais du vin", randomIncorrectAnswerEnglish("I would like some wine"), randomIncorrectAnswerEnglish("I would like some wine"), "I would like some wine", "I would like some wine", 0, 0,"f"));

            addQuestion(new Question("I would like some beer", "Je voudrais de la bière", randomIncorrectAnswerFrench("Je voudrais de la bière"), randomIncorrectAnswerFrench("Je voudrais de la bière"), "Je voudrais de la bière", 0, 0,"e"));
            addQuestion(new Question("I would like some beer", randomIncorrectAnswerFrench("Je voudrais de la bière"), "Je voudrais de la bière", randomIncorrectAnswerFrench("Je voudrais de la bière"), "Je voudrais de la bière", 0, 0,"e"));
            addQuestion(new Question("I would like some beer", randomIncorrectAnswerFrench("Je voudrais de la bière"), randomIncorrectAnswerFrench("Je voudrais de la bière"), "Je voudrais de la bière", "Je voudrais de la bière", 0, 0,"e"));
            addQuestion(new Question("Je voudrais de la bière", "I would like some beer", randomIncorrectAnswerEnglish("I would like some beer"), randomIncorrectAnswerEnglish("I would like some beer"), "I would like some beer", 0, 0,"f"));
            addQuestion(new Question("Je voudrais de la bière", randomIncorrectAnswerEnglish("I would like some beer"), "I would like some beer", randomIncorrectAnswerEnglish("I would like some beer"), "I would like some beer", 0, 0,"f"));
            addQuestion(new Question("Je voudrais de la bière", randomIncorrectAnswerEnglish("I would like some beer"), randomIncorrectAnswerEnglish("I would like some beer"), "I would like some beer", "I would like some beer", 0, 0,"f"));

            addQuestion(new Question("I would like some water", "Je voudrais d’eau", randomIncorrectAnswerFrench("Je voudrais d’eau"), randomIncorrectAnswerFrench("Je voudrais d’eau"), "Je voudrais d’eau", 0, 0,"e"));
            addQuestion(new Question("I would like some water", randomIncorrectAnswerFrench("Je voudrais d’eau"), "Je voudrais d’eau", randomIncorrectAnswerFrench("Je voudrais d’eau"), "Je voudrais d’eau", 0, 0,"e"));
            addQuestion(new Question("I would like some water", randomIncorrectAnswerFrench("Je voudrais d’eau"), randomIncorrectAnswerFrench("Je voudrais d’eau"), "Je voudrais d’eau", "Je voudrais d’eau", 0, 0,"e"));
            addQuestion(new Question("Je voudrais d’eau", "I would like some water", randomIncorrectAnswerEnglish("I would like some water"), randomIncorrectAnswerEnglish("I would like some water"), "I would like some water", 0, 0,"f"));
            addQuestion(new Question("Je voudrais d’eau", randomIncorrectAnswerEnglish("I would like some water"), "I would like some water", randomIncorrectAnswerEnglish("I would like some water"), "I would like some water", 0, 0,"f"));
            addQuestion(new Question("Je voudrais d’eau", randomIncorrectAnswerEnglish("I would like some water"), randomIncorrectAnswerEnglish("I would like some water"), "I would like some water", "I would like some water", 0, 0,"f"));




    }

    /**
     * Returns one of the six English phrases other than exclusion. A draw that repeats the previous
     * one is redrawn, so the two wrong options of a row differ.
     */
    private String randomIncorrectAnswerEnglish(String exclusion){
        String[] answers = {"I would like to drink some wine","I would like to drink some beer","I would like to drink some water","I would like some wine","I would like some beer","I would like some water"};

        String randomAnswer;

        do {

            Random rand = new Random();
            // nextInt(6) yields 0 to 5, so the bound must track the array length; with the
            // exclusion removed, five phrases remain.
            randomAnswer = answers[rand.nextInt(6)];

        }while (randomAnswer.equals(exclusion));

        // A repeat of the previous wrong option restarts the whole draw. With both the exclusion
        // and the previous result ruled out, four of six phrases remain, so each attempt succeeds
        // with probability 4/6. Because lastIncorrectAnswer is shared across rows and both
        // languages, a row's first draw is also redrawn when it equals the previous row's second
        // wrong option. The assignment expression stores the value and returns it in one step.
        return randomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(exclusion)
                : (lastIncorrectAnswer = randomAnswer);
    }

    /**
     * Mirrors the English method over the six French phrases and shares the same
     * lastIncorrectAnswer.
     */
    private String randomIncorrectAnswerFrench(String exclusion){
        String[] answers = {"Je voudrais boire du vin","Je voudrais boire de la bière","Je voudrais boire d’eau","Je voudrais du vin","Je voudrais de la bière","Je voudrais d’eau"};

        String randomAnswer;

        do {

            Random rand = new Random();
            randomAnswer = answers[rand.nextInt(6)];

        }while (randomAnswer.equals(exclusion));

        return randomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(exclusion)
                : (lastIncorrectAnswer = randomAnswer);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every skill level; onCreate then rebuilds the table and
        // reseeds it with freshly drawn wrong options.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }
    /**
     * Needs dbase to be set already. The row id that insert returns, or -1 on failure, is ignored,
     * so a failed insert goes unnoticed.
     */
    private void addQuestion(Question quest) {
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE,quest.getIMAGE());
        values.put(KEY_SKILL,quest.getSKILL());
        values.put(KEY_TTS,quest.getTTS());
        dbase.insert(TABLE_QUEST, null, values);
    }
    /**
     * Returns rows in whatever order SQLite yields for a plain SELECT, since there is no ORDER BY;
     * an empty table gives an empty list.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        dbase=this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // These indexes depend on the CREATE statement's column order; adding or
                // reordering columns there shifts every getter here.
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
     * Reads the level only from the row whose qid is qno, or uses 0 when no row matches, then
     * writes that level plus one, capped at 10, to every row tied to q. Example: if row 5 is at 3,
     * all matching rows become 4, even rows that held a different level; if row 5 is at 10, they
     * become 10.
     */
    public void increaseSkillLevel(String q,int qno){

        int curSkill=0;
        // qno is an int, so concatenating it cannot change the shape of the query.
        String query="SELECT * FROM "+TABLE_QUEST+ " WHERE "+ KEY_ID+" = "+qno;
        dbase=this.getReadableDatabase();
        Cursor data=dbase.rawQuery(query,null);
        if (data!=null && data.moveToFirst()){
            curSkill=data.getInt(data.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", curSkill + "");
        }
        data.close();

        if(curSkill<10){ //Max Skill Level is 10
            curSkill++;
        }
        ContentValues values=new ContentValues();
        values.put(KEY_SKILL,curSkill);
        // Writes the new level to every row whose question equals q, or whose option equals q as
        // the answer, so rows where q is only a wrong option keep their level. The level itself
        // comes only from row qno.
        String whereClause=KEY_QUES + "="+"'"+q.replace("'","''")+"'";
        dbase.update(TABLE_QUEST,values,whereClause,null);
        whereClause="opta="+"'"+q.replace("'","''")+"' AND answer=opta";
        dbase.update(TABLE_QUEST,values,whereClause,null);
        whereClause="optb="+"'"+q.replace("'","''")+"' AND answer=optb";
        dbase.update(TABLE_QUEST,values,whereClause,null);
        whereClause="optc="+"'"+q.replace("'","''")+"' AND answer=optc";
        dbase.update(TABLE_QUEST,values,whereClause,null);
    }
    /**
     * Uses the same lookup by qno, but decrements with a floor of 0. It updates only rows whose
     * question column equals q, so rows where q is the correct option keep their level. q is
     * passed as a bound argument, so no quote escaping is needed.
     */
    public void decreaseSkillLevel(String q,int qno){

        int curSkill=0;
        String query="SELECT * FROM "+TABLE_QUEST+ " WHERE "+ KEY_ID+" = "+qno;
        dbase=this.getReadableDatabase();
        Cursor data=dbase.rawQuery(query,null);
        if (data!=null && data.moveToFirst()){
            curSkill=data.getInt(data.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", curSkill + "");
        }
        data.close();

        if(curSkill>0){ //Min Skill Level is 0
            curSkill--;
        }
        ContentValues values=new ContentValues();
        values.put(KEY_SKILL,curSkill);
        String whereClause=KEY_QUES + "=?";
        dbase.update(TABLE_QUEST,values,whereClause,new String[]{String.valueOf(q)});
    }
    public int getSkillLevel(){
        // Sums the skill column over all rows; the division below is integer division, so the
        // average truncates: a total of 50 over 36 rows gives 1.
        String query="SELECT SUM(skill) as Total FROM "+TABLE_QUEST;
        dbase=this.getReadableDatabase();
        Cursor data=dbase.rawQuery(query,null);
        int total=0;
        if(data.moveToFirst()){
            total=data.getInt(data.getColumnIndex("Total"));
        }
        // Both this log line and the return call getProfilesCount, so the row count is queried
        // twice on each call.
        Log.e("SkillLevel:",(total/getProfilesCount())+"");
        data.close();
        return total/getProfilesCount();

    }
    /**
     * Counts rows by fetching all of them. It returns 1 instead of 0 for an empty table, so
     * getSkillLevel never divides by zero.
     */
    public int getProfilesCount(){
        String query="SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        int i = cursor.getCount();
        cursor.close();
        if(i==0) i=1;
        return i;
    }

}
