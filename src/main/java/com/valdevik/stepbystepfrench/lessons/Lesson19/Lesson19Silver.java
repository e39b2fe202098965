/*
 * Stores one lesson's multiple-choice quiz in an SQLite table and tracks a skill level per row.
 * When the database is first created, onCreate builds the table and seeds 36 rows, six for each of
 * six family phrases. The wrong options in those rows are drawn at random by the two
 * randomIncorrectAnswer methods, which share the lastIncorrectAnswer field. Callers then read rows
 * with getAllQuestions, move levels up or down with increaseSkillLevel and decreaseSkillLevel, and
 * read the average level with getSkillLevel, which divides by getProfilesCount.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson19;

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

public class Lesson19Silver extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade drop and rebuild the table, so every stored skill level goes
     * back to the seeded 0 and the wrong options are drawn again.
     */
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Lesson19Silver";

    private static final String TABLE_QUEST = "quest";

    /**
     * getAllQuestions reads columns by position 0 to 8, so these columns must stay in the order
     * the CREATE TABLE statement lists them.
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
     * onCreate points this at the database being built, and each read method reassigns it from
     * getReadableDatabase. The private addQuestion(Question) writes through it, so it must be set
     * before any insert.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson19Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper runs this only when the database does not exist yet, on the first
     * getReadableDatabase call; onUpgrade also calls it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This must come before addQuestion(), whose inserts go through dbase; the constructor
        // never sets dbase.
        dbase = db;

        String sql1 = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";

        db.execSQL(sql1);

        addQuestion();
    }

    /**
     * Builds 36 rows. For each phrase, three rows pair the English prompt with French options (tts
     * "e"), and three pair the French prompt with English options (tts "f"). Within each triple
     * the correct text moves from the second to the third to the fourth constructor argument and
     * is repeated as the fifth, so it sits once in each option slot. Image and skill start at 0.
     */
    private void addQuestion() {

        Question q1 = new Question("My brother", "Mon frère", randomIncorrectAnswerFrench("Mon frère"), randomIncorrectAnswerFrench("Mon frère"),
                "Mon frère", 0, 0, "e");
        Question q2 = new Question("My brother", randomIncorrectAnswerFrench("Mon frère"), "Mon frère", randomIncorrectAnswerFrench("Mon frère"),
                "Mon frère", 0, 0, "e");
        Question q3 = new Question("My brother", randomIncorrectAnswerFrench("Mon frère"), randomIncorrectAnswerFrench("Mon frère"),
                "Mon frère", "Mon frère", 0, 0, "e");
        Question q4 = new Question("Mon frère", "My brother", randomIncorrectAnswerEnglish("My brother"), randomIncorrectAnswerEnglish("My brother"),
                "My brother", 0, 0, "f");
        Question q5 = new Question("Mon frère", randomIncorrectAnswerEnglish("My brother"), "My brother",randomIncorrectAnswerEnglish("My brother"),
                "My brother", 0, 0, "f");
        Question q6 = new Question("Mon frère", randomIncorrectAnswerEnglish("My brother"), randomIncorrectAnswerEnglish("My brother"),
                "My brother", "My brother", 0, 0, "f");

        Question q7 = new Question("Your brother", "Votre frère", randomIncorrectAnswerFrench("Votre frère"), randomIncorrectAnswerFrench("Votre frère"),
                "Votre frère", 0, 0, "e");
        Question q8 = new Question("Your brother", randomIncorrectAnswerFrench("Votre frère"), "Votre frère",randomIncorrectAnswerFrench("Votre frère"),
                "Votre frère", 0, 0, "e");
        Question q9 = new Question("Your brother", randomIncorrectAnswerFrench("Votre frère"), randomIncorrectAnswerFrench("Votre frère"),
                "Votre frère", "Votre frère", 0, 0, "e");
        Question q10 = new Question("Votre frère", "Your brother", randomIncorrectAnswerEnglish("Your brother"), randomIncorrectAnswerEnglish("Your brother"),
                "Your brother", 0, 0, "f");
        Question q11 = new Question("Votre frère", randomIncorrectAnswerEnglish("Your brother"), "Your brother",randomIncorrectAnswerEnglish("Your brother"),
                "Your brother", 0, 0, "f");
        Question q12 = new Question("Votre frère", randomIncorrectAnswerEnglish("Your brother"), randomIncorrectAnswerEnglish("Your brother"),
                "Your brother", "Your brother", 0, 0, "f");

        Question q13 = new Question("My sister", "Ma sœur", randomIncorrectAnswerFrench("Ma sœur"), randomIncorrectAnswerFrench("Ma sœur"),
                "Ma sœur", 0, 0, "e");
        Question q14 = new Question("My sister", randomIncorrectAnswerFrench("Ma sœur"), "Ma sœur",randomIncorrectAnswerFrench("Ma sœur"),
                "Ma sœur", 0, 0, "e");
        Question q15 = new Question("My sister", randomIncorrectAnswerFrench("Ma sœur"), randomIncorrectAnswerFrench("Ma sœur"),
                "Ma sœur", "Ma sœur", 0, 0, "e");
        Question q16 = new Question("Ma sœur", "My sister", randomIncorrectAnswerEnglish("My sister"), randomIncorrectAnswerEnglish("My sister"),
                "My sister", 0, 0, "f");
        Question q17 = new Question("Ma sœur", randomIncorrectAnswerEnglish("My sister"), "My sister",randomIncorrectAnswerEnglish("My sister"),
                "My sister", 0, 0, "f");
        Question q18 = new Question("Ma sœur", randomIncorrectAnswerEnglish("My sister"), randomIncorrectAnswerEnglish("My sister"),
                "My sister", "My sister", 0, 0, "f");

        Question q19 = new Question("Your sister", "Votre sœur", randomIncorrectAnswerFrench("Votre sœur"), randomIncorrectAnswerFrench("Votre sœur"),
                "Votre sœur", 0, 0, "e");
        Question q20 = new Question("Your sister", randomIncorrectAnswerFrench("Votre sœur"), "Votre sœur",randomIncorrectAnswerFrench("Votre sœur"),
                "Votre sœur", 0, 0, "e");
        Question q21 = new Question("Your sister", randomIncorrectAnswerFrench("Votre sœur"), randomIncorrectAnswerFrench("Votre sœur"),
                "Votre sœur", "Votre sœur", 0, 0, "e");
        Question q22 = new Question("Votre sœur", "Your sister", randomIncorrectAnswerEnglish("Your sister"), randomIncorrectAnswerEnglish("Your sister"),
                "Your sister", 0, 0, "f");
        Question q23 = new Question("Votre sœur", randomIncorrectAnswerEnglish("Your sister"), "Your sister",randomIncorrectAnswerEnglish("Your sister"),
                "Your sister", 0, 0, "f");
        Question q24 = new Question("Votre sœur", randomIncorrectAnswerEnglish("Your sister"), randomIncorrectAnswerEnglish("Your sister"),
                "Your sister", "Your sister", 0, 0, "f");

        Question q25 = new Question("My parents", "Mes parents", randomIncorrectAnswerFrench("Mes parents"), randomIncorrectAnswerFrench("Mes parents"),
                "Mes parents", 0, 0, "e");
        Question q26 = new Question("My parents", randomIncorrectAnswerFrench("Mes parents"), "Mes parents",randomIncorrectAnswerFrench("Mes parents"),
                "Mes parents", 0, 0, "e");
        Question q27 = new Question("My parents", randomIncorrectAnswerFrench("Mes parents"), randomIncorrectAnswerFrench("Mes parents"),
                "Mes parents", "Mes parents", 0, 0, "e");
        Question q28 = new Question("Mes parents", "My parents", randomIncorrectAnswerEnglish("My parents"), randomIncorrectAnswerEnglish("My parents"),
                "My parents", 0, 0, "f");
        Question q29 = new Question("Mes parents", randomIncorrectAnswerEnglish("My parents"), "My parents",randomIncorrectAnswerEnglish("My parents"),
                "My parents", 0, 0, "f");
        Question q30 = new Question("Mes parents", randomIncorrectAnswerEnglish("My parents"), randomIncorrectAnswerEnglish("My parents"),
                "My parents", "My parents", 0, 0, "f");

        Question q31 = new Question("Your parents", "Votre parents", randomIncorrectAnswerFrench("Votre parents"), randomIncorrectAnswerFrench("Votre parents"),
                "Votre parents", 0, 0, "e");
        Question q32 = new Question("Your parents", randomIncorrectAnswerFrench("Votre parents"), "Votre parents",randomIncorrectAnswerFrench("Votre parents"),
                "Votre parents", 0, 0, "e");
        Question q33 = new Question("Your parents", randomIncorrectAnswerFrench("Votre parents"), randomIncorrectAnswerFrench("Votre parents"),
                "Votre parents", "Votre parents", 0, 0, "e");
        Question q34 = new Question("Votre parents", "Your parents", randomIncorrectAnswerEnglish("Your parents"), randomIncorrectAnswerEnglish("Your parents"),
                "Your parents", 0, 0, "f");
        Question q35 = new Question("Votre parents", randomIncorrectAnswerEnglish("Your parents"), "Your parents",randomIncorrectAnswerEnglish("Your parents"),
                "Your parents", 0, 0, "f");
        Question q36 = new Question("Votre parents", randomIncorrectAnswerEnglish("Your parents"), randomIncorrectAnswerEnglish("Your parents"),
                "Your parents", "Your parents", 0, 0, "f");

        // On a newly created table qid is assigned in insert order, so q1 to q36 get 1 to 36.
        addQuestion(q1);
        addQuestion(q2);
        addQuestion(q3);
        addQuestion(q4);
        addQuestion(q5);
        addQuestion(q6);
        addQuestion(q7);
        addQuestion(q8);
        addQuestion(q9);
        addQuestion(q10);
        addQuestion(q11);
        addQuestion(q12);
        addQuestion(q13);
        addQuestion(q14);
        addQuestion(q15);
        addQuestion(q16);
        addQuestion(q17);
        addQuestion(q18);
        addQuestion(q19);
        addQuestion(q20);
        addQuestion(q21);
        addQuestion(q22);
        addQuestion(q23);
        addQuestion(q24);
        addQuestion(q25);
        addQuestion(q26);
        addQuestion(q27);
        addQuestion(q28);
        addQuestion(q29);
        addQuestion(q30);
        addQuestion(q31);
        addQuestion(q32);
        addQuestion(q33);
        addQuestion(q34);
        addQuestion(q35);
        addQuestion(q36);
    }

    /**
     * Returns a random English phrase that is neither the given correct phrase nor the last wrong
     * option drawn, and stores it in lastIncorrectAnswer. It redraws by recursion until both tests
     * pass; at most two of the six phrases are excluded. Example: for "My brother" with last draw
     * "My sister", index 0 or 2 is rejected, and index 4 returns "My parents". Because the next
     * call for the same row excludes that value, a row's two wrong options never match.
     */
    private String randomIncorrectAnswerEnglish(String string) {
        String result = "";
        String[] list = {"My brother", "Your brother", "My sister", "Your sister", "My parents", "Your parents"};
        Random rand = new Random();
        // The bound 6 must equal list.length: a phrase added to the list without raising it is
        // never chosen, and a shorter list would throw ArrayIndexOutOfBoundsException.
        int n = rand.nextInt(6);
        result = list[n];
        if (result.equals(string)) return randomIncorrectAnswerEnglish(string);
        else return result.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(string) : (lastIncorrectAnswer = result);
    }

    /**
     * Same draw as the English version, but over the French phrases. The two lists share no
     * phrase, so a lastIncorrectAnswer left by the other language excludes nothing here.
     */
    private String randomIncorrectAnswerFrench(String string) {
        String result = "";
        String[] list = {"Mon frère", "Votre frère", "Ma sœur", "Votre sœur", "Mes parents", "Votre parents"};
        Random rand = new Random();
        int n = rand.nextInt(6);
        result = list[n];
        if (result.equals(string)) return randomIncorrectAnswerFrench(string);
        else return result.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(string) : (lastIncorrectAnswer = result);
    }

    /**
     * Drops the table and rebuilds it through onCreate, so all skill levels are lost and the
     * seeded rows are written again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Copies every field of quest except its id into one row; SQLite assigns qid. It writes
     * through dbase, so it works only after onCreate has set that field.
     */
    private void addQuestion(Question quest) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_QUES, quest.getQUESTION());
        cv.put(KEY_ANSWER, quest.getANSWER());
        cv.put(KEY_OPTA, quest.getOPTA());
        cv.put(KEY_OPTB, quest.getOPTB());
        cv.put(KEY_OPTC, quest.getOPTC());
        cv.put(KEY_IMAGE, quest.getIMAGE());
        cv.put(KEY_SKILL, quest.getSKILL());
        cv.put(KEY_TTS, quest.getTTS());
        dbase.insert(TABLE_QUEST, null, cv);
    }

    /**
     * Builds one new Question per row, mapping columns by position; an empty table gives an empty
     * list.
     */
    public List<Question> getAllQuestions() {

        List<Question> quest_list = new ArrayList<>();

        // On first use, opening the database here also runs onCreate and seeds the table.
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
                quest_list.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return quest_list;
    }

    /**
     * The current level is read from the row with this id. The raised level is then written to
     * every row whose question or answer equals the given text, so several rows can
     * change at once. If no row has this id, the level starts from 0 and 1 is written.
     */
    public void increaseSkillLevel(String question, int id) {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        // The id is an int, so concatenating it cannot break the SQL. If no row has this id,
        // skillLevel stays 0.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:" , skillLevel + "");
            }
        }
        cursor.close();
        // Caps the level at 10: 9 becomes 10, and 10 stays 10.
        if (skillLevel < 10) {
            skillLevel++;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);
        // Doubling single quotes keeps an apostrophe in the text from ending the SQL string
        // literal early.
        String sqlQuestion = question.replace("'", "''");
        // Sets the level on every row whose prompt is this text, for example the three rows
        // prompted with "My brother".
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=" + "'" + sqlQuestion + "'", null);
        // The next three updates reach the reverse-direction rows whose correct option is this
        // text. For "My brother" these are the rows with it in opta, optb or optc as the answer,
        // so six rows change in all. A row that shows the text only as a wrong option is left
        // alone.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "=" + "'" + sqlQuestion + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "=" + "'" + sqlQuestion + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "=" + "'" + sqlQuestion + "' AND answer=optc", null);
    }

    /**
     * Works like increaseSkillLevel, but it stops at 0 and updates only the rows whose prompt
     * equals the text. A null question becomes the text "null" through String.valueOf, which
     * matches no seeded row.
     */
    public void decreaseSkillLevel(String question, int id) {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        String queryOne = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;
        Cursor cursor = dbase.rawQuery(queryOne, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:" , skillLevel + "");
            }
        }
        cursor.close();
        if (skillLevel > 0) {
            skillLevel--;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);
        // escape quotes so the text can be used inside the SQL literal
        String sqlQuestion = String.valueOf(question).replace("'", "''");
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=" + "'" + sqlQuestion + "'", null);
    }

    /**
     * Returns the average level over all rows, truncated by integer division: with 36 rows summing
     * to 179 the result is 4. The seeded levels are 0, and the two update methods write only
     * values from 0 to 10, so the average stays in that range.
     */
    public int getSkillLevel() {
        int sumSkillLevels = 0;
        dbase = this.getReadableDatabase();
        String queryOne = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(queryOne, null);

        if (cursor.moveToFirst()) {
            sumSkillLevels = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs twice, once for the log and once for the return value, and each
        // run fetches the whole table.
        Log.e("SkillLevel:" , sumSkillLevels / getProfilesCount() + "");
        cursor.close();
        return sumSkillLevels / getProfilesCount();
    }

    /**
     * Counts the rows by fetching them all. An empty table reports 1 instead of 0, so
     * getSkillLevel never divides by zero.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        if (count == 0) {
            count = 1;
        }
        return count;
    }

}
