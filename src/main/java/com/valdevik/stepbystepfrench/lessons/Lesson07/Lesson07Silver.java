/*
 * Keeps one lesson tier's multiple-choice quiz in its own SQLite file and tracks a skill value
 * from 0 to 10 for each row. The first open runs onCreate, which builds the quest table and seeds
 * it through addQuestion(). The wrong options in that seed come from two random pickers that share
 * lastIncorrectAnswer. Later, getAllQuestions loads the rows for play, increaseSkillLevel and
 * decreaseSkillLevel rewrite the skill column of the rows tied to a phrase, and getSkillLevel
 * averages skill over all rows using getProfilesCount. The dbase field is shared: onCreate sets it
 * before seeding, and each reader or updater reassigns it before use.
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

/**
 * Opening is lazy: the constructor touches no file. The first getReadableDatabase call runs
 * onCreate when the file does not exist yet, or onUpgrade when its stored version is lower than
 * DATABASE_VERSION.
 */
public class Lesson07Silver extends SQLiteOpenHelper {
    /**
     * Shared handle. addQuestion(Question) inserts through it without opening anything, so it must
     * already hold the database, as onCreate arranges before seeding.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;
    /**
     * Raising this makes onUpgrade drop and reseed the table on existing installs, which resets
     * every skill value to 0.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson07Silver";
    private static final String TABLE_QUEST = "quest";
    /**
     * Column order in the CREATE statement is qid, question, answer, opta, optb, optc, image,
     * skill, tts. getAllQuestions reads by position 0 to 8, so a new column has to go last or
     * those indexes shift.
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
     * Passing a null factory selects the default cursor factory.
     */
    public Lesson07Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Kept because seeding runs while the database is still being created, and
        // addQuestion(Question) writes through this field rather than opening the helper again.
        dbase = db;
        // On a fresh table AUTOINCREMENT starts qid at 1, so the seeded rows get qid 1 to 36 in
        // insertion order. increaseSkillLevel and decreaseSkillLevel look a row up by that qid.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB
                + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL
                + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";
        db.execSQL(CREATE_QUEST_TABLE);
        // SQLiteOpenHelper runs onCreate inside a transaction, so if any insert throws, the table
        // and every seeded row roll back together.
        addQuestion();
    }

    /**
     * Seeds 36 rows: six phrases, each asked three times with an English prompt tagged "e" and
     * three times with a French prompt tagged "f". The correct phrase moves through the three
     * option positions. Wrong options are drawn at random on every creation, so two installs can
     * hold different distractors. A draw that repeats the previous one is redrawn, so the two wrong
     * options of a row differ.
     */
    private void addQuestion() {
        //I

        addQuestion(new Question("I want",
                "Je veux",
                randomIncorrectAnswerFrench("Je veux"),
                randomIncorrectAnswerFrench("Je veux"),
                "Je veux", 0, 0, "e"));

        // Same prompt, with the correct phrase moved to the middle option. In all three rows the
        // answer value is the phrase text itself, not a slot index.
        addQuestion(new Question("I want",
                randomIncorrectAnswerFrench("Je veux"),
                "Je veux",
                randomIncorrectAnswerFrench("Je veux"),
                "Je veux", 0, 0, "e"));

        // lastIncorrectAnswer carries over between rows, so this row's first wrong option also
        // differs from the second wrong option of the row above.
        addQuestion(new Question("I want",
                randomIncorrectAnswerFrench("Je veux"),
                randomIncorrectAnswerFrench("Je veux"),
                "Je veux",
                "Je veux", 0, 0, "e"));

        // Reverse direction: a French prompt with English options, whose distractors are drawn
        // against the English phrase.
        addQuestion(new Question("Je veux",
                "I want",
                randomIncorrectAnswerEnglish("I want"),
                randomIncorrectAnswerEnglish("I want"),
                "I want", 0, 0, "f"));

        addQuestion(new Question("Je veux",
                randomIncorrectAnswerEnglish("I want"),
                "I want",
                randomIncorrectAnswerEnglish("I want"),
                "I want", 0, 0, "f"));

        addQuestion(new Question("Je veux",
                randomIncorrectAnswerEnglish("I want"),
                randomIncorrectAnswerEnglish("I want"),
                "I want",
                "I want", 0, 0, "f"));

        //You

        addQuestion(new Question("You want",
                "Vous voulez",
                randomIncorrectAnswerFrench("Vous voulez"),
                randomIncorrectAnswerFrench("Vous voulez"),
                "Vous voulez", 0, 0, "e"));

        addQuestion(new Question("You want",
                randomIncorrectAnswerFrench("Vous voulez"),
                "Vous voulez",
                randomIncorrectAnswerFrench("Vous voulez"),
                "Vous voulez", 0, 0, "e"));

        addQuestion(new Question("You want",
                randomIncorrectAnswerFrench("Vous voulez"),
                randomIncorrectAnswerFrench("Vous voulez"),
                "Vous voulez",
                "Vous voulez", 0, 0, "e"));

        addQuestion(new Question("Vous voulez",
                "You want",
                randomIncorrectAnswerEnglish("You want"),
                randomIncorrectAnswerEnglish("You want"),
                "You want", 0, 0, "f"));

        addQuestion(new Question("Vous voulez",
                randomIncorrectAnswerEnglish("You want"),
                "You want",
                randomIncorrectAnswerEnglish("You want"),
                "You want", 0, 0, "f"));

        addQuestion(new Question("Vous voulez",
                randomIncorrectAnswerEnglish("You want"),
                randomIncorrectAnswerEnglish("You want"),
                "You want",
                "You want", 0, 0, "f"));

        //Do you

        addQuestion(new Question("Do you want?",
                "Est-ce que vous voulez ?",
                randomIncorrectAnswerFrench("Est-ce que vous voulez ?"),
                randomIncorrectAnswerFrench("Est-ce que vous voulez ?"),
                "Est-ce que vous voulez ?", 0, 0, "e"));

        addQuestion(new Question("Do you want?",
                randomIncorrectAnswerFrench("Est-ce que vous voulez ?"),
                "Est-ce que vous voulez ?",
                randomIncorrectAnswerFrench("Est-ce que vous voulez ?"),
                "Est-ce que vous voulez ?", 0, 0, "e"));

        addQuestion(new Question("Do you want?",
                randomIncorrectAnswerFrench("Est-ce que vous voulez ?"),
                randomIncorrectAnswerFrench("Est-ce que vous voulez ?"),
                "Est-ce que vous voulez ?",
                "Est-ce que vous voulez ?", 0, 0, "e"));

        addQuestion(new Question("Est-ce que vous voulez ?",
                "Do you want?",
                randomIncorrectAnswerEnglish("Do you want?"),
                randomIncorrectAnswerEnglish("Do you want?"),
                "Do you want?", 0, 0, "f"));

        addQuestion(new Question("Est-ce que vous voulez ?",
                randomIncorrectAnswerEnglish("Do you want?"),
                "Do you want?",
                randomIncorrectAnswerEnglish("Do you want?"),
                "Do you want?", 0, 0, "f"));

        addQuestion(new Question("Est-ce que vous voulez ?",
                randomIncorrectAnswerEnglish("Do you want?"),
                randomIncorrectAnswerEnglish("Do you want?"),
                "Do you want?",
                "Do you want?", 0, 0, "f"));

        //I would like

        addQuestion(new Question("I would like",
                "Je voudrais",
                randomIncorrectAnswerFrench("Je voudrais"),
                randomIncorrectAnswerFrench("Je voudrais"),
                "Je voudrais", 0, 0, "e"));

        addQuestion(new Question("I would like",
                randomIncorrectAnswerFrench("Je voudrais"),
                "Je voudrais",
                randomIncorrectAnswerFrench("Je voudrais"),
                "Je voudrais", 0, 0, "e"));

        addQuestion(new Question("I would like",
                randomIncorrectAnswerFrench("Je voudrais"),
                randomIncorrectAnswerFrench("Je voudrais"),
                "Je voudrais",
                "Je voudrais", 0, 0, "e"));

        addQuestion(new Question("Je voudrais",
                "I would like",
                randomIncorrectAnswerEnglish("I would like"),
                randomIncorrectAnswerEnglish("I would like"),
                "I would like", 0, 0, "f"));

        addQuestion(new Question("Je voudrais",
                randomIncorrectAnswerEnglish("I would like"),
                "I would like",
                randomIncorrectAnswerEnglish("I would like"),
                "I would like", 0, 0, "f"));

        addQuestion(new Question("Je voudrais",
                randomIncorrectAnswerEnglish("I would like"),
                randomIncorrectAnswerEnglish("I would like"),
                "I would like",
                "I would like", 0, 0, "f"));

        //You would like

        addQuestion(new Question("You would like",
                "Vous voudriez",
                randomIncorrectAnswerFrench("Vous voudriez"),
                randomIncorrectAnswerFrench("Vous voudriez"),
                "Vous voudriez", 0, 0, "e"));

        addQuestion(new Question("You would like",
                randomIncorrectAnswerFrench("Vous voudriez"),
                "Vous voudriez",
                randomIncorrectAnswerFrench("Vous voudriez"),
                "Vous voudriez", 0, 0, "e"));

        addQuestion(new Question("You would like",
                randomIncorrectAnswerFrench("Vous voudriez"),
                randomIncorrectAnswerFrench("Vous voudriez"),
                "Vous voudriez",
                "Vous voudriez", 0, 0, "e"));

        addQuestion(new Question("Vous voudriez",
                "You would like",
                randomIncorrectAnswerEnglish("You would like"),
                randomIncorrectAnswerEnglish("You would like"),
                "You would like", 0, 0, "f"));

        addQuestion(new Question("Vous voudriez",
                randomIncorrectAnswerEnglish("You would like"),
                "You would like",
                randomIncorrectAnswerEnglish("You would like"),
                "You would like", 0, 0, "f"));

        addQuestion(new Question("Vous voudriez",
                randomIncorrectAnswerEnglish("You would like"),
                randomIncorrectAnswerEnglish("You would like"),
                "You would like",
                "You would like", 0, 0, "f"));

        //Would you like

        addQuestion(new Question("Would you like…?",
                "Est-ce que vous voudriez… ?",
                randomIncorrectAnswerFrench("Est-ce que vous voudriez… ?"),
                randomIncorrectAnswerFrench("Est-ce que vous voudriez… ?"),
                "Est-ce que vous voudriez… ?", 0, 0, "e"));

        // Each phrase passed here must equal its candidate in the picker character for character,
        // including the ellipsis character and the space before the question mark. Otherwise the
        // correct phrase can be drawn as its own distractor.
        addQuestion(new Question("Would you like…?",
                randomIncorrectAnswerFrench("Est-ce que vous voudriez… ?"),
                "Est-ce que vous voudriez… ?",
                randomIncorrectAnswerFrench("Est-ce que vous voudriez… ?"),
                "Est-ce que vous voudriez… ?", 0, 0, "e"));

        addQuestion(new Question("Would you like…?",
                randomIncorrectAnswerFrench("Est-ce que vous voudriez… ?"),
                randomIncorrectAnswerFrench("Est-ce que vous voudriez… ?"),
                "Est-ce que vous voudriez… ?",
                "Est-ce que vous voudriez… ?", 0, 0, "e"));

        addQuestion(new Question("Est-ce que vous voudriez… ?",
                "Would you like…?",
                randomIncorrectAnswerEnglish("Would you like…?"),
                randomIncorrectAnswerEnglish("Would you like…?"),
                "Would you like…?", 0, 0, "f"));

        addQuestion(new Question("Est-ce que vous voudriez… ?",
                randomIncorrectAnswerEnglish("Would you like…?"),
                "Would you like…?",
                randomIncorrectAnswerEnglish("Would you like…?"),
                "Would you like…?", 0, 0, "f"));

        addQuestion(new Question("Est-ce que vous voudriez… ?",
                randomIncorrectAnswerEnglish("Would you like…?"),
                randomIncorrectAnswerEnglish("Would you like…?"),
                "Would you like…?",
                "Would you like…?", 0, 0, "f"));
    }

    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        String[] questions = new String[]{"I want",
                "You want",
                "Do you want?",
                "I would like",
                "You would like",
                "Would you like…?"};
        String incorrectAnswer;
        do {
            // dynamically get size of array
            Random r = new Random();
            // nextInt(6) yields an index from 0 to 5, so every entry can be drawn.
            int element = r.nextInt(questions.length);
            incorrectAnswer = (questions[element]);
        } while (incorrectAnswer.equals(correctAnswer));
        // The assignment in the second branch records the value in lastIncorrectAnswer and returns
        // it in one expression. A recursive retry leaves the field untouched until a new value is
        // accepted.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    /**
     * French twin of randomIncorrectAnswerEnglish with the same rules. The exclusion uses equals,
     * so these strings must match the French phrases passed in exactly.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        String[] questions = new String[]{"Je veux",
                "Vous voulez",
                "Est-ce que vous voulez ?",
                "Je voudrais",
                "Vous voudriez",
                "Est-ce que vous voudriez… ?"};
        String incorrectAnswer;
        do {
            // dynamically get size of array
            Random r = new Random();
            int element = r.nextInt(questions.length);
            incorrectAnswer = (questions[element]);
        } while (incorrectAnswer.equals(correctAnswer));
        // Shares lastIncorrectAnswer with the English picker. No English string equals a French
        // one here, so switching language never forces a retry.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    /**
     * Drops the table and reruns onCreate, so rows are reseeded with fresh random wrong options
     * and every stored skill value is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // Create tables again
        onCreate(db);
    }

    /**
     * No qid is put into the values, so SQLite assigns one on insert.
     */
    private void addQuestion(Question quest) {
        // Add question details
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        // Precondition: dbase must already be set, as onCreate does before seeding.
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Builds one Question for each row in the order the query yields them, reading columns by
     * position. An empty table gives an empty list.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();
        // On a fresh install the first call creates and seeds the database here.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST, null);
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
                // Adding question to list
                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quesList;
    }

    /**
     * Reads the skill of the row whose qid is pos, adds one up to a cap of 10, then writes that
     * value to every row whose question or answer equals the given text, not only to row
     * pos. A phrase appears as prompt in three rows and as answer in three more, so one call can
     * set many rows to the same value. If no row has qid pos, skill starts at 0 and is stored as
     * 1.
     */
    public void increaseSkillLevel(String question, int pos) {
        ContentValues values;
        // Get reference to readable DB
        dbase = this.getReadableDatabase();

        // pos is matched against qid, which starts at 1 for seeded rows. A value with no matching
        // row falls back to skill 0.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + pos;

        Cursor cursor = dbase.rawQuery(selectQuery, null);
        int skill = 0;
        if (cursor != null && cursor.moveToFirst()) {
            // The column is found by name, so this lookup does not depend on column order.
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill);
        }

        cursor.close();

        // Cap: 9 becomes 10, and 10 stays 10, keeping each row inside the range that getSkillLevel
        // averages.
        if (skill < 10) {
            ++skill;
        }

        values = new ContentValues();
        values.put(KEY_SKILL, skill);
        // Create conditional statement
        // Escape the apostrophe if found
        String splitTitle = question.replace("'", "''");
        // Doubling quotes keeps the text a single SQL literal: l'eau becomes 'l''eau'. Unlike
        // decreaseSkillLevel, a null question throws on replace.
        String where = KEY_QUES + "=" + "'" + splitTitle + "'";
        dbase.update(TABLE_QUEST, values, where, null);
        // answer=opta limits the update to rows where the text is the correct option, so rows that
        // only show it as a distractor keep their skill.
        String where2 = KEY_OPTA + "=" + "'" + splitTitle + "' AND answer=opta";
        dbase.update(TABLE_QUEST, values, where2, null);
        String where3 = KEY_OPTB + "=" + "'" + splitTitle + "' AND answer=optb";
        dbase.update(TABLE_QUEST, values, where3, null);
        String where4 = KEY_OPTC + "=" + "'" + splitTitle + "' AND answer=optc";
        dbase.update(TABLE_QUEST, values, where4, null);
    }

    /**
     * Reads the skill of row pos, subtracts one and writes it only to rows whose question equals
     * the given text. Any value above 0 is decremented, so 1 becomes 0. Values at 0 or
     * below are left unchanged.
     */
    public void decreaseSkillLevel(String question, int pos) {
        ContentValues values;
        // Get reference to readable DB
        dbase = this.getReadableDatabase();

        // Same lookup as in increaseSkillLevel: pos is matched against qid.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + pos;

        Cursor cursor = dbase.rawQuery(selectQuery, null);
        int skill = 0;
        if (cursor != null && cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill);
        }

        cursor.close();

        // At 0 the value is written back unchanged.
        if (skill > 0) {
            --skill;
        }

        values = new ContentValues();
        values.put(KEY_SKILL, skill);
        // Create conditional statement
        // Escape the apostrophe if found
        String splitTitle = question == null ? null : question.replace("'", "''");
        // A null question makes splitTitle null, and string concatenation then puts the word null
        // into the literal. Rows where the text is the answer are not updated, so after a decrease
        // the two directions of a phrase can hold different skills.
        String where = KEY_QUES + "=" + "'" + splitTitle + "'";
        dbase.update(TABLE_QUEST, values, where, null);
    }

    /**
     * Returns the mean skill per row, truncated by integer division. Example: 36 rows whose skills
     * sum to 90 give 90 / 36 = 2, and all rows at 10 give 10.
     */
    public int getSkillLevel() {
        int skill;
        dbase = this.getReadableDatabase();
        // SUM over the whole table yields one row, and the value is read through the alias Total.
        Cursor cursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM " + TABLE_QUEST, null);
        if (cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex("Total"));
        } else {
            skill = 0;
        }
        // getProfilesCount runs its query once for this log and again for the return value.
        Log.e("SkillLevel:", "" + skill / getProfilesCount());
        cursor.close();
        return skill / getProfilesCount();
    }

    /**
     * Counts rows by loading all of them into a cursor. An empty table is reported as 1, so
     * getSkillLevel never divides by zero.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int profilecount = cursor.getCount();
        cursor.close();
        // return count
        if (profilecount == 0) profilecount = 1;
        return (profilecount);
    }
}
