/*
 * Keeps a lesson's quiz in a local SQLite table. On first creation it seeds 30 multiple-choice
 * rows whose wrong options are drawn at random, then returns them all as Question objects and
 * tracks a skill score from 0 to 10 on each row. Right and wrong answers raise or lower the score
 * of the matching rows. getSkillLevel reports the average score over all rows, with
 * getProfilesCount supplying a divisor of at least one.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson04;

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

public class Lesson04Bronze extends SQLiteOpenHelper {

    private static final String TABLE_QUEST = "quest";
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";
    private static final String DATABASE_NAME = "Lesson04Bronze";
    private static final int DATABASE_VERSION = 1;
    /**
     * Shared handle. onCreate sets it to the database being created, and each public method except
     * getProfilesCount resets it from getReadableDatabase before use.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Raising DATABASE_VERSION makes the helper call onUpgrade on an existing database, which
     * discards every stored skill score.
     */
    public Lesson04Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Seeding inserts through dbase. When onCreate runs from inside getReadableDatabase, the
        // field has not yet been assigned by the caller, so it must point at db before addQuestion
        // runs.
        dbase = db;
        // This column order fixes the positions 0 to 8 that getAllQuestions reads. Seed rows pass
        // 0 for image and skill, so every score starts at zero.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS quest ( qid INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT, opta TEXT, optb TEXT, optc TEXT, image INTEGER, skill INTEGER, tts TEXT  ) ";
        db.execSQL(sqlQuery);
        addQuestion();
    }

    /**
     * Seeds 30 rows: five words times six variants. The first three ask an English word with
     * French options and the last three the reverse. Across each three, the correct word sits in a
     * different option slot. A draw that repeats the previous one is redrawn, so the two wrong
     * options of a row differ.
     */
    private void addQuestion() {
        // Where
        Question q1 = new Question("Where", "Où", randomIncorrectAnswerFrench("Où"),  randomIncorrectAnswerFrench("Où" ), "Où" , 0, 0, "e");
        // lastIncorrectAnswer carries over from row to row, so the first wrong option of a row
        // also differs from the last wrong option drawn for the row before.
        this.addQuestion(q1);
        Question q2 = new Question("Where", randomIncorrectAnswerFrench("Où"), "Où",  randomIncorrectAnswerFrench("Où" ), "Où" , 0, 0, "e");
        this.addQuestion(q2);
        Question q3 = new Question("Where", randomIncorrectAnswerFrench("Où"),  randomIncorrectAnswerFrench("Où" ), "Où" , "Où" , 0, 0, "e");
        this.addQuestion(q3);
        // From here the prompt is French and the options English, and the tts value switches from
        // e to f.
        Question q4 = new Question("Où", "Where", randomIncorrectAnswerEnglish("Where"), randomIncorrectAnswerEnglish("Where"), "Where", 0, 0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("Où", randomIncorrectAnswerEnglish("Where"), "Where", randomIncorrectAnswerEnglish("Where"), "Where", 0, 0, "f");
        this.addQuestion(q5);
        Question q6 = new Question("Où", randomIncorrectAnswerEnglish("Where"), randomIncorrectAnswerEnglish("Where"), "Where", "Where", 0, 0, "f");
        this.addQuestion(q6);
        // Is
        Question q7 = new Question("Is", "Est", randomIncorrectAnswerFrench("Est"),  randomIncorrectAnswerFrench("Est" ), "Est" , 0, 0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("Is", randomIncorrectAnswerFrench("Est"), "Est",  randomIncorrectAnswerFrench("Est" ), "Est" , 0, 0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("Is", randomIncorrectAnswerFrench("Est"),  randomIncorrectAnswerFrench("Est" ), "Est" , "Est" , 0, 0, "e");
        this.addQuestion(q9);
        Question q10 = new Question("Est", "Is", randomIncorrectAnswerEnglish("Is"), randomIncorrectAnswerEnglish("Is"), "Is", 0, 0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Est", randomIncorrectAnswerEnglish("Is"), "Is", randomIncorrectAnswerEnglish("Is"), "Is", 0, 0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Est", randomIncorrectAnswerEnglish("Is"), randomIncorrectAnswerEnglish("Is"), "Is", "Is", 0, 0, "f");
        this.addQuestion(q12);
        // Here
        Question q13 = new Question("Here", "Ici", randomIncorrectAnswerFrench("Ici"),  randomIncorrectAnswerFrench("Ici" ), "Ici" , 0, 0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("Here", randomIncorrectAnswerFrench("Ici"), "Ici",  randomIncorrectAnswerFrench("Ici" ), "Ici" , 0, 0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("Here", randomIncorrectAnswerFrench("Ici"),  randomIncorrectAnswerFrench("Ici" ), "Ici" , "Ici" , 0, 0, "e");
        this.addQuestion(q15);
        Question q16 = new Question("Ici", "Here", randomIncorrectAnswerEnglish("Here"), randomIncorrectAnswerEnglish("Here"), "Here", 0, 0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Ici", randomIncorrectAnswerEnglish("Here"), "Here", randomIncorrectAnswerEnglish("Here"), "Here", 0, 0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("Ici", randomIncorrectAnswerEnglish("Here"), randomIncorrectAnswerEnglish("Here"), "Here", "Here", 0, 0, "f");
        this.addQuestion(q18);
        // It
        Question q19 = new Question("It", "Ce", randomIncorrectAnswerFrench("Ce"),  randomIncorrectAnswerFrench("Ce" ), "Ce" , 0, 0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("It", randomIncorrectAnswerFrench("Ce"), "Ce",  randomIncorrectAnswerFrench("Ce" ), "Ce" , 0, 0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("It", randomIncorrectAnswerFrench("Ce"),  randomIncorrectAnswerFrench("Ce" ), "Ce" , "Ce" , 0, 0, "e");
        this.addQuestion(q21);
        Question q22 = new Question("Ce", "It", randomIncorrectAnswerEnglish("It"), randomIncorrectAnswerEnglish("It"), "It", 0, 0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Ce", randomIncorrectAnswerEnglish("It"), "It", randomIncorrectAnswerEnglish("It"), "It", 0, 0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("Ce", randomIncorrectAnswerEnglish("It"), randomIncorrectAnswerEnglish("It"), "It", "It", 0, 0, "f");
        this.addQuestion(q24);
        // Over there
        Question q25 = new Question("Over there", "Là-bas", randomIncorrectAnswerFrench("Là-bas"),  randomIncorrectAnswerFrench("Là-bas" ), "Là-bas" , 0, 0, "e");
        this.addQuestion(q25);
        Question q26 = new Question("Over there", randomIncorrectAnswerFrench("Là-bas"), "Là-bas",  randomIncorrectAnswerFrench("Là-bas" ), "Là-bas" , 0, 0, "e");
        this.addQuestion(q26);
        Question q27 = new Question("Over there", randomIncorrectAnswerFrench("Là-bas"),  randomIncorrectAnswerFrench("Là-bas" ), "Là-bas" , "Là-bas" , 0, 0, "e");
        this.addQuestion(q27);
        Question q28 = new Question("Là-bas", "Over there", randomIncorrectAnswerEnglish("Over there"), randomIncorrectAnswerEnglish("Over there"), "Over there", 0, 0, "f");
        this.addQuestion(q28);
        Question q29 = new Question("Là-bas", randomIncorrectAnswerEnglish("Over there"), "Over there", randomIncorrectAnswerEnglish("Over there"), "Over there", 0, 0, "f");
        this.addQuestion(q29);
        Question q30 = new Question("Là-bas", randomIncorrectAnswerEnglish("Over there"), randomIncorrectAnswerEnglish("Over there"), "Over there", "Over there", 0, 0, "f");
        this.addQuestion(q30);
    }

    /**
     * Draws uniformly from the five English words with a fresh Random and redraws until the word
     * is not the correct one. If the word equals the previous draw, the method recurses. Example:
     * with Where correct and Is drawn last time, only Here, It and Over there can be returned. At
     * least three words are always eligible, so the recursion ends with probability one.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        String[] options =  { "Where", "Is", "Here", "It", "Over there"};
        String answer = options[new Random().nextInt(5)];
        while (answer.equals(correctAnswer)) {
            answer = options[new Random().nextInt(5)];
        }
        // The assignment inside the conditional both records the accepted word and returns it.
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = answer);
    }

    /**
     * Works like the English draw over the five French words. Both draws share
     * lastIncorrectAnswer, but the two lists have no word in common, so a change of language
     * between rows never forces a redraw.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        String[] options =  { "Où", "Est", "Ici", "Ce", "Là-bas"};
        String answer = options[new Random().nextInt(5)];
        while (answer.equals(correctAnswer)) {
            answer = options[new Random().nextInt(5)];
        }
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = answer);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table and calling onCreate rebuilds it with newly drawn wrong options and
        // resets all skill scores to 0.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * qid is not put, so AUTOINCREMENT assigns it and any ID held by quest is ignored.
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
    }

    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        // On a fresh install, opening the database here runs onCreate, so the first call returns
        // the 30 seeded rows. An empty table gives an empty list because moveToFirst returns
        // false.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // These indexes rely on SELECT * returning columns in the order declared in
                // onCreate.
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
        // closing connection
        cursor.close();

        // returning question list
        return quesList;
    }

    /**
     * Reads the skill of row id, adds 1 up to a cap of 10, and writes that value to every row
     * about the same word. The value comes from row id alone, so the other matching rows take it
     * whatever they held before. If id matches no row, the score starts at 0 and becomes 1.
     */
    public void increaseSkillLevel(String question, int id) {
        int skillScore=0;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM "+ TABLE_QUEST +" WHERE qid = "+ id,null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                skillScore = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:", ""+skillScore);
            }
        }

        cursor.close();

        // Example: 9 becomes 10, while 10 stays 10.
        if (skillScore < 10)
            skillScore = skillScore + 1;

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL,skillScore);

        // Doubling single quotes keeps a word with an apostrophe inside the quoted SQL literal.
        question=question.replace("'", "''");
        // The first update hits rows that prompt with this text. The next three hit rows where the
        // text is the option that equals the answer, so both directions of a word receive the same
        // score.
        dbase.update(TABLE_QUEST,values,KEY_QUES+"='"+question+"'",null);
        dbase.update(TABLE_QUEST,values,KEY_OPTA+"='"+question+"' AND answer=opta",null);
        dbase.update(TABLE_QUEST,values,KEY_OPTB+"='"+question+"' AND answer=optb",null);
        dbase.update(TABLE_QUEST,values,KEY_OPTC+"='"+question+"' AND answer=optc",null);
    }

    /**
     * Mirrors increaseSkillLevel with a floor instead of a cap. It updates only rows whose
     * question text matches, not rows that hold the text as their correct option.
     */
    public void decreaseSkillLevel(String question, int id) {
        int skillScore=0;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM "+ TABLE_QUEST +" WHERE qid = "+ id,null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                skillScore = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:", ""+skillScore);
            }
        }

        cursor.close();

        // The check keeps 0 from dropping, so the lowest reachable score is 0.
        if (skillScore > 0)
            skillScore = skillScore - 1;

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL,skillScore);

        question=question.replace("'", "''");
        dbase.update(TABLE_QUEST,values,KEY_QUES+"='"+question+"'",null);
    }

    /**
     * Averages skill over all rows with integer division. With 30 rows summing to 45 it returns
     * 45/30 = 1, and with every row at 10 it returns 300/30 = 10.
     */
    public int getSkillLevel() {
        int skillScore = 0;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM quest", null);

        if (cursor.moveToFirst()) {
            skillScore = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // getProfilesCount runs its own full-table query here and again for the return value.
        Log.e("SkillLevel:", ""+(skillScore/this.getProfilesCount()));

        // closing connection
        cursor.close();
        return skillScore/this.getProfilesCount();
    }

    /**
     * Counts quest rows through a SELECT * cursor. An empty table reports 1, so the division in
     * getSkillLevel is never by zero.
     */
    public int getProfilesCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        int count=0;
        Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_QUEST, null);
        count = cursor.getCount();
        cursor.close();
        if (count == 0) {
            return 1;
        }
        return count;
    }
}
