/*
 * Keeps the lesson 5 Silver quiz in its own SQLite database. On first open it creates one table
 * and fills it with 48 multiple-choice rows, then returns them as Question objects and tracks a
 * skill level for each phrase. Each of eight phrases yields three English-to-French rows and three
 * French-to-English rows, and their wrong options are drawn at random from the other seven phrases
 * in the same language. getAllQuestions reads the rows back, increaseSkillLevel and
 * decreaseSkillLevel rewrite the skill column, and getSkillLevel averages that column with help
 * from getProfilesCount. Every database call goes through the field dbase, which onCreate must set
 * before the seeding inserts run.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson05;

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

public class Lesson05Silver extends SQLiteOpenHelper {
	// All Static variables

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "Lesson05Silver";

	// Questions table name
	private static final String TABLE_QUEST = "quest";

	// Questions Table Columns names
	private static final String KEY_ID = "qid";
	private static final String KEY_QUES = "question";
	private static final String KEY_IMAGE = "image";
	private static final String KEY_ANSWER = "answer";
	private static final String KEY_OPTA = "opta";
	private static final String KEY_OPTB = "optb";
	private static final String KEY_OPTC = "optc";
	/**
	 * The skill column holds each row's level; increaseSkillLevel caps it at 10 and
	 * decreaseSkillLevel stops it at 0.
	 */
	private static final String KEY_SKILL = "skill";
	private static final String KEY_TTS = "tts";

	/**
	 * Shared database handle. onCreate sets it for seeding and each query method reassigns it from
	 * getReadableDatabase; addQuestion(Question) writes through it without opening it, so it only
	 * works after one of those has run.
	 */
	private SQLiteDatabase dbase;
	// The wrong option returned by the previous draw, so a row's two wrong options differ.
	private String lastIncorrectAnswer;

	/**
	 * The constructor does not create the table; that happens when a database is first requested,
	 * as getSkillLevel does from the menu.
	 */
	public Lesson05Silver(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Stored before seeding because addQuestion inserts through dbase, not through the db
		// parameter.
		dbase = db;

		// This column order fixes the positions 0 to 8 that getAllQuestions reads: qid, question,
		// answer, opta, optb, optc, image, skill, tts. Changing it means changing those indices
		// too.
		String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST
				+ " ( " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ KEY_QUES + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA
				+ " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, "
				+ KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT" + " ) ";
		db.execSQL(CREATE_QUEST_TABLE);
		// Seeding runs only here, so rows are inserted once for each new database, or again after
		// onUpgrade drops and recreates the table.
		addQuestion(); 
	}

	/**
	 * Each phrase gets six rows. In three of them the English text is the question, and the French
	 * correct answer is passed as the second, then third, then fourth constructor argument, with
	 * random French wrong options in the other two. The other three rows mirror this from French
	 * to English. The correct text is always repeated as the fifth argument, and the last argument
	 * is "e" for English questions and "f" for French ones.
	 */
	private void addQuestion() {
		// Java evaluates arguments left to right, so the first random call sets
		// lastIncorrectAnswer and the second call in the same row cannot return that phrase.
		addQuestion(new Question("Main Street", 
				"La rue Principale",
				randomIncorrectAnswerFrench("La rue Principale") , randomIncorrectAnswerFrench("La rue Principale"),
				"La rue Principale", 0, 0, "e"));
		addQuestion(new Question("Main Street", 
				randomIncorrectAnswerFrench("La rue Principale") , "La rue Principale",
				randomIncorrectAnswerFrench("La rue Principale"), "La rue Principale", 
				0, 0, "e"));
		addQuestion(new Question("Main Street", 
				randomIncorrectAnswerFrench("La rue Principale"), randomIncorrectAnswerFrench("La rue Principale"),
				"La rue Principale", "La rue Principale", 0, 0, "e"));	
		// Mirrored direction: the French phrase is the question, so the wrong options come from
		// the English list.
		addQuestion(new Question("La rue Principale", "Main Street", 
				randomIncorrectAnswerEnglish("Main Street"), randomIncorrectAnswerEnglish("Main Street"),
				"Main Street", 0, 0, "f"));
		addQuestion(new Question("La rue Principale", 
				randomIncorrectAnswerEnglish("Main Street"), "Main Street",
				randomIncorrectAnswerEnglish("Main Street"), "Main Street", 
				0, 0, "f"));
		addQuestion(new Question("La rue Principale", 
				randomIncorrectAnswerEnglish("Main Street"), randomIncorrectAnswerEnglish("Main Street"),
				"Main Street", "Main Street", 0, 0, "f"));
		
		addQuestion(new Question("Church Avenue", 
				"L’avenue de L’église",
				randomIncorrectAnswerFrench("L’avenue de L’église") , randomIncorrectAnswerFrench("L’avenue de L’église"),
				"L’avenue de L’église", 0, 0, "e"));
		addQuestion(new Question("Church Avenue", 
				randomIncorrectAnswerFrench("L’avenue de L’église") , "L’avenue de L’église",
				randomIncorrectAnswerFrench("L’avenue de L’église"), "L’avenue de L’église", 
				0, 0, "e"));
		addQuestion(new Question("Church Avenue", 
				randomIncorrectAnswerFrench("L’avenue de L’église"), randomIncorrectAnswerFrench("L’avenue de L’église"),
				"L’avenue de L’église", "L’avenue de L’église", 0, 0, "e"));	
		addQuestion(new Question("L’avenue de L’église", "Church Avenue", 
				randomIncorrectAnswerEnglish("Church Avenue"), randomIncorrectAnswerEnglish("Church Avenue"),
				"Church Avenue", 0, 0, "f"));
		addQuestion(new Question("L’avenue de L’église", 
				randomIncorrectAnswerEnglish("Church Avenue"), "Church Avenue",
				randomIncorrectAnswerEnglish("Church Avenue"), "Church Avenue", 
				0, 0, "f"));
		addQuestion(new Question("L’avenue de L’église", 
				randomIncorrectAnswerEnglish("Church Avenue"), randomIncorrectAnswerEnglish("Church Avenue"),
				"Church Avenue", "Church Avenue", 0, 0, "f"));
				
		addQuestion(new Question("I am going", 
				"Je vais", randomIncorrectAnswerFrench("Je vais") , randomIncorrectAnswerFrench("Je vais"),
				"Je vais", 0, 0, "e"));
		addQuestion(new Question("I am going", 
				randomIncorrectAnswerFrench("Je vais") , "Je vais",
				randomIncorrectAnswerFrench("Je vais"), "Je vais", 
				0, 0, "e"));
		addQuestion(new Question("I am going", 
				randomIncorrectAnswerFrench("Je vais"), randomIncorrectAnswerFrench("Je vais"),
				"Je vais", "Je vais", 0, 0, "e"));	
		addQuestion(new Question("Je vais", "I am going", 
				randomIncorrectAnswerEnglish("I am going"), randomIncorrectAnswerEnglish("I am going"),
				"I am going", 0, 0, "f"));
		addQuestion(new Question("Je vais", 
				randomIncorrectAnswerEnglish("I am going"), "I am going",
				randomIncorrectAnswerEnglish("I am going"), "I am going", 
				0, 0, "f"));
		addQuestion(new Question("Je vais", 
				randomIncorrectAnswerEnglish("I am going"), randomIncorrectAnswerEnglish("I am going"),
				"I am going", "I am going" , 0 , 0, "f"));
		
		addQuestion(new Question("You are going", 
				"Vous allez",
				randomIncorrectAnswerFrench("Vous allez") , randomIncorrectAnswerFrench("Vous allez"),
				"Vous allez", 0, 0, "e"));
		addQuestion(new Question("You are going", 
				randomIncorrectAnswerFrench("Vous allez") , "Vous allez",
				randomIncorrectAnswerFrench("Vous allez"), "Vous allez", 
				0, 0, "e"));
		addQuestion(new Question("You are going", 
				randomIncorrectAnswerFrench("Vous allez"), randomIncorrectAnswerFrench("Vous allez"),
				"Vous allez", "Vous allez", 0, 0, "e"));		
		addQuestion(new Question("Vous allez", "You are going", 
				randomIncorrectAnswerEnglish("You are going"), randomIncorrectAnswerEnglish("You are going"),
				"You are going", 0, 0, "f"));
		addQuestion(new Question("Vous allez", 
				randomIncorrectAnswerEnglish("You are going"), "You are going",
				randomIncorrectAnswerEnglish("You are going"), "You are going", 
				0, 0, "f"));
		addQuestion(new Question("Vous allez", 
				randomIncorrectAnswerEnglish("You are going"), randomIncorrectAnswerEnglish("You are going"),
				"You are going", "You are going", 0, 0, "f"));

		addQuestion(new Question("Are you going?", 
				"Est-ce-que vous allez ?",
				randomIncorrectAnswerFrench("Est-ce-que vous allez ?") , 
				randomIncorrectAnswerFrench("Est-ce-que vous allez ?"),
				"Est-ce-que vous allez ?", 0, 0, "e"));
		addQuestion(new Question("Are you going?", 
				randomIncorrectAnswerFrench("Est-ce-que vous allez ?") , "Est-ce-que vous allez ?",
				randomIncorrectAnswerFrench("Est-ce-que vous allez ?"), "Est-ce-que vous allez ?", 
				0, 0, "e"));
		addQuestion(new Question("Are you going?", 
				randomIncorrectAnswerFrench("Est-ce-que vous allez ?"), randomIncorrectAnswerFrench("Est-ce-que vous allez ?"),
				"Est-ce-que vous allez ?", "Est-ce-que vous allez ?", 0, 0, "e"));		
		addQuestion(new Question("Est-ce-que vous allez ?", "Are you going?", 
				randomIncorrectAnswerEnglish("Are you going?"), randomIncorrectAnswerEnglish("Are you going?"),
				"Are you going?", 0, 0, "f"));
		addQuestion(new Question("Est-ce-que vous allez ?", 
				randomIncorrectAnswerEnglish("Are you going?"), "Are you going?",
				randomIncorrectAnswerEnglish("Are you going?"), "Are you going?", 
				0, 0, "f"));
		addQuestion(new Question("Est-ce-que vous allez ?", 
				randomIncorrectAnswerEnglish("Are you going?"), randomIncorrectAnswerEnglish("Are you going?"),
				"Are you going?", "Are you going?", 0, 0, "f"));
				
		addQuestion(new Question("At the intersection", "Au carrefour",
				randomIncorrectAnswerFrench("Au carrefour"),
				randomIncorrectAnswerFrench("Au carrefour"), 
				"Au carrefour", 0, 0, "e"));
		addQuestion(new Question("At the intersection",
				randomIncorrectAnswerFrench("Au carrefour"), "Au carrefour",
				randomIncorrectAnswerFrench("Au carrefour"), 
				"Au carrefour", 0, 0, "e"));
		addQuestion(new Question("At the intersection",
				randomIncorrectAnswerFrench("Au carrefour"),
				randomIncorrectAnswerFrench("Au carrefour"), 
				"Au carrefour", "Au carrefour", 0, 0, "e"));
		addQuestion(new Question("Au carrefour", "At the intersection",
				randomIncorrectAnswerEnglish("At the intersection"),
				randomIncorrectAnswerEnglish("At the intersection"), 
				"At the intersection", 0, 0, "f"));
		addQuestion(new Question("Au carrefour", 
				randomIncorrectAnswerEnglish("At the intersection"), "At the intersection",
				randomIncorrectAnswerEnglish("At the intersection"), 
				"At the intersection", 0, 0, "f"));
		addQuestion(new Question("Au carrefour", 
				randomIncorrectAnswerEnglish("At the intersection"),
				randomIncorrectAnswerEnglish("At the intersection"), 
				"At the intersection", "At the intersection", 0, 0, "f"));

		addQuestion(new Question("At the traffic sign", "Au panneau de signalisation",
				randomIncorrectAnswerFrench("Au panneau de signalisation"),
				randomIncorrectAnswerFrench("Au panneau de signalisation"), 
				"Au panneau de signalisation", 0, 0, "e"));
		addQuestion(new Question("At the traffic sign",
				randomIncorrectAnswerFrench("Au panneau de signalisation"), "Au panneau de signalisation",
				randomIncorrectAnswerFrench("Au panneau de signalisation"), 
				"Au panneau de signalisation", 0, 0, "e"));
		addQuestion(new Question("At the traffic sign",
				randomIncorrectAnswerFrench("Au panneau de signalisation"),
				randomIncorrectAnswerFrench("Au panneau de signalisation"), 
				"Au panneau de signalisation", "Au panneau de signalisation", 0, 0, "e"));
		addQuestion(new Question("Au panneau de signalisation", "At the traffic sign",
				randomIncorrectAnswerEnglish("At the traffic sign"),
				randomIncorrectAnswerEnglish("At the traffic sign"), 
				"At the traffic sign", 0, 0, "f"));
		addQuestion(new Question("Au panneau de signalisation", 
				randomIncorrectAnswerEnglish("At the traffic sign"), "At the traffic sign",
				randomIncorrectAnswerEnglish("At the traffic sign"), 
				"At the traffic sign", 0, 0, "f"));
		addQuestion(new Question("Au panneau de signalisation", 
				randomIncorrectAnswerEnglish("At the traffic sign"),
				randomIncorrectAnswerEnglish("At the traffic sign"), 
				"At the traffic sign", "At the traffic sign", 0, 0, "f"));
				
		addQuestion(new Question("At the corner", "Au coin",
				randomIncorrectAnswerFrench("Au coin"),
				randomIncorrectAnswerFrench("Au coin"), 
				"Au coin", 0, 0, "e"));
		addQuestion(new Question("At the corner",
				randomIncorrectAnswerFrench("Au coin"), "Au coin",
				randomIncorrectAnswerFrench("Au coin"), 
				"Au coin", 0, 0, "e"));
		addQuestion(new Question("At the corner",
				randomIncorrectAnswerFrench("Au coin"),
				randomIncorrectAnswerFrench("Au coin"), 
				"Au coin", "Au coin", 0, 0, "e"));
		addQuestion(new Question("Au coin", "At the corner",
				randomIncorrectAnswerEnglish("At the corner"),
				randomIncorrectAnswerEnglish("At the corner"), 
				"At the corner", 0, 0, "f"));
		addQuestion(new Question("Au coin", 
				randomIncorrectAnswerEnglish("At the corner"), "At the corner",
				randomIncorrectAnswerEnglish("At the corner"), 
				"At the corner", 0, 0, "f"));
		addQuestion(new Question("Au coin", 
				randomIncorrectAnswerEnglish("At the corner"),
				randomIncorrectAnswerEnglish("At the corner"), 
				"At the corner", "At the corner", 0, 0, "f"));
				
	}

	/**
	 * Returns one of the eight English phrases other than correctAnswer. The comparison is an
	 * exact, case-sensitive equals. A draw that repeats the previous one is redrawn, so the two
	 * wrong options of a row differ.
	 */
	private String randomIncorrectAnswerEnglish(String correctAnswer) {
		String[] answers = {"Main Street", "Church Avenue",
							"I am going", "You are going", "Are you going?",
							"At the intersection", "At the traffic sign", "At the corner"
							};
		String answer;
		
		do { 
			// A new Random is built on every draw. nextInt(8) picks an index from 0 to 7, so the
			// array must keep exactly eight entries or the bound must change with it.
			answer = answers[ new Random().nextInt(8)];
		} while (answer.equals(correctAnswer));
		// If the draw equals the previous wrong option, the method calls itself for a fresh draw;
		// otherwise it records the draw and returns it. At most two of the eight phrases are
		// excluded, the correct one and the previous pick, so six remain and the recursion ends
		// after a few tries. lastIncorrectAnswer is shared with the French method.
		return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
				: (lastIncorrectAnswer = answer);
	}

	/**
	 * French counterpart of randomIncorrectAnswerEnglish, with the same exact-match exclusion and
	 * the same redraw against lastIncorrectAnswer. These strings must match the seeded correct
	 * answers character for character, including the ’ apostrophe, or the correct phrase could be
	 * drawn as a wrong option.
	 */
	private String randomIncorrectAnswerFrench(String correctAnswer) {
		String[] answers = {"La rue Principale", "L’avenue de L’église", 
							"Je vais", "Vous allez", "Est-ce-que vous allez ?",
							"Au carrefour", "Au panneau de signalisation", 
							"Au coin"
							};
		String answer;
		
		do { 
			answer = answers[ new Random().nextInt(8)];
		} while (answer.equals(correctAnswer));
		return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer) : (lastIncorrectAnswer = answer);	
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

		// Create tables again
		onCreate(db);
	}

	// Adding new question
	private void addQuestion(Question quest) {
		// Values are keyed by column name, so their order here is free. qid is not put, so SQLite
		// assigns the next autoincrement id.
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

	// Getting All Questions
	public List<Question> getAllQuestions() {
		// Rows are returned in the order the query yields them, with no shuffling here. An empty
		// table gives an empty list.
		List<Question> quesList = new ArrayList<Question>();
		// Select All Query
		String selectQuery = "SELECT * FROM " + TABLE_QUEST;

		// Reassigns the shared handle. On the very first call this also runs onCreate and the
		// seeding.
		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Question quest = new Question();
				// The indices follow the CREATE TABLE column order, because SELECT * returns
				// columns in table order. image and skill are read as int, tts as text.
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
		// return question list
		return quesList;
	}

	/**
	 * The id is used only to read the current level. If no row matches, the level starts from 0
	 * and is stored as 1. The new value is then written to every row whose question or answer
	 * equals the given text, so all rows about that phrase share one level.
	 */
	public void increaseSkillLevel(String question, int id) {
		int skill = 0;
		dbase = this.getReadableDatabase();

		// The id is concatenated as an int, so it needs no quoting.
		String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = "
				+ id;
		Cursor c = dbase.rawQuery(selectQuery, null);
		if (c != null && c.moveToFirst()) {
			// Read by column name, so this lookup does not depend on column position.
			skill = c.getInt(c.getColumnIndex(KEY_SKILL));
			Log.e("Increase Skill Level:", skill + "");
		}
		c.close();
		// Caps the level at 10: a row at 10 stays at 10, and a row at 9 becomes 10.
		if (skill < 10) {
			skill = skill + 1;
		}
		ContentValues cv = new ContentValues();
		cv.put(KEY_SKILL, skill);
		// Doubling ' escapes it inside the SQL string literals below. The seeded French phrases
		// use ’, which this leaves unchanged.
		question = question.replace("'", "''");
		// The first update matches rows that ask this text. The next three match rows whose option
		// slot holds this text and is also the answer. For "Main Street" this reaches the three
		// English-question rows plus the three French-question rows answered by it, six rows in
		// all.
		dbase.update(TABLE_QUEST, cv, "question='" + question + "'", null);
		dbase.update(TABLE_QUEST, cv, "opta='" + question + "' AND answer=opta", null);
		dbase.update(TABLE_QUEST, cv, "optb='" + question + "' AND answer=optb", null);
		dbase.update(TABLE_QUEST, cv, "optc='" + question + "' AND answer=optc", null);
	}

	public void decreaseSkillLevel(String question, int id) {
		int skill = 0;
		dbase = this.getReadableDatabase();

		String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = "
				+ id;
		// Same lookup as in increaseSkillLevel: the level is read only from the row with this id,
		// and it stays 0 if no row matches.
		Cursor c = dbase.rawQuery(selectQuery, null);
		if (c != null && c.moveToFirst()) {
			skill = c.getInt(c.getColumnIndex(KEY_SKILL));
			Log.e("Increase Skill Level:", skill + "");
		}
		c.close();
		// A level of 0 stays 0. Only values above 0 drop by one.
		if (skill > 0) {
			skill = skill - 1;
		}
		ContentValues cv = new ContentValues();
		cv.put(KEY_SKILL, skill);
		question = question.replace("'", "''");
		// Only rows whose question equals the text are updated. For "Main Street" the three rows
		// asking it drop a level, while the three French rows answered by it keep theirs.
		dbase.update(TABLE_QUEST, cv, "question='" + question + "'", null);
	}

	public int getSkillLevel() {
		dbase = this.getReadableDatabase();
		int total = 0;

		// SUM adds the skill column over every row; the alias Total is the name read back below.
		String selectQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;

		Cursor cursor = dbase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			total = cursor.getInt(cursor.getColumnIndex("Total"));
		}
		Log.e("SkillLevel:", (total / getProfilesCount()) + "");
		cursor.close();

		// The result is an integer average over all rows, truncated. For example, 48 rows summing
		// to 100 give 100 / 48 = 2. getProfilesCount runs a second query here and never returns
		// less than 1.
		return total / getProfilesCount();
	}

	public int getProfilesCount() {
		// The count comes from fetching every row and taking the cursor size.
		String countQuery = "SELECT  * FROM " + TABLE_QUEST;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		// return count
		if (count == 0) {
			// An empty table reports 1, so getSkillLevel never divides by zero.
			count = 1;
		}
		return count;
	}

}
