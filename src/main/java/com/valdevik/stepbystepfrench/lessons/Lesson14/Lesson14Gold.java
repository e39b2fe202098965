/*
 * Stores the lesson's quiz as an SQLite table of translation rows and keeps a skill value on each
 * row. When the database is first created, onCreate builds the quest table and fills it through
 * addQuestion(). That method builds each Question with wrong options from the two
 * randomIncorrectAnswer methods and inserts it through addQuestion(Question). Inserts write
 * through the dbase field, so they depend on onCreate having stored the handle first; the public
 * methods reopen the database and reassign that field. Callers read rows with getAllQuestions,
 * move skill values with increaseSkillLevel and decreaseSkillLevel, and read the mean skill over
 * all rows with getSkillLevel.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson14;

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
 * As a SQLiteOpenHelper subclass, the framework calls onCreate the first time the database named
 * below is opened, and calls onUpgrade when DATABASE_VERSION is higher than the stored version.
 */
public class Lesson14Gold extends SQLiteOpenHelper {

    /**
     * Handle that addQuestion(Question) inserts through. It is set in onCreate before seeding, and
     * again by getAllQuestions, increaseSkillLevel, decreaseSkillLevel and getSkillLevel.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Column names shared by the create statement, the insert mapping in addQuestion(Question) and
     * the skill queries and updates.
     */
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_TTS = "tts";
    private static final String KEY_ID = "qid";
    private static final String KEY_SKILL = "skill";


