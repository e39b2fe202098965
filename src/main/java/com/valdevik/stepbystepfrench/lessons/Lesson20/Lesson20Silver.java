/*
 * Builds a SQLite quiz bank of 48 multiple-choice rows that pair eight English phrases about
 * having children with their French forms, and tracks a per-row skill level from 0 to 10. On first
 * open, SQLiteOpenHelper runs onCreate, which creates the quest table and seeds it through the
 * shared dbase field, drawing wrong options from two fixed phrase lists. getAllQuestions reads the
 * rows back as Question objects. increaseSkillLevel and decreaseSkillLevel move the skill column
 * of rows matched by text, and getSkillLevel averages that column over the row count from
 * getProfilesCount. Most public methods reopen the database with getReadableDatabase and keep it
 * in dbase; getProfilesCount uses a local handle.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson20;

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

public class Lesson20Silver extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open. That drops and
     * reseeds the table, so every stored skill level returns to 0 and the wrong options are drawn
     * anew.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson20Silver";
    private static final String TABLE_QUEST = "quest";

    /**
     * Column names are shared by the schema, the inserts and the updates. getAllQuestions reads
     * columns by position, so their order in CREATE TABLE must stay qid, question, answer, opta,
     * optb, optc, image, skill, tts.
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
     * The private insert helper writes through this handle. onCreate sets it to the database being
     * created, and the public methods overwrite it with the handle from getReadableDatabase.
     */
    private SQLiteDatabase dbase;

    /**
     * Holds the last wrong option returned by either picker for the helper's lifetime. It is only
     * read to keep two consecutive picks apart.
     */
    private String lastIncorrectAnswer;

    public Lesson20Silver(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the database is first created, on the first getReadableDatabase call, and again
     * from onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // This must come before addQuestion(), because the insert helper writes through dbase.
        // getReadableDatabase cannot be called from inside onCreate, so the db passed in is kept
        // instead.
        dbase = db;

        // qid is filled in by SQLite because the insert helper never puts a value for it; image
        // and skill are INTEGER columns.
        String sqlCreate = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT "
                + " ) ";

        db.execSQL(sqlCreate);
        // Seeding runs inside the same onCreate call, so the inserts land in the database the
        // helper is still creating.
        addQuestion();

    }

    /**
     * Seeds six rows for each of eight phrases, 48 in all. For an English prompt, the correct
     * French phrase is placed in the second, then the third, then the fourth constructor argument.
     * Random French wrong options fill the other two of those slots, and the correct phrase is
     * repeated as the fifth argument. The next three rows mirror this with the French prompt and
     * English options. The trailing arguments are 0, 0 and "e" for English prompts or "f" for
     * French ones.
     */
    private void addQuestion() {
        // Java evaluates arguments left to right, so the two wrong options of q1 come from
        // consecutive French picks. They therefore differ from the correct phrase and from each
        // other.
        Question q1 = new Question("I have children", "J’ai des enfants", randomIncorrectAnswerFrench("J’ai des enfants"), randomIncorrectAnswerFrench("J’ai des enfants"), "J’ai des enfants", 0,0, "e");
        this.addQuestion(q1);
        // The first wrong pick of q2 also avoids the second wrong option of q1, because
        // lastIncorrectAnswer still holds it.
        Question q2 = new Question("I have children", randomIncorrectAnswerFrench("J’ai des enfants"), "J’ai des enfants", randomIncorrectAnswerFrench("J’ai des enfants"), "J’ai des enfants", 0,0, "e");
        this.addQuestion(q2);
        Question q3 = new Question("I have children", randomIncorrectAnswerFrench("J’ai des enfants"), randomIncorrectAnswerFrench("J’ai des enfants"), "J’ai des enfants", "J’ai des enfants", 0,0, "e");
        this.addQuestion(q3);
        // From here the prompt is French and the options are English, drawn by the English picker.
        // The third row of this group, q6, holds the correct option in the fourth argument.
        Question q4 = new Question("J’ai des enfants", "I have children", randomIncorrectAnswerEnglish("I have children"), randomIncorrectAnswerEnglish("I have children"), "I have children", 0,0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("J’ai des enfants", randomIncorrectAnswerEnglish("I have children"), "I have children", randomIncorrectAnswerEnglish("I have children"), "I have children", 0,0, "f");
        this.addQuestion(q5);
        Question q6 = new Question("J’ai des enfants", randomIncorrectAnswerEnglish("I have children"), randomIncorrectAnswerEnglish("I have children"), "I have children", "I have children", 0,0, "f");
        this.addQuestion(q6);

        Question q7 = new Question("You have children", "Vous avez des enfants", randomIncorrectAnswerFrench("Vous avez des enfants"), randomIncorrectAnswerFrench("Vous avez des enfants"), "Vous avez des enfants", 0,0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("You have children", randomIncorrectAnswerFrench("Vous avez des enfants"), "Vous avez des enfants", randomIncorrectAnswerFrench("Vous avez des enfants"), "Vous avez des enfants", 0,0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("You have children", randomIncorrectAnswerFrench("Vous avez des enfants"), randomIncorrectAnswerFrench("Vous avez des enfants"), "Vous avez des enfants", "Vous avez des enfants", 0,0, "e");
        this.addQuestion(q9);
        Question q10 = new Question("Vous avez des enfants", "You have children", randomIncorrectAnswerEnglish("You have children"), randomIncorrectAnswerEnglish("You have children"), "You have children", 0,0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Vous avez des enfants", randomIncorrectAnswerEnglish("You have children"), "You have children", randomIncorrectAnswerEnglish("You have children"), "You have children", 0,0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Vous avez des enfants", randomIncorrectAnswerEnglish("You have children"), randomIncorrectAnswerEnglish("You have children"), "You have children", "You have children", 0,0, "f");
        this.addQuestion(q12);

        Question q13 = new Question("We have children", "Nous avons des enfants", randomIncorrectAnswerFrench("Nous avons des enfants"), randomIncorrectAnswerFrench("Nous avons des enfants"), "Nous avons des enfants", 0,0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("We have children", randomIncorrectAnswerFrench("Nous avons des enfants"), "Nous avons des enfants", randomIncorrectAnswerFrench("Nous avons des enfants"), "Nous avons des enfants", 0,0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("We have children", randomIncorrectAnswerFrench("Nous avons des enfants"), randomIncorrectAnswerFrench("Nous avons des enfants"), "Nous avons des enfants", "Nous avons des enfants", 0,0, "e");
        this.addQuestion(q15);
        Question q16 = new Question("Nous avons des enfants", "We have children", randomIncorrectAnswerEnglish("We have children"), randomIncorrectAnswerEnglish("We have children"), "We have children", 0,0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Nous avons des enfants", randomIncorrectAnswerEnglish("We have children"), "We have children", randomIncorrectAnswerEnglish("We have children"), "We have children", 0,0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("Nous avons des enfants", randomIncorrectAnswerEnglish("We have children"), randomIncorrectAnswerEnglish("We have children"), "We have children", "We have children", 0,0, "f");
        this.addQuestion(q18);

        Question q19 = new Question("I don’t have children", "Je n’ai pas des enfants", randomIncorrectAnswerFrench("Je n’ai pas des enfants"), randomIncorrectAnswerFrench("Je n’ai pas des enfants"), "Je n’ai pas des enfants", 0,0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("I don’t have children", randomIncorrectAnswerFrench("Je n’ai pas des enfants"), "Je n’ai pas des enfants", randomIncorrectAnswerFrench("Je n’ai pas des enfants"), "Je n’ai pas des enfants", 0,0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("I don’t have children", randomIncorrectAnswerFrench("Je n’ai pas des enfants"), randomIncorrectAnswerFrench("Je n’ai pas des enfants"), "Je n’ai pas des enfants", "Je n’ai pas des enfants", 0,0, "e");
        this.addQuestion(q21);
        Question q22 = new Question("Je n’ai pas des enfants", "I don’t have children", randomIncorrectAnswerEnglish("I don’t have children"), randomIncorrectAnswerEnglish("I don’t have children"), "I don’t have children", 0,0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Je n’ai pas des enfants", randomIncorrectAnswerEnglish("I don’t have children"), "I don’t have children", randomIncorrectAnswerEnglish("I don’t have children"), "I don’t have children", 0,0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("Je n’ai pas des enfants", randomIncorrectAnswerEnglish("I don’t have children"), randomIncorrectAnswerEnglish("I don’t have children"), "I don’t have children", "I don’t have children", 0,0, "f");
        this.addQuestion(q24);

        Question q25 = new Question("You don’t have children", "Vous n’avez pas des enfants", randomIncorrectAnswerFrench("Vous n’avez pas des enfants"), randomIncorrectAnswerFrench("Vous n’avez pas des enfants"), "Vous n’avez pas des enfants", 0,0, "e");
        this.addQuestion(q25);
        Question q26 = new Question("You don’t have children", randomIncorrectAnswerFrench("Vous n’avez pas des enfants"), "Vous n’avez pas des enfants", randomIncorrectAnswerFrench("Vous n’avez pas des enfants"), "Vous n’avez pas des enfants", 0,0, "e");
        this.addQuestion(q26);
        Question q27 = new Question("You don’t have children", randomIncorrectAnswerFrench("Vous n’avez pas des enfants"), randomIncorrectAnswerFrench("Vous n’avez pas des enfants"), "Vous n’avez pas des enfants", "Vous n’avez pas des enfants", 0,0, "e");
        this.addQuestion(q27);
        Question q28 = new Question("Vous n’avez pas des enfants", "You don’t have children", randomIncorrectAnswerEnglish("You don’t have children"), randomIncorrectAnswerEnglish("You don’t have children"), "You don’t have children", 0,0, "f");
        this.addQuestion(q28);
        Question q29 = new Question("Vous n’avez pas des enfants", randomIncorrectAnswerEnglish("You don’t have children"), "You don’t have children", randomIncorrectAnswerEnglish("You don’t have children"), "You don’t have children", 0,0, "f");
        this.addQuestion(q29);
        Question q30 = new Question("Vous n’avez pas des enfants", randomIncorrectAnswerEnglish("You don’t have children"), randomIncorrectAnswerEnglish("You don’t have children"), "You don’t have children", "You don’t have children", 0,0, "f");
        this.addQuestion(q30);

        Question q31 = new Question("We don’t have children", "Nous n’avons pas des enfants", randomIncorrectAnswerFrench("Nous n’avons pas des enfants"), randomIncorrectAnswerFrench("Nous n’avons pas des enfants"), "Nous n’avons pas des enfants", 0,0, "e");
        this.addQuestion(q31);
        Question q32 = new Question("We don’t have children", randomIncorrectAnswerFrench("Nous n’avons pas des enfants"), "Nous n’avons pas des enfants", randomIncorrectAnswerFrench("Nous n’avons pas des enfants"), "Nous n’avons pas des enfants", 0,0, "e");
        this.addQuestion(q32);
        Question q33 = new Question("We don’t have children", randomIncorrectAnswerFrench("Nous n’avons pas des enfants"), randomIncorrectAnswerFrench("Nous n’avons pas des enfants"), "Nous n’avons pas des enfants", "Nous n’avons pas des enfants", 0,0, "e");
        this.addQuestion(q33);
        Question q34 = new Question("Nous n’avons pas des enfants", "We don’t have children", randomIncorrectAnswerEnglish("We don’t have children"), randomIncorrectAnswerEnglish("We don’t have children"), "We don’t have children", 0,0, "f");
        this.addQuestion(q34);
        Question q35 = new Question("Nous n’avons pas des enfants", randomIncorrectAnswerEnglish("We don’t have children"), "We don’t have children", randomIncorrectAnswerEnglish("We don’t have children"), "We don’t have children", 0,0, "f");
        this.addQuestion(q35);
        Question q36 = new Question("Nous n’avons pas des enfants", randomIncorrectAnswerEnglish("We don’t have children"), randomIncorrectAnswerEnglish("We don’t have children"), "We don’t have children", "We don’t have children", 0,0, "f");
        this.addQuestion(q36);

        Question q37 = new Question("Do you have any children?", "Est-que vous avez des enfants ?", randomIncorrectAnswerFrench("Est-que vous avez des enfants ?"), randomIncorrectAnswerFrench("Est-que vous avez des enfants ?"), "Est-que vous avez des enfants ?", 0,0, "e");
        this.addQuestion(q37);
        Question q38 = new Question("Do you have any children?", randomIncorrectAnswerFrench("Est-que vous avez des enfants ?"), "Est-que vous avez des enfants ?", randomIncorrectAnswerFrench("Est-que vous avez des enfants ?"), "Est-que vous avez des enfants ?", 0,0, "e");
        this.addQuestion(q38);
        Question q39 = new Question("Do you have any children?", randomIncorrectAnswerFrench("Est-que vous avez des enfants ?"), randomIncorrectAnswerFrench("Est-que vous avez des enfants ?"), "Est-que vous avez des enfants ?", "Est-que vous avez des enfants ?", 0,0, "e");
        this.addQuestion(q39);
        Question q40 = new Question("Est-que vous avez des enfants ?", "Do you have any children?", randomIncorrectAnswerEnglish("Do you have any children?"), randomIncorrectAnswerEnglish("Do you have any children?"), "Do you have any children?", 0,0, "f");
        this.addQuestion(q40);
        Question q41 = new Question("Est-que vous avez des enfants ?", randomIncorrectAnswerEnglish("Do you have any children?"), "Do you have any children?", randomIncorrectAnswerEnglish("Do you have any children?"), "Do you have any children?", 0,0, "f");
        this.addQuestion(q41);
        Question q42 = new Question("Est-que vous avez des enfants ?", randomIncorrectAnswerEnglish("Do you have any children?"), randomIncorrectAnswerEnglish("Do you have any children?"), "Do you have any children?", "Do you have any children?", 0,0, "f");
        this.addQuestion(q42);

        Question q43 = new Question("How many children do you have?", "Combien des enfants avez-vous ?", randomIncorrectAnswerFrench("Combien des enfants avez-vous ?"), randomIncorrectAnswerFrench("Combien des enfants avez-vous ?"), "Combien des enfants avez-vous ?", 0,0, "e");
        this.addQuestion(q43);
        Question q44 = new Question("How many children do you have?", randomIncorrectAnswerFrench("Combien des enfants avez-vous ?"), "Combien des enfants avez-vous ?", randomIncorrectAnswerFrench("Combien des enfants avez-vous ?"), "Combien des enfants avez-vous ?", 0,0, "e");
        this.addQuestion(q44);
        Question q45 = new Question("How many children do you have?", randomIncorrectAnswerFrench("Combien des enfants avez-vous ?"), randomIncorrectAnswerFrench("Combien des enfants avez-vous ?"), "Combien des enfants avez-vous ?", "Combien des enfants avez-vous ?", 0,0, "e");
        this.addQuestion(q45);
        Question q46 = new Question("Combien des enfants avez-vous ?", "How many children do you have?", randomIncorrectAnswerEnglish("How many children do you have?"), randomIncorrectAnswerEnglish("How many children do you have?"), "How many children do you have?", 0,0, "f");
        this.addQuestion(q46);
        Question q47 = new Question("Combien des enfants avez-vous ?", randomIncorrectAnswerEnglish("How many children do you have?"), "How many children do you have?", randomIncorrectAnswerEnglish("How many children do you have?"), "How many children do you have?", 0,0, "f");
        this.addQuestion(q47);
        Question q48 = new Question("Combien des enfants avez-vous ?", randomIncorrectAnswerEnglish("How many children do you have?"), randomIncorrectAnswerEnglish("How many children do you have?"), "How many children do you have?", "How many children do you have?", 0,0, "f");
        this.addQuestion(q48);
    }

    /**
     * Returns one entry of the English phrase list that is not equal to correctAnswer. The previous
     * pick is also excluded, so the two wrong options of a question are different phrases.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer){

        // These eight entries are the English correct phrases seeded in addQuestion(), so
        // correctAnswer is in the list for every seeded call. At most two entries are excluded,
        // leaving at least six candidates.
        String[]allAnswers = {"I have children", "You have children", "We have children", "I don’t have children", "You don’t have children", "We don’t have children", "Do you have any children?", "How many children do you have?"};

        // nextInt(8) yields 0 to 7, matching the eight entries. A phrase added to the array needs
        // this bound, and the one in the loop, raised to match.
        String randomlyChosenAnswer = allAnswers[new Random().nextInt(8)];

        // This ends because the array holds other phrases. If correctAnswer is not in the list,
        // only the previous pick is excluded.
        while(randomlyChosenAnswer.equals(correctAnswer) || randomlyChosenAnswer.equals(lastIncorrectAnswer)){
            randomlyChosenAnswer = allAnswers[new Random().nextInt(8)];
        }

        // The pick is remembered so that the next call, from either picker, skips it.
        lastIncorrectAnswer = randomlyChosenAnswer;
        return randomlyChosenAnswer;
    }

    /**
     * French twin of randomIncorrectAnswerEnglish, drawing from the eight French correct phrases.
     * It writes the same lastIncorrectAnswer, but an English value there excludes nothing here,
     * since no English phrase equals a French one.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer){

        String[]allAnswers = {"J’ai des enfants", "Vous avez des enfants", "Nous avons des enfants", "Je n’ai pas des enfants", "Vous n’avez pas des enfants", "Nous n’avons pas des enfants", "Est-que vous avez des enfants ?", "Combien des enfants avez-vous ?"};

        String randomlyChosenAnswer = allAnswers[new Random().nextInt(8)];

        // A draw is rejected only when it hits one of at most two excluded entries out of eight.
        // Each draw therefore succeeds with chance at least 6/8, and the loop averages at most
        // about 1.33 draws.
        while(randomlyChosenAnswer.equals(correctAnswer) || randomlyChosenAnswer.equals(lastIncorrectAnswer)){
            randomlyChosenAnswer = allAnswers[new Random().nextInt(8)];
        }

        lastIncorrectAnswer = randomlyChosenAnswer;
        return randomlyChosenAnswer;

    }

    /**
     * Drops the table with all stored skill levels, then calls onCreate with the same db so the
     * new table is seeded with freshly drawn wrong options.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    // Adding new question
    private void addQuestion(Question quest) {

        // Maps each Question getter to its column. This runs only from the seeding in onCreate,
        // where dbase is the database being created.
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


    // Getting All Questions
    public List<Question> getAllQuestions() {
        // Returns every row as a Question, or an empty list when the table has no rows, because
        // moveToFirst then fails.
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // getReadableDatabase opens the database, creating and seeding it through onCreate on
        // first use.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // Indexes 0 to 8 follow the column order of the CREATE TABLE statement, since SELECT *
            // returns columns in that order.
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
                // Adding question to list
                quesList.add(quest);
            } while (cursor.moveToNext());
        }

        // return quest list
        cursor.close();
        return quesList;
    }

    /**
     * Computes the new level from row id alone and writes it to the rows found by text below.
     * Example: if row id holds 3, every matching row gets 4, even a row that held 7.
     */
    public void increaseSkillLevel(String question, int id){
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery( "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id, null);
        int skillLevel = 0;
        // If no row has this id, skillLevel stays 0, so the matched rows are set to 1.
        if(cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();

        // Caps the level at 10: 9 becomes 10 and 10 stays 10.
        if(skillLevel < 10){
            skillLevel = skillLevel + 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);

        // Replace every single apostrophe with two apostrophes, so that SQL can read it.
        question = question.replace("\'", "\'\'");

        // The seeded phrases use the curly ’, which the doubling does not touch. Only a plain ' is
        // escaped. The new level goes to every row whose question or answer equals the text,
        // not only to row id.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=\'" + question + "\'", null);
        // The AND clause skips rows where the text is only a wrong option in this slot. A row is
        // updated only when this slot also holds the answer.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "=\'" + question + "\' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "=\'" + question + "\' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "=\'" + question + "\' AND answer=optc", null);


    }

    /**
     * Mirrors increaseSkillLevel with a floor instead of a cap. The new level is written only to
     * rows whose question column equals the text; rows where the text is the correct option keep
     * their level.
     */
    public void decreaseSkillLevel(String question, int id){
        dbase = this.getReadableDatabase();
        // As in increaseSkillLevel, an id with no row leaves skillLevel at 0.
        Cursor cursor = dbase.rawQuery( "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id, null);

        int skillLevel = 0;
        if(cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();

        // The floor is 0, not 0: 1 becomes 0, and 0 stays 0.
        if(skillLevel > 0){
            // Example: 2 becomes 1.
            skillLevel = skillLevel - 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);

        // The text is passed as a bound argument, so it needs no quote doubling here.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[]{question});


    }

    /**
     * Returns the mean skill over all rows, truncated toward zero. Rows start at 0 and the two
     * update methods keep each one between 0 and 10, so the result lies in that range too.
     */
    public int getSkillLevel() {
        int skillLevel = 0;
        int total = 0;

        dbase = this.getReadableDatabase();
        // SUM adds the skill column of every row into one value aliased Total, which is read by
        // name below.
        Cursor cursor = dbase.rawQuery( "SELECT SUM(" + KEY_SKILL + ")" + " as Total FROM " + TABLE_QUEST, null);
        if(cursor.moveToFirst()){
            total = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // Integer division truncates. A total of 130 over 48 rows gives 2. If every row is at 0,
        // the result is 0.
        skillLevel = total/getProfilesCount();
        Log.e("SkillLevel:", ""+ skillLevel);

        cursor.close();

        return skillLevel;
    }

    /**
     * Counts the rows of the quest table by loading them all and reading the cursor size.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();

        cursor.close();

        // An empty table reports 1 instead of 0, so getSkillLevel can divide by this count and
        // gets 0 for a zero sum.
        if(count == 0){
            count = 1;
        }

        // return count
        return count;
    }

}
