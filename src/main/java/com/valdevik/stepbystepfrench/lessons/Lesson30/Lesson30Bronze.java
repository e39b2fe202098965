/*
 * Builds and serves a quiz table of thirty English–French translation rows for one lesson in an
 * on-device SQLite database, and tracks a per-row skill level from 0 to 10. When the database is
 * first created, onCreate makes the table and seeds it, drawing each row's two wrong options at
 * random from fixed word lists. The shared field lastIncorrectAnswer keeps consecutive draws
 * apart. Callers then read every row with getAllQuestions, raise or lower skill after each answer,
 * and read the lesson's average skill with getSkillLevel, which divides by the row count from
 * getProfilesCount.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson30;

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
 * As a SQLiteOpenHelper, it creates and seeds the table only when the database file does not yet
 * exist, and again after a version change through onUpgrade.
 */
public class Lesson30Bronze extends SQLiteOpenHelper {

    /**
     * Raising this number makes the helper call onUpgrade, which drops the table, reseeds it and
     * so resets every skill level to 0.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson30Bronze";

    private static final String TABLE_QUEST = "quest";

    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Holds 0 when seeded, is capped at 10 by increaseSkillLevel and is floored at 0 by
     * decreaseSkillLevel.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts"; //"e" for English, "f" for French

    /**
     * Set in onCreate to the database the helper passes in, and reassigned by each public reader
     * from getReadableDatabase before use.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;
    
    public Lesson30Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        dbase = database;
        // Column order here is relied on by getAllQuestions, which reads columns by position 0 to
        // 8, so reordering or inserting a column shifts every read.
        String createDB = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, " + KEY_TTS +  " TEXT  )" + " ";
        dbase.execSQL(createDB);
        // Runs after the table exists, because addQuestion(Question) inserts through dbase, which
        // was assigned just above.
        addQuestion();
    }

    /**
     * Seeds five word pairs with six rows each. Three rows give an English prompt with French
     * options and tts "e", and three give a French prompt with English options and tts "f". The
     * correct word takes a different argument position in each of the three rows. Arguments are
     * evaluated left to right, which fixes the order of the wrong-option draws that
     * lastIncorrectAnswer compares.
     */
    private void addQuestion() {
        //"Assez" questions
        Question q1 = new Question("Enough", "Assez", randomIncorrectAnswerFrench("Assez"), randomIncorrectAnswerFrench("Assez"), "Assez", 0, 0, "e"); //Question 1 (Translate English)
        // Both random options for this row exclude "Assez", and the second cannot repeat the
        // first, since the first was stored in lastIncorrectAnswer. For example, if the first draw
        // is "Le litre", the second is redrawn until it is one of the other six words.
        addQuestion(q1);
        Question q2 = new Question("Enough", randomIncorrectAnswerFrench("Assez"), "Assez", randomIncorrectAnswerFrench("Assez"), "Assez", 0, 0, "e"); //Question 2 (Translate English)
        addQuestion(q2);
        Question q3 = new Question("Enough", randomIncorrectAnswerFrench("Assez"), randomIncorrectAnswerFrench("Assez"), "Assez", "Assez", 0, 0, "e");     //Question 3 (Translate English)
        addQuestion(q3);
        // lastIncorrectAnswer still holds a French word from q3 here, and no English word equals a
        // French one, so the repeat check cannot reject this row's first draw.
        Question q4 = new Question("Assez", "Enough", randomIncorrectAnswerEnglish("Enough"), randomIncorrectAnswerEnglish("Enough"), "Enough", 0, 0, "f"); //Question 4 (Translate French)
        addQuestion(q4);
        Question q5 = new Question("Assez", randomIncorrectAnswerEnglish("Enough"), "Enough", randomIncorrectAnswerEnglish("Enough"), "Enough", 0, 0, "f"); //Question 5 (Translate French)
        addQuestion(q5);
        Question q6 = new Question("Assez", randomIncorrectAnswerEnglish("Enough"), randomIncorrectAnswerEnglish("Enough"), "Enough", "Enough", 0, 0, "f"); //Question 6 (Translate French)
        addQuestion(q6);

        //"L'essence" questions
        Question q7 = new Question("Petrol", "L\u2019essence", randomIncorrectAnswerFrench("L\u2019essence"), randomIncorrectAnswerFrench("L\u2019essence"), "L\u2019essence", 0, 0, "e");
        addQuestion(q7);
        Question q8 = new Question("Petrol", randomIncorrectAnswerFrench("L\u2019essence"), "L\u2019essence", randomIncorrectAnswerFrench("L\u2019essence"), "L\u2019essence", 0, 0, "e");
        addQuestion(q8);
        Question q9 = new Question("Petrol", randomIncorrectAnswerFrench("L\u2019essence"), randomIncorrectAnswerFrench("L\u2019essence"), "L\u2019essence", "L\u2019essence", 0, 0, "e");
        addQuestion(q9);
        Question q10 = new Question("L\u2019essence", "Petrol", randomIncorrectAnswerEnglish("Petrol"), randomIncorrectAnswerEnglish("Petrol"), "Petrol", 0, 0, "f");
        addQuestion(q10);
        Question q11 = new Question("L\u2019essence", randomIncorrectAnswerEnglish("Petrol"), "Petrol", randomIncorrectAnswerEnglish("Petrol"), "Petrol", 0, 0, "f");
        addQuestion(q11);
        Question q12 = new Question("L\u2019essence", randomIncorrectAnswerEnglish("Petrol"), randomIncorrectAnswerEnglish("Petrol"), "Petrol", "Petrol", 0, 0, "f");
        addQuestion(q12);

        //"Le litre" questions
        Question q13 = new Question("Litre", "Le litre", randomIncorrectAnswerFrench("Le litre"), randomIncorrectAnswerFrench("Le litre"), "Le litre", 0, 0, "e");
        addQuestion(q13);
        Question q14 = new Question("Litre", randomIncorrectAnswerFrench("Le litre"), "Le litre", randomIncorrectAnswerFrench("Le litre"), "Le litre", 0, 0, "e");
        addQuestion(q14);
        Question q15 = new Question("Litre", randomIncorrectAnswerFrench("Le litre"), randomIncorrectAnswerFrench("Le litre"), "Le litre", "Le litre", 0, 0, "e");
        addQuestion(q15);
        Question q16 = new Question("Le litre", "Litre", randomIncorrectAnswerEnglish("Litre"), randomIncorrectAnswerEnglish("Litre"), "Litre", 0, 0, "f");
        addQuestion(q16);
        Question q17 = new Question("Le litre", randomIncorrectAnswerEnglish("Litre"), "Litre", randomIncorrectAnswerEnglish("Litre"), "Litre", 0, 0, "f");
        addQuestion(q17);
        Question q18 = new Question("Le litre", randomIncorrectAnswerEnglish("Litre"), randomIncorrectAnswerEnglish("Litre"), "Litre", "Litre", 0, 0, "f");
        addQuestion(q18);

        //"Le kilomètre" question
        Question q19 = new Question("Kilometre", "Le kilom\u00e8tre", randomIncorrectAnswerFrench("Le kilom\u00e8tre"), randomIncorrectAnswerFrench("Le kilom\u00e8tre"), "Le kilom\u00e8tre", 0, 0, "e");
        addQuestion(q19);
        Question q20 = new Question("Kilometre", randomIncorrectAnswerFrench("Le kilom\u00e8tre"), "Le kilom\u00e8tre", randomIncorrectAnswerFrench("Le kilom\u00e8tre"), "Le kilom\u00e8tre", 0, 0, "e");
        addQuestion(q20);
        Question q21 = new Question("Kilometre", randomIncorrectAnswerFrench("Le kilom\u00e8tre"), randomIncorrectAnswerFrench("Le kilom\u00e8tre"), "Le kilom\u00e8tre", "Le kilom\u00e8tre", 0, 0, "e");
        addQuestion(q21);
        Question q22 = new Question("Le kilom\u00e8tre", "Kilometre", randomIncorrectAnswerEnglish("Kilometre"), randomIncorrectAnswerEnglish("Kilometre"), "Kilometre", 0, 0, "f");
        addQuestion(q22);
        Question q23 = new Question("Le kilom\u00e8tre", randomIncorrectAnswerEnglish("Kilometre"), "Kilometre", randomIncorrectAnswerEnglish("Kilometre"), "Kilometre", 0, 0, "f");
        addQuestion(q23);
        Question q24 = new Question("Le kilom\u00e8tre", randomIncorrectAnswerEnglish("Kilometre"), randomIncorrectAnswerEnglish("Kilometre"), "Kilometre", "Kilometre", 0, 0, "f");
        addQuestion(q24);

        //"Mettre" question
        Question q25 = new Question("To put", "Mettre", randomIncorrectAnswerFrench("Mettre"), randomIncorrectAnswerFrench("Mettre"), "Mettre", 0, 0, "e");
        addQuestion(q25);
        Question q26 = new Question("To put", randomIncorrectAnswerFrench("Mettre"), "Mettre", randomIncorrectAnswerFrench("Mettre"), "Mettre", 0, 0, "e");
        addQuestion(q26);
        Question q27 = new Question("To put", randomIncorrectAnswerFrench("Mettre"), randomIncorrectAnswerFrench("Mettre"), "Mettre", "Mettre", 0, 0, "e");
        addQuestion(q27);
        Question q28 = new Question("Mettre", "To put", randomIncorrectAnswerEnglish("To put"), randomIncorrectAnswerEnglish("To put"), "To put", 0, 0, "f");
        addQuestion(q28);
        Question q29 = new Question("Mettre", randomIncorrectAnswerEnglish("To put"), "To put", randomIncorrectAnswerEnglish("To put"), "To put", 0, 0, "f");
        addQuestion(q29);
        Question q30 = new Question("Mettre", randomIncorrectAnswerEnglish("To put"), randomIncorrectAnswerEnglish("To put"), "To put", "To put", 0, 0, "f");
        addQuestion(q30);
    }

