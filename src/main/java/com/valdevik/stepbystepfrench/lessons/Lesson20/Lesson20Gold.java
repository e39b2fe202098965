/*
 * Builds and queries a local SQLite table of 54 multiple-choice translation questions, each
 * pairing an English sentence with its French form about having one, two or three children. When
 * the helper first creates the database, onCreate makes the table and seeds every row, filling the
 * wrong options with random picks from a fixed list of nine sentences. The getters turn rows back
 * into Question objects or average the skill column. The two skill methods read the skill of one
 * row by qid and write the new value to rows matched by text. The shared dbase field must hold the
 * open database before any insert runs.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson20;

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
 * Skill values stay between 0 and 10 as long as they change only through the two skill methods,
 * since seeded rows start at 0 and those methods cap at 10 and floor at 0.
 */
public class Lesson20Gold extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database, which
     * drops the table and reseeds it, so all stored skill levels return to 0.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson20Gold";
    private static final String TABLE_QUEST = "quest";
    /**
     * The qid values come from AUTOINCREMENT, so seeded rows get 1 to 54 in insertion order on a
     * fresh table.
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
     * Held open across calls: onCreate sets it so the seeding inserts have a target, and each read
     * or skill method reassigns it from getReadableDatabase.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson20Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be set before addQuestion runs, because the single-argument addQuestion inserts
        // through dbase rather than through the db parameter.
        this.dbase = db;
        // Column order here fixes the indexes 0 to 8 that getAllQuestions reads with SELECT *, so
        // adding or moving a column means changing those indexes too.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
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
        db.execSQL(sqlQuery);
        // Seeding runs only inside onCreate, which SQLiteOpenHelper calls when the database file
        // is first created or through onUpgrade, so rows are not duplicated on later opens.
        addQuestion();
    }

    /**
     * Nine sentences are each asked in both directions, and each direction appears three times
     * with the correct text in the second, third or fourth argument, giving 9 × 2 × 3 = 54 rows.
     * The fifth argument is always the correct text, and skill starts at 0. Rows that show an
     * English sentence get tts "e" and draw French wrong options; rows that show a French sentence
     * get "f" and draw English ones.
     */
    private void addQuestion() {
        // Java evaluates arguments left to right, so within one row the second random draw sees
        // the first draw in lastIncorrectAnswer and cannot repeat it.
        Question q1 = new Question("I have one child", "J\u2019ai un enfant", randomIncorrectAnswerFrench("J\u2019ai un enfant"), randomIncorrectAnswerFrench("J\u2019ai un enfant"), "J\u2019ai un enfant", 0, 0, "e");
        addQuestion(q1);
        Question q2 = new Question("I have one child", randomIncorrectAnswerFrench("J\u2019ai un enfant"), "J\u2019ai un enfant", randomIncorrectAnswerFrench("J\u2019ai un enfant"), "J\u2019ai un enfant", 0, 0, "e");
        addQuestion(q2);
        Question q3 = new Question("I have one child", randomIncorrectAnswerFrench("J\u2019ai un enfant"), randomIncorrectAnswerFrench("J\u2019ai un enfant"), "J\u2019ai un enfant", "J\u2019ai un enfant", 0, 0, "e");
        addQuestion(q3);

        Question q4 = new Question("J\u2019ai un enfant", "I have one child", randomIncorrectAnswerEnglish("I have one child"), randomIncorrectAnswerEnglish("I have one child"), "I have one child", 0, 0, "f");
        addQuestion(q4);
        Question q5 = new Question("J\u2019ai un enfant", randomIncorrectAnswerEnglish("I have one child"), "I have one child", randomIncorrectAnswerEnglish("I have one child"), "I have one child", 0, 0, "f");
        addQuestion(q5);
        Question q6 = new Question("J\u2019ai un enfant", randomIncorrectAnswerEnglish("I have one child"), randomIncorrectAnswerEnglish("I have one child"), "I have one child", "I have one child", 0, 0, "f");
        addQuestion(q6);

        Question q7 = new Question("I have two children", "J\u2019ai deux enfants", randomIncorrectAnswerFrench("J\u2019ai deux enfants"), randomIncorrectAnswerFrench("J\u2019ai deux enfants"), "J\u2019ai deux enfants", 0, 0, "e");
        addQuestion(q7);
        Question q8 = new Question("I have two children", randomIncorrectAnswerFrench("J\u2019ai deux enfants"), "J\u2019ai deux enfants", randomIncorrectAnswerFrench("J\u2019ai deux enfants"), "J\u2019ai deux enfants", 0, 0, "e");
        addQuestion(q8);
        Question q9 = new Question("I have two children", randomIncorrectAnswerFrench("J\u2019ai deux enfants"), randomIncorrectAnswerFrench("J\u2019ai deux enfants"), "J\u2019ai deux enfants", "J\u2019ai deux enfants", 0, 0, "e");
        addQuestion(q9);

        Question q10 = new Question("J\u2019ai deux enfants", "I have two children", randomIncorrectAnswerEnglish("I have two children"), randomIncorrectAnswerEnglish("I have two children"), "I have two children", 0, 0, "f");
        addQuestion(q10);
        Question q11 = new Question("J\u2019ai deux enfants", randomIncorrectAnswerEnglish("I have two children"), "I have two children", randomIncorrectAnswerEnglish("I have two children"), "I have two children", 0, 0, "f");
        addQuestion(q11);
        Question q12 = new Question("J\u2019ai deux enfants", randomIncorrectAnswerEnglish("I have two children"), randomIncorrectAnswerEnglish("I have two children"), "I have two children", "I have two children", 0, 0, "f");
        addQuestion(q12);

        Question q13 = new Question("I have three children", "J\u2019ai trois enfants", randomIncorrectAnswerFrench("J\u2019ai trois enfants"), randomIncorrectAnswerFrench("J\u2019ai trois enfants"), "J\u2019ai trois enfants", 0, 0, "e");
        addQuestion(q13);
        Question q14 = new Question("I have three children", randomIncorrectAnswerFrench("J\u2019ai trois enfants"), "J\u2019ai trois enfants", randomIncorrectAnswerFrench("J\u2019ai trois enfants"), "J\u2019ai trois enfants", 0, 0, "e");
        addQuestion(q14);
        Question q15 = new Question("I have three children", randomIncorrectAnswerFrench("J\u2019ai trois enfants"), randomIncorrectAnswerFrench("J\u2019ai trois enfants"), "J\u2019ai trois enfants", "J\u2019ai trois enfants", 0, 0, "e");
        addQuestion(q15);

        Question q16 = new Question("J\u2019ai trois enfants", "I have three children", randomIncorrectAnswerEnglish("I have three children"), randomIncorrectAnswerEnglish("I have three children"), "I have three children", 0, 0, "f");
        addQuestion(q16);
        Question q17 = new Question("J\u2019ai trois enfants", randomIncorrectAnswerEnglish("I have three children"), "I have three children", randomIncorrectAnswerEnglish("I have three children"), "I have three children", 0, 0, "f");
        addQuestion(q17);
        Question q18 = new Question("J\u2019ai trois enfants", randomIncorrectAnswerEnglish("I have three children"), randomIncorrectAnswerEnglish("I have three children"), "I have three children", "I have three children", 0, 0, "f");
        addQuestion(q18);

        Question q19 = new Question("You have one child", "Vous avez un enfant", randomIncorrectAnswerFrench("Vous avez un enfant"), randomIncorrectAnswerFrench("Vous avez un enfant"), "Vous avez un enfant", 0, 0, "e");
        addQuestion(q19);
        Question q20 = new Question("You have one child", randomIncorrectAnswerFrench("Vous avez un enfant"), "Vous avez un enfant", randomIncorrectAnswerFrench("Vous avez un enfant"), "Vous avez un enfant", 0, 0, "e");
        addQuestion(q20);
        Question q21 = new Question("You have one child", randomIncorrectAnswerFrench("Vous avez un enfant"), randomIncorrectAnswerFrench("Vous avez un enfant"), "Vous avez un enfant", "Vous avez un enfant", 0, 0, "e");
        addQuestion(q21);

        Question q22 = new Question("Vous avez un enfant", "You have one child", randomIncorrectAnswerEnglish("You have one child"), randomIncorrectAnswerEnglish("You have one child"), "You have one child", 0, 0, "f");
        addQuestion(q22);
        Question q23 = new Question("Vous avez un enfant", randomIncorrectAnswerEnglish("You have one child"), "You have one child", randomIncorrectAnswerEnglish("You have one child"), "You have one child", 0, 0, "f");
        addQuestion(q23);
        Question q24 = new Question("Vous avez un enfant", randomIncorrectAnswerEnglish("You have one child"), randomIncorrectAnswerEnglish("You have one child"), "You have one child", "You have one child", 0, 0, "f");
        addQuestion(q24);

        Question q25 = new Question("You have two children", "Vous avez deux enfants", randomIncorrectAnswerFrench("Vous avez deux enfants"), randomIncorrectAnswerFrench("Vous avez deux enfants"), "Vous avez deux enfants", 0, 0, "e");
        addQuestion(q25);
        Question q26 = new Question("You have two children", randomIncorrectAnswerFrench("Vous avez deux enfants"), "Vous avez deux enfants", randomIncorrectAnswerFrench("Vous avez deux enfants"), "Vous avez deux enfants", 0, 0, "e");
        addQuestion(q26);
        Question q27 = new Question("You have two children", randomIncorrectAnswerFrench("Vous avez deux enfants"), randomIncorrectAnswerFrench("Vous avez deux enfants"), "Vous avez deux enfants", "Vous avez deux enfants", 0, 0, "e");
        addQuestion(q27);

        Question q28 = new Question("Vous avez deux enfants", "You have two children", randomIncorrectAnswerEnglish("You have two children"), randomIncorrectAnswerEnglish("You have two children"), "You have two children", 0, 0, "f");
        addQuestion(q28);
        Question q29 = new Question("Vous avez deux enfants", randomIncorrectAnswerEnglish("You have two children"), "You have two children", randomIncorrectAnswerEnglish("You have two children"), "You have two children", 0, 0, "f");
        addQuestion(q29);
        Question q30 = new Question("Vous avez deux enfants", randomIncorrectAnswerEnglish("You have two children"), randomIncorrectAnswerEnglish("You have two children"), "You have two children", "You have two children", 0, 0, "f");
        addQuestion(q30);

        Question q31 = new Question("You have three children", "Vous avez trois enfants", randomIncorrectAnswerFrench("Vous avez trois enfants"), randomIncorrectAnswerFrench("Vous avez trois enfants"), "Vous avez trois enfants", 0, 0, "e");
        addQuestion(q31);
        Question q32 = new Question("You have three children", randomIncorrectAnswerFrench("Vous avez trois enfants"), "Vous avez trois enfants", randomIncorrectAnswerFrench("Vous avez trois enfants"), "Vous avez trois enfants", 0, 0, "e");
        addQuestion(q32);
        Question q33 = new Question("You have three children", randomIncorrectAnswerFrench("Vous avez trois enfants"), randomIncorrectAnswerFrench("Vous avez trois enfants"), "Vous avez trois enfants", "Vous avez trois enfants", 0, 0, "e");
        addQuestion(q33);

        Question q34 = new Question("Vous avez trois enfants", "You have three children", randomIncorrectAnswerEnglish("You have three children"), randomIncorrectAnswerEnglish("You have three children"), "You have three children", 0, 0, "f");
        addQuestion(q34);
        Question q35 = new Question("Vous avez trois enfants", randomIncorrectAnswerEnglish("You have three children"), "You have three children", randomIncorrectAnswerEnglish("You have three children"), "You have three children", 0, 0, "f");
        addQuestion(q35);
        Question q36 = new Question("Vous avez trois enfants", randomIncorrectAnswerEnglish("You have three children"), randomIncorrectAnswerEnglish("You have three children"), "You have three children", "You have three children", 0, 0, "f");
        addQuestion(q36);

        Question q37 = new Question("We have one child", "Nous avons un enfant", randomIncorrectAnswerFrench("Nous avons un enfant"), randomIncorrectAnswerFrench("Nous avons un enfant"), "Nous avons un enfant", 0, 0, "e");
        addQuestion(q37);
        Question q38 = new Question("We have one child", randomIncorrectAnswerFrench("Nous avons un enfant"), "Nous avons un enfant", randomIncorrectAnswerFrench("Nous avons un enfant"), "Nous avons un enfant", 0, 0, "e");
        addQuestion(q38);
        Question q39 = new Question("We have one child", randomIncorrectAnswerFrench("Nous avons un enfant"), randomIncorrectAnswerFrench("Nous avons un enfant"), "Nous avons un enfant", "Nous avons un enfant", 0, 0, "e");
        addQuestion(q39);

        Question q40 = new Question("Nous avons un enfant", "We have one child", randomIncorrectAnswerEnglish("We have one child"), randomIncorrectAnswerEnglish("We have one child"), "We have one child", 0, 0, "f");
        addQuestion(q40);
        Question q41 = new Question("Nous avons un enfant", randomIncorrectAnswerEnglish("We have one child"), "We have one child", randomIncorrectAnswerEnglish("We have one child"), "We have one child", 0, 0, "f");
        addQuestion(q41);
        Question q42 = new Question("Nous avons un enfant", randomIncorrectAnswerEnglish("We have one child"), randomIncorrectAnswerEnglish("We have one child"), "We have one child", "We have one child", 0, 0, "f");
        addQuestion(q42);

        Question q43 = new Question("We have two children", "Nous avons deux enfants", randomIncorrectAnswerFrench("Nous avons deux enfants"), randomIncorrectAnswerFrench("Nous avons deux enfants"), "Nous avons deux enfants", 0, 0, "e");
        addQuestion(q43);
        Question q44 = new Question("We have two children", randomIncorrectAnswerFrench("Nous avons deux enfants"), "Nous avons deux enfants", randomIncorrectAnswerFrench("Nous avons deux enfants"), "Nous avons deux enfants", 0, 0, "e");
        addQuestion(q44);
        Question q45 = new Question("We have two children", randomIncorrectAnswerFrench("Nous avons deux enfants"), randomIncorrectAnswerFrench("Nous avons deux enfants"), "Nous avons deux enfants", "Nous avons deux enfants", 0, 0, "e");
        addQuestion(q45);

        Question q46 = new Question("Nous avons deux enfants", "We have two children", randomIncorrectAnswerEnglish("We have two children"), randomIncorrectAnswerEnglish("We have two children"), "We have two children", 0, 0, "f");
        addQuestion(q46);
        Question q47 = new Question("Nous avons deux enfants", randomIncorrectAnswerEnglish("We have two children"), "We have two children", randomIncorrectAnswerEnglish("We have two children"), "We have two children", 0, 0, "f");
        addQuestion(q47);
        Question q48 = new Question("Nous avons deux enfants", randomIncorrectAnswerEnglish("We have two children"), randomIncorrectAnswerEnglish("We have two children"), "We have two children", "We have two children", 0, 0, "f");
        addQuestion(q48);

        Question q49 = new Question("We have three children", "Nous avons trois enfants", randomIncorrectAnswerFrench("Nous avons trois enfants"), randomIncorrectAnswerFrench("Nous avons trois enfants"), "Nous avons trois enfants", 0, 0, "e");
        addQuestion(q49);
        Question q50 = new Question("We have three children", randomIncorrectAnswerFrench("Nous avons trois enfants"), "Nous avons trois enfants", randomIncorrectAnswerFrench("Nous avons trois enfants"), "Nous avons trois enfants", 0, 0, "e");
        addQuestion(q50);
        Question q51 = new Question("We have three children", randomIncorrectAnswerFrench("Nous avons trois enfants"), randomIncorrectAnswerFrench("Nous avons trois enfants"), "Nous avons trois enfants", "Nous avons trois enfants", 0, 0, "e");
        addQuestion(q51);

        Question q52 = new Question("Nous avons trois enfants", "We have three children", randomIncorrectAnswerEnglish("We have three children"), randomIncorrectAnswerEnglish("We have three children"), "We have three children", 0, 0, "f");
        addQuestion(q52);
        Question q53 = new Question("Nous avons trois enfants", randomIncorrectAnswerEnglish("We have three children"), "We have three children", randomIncorrectAnswerEnglish("We have three children"), "We have three children", 0, 0, "f");
        addQuestion(q53);
        Question q54 = new Question("Nous avons trois enfants", randomIncorrectAnswerEnglish("We have three children"), randomIncorrectAnswerEnglish("We have three children"), "We have three children", "We have three children", 0, 0, "f");
        addQuestion(q54);
    }

    // Picks a random option that differs from the given correct answer
    private String randomIncorrectAnswerEnglish (String correctAnswer){
        String[] options = {
                "I have one child",
                "I have two children",
                "I have three children",
                "You have one child",
                "You have two children",
                "You have three children",
                "We have one child",
                "We have two children",
                "We have three children"
        };

        String randomOption;

        do{
            // A new Random per loop pass still gives independent picks in practice; nextInt(9)
            // returns 0 to 8, matching the nine entries in options.
            Random rn = new Random();
            int random = rn.nextInt(9);

            randomOption = options[random];
        } while (randomOption.equals(correctAnswer));

        return randomOption.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = randomOption);
    }

    // Picks a random option that differs from the given correct answer
    private String randomIncorrectAnswerFrench (String correctAnswer){
        String[] options = {
                "J\u2019ai un enfant",
                "J\u2019ai deux enfants",
                "J\u2019ai trois enfants",
                "Vous avez un enfant",
                "Vous avez deux enfants",
                "Vous avez trois enfants",
                "Nous avons un enfant",
                "Nous avons deux enfants",
                "Nous avons trois enfants"
        };

        String randomOption;

        do{
            Random rn = new Random();
            int random = rn.nextInt(9);

            randomOption = options[random];
        } while (randomOption.equals(correctAnswer));

        return randomOption.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = randomOption);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every row and all skill progress before onCreate rebuilds it
        // and reseeds all 54 rows with skill 0.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Stores every field of the Question except its ID, letting SQLite assign qid. It depends on
     * dbase already being set, which onCreate guarantees during seeding.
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
        // The insert result is ignored, so a failed insert leaves no sign beyond a missing row.
        dbase.insert(TABLE_QUEST, null, cv);
    }

    /**
     * Returns an empty list when the table has no rows, because moveToFirst is false and the loop
     * never runs.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();
        String select = "SELECT * FROM " + TABLE_QUEST;
        // Reassigning the shared field here means later skill updates reuse whatever database this
        // call opened.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(select, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Reads by position: 0 qid, 1 question, 2 answer, 3 to 5 the options, 6 image, 7
                // skill, 8 tts, in the order the table was created.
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
        // The cursor is closed after every row is copied into plain Question objects, so the
        // returned list does not depend on it.
        cursor.close();

        return quesList;
    }

    /**
     * Reads the skill of row qid and adds one, up to 10. It writes that value to every row whose
     * question or answer equals the given text.
     */
    public void increaseSkillLevel(String question, int qid) {
        // The update calls below run through this same handle, so it must support writes.
        dbase = this.getReadableDatabase();
        int slevel = 0;
        int skillLevel;

        // qid is an int, so concatenating it into the SQL gives a plain number literal.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + qid, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Only the qid row sets the starting value. Other rows that share the text receive
            // that row's value plus one, whatever their own skill was before.
            slevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", slevel + "");
        }

        cursor.close();

        // Skill level is capped at 10
        if (slevel < 10) {
            // Worked case: a row at 3 writes 4, and a row at 10 writes 10 again. If no row has
            // this qid, slevel stays 0 and the value written is 1.
            skillLevel = ++slevel;
        } else {
            skillLevel = slevel;
        }

        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skillLevel);

        // Doubling ASCII single quotes keeps the quoted SQL literal well formed. The U+2019
        // apostrophes in the seeded French text are not ASCII quotes, so they pass through
        // unchanged.
        String questionReplace = question.replace("'", "''");

        // With "J’ai un enfant" as the text, this matches the three rows that show that French
        // sentence.
        dbase.update(TABLE_QUEST, cv, KEY_QUES + "=" + "'" + questionReplace + "'", null);
        // These three updates match rows where the text is the correct option, so the rows asking
        // the reverse direction also get the new level. For "J’ai un enfant", that reaches the
        // three English-prompt rows whose correct option is that French sentence.
        dbase.update(TABLE_QUEST, cv, KEY_OPTA + "=" + "'" + questionReplace + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTB + "=" + "'" + questionReplace + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTC + "=" + "'" + questionReplace + "' AND answer=optc", null);
    }

    /**
     * Unlike increaseSkillLevel, this writes only to rows whose question column matches the text,
     * so rows where the text is the correct option keep their level.
     */
    public void decreaseSkillLevel(String question, int qid) {
        dbase = this.getReadableDatabase();

        int slevel = 0;
        int skillLevel;

        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + qid, null);

        // If no row has this qid, slevel stays 0 and the value written is 0.
        if (cursor != null && cursor.moveToFirst()) {
            slevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", slevel + "");
        }

        cursor.close();

        if (slevel > 0) {
            // Any value above 0 is decremented, so 3 becomes 2 and 1 becomes 0. Values at 0
            // or below are kept, so 0 is the lowest value this method writes.
            skillLevel = --slevel;
        } else {
            skillLevel = slevel;
        }
        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skillLevel);

        // With a null question the concatenation yields the literal 'null', so the update matches
        // only rows whose question is that text, and no seeded row is.
        String questionReplace = question == null ? null : question.replace("'", "''");

        // The new value comes from the qid row alone, so every matching row is overwritten with
        // that row's level minus one. For example, if the qid row is at 2, all rows showing the
        // same prompt become 1.
        dbase.update(TABLE_QUEST, cv, KEY_QUES + "=" + "'" + questionReplace + "'", null);
    }

    /**
     * Returns the mean skill across all rows using integer division, which rounds down. For
     * example, 54 rows summing to 120 give 2, and if every row is at 10 the result is 10.
     */
    public int getSkillLevel() {
        int skill = 0;
        dbase = this.getReadableDatabase();

        // SUM over the whole table counts every row in both directions, not just rows matching one
        // sentence.
        Cursor cursor = dbase.rawQuery("SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST, null);

        if (cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // getProfilesCount runs its own full-table query here and again at the return, so the
        // logged value and the returned value each cost one extra scan.
        Log.e("SkillLevel:", (skill / getProfilesCount()) + "");

        cursor.close();
        return skill / getProfilesCount();
    }

    /**
     * Counts all rows in the table, 54 after seeding, by loading every row into a cursor and
     * reading its size.
     */
    public int getProfilesCount() {

        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        Cursor cursor = this.getReadableDatabase().rawQuery(countQuery, null);
        int number = cursor.getCount();

        cursor.close();

        // Never return 0 so callers can divide by the count
        if (number == 0) {
            number = 1;
        }

        return number;
    }
}
