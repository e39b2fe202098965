/*
 * Keeps the Silver quiz for one lesson in an SQLite table of 48 multiple-choice rows, each with a
 * skill level. On the first open, onCreate builds the quest table and seeds it through
 * addQuestion(). Its wrong options come from two draw helpers that remember the previous draw in a
 * shared field. getAllQuestions hands every row to the caller. increaseSkillLevel and
 * decreaseSkillLevel each read one row's level and write the adjusted value onto the rows tied to
 * an answer. getSkillLevel averages all levels, dividing by getProfilesCount, which never returns
 * 0.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson28;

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

public class Lesson28Silver extends SQLiteOpenHelper
{

    /**
     * Shared handle: onCreate stores the one it receives so the seeding inserts can reach it, and
     * the public query methods overwrite it with getReadableDatabase().
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;


    // Database Version
    private static final int DATABASE_VERSION = 1;
    /**
     * This is also the database file name, and Menu passes this same string as the lesson extra
     * and uses it as the preference key for this level.
     */
    private static final String DATABASE_NAME = "Lesson28Silver";

    /*
     * Unique ID for each question
     */
    private static final String KEY_ID="qid";

    /*
     * The question ie What is 2+2?
     */
    private static final String KEY_QUES="question";

    /*
     * The answer to the question.
     */
    private static final String KEY_ANSWER="answer";

    /*
     * The three options offered for each question.
     */
    private static final String KEY_OPTA="opta";
    private static final String KEY_OPTB="optb";
    private static final String KEY_OPTC="optc";

    /*
     * The ID of the image
     */
    private static final String KEY_IMAGE="image";

    /**
     * Seeded at 0 for every row; starting from there, increaseSkillLevel and decreaseSkillLevel
     * keep the values they write between 0 and 10.
     */
    private static final String KEY_SKILL="skill";

    /**
     * Holds "e" on rows with an English prompt and "f" on rows with a French prompt, as seeded in
     * addQuestion().
     */
    private static final String KEY_TTS="tts";

    private static final String TABLE_QUEST="quest";   //storing all the questions

    /**
     * Nothing is opened here: SQLiteOpenHelper creates the file and runs onCreate on the first
     * getReadableDatabase call, which every public method makes.
     */
    public Lesson28Silver(Context context)
    {
        // The null factory selects the default cursors. Raising DATABASE_VERSION would make
        // SQLiteOpenHelper call onUpgrade, which drops the table and reseeds it with fresh random
        // options, resetting every level to 0.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Must be set before the seeding below, since the insert helper writes through this field
        // and the helper's own getReadableDatabase may not be called while onCreate is running.
        this.dbase = db;

        // Question table create query
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "+
                KEY_QUES + " TEXT, "+
                KEY_ANSWER + " TEXT, "+
                KEY_OPTA+ " TEXT, "+
                KEY_OPTB+ " TEXT, "+
                KEY_OPTC+ " TEXT, "+
                KEY_IMAGE+ " INTEGER, "+
                KEY_SKILL+ " INTEGER, "+
                KEY_TTS+ " TEXT " +
                " ) ";
        //Create tables again
        db.execSQL(CREATE_QUEST_TABLE);

        // SQLiteOpenHelper runs onCreate inside a transaction, so the 48 inserts are committed
        // together with the table only if onCreate returns normally.
        addQuestion();
    }

    /**
     * Each of the 8 phrases gives six rows: three English prompts tagged "e" and three French
     * prompts tagged "f". Within each group of three, the correct answer moves through option A,
     * then B, then C. That makes 8 × 6 = 48 rows, all starting at image 0 and skill 0. A draw that
     * repeats the previous one is redrawn, so the two wrong options of a row differ.
     */
    private void addQuestion()
    {
        // In each call the fifth argument repeats the correct option. Java evaluates arguments
        // left to right, so the two random calls on one row are consecutive draws, and the
        // no-repeat check in the helpers keeps them distinct.
        Question question = new Question("I live", "J\u2019habite", randomIncorrectAnswerFrench("J\u2019habite"), randomIncorrectAnswerFrench("J\u2019habite"), "J\u2019habite", 0, 0, "e");
        this.addQuestion(question);
        // Example: option A is drawn first, say "Vous habitez", and becomes lastIncorrectAnswer;
        // the draw for option C then rejects both "J’habite" and "Vous habitez", leaving six of
        // the eight phrases.
        question = new Question("I live", randomIncorrectAnswerFrench("J\u2019habite"), "J\u2019habite", randomIncorrectAnswerFrench("J\u2019habite"), "J\u2019habite", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("I live", randomIncorrectAnswerFrench("J\u2019habite"), randomIncorrectAnswerFrench("J\u2019habite"), "J\u2019habite", "J\u2019habite", 0, 0, "e");
        this.addQuestion(question);

        // French-prompt rows swap roles: the prompt is the French phrase, the options come from
        // the English list, and the tag is "f".
        question = new Question("J\u2019habite", "I live", randomIncorrectAnswerEnglish("I live"), randomIncorrectAnswerEnglish("I live"), "I live", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("J\u2019habite", randomIncorrectAnswerEnglish("I live"), "I live", randomIncorrectAnswerEnglish("I live"), "I live", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("J\u2019habite", randomIncorrectAnswerEnglish("I live"), randomIncorrectAnswerEnglish("I live"), "I live", "I live", 0, 0, "f");
        this.addQuestion(question);

        // lastIncorrectAnswer still holds the previous row's last draw, so this row's first wrong
        // option also cannot equal it; the field is never reset between rows.
        question = new Question("You live", "Vous habitez", randomIncorrectAnswerFrench("Vous habitez"), randomIncorrectAnswerFrench("Vous habitez"), "Vous habitez", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("You live", randomIncorrectAnswerFrench("Vous habitez"), "Vous habitez", randomIncorrectAnswerFrench("Vous habitez"), "Vous habitez", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("You live", randomIncorrectAnswerFrench("Vous habitez"), randomIncorrectAnswerFrench("Vous habitez"), "Vous habitez", "Vous habitez", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Vous habitez", "You live", randomIncorrectAnswerEnglish("You live"), randomIncorrectAnswerEnglish("You live"), "You live", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("Vous habitez", randomIncorrectAnswerEnglish("You live"), "You live", randomIncorrectAnswerEnglish("You live"), "You live", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("Vous habitez", randomIncorrectAnswerEnglish("You live"), randomIncorrectAnswerEnglish("You live"), "You live", "You live", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("We live", "Nous habitons", randomIncorrectAnswerFrench("Nous habitons"), randomIncorrectAnswerFrench("Nous habitons"), "Nous habitons", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("We live", randomIncorrectAnswerFrench("Nous habitons"), "Nous habitons", randomIncorrectAnswerFrench("Nous habitons"), "Nous habitons", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("We live", randomIncorrectAnswerFrench("Nous habitons"), randomIncorrectAnswerFrench("Nous habitons"), "Nous habitons", "Nous habitons", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("Nous habitons", "We live", randomIncorrectAnswerEnglish("We live"), randomIncorrectAnswerEnglish("We live"), "We live", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("Nous habitons", randomIncorrectAnswerEnglish("We live"), "We live", randomIncorrectAnswerEnglish("We live"), "We live", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("Nous habitons", randomIncorrectAnswerEnglish("We live"), randomIncorrectAnswerEnglish("We live"), "We live", "We live", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("I live in France", "J\u2019habite en France", randomIncorrectAnswerFrench("J\u2019habite en France"), randomIncorrectAnswerFrench("J\u2019habite en France"), "J\u2019habite en France", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("I live in France", randomIncorrectAnswerFrench("J\u2019habite en France"), "J\u2019habite en France", randomIncorrectAnswerFrench("J\u2019habite en France"), "J\u2019habite en France", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("I live in France", randomIncorrectAnswerFrench("J\u2019habite en France"), randomIncorrectAnswerFrench("J\u2019habite en France"), "J\u2019habite en France", "J\u2019habite en France", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("J\u2019habite en France", "I live in France", randomIncorrectAnswerEnglish("I live in France"), randomIncorrectAnswerEnglish("I live in France"), "I live in France", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("J\u2019habite en France", randomIncorrectAnswerEnglish("I live in France"), "I live in France", randomIncorrectAnswerEnglish("I live in France"), "I live in France", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("J\u2019habite en France", randomIncorrectAnswerEnglish("I live in France"), randomIncorrectAnswerEnglish("I live in France"), "I live in France", "I live in France", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("I live in England", "J\u2019habite en Angleterre", randomIncorrectAnswerFrench("J\u2019habite en Angleterre"), randomIncorrectAnswerFrench("J\u2019habite en Angleterre"), "J\u2019habite en Angleterre", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("I live in England", randomIncorrectAnswerFrench("J\u2019habite en Angleterre"), "J\u2019habite en Angleterre", randomIncorrectAnswerFrench("J\u2019habite en Angleterre"), "J\u2019habite en Angleterre", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("I live in England", randomIncorrectAnswerFrench("J\u2019habite en Angleterre"), randomIncorrectAnswerFrench("J\u2019habite en Angleterre"), "J\u2019habite en Angleterre", "J\u2019habite en Angleterre", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("J\u2019habite en Angleterre", "I live in England", randomIncorrectAnswerEnglish("I live in England"), randomIncorrectAnswerEnglish("I live in England"), "I live in England", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("J\u2019habite en Angleterre", randomIncorrectAnswerEnglish("I live in England"), "I live in England", randomIncorrectAnswerEnglish("I live in England"), "I live in England", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("J\u2019habite en Angleterre", randomIncorrectAnswerEnglish("I live in England"), randomIncorrectAnswerEnglish("I live in England"), "I live in England", "I live in England", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("I live in China", "J\u2019habite en Chine", randomIncorrectAnswerFrench("J\u2019habite en Chine"), randomIncorrectAnswerFrench("J\u2019habite en Chine"), "J\u2019habite en Chine", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("I live in China", randomIncorrectAnswerFrench("J\u2019habite en Chine"), "J\u2019habite en Chine", randomIncorrectAnswerFrench("J\u2019habite en Chine"), "J\u2019habite en Chine", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("I live in China", randomIncorrectAnswerFrench("J\u2019habite en Chine"), randomIncorrectAnswerFrench("J\u2019habite en Chine"), "J\u2019habite en Chine", "J\u2019habite en Chine", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("J\u2019habite en Chine", "I live in China", randomIncorrectAnswerEnglish("I live in China"), randomIncorrectAnswerEnglish("I live in China"), "I live in China", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("J\u2019habite en Chine", randomIncorrectAnswerEnglish("I live in China"), "I live in China", randomIncorrectAnswerEnglish("I live in China"), "I live in China", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("J\u2019habite en Chine", randomIncorrectAnswerEnglish("I live in China"), randomIncorrectAnswerEnglish("I live in China"), "I live in China", "I live in China", 0, 0, "f");
        this.addQuestion(question);

        question = new Question("I live in Spain", "J\u2019habite en Espagne", randomIncorrectAnswerFrench("J\u2019habite en Espagne"), randomIncorrectAnswerFrench("J\u2019habite en Espagne"), "J\u2019habite en Espagne", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("I live in Spain", randomIncorrectAnswerFrench("J\u2019habite en Espagne"), "J\u2019habite en Espagne", randomIncorrectAnswerFrench("J\u2019habite en Espagne"), "J\u2019habite en Espagne", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("I live in Spain", randomIncorrectAnswerFrench("J\u2019habite en Espagne"), randomIncorrectAnswerFrench("J\u2019habite en Espagne"), "J\u2019habite en Espagne", "J\u2019habite en Espagne", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("J\u2019habite en Espagne", "I live in Spain", randomIncorrectAnswerEnglish("I live in Spain"), randomIncorrectAnswerEnglish("I live in Spain"), "I live in Spain", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("J\u2019habite en Espagne", randomIncorrectAnswerEnglish("I live in Spain"), "I live in Spain", randomIncorrectAnswerEnglish("I live in Spain"), "I live in Spain", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("J\u2019habite en Espagne", randomIncorrectAnswerEnglish("I live in Spain"), randomIncorrectAnswerEnglish("I live in Spain"), "I live in Spain", "I live in Spain", 0, 0, "f");
        this.addQuestion(question);

        // Last of the eight phrases; each draw helper lists the same eight per language, and a
        // phrase seeded here is only offered as a wrong option if it is also in that helper's
        // list.
        question = new Question("I live in Russia", "J\u2019habite en Russie", randomIncorrectAnswerFrench("J\u2019habite en Russie"), randomIncorrectAnswerFrench("J\u2019habite en Russie"), "J\u2019habite en Russie", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("I live in Russia", randomIncorrectAnswerFrench("J\u2019habite en Russie"), "J\u2019habite en Russie", randomIncorrectAnswerFrench("J\u2019habite en Russie"), "J\u2019habite en Russie", 0, 0, "e");
        this.addQuestion(question);
        question = new Question("I live in Russia", randomIncorrectAnswerFrench("J\u2019habite en Russie"), randomIncorrectAnswerFrench("J\u2019habite en Russie"), "J\u2019habite en Russie", "J\u2019habite en Russie", 0, 0, "e");
        this.addQuestion(question);

        question = new Question("J\u2019habite en Russie", "I live in Russia", randomIncorrectAnswerEnglish("I live in Russia"), randomIncorrectAnswerEnglish("I live in Russia"), "I live in Russia", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("J\u2019habite en Russie", randomIncorrectAnswerEnglish("I live in Russia"), "I live in Russia", randomIncorrectAnswerEnglish("I live in Russia"), "I live in Russia", 0, 0, "f");
        this.addQuestion(question);
        question = new Question("J\u2019habite en Russie", randomIncorrectAnswerEnglish("I live in Russia"), randomIncorrectAnswerEnglish("I live in Russia"), "I live in Russia", "I live in Russia", 0, 0, "f");
        this.addQuestion(question);

    }

    /**
     * Returns an English phrase that differs from both correctAnswer and the previous draw, and
     * records it in lastIncorrectAnswer. The do-while rejects the correct answer, and a draw equal
     * to the last one restarts the whole method by recursion. With eight phrases, at most two are
     * excluded, so each attempt succeeds with probability at least 6/8.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer)
    {
        // The rule needs at least two phrases besides correctAnswer: with only one other, that
        // phrase would equal lastIncorrectAnswer after its first use and the recursion would never
        // end.
        String[] allEnglishAnswers = new String[]{"I live", "You live", "We live", "I live in France", "I live in England", "I live in China", "I live in Spain", "I live in Russia"};
        String incorrectAnswer;
        do
        {
            // A new Random per draw; nextInt(8) gives an index from 0 to 7, so every phrase is
            // reachable.
            incorrectAnswer = allEnglishAnswers[new Random().nextInt(allEnglishAnswers.length)];
        }
        while(incorrectAnswer.equals(correctAnswer));
        // The assignment inside the conditional both stores and returns the accepted phrase;
        // rejected draws leave lastIncorrectAnswer unchanged.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    /**
     * Same procedure over the French phrases, sharing lastIncorrectAnswer with the English helper;
     * the two lists have no phrase in common, so a draw here never collides with an English one
     * stored just before.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer)
    {
        // Listed in a different order from the English phrases, which has no effect because only
        // membership and a uniform index are used.
        String[] allFrenchAnswers = new String[]{"J\u2019habite en France", "J\u2019habite en Angleterre", "J\u2019habite en Chine", "J\u2019habite en Espagne", "J\u2019habite en Russie", "J\u2019habite", "Vous habitez", "Nous habitons"};
        String incorrectAnswer;
        do
        {
            incorrectAnswer = allFrenchAnswers[new Random().nextInt(allFrenchAnswers.length)];
        }
        while(incorrectAnswer.equals(correctAnswer));
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // Create tables again
        onCreate(db);
    }

    /**
     * Inserting a new question.
     */
    private void addQuestion(Question quest)
    {
        // Relies on dbase already holding an open handle, which onCreate provides; qid is left out
        // so AUTOINCREMENT numbers the rows, 1 to 48 in seeding order on a new table.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());
        // insert returns -1 instead of throwing on failure, and the result is not checked, so a
        // failed row is simply absent from the table.
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Get all the questions in the database.
     *
     * @return A list of all the questions.
     */
    public List<Question> getAllQuestions()
    {
        // No ORDER BY is given, so the list follows the order SQLite returns; an empty table
        // yields an empty list because moveToFirst returns false.
        List<Question> quesList = new ArrayList<Question>();
        // select all query
        String select = "SELECT * FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(select, null);

        // Loop through all rows and add to list
        if (cursor.moveToFirst())
        {
            do
            {
                Question quest = new Question();
                // Indexes 0 to 8 follow the column order in onCreate (qid, question, answer, opta,
                // optb, optc, image, skill, tts); adding or reordering columns there shifts every
                // index below.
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
            }
            while (cursor.moveToNext());
        }
        cursor.close();

        // return question list
        return quesList;
    }

    /**
     * Increase the skill level of a given answer and all references to that answer.
     *
     * @param answer The answer whose skill level should be increased.
     * @param id     The id of the question from which the answer is being chosen.
     */
    public void increaseSkillLevel(String answer, int id)
    {

        // Row id only supplies the starting level; the rows updated are chosen by the answer text,
        // not by id.
        dbase = this.getReadableDatabase();

        // Get the skill level of the question with the given id.
        String select = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;
        Cursor cursor = dbase.rawQuery(select, null);

        // Stays 0 when no row has that id, so the matching rows are then set to 1.
        int oldSkillLevel = 0;
        if (cursor != null && cursor.moveToFirst())
        {
            oldSkillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + oldSkillLevel);
        }
        cursor.close();

        // Increase the skill level.
        int newSkillLevel = oldSkillLevel;
        // Caps at 10: 9 becomes 10, and 10 stays 10.
        if (oldSkillLevel < 10)
        {
            newSkillLevel = oldSkillLevel + 1;
        }

        // Store the new skill level in the database.
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, newSkillLevel);
        // Doubling single quotes keeps an ASCII apostrophe in answer from ending the SQL string
        // literals below; the seeded French phrases use the typographic apostrophe U+2019, which
        // needs no escaping.
        String replaceAnswer = answer.replace("'", "''");
        // Each matching row is set to the same value instead of having its own level incremented.
        // Rows matched by the question text or by the answer therefore converge on the level read
        // from row id.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + replaceAnswer + "'", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + replaceAnswer + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + replaceAnswer + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + replaceAnswer + "' AND answer=optc", null);
    }

    /**
     * Decrease the skill level of the questions that ask the given answer.
     *
     * @param answer The answer whose skill level should be decreased.
     * @param id     The id of the question from which the answer is being chosen.
     */
    public void decreaseSkillLevel(String answer, int id)
    {
        // Unlike increaseSkillLevel, this changes only rows whose prompt equals answer; rows where
        // answer is the correct option keep their level.
        dbase = this.getReadableDatabase();

        // Get the skill level of the question with the given id.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // Stays 0 when no row has that id, so the matching rows are set to 0.
        int oldSkillLevel = 0;
        if (cursor != null && cursor.moveToFirst())
        {
            oldSkillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + oldSkillLevel);
        }
        cursor.close();

        // Decrease the skill level.
        int newSkillLevel = oldSkillLevel;
        // The lowest level this can produce is 0. For example, 1 becomes 0, and 0 stays at 0.
        if (oldSkillLevel > 0)
        {
            newSkillLevel = oldSkillLevel - 1;
        }

        // Store the new skill level in the database.
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, newSkillLevel);
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[]{String.valueOf(answer)});
    }

    /**
     * Returns the integer mean of skill over all rows, with the fraction truncated. For example, a
     * sum of 100 over 48 rows gives 2. Because each level lies between 0 and 10, so does the
     * mean.
     */
    public int getSkillLevel()
    {
        dbase = this.getReadableDatabase();
        String query = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(query, null);
        int skill = 0;
        if (cursor.moveToFirst())
        {
            skill = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs its own full-table query here and again for the return value.
        Log.e("SkillLevel:", "" + skill / getProfilesCount());

        cursor.close();
        // Example: all 48 rows at 10 sum to 480 and give 10. Six rows raised to 1 sum to 6 and
        // give 6 / 48 = 0, so the result reaches 1 only once the sum reaches 48.
        return skill / getProfilesCount();
    }

    /**
     * Counts rows by loading them all into a cursor and reading its size. It reports 1 for an
     * empty table so getSkillLevel never divides by zero, which means an empty table and a one-row
     * table both report 1.
     */
    public int getProfilesCount()
    {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        if (count == 0)
        {
            return 1;
        }
        else
        {
            return count;
        }
    }

}
