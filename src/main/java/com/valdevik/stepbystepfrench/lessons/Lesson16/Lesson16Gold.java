/*
 * Builds and serves a 48-row SQLite quiz table for one lesson, pairing eight English phrases about
 * money and prices with French ones. When the database file is first opened, SQLiteOpenHelper
 * calls onCreate, which creates the table and inserts every row through the shared dbase handle.
 * Wrong options for those rows come from two phrase lists, and the shared lastIncorrectAnswer
 * keeps consecutive draws apart. Callers then read the rows with getAllQuestions, move a per-row
 * skill value between 0 and 10 with increaseSkillLevel and decreaseSkillLevel, and read the
 * truncated mean with getSkillLevel, which divides by getProfilesCount. Each public method first
 * gets a database handle from getReadableDatabase.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson16;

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

public class Lesson16Gold extends SQLiteOpenHelper{
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade on devices that already have the
     * database. That drops the table and rebuilds it, which draws new random wrong options and
     * resets every stored skill value.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson16Gold";
    private static final String TABLE_QUEST = "quest";

    /**
     * These column names are used in the CREATE TABLE statement and in ContentValues. Some queries
     * below also write "skill", "answer", "opta", "optb" and "optc" as literal text, so renaming a
     * constant alone would break those queries.
     */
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
     * Shared handle that addQuestion(Question) inserts through. onCreate assigns it, and each
     * public method that uses it reassigns it from getReadableDatabase.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * The database is opened lazily. onCreate runs only when a get*Database call finds no existing
     * database file.
     */
    public Lesson16Gold(Context context)
    {
        super(context, DATABASE_NAME,null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db)
    {
        // This must be set before addQuestion() runs, because the inserts go through dbase. During
        // onCreate, the helper's get*Database call has not yet returned a handle to store.
        dbase=db;
        // The column order here fixes the numeric indices 0 to 8 that getAllQuestions reads. On a
        // newly created file, AUTOINCREMENT gives the inserted rows ids 1 to 48 in insertion
        // order.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "+ KEY_QUES
                + " TEXT, "+ KEY_ANSWER + " TEXT, "+ KEY_OPTA+ " TEXT, "
                + KEY_OPTB+ " TEXT, "+ KEY_OPTC+ " TEXT, "+ KEY_IMAGE +
                " INTEGER, "+ KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " +
                " ) ";
        db.execSQL(sql);
        // Inserts happen inside onCreate, so a failure here fails the creation of the database
        // itself.
        addQuestion();

    }

    /**
     * Writes 48 rows, six for each of the eight phrases. In the first three rows of each phrase
     * the prompt is English, the correct phrase is French, and the last argument is "e". In the
     * next three the prompt is French, the correct phrase is English, and the last argument is
     * "f".
     */
    private void addQuestion()
    {
        // The correct phrase sits in the second, third or fourth argument in turn across each
        // group of three rows, and is also always the fifth argument. Java evaluates arguments
        // left to right, so within one row the second random call runs after the first and avoids
        // the phrase the first call picked.
        Question q1=new Question("It’s a lot of money","Ce beaucoup d’argent", randomIncorrectAnswerFrench("Ce beaucoup d’argent") , randomIncorrectAnswerFrench("Ce beaucoup d’argent") , "Ce beaucoup d’argent",0,0, "e");
        addQuestion(q1);
        Question q2=new Question("It’s a lot of money", randomIncorrectAnswerFrench("Ce beaucoup d’argent"),"Ce beaucoup d’argent", randomIncorrectAnswerFrench("Ce beaucoup d’argent") , "Ce beaucoup d’argent",0,0, "e");
        addQuestion(q2);
        Question q3=new Question("It’s a lot of money", randomIncorrectAnswerFrench("Ce beaucoup d’argent"), randomIncorrectAnswerFrench("Ce beaucoup d’argent"), "Ce beaucoup d’argent", "Ce beaucoup d’argent",0,0, "e");
        addQuestion(q3);
        Question q4=new Question("Ce beaucoup d’argent","It’s a lot of money", randomIncorrectAnswerEnglish("It’s a lot of money"), randomIncorrectAnswerEnglish("It’s a lot of money"), "It’s a lot of money",0,0, "f");
        addQuestion(q4);
        Question q5=new Question("Ce beaucoup d’argent", randomIncorrectAnswerEnglish("It’s a lot of money"),"It’s a lot of money" , randomIncorrectAnswerEnglish("It’s a lot of money"), "It’s a lot of money",0,0, "f");
        addQuestion(q5);
        Question q6=new Question("Ce beaucoup d’argent", randomIncorrectAnswerEnglish("It’s a lot of money"), randomIncorrectAnswerEnglish("It’s a lot of money"), "It’s a lot of money", "It’s a lot of money",0,0, "f");
        addQuestion(q6);
        Question q7=new Question("It’s not a lot of money","Ce ne pas beaucoup d’argent", randomIncorrectAnswerFrench("Ce ne pas beaucoup d’argent"), randomIncorrectAnswerFrench("Ce ne pas beaucoup d’argent"), "Ce ne pas beaucoup d’argent",0,0, "e");
        addQuestion(q7);
        Question q8=new Question("It’s not a lot of money", randomIncorrectAnswerFrench("Ce ne pas beaucoup d’argent"),"Ce ne pas beaucoup d’argent",randomIncorrectAnswerFrench("Ce ne pas beaucoup d’argent"), "Ce ne pas beaucoup d’argent",0,0, "e");
        addQuestion(q8);
        Question q9=new Question("It’s not a lot of money", randomIncorrectAnswerFrench("Ce ne pas beaucoup d’argent"), randomIncorrectAnswerFrench("Ce ne pas beaucoup d’argent"), "Ce ne pas beaucoup d’argent", "Ce ne pas beaucoup d’argent",0,0, "e");
        addQuestion(q9);
        Question q10=new Question("Ce ne pas beaucoup d’argent","It’s not a lot of money", randomIncorrectAnswerEnglish("It’s not a lot of money"), randomIncorrectAnswerEnglish("It’s not a lot of money"), "It’s not a lot of money",0,0, "f");
        addQuestion(q10);
        Question q11=new Question("Ce ne pas beaucoup d’argent", randomIncorrectAnswerEnglish("It’s not a lot of money"),"It’s not a lot of money" , randomIncorrectAnswerEnglish("It’s not a lot of money"), "It’s not a lot of money",0,0, "f");
        addQuestion(q11);
        Question q12=new Question("Ce ne pas beaucoup d’argent", randomIncorrectAnswerEnglish("It’s not a lot of money"), randomIncorrectAnswerEnglish("It’s not a lot of money"), "It’s not a lot of money", "It’s not a lot of money",0,0, "f");
        addQuestion(q12);
        Question q13=new Question("It’s too much money","C’est trop d’argent", randomIncorrectAnswerFrench("C’est trop d’argent"), randomIncorrectAnswerFrench("C’est trop d’argent"), "C’est trop d’argent",0,0, "e");
        addQuestion(q13);
        Question q14=new Question("It’s too much money", randomIncorrectAnswerFrench("C’est trop d’argent"),"C’est trop d’argent", randomIncorrectAnswerFrench("C’est trop d’argent"), "C’est trop d’argent",0,0, "e");
        addQuestion(q14);
        Question q15=new Question("It’s too much money", randomIncorrectAnswerFrench("C’est trop d’argent"), randomIncorrectAnswerFrench("C’est trop d’argent"), "C’est trop d’argent", "C’est trop d’argent",0,0, "e");
        addQuestion(q15);
        Question q16=new Question("C’est trop d’argent","It’s too much money", randomIncorrectAnswerEnglish("It’s too much money"), randomIncorrectAnswerEnglish("It’s too much money"), "It’s too much money",0,0, "f");
        addQuestion(q16);
        Question q17=new Question("C’est trop d’argent", randomIncorrectAnswerEnglish("It’s too much money"),"It’s too much money" , randomIncorrectAnswerEnglish("It’s too much money"), "It’s too much money",0,0, "f");
        addQuestion(q17);
        Question q18=new Question("C’est trop d’argent", randomIncorrectAnswerEnglish("It’s too much money"), randomIncorrectAnswerEnglish("It’s too much money"), "It’s too much money", "It’s too much money",0,0, "f");
        addQuestion(q18);
        Question q19=new Question("It’s not too much money","Ce n’est pas trop d’argent", randomIncorrectAnswerFrench("Ce n’est pas trop d’argent"), randomIncorrectAnswerFrench("Ce n’est pas trop d’argent"), "Ce n’est pas trop d’argent",0,0, "e");
        addQuestion(q19);
        Question q20=new Question("It’s not too much money", randomIncorrectAnswerFrench("Ce n’est pas trop d’argent"),"Ce n’est pas trop d’argent", randomIncorrectAnswerFrench("Ce n’est pas trop d’argent"), "Ce n’est pas trop d’argent",0,0, "e");
        addQuestion(q20);
        Question q21=new Question("It’s not too much money", randomIncorrectAnswerFrench("Ce n’est pas trop d’argent"), randomIncorrectAnswerFrench("Ce n’est pas trop d’argent"), "Ce n’est pas trop d’argent", "Ce n’est pas trop d’argent",0,0, "e");
        addQuestion(q21);
        Question q22=new Question("Ce n’est pas trop d’argent","It’s not too much money", randomIncorrectAnswerEnglish("It’s not too much money"), randomIncorrectAnswerEnglish("It’s not too much money"), "It’s not too much money",0,0, "f");
        addQuestion(q22);
        Question q23=new Question("Ce n’est pas trop d’argent", randomIncorrectAnswerEnglish("It’s not too much money"),"It’s not too much money" , randomIncorrectAnswerEnglish("It’s not too much money"), "It’s not too much money",0,0, "f");
        addQuestion(q23);
        Question q24=new Question("Ce n’est pas trop d’argent", randomIncorrectAnswerEnglish("It’s not too much money"), randomIncorrectAnswerEnglish("It’s not too much money"), "It’s not too much money", "It’s not too much money",0,0, "f");
        addQuestion(q24);
        Question q25=new Question("It’s expensive","C’est cher", randomIncorrectAnswerFrench("C’est cher"), randomIncorrectAnswerFrench("C’est cher"), "C’est cher",0,0, "e");
        addQuestion(q25);
        Question q26=new Question("It’s expensive", randomIncorrectAnswerFrench("C’est cher"),"C’est cher", randomIncorrectAnswerFrench("C’est cher"), "C’est cher",0,0, "e");
        addQuestion(q26);
        Question q27=new Question("It’s expensive", randomIncorrectAnswerFrench("C’est cher"), randomIncorrectAnswerFrench("C’est cher"), "C’est cher", "C’est cher",0,0, "e");
        addQuestion(q27);
        Question q28=new Question("C’est cher","It’s expensive", randomIncorrectAnswerEnglish("It’s expensive"), randomIncorrectAnswerEnglish("It’s expensive"), "It’s expensive",0,0, "f");
        addQuestion(q28);
        Question q29=new Question("C’est cher", randomIncorrectAnswerEnglish("It’s expensive"),"It’s expensive" , randomIncorrectAnswerEnglish("It’s expensive"), "It’s expensive",0,0, "f");
        addQuestion(q29);
        Question q30=new Question("C’est cher", randomIncorrectAnswerEnglish("It’s expensive"), randomIncorrectAnswerEnglish("It’s expensive"), "It’s expensive", "It’s expensive",0,0, "f");
        addQuestion(q30);
        Question q31=new Question("It’s not expensive","Ce ne pas cher", randomIncorrectAnswerFrench("Ce ne pas cher"), randomIncorrectAnswerFrench("Ce ne pas cher"), "Ce ne pas cher",0,0, "e");
        addQuestion(q31);
        Question q32=new Question("It’s not expensive", randomIncorrectAnswerFrench("Ce ne pas cher"),"Ce ne pas cher", randomIncorrectAnswerFrench("Ce ne pas cher"), "Ce ne pas cher",0,0, "e");
        addQuestion(q32);
        Question q33=new Question("It’s not expensive", randomIncorrectAnswerFrench("Ce ne pas cher"), randomIncorrectAnswerFrench("Ce ne pas cher"), "Ce ne pas cher", "Ce ne pas cher",0,0, "e");
        addQuestion(q33);
        Question q34=new Question("Ce ne pas cher","It’s not expensive", randomIncorrectAnswerEnglish("It’s not expensive"), randomIncorrectAnswerEnglish("It’s not expensive"), "It’s not expensive",0,0, "f");
        addQuestion(q34);
        Question q35=new Question("Ce ne pas cher", randomIncorrectAnswerEnglish("It’s not expensive"),"It’s not expensive" , randomIncorrectAnswerEnglish("It’s not expensive"), "It’s not expensive",0,0, "f");
        addQuestion(q35);
        Question q36=new Question("Ce ne pas cher", randomIncorrectAnswerEnglish("It’s not expensive"), randomIncorrectAnswerEnglish("It’s not expensive"), "It’s not expensive", "It’s not expensive",0,0, "f");
        addQuestion(q36);
        Question q37=new Question("It’s too expensive","C’est trop cher", randomIncorrectAnswerFrench("C’est trop cher"), randomIncorrectAnswerFrench("C’est trop cher"), "C’est trop cher",0,0, "e");
        addQuestion(q37);
        Question q38=new Question("It’s too expensive", randomIncorrectAnswerFrench("C’est trop cher"),"C’est trop cher", randomIncorrectAnswerFrench("C’est trop cher"), "C’est trop cher",0,0, "e");
        addQuestion(q38);
        Question q39=new Question("It’s too expensive", randomIncorrectAnswerFrench("C’est trop cher"), randomIncorrectAnswerFrench("C’est trop cher"), "C’est trop cher", "C’est trop cher",0,0, "e");
        addQuestion(q39);
        Question q40=new Question("C’est trop cher","It’s too expensive", randomIncorrectAnswerEnglish("It’s too expensive"), randomIncorrectAnswerEnglish("It’s too expensive"), "It’s too expensive",0,0, "f");
        addQuestion(q40);
        Question q41=new Question("C’est trop cher", randomIncorrectAnswerEnglish("It’s too expensive"),"It’s too expensive" , randomIncorrectAnswerEnglish("It’s too expensive"), "It’s too expensive",0,0, "f");
        addQuestion(q41);
        Question q42=new Question("C’est trop cher", randomIncorrectAnswerEnglish("It’s too expensive"), randomIncorrectAnswerEnglish("It’s too expensive"), "It’s too expensive", "It’s too expensive",0,0, "f");
        addQuestion(q42);
        Question q43=new Question("It’s not too expensive","Ce ne pas trop cher", randomIncorrectAnswerFrench("Ce ne pas trop cher"), randomIncorrectAnswerFrench("Ce ne pas trop cher"), "Ce ne pas trop cher",0,0, "e");
        addQuestion(q43);
        Question q44=new Question("It’s not too expensive", randomIncorrectAnswerFrench("Ce ne pas trop cher"),"Ce ne pas trop cher", randomIncorrectAnswerFrench("Ce ne pas trop cher"), "Ce ne pas trop cher",0,0, "e");
        addQuestion(q44);
        Question q45=new Question("It’s not too expensive", randomIncorrectAnswerFrench("Ce ne pas trop cher"), randomIncorrectAnswerFrench("Ce ne pas trop cher"), "Ce ne pas trop cher", "Ce ne pas trop cher",0,0, "e");
        addQuestion(q45);
        Question q46=new Question("Ce ne pas trop cher","It’s not too expensive", randomIncorrectAnswerEnglish("It’s not too expensive"), randomIncorrectAnswerEnglish("It’s not too expensive"), "It’s not too expensive",0,0, "f");
        addQuestion(q46);
        Question q47=new Question("Ce ne pas trop cher", randomIncorrectAnswerEnglish("It’s not too expensive"),"It’s not too expensive" , randomIncorrectAnswerEnglish("It’s not too expensive"), "It’s not too expensive",0,0, "f");
        addQuestion(q47);
        Question q48=new Question("Ce ne pas trop cher", randomIncorrectAnswerEnglish("It’s not too expensive"), randomIncorrectAnswerEnglish("It’s not too expensive"), "It’s not too expensive", "It’s not too expensive",0,0, "f");
        addQuestion(q48);

    }

    /**
     * Returns a phrase from the list that differs from correctAnswer. A draw that repeats the
     * previous one is redrawn, so the two wrong options of a row differ.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        // The list has eight entries, matching the bound passed to nextInt. Adding a phrase means
        // changing both.
        String[] answerList = new String[]{"It’s a lot of money","It’s not a lot of money","It’s too much money","It’s not too much money", "It’s expensive", "It’s not expensive", "It’s too expensive", "It’s not too expensive"};
        String randomQuestion = null;
        // The loop rejects the correct phrase. For "It’s expensive" at index 4, a draw of 4
        // repeats, and a draw of 6 leaves the loop with "It’s too expensive".
        do {
            // A new Random is created for every draw, so draws are not repeatable from run to run.
            int randomIndex = new Random().nextInt(8);
            randomQuestion = answerList[randomIndex];
        } while (randomQuestion.equals(correctAnswer));
        // If the draw equals the previous wrong option, the method calls itself for a fresh draw
        // instead of returning. Otherwise the assignment stores the phrase and returns it as one
        // expression. At least six of the eight phrases differ from both the correct phrase and
        // the last wrong option, so each recursion is likely to end quickly.
        return randomQuestion.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = randomQuestion);

    }
    /**
     * This mirrors the English version but draws from the French phrases. Both versions share
     * lastIncorrectAnswer, so the last draw of one row also constrains the first draw of the next
     * row.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        String[] answerList = new String[]{"Ce beaucoup d’argent","Ce ne pas beaucoup d’argent","C’est trop d’argent","Ce n’est pas trop d’argent", "C’est cher", "Ce ne pas cher", "C’est trop cher", "Ce ne pas trop cher"};
        String randomQuestion = null;
        do {
            int randomIndex = new Random().nextInt(8);
            randomQuestion = answerList[randomIndex];
        } while (randomQuestion.equals(correctAnswer));
        return randomQuestion.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = randomQuestion);

    }


    // Called when the database needs to be upgraded
    public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion)
    {
        // Drop older table if exist
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Create tables again
        onCreate(db);

    }

    private void addQuestion(Question quest) {
        // The id is not put, so SQLite assigns it. The keys follow the getters field by field, and
        // getAllQuestions reads them back in this same column order.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE()); //Integer value
        values.put(KEY_SKILL, quest.getSKILL()); //Integer value
        values.put(KEY_TTS, quest.getTTS());


        // This relies on dbase already being set, which onCreate does before calling the question
        // builder.
        dbase.insert(TABLE_QUEST, null, values);

    }

    /**
     * Builds one Question per row in table order. If the table is empty, moveToFirst returns false
     * and the list comes back empty.
     */
    public List<Question> getAllQuestions()
    {
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if(cursor.moveToFirst())
        {
            do{
                Question quest = new Question();
                // Columns are read by position. That only works while the CREATE TABLE column
                // order stays qid, question, answer, opta, optb, optc, image, skill, tts.
                quest.setID(cursor.getInt(0)); //Reading the id from the first column
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));
                quesList.add(quest);

            }while(cursor.moveToNext());

        }
        cursor.close(); //Important to avoid memory leak if cursor is not closed
        return quesList;
    }

    /**
     * Reads the current skill from the row with id question_id. The raised value is then written
     * to every row tied to the phrase text, not only that row.
     */
    public void increaseSkillLevel(String question_to_increase, int question_id)
    {
        int skillLevel = 0;

        dbase = this.getReadableDatabase();
        Cursor cursor =
                dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + question_id, null);
        // If no row has this id, skillLevel stays 0 and the rows matched below receive 1.
        if (cursor != null && cursor.moveToFirst())
        {
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);

        }

        cursor.close();

        // The cap holds the value at 10, so a stored 9 becomes 10 and a stored 10 stays 10.
        if(skillLevel < 10)
        {
            ++skillLevel;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);
        // Each single quote is doubled so that a quote inside the phrase stays inside the SQL
        // string literal built below. A text such as "It’s" uses a different apostrophe character,
        // which this does not affect.
        question_to_increase = question_to_increase.replace("'", "''");
        // Each of these four updates sets the skill read from row question_id on every row whose
        // prompt equals the text, or whose answer it is. One phrase is the prompt of three rows and
        // the answer of three more, so the value is copied to those rows.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=" + "'" + question_to_increase + "'", null);
        // The condition "answer=opta" limits this update to rows where this text is the correct
        // option. It skips rows that merely offer the phrase as a wrong option.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "=" + "'" + question_to_increase + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "=" + "'" + question_to_increase + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "=" + "'" + question_to_increase + "' AND answer=optc", null);
    }


    /**
     * Reads the skill from the row with id question_id, lowers it, and writes the result only to
     * rows whose prompt equals the given text. Unlike increaseSkillLevel, it does not update rows
     * where the phrase is the answer.
     */
    public void decreaseSkillLevel(String question_to_decrease, int question_id)
    {
        int skillLevel = 0;

        dbase = this.getReadableDatabase();
        Cursor cursor =
                dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + question_id, null);
        // If no row has this id, skillLevel stays 0 and the matching rows are set to 0.
        if (cursor != null && cursor.moveToFirst())
        {
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);

        }

        cursor.close();

        // Decrements whenever the skill is above 0, so 1 becomes 0 and 0 stays 0. Stored
        // skill therefore ranges from 0 to 10.
        if(skillLevel > 0)
        {
            --skillLevel;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);
        // The text is passed as a bound argument, so quotes inside it need no escaping here.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[]{question_to_decrease});
    }

    /**
     * Returns the mean skill across all rows as an int, in the range 0 to 10.
     */
    public int getSkillLevel()
    {
        // If the table is empty, SUM returns NULL, and getInt on that column yields 0. The result
        // is then 0 / 1 = 0.
        int totalSkillLevel = 0;
        int averageSkillLevel = 0;

        dbase = this.getReadableDatabase();
        Cursor cursor =
                dbase.rawQuery("SELECT SUM(skill) as Total FROM " + TABLE_QUEST, null);
        if (cursor.moveToFirst())
            totalSkillLevel = cursor.getInt(cursor.getColumnIndex("Total"));

        // Integer division truncates. For example, a total of 250 over 48 rows gives 5, and 480
        // over 48 rows gives 10.
        averageSkillLevel = totalSkillLevel / getProfilesCount();
        Log.e("SkillLevel:", "" + averageSkillLevel);
        // The cursor is closed after getProfilesCount has opened and closed its own cursor.
        cursor.close();
        return averageSkillLevel;

    }


    /**
     * Counts rows by loading every row and reading the cursor's row count. It never returns 0, so
     * an empty table and a one-row table both give 1.
     */
    public int getProfilesCount()
    {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        int  count_rows= 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        count_rows = cursor.getCount();
        cursor.close();


        if (count_rows == 0)
        {
            return 1; //return 1 to avoid division by zero if statements are empty
        }
        else
        {
            return count_rows;
        }
    }
}
