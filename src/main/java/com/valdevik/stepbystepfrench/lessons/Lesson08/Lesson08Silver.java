/*
 * Stores the silver question set for lesson 8 in its own SQLite database and keeps a skill score
 * from 0 to 10 on each row. When the database is first opened, onCreate builds the quest table and
 * seeds it with six rows for each of seven phrases. The wrong options for each row are drawn at
 * random from fixed English and French phrase lists. Callers read every row through
 * getAllQuestions, move scores with increaseSkillLevel and decreaseSkillLevel, and get the average
 * from getSkillLevel. Seeding writes through the dbase field, so that field must hold the database
 * passed to onCreate before any insert runs.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson08;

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

public class Lesson08Silver extends SQLiteOpenHelper {

	//The Android Application version
	private static final int DATABASE_VERSION = 1;
 
	//The Android name for this database
	private static final String DATABASE_NAME = "Lesson08Silver";
 
	//table name
	private static final String TABLE_QUEST = "quest";
 
	//Table Columns names
	private static final String KEY_ID = "qid";
	/**
	 * image and skill are INTEGER columns and the rest are TEXT. getAllQuestions reads these
	 * columns by position, so their order in the CREATE statement matters.
	 */
	private static final String KEY_QUES = "question";
	private static final String KEY_ANSWER = "answer";
	private static final String KEY_OPTA= "opta";
	private static final String KEY_OPTB= "optb";
	private static final String KEY_OPTC= "optc";
	private static final String KEY_IMAGE= "image";
	private static final String KEY_SKILL = "skill";
	private static final String KEY_TTS = "tts";
 
	/**
	 * Database handle shared by the insert, read and update methods. onCreate sets it to the
	 * database being created, and every public method except getProfilesCount replaces it with
	 * getReadableDatabase() first.
	 */
	private SQLiteDatabase dbase;

	// Distractor returned by the previous draw, so the two draws for one row differ.
	private String lastDistractor;
 
	/**
	 * Opening is lazy: the database file, table and seed rows are created on the first
	 * getReadableDatabase or getWritableDatabase call, not here.
	 */
	public Lesson08Silver(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// This assignment must come before addQuestion(), which inserts through dbase. Calling
		// getWritableDatabase from inside onCreate would reopen the helper recursively and throw.
		this.dbase = db;

		//Create the questions table
		String query = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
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
		
		// On a freshly created table, qid is AUTOINCREMENT, so the seeded rows get ids 1 to 42 in
		// insertion order.
		db.execSQL(query);

		// This runs inside the transaction SQLiteOpenHelper opens around onCreate, so if seeding
		// throws, the table creation is rolled back with it.
		addQuestion();
	}
	
	/**
	 * Inserts 42 rows. For each of seven phrases, three rows prompt in English with the last
	 * argument "e", and three prompt in French with "f". Within each triple, the correct phrase
	 * moves from the first to the second to the third option slot, and it is also passed as the
	 * fifth argument. The other two slots get random distractors, and both integer arguments are
	 * 0.
	 */
	private void addQuestion()
	{
		
		// The two distractor draws run in argument order, and the second cannot repeat the first
		// because lastDistractor holds it. Example: if the first draw returns "Du chocolat", the
		// second loops until it gets one of the five phrases that are neither "Du pain" nor "Du
		// chocolat".
		addQuestion(new Question(
				"Some bread",
				"Du pain",
				randomIncorrectAnswerFrench("Du pain"),
				randomIncorrectAnswerFrench("Du pain"),
				"Du pain",
				0,
				0,
				"e"));
		
		// The distractor calls on either side of the correct phrase still run left to right, so
		// the second still avoids the first.
		addQuestion(new Question(
				"Some bread",
				randomIncorrectAnswerFrench("Du pain"),
				"Du pain",
				randomIncorrectAnswerFrench("Du pain"),
				"Du pain",
				0,
				0,
				"e"));
		
		// lastDistractor carries over from the previous row, so the first draw here also avoids
		// the second distractor drawn for the row above.
		addQuestion(new Question(
				"Some bread",
				randomIncorrectAnswerFrench("Du pain"),
				randomIncorrectAnswerFrench("Du pain"),
				"Du pain",
				"Du pain",
				0,
				0,
				"e"));
		
		// English draws share lastDistractor with French draws, but no English phrase equals a
		// French one. So the first English draw after a French draw excludes only the correct
		// answer.
		addQuestion(new Question(
				"Du pain",
				"Some bread",
				randomIncorrectAnswerEnglish("Some bread"),
				randomIncorrectAnswerEnglish("Some bread"),
				"Some bread",
				0,
				0,
				"f"));
		
		addQuestion(new Question(
				"Du pain",
				randomIncorrectAnswerEnglish("Some bread"),
				"Some bread",
				randomIncorrectAnswerEnglish("Some bread"),
				"Some bread",
				0,
				0,
				"f"));
		
		addQuestion(new Question(
				"Du pain",
				randomIncorrectAnswerEnglish("Some bread"),
				randomIncorrectAnswerEnglish("Some bread"),
				"Some bread",
				"Some bread",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Some apples",
				"Des pommes",
				randomIncorrectAnswerFrench("Des pommes"),
				randomIncorrectAnswerFrench("Des pommes"),
				"Des pommes",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"Some apples",
				randomIncorrectAnswerFrench("Des pommes"),
				"Des pommes",
				randomIncorrectAnswerFrench("Des pommes"),
				"Des pommes",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"Some apples",
				randomIncorrectAnswerFrench("Des pommes"),
				randomIncorrectAnswerFrench("Des pommes"),
				"Des pommes",
				"Des pommes",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"Des pommes",
				"Some apples",
				randomIncorrectAnswerEnglish("Some apples"),
				randomIncorrectAnswerEnglish("Some apples"),
				"Some apples",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Des pommes",
				randomIncorrectAnswerEnglish("Some apples"),
				"Some apples",
				randomIncorrectAnswerEnglish("Some apples"),
				"Some apples",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Des pommes",
				randomIncorrectAnswerEnglish("Some apples"),
				randomIncorrectAnswerEnglish("Some apples"),
				"Some apples",
				"Some apples",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Some chocolate",
				"Du chocolat",
				randomIncorrectAnswerFrench("Du chocolat"),
				randomIncorrectAnswerFrench("Du chocolat"),
				"Du chocolat",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"Some chocolate",
				randomIncorrectAnswerFrench("Du chocolat"),
				"Du chocolat",
				randomIncorrectAnswerFrench("Du chocolat"),
				"Du chocolat",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"Some chocolate",
				randomIncorrectAnswerFrench("Du chocolat"),
				randomIncorrectAnswerFrench("Du chocolat"),
				"Du chocolat",
				"Du chocolat",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"Du chocolat",
				"Some chocolate",
				randomIncorrectAnswerEnglish("Some chocolate"),
				randomIncorrectAnswerEnglish("Some chocolate"),
				"Some chocolate",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Du chocolat",
				randomIncorrectAnswerEnglish("Some chocolate"),
				"Some chocolate",
				randomIncorrectAnswerEnglish("Some chocolate"),
				"Some chocolate",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Du chocolat",
				randomIncorrectAnswerEnglish("Some chocolate"),
				randomIncorrectAnswerEnglish("Some chocolate"),
				"Some chocolate",
				"Some chocolate",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"I would like to eat something",
				"Je voudrais manger quelque chose",
				randomIncorrectAnswerFrench("Je voudrais manger quelque chose"),
				randomIncorrectAnswerFrench("Je voudrais manger quelque chose"),
				"Je voudrais manger quelque chose",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"I would like to eat something",
				randomIncorrectAnswerFrench("Je voudrais manger quelque chose"),
				"Je voudrais manger quelque chose",
				randomIncorrectAnswerFrench("Je voudrais manger quelque chose"),
				"Je voudrais manger quelque chose",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"I would like to eat something",
				randomIncorrectAnswerFrench("Je voudrais manger quelque chose"),
				randomIncorrectAnswerFrench("Je voudrais manger quelque chose"),
				"Je voudrais manger quelque chose",
				"Je voudrais manger quelque chose",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"Je voudrais manger quelque chose",
				"I would like to eat something",
				randomIncorrectAnswerEnglish("I would like to eat something"),
				randomIncorrectAnswerEnglish("I would like to eat something"),
				"I would like to eat something",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Je voudrais manger quelque chose",
				randomIncorrectAnswerEnglish("I would like to eat something"),
				"I would like to eat something",
				randomIncorrectAnswerEnglish("I would like to eat something"),
				"I would like to eat something",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Je voudrais manger quelque chose",
				randomIncorrectAnswerEnglish("I would like to eat something"),
				randomIncorrectAnswerEnglish("I would like to eat something"),
				"I would like to eat something",
				"I would like to eat something",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"I want to eat something",
				"Je vu manger quelque chose",
				randomIncorrectAnswerFrench("Je vu manger quelque chose"),
				randomIncorrectAnswerFrench("Je vu manger quelque chose"),
				"Je vu manger quelque chose",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"I want to eat something",
				randomIncorrectAnswerFrench("Je vu manger quelque chose"),
				"Je vu manger quelque chose",
				randomIncorrectAnswerFrench("Je vu manger quelque chose"),
				"Je vu manger quelque chose",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"I want to eat something",
				randomIncorrectAnswerFrench("Je vu manger quelque chose"),
				randomIncorrectAnswerFrench("Je vu manger quelque chose"),
				"Je vu manger quelque chose",
				"Je vu manger quelque chose",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"Je vu manger quelque chose",
				"I want to eat something",
				randomIncorrectAnswerEnglish("I want to eat something"),
				randomIncorrectAnswerEnglish("I want to eat something"),
				"I want to eat something",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Je vu manger quelque chose",
				randomIncorrectAnswerEnglish("I want to eat something"),
				"I want to eat something",
				randomIncorrectAnswerEnglish("I want to eat something"),
				"I want to eat something",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Je vu manger quelque chose",
				randomIncorrectAnswerEnglish("I want to eat something"),
				randomIncorrectAnswerEnglish("I want to eat something"),
				"I want to eat something",
				"I want to eat something",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"I don\u2019t want to eat something",
				"Je ne vu pas manger quelque chose",
				randomIncorrectAnswerFrench("Je ne vu pas manger quelque chose"),
				randomIncorrectAnswerFrench("Je ne vu pas manger quelque chose"),
				"Je ne vu pas manger quelque chose",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"I don\u2019t want to eat something",
				randomIncorrectAnswerFrench("Je ne vu pas manger quelque chose"),
				"Je ne vu pas manger quelque chose",
				randomIncorrectAnswerFrench("Je ne vu pas manger quelque chose"),
				"Je ne vu pas manger quelque chose",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"I don\u2019t want to eat something",
				randomIncorrectAnswerFrench("Je ne vu pas manger quelque chose"),
				randomIncorrectAnswerFrench("Je ne vu pas manger quelque chose"),
				"Je ne vu pas manger quelque chose",
				"Je ne vu pas manger quelque chose",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"Je ne vu pas manger quelque chose",
				"I don\u2019t want to eat something",
				randomIncorrectAnswerEnglish("I don\u2019t want to eat something"),
				randomIncorrectAnswerEnglish("I don\u2019t want to eat something"),
				"I don\u2019t want to eat something",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Je ne vu pas manger quelque chose",
				randomIncorrectAnswerEnglish("I don\u2019t want to eat something"),
				"I don\u2019t want to eat something",
				randomIncorrectAnswerEnglish("I don\u2019t want to eat something"),
				"I don\u2019t want to eat something",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Je ne vu pas manger quelque chose",
				randomIncorrectAnswerEnglish("I don\u2019t want to eat something"),
				randomIncorrectAnswerEnglish("I don\u2019t want to eat something"),
				"I don\u2019t want to eat something",
				"I don\u2019t want to eat something",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Would you like to eat something?",
				"Est-ce que vous voudriez manger quelque chose ?",
				randomIncorrectAnswerFrench("Est-ce que vous voudriez manger quelque chose ?"),
				randomIncorrectAnswerFrench("Est-ce que vous voudriez manger quelque chose ?"),
				"Est-ce que vous voudriez manger quelque chose ?",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"Would you like to eat something?",
				randomIncorrectAnswerFrench("Est-ce que vous voudriez manger quelque chose ?"),
				"Est-ce que vous voudriez manger quelque chose ?",
				randomIncorrectAnswerFrench("Est-ce que vous voudriez manger quelque chose ?"),
				"Est-ce que vous voudriez manger quelque chose ?",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"Would you like to eat something?",
				randomIncorrectAnswerFrench("Est-ce que vous voudriez manger quelque chose ?"),
				randomIncorrectAnswerFrench("Est-ce que vous voudriez manger quelque chose ?"),
				"Est-ce que vous voudriez manger quelque chose ?",
				"Est-ce que vous voudriez manger quelque chose ?",
				0,
				0,
				"e"));

		addQuestion(new Question(
				"Est-ce que vous voudriez manger quelque chose ?",
				"Would you like to eat something?",
				randomIncorrectAnswerEnglish("Would you like to eat something?"),
				randomIncorrectAnswerEnglish("Would you like to eat something?"),
				"Would you like to eat something?",
				0,
				0,
				"f"));

		addQuestion(new Question(
				"Est-ce que vous voudriez manger quelque chose ?",
				randomIncorrectAnswerEnglish("Would you like to eat something?"),
				"Would you like to eat something?",
				randomIncorrectAnswerEnglish("Would you like to eat something?"),
				"Would you like to eat something?",
				0,
				0,
				"f"));

		// Last seed row. The table now holds 42 rows, the count that getProfilesCount later
		// divides by.
		addQuestion(new Question(
				"Est-ce que vous voudriez manger quelque chose ?",
				randomIncorrectAnswerEnglish("Would you like to eat something?"),
				randomIncorrectAnswerEnglish("Would you like to eat something?"),
				"Would you like to eat something?",
				"Would you like to eat something?",
				0,
				0,
				"f"));

	}

	/**
	 * Returns a random English phrase that is neither excludedResponse nor the last distractor
	 * returned by either method, and records it in lastDistractor. At most two of the seven
	 * phrases are ruled out, so each pass succeeds with probability at least 5/7. If
	 * excludedResponse is not in the list, only lastDistractor is skipped.
	 */
	private String randomIncorrectAnswerEnglish(String excludedResponse)
	{
		String phrases [] = {"Some bread", "Some apples", "Some chocolate", "I would like to eat something", "I want to eat something", "I don\u2019t want to eat something", "Would you like to eat something?"};

		int random;
		do {
			// The bound 7 must equal phrases.length. Each draw repeats when it hits the excluded
			// phrase or the previously returned distractor.
			random = new Random().nextInt(7);
		}while(phrases[random].equals(excludedResponse) || phrases[random].equals(lastDistractor));

		lastDistractor = phrases[random];
		return phrases[random];
	}

	/**
	 * Same draw as randomIncorrectAnswerEnglish, over the French list. The bound 7 must match this
	 * array as well. The exclusion uses equals, so the correct answers seeded above must be
	 * spelled exactly as they are here.
	 */
	private String randomIncorrectAnswerFrench(String excludedResponse)
	{
		String phrases [] = {"Du pain", "Des pommes", "Du chocolat", "Je voudrais manger quelque chose", "Je vu manger quelque chose", "Je ne vu pas manger quelque chose", "Est-ce que vous voudriez manger quelque chose ?"};

		int random;
		do {
			random = new Random().nextInt(7);
		}while(phrases[random].equals(excludedResponse) || phrases[random].equals(lastDistractor));

		lastDistractor = phrases[random];
		return phrases[random];
	}
 
	/**
	 * Runs only when DATABASE_VERSION is raised above the stored version. The drop discards every
	 * stored score, and onCreate then reseeds all rows with fresh random distractors.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//drop previous version of this db
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
 
		//new create
		onCreate(db);
	}
 
	/**
	 * Maps one Question to one row. qid is left out so that SQLite assigns it. This method uses
	 * dbase, so it works only after onCreate has set that field.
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
 
		//Inserting Row in the database
		dbase.insert(TABLE_QUEST, null, values);
	}
 
	/**
	 * Rows come back in whatever order SQLite returns them, since there is no ORDER BY. An empty
	 * table gives an empty list.
	 */
	public List<Question> getAllQuestions() {
		List<Question> questionList = new ArrayList<>();
 
		//select all query
		String select_query = "SELECT * FROM " + TABLE_QUEST;
 
		this.dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(select_query, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst())
        {
			do {
				Question quest = new Question();
				// Indexes follow the CREATE TABLE order: 0 qid, 1 question, 2 answer, 3 to 5 opta
				// to optc, 6 image, 7 skill, 8 tts. Adding or reordering columns there means
				// changing these indexes.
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
				questionList.add(quest);
			} while (cursor.moveToNext());
		}
		cursor.close();
 
		//return question list
		return questionList;
	}


    /**
     * Reads the current skill of row id, adds 1 up to a cap of 10, and writes the result to every
     * row about the same phrase, not only to row id. Example: if row 7 holds skill 3 and the text
     * is "Some apples", then 4 is written to rows whose question is "Some apples" and to rows
     * where "Some apples" is the correct option. If no row has that id, the read leaves 0 and 1 is
     * written.
     */
    public void increaseSkillLevel(String Question, int id) {
        Cursor cursor = null;
        int skillLevel = 0;
        this.dbase = this.getReadableDatabase();
        String query = "SELECT * FROM quest WHERE qid = " + id;

        cursor = dbase.rawQuery(query,null);

        if (cursor != null && cursor.moveToFirst())
        {
            int index = cursor.getColumnIndex(KEY_SKILL);
            skillLevel = cursor.getInt(index);
            Log.e("Increase Skill Level:",""+skillLevel);
        }

        cursor.close();

        // A score of 9 becomes 10, while 10 stays 10.
        if (skillLevel < 10)
        {
            skillLevel = skillLevel + 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);
        String QuestionText = Question.replace("'", "''");

        dbase.update(TABLE_QUEST, values, "question=" + "'" + QuestionText + "'", null);
        // Each of these three updates matches only rows where the text is in the option column
        // that also equals answer, that is, where the text is that row's correct option.
        dbase.update(TABLE_QUEST, values, "opta=" + "'" + QuestionText + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, "optb=" + "'" + QuestionText + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, "optc=" + "'" + QuestionText + "' AND answer=optc", null);

    }

    /**
     * Reads the skill of row id the same way increaseSkillLevel does, but writes the lowered value
     * only to rows whose question equals the text. Rows that hold the text as an option keep their
     * score. The text is passed as a bound argument, so quotes need no escaping here.
     */
    public void decreaseSkillLevel(String Question, int id) {
        Cursor cursor = null;
        int skillLevel = 0;
        this.dbase = this.getReadableDatabase();
        String query = "SELECT * FROM quest WHERE qid = " + id;

        cursor = dbase.rawQuery(query,null);

        if (cursor != null && cursor.moveToFirst())
        {
            int index = cursor.getColumnIndex(KEY_SKILL);
            skillLevel = cursor.getInt(index);
            Log.e("Increase Skill Level:",""+skillLevel);
        }

        cursor.close();

        // Any value above 0 is decremented, so 1 becomes 0 and 0 stays 0. Together with
        // the cap in increaseSkillLevel, this keeps skill within 0..10.
        if (skillLevel > 0)
        {
            skillLevel = skillLevel - 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);

        dbase.update(TABLE_QUEST, values, "question=?", new String[]{String.valueOf(Question)});

    }

    /**
     * Average skill over all rows, using integer division. For example, 42 seeded rows summing to
     * 105 give 105 / 42 = 2. The result lies in 0..10 for values set by these methods.
     */
    public int getSkillLevel() {
        Cursor cursor = null;
        int Total = 0;
        this.dbase = this.getReadableDatabase();
        String query = "SELECT SUM(skill) as Total FROM quest";

        cursor = dbase.rawQuery(query,null);

        if (cursor.moveToFirst()) {
            int index = cursor.getColumnIndex("Total");
            Total = cursor.getInt(index);
        }

        // getProfilesCount runs its own full-table query on every call, so this log line and the
        // return each count the rows again.
        Log.e("SkillLevel:",""+Total/getProfilesCount());
        cursor.close();
        return Total/getProfilesCount();
    }

    /**
     * Counts rows by fetching the whole table and reading the cursor size. It returns 1 instead of
     * 0 for an empty table, so the division in getSkillLevel never divides by zero.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();
        if (count == 0)
        {
            return 1;
        }
        else
            return count;
    }
}
