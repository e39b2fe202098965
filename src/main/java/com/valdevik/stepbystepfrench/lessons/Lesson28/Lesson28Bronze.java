/*
 * Builds and reads one SQLite table of multiple-choice vocabulary questions that pair six English
 * words with their French forms. When the table is first created, onCreate seeds 36 rows: each
 * word pair is asked in both directions, and each direction appears three times so that the
 * correct word sits in option a, then b, then c. The other two slots hold wrong words drawn from
 * the same language's list. Callers read rows with getAllQuestions, raise or lower a row's skill
 * score, and read a whole-table average score from getSkillLevel. The dbase field is shared:
 * onCreate assigns it so that seeding can insert, and each public method reassigns it before
 * querying.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson28;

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

public class Lesson28Bronze extends SQLiteOpenHelper {


    /**
     * Database file name handed to SQLiteOpenHelper; the helper creates it on the first call to
     * getReadableDatabase.
     */
    private static final String DATABASE_NAME = "Lesson28Bronze";

    private static final String TABLE_QUEST = "quest";

    /**
     * Column names used in the CREATE statement and in updates. getAllQuestions reads columns by
     * position 0 to 8, so the column order in onCreate must stay as declared here.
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
     * addQuestion(Question) inserts through this field, so onCreate must assign it before it seeds
     * any rows. The public methods overwrite it with the readable database before each use.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops the table and reseeds
     * it, so every stored skill score returns to its seeded value.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Only records the name and version; no database is opened until a get...Database call runs.
     */
    public Lesson28Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The seeding helper writes to dbase rather than to a parameter, so this assignment has to
        // come before addQuestion().
        dbase = db;
        // CREATE uses IF NOT EXISTS, so the statement does not fail when onUpgrade calls onCreate
        // again after its drop.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                KEY_QUES + " TEXT, " +
                KEY_ANSWER + " TEXT, " +
                KEY_OPTA + " TEXT, " +
                KEY_OPTB + " TEXT, " +
                KEY_OPTC + " TEXT, " +
                KEY_IMAGE + " INTEGER, " +
                KEY_SKILL + " INTEGER, " +
                KEY_TTS + " TEXT " +
                " ) ";

        db.execSQL(sqlQuery);
        // Seeding happens inside onCreate, so it runs once per new database, and again after each
        // upgrade.
        addQuestion();

    }

    /**
     * Inserts 36 rows: six word pairs, asked English-to-French (tagged "e") and French-to-English
     * (tagged "f"), three rows per direction. In each row, the correct word fills one of the three
     * option arguments and is repeated as the next argument. The two remaining slots are drawn at
     * random from the answer language, so they differ on every seeding.
     */
    private void addQuestion() {

        // For example, q1 puts "Habiter" in the first option slot and two different French
        // distractors in the others, such as "La Chine" and "La Russie".
        Question q1 = new Question("To live", "Habiter",
                randomIncorrectAnswerFrench("Habiter"),
                randomIncorrectAnswerFrench("Habiter"),
                "Habiter",
                0, 0, "e");
        this.addQuestion(q1);

        // Same prompt as q1, but with the correct word in the middle slot. Because all three rows
        // share the prompt text, the skill updates that filter on that text change all three
        // together.
        Question q2 = new Question("To live",
                randomIncorrectAnswerFrench("Habiter"),
                "Habiter",
                randomIncorrectAnswerFrench("Habiter"),
                "Habiter",
                0, 0, "e");
        this.addQuestion(q2);

        Question q3 = new Question("To live",
                randomIncorrectAnswerFrench("Habiter"),
                randomIncorrectAnswerFrench("Habiter"),
                "Habiter",
                "Habiter",
                0, 0, "e");
        this.addQuestion(q3);

        Question q4 = new Question("Habiter", "To live",
                randomIncorrectAnswerEnglish("To live"),
                randomIncorrectAnswerEnglish("To live"),
                "To live",
                0, 0, "f");
        this.addQuestion(q4);

        Question q5 = new Question("Habiter",
                randomIncorrectAnswerEnglish("To live"),
                "To live",
                randomIncorrectAnswerEnglish("To live"),
                "To live",
                0, 0, "f");
        this.addQuestion(q5);

        Question q6 = new Question("Habiter",
                randomIncorrectAnswerEnglish("To live"),
                randomIncorrectAnswerEnglish("To live"),
                "To live",
                "To live",
                0, 0, "f");
        this.addQuestion(q6);

        Question q7 = new Question("France", "La France",
                randomIncorrectAnswerFrench("La France"),
                randomIncorrectAnswerFrench("La France"),
                "La France",
                0, 0, "e");
        this.addQuestion(q7);

        Question q8 = new Question("France",
                randomIncorrectAnswerFrench("La France"),
                "La France",
                randomIncorrectAnswerFrench("La France"),
                "La France",
                0, 0, "e");
        this.addQuestion(q8);

        Question q9 = new Question("France",
                randomIncorrectAnswerFrench("La France"),
                randomIncorrectAnswerFrench("La France"),
                "La France",
                "La France",
                0, 0, "e");
        this.addQuestion(q9);

        Question q10 = new Question("La France", "France",
                randomIncorrectAnswerEnglish("France"),
                randomIncorrectAnswerEnglish("France"),
                "France",
                0, 0, "f");
        this.addQuestion(q10);

        Question q11 = new Question("La France",
                randomIncorrectAnswerEnglish("France"),
                "France",
                randomIncorrectAnswerEnglish("France"),
                "France",
                0, 0, "f");
        this.addQuestion(q11);

        Question q12 = new Question("La France",
                randomIncorrectAnswerEnglish("France"),
                randomIncorrectAnswerEnglish("France"),
                "France",
                "France",
                0, 0, "f");
        this.addQuestion(q12);

        Question q13 = new Question("England", "L\u2019Angleterre",
                randomIncorrectAnswerFrench("L\u2019Angleterre"),
                randomIncorrectAnswerFrench("L\u2019Angleterre"),
                "L\u2019Angleterre",
                0, 0, "e");
        this.addQuestion(q13);

        Question q14 = new Question("England",
                randomIncorrectAnswerFrench("L\u2019Angleterre"),
                "L\u2019Angleterre",
                randomIncorrectAnswerFrench("L\u2019Angleterre"),
                "L\u2019Angleterre",
                0, 0, "e");
        this.addQuestion(q14);

        Question q15 = new Question("England",
                randomIncorrectAnswerFrench("L\u2019Angleterre"),
                randomIncorrectAnswerFrench("L\u2019Angleterre"),
                "L\u2019Angleterre",
                "L\u2019Angleterre",
                0, 0, "e");
        this.addQuestion(q15);

        Question q16 = new Question("L\u2019Angleterre", "England",
                randomIncorrectAnswerEnglish("England"),
                randomIncorrectAnswerEnglish("England"),
                "England",
                0, 0, "f");
        this.addQuestion(q16);

        Question q17 = new Question("L\u2019Angleterre",
                randomIncorrectAnswerEnglish("England"),
                "England",
                randomIncorrectAnswerEnglish("England"),
                "England",
                0, 0, "f");
        this.addQuestion(q17);

        Question q18 = new Question("L\u2019Angleterre",
                randomIncorrectAnswerEnglish("England"),
                randomIncorrectAnswerEnglish("England"),
                "England",
                "England",
                0, 0, "f");
        this.addQuestion(q18);

        Question q19 = new Question("China", "La Chine",
                randomIncorrectAnswerFrench("La Chine"),
                randomIncorrectAnswerFrench("La Chine"),
                "La Chine",
                0, 0, "e");
        this.addQuestion(q19);

        Question q20 = new Question("China",
                randomIncorrectAnswerFrench("La Chine"),
                "La Chine",
                randomIncorrectAnswerFrench("La Chine"),
                "La Chine",
                0, 0, "e");
        this.addQuestion(q20);

        Question q21 = new Question("China",
                randomIncorrectAnswerFrench("La Chine"),
                randomIncorrectAnswerFrench("La Chine"),
                "La Chine",
                "La Chine",
                0, 0, "e");
        this.addQuestion(q21);

        Question q22 = new Question("La Chine", "China",
                randomIncorrectAnswerEnglish("China"),
                randomIncorrectAnswerEnglish("China"),
                "China",
                0, 0, "f");
        this.addQuestion(q22);

        Question q23 = new Question("La Chine",
                randomIncorrectAnswerEnglish("China"),
                "China",
                randomIncorrectAnswerEnglish("China"),
                "China",
                0, 0, "f");
        this.addQuestion(q23);

        Question q24 = new Question("La Chine",
                randomIncorrectAnswerEnglish("China"),
                randomIncorrectAnswerEnglish("China"),
                "China",
                "China",
                0, 0, "f");
        this.addQuestion(q24);

        Question q25 = new Question("Spain", "L\u2019Espagne",
                randomIncorrectAnswerFrench("L\u2019Espagne"),
                randomIncorrectAnswerFrench("L\u2019Espagne"),
                "L\u2019Espagne",
                0, 0, "e");
        this.addQuestion(q25);

        Question q26 = new Question("Spain",
                randomIncorrectAnswerFrench("L\u2019Espagne"),
                "L\u2019Espagne",
                randomIncorrectAnswerFrench("L\u2019Espagne"),
                "L\u2019Espagne",
                0, 0, "e");
        this.addQuestion(q26);

        Question q27 = new Question("Spain",
                randomIncorrectAnswerFrench("L\u2019Espagne"),
                randomIncorrectAnswerFrench("L\u2019Espagne"),
                "L\u2019Espagne",
                "L\u2019Espagne",
                0, 0, "e");
        this.addQuestion(q27);

        Question q28 = new Question("L\u2019Espagne", "Spain",
                randomIncorrectAnswerEnglish("Spain"),
                randomIncorrectAnswerEnglish("Spain"),
                "Spain",
                0, 0, "f");
        this.addQuestion(q28);

        Question q29 = new Question("L\u2019Espagne",
                randomIncorrectAnswerEnglish("Spain"),
                "Spain",
                randomIncorrectAnswerEnglish("Spain"),
                "Spain",
                0, 0, "f");
        this.addQuestion(q29);

        Question q30 = new Question("L\u2019Espagne",
                randomIncorrectAnswerEnglish("Spain"),
                randomIncorrectAnswerEnglish("Spain"),
                "Spain",
                "Spain",
                0, 0, "f");
        this.addQuestion(q30);

        Question q31 = new Question("Russia", "La Russie",
                randomIncorrectAnswerFrench("La Russie"),
                randomIncorrectAnswerFrench("La Russie"),
                "La Russie",
                0, 0, "e");
        this.addQuestion(q31);

        Question q32 = new Question("Russia",
                randomIncorrectAnswerFrench("La Russie"),
                "La Russie",
                randomIncorrectAnswerFrench("La Russie"),
                "La Russie",
                0, 0, "e");
        this.addQuestion(q32);

        Question q33 = new Question("Russia",
                randomIncorrectAnswerFrench("La Russie"),
                randomIncorrectAnswerFrench("La Russie"),
                "La Russie",
                "La Russie",
                0, 0, "e");
        this.addQuestion(q33);

        Question q34 = new Question("La Russie", "Russia",
                randomIncorrectAnswerEnglish("Russia"),
                randomIncorrectAnswerEnglish("Russia"),
                "Russia",
                0, 0, "f");
        this.addQuestion(q34);

        Question q35 = new Question("La Russie",
                randomIncorrectAnswerEnglish("Russia"),
                "Russia",
                randomIncorrectAnswerEnglish("Russia"),
                "Russia",
                0, 0, "f");
        this.addQuestion(q35);

        Question q36 = new Question("La Russie",
                randomIncorrectAnswerEnglish("Russia"),
                randomIncorrectAnswerEnglish("Russia"),
                "Russia",
                "Russia",
                0, 0, "f");
        this.addQuestion(q36);
    }

    /**
     * Picks an English wrong option for correctWord. The loop draws an index from 0 to 5 until the
     * word differs from correctWord. If the word equals lastIncorrectAnswer, the method calls
     * itself to draw again; otherwise it stores the word there and returns it. For example, with
     * correctWord "France", a first call returning "China" makes a second call reject "China" and
     * settle on, say, "Spain". Four words always stay eligible, so the recursion ends.
     */
    private String randomIncorrectAnswerEnglish(String correctWord) {
        String randomAnswer = "";
        String OPTIONS[] = {"To live", "France", "England", "China", "Spain", "Russia"};

        do {
            Random rand = new Random();
            int value = rand.nextInt(6);
            randomAnswer = OPTIONS[value];
        }
        while (randomAnswer.equals(correctWord));

        // The conditional assignment both returns the new distractor and records it. The value
        // persists across rows, so a row's first distractor also differs from the previous row's
        // last distractor.
        return randomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctWord)
                : (lastIncorrectAnswer = randomAnswer);
    }

    /**
     * French counterpart of randomIncorrectAnswerEnglish, with the same exclusion of correctWord
     * and of lastIncorrectAnswer. The list uses the typographic apostrophe U+2019, which matches
     * the correct words passed in by addQuestion().
     */
    private String randomIncorrectAnswerFrench(String correctWord) {
        String randomAnswer = "";
        String OPTIONS[] = {"Habiter", "La France", "L\u2019Angleterre", "La Chine", "L\u2019Espagne", "La Russie"};

        do {
            Random rand = new Random();
            int value = rand.nextInt(6);
            randomAnswer = OPTIONS[value];
        }
        while (randomAnswer.equals(correctWord));

        return randomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctWord)
                : (lastIncorrectAnswer = randomAnswer);
    }


    /**
     * Drops the whole table, then rebuilds and reseeds it through onCreate, so stored scores are
     * discarded rather than carried across versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sqlQuery = "DROP TABLE IF EXISTS " + TABLE_QUEST;
        db.execSQL(sqlQuery);
        onCreate(db);

    }

    /**
     * Copies every Question field except the id into a row; qid is left out so that AUTOINCREMENT
     * assigns it, giving 1 to 36 in insertion order on a new table.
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
     * Returns one Question per row in query order, with every column copied across. An empty table
     * yields an empty list, because moveToFirst() returns false and the loop is skipped.
     */
    public List<Question> getAllQuestions() {
        List<Question> questionList = new ArrayList<Question>();
        dbase = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Indexes 0 to 8 follow the column order in the CREATE statement: qid, question,
                // answer, opta, optb, optc, image, skill, tts.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));

                questionList.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return questionList;
    }

    /**
     * Reads the current skill of row qID, adds one up to a ceiling of 10, and writes the result to
     * every row whose prompt is questionText. If no row has qID, the read leaves skillValue at 0,
     * so the rows written receive 1.
     */
    public void increaseSkillLevel(String questionText, int qID) {

        dbase = this.getReadableDatabase();

        String sSQL = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qID;
        Cursor c = dbase.rawQuery(sSQL, null);
        int skillValue = 0;
        if (c != null && c.moveToFirst()) {
            skillValue = c.getInt(c.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillValue);
        }
        c.close();

        // Scores stop at 10: for example, 9 becomes 10, and 10 stays 10.
        if (skillValue < 10) {
            skillValue++;
        }

        ContentValues cv = new ContentValues();
        cv.put("skill", skillValue);

        // Doubling single quotes keeps the text a valid SQL string literal. The French words here
        // use U+2019 rather than an ASCII quote, so they pass through unchanged.
        String strFilter = "question=" + "'" + questionText.replace("'", "''") + "'";
        // For example, if row 1 ("To live") holds 4, then rows 1 to 3, which share that prompt,
        // all get 5.
        dbase.update(TABLE_QUEST, cv, strFilter, null);

        // The same value is also written to every row that has the text in an option slot as its
        // answer. Rows where it appears only as a random distractor are left alone. All those rows
        // end up with the score read from qid, not with their own score plus one.
        strFilter = "opta=" + "'" + questionText.replace("'", "''") + "' AND answer=opta";
        dbase.update(TABLE_QUEST, cv, strFilter, null);

        strFilter = "optb=" + "'" + questionText.replace("'", "''") + "' AND answer=optb";
        dbase.update(TABLE_QUEST, cv, strFilter, null);

        strFilter = "optc=" + "'" + questionText.replace("'", "''") + "' AND answer=optc";
        dbase.update(TABLE_QUEST, cv, strFilter, null);
    }

    /**
     * Mirror of increaseSkillLevel: reads row qID's skill, lowers it, and writes it to every row
     * with the same prompt text. Unlike the increase path, it does not update rows that have
     * questionText as their answer.
     */
    public void decreaseSkillLevel(String questionText, int qID) {

        dbase = this.getReadableDatabase();

        String sSQL = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qID;

        Cursor c = dbase.rawQuery(sSQL, null);
        int skillValue = 0;
        if (c != null && c.moveToFirst()) {
            skillValue = c.getInt(c.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillValue);
        }
        c.close();

        // Any value above 0 is decremented, so the lowest score reachable here is 0. For
        // example, 1 becomes 0, and 0 stays 0.
        if (skillValue > 0) {
            skillValue--;
        }

        ContentValues cv = new ContentValues();

        cv.put("skill", skillValue);

        String strFilter = "question=" + "'" + questionText.replace("'", "''") + "'";

        dbase.update(TABLE_QUEST, cv, strFilter, null);

    }

    /**
     * Returns the average skill per row as an integer. The SUM of the skill column is divided by
     * the row count from getProfilesCount. For example, a sum of 90 over 36 rows gives 2, because
     * integer division drops the .5.
     */
    public int getSkillLevel() {

        dbase = this.getReadableDatabase();
        Cursor c = dbase.rawQuery("SELECT SUM(skill) as Total FROM " + TABLE_QUEST,
                null);
        int skillLevel = 0;

        // Retrieve total skill level
        if (c.moveToFirst()) {
            skillLevel = c.getInt(c.getColumnIndex("Total"));
        }
        // The log line calls getProfilesCount a second time, which runs a second full-table query.
        Log.e("SkillLevel:", "" + skillLevel / getProfilesCount());

        c.close();
        return skillLevel / getProfilesCount();
    }

    /**
     * Counts rows by fetching every row and reading the cursor's count; on the seeded table this
     * is 36.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cnt = cursor.getCount();

        cursor.close();

        // Never return 0, callers divide by this count
        if (cnt == 0) {
            cnt = 1;
        }
        return cnt;
    }

}
