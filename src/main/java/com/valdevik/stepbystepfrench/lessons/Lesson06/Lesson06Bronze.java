/*
 * Builds and serves a small SQLite quiz bank of six road-and-street words, each asked
 * English-to-French and French-to-English. When the framework first creates the database, onCreate
 * makes the quest table and inserts 36 multiple-choice rows, each with two distinct wrong options
 * drawn from the same six-word list. Callers then read all rows with getAllQuestions, move a
 * per-row skill value between 0 and 10 with increaseSkillLevel and decreaseSkillLevel, and get the
 * integer average skill from getSkillLevel. The dbase field is shared: onCreate sets it so the
 * inserts can run, and each later query replaces it with the helper's readable database.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson06;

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
 * Keeps no questions in memory; every public call queries the table again.
 */
public class Lesson06Bronze extends SQLiteOpenHelper {
    /**
     * Raising this number makes the framework call onUpgrade, which drops the table and reinserts
     * every row, so stored skill levels return to 0 and the wrong options are drawn again.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson06Bronze";
    private static final String TABLE_QUEST = "quest";
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Every inserted row starts at 0, and the increase and decrease methods keep the value within
     * 0 to 10.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * Set by onCreate to the database under construction, then reassigned to getReadableDatabase
     * by each query method before it is used.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson06Bronze(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Must be set before addQuestion runs, because addQuestion(Question) inserts through dbase
        // rather than taking the database as a parameter.
        dbase=sqLiteDatabase;
        // The column order here fixes positions 0 to 8, which getAllQuestions reads by index.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "+ KEY_QUES + " TEXT, "
                + KEY_ANSWER+ " TEXT, "+ KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, "+ KEY_OPTC + " TEXT, "
                + KEY_IMAGE+ " INTEGER, "
                + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT  ) ";
        sqLiteDatabase.execSQL(sqlQuery);
        addQuestion();
    }

    /**
     * Inserts 36 rows: for each of the six words, three rows prompt with the English word and
     * three with the French form. Within each group of three, the correct text sits in the first,
     * second, then third option slot, is passed again as the fifth argument, and the other two
     * slots get drawn wrong options. English-prompt rows end with "e", French-prompt rows with
     * "f", and image and skill are 0.
     */
    private void addQuestion()
    {
        // The two draws run back to back, so the shared lastIncorrectAnswer makes them differ: if
        // the first returns "La route", the second redraws until it gets one of the other four
        // French forms.
        Question row_0_0 = new Question("Boulevard","Le boulevard",randomIncorrectAnswerFrench("Le boulevard"),randomIncorrectAnswerFrench("Le boulevard"),"Le boulevard",0, 0,"e");
        addQuestion(row_0_0);
        Question row_0_1 = new Question("Boulevard",randomIncorrectAnswerFrench("Le boulevard"),"Le boulevard",randomIncorrectAnswerFrench("Le boulevard"),"Le boulevard",0, 0,"e");
        addQuestion(row_0_1);
        Question row_0_2 = new Question("Boulevard",randomIncorrectAnswerFrench("Le boulevard"),randomIncorrectAnswerFrench("Le boulevard"),"Le boulevard","Le boulevard",0, 0,"e");
        addQuestion(row_0_2);

        // Reverse direction: the prompt is the French form and the wrong options come from the
        // English list.
        Question row_1_0 = new Question("Le boulevard","Boulevard",randomIncorrectAnswerEnglish("Boulevard"),randomIncorrectAnswerEnglish("Boulevard"),"Boulevard",0, 0,"f");
        addQuestion(row_1_0);
        Question row_1_1 = new Question("Le boulevard",randomIncorrectAnswerEnglish("Boulevard"),"Boulevard",randomIncorrectAnswerEnglish("Boulevard"),"Boulevard",0,0,"f");
        addQuestion(row_1_1);
        Question row_1_2 = new Question("Le boulevard",randomIncorrectAnswerEnglish("Boulevard"),randomIncorrectAnswerEnglish("Boulevard"),"Boulevard","Boulevard",0,0,"f");
        addQuestion(row_1_2);

        Question row_2_0 = new Question("Road","La route",randomIncorrectAnswerFrench("La route"),randomIncorrectAnswerFrench("La route"),"La route",0,0,"e");
        addQuestion(row_2_0);
        Question row_2_1 = new Question("Road",randomIncorrectAnswerFrench("La route"),"La route",randomIncorrectAnswerFrench("La route"),"La route",0,0,"e");
        addQuestion(row_2_1);
        Question row_2_2 = new Question("Road",randomIncorrectAnswerFrench("La route"),randomIncorrectAnswerFrench("La route"),"La route","La route",0,0,"e");
        addQuestion(row_2_2);

        Question row_3_0 = new Question("La route","Road",randomIncorrectAnswerEnglish("Road"),randomIncorrectAnswerEnglish("Road"),"Road",0,0,"f");
        addQuestion(row_3_0);
        Question row_3_1 = new Question("La route",randomIncorrectAnswerEnglish("Road"),"Road",randomIncorrectAnswerEnglish("Road"),"Road",0,0,"f");
        addQuestion(row_3_1);
        Question row_3_2 = new Question("La route",randomIncorrectAnswerEnglish("Road"),randomIncorrectAnswerEnglish("Road"),"Road","Road",0,0,"f");
        addQuestion(row_3_2);

        Question row_4_0 = new Question("Streetlight","Le réverbère",randomIncorrectAnswerFrench("Le réverbère"),randomIncorrectAnswerFrench("Le réverbère"),"Le réverbère",0,0,"e");
        addQuestion(row_4_0);
        Question row_4_1 = new Question("Streetlight",randomIncorrectAnswerFrench("Le réverbère"),"Le réverbère",randomIncorrectAnswerFrench("Le réverbère"),"Le réverbère",0,0,"e");
        addQuestion(row_4_1);
        Question row_4_2 = new Question("Streetlight",randomIncorrectAnswerFrench("Le réverbère"),randomIncorrectAnswerFrench("Le réverbère"),"Le réverbère","Le réverbère",0,0,"e");
        addQuestion(row_4_2);

        Question row_5_0 = new Question("Le réverbère","Streetlight",randomIncorrectAnswerEnglish("Streetlight"),randomIncorrectAnswerEnglish("Streetlight"),"Streetlight",0,0,"f");
        addQuestion(row_5_0);
        Question row_5_1 = new Question("Le réverbère",randomIncorrectAnswerEnglish("Streetlight"),"Streetlight",randomIncorrectAnswerEnglish("Streetlight"),"Streetlight",0,0,"f");
        addQuestion(row_5_1);
        Question row_5_2 = new Question("Le réverbère",randomIncorrectAnswerEnglish("Streetlight"),randomIncorrectAnswerEnglish("Streetlight"),"Streetlight","Streetlight",0,0,"f");
        addQuestion(row_5_2);

        Question row_6_0 = new Question("Traffic light","Le feu de signalisation",randomIncorrectAnswerFrench("Le feu de signalisation"),randomIncorrectAnswerFrench("Le feu de signalisation"),"Le feu de signalisation",0,0,"e");
        addQuestion(row_6_0);
        Question row_6_1 = new Question("Traffic light",randomIncorrectAnswerFrench("Le feu de signalisation"),"Le feu de signalisation",randomIncorrectAnswerFrench("Le feu de signalisation"),"Le feu de signalisation",0,0,"e");
        addQuestion(row_6_1);
        Question row_6_2 = new Question("Traffic light",randomIncorrectAnswerFrench("Le feu de signalisation"),randomIncorrectAnswerFrench("Le feu de signalisation"),"Le feu de signalisation","Le feu de signalisation",0,0,"e");
        addQuestion(row_6_2);

        Question row_7_0 = new Question("Le feu de signalisation","Traffic light",randomIncorrectAnswerEnglish("Traffic light"),randomIncorrectAnswerEnglish("Traffic light"),"Traffic light",0,0,"f");
        addQuestion(row_7_0);
        Question row_7_1 = new Question("Le feu de signalisation",randomIncorrectAnswerEnglish("Traffic light"),"Traffic light",randomIncorrectAnswerEnglish("Traffic light"),"Traffic light",0,0,"f");
        addQuestion(row_7_1);
        Question row_7_2 = new Question("Le feu de signalisation",randomIncorrectAnswerEnglish("Traffic light"),randomIncorrectAnswerEnglish("Traffic light"),"Traffic light","Traffic light",0,0,"f");
        addQuestion(row_7_2);

        Question row_8_0 = new Question("Crosswalk","Le passage pour piétons",randomIncorrectAnswerFrench("Le passage pour piétons"),randomIncorrectAnswerFrench("Le passage pour piétons"),"Le passage pour piétons",0,0,"e");
        addQuestion(row_8_0);
        Question row_8_1 = new Question("Crosswalk",randomIncorrectAnswerFrench("Le passage pour piétons"),"Le passage pour piétons",randomIncorrectAnswerFrench("Le passage pour piétons"),"Le passage pour piétons",0,0,"e");
        addQuestion(row_8_1);
        Question row_8_2 = new Question("Crosswalk",randomIncorrectAnswerFrench("Le passage pour piétons"),randomIncorrectAnswerFrench("Le passage pour piétons"),"Le passage pour piétons","Le passage pour piétons",0,0,"e");
        addQuestion(row_8_2);

        Question row_9_0 = new Question("Le passage pour piétons","Crosswalk",randomIncorrectAnswerEnglish("Crosswalk"),randomIncorrectAnswerEnglish("Crosswalk"),"Crosswalk",0,0,"f");
        addQuestion(row_9_0);
        Question row_9_1 = new Question("Le passage pour piétons",randomIncorrectAnswerEnglish("Crosswalk"),"Crosswalk",randomIncorrectAnswerEnglish("Crosswalk"),"Crosswalk",0,0,"f");
        addQuestion(row_9_1);
        Question row_9_2 = new Question("Le passage pour piétons",randomIncorrectAnswerEnglish("Crosswalk"),randomIncorrectAnswerEnglish("Crosswalk"),"Crosswalk","Crosswalk",0,0,"f");
        addQuestion(row_9_2);

        Question row_10_0 = new Question("Sidewalk","Le trottoir",randomIncorrectAnswerFrench("Le trottoir"),randomIncorrectAnswerFrench("Le trottoir"),"Le trottoir",0,0,"e");
        addQuestion(row_10_0);
        Question row_10_1 = new Question("Sidewalk",randomIncorrectAnswerFrench("Le trottoir"),"Le trottoir",randomIncorrectAnswerFrench("Le trottoir"),"Le trottoir",0,0,"e");
        addQuestion(row_10_1);
        Question row_10_2 = new Question("Sidewalk",randomIncorrectAnswerFrench("Le trottoir"),randomIncorrectAnswerFrench("Le trottoir"),"Le trottoir","Le trottoir",0,0,"e");
        addQuestion(row_10_2);

        Question row_11_0 = new Question("Le trottoir","Sidewalk",randomIncorrectAnswerEnglish("Sidewalk"),randomIncorrectAnswerEnglish("Sidewalk"),"Sidewalk",0,0,"f");
        addQuestion(row_11_0);
        Question row_11_1 = new Question("Le trottoir",randomIncorrectAnswerEnglish("Sidewalk"),"Sidewalk",randomIncorrectAnswerEnglish("Sidewalk"),"Sidewalk",0,0,"f");
        addQuestion(row_11_1);
        Question row_11_2 = new Question("Le trottoir",randomIncorrectAnswerEnglish("Sidewalk"),randomIncorrectAnswerEnglish("Sidewalk"),"Sidewalk","Sidewalk",0,0,"f");
        addQuestion(row_11_2);
    }

