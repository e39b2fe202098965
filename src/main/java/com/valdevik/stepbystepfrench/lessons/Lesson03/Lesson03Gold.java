/*
 * Keeps a local SQLite table of multiple-choice translation drills for one lesson, seeds it when
 * the database is first created, and tracks a skill score on each row. On first open, onCreate
 * builds the quest table and fills it through a seeding method that builds each row's two wrong
 * options from fixed phrase lists. The lastWrongAnswer field carries the previous draw into the
 * next one so that consecutive wrong options differ. getAllQuestions reads every row back as
 * Question objects in column order. increaseSkillLevel and decreaseSkillLevel read one row's skill
 * by id and write an adjusted value to rows matched by phrase text, and getSkillLevel averages
 * skill over all rows, using getProfilesCount as the divisor.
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
 * Opening helper for the lesson database; the framework calls onCreate or onUpgrade on the first
 * getReadableDatabase call, and the public methods below open the database on every call and keep
 * the handle in the dbase field.
 */
public class Lesson03Gold extends SQLiteOpenHelper {
	/**
	 * Raising this above the version stored on the device makes the framework run onUpgrade, which
	 * drops the table and reseeds it, resetting every skill value to 0.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "Lesson03Gold";
	/**
	 * The CREATE TABLE statement lists columns in the order qid, question, answer, opta, optb,
	 * optc, image, skill, tts, and getAllQuestions reads them back by position, so these columns
	 * must keep that order.
	 */
	private static final String TABLE_QUEST = "quest";
	private static final String KEY_ID = "qid";
	private static final String KEY_QUES = "question";
	private static final String KEY_ANSWER = "answer";
	private static final String KEY_OPTA = "opta";
	private static final String KEY_OPTB = "optb";
	private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * The skill methods write the literal strings "skill" and "quest" rather than these constants,
     * so renaming a column or the table means changing those literals too.
     */
    private static final String KEY_SKILL = "skill";
    /**
     * Seeded as "e" on rows whose prompt is English and "f" on rows whose prompt is French.
     */
    private static final String KEY_TTS = "tts";

	/**
	 * Shared handle: onCreate sets it to the database under construction so the seeding inserts
	 * can reach it, and each reading or updating method reassigns it before use.
	 */
	private SQLiteDatabase dbase;

	/**
	 * The wrong option returned by the previous draw, so the two wrong options of a row differ.
	 */
	private String lastWrongAnswer;

