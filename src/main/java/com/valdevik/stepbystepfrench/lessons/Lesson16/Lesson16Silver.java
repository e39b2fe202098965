/*
 * Keeps a lesson's multiple-choice drill in a local SQLite table. When the database is first
 * created, the quest table is built and seeded with 66 rows: six per phrase for 11 phrases, with
 * wrong options drawn at random from fixed phrase lists. getAllQuestions reads every row back as
 * Question objects. The two skill methods read one row's skill by id, step it within 0 to 10 and
 * write it to rows matched by phrase text, and getSkillLevel averages the column. The dbase field
 * is shared by all methods, and inserts go through it, so seeding only works while onCreate has
 * pointed it at the database being created.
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

public class Lesson16Silver extends SQLiteOpenHelper {


    // database information and version
    private static final int DATABASE_VERSION = 1;
    /**
     * SQLiteOpenHelper uses this as the database file name, so every install keeps one file of
     * this name for this lesson.
     */
    private static final String DATABASE_NAME = "Lesson16Silver";
    //tables
    private static final String TABLE_QUEST = "quest";
    // column names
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
     * Shared handle: onCreate sets it to the database being built, and each read or update method
     * reassigns it from getReadableDatabase before use. addQuestion(Question) has no handle of its
     * own and relies on it.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson16Silver(Context context) {
        // Nothing is opened here; the database is opened on the first getReadableDatabase call,
        // which runs onCreate if the file does not yet exist.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // creating tables

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Seeding below inserts through dbase rather than through db, so the field must point at
        // the new database before addQuestion runs.
        dbase = db;

        // The column order here fixes the indices 0 to 8 that getAllQuestions reads by position.
        // If a column is added or moved, both places must change together. AUTOINCREMENT gives qid
        // values counting up from 1 in insert order.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT" + "  ) ";

        db.execSQL(sql);
        // Runs on every creation, including the one from onUpgrade, so the table always starts
        // with the full seeded set and every skill at 0.
        addQuestion();
    }


    /**
     * Each phrase gets six rows. Three rows use the English prompt with tts "e", placing the
     * French answer in the first, second and third option position, and three rows reverse this
     * with tts "f". The fifth argument repeats the correct phrase, and image and skill start at 0.
     * The wrong options are drawn once here, so they vary between installs but stay fixed until
     * the table is rebuilt.
     */
    private void addQuestion() {


        // Correct French phrase in the first option position, with the two random wrong ones after
        // it.
        Question q1 = new Question("It’s too much", "C’est trop", randomIncorrectAnswerFrench("C’est trop"), randomIncorrectAnswerFrench("C’est trop"), "C’est trop", 0, 0, "e");
        this.addQuestion(q1);

        // Same prompt with the correct phrase moved to the middle option, so the learner can't
        // rely on position.
        Question q2 = new Question("It’s too much", randomIncorrectAnswerFrench("C’est trop"), "C’est trop", randomIncorrectAnswerFrench("C’est trop"), "C’est trop", 0, 0, "e");
        this.addQuestion(q2);

        Question q3 = new Question("It’s too much", randomIncorrectAnswerFrench("C’est trop"), randomIncorrectAnswerFrench("C’est trop"), "C’est trop", "C’est trop", 0, 0, "e");
        this.addQuestion(q3);

        // Reverse direction: the French phrase is the prompt and the English phrase is the correct
        // option, drawn against the English list.
        Question q4 = new Question("C’est trop", "It’s too much", randomIncorrectAnswerEnglish("It’s too much"), randomIncorrectAnswerEnglish("It’s too much"), "It’s too much", 0, 0, "f");
        this.addQuestion(q4);

        Question q5 = new Question("C’est trop", randomIncorrectAnswerEnglish("It’s too much"), "It’s too much", randomIncorrectAnswerEnglish("It’s too much"), "It’s too much", 0, 0, "f");
        this.addQuestion(q5);

        Question q6 = new Question("C’est trop", randomIncorrectAnswerEnglish("It’s too much"), randomIncorrectAnswerEnglish("It’s too much"), "It’s too much", "It’s too much", 0, 0, "f");
        this.addQuestion(q6);


        Question q7 = new Question("It’s not too much", "Ce n’est pas trop", randomIncorrectAnswerFrench("Ce n’est pas trop"), randomIncorrectAnswerFrench("Ce n’est pas trop"), "Ce n’est pas trop", 0, 0, "e");
        this.addQuestion(q7);

        Question q8 = new Question("It’s not too much", randomIncorrectAnswerFrench("Ce n’est pas trop"), "Ce n’est pas trop", randomIncorrectAnswerFrench("Ce n’est pas trop"), "Ce n’est pas trop", 0, 0, "e");
        this.addQuestion(q8);

        Question q9 = new Question("It’s not too much", randomIncorrectAnswerFrench("Ce n’est pas trop"), randomIncorrectAnswerFrench("Ce n’est pas trop"), "Ce n’est pas trop", "Ce n’est pas trop", 0, 0, "e");
        this.addQuestion(q9);

        Question q10 = new Question("Ce n’est pas trop", "It’s not too much", randomIncorrectAnswerEnglish("It’s not too much"), randomIncorrectAnswerEnglish("It’s not too much"), "It’s not too much", 0, 0, "f");
        this.addQuestion(q10);

        Question q11 = new Question("Ce n’est pas trop", randomIncorrectAnswerEnglish("It’s not too much"), "It’s not too much", randomIncorrectAnswerEnglish("It’s not too much"), "It’s not too much", 0, 0, "f");
        this.addQuestion(q11);

        Question q12 = new Question("Ce n’est pas trop", randomIncorrectAnswerEnglish("It’s not too much"), randomIncorrectAnswerEnglish("It’s not too much"), "It’s not too much", "It’s not too much", 0, 0, "f");
        this.addQuestion(q12);


        Question q13 = new Question("I have too much", "J’ai trop", randomIncorrectAnswerFrench("J’ai trop"), randomIncorrectAnswerFrench("J’ai trop"), "J’ai trop", 0, 0, "e");
        this.addQuestion(q13);

        Question q14 = new Question("I have too much", randomIncorrectAnswerFrench("J’ai trop"), "J’ai trop", randomIncorrectAnswerFrench("J’ai trop"), "J’ai trop", 0, 0, "e");
        this.addQuestion(q14);

        Question q15 = new Question("I have too much", randomIncorrectAnswerFrench("J’ai trop"), randomIncorrectAnswerFrench("J’ai trop"), "J’ai trop", "J’ai trop", 0, 0, "e");
        this.addQuestion(q15);

        Question q16 = new Question("J’ai trop", "I have too much", randomIncorrectAnswerEnglish("I have too much"), randomIncorrectAnswerEnglish("I have too much"), "I have too much", 0, 0, "f");
        this.addQuestion(q16);

        Question q17 = new Question("J’ai trop", randomIncorrectAnswerEnglish("I have too much"), "I have too much", randomIncorrectAnswerEnglish("I have too much"), "I have too much", 0, 0, "f");
        this.addQuestion(q17);

        Question q18 = new Question("J’ai trop", randomIncorrectAnswerEnglish("I have too much"), randomIncorrectAnswerEnglish("I have too much"), "I have too much", "I have too much", 0, 0, "f");
        this.addQuestion(q18);


        // From here on the pattern repeats unchanged for each remaining phrase; to add a phrase,
        // add six rows in this shape and also add the phrase to both arrays below.
        Question q19 = new Question("You have too much", "Vous avoir trop", randomIncorrectAnswerFrench("Vous avoir trop"), randomIncorrectAnswerFrench("Vous avoir trop"), "Vous avoir trop", 0, 0, "e");
        this.addQuestion(q19);

        Question q20 = new Question("You have too much", randomIncorrectAnswerFrench("Vous avoir trop"), "Vous avoir trop", randomIncorrectAnswerFrench("Vous avoir trop"), "Vous avoir trop", 0, 0, "e");
        this.addQuestion(q20);

        Question q21 = new Question("You have too much", randomIncorrectAnswerFrench("Vous avoir trop"), randomIncorrectAnswerFrench("Vous avoir trop"), "Vous avoir trop", "Vous avoir trop", 0, 0, "e");
        this.addQuestion(q21);

        Question q22 = new Question("Vous avoir trop", "You have too much", randomIncorrectAnswerEnglish("You have too much"), randomIncorrectAnswerEnglish("You have too much"), "You have too much", 0, 0, "f");
        this.addQuestion(q22);

        Question q23 = new Question("Vous avoir trop", randomIncorrectAnswerEnglish("You have too much"), "You have too much", randomIncorrectAnswerEnglish("You have too much"), "You have too much", 0, 0, "f");
        this.addQuestion(q23);

        Question q24 = new Question("Vous avoir trop", randomIncorrectAnswerEnglish("You have too much"), randomIncorrectAnswerEnglish("You have too much"), "You have too much", "You have too much", 0, 0, "f");
        this.addQuestion(q24);


        Question q25 = new Question("It is enough", "Ç’est sufi", randomIncorrectAnswerFrench("Ç’est sufi"), randomIncorrectAnswerFrench("Ç’est sufi"), "Ç’est sufi", 0, 0, "e");
        this.addQuestion(q25);

        Question q26 = new Question("It is enough", randomIncorrectAnswerFrench("Ç’est sufi"), "Ç’est sufi", randomIncorrectAnswerFrench("Ç’est sufi"), "Ç’est sufi", 0, 0, "e");
        this.addQuestion(q26);

        Question q27 = new Question("It is enough", randomIncorrectAnswerFrench("Ç’est sufi"), randomIncorrectAnswerFrench("Ç’est sufi"), "Ç’est sufi", "Ç’est sufi", 0, 0, "e");
        this.addQuestion(q27);

        Question q28 = new Question("Ç’est sufi", "It is enough", randomIncorrectAnswerEnglish("It is enough"), randomIncorrectAnswerEnglish("It is enough"), "It is enough", 0, 0, "f");
        this.addQuestion(q28);

        Question q29 = new Question("Ç’est sufi", randomIncorrectAnswerEnglish("It is enough"), "It is enough", randomIncorrectAnswerEnglish("It is enough"), "It is enough", 0, 0, "f");
        this.addQuestion(q29);

        Question q30 = new Question("Ç’est sufi", randomIncorrectAnswerEnglish("It is enough"), randomIncorrectAnswerEnglish("It is enough"), "It is enough", "It is enough", 0, 0, "f");
        this.addQuestion(q30);


        Question q31 = new Question("It is not enough", "Ç’est n’est sufi pas", randomIncorrectAnswerFrench("Ç’est n’est sufi pas"), randomIncorrectAnswerFrench("Ç’est n’est sufi pas"), "Ç’est n’est sufi pas", 0, 0, "e");
        this.addQuestion(q31);

        Question q32 = new Question("It is not enough", randomIncorrectAnswerFrench("Ç’est n’est sufi pas"), "Ç’est n’est sufi pas", randomIncorrectAnswerFrench("Ç’est n’est sufi pas"), "Ç’est n’est sufi pas", 0, 0, "e");
        this.addQuestion(q32);

        Question q33 = new Question("It is not enough", randomIncorrectAnswerFrench("Ç’est n’est sufi pas"), randomIncorrectAnswerFrench("Ç’est n’est sufi pas"), "Ç’est n’est sufi pas", "Ç’est n’est sufi pas", 0, 0, "e");
        this.addQuestion(q33);

        Question q34 = new Question("Ç’est n’est sufi pas", "It is not enough", randomIncorrectAnswerEnglish("It is not enough"), randomIncorrectAnswerEnglish("It is not enough"), "It is not enough", 0, 0, "f");
        this.addQuestion(q34);

        Question q35 = new Question("Ç’est n’est sufi pas", randomIncorrectAnswerEnglish("It is not enough"), "It is not enough", randomIncorrectAnswerEnglish("It is not enough"), "It is not enough", 0, 0, "f");
        this.addQuestion(q35);

        Question q36 = new Question("Ç’est n’est sufi pas", randomIncorrectAnswerEnglish("It is not enough"), randomIncorrectAnswerEnglish("It is not enough"), "It is not enough", "It is not enough", 0, 0, "f");
        this.addQuestion(q36);


        Question q37 = new Question("What is it?", "Qu’est que ce ?", randomIncorrectAnswerFrench("Qu’est que ce ?"), randomIncorrectAnswerFrench("Qu’est que ce ?"), "Qu’est que ce ?", 0, 0, "e");
        this.addQuestion(q37);

        Question q38 = new Question("What is it?", randomIncorrectAnswerFrench("Qu’est que ce ?"), "Qu’est que ce ?", randomIncorrectAnswerFrench("Qu’est que ce ?"), "Qu’est que ce ?", 0, 0, "e");
        this.addQuestion(q38);

        Question q39 = new Question("What is it?", randomIncorrectAnswerFrench("Qu’est que ce ?"), randomIncorrectAnswerFrench("Qu’est que ce ?"), "Qu’est que ce ?", "Qu’est que ce ?", 0, 0, "e");
        this.addQuestion(q39);

        Question q40 = new Question("Qu’est que ce ?", "What is it?", randomIncorrectAnswerEnglish("What is it?"), randomIncorrectAnswerEnglish("What is it?"), "What is it?", 0, 0, "f");
        this.addQuestion(q40);

        Question q41 = new Question("Qu’est que ce ?", randomIncorrectAnswerEnglish("What is it?"), "What is it?", randomIncorrectAnswerEnglish("What is it?"), "What is it?", 0, 0, "f");
        this.addQuestion(q41);

        Question q42 = new Question("Qu’est que ce ?", randomIncorrectAnswerEnglish("What is it?"), randomIncorrectAnswerEnglish("What is it?"), "What is it?", "What is it?", 0, 0, "f");
        this.addQuestion(q42);


        Question q43 = new Question("I have enough", "J’ai assez", randomIncorrectAnswerFrench("J’ai assez"), randomIncorrectAnswerFrench("J’ai assez"), "J’ai assez", 0, 0, "e");
        this.addQuestion(q43);

        Question q44 = new Question("I have enough", randomIncorrectAnswerFrench("J’ai assez"), "J’ai assez", randomIncorrectAnswerFrench("J’ai assez"), "J’ai assez", 0, 0, "e");
        this.addQuestion(q44);

        Question q45 = new Question("I have enough", randomIncorrectAnswerFrench("J’ai assez"), randomIncorrectAnswerFrench("J’ai assez"), "J’ai assez", "J’ai assez", 0, 0, "e");
        this.addQuestion(q45);

        Question q46 = new Question("J’ai assez", "I have enough", randomIncorrectAnswerEnglish("I have enough"), randomIncorrectAnswerEnglish("I have enough"), "I have enough", 0, 0, "f");
        this.addQuestion(q46);

        Question q47 = new Question("J’ai assez", randomIncorrectAnswerEnglish("I have enough"), "I have enough", randomIncorrectAnswerEnglish("I have enough"), "I have enough", 0, 0, "f");
        this.addQuestion(q47);

        Question q48 = new Question("J’ai assez", randomIncorrectAnswerEnglish("I have enough"), randomIncorrectAnswerEnglish("I have enough"), "I have enough", "I have enough", 0, 0, "f");
        this.addQuestion(q48);


        Question q49 = new Question("I don’t have enough", "Je n’ai pas assez", randomIncorrectAnswerFrench("Je n’ai pas assez"), randomIncorrectAnswerFrench("Je n’ai pas assez"), "Je n’ai pas assez", 0, 0, "e");
        this.addQuestion(q49);

        Question q50 = new Question("I don’t have enough", randomIncorrectAnswerFrench("Je n’ai pas assez"), "Je n’ai pas assez", randomIncorrectAnswerFrench("Je n’ai pas assez"), "Je n’ai pas assez", 0, 0, "e");
        this.addQuestion(q50);

        Question q51 = new Question("I don’t have enough", randomIncorrectAnswerFrench("Je n’ai pas assez"), randomIncorrectAnswerFrench("Je n’ai pas assez"), "Je n’ai pas assez", "Je n’ai pas assez", 0, 0, "e");
        this.addQuestion(q51);

        Question q52 = new Question("Je n’ai pas assez", "I don’t have enough", randomIncorrectAnswerEnglish("I don’t have enough"), randomIncorrectAnswerEnglish("I don’t have enough"), "I don’t have enough", 0, 0, "f");
        this.addQuestion(q52);

        Question q53 = new Question("Je n’ai pas assez", randomIncorrectAnswerEnglish("I don’t have enough"), "I don’t have enough", randomIncorrectAnswerEnglish("I don’t have enough"), "I don’t have enough", 0, 0, "f");
        this.addQuestion(q53);

        Question q54 = new Question("Je n’ai pas assez", randomIncorrectAnswerEnglish("I don’t have enough"), randomIncorrectAnswerEnglish("I don’t have enough"), "I don’t have enough", "I don’t have enough", 0, 0, "f");
        this.addQuestion(q54);


        Question q55 = new Question("You have enough", "Vous avez assez", randomIncorrectAnswerFrench("Vous avez assez"), randomIncorrectAnswerFrench("Vous avez assez"), "Vous avez assez", 0, 0, "e");
        this.addQuestion(q55);

        Question q56 = new Question("You have enough", randomIncorrectAnswerFrench("Vous avez assez"), "Vous avez assez", randomIncorrectAnswerFrench("Vous avez assez"), "Vous avez assez", 0, 0, "e");
        this.addQuestion(q56);

        Question q57 = new Question("You have enough", randomIncorrectAnswerFrench("Vous avez assez"), randomIncorrectAnswerFrench("Vous avez assez"), "Vous avez assez", "Vous avez assez", 0, 0, "e");
        this.addQuestion(q57);

        Question q58 = new Question("Vous avez assez", "You have enough", randomIncorrectAnswerEnglish("You have enough"), randomIncorrectAnswerEnglish("You have enough"), "You have enough", 0, 0, "f");
        this.addQuestion(q58);

        Question q59 = new Question("Vous avez assez", randomIncorrectAnswerEnglish("You have enough"), "You have enough", randomIncorrectAnswerEnglish("You have enough"), "You have enough", 0, 0, "f");
        this.addQuestion(q59);

        Question q60 = new Question("Vous avez assez", randomIncorrectAnswerEnglish("You have enough"), randomIncorrectAnswerEnglish("You have enough"), "You have enough", "You have enough", 0, 0, "f");
        this.addQuestion(q60);


        Question q61 = new Question("You don’t have enough", "Vous ne savez pas assez", randomIncorrectAnswerFrench("Vous ne savez pas assez"), randomIncorrectAnswerFrench("Vous ne savez pas assez"), "Vous ne savez pas assez", 0, 0, "e");
        this.addQuestion(q61);

        Question q62 = new Question("You don’t have enough", randomIncorrectAnswerFrench("Vous ne savez pas assez"), "Vous ne savez pas assez", randomIncorrectAnswerFrench("Vous ne savez pas assez"), "Vous ne savez pas assez", 0, 0, "e");
        this.addQuestion(q62);

        Question q63 = new Question("You don’t have enough", randomIncorrectAnswerFrench("Vous ne savez pas assez"), randomIncorrectAnswerFrench("Vous ne savez pas assez"), "Vous ne savez pas assez", "Vous ne savez pas assez", 0, 0, "e");
        this.addQuestion(q63);

        Question q64 = new Question("Vous ne savez pas assez", "You don’t have enough", randomIncorrectAnswerEnglish("You don’t have enough"), randomIncorrectAnswerEnglish("You don’t have enough"), "You don’t have enough", 0, 0, "f");
        this.addQuestion(q64);

        Question q65 = new Question("Vous ne savez pas assez", randomIncorrectAnswerEnglish("You don’t have enough"), "You don’t have enough", randomIncorrectAnswerEnglish("You don’t have enough"), "You don’t have enough", 0, 0, "f");
        this.addQuestion(q65);

        Question q66 = new Question("Vous ne savez pas assez", randomIncorrectAnswerEnglish("You don’t have enough"), randomIncorrectAnswerEnglish("You don’t have enough"), "You don’t have enough", "You don’t have enough", 0, 0, "f");
        this.addQuestion(q66);


    }

    /**
     * Returns one English phrase from the fixed list that differs from a. A draw that repeats the
     * previous one is redrawn, so the two wrong options of a row differ.
     */
    private String randomIncorrectAnswerEnglish(String a) {

        // The 11 entries are the English sides of the seeded phrases; the bound 11 passed to
        // nextInt below must stay equal to this array's length.
        String[] array = {"It’s too much", "It’s not too much", "I have too much", "You have too much", "It is enough", "It is not enough", "What is it?", "I have enough", "I don’t have enough", "You have enough", "You don’t have enough"};

        String answer1;

        // Redraws until the pick differs from the correct phrase. With 11 entries, each try
        // repeats it with chance 1 in 11, so the loop usually ends at once.
        do {
            answer1 = array[new Random().nextInt(11)];
        } while (answer1.equals(a));

        return answer1.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(a)
                : (lastIncorrectAnswer = answer1);
    }

    /**
     * French counterpart of the English drawer, with the same list order. It shares
     * lastIncorrectAnswer with it, so a French pick is only compared against whichever wrong
     * option was drawn last, English or French.
     */
    private String randomIncorrectAnswerFrench(String f) {
        String[] array = {"C’est trop", "Ce n’est pas trop", "J’ai trop", "Vous avoir trop", "Ç’est sufi", "Ç’est n’est sufi pas", "Qu’est que ce ?", "J’ai assez", "Je n’ai pas assez", "Vous avez assez", "Vous ne savez pas assez"};

        String answer2;

        do {
            // Same hard-coded bound 11 as the English drawer; it must match this array's length.
            answer2 = array[new Random().nextInt(11)];

        } while (answer2.equals(f));

        return answer2.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(f)
                : (lastIncorrectAnswer = answer2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every row, including all skill progress, and reseeds the table,
        // which also draws new wrong options.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Maps a Question onto the columns one to one. The row id is left to AUTOINCREMENT, so
     * whatever ID the Question holds is not stored.
     */
    private void addQuestion(Question question) {
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, question.getQUESTION());
        values.put(KEY_ANSWER, question.getANSWER());
        values.put(KEY_OPTA, question.getOPTA());
        values.put(KEY_OPTB, question.getOPTB());
        values.put(KEY_OPTC, question.getOPTC());
        values.put(KEY_IMAGE, question.getIMAGE());
        values.put(KEY_SKILL, question.getSKILL());
        values.put(KEY_TTS, question.getTTS());
        // Writes through the shared handle, which during seeding is the database onCreate
        // received.
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Returns one Question per row in table order. An empty table gives an empty list, because
     * moveToFirst fails and the loop is skipped.
     */
    public List<Question> getAllQuestions() {
        List<Question> questionList = new ArrayList<Question>();
        String selectOneQuery = "SELECT * FROM " + TABLE_QUEST;
        // The first call on a fresh install triggers onCreate here, so the list already contains
        // the 66 seeded rows.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectOneQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Question question = new Question();
                // Positional reads follow the CREATE TABLE order: qid, question, answer, opta,
                // optb, optc, image, skill, tts.
                question.setID(cursor.getInt(0));
                question.setQUESTION(cursor.getString(1));
                question.setANSWER(cursor.getString(2));
                question.setOPTA(cursor.getString(3));
                question.setOPTB(cursor.getString(4));
                question.setOPTC(cursor.getString(5));
                question.setIMAGE(cursor.getInt(6));
                question.setSKILL(cursor.getInt(7));
                question.setTTS(cursor.getString(8));
                questionList.add(question);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return questionList;
    }

    /**
     * Updating/ Incrementing the level value in the table
     */

    public void increaseSkillLevel(String quest, int id) {
        // Stays 0 if no row has this id, so an unknown id stores 1 on the rows matched by quest.
        int skill = 0;
        dbase = this.getReadableDatabase();
        try {
            // Only the row with this qid supplies the current value; the writes below are selected
            // by text, not by id.
            Cursor cur = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + id, null);
            if (cur != null && cur.moveToFirst()) {
                int skIndex = cur.getColumnIndex("skill");
                skill = cur.getInt(skIndex);
                Log.e("Increase Skill Level:", "" + skill);
            }
            cur.close();
        } finally {
        }
        // Caps the value at 10. For example, 9 becomes 10, and a row at 10 stays at 10.
        if (skill < 10) {
            ++skill;
        }
        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skill);

        quest = quest.replace("'", "''"); // for including string like "Aren't they"

        // The skill read from one row is copied to every row whose prompt or answer
        // equals quest. That covers the other rows of the same phrase in both directions, but not
        // rows where the phrase is only a wrong option.
        dbase.update(TABLE_QUEST, cv, KEY_QUES + "='" + quest + "'", null);
        // Pairing the slot with the answer column restricts each statement to rows whose correct
        // option sits in that slot. For quest "C’est trop", the prompt update hits the three rows
        // with that prompt, and this update and the next two hit the rows holding it as the
        // correct option in A, B or C.
        dbase.update(TABLE_QUEST, cv, KEY_OPTA + "='" + quest + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTB + "='" + quest + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTC + "='" + quest + "' AND answer=optc", null);
    }

    public void decreaseSkillLevel(String quest, int id) {
        int skill = 0;
        // Reads the current value from the row with this id, as in increaseSkillLevel.
        dbase = this.getReadableDatabase();
        try {
            Cursor cur = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + id, null);
            if (cur != null && cur.moveToFirst()) {
                int skIndex = cur.getColumnIndex("skill");
                skill = cur.getInt(skIndex);
                Log.e("Increase Skill Level:", "" + skill);
            }
            cur.close();
        } finally {
        }
        // Zero fails this check, so the lowest value that can be stored is 0. For example,
        // 1 becomes 0, and a row at 0 stays at 0.
        if (skill > 0) {
            --skill;
        }
        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skill);

        quest = quest.replace("'", "''"); // for including string like "Aren't they"

        // Only rows whose prompt equals quest are written. Unlike the increase, rows holding quest
        // as their correct option keep their old skill.
        dbase.update(TABLE_QUEST, cv, KEY_QUES + "='" + quest + "'", null);
    }


    /**
     * Get the average skill level over the questions of this table
     */

    public int getSkillLevel() {
        // Receives the column total; it stays 0 if the query returns no row.
        int sl = 0;
        dbase = this.getReadableDatabase();
        try {


            // Totals the skill column over all rows. Each row holds 0 to 10, so with 66 rows the
            // total is at most 660.
            Cursor cur = dbase.rawQuery("SELECT SUM(skill) as Total FROM " + TABLE_QUEST, null);
            if (cur.moveToFirst()) {
                int tindex = cur.getColumnIndex("Total");
                sl = cur.getInt(tindex);
            }
            cur.close();
        } finally {
        }

        // Logs the same average that is returned.
        Log.e("SkillLevel:", "" + (sl / getProfilesCount()));

        // Integer division truncates. For example, a total of 133 over 66 rows gives 2, and the
        // result stays within 0 to 10. getProfilesCount never returns 0, so the division cannot
        // fail on an empty table.
        return sl / getProfilesCount();
    }


    /*
     **  Getting no of questions in the table, at least 1
     */

    public int getProfilesCount() {
        // Counts rows by fetching all of them and taking the cursor's count.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // Raising 0 to 1 keeps the divisor in getSkillLevel nonzero. With an empty table the
        // caller divides the total by 1.
        if (count == 0) {
            count = 1;
        }
        return count;
    }

}
