/*
 * Creates and seeds a local SQLite table of 24 multiple-choice translation rows for four word
 * pairs (Want/Voulez, Would like/Voudrais, Thing/Chose, Something/Quelque chose), and keeps a
 * per-row skill level. The first open of the database runs onCreate, which creates the table and
 * inserts every row through addQuestion, drawing each row's two distractors from the random
 * helpers. After that, getAllQuestions reads the rows back as Question objects. increaseSkillLevel
 * and decreaseSkillLevel move the level of rows matching a text by one step, and getSkillLevel
 * averages the levels over the row count from getProfilesCount.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson07;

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

public class Lesson07Bronze extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on a device holding the older
     * version, and onUpgrade drops and reseeds the table, so every stored skill level is lost.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * This is also the database file name; Lesson07Gold uses its own name, so the two lessons keep
     * separate files that both hold a table called quest.
     */
    private static final String DATABASE_NAME = "Lesson07Bronze";
    private static final String TABLE_QUEST = "quest";

    /**
     * getAllQuestions reads columns by position, so the order these names take in the CREATE TABLE
     * statement fixes the indices 0 to 8 used there.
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
     * This handle is shared by the insert and query code. onCreate points it at the database being
     * created so that addQuestion(Question) can insert, and each public method reassigns it from
     * getReadableDatabase before use.
     */
    private SQLiteDatabase dbase;
    /**
     * Holds the last distractor either random helper returned, so the next draw can exclude it and
     * the two distractors of one row differ. It starts null, and String.equals(null) is false, so
     * the first draw only excludes the answer.
     */
    private String lastIncorrectAnswer;

    public Lesson07Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // This must be set before addQuestion() runs, because the per-row insert writes through
        // this field rather than through the db parameter.
        dbase = db;
        // qid is assigned by SQLite in insertion order, so q1 gets the lowest id and q24 the
        // highest on a freshly created table.
        String sqldb = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA
                + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";

        db.execSQL(sqldb);
        // Seeding happens in the same call, so the first open of the database already returns all
        // 24 rows.
        addQuestion();
    }

    /**
     * Inserts six rows per word pair. Three have the English word as first argument, French
     * options and last argument "e". Three have the French word first, English options and "f".
     * Within each group of three, the correct text fills a different one of the three option
     * positions in the constructor call, and is also passed fifth. The distractors are drawn once
     * here and stay fixed until the table is recreated.
     */
    private void addQuestion() {

        // Worked case: the two draws both exclude "Voulez" and each other, so they could come out
        // as "Chose" then "Quelque chose".
        Question q1 = new Question("Want", "Voulez", this.randomIncorrectAnswerFrench("Voulez"),this.randomIncorrectAnswerFrench("Voulez"),"Voulez", 0, 0, "e");
        this.addQuestion(q1);
        Question q2 = new Question("Want", this.randomIncorrectAnswerFrench("Voulez"), "Voulez", this.randomIncorrectAnswerFrench("Voulez"),"Voulez", 0, 0, "e");
        this.addQuestion(q2);
        Question q3 = new Question("Want", this.randomIncorrectAnswerFrench("Voulez"),this.randomIncorrectAnswerFrench("Voulez"),"Voulez", "Voulez", 0, 0, "e");
        this.addQuestion(q3);

        // For the reverse direction, the distractors come from the English list and exclude the
        // English answer.
        Question q4 = new Question("Voulez", "Want", this.randomIncorrectAnswerEnglish("Want"),this.randomIncorrectAnswerEnglish("Want"),"Want", 0, 0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("Voulez", this.randomIncorrectAnswerEnglish("Want"), "Want", this.randomIncorrectAnswerEnglish("Want"),"Want", 0, 0, "f");
        this.addQuestion(q5);
        Question q6 = new Question("Voulez", this.randomIncorrectAnswerEnglish("Want"),this.randomIncorrectAnswerEnglish("Want"),"Want", "Want", 0, 0, "f");
        this.addQuestion(q6);

        Question q7 = new Question("Would like", "Voudrais", this.randomIncorrectAnswerFrench("Voudrais"),this.randomIncorrectAnswerFrench("Voudrais"),"Voudrais", 0, 0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("Would like", this.randomIncorrectAnswerFrench("Voudrais"), "Voudrais", this.randomIncorrectAnswerFrench("Voudrais"),"Voudrais", 0, 0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("Would like", this.randomIncorrectAnswerFrench("Voudrais"),this.randomIncorrectAnswerFrench("Voudrais"),"Voudrais", "Voudrais", 0, 0, "e");
        this.addQuestion(q9);

        Question q10 = new Question("Voudrais", "Would like", this.randomIncorrectAnswerEnglish("Would like"),this.randomIncorrectAnswerEnglish("Would like"),"Would like", 0, 0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Voudrais", this.randomIncorrectAnswerEnglish("Would like"), "Would like", this.randomIncorrectAnswerEnglish("Would like"),"Would like", 0, 0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Voudrais", this.randomIncorrectAnswerEnglish("Would like"),this.randomIncorrectAnswerEnglish("Would like"),"Would like", "Would like", 0, 0, "f");
        this.addQuestion(q12);

        Question q13 = new Question("Thing", "Chose", this.randomIncorrectAnswerFrench("Chose"),this.randomIncorrectAnswerFrench("Chose"),"Chose", 0, 0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("Thing", this.randomIncorrectAnswerFrench("Chose"), "Chose", this.randomIncorrectAnswerFrench("Chose"),"Chose", 0, 0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("Thing", this.randomIncorrectAnswerFrench("Chose"),this.randomIncorrectAnswerFrench("Chose"),"Chose", "Chose", 0, 0, "e");
        this.addQuestion(q15);

        Question q16 = new Question("Chose", "Thing", this.randomIncorrectAnswerEnglish("Thing"),this.randomIncorrectAnswerEnglish("Thing"),"Thing", 0, 0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Chose", this.randomIncorrectAnswerEnglish("Thing"), "Thing", this.randomIncorrectAnswerEnglish("Thing"),"Thing", 0, 0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("Chose", this.randomIncorrectAnswerEnglish("Thing"),this.randomIncorrectAnswerEnglish("Thing"),"Thing", "Thing", 0, 0, "f");
        this.addQuestion(q18);

        Question q19 = new Question("Something", "Quelque chose", this.randomIncorrectAnswerFrench("Quelque chose"),this.randomIncorrectAnswerFrench("Quelque chose"),"Quelque chose", 0, 0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("Something", this.randomIncorrectAnswerFrench("Quelque chose"), "Quelque chose", this.randomIncorrectAnswerFrench("Quelque chose"),"Quelque chose", 0, 0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("Something", this.randomIncorrectAnswerFrench("Quelque chose"),this.randomIncorrectAnswerFrench("Quelque chose"),"Quelque chose", "Quelque chose", 0, 0, "e");
        this.addQuestion(q21);

        Question q22 = new Question("Quelque chose","Something", this.randomIncorrectAnswerEnglish("Something"),this.randomIncorrectAnswerEnglish("Something"),"Something", 0, 0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Quelque chose", this.randomIncorrectAnswerEnglish("Something"), "Something", this.randomIncorrectAnswerEnglish("Something"),"Something", 0, 0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("Quelque chose", this.randomIncorrectAnswerEnglish("Something"),this.randomIncorrectAnswerEnglish("Something"),"Something", "Something", 0, 0, "f");
        this.addQuestion(q24);

    }

    /**
     * Picks one of the four English terms at random, retrying until it differs from answer and
     * from the term returned by the previous draw. At least two of the four entries always qualify,
     * so the loop ends after about two tries on average. An answer outside the list only rules out
     * the previous draw.
     */
    private String randomIncorrectAnswerEnglish(String answer) {
        String [] incorrectAnswers = {"Want", "Would like", "Thing", "Something"};
        String randomIncorrectAnswer = "";
        boolean flagNotDone = true;
        while(flagNotDone == true){
            // A fresh Random is built for each draw, and each index 0 to 3 is equally likely; a
            // rejected pick simply repeats the loop.
            randomIncorrectAnswer = incorrectAnswers[new Random().nextInt(4)];
            if(randomIncorrectAnswer.equals(answer) == false && randomIncorrectAnswer.equals(lastIncorrectAnswer) == false){
                flagNotDone = false;
            }
        }
        // This is stored only after a pick is accepted, so the next call rejects exactly this
        // value.
        lastIncorrectAnswer = randomIncorrectAnswer;
        return randomIncorrectAnswer;
    }

    /**
     * Draws from the French list exactly as the English helper draws from its own, and shares
     * lastIncorrectAnswer with it. Because the two lists have no entry in common, an English draw
     * never excludes a French pick. Example: with answer "Chose" and last draw "Voudrais", only
     * "Voulez" and "Quelque chose" are accepted.
     */
    private String randomIncorrectAnswerFrench(String answer) {
        String [] incorrectAnswers = {"Voulez", "Voudrais", "Chose", "Quelque chose"};
        String randomIncorrectAnswer = "";
        boolean flagNotDone = true;
        while(flagNotDone == true){
            randomIncorrectAnswer = incorrectAnswers[new Random().nextInt(4)];
            if(randomIncorrectAnswer.equals(answer) == false && randomIncorrectAnswer.equals(lastIncorrectAnswer) == false){
                flagNotDone = false;
            }
        }
        lastIncorrectAnswer = randomIncorrectAnswer;
        return randomIncorrectAnswer;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rows and skill levels go together; onCreate then rebuilds and reseeds the table on this
        // same database.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        onCreate(db);
    }

    /**
     * Copies each Question getter into its matching column. qid is left out, so SQLite assigns it.
     * Because this writes through dbase, it works only after onCreate has set that field.
     */
    private void addQuestion(Question quest) {

        ContentValues values = new ContentValues();

        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE()); // image id
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        dbase.insert(TABLE_QUEST, null, values);

    }

    /**
     * The getReadableDatabase call here is what creates and seeds the database if it does not
     * exist yet. On an empty table, moveToFirst returns false and the list comes back empty.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // These indices follow the CREATE TABLE order: 0 is qid, then question, answer,
                // opta, optb, optc, image and skill, with tts at 8.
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
     * Reads the current level from the row with qid equal to id, adds one up to a cap of 10, and
     * writes the result to rows chosen by text rather than by id. Example: 9 becomes 10 and 10
     * stays 10; if no row has that id, the level starts at 0 and 1 is written.
     */
    public void increaseSkillLevel(String question, int id) {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM quest WHERE qid = "+ id, null);
        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();

        if (skillLevel < 10) {
            skillLevel = skillLevel + 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);

        // Doubles single quotes so the text stays a single SQL string literal, turning l'eau into
        // l''eau. This runs before any null check, so question must be non-null here.
        question = question.replace("'", "''");

        // Writes one level to every row whose question matches and to every row whose answer is
        // that text, so all those rows end up sharing the same level.
        dbase.update(TABLE_QUEST, values, "question='" + question + "'", null);
        dbase.update(TABLE_QUEST, values, "opta='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, "optb='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, "optc='" + question + "' AND answer=optc", null);
    }

    /**
     * Works like increaseSkillLevel but subtracts one with a floor of 0, so 1 becomes 0 and 0
     * stays 0. It updates only rows whose question column matches the text; rows holding that text
     * as their answer keep their level.
     */
    public void decreaseSkillLevel(String question, int id) {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM quest WHERE qid = "+ id, null);
        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();

        if (skillLevel > 0) {
            skillLevel = skillLevel - 1;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);

        // When question is null, the string concatenation below produces the condition
        // question='null'.
        if (question != null) {
            question = question.replace("'", "''");
        }

        dbase.update(TABLE_QUEST, values, "question='" + question + "'", null);
    }

    /**
     * Sums the skill column and divides by the row count using integer division, which truncates:
     * 24 rows summing to 60 give 2, not 2.5. Levels written by the two update methods stay within
     * 0 to 10, so the average does too.
     */
    public int getSkillLevel() {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM quest", null);
        if (cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        Log.e("SkillLevel:", "" + skillLevel/getProfilesCount());
        cursor.close();
        return (skillLevel/getProfilesCount());
    }

    /**
     * Counts rows by fetching them all. An empty table is reported as 1, so the division in
     * getSkillLevel never divides by zero.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        if(count == 0){
            count = 1;
        }
        return count;
    }

}
