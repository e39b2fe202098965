/*
 * Builds and queries a SQLite quiz table of 60 French–English phrase questions, and seeds it when
 * the database is first created. onCreate makes the table and fills it through the private
 * question builder, which draws two random wrong phrases per row and inserts through the shared
 * dbase handle. The public methods read all rows, raise or lower a stored skill level by phrase
 * text, and average those levels. Each of them reopens the database through the helper first.
 * Under these methods skill levels stay between 0 and 10, and the average divides by a row count
 * that is never zero.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson10;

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
 * onCreate runs only when the database has no schema yet, so the random wrong options are drawn
 * once when the table is built and then reused on every read until onUpgrade drops and rebuilds
 * it.
 */
public class Lesson10Silver extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "Lesson10Silver";

	// Question table name
	private static final String TABLE_QUEST = "quest";

	// Question table column names
	private static final String KEY_ID = "qid";
	/**
	 * These column names are shared by the CREATE statement, the insert and the update clauses.
	 * The WHERE strings in increaseSkillLevel also spell answer, opta, optb and optc out
	 * literally, so renaming these constants means changing those strings too.
	 */
	private static final String KEY_QUES = "question";
	private static final String KEY_ANSWER = "answer";
	private static final String KEY_OPTA = "opta";
	private static final String KEY_OPTB = "optb";
	private static final String KEY_OPTC = "optc";
	private static final String KEY_IMAGE = "image";
	/**
	 * Every seeded row starts at skill 0, and this is the only column the update methods change.
	 */
	private static final String KEY_SKILL = "skill";
	/**
	 * Seeded rows whose first constructor argument is the English phrase store e here, and rows
	 * whose first argument is the French phrase store f.
	 */
	private static final String KEY_TTS = "tts";

	/**
	 * onCreate sets this handle before seeding because the private insert writes through it. Every
	 * public method except getProfilesCount replaces it with a fresh getReadableDatabase result
	 * before use.
	 */
	private SQLiteDatabase dbase;
	// The wrong option returned by the previous draw, so a row's two wrong options differ.
	private String lastIncorrectAnswer;
	/**
	 * The constructor opens nothing; the table appears only when a method first calls
	 * getReadableDatabase, which runs onCreate on a new database.
	 */
	public Lesson10Silver(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// This assignment must come before addQuestion(), since the insert helper writes through
		// dbase, and during this first open dbase would otherwise be null or an older handle.
		this.dbase = db;
		// The column order here fixes the positions 0 to 8 that getAllQuestions reads by index.
		String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( " + KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, " + KEY_ANSWER
				+ " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, "
				+ KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";
		db.execSQL(CREATE_QUEST_TABLE);

		// Seeding runs inside onCreate, so it happens once per creation and again each time
		// onUpgrade drops and recreates the table.
		addQuestion();
	}

	/**
	 * Each phrase gets six rows: three built with the English phrase first and three with the
	 * French one. Within each three, the correct text moves through the second, third and fourth
	 * constructor arguments and is always passed fifth as well. The other two of those three slots
	 * get random wrong phrases from the same language as the correct text.
	 */
	private void addQuestion() {
		// 60 questions in total

		// Question 1-6: At my place
		Question q1 = new Question("At my place", "Chez-moi", randomIncorrectAnswerFrench("Chez-moi"), randomIncorrectAnswerFrench("Chez-moi"), "Chez-moi", 0, 0, "e");
		// Java evaluates arguments left to right, so the first wrong draw sets
		// lastIncorrectAnswer, and the second draw is then forced to differ from it.
		this.addQuestion(q1);
		// lastIncorrectAnswer is never reset between rows, so the first wrong pick here also
		// cannot repeat q1's second wrong pick.
		Question q2 = new Question("At my place", randomIncorrectAnswerFrench("Chez-moi"), "Chez-moi", randomIncorrectAnswerFrench("Chez-moi"), "Chez-moi", 0, 0, "e");
		this.addQuestion(q2);
		Question q3 = new Question("At my place", randomIncorrectAnswerFrench("Chez-moi"), randomIncorrectAnswerFrench("Chez-moi"), "Chez-moi", "Chez-moi", 0, 0, "e");
		this.addQuestion(q3);
		// From this row on the first argument is French, so the wrong options come from the
		// English list and the row stores f.
		Question q4 = new Question("Chez-moi", "At my place", randomIncorrectAnswerEnglish("At my place"), randomIncorrectAnswerEnglish("At my place"), "At my place", 0, 0, "f");
		this.addQuestion(q4);
		Question q5 = new Question("Chez-moi", randomIncorrectAnswerEnglish("At my place"), "At my place", randomIncorrectAnswerEnglish("At my place"), "At my place", 0, 0, "f");
		this.addQuestion(q5);
		Question q6 = new Question("Chez-moi", randomIncorrectAnswerEnglish("At my place"), randomIncorrectAnswerEnglish("At my place"), "At my place", "At my place", 0, 0, "f");
		this.addQuestion(q6);

        // Question 7-12: At your place
        Question q7 = new Question("At your place", "Chez-vous", randomIncorrectAnswerFrench("Chez-vous"), randomIncorrectAnswerFrench("Chez-vous"), "Chez-vous", 0, 0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("At your place", randomIncorrectAnswerFrench("Chez-vous"), "Chez-vous", randomIncorrectAnswerFrench("Chez-vous"), "Chez-vous", 0, 0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("At your place", randomIncorrectAnswerFrench("Chez-vous"), randomIncorrectAnswerFrench("Chez-vous"), "Chez-vous", "Chez-vous", 0, 0, "e");
        this.addQuestion(q9);
        Question q10 = new Question("Chez-vous", "At your place", randomIncorrectAnswerEnglish("At your place"), randomIncorrectAnswerEnglish("At your place"), "At your place", 0, 0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Chez-vous", randomIncorrectAnswerEnglish("At your place"), "At your place", randomIncorrectAnswerEnglish("At your place"), "At your place", 0, 0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Chez-vous", randomIncorrectAnswerEnglish("At your place"), randomIncorrectAnswerEnglish("At your place"), "At your place", "At your place", 0, 0, "f");
        this.addQuestion(q12);


		// Question 13-18: Not at my place
		Question q13 = new Question("Not at my place", "Pas chez-moi", randomIncorrectAnswerFrench("Pas chez-moi"), randomIncorrectAnswerFrench("Pas chez-moi"), "Pas chez-moi", 0, 0, "e");
		this.addQuestion(q13);
		Question q14 = new Question("Not at my place", randomIncorrectAnswerFrench("Pas chez-moi"), "Pas chez-moi", randomIncorrectAnswerFrench("Pas chez-moi"), "Pas chez-moi", 0, 0, "e");
		this.addQuestion(q14);
		Question q15 = new Question("Not at my place", randomIncorrectAnswerFrench("Pas chez-moi"), randomIncorrectAnswerFrench("Pas chez-moi"), "Pas chez-moi", "Pas chez-moi", 0, 0, "e");
		this.addQuestion(q15);
		Question q16 = new Question("Pas chez-moi", "Not at my place", randomIncorrectAnswerEnglish("Not at my place"), randomIncorrectAnswerEnglish("Not at my place"), "Not at my place", 0, 0, "f");
		this.addQuestion(q16);
		Question q17 = new Question("Pas chez-moi", randomIncorrectAnswerEnglish("Not at my place"), "Not at my place", randomIncorrectAnswerEnglish("Not at my place"), "Not at my place", 0, 0, "f");
		this.addQuestion(q17);
		Question q18 = new Question("Pas chez-moi", randomIncorrectAnswerEnglish("Not at my place"), randomIncorrectAnswerEnglish("Not at my place"), "Not at my place", "Not at my place", 0, 0, "f");
		this.addQuestion(q18);

        // Question 19-24: Not at your place
        Question q19 = new Question("Not at your place", "Pas chez-vous", randomIncorrectAnswerFrench("Pas chez-vous"), randomIncorrectAnswerFrench("Pas chez-vous"), "Pas chez-vous", 0, 0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("Not at your place", randomIncorrectAnswerFrench("Pas chez-vous"), "Pas chez-vous", randomIncorrectAnswerFrench("Pas chez-vous"), "Pas chez-vous", 0, 0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("Not at your place", randomIncorrectAnswerFrench("Pas chez-vous"), randomIncorrectAnswerFrench("Pas chez-vous"), "Pas chez-vous", "Pas chez-vous", 0, 0, "e");
        this.addQuestion(q21);
        Question q22 = new Question("Pas chez-vous", "Not at your place", randomIncorrectAnswerEnglish("Not at your place"), randomIncorrectAnswerEnglish("Not at your place"), "Not at your place", 0, 0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Pas chez-vous", randomIncorrectAnswerEnglish("Not at your place"), "Not at your place", randomIncorrectAnswerEnglish("Not at your place"), "Not at your place", 0, 0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("Pas chez-vous", randomIncorrectAnswerEnglish("Not at your place"), randomIncorrectAnswerEnglish("Not at your place"), "Not at your place", "Not at your place", 0, 0, "f");
        this.addQuestion(q24);

        // Question 25-30: At the restaurant
        Question q25 = new Question("At the restaurant", "Au restaurant", randomIncorrectAnswerFrench("Au restaurant"), randomIncorrectAnswerFrench("Au restaurant"), "Au restaurant", 0, 0, "e");
        this.addQuestion(q25);
        Question q26 = new Question("At the restaurant", randomIncorrectAnswerFrench("Au restaurant"), "Au restaurant", randomIncorrectAnswerFrench("Au restaurant"), "Au restaurant", 0, 0, "e");
        this.addQuestion(q26);
        Question q27 = new Question("At the restaurant", randomIncorrectAnswerFrench("Au restaurant"), randomIncorrectAnswerFrench("Au restaurant"), "Au restaurant", "Au restaurant", 0, 0, "e");
        this.addQuestion(q27);
        Question q28 = new Question("Au restaurant", "At the restaurant", randomIncorrectAnswerEnglish("At the restaurant"), randomIncorrectAnswerEnglish("At the restaurant"), "At the restaurant", 0, 0, "f");
        this.addQuestion(q28);
        Question q29 = new Question("Au restaurant", randomIncorrectAnswerEnglish("At the restaurant"), "At the restaurant", randomIncorrectAnswerEnglish("At the restaurant"), "At the restaurant", 0, 0, "f");
        this.addQuestion(q29);
        Question q30 = new Question("Au restaurant", randomIncorrectAnswerEnglish("At the restaurant"), randomIncorrectAnswerEnglish("At the restaurant"), "At the restaurant", "At the restaurant", 0, 0, "f");
        this.addQuestion(q30);

        // Question 31-36: Not at the restaurant
        Question q31 = new Question("Not at the restaurant", "Pas au restaurant", randomIncorrectAnswerFrench("Pas au restaurant"), randomIncorrectAnswerFrench("Pas au restaurant"), "Pas au restaurant", 0, 0, "e");
        this.addQuestion(q31);
        Question q32 = new Question("Not at the restaurant", randomIncorrectAnswerFrench("Pas au restaurant"), "Pas au restaurant", randomIncorrectAnswerFrench("Pas au restaurant"), "Pas au restaurant", 0, 0, "e");
        this.addQuestion(q32);
        Question q33 = new Question("Not at the restaurant", randomIncorrectAnswerFrench("Pas au restaurant"), randomIncorrectAnswerFrench("Pas au restaurant"), "Pas au restaurant", "Pas au restaurant", 0, 0, "e");
        this.addQuestion(q33);
        Question q34 = new Question("Pas au restaurant", "Not at the restaurant", randomIncorrectAnswerEnglish("Not at the restaurant"), randomIncorrectAnswerEnglish("Not at the restaurant"), "Not at the restaurant", 0, 0, "f");
        this.addQuestion(q34);
        Question q35 = new Question("Pas au restaurant", randomIncorrectAnswerEnglish("Not at the restaurant"), "Not at the restaurant", randomIncorrectAnswerEnglish("Not at the restaurant"), "Not at the restaurant", 0, 0, "f");
        this.addQuestion(q35);
        Question q36 = new Question("Pas au restaurant", randomIncorrectAnswerEnglish("Not at the restaurant"), randomIncorrectAnswerEnglish("Not at the restaurant"), "Not at the restaurant", "Not at the restaurant", 0, 0, "f");
        this.addQuestion(q36);

        // Question 37-42: At the hotel
        Question q37 = new Question("At the hotel", "À l'hôtel", randomIncorrectAnswerFrench("À l'hôtel"), randomIncorrectAnswerFrench("À l'hôtel"), "À l'hôtel", 0, 0, "e");
        this.addQuestion(q37);
        Question q38 = new Question("At the hotel", randomIncorrectAnswerFrench("À l'hôtel"), "À l'hôtel", randomIncorrectAnswerFrench("À l'hôtel"), "À l'hôtel", 0, 0, "e");
        this.addQuestion(q38);
        Question q39 = new Question("At the hotel", randomIncorrectAnswerFrench("À l'hôtel"), randomIncorrectAnswerFrench("À l'hôtel"), "À l'hôtel", "À l'hôtel", 0, 0, "e");
        this.addQuestion(q39);
        Question q40 = new Question("À l'hôtel", "At the hotel", randomIncorrectAnswerEnglish("At the hotel"), randomIncorrectAnswerEnglish("At the hotel"), "At the hotel", 0, 0, "f");
        this.addQuestion(q40);
        Question q41 = new Question("À l'hôtel", randomIncorrectAnswerEnglish("At the hotel"), "At the hotel", randomIncorrectAnswerEnglish("At the hotel"), "At the hotel", 0, 0, "f");
        this.addQuestion(q41);
        Question q42 = new Question("À l'hôtel", randomIncorrectAnswerEnglish("At the hotel"), randomIncorrectAnswerEnglish("At the hotel"), "At the hotel", "At the hotel", 0, 0, "f");
        this.addQuestion(q42);

        // Question 43-48: Not at the hotel
        Question q43 = new Question("Not at the hotel", "Pas à l'hôtel", randomIncorrectAnswerFrench("Pas à l'hôtel"), randomIncorrectAnswerFrench("Pas à l'hôtel"), "Pas à l'hôtel", 0, 0, "e");
        this.addQuestion(q43);
        Question q44 = new Question("Not at the hotel", randomIncorrectAnswerFrench("Pas à l'hôtel"), "Pas à l'hôtel", randomIncorrectAnswerFrench("Pas à l'hôtel"), "Pas à l'hôtel", 0, 0, "e");
        this.addQuestion(q44);
        Question q45 = new Question("Not at the hotel", randomIncorrectAnswerFrench("Pas à l'hôtel"), randomIncorrectAnswerFrench("Pas à l'hôtel"), "Pas à l'hôtel", "Pas à l'hôtel", 0, 0, "e");
        this.addQuestion(q45);
        Question q46 = new Question("Pas à l'hôtel", "Not at the hotel", randomIncorrectAnswerEnglish("Not at the hotel"), randomIncorrectAnswerEnglish("Not at the hotel"), "Not at the hotel", 0, 0, "f");
        this.addQuestion(q46);
        Question q47 = new Question("Pas à l'hôtel", randomIncorrectAnswerEnglish("Not at the hotel"), "Not at the hotel", randomIncorrectAnswerEnglish("Not at the hotel"), "Not at the hotel", 0, 0, "f");
        this.addQuestion(q47);
        Question q48 = new Question("Pas à l'hôtel", randomIncorrectAnswerEnglish("Not at the hotel"), randomIncorrectAnswerEnglish("Not at the hotel"), "Not at the hotel", "Not at the hotel", 0, 0, "f");
        this.addQuestion(q48);

        // Question 49-54: It's for me
        Question q49 = new Question("It's for me", "C'est pour moi", randomIncorrectAnswerFrench("C'est pour moi"), randomIncorrectAnswerFrench("C'est pour moi"), "C'est pour moi", 0, 0, "e");
        this.addQuestion(q49);
        Question q50 = new Question("It's for me", randomIncorrectAnswerFrench("C'est pour moi"), "C'est pour moi", randomIncorrectAnswerFrench("C'est pour moi"), "C'est pour moi", 0, 0, "e");
        this.addQuestion(q50);
        Question q51 = new Question("It's for me", randomIncorrectAnswerFrench("C'est pour moi"), randomIncorrectAnswerFrench("C'est pour moi"), "C'est pour moi", "C'est pour moi", 0, 0, "e");
        this.addQuestion(q51);
        Question q52 = new Question("C'est pour moi", "It's for me", randomIncorrectAnswerEnglish("It's for me"), randomIncorrectAnswerEnglish("It's for me"), "It's for me", 0, 0, "f");
        this.addQuestion(q52);
        Question q53 = new Question("C'est pour moi", randomIncorrectAnswerEnglish("It's for me"), "It's for me", randomIncorrectAnswerEnglish("It's for me"), "It's for me", 0, 0, "f");
        this.addQuestion(q53);
        Question q54 = new Question("C'est pour moi", randomIncorrectAnswerEnglish("It's for me"), randomIncorrectAnswerEnglish("It's for me"), "It's for me", "It's for me", 0, 0, "f");
        this.addQuestion(q54);

        // Question 55-60: It's for you
        Question q55 = new Question("It’s for you", "C’est pour vous", randomIncorrectAnswerFrench("C’est pour vous"), randomIncorrectAnswerFrench("C’est pour vous"), "C’est pour vous", 0, 0, "e");
        this.addQuestion(q55);
        // This text uses the curly apostrophe, matching the last entry of the French options
        // array. If it were typed with a straight apostrophe, the exclusion loop would never match
        // it, and the correct phrase could be drawn again as one of the wrong options.
        Question q56 = new Question("It’s for you", randomIncorrectAnswerFrench("C’est pour vous"), "C’est pour vous", randomIncorrectAnswerFrench("C’est pour vous"), "C’est pour vous", 0, 0, "e");
        this.addQuestion(q56);
        Question q57 = new Question("It’s for you", randomIncorrectAnswerFrench("C’est pour vous"), randomIncorrectAnswerFrench("C’est pour vous"), "C’est pour vous", "C’est pour vous", 0, 0, "e");
        this.addQuestion(q57);
        Question q58 = new Question("C’est pour vous", "It’s for you", randomIncorrectAnswerEnglish("It’s for you"), randomIncorrectAnswerEnglish("It’s for you"), "It’s for you", 0, 0, "f");
        this.addQuestion(q58);
        Question q59 = new Question("C’est pour vous", randomIncorrectAnswerEnglish("It’s for you"), "It’s for you", randomIncorrectAnswerEnglish("It’s for you"), "It’s for you", 0, 0, "f");
        this.addQuestion(q59);
        Question q60 = new Question("C’est pour vous", randomIncorrectAnswerEnglish("It’s for you"), randomIncorrectAnswerEnglish("It’s for you"), "It’s for you", "It’s for you", 0, 0, "f");
        this.addQuestion(q60);
	}

	/**
	 * Returns one English phrase that is neither correctAnswer nor the previous wrong pick, and
	 * records it in lastIncorrectAnswer before returning it.
	 */
	private String randomIncorrectAnswerEnglish(String correctAnswer) {
		// The array is rebuilt on every call. Its ten entries are the English sides of the ten
		// seeded phrases, and nextInt(10) below depends on that length.
		String[] options = new String[] {"At my place", "At your place", "Not at my place", "Not at your place", "At the restaurant", "Not at the restaurant", "At the hotel", "Not at the hotel", "It's for me", "It’s for you"};
		String RandomAnswer;

		// The loop redraws until the pick differs from the correct answer, so it only ends if
		// options holds at least one other string. With nine others it averages about 1.1 draws.
		// A draw that repeats the previous one is redrawn, so the two wrong options of a row
		// differ. The
		// comparison is exact, so the correct answer must use the same apostrophe character as its
		// entry in options.
		do{
			// A new Random is built for each draw, so the stored wrong options change each time
			// the table is rebuilt.
			RandomAnswer = options[new Random().nextInt(10)];
		}while(RandomAnswer.equals(correctAnswer));

		// A repeat of the previous wrong pick restarts the whole method through recursion. After
		// the loop the pick is uniform over nine phrases, so each retry happens with a chance of
		// at most 1 in 9 and the depth stays small. The assignment inside the conditional both
		// stores the pick and returns it.
		return RandomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
				: (lastIncorrectAnswer = RandomAnswer);
	}

	/**
	 * Uses the same loop and recursion as the English picker and shares lastIncorrectAnswer with
	 * it. The two lists have no string in common, so a French pick never collides with an English
	 * pick made just before it.
	 */
	private String randomIncorrectAnswerFrench(String correctAnswer) {
		// Only the length of 10 matters to nextInt below. Every entry must be spelled exactly like
		// the correct texts passed in, apostrophes included.
		String[] options = new String[] {"Chez-moi", "Chez-vous", "Pas chez-moi", "Pas chez-vous", "Au restaurant", "Pas au restaurant", "À l'hôtel", "Pas à l'hôtel", "C'est pour moi", "C’est pour vous"};
		String RandomAnswer;

		do{
			RandomAnswer = options[new Random().nextInt(10)];
		}while(RandomAnswer.equals(correctAnswer));

		return RandomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
				: (lastIncorrectAnswer = RandomAnswer);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
		// Creating tables again
		onCreate(db);
	}

	// Adding new question
	private void addQuestion(Question quest) {

		// qid is left out, so AUTOINCREMENT assigns it. On a newly created table the 60 seeded
		// rows get ids 1 to 60 in insertion order.
		ContentValues values = new ContentValues();
		values.put(KEY_QUES, quest.getQUESTION());
		values.put(KEY_ANSWER, quest.getANSWER());
		values.put(KEY_OPTA, quest.getOPTA());
		values.put(KEY_OPTB, quest.getOPTB());
		values.put(KEY_OPTC, quest.getOPTC());
		values.put(KEY_IMAGE, quest.getIMAGE());
		values.put(KEY_SKILL, quest.getSKILL());
		values.put(KEY_TTS, quest.getTTS());
		// Inserting Row
		dbase.insert(TABLE_QUEST, null, values);
	}

	// Get All Questions
	public List<Question> getAllQuestions() {
		// Returns every row in table order. When the table is empty, moveToFirst is false and an
		// empty list comes back.
		List<Question> quesList = new ArrayList<Question>();
		// Select All Query
		String selectQuery = "SELECT * FROM " + TABLE_QUEST;
		// On a new database this call runs onCreate, so the first list returned already holds the
		// freshly seeded rows.
		dbase=this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Question quest = new Question();
				// The fixed indexes 0 to 8 follow the CREATE TABLE column order because the query
				// is SELECT *, so adding or reordering columns shifts every one of them.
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
		// The cursor is closed only after the loop, once the list holds every row.
		cursor.close();
		// return quest list
		return quesList;
	}

	/**
	 * The starting level is read from the row with this id, not from the rows being updated, so
	 * the caller must pass the id of a row tied to the same phrase.
	 */
	public void increaseSkillLevel(String question, int id) {
		int currentSkillLevel = 0;
		int newSkillLevel = 0;

		dbase = this.getReadableDatabase();

		Cursor cursor = dbase.rawQuery ("SELECT * FROM "+TABLE_QUEST + " WHERE " + KEY_ID + " = " + id, null);

		// If no row has this id, the level read stays 0, so every matching row is set to 1.
		if (cursor != null && cursor.moveToFirst()) {
			currentSkillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
			// The value is only logged here, at error priority; the log line has no effect on the
			// update.
			Log.e("Increase Skill Level:", currentSkillLevel + "");
		}
		cursor.close();

		// At 10 the level is not raised, so matching rows are written with 10 again and 10 is the
		// highest value these updates store.
		if(currentSkillLevel < 10)
		{
			newSkillLevel = currentSkillLevel + 1;
		}
		else
		{
			newSkillLevel = currentSkillLevel;
		}

		ContentValues cv = new ContentValues();
		cv.put(KEY_SKILL, newSkillLevel);

		String table = TABLE_QUEST;
		// Doubling straight single quotes keeps the text inside the SQL literal: C'est pour moi
		// becomes 'C''est pour moi'. The curly apostrophe in C’est pour vous is left as it is.
		// question must not be null here, because replace is called on it directly.
		String editQues = question.replace("'", "''");
		String whereQuestion = KEY_QUES + "=" + "'" + editQues + "'";
		// Each option clause also requires that option to equal the row's answer, so a phrase that
		// appears in a row only as a wrong option leaves that row untouched. For example, a row
		// with question At my place whose answer and optb both hold Chez-moi is matched by a call
		// with Chez-moi through the optb clause.
		String whereOptA = KEY_OPTA + "=" + "'" + editQues + "' AND answer=opta";
		String whereOptB = KEY_OPTB + "=" + "'" + editQues + "' AND answer=optb";
		String whereOptC = KEY_OPTC + "=" + "'" + editQues + "' AND answer=optc";

		// Every row whose question or answer holds this text gets the same new level. That
		// level comes from the row with the given id, and it is set, not added, so rows that had
		// other levels are overwritten. For example, if that row holds 3, all matching rows become
		// 4.
		dbase.update(table, cv, whereQuestion, null);
		// A row can match more than one of these clauses. Because each clause writes the same
		// value, the repeated update leaves the result unchanged.
		dbase.update(table, cv, whereOptA, null);
		dbase.update(table, cv, whereOptB, null);
		dbase.update(table, cv, whereOptC, null);
	}

	/**
	 * The level is taken from the row with this id and written to every row whose question column
	 * equals the given text.
	 */
	public void decreaseSkillLevel(String question, int id) {
		int currentSkillLevel = 0;
		int newSkillLevel = 0;

		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery ("SELECT * FROM "+TABLE_QUEST + " WHERE " + KEY_ID + " = " + id, null);

		// If no row has this id, the level read stays 0, so matching rows are set to 0.
		if (cursor != null && cursor.moveToFirst()) {
			currentSkillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
			Log.e("Increase Skill Level:", currentSkillLevel + "");
		}
		cursor.close();

		// The check stops at zero, so 0 stays 0, and 0 is the lowest level stored. Only
		// rows whose question column matches are changed, unlike the increase, which also matches
		// the options.
		if(currentSkillLevel > 0)
		{
			newSkillLevel = currentSkillLevel - 1;
		}
		else
		{
			newSkillLevel = currentSkillLevel;
		}

		ContentValues cv = new ContentValues();
		cv.put(KEY_SKILL, newSkillLevel);

		String table = TABLE_QUEST;
		// Escape single quotes so the text can be used as an SQL literal
		String tempQuestion = question == null ? null : question.replace("'", "''");
		String whereClause = KEY_QUES + "=" + "'" + tempQuestion + "'";

		// update returns the number of rows changed, which is ignored here; when no row matches,
		// the table is left as it was.
		dbase.update(table, cv, whereClause, null);
	}

	public int getSkillLevel()
	{
		int totalSkillLevel = 0;
		int skillLevel = 0;

		dbase = this.getReadableDatabase();
		// The sum is aliased Total so that the column can be looked up by name below.
		String selectQuery = "SELECT SUM("+KEY_SKILL+") as Total FROM " +TABLE_QUEST;

		Cursor cursor = dbase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst())
		{
			totalSkillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
		}

		// This log line runs a second full count query of its own. It does not change the value
		// returned.
		Log.e("SkillLevel:", (totalSkillLevel/getProfilesCount()) + "");
		cursor.close();

		// Integer division truncates: a total of 125 over 60 rows gives 2. With each row's level
		// between 0 and 10, the result stays in that range.
		skillLevel = totalSkillLevel/getProfilesCount();

		return skillLevel;
	}

	/**
	 * Counts rows by fetching all of them with SELECT * and reading getCount, using a local handle
	 * rather than dbase.
	 */
	public int getProfilesCount() {
		String countQuery = "SELECT  * FROM " +TABLE_QUEST;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int cnt = cursor.getCount();
		cursor.close();

		// An empty table reports 1 instead of 0, so the division in getSkillLevel cannot fail: a
		// total of 0 over 1 gives 0. Any other caller also sees 1 for an empty table.
		if(cnt == 0)
			cnt = 1;

		return cnt;
	}
}
