/*
 * Keeps a 30-row French vocabulary quiz in a local SQLite table and tracks a skill value for each
 * row. On first open it creates the table, then fills it with five word pairs asked both ways,
 * each with two randomly drawn wrong options. getAllQuestions hands the rows back as Question
 * objects, and the increase and decrease methods move skill values within 0 to 10. getSkillLevel
 * reports their truncated average. The shared dbase field must already point at the open database
 * before any insert or update runs, so each method sets it before use.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson05;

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

public class Lesson05Bronze extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Lesson05Bronze";

    // Questions table name
    private static final String TABLE_QUEST = "quest";

    // Questions Table Columns names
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
     * Set in onCreate so the seeding inserts can run during creation. Every public method then
     * reassigns it from getReadableDatabase before querying.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Nothing is opened here; SQLiteOpenHelper opens the file on the first getReadableDatabase
     * call and runs onCreate only when the database does not exist yet.
     */
    public Lesson05Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be assigned before addQuestion, because addQuestion(Question) inserts through
        // dbase, and calling getReadableDatabase from inside onCreate is not allowed.
        this.dbase = db;
        // getAllQuestions reads columns by position 0 to 8, so this column order must stay in step
        // with those index reads.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT" + "  ) ";
        db.execSQL(sqlQuery);
        // SQLiteOpenHelper runs onCreate inside a transaction, so all 30 seed inserts commit
        // together with the table.
        addQuestion();

    }

    /**
     * All custom Questions
     */
    private void addQuestion()
    {

        // Each word gets six rows: three English prompts and three French prompts, with the
        // correct word placed first, second and third among the options. Distractors are drawn
        // once, when the table is created, and stay fixed until onUpgrade reseeds. A draw that
        // repeats the previous one is redrawn, so the two wrong options of a row differ.
        addQuestion(new Question("Street", "La rue", randomIncorrectAnswerFrench("La rue"), randomIncorrectAnswerFrench("La rue"), "La rue", 0, 0, "e"));
        addQuestion(new Question("Street", randomIncorrectAnswerFrench("La rue"), "La rue", randomIncorrectAnswerFrench("La rue"), "La rue", 0, 0, "e"));
        addQuestion(new Question("Street", randomIncorrectAnswerFrench("La rue"), randomIncorrectAnswerFrench("La rue"), "La rue", "La rue", 0, 0, "e"));
        // Arguments are evaluated left to right and lastIncorrectAnswer carries over from row to
        // row. So within one pool, a row's first wrong option also differs from the previous row's
        // second. The two pools share no strings, so switching from French to English options adds
        // no extra restriction.
        addQuestion(new Question("La rue", "Street", randomIncorrectAnswerEnglish("Street"), randomIncorrectAnswerEnglish("Street"), "Street", 0, 0, "f"));
        addQuestion(new Question("La rue", randomIncorrectAnswerEnglish("Street"), "Street", randomIncorrectAnswerEnglish("Street"), "Street", 0, 0, "f"));
        addQuestion(new Question("La rue", randomIncorrectAnswerEnglish("Street"), randomIncorrectAnswerEnglish("Street"), "Street", "Street", 0, 0, "f"));
        addQuestion(new Question("Avenue", "L’avenue", randomIncorrectAnswerFrench("L’avenue"), randomIncorrectAnswerFrench("L’avenue"), "L’avenue", 0, 0, "e"));
        addQuestion(new Question("Avenue", randomIncorrectAnswerFrench("L’avenue"), "L’avenue", randomIncorrectAnswerFrench("L’avenue"), "L’avenue", 0, 0, "e"));
        addQuestion(new Question("Avenue", randomIncorrectAnswerFrench("L’avenue"), randomIncorrectAnswerFrench("L’avenue"), "L’avenue", "L’avenue", 0, 0, "e"));
        addQuestion(new Question("L’avenue", "Avenue", randomIncorrectAnswerEnglish("Avenue"), randomIncorrectAnswerEnglish("Avenue"), "Avenue", 0, 0, "f"));
        addQuestion(new Question("L’avenue", randomIncorrectAnswerEnglish("Avenue"), "Avenue", randomIncorrectAnswerEnglish("Avenue"), "Avenue", 0, 0, "f"));
        addQuestion(new Question("L’avenue", randomIncorrectAnswerEnglish("Avenue"), randomIncorrectAnswerEnglish("Avenue"), "Avenue", "Avenue", 0, 0, "f"));
        addQuestion(new Question("Intersection", "Le carrefour", randomIncorrectAnswerFrench("Le carrefour"), randomIncorrectAnswerFrench("Le carrefour"), "Le carrefour", 0, 0, "e"));
        addQuestion(new Question("Intersection", randomIncorrectAnswerFrench("Le carrefour"), "Le carrefour", randomIncorrectAnswerFrench("Le carrefour"), "Le carrefour", 0, 0, "e"));
        addQuestion(new Question("Intersection", randomIncorrectAnswerFrench("Le carrefour"), randomIncorrectAnswerFrench("Le carrefour"), "Le carrefour", "Le carrefour", 0, 0, "e"));
        addQuestion(new Question("Le carrefour", "Intersection", randomIncorrectAnswerEnglish("Intersection"), randomIncorrectAnswerEnglish("Intersection"), "Intersection", 0, 0, "f"));
        addQuestion(new Question("Le carrefour", randomIncorrectAnswerEnglish("Intersection"), "Intersection", randomIncorrectAnswerEnglish("Intersection"), "Intersection", 0, 0, "f"));
        addQuestion(new Question("Le carrefour", randomIncorrectAnswerEnglish("Intersection"), randomIncorrectAnswerEnglish("Intersection"), "Intersection", "Intersection", 0, 0, "f"));
        addQuestion(new Question("Traffic sign", "Le panneau de signalisation", randomIncorrectAnswerFrench("Le panneau de signalisation"), randomIncorrectAnswerFrench("Le panneau de signalisation"), "Le panneau de signalisation", 0, 0, "e"));
        addQuestion(new Question("Traffic sign", randomIncorrectAnswerFrench("Le panneau de signalisation"), "Le panneau de signalisation", randomIncorrectAnswerFrench("Le panneau de signalisation"), "Le panneau de signalisation", 0, 0, "e"));
        addQuestion(new Question("Traffic sign", randomIncorrectAnswerFrench("Le panneau de signalisation"), randomIncorrectAnswerFrench("Le panneau de signalisation"), "Le panneau de signalisation", "Le panneau de signalisation", 0, 0, "e"));
        addQuestion(new Question("Le panneau de signalisation", "Traffic sign", randomIncorrectAnswerEnglish("Traffic sign"), randomIncorrectAnswerEnglish("Traffic sign"), "Traffic sign", 0, 0, "f"));
        addQuestion(new Question("Le panneau de signalisation", randomIncorrectAnswerEnglish("Traffic sign"), "Traffic sign", randomIncorrectAnswerEnglish("Traffic sign"), "Traffic sign", 0, 0, "f"));
        addQuestion(new Question("Le panneau de signalisation", randomIncorrectAnswerEnglish("Traffic sign"), randomIncorrectAnswerEnglish("Traffic sign"), "Traffic sign", "Traffic sign", 0, 0, "f"));
        addQuestion(new Question("Corner", "Le coin", randomIncorrectAnswerFrench("Le coin"), randomIncorrectAnswerFrench("Le coin"), "Le coin", 0, 0, "e"));
        addQuestion(new Question("Corner", randomIncorrectAnswerFrench("Le coin"), "Le coin", randomIncorrectAnswerFrench("Le coin"), "Le coin", 0, 0, "e"));
        addQuestion(new Question("Corner", randomIncorrectAnswerFrench("Le coin"), randomIncorrectAnswerFrench("Le coin"), "Le coin", "Le coin", 0, 0, "e"));
        addQuestion(new Question("Le coin", "Corner", randomIncorrectAnswerEnglish("Corner"), randomIncorrectAnswerEnglish("Corner"), "Corner", 0, 0, "f"));
        addQuestion(new Question("Le coin", randomIncorrectAnswerEnglish("Corner"), "Corner", randomIncorrectAnswerEnglish("Corner"), "Corner", 0, 0, "f"));
        addQuestion(new Question("Le coin", randomIncorrectAnswerEnglish("Corner"), randomIncorrectAnswerEnglish("Corner"), "Corner", "Corner", 0, 0, "f"));

    }

    /**
     * Draws an English wrong option for correctAnswer. The do-while loop rejects the correct word,
     * leaving four candidates. A match with lastIncorrectAnswer makes the method call itself
     * again, which leaves at least three candidates, so a result is reached.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        String[] incorrect = new String[] {"Street", "Avenue", "Intersection", "Traffic sign", "Corner"};
        String incorrectAnswer;
        do {
            // nextInt(5) yields 0 to 4, which spans exactly the five-entry array; resizing the
            // array means changing this bound too.
            incorrectAnswer = incorrect[new Random().nextInt(5)];
        } while (incorrectAnswer.equals(correctAnswer));
        // Example: correctAnswer "Street" with lastIncorrectAnswer "Corner" can only return
        // Avenue, Intersection or Traffic sign. The chosen value is stored as the new
        // lastIncorrectAnswer in the same expression.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }
    /**
     * Same draw as the English version, over the French pool; its words must match the correct
     * answers passed in exactly, curly apostrophe included, or the correct word could be drawn as
     * a wrong option.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        String[] incorrect = new String[] {"La rue", "L’avenue", "Le carrefour", "Le panneau de signalisation", "Le coin"};
        String incorrectAnswer;
        do {
            incorrectAnswer = incorrect[new Random().nextInt(5)];
        } while (incorrectAnswer.equals(correctAnswer));
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }
    /**
     * Dropping the table discards every stored skill value, and onCreate then reseeds with newly
     * drawn wrong options.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Create tables again
        onCreate(db);

    }

    /**
     * Adding new question
     *
     *@param quest (Question object)
     *
     */
    private void addQuestion(Question quest) {
        // Copies each Question field into its column; the qid column is left out so AUTOINCREMENT
        // assigns it.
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

    /**
     * Getting All Questions
     *
     * @return quesList (List<Question>)
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // This first open is what triggers onCreate on a fresh install.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // SELECT * returns columns in table order, so index 0 is qid and 8 is tts.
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
     * Increase skill level
     *
     */
    public void increaseSkillLevel(String question, int qid ) {

        ContentValues cv = new ContentValues();

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qid, null);
        int cu_skill = 0;
        // If no row has this qid, cu_skill stays 0 and the matched rows are set to 1.
        if (cursor != null && cursor.moveToFirst()) {
            cu_skill = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + cu_skill);
        }
        cursor.close();
        int skill_level = cu_skill;
        // Example: 9 becomes 10, and 10 stays 10.
        int max = 10;
        if (skill_level < max)
            skill_level = skill_level + 1;
        else
            skill_level = cu_skill;

        // Doubling straight quotes keeps them inside the SQL literal; "L’avenue" uses a curly
        // apostrophe and passes through unchanged.
        question = question.replace("'", "''");

        cv.put(KEY_SKILL, skill_level);

        // Every row whose prompt or answer equals the text gets the same new value, so one
        // answer can set several rows at once.
        dbase.update(TABLE_QUEST, cv, "question='" + question + "'", null);
        // Each of these three updates matches rows where the text is the correct answer in that
        // option slot. Example: "La rue" matches the three "La rue" prompts above plus the three
        // "Street" prompts that have "La rue" as option A, B or C respectively, six rows in all.
        dbase.update(TABLE_QUEST, cv, "opta='" + question + "' AND answer=opta",null);
        dbase.update(TABLE_QUEST, cv, "optb='" + question + "' AND answer=optb",null);
        dbase.update(TABLE_QUEST, cv, "optc='" + question + "' AND answer=optc",null);
    }

    /**
     * Decrease skill level
     *
     *
     */
    public void decreaseSkillLevel(String question, int qid ) {

        ContentValues cv = new ContentValues();

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qid, null);
        int cu_skill = 0;
        if (cursor != null && cursor.moveToFirst()) {
            cu_skill = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + cu_skill);
        }
        cursor.close();
        int skill_level = cu_skill;
        int min = 0;
        // Values above 0 drop by one and anything at 0 or below stays. For example 1 becomes 0
        // and 0 stays 0.
        if (skill_level > min)
            skill_level = skill_level - 1;
        else
            skill_level = cu_skill;

        // Escape quotes so the text cannot break out of the SQL literal
        if (question != null)
            question = question.replace("'", "''");

        // The value comes from the qid row alone, as in increaseSkillLevel.
        cv.put(KEY_SKILL, skill_level);
        dbase.update(TABLE_QUEST, cv, "question='" + question + "'", null);

    }

    /**
     * Getting SKILL level
     *
     * @return skill_level (int)
     */
    public int getSkillLevel() {

        // Sums skill over every row; the aggregate query always yields one result row.
        String countQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(countQuery, null);
        int tmp = 0;

        if (cursor.moveToFirst()) {
            tmp = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // getProfilesCount never returns 0, so the division cannot fail on an empty table.
        int cursor_count = getProfilesCount();
        // Integer division truncates. Example: 30 rows with a total of 59 gives 1, and all rows at
        // 10 gives 300 / 30 = 10.
        int skill_level = tmp/cursor_count;
        Log.e("SkillLevel:", "" + skill_level);
        cursor.close();

        return skill_level;
    }


    /**
     * Getting question Count
     *
     * @return count (int)
     */
    public int getProfilesCount() {
        // Counts by fetching every row and reading the cursor's row count.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // An empty table reports 1 rather than 0, so getSkillLevel divides by at least one.
        if(count == 0)
            count = 1;
        return count;
    }
}
