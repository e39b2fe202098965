/*
 * Builds and serves a multiple-choice vocabulary quiz kept in a local SQLite table, pairing
 * English and French words in both directions. When the database is first created, onCreate makes
 * the quest table and seeds it through addQuestion(), which builds Question objects with randomly
 * drawn wrong options and inserts them through the shared dbase handle. Callers then read every
 * row with getAllQuestions, move a word's skill up or down after an answer, and read the average
 * skill with getSkillLevel, which divides by the row count from getProfilesCount. The dbase field
 * is shared state: onCreate sets it before seeding, and each public query method reassigns it from
 * getReadableDatabase before use.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson02;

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

public class Lesson02Bronze extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing install, which
     * drops the table and reseeds it, so all stored skill values are lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson02Bronze";
    private static final String TABLE_QUEST = "quest";

    // Table column names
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
     * Handle used by addQuestion(Question) for inserts; it must be assigned before any insert,
     * which onCreate does before seeding.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * The database is not opened here; SQLiteOpenHelper opens or creates it on the first
     * getReadableDatabase call, and that first open is what triggers onCreate.
     */
    public Lesson02Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The seed inserts go through dbase, so it has to point at the handle passed in before
        // addQuestion() runs.
        dbase = db;

        // Column order matters: getAllQuestions reads the columns by position 0 to 8, so a new or
        // moved column here must be matched there.
        String sqCreate = "CREATE TABLE IF NOT EXISTS "
                + TABLE_QUEST + " ( "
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

        // IF NOT EXISTS lets onUpgrade reuse this method after its DROP without a separate create
        // path.
        db.execSQL(sqCreate);
        addQuestion();
    }

    /**
     * Inserts 48 rows, six per block: three prompting with one language's word and three with the
     * other's, the correct word moving through the second, third and fourth constructor arguments
     * and repeated as the fifth.
     */
    private void addQuestion() {
        // A draw that repeats the previous one is redrawn, so the two wrong options of a row
        // differ.
        Question q = new Question("Thanks", "Merci", randomIncorrectAnswerFrench("Merci"), randomIncorrectAnswerFrench("Merci"), "Merci", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("Thanks", randomIncorrectAnswerFrench("Merci"), "Merci", randomIncorrectAnswerFrench("Merci"), "Merci", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("Thanks", randomIncorrectAnswerFrench("Merci"), randomIncorrectAnswerFrench("Merci"), "Merci", "Merci", 0, 0, "e");
        this.addQuestion(q);

        // Rows that prompt with the French word draw wrong options from the English list and pass
        // "f" last, while English-prompt rows draw from the French list and pass "e".
        q = new Question("Merci", "Thanks", randomIncorrectAnswerEnglish("Thanks"), randomIncorrectAnswerEnglish("Thanks"), "Thanks", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Merci", randomIncorrectAnswerEnglish("Thanks"), "Thanks", randomIncorrectAnswerEnglish("Thanks"), "Thanks", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Merci", randomIncorrectAnswerEnglish("Thanks"), randomIncorrectAnswerEnglish("Thanks"), "Thanks", "Thanks", 0, 0, "f");
        this.addQuestion(q);

        q = new Question("Good", "Bien", randomIncorrectAnswerFrench("Bien"), randomIncorrectAnswerFrench("Bien"), "Bien", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("Good", randomIncorrectAnswerFrench("Bien"), "Bien", randomIncorrectAnswerFrench("Bien"), "Bien", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("Good", randomIncorrectAnswerFrench("Bien"), randomIncorrectAnswerFrench("Bien"), "Bien", "Bien", 0, 0, "e");
        this.addQuestion(q);

        q = new Question("Bien", "Good", randomIncorrectAnswerEnglish("Good"), randomIncorrectAnswerEnglish("Good"), "Good", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Bien", randomIncorrectAnswerEnglish("Good"), "Good", randomIncorrectAnswerEnglish("Good"), "Good", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Bien", randomIncorrectAnswerEnglish("Good"), randomIncorrectAnswerEnglish("Good"), "Good", "Good", 0, 0, "f");
        this.addQuestion(q);

        q = new Question("Very", "Très", randomIncorrectAnswerFrench("Très"), randomIncorrectAnswerFrench("Très"), "Très", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("Very", randomIncorrectAnswerFrench("Très"), "Très", randomIncorrectAnswerFrench("Très"), "Très", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("Very", randomIncorrectAnswerFrench("Très"), randomIncorrectAnswerFrench("Très"), "Très", "Très", 0, 0, "e");
        this.addQuestion(q);

        q = new Question("Très", "Very", randomIncorrectAnswerEnglish("Very"), randomIncorrectAnswerEnglish("Very"), "Very", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Très", randomIncorrectAnswerEnglish("Very"), "Very", randomIncorrectAnswerEnglish("Very"), "Very", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Très", randomIncorrectAnswerEnglish("Very"), randomIncorrectAnswerEnglish("Very"), "Very", "Very", 0, 0, "f");
        this.addQuestion(q);

        q = new Question("And", "Et", randomIncorrectAnswerFrench("Et"), randomIncorrectAnswerFrench("Et"), "Et", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("And", randomIncorrectAnswerFrench("Et"), "Et", randomIncorrectAnswerFrench("Et"), "Et", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("And", randomIncorrectAnswerFrench("Et"), randomIncorrectAnswerFrench("Et"), "Et", "Et", 0, 0, "e");
        this.addQuestion(q);

        q = new Question("Et", "And", randomIncorrectAnswerEnglish("And"), randomIncorrectAnswerEnglish("And"), "And", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Et", randomIncorrectAnswerEnglish("And"), "And", randomIncorrectAnswerEnglish("And"), "And", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Et", randomIncorrectAnswerEnglish("And"), randomIncorrectAnswerEnglish("And"), "And", "And", 0, 0, "f");
        this.addQuestion(q);

        q = new Question("But", "Mais", randomIncorrectAnswerFrench("Mais"), randomIncorrectAnswerFrench("Mais"), "Mais", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("But", randomIncorrectAnswerFrench("Mais"), "Mais", randomIncorrectAnswerFrench("Mais"), "Mais", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("But", randomIncorrectAnswerFrench("Mais"), randomIncorrectAnswerFrench("Mais"), "Mais", "Mais", 0, 0, "e");
        this.addQuestion(q);

        q = new Question("Mais", "But", randomIncorrectAnswerEnglish("But"), randomIncorrectAnswerEnglish("But"), "But", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Mais", randomIncorrectAnswerEnglish("But"), "But", randomIncorrectAnswerEnglish("But"), "But", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Mais", randomIncorrectAnswerEnglish("But"), randomIncorrectAnswerEnglish("But"), "But", "But", 0, 0, "f");
        this.addQuestion(q);

        q = new Question("Me", "Moi", randomIncorrectAnswerFrench("Moi"), randomIncorrectAnswerFrench("Moi"), "Moi", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("Me", randomIncorrectAnswerFrench("Moi"), "Moi", randomIncorrectAnswerFrench("Moi"), "Moi", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("Me", randomIncorrectAnswerFrench("Moi"), randomIncorrectAnswerFrench("Moi"), "Moi", "Moi", 0, 0, "e");
        this.addQuestion(q);

        q = new Question("Moi", "Me", randomIncorrectAnswerEnglish("Me"), randomIncorrectAnswerEnglish("Me"), "Me", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Moi", randomIncorrectAnswerEnglish("Me"), "Me", randomIncorrectAnswerEnglish("Me"), "Me", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Moi", randomIncorrectAnswerEnglish("Me"), randomIncorrectAnswerEnglish("Me"), "Me", "Me", 0, 0, "f");
        this.addQuestion(q);


        q = new Question("Also", "Aussi", randomIncorrectAnswerFrench("Aussi"), randomIncorrectAnswerFrench("Aussi"), "Aussi", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("Also", randomIncorrectAnswerFrench("Aussi"), "Aussi", randomIncorrectAnswerFrench("Aussi"), "Aussi", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("Also", randomIncorrectAnswerFrench("Aussi"), randomIncorrectAnswerFrench("Aussi"), "Aussi", "Aussi", 0, 0, "e");
        this.addQuestion(q);

        q = new Question("Aussi", "Also", randomIncorrectAnswerEnglish("Also"), randomIncorrectAnswerEnglish("Also"), "Also", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Aussi", randomIncorrectAnswerEnglish("Also"), "Also", randomIncorrectAnswerEnglish("Also"), "Also", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Aussi", randomIncorrectAnswerEnglish("Also"), randomIncorrectAnswerEnglish("Also"), "Also", "Also", 0, 0, "f");
        this.addQuestion(q);

        q = new Question("And", "Et", randomIncorrectAnswerFrench("Et"), randomIncorrectAnswerFrench("Et"), "Et", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("And", randomIncorrectAnswerFrench("Et"), "Et", randomIncorrectAnswerFrench("Et"), "Et", 0, 0, "e");
        this.addQuestion(q);
        q = new Question("And", randomIncorrectAnswerFrench("Et"), randomIncorrectAnswerFrench("Et"), "Et", "Et", 0, 0, "e");
        this.addQuestion(q);

        q = new Question("Et", "And", randomIncorrectAnswerEnglish("And"), randomIncorrectAnswerEnglish("And"), "And", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Et", randomIncorrectAnswerEnglish("And"), "And", randomIncorrectAnswerEnglish("And"), "And", 0, 0, "f");
        this.addQuestion(q);
        q = new Question("Et", randomIncorrectAnswerEnglish("And"), randomIncorrectAnswerEnglish("And"), "And", "And", 0, 0, "f");
        this.addQuestion(q);


    }

    /**
     * Draws one wrong English option by rejection sampling: a draw equal to the correct word or to
     * the previous draw is thrown away and the method calls itself again.
     */
    private String randomIncorrectAnswerEnglish(String right) {

        // "And" is listed twice, so it comes up with chance 2/8; when the correct word is "And",
        // both of its slots are rejected and 6 of the 8 indices remain usable.
        String[] answers = {"Thanks", "Good", "Very", "And", "But", "Me", "Also", "And"};
        // The bound 8 must stay equal to the array length, or the last entries are never drawn or
        // the index runs past the end.
        int rand = new Random().nextInt(8);
        String randomAnswer = answers[rand];
        if (answers[rand].equals(right)) {
            return randomIncorrectAnswerEnglish(right);
        }
        // lastIncorrectAnswer carries over between rows and between both languages, so a row's
        // first wrong option also differs from the previous row's last wrong option. For example,
        // if the last draw was "Good" and this draw gives "Good", it is redrawn; a result of
        // "Very" is stored and returned.
        return randomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(right)
                : (lastIncorrectAnswer = randomAnswer);
    }

    /**
     * Same rejection scheme as the English draw, over the French list, sharing the same
     * lastIncorrectAnswer field.
     */
    private String randomIncorrectAnswerFrench(String Answer) {

        // "Et" appears twice, giving it chance 2/8 per draw, and leaving 6 usable indices when
        // "Et" is the correct word.
        String[] answers = {"Merci", "Bien", "Très", "Et", "Mais", "Moi", "Aussi", "Et"};
        int rand = new Random().nextInt(8);
        String randomAnswer = answers[rand];
        if (answers[rand].equals(Answer)) {
            return randomIncorrectAnswerFrench(Answer);
        }
        return randomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(Answer)
                : (lastIncorrectAnswer = randomAnswer);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every skill value before onCreate rebuilds and reseeds it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Create tables again
        onCreate(db);
    }

    // Adding new question
    private void addQuestion(Question quest) {

        // No qid is put, so SQLite's AUTOINCREMENT assigns it; image and skill come from the
        // Question, 0 for every seeded row.
        ContentValues values = new ContentValues();

        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        // Runs during onCreate on the handle passed in there; called later, it relies on dbase
        // having been set by an earlier open.
        dbase.insert(TABLE_QUEST, null, values);
    }

    // Getting All Quests
    public List<Question> getAllQuestions() {

        List<Question> questlist = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // Reassigns the shared handle, so later calls reuse whatever this returned.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();

                // Positions 0 to 8 follow the CREATE TABLE order because SELECT * returns columns
                // in table order.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));

                questlist.add(quest);
            } while (cursor.moveToNext());
        }
        // Closed on both paths, including an empty table where moveToFirst fails and the list
        // comes back empty.
        cursor.close();

        return questlist;
    }

    public void increaseSkillLevel(String question, int id) {
        dbase = this.getReadableDatabase();
        // id is an int, so concatenating it cannot break the SQL string.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        int skill = 0;
        // When no row has this id, skill stays 0 and the write below sets the word's rows to 1.
        if (cursor != null && cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skill + "");
        }

        cursor.close();
        // Caps skill at 10: 9 becomes 10, and 10 stays 10.
        if (skill < 10)
            skill++;
        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skill);

        // Writes the new skill to every row where the word appears as the prompt or as the
        // correct option, so all rows for that word end up with the same skill. Single quotes are
        // doubled so the text stays one SQL string literal.
        dbase.update(TABLE_QUEST, cv, KEY_QUES + "='" + question.replace("'", "''") + "'", null);
        // The answer=opta test limits the match to rows where this text is the correct option in
        // slot A; for "Merci", rows where "Merci" is only a wrong option in slot A keep their
        // skill.
        dbase.update(TABLE_QUEST, cv, KEY_OPTA + "='" + question.replace("'", "''") + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTB + "='" + question.replace("'", "''") + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTC + "='" + question.replace("'", "''") + "' AND answer=optc", null);
    }

    /**
     * Reads the current skill from the row with this id, lowers it by one, and writes it only to
     * rows whose prompt equals this text; rows where the text is the correct option keep their
     * skill.
     */
    public void decreaseSkillLevel(String question, int id) {
        dbase = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        int skill = 0;
        if (cursor != null && cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            // The log tag reads "Increase" although this path decreases.
            Log.e("Increase Skill Level:", skill + "");
        }

        cursor.close();
        // A skill of 0 fails this test, so the lowest stored value is 0.
        if (skill > 0)
            skill--;
        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skill);
        // Passing the text as a bound argument means quotes in it need no doubling.
        dbase.update(TABLE_QUEST, cv, KEY_QUES + "=?", new String[]{String.valueOf(question)});
    }

    /**
     * Returns the average skill over all rows using integer division: with 48 rows summing to 100,
     * the result is 100 / 48 = 2; a full score needs every row at 10, giving 480 / 48 = 10.
     */
    public int getSkillLevel() {
        dbase = this.getReadableDatabase();
        // The alias Total lets the next read look the column up by name.
        String selectQuery = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        int total = 0;
        if (cursor.moveToFirst()) {
            total = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs its own query, so the log and the return each count the rows
        // again.
        Log.e("SkillLevel:", (total / getProfilesCount()) + "");

        cursor.close();
        return (total / getProfilesCount());
    }

    /**
     * Counts rows by fetching every row and reading the cursor's count.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // Returning 1 for an empty table keeps the division in getSkillLevel from dividing by
        // zero; the total is 0 then, so the average comes out 0.
        if (count == 0)
            return 1;
        else
            return count;
    }
}