	/**
	 * Only records the name and version; the database file is opened, created or upgraded later,
	 * on the first getReadableDatabase call.
	 */
	public Lesson03Gold(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Must be set before addQuestion() runs, because the single-row addQuestion inserts
		// through dbase rather than through the db parameter.
		dbase = db;

		// IF NOT EXISTS lets onUpgrade call this method again right after dropping the table;
		// image and skill are integers and the rest are text apart from the autoincrement key.
		String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
				+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
				+ " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
				+ KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";

		db.execSQL(sqlQuery);
		// Seeding runs only here, so a database that already exists is never refilled unless
		// onUpgrade drops it first.
		addQuestion();
	}
	
	
	/**
	 * Inserts 72 rows: 12 phrases, each with six rows. The first three rows of a phrase show the
	 * English prompt with French options, and the next three show the French prompt with English
	 * options. Across each group of three, the correct phrase moves through the first, second and
	 * third option slots and is repeated as the fifth constructor argument. Image and skill are
	 * always 0.
	 */
	private void addQuestion() {

        // Java evaluates arguments left to right, so the first random call runs first and stores
        // its result in lastWrongAnswer. The second call then cannot return the same phrase, and
        // neither can return "Vous êtes américain" itself.
        addQuestion(new Question("You are American (M)" ,"Vous êtes américain"
                ,randomIncorrectAnswerFrench("Vous êtes américain"),randomIncorrectAnswerFrench
                ("Vous êtes américain"), "Vous êtes américain", 0, 0, "e"));

        // Here the correct phrase sits between the two random calls, which still run in order, so
        // the third argument excludes the second.
        addQuestion(new Question("You are American (M)",
                randomIncorrectAnswerFrench("Vous êtes américain"), "Vous êtes américain"
                ,randomIncorrectAnswerFrench("Vous êtes américain"), "Vous êtes américain", 0, 0, "e"));

        // The correct phrase is in the last option slot here, and both wrong options come first.
        addQuestion(new Question("You are American (M)",
                randomIncorrectAnswerFrench("Vous êtes américain"),
                randomIncorrectAnswerFrench("Vous êtes américain"), "Vous êtes américain", "Vous êtes américain", 0, 0, "e"));

        // At this point lastWrongAnswer still holds a French phrase from the row above, which
        // never equals an English phrase, so this first English draw excludes only the correct
        // answer.
        addQuestion(new Question("Vous êtes américain","You are American (M)"
                ,randomIncorrectAnswerEnglish("You are American (M)"),randomIncorrectAnswerEnglish
                ("You are American (M)"), "You are American (M)", 0, 0, "f"));

        addQuestion(new Question("Vous êtes américain",
                randomIncorrectAnswerEnglish("You are American (M)"), "You are American (M)"
                ,randomIncorrectAnswerEnglish("You are American (M)"), "You are American (M)", 0, 0, "f"));

        addQuestion(new Question("Vous êtes américain",
                randomIncorrectAnswerEnglish("You are American (M)"),
                randomIncorrectAnswerEnglish("You are American (M)"), "You are American (M)", "You are American (M)", 0, 0, "f"));


        // Each later phrase follows the same six-row pattern; only the phrase pair changes.
        addQuestion(new Question("You are American (F)" ,"Vous êtes américaine"
                ,randomIncorrectAnswerFrench("Vous êtes américaine"),randomIncorrectAnswerFrench
                ("Vous êtes américaine"), "Vous êtes américaine", 0, 0, "e"));

        addQuestion(new Question("You are American (F)",
                randomIncorrectAnswerFrench("Vous êtes américaine"), "Vous êtes américaine"
                ,randomIncorrectAnswerFrench("Vous êtes américaine"), "Vous êtes américaine", 0, 0, "e"));

        addQuestion(new Question("You are American (F)",
                randomIncorrectAnswerFrench("Vous êtes américaine"),
                randomIncorrectAnswerFrench("Vous êtes américaine"), "Vous êtes américaine", "Vous êtes américaine", 0, 0, "e"));

        addQuestion(new Question("Vous êtes américaine","You are American (F)"
                ,randomIncorrectAnswerEnglish("You are American (F)"),randomIncorrectAnswerEnglish
                ("You are American (F)"), "You are American (F)", 0, 0, "f"));

        addQuestion(new Question("Vous êtes américaine",
                randomIncorrectAnswerEnglish("You are American (F)"), "You are American (F)"
                ,randomIncorrectAnswerEnglish("You are American (F)"), "You are American (F)", 0, 0, "f"));

        addQuestion(new Question("Vous êtes américaine",
                randomIncorrectAnswerEnglish("You are American (F)"),
                randomIncorrectAnswerEnglish("You are American (F)"), "You are American (F)", "You are American (F)", 0, 0, "f"));


        addQuestion(new Question("You are French (M)" ,"Vous êtes français"
                ,randomIncorrectAnswerFrench("Vous êtes français"),randomIncorrectAnswerFrench
                ("Vous êtes français"), "Vous êtes français", 0, 0, "e"));

        addQuestion(new Question("You are French (M)",
                randomIncorrectAnswerFrench("Vous êtes français"), "Vous êtes français"
                ,randomIncorrectAnswerFrench("Vous êtes français"), "Vous êtes français", 0, 0, "e"));

        addQuestion(new Question("You are French (M)",
                randomIncorrectAnswerFrench("Vous êtes français"),
                randomIncorrectAnswerFrench("Vous êtes français"), "Vous êtes français", "Vous êtes français", 0, 0, "e"));

        addQuestion(new Question("Vous êtes français","You are French (M)"
                ,randomIncorrectAnswerEnglish("You are French (M)"),randomIncorrectAnswerEnglish
                ("You are French (M)"), "You are French (M)", 0, 0, "f"));

        addQuestion(new Question("Vous êtes français",
                randomIncorrectAnswerEnglish("You are French (M)"), "You are French (M)"
                ,randomIncorrectAnswerEnglish("You are French (M)"), "You are French (M)", 0, 0, "f"));

        addQuestion(new Question("Vous êtes français",
                randomIncorrectAnswerEnglish("You are French (M)"),
                randomIncorrectAnswerEnglish("You are French (M)"), "You are French (M)", "You are French (M)", 0, 0, "f"));


        addQuestion(new Question("You are French (F)" ,"Vous êtes française"
                ,randomIncorrectAnswerFrench("Vous êtes française"),randomIncorrectAnswerFrench
                ("Vous êtes française"), "Vous êtes française", 0, 0, "e"));

        addQuestion(new Question("You are French (F)",
                randomIncorrectAnswerFrench("Vous êtes française"), "Vous êtes française"
                ,randomIncorrectAnswerFrench("Vous êtes française"), "Vous êtes française", 0, 0, "e"));

        addQuestion(new Question("You are French (F)",
                randomIncorrectAnswerFrench("Vous êtes française"),
                randomIncorrectAnswerFrench("Vous êtes française"), "Vous êtes française", "Vous êtes française", 0, 0, "e"));

        addQuestion(new Question("Vous êtes française","You are French (F)"
                ,randomIncorrectAnswerEnglish("You are French (F)"),randomIncorrectAnswerEnglish
                ("You are French (F)"), "You are French (F)", 0, 0, "f"));

        addQuestion(new Question("Vous êtes française",
                randomIncorrectAnswerEnglish("You are French (F)"), "You are French (F)"
                ,randomIncorrectAnswerEnglish("You are French (F)"), "You are French (F)", 0, 0, "f"));

        addQuestion(new Question("Vous êtes française",
                randomIncorrectAnswerEnglish("You are French (F)"),
                randomIncorrectAnswerEnglish("You are French (F)"), "You are French (F)", "You are French (F)", 0, 0, "f"));



        // The prompt and correct text here must match the entries in the wrong-answer arrays
        // exactly, including the apostrophe character, or the correct phrase could be drawn as a
        // wrong option.
        addQuestion(new Question("You are not American (M)" ,"Vous n’êtes pas américain"
                ,randomIncorrectAnswerFrench("Vous n’êtes pas américain"),randomIncorrectAnswerFrench
                ("Vous n’êtes pas américain"), "Vous n’êtes pas américain", 0, 0, "e"));

        addQuestion(new Question("You are not American (M)",
                randomIncorrectAnswerFrench("Vous n’êtes pas américain"), "Vous n’êtes pas américain"
                ,randomIncorrectAnswerFrench("Vous n’êtes pas américain"), "Vous n’êtes pas américain", 0, 0, "e"));

        addQuestion(new Question("You are not American (M)",
                randomIncorrectAnswerFrench("Vous n’êtes pas américain"),
                randomIncorrectAnswerFrench("Vous n’êtes pas américain"), "Vous n’êtes pas américain", "Vous n’êtes pas américain", 0, 0, "e"));

        addQuestion(new Question("Vous n’êtes pas américain","You are not American (M)"
                ,randomIncorrectAnswerEnglish("You are not American (M)"),randomIncorrectAnswerEnglish
                ("You are not American (M)"), "You are not American (M)", 0, 0, "f"));

        addQuestion(new Question("Vous n’êtes pas américain",
                randomIncorrectAnswerEnglish("You are not American (M)"), "You are not American (M)"
                ,randomIncorrectAnswerEnglish("You are not American (M)"), "You are not American (M)", 0, 0, "f"));

        addQuestion(new Question("Vous n’êtes pas américain",
                randomIncorrectAnswerEnglish("You are not American (M)"),
                randomIncorrectAnswerEnglish("You are not American (M)"), "You are not American (M)", "You are not American (M)", 0, 0, "f"));


        addQuestion(new Question("You are not American (F)" ,"Vous n’êtes pas américaine"
                ,randomIncorrectAnswerFrench("Vous n’êtes pas américaine"),randomIncorrectAnswerFrench
                ("Vous n’êtes pas américaine"), "Vous n’êtes pas américaine", 0, 0, "e"));

        addQuestion(new Question("You are not American (F)",
                randomIncorrectAnswerFrench("Vous n’êtes pas américaine"), "Vous n’êtes pas américaine"
                ,randomIncorrectAnswerFrench("Vous n’êtes pas américaine"), "Vous n’êtes pas américaine", 0, 0, "e"));

        addQuestion(new Question("You are not American (F)",
                randomIncorrectAnswerFrench("Vous n’êtes pas américaine"),
                randomIncorrectAnswerFrench("Vous n’êtes pas américaine"), "Vous n’êtes pas américaine", "Vous n’êtes pas américaine", 0, 0, "e"));

        addQuestion(new Question("Vous n’êtes pas américaine","You are not American (F)"
                ,randomIncorrectAnswerEnglish("You are not American (F)"),randomIncorrectAnswerEnglish
                ("You are not American (F)"), "You are not American (F)", 0, 0, "f"));

        addQuestion(new Question("Vous n’êtes pas américaine",
                randomIncorrectAnswerEnglish("You are not American (F)"), "You are not American (F)"
                ,randomIncorrectAnswerEnglish("You are not American (F)"), "You are not American (F)", 0, 0, "f"));

        addQuestion(new Question("Vous n’êtes pas américaine",
                randomIncorrectAnswerEnglish("You are not American (F)"),
                randomIncorrectAnswerEnglish("You are not American (F)"), "You are not American (F)", "You are not American (F)", 0, 0, "f"));


        addQuestion(new Question("You are not French (M)" ,"Vous n’êtes pas français"
                ,randomIncorrectAnswerFrench("Vous n’êtes pas français"),randomIncorrectAnswerFrench
                ("Vous n’êtes pas français"), "Vous n’êtes pas français", 0, 0, "e"));

        addQuestion(new Question("You are not French (M)",
                randomIncorrectAnswerFrench("Vous n’êtes pas français"), "Vous n’êtes pas français"
                ,randomIncorrectAnswerFrench("Vous n’êtes pas français"), "Vous n’êtes pas français", 0, 0, "e"));

        addQuestion(new Question("You are not French (M)",
                randomIncorrectAnswerFrench("Vous n’êtes pas français"),
                randomIncorrectAnswerFrench("Vous n’êtes pas français"), "Vous n’êtes pas français", "Vous n’êtes pas français", 0, 0, "e"));

        addQuestion(new Question("Vous n’êtes pas français","You are not French (M)"
                ,randomIncorrectAnswerEnglish("You are not French (M)"),randomIncorrectAnswerEnglish
                ("You are not French (M)"), "You are not French (M)", 0, 0, "f"));

        addQuestion(new Question("Vous n’êtes pas français",
                randomIncorrectAnswerEnglish("You are not French (M)"), "You are not French (M)"
                ,randomIncorrectAnswerEnglish("You are not French (M)"), "You are not French (M)", 0, 0, "f"));

        addQuestion(new Question("Vous n’êtes pas français",
                randomIncorrectAnswerEnglish("You are not French (M)"),
                randomIncorrectAnswerEnglish("You are not French (M)"), "You are not French (M)", "You are not French (M)", 0, 0, "f"));


        addQuestion(new Question("You are not French (F)" ,"Vous n’êtes pas française"
                ,randomIncorrectAnswerFrench("Vous n’êtes pas française"),randomIncorrectAnswerFrench
                ("Vous n’êtes pas française"), "Vous n’êtes pas française", 0, 0, "e"));

        addQuestion(new Question("You are not French (F)",
                randomIncorrectAnswerFrench("Vous n’êtes pas française"), "Vous n’êtes pas française"
                ,randomIncorrectAnswerFrench("Vous n’êtes pas française"), "Vous n’êtes pas française", 0, 0, "e"));

        addQuestion(new Question("You are not French (F)",
                randomIncorrectAnswerFrench("Vous n’êtes pas française"),
                randomIncorrectAnswerFrench("Vous n’êtes pas française"), "Vous n’êtes pas française", "Vous n’êtes pas française", 0, 0, "e"));

        addQuestion(new Question("Vous n’êtes pas française","You are not French (F)"
                ,randomIncorrectAnswerEnglish("You are not French (F)"),randomIncorrectAnswerEnglish
                ("You are not French (F)"), "You are not French (F)", 0, 0, "f"));

        addQuestion(new Question("Vous n’êtes pas française",
                randomIncorrectAnswerEnglish("You are not French (F)"), "You are not French (F)"
                ,randomIncorrectAnswerEnglish("You are not French (F)"), "You are not French (F)", 0, 0, "f"));

        addQuestion(new Question("Vous n’êtes pas française",
                randomIncorrectAnswerEnglish("You are not French (F)"),
                randomIncorrectAnswerEnglish("You are not French (F)"), "You are not French (F)", "You are not French (F)", 0, 0, "f"));

        // The hyphen character and the space before the question mark are part of the string, and
        // the French array holds the same characters, so the equals check in the draw recognises
        // the correct answer.
        addQuestion(new Question("Are you American (M)?" ,"Est‐ce que vous êtes américain ?"
                ,randomIncorrectAnswerFrench("Est‐ce que vous êtes américain ?"),randomIncorrectAnswerFrench
                ("Est‐ce que vous êtes américain ?"), "Est‐ce que vous êtes américain ?", 0, 0, "e"));

        addQuestion(new Question("Are you American (M)?",
                randomIncorrectAnswerFrench("Est‐ce que vous êtes américain ?"), "Est‐ce que vous êtes américain ?"
                ,randomIncorrectAnswerFrench("Est‐ce que vous êtes américain ?"), "Est‐ce que vous êtes américain ?", 0, 0, "e"));

        addQuestion(new Question("Are you American (M)?",
                randomIncorrectAnswerFrench("Est‐ce que vous êtes américain ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous êtes américain ?"), "Est‐ce que vous êtes américain ?", "Est‐ce que vous êtes américain ?", 0, 0, "e"));

        addQuestion(new Question("Est‐ce que vous êtes américain ?","Are you American (M)?"
                ,randomIncorrectAnswerEnglish("Are you American (M)?"),randomIncorrectAnswerEnglish
                ("Are you American (M)?"), "Are you American (M)?", 0, 0, "f"));

        addQuestion(new Question("Est‐ce que vous êtes américain ?",
                randomIncorrectAnswerEnglish("Are you American (M)?"), "Are you American (M)?"
                ,randomIncorrectAnswerEnglish("Are you American (M)?"), "Are you American (M)?", 0, 0, "f"));

        addQuestion(new Question("Est‐ce que vous êtes américain ?",
                randomIncorrectAnswerEnglish("Are you American (M)?"),
                randomIncorrectAnswerEnglish("Are you American (M)?"), "Are you American (M)?", "Are you American (M)?", 0, 0, "f"));


        addQuestion(new Question("Are you American (F)?" ,"Est‐ce que vous êtes américaine ?"
                ,randomIncorrectAnswerFrench("Est‐ce que vous êtes américaine ?"),randomIncorrectAnswerFrench
                ("Est‐ce que vous êtes américaine ?"), "Est‐ce que vous êtes américaine ?", 0, 0, "e"));

        addQuestion(new Question("Are you American (F)?",
                randomIncorrectAnswerFrench("Est‐ce que vous êtes américaine ?"), "Est‐ce que vous êtes américaine ?"
                ,randomIncorrectAnswerFrench("Est‐ce que vous êtes américaine ?"), "Est‐ce que vous êtes américaine ?", 0, 0, "e"));

        addQuestion(new Question("Are you American (F)?",
                randomIncorrectAnswerFrench("Est‐ce que vous êtes américaine ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous êtes américaine ?"), "Est‐ce que vous êtes américaine ?", "Est‐ce que vous êtes américaine ?", 0, 0, "e"));

        addQuestion(new Question("Est‐ce que vous êtes américaine ?","Are you American (F)?"
                ,randomIncorrectAnswerEnglish("Are you American (F)?"),randomIncorrectAnswerEnglish
                ("Are you American (F)?"), "Are you American (F)?", 0, 0, "f"));

        addQuestion(new Question("Est‐ce que vous êtes américaine ?",
                randomIncorrectAnswerEnglish("Are you American (F)?"), "Are you American (F)?"
                ,randomIncorrectAnswerEnglish("Are you American (F)?"), "Are you American (F)?", 0, 0, "f"));

        // Same argument order as the other third rows of a group; only the line wrapping differs.
        addQuestion(new Question("Est‐ce que vous êtes américaine ?",
                randomIncorrectAnswerEnglish("Are you American (F)?"),randomIncorrectAnswerEnglish
                ("Are you American (F)?"), "Are you American (F)?", "Are you American (F)?", 0, 0, "f"));


        addQuestion(new Question("Are you French (M)?" ,"Est‐ce que vous êtes français ?"
                ,randomIncorrectAnswerFrench("Est‐ce que vous êtes français ?"),randomIncorrectAnswerFrench
                ("Est‐ce que vous êtes français ?"), "Est‐ce que vous êtes français ?", 0, 0, "e"));

        addQuestion(new Question("Are you French (M)?",
                randomIncorrectAnswerFrench("Est‐ce que vous êtes français ?"), "Est‐ce que vous êtes français ?"
                ,randomIncorrectAnswerFrench("Est‐ce que vous êtes français ?"), "Est‐ce que vous êtes français ?", 0, 0, "e"));

        addQuestion(new Question("Are you French (M)?",
                randomIncorrectAnswerFrench("Est‐ce que vous êtes français ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous êtes français ?"), "Est‐ce que vous êtes français ?", "Est‐ce que vous êtes français ?", 0, 0, "e"));

        addQuestion(new Question("Est‐ce que vous êtes français ?","Are you French (M)?"
                ,randomIncorrectAnswerEnglish("Are you French (M)?"),randomIncorrectAnswerEnglish
                ("Are you French (M)?"), "Are you French (M)?", 0, 0, "f"));

        addQuestion(new Question("Est‐ce que vous êtes français ?",
                randomIncorrectAnswerEnglish("Are you French (M)?"), "Are you French (M)?"
                ,randomIncorrectAnswerEnglish("Are you French (M)?"), "Are you French (M)?", 0, 0, "f"));

        addQuestion(new Question("Est‐ce que vous êtes français ?",
                randomIncorrectAnswerEnglish("Are you French (M)?"),randomIncorrectAnswerEnglish
                ("Are you French (M)?"), "Are you French (M)?", "Are you French (M)?", 0, 0, "f"));


        addQuestion(new Question("Are you French (F)?" ,"Est‐ce que vous êtes française ?"
                ,randomIncorrectAnswerFrench("Est‐ce que vous êtes française ?"),randomIncorrectAnswerFrench
                ("Est‐ce que vous êtes française ?"), "Est‐ce que vous êtes française ?", 0, 0, "e"));

        addQuestion(new Question("Are you French (F)?",
                randomIncorrectAnswerFrench("Est‐ce que vous êtes française ?"), "Est‐ce que vous êtes française ?"
                ,randomIncorrectAnswerFrench("Est‐ce que vous êtes française ?"), "Est‐ce que vous êtes française ?", 0, 0, "e"));

        addQuestion(new Question("Are you French (F)?",
                randomIncorrectAnswerFrench("Est‐ce que vous êtes française ?"),
                randomIncorrectAnswerFrench("Est‐ce que vous êtes française ?"), "Est‐ce que vous êtes française ?", "Est‐ce que vous êtes française ?", 0, 0, "e"));

        addQuestion(new Question("Est‐ce que vous êtes française ?","Are you French (F)?"
                ,randomIncorrectAnswerEnglish("Are you French (F)?"),randomIncorrectAnswerEnglish
                ("Are you French (F)?"), "Are you French (F)?", 0, 0, "f"));

        addQuestion(new Question("Est‐ce que vous êtes française ?",
                randomIncorrectAnswerEnglish("Are you French (F)?"), "Are you French (F)?"
                ,randomIncorrectAnswerEnglish("Are you French (F)?"), "Are you French (F)?", 0, 0, "f"));

        addQuestion(new Question("Est‐ce que vous êtes française ?",
                randomIncorrectAnswerEnglish("Are you French (F)?"),
                randomIncorrectAnswerEnglish("Are you French (F)?"), "Are you French (F)?", "Are you French (F)?", 0, 0, "f"));

	}