    /**
     * Returns a random English word other than correct and other than the previous result of
     * either draw method. The loop retries until the word differs from correct; if it then matches
     * lastIncorrectAnswer, the method calls itself for a fresh draw, otherwise it records the
     * word. With one correct word and at most one more excluded, four of six candidates remain, so
     * each attempt succeeds with probability at least 4/6.
     */
    private String randomIncorrectAnswerEnglish(String correct) {
        String[] answer = {"Boulevard","Road","Streetlight","Traffic light","Crosswalk","Sidewalk"};
        String incorrect = "";
        Random random = new Random();
        boolean test = false;

        while(test == false){
            // nextInt(6) yields 0 to 5, matching the six entries; adding a word to the array needs
            // this bound changed as well.
            incorrect = answer[random.nextInt(6)];
            if (!incorrect.equals(correct)){
                test = true;
            }
        }
        // The assignment inside the ternary both stores the accepted word for the next call and
        // returns it.
        return incorrect.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correct)
                : (lastIncorrectAnswer = incorrect);

    }

    /**
     * Same steps over the six French forms, sharing lastIncorrectAnswer with the English version.
     */
    private String randomIncorrectAnswerFrench(String correct) {
        String[] answer = {"Le boulevard", "La route", "Le réverbère", "Le feu de signalisation", "Le passage pour piétons", "Le trottoir"};
        String incorrect = "";
        Random random = new Random();
        boolean test = false;

        while(test == false){
            incorrect = answer[random.nextInt(6)];
            if (!incorrect.equals(correct)){
                test = true;
            }
        }
        return incorrect.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correct)
                : (lastIncorrectAnswer = incorrect);

    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Dropping first means onCreate rebuilds from nothing, losing every skill value; the old
        // and new version numbers are not consulted.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+ TABLE_QUEST);
        onCreate(sqLiteDatabase);

    }

    /**
     * Writes one row through dbase, so onCreate must have set that field first; qid is left out so
     * SQLite assigns it through AUTOINCREMENT.
     */
    private void addQuestion(Question quest)
    {
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS,quest.getTTS());
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Builds a new Question for each row. Columns are fetched by position, which relies on the
     * column order in onCreate's CREATE TABLE. An empty table gives an empty list because
     * moveToFirst returns false.
     */
    public List<Question> getAllQuestions()
    {
        List<Question> quesList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst())
        {
            do {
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
        cursor.close();
        return quesList;
    }

    /**
     * Reads the skill of the row with id qID, adds one unless it is already 10, and writes that
     * value to the rows tied to the word qusID. If no row has id qID, level stays 0 and 1 is
     * written.
     */
    public void increaseSkillLevel(String qusID, int qID) {
        int level = 0;

        //Getting the skill level
        dbase = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM "+TABLE_QUEST+" WHERE "+KEY_ID+" = " + qID;
        Cursor cur = dbase.rawQuery(selectQuery, null);

        if (cur != null && cur.moveToFirst()) {
            // Looks the column up by name, so this read does not depend on column order.
            level = cur.getInt(cur.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", level+"");
        }
        cur.close();

        //Increasing the skill level
        if (level < 10){
            level = level+1;
        }

        ContentValues args = new ContentValues();
        args.put(KEY_SKILL, level);

        //escape apostrophes for the SQL literal
        String escaped = qusID.replace("'","''");
        // The new level goes to every row whose question or answer equals qusID, so all
        // rows that show this word share one level. Each update runs separately, so a row matching
        // in two columns gets the same value twice.
        dbase.update(TABLE_QUEST, args, KEY_QUES+"='"+escaped+"'", null);
        // The extra answer=opta test limits a match to rows where the slot holding qusID is the
        // correct option. With qusID "Road", the three rows prompting "Road" match the question
        // update, and the three rows prompting "La route" match through whichever slot holds
        // "Road". All six get the new level, while rows where "Road" is only a wrong option are
        // left alone.
        dbase.update(TABLE_QUEST, args, KEY_OPTA+"='"+escaped+"' AND answer=opta", null);
        dbase.update(TABLE_QUEST, args, KEY_OPTB+"='"+escaped+"' AND answer=optb", null);
        dbase.update(TABLE_QUEST, args, KEY_OPTC+"='"+escaped+"' AND answer=optc", null);
    }

    /**
     * Reads the level the same way as increaseSkillLevel, lowers it by one but not below 0, and
     * writes it only to rows whose question column equals qusID, passed as a bound argument. With
     * qusID "Road", the three English-prompt rows change and the "La route" rows keep their value.
     */
    public void decreaseSkillLevel(String qusID, int qID) {
        int level = 0;

        //Getting the skill level
        dbase = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM "+TABLE_QUEST+" WHERE "+KEY_ID+" = " + qID;
        Cursor cur = dbase.rawQuery(selectQuery, null);

        if (cur != null && cur.moveToFirst()) {
            level = cur.getInt(cur.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", level+"");
        }
        cur.close();

        //Decreasing the skill level
        if (level >0){
            level = level-1;
        }

        ContentValues args = new ContentValues();

        args.put(KEY_SKILL, level);

        dbase.update(TABLE_QUEST, args, KEY_QUES+"=?", new String[]{String.valueOf(qusID)});


    }

    /**
     * Returns the sum of all rows' skill divided by the row count, using integer division: 36 rows
     * summing to 90 give 2, not 2.5. getProfilesCount runs twice, once for the log line and once
     * for the result.
     */
    public int getSkillLevel()
    {
        int level = 0;
        String selectQuery = "SELECT SUM("+KEY_SKILL+") as Total FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst())
        {
            level = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        Log.e("SkillLevel:", (level/getProfilesCount())+"");


        cursor.close();
        return level/getProfilesCount();
    }

    /**
     * Counts rows by loading them all through a cursor and reading getCount.
     */
    public int getProfilesCount() {
        int total = 0;
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        total = cursor.getCount();
        cursor.close();

        // An empty table reports 1 instead of 0, so the division in getSkillLevel never divides by
        // zero.
        if(total == 0){
            total = 1;
        }

        return total;

    }
}
