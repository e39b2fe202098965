/*
 * SQLite helper that creates, seeds and serves a 36-row multiple-choice table for translating six
 * short sentences between English and French, and keeps a skill score of 0 to 10 per row. onCreate
 * builds the table and calls the no-argument addQuestion, which builds each Question with two
 * wrong options from the randomIncorrectAnswer methods and inserts it through the shared dbase
 * handle. Callers then read rows with getAllQuestions, move scores with increaseSkillLevel and
 * decreaseSkillLevel, and read the average score with getSkillLevel. The seeding depends on
 * onCreate assigning dbase before any insert, and the two distractor methods share the last-pick
 * fields, so the order of calls within each question matters.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson10;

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

public class Lesson10Gold extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Lesson10Gold";
    /**
     * Raising this number makes onUpgrade drop and re-seed the table, which resets every skill
     * score to 0 and redraws every wrong option.
     */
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
     * Shared handle: onCreate sets it to the database being created, and every public method
     * reassigns it from getReadableDatabase before use.
     */
    private SQLiteDatabase dbase;
    /**
     * Remembers the correct answer and the wrong option of the previous distractor draw, across
     * both languages, so the next draw for the same answer can skip that wrong option.
     */
    private String lastCorrectAnswer;
    private String lastIncorrectAnswer;

    public Lesson10Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The inserts in addQuestion(Question) write through dbase, so it must point at the
        // database being created before seeding; the helper is not asked for a database again from
        // inside onCreate.
        dbase = db;

        // The column order here fixes the positions 0 to 8 that getAllQuestions reads with SELECT
        // *.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT  ) ";

        db.execSQL(sqlQuery);

        // Seeding runs only when the table is created or upgraded, so the random wrong options are
        // drawn once and then stay fixed in the stored rows.
        addQuestion();

    }

    // QUESTION, OPTION A, OPTION B, OPTION C, ANSWER, IMAGE, SKILL, KEY_TTS
    private void addQuestion() {

        // Each sentence gets three rows per direction, with the correct answer placed in the
        // first, second and third option slot in turn. Java evaluates the arguments left to right,
        // so the second distractor call sees the first one's pick and cannot repeat it.
        Question q1 = new Question("The wine is for you", "Le vin est pour vous", randomIncorrectAnswerFrench("Le vin est pour vous"), randomIncorrectAnswerFrench("Le vin est pour vous"), "Le vin est pour vous", 0, 0, "e");
        this.addQuestion(q1);
        Question q2 = new Question("The wine is for you", randomIncorrectAnswerFrench("Le vin est pour vous"), "Le vin est pour vous", randomIncorrectAnswerFrench("Le vin est pour vous"), "Le vin est pour vous", 0, 0, "e");
        this.addQuestion(q2);
        Question q3 = new Question("The wine is for you", randomIncorrectAnswerFrench("Le vin est pour vous"), randomIncorrectAnswerFrench("Le vin est pour vous"), "Le vin est pour vous", "Le vin est pour vous", 0, 0, "e");
        this.addQuestion(q3);

        // Reverse direction: French prompt, English options. English prompts carry "e" in the last
        // field and French prompts carry "f".
        Question q4 = new Question("Le vin est pour vous", "The wine is for you", randomIncorrectAnswerEnglish("The wine is for you"), randomIncorrectAnswerEnglish("The wine is for you"), "The wine is for you", 0, 0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("Le vin est pour vous", randomIncorrectAnswerEnglish("The wine is for you"), "The wine is for you", randomIncorrectAnswerEnglish("The wine is for you"), "The wine is for you", 0, 0, "f");
        this.addQuestion(q5);
        Question q6 = new Question("Le vin est pour vous", randomIncorrectAnswerEnglish("The wine is for you"), randomIncorrectAnswerEnglish("The wine is for you"), "The wine is for you", "The wine is for you", 0, 0, "f");
        this.addQuestion(q6);

        Question q7 = new Question("The wine is for me", "Le vin est pour moi", randomIncorrectAnswerFrench("Le vin est pour moi"), randomIncorrectAnswerFrench("Le vin est pour moi"), "Le vin est pour moi", 0, 0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("The wine is for me", randomIncorrectAnswerFrench("Le vin est pour moi"), "Le vin est pour moi", randomIncorrectAnswerFrench("Le vin est pour moi"), "Le vin est pour moi", 0, 0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("The wine is for me", randomIncorrectAnswerFrench("Le vin est pour moi"), randomIncorrectAnswerFrench("Le vin est pour moi"), "Le vin est pour moi", "Le vin est pour moi", 0, 0, "e");
        this.addQuestion(q9);

        Question q10 = new Question("Le vin est pour moi", "The wine is for me", randomIncorrectAnswerEnglish("The wine is for me"), randomIncorrectAnswerEnglish("The wine is for me"), "The wine is for me", 0, 0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Le vin est pour moi", randomIncorrectAnswerEnglish("The wine is for me"), "The wine is for me", randomIncorrectAnswerEnglish("The wine is for me"), "The wine is for me", 0, 0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Le vin est pour moi", randomIncorrectAnswerEnglish("The wine is for me"), randomIncorrectAnswerEnglish("The wine is for me"), "The wine is for me", "The wine is for me", 0, 0, "f");
        this.addQuestion(q12);


        // Same six-row pattern for the beer sentences; qid values follow call order, so these
        // become rows 13 to 24.
        Question q13 = new Question("The beer is for you", "La bière est pour vous", randomIncorrectAnswerFrench("La bière est pour vous"), randomIncorrectAnswerFrench("La bière est pour vous"), "La bière est pour vous", 0, 0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("The beer is for you", randomIncorrectAnswerFrench("La bière est pour vous"), "La bière est pour vous", randomIncorrectAnswerFrench("La bière est pour vous"), "La bière est pour vous", 0, 0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("The beer is for you", randomIncorrectAnswerFrench("La bière est pour vous"), randomIncorrectAnswerFrench("La bière est pour vous"), "La bière est pour vous", "La bière est pour vous", 0, 0, "e");
        this.addQuestion(q15);

        Question q16 = new Question("La bière est pour vous", "The beer is for you", randomIncorrectAnswerEnglish("The beer is for you"), randomIncorrectAnswerEnglish("The beer is for you"), "The beer is for you", 0, 0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("La bière est pour vous", randomIncorrectAnswerEnglish("The beer is for you"), "The beer is for you", randomIncorrectAnswerEnglish("The beer is for you"), "The beer is for you", 0, 0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("La bière est pour vous", randomIncorrectAnswerEnglish("The beer is for you"), randomIncorrectAnswerEnglish("The beer is for you"), "The beer is for you", "The beer is for you", 0, 0, "f");
        this.addQuestion(q18);

        Question q19 = new Question("The beer is for me", "La bière est pour moi", randomIncorrectAnswerFrench("La bière est pour moi"), randomIncorrectAnswerFrench("La bière est pour moi"), "La bière est pour moi", 0, 0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("The beer is for me", randomIncorrectAnswerFrench("La bière est pour moi"), "La bière est pour moi", randomIncorrectAnswerFrench("La bière est pour moi"), "La bière est pour moi", 0, 0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("The beer is for me", randomIncorrectAnswerFrench("La bière est pour moi"), randomIncorrectAnswerFrench("La bière est pour moi"), "La bière est pour moi", "La bière est pour moi", 0, 0, "e");
        this.addQuestion(q21);

        Question q22 = new Question("La bière est pour moi", "The beer is for me", randomIncorrectAnswerEnglish("The beer is for me"), randomIncorrectAnswerEnglish("The beer is for me"), "The beer is for me", 0, 0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("La bière est pour moi", randomIncorrectAnswerEnglish("The beer is for me"), "The beer is for me", randomIncorrectAnswerEnglish("The beer is for me"), "The beer is for me", 0, 0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("La bière est pour moi", randomIncorrectAnswerEnglish("The beer is for me"), randomIncorrectAnswerEnglish("The beer is for me"), "The beer is for me", "The beer is for me", 0, 0, "f");
        this.addQuestion(q24);


        // These strings use a typographic apostrophe, not the ASCII one, so the quote escaping in
        // the skill methods leaves them unchanged.
        Question q25 = new Question("The water is for you", "L’eau est pour vous", randomIncorrectAnswerFrench("L’eau est pour vous"), randomIncorrectAnswerFrench("L’eau est pour vous"), "L’eau est pour vous", 0, 0, "e");
        this.addQuestion(q25);
        Question q26 = new Question("The water is for you", randomIncorrectAnswerFrench("L’eau est pour vous"), "L’eau est pour vous", randomIncorrectAnswerFrench("L’eau est pour vous"), "L’eau est pour vous", 0, 0, "e");
        this.addQuestion(q26);
        Question q27 = new Question("The water is for you", randomIncorrectAnswerFrench("L’eau est pour vous"), randomIncorrectAnswerFrench("L’eau est pour vous"), "L’eau est pour vous", "L’eau est pour vous", 0, 0, "e");
        this.addQuestion(q27);

        Question q28 = new Question("L’eau est pour vous", "The water is for you", randomIncorrectAnswerEnglish("The water is for you"), randomIncorrectAnswerEnglish("The water is for you"), "The water is for you", 0, 0, "f");
        this.addQuestion(q28);
        Question q29 = new Question("L’eau est pour vous", randomIncorrectAnswerEnglish("The water is for you"), "The water is for you", randomIncorrectAnswerEnglish("The water is for you"), "The water is for you", 0, 0, "f");
        this.addQuestion(q29);
        Question q30 = new Question("L’eau est pour vous", randomIncorrectAnswerEnglish("The water is for you"), randomIncorrectAnswerEnglish("The water is for you"), "The water is for you", "The water is for you", 0, 0, "f");
        this.addQuestion(q30);

        Question q31 = new Question("The water is for me", "L’eau est pour moi", randomIncorrectAnswerFrench("L’eau est pour moi"), randomIncorrectAnswerFrench("L’eau est pour moi"), "L’eau est pour moi", 0, 0, "e");
        this.addQuestion(q31);
        Question q32 = new Question("The water is for me", randomIncorrectAnswerFrench("L’eau est pour moi"), "L’eau est pour moi", randomIncorrectAnswerFrench("L’eau est pour moi"), "L’eau est pour moi", 0, 0, "e");
        this.addQuestion(q32);
        Question q33 = new Question("The water is for me", randomIncorrectAnswerFrench("L’eau est pour moi"), randomIncorrectAnswerFrench("L’eau est pour moi"), "L’eau est pour moi", "L’eau est pour moi", 0, 0, "e");
        this.addQuestion(q33);

        Question q34 = new Question("L’eau est pour moi", "The water is for me", randomIncorrectAnswerEnglish("The water is for me"), randomIncorrectAnswerEnglish("The water is for me"), "The water is for me", 0, 0, "f");
        this.addQuestion(q34);
        Question q35 = new Question("L’eau est pour moi", randomIncorrectAnswerEnglish("The water is for me"), "The water is for me", randomIncorrectAnswerEnglish("The water is for me"), "The water is for me", 0, 0, "f");
        this.addQuestion(q35);
        Question q36 = new Question("L’eau est pour moi", randomIncorrectAnswerEnglish("The water is for me"), randomIncorrectAnswerEnglish("The water is for me"), "The water is for me", "The water is for me", 0, 0, "f");
        this.addQuestion(q36);

    }

    /**
     * Returns one sentence from the fixed English pool that differs from correctAnswer, and also
     * from the previous pick when the previous call used the same correctAnswer.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        String[] options = {"The wine is for you",
                "The wine is for me",
                "The beer is for you",
                "The beer is for me",
                "The water is for you",
                "The water is for me"};

        // Draws until the pick differs from correctAnswer and, on a repeat call with the same
        // correctAnswer, from the previous pick. All six entries are distinct, so at least four
        // stay eligible and the loop always ends.
        String randomWord = options[new Random().nextInt(options.length)];
        // make sure the word is not a duplicate
        // the duplicate word is the correct answer

        while (randomWord.equals(correctAnswer) || (correctAnswer.equals(lastCorrectAnswer) && randomWord.equals(lastIncorrectAnswer))) {
            randomWord = options[new Random().nextInt(options.length)];
        }
        // Stored after the loop so the next call can compare against this pick. For q1 the first
        // call may return "The beer is for me" and the second must then avoid both that and the
        // correct answer.
        lastCorrectAnswer = correctAnswer;
        lastIncorrectAnswer = randomWord;

        return randomWord;
    }

    /**
     * French twin of the English method, drawing from the French pool with the same exclusion
     * rule.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        String[] options = {"Le vin est pour vous",
                "Le vin est pour moi",
                "La bière est pour vous",
                "La bière est pour moi",
                "L’eau est pour vous",
                "L’eau est pour moi"};

        // The last-pick fields are shared with the English method. No French string equals an
        // English one, so after a language switch the first draw is limited only by correctAnswer.
        String randomWord = options[new Random().nextInt(options.length)];
        // a word like this Le vin est pour vous
        // make sure the word is not a duplicate
        // the duplicate word is the correct answer

        while (randomWord.equals(correctAnswer) || (correctAnswer.equals(lastCorrectAnswer) && randomWord.equals(lastIncorrectAnswer))) {
            // The pool has six distinct entries and at most two are excluded, so at least four
            // remain and the loop ends.
            randomWord = options[new Random().nextInt(options.length)];
        }
        lastCorrectAnswer = correctAnswer;
        lastIncorrectAnswer = randomWord;

        return randomWord;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Create tables again
        onCreate(db);
    }

    // Adding new question
    private void addQuestion(Question quest) {
        // qid is left out, so AUTOINCREMENT numbers the seeded rows 1 to 36 in the order
        // addQuestion is called.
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
        // 2nd argument is String containing nullColumnHack
    }

    // Getting All Questions
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        // On an empty table moveToFirst returns false and an empty list is returned.
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Positions follow the CREATE statement: 0 qid, 1 question, 2 answer, 3 to 5 the
                // three options, 6 image, 7 skill, 8 tts.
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
        cursor.close();

        // return question list
        return quesList;

    }

    /**
     * Reads the current skill of row qid, adds one up to a cap of 10, and writes that value to
     * every row tied to the question text. If no row has that qid, skill starts at 0 and is
     * written as 1.
     */
    public void increaseSkillLevel(String question, int qid) {
        int skill = 0;
        dbase = this.getReadableDatabase();

        String sql = "SELECT * FROM quest WHERE qid = " + qid;
        Cursor dataCursor = dbase.rawQuery(sql, null);

        // Only the first matching row is read; qid is the primary key, so there is at most one.
        if (dataCursor != null && dataCursor.moveToFirst()) {
            int columnIndex = dataCursor.getColumnIndex("skill");
            skill = dataCursor.getInt(columnIndex);
            Log.e("Increase Skill Level:", skill + "");
        }
        dataCursor.close();
        // The cap keeps scores within 0 to 10. For example, 3 becomes 4, and 10 stays 10.
        if (skill < 10) {
            skill++;
        }

        // escape the question if it contains apostrophes
        question = question.replace("'", "''");

        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skill);

        // Raises the skill of every row whose prompt or answer equals the given text, not only
        // row qid. The new value comes from row qid, so all matches end up with the same number.
        dbase.update(TABLE_QUEST, cv, KEY_QUES + "='" + question + "'", null);
        // Each of these three matches rows whose correct answer sits in that option slot and
        // equals the text. With "Le vin est pour vous", q4 to q6 match on question and q1 to q3
        // match on answer, so six rows get the same score.
        dbase.update(TABLE_QUEST, cv, KEY_OPTA + "='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTB + "='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTC + "='" + question + "' AND answer=optc", null);

    }

    /**
     * Mirrors increaseSkillLevel with a floor of 0, but writes only to rows whose question column
     * equals the text. With "Le vin est pour vous", only q4 to q6 change and q1 to q3 keep their
     * score.
     */
    public void decreaseSkillLevel(String question, int qid) {

        int skill = 0;
        dbase = this.getReadableDatabase();

        String sql = "SELECT * FROM quest WHERE qid = " + qid;
        Cursor dataCursor = dbase.rawQuery(sql, null);

        if (dataCursor != null && dataCursor.moveToFirst()) {
            int columnIndex = dataCursor.getColumnIndex("skill");
            skill = dataCursor.getInt(columnIndex);
            Log.e("Increase Skill Level:", skill + "");
        }
        dataCursor.close();
        // The floor keeps scores at or above 0. For example, 0 stays 0 and 5 becomes 4.
        if (skill > 0) {
            skill--;
        }

        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skill);

        // escape the question if it contains apostrophes
        question = String.valueOf(question).replace("'", "''");

        // SQL Update the entry in the database
        dbase.update(TABLE_QUEST, cv, KEY_QUES + "='" + question + "'", null);

    }


    /**
     * Returns the integer average of skill over all rows. For example, a sum of 95 over 36 rows
     * gives 2, because the division truncates.
     */
    public int getSkillLevel() {
        int totalSkillLevel = 0;
        dbase = this.getReadableDatabase();

        // SUM collapses the table into a single row, so one moveToFirst is enough to read the
        // total.
        Cursor dataCursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM quest", null);
        if (dataCursor.moveToFirst()) {
            int columnIndex = dataCursor.getColumnIndex("Total");
            totalSkillLevel = dataCursor.getInt(columnIndex);
        }
        // getProfilesCount runs a full-table query each time it is called, once for this log line
        // and again for the return value.
        Log.e("SkillLevel:", (totalSkillLevel / getProfilesCount()) + "");
        dataCursor.close();

        // average skill per question
        return (totalSkillLevel / getProfilesCount());

    }

    /**
     * Counts rows by loading every row and taking the cursor count.
     */
    public int getProfilesCount() {

        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        Cursor cursor = this.getReadableDatabase().rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // An empty table is reported as 1, so the division in getSkillLevel never divides by zero
        // and returns the total itself, which is 0 for no rows.
        return count == 0 ? 1 : count;

    }

}
