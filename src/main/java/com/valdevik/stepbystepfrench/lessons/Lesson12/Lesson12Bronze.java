/*
 * Creates and seeds an SQLite table of number-word quiz questions, and reads and adjusts a skill
 * value per row. onCreate builds the quest table and inserts 36 rows through addQuestion, whose
 * wrong options come from two random helpers sharing lastIncorrectAnswer. getAllQuestions turns
 * every row back into a Question, in insertion order. The skill methods read one row's skill by
 * qid, then write the new value to rows matched by text, and getSkillLevel averages skill across
 * all rows with getProfilesCount as the divisor. The dbase field holds the connection the inserts
 * use, and each public method reassigns it before querying.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson12;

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

public class Lesson12Bronze extends SQLiteOpenHelper {

    /**
     * The column names below are also written as literal text inside several SQL strings (qid,
     * answer, opta, optb, optc, skill), so renaming a constant also means editing those strings.
     */
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    private static final String DATABASE_NAME = "Lesson12Bronze";
    /**
     * Raising this number makes the helper call onUpgrade, which drops and reseeds the table, so
     * every stored skill value is lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_QUEST = "quest";
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_TTS = "tts";

    /**
     * Must be set before the private insert helper runs: onCreate assigns it, and the public
     * methods replace it with getReadableDatabase.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson12Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Has to come before addQuestion below, because the insert helper writes through dbase
        // rather than through the db parameter.
        dbase = db;
        // The column order here fixes the numeric indices read in getAllQuestions: qid 0, question
        // 1, answer 2, opta to optc 3 to 5, image 6, skill 7, tts 8.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT "
                + " ) ";
        db.execSQL(sql);
        // Runs inside the same onCreate call, so the rows are in place before any reader sees the
        // new table.
        addQuestion();
    }

    private void addQuestion() {

        // Wrong options are drawn at random when the table is seeded, so they differ between
        // installs. A draw that repeats the previous one is redrawn, so the two wrong options of a
        // row differ.
        Question q1 = new Question("One","Un", randomIncorrectAnswerFrench("Un"), randomIncorrectAnswerFrench("Un"), "Un", 0, 0, "e");
        this.addQuestion(q1);
        Question q2 = new Question("One", randomIncorrectAnswerFrench("Un"),"Un", randomIncorrectAnswerFrench("Un"), "Un", 0, 0, "e");
        this.addQuestion(q2);
        Question q3 = new Question("One", randomIncorrectAnswerFrench("Un"), randomIncorrectAnswerFrench("Un"),"Un", "Un", 0, 0, "e");
        this.addQuestion(q3);
        Question q4 = new Question("Un","One", randomIncorrectAnswerEnglish("One"), randomIncorrectAnswerEnglish("One"), "One", 0, 0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("Un", randomIncorrectAnswerEnglish("One"),"One", randomIncorrectAnswerEnglish("One"), "One", 0, 0, "f");
        this.addQuestion(q5);
        Question q6 = new Question("Un", randomIncorrectAnswerEnglish("One"), randomIncorrectAnswerEnglish("One"),"One", "One", 0, 0, "f");
        this.addQuestion(q6);
        Question q7 = new Question("Two","Deux", randomIncorrectAnswerFrench("Deux"), randomIncorrectAnswerFrench("Deux"), "Deux", 0, 0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("Two", randomIncorrectAnswerFrench("Deux"),"Deux", randomIncorrectAnswerFrench("Deux"), "Deux", 0, 0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("Two", randomIncorrectAnswerFrench("Deux"), randomIncorrectAnswerFrench("Deux"),"Deux", "Deux", 0, 0, "e");
        this.addQuestion(q9);
        Question q10 = new Question("Deux","Two", randomIncorrectAnswerEnglish("Two"), randomIncorrectAnswerEnglish("Two"), "Two", 0, 0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Deux", randomIncorrectAnswerEnglish("Two"),"Two", randomIncorrectAnswerEnglish("Two"), "Two", 0, 0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Deux", randomIncorrectAnswerEnglish("Two"), randomIncorrectAnswerEnglish("Two"),"Two", "Two", 0, 0, "f");
        this.addQuestion(q12);
        Question q13 = new Question("Three","Trois", randomIncorrectAnswerFrench("Trois"), randomIncorrectAnswerFrench("Trois"), "Trois", 0, 0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("Three", randomIncorrectAnswerFrench("Trois"),"Trois", randomIncorrectAnswerFrench("Trois"), "Trois", 0, 0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("Three", randomIncorrectAnswerFrench("Trois"), randomIncorrectAnswerFrench("Trois"),"Trois", "Trois", 0, 0, "e");
        this.addQuestion(q15);
        Question q16 = new Question("Trois","Three", randomIncorrectAnswerEnglish("Three"), randomIncorrectAnswerEnglish("Three"), "Three", 0, 0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Trois", randomIncorrectAnswerEnglish("Three"),"Three", randomIncorrectAnswerEnglish("Three"), "Three", 0, 0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("Trois", randomIncorrectAnswerEnglish("Three"), randomIncorrectAnswerEnglish("Three"),"Three", "Three", 0, 0, "f");
        this.addQuestion(q18);
        Question q19 = new Question("Four","Quatre", randomIncorrectAnswerFrench("Quatre"), randomIncorrectAnswerFrench("Quatre"), "Quatre", 0, 0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("Four", randomIncorrectAnswerFrench("Quatre"),"Quatre", randomIncorrectAnswerFrench("Quatre"), "Quatre", 0, 0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("Four", randomIncorrectAnswerFrench("Quatre"), randomIncorrectAnswerFrench("Quatre"),"Quatre", "Quatre", 0, 0, "e");
        this.addQuestion(q21);
        Question q22 = new Question("Quatre","Four", randomIncorrectAnswerEnglish("Four"), randomIncorrectAnswerEnglish("Four"), "Four", 0, 0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Quatre", randomIncorrectAnswerEnglish("Four"),"Four", randomIncorrectAnswerEnglish("Four"), "Four", 0, 0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("Quatre", randomIncorrectAnswerEnglish("Four"), randomIncorrectAnswerEnglish("Four"),"Four", "Four", 0, 0, "f");
        this.addQuestion(q24);
        Question q25 = new Question("Five","Cinq", randomIncorrectAnswerFrench("Cinq"), randomIncorrectAnswerFrench("Cinq"), "Cinq", 0, 0, "e");
        this.addQuestion(q25);
        Question q26 = new Question("Five", randomIncorrectAnswerFrench("Cinq"),"Cinq", randomIncorrectAnswerFrench("Cinq"), "Cinq", 0, 0, "e");
        this.addQuestion(q26);
        Question q27 = new Question("Five", randomIncorrectAnswerFrench("Cinq"), randomIncorrectAnswerFrench("Cinq"),"Cinq", "Cinq", 0, 0, "e");
        this.addQuestion(q27);
        Question q28 = new Question("Cinq","Five", randomIncorrectAnswerEnglish("Five"), randomIncorrectAnswerEnglish("Five"), "Five", 0, 0, "f");
        this.addQuestion(q28);
        Question q29 = new Question("Cinq", randomIncorrectAnswerEnglish("Five"),"Five", randomIncorrectAnswerEnglish("Five"), "Five", 0, 0, "f");
        this.addQuestion(q29);
        Question q30 = new Question("Cinq", randomIncorrectAnswerEnglish("Five"), randomIncorrectAnswerEnglish("Five"),"Five", "Five", 0, 0, "f");
        this.addQuestion(q30);
        // Six is spelled the same in both word lists, so for these six rows the question text and
        // the correct option are identical.
        Question q31 = new Question("Six","Six", randomIncorrectAnswerFrench("Six"), randomIncorrectAnswerFrench("Six"), "Six", 0, 0, "e");
        this.addQuestion(q31);
        Question q32 = new Question("Six", randomIncorrectAnswerFrench("Six"),"Six", randomIncorrectAnswerFrench("Six"), "Six", 0, 0, "e");
        this.addQuestion(q32);
        Question q33 = new Question("Six", randomIncorrectAnswerFrench("Six"), randomIncorrectAnswerFrench("Six"),"Six", "Six", 0, 0, "e");
        this.addQuestion(q33);
        Question q34 = new Question("Six","Six", randomIncorrectAnswerEnglish("Six"), randomIncorrectAnswerEnglish("Six"), "Six", 0, 0, "f");
        this.addQuestion(q34);
        Question q35 = new Question("Six", randomIncorrectAnswerEnglish("Six"),"Six", randomIncorrectAnswerEnglish("Six"), "Six", 0, 0, "f");
        this.addQuestion(q35);
        Question q36 = new Question("Six", randomIncorrectAnswerEnglish("Six"), randomIncorrectAnswerEnglish("Six"),"Six", "Six", 0, 0, "f");
        this.addQuestion(q36);

    }

    /**
     * Draws a random word from the six English number words that differs both from corAnswer and
     * from the previous draw of either helper. The result is stored as the new previous draw.
     */
    private String randomIncorrectAnswerEnglish(String corAnswer) {
        String[] possibleAnswers={"One","Two","Three","Four","Five","Six"};
        String result="";
        String correctAnswer=corAnswer;
        // Redraws until the word differs from the correct one; with five other words in the list,
        // each draw succeeds with probability 5/6.
        do {
            Random random = new Random();
            result = possibleAnswers[random.nextInt(6)];
        } while (result.equals(correctAnswer));
        // A match with the last draw recurses with a fresh draw. Example: correct "Two", last
        // "Four": a draw of "Two" loops again, a draw of "Four" recurses, and a draw of "Five" is
        // stored and returned. At least four words differ from both, so the recursion ends.
        return result.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(corAnswer)
                : (lastIncorrectAnswer = result);
    }

    /**
     * Same as the English helper over the French words, and it shares lastIncorrectAnswer with it,
     * so a French draw also avoids an English previous draw (these never match except for "Six").
     */
    private String randomIncorrectAnswerFrench(String corAnswer) {
        String[] possibleAnswers={"Un","Deux","Trois","Quatre","Cinq","Six"};
        String result="";
        String correctAnswer=corAnswer;
        do {
            Random random = new Random();
            result = possibleAnswers[random.nextInt(6)];
        } while (result.equals(correctAnswer));
        return result.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(corAnswer)
                : (lastIncorrectAnswer = result);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
        // Drops the table, and with it all skill progress, before onCreate rebuilds and reseeds
        // it.
        String sql = "DROP TABLE IF EXISTS " + TABLE_QUEST;
        db.execSQL(sql);
        onCreate(db);
    }

    /**
     * Maps a Question's getters onto the columns; qid is left out so SQLite assigns the next
     * AUTOINCREMENT id.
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

    /**
     * Reads every row into a fresh list; an empty table gives an empty list because moveToFirst
     * returns false.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();
        // SELECT * returns columns in table order, which the numeric indices below depend on.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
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
     * Reads the skill of the row with id qId, raises it by one up to a cap of 10, and writes that
     * single value to every row matched by the text.
     */
    public void increaseSkillLevel(String question, int qId){

        dbase = this.getReadableDatabase();
        // qId is concatenated as a number; if no row has that id, skillLevel stays 0 and the
        // written value becomes 1.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = "+qId, null);
        int skillLevel = 0;
        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skillLevel+"");
        }
        cursor.close();

        // Example: 9 becomes 10, while 10 stays 10, so stored values never pass 10 through this
        // method.
        if(skillLevel < 10) {
            skillLevel = skillLevel + 1;
        }
        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skillLevel);
        // Doubling single quotes keeps the text a valid SQL string literal, so l'eau is written as
        // 'l''eau'.
        question = question.replace("'","''");
        // Every row whose question or answer equals this text gets the same new skill, not
        // only the row with qId.
        dbase.update(TABLE_QUEST,cv, KEY_QUES + "='" + question + "'",null);
        // The extra condition matches an option only when it is that row's correct answer.
        // Example: for "One", the previous update hits the three rows asking "One", and these
        // three hit the rows whose correct answer is "One" in opta, optb or optc, so both
        // directions of the word share the new value.
        dbase.update(TABLE_QUEST,cv, KEY_OPTA + "='" + question + "' AND answer=opta",null);
        dbase.update(TABLE_QUEST,cv, KEY_OPTB + "='" + question + "' AND answer=optb",null);
        dbase.update(TABLE_QUEST,cv, KEY_OPTC + "='" + question + "' AND answer=optc",null);
    }

    /**
     * Reads the skill of the row with id qId and lowers it by one, stopping at 0. Unlike
     * increaseSkillLevel, it writes only to rows whose question text matches, not to rows where
     * the text is the answer.
     */
    public void decreaseSkillLevel(String question, int qId){

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = "+qId, null);
        int skillLevel = 0;
        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skillLevel+"");
        }
        cursor.close();
        // Values above 0 drop by one, so 1 becomes 0; a row already at 0 or below is rewritten
        // unchanged.
        if(skillLevel >0){
            skillLevel = skillLevel - 1;
        }
        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skillLevel);
        // Quotes are doubled so the text stays a valid SQL literal; a null question skips this
        // step.
        if (question != null) {
            question = question.replace("'","''");
        }
        // Every row with this question text gets the value computed from the qId row, even if its
        // own skill differed.
        dbase.update(TABLE_QUEST,cv,KEY_QUES + "='" + question + "'",null);
    }

    /**
     * Returns the average skill per row using integer division. Example: a total of 90 over 36
     * rows gives 2, and 107 over 36 gives 2 as well.
     */
    public int getSkillLevel(){
        dbase = this.getReadableDatabase();
        // Only column Total is selected; an empty table yields a single row whose SUM is NULL.
        Cursor cursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM " + TABLE_QUEST, null);
        int total=0;
        if (cursor.moveToFirst()) {
            total = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        Log.e("SkillLevel:",total/getProfilesCount()+"");
        cursor.close();
        // getProfilesCount runs another full query here, so the divisor is read twice, once for
        // the log line and once for the result.
        return total/getProfilesCount();
    }

    /**
     * Counts rows by loading the whole table and taking the cursor's row count.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        Cursor cursor = this.getReadableDatabase().rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // An empty table reports 1 instead of 0, so the division in getSkillLevel never divides by
        // zero.
        if(count==0){ return 1;}
        return count;
    }



}
