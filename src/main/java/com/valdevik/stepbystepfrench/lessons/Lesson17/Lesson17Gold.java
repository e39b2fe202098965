/*
 * Stores a French–English phrase quiz in a local SQLite table and keeps a skill level for each
 * row. On first open the helper creates the table and inserts 72 rows, whose wrong options are
 * drawn at random from the same twelve phrases, so the distractors are fixed for each install.
 * Callers read every row with getAllQuestions, raise or lower skill after an answer, and read the
 * average skill with getSkillLevel, which divides by getProfilesCount. All methods share the dbase
 * field: onCreate sets it before seeding because inserts go through it, and each read method
 * replaces it with the readable database.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson17;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valdevik.stepbystepfrench.Question;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * As a SQLiteOpenHelper, the framework calls onCreate when the database has no schema yet and
 * onUpgrade when DATABASE_VERSION is higher than the stored version. The constructor does not open
 * the database; the first public query does.
 */
public class Lesson17Gold extends SQLiteOpenHelper{
    /**
     * Shared handle used by every query and insert. It must be non-null before
     * addQuestion(Question) runs, which is why onCreate assigns it before seeding.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;
    /**
     * Raising this number makes the helper call onUpgrade, which drops the table and reseeds it.
     * All stored skill levels are lost, and new random distractors are drawn.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Name of the database file the helper opens or creates in the app's storage.
     */
    private static final String DATABASE_NAME = "Lesson17Gold";
    private static final String TABLE_QUEST = "quest";
    /**
     * Row id column. Inserts leave it out, so SQLite assigns increasing ids, and
     * increaseSkillLevel and decreaseSkillLevel look rows up by it.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Per-row level. The update methods keep written values between 0 and 10, and getSkillLevel
     * averages it over all rows.
     */
    private static final String KEY_SKILL = "skill";
    /**
     * Holds "e" or "f" for every seeded row, marking whether the prompt is English or French.
     */
    private static final String KEY_TTS = "tts";

