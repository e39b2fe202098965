/*
 * Builds and serves a SQLite bank of multiple-choice flashcards for one lesson. When the table is
 * first created, onCreate seeds it with eighteen rows: three words asked in both directions, each
 * with its correct option placed in each of the three option slots in turn. The wrong options are
 * drawn at random from fixed English or French lists, and the field lastIncorrectAnswer is shared
 * across all draws. Callers read every row back as Question objects, move a per-row skill score up
 * or down by one, and read the skill sum divided by the row count.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson25;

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
 * As a SQLiteOpenHelper, onCreate runs when the database is first opened and does not yet exist,
 * and onUpgrade runs when DATABASE_VERSION is above the stored version.
 */
public class Lesson25Bronze extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade drop and reseed the table, which loses every stored skill value
     * and redraws all wrong options.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson25Bronze";
    private static final String TABLE_QUEST = "quest";

    /**
     * getAllQuestions reads columns by position, so the CREATE order (qid, question, answer, opta,
     * optb, optc, image, skill, tts) must stay aligned with indices 0 to 8 there.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_TTS = "tts";

    /**
     * Set by onCreate to the database being created, then replaced by getReadableDatabase() in
     * each public query method; the private insert helper writes through whatever it holds.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson25Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Assigned before addQuestion runs, because the insert helper uses dbase rather than
        // opening the database itself.
        dbase = db;
        // qid is assigned by SQLite; the other eight columns are filled from a Question in
        // addQuestion(Question).
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, " +
                KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, " +
                KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";
        db.execSQL(sqlQuery);
        // Seeding happens inside onCreate, so rows are written only when the table is first made
        // or rebuilt by onUpgrade.
        addQuestion();
    }

    private void addQuestion() {

        // Each word gets three rows, with the correct answer placed in opta, optb and optc in
        // turn. The fifth argument repeats it as the answer. A draw that repeats the previous one
        // is redrawn, so the two wrong options of a row differ.
        Question flashcard_1 = new Question("Fast", "Vite", randomIncorrectAnswerFrench("Vite"), randomIncorrectAnswerFrench("Vite"), "Vite", 0, 0, "e");
        this.addQuestion(flashcard_1);
        Question flashcard_2 = new Question("Fast", randomIncorrectAnswerFrench("Vite"), "Vite", randomIncorrectAnswerFrench("Vite"), "Vite", 0, 0, "e");
        this.addQuestion(flashcard_2);
        Question flashcard_3 = new Question("Fast", randomIncorrectAnswerFrench("Vite"), randomIncorrectAnswerFrench("Vite"), "Vite", "Vite", 0, 0, "e");
        this.addQuestion(flashcard_3);

        // Rows tagged "e" prompt with the English word and offer French options. Rows tagged "f",
        // like this one, prompt with the French word and offer English options. Both numeric
        // arguments are 0 in every seeded row.
        Question flashcard_4 = new Question("Vite", "Fast", randomIncorrectAnswerEnglish("Fast"), randomIncorrectAnswerEnglish("Fast"), "Fast", 0, 0, "f");
        this.addQuestion(flashcard_4);
        Question flashcard_5 = new Question("Vite", randomIncorrectAnswerEnglish("Fast"), "Fast", randomIncorrectAnswerEnglish("Fast"), "Fast", 0, 0, "f");
        this.addQuestion(flashcard_5);
        Question flashcard_6 = new Question("Vite", randomIncorrectAnswerEnglish("Fast"), randomIncorrectAnswerEnglish("Fast"), "Fast", "Fast", 0, 0, "f");
        this.addQuestion(flashcard_6);

        Question flashcard_7 = new Question("Slow", "Lent", randomIncorrectAnswerFrench("Lent"), randomIncorrectAnswerFrench("Lent"), "Lent", 0, 0, "e");
        this.addQuestion(flashcard_7);
        Question flashcard_8 = new Question("Slow", randomIncorrectAnswerFrench("Lent"), "Lent", randomIncorrectAnswerFrench("Lent"), "Lent", 0, 0, "e");
        this.addQuestion(flashcard_8);
        Question flashcard_9 = new Question("Slow", randomIncorrectAnswerFrench("Lent"), randomIncorrectAnswerFrench("Lent"), "Lent", "Lent", 0, 0, "e");
        this.addQuestion(flashcard_9);

        Question flashcard_10 = new Question("Lent", "Slow", randomIncorrectAnswerEnglish("Slow"), randomIncorrectAnswerEnglish("Slow"), "Slow", 0, 0, "f");
        this.addQuestion(flashcard_10);
        Question flashcard_11 = new Question("Lent", randomIncorrectAnswerEnglish("Slow"), "Slow", randomIncorrectAnswerEnglish("Slow"), "Slow", 0, 0, "f");
        this.addQuestion(flashcard_11);
        Question flashcard_12 = new Question("Lent", randomIncorrectAnswerEnglish("Slow"), randomIncorrectAnswerEnglish("Slow"), "Slow", "Slow", 0, 0, "f");
        this.addQuestion(flashcard_12);

        Question flashcard_13 = new Question("Fluent", "Couramment", randomIncorrectAnswerFrench("Couramment"), randomIncorrectAnswerFrench("Couramment"), "Couramment", 0, 0, "e");
        this.addQuestion(flashcard_13);
        Question flashcard_14 = new Question("Fluent", randomIncorrectAnswerFrench("Couramment"), "Couramment", randomIncorrectAnswerFrench("Couramment"), "Couramment", 0, 0, "e");
        this.addQuestion(flashcard_14);
        Question flashcard_15 = new Question("Fluent", randomIncorrectAnswerFrench("Couramment"), randomIncorrectAnswerFrench("Couramment"), "Couramment", "Couramment", 0, 0, "e");
        this.addQuestion(flashcard_15);

        Question flashcard_16 = new Question("Couramment", "Fluent", randomIncorrectAnswerEnglish("Fluent"), randomIncorrectAnswerEnglish("Fluent"), "Fluent", 0, 0, "f");
        this.addQuestion(flashcard_16);
        Question flashcard_17 = new Question("Couramment", randomIncorrectAnswerEnglish("Fluent"), "Fluent", randomIncorrectAnswerEnglish("Fluent"), "Fluent", 0, 0, "f");
        this.addQuestion(flashcard_17);
        Question flashcard_18 = new Question("Couramment", randomIncorrectAnswerEnglish("Fluent"), randomIncorrectAnswerEnglish("Fluent"), "Fluent", "Fluent", 0, 0, "f");
        this.addQuestion(flashcard_18);
    }

    /**
     * The do loop rejects the correct word. A pick equal to the previous wrong option restarts the
     * whole method, so with the correct word and the previous pick both in the list, one of eight
     * remaining words is returned.
     */
    private String randomIncorrectAnswerEnglish(String correct) {

        // Only Fast, Slow and Fluent are used as correct answers by the seeding; the other seven
        // entries serve only as distractors.
        String[] correctArray = {"Fast", "Slow", "Fluent", "Speak", "When", "Chinese", "English", "Spanish", "Russian", "French"};
        String random;

        do {
            // nextInt(10) yields 0 to 9, matching the ten entries, so changing the array's size
            // requires changing this bound too.
            random = correctArray[ new Random().nextInt(10)];
        } while (random.equals(correct));

        // The assignment expression both stores the pick and returns it, so the returned string
        // and lastIncorrectAnswer always agree.
        return random.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correct)
                : (lastIncorrectAnswer = random);
    }

    /**
     * The French counterpart, with the same rejection steps, shares lastIncorrectAnswer with the
     * English method, so a French draw is also compared against a preceding English one.
     */
    private String randomIncorrectAnswerFrench(String correct) {

        // Like the English list, it has ten entries to match the nextInt(10) bound below.
        String[] correctArray = {"Vite", "Lent", "Couramment", "Parlez", "Quand", "Le chinois", "L’anglais", "L’espagnol", "La russe", "Le français"};
        String random;

        do {
            random = correctArray[ new Random().nextInt(10)];
        } while (random.equals(correct));

        return random.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correct)
                : (lastIncorrectAnswer = random);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        this.onCreate(db);
    }

    /**
     * qid is left out of the values so SQLite assigns it, and every other column comes from the
     * Question's getters.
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
     * With no ORDER BY, rows come back in whatever order SQLite returns them. An empty table makes
     * moveToFirst false, and an empty list is returned.
     */
    public List<Question> getAllQuestions() {

        List<Question> quesList = new ArrayList<>();
        String selectALL = "SELECT * FROM " + TABLE_QUEST;

        // If the database does not exist yet, this call runs onCreate, so the table is seeded
        // before the query.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectALL, null);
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
     * The parameter skillLevel is used as a qid: that row's skill is read, raised by one, and
     * written to every row matched by the text. For example, with skillLevel 4 and row 4 at skill
     * 3, the value 4 is written. If no row has that qid, 1 is written.
     */
    public void increaseSkillLevel(String question, int skillLevel) {

        int incSkill = 0;
        dbase = this.getReadableDatabase();
        // skillLevel is an int, so it is concatenated directly as the qid filter.
        String selectALL = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + skillLevel;
        Cursor cursor = dbase.rawQuery(selectALL, null);
        if (cursor != null && cursor.moveToFirst()) {
            incSkill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + incSkill);
        }
        cursor.close();

        // A skill of 9 becomes 10, while 10 stays 10, so the increase never pushes a value past
        // 10.
        if (incSkill < 10) {
            incSkill = incSkill + 1;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, incSkill);

        String column = question.replace("'", "''");
        // Each update is a separate statement, so a row whose question and answer both
        // equal the text gets the same new value more than once. Doubling single quotes keeps the
        // text a single SQL string literal.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + column + "'", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + column + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + column + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + column + "' AND answer=optc", null);
    }

    /**
     * As in increaseSkillLevel, the qid named by skillLevel supplies the starting value. The new
     * value is written only to rows whose question column equals the text, not to rows matched
     * through an option column.
     */
    public void decreaseSkillLevel(String question, int skillLevel) {

        int decSkill = 0;
        dbase = this.getReadableDatabase();
        String selectALL = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + skillLevel;
        Cursor cursor = dbase.rawQuery(selectALL, null);

        if (cursor != null && cursor.moveToFirst()) {
            decSkill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + decSkill);
        }
        cursor.close();

        // A skill of 1 drops to 0, and 0 or less is written back unchanged, so 0 is the
        // lowest value this reaches.
        if (decSkill > 0) {
            decSkill = decSkill - 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, decSkill);
        String column = question.replace("'", "''");
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + column + "'", null);
    }

    /**
     * Returns the skill sum over all rows divided by the row count, using integer division. For
     * example, 18 rows summing to 40 give 2.
     */
    public int getSkillLevel() {

        int total_skill = 0;
        dbase = this.getReadableDatabase();
        String selectALL = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(selectALL, null);

        if (cursor.moveToFirst()) {
            total_skill = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount is called here and again for the return, so the row count is queried
        // twice.
        Log.e("SkillLevel:", "" + total_skill / getProfilesCount());
        cursor.close();

        return total_skill / getProfilesCount();
    }

    /**
     * Counts rows by running a full SELECT and reading the cursor's row count.
     */
    public int getProfilesCount() {

        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // An empty table reports 1, so getSkillLevel never divides by zero.
        if (count == 0) {
            count = 1;
        }
        return count;
    }
}
