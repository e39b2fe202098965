/*
 * Stores a fixed bank of 78 two-way translation drill questions for one lesson in a local SQLite
 * table, with a skill score on each row that the update methods move one step at a time within 0
 * to 10. When the database is first opened, onCreate builds the table and seeds it. Each of 13
 * phrases yields three English-to-French rows and three French-to-English rows, and each row's two
 * wrong options are drawn at random from the 13 phrases of the answer's language. Callers use
 * getAllQuestions to load every row, increaseSkillLevel or decreaseSkillLevel after an answer, and
 * getSkillLevel for the average skill across all rows. The dbase field is shared: onCreate sets it
 * for seeding, and each query method replaces it with the helper's readable database.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson01;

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
 * As a SQLiteOpenHelper it does not open the database in the constructor. The first
 * getReadableDatabase call in any query method creates the file and runs onCreate, so seeding
 * happens lazily on that first call.
 */
public class Lesson01Gold extends SQLiteOpenHelper {

    //Database Version
    private static final int DATABASE_VERSION = 1;

    //Database Name
    private static final String DATABASE_NAME = "Lesson01Gold";

    //Question Table name
    private static final String TABLE_QUEST = "quest";

    // Quest Table columns names
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Every seeded row passes 0 for both integer constructor arguments. After that, this column
     * only changes through increaseSkillLevel and decreaseSkillLevel, each of which writes a value
     * computed from one row's skill.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";



    /**
     * During onCreate this must be the db argument, because addQuestion(Question) inserts through
     * it. Asking the helper for a database from inside onCreate would re-enter the open that is
     * still running.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * The version passed here controls upgrades. Raising DATABASE_VERSION makes the next open call
     * onUpgrade, which drops the table and reseeds it.
     */
    public Lesson01Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not yet exist, or when onUpgrade calls it. The random
     * wrong options drawn here are stored once and stay fixed until the table is rebuilt.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Assigned before seeding, since addQuestion(Question) writes through this field rather
        // than through the db parameter.
        dbase = db;

        // The column order here is the order getAllQuestions reads by position (0 to 8).
        // Reordering or inserting columns changes which value each setter receives. qid is filled
        // by AUTOINCREMENT, so on a fresh table ids follow insertion order: q1 gets 1 and q78 gets
        // 78.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                +" TEXT, "+ KEY_ANSWER+" TEXT, "+KEY_OPTA+" TEXT, "+KEY_OPTB+" TEXT, "+KEY_OPTC+" TEXT, "+KEY_IMAGE+" INTEGER, "+KEY_SKILL+" INTEGER, "+KEY_TTS+" TEXT  ) ";

        db.execSQL(sqlQuery);