    private String randomIncorrectAnswerEnglish(String x)
    {
        // The loop below ends only because the list holds words other than x. A draw that repeats
        // the previous one is redrawn, so the two wrong options of a row differ.
        String[] wrongAnswersEnglish = {"Person", "People", "Car", "Enough", "Petrol", "Litre", "Kilometre", "To put"};
        // A new Random is made on each call, so the seeded options differ from one database
        // creation to the next.
        Random generator = new Random();
        String temp;
        do
        {
            temp = wrongAnswersEnglish[generator.nextInt(wrongAnswersEnglish.length)];
        } while (temp.equals(x));

        // The assignment inside the ternary both records the draw and returns it. The recursion
        // ends because, with x excluded and at most one more word matching lastIncorrectAnswer,
        // six candidates remain.
        return temp.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(x)
                : (lastIncorrectAnswer = temp);
    }

    private String randomIncorrectAnswerFrench(String x)
    {
        // The typographic apostrophe and accented letters must match the strings passed in from
        // addQuestion exactly. Otherwise equals never excludes the correct word and it could
        // appear as a wrong option.
        String[] wrongAnswersFrench = {"La personne", "Les personnes", "La voiture", "Assez", "L\u2019essence", "Le litre", "Le kilom\u00e8tre", "Mettre"};
        Random generator = new Random();
        String temp;
        do
        {
            temp = wrongAnswersFrench[generator.nextInt(wrongAnswersFrench.length)];
        } while (temp.equals(x));

        return temp.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(x)
                : (lastIncorrectAnswer = temp);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // Recreating runs the seeding again with new random options, so any stored skill progress
        // is lost.
        onCreate(db);
    }

