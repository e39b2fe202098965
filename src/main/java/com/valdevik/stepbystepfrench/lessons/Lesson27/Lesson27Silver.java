/*
 * Builds and maintains a SQLite table of 48 translation quiz rows for one lesson tier, each with a
 * skill score capped at 10. On first open, onCreate creates the table, and addQuestion() inserts
 * three rows with an English prompt and three with a French prompt for each of eight phrases. In
 * each group of three, the correct option moves across the three option columns, and the other two
 * columns get distinct random wrong phrases. getAllQuestions reads the rows back as Question
 * objects. increaseSkillLevel and decreaseSkillLevel read one row's skill by id and write the
 * adjusted value to rows matched by text, and getSkillLevel averages skill using getProfilesCount
 * as the divisor. The insert path and most readers share the dbase field, which onCreate sets
 * before inserting and the readers reassign.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson27;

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

public class Lesson27Silver extends SQLiteOpenHelper {

    /**
     * The name of the Database File
     */
    private static final String DATABASE_NAME = "Lesson27Silver";

    /**
     * Database version, used in the constructor
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Name of the Table to be Used
     */
    private static final String TABLE_QUEST = "quest";

    /**
     * Name of the Column ID in the table
     */
    private static final String KEY_ID = "qid";

    /**
     * Name of the column question in the table
     */
    private static final String KEY_QUES = "question";

    /**
     * Name of the column answer in the table
     */
    private static final String KEY_ANSWER = "answer";

    /**
     * Name of the column opta in the table
     */
    private static final String KEY_OPTA = "opta";

    /**
     * Name of the column optb in the table
     */
    private static final String KEY_OPTB = "optb";

    /**
     * Name of the column optc in the table
     */
    private static final String KEY_OPTC = "optc";

    /**
     * Name of the column image in the table
     */
    private static final String KEY_IMAGE = "image";

    /**
     * Name of the column skill in the table
     */
    private static final String KEY_SKILL = "skill";

    /**
     * Name of the column TTS in the table
     */
    private static final String KEY_TTS = "tts";

    /**
     * Database Object
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Constructor
     */
    public Lesson27Silver(Context context) {
        // The helper does not open the file here; it opens on first use. onCreate runs only when
        // the file does not exist yet. Raising DATABASE_VERSION makes onUpgrade drop and rebuild
        // the table.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates the question table and fills it
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // addQuestion(Question) inserts through dbase, so dbase must hold this database before
        // addQuestion() runs below; otherwise the first insert finds dbase null.
        dbase = db;
        // The column positions fixed here are qid 0, question 1, answer 2, opta 3, optb 4, optc 5,
        // image 6, skill 7 and tts 8. getAllQuestions reads by these indexes, so reordering the
        // columns would shuffle its fields. IF NOT EXISTS keeps this statement from failing when
        // the table is already present.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";
        db.execSQL(CREATE_QUEST_TABLE);
        // Filling happens inside the creation callback, so a new database starts with all 48 rows
        // before any reader queries it.
        addQuestion();
    }

    /**
     * Adds questions to the database
     */
    private void addQuestion() {
        // Each phrase gets six rows. In the three English-prompt rows, the French translation sits
        // in the second, third and then fourth argument and is repeated as the fifth. Three
        // mirrored rows follow with the French prompt. The last argument is e for English prompts
        // and f for French ones. Java evaluates arguments left to right, so the second wrong
        // option is drawn after the first and avoids it through lastIncorrectAnswer.
        Question q1 = new Question("He is over there", "Il est là-bas", randomIncorrectAnswerFrench("Il est là-bas"), randomIncorrectAnswerFrench("Il est là-bas"), "Il est là-bas", 0, 0, "e");
        this.addQuestion(q1);

        Question q2 = new Question("He is over there", randomIncorrectAnswerFrench("Il est là-bas"), "Il est là-bas", randomIncorrectAnswerFrench("Il est là-bas"), "Il est là-bas", 0, 0, "e");
        this.addQuestion(q2);

        Question q3 = new Question("He is over there", randomIncorrectAnswerFrench("Il est là-bas"), randomIncorrectAnswerFrench("Il est là-bas"), "Il est là-bas", "Il est là-bas", 0, 0, "e");
        this.addQuestion(q3);

        // Here the prompt turns French and wrong options come from the English list. The English
        // and French lists share no phrase, so a value left in lastIncorrectAnswer by the French
        // rows above never blocks an English draw.
        Question q4 = new Question("Il est là-bas", "He is over there", randomIncorrectAnswerEnglish("He is over there"), randomIncorrectAnswerEnglish("He is over there"), "He is over there", 0, 0, "f");
        this.addQuestion(q4);

        Question q5 = new Question("Il est là-bas", randomIncorrectAnswerEnglish("He is over there"), "He is over there", randomIncorrectAnswerEnglish("He is over there"), "He is over there", 0, 0, "f");
        this.addQuestion(q5);

        Question q6 = new Question("Il est là-bas", randomIncorrectAnswerEnglish("He is over there"), randomIncorrectAnswerEnglish("He is over there"), "He is over there", "He is over there", 0, 0, "f");
        this.addQuestion(q6);

        Question q7 = new Question("She is over there", "Elle est là-bas", randomIncorrectAnswerFrench("Elle est là-bas"), randomIncorrectAnswerFrench("Elle est là-bas"), "Elle est là-bas", 0, 0, "e");
        this.addQuestion(q7);

        Question q8 = new Question("She is over there", randomIncorrectAnswerFrench("Elle est là-bas"), "Elle est là-bas", randomIncorrectAnswerFrench("Elle est là-bas"), "Elle est là-bas", 0, 0, "e");
        this.addQuestion(q8);

        Question q9 = new Question("She is over there", randomIncorrectAnswerFrench("Elle est là-bas"), randomIncorrectAnswerFrench("Elle est là-bas"), "Elle est là-bas", "Elle est là-bas", 0, 0, "e");
        this.addQuestion(q9);

        Question q10 = new Question("Elle est là-bas", "She is over there", randomIncorrectAnswerEnglish("She is over there"), randomIncorrectAnswerEnglish("She is over there"), "She is over there", 0, 0, "f");
        this.addQuestion(q10);

        Question q11 = new Question("Elle est là-bas", randomIncorrectAnswerEnglish("She is over there"), "She is over there", randomIncorrectAnswerEnglish("She is over there"), "She is over there", 0, 0, "f");
        this.addQuestion(q11);

        Question q12 = new Question("Elle est là-bas", randomIncorrectAnswerEnglish("She is over there"), randomIncorrectAnswerEnglish("She is over there"), "She is over there", "She is over there", 0, 0, "f");
        this.addQuestion(q12);

        Question q13 = new Question("He is here", "Il est ici", randomIncorrectAnswerFrench("Il est ici"), randomIncorrectAnswerFrench("Il est ici"), "Il est ici", 0, 0, "e");
        this.addQuestion(q13);

        Question q14 = new Question("He is here", randomIncorrectAnswerFrench("Il est ici"), "Il est ici", randomIncorrectAnswerFrench("Il est ici"), "Il est ici", 0, 0, "e");
        this.addQuestion(q14);

        Question q15 = new Question("He is here", randomIncorrectAnswerFrench("Il est ici"), randomIncorrectAnswerFrench("Il est ici"), "Il est ici", "Il est ici", 0, 0, "e");
        this.addQuestion(q15);

        Question q16 = new Question("Il est ici", "He is here", randomIncorrectAnswerEnglish("He is here"), randomIncorrectAnswerEnglish("He is here"), "He is here", 0, 0, "f");
        this.addQuestion(q16);

        Question q17 = new Question("Il est ici", randomIncorrectAnswerEnglish("He is here"), "He is here", randomIncorrectAnswerEnglish("He is here"), "He is here", 0, 0, "f");
        this.addQuestion(q17);

        Question q18 = new Question("Il est ici", randomIncorrectAnswerEnglish("He is here"), randomIncorrectAnswerEnglish("He is here"), "He is here", "He is here", 0, 0, "f");
        this.addQuestion(q18);

        Question q19 = new Question("She is here", "Elle est ici", randomIncorrectAnswerFrench("Elle est ici"), randomIncorrectAnswerFrench("Elle est ici"), "Elle est ici", 0, 0, "e");
        this.addQuestion(q19);

        Question q20 = new Question("She is here", randomIncorrectAnswerFrench("Elle est ici"), "Elle est ici", randomIncorrectAnswerFrench("Elle est ici"), "Elle est ici", 0, 0, "e");
        this.addQuestion(q20);

        Question q21 = new Question("She is here", randomIncorrectAnswerFrench("Elle est ici"), randomIncorrectAnswerFrench("Elle est ici"), "Elle est ici", "Elle est ici", 0, 0, "e");
        this.addQuestion(q21);

        Question q22 = new Question("Elle est ici", "She is here", randomIncorrectAnswerEnglish("She is here"), randomIncorrectAnswerEnglish("She is here"), "She is here", 0, 0, "f");
        this.addQuestion(q22);

        Question q23 = new Question("Elle est ici", randomIncorrectAnswerEnglish("She is here"), "She is here", randomIncorrectAnswerEnglish("She is here"), "She is here", 0, 0, "f");
        this.addQuestion(q23);

        Question q24 = new Question("Elle est ici", randomIncorrectAnswerEnglish("She is here"), randomIncorrectAnswerEnglish("She is here"), "She is here", "She is here", 0, 0, "f");
        this.addQuestion(q24);

        // The negative phrases use the ’ character rather than the ASCII apostrophe, so the quote
        // doubling in the skill updates leaves them unchanged.
        Question q25 = new Question("He is not over there", "Il n’est pas là-bas", randomIncorrectAnswerFrench("Il n’est pas là-bas"), randomIncorrectAnswerFrench("Il n’est pas là-bas"), "Il n’est pas là-bas", 0, 0, "e");
        this.addQuestion(q25);

        Question q26 = new Question("He is not over there", randomIncorrectAnswerFrench("Il n’est pas là-bas"), "Il n’est pas là-bas", randomIncorrectAnswerFrench("Il n’est pas là-bas"), "Il n’est pas là-bas", 0, 0, "e");
        this.addQuestion(q26);

        Question q27 = new Question("He is not over there", randomIncorrectAnswerFrench("Il n’est pas là-bas"), randomIncorrectAnswerFrench("Il n’est pas là-bas"), "Il n’est pas là-bas", "Il n’est pas là-bas", 0, 0, "e");
        this.addQuestion(q27);

        Question q28 = new Question("Il n’est pas là-bas", "He is not over there", randomIncorrectAnswerEnglish("He is not over there"), randomIncorrectAnswerEnglish("He is not over there"), "He is not over there", 0, 0, "f");
        this.addQuestion(q28);

        Question q29 = new Question("Il n’est pas là-bas", randomIncorrectAnswerEnglish("He is not over there"), "He is not over there", randomIncorrectAnswerEnglish("He is not over there"), "He is not over there", 0, 0, "f");
        this.addQuestion(q29);

        Question q30 = new Question("Il n’est pas là-bas", randomIncorrectAnswerEnglish("He is not over there"), randomIncorrectAnswerEnglish("He is not over there"), "He is not over there", "He is not over there", 0, 0, "f");
        this.addQuestion(q30);

        Question q31 = new Question("She is not over there", "Elle n’est pas là-bas", randomIncorrectAnswerFrench("Elle n’est pas là-bas"), randomIncorrectAnswerFrench("Elle n’est pas là-bas"), "Elle n’est pas là-bas", 0, 0, "e");
        this.addQuestion(q31);

        Question q32 = new Question("She is not over there", randomIncorrectAnswerFrench("Elle n’est pas là-bas"), "Elle n’est pas là-bas", randomIncorrectAnswerFrench("Elle n’est pas là-bas"), "Elle n’est pas là-bas", 0, 0, "e");
        this.addQuestion(q32);

        Question q33 = new Question("She is not over there", randomIncorrectAnswerFrench("Elle n’est pas là-bas"), randomIncorrectAnswerFrench("Elle n’est pas là-bas"), "Elle n’est pas là-bas", "Elle n’est pas là-bas", 0, 0, "e");
        this.addQuestion(q33);

        Question q34 = new Question("Elle n’est pas là-bas", "She is not over there", randomIncorrectAnswerEnglish("She is not over there"), randomIncorrectAnswerEnglish("She is not over there"), "She is not over there", 0, 0, "f");
        this.addQuestion(q34);

        Question q35 = new Question("Elle n’est pas là-bas", randomIncorrectAnswerEnglish("She is not over there"), "She is not over there", randomIncorrectAnswerEnglish("She is not over there"), "She is not over there", 0, 0, "f");
        this.addQuestion(q35);

        Question q36 = new Question("Elle n’est pas là-bas", randomIncorrectAnswerEnglish("She is not over there"), randomIncorrectAnswerEnglish("She is not over there"), "She is not over there", "She is not over there", 0, 0, "f");
        this.addQuestion(q36);

        Question q37 = new Question("He is not here", "Il n’est pas ici", randomIncorrectAnswerFrench("Il n’est pas ici"), randomIncorrectAnswerFrench("Il n’est pas ici"), "Il n’est pas ici", 0, 0, "e");
        this.addQuestion(q37);

        Question q38 = new Question("He is not here", randomIncorrectAnswerFrench("Il n’est pas ici"), "Il n’est pas ici", randomIncorrectAnswerFrench("Il n’est pas ici"), "Il n’est pas ici", 0, 0, "e");
        this.addQuestion(q38);

        Question q39 = new Question("He is not here", randomIncorrectAnswerFrench("Il n’est pas ici"), randomIncorrectAnswerFrench("Il n’est pas ici"), "Il n’est pas ici", "Il n’est pas ici", 0, 0, "e");
        this.addQuestion(q39);

        Question q40 = new Question("Il n’est pas ici", "He is not here", randomIncorrectAnswerEnglish("He is not here"), randomIncorrectAnswerEnglish("He is not here"), "He is not here", 0, 0, "f");
        this.addQuestion(q40);

        Question q41 = new Question("Il n’est pas ici", randomIncorrectAnswerEnglish("He is not here"), "He is not here", randomIncorrectAnswerEnglish("He is not here"), "He is not here", 0, 0, "f");
        this.addQuestion(q41);

        Question q42 = new Question("Il n’est pas ici", randomIncorrectAnswerEnglish("He is not here"), randomIncorrectAnswerEnglish("He is not here"), "He is not here", "He is not here", 0, 0, "f");
        this.addQuestion(q42);

        Question q43 = new Question("She is not here", "Elle n’est pas ici", randomIncorrectAnswerFrench("Elle n’est pas ici"), randomIncorrectAnswerFrench("Elle n’est pas ici"), "Elle n’est pas ici", 0, 0, "e");
        this.addQuestion(q43);

        Question q44 = new Question("She is not here", randomIncorrectAnswerFrench("Elle n’est pas ici"), "Elle n’est pas ici", randomIncorrectAnswerFrench("Elle n’est pas ici"), "Elle n’est pas ici", 0, 0, "e");
        this.addQuestion(q44);

        Question q45 = new Question("She is not here", randomIncorrectAnswerFrench("Elle n’est pas ici"), randomIncorrectAnswerFrench("Elle n’est pas ici"), "Elle n’est pas ici", "Elle n’est pas ici", 0, 0, "e");
        this.addQuestion(q45);

        Question q46 = new Question("Elle n’est pas ici", "She is not here", randomIncorrectAnswerEnglish("She is not here"), randomIncorrectAnswerEnglish("She is not here"), "She is not here", 0, 0, "f");
        this.addQuestion(q46);

        Question q47 = new Question("Elle n’est pas ici", randomIncorrectAnswerEnglish("She is not here"), "She is not here", randomIncorrectAnswerEnglish("She is not here"), "She is not here", 0, 0, "f");
        this.addQuestion(q47);

        Question q48 = new Question("Elle n’est pas ici", randomIncorrectAnswerEnglish("She is not here"), randomIncorrectAnswerEnglish("She is not here"), "She is not here", "She is not here", 0, 0, "f");
        // Eight phrases times six rows gives 48 inserts, and the autoincrement key hands them
        // increasing qid values in this order.
        this.addQuestion(q48);

    }

    /**
     * Draws from the English phrases until it gets one that differs from Correct. The list must
     * contain at least one other phrase, or the loop never ends. With 8 phrases and Correct among
     * them, each draw hits Correct with chance 1/8, so about 8/7 draws are needed on average. A
     * draw that repeats the previous one is redrawn, so the two wrong options of a row differ.
     */
    private String randomIncorrectAnswerEnglish(String Correct) {
        // Starting from Correct forces the loop to draw at least once. A new Random is built for
        // every draw.
        String incorrect = Correct;
        String imageArray[] = {"He is over there", "She is over there", "He is here", "She is here", "He is not over there", "She is not over there", "He is not here", "She is not here"};
        while (incorrect.equals(Correct)) {
            incorrect = imageArray[new Random().nextInt(imageArray.length)];
        }
        // The assignment inside the conditional both records the accepted phrase in
        // lastIncorrectAnswer and returns it. Example: Correct is He is here and the last value is
        // She is here. A draw of She is here recurses, and a following draw of He is not here is
        // stored and returned. At least six phrases are eligible on every draw, so the recursion
        // ends.
        return incorrect.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(Correct)
                : (lastIncorrectAnswer = incorrect);
    }

    /**
     * Mirrors randomIncorrectAnswerEnglish over the eight French phrases and shares
     * lastIncorrectAnswer with it.
     */
    private String randomIncorrectAnswerFrench(String Correct) {
        String incorrect = Correct;
        String imageArray[] = {"Il est là-bas", "Elle est là-bas", "Il est ici", "Elle est ici", "Il n’est pas là-bas", "Elle n’est pas là-bas", "Il n’est pas ici", "Elle n’est pas ici"};
        while (incorrect.equals(Correct)) {
            incorrect = imageArray[new Random().nextInt(imageArray.length)];
        }
        return incorrect.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(Correct)
                : (lastIncorrectAnswer = incorrect);
    }

    /**
     * Drops the table and creates it again
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every stored skill score. onCreate then refills it with
        // freshly drawn wrong options, so option text can differ from before the upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Adds a question to the table
     */
    private void addQuestion(Question quest) {

        // Each value is put under its column name, so the order of these lines does not matter.
        // qid is left out so the autoincrement key assigns it.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        // Inserts through dbase instead of asking the helper for a database, which relies on
        // onCreate having set dbase to the database being created.
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Creates a list of Question objects
     * @return all questions in the table
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // Reassigns the shared field. The skill methods do the same before they update through it.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // An empty table makes moveToFirst false and returns an empty list. The indexes below
        // follow the column order fixed in onCreate.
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
        // The Question objects hold copied primitive and String values, so the list stays usable
        // after the cursor closes.
        cursor.close();
        return quesList;
    }

    /**
     * Allows a skill to be increased
     * @param q The question text
     * @param id The ID of the question
     */
    public void increaseSkillLevel(String q, int id) {
        // curr stays 0 when no row has this id, so an unknown id writes 1 to the rows matched by
        // text.
        int curr = 0;
        // getReadableDatabase returns a writable database when it can, which the updates below
        // need.
        dbase = this.getReadableDatabase();

        // id is an int, so the concatenation can only produce a number literal.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST
                + " WHERE " + KEY_ID + " = " + id, null);
        if (cursor != null && cursor.moveToFirst()) {
            curr = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + curr);
        }
        cursor.close();
        // Caps the score at 10: a stored 4 becomes 5, and a stored 10 stays 10.
        if (curr < 10) {
            curr = curr + 1;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, curr);
        // q is spliced between single quotes below, so each ' is doubled; for example, It's
        // becomes It''s.
        q = q.replace("'", "''");
        // The id only chooses which row's skill is read. The new value is written to every row
        // whose question equals q, and to every row whose correct answer equals q, so the three
        // rows sharing a prompt end up with the same value.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + q + "'", null);
        // Example: q He is over there matches q1 to q3 by question. It also matches q4, q5 and q6,
        // whose opta, optb and optc respectively hold that phrase and equal answer, so six rows
        // get the new value.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + q + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + q + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + q + "' AND answer=optc", null);
    }

    /**
     * Allows a skill to be decreased
     * @param q The question text
     * @param id The ID of the question
     */
    public void decreaseSkillLevel(String q, int id) {
        // Reads one row's skill by id as the increase does; an unknown id leaves curr at 0.
        int curr = 0;
        dbase = this.getReadableDatabase();

        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST
                + " WHERE " + KEY_ID + " = " + id, null);
        if (cursor != null && cursor.moveToFirst()) {
            curr = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + curr);
        }
        cursor.close();
        // Values from 0 upward go down by one, so the lowest value stored is -1. Repeated failures
        // leave it at 0. Unlike the increase, this write matches the question column only.
        if (curr > 0) {
            // Example: a stored 3 becomes 2, and a stored 0 is written back as 0.
            curr = curr - 1;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, curr);
        q = q.replace("'", "''");
        // Only rows whose question equals q change. For q He is over there, q1 to q3 go down,
        // while q4 to q6, which hold it as answer, keep their value.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + q + "'", null);
    }

    /**
     * Gets the Skill level for the lesson
     * @return the skill level
     */
    public int getSkillLevel() {
        // Integer average of skill over all rows, truncated toward zero. For example, 48 rows
        // summing to 250 give 250 / 48 = 5. With each row between 0 and 10, the result lies in
        // that range too.
        int total = 0;
        // SQLite computes the sum as a single row aliased Total, which is read by name below.
        String selectQuery = "SELECT SUM(" + KEY_SKILL + ") as Total FROM "
                + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            total = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs a full table query on every call, and it is called here and again
        // for the return value.
        Log.e("SkillLevel:", "" + total / getProfilesCount());
        cursor.close();
        // getProfilesCount never returns 0, so this division cannot throw; an empty table is
        // divided by 1.
        return (total / getProfilesCount());
    }

    /**
     * Gets the number of questions in the lesson
     * @return the number of rows, or 1 if the table is empty
     */
    public int getProfilesCount() {
        // Counts rows by fetching all of them and reading the cursor's row count.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // Returns 1 for an empty table so getSkillLevel never divides by zero; a full table
        // returns 48.
        if (count == 0) {
            count = 1;
        }
        return count;
    }
}
