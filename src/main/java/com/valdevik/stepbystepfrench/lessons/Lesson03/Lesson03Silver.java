/*
 * Keeps a 48-row multiple-choice quiz on eight English and French sentences in its own SQLite
 * table, with a skill score stored on each row. The first getReadableDatabase call on a new
 * database runs onCreate, which builds the table and seeds the rows. Each row's wrong options come
 * from two random pickers that share lastIncorrect. getAllQuestions reads the rows back, and
 * increaseSkillLevel and decreaseSkillLevel move a score up or down within 0 to 10. getSkillLevel
 * turns those scores into a per-row average, using getProfilesCount as the divisor. The dbase
 * field is shared: onCreate sets it before addQuestion inserts through it, and each public query
 * method reassigns it.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson03;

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
 * onCreate runs only when the database file does not yet exist, and onUpgrade runs only when
 * DATABASE_VERSION is higher than the stored version, so existing installs keep their rows and
 * scores between launches.
 */
public class Lesson03Silver extends SQLiteOpenHelper {

    /**
     * Raising this value makes the helper call onUpgrade, which discards every row and every skill
     * score and seeds fresh questions.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson03Silver";
    private static final String TABLE_QUEST = "quest";
    /**
     * Declared AUTOINCREMENT and never set by addQuestion, so a newly created database numbers its
     * rows from 1 in insertion order.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Per-row score that starts at 0 in every seeded row and is held between 0 and 10 by the
     * increase and decrease methods.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * onCreate stores the handle it is given so that addQuestion can insert during creation. Each
     * public query method then replaces it with getReadableDatabase().
     */
    private SQLiteDatabase dbase;
    /**
     * Most recent distractor returned by either picker, shared across both languages. It starts as
     * null, and String.equals(null) is false, so the very first draw excludes only the correct
     * phrase.
     */
    private String lastIncorrect;

    public Lesson03Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be assigned before addQuestion() runs, because the inserts go through dbase rather
        // than through the db parameter.
        dbase = db;

        // The column order here fixes the positions 0 to 8 that getAllQuestions reads by index.
        String CREATE_QUIZ_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT"
                + "  ) ";

