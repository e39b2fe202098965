/*
 * Creates and seeds an SQLite table of 48 multiple-choice translation rows for this lesson level,
 * serves those rows to the quiz and keeps a skill score in each row. The first call that opens the
 * database runs onCreate. That call builds the table and inserts every row through
 * addQuestion(Question), drawing each distractor from a fixed phrase list in
 * randomIncorrectAnswerEnglish or randomIncorrectAnswerFrench. getAllQuestions reads the rows back
 * by column position, increaseSkillLevel raises the skill column by one up to 10,
 * decreaseSkillLevel lowers it by one down to 0, and getSkillLevel averages it with
 * getProfilesCount. The dbase field is the shared handle: onCreate sets it for seeding, and
 * getAllQuestions, both skill methods and getSkillLevel reassign it before use.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson15;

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

public class Lesson15Silver extends SQLiteOpenHelper {

    //Database Name
    private static final String DATABASE_NAME = "Lesson15Silver";

    //Table Name
    private static final String TABLE_QUEST = "quest";

    //Table COlumns names
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_TTS = "tts";

    /**
     * Handle used for every insert and update. It is set from the onCreate argument while seeding
     * and replaced by getReadableDatabase in the public methods before they query or update.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops and
     * reseeds the table, resetting every skill value and redrawing all distractors.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Only records the name and version; the database file is opened, and on first use created and
     * seeded, when getReadableDatabase is first called.
     */
    public Lesson15Silver(Context context) {
        super(context, DATABASE_NAME , null , DATABASE_VERSION );
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // addQuestion(Question) inserts through dbase, so it must point at the database being
        // created before seeding starts; the helper is still opening at this moment, so no public
        // method has assigned dbase yet.
        this.dbase = db;

        // Column order matters: getAllQuestions reads by position, so qid is 0, question 1, answer
        // 2, opta to optc 3 to 5, image 6, skill 7 and tts 8. AUTOINCREMENT gives a fresh table
        // qid 1 for the first insert, rising in insert order.
        String sqlCreateQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                KEY_QUES + " TEXT, " +
                KEY_ANSWER + " TEXT, " +
                KEY_OPTA + " TEXT, " +
                KEY_OPTB + " TEXT, " +
                KEY_OPTC + " TEXT, " +
                KEY_IMAGE + " INTEGER, " +
                KEY_SKILL + " INTEGER, " +
                KEY_TTS + " TEXT  ) ";

        db.execSQL(sqlCreateQuery);
        // Seeding runs inside this same onCreate call, so all rows exist before the first opener
        // receives its handle.
        addQuestion();
    }

    /**
     * Builds six rows for each of eight phrases: three with the English text as prompt and French
     * choices, then three reversed. Within each trio the correct text moves from the first to the
     * second to the third option argument. The fifth argument repeats the correct text, and the
     * last is "e" for English prompts and "f" for French ones.
     */
    private void addQuestion() {

        // Java evaluates arguments left to right, so the third argument's draw runs first and sets
        // lastIncorrectAnswer. The fourth argument's draw is then forced to differ from it, giving
        // two distinct distractors.
        Question q1 = new Question("To buy something",
                "Acheter quelque chose",
                randomIncorrectAnswerFrench("Acheter quelque chose"),
                randomIncorrectAnswerFrench("Acheter quelque chose"),
                "Acheter quelque chose", 0, 0, "e");
        addQuestion(q1);

        Question q2 = new Question("To buy something",
                randomIncorrectAnswerFrench("Acheter quelque chose") ,
                "Acheter quelque chose",
                randomIncorrectAnswerFrench("Acheter quelque chose"),
                "Acheter quelque chose", 0, 0, "e");
        addQuestion(q2);

        Question q3 = new Question("To buy something",
                randomIncorrectAnswerFrench("Acheter quelque chose"),
                randomIncorrectAnswerFrench("Acheter quelque chose"),
                "Acheter quelque chose",
                "Acheter quelque chose", 0, 0, "e");
        addQuestion(q3);

        // First English draw after French ones: lastIncorrectAnswer still holds a French phrase
        // from q3, which never equals an English candidate, so it blocks nothing here.
        Question q4 = new Question("Acheter quelque chose",
                "To buy something",
                randomIncorrectAnswerEnglish("To buy something"),
                randomIncorrectAnswerEnglish("To buy something"),
                "To buy something", 0, 0, "f");
        addQuestion(q4);

        Question q5 = new Question("Acheter quelque chose",
                randomIncorrectAnswerEnglish("To buy something"),
                "To buy something",
                randomIncorrectAnswerEnglish("To buy something"),
                "To buy something", 0, 0, "f");
        addQuestion(q5);

        Question q6 = new Question("Acheter quelque chose",
                randomIncorrectAnswerEnglish("To buy something"),
                randomIncorrectAnswerEnglish("To buy something"),
                "To buy something",
                "To buy something", 0, 0, "f");
        addQuestion(q6);

        Question q7 = new Question("I am giving you",
                "Je vous donne",
                randomIncorrectAnswerFrench("Je vous donne"),
                randomIncorrectAnswerFrench("Je vous donne"),
                "Je vous donne", 0, 0, "e");
        addQuestion(q7);

        Question q8 = new Question("I am giving you",
                randomIncorrectAnswerFrench("Je vous donne") ,
                "Je vous donne",
                randomIncorrectAnswerFrench("Je vous donne"),
                "Je vous donne", 0, 0, "e");
        addQuestion(q8);

        Question q9 = new Question("I am giving you",
                randomIncorrectAnswerFrench("Je vous donne"),
                randomIncorrectAnswerFrench("Je vous donne"),
                "Je vous donne",
                "Je vous donne", 0, 0, "e");
        addQuestion(q9);

        Question q10 = new Question("Je vous donne",
                "I am giving you",
                randomIncorrectAnswerEnglish("I am giving you"),
                randomIncorrectAnswerEnglish("I am giving you"),
                "I am giving you", 0, 0, "f");
        addQuestion(q10);

        Question q11 = new Question("Je vous donne",
                randomIncorrectAnswerEnglish("I am giving you"),
                "I am giving you",
                randomIncorrectAnswerEnglish("I am giving you"),
                "I am giving you", 0, 0, "f");
        addQuestion(q11);

        Question q12 = new Question("Je vous donne",
                randomIncorrectAnswerEnglish("I am giving you"),
                randomIncorrectAnswerEnglish("I am giving you"),
                "I am giving you",
                "I am giving you", 0, 0, "f");
        addQuestion(q12);

        Question q13 = new Question("I have no dollars",
                "Je ne pas des dollars",
                randomIncorrectAnswerFrench("Je ne pas des dollars"),
                randomIncorrectAnswerFrench("Je ne pas des dollars"),
                "Je ne pas des dollars", 0, 0, "e");
        addQuestion(q13);

        Question q14 = new Question("I have no dollars",
                randomIncorrectAnswerFrench("Je ne pas des dollars") ,
                "Je ne pas des dollars",
                randomIncorrectAnswerFrench("Je ne pas des dollars"),
                "Je ne pas des dollars", 0, 0, "e");
        addQuestion(q14);

        Question q15 = new Question("I have no dollars",
                randomIncorrectAnswerFrench("Je ne pas des dollars"),
                randomIncorrectAnswerFrench("Je ne pas des dollars"),
                "Je ne pas des dollars",
                "Je ne pas des dollars", 0, 0, "e");
        addQuestion(q15);

        Question q16 = new Question("Je ne pas des dollars",
                "I have no dollars",
                randomIncorrectAnswerEnglish("I have no dollars"),
                randomIncorrectAnswerEnglish("I have no dollars"),
                "I have no dollars", 0, 0, "f");
        addQuestion(q16);

        Question q17 = new Question("Je ne pas des dollars",
                randomIncorrectAnswerEnglish("I have no dollars"),
                "I have no dollars",
                randomIncorrectAnswerEnglish("I have no dollars"),
                "I have no dollars", 0, 0, "f");
        addQuestion(q17);

        Question q18 = new Question("Je ne pas des dollars",
                randomIncorrectAnswerEnglish("I have no dollars"),
                randomIncorrectAnswerEnglish("I have no dollars"),
                "I have no dollars",
                "I have no dollars", 0, 0, "f");
        addQuestion(q18);

        Question q19 = new Question("I have no euros",
                "Je ne pas des euro",
                randomIncorrectAnswerFrench("Je ne pas des euro"),
                randomIncorrectAnswerFrench("Je ne pas des euro"),
                "Je ne pas des euro", 0, 0, "e");
        addQuestion(q19);

        Question q20 = new Question("I have no euros",
                randomIncorrectAnswerFrench("Je ne pas des euro") ,
                "Je ne pas des euro",
                randomIncorrectAnswerFrench("Je ne pas des euro"),
                "Je ne pas des euro", 0, 0, "e");
        addQuestion(q20);

        Question q21 = new Question("I have no euros",
                randomIncorrectAnswerFrench("Je ne pas des euro"),
                randomIncorrectAnswerFrench("Je ne pas des euro"),
                "Je ne pas des euro",
                "Je ne pas des euro", 0, 0, "e");
        addQuestion(q21);

        Question q22 = new Question("Je ne pas des euro",
                "I have no euros",
                randomIncorrectAnswerEnglish("I have no euros"),
                randomIncorrectAnswerEnglish("I have no euros"),
                "I have no euros", 0, 0, "f");
        addQuestion(q22);

        Question q23 = new Question("Je ne pas des euro",
                randomIncorrectAnswerEnglish("I have no euros"),
                "I have no euros",
                randomIncorrectAnswerEnglish("I have no euros"),
                "I have no euros", 0, 0, "f");
        addQuestion(q23);

        Question q24 = new Question("Je ne pas des euro",
                randomIncorrectAnswerEnglish("I have no euros"),
                randomIncorrectAnswerEnglish("I have no euros"),
                "I have no euros",
                "I have no euros", 0, 0, "f");
        addQuestion(q24);

        // These strings use the right single quotation mark U+2019, not an ASCII apostrophe. The
        // matching entries in randomIncorrectAnswerFrench use the same character, which is what
        // lets its equals check exclude the correct text.
        Question q25 = new Question("I have many dollars",
                "J\u2019ai beaucoup de dollars",
                randomIncorrectAnswerFrench("J\u2019ai beaucoup de dollars"),
                randomIncorrectAnswerFrench("J\u2019ai beaucoup de dollars"),
                "J\u2019ai beaucoup de dollars", 0, 0, "e");
        addQuestion(q25);

        Question q26 = new Question("I have many dollars",
                randomIncorrectAnswerFrench("J\u2019ai beaucoup de dollars") ,
                "J\u2019ai beaucoup de dollars",
                randomIncorrectAnswerFrench("J\u2019ai beaucoup de dollars"),
                "J\u2019ai beaucoup de dollars", 0, 0, "e");
        addQuestion(q26);

        Question q27 = new Question("I have many dollars",
                randomIncorrectAnswerFrench("J\u2019ai beaucoup de dollars"),
                randomIncorrectAnswerFrench("J\u2019ai beaucoup de dollars"),
                "J\u2019ai beaucoup de dollars",
                "J\u2019ai beaucoup de dollars", 0, 0, "e");
        addQuestion(q27);

        Question q28 = new Question("J\u2019ai beaucoup de dollars",
                "I have many dollars",
                randomIncorrectAnswerEnglish("I have many dollars"),
                randomIncorrectAnswerEnglish("I have many dollars"),
                "I have many dollars", 0, 0, "f");
        addQuestion(q28);

        Question q29 = new Question("J\u2019ai beaucoup de dollars",
                randomIncorrectAnswerEnglish("I have many dollars"),
                "I have many dollars",
                randomIncorrectAnswerEnglish("I have many dollars"),
                "I have many dollars", 0, 0, "f");
        addQuestion(q29);

        Question q30 = new Question("J\u2019ai beaucoup de dollars",
                randomIncorrectAnswerEnglish("I have many dollars"),
                randomIncorrectAnswerEnglish("I have many dollars"),
                "I have many dollars",
                "I have many dollars", 0, 0, "f");
        addQuestion(q30);

        Question q31 = new Question("I have many euros",
                "J\u2019ai beaucoup de euros",
                randomIncorrectAnswerFrench("J\u2019ai beaucoup de euros"),
                randomIncorrectAnswerFrench("J\u2019ai beaucoup de euros"),
                "J\u2019ai beaucoup de euros", 0, 0, "e");
        addQuestion(q31);

        Question q32 = new Question("I have many euros",
                randomIncorrectAnswerFrench("J\u2019ai beaucoup de euros") ,
                "J\u2019ai beaucoup de euros",
                randomIncorrectAnswerFrench("J\u2019ai beaucoup de euros"),
                "J\u2019ai beaucoup de euros", 0, 0, "e");
        addQuestion(q32);

        Question q33 = new Question("I have many euros",
                randomIncorrectAnswerFrench("J\u2019ai beaucoup de euros"),
                randomIncorrectAnswerFrench("J\u2019ai beaucoup de euros"),
                "J\u2019ai beaucoup de euros",
                "J\u2019ai beaucoup de euros", 0, 0, "e");
        addQuestion(q33);

        Question q34 = new Question("J\u2019ai beaucoup de euros",
                "I have many euros",
                randomIncorrectAnswerEnglish("I have many euros"),
                randomIncorrectAnswerEnglish("I have many euros"),
                "I have many euros", 0, 0, "f");
        addQuestion(q34);

        Question q35 = new Question("J\u2019ai beaucoup de euros",
                randomIncorrectAnswerEnglish("I have many euros"),
                "I have many euros",
                randomIncorrectAnswerEnglish("I have many euros"),
                "I have many euros", 0, 0, "f");
        addQuestion(q35);

        Question q36 = new Question("J\u2019ai beaucoup de euros",
                randomIncorrectAnswerEnglish("I have many euros"),
                randomIncorrectAnswerEnglish("I have many euros"),
                "I have many euros",
                "I have many euros", 0, 0, "f");
        addQuestion(q36);

        Question q37 = new Question("I have some dollars",
                "J\u2019ai des dollars",
                randomIncorrectAnswerFrench("J\u2019ai des dollars"),
                randomIncorrectAnswerFrench("J\u2019ai des dollars"),
                "J\u2019ai des dollars", 0, 0, "e");
        addQuestion(q37);

        Question q38 = new Question("I have some dollars",
                randomIncorrectAnswerFrench("J\u2019ai des dollars") ,
                "J\u2019ai des dollars",
                randomIncorrectAnswerFrench("J\u2019ai des dollars"),
                "J\u2019ai des dollars", 0, 0, "e");
        addQuestion(q38);

        Question q39 = new Question("I have some dollars",
                randomIncorrectAnswerFrench("J\u2019ai des dollars"),
                randomIncorrectAnswerFrench("J\u2019ai des dollars"),
                "J\u2019ai des dollars",
                "J\u2019ai des dollars", 0, 0, "e");
        addQuestion(q39);

        Question q40 = new Question("J\u2019ai des dollars",
                "I have some dollars",
                randomIncorrectAnswerEnglish("I have some dollars"),
                randomIncorrectAnswerEnglish("I have some dollars"),
                "I have some dollars", 0, 0, "f");
        addQuestion(q40);

        Question q41 = new Question("J\u2019ai des dollars",
                randomIncorrectAnswerEnglish("I have some dollars"),
                "I have some dollars",
                randomIncorrectAnswerEnglish("I have some dollars"),
                "I have some dollars", 0, 0, "f");
        addQuestion(q41);

        Question q42 = new Question("J\u2019ai des dollars",
                randomIncorrectAnswerEnglish("I have some dollars"),
                randomIncorrectAnswerEnglish("I have some dollars"),
                "I have some dollars",
                "I have some dollars", 0, 0, "f");
        addQuestion(q42);

        Question q43 = new Question("I have some euros",
                "J\u2019ai des euros",
                randomIncorrectAnswerFrench("J\u2019ai des euros"),
                randomIncorrectAnswerFrench("J\u2019ai des euros"),
                "J\u2019ai des euros", 0, 0, "e");
        addQuestion(q43);

        Question q44 = new Question("I have some euros",
                randomIncorrectAnswerFrench("J\u2019ai des euros") ,
                "J\u2019ai des euros",
                randomIncorrectAnswerFrench("J\u2019ai des euros"),
                "J\u2019ai des euros", 0, 0, "e");
        addQuestion(q44);

        Question q45 = new Question("I have some euros",
                randomIncorrectAnswerFrench("J\u2019ai des euros"),
                randomIncorrectAnswerFrench("J\u2019ai des euros"),
                "J\u2019ai des euros",
                "J\u2019ai des euros", 0, 0, "e");
        addQuestion(q45);

        Question q46 = new Question("J\u2019ai des euros",
                "I have some euros",
                randomIncorrectAnswerEnglish("I have some euros"),
                randomIncorrectAnswerEnglish("I have some euros"),
                "I have some euros", 0, 0, "f");
        addQuestion(q46);

        Question q47 = new Question("J\u2019ai des euros",
                randomIncorrectAnswerEnglish("I have some euros"),
                "I have some euros",
                randomIncorrectAnswerEnglish("I have some euros"),
                "I have some euros", 0, 0, "f");
        addQuestion(q47);

        Question q48 = new Question("J\u2019ai des euros",
                randomIncorrectAnswerEnglish("I have some euros"),
                randomIncorrectAnswerEnglish("I have some euros"),
                "I have some euros",
                "I have some euros", 0, 0, "f");
        // Last of the 48 inserts; on a fresh table the rows now hold qid 1 to 48 in the order q1
        // to q48.
        addQuestion(q48);
    }

    private String randomIncorrectAnswerEnglish(String correct) {
        String[] incorrect = {
                "To buy something",
                "I am giving you",
                "I have no dollars",
                "I have no euros",
                "I have many dollars",
                "I have many euros",
                "I have some dollars",
                "I have some euros"};
        String newAnswer;

        do {
            // A new Random is made for each draw. nextInt(8) yields 0 to 7, matching the eight
            // entries, so adding a phrase to the array also needs this bound raised.
            newAnswer = incorrect[new Random().nextInt(8)];
        } while (newAnswer.equals(correct));
        // The assignment inside the ternary both records the accepted pick and returns it. With
        // eight entries at most two are excluded, so each attempt succeeds with chance at least 6
        // in 8.
        return newAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correct)
                : (lastIncorrectAnswer = newAnswer);
    }

    /**
     * Same draw as the English version, over the eight French phrases, and it shares
     * lastIncorrectAnswer with it. A correct text that differs from every entry, even by its quote
     * character, excludes nothing from the draw.
     */
    private String randomIncorrectAnswerFrench(String correct) {
        String[] incorrect = {
                "Acheter quelque chose",
                "Je vous donne",
                "Je ne pas des dollars",
                "Je ne pas des euro",
                "J\u2019ai beaucoup de dollars",
                "J\u2019ai beaucoup de euros",
                "J\u2019ai des dollars",
                "J\u2019ai des euros"};
        String newAnswer;

        do {
            // The bound 8 must track the array length here too.
            newAnswer = incorrect[new Random().nextInt(8)];
        } while (newAnswer.equals(correct));
        return newAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correct)
                : (lastIncorrectAnswer = newAnswer);
    }

    /**
     * Drops the table and rebuilds it through onCreate, which also reseeds it; every stored skill
     * value is lost and the distractors are drawn again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //Drop existing
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        //Create tables
        onCreate(db);
    }
    //Adding new question
    private void addQuestion (Question quest)
    {
        // Each getter is mapped to its column by name, so the order of Question's fields does not
        // matter here; qid is left out and assigned by AUTOINCREMENT.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        //Insert row
        dbase.insert(TABLE_QUEST, null, values);
    }

    //Get all questions
    public List<Question> getAllQuestions() {
        // Returns one Question per row in the order a plain SELECT * yields. An empty table gives
        // an empty list because moveToFirst is false. Opening the database here also creates and
        // seeds it on first use.
        List<Question> quesList = new ArrayList<>();
        //Select all query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        //Loop through all rows and add to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Indices 0 to 8 follow the CREATE column order, not the KEY_ constants; image
                // sits at 6, before skill, because it was created first.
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
        // Reached in both the empty and the filled case, so the cursor is always closed before
        // returning.
        cursor.close();
        return quesList;
    }

    //Increase skill level by 1 point (up to 10) for all rows where the given text is the question or an option
    public void increaseSkillLevel(String question, int userId) {
        // The starting value comes from the row whose qid equals userId, not from the rows being
        // updated. With no such row it starts at 0, and every matched row becomes 1.
        ContentValues cv = new ContentValues();
        Cursor c = null;
        int skill = 0;
        // getReadableDatabase normally returns the same writable handle as getWritableDatabase,
        // which is what lets the updates below run through it.
        dbase = this.getReadableDatabase();

        String query = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID +" = " + userId;

        c = dbase.rawQuery(query, null);
        if (c != null && c.moveToFirst()) {
            // Looks up skill by column name, unlike the fixed indices in getAllQuestions.
            skill = (c.getInt(c.getColumnIndex(KEY_SKILL)));
            Log.e("Increase Skill Level:", skill + "");
        }
        c.close();
        // Cap: 9 becomes 10 and 10 stays 10; a stored value above 10 is written back unchanged.
        if (skill < 10) {
            skill++;
        }
        cv.put(KEY_SKILL, skill);
        // The text is placed inside quoted SQL literals below, so each ASCII apostrophe is
        // doubled: l'euro becomes l''euro. The U+2019 in this lesson's phrases is left as it is.
        String oldQuestion = question.replace("'", "''");
        // Four exact-match updates run in turn: the question column, then each option column that
        // holds the answer. A row hit by several updates gets the same value each
        // time.
        dbase.update(TABLE_QUEST, cv, KEY_QUES + "='" + oldQuestion + "'", null);
        // The answer=opta check leaves alone rows that only offer the text as a distractor in this
        // column.
        dbase.update(TABLE_QUEST, cv, KEY_OPTA + "='" + oldQuestion + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTB + "='" + oldQuestion + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTC + "='" + oldQuestion + "' AND answer=optc", null);
    }

    //Decrease skill level by 1 point for given question
    public void decreaseSkillLevel(String question, int userId) {
        // Reads the skill from the row whose qid equals userId, or 0 when there is none. It lowers
        // that value by one when it is above 0, then writes it to every row whose question
        // column equals the text.
        ContentValues cv = new ContentValues();
        Cursor c = null;
        int skill = 0;
        dbase = this.getReadableDatabase();

        String query = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID +" = " + userId;

        c = dbase.rawQuery(query, null);
        if (c != null && c.moveToFirst()) {
            skill = (c.getInt(c.getColumnIndex(KEY_SKILL)));
            Log.e("Increase Skill Level:", skill + "");
        }
        c.close();
        // Floor: 1 becomes 0 and 0 stays 0.
        if (skill > 0) {
            skill--;
        }
        cv.put(KEY_SKILL, skill);
        // Unlike increaseSkillLevel, the text goes in as a bound argument, so no quote doubling is
        // needed, and only the question column is matched.
        dbase.update(TABLE_QUEST, cv, KEY_QUES + "=?", new String[]{String.valueOf(question)});
    }

    //Calculate the average skill level for the whole lesson
    public int getSkillLevel() {
        // Adds up skill over all rows and divides by the row count with integer division, which
        // truncates: 48 rows summing to 120 give 2, not 2.5.
        int totalSkill = 0;
        dbase = this.getReadableDatabase();
        String query = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            totalSkill = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs its own full query here and again on the return line.
        Log.e("SkillLevel:", totalSkill / getProfilesCount() + "");
        cursor.close();
        return totalSkill / getProfilesCount();
    }

    //Return the number of rows in the database. Used in calculating the average.
    public int getProfilesCount(){
        // Counts rows by loading every row into a cursor and reading getCount, using a local
        // handle rather than dbase.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // return count
        if (count == 0){
            count = 1;
        }
        return count;
    }
}