	/**
	 * Returns an English phrase that differs from the argument and from the previous draw, and
	 * stores it as the previous draw. Exclusion uses exact string equality against this list, so
	 * an argument not in the list excludes nothing.
	 */
	private String randomIncorrectAnswerEnglish(String currentQuestionCorrect) {
		String[] wrongAnswerArray = new String[] {"You are American (M)",
                "You are American (F)",
                "You are French (M)",
                "You are French (F)",
                "You are not American (M)",
                "You are not American (F)",
                "You are not French (M)",
                "You are not French (F)",
                "Are you American (M)?",
                "Are you American (F)?",
                "Are you French (M)?",
                "Are you French (F)?" };

		String wrongIncorrectAnswer;

		// This always ends because the array holds twelve distinct strings and at most two are
		// excluded, the argument and the previous draw. When both are in the list, the expected
		// number of draws is 12/10, that is 1.2.
		do {
			// nextInt(12) yields 0 to 11, one index per array entry, so adding or removing a
			// phrase requires changing 12 to match the array length.
			wrongIncorrectAnswer = wrongAnswerArray[new Random().nextInt(12)];
		} while (wrongIncorrectAnswer.equals(currentQuestionCorrect)
				|| wrongIncorrectAnswer.equals(lastWrongAnswer));

		// Recording the draw here is what makes the second wrong option of the same row differ
		// from the first.
		lastWrongAnswer = wrongIncorrectAnswer;
		return wrongIncorrectAnswer;
	}

