/*
 * Keeps the bronze quiz for lesson 17 in its own SQLite database. Creating the database seeds
 * eighteen multiple-choice rows: three per prompt, for three words asked in both directions. Each
 * row has the correct text in one option slot and two random wrong options drawn from the same
 * three words in the answer's language. Callers read the rows with getAllQuestions, move skill up
 * or down after answers, and read the averaged skill through getSkillLevel. Every method except
 * getProfilesCount works through the shared dbase field, which onCreate sets for seeding and the
 * public methods reassign.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson17;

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

public class Lesson17Bronze extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Lesson17Bronze";
    private static final int DATABASE_VERSION = 1;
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

    /**
     * Holds the database that onCreate receives, so the seeding inserts can run; getAllQuestions
     * and the skill methods overwrite it with the readable database before use.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson17Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // This must come before addQuestion, whose inserts go through dbase. Calling
        // getReadableDatabase here instead would recurse into the helper while it is still
        // creating the database.
        dbase = db;

        // This column order fixes the indexes 0 to 8 that getAllQuestions reads by position, so
        // reordering columns breaks that mapping.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, " +
                KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, "+ KEY_SKILL + " INTEGER, "+ KEY_TTS + " TEXT  ) ";
        db.execSQL(sql);
        addQuestion();
    }

    private void addQuestion() {

        // Each prompt gets three rows that place the correct text in each option slot in turn.
        // Java evaluates arguments left to right, so the two wrong draws happen in order, and
        // lastIncorrectAnswer forces the second to differ from the first. For example, for L'ami,
        // a first draw of Le mari leaves only La femme for the second.
        Question q1 = new Question("Friend", "L'ami", randomIncorrectAnswerFrench("L'ami"), randomIncorrectAnswerFrench("L'ami"), "L'ami", 0, 0, "e");
        addQuestion(q1);
        // lastIncorrectAnswer carries over between rows. After q1 drew Le mari then La femme, this
        // row's first draw can only be Le mari and its second only La femme.
        Question q1a = new Question("Friend", randomIncorrectAnswerFrench("L'ami"), "L'ami", randomIncorrectAnswerFrench("L'ami"), "L'ami", 0, 0, "e");
        addQuestion(q1a);
        Question q1b = new Question("Friend", randomIncorrectAnswerFrench("L'ami"), randomIncorrectAnswerFrench("L'ami"), "L'ami", "L'ami", 0, 0, "e");
        addQuestion(q1b);

        // Here lastIncorrectAnswer still holds a French word, which never equals an English one,
        // so the first English draw is not restricted by it.
        Question q2 = new Question("L'ami", "Friend", randomIncorrectAnswerEnglish("Friend"), randomIncorrectAnswerEnglish("Friend"), "Friend", 0, 0, "f");
        addQuestion(q2);
        Question q2a = new Question("L'ami", randomIncorrectAnswerEnglish("Friend"), "Friend", randomIncorrectAnswerEnglish("Friend"), "Friend", 0, 0, "f");
        addQuestion(q2a);
        Question q2b = new Question("L'ami", randomIncorrectAnswerEnglish("Friend"), randomIncorrectAnswerEnglish("Friend"), "Friend", "Friend", 0, 0, "f");
        addQuestion(q2b);

        Question q3 = new Question("Husband", "Le mari", randomIncorrectAnswerFrench("Le mari"), randomIncorrectAnswerFrench("Le mari"), "Le mari", 0, 0, "e");
        addQuestion(q3);
        Question q3a = new Question("Husband", randomIncorrectAnswerFrench("Le mari"), "Le mari", randomIncorrectAnswerFrench("Le mari"), "Le mari", 0, 0, "e");
        addQuestion(q3a);
        Question q3b = new Question("Husband", randomIncorrectAnswerFrench("Le mari"), randomIncorrectAnswerFrench("Le mari"), "Le mari", "Le mari", 0, 0, "e");
        addQuestion(q3b);

        Question q4 = new Question("Le mari", "Husband", randomIncorrectAnswerEnglish("Husband"), randomIncorrectAnswerEnglish("Husband"), "Husband", 0, 0, "f");
        addQuestion(q4);
        Question q4a = new Question("Le mari", randomIncorrectAnswerEnglish("Husband"), "Husband", randomIncorrectAnswerEnglish("Husband"), "Husband", 0, 0, "f");
        addQuestion(q4a);
        Question q4b = new Question("Le mari", randomIncorrectAnswerEnglish("Husband"), randomIncorrectAnswerEnglish("Husband"), "Husband", "Husband", 0, 0, "f");
        addQuestion(q4b);

        Question q5 = new Question("Wife", "La femme", randomIncorrectAnswerFrench("La femme"), randomIncorrectAnswerFrench("La femme"), "La femme", 0, 0, "e");
        addQuestion(q5);
        Question q5a = new Question("Wife", randomIncorrectAnswerFrench("La femme"), "La femme", randomIncorrectAnswerFrench("La femme"), "La femme", 0, 0, "e");
        addQuestion(q5a);
        Question q5b = new Question("Wife", randomIncorrectAnswerFrench("La femme"), randomIncorrectAnswerFrench("La femme"), "La femme", "La femme", 0, 0, "e");
        addQuestion(q5b);

        Question q6 = new Question("La femme", "Wife", randomIncorrectAnswerEnglish("Wife"), randomIncorrectAnswerEnglish("Wife"), "Wife", 0, 0, "f");
        addQuestion(q6);
        Question q6a = new Question("La femme", randomIncorrectAnswerEnglish("Wife"), "Wife", randomIncorrectAnswerEnglish("Wife"),"Wife", 0, 0, "f");
        addQuestion(q6a);
        Question q6b = new Question("La femme", randomIncorrectAnswerEnglish("Wife"), randomIncorrectAnswerEnglish("Wife"), "Wife", "Wife", 0, 0, "f");
        addQuestion(q6b);
    }

    /**
     * Redraws until the pick differs from orig, then retries by recursion if the pick equals the
     * previous wrong answer; otherwise it stores the pick and returns it. With orig in the pool,
     * two candidates remain and at most one is excluded as the last answer, so a result is always
     * reachable.
     */
    private String randomIncorrectAnswerEnglish(String orig) {
        String ans = "";
        final String[] incorrectAnswers = {"Friend", "Husband", "Wife"};
        boolean chk = true;
        int num = 0;
        do {
            Random rand = new Random();
            num = rand.nextInt(3);
            ans = incorrectAnswers[num];

            if (ans.equals(orig)) {
                chk = true;
            } else
                chk = false;

        } while (chk);
        return ans.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(orig)
                : (lastIncorrectAnswer = ans);
    }

    /**
     * Same draw over the French pool; both methods share lastIncorrectAnswer.
     */
    private String randomIncorrectAnswerFrench(String orig) {
        String ans = "";
        final String[] incorrectAnswers = {"L'ami", "Le mari", "La femme"};
        boolean chk = true;
        int num = 0;
        do {
            Random rand = new Random();
            num = rand.nextInt(3);
            ans = incorrectAnswers[num];

            if (ans.equals(orig)) {
                chk = true;
            } else
                chk = false;

        } while (chk);
        return ans.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(orig)
                : (lastIncorrectAnswer = ans);
    }

    /**
     * Dropping the table discards every stored skill level. onCreate then reseeds the same rows
     * with freshly drawn wrong options.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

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

        // This works only after onCreate has set dbase. The qid comes from AUTOINCREMENT, so ids
        // increase in insertion order.
        dbase.insert(TABLE_QUEST, null, values);
    }

    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        // The query has no ORDER BY, so callers get rows in the order SQLite returns them; an
        // empty table gives an empty list.
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // The positional reads assume SELECT * returns columns in CREATE TABLE order.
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
     * Reads the skill of row id and raises it by one, up to a cap of 10. The new value goes to
     * every row whose question or answer equals que, so both directions of a word share one
     * level. A missing id reads as 0 and writes 1.
     */
    public void increaseSkillLevel(String que, int id) {
        dbase = this.getReadableDatabase();
        int skillLevel = 0;
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST+ " WHERE qid = "+id, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                skillLevel = cursor.getInt(cursor.getColumnIndex("skill"));
                Log.e("Increase Skill Level:", skillLevel + "");
            }
        }
        cursor.close();

        // A row already at 10 stays at 10, but that value is still written to every matching row,
        // lifting any lower ones to 10.
        if (skillLevel < 10) {
            skillLevel = skillLevel + 1;
        }
        ContentValues data = new ContentValues();
        data.put("skill", skillLevel);
        // Single quotes are doubled so that text like L'ami becomes the SQL literal 'L''ami'
        // instead of ending the string early.
        dbase.update(TABLE_QUEST, data, "question='" + que.replace("'", "''") + "'", null);
        // These match rows whose correct option equals que. For example, que Friend reaches the
        // three L'ami rows, whose answer is Friend.
        dbase.update(TABLE_QUEST, data, "opta='" + que.replace("'", "''") + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, data, "optb='" + que.replace("'", "''") + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, data, "optc='" + que.replace("'", "''") + "' AND answer=optc", null);
    }

    /**
     * Reads the skill of row id and lowers it by one while it is above 0. The new value is
     * written only to rows whose question equals que.
     */
    public void decreaseSkillLevel(String que, int id) {
        dbase = this.getReadableDatabase();
        int skillLevel = 0;
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + id, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                skillLevel = cursor.getInt(cursor.getColumnIndex("skill"));
                Log.e("Increase Skill Level:", skillLevel + "");
            }
        }
        cursor.close();
        // At 0 the value stays 0 but is still written. Rows in the reverse direction keep their
        // own value.
        if (skillLevel > 0) {
            skillLevel = skillLevel - 1;
        }
        ContentValues data = new ContentValues();
        data.put("skill", skillLevel);
        dbase.update(TABLE_QUEST, data, "question='" + que.replace("'", "''") + "'", null);
    }

    public int getSkillLevel() {

        int skill = 0;
        dbase = this.getReadableDatabase();
        // Averages over all rows with integer division. For example, 18 rows summing to 40 give 40
        // / 18 = 2. If every skill is between 0 and 10, the result is in that range too.
        Cursor cursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM " + TABLE_QUEST, null);

        if (cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs its own query on each call, so this log and the return each query
        // the table again.
        Log.e("SkillLevel:", skill/getProfilesCount()+"");
        cursor.close();
        return skill/getProfilesCount();
    }

    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        // A local reference is used here, so dbase is left as it was.
        SQLiteDatabase db = this.getReadableDatabase();
        int count = 0;
        Cursor cursor = db.rawQuery(countQuery, null);
        count = cursor.getCount();
        cursor.close();
        // Avoid division by zero in getSkillLevel
        if (count == 0) {
            count = 1;
        }
        return count;
    }
}