    // Adding new question
    private void addQuestion(Question quest) {
        // qid is not put, so SQLite assigns it from AUTOINCREMENT in insertion order. Those ids
        // are what callers pass back to the skill methods.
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
        // Reassigns the shared dbase field, which replaces the handle stored by onCreate.
        dbase = this.getReadableDatabase();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // Loop through all rows and add to list
        if (cursor.moveToFirst()) {
            // Reached only when moveToFirst found a row, so an empty table yields an empty list
            // rather than an error.
            do {
                Question quest = new Question();
                // These indexes follow the CREATE TABLE order: 0 qid, 1 question, 2 answer, 3 to 5
                // the options, 6 image, 7 skill, 8 tts.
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

        // return quest list
        cursor.close();
        return quesList;
    }

    //To be called upon correct answer to a question
    public void increaseSkillLevel(String whichQuestion, int id)
    {
        // The new level is taken from the single row with this id. If no row matches, sl stays 0,
        // and the value written is 1.
        dbase = this.getReadableDatabase();
        int sl = 0;
        int correctQuestion = id;

        String selectQuestion = "SELECT * FROM quest WHERE qid = " + correctQuestion;

        Cursor cs = dbase.rawQuery(selectQuestion, null);
        if (cs != null && cs.moveToFirst())
        {
            sl = cs.getInt(cs.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + sl);
        }
        cs.close();

        // Caps the level at 10: 9 becomes 10, and 10 stays 10.
        if (sl < 10)
        {
            sl++;
        }

        // The same value is written to every matching row, not just row id. That covers rows whose
        // prompt equals whichQuestion and rows whose option column equals whichQuestion while that
        // column also holds the answer, so a word's prompt rows and answer rows move together.
        ContentValues cv = new ContentValues();
        cv.put("skill", sl);
        // Doubles each single quote so the text can sit inside the quoted SQL literals built
        // below. The typographic apostrophes in the seeded words are left unchanged.
        String safeQuestion = whichQuestion.replace("'", "''");

        //Update for questions
        dbase.update("quest", cv, "question='" + safeQuestion + "'", null);

        //Update for A answers
        dbase.update("quest", cv, "opta='" + safeQuestion + "' AND answer=opta", null);

        //Update for B answers
        dbase.update("quest", cv, "optb='" + safeQuestion + "' AND answer=optb", null);

        //Update for C answers
        dbase.update("quest", cv, "optc='" + safeQuestion + "' AND answer=optc", null);
    }


    //To be called upon incorrect answer to a question
    public void decreaseSkillLevel(String whichQuestion, int id)
    {
        // Reads the level of row id, lowers it and writes it back through a bound argument. Only
        // rows whose question column equals whichQuestion are changed, and rows matched by answer
        // keep their level.
        dbase = this.getReadableDatabase();
        int sl = 0;
        int correctQuestion = id;

        String selectQuestion = "SELECT * FROM quest WHERE qid = " + correctQuestion;

        Cursor cs = dbase.rawQuery(selectQuestion, null);
        if (cs != null && cs.moveToFirst())
        {
            sl = cs.getInt(cs.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + sl);
        }
        cs.close();

        // The lower limit is 0. For example, 1 becomes 0, and 0 stays 0.
        if (sl > 0)
        {
            sl -= 1;
        }

        ContentValues cv = new ContentValues();
        // KEY_SKILL is the same "skill" column that increaseSkillLevel writes by its literal name.
        cv.put(KEY_SKILL, sl);

        //Update for questions
        dbase.update("quest", cv, "question=?", new String[]{whichQuestion});
    }

    //Simply gets the current skill level for this lesson, and averages it out between the number of entities in this table
    public int getSkillLevel()
    {
        // Sums skill over all rows in one query. With thirty rows, each capped at 10, the total is
        // at most 300.
        dbase = this.getReadableDatabase();
        int sl = 0;

        String selectQuestions = "SELECT SUM(skill) as Total FROM quest";

        Cursor cs = dbase.rawQuery(selectQuestions, null);
        if(cs.moveToFirst())
        {
            sl = cs.getInt(cs.getColumnIndex("Total"));
        }

        Log.e("SkillLevel:", "" + (sl / getProfilesCount()));
        cs.close();

       // Integer division truncates the average. For example, a total of 45 over 30 rows returns
       // 1, and the result lies from 0 to 10.
       return sl / getProfilesCount();
    }

    // Getting questions Count
    public int getProfilesCount() {
        // The count comes from fetching every row and reading the cursor's size.
        String countQuery = "SELECT * FROM " + TABLE_QUEST;
        Cursor cursor = this.getReadableDatabase().rawQuery(countQuery, null);
        // An empty table gives 0 here, and the method returns 1 instead, so the division in
        // getSkillLevel cannot throw an ArithmeticException.
        int ans = cursor.getCount();
        cursor.close();
        // return count

        if (ans == 0)
            return 1;
        else
            return ans;
    }
}