    /**
     * French counterpart of the English draw, with the same twelve-entry rule and the same shared
     * lastWrongAnswer field.
     */
    private String randomIncorrectAnswerFrench(String currentQuestionCorrect) {
        String[] wrongAnswerArray = new String[] {"Vous êtes américain",
                "Vous êtes américaine",
                "Vous êtes français",
                "Vous êtes française",
                "Vous n’êtes pas américain",
                "Vous n’êtes pas américaine",
                "Vous n’êtes pas français",
                "Vous n’êtes pas française",
                "Est‐ce que vous êtes américain ?",
                "Est‐ce que vous êtes américaine ?",
                "Est‐ce que vous êtes français ?",
                "Est‐ce que vous êtes française ?" };

        String wrongIncorrectAnswer;

        // When lastWrongAnswer holds an English phrase, as on the first French draw after a block
        // of French-prompt rows, only the argument is excluded, so the expected number of draws is
        // 12/11.
        do {
            // A new Random is built on every pass; the index range 0 to 11 again has to match the
            // array size.
            wrongIncorrectAnswer = wrongAnswerArray[new Random().nextInt(12)];
        } while (wrongIncorrectAnswer.equals(currentQuestionCorrect)
                || wrongIncorrectAnswer.equals(lastWrongAnswer));

        // English and French draws overwrite the same field, so the order of calls during seeding
        // decides which phrase is excluded next.
        lastWrongAnswer = wrongIncorrectAnswer;
        return wrongIncorrectAnswer;
    }

