/*
 * Builds and serves a SQLite question bank for a quiz on French clock-time phrases, and keeps a
 * skill counter on each row. The first time the helper opens the database, onCreate creates the
 * quest table and fills it with 72 multiple-choice rows, drawing wrong options at random from
 * fixed English and French phrase lists. getAllQuestions reads every row back into Question
 * objects. increaseSkillLevel and decreaseSkillLevel step a row's skill value by one and copy it
 * onto rows matched by text, and getSkillLevel averages skill over all rows. The dbase field is
 * shared: onCreate sets it before inserting, and each public method resets it to the readable
 * database before use.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson13;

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
 * Subclass of SQLiteOpenHelper, so the database is opened lazily. onCreate runs only when
 * getReadableDatabase or getWritableDatabase first finds no database named Lesson13Gold, and
 * onUpgrade runs when DATABASE_VERSION is higher than the version stored on the device.
 */
public class Lesson13Gold extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "Lesson13Gold";
    // Quest table name
    private static final String TABLE_QUEST = "quest";
    // Quest Table Columns names
    private static final String KEY_ID = "qid";
    /**
     * These column names feed both the CREATE TABLE statement and the ContentValues keys and
     * update clauses, so a rename must reach both. increaseSkillLevel, decreaseSkillLevel and
     * getSkillLevel also spell "quest", "qid" and "skill" literally in their SQL and column
     * lookups, and those strings would need the same change.
     */
    private static final String KEY_QUES = "question";
    /**
     * The answer column repeats the text of one of the three options, and increaseSkillLevel
     * depends on that equality to find rows by their correct choice.
     */
    private static final String KEY_ANSWER = "answer";
    /**
     * opta, optb and optc hold the three choices. The skill updates spot the correct one by
     * comparing each of these columns with the answer column of the same row.
     */
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Holds the counter that the skill methods read by row id but write by text match.
     * getSkillLevel sums it across the whole table.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * Handle that the insert overload writes through. onCreate stores the database it is handed
     * here, and getAllQuestions and the skill methods overwrite it with getReadableDatabase on
     * each call.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Only records the name and version. No database is opened or created until a method here asks
     * the helper for one.
     */
    public Lesson13Gold(Context context) {
        // A null cursor factory makes the helper use the default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Must be assigned before addQuestion() runs below, because the insert overload writes
        // through dbase. Asking the helper for a database from inside onCreate would re-enter it
        // while it is still opening, so the handle passed in is kept instead.
        dbase = db;
        // The column order in this statement fixes the positions 0 to 8 that getAllQuestions reads
        // by index, so new columns belong at the end or the reader's indexes must change too.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT  ) ";
        db.execSQL(sql);
        // Seeding runs only from here, so a database whose quest table exists but is empty is not
        // refilled when it is opened. Rows appear only on first creation or after onUpgrade drops
        // and rebuilds the table.
        addQuestion();
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Create tables again
        onCreate(db);
    }

    // Adding all questions of the lesson
    private void addQuestion() {
        // There are 12 phrases, each with six questions: 12 × 6 = 72 rows. The first three ask an
        // English prompt with French choices and carry "e". In each of those three the correct
        // phrase sits in the second, third and then fourth argument, and it is always repeated as
        // the fifth. A draw that repeats the previous one is redrawn, so the two wrong options of a
        // row differ, and either may come from the "À" group or the "Il est" group. The draws happen once, at
        // creation, and stay fixed in the table until it is rebuilt.
        Question quest = new Question(
                "At seven o\u2019clock",
                "À sept heures",
                randomIncorrectAnswerFrench("À sept heures"),
                randomIncorrectAnswerFrench("À sept heures"),
                "À sept heures",
                0, 0, "e");
        // Each call inserts one row. On a newly created table the AUTOINCREMENT qid numbers the
        // rows 1 to 72 in this call order.
        this.addQuestion(quest);
        // Java evaluates arguments left to right, so the wrong option before the correct one is
        // drawn first. After each row, lastIncorrectAnswer holds that row's last draw, which the
        // next row's first draw must then avoid.
        quest = new Question(
                "At seven o\u2019clock",
                randomIncorrectAnswerFrench("À sept heures"),
                "À sept heures",
                randomIncorrectAnswerFrench("À sept heures"),
                "À sept heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "At seven o\u2019clock",
                randomIncorrectAnswerFrench("À sept heures"),
                randomIncorrectAnswerFrench("À sept heures"),
                "À sept heures",
                "À sept heures",
                0, 0, "e");
        this.addQuestion(quest);
        // Each phrase's last three rows swap the roles. The French phrase becomes the prompt, the
        // choices are English strings from randomIncorrectAnswerEnglish, and the tag argument
        // becomes "f".
        quest = new Question(
                "À sept heures",
                "At seven o\u2019clock",
                randomIncorrectAnswerEnglish("At seven o\u2019clock"),
                randomIncorrectAnswerEnglish("At seven o\u2019clock"),
                "At seven o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "À sept heures",
                randomIncorrectAnswerEnglish("At seven o\u2019clock"),
                "At seven o\u2019clock",
                randomIncorrectAnswerEnglish("At seven o\u2019clock"),
                "At seven o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "À sept heures",
                randomIncorrectAnswerEnglish("At seven o\u2019clock"),
                randomIncorrectAnswerEnglish("At seven o\u2019clock"),
                "At seven o\u2019clock",
                "At seven o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "At eight o\u2019clock",
                "À huit heures",
                randomIncorrectAnswerFrench("À huit heures"),
                randomIncorrectAnswerFrench("À huit heures"),
                "À huit heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "At eight o\u2019clock",
                randomIncorrectAnswerFrench("À huit heures"),
                "À huit heures",
                randomIncorrectAnswerFrench("À huit heures"),
                "À huit heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "At eight o\u2019clock",
                randomIncorrectAnswerFrench("À huit heures"),
                randomIncorrectAnswerFrench("À huit heures"),
                "À huit heures",
                "À huit heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "À huit heures",
                "At eight o\u2019clock",
                randomIncorrectAnswerEnglish("At eight o\u2019clock"),
                randomIncorrectAnswerEnglish("At eight o\u2019clock"),
                "At eight o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "À huit heures",
                randomIncorrectAnswerEnglish("At eight o\u2019clock"),
                "At eight o\u2019clock",
                randomIncorrectAnswerEnglish("At eight o\u2019clock"),
                "At eight o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "À huit heures",
                randomIncorrectAnswerEnglish("At eight o\u2019clock"),
                randomIncorrectAnswerEnglish("At eight o\u2019clock"),
                "At eight o\u2019clock",
                "At eight o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "At nine o\u2019clock",
                "À neuf heures",
                randomIncorrectAnswerFrench("À neuf heures"),
                randomIncorrectAnswerFrench("À neuf heures"),
                "À neuf heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "At nine o\u2019clock",
                randomIncorrectAnswerFrench("À neuf heures"),
                "À neuf heures",
                randomIncorrectAnswerFrench("À neuf heures"),
                "À neuf heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "At nine o\u2019clock",
                randomIncorrectAnswerFrench("À neuf heures"),
                randomIncorrectAnswerFrench("À neuf heures"),
                "À neuf heures",
                "À neuf heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "À neuf heures",
                "At nine o\u2019clock",
                randomIncorrectAnswerEnglish("At nine o\u2019clock"),
                randomIncorrectAnswerEnglish("At nine o\u2019clock"),
                "At nine o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "À neuf heures",
                randomIncorrectAnswerEnglish("At nine o\u2019clock"),
                "At nine o\u2019clock",
                randomIncorrectAnswerEnglish("At nine o\u2019clock"),
                "At nine o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "À neuf heures",
                randomIncorrectAnswerEnglish("At nine o\u2019clock"),
                randomIncorrectAnswerEnglish("At nine o\u2019clock"),
                "At nine o\u2019clock",
                "At nine o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "At ten o\u2019clock",
                "À dix heures",
                randomIncorrectAnswerFrench("À dix heures"),
                randomIncorrectAnswerFrench("À dix heures"),
                "À dix heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "At ten o\u2019clock",
                randomIncorrectAnswerFrench("À dix heures"),
                "À dix heures",
                randomIncorrectAnswerFrench("À dix heures"),
                "À dix heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "At ten o\u2019clock",
                randomIncorrectAnswerFrench("À dix heures"),
                randomIncorrectAnswerFrench("À dix heures"),
                "À dix heures",
                "À dix heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "À dix heures",
                "At ten o\u2019clock",
                randomIncorrectAnswerEnglish("At ten o\u2019clock"),
                randomIncorrectAnswerEnglish("At ten o\u2019clock"),
                "At ten o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "À dix heures",
                randomIncorrectAnswerEnglish("At ten o\u2019clock"),
                "At ten o\u2019clock",
                randomIncorrectAnswerEnglish("At ten o\u2019clock"),
                "At ten o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "À dix heures",
                randomIncorrectAnswerEnglish("At ten o\u2019clock"),
                randomIncorrectAnswerEnglish("At ten o\u2019clock"),
                "At ten o\u2019clock",
                "At ten o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "At eleven o\u2019clock",
                "À onze heures",
                randomIncorrectAnswerFrench("À onze heures"),
                randomIncorrectAnswerFrench("À onze heures"),
                "À onze heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "At eleven o\u2019clock",
                randomIncorrectAnswerFrench("À onze heures"),
                "À onze heures",
                randomIncorrectAnswerFrench("À onze heures"),
                "À onze heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "At eleven o\u2019clock",
                randomIncorrectAnswerFrench("À onze heures"),
                randomIncorrectAnswerFrench("À onze heures"),
                "À onze heures",
                "À onze heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "À onze heures",
                "At eleven o\u2019clock",
                randomIncorrectAnswerEnglish("At eleven o\u2019clock"),
                randomIncorrectAnswerEnglish("At eleven o\u2019clock"),
                "At eleven o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "À onze heures",
                randomIncorrectAnswerEnglish("At eleven o\u2019clock"),
                "At eleven o\u2019clock",
                randomIncorrectAnswerEnglish("At eleven o\u2019clock"),
                "At eleven o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "À onze heures",
                randomIncorrectAnswerEnglish("At eleven o\u2019clock"),
                randomIncorrectAnswerEnglish("At eleven o\u2019clock"),
                "At eleven o\u2019clock",
                "At eleven o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "At twelve o\u2019clock",
                "À douze heures",
                randomIncorrectAnswerFrench("À douze heures"),
                randomIncorrectAnswerFrench("À douze heures"),
                "À douze heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "At twelve o\u2019clock",
                randomIncorrectAnswerFrench("À douze heures"),
                "À douze heures",
                randomIncorrectAnswerFrench("À douze heures"),
                "À douze heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "At twelve o\u2019clock",
                randomIncorrectAnswerFrench("À douze heures"),
                randomIncorrectAnswerFrench("À douze heures"),
                "À douze heures",
                "À douze heures",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "À douze heures",
                "At twelve o\u2019clock",
                randomIncorrectAnswerEnglish("At twelve o\u2019clock"),
                randomIncorrectAnswerEnglish("At twelve o\u2019clock"),
                "At twelve o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "À douze heures",
                randomIncorrectAnswerEnglish("At twelve o\u2019clock"),
                "At twelve o\u2019clock",
                randomIncorrectAnswerEnglish("At twelve o\u2019clock"),
                "At twelve o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "À douze heures",
                randomIncorrectAnswerEnglish("At twelve o\u2019clock"),
                randomIncorrectAnswerEnglish("At twelve o\u2019clock"),
                "At twelve o\u2019clock",
                "At twelve o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        // On a fresh table this is row 37, after six "À" phrases times six rows. The six "Il est"
        // phrases follow in the same six-row pattern, from seven o'clock through twelve.
        quest = new Question(
                "It is seven o\u2019clock",
                "Il est sept heure",
                randomIncorrectAnswerFrench("Il est sept heure"),
                randomIncorrectAnswerFrench("Il est sept heure"),
                "Il est sept heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "It is seven o\u2019clock",
                randomIncorrectAnswerFrench("Il est sept heure"),
                "Il est sept heure",
                randomIncorrectAnswerFrench("Il est sept heure"),
                "Il est sept heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "It is seven o\u2019clock",
                randomIncorrectAnswerFrench("Il est sept heure"),
                randomIncorrectAnswerFrench("Il est sept heure"),
                "Il est sept heure",
                "Il est sept heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "Il est sept heure",
                "It is seven o\u2019clock",
                randomIncorrectAnswerEnglish("It is seven o\u2019clock"),
                randomIncorrectAnswerEnglish("It is seven o\u2019clock"),
                "It is seven o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "Il est sept heure",
                randomIncorrectAnswerEnglish("It is seven o\u2019clock"),
                "It is seven o\u2019clock",
                randomIncorrectAnswerEnglish("It is seven o\u2019clock"),
                "It is seven o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "Il est sept heure",
                randomIncorrectAnswerEnglish("It is seven o\u2019clock"),
                randomIncorrectAnswerEnglish("It is seven o\u2019clock"),
                "It is seven o\u2019clock",
                "It is seven o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "It is eight o\u2019clock",
                "Il est huit heure",
                randomIncorrectAnswerFrench("Il est huit heure"),
                randomIncorrectAnswerFrench("Il est huit heure"),
                "Il est huit heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "It is eight o\u2019clock",
                randomIncorrectAnswerFrench("Il est huit heure"),
                "Il est huit heure",
                randomIncorrectAnswerFrench("Il est huit heure"),
                "Il est huit heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "It is eight o\u2019clock",
                randomIncorrectAnswerFrench("Il est huit heure"),
                randomIncorrectAnswerFrench("Il est huit heure"),
                "Il est huit heure",
                "Il est huit heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "Il est huit heure",
                "It is eight o\u2019clock",
                randomIncorrectAnswerEnglish("It is eight o\u2019clock"),
                randomIncorrectAnswerEnglish("It is eight o\u2019clock"),
                "It is eight o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "Il est huit heure",
                randomIncorrectAnswerEnglish("It is eight o\u2019clock"),
                "It is eight o\u2019clock",
                randomIncorrectAnswerEnglish("It is eight o\u2019clock"),
                "It is eight o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "Il est huit heure",
                randomIncorrectAnswerEnglish("It is eight o\u2019clock"),
                randomIncorrectAnswerEnglish("It is eight o\u2019clock"),
                "It is eight o\u2019clock",
                "It is eight o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "It is nine o\u2019clock",
                "Il est neuf heure",
                randomIncorrectAnswerFrench("Il est neuf heure"),
                randomIncorrectAnswerFrench("Il est neuf heure"),
                "Il est neuf heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "It is nine o\u2019clock",
                randomIncorrectAnswerFrench("Il est neuf heure"),
                "Il est neuf heure",
                randomIncorrectAnswerFrench("Il est neuf heure"),
                "Il est neuf heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "It is nine o\u2019clock",
                randomIncorrectAnswerFrench("Il est neuf heure"),
                randomIncorrectAnswerFrench("Il est neuf heure"),
                "Il est neuf heure",
                "Il est neuf heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "Il est neuf heure",
                "It is nine o\u2019clock",
                randomIncorrectAnswerEnglish("It is nine o\u2019clock"),
                randomIncorrectAnswerEnglish("It is nine o\u2019clock"),
                "It is nine o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "Il est neuf heure",
                randomIncorrectAnswerEnglish("It is nine o\u2019clock"),
                "It is nine o\u2019clock",
                randomIncorrectAnswerEnglish("It is nine o\u2019clock"),
                "It is nine o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "Il est neuf heure",
                randomIncorrectAnswerEnglish("It is nine o\u2019clock"),
                randomIncorrectAnswerEnglish("It is nine o\u2019clock"),
                "It is nine o\u2019clock",
                "It is nine o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "It is ten o\u2019clock",
                "Il est dix heure",
                randomIncorrectAnswerFrench("Il est dix heure"),
                randomIncorrectAnswerFrench("Il est dix heure"),
                "Il est dix heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "It is ten o\u2019clock",
                randomIncorrectAnswerFrench("Il est dix heure"),
                "Il est dix heure",
                randomIncorrectAnswerFrench("Il est dix heure"),
                "Il est dix heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "It is ten o\u2019clock",
                randomIncorrectAnswerFrench("Il est dix heure"),
                randomIncorrectAnswerFrench("Il est dix heure"),
                "Il est dix heure",
                "Il est dix heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "Il est dix heure",
                "It is ten o\u2019clock",
                randomIncorrectAnswerEnglish("It is ten o\u2019clock"),
                randomIncorrectAnswerEnglish("It is ten o\u2019clock"),
                "It is ten o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "Il est dix heure",
                randomIncorrectAnswerEnglish("It is ten o\u2019clock"),
                "It is ten o\u2019clock",
                randomIncorrectAnswerEnglish("It is ten o\u2019clock"),
                "It is ten o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "Il est dix heure",
                randomIncorrectAnswerEnglish("It is ten o\u2019clock"),
                randomIncorrectAnswerEnglish("It is ten o\u2019clock"),
                "It is ten o\u2019clock",
                "It is ten o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "It is eleven o\u2019clock",
                "Il est onze heure",
                randomIncorrectAnswerFrench("Il est onze heure"),
                randomIncorrectAnswerFrench("Il est onze heure"),
                "Il est onze heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "It is eleven o\u2019clock",
                randomIncorrectAnswerFrench("Il est onze heure"),
                "Il est onze heure",
                randomIncorrectAnswerFrench("Il est onze heure"),
                "Il est onze heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "It is eleven o\u2019clock",
                randomIncorrectAnswerFrench("Il est onze heure"),
                randomIncorrectAnswerFrench("Il est onze heure"),
                "Il est onze heure",
                "Il est onze heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "Il est onze heure",
                "It is eleven o\u2019clock",
                randomIncorrectAnswerEnglish("It is eleven o\u2019clock"),
                randomIncorrectAnswerEnglish("It is eleven o\u2019clock"),
                "It is eleven o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "Il est onze heure",
                randomIncorrectAnswerEnglish("It is eleven o\u2019clock"),
                "It is eleven o\u2019clock",
                randomIncorrectAnswerEnglish("It is eleven o\u2019clock"),
                "It is eleven o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "Il est onze heure",
                randomIncorrectAnswerEnglish("It is eleven o\u2019clock"),
                randomIncorrectAnswerEnglish("It is eleven o\u2019clock"),
                "It is eleven o\u2019clock",
                "It is eleven o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "It is twelve o\u2019clock",
                "Il est douze heure",
                randomIncorrectAnswerFrench("Il est douze heure"),
                randomIncorrectAnswerFrench("Il est douze heure"),
                "Il est douze heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "It is twelve o\u2019clock",
                randomIncorrectAnswerFrench("Il est douze heure"),
                "Il est douze heure",
                randomIncorrectAnswerFrench("Il est douze heure"),
                "Il est douze heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "It is twelve o\u2019clock",
                randomIncorrectAnswerFrench("Il est douze heure"),
                randomIncorrectAnswerFrench("Il est douze heure"),
                "Il est douze heure",
                "Il est douze heure",
                0, 0, "e");
        this.addQuestion(quest);
        quest = new Question(
                "Il est douze heure",
                "It is twelve o\u2019clock",
                randomIncorrectAnswerEnglish("It is twelve o\u2019clock"),
                randomIncorrectAnswerEnglish("It is twelve o\u2019clock"),
                "It is twelve o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "Il est douze heure",
                randomIncorrectAnswerEnglish("It is twelve o\u2019clock"),
                "It is twelve o\u2019clock",
                randomIncorrectAnswerEnglish("It is twelve o\u2019clock"),
                "It is twelve o\u2019clock",
                0, 0, "f");
        this.addQuestion(quest);
        quest = new Question(
                "Il est douze heure",
                randomIncorrectAnswerEnglish("It is twelve o\u2019clock"),
                randomIncorrectAnswerEnglish("It is twelve o\u2019clock"),
                "It is twelve o\u2019clock",
                "It is twelve o\u2019clock",
                0, 0, "f");
        // Last of the 72 inserts. SQLiteOpenHelper runs onCreate inside a transaction, so the
        // table and its rows are committed together when onCreate returns.
        this.addQuestion(quest);
    }

    /**
     * Returns a random English phrase from the 12-entry list that differs from correctoption and
     * from the previous wrong option drawn by either random method. Example: correctoption "At
     * seven o'clock" and lastIncorrectAnswer "At eight o'clock". Index 0 matches the correct
     * option and the loop draws again, index 1 matches the previous draw and the method calls
     * itself, and in that call index 9 gives "It is ten o'clock", which is stored and returned.
     */
    private String randomIncorrectAnswerEnglish(String correctoption) {
        // Holds the same 12 phrases the English rows use, so correctoption is normally one entry.
        // After excluding it and the last draw, at least 10 candidates remain. If correctoption is
        // not in the list, only the last-draw check applies.
        String[] englisharray = {
                "At seven o\u2019clock",
                "At eight o\u2019clock",
                "At nine o\u2019clock",
                "At ten o\u2019clock",
                "At eleven o\u2019clock",
                "At twelve o\u2019clock",
                "It is seven o\u2019clock",
                "It is eight o\u2019clock",
                "It is nine o\u2019clock",
                "It is ten o\u2019clock",
                "It is eleven o\u2019clock",
                "It is twelve o\u2019clock"};
        String randommatch;
        int i;
        while (true) {
            Random generator = new Random();
            // nextInt(12) yields 0 to 11, exactly the array's indexes, so this bound must follow
            // the array length if entries are added or removed.
            i = generator.nextInt(12) ;
            randommatch = englisharray[i];
            // A draw equal to correctoption is discarded by going round the loop again.
            if (!randommatch.equals(correctoption)) {
                // A draw equal to the previous wrong option starts a fresh call instead. Otherwise
                // the assignment both records the draw in lastIncorrectAnswer and yields it as the
                // result. On the first call the field is null and equals(null) is false, so any
                // draw other than correctoption is accepted.
                return randommatch.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctoption)
                        : (lastIncorrectAnswer = randommatch);
            }
        }
    }

    /**
     * French counterpart with the same exclusion rules. lastIncorrectAnswer is shared with the
     * English method, and no English entry equals a French one, so a French draw that follows an
     * English draw only has to avoid correctoption.
     */
    private String randomIncorrectAnswerFrench(String correctoption) {
        // Entries 0 to 5 are the "À" phrases and 6 to 11 the "Il est" phrases, in the same order
        // as englisharray. The draws for the two languages are still independent of each other.
        String[] frencharray = {
                "À sept heures",
                "À huit heures",
                "À neuf heures",
                "À dix heures",
                "À onze heures",
                "À douze heures",
                "Il est sept heure",
                "Il est huit heure",
                "Il est neuf heure",
                "Il est dix heure",
                "Il est onze heure",
                "Il est douze heure"};
        String randommatch;
        int i;
        while (true) {
            Random generator = new Random();
            i = generator.nextInt(12) ;
            randommatch = frencharray[i];
            if (!randommatch.equals(correctoption)) {
                // The fresh call does not change lastIncorrectAnswer until it accepts a draw, so
                // its retries still avoid the same previous value.
                return randommatch.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctoption)
                        : (lastIncorrectAnswer = randommatch);
            }
        }
    }

    /**
     * Copies one Question into a row through its getters. qid is left out so SQLite assigns it. In
     * this class the method is called only from addQuestion() during onCreate, which is what
     * guarantees dbase is set. insert reports a failed row by returning -1 rather than throwing,
     * and that return value is not read here.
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

        // Inserting Row
        dbase.insert(TABLE_QUEST, null, values);
        //2nd argument is String containing nullColumnHack
    }

    // Getting All Questions
    public List<Question> getAllQuestions() {
        // Reads every row of quest into a new list, one Question per row, with no ORDER BY. An
        // empty table gives an empty list, not null, because moveToFirst returns false and the
        // loop is skipped.
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // On a new install this is the call that triggers onCreate, so the 72 rows are seeded
        // before the query runs.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // A do-while after moveToFirst handles the first row before advancing, and moveToNext
            // returns false after the last row, which ends the loop.
            do {
                Question quest = new Question();
                // Columns are read by position, relying on SELECT * returning them in CREATE TABLE
                // order: 0 qid, 1 question, 2 answer, 3 opta, 4 optb, 5 optc, 6 image, 7 skill, 8
                // tts. Reordering columns in onCreate means changing these indexes.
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

    // Increase SkillLevel
    public void increaseSkillLevel(String question, int id) {
        // Reads the skill of the row with this id and adds one unless it has reached 10. It writes
        // the result to every row whose question equals the text, and to every row where the text
        // is both the answer and one of the options. Example: a row holding 3 gives 4, and every
        // matched row becomes 4, even one that held 7.
        dbase = this.getReadableDatabase();
        int skillvalue = 0;
        // An id with no row leaves skillvalue at 0, so the text-matched rows are all set to 1
        // whatever they held.
        String query = "SELECT * FROM quest WHERE qid = " + id;

        Cursor cursor = dbase.rawQuery(query, null);
        // qid is the primary key, so at most one row matches and only that first row is read.
        if (cursor != null && cursor.moveToFirst()) {
            // The column is looked up by name, so unlike getAllQuestions this read does not depend
            // on column order.
            skillvalue = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillvalue);

        }
        // Closed before the updates, so no read cursor is left open while the table is written.
        cursor.close();

        // Caps the counter: 9 becomes 10, and 10 is written back as 10.
        if (skillvalue < 10) {
            skillvalue = skillvalue + 1;
        }

        // Only skill is put into the values, so each update changes that one column and leaves the
        // other columns of the matched rows as they are.
        ContentValues value = new ContentValues();
        value.put(KEY_SKILL, skillvalue);

        // Check any apostrophe in the question, if it does add apostrophe
        String questionProcess = question.replace("'", "''");

        dbase.update(TABLE_QUEST, value, "question='" + questionProcess + "'", null);
        // These three updates reach only rows whose answer is the text, so rows where it was drawn
        // as a wrong choice keep their own skill value.
        dbase.update(TABLE_QUEST, value, "opta='" + questionProcess + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, value, "optb='" + questionProcess + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, value, "optc='" + questionProcess + "' AND answer=optc", null);
    }

    /**
     * Mirror of increaseSkillLevel, but it only updates rows whose question column matches, not
     * rows offering the text as a choice. An unknown id reads as 0 and writes 0.
     */
    public void decreaseSkillLevel(String question, int id) {
        dbase = this.getReadableDatabase();
        int skillvalue = 0;
        // The value comes from the row with this id but is written by text. Every row sharing the
        // prompt therefore takes this row's value minus one, whatever it held before.
        String query = "SELECT * FROM quest WHERE qid = " + id;

        Cursor cursor = dbase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            skillvalue = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillvalue);
        }
        cursor.close();

        // The test is > 0, so 1 goes to 0, and 0 is the lowest value this method reaches: 0
        // fails the test and is written back unchanged. With the cap in increaseSkillLevel, the
        // counter ranges from 0 to 10 through these two methods.
        if (skillvalue > 0) {
            skillvalue = skillvalue - 1;
        }

        ContentValues value = new ContentValues();
        value.put(KEY_SKILL, skillvalue);

        // The text is passed as a bound argument, so no quote doubling is needed, unlike the
        // clauses built in increaseSkillLevel. Example: a row holding 4 writes 3 to each row whose
        // question equals the text, while rows that have the text only as their answer keep their
        // values.
        dbase.update(TABLE_QUEST, value, "question=?", new String[]{question});
    }

    // Get TotalSkillLvl
    public int getSkillLevel() {
        // Returns the mean skill per row, truncated by integer division. Example: 72 rows summing
        // to 100 give 100 / 72 = 1, and all rows at 10 give 720 / 72 = 10.
        dbase = this.getReadableDatabase();
        // The sum is aliased Total so the column can be found by name below.
        String query = "SELECT SUM(skill) as Total FROM quest";
        int skillvalue = 0;
        Cursor cursor = dbase.rawQuery(query, null);

        // An aggregate query with no GROUP BY yields exactly one row, so moveToFirst succeeds even
        // on an empty table, where SQL's SUM is NULL.
        if (cursor.moveToFirst()) {
            skillvalue = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs its own query here and again in the return, so the logged value
        // and the result come from two separate counts.
        Log.e("SkillLevel:", String.valueOf(skillvalue / this.getProfilesCount()));
        cursor.close();

        // getProfilesCount never returns 0, so this division cannot throw ArithmeticException.
        return skillvalue / this.getProfilesCount(); // return average
    }

    /**
     * Counts the rows in quest by running SELECT * and taking the cursor's row count. It returns 1
     * instead of 0 for an empty table, which keeps the division in getSkillLevel valid. As a
     * consequence, callers see 1 for both an empty table and a one-row table.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        // Uses a local handle rather than dbase, so calling this method leaves the shared field
        // unchanged.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        if (count == 0) {
            return 1;
        }
        return count;
    }
}