    /**
     * Passes a null cursor factory, so the default cursors are used. Nothing is opened or created
     * until getReadableDatabase is first called.
     */
    public Lesson17Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // addQuestion(Question) inserts through dbase, so the handle passed in must be stored
        // before addQuestion() runs or the inserts would have no database to write to.
        dbase=db;
        // The column order here fixes the positions 0 to 8 that getAllQuestions reads by index.
        // Reordering or inserting a column here means updating those indexes too.
        final String CREATE_TABLE_QUEST="CREATE TABLE IF NOT EXISTS "+TABLE_QUEST+" ( "
                + KEY_ID +" INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES+" TEXT, "
                + KEY_ANSWER+" TEXT, " + KEY_OPTA+" TEXT, "
                + KEY_OPTB+" TEXT, "+ KEY_OPTC+
                " TEXT, "+ KEY_IMAGE+" INTEGER, "+ KEY_SKILL+" INTEGER, "+ KEY_TTS+" TEXT "
                + " ) ";
        db.execSQL(CREATE_TABLE_QUEST);
        // Runs inside the transaction SQLiteOpenHelper opens for onCreate, so the table and its 72
        // seeded rows commit together.
        addQuestion();

    }
    /**
     * Seeds 72 rows: 12 phrases times 6 rows each. For each phrase, three rows prompt in English
     * (tts "e") and three prompt in French (tts "f"). In those rows the correct text sits as the
     * second, third and fourth argument in turn, and is repeated as the fifth. The other two
     * option slots come from the random helpers, so the distractors are fixed at creation time and
     * differ between installs. A draw that repeats the previous one is redrawn, so the two wrong
     * options of a row differ.
     */
    private void addQuestion()
    {
        // Trace for this row: each French helper call redraws while it gets "Mon mari est ici" and
        // also rejects the value it returned just before. The two random slots therefore hold two
        // different phrases from the other eleven.
        Question q10 = new Question("My husband is here", "Mon mari est ici", randomIncorrectAnswerFrench("Mon mari est ici"), randomIncorrectAnswerFrench("Mon mari est ici"), "Mon mari est ici", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("My husband is here", randomIncorrectAnswerFrench("Mon mari est ici"), "Mon mari est ici", randomIncorrectAnswerFrench("Mon mari est ici"), "Mon mari est ici", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("My husband is here", randomIncorrectAnswerFrench("Mon mari est ici"), randomIncorrectAnswerFrench("Mon mari est ici"), "Mon mari est ici", "Mon mari est ici", 0, 0, "e");
        this.addQuestion(q10);
        // The first English draw after a French one can never match lastIncorrectAnswer, because
        // the two phrase lists share no string. Only the second draw in the row is actually
        // checked against a previous value.
        q10 = new Question("Mon mari est ici", "My husband is here", randomIncorrectAnswerEnglish("My husband is here"), randomIncorrectAnswerEnglish("My husband is here"), "My husband is here", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Mon mari est ici", randomIncorrectAnswerEnglish("My husband is here"), "My husband is here", randomIncorrectAnswerEnglish("My husband is here"), "My husband is here", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Mon mari est ici", randomIncorrectAnswerEnglish("My husband is here"), randomIncorrectAnswerEnglish("My husband is here"), "My husband is here", "My husband is here", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("My wife is here", "Ma femme est ici", randomIncorrectAnswerFrench("Ma femme est ici"), randomIncorrectAnswerFrench("Ma femme est ici"), "Ma femme est ici", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("My wife is here", randomIncorrectAnswerFrench("Ma femme est ici"), "Ma femme est ici", randomIncorrectAnswerFrench("Ma femme est ici"), "Ma femme est ici", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("My wife is here", randomIncorrectAnswerFrench("Ma femme est ici"), randomIncorrectAnswerFrench("Ma femme est ici"), "Ma femme est ici", "Ma femme est ici", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Ma femme est ici", "My wife is here", randomIncorrectAnswerEnglish("My wife is here"), randomIncorrectAnswerEnglish("My wife is here"), "My wife is here", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Ma femme est ici", randomIncorrectAnswerEnglish("My wife is here"), "My wife is here", randomIncorrectAnswerEnglish("My wife is here"), "My wife is here", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Ma femme est ici", randomIncorrectAnswerEnglish("My wife is here"), randomIncorrectAnswerEnglish("My wife is here"), "My wife is here", "My wife is here", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("My husband is over there", "Mon mari est là-bas", randomIncorrectAnswerFrench("Mon mari est là-bas"), randomIncorrectAnswerFrench("Mon mari est là-bas"), "Mon mari est là-bas", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("My husband is over there", randomIncorrectAnswerFrench("Mon mari est là-bas"), "Mon mari est là-bas", randomIncorrectAnswerFrench("Mon mari est là-bas"), "Mon mari est là-bas", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("My husband is over there", randomIncorrectAnswerFrench("Mon mari est là-bas"), randomIncorrectAnswerFrench("Mon mari est là-bas"), "Mon mari est là-bas", "Mon mari est là-bas", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Mon mari est là-bas", "My husband is over there", randomIncorrectAnswerEnglish("My husband is over there"), randomIncorrectAnswerEnglish("My husband is over there"), "My husband is over there", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Mon mari est là-bas", randomIncorrectAnswerEnglish("My husband is over there"), "My husband is over there", randomIncorrectAnswerEnglish("My husband is over there"), "My husband is over there", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Mon mari est là-bas", randomIncorrectAnswerEnglish("My husband is over there"), randomIncorrectAnswerEnglish("My husband is over there"), "My husband is over there", "My husband is over there", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("My wife is over there", "Ma femme est là-bas", randomIncorrectAnswerFrench("Ma femme est là-bas"), randomIncorrectAnswerFrench("Ma femme est là-bas"), "Ma femme est là-bas", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("My wife is over there", randomIncorrectAnswerFrench("Ma femme est là-bas"), "Ma femme est là-bas", randomIncorrectAnswerFrench("Ma femme est là-bas"), "Ma femme est là-bas", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("My wife is over there", randomIncorrectAnswerFrench("Ma femme est là-bas"), randomIncorrectAnswerFrench("Ma femme est là-bas"), "Ma femme est là-bas", "Ma femme est là-bas", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Ma femme est là-bas", "My wife is over there", randomIncorrectAnswerEnglish("My wife is over there"), randomIncorrectAnswerEnglish("My wife is over there"), "My wife is over there", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Ma femme est là-bas", randomIncorrectAnswerEnglish("My wife is over there"), "My wife is over there", randomIncorrectAnswerEnglish("My wife is over there"), "My wife is over there", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Ma femme est là-bas", randomIncorrectAnswerEnglish("My wife is over there"), randomIncorrectAnswerEnglish("My wife is over there"), "My wife is over there", "My wife is over there", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Your husband is here", "Votre mari est ici", randomIncorrectAnswerFrench("Votre mari est ici"), randomIncorrectAnswerFrench("Votre mari est ici"), "Votre mari est ici", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Your husband is here", randomIncorrectAnswerFrench("Votre mari est ici"), "Votre mari est ici", randomIncorrectAnswerFrench("Votre mari est ici"), "Votre mari est ici", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Your husband is here", randomIncorrectAnswerFrench("Votre mari est ici"), randomIncorrectAnswerFrench("Votre mari est ici"), "Votre mari est ici", "Votre mari est ici", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Votre mari est ici", "Your husband is here", randomIncorrectAnswerEnglish("Your husband is here"), randomIncorrectAnswerEnglish("Your husband is here"), "Your husband is here", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Votre mari est ici", randomIncorrectAnswerEnglish("Your husband is here"), "Your husband is here", randomIncorrectAnswerEnglish("Your husband is here"), "Your husband is here", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Votre mari est ici", randomIncorrectAnswerEnglish("Your husband is here"), randomIncorrectAnswerEnglish("Your husband is here"), "Your husband is here", "Your husband is here", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Your wife is here", "Votre femme est ici", randomIncorrectAnswerFrench("Votre femme est ici"), randomIncorrectAnswerFrench("Votre femme est ici"), "Votre femme est ici", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Your wife is here", randomIncorrectAnswerFrench("Votre femme est ici"), "Votre femme est ici", randomIncorrectAnswerFrench("Votre femme est ici"), "Votre femme est ici", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Your wife is here", randomIncorrectAnswerFrench("Votre femme est ici"), randomIncorrectAnswerFrench("Votre femme est ici"), "Votre femme est ici", "Votre femme est ici", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Votre femme est ici", "Your wife is here", randomIncorrectAnswerEnglish("Your wife is here"), randomIncorrectAnswerEnglish("Your wife is here"), "Your wife is here", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Votre femme est ici", randomIncorrectAnswerEnglish("Your wife is here"), "Your wife is here", randomIncorrectAnswerEnglish("Your wife is here"), "Your wife is here", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Votre femme est ici", randomIncorrectAnswerEnglish("Your wife is here"), randomIncorrectAnswerEnglish("Your wife is here"), "Your wife is here", "Your wife is here", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Your husband is over there", "Votre mari est là-bas", randomIncorrectAnswerFrench("Votre mari est là-bas"), randomIncorrectAnswerFrench("Votre mari est là-bas"), "Votre mari est là-bas", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Your husband is over there", randomIncorrectAnswerFrench("Votre mari est là-bas"), "Votre mari est là-bas", randomIncorrectAnswerFrench("Votre mari est là-bas"), "Votre mari est là-bas", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Your husband is over there", randomIncorrectAnswerFrench("Votre mari est là-bas"), randomIncorrectAnswerFrench("Votre mari est là-bas"), "Votre mari est là-bas", "Votre mari est là-bas", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Votre mari est là-bas", "Your husband is over there", randomIncorrectAnswerEnglish("Your husband is over there"), randomIncorrectAnswerEnglish("Your husband is over there"), "Your husband is over there", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Votre mari est là-bas", randomIncorrectAnswerEnglish("Your husband is over there"), "Your husband is over there", randomIncorrectAnswerEnglish("Your husband is over there"), "Your husband is over there", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Votre mari est là-bas", randomIncorrectAnswerEnglish("Your husband is over there"), randomIncorrectAnswerEnglish("Your husband is over there"), "Your husband is over there", "Your husband is over there", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Your wife is over there", "Votre femme est là-bas", randomIncorrectAnswerFrench("Votre femme est là-bas"), randomIncorrectAnswerFrench("Votre femme est là-bas"), "Votre femme est là-bas", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Your wife is over there", randomIncorrectAnswerFrench("Votre femme est là-bas"), "Votre femme est là-bas", randomIncorrectAnswerFrench("Votre femme est là-bas"), "Votre femme est là-bas", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Your wife is over there", randomIncorrectAnswerFrench("Votre femme est là-bas"), randomIncorrectAnswerFrench("Votre femme est là-bas"), "Votre femme est là-bas", "Votre femme est là-bas", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Votre femme est là-bas", "Your wife is over there", randomIncorrectAnswerEnglish("Your wife is over there"), randomIncorrectAnswerEnglish("Your wife is over there"), "Your wife is over there", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Votre femme est là-bas", randomIncorrectAnswerEnglish("Your wife is over there"), "Your wife is over there", randomIncorrectAnswerEnglish("Your wife is over there"), "Your wife is over there", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Votre femme est là-bas", randomIncorrectAnswerEnglish("Your wife is over there"), randomIncorrectAnswerEnglish("Your wife is over there"), "Your wife is over there", "Your wife is over there", 0, 0, "f");
        this.addQuestion(q10);
        // These French texts must match the entries in randomIncorrectAnswerFrench character for
        // character, including the space before the question mark. Otherwise equals would not
        // exclude them, and the correct text could appear as a distractor.
        q10 = new Question("Where is my husband?", "Ou est mon mari ?", randomIncorrectAnswerFrench("Ou est mon mari ?"), randomIncorrectAnswerFrench("Ou est mon mari ?"), "Ou est mon mari ?", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Where is my husband?", randomIncorrectAnswerFrench("Ou est mon mari ?"), "Ou est mon mari ?", randomIncorrectAnswerFrench("Ou est mon mari ?"), "Ou est mon mari ?", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Where is my husband?", randomIncorrectAnswerFrench("Ou est mon mari ?"), randomIncorrectAnswerFrench("Ou est mon mari ?"), "Ou est mon mari ?", "Ou est mon mari ?", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Ou est mon mari ?", "Where is my husband?", randomIncorrectAnswerEnglish("Where is my husband?"), randomIncorrectAnswerEnglish("Where is my husband?"), "Where is my husband?", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Ou est mon mari ?", randomIncorrectAnswerEnglish("Where is my husband?"), "Where is my husband?", randomIncorrectAnswerEnglish("Where is my husband?"), "Where is my husband?", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Ou est mon mari ?", randomIncorrectAnswerEnglish("Where is my husband?"), randomIncorrectAnswerEnglish("Where is my husband?"), "Where is my husband?", "Where is my husband?", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Where is my wife?", "Ou est ma femme ?", randomIncorrectAnswerFrench("Ou est ma femme ?"), randomIncorrectAnswerFrench("Ou est ma femme ?"), "Ou est ma femme ?", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Where is my wife?", randomIncorrectAnswerFrench("Ou est ma femme ?"), "Ou est ma femme ?", randomIncorrectAnswerFrench("Ou est ma femme ?"), "Ou est ma femme ?", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Where is my wife?", randomIncorrectAnswerFrench("Ou est ma femme ?"), randomIncorrectAnswerFrench("Ou est ma femme ?"), "Ou est ma femme ?", "Ou est ma femme ?", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Ou est ma femme ?", "Where is my wife?", randomIncorrectAnswerEnglish("Where is my wife?"), randomIncorrectAnswerEnglish("Where is my wife?"), "Where is my wife?", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Ou est ma femme ?", randomIncorrectAnswerEnglish("Where is my wife?"), "Where is my wife?", randomIncorrectAnswerEnglish("Where is my wife?"), "Where is my wife?", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Ou est ma femme ?", randomIncorrectAnswerEnglish("Where is my wife?"), randomIncorrectAnswerEnglish("Where is my wife?"), "Where is my wife?", "Where is my wife?", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Where is your husband?", "Ou est votre mari ?", randomIncorrectAnswerFrench("Ou est votre mari ?"), randomIncorrectAnswerFrench("Ou est votre mari ?"), "Ou est votre mari ?", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Where is your husband?", randomIncorrectAnswerFrench("Ou est votre mari ?"), "Ou est votre mari ?", randomIncorrectAnswerFrench("Ou est votre mari ?"), "Ou est votre mari ?", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Where is your husband?", randomIncorrectAnswerFrench("Ou est votre mari ?"), randomIncorrectAnswerFrench("Ou est votre mari ?"), "Ou est votre mari ?", "Ou est votre mari ?", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Ou est votre mari ?", "Where is your husband?", randomIncorrectAnswerEnglish("Where is your husband?"), randomIncorrectAnswerEnglish("Where is your husband?"), "Where is your husband?", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Ou est votre mari ?", randomIncorrectAnswerEnglish("Where is your husband?"), "Where is your husband?", randomIncorrectAnswerEnglish("Where is your husband?"), "Where is your husband?", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Ou est votre mari ?", randomIncorrectAnswerEnglish("Where is your husband?"), randomIncorrectAnswerEnglish("Where is your husband?"), "Where is your husband?", "Where is your husband?", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Where is your wife?", "Ou est votre femme ?", randomIncorrectAnswerFrench("Ou est votre femme ?"), randomIncorrectAnswerFrench("Ou est votre femme ?"), "Ou est votre femme ?", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Where is your wife?", randomIncorrectAnswerFrench("Ou est votre femme ?"), "Ou est votre femme ?", randomIncorrectAnswerFrench("Ou est votre femme ?"), "Ou est votre femme ?", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Where is your wife?", randomIncorrectAnswerFrench("Ou est votre femme ?"), randomIncorrectAnswerFrench("Ou est votre femme ?"), "Ou est votre femme ?", "Ou est votre femme ?", 0, 0, "e");
        this.addQuestion(q10);
        q10 = new Question("Ou est votre femme ?", "Where is your wife?", randomIncorrectAnswerEnglish("Where is your wife?"), randomIncorrectAnswerEnglish("Where is your wife?"), "Where is your wife?", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Ou est votre femme ?", randomIncorrectAnswerEnglish("Where is your wife?"), "Where is your wife?", randomIncorrectAnswerEnglish("Where is your wife?"), "Where is your wife?", 0, 0, "f");
        this.addQuestion(q10);
        q10 = new Question("Ou est votre femme ?", randomIncorrectAnswerEnglish("Where is your wife?"), randomIncorrectAnswerEnglish("Where is your wife?"), "Where is your wife?", "Where is your wife?", 0, 0, "f");
        this.addQuestion(q10);
    }

    /**
     * Picks one English phrase that differs from correctAnswer and from the last wrong option
     * returned by either helper, and records it in lastIncorrectAnswer so the next call avoids it.
     */
    private String randomIncorrectAnswerEnglish(final String correctAnswer) {
        // The list is rebuilt on every call and must contain the same strings the seeder passes as
        // correct answers, or the exclusion by equals stops working.
        final List<String> incorrectAnswers = Arrays.asList("My husband is here", "My wife is here", "My husband is over there", "My wife is over there", "Your husband is here", "Your wife is here", "Your husband is over there", "Your wife is over there", "Where is my husband?", "Where is my wife?", "Where is your husband?", "Where is your wife?");
        String answer;
        do {
            // A new Random is created on each draw and picks an index from 0 to 11 uniformly. The
            // loop discards only the one draw equal to correctAnswer.
            answer = incorrectAnswers.get(new Random().nextInt(incorrectAnswers.size()));
        } while (answer.equals(correctAnswer));
        // Recursion ends because at most two of the twelve phrases are rejected, leaving at least
        // ten that pass. The assignment stores the accepted phrase and also yields it as the
        // return value.
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = answer);
    }
    /**
     * Same selection as the English helper, over the French phrases. Both helpers share
     * lastIncorrectAnswer, so the exclusion runs across calls to either one.
     */
    private String randomIncorrectAnswerFrench(final String correctAnswer) {
        final List<String> incorrectAnswers = Arrays.asList("Mon mari est ici", "Ma femme est ici", "Mon mari est là-bas", "Ma femme est là-bas", "Votre mari est ici", "Votre femme est ici", "Votre mari est là-bas", "Votre femme est là-bas", "Ou est mon mari ?", "Ou est ma femme ?", "Ou est votre mari ?", "Ou est votre femme ?");
        String answer;
        do {
            answer = incorrectAnswers.get(new Random().nextInt(incorrectAnswers.size()));
        } while (answer.equals(correctAnswer));
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = answer);
    }

    /**
     * Ignores both version numbers: any upgrade discards all rows, including skill progress, and
     * rebuilds the table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_QUEST);
        // Calling onCreate reassigns dbase to db and reseeds, with freshly drawn distractors.
        onCreate(db);
    }

    /**
     * Copies one Question into a row through its getters. Column order here does not matter
     * because values are keyed by column name.
     */
    private void addQuestion(Question quest)
    {
        ContentValues values=new ContentValues();
        values.put(KEY_QUES,quest.getQUESTION());
        values.put(KEY_ANSWER,quest.getANSWER());
        values.put(KEY_OPTA,quest.getOPTA());
        values.put(KEY_OPTB,quest.getOPTB());
        values.put(KEY_OPTC,quest.getOPTC());
        values.put(KEY_IMAGE,quest.getIMAGE());
        values.put(KEY_SKILL,quest.getSKILL());
        values.put(KEY_TTS,quest.getTTS());
        // The id column is left out so AUTOINCREMENT assigns it. The row id returned by insert, -1
        // on failure, is not checked.
        dbase.insert(TABLE_QUEST,null,values);
    }

    /**
     * Returns every row in the order SQLite yields them, mapped back into Question objects.
     */
    public List<Question> getAllQuestions()
    {
        List<Question> quesList=new ArrayList<Question>();
        String select=" SELECT * FROM "+TABLE_QUEST;
        // The first call on a fresh install creates the database file and runs onCreate, so the
        // seeded rows exist before the query below.
        dbase =this.getReadableDatabase();
        Cursor cursor=dbase.rawQuery(select,null);
        // moveToFirst returns false on an empty table, and the method then returns an empty list
        // rather than null.
        if(cursor.moveToFirst()){
            do{
                Question quest =new Question();
                // Indexes 0 to 8 follow the column order in CREATE_TABLE_QUEST, because SELECT *
                // returns columns in table order.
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
            }while(cursor.moveToNext());
        }
        cursor.close();
        return quesList;
    }

    /**
     * Reads the skill of row QID, adds one up to a cap of 10, and writes that one value to every
     * row matching QUES through the four updates below.
     */
    public void increaseSkillLevel(String QUES, int QID){
        int skilllevel = 0;
        // QID is an int, so it is concatenated as digits; no quoting is needed for it.
        String qsl = "SELECT * FROM "+TABLE_QUEST + " WHERE "+ KEY_ID+ " = "+QID;
        dbase =this.getReadableDatabase();
        Cursor cur = dbase.rawQuery(qsl, null);
        // If no row has id QID, skilllevel stays 0 and the updates below write 1.
        if (cur != null && cur.moveToFirst()) {
            skilllevel = cur.getInt(cur.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:",""+skilllevel);
        }
        cur.close();
        // The cap keeps stored levels at most 10: 9 becomes 10, and 10 stays 10.
        if(skilllevel<10) {
            skilllevel++;
        }
        ContentValues args = new ContentValues();
        args.put(KEY_SKILL, skilllevel);
        // Escape single quotes
        QUES = QUES.replace("'", "''");
        // The new value goes to every row where the question text or answer equals QUES, not
        // only to row QID. This way all six rows that use a phrase, in either direction, share one
        // level. The answer column is not matched. Because QUES is spliced into a quoted SQL
        // literal, the quote doubling above is what keeps text like l'eau from ending the literal
        // early: it becomes 'l''eau'.
        dbase.update(TABLE_QUEST, args, KEY_QUES + "='" + QUES+"'",null);
        // The extra "answer=opta" condition limits this update to rows where opta holds the
        // correct text. A row where QUES appears in opta only as a distractor keeps its level. The
        // next two lines do the same for optb and optc.
        dbase.update(TABLE_QUEST, args, KEY_OPTA + "='" + QUES+"' AND answer=opta",null);
        dbase.update(TABLE_QUEST, args, KEY_OPTB + "='" + QUES+"' AND answer=optb",null);
        dbase.update(TABLE_QUEST, args, KEY_OPTC + "='" + QUES+"' AND answer=optc",null);
    }

    /**
     * Reads the skill of row QID and lowers it by one while it is above 0. So 1 becomes 0, and
     * 0 stays 0; the lowest level reachable here is 0. If no row has that id, 0 is written.
     */
    public void decreaseSkillLevel(String QUES, int QID){
        int skilllevel = 0;
        String qsl = "SELECT * FROM "+TABLE_QUEST + " WHERE "+ KEY_ID+ " = "+QID;
        dbase =this.getReadableDatabase();
        Cursor cur = dbase.rawQuery(qsl, null);
        if (cur != null && cur.moveToFirst()) {
            skilllevel = cur.getInt(cur.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:",""+skilllevel);
        }
        cur.close();
        if(skilllevel>0) {
            skilllevel--;
        }
        ContentValues args = new ContentValues();
        args.put(KEY_SKILL, skilllevel);
        // Binds QUES as a parameter, so quotes need no doubling. Only rows whose question column
        // equals QUES are updated; rows where QUES is the correct option are not matched here.
        dbase.update(TABLE_QUEST, args, KEY_QUES + "=?", new String[]{QUES});
    }
    /**
     * Returns the average skill per row, truncated to an int.
     */
    public int getSkillLevel()
    {
        int count=0;
        // SUM is computed by SQLite over all rows in one query.
        String skill=" SELECT SUM("+KEY_SKILL+") as Total FROM "+TABLE_QUEST;
        dbase =this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(skill,null);
        if(cursor.moveToFirst())
        {
            count = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs its own full-table query each time it is called, here and again in
        // the return statement.
        Log.e("SkillLevel:",""+(count/getProfilesCount()));
        cursor.close();
        // Integer division truncates: with 72 rows and a total of 100, the result is 1, not about
        // 1.39.
        return (count/getProfilesCount());
    }
    /**
     * Counts the rows in the quest table. It returns 1 instead of 0 when the table is empty, so
     * getSkillLevel never divides by zero.
     */
    public int getProfilesCount() {
        String countQuery = " SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // The count comes from fetching every row and asking the cursor for its size, not from a
        // COUNT query.
        int count = cursor.getCount();
        cursor.close();
        // With an empty table the average becomes the sum divided by 1.
        if(count==0){
            count=1;
        }
        return count;
    }
}