	/**
	 * Runs only when DATABASE_VERSION exceeds the stored version; dropping the table discards all
	 * accumulated skill values before the table is rebuilt.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sqlQuery = "DROP TABLE IF EXISTS " + TABLE_QUEST;
		db.execSQL(sqlQuery);
		// Reuses onCreate so the upgraded table has the same schema and the same 72 seeded rows as
		// a fresh install.
		onCreate(db);
	}

	/**
	 * Writes one Question as a row through dbase, so it can only run after onCreate has set that
	 * field. qid is left out, so the AUTOINCREMENT key assigns it.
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

		// The result of insert is not read, so a row that fails to insert does not stop the
		// remaining seeding calls.
		dbase.insert(TABLE_QUEST, null, values);
	}

	/**
	 * Loads every row into a new list in the order the query returns them; an empty table yields
	 * an empty list.
	 */
	public List<Question> getAllQuestions() {
		List<Question> quesList = new ArrayList<Question>();

		String selectQuery = "SELECT * FROM " + TABLE_QUEST;

		// The first call on a new install triggers onCreate here, so the returned list already
		// contains the seeded rows.
		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Question quest = new Question();
				// Positions 0 to 8 follow the CREATE TABLE column order that SELECT * returns.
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

		// return quest list
		cursor.close();
		// Returned after the cursor is closed; the Question objects hold copied values, not cursor
		// references.
		return quesList;
	}