        db.execSQL(CREATE_QUIZ_TABLE);
        // SQLiteOpenHelper runs onCreate inside one transaction, so the table and all 48 inserts
        // are committed together.
        addQuestion();
    }

    /**
     * Builds 48 rows from eight sentences. Each sentence is asked English-to-French with a final
     * "e" argument and French-to-English with a final "f". Each direction appears three times,
     * with the correct phrase moving from the second argument to the third to the fourth. The
     * fifth argument always repeats the correct phrase, and the sixth and seventh are always 0.
     */
    private void addQuestion() {
        // Java evaluates arguments left to right, so the first picker call sets lastIncorrect and
        // the second must return something else. Each row therefore gets two different wrong
        // phrases besides the correct one.
        Question q1 = new Question("I am American (M)", "Je suis américain", randomIncorrectAnswerFrench("Je suis américain"), randomIncorrectAnswerFrench("Je suis américain"), "Je suis américain", 0, 0, "e");
        this.addQuestion(q1);
        Question q2 = new Question("I am American (M)", randomIncorrectAnswerFrench("Je suis américain"), "Je suis américain", randomIncorrectAnswerFrench("Je suis américain"), "Je suis américain", 0, 0, "e");
        this.addQuestion(q2);
        Question q3 = new Question("I am American (M)", randomIncorrectAnswerFrench("Je suis américain"), randomIncorrectAnswerFrench("Je suis américain"), "Je suis américain", "Je suis américain", 0, 0, "e");
        this.addQuestion(q3);
        // The options switch to English here, while lastIncorrect still holds a French phrase from
        // q3. A French phrase can never match an English entry, so the first draw here excludes
        // only the correct phrase.
        Question q4 = new Question("Je suis américain", "I am American (M)", randomIncorrectAnswerEnglish("I am American (M)"), randomIncorrectAnswerEnglish("I am American (M)"), "I am American (M)", 0, 0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("Je suis américain", randomIncorrectAnswerEnglish("I am American (M)"), "I am American (M)", randomIncorrectAnswerEnglish("I am American (M)"), "I am American (M)", 0, 0, "f");
        this.addQuestion(q5);
        Question q6 = new Question("Je suis américain", randomIncorrectAnswerEnglish("I am American (M)"), randomIncorrectAnswerEnglish("I am American (M)"), "I am American (M)", "I am American (M)", 0, 0, "f");
        this.addQuestion(q6);
        Question q7 = new Question("I am American (F)", "Je suis américaine", randomIncorrectAnswerFrench("Je suis américaine"), randomIncorrectAnswerFrench("Je suis américaine"), "Je suis américaine", 0, 0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("I am American (F)", randomIncorrectAnswerFrench("Je suis américaine"), "Je suis américaine", randomIncorrectAnswerFrench("Je suis américaine"), "Je suis américaine", 0, 0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("I am American (F)", randomIncorrectAnswerFrench("Je suis américaine"), randomIncorrectAnswerFrench("Je suis américaine"), "Je suis américaine", "Je suis américaine", 0, 0, "e");
        this.addQuestion(q9);
        Question q10 = new Question("Je suis américaine", "I am American (F)", randomIncorrectAnswerEnglish("I am American (F)"), randomIncorrectAnswerEnglish("I am American (F)"), "I am American (F)", 0, 0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Je suis américaine", randomIncorrectAnswerEnglish("I am American (F)"), "I am American (F)", randomIncorrectAnswerEnglish("I am American (F)"), "I am American (F)", 0, 0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Je suis américaine", randomIncorrectAnswerEnglish("I am American (F)"), randomIncorrectAnswerEnglish("I am American (F)"), "I am American (F)", "I am American (F)", 0, 0, "f");
        this.addQuestion(q12);
        Question q13 = new Question("I am French (M)", "Je suis français", randomIncorrectAnswerFrench("Je suis français"), randomIncorrectAnswerFrench("Je suis français"), "Je suis français", 0, 0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("I am French (M)", randomIncorrectAnswerFrench("Je suis français"), "Je suis français", randomIncorrectAnswerFrench("Je suis français"), "Je suis français", 0, 0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("I am French (M)", randomIncorrectAnswerFrench("Je suis français"), randomIncorrectAnswerFrench("Je suis français"), "Je suis français", "Je suis français", 0, 0, "e");
        this.addQuestion(q15);
        Question q16 = new Question("Je suis français", "I am French (M)", randomIncorrectAnswerEnglish("I am French (M)"), randomIncorrectAnswerEnglish("I am French (M)"), "I am French (M)", 0, 0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Je suis français", randomIncorrectAnswerEnglish("I am French (M)"), "I am French (M)", randomIncorrectAnswerEnglish("I am French (M)"), "I am French (M)", 0, 0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("Je suis français", randomIncorrectAnswerEnglish("I am French (M)"), randomIncorrectAnswerEnglish("I am French (M)"), "I am French (M)", "I am French (M)", 0, 0, "f");
        this.addQuestion(q18);
        Question q19 = new Question("I am French (F)", "Je suis française", randomIncorrectAnswerFrench("Je suis française"), randomIncorrectAnswerFrench("Je suis française"), "Je suis française", 0, 0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("I am French (F)", randomIncorrectAnswerFrench("Je suis française"), "Je suis française", randomIncorrectAnswerFrench("Je suis française"), "Je suis française", 0, 0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("I am French (F)", randomIncorrectAnswerFrench("Je suis française"), randomIncorrectAnswerFrench("Je suis française"), "Je suis française", "Je suis française", 0, 0, "e");
        this.addQuestion(q21);
        Question q22 = new Question("Je suis française", "I am French (F)", randomIncorrectAnswerEnglish("I am French (F)"), randomIncorrectAnswerEnglish("I am French (F)"), "I am French (F)", 0, 0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Je suis française", randomIncorrectAnswerEnglish("I am French (F)"), "I am French (F)", randomIncorrectAnswerEnglish("I am French (F)"), "I am French (F)", 0, 0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("Je suis française", randomIncorrectAnswerEnglish("I am French (F)"), randomIncorrectAnswerEnglish("I am French (F)"), "I am French (F)", "I am French (F)", 0, 0, "f");
        this.addQuestion(q24);

        // The negated sentences follow the same six-row pattern. Distractors come from all eight
        // phrases, so a negated prompt can get an affirmative wrong option and the reverse.
        Question q25 = new Question("I am not American (M)", "Je ne suis pas américain", randomIncorrectAnswerFrench("Je ne suis pas américain"), randomIncorrectAnswerFrench("Je ne suis pas américain"), "Je ne suis pas américain", 0, 0, "e");
        this.addQuestion(q25);
        Question q26 = new Question("I am not American (M)", randomIncorrectAnswerFrench("Je ne suis pas américain"), "Je ne suis pas américain", randomIncorrectAnswerFrench("Je ne suis pas américain"), "Je ne suis pas américain", 0, 0, "e");
        this.addQuestion(q26);
        Question q27 = new Question("I am not American (M)", randomIncorrectAnswerFrench("Je ne suis pas américain"), randomIncorrectAnswerFrench("Je ne suis pas américain"), "Je ne suis pas américain", "Je ne suis pas américain", 0, 0, "e");
        this.addQuestion(q27);
        Question q28 = new Question("Je ne suis pas américain", "I am not American (M)", randomIncorrectAnswerEnglish("I am not American (M)"), randomIncorrectAnswerEnglish("I am not American (M)"), "I am not American (M)", 0, 0, "f");
        this.addQuestion(q28);
        Question q29 = new Question("Je ne suis pas américain", randomIncorrectAnswerEnglish("I am not American (M)"), "I am not American (M)", randomIncorrectAnswerEnglish("I am not American (M)"), "I am not American (M)", 0, 0, "f");
        this.addQuestion(q29);
        Question q30 = new Question("Je ne suis pas américain", randomIncorrectAnswerEnglish("I am not American (M)"), randomIncorrectAnswerEnglish("I am not American (M)"), "I am not American (M)", "I am not American (M)", 0, 0, "f");
        this.addQuestion(q30);
        Question q31 = new Question("I am not American (F)", "Je ne suis pas américaine", randomIncorrectAnswerFrench("Je ne suis pas américaine"), randomIncorrectAnswerFrench("Je ne suis pas américaine"), "Je ne suis pas américaine", 0, 0, "e");
        this.addQuestion(q31);
        Question q32 = new Question("I am not American (F)", randomIncorrectAnswerFrench("Je ne suis pas américaine"), "Je ne suis pas américaine", randomIncorrectAnswerFrench("Je ne suis pas américaine"), "Je ne suis pas américaine", 0, 0, "e");
        this.addQuestion(q32);
        Question q33 = new Question("I am not American (F)", randomIncorrectAnswerFrench("Je ne suis pas américaine"), randomIncorrectAnswerFrench("Je ne suis pas américaine"), "Je ne suis pas américaine", "Je ne suis pas américaine", 0, 0, "e");
        this.addQuestion(q33);
        Question q34 = new Question("Je ne suis pas américaine", "I am not American (F)", randomIncorrectAnswerEnglish("I am not American (F)"), randomIncorrectAnswerEnglish("I am not American (F)"), "I am not American (F)", 0, 0, "f");
        this.addQuestion(q34);
        Question q35 = new Question("Je ne suis pas américaine", randomIncorrectAnswerEnglish("I am not American (F)"), "I am not American (F)", randomIncorrectAnswerEnglish("I am not American (F)"), "I am not American (F)", 0, 0, "f");
        this.addQuestion(q35);
        Question q36 = new Question("Je ne suis pas américaine", randomIncorrectAnswerEnglish("I am not American (F)"), randomIncorrectAnswerEnglish("I am not American (F)"), "I am not American (F)", "I am not American (F)", 0, 0, "f");
        this.addQuestion(q36);
        Question q37 = new Question("I am not French (M)", "Je ne suis pas français", randomIncorrectAnswerFrench("Je ne suis pas français"), randomIncorrectAnswerFrench("Je ne suis pas français"), "Je ne suis pas français", 0, 0, "e");
        this.addQuestion(q37);
        Question q38 = new Question("I am not French (M)", randomIncorrectAnswerFrench("Je ne suis pas français"), "Je ne suis pas français", randomIncorrectAnswerFrench("Je ne suis pas français"), "Je ne suis pas français", 0, 0, "e");
        this.addQuestion(q38);
        Question q39 = new Question("I am not French (M)", randomIncorrectAnswerFrench("Je ne suis pas français"), randomIncorrectAnswerFrench("Je ne suis pas français"), "Je ne suis pas français", "Je ne suis pas français", 0, 0, "e");
        this.addQuestion(q39);
        Question q40 = new Question("Je ne suis pas français", "I am not French (M)", randomIncorrectAnswerEnglish("I am not French (M)"), randomIncorrectAnswerEnglish("I am not French (M)"), "I am not French (M)", 0, 0, "f");
        this.addQuestion(q40);
        Question q41 = new Question("Je ne suis pas français", randomIncorrectAnswerEnglish("I am not French (M)"), "I am not French (M)", randomIncorrectAnswerEnglish("I am not French (M)"), "I am not French (M)", 0, 0, "f");
        this.addQuestion(q41);
        Question q42 = new Question("Je ne suis pas français", randomIncorrectAnswerEnglish("I am not French (M)"), randomIncorrectAnswerEnglish("I am not French (M)"), "I am not French (M)", "I am not French (M)", 0, 0, "f");
        this.addQuestion(q42);
        Question q43 = new Question("I am not French (F)", "Je ne suis pas française", randomIncorrectAnswerFrench("Je ne suis pas française"), randomIncorrectAnswerFrench("Je ne suis pas française"), "Je ne suis pas française", 0, 0, "e");
        this.addQuestion(q43);
        Question q44 = new Question("I am not French (F)", randomIncorrectAnswerFrench("Je ne suis pas française"), "Je ne suis pas française", randomIncorrectAnswerFrench("Je ne suis pas française"), "Je ne suis pas française", 0, 0, "e");
        this.addQuestion(q44);
        Question q45 = new Question("I am not French (F)", randomIncorrectAnswerFrench("Je ne suis pas française"), randomIncorrectAnswerFrench("Je ne suis pas française"), "Je ne suis pas française", "Je ne suis pas française", 0, 0, "e");
        this.addQuestion(q45);
        Question q46 = new Question("Je ne suis pas française", "I am not French (F)", randomIncorrectAnswerEnglish("I am not French (F)"), randomIncorrectAnswerEnglish("I am not French (F)"), "I am not French (F)", 0, 0, "f");
        this.addQuestion(q46);
        Question q47 = new Question("Je ne suis pas française", randomIncorrectAnswerEnglish("I am not French (F)"), "I am not French (F)", randomIncorrectAnswerEnglish("I am not French (F)"), "I am not French (F)", 0, 0, "f");
        this.addQuestion(q47);
        Question q48 = new Question("Je ne suis pas française", randomIncorrectAnswerEnglish("I am not French (F)"), randomIncorrectAnswerEnglish("I am not French (F)"), "I am not French (F)", "I am not French (F)", 0, 0, "f");
        this.addQuestion(q48);
    }

    /**
     * Returns one of the eight English phrases other than correct and other than the distractor
     * returned by the previous call. The entries are distinct, so at most two are rejected and the
     * loop ends. If neither is in the list, the first draw is returned.
     */
    private String randomIncorrectAnswerEnglish(String correct) {
        String[] answers = {
                "I am American (M)",
                "I am American (F)",
                "I am French (M)",
                "I am French (F)",
                "I am not American (M)",
                "I am not American (F)",
                "I am not French (M)",
                "I am not French (F)"
        };
        int choice;
        String answer;
        do {
            choice = new Random().nextInt(8);
        } while (answers[choice].equals(correct) || answers[choice].equals(lastIncorrect));
        answer = answers[choice];
        // Stored before returning so the next call, in either language, avoids this phrase.
        lastIncorrect = answer;
        return answer;
    }

    /**
     * Same rejection loop as the English picker, run over the French phrases. Because
     * lastIncorrect is shared, the first French draw after an English call is limited only by
     * correct.
     */
    private String randomIncorrectAnswerFrench(String correct) {
        String[] answers = {
                "Je suis américain",
                "Je suis américaine",
                "Je suis français",
                "Je suis française",
                "Je ne suis pas américain",
                "Je ne suis pas américaine",
                "Je ne suis pas français",
                "Je ne suis pas française"
        };
        int choice;
        String answer;
        do {
            choice = new Random().nextInt(8);
        } while (answers[choice].equals(correct) || answers[choice].equals(lastIncorrect));
        answer = answers[choice];
        lastIncorrect = answer;
        return answer;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every row and skill score. onCreate then reseeds 48 rows at skill 0 with newly
        // drawn distractors.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Copies one Question into a new row, leaving qid to AUTOINCREMENT. It needs dbase to hold an
     * open writable handle, which onCreate provides during seeding.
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
     * Returns every row in the order the plain SELECT yields them, since there is no WHERE or
     * ORDER BY. An empty table gives an empty list.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // Opening the database here runs onCreate on a new install, so the first call already
        // returns the 48 seeded rows.
        dbase = getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Indexes 0 to 8 mirror the CREATE TABLE column order, so adding or reordering
                // columns there shifts every index below.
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
     * Reads the skill of row ID and raises it by one, capped at 10 (9 becomes 10, 10 stays 10). It
     * then writes that value to every row whose prompt or answer equals question, so rows
     * sharing a phrase end up at the same level. A missing ID starts from 0 and gives 1.
     */
    public void increaseSkillLevel(String question, int ID) {
        // This handle is also used for the updates below; getReadableDatabase normally returns the
        // same writable database that getWritableDatabase would.
        dbase = getReadableDatabase();
        // ID is an int, so concatenating it cannot break the SQL. When no row matches, skillLevel
        // stays 0.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + ID, null);
        int skillLevel = 0;
        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skillLevel + "");
        }
        cursor.close();
        if (skillLevel < 10) {
            skillLevel++;
        }
        ContentValues data = new ContentValues();
        data.put(KEY_SKILL, skillLevel);
        // Doubling each single quote keeps a phrase with an apostrophe a valid SQL string literal.
        // A null question throws at this call, whereas decreaseSkillLevel checks for null.
        question = question.replace("'", "''");
        this.dbase.update(TABLE_QUEST, data, KEY_QUES + "='" + question + "'", null);
        // Each of these three updates requires the option column to equal both the text and
        // answer. Together they reach rows whose answer equals the text and that also hold the
        // text in one of the option columns.
        this.dbase.update(TABLE_QUEST, data, KEY_OPTA + "='" + question + "' AND answer=opta", null);
        this.dbase.update(TABLE_QUEST, data, KEY_OPTB + "='" + question + "' AND answer=optb", null);
        this.dbase.update(TABLE_QUEST, data, KEY_OPTC + "='" + question + "' AND answer=optc", null);
    }

    /**
     * Reads row ID's skill and lowers it by one with a floor of 0. It writes the result only to
     * rows whose prompt equals question, so rows that merely have that phrase as their answer keep
     * their score. A missing ID reads 0 and writes 0.
     */
    public void decreaseSkillLevel(String question, int ID) {
        dbase = getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + ID, null);
        int skillLevel = 0;
        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skillLevel + "");
        }
        cursor.close();
        // Example: 3 becomes 2, and 0 stays 0.
        if (skillLevel > 0) {
            skillLevel--;
        }
        ContentValues data = new ContentValues();
        data.put(KEY_SKILL, skillLevel);
        // escape quotes so the text can be embedded in the WHERE clause
        if (question != null) {
            question = question.replace("'", "''");
        }
        this.dbase.update(TABLE_QUEST, data, KEY_QUES + "='" + question + "'", null);
    }

    /**
     * Averages the scores over all rows with integer division, so the result stays between 0 and
     * 10. Example: 48 rows totalling 100 give 100 / 48 = 2.
     */
    public int getSkillLevel() {
        dbase = getReadableDatabase();
        Cursor cursor = this.dbase.rawQuery("SELECT SUM(skill) as Total FROM " + TABLE_QUEST, null);
        int skillLevel = 0;
        if (cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount is queried once for this log line and once more for the returned value;
        // both calls give the same quotient.
        Log.e("SkillLevel:", skillLevel / getProfilesCount() + "");
        cursor.close();

        return (skillLevel / getProfilesCount());
    }

    /**
     * Counts rows by fetching them all. An empty table reports 1 so getSkillLevel never divides by
     * zero; in that case the result is not the real row count.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        cursor.close();
        if (rowCount == 0) {
            return 1;
        }

        return rowCount;
    }
}
