/*
 * Stores a 60-row multiple-choice quiz in a local SQLite database and tracks a skill score for
 * each row. When the helper first creates the database, onCreate builds the quest table and seeds
 * it through addQuestion, and the wrong choices come from the two randomIncorrectAnswer methods,
 * which share lastIncorrectAnswer. Later, getAllQuestions reads the rows back as Question objects.
 * increaseSkillLevel and decreaseSkillLevel move a row's skill up toward 10 or down toward 0 and
 * copy the new value to related rows. getSkillLevel averages skill over all rows, dividing by
 * getProfilesCount. The dbase field is the shared handle: onCreate sets it before seeding, and
 * each public reader reassigns it from getReadableDatabase.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson23;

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

public class Lesson23Silver extends SQLiteOpenHelper {
    /**
     * Raising this makes the helper call onUpgrade on existing installs, which drops the table and
     * reseeds it, so every stored skill value goes back to 0.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson23Silver";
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
     * Shared by addQuestion(Question), which takes no database parameter, and by the query
     * methods; it stays null until onCreate or a public method assigns it.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Only names the database and its version; SQLiteOpenHelper opens or creates the file lazily,
     * on the first getReadableDatabase call.
     */
    public Lesson23Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be set before the seeding below, because the per-row insert writes through dbase
        // rather than through the db parameter.
        dbase = db;
        // The column order here fixes the cursor indexes used in getAllQuestions: qid 0, question
        // 1, answer 2, opta 3, optb 4, optc 5, image 6, skill 7, tts 8.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";
        db.execSQL(sqlQuery);
        // Seeding happens only when the helper creates the table (first open, or after onUpgrade
        // drops it), so later opens neither duplicate rows nor reset skill.
        addQuestion();
    }

    /**
     * Seeds 10 phrase pairs as six rows each. Three rows use the English phrase as the prompt with
     * French choices and are tagged "e"; three go the other way and are tagged "f". Within each
     * triple the correct phrase is passed as the second, then third, then fourth constructor
     * argument, and again as the fifth. Two random wrong phrases fill the remaining two of those
     * slots. Image and skill start at 0.
     */
    private void addQuestion() {
        // The two distractor calls in one row run back to back, and each records its pick in
        // lastIncorrectAnswer, so they always return two different phrases. For q01 both are drawn
        // from the nine French phrases other than "Je parle bien".
        Question q01 = new Question("I speak well", "Je parle bien", randomIncorrectAnswerFrench("Je parle bien"), randomIncorrectAnswerFrench("Je parle bien"), "Je parle bien", 0, 0, "e");
        this.addQuestion(q01);
        Question q02 = new Question("I speak well", randomIncorrectAnswerFrench("Je parle bien"), "Je parle bien", randomIncorrectAnswerFrench("Je parle bien"), "Je parle bien", 0, 0, "e");
        this.addQuestion(q02);
        Question q03 = new Question("I speak well", randomIncorrectAnswerFrench("Je parle bien"), randomIncorrectAnswerFrench("Je parle bien"), "Je parle bien", "Je parle bien", 0, 0, "e");
        this.addQuestion(q03);
        Question q04 = new Question("Je parle bien", "I speak well", randomIncorrectAnswerEnglish("I speak well"), randomIncorrectAnswerEnglish("I speak well"), "I speak well", 0, 0, "f");
        this.addQuestion(q04);
        Question q05 = new Question("Je parle bien", randomIncorrectAnswerEnglish("I speak well"), "I speak well", randomIncorrectAnswerEnglish("I speak well"), "I speak well", 0, 0, "f");
        this.addQuestion(q05);
        Question q06 = new Question("Je parle bien", randomIncorrectAnswerEnglish("I speak well"), randomIncorrectAnswerEnglish("I speak well"), "I speak well", "I speak well", 0, 0, "f");
        this.addQuestion(q06);
        Question q07 = new Question("You speak well", "Vous parlez bien", randomIncorrectAnswerFrench("Vous parlez bien"), randomIncorrectAnswerFrench("Vous parlez bien"), "Vous parlez bien", 0, 0, "e");
        this.addQuestion(q07);
        Question q08 = new Question("You speak well", randomIncorrectAnswerFrench("Vous parlez bien"), "Vous parlez bien", randomIncorrectAnswerFrench("Vous parlez bien"), "Vous parlez bien", 0, 0, "e");
        this.addQuestion(q08);
        Question q09 = new Question("You speak well", randomIncorrectAnswerFrench("Vous parlez bien"), randomIncorrectAnswerFrench("Vous parlez bien"), "Vous parlez bien", "Vous parlez bien", 0, 0, "e");
        this.addQuestion(q09);
        Question q10 = new Question("Vous parlez bien", "You speak well", randomIncorrectAnswerEnglish("You speak well"), randomIncorrectAnswerEnglish("You speak well"), "You speak well", 0, 0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Vous parlez bien", randomIncorrectAnswerEnglish("You speak well"), "You speak well", randomIncorrectAnswerEnglish("You speak well"), "You speak well", 0, 0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Vous parlez bien", randomIncorrectAnswerEnglish("You speak well"), randomIncorrectAnswerEnglish("You speak well"), "You speak well", "You speak well", 0, 0, "f");
        this.addQuestion(q12);
        Question q13 = new Question("I speak very well", "Je parle très bien", randomIncorrectAnswerFrench("Je parle très bien"), randomIncorrectAnswerFrench("Je parle très bien"), "Je parle très bien", 0, 0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("I speak very well", randomIncorrectAnswerFrench("Je parle très bien"), "Je parle très bien", randomIncorrectAnswerFrench("Je parle très bien"), "Je parle très bien", 0, 0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("I speak very well", randomIncorrectAnswerFrench("Je parle très bien"), randomIncorrectAnswerFrench("Je parle très bien"), "Je parle très bien", "Je parle très bien", 0, 0, "e");
        this.addQuestion(q15);
        Question q16 = new Question("Je parle très bien", "I speak very well", randomIncorrectAnswerEnglish("I speak very well"), randomIncorrectAnswerEnglish("I speak very well"), "I speak very well", 0, 0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Je parle très bien", randomIncorrectAnswerEnglish("I speak very well"), "I speak very well", randomIncorrectAnswerEnglish("I speak very well"), "I speak very well", 0, 0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("Je parle très bien", randomIncorrectAnswerEnglish("I speak very well"), randomIncorrectAnswerEnglish("I speak very well"), "I speak very well", "I speak very well", 0, 0, "f");
        this.addQuestion(q18);
        Question q19 = new Question("You speak very well", "Vous parlez très bien", randomIncorrectAnswerFrench("Vous parlez très bien"), randomIncorrectAnswerFrench("Vous parlez très bien"), "Vous parlez très bien", 0, 0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("You speak very well", randomIncorrectAnswerFrench("Vous parlez très bien"), "Vous parlez très bien", randomIncorrectAnswerFrench("Vous parlez très bien"), "Vous parlez très bien", 0, 0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("You speak very well", randomIncorrectAnswerFrench("Vous parlez très bien"), randomIncorrectAnswerFrench("Vous parlez très bien"), "Vous parlez très bien", "Vous parlez très bien", 0, 0, "e");
        this.addQuestion(q21);
        Question q22 = new Question("Vous parlez très bien", "You speak very well", randomIncorrectAnswerEnglish("You speak very well"), randomIncorrectAnswerEnglish("You speak very well"), "You speak very well", 0, 0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Vous parlez très bien", randomIncorrectAnswerEnglish("You speak very well"), "You speak very well", randomIncorrectAnswerEnglish("You speak very well"), "You speak very well", 0, 0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("Vous parlez très bien", randomIncorrectAnswerEnglish("You speak very well"), randomIncorrectAnswerEnglish("You speak very well"), "You speak very well", "You speak very well", 0, 0, "f");
        this.addQuestion(q24);
        Question q25 = new Question("I don’t speak", "Je ne parle pas", randomIncorrectAnswerFrench("Je ne parle pas"), randomIncorrectAnswerFrench("Je ne parle pas"), "Je ne parle pas", 0, 0, "e");
        this.addQuestion(q25);
        Question q26 = new Question("I don’t speak", randomIncorrectAnswerFrench("Je ne parle pas"), "Je ne parle pas", randomIncorrectAnswerFrench("Je ne parle pas"), "Je ne parle pas", 0, 0, "e");
        this.addQuestion(q26);
        Question q27 = new Question("I don’t speak", randomIncorrectAnswerFrench("Je ne parle pas"), randomIncorrectAnswerFrench("Je ne parle pas"), "Je ne parle pas", "Je ne parle pas", 0, 0, "e");
        this.addQuestion(q27);
        Question q28 = new Question("Je ne parle pas", "I don’t speak", randomIncorrectAnswerEnglish("I don’t speak"), randomIncorrectAnswerEnglish("I don’t speak"), "I don’t speak", 0, 0, "f");
        this.addQuestion(q28);
        Question q29 = new Question("Je ne parle pas", randomIncorrectAnswerEnglish("I don’t speak"), "I don’t speak", randomIncorrectAnswerEnglish("I don’t speak"), "I don’t speak", 0, 0, "f");
        this.addQuestion(q29);
        Question q30 = new Question("Je ne parle pas", randomIncorrectAnswerEnglish("I don’t speak"), randomIncorrectAnswerEnglish("I don’t speak"), "I don’t speak", "I don’t speak", 0, 0, "f");
        this.addQuestion(q30);
        Question q31 = new Question("You don’t speak", "Vous ne parlez pas", randomIncorrectAnswerFrench("Vous ne parlez pas"), randomIncorrectAnswerFrench("Vous ne parlez pas"), "Vous ne parlez pas", 0, 0, "e");
        this.addQuestion(q31);
        Question q32 = new Question("You don’t speak", randomIncorrectAnswerFrench("Vous ne parlez pas"), "Vous ne parlez pas", randomIncorrectAnswerFrench("Vous ne parlez pas"), "Vous ne parlez pas", 0, 0, "e");
        this.addQuestion(q32);
        Question q33 = new Question("You don’t speak", randomIncorrectAnswerFrench("Vous ne parlez pas"), randomIncorrectAnswerFrench("Vous ne parlez pas"), "Vous ne parlez pas", "Vous ne parlez pas", 0, 0, "e");
        this.addQuestion(q33);
        Question q34 = new Question("Vous ne parlez pas", "You don’t speak", randomIncorrectAnswerEnglish("You don’t speak"), randomIncorrectAnswerEnglish("You don’t speak"), "You don’t speak", 0, 0, "f");
        this.addQuestion(q34);
        Question q35 = new Question("Vous ne parlez pas", randomIncorrectAnswerEnglish("You don’t speak"), "You don’t speak", randomIncorrectAnswerEnglish("You don’t speak"), "You don’t speak", 0, 0, "f");
        this.addQuestion(q35);
        Question q36 = new Question("Vous ne parlez pas", randomIncorrectAnswerEnglish("You don’t speak"), randomIncorrectAnswerEnglish("You don’t speak"), "You don’t speak", "You don’t speak", 0, 0, "f");
        this.addQuestion(q36);
        Question q37 = new Question("I don’t speak well", "Je ne parle pas bien", randomIncorrectAnswerFrench("Je ne parle pas bien"), randomIncorrectAnswerFrench("Je ne parle pas bien"), "Je ne parle pas bien", 0, 0, "e");
        this.addQuestion(q37);
        Question q38 = new Question("I don’t speak well", randomIncorrectAnswerFrench("Je ne parle pas bien"), "Je ne parle pas bien", randomIncorrectAnswerFrench("Je ne parle pas bien"), "Je ne parle pas bien", 0, 0, "e");
        this.addQuestion(q38);
        Question q39 = new Question("I don’t speak well", randomIncorrectAnswerFrench("Je ne parle pas bien"), randomIncorrectAnswerFrench("Je ne parle pas bien"), "Je ne parle pas bien", "Je ne parle pas bien", 0, 0, "e");
        this.addQuestion(q39);
        Question q40 = new Question("Je ne parle pas bien", "I don’t speak well", randomIncorrectAnswerEnglish("I don’t speak well"), randomIncorrectAnswerEnglish("I don’t speak well"), "I don’t speak well", 0, 0, "f");
        this.addQuestion(q40);
        Question q41 = new Question("Je ne parle pas bien", randomIncorrectAnswerEnglish("I don’t speak well"), "I don’t speak well", randomIncorrectAnswerEnglish("I don’t speak well"), "I don’t speak well", 0, 0, "f");
        this.addQuestion(q41);
        Question q42 = new Question("Je ne parle pas bien", randomIncorrectAnswerEnglish("I don’t speak well"), randomIncorrectAnswerEnglish("I don’t speak well"), "I don’t speak well", "I don’t speak well", 0, 0, "f");
        this.addQuestion(q42);
        Question q43 = new Question("You don’t speak well", "Vous ne parlez pas bien", randomIncorrectAnswerFrench("Vous ne parlez pas bien"), randomIncorrectAnswerFrench("Vous ne parlez pas bien"), "Vous ne parlez pas bien", 0, 0, "e");
        this.addQuestion(q43);
        Question q44 = new Question("You don’t speak well", randomIncorrectAnswerFrench("Vous ne parlez pas bien"), "Vous ne parlez pas bien", randomIncorrectAnswerFrench("Vous ne parlez pas bien"), "Vous ne parlez pas bien", 0, 0, "e");
        this.addQuestion(q44);
        Question q45 = new Question("You don’t speak well", randomIncorrectAnswerFrench("Vous ne parlez pas bien"), randomIncorrectAnswerFrench("Vous ne parlez pas bien"), "Vous ne parlez pas bien", "Vous ne parlez pas bien", 0, 0, "e");
        this.addQuestion(q45);
        Question q46 = new Question("Vous ne parlez pas bien", "You don’t speak well", randomIncorrectAnswerEnglish("You don’t speak well"), randomIncorrectAnswerEnglish("You don’t speak well"), "You don’t speak well", 0, 0, "f");
        this.addQuestion(q46);
        Question q47 = new Question("Vous ne parlez pas bien", randomIncorrectAnswerEnglish("You don’t speak well"), "You don’t speak well", randomIncorrectAnswerEnglish("You don’t speak well"), "You don’t speak well", 0, 0, "f");
        this.addQuestion(q47);
        Question q48 = new Question("Vous ne parlez pas bien", randomIncorrectAnswerEnglish("You don’t speak well"), randomIncorrectAnswerEnglish("You don’t speak well"), "You don’t speak well", "You don’t speak well", 0, 0, "f");
        this.addQuestion(q48);
        Question q49 = new Question("When I speak", "Quand je parle", randomIncorrectAnswerFrench("Quand je parle"), randomIncorrectAnswerFrench("Quand je parle"), "Quand je parle", 0, 0, "e");
        this.addQuestion(q49);
        Question q50 = new Question("When I speak", randomIncorrectAnswerFrench("Quand je parle"), "Quand je parle", randomIncorrectAnswerFrench("Quand je parle"), "Quand je parle", 0, 0, "e");
        this.addQuestion(q50);
        Question q51 = new Question("When I speak", randomIncorrectAnswerFrench("Quand je parle"), randomIncorrectAnswerFrench("Quand je parle"), "Quand je parle", "Quand je parle", 0, 0, "e");
        this.addQuestion(q51);
        Question q52 = new Question("Quand je parle", "When I speak", randomIncorrectAnswerEnglish("When I speak"), randomIncorrectAnswerEnglish("When I speak"), "When I speak", 0, 0, "f");
        this.addQuestion(q52);
        Question q53 = new Question("Quand je parle", randomIncorrectAnswerEnglish("When I speak"), "When I speak", randomIncorrectAnswerEnglish("When I speak"), "When I speak", 0, 0, "f");
        this.addQuestion(q53);
        Question q54 = new Question("Quand je parle", randomIncorrectAnswerEnglish("When I speak"), randomIncorrectAnswerEnglish("When I speak"), "When I speak", "When I speak", 0, 0, "f");
        this.addQuestion(q54);
        Question q55 = new Question("When you speak", "Quand vous parlez", randomIncorrectAnswerFrench("Quand vous parlez"), randomIncorrectAnswerFrench("Quand vous parlez"), "Quand vous parlez", 0, 0, "e");
        this.addQuestion(q55);
        Question q56 = new Question("When you speak", randomIncorrectAnswerFrench("Quand vous parlez"), "Quand vous parlez", randomIncorrectAnswerFrench("Quand vous parlez"), "Quand vous parlez", 0, 0, "e");
        this.addQuestion(q56);
        Question q57 = new Question("When you speak", randomIncorrectAnswerFrench("Quand vous parlez"), randomIncorrectAnswerFrench("Quand vous parlez"), "Quand vous parlez", "Quand vous parlez", 0, 0, "e");
        this.addQuestion(q57);
        Question q58 = new Question("Quand vous parlez", "When you speak", randomIncorrectAnswerEnglish("When you speak"), randomIncorrectAnswerEnglish("When you speak"), "When you speak", 0, 0, "f");
        this.addQuestion(q58);
        Question q59 = new Question("Quand vous parlez", randomIncorrectAnswerEnglish("When you speak"), "When you speak", randomIncorrectAnswerEnglish("When you speak"), "When you speak", 0, 0, "f");
        this.addQuestion(q59);
        Question q60 = new Question("Quand vous parlez", randomIncorrectAnswerEnglish("When you speak"), randomIncorrectAnswerEnglish("When you speak"), "When you speak", "When you speak", 0, 0, "f");
        this.addQuestion(q60);
    }

    /**
     * Draws uniformly from the ten English phrases and redraws until the pick differs from answer.
     * A pick equal to lastIncorrectAnswer is then rejected by recursing for a fresh draw. At least
     * eight of the ten phrases pass both checks, so each attempt is accepted with probability of
     * at least 0.8.
     */
    private String randomIncorrectAnswerEnglish(String answer) {
        // A new Random is built on every call, recursive calls included.
        Random random = new Random();
        String[] options = new String[]{"I speak well", "You speak well", "I speak very well", "You speak very well", "I don’t speak", "You don’t speak", "I don’t speak well", "You don’t speak well", "When I speak", "When you speak"};
        String incorrect = options[random.nextInt(10)];
        while (incorrect.equals(answer)) {
            incorrect = options[random.nextInt(10)];
        }
        // The assignment inside the conditional both records and returns the accepted phrase. On
        // the very first call lastIncorrectAnswer is null, equals returns false and nothing
        // recurses.
        return incorrect.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(answer)
                : (lastIncorrectAnswer = incorrect);
    }

    /**
     * Same procedure as the English version over the ten French phrases. Because both methods
     * share lastIncorrectAnswer, only the most recent pick from either list is excluded.
     */
    private String randomIncorrectAnswerFrench(String answer) {
        Random random = new Random();
        String[] options = new String[]{"Je parle bien", "Vous parlez bien", "Je parle très bien", "Vous parlez très bien", "Je ne parle pas", "Vous ne parlez pas", "Je ne parle pas bien", "Vous ne parlez pas bien", "Quand je parle", "Quand vous parlez"};
        String incorrect = options[random.nextInt(10)];
        while (incorrect.equals(answer)) {
            incorrect = options[random.nextInt(10)];
        }
        return incorrect.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(answer)
                : (lastIncorrectAnswer = incorrect);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and reseeding discards every skill value stored so far; the new rows start
        // again at skill 0.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Writes every Question field except the id into one new row; SQLite fills qid through
     * AUTOINCREMENT. This works only after onCreate has set dbase, and the row id returned by
     * insert is not used.
     */
    private void addQuestion(Question question) {
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, question.getQUESTION());
        values.put(KEY_ANSWER, question.getANSWER());
        values.put(KEY_OPTA, question.getOPTA());
        values.put(KEY_OPTB, question.getOPTB());
        values.put(KEY_OPTC, question.getOPTC());
        values.put(KEY_IMAGE, question.getIMAGE());
        values.put(KEY_SKILL, question.getSKILL());
        values.put(KEY_TTS, question.getTTS());

        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Returns every row, in the order the query yields them, as a new list; an empty table gives
     * an empty list because moveToFirst returns false.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        // On first use this call also runs onCreate, so the table exists and is seeded before the
        // query executes.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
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
        // Only the cursor is closed; the database handle in dbase stays open for later calls.
        cursor.close();

        return quesList;
    }

    /**
     * The current skill is read from the row with the given id. The new value is written to every
     * row whose question text or answer equals questionID, so one answer can update
     * several rows.
     */
    public void increaseSkillLevel(String questionID, int id) {
        int skill_level;

        // id is an int, so concatenating it into the SQL produces a plain numeric literal.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // If no row has this id, the level counts as 0 and becomes 1 after the increment below.
        if (cursor != null && cursor.moveToFirst()) {
            skill_level = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skill_level + "");
        } else {
            skill_level = 0;
        }
        cursor.close();

        // Capped at 10: a stored 3 becomes 4, and a stored 10 stays 10.
        if (skill_level < 10) {
            skill_level++;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill_level);
        // Doubling each single quote keeps questionID a valid SQL string literal. The seeded
        // phrases use the curly apostrophe ’ rather than ', so their text passes through
        // unchanged.
        String escapedQuote = questionID.replace("'", "''");
        // The value read from row id overwrites the skill of every matching row, so rows for the
        // same phrase end up equal. This update covers rows where questionID is the prompt; for
        // "Je parle bien" that is q04 to q06.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=" + "'" + escapedQuote + "'", null);
        // This and the next two updates match rows where questionID sits in the given option slot
        // and is also that row's answer. For "Je parle bien" they hit q01, q02 and q03 in turn, so
        // together with the prompt update all six rows of the pair get the new value.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "=" + "'" + escapedQuote + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "=" + "'" + escapedQuote + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "=" + "'" + escapedQuote + "' AND answer=optc", null);
    }

    /**
     * Same read-and-write sequence as increaseSkillLevel, but with a floor of 0. It writes only to
     * rows whose prompt equals questionID, so rows that merely have questionID as their answer
     * keep their old skill.
     */
    public void decreaseSkillLevel(String questionID, int id) {
        int skill_level;

        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            skill_level = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skill_level + "");
        } else {
            skill_level = 0;
        }
        cursor.close();

        // A stored 5 becomes 4; a stored 0 stays 0.
        if (skill_level > 0) {
            skill_level--;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill_level);
        String escapedQuote = String.valueOf(questionID).replace("'", "''");
        // For "Je parle bien" only q04 to q06 change; q01 to q03 keep whatever skill they had.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=" + "'" + escapedQuote + "'", null);
    }

    /**
     * Averages the skill column over all rows with integer division, so the result lies between 0
     * and 10 while every row does. For example, 60 rows summing to 125 give 125 / 60 = 2, and all
     * rows at 10 give 600 / 60 = 10.
     */
    public int getSkillLevel() {
        int skill_level;

        String query = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(query, null);

        // An aggregate query without GROUP BY returns exactly one row, so the else branch is only
        // a fallback.
        if (cursor.moveToFirst()) {
            skill_level = cursor.getInt(cursor.getColumnIndex("Total"));
        } else {
            skill_level = 0;
        }

        // getProfilesCount runs its own full-table query; it is called once here for the log and
        // again for the return value.
        Log.e("SkillLevel:", (skill_level / getProfilesCount()) + "");
        cursor.close();
        // The division cannot throw, because getProfilesCount never returns 0.
        return (skill_level / getProfilesCount());
    }

    /**
     * Counts rows by loading all of them into a cursor and reading getCount, rather than by
     * running COUNT(*).
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // Never return 0 so callers can divide by it
        if (count == 0) {
            count = 1;
        }

        return count;
    }
}