    /**
     * Reads the skill of row qid = id, adds one up to a cap of 10, and writes the result to every
     * row that has the given text in question or answer.
     */
    public void increaseSkillLevel(String question, int id) {
        // Starts at 0, so if no row has this qid, the value written below is 1.
        int skillSum = 0;
        // id is an int, so concatenating it can only add digits to the query.
        String myQuery = "SELECT * FROM quest WHERE qid = " + id;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(myQuery, null);

        // Only the first row is read; qid is the primary key, so at most one row matches.
        if (cursor != null && cursor.moveToFirst()) {
            int skill = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skill);
            skillSum = skillSum + skill;
        }
        cursor.close();


        // Cap at 10: for example 4 becomes 5, 9 becomes 10, and 10 stays 10.
        if (skillSum < 10) {
            skillSum = skillSum + 1;
        }

        ContentValues args = new ContentValues();
        args.put("skill", skillSum);

        // Doubling each single quote keeps the phrase inside the quoted SQL literal built below.
        String strSQL = question.replace("'", "''");

        // The value taken from one row is copied to every matching row. Because the text appears
        // as the French prompt and as the correct option, the rows of that
        // phrase in both directions receive it.
        dbase.update("quest", args, "question" + "=" + "'" + strSQL + "'", null);
        // The answer=opta condition limits this to rows where the phrase is the correct option in
        // the first slot, so rows that only offer it as a wrong option keep their skill. For "Vous
        // êtes américain" this reaches the first English-prompt row of that phrase.
        dbase.update("quest", args, "opta" + "=" + "'" + strSQL + "' AND answer=opta", null);
        // Same rule for the second slot; for the example phrase this reaches the second
        // English-prompt row.
        dbase.update("quest", args, "optb" + "=" + "'" + strSQL + "' AND answer=optb", null);
        // Same rule for the third slot; together with the two updates above and the question
        // match, this covers six rows of a phrase whose prompt and correct options both use the
        // exact text.
        dbase.update("quest", args, "optc" + "=" + "'" + strSQL + "' AND answer=optc", null);
    }

    /**
     * Reads the skill of row qid = id, subtracts one down to a floor of 0, and writes the result
     * only to rows whose question column equals the given text.
     */
    public void decreaseSkillLevel(String question, int id) {
        // Starts at 0, so a qid with no row writes 0 through the floor check below.
        int skillSum = 0;
        String myQuery = "SELECT * FROM quest WHERE qid = " + id;

        // The update at the end goes through this same handle.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(myQuery, null);

        // As in the increase path, a missing row leaves skillSum at 0, so the value written
        // stays 0.
        if (cursor != null && cursor.moveToFirst()) {
            int skill = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skill);
            skillSum = skillSum + skill;
        }
        cursor.close();


        // The floor is 0. For example, 3 becomes 2, 1 becomes 0, and 0 stays 0.
        // Starting from any value of 0 or more, these two methods keep skill within 0 to 10.
        if (skillSum > 0) {
            skillSum = skillSum - 1;
        }

        ContentValues args = new ContentValues();
        args.put("skill", skillSum);

        // Quotes are doubled for the same reason as in increaseSkillLevel.
        String strSQL = question.replace("'", "''");

        // Unlike the increase path, rows where the phrase is only the correct option are not
        // updated, so after a decrease those rows keep their earlier value and can differ from the
        // prompt rows.
        dbase.update("quest", args, "question" + "=" + "'" + strSQL + "'", null);
    }

    /**
     * Returns the integer average of skill over all rows. Truncation applies: with 72 rows, a sum
     * of 144 gives 2 and a sum of 100 gives 1. While every skill stays within 0 to 10, the result
     * does too.
     */
    public int getSkillLevel() {
        int skillSum = 0;
        // The alias Total is the name looked up below by getColumnIndex.
        String strQuery = "SELECT SUM(skill) as Total FROM quest";
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(strQuery, null);

        // SUM yields a single row, so moveToFirst succeeds even when no skill has been raised.
        if (cursor.moveToFirst()) {
            skillSum = skillSum + cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // The log line calls getProfilesCount separately, so the counting query runs twice for
        // each call.
        Log.e("SkillLevel:", "" + (skillSum/getProfilesCount()));
        // getProfilesCount never returns 0, so this division cannot fail on an empty table.
        int avgSkillLevel = skillSum/getProfilesCount();

        cursor.close();

        return avgSkillLevel;
    }

    /**
     * Counts the rows by loading all of them with SELECT * and reading the cursor size, rather
     * than with a COUNT query.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // getCount gives the number of rows in the result, which is 72 after a fresh seeding.
        int count = cursor.getCount();
        cursor.close();

        // Never return 0, the count is used as a divisor
        if(count==0){
            count = 1;
        }

        // The result is at least 1 and otherwise equals the row count.
        return count;
    }

}