    private static final String DATABASE_NAME = "Lesson14Gold";
    /**
     * Raising this value makes the framework call onUpgrade on an existing database, which drops
     * and reseeds the table.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_QUEST = "quest";

    public Lesson14Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be assigned before addQuestion() runs, because every insert goes through dbase
        // rather than through a parameter.
        dbase = db;

        // getAllQuestions reads columns by position, so this declared order (qid, question,
        // answer, opta, optb, optc, image, skill, tts) is part of its contract; reordering here
        // would shift every value it reads.
        String DATABASE_CREATE_TABLE = " CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " (" + KEY_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA
                + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS
                + " TEXT " + " ) ";

        db.execSQL(DATABASE_CREATE_TABLE);

        // Seeding runs inside the creation call, so the rows exist from the first open. On a fresh
        // table AUTOINCREMENT gives them qid 1 upward, in insertion order.
        addQuestion();

    }

    /**
     * Inserts 48 rows: eight sentence pairs with six rows each. In a group the first three rows
     * prompt with the English sentence and take French wrong options, and the last three prompt
     * with the French sentence and take English ones. Within each three, the correct sentence
     * moves from the second constructor argument to the third and then the fourth. Java evaluates
     * arguments left to right, so the draws in one call run in textual order.
     */
    private void addQuestion() {

        Question q;

        //Person you are talking to costs you money
        //Je vous dois

        //I owe you ten dollars
        q = new Question("I owe you ten dollars", "Je vous dois dix dollars",
                randomIncorrectAnswerFrench("Je vous dois dix dollars"),
                randomIncorrectAnswerFrench("Je vous dois dix dollars"),
                "Je vous dois dix dollars", 0, 0, "e");
        // A single Question variable is reused; each object is written out here before the
        // variable is reassigned.
        addQuestion(q);

        // Correct sentence now sits between the two draws. The later draw is redrawn if it equals
        // the earlier one, because the earlier one is stored in lastIncorrectAnswer.
        q = new Question("I owe you ten dollars", randomIncorrectAnswerFrench("Je vous dois dix dollars"),
                "Je vous dois dix dollars",
                randomIncorrectAnswerFrench("Je vous dois dix dollars"),
                "Je vous dois dix dollars", 0, 0, "e");
        addQuestion(q);

        // Third layout: both draws come first and the correct sentence follows. With the two rows
        // above, this prompt appears three times with the answer in each of the three positions.
        q = new Question("I owe you ten dollars", randomIncorrectAnswerFrench("Je vous dois dix dollars"),
                randomIncorrectAnswerFrench("Je vous dois dix dollars"),
                "Je vous dois dix dollars",
                "Je vous dois dix dollars", 0, 0, "e");
        addQuestion(q);

        // Reverse direction: French prompt, English options. lastIncorrectAnswer still holds the
        // last French draw, but an English draw can never equal it, so the first draw here is only
        // checked against the correct sentence.
        q = new Question("Je vous dois dix dollars", "I owe you ten dollars",
                randomIncorrectAnswerEnglish("I owe you ten dollars"),
                randomIncorrectAnswerEnglish("I owe you ten dollars"),
                "I owe you ten dollars", 0, 0, "f");
        addQuestion(q);

        q = new Question("Je vous dois dix dollars", randomIncorrectAnswerEnglish("I owe you ten dollars"),
                "I owe you ten dollars",
                randomIncorrectAnswerEnglish("I owe you ten dollars"),
                "I owe you ten dollars", 0, 0, "f");
        addQuestion(q);

        q = new Question("Je vous dois dix dollars", randomIncorrectAnswerEnglish("I owe you ten dollars"),
                randomIncorrectAnswerEnglish("I owe you ten dollars"),
                "I owe you ten dollars",
                "I owe you ten dollars", 0, 0, "f");
        addQuestion(q);



        //I owe you ten euros
        q = new Question("I owe you ten euros", "Je vous dois dix euros",
                randomIncorrectAnswerFrench("Je vous dois dix euros"),
                randomIncorrectAnswerFrench("Je vous dois dix euros"),
                "Je vous dois dix euros", 0, 0, "e");
        // Same six-row layout for the next pair; every later group changes only the sentence pair.
        addQuestion(q);


        q = new Question("I owe you ten euros", randomIncorrectAnswerFrench("Je vous dois dix euros"),
                "Je vous dois dix euros",
                randomIncorrectAnswerFrench("Je vous dois dix euros"),
                "Je vous dois dix euros", 0, 0, "e");
        addQuestion(q);

        q = new Question("I owe you ten euros", randomIncorrectAnswerFrench("Je vous dois dix euros"),
                randomIncorrectAnswerFrench("Je vous dois dix euros"),
                "Je vous dois dix euros",
                "Je vous dois dix euros", 0, 0, "e");
        addQuestion(q);

        q = new Question("Je vous dois dix euros", "I owe you ten euros",
                randomIncorrectAnswerEnglish("I owe you ten euros"),
                randomIncorrectAnswerEnglish("I owe you ten euros"),
                "I owe you ten euros", 0, 0, "f");
        addQuestion(q);

        q = new Question("Je vous dois dix euros", randomIncorrectAnswerEnglish("I owe you ten euros"),
                "I owe you ten euros",
                randomIncorrectAnswerEnglish("I owe you ten euros"),
                "I owe you ten euros", 0, 0, "f");
        addQuestion(q);

        q = new Question("Je vous dois dix euros", randomIncorrectAnswerEnglish("I owe you ten euros"),
                randomIncorrectAnswerEnglish("I owe you ten euros"),
                "I owe you ten euros",
                "I owe you ten euros", 0, 0, "f");
        addQuestion(q);


        //You owe me ten dollars
        //Vous moi devez
        q = new Question("You owe me ten dollars", "Vous moi devez dix dollars",
                randomIncorrectAnswerFrench("Vous moi devez dix dollars"),
                randomIncorrectAnswerFrench("Vous moi devez dix dollars"),
                "Vous moi devez dix dollars", 0, 0, "e");
        // Each group's sentences must appear in both sample arrays, or the correct sentence could
        // not be excluded from that group's draws.
        addQuestion(q);


        q = new Question("You owe me ten dollars", randomIncorrectAnswerFrench("Vous moi devez dix dollars"),
                "Vous moi devez dix dollars",
                randomIncorrectAnswerFrench("Vous moi devez dix dollars"),
                "Vous moi devez dix dollars", 0, 0, "e");
        addQuestion(q);

        q = new Question("You owe me ten dollars", randomIncorrectAnswerFrench("Vous moi devez dix dollars"),
                randomIncorrectAnswerFrench("Vous moi devez dix dollars"),
                "Vous moi devez dix dollars",
                "Vous moi devez dix dollars", 0, 0, "e");
        addQuestion(q);

        q = new Question("Vous moi devez dix dollars", "You owe me ten dollars",
                randomIncorrectAnswerEnglish("You owe me ten dollars"),
                randomIncorrectAnswerEnglish("You owe me ten dollars"),
                "You owe me ten dollars", 0, 0, "f");
        addQuestion(q);

        q = new Question("Vous moi devez dix dollars", randomIncorrectAnswerEnglish("You owe me ten dollars"),
                "You owe me ten dollars",
                randomIncorrectAnswerEnglish("You owe me ten dollars"),
                "You owe me ten dollars", 0, 0, "f");
        addQuestion(q);

        q = new Question("Vous moi devez dix dollars", randomIncorrectAnswerEnglish("You owe me ten dollars"),
                randomIncorrectAnswerEnglish("You owe me ten dollars"),
                "You owe me ten dollars",
                "You owe me ten dollars", 0, 0, "f");
        addQuestion(q);



        //You owe me ten euros
        //Vous moi devez
        q = new Question("You owe me ten euros", "Vous moi devez dix euros",
                randomIncorrectAnswerFrench("Vous moi devez dix euros"),
                randomIncorrectAnswerFrench("Vous moi devez dix euros"),
                "Vous moi devez dix euros", 0, 0, "e");
        // Fourth group, same layout.
        addQuestion(q);


        q = new Question("You owe me ten euros", randomIncorrectAnswerFrench("Vous moi devez dix euros"),
                "Vous moi devez dix euros",
                randomIncorrectAnswerFrench("Vous moi devez dix euros"),
                "Vous moi devez dix euros", 0, 0, "e");
        addQuestion(q);

        q = new Question("You owe me ten euros", randomIncorrectAnswerFrench("Vous moi devez dix euros"),
                randomIncorrectAnswerFrench("Vous moi devez dix euros"),
                "Vous moi devez dix euros",
                "Vous moi devez dix euros", 0, 0, "e");
        addQuestion(q);

        q = new Question("Vous moi devez dix euros", "You owe me ten euros",
                randomIncorrectAnswerEnglish("You owe me ten euros"),
                randomIncorrectAnswerEnglish("You owe me ten euros"),
                "You owe me ten euros", 0, 0, "f");
        addQuestion(q);

        q = new Question("Vous moi devez dix euros", randomIncorrectAnswerEnglish("You owe me ten euros"),
                "You owe me ten euros",
                randomIncorrectAnswerEnglish("You owe me ten euros"),
                "You owe me ten euros", 0, 0, "f");
        addQuestion(q);

        q = new Question("Vous moi devez dix euros", randomIncorrectAnswerEnglish("You owe me ten euros"),
                randomIncorrectAnswerEnglish("You owe me ten euros"),
                "You owe me ten euros",
                "You owe me ten euros", 0, 0, "f");
        addQuestion(q);


        //I owe you five dollars
        //Je vous dois
        q = new Question("I owe you five dollars", "Je vous dois cinq dollars",
                randomIncorrectAnswerFrench("Je vous dois cinq dollars"),
                randomIncorrectAnswerFrench("Je vous dois cinq dollars"),
                "Je vous dois cinq dollars", 0, 0, "e");
        // Fifth group, same layout.
        addQuestion(q);


        q = new Question("I owe you five dollars", randomIncorrectAnswerFrench("Je vous dois cinq dollars"),
                "Je vous dois cinq dollars",
                randomIncorrectAnswerFrench("Je vous dois cinq dollars"),
                "Je vous dois cinq dollars", 0, 0, "e");
        addQuestion(q);

        q = new Question("I owe you five dollars", randomIncorrectAnswerFrench("Je vous dois cinq dollars"),
                randomIncorrectAnswerFrench("Je vous dois cinq dollars"),
                "Je vous dois cinq dollars",
                "Je vous dois cinq dollars", 0, 0, "e");
        addQuestion(q);

        q = new Question("Je vous dois cinq dollars", "I owe you five dollars",
                randomIncorrectAnswerEnglish("I owe you five dollars"),
                randomIncorrectAnswerEnglish("I owe you five dollars"),
                "I owe you five dollars", 0, 0, "f");
        addQuestion(q);

        q = new Question("Je vous dois cinq dollars", randomIncorrectAnswerEnglish("I owe you five dollars"),
                "I owe you five dollars",
                randomIncorrectAnswerEnglish("I owe you five dollars"),
                "I owe you five dollars", 0, 0, "f");
        addQuestion(q);

        q = new Question("Je vous dois cinq dollars", randomIncorrectAnswerEnglish("I owe you five dollars"),
                randomIncorrectAnswerEnglish("I owe you five dollars"),
                "I owe you five dollars",
                "I owe you five dollars", 0, 0, "f");
        addQuestion(q);



        //I owe you five euros
        //Je vous dois
        q = new Question("I owe you five euros", "Je vous dois cinq euros",
                randomIncorrectAnswerFrench("Je vous dois cinq euros"),
                randomIncorrectAnswerFrench("Je vous dois cinq euros"),
                "Je vous dois cinq euros", 0, 0, "e");
        // Sixth group, same layout.
        addQuestion(q);


        q = new Question("I owe you five euros", randomIncorrectAnswerFrench("Je vous dois cinq euros"),
                "Je vous dois cinq euros",
                randomIncorrectAnswerFrench("Je vous dois cinq euros"),
                "Je vous dois cinq euros", 0, 0, "e");
        addQuestion(q);

        q = new Question("I owe you five euros", randomIncorrectAnswerFrench("Je vous dois cinq euros"),
                randomIncorrectAnswerFrench("Je vous dois cinq euros"),
                "Je vous dois cinq euros",
                "Je vous dois cinq euros", 0, 0, "e");
        addQuestion(q);
        q = new Question("Je vous dois cinq euros", "I owe you five euros",
                randomIncorrectAnswerEnglish("I owe you five euros"),
                randomIncorrectAnswerEnglish("I owe you five euros"),
                "I owe you five euros", 0, 0, "f");
        addQuestion(q);
        q = new Question("Je vous dois cinq euros", randomIncorrectAnswerEnglish("I owe you five euros"),
                "I owe you five euros",
                randomIncorrectAnswerEnglish("I owe you five euros"),
                "I owe you five euros", 0, 0, "f");
        addQuestion(q);
        q = new Question("Je vous dois cinq euros", randomIncorrectAnswerEnglish("I owe you five euros"),
                randomIncorrectAnswerEnglish("I owe you five euros"),
                "I owe you five euros",
                "I owe you five euros", 0, 0, "f");
        addQuestion(q);

        //You owe me five dollars
        //Vous moi devez
        q = new Question("You owe me five dollars", "Vous moi devez cinq dollars",
                randomIncorrectAnswerFrench("Vous moi devez cinq dollars"),
                randomIncorrectAnswerFrench("Vous moi devez cinq dollars"),
                "Vous moi devez cinq dollars", 0, 0, "e");

        // Seventh group, same layout.
        addQuestion(q);


        q = new Question("You owe me five dollars", randomIncorrectAnswerFrench("Vous moi devez cinq dollars"),
                "Vous moi devez cinq dollars",
                randomIncorrectAnswerFrench("Vous moi devez cinq dollars"),
                "Vous moi devez cinq dollars", 0, 0, "e");

        addQuestion(q);

        q = new Question("You owe me five dollars", randomIncorrectAnswerFrench("Vous moi devez cinq dollars"),
                randomIncorrectAnswerFrench("Vous moi devez cinq dollars"),
                "Vous moi devez cinq dollars",
                "Vous moi devez cinq dollars", 0, 0, "e");
        addQuestion(q);

        q = new Question("Vous moi devez cinq dollars", "You owe me five dollars",
                randomIncorrectAnswerEnglish("You owe me five dollars"),
                randomIncorrectAnswerEnglish("You owe me five dollars"),
                "You owe me five dollars", 0, 0, "f");
        addQuestion(q);

        q = new Question("Vous moi devez cinq dollars", randomIncorrectAnswerEnglish("You owe me five dollars"),
                "You owe me five dollars",
                randomIncorrectAnswerEnglish("You owe me five dollars"),
                "You owe me five dollars", 0, 0, "f");
        addQuestion(q);

        q = new Question("Vous moi devez cinq dollars", randomIncorrectAnswerEnglish("You owe me five dollars"),
                randomIncorrectAnswerEnglish("You owe me five dollars"),
                "You owe me five dollars",
                "You owe me five dollars", 0, 0, "f");
        addQuestion(q);


        //You owe me five euros
        //Vous moi devez
        q = new Question("You owe me five euros", "Vous moi devez cinq euros",
                randomIncorrectAnswerFrench("Vous moi devez cinq euros"),
                randomIncorrectAnswerFrench("Vous moi devez cinq euros"),
                "Vous moi devez cinq euros", 0, 0, "e");
        // Eighth and last group, same layout.
        addQuestion(q);


        q = new Question("You owe me five euros", randomIncorrectAnswerFrench("Vous moi devez cinq euros"),
                "Vous moi devez cinq euros",
                randomIncorrectAnswerFrench("Vous moi devez cinq euros"),
                "Vous moi devez cinq euros", 0, 0, "e");
        addQuestion(q);

        q = new Question("You owe me five euros", randomIncorrectAnswerFrench("Vous moi devez cinq euros"),
                randomIncorrectAnswerFrench("Vous moi devez cinq euros"),
                "Vous moi devez cinq euros",
                "Vous moi devez cinq euros", 0, 0, "e");
        addQuestion(q);

        q = new Question("Vous moi devez cinq euros", "You owe me five euros",
                randomIncorrectAnswerEnglish("You owe me five euros"),
                randomIncorrectAnswerEnglish("You owe me five euros"),
                "You owe me five euros", 0, 0, "f");
        addQuestion(q);

        q = new Question("Vous moi devez cinq euros", randomIncorrectAnswerEnglish("You owe me five euros"),
                "You owe me five euros",
                randomIncorrectAnswerEnglish("You owe me five euros"),
                "You owe me five euros", 0, 0, "f");
        addQuestion(q);

        q = new Question("Vous moi devez cinq euros", randomIncorrectAnswerEnglish("You owe me five euros"),
                randomIncorrectAnswerEnglish("You owe me five euros"),
                "You owe me five euros",
                "You owe me five euros", 0, 0, "f");
        // Last of the 48 inserts; seeding in onCreate ends here.
        addQuestion(q);


    }

    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        // generate a random incorrect answer
        String[] sample = {"I owe you ten dollars", "I owe you ten euros", "You owe me ten dollars", "You owe me ten euros",
                "I owe you five dollars", "I owe you five euros", "You owe me five dollars", "You owe me five euros"};
        // Initialised by the first pass of the do-while, which always runs at least once.
        String incorrectAnswer;
        do {
            // nextInt(8) yields 0 to 7, one index per array element; the bound must change if the
            // array does.
            incorrectAnswer = sample[new Random().nextInt(8)];
        } while(incorrectAnswer.equals(correctAnswer));
        // The assignment inside the conditional both stores and returns the draw, so the next
        // call, in either language, compares against it.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    /**
     * Same as randomIncorrectAnswerEnglish, over the eight French sentences. A draw that repeats
     * the previous one is redrawn, so the two wrong options of a row differ.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        // generate a random incorrect answer
        String[] sample = {"Je vous dois dix dollars", "Je vous dois dix euros", "Vous moi devez dix dollars", "Vous moi devez dix euros",
                "Je vous dois cinq dollars", "Je vous dois cinq euros", "Vous moi devez cinq dollars", "Vous moi devez cinq euros"};
        // Same shape as the English method; only the candidate array differs.
        String incorrectAnswer;
        do {
            // A new Random is built for each draw, and the index range 0 to 7 again matches the
            // eight sentences.
            incorrectAnswer = sample[new Random().nextInt(8)];
        } while(incorrectAnswer.equals(correctAnswer));
        // A repeat of the previous draw starts the whole draw over, including the correct-answer
        // check.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    /**
     * Drops the table with all stored skill values and rebuilds it through onCreate, which reseeds
     * it. Row ids restart, and new wrong options are drawn.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Maps a Question onto one row. qid is not put, so SQLite assigns it. In the shown code this
     * is called only from addQuestion() during onCreate, after dbase has been set.
     */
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
        dbase.insert(TABLE_QUEST, null, values);

    }

    public List<Question> getAllQuestions() {

        // Builds a new list on each call; an empty table gives an empty list.
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        dbase = db;
        // SELECT * returns columns in the order declared in onCreate, and the index reads below
        // rely on it: 0 qid, 1 question, 2 answer, 3 to 5 the options, 6 image, 7 skill, 8 tts.
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty result, which skips the loop entirely.
        if (cursor.moveToFirst()) {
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
     * Reads the skill of row qId, adds one up to a cap of 10, and writes the result by sentence
     * rather than by qId. If no row has qId, the level read stays 0 and 1 is written. Example: a
     * row holding 9 leads to 10 being written; a row holding 10 writes 10 again.
     */
    public void increaseSkillLevel(String question, int qId) {
        SQLiteDatabase db = this.getReadableDatabase();
        dbase = db;

        // qId is an int, so concatenating it gives a plain number literal in the query.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + qId, null);

        int currSkillLevel = 0;

        if ((cursor != null) && (cursor.moveToFirst())) {
            // getColumnIndex finds the column by name, so unlike getAllQuestions this read does
            // not depend on column order.
            currSkillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + currSkillLevel);
        }
        cursor.close();

        int skillLevel = 0;
        if (currSkillLevel < 10) {
            skillLevel = currSkillLevel + 1;
        } else {
            skillLevel = currSkillLevel;
        }

        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skillLevel);
        // Code for avoiding sql exception because of single quote
        String str = question;
        // Doubling each single quote keeps the text inside the quoted literals below; for example
        // l'eau becomes 'l''eau'.
        String s1 = str.replace("'", "''");
        // The level is read from the single row qId but written to every row whose question or answer
        // equals the sentence. Every row that has this sentence as prompt or as answer ends with
        // the same value.
        db.update(TABLE_QUEST, cv, KEY_QUES + "='" + s1 + "'", null);
        // Each of these three updates touches a row only where the named option equals the
        // sentence and is also that row's answer. A row that holds the sentence only as a wrong
        // choice is left alone.
        db.update(TABLE_QUEST, cv, KEY_OPTA + "='" + s1 + "' AND answer=opta", null);
        db.update(TABLE_QUEST, cv, KEY_OPTB + "='" + s1 + "' AND answer=optb", null);
        db.update(TABLE_QUEST, cv, KEY_OPTC + "='" + s1 + "' AND answer=optc", null);
    }

    /**
     * Same read as increaseSkillLevel with a floor of 0 instead of a cap. It writes only rows
     * whose question column equals the sentence, so rows that have it as their answer keep their
     * old level. Example: a row holding 1 leads to 0 being written; a row holding 0 writes 0
     * again. A missing qId reads 0, so 0 is written.
     */
    public void decreaseSkillLevel(String question, int qId) {
        SQLiteDatabase db = this.getReadableDatabase();
        dbase = db;

        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + qId, null);
        int currSkillLevel = 0;

        if ((cursor != null) && (cursor.moveToFirst())) {
            currSkillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + currSkillLevel);
        }
        cursor.close();

        int skillLevel = 0;
        // Any level above 0 drops by one, so 1 becomes 0 and 0 stays 0. Starting from 0
        // with the cap of 10 in increaseSkillLevel, values stay within 0 to 10.
        if (currSkillLevel > 0) {
            skillLevel = currSkillLevel - 1;
        } else {
            skillLevel = currSkillLevel;
        }

        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skillLevel);
        // Code for avoiding sql exception because of single quote
        String s1 = String.valueOf(question).replace("'", "''");
        // String.valueOf turns a null argument into the text null, so a null sentence reaches this
        // update as that word instead of throwing at replace.
        db.update(TABLE_QUEST, cv, KEY_QUES + "='" + s1 + "'", null);
    }

    /**
     * Returns the integer mean of skill over all rows: the SUM divided by the row count, with the
     * remainder dropped. Example: 48 rows summing to 100 give 100 / 48 = 2. With every value held
     * within 0 to 10, the result also stays within 0 to 10.
     */
    public int getSkillLevel() {

        int skillLevel = 0;
        String selectQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        dbase = db;
        Cursor cursor = db.rawQuery(selectQuery, null);

        // An aggregate without GROUP BY returns exactly one row, so moveToFirst succeeds even on
        // an empty table.
        if (cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs its own query here and again on the return line, so the rows are
        // counted twice per call.
        Log.e("SkillLevel:", "" + skillLevel / getProfilesCount());

        cursor.close();
        return skillLevel / getProfilesCount();
    }

    /**
     * Counts rows by loading every row and reading the cursor size. It reopens the database but
     * does not touch dbase.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        // don't want to divide by zero
        if (count == 0) {
            // An empty table therefore reports 1 rather than 0 to any caller, not only to
            // getSkillLevel.
            count = 1;
        }
        cursor.close();
        return count;
    }
}