        addQuestion();

    }



    /**
     * Seeds 13 phrases, six rows each, for 78 rows. In every row, Java evaluates the two
     * wrong-option calls left to right, so they are consecutive draws and differ through
     * lastIncorrectAnswer. The same field also makes the first wrong option of a row differ from
     * the last wrong option of the row before, when both are in the same language.
     */
    private void addQuestion() {

        //Lower Tier A

        Question q1 = new Question("I understand English", "Je comprends l’anglais", randomIncorrectAnswerFrench("Je comprends l’anglais"),randomIncorrectAnswerFrench("Je comprends l’anglais"), "Je comprends l’anglais",0,0,"e");
        addQuestion(q1);
        // Across each trio, the correct phrase moves from the first option argument (q1) to the
        // second (q2) and then the third (q3). The fifth argument repeats it in every row, which
        // is what the answer=optX checks in increaseSkillLevel rely on.
        Question q2 = new Question("I understand English", randomIncorrectAnswerFrench("Je comprends l’anglais"), "Je comprends l’anglais",randomIncorrectAnswerFrench("Je comprends l’anglais"), "Je comprends l’anglais",0,0,"e");
        addQuestion(q2);
        Question q3 = new Question("I understand English", randomIncorrectAnswerFrench("Je comprends l’anglais"),randomIncorrectAnswerFrench("Je comprends l’anglais"), "Je comprends l’anglais", "Je comprends l’anglais",0,0,"e");
        addQuestion(q3);

        // The reverse direction: the French phrase becomes the prompt, wrong options come from the
        // English list, and the last argument is "f" instead of "e".
        Question q4 = new Question("Je comprends l’anglais", "I understand English", randomIncorrectAnswerEnglish("I understand English"),randomIncorrectAnswerEnglish("I understand English"), "I understand English",0,0,"f");
        addQuestion(q4);
        Question q5 = new Question("Je comprends l’anglais", randomIncorrectAnswerEnglish("I understand English"), "I understand English",randomIncorrectAnswerEnglish("I understand English"), "I understand English",0,0,"f");
        addQuestion(q5);
        Question q6 = new Question("Je comprends l’anglais", randomIncorrectAnswerEnglish("I understand English"),randomIncorrectAnswerEnglish("I understand English"), "I understand English", "I understand English",0,0,"f");
        addQuestion(q6);

        //Lower Tier B

        Question q7 = new Question("I don’t understand English", "Je ne comprends pas l’anglais", randomIncorrectAnswerFrench("Je ne comprends pas l’anglais"),randomIncorrectAnswerFrench("Je ne comprends pas l’anglais"), "Je ne comprends pas l’anglais",0,0,"e");
        addQuestion(q7);
        Question q8 = new Question("I don’t understand English", randomIncorrectAnswerFrench("Je ne comprends pas l’anglais"), "Je ne comprends pas l’anglais",randomIncorrectAnswerFrench("Je ne comprends pas l’anglais"), "Je ne comprends pas l’anglais",0,0,"e");
        addQuestion(q8);
        Question q9 = new Question("I don’t understand English", randomIncorrectAnswerFrench("Je ne comprends pas l’anglais"),randomIncorrectAnswerFrench("Je ne comprends pas l’anglais"), "Je ne comprends pas l’anglais", "Je ne comprends pas l’anglais",0,0,"e");
        addQuestion(q9);

        Question q10 = new Question("Je ne comprends pas l’anglais", "I don’t understand English", randomIncorrectAnswerEnglish("I don’t understand English"),randomIncorrectAnswerEnglish("I don’t understand English"), "I don’t understand English",0,0,"f");
        addQuestion(q10);
        Question q11 = new Question("Je ne comprends pas l’anglais", randomIncorrectAnswerEnglish("I don’t understand English"), "I don’t understand English",randomIncorrectAnswerEnglish("I don’t understand English"), "I don’t understand English",0,0,"f");
        addQuestion(q11);
        Question q12 = new Question("Je ne comprends pas l’anglais", randomIncorrectAnswerEnglish("I don’t understand English"),randomIncorrectAnswerEnglish("I don’t understand English"), "I don’t understand English", "I don’t understand English",0,0,"f");
        addQuestion(q12);

        //Lower Tier C

        Question q13 = new Question("I understand French", "Je comprends le français", randomIncorrectAnswerFrench("Je comprends le français"),randomIncorrectAnswerFrench("Je comprends le français"), "Je comprends le français",0,0,"e");
        addQuestion(q13);
        Question q14 = new Question("I understand French", randomIncorrectAnswerFrench("Je comprends le français"), "Je comprends le français",randomIncorrectAnswerFrench("Je comprends le français"), "Je comprends le français",0,0,"e");
        addQuestion(q14);
        Question q15 = new Question("I understand French", randomIncorrectAnswerFrench("Je comprends le français"),randomIncorrectAnswerFrench("Je comprends le français"), "Je comprends le français", "Je comprends le français",0,0,"e");
        addQuestion(q15);

        Question q16 = new Question("Je comprends le français", "I understand French", randomIncorrectAnswerEnglish("I understand French"),randomIncorrectAnswerEnglish("I understand French"), "I understand French",0,0,"f");
        addQuestion(q16);
        Question q17 = new Question("Je comprends le français", randomIncorrectAnswerEnglish("I understand French"), "I understand French",randomIncorrectAnswerEnglish("I understand French"), "I understand French",0,0,"f");
        addQuestion(q17);
        Question q18 = new Question("Je comprends le français", randomIncorrectAnswerEnglish("I understand French"),randomIncorrectAnswerEnglish("I understand French"), "I understand French", "I understand French",0,0,"f");
        addQuestion(q18);

        //Lower Tier D

        Question q19 = new Question("I don’t understand French", "Je ne comprends pas le français", randomIncorrectAnswerFrench("Je ne comprends pas le français"),randomIncorrectAnswerFrench("Je ne comprends pas le français"), "Je ne comprends pas le français",0,0,"e");
        addQuestion(q19);
        Question q20 = new Question("I don’t understand French", randomIncorrectAnswerFrench("Je ne comprends pas le français"), "Je ne comprends pas le français",randomIncorrectAnswerFrench("Je ne comprends pas le français"), "Je ne comprends pas le français",0,0,"e");
        addQuestion(q20);
        Question q21 = new Question("I don’t understand French", randomIncorrectAnswerFrench("Je ne comprends pas le français"),randomIncorrectAnswerFrench("Je ne comprends pas le français"), "Je ne comprends pas le français", "Je ne comprends pas le français",0,0,"e");
        addQuestion(q21);

        Question q22 = new Question("Je ne comprends pas le français", "I don’t understand French", randomIncorrectAnswerEnglish("I don’t understand French"),randomIncorrectAnswerEnglish("I don’t understand French"), "I don’t understand French",0,0,"f");
        addQuestion(q22);
        Question q23 = new Question("Je ne comprends pas le français", randomIncorrectAnswerEnglish("I don’t understand French"), "I don’t understand French",randomIncorrectAnswerEnglish("I don’t understand French"), "I don’t understand French",0,0,"f");
        addQuestion(q23);
        Question q24 = new Question("Je ne comprends pas le français", randomIncorrectAnswerEnglish("I don’t understand French"),randomIncorrectAnswerEnglish("I don’t understand French"), "I don’t understand French", "I don’t understand French",0,0,"f");
        addQuestion(q24);

        //Lower Tier A - 2nd person

        Question q25 = new Question("You understand English", "Vous comprenez l’anglais", randomIncorrectAnswerFrench("Vous comprenez l’anglais"),randomIncorrectAnswerFrench("Vous comprenez l’anglais"), "Vous comprenez l’anglais",0,0,"e");
        addQuestion(q25);
        Question q26 = new Question("You understand English", randomIncorrectAnswerFrench("Vous comprenez l’anglais"), "Vous comprenez l’anglais",randomIncorrectAnswerFrench("Vous comprenez l’anglais"), "Vous comprenez l’anglais",0,0,"e");
        addQuestion(q26);
        Question q27 = new Question("You understand English", randomIncorrectAnswerFrench("Vous comprenez l’anglais"),randomIncorrectAnswerFrench("Vous comprenez l’anglais"), "Vous comprenez l’anglais", "Vous comprenez l’anglais",0,0,"e");
        addQuestion(q27);

        Question q28 = new Question("Vous comprenez l’anglais", "You understand English", randomIncorrectAnswerEnglish("You understand English"),randomIncorrectAnswerEnglish("You understand English"), "You understand English",0,0,"f");
        addQuestion(q28);
        Question q29 = new Question("Vous comprenez l’anglais", randomIncorrectAnswerEnglish("You understand English"), "You understand English",randomIncorrectAnswerEnglish("You understand English"), "You understand English",0,0,"f");
        addQuestion(q29);
        Question q30 = new Question("Vous comprenez l’anglais", randomIncorrectAnswerEnglish("You understand English"),randomIncorrectAnswerEnglish("You understand English"), "You understand English", "You understand English",0,0,"f");
        addQuestion(q30);

        //Lower Tier B

        Question q31 = new Question("You don’t understand English", "Vous ne comprenez pas l’anglais", randomIncorrectAnswerFrench("Vous ne comprenez pas l’anglais"),randomIncorrectAnswerFrench("Vous ne comprenez pas l’anglais"), "Vous ne comprenez pas l’anglais",0,0,"e");
        addQuestion(q31);
        Question q32 = new Question("You don’t understand English", randomIncorrectAnswerFrench("Vous ne comprenez pas l’anglais"), "Vous ne comprenez pas l’anglais",randomIncorrectAnswerFrench("Vous ne comprenez pas l’anglais"), "Vous ne comprenez pas l’anglais",0,0,"e");
        addQuestion(q32);
        Question q33 = new Question("You don’t understand English", randomIncorrectAnswerFrench("Vous ne comprenez pas l’anglais"),randomIncorrectAnswerFrench("Vous ne comprenez pas l’anglais"), "Vous ne comprenez pas l’anglais", "Vous ne comprenez pas l’anglais",0,0,"e");
        addQuestion(q33);

        Question q34 = new Question("Vous ne comprenez pas l’anglais", "You don’t understand English", randomIncorrectAnswerEnglish("You don’t understand English"),randomIncorrectAnswerEnglish("You don’t understand English"), "You don’t understand English",0,0,"f");
        addQuestion(q34);
        Question q35 = new Question("Vous ne comprenez pas l’anglais", randomIncorrectAnswerEnglish("You don’t understand English"), "You don’t understand English",randomIncorrectAnswerEnglish("You don’t understand English"), "You don’t understand English",0,0,"f");
        addQuestion(q35);
        Question q36 = new Question("Vous ne comprenez pas l’anglais", randomIncorrectAnswerEnglish("You don’t understand English"),randomIncorrectAnswerEnglish("You don’t understand English"), "You don’t understand English", "You don’t understand English",0,0,"f");
        addQuestion(q36);

        //Lower Tier C

        Question q37 = new Question("You understand French", "Vous comprenez le français", randomIncorrectAnswerFrench("Vous comprenez le français"),randomIncorrectAnswerFrench("Vous comprenez le français"), "Vous comprenez le français",0,0,"e");
        addQuestion(q37);
        Question q38 = new Question("You understand French", randomIncorrectAnswerFrench("Vous comprenez le français"), "Vous comprenez le français",randomIncorrectAnswerFrench("Vous comprenez le français"), "Vous comprenez le français",0,0,"e");
        addQuestion(q38);
        Question q39 = new Question("You understand French", randomIncorrectAnswerFrench("Vous comprenez le français"),randomIncorrectAnswerFrench("Vous comprenez le français"), "Vous comprenez le français", "Vous comprenez le français",0,0,"e");
        addQuestion(q39);

        Question q40 = new Question("Vous comprenez le français", "You understand French", randomIncorrectAnswerEnglish("You understand French"),randomIncorrectAnswerEnglish("You understand French"), "You understand French",0,0,"f");
        addQuestion(q40);
        Question q41 = new Question("Vous comprenez le français", randomIncorrectAnswerEnglish("You understand French"), "You understand French",randomIncorrectAnswerEnglish("You understand French"), "You understand French",0,0,"f");
        addQuestion(q41);
        Question q42 = new Question("Vous comprenez le français", randomIncorrectAnswerEnglish("You understand French"),randomIncorrectAnswerEnglish("You understand French"), "You understand French", "You understand French",0,0,"f");
        addQuestion(q42);

        //Lower Tier D

        Question q43 = new Question("You don’t understand French", "Vous ne comprenez pas le français", randomIncorrectAnswerFrench("Vous ne comprenez pas le français"),randomIncorrectAnswerFrench("Vous ne comprenez pas le français"), "Vous ne comprenez pas le français",0,0,"e");
        addQuestion(q43);
        Question q44 = new Question("You don’t understand French", randomIncorrectAnswerFrench("Vous ne comprenez pas le français"), "Vous ne comprenez pas le français",randomIncorrectAnswerFrench("Vous ne comprenez pas le français"), "Vous ne comprenez pas le français",0,0,"e");
        addQuestion(q44);
        Question q45 = new Question("You don’t understand French", randomIncorrectAnswerFrench("Vous ne comprenez pas le français"),randomIncorrectAnswerFrench("Vous ne comprenez pas le français"), "Vous ne comprenez pas le français", "Vous ne comprenez pas le français",0,0,"e");
        addQuestion(q45);

        Question q46 = new Question("Vous ne comprenez pas le français", "You don’t understand French", randomIncorrectAnswerEnglish("You don’t understand French"),randomIncorrectAnswerEnglish("You don’t understand French"), "You don’t understand French",0,0,"f");
        addQuestion(q46);
        Question q47 = new Question("Vous ne comprenez pas le français", randomIncorrectAnswerEnglish("You don’t understand French"), "You don’t understand French",randomIncorrectAnswerEnglish("You don’t understand French"), "You don’t understand French",0,0,"f");
        addQuestion(q47);
        Question q48 = new Question("Vous ne comprenez pas le français", randomIncorrectAnswerEnglish("You don’t understand French"),randomIncorrectAnswerEnglish("You don’t understand French"), "You don’t understand French", "You don’t understand French",0,0,"f");
        addQuestion(q48);

        //Lower Tier A - little

        Question q49 = new Question("I understand English a little", "Je comprends un peu l’anglais", randomIncorrectAnswerFrench("Je comprends un peu l’anglais"),randomIncorrectAnswerFrench("Je comprends un peu l’anglais"), "Je comprends un peu l’anglais",0,0,"e");
        addQuestion(q49);
        Question q50 = new Question("I understand English a little", randomIncorrectAnswerFrench("Je comprends un peu l’anglais"), "Je comprends un peu l’anglais",randomIncorrectAnswerFrench("Je comprends un peu l’anglais"), "Je comprends un peu l’anglais",0,0,"e");
        addQuestion(q50);
        Question q51 = new Question("I understand English a little", randomIncorrectAnswerFrench("Je comprends un peu l’anglais"),randomIncorrectAnswerFrench("Je comprends un peu l’anglais"), "Je comprends un peu l’anglais", "Je comprends un peu l’anglais",0,0,"e");
        addQuestion(q51);

        Question q52 = new Question("Je comprends un peu l’anglais", "I understand English a little", randomIncorrectAnswerEnglish("I understand English a little"),randomIncorrectAnswerEnglish("I understand English a little"), "I understand English a little",0,0,"f");
        addQuestion(q52);
        Question q53 = new Question("Je comprends un peu l’anglais", randomIncorrectAnswerEnglish("I understand English a little"), "I understand English a little",randomIncorrectAnswerEnglish("I understand English a little"), "I understand English a little",0,0,"f");
        addQuestion(q53);
        Question q54 = new Question("Je comprends un peu l’anglais", randomIncorrectAnswerEnglish("I understand English a little"),randomIncorrectAnswerEnglish("I understand English a little"), "I understand English a little", "I understand English a little",0,0,"f");
        addQuestion(q54);

        //Lower Tier C - little

        Question q55 = new Question("I understand French a little", "Je comprends un peu le français", randomIncorrectAnswerFrench("Je comprends un peu le français"),randomIncorrectAnswerFrench("Je comprends un peu le français"), "Je comprends un peu le français",0,0,"e");
        addQuestion(q55);
        Question q56 = new Question("I understand French a little", randomIncorrectAnswerFrench("Je comprends un peu le français"), "Je comprends un peu le français",randomIncorrectAnswerFrench("Je comprends un peu le français"), "Je comprends un peu le français",0,0,"e");
        addQuestion(q56);
        Question q57 = new Question("I understand French a little", randomIncorrectAnswerFrench("Je comprends un peu le français"),randomIncorrectAnswerFrench("Je comprends un peu le français"), "Je comprends un peu le français", "Je comprends un peu le français",0,0,"e");
        addQuestion(q57);

        Question q58 = new Question("Je comprends un peu le français", "I understand French a little", randomIncorrectAnswerEnglish("I understand French a little"),randomIncorrectAnswerEnglish("I understand French a little"), "I understand French a little",0,0,"f");
        addQuestion(q58);
        Question q59 = new Question("Je comprends un peu le français", randomIncorrectAnswerEnglish("I understand French a little"), "I understand French a little",randomIncorrectAnswerEnglish("I understand French a little"), "I understand French a little",0,0,"f");
        addQuestion(q59);
        Question q60 = new Question("Je comprends un peu le français", randomIncorrectAnswerEnglish("I understand French a little"),randomIncorrectAnswerEnglish("I understand French a little"), "I understand French a little", "I understand French a little",0,0,"f");
        addQuestion(q60);

        //Lower Tier E - Question

        Question q61 = new Question("Do you understand?", "Est-ce que vous comprenez ?", randomIncorrectAnswerFrench("Est-ce que vous comprenez ?"),randomIncorrectAnswerFrench("Est-ce que vous comprenez ?"), "Est-ce que vous comprenez ?",0,0,"e");
        addQuestion(q61);
        // The French strings here, including the typographic apostrophe and the space before "?",
        // must match an entry of the French options array character for character. Otherwise the
        // equals check cannot exclude the correct phrase, and it could be drawn as a wrong option.
        Question q62 = new Question("Do you understand?", randomIncorrectAnswerFrench("Est-ce que vous comprenez ?"), "Est-ce que vous comprenez ?",randomIncorrectAnswerFrench("Est-ce que vous comprenez ?"), "Est-ce que vous comprenez ?",0,0,"e");
        addQuestion(q62);
        Question q63 = new Question("Do you understand?", randomIncorrectAnswerFrench("Est-ce que vous comprenez ?"),randomIncorrectAnswerFrench("Est-ce que vous comprenez ?"), "Est-ce que vous comprenez ?", "Est-ce que vous comprenez ?",0,0,"e");
        addQuestion(q63);

        Question q64 = new Question("Est-ce que vous comprenez ?", "Do you understand?", randomIncorrectAnswerEnglish("Do you understand?"),randomIncorrectAnswerEnglish("Do you understand?"), "Do you understand?",0,0,"f");
        addQuestion(q64);
        Question q65 = new Question("Est-ce que vous comprenez ?", randomIncorrectAnswerEnglish("Do you understand?"), "Do you understand?",randomIncorrectAnswerEnglish("Do you understand?"), "Do you understand?",0,0,"f");
        addQuestion(q65);
        Question q66 = new Question("Est-ce que vous comprenez ?", randomIncorrectAnswerEnglish("Do you understand?"),randomIncorrectAnswerEnglish("Do you understand?"), "Do you understand?", "Do you understand?",0,0,"f");
        addQuestion(q66);

        //Lower Tier E

        Question q67 = new Question("Do you understand English?", "Est-ce que vous comprenez l’anglais ?", randomIncorrectAnswerFrench("Est-ce que vous comprenez l’anglais ?"),randomIncorrectAnswerFrench("Est-ce que vous comprenez l’anglais ?"), "Est-ce que vous comprenez l’anglais ?",0,0,"e");
        addQuestion(q67);
        Question q68 = new Question("Do you understand English?", randomIncorrectAnswerFrench("Est-ce que vous comprenez l’anglais ?"), "Est-ce que vous comprenez l’anglais ?",randomIncorrectAnswerFrench("Est-ce que vous comprenez l’anglais ?"), "Est-ce que vous comprenez l’anglais ?",0,0,"e");
        addQuestion(q68);
        Question q69 = new Question("Do you understand English?", randomIncorrectAnswerFrench("Est-ce que vous comprenez l’anglais ?"),randomIncorrectAnswerFrench("Est-ce que vous comprenez l’anglais ?"), "Est-ce que vous comprenez l’anglais ?", "Est-ce que vous comprenez l’anglais ?",0,0,"e");
        addQuestion(q69);

        Question q70 = new Question("Est-ce que vous comprenez l’anglais ?", "Do you understand English?", randomIncorrectAnswerEnglish("Do you understand English?"),randomIncorrectAnswerEnglish("Do you understand English?"), "Do you understand English?",0,0,"f");
        addQuestion(q70);
        Question q71 = new Question("Est-ce que vous comprenez l’anglais ?", randomIncorrectAnswerEnglish("Do you understand English?"), "Do you understand English?",randomIncorrectAnswerEnglish("Do you understand English?"), "Do you understand English?",0,0,"f");
        addQuestion(q71);
        Question q72 = new Question("Est-ce que vous comprenez l’anglais ?", randomIncorrectAnswerEnglish("Do you understand English?"),randomIncorrectAnswerEnglish("Do you understand English?"), "Do you understand English?", "Do you understand English?",0,0,"f");
        addQuestion(q72);

        //Lower Tier E

        Question q73 = new Question("Do you understand French?", "Est-ce que vous comprenez le français ?", randomIncorrectAnswerFrench("Est-ce que vous comprenez le français ?"),randomIncorrectAnswerFrench("Est-ce que vous comprenez le français ?"), "Est-ce que vous comprenez le français ?",0,0,"e");
        addQuestion(q73);
        Question q74 = new Question("Do you understand French?", randomIncorrectAnswerFrench("Est-ce que vous comprenez le français ?"), "Est-ce que vous comprenez le français ?",randomIncorrectAnswerFrench("Est-ce que vous comprenez le français ?"), "Est-ce que vous comprenez le français ?",0,0,"e");
        addQuestion(q74);
        Question q75 = new Question("Do you understand French?", randomIncorrectAnswerFrench("Est-ce que vous comprenez le français ?"),randomIncorrectAnswerFrench("Est-ce que vous comprenez le français ?"), "Est-ce que vous comprenez le français ?", "Est-ce que vous comprenez le français ?",0,0,"e");
        addQuestion(q75);

        Question q76 = new Question("Est-ce que vous comprenez le français ?", "Do you understand French?", randomIncorrectAnswerEnglish("Do you understand French?"),randomIncorrectAnswerEnglish("Do you understand French?"), "Do you understand French?",0,0,"f");
        addQuestion(q76);
        Question q77 = new Question("Est-ce que vous comprenez le français ?", randomIncorrectAnswerEnglish("Do you understand French?"), "Do you understand French?",randomIncorrectAnswerEnglish("Do you understand French?"), "Do you understand French?",0,0,"f");
        addQuestion(q77);
        Question q78 = new Question("Est-ce que vous comprenez le français ?", randomIncorrectAnswerEnglish("Do you understand French?"),randomIncorrectAnswerEnglish("Do you understand French?"), "Do you understand French?", "Do you understand French?",0,0,"f");
        addQuestion(q78);

    }

    /**
     * Returns a phrase from the 13 English options that differs both from correctAnswer and from
     * the previous wrong option returned by either language helper. It retries by recursion until
     * a draw passes both checks.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer){

        String[] options = {"I understand English","I don’t understand English", "I understand French", "I don’t understand French", "You understand English","You don’t understand English", "You understand French","You don’t understand French" , "I understand English a little","I understand French a little", "Do you understand?", "Do you understand English?", "Do you understand French?"};

        // The bound 13 matches the array length, giving indexes 0 to 12. Adding or removing a
        // phrase needs both changed together. With both excluded phrases in the list, 11 of 13
        // draws pass, so a call makes about 13/11 ≈ 1.18 draws on average.
        int randomInt = new Random().nextInt(13);

        String randomOption = options[randomInt];

        // A hit on the correct phrase is discarded and drawn again, so a row never offers its
        // right answer twice.
        if (randomOption.equals(correctAnswer)){
            return randomIncorrectAnswerEnglish(correctAnswer);
        }else{
            // The assignment inside the conditional records the accepted option and returns it in
            // one step. Because the field is shared with the French helper, a French value stored
            // there never matches an English draw, so the first English draw after a French one is
            // checked only against correctAnswer.
            return randomOption.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                    : (lastIncorrectAnswer = randomOption);
        }

    }

    /**
     * Mirror of randomIncorrectAnswerEnglish over the 13 French phrases, sharing the same
     * lastIncorrectAnswer field and retry rules.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer){

        String[] options = {"Je comprends l’anglais","Je ne comprends pas l’anglais", "Je comprends le français", "Je ne comprends pas le français", "Vous comprenez l’anglais","Vous ne comprenez pas l’anglais", "Vous comprenez le français","Vous ne comprenez pas le français" , "Je comprends un peu l’anglais","Je comprends un peu le français", "Est-ce que vous comprenez ?", "Est-ce que vous comprenez l’anglais ?", "Est-ce que vous comprenez le français ?"};

        // The same 13-entry bound as the English helper. It must track the length of this array
        // separately.
        int randomInt = new Random().nextInt(13);

        String randomOption = options[randomInt];

        if (randomOption.equals(correctAnswer)){
            return randomIncorrectAnswerFrench(correctAnswer);
        }
        else{
            return randomOption.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                    : (lastIncorrectAnswer = randomOption);
        }

    }

    /**
     * Called when DATABASE_VERSION is higher than the stored version. Every row, and every skill
     * value, is discarded, and the bank is reseeded with freshly drawn wrong options.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Re-entering onCreate also points dbase at this db, so the reseed inserts into the
        // database being upgraded.
        onCreate(db);

    }

    /**
     * Copies one Question into a row, one getter per column. qid is omitted, so the AUTOINCREMENT
     * key assigns the id. This relies on dbase already being set, which only onCreate does before
     * seeding.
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

        // The row id that insert returns is not used.
        dbase.insert(TABLE_QUEST, null, values);

    }

    /**
     * Loads every row of the table into new Question objects. On an empty table, moveToFirst is
     * false and the list comes back empty.
     */
    public List<Question> getAllQuestions() {

        List<Question> quesList = new ArrayList<Question>();

        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // This may be the first database access, which is when onCreate creates and seeds the
        // table. It also replaces dbase for later calls.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Columns are read by position, so the indexes must follow the CREATE TABLE order:
                // 0 qid, 1 question, 2 answer, 3 to 5 options, 6 image, 7 skill, 8 tts.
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
     * Reads the skill of row qid, raises it by one up to 10, then writes that value to every row
     * whose question or answer text equals question. All rows sharing the phrase end up
     * with the same skill. Saying "Je comprends l’anglais" sets q4 to q6 through the question
     * column, and q1 to q3 through their option slots.
     */
    public void increaseSkillLevel(String question, int qid) {

        // Every row sharing the phrase receives the qid row's new value, not its own value plus
        // one. If row 4 has skill 2 and rows 5 and 6 have skill 5, increasing with qid 4 sets all
        // three to 3.
        dbase = this.getReadableDatabase();

        // qid is an int, so only digits reach the SQL text.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + qid;

        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // If no row has this qid, the read leaves 0 here, and the updates below write 1.
        int currentSkill = 0;

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                currentSkill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:", "" + currentSkill);
            }
        }

        // The cursor is closed before the updates, since only the skill number read from it is
        // still needed.
        cursor.close();

        // Caps the score at 10. A row already at 10 writes 10 back, and a row at 3 writes 4.
        if (currentSkill < 10) {
            currentSkill += 1;
        }

        ContentValues values = new ContentValues();

        values.put(KEY_SKILL, currentSkill);

        // The phrase is spliced into SQL string literals below, so each ASCII quote is doubled to
        // keep it inside the literal: "don't" becomes "don''t". The seeded phrases use the
        // typographic apostrophe, which this leaves unchanged.
        question = question.replace("'", "''");

        // Matches the rows that use the phrase as their prompt.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + question + "'", null);

        // Matches rows where the phrase sits in opta and is also that row's answer. Rows that show
        // the phrase only as a wrong option keep their skill. The next two updates apply the same
        // rule to optb and optc.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + question + "' AND answer=opta", null);

        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + question + "' AND answer=optb", null);

        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + question + "' AND answer=optc", null);

    }

    /**
     * Reads the skill of row qid, lowers it by one down to 0, and writes the result only to rows
     * whose question text equals question. Unlike increaseSkillLevel, rows holding the phrase as
     * their correct option are not touched. If qid matches no row, 0 is read and 0 is written.
     */
    public void decreaseSkillLevel(String question, int qid) {

        dbase = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + qid;

        Cursor cursor = dbase.rawQuery(selectQuery, null);

        int currentSkill = 0;

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                currentSkill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:", "" + currentSkill);
            }
        }

        cursor.close();

        // Floors the score at 0. A row at 0 stays 0, and a row at 4 becomes 3.
        if (currentSkill > 0) {
            currentSkill -= 1;
        }

        ContentValues values = new ContentValues();

        values.put(KEY_SKILL, currentSkill);

        // The phrase is passed as a bound argument, so no quote doubling is needed here.
        // String.valueOf turns a null question into the text "null", which matches no seeded
        // prompt.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[]{String.valueOf(question)});

    }

    /**
     * Averages the skill column over all rows using integer division, so the result is truncated.
     * With 78 rows, a sum of 195 gives 195 / 78 = 2, and the top value is 780 / 78 = 10.
     */
    public int getSkillLevel(){

        int lowerTierSkillLevel = 0;
        dbase = this.getReadableDatabase();

        // SUM adds the skill of every row, across both directions and all 13 phrases.
        String selectQuery = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST ;

        Cursor cursor = dbase.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            lowerTierSkillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // getProfilesCount runs a full table query here and again in the return, so the row count
        // is read twice per call.
        Log.e("SkillLevel:", "" + (lowerTierSkillLevel/getProfilesCount()));

        cursor.close();

        // Dividing by getProfilesCount cannot divide by zero, because it returns 1 for an empty
        // table.
        return (lowerTierSkillLevel/getProfilesCount());
    }

    /**
     * Counts the rows of the quest table by loading them all into a cursor and taking its size.
     * The seeded table gives 78.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count, never 0 so it can be used as a divisor
        if(count != 0)
            return count;
        else
            return 1;
    }

}
