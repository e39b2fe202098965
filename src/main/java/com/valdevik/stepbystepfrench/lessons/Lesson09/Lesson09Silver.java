/*
 * Keeps a SQLite table of 42 multiple-choice translation drills for seven drink phrases, with a 0
 * to 10 skill score per row. When the framework first creates the database, onCreate builds the
 * table and seeds it. Each phrase yields three rows with an English prompt and French options, and
 * three rows with a French prompt and English options. The correct phrase moves through the three
 * option slots, and the wrong options are drawn at random from the same seven-phrase pool.
 * getAllQuestions returns the rows, increaseSkillLevel and decreaseSkillLevel move scores by one,
 * getSkillLevel reports their average, and every method shares the dbase handle.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson09;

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
 * The database file and its table come from the constants below. SQLiteOpenHelper opens the file
 * lazily, so onCreate and the seeding run inside the first getReadableDatabase call made by a
 * public method.
 */
public class Lesson09Silver extends SQLiteOpenHelper {

	/**
	 * Some queries also write table and column names as literals: qid in the id lookups and skill
	 * in the SUM. Renaming a constant means changing those strings too.
	 */
	private static final String TABLE_QUEST = "quest";
	
	private static final String KEY_ID = "qid";
	private static final String KEY_QUES = "question";
	private static final String KEY_ANSWER = "answer";
	/**
	 * Of the three option columns, the correct one is the option equal to answer; the update
	 * conditions in increaseSkillLevel rely on this.
	 */
	private static final String KEY_OPTA = "opta";
	private static final String KEY_OPTB = "optb";
	private static final String KEY_OPTC = "optc";
	private static final String KEY_IMAGE = "image";
	/**
	 * The increase and decrease methods keep skill within 0 to 10, and every seeded row starts at
	 * 0.
	 */
	private static final String KEY_SKILL = "skill";
	/**
	 * Seeded rows hold "e" when the prompt is English and "f" when it is French.
	 */
	private static final String KEY_TTS = "tts";

	/**
	 * Raising this makes onUpgrade drop and reseed the table, which loses the stored skill scores.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "Lesson09Silver";
	/**
	 * onCreate stores the database being created here, so that addQuestion(Question) can insert
	 * during creation; the public methods reassign it from getReadableDatabase.
	 * addQuestion(Question) therefore needs onCreate or a public method to have run first.
	 */
	private SQLiteDatabase dbase;
	// The wrong option returned by the previous draw, so a row's two wrong options differ.
	private String lastIncorrectAnswer;
	
	/**
	 * Only records the name and version; no file is opened or created here.
	 */
	public Lesson09Silver(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Must come before addQuestion(), whose inserts go through dbase rather than through a
		// fresh getReadableDatabase call.
		dbase = db;
		// IF NOT EXISTS lets onUpgrade reuse this statement after its DROP. The column order here
		// fixes the indices 0 to 8 that getAllQuestions reads.
		String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
			+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
			+ KEY_QUES + " TEXT, "
			+ KEY_ANSWER + " TEXT, " 
			+ KEY_OPTA + " TEXT, " 
			+ KEY_OPTB + " TEXT, "
			+ KEY_OPTC + " TEXT, " 
			+ KEY_IMAGE + " INTEGER, " 
			+ KEY_SKILL + " INTEGER, "
			+ KEY_TTS + " TEXT  ) ";

		db.execSQL(CREATE_QUEST_TABLE);

		// Seeding runs once per creation of the table, so the random wrong options stay fixed
		// until the table is rebuilt.
		addQuestion();
	}

	/**
	 * Writes 42 rows, six per phrase. Each row's fifth argument is the correct phrase, which also
	 * appears in turn as the second, third or fourth argument, so within a group of three the
	 * right choice sits once in each option slot. Java evaluates the arguments left to right, so
	 * the two random draws of a row run one after the other and are kept apart by
	 * lastIncorrectAnswer.
	 */
	private void addQuestion() {
		// The first part of the default question
		addQuestion(new Question("Some wine", "Du vin", randomIncorrectAnswerFrench("Du vin"), randomIncorrectAnswerFrench("Du vin"),  "Du vin", 0, 0, "e"));
		addQuestion(new Question("Some wine", randomIncorrectAnswerFrench("Du vin"), "Du vin", randomIncorrectAnswerFrench("Du vin"),  "Du vin", 0, 0, "e"));
		addQuestion(new Question("Some wine", randomIncorrectAnswerFrench("Du vin"), randomIncorrectAnswerFrench("Du vin"), "Du vin",  "Du vin", 0, 0, "e"));
		// From here the direction flips: a French prompt, English options and tts "f".
		addQuestion(new Question("Du vin", "Some wine", randomIncorrectAnswerEnglish("Some wine"), randomIncorrectAnswerEnglish("Some wine"),  "Some wine", 0, 0, "f"));
		addQuestion(new Question("Du vin", randomIncorrectAnswerEnglish("Some wine"), "Some wine", randomIncorrectAnswerEnglish("Some wine"),  "Some wine", 0, 0, "f"));
		addQuestion(new Question("Du vin", randomIncorrectAnswerEnglish("Some wine"), randomIncorrectAnswerEnglish("Some wine"), "Some wine",  "Some wine", 0, 0, "f"));
		
		// The second part of the default question
		addQuestion(new Question("Some beer", "De la bière", randomIncorrectAnswerFrench("De la bière"), randomIncorrectAnswerFrench("De la bière"),  "De la bière", 0, 0, "e"));
		addQuestion(new Question("Some beer", randomIncorrectAnswerFrench("De la bière"), "De la bière", randomIncorrectAnswerFrench("De la bière"),  "De la bière", 0, 0, "e"));
		addQuestion(new Question("Some beer", randomIncorrectAnswerFrench("De la bière"), randomIncorrectAnswerFrench("De la bière"), "De la bière",  "De la bière", 0, 0, "e"));
		addQuestion(new Question("De la bière", "Some beer", randomIncorrectAnswerEnglish("Some beer"), randomIncorrectAnswerEnglish("Some beer"),  "Some beer", 0, 0, "f"));
		addQuestion(new Question("De la bière", randomIncorrectAnswerEnglish("Some beer"), "Some beer", randomIncorrectAnswerEnglish("Some beer"),  "Some beer", 0, 0, "f"));
		addQuestion(new Question("De la bière", randomIncorrectAnswerEnglish("Some beer"), randomIncorrectAnswerEnglish("Some beer"), "Some beer",  "Some beer", 0, 0, "f"));
		
		// The third part of the default question
		addQuestion(new Question("Some water", "D’eau", randomIncorrectAnswerFrench("D’eau"), randomIncorrectAnswerFrench("D’eau"),  "D’eau", 0, 0, "e"));
		addQuestion(new Question("Some water", randomIncorrectAnswerFrench("D’eau"), "D’eau", randomIncorrectAnswerFrench("D’eau"),  "D’eau", 0, 0, "e"));
		addQuestion(new Question("Some water", randomIncorrectAnswerFrench("D’eau"), randomIncorrectAnswerFrench("D’eau"), "D’eau",  "D’eau", 0, 0, "e"));
		addQuestion(new Question("D’eau", "Some water", randomIncorrectAnswerEnglish("Some water"), randomIncorrectAnswerEnglish("Some water"),  "Some water", 0, 0, "f"));
		addQuestion(new Question("D’eau", randomIncorrectAnswerEnglish("Some water"), "Some water", randomIncorrectAnswerEnglish("Some water"),  "Some water", 0, 0, "f"));
		addQuestion(new Question("D’eau", randomIncorrectAnswerEnglish("Some water"), randomIncorrectAnswerEnglish("Some water"), "Some water",  "Some water", 0, 0, "f"));
		
		// The first sentence of the default question
		addQuestion(new Question("I would like to drink something", "Je voudrais boire quelque chose", randomIncorrectAnswerFrench("Je voudrais boire quelque chose"), randomIncorrectAnswerFrench("Je voudrais boire quelque chose"),  "Je voudrais boire quelque chose", 0, 0, "e"));
		addQuestion(new Question("I would like to drink something", randomIncorrectAnswerFrench("Je voudrais boire quelque chose"), "Je voudrais boire quelque chose", randomIncorrectAnswerFrench("Je voudrais boire quelque chose"),  "Je voudrais boire quelque chose", 0, 0, "e"));
		addQuestion(new Question("I would like to drink something", randomIncorrectAnswerFrench("Je voudrais boire quelque chose"), randomIncorrectAnswerFrench("Je voudrais boire quelque chose"), "Je voudrais boire quelque chose",  "Je voudrais boire quelque chose", 0, 0, "e"));
		addQuestion(new Question("Je voudrais boire quelque chose", "I would like to drink something", randomIncorrectAnswerEnglish("I would like to drink something"), randomIncorrectAnswerEnglish("I would like to drink something"),  "I would like to drink something", 0, 0, "f"));
		addQuestion(new Question("Je voudrais boire quelque chose", randomIncorrectAnswerEnglish("I would like to drink something"), "I would like to drink something", randomIncorrectAnswerEnglish("I would like to drink something"),  "I would like to drink something", 0, 0, "f"));
		addQuestion(new Question("Je voudrais boire quelque chose", randomIncorrectAnswerEnglish("I would like to drink something"), randomIncorrectAnswerEnglish("I would like to drink something"), "I would like to drink something",  "I would like to drink something", 0, 0, "f"));
		
		// The first part of the second sentence of the default question
		addQuestion(new Question("I want to drink something", "Je vu boire quelque chose", randomIncorrectAnswerFrench("Je vu boire quelque chose"), randomIncorrectAnswerFrench("Je vu boire quelque chose"),  "Je vu boire quelque chose", 0, 0, "e"));
		addQuestion(new Question("I want to drink something", randomIncorrectAnswerFrench("Je vu boire quelque chose"), "Je vu boire quelque chose", randomIncorrectAnswerFrench("Je vu boire quelque chose"),  "Je vu boire quelque chose", 0, 0, "e"));
		addQuestion(new Question("I want to drink something", randomIncorrectAnswerFrench("Je vu boire quelque chose"), randomIncorrectAnswerFrench("Je vu boire quelque chose"), "Je vu boire quelque chose",  "Je vu boire quelque chose", 0, 0, "e"));
		addQuestion(new Question("Je vu boire quelque chose", "I want to drink something", randomIncorrectAnswerEnglish("I want to drink something"), randomIncorrectAnswerEnglish("I want to drink something"),  "I want to drink something", 0, 0, "f"));
		addQuestion(new Question("Je vu boire quelque chose", randomIncorrectAnswerEnglish("I want to drink something"), "I want to drink something", randomIncorrectAnswerEnglish("I want to drink something"),  "I want to drink something", 0, 0, "f"));
		addQuestion(new Question("Je vu boire quelque chose", randomIncorrectAnswerEnglish("I want to drink something"), randomIncorrectAnswerEnglish("I want to drink something"), "I want to drink something",  "I want to drink something", 0, 0, "f"));		
		
		// The second part of the second sentence of the default question
		addQuestion(new Question("I don’t want to drink something", "Je ne vu pas boire quelque chose", randomIncorrectAnswerFrench("Je ne vu pas boire quelque chose"), randomIncorrectAnswerFrench("Je ne vu pas boire quelque chose"),  "Je ne vu pas boire quelque chose", 0, 0, "e"));
		addQuestion(new Question("I don’t want to drink something", randomIncorrectAnswerFrench("Je ne vu pas boire quelque chose"), "Je ne vu pas boire quelque chose", randomIncorrectAnswerFrench("Je ne vu pas boire quelque chose"),  "Je ne vu pas boire quelque chose", 0, 0, "e"));
		addQuestion(new Question("I don’t want to drink something", randomIncorrectAnswerFrench("Je ne vu pas boire quelque chose"), randomIncorrectAnswerFrench("Je ne vu pas boire quelque chose"), "Je ne vu pas boire quelque chose",  "Je ne vu pas boire quelque chose", 0, 0, "e"));
		addQuestion(new Question("Je ne vu pas boire quelque chose", "I don’t want to drink something", randomIncorrectAnswerEnglish("I don’t want to drink something"), randomIncorrectAnswerEnglish("I don’t want to drink something"),  "I don’t want to drink something", 0, 0, "f"));
		addQuestion(new Question("Je ne vu pas boire quelque chose", randomIncorrectAnswerEnglish("I don’t want to drink something"), "I don’t want to drink something", randomIncorrectAnswerEnglish("I don’t want to drink something"),  "I don’t want to drink something", 0, 0, "f"));
		addQuestion(new Question("Je ne vu pas boire quelque chose", randomIncorrectAnswerEnglish("I don’t want to drink something"), randomIncorrectAnswerEnglish("I don’t want to drink something"), "I don’t want to drink something",  "I don’t want to drink something", 0, 0, "f"));
		
		// The third sentence of the default question
		addQuestion(new Question("Would you like to drink something?", "Est-ce que vous voudriez boire quelque chose ?", randomIncorrectAnswerFrench("Est-ce que vous voudriez boire quelque chose ?"), randomIncorrectAnswerFrench("Est-ce que vous voudriez boire quelque chose ?"),  "Est-ce que vous voudriez boire quelque chose ?", 0, 0, "e"));
		addQuestion(new Question("Would you like to drink something?", randomIncorrectAnswerFrench("Est-ce que vous voudriez boire quelque chose ?"), "Est-ce que vous voudriez boire quelque chose ?", randomIncorrectAnswerFrench("Est-ce que vous voudriez boire quelque chose ?"),  "Est-ce que vous voudriez boire quelque chose ?", 0, 0, "e"));
		addQuestion(new Question("Would you like to drink something?", randomIncorrectAnswerFrench("Est-ce que vous voudriez boire quelque chose ?"), randomIncorrectAnswerFrench("Est-ce que vous voudriez boire quelque chose ?"), "Est-ce que vous voudriez boire quelque chose ?",  "Est-ce que vous voudriez boire quelque chose ?", 0, 0, "e"));
		addQuestion(new Question("Est-ce que vous voudriez boire quelque chose ?", "Would you like to drink something?", randomIncorrectAnswerEnglish("Would you like to drink something?"), randomIncorrectAnswerEnglish("Would you like to drink something?"),  "Would you like to drink something?", 0, 0, "f"));
		addQuestion(new Question("Est-ce que vous voudriez boire quelque chose ?", randomIncorrectAnswerEnglish("Would you like to drink something?"), "Would you like to drink something?", randomIncorrectAnswerEnglish("Would you like to drink something?"),  "Would you like to drink something?", 0, 0, "f"));
		addQuestion(new Question("Est-ce que vous voudriez boire quelque chose ?", randomIncorrectAnswerEnglish("Would you like to drink something?"), randomIncorrectAnswerEnglish("Would you like to drink something?"), "Would you like to drink something?",  "Would you like to drink something?", 0, 0, "f"));
	}
	
	/**
	 * Returns one English phrase from the fixed pool of seven that is not equal to correctAnswer.
	 * A draw that repeats the previous one is redrawn, so the two wrong options of a row differ.
	 */
	private String randomIncorrectAnswerEnglish(String correctAnswer) {
		// This value is not in the pool, and the loop always overwrites it, because nextInt(7)
		// yields 0 to 6 and each of those has a case.
		String incorrectAnswer = " ";
		
		// Redraws until the pick differs from correctAnswer. Example: for "Some beer" only case 1
		// is rejected, so six of the seven values are kept.
		do {
			// Each of the seven cases maps to a phrase that is the correct answer of one seeded
			// group, so every wrong option is a real lesson phrase.
			switch(new Random().nextInt(7)){
				case 0:
					incorrectAnswer = "Some wine";
					break;
				case 1:
					incorrectAnswer = "Some beer";
					break;
				case 2:
					incorrectAnswer = "Some water";
					break;
				case 3:
					incorrectAnswer = "I would like to drink something";
					break;
				case 4:
					incorrectAnswer = "I want to drink something";
					break;
				case 5:
					incorrectAnswer = "I don’t want to drink something";
					break;
				case 6:
					incorrectAnswer = "Would you like to drink something?";
					break;
			}
		}while (incorrectAnswer.equals(correctAnswer));
		
		// If the pick equals the previous draw, recursion draws again; otherwise the pick is
		// stored as the new previous value and returned. This state carries across rows, so a
		// row's first wrong option also differs from the previous row's second. Example: after
		// "Some water", drawing "Some water" again recurses.
		return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
				: (lastIncorrectAnswer = incorrectAnswer);
	}
	
	/**
	 * Works like the English version over the seven French phrases. It shares lastIncorrectAnswer,
	 * but the two pools have no phrase in common, so switching language never forces a redraw.
	 */
	private String randomIncorrectAnswerFrench(String correctAnswer) {
		String incorrectAnswer = " ";
		
		do {
			switch(new Random().nextInt(7)){
				case 0:
					incorrectAnswer = "Du vin";
					break;
				case 1:
					incorrectAnswer = "De la bière";
					break;
				case 2:
					incorrectAnswer = "D’eau";
					break;
				case 3:
					incorrectAnswer = "Je voudrais boire quelque chose";
					break;
				case 4:
					incorrectAnswer = "Je vu boire quelque chose";
					break;
				case 5:
					incorrectAnswer = "Je ne vu pas boire quelque chose";
					break;
				case 6:
					incorrectAnswer = "Est-ce que vous voudriez boire quelque chose ?";
					break;
			}
		}while (incorrectAnswer.equals(correctAnswer));
		
		return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
				: (lastIncorrectAnswer = incorrectAnswer);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops every row, skill scores included, before onCreate rebuilds the table and reseeds
		// it with new random wrong options.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

		onCreate(db);
	}

	/**
	 * Each column value comes from one Question getter. qid is left out, so AUTOINCREMENT assigns
	 * increasing ids in seed order.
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
		
		// Inserting Row
		dbase.insert(TABLE_QUEST, null, values);
	}

	/**
	 * Reads every row into a new Question object. There is no ORDER BY, so the order is whatever
	 * SQLite returns, and an empty table gives an empty list.
	 */
	public List<Question> getAllQuestions() {
		List<Question> quesList = new ArrayList<Question>();
		String query = "SELECT * FROM " + TABLE_QUEST;

		// If the database file does not exist yet, this call can trigger table creation and
		// seeding.
		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(query, null);

		if (cursor.moveToFirst()) {
			do {
				Question quest = new Question();
				// The positional reads follow the CREATE TABLE order: 0 qid, 1 question, 2 answer,
				// 3 to 5 the options, 6 image, 7 skill, 8 tts.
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
	 * The new value comes from the row with this id, but it is written to every row whose prompt
	 * or answer equals the given text.
	 */
	public void increaseSkillLevel(String question, int id){
	    // The id is concatenated into the SQL as an int. The row found here only supplies the
	    // current score.
	    String countQuery = "SELECT  * FROM " + TABLE_QUEST + " WHERE qid = " + id;
	    dbase = this.getReadableDatabase();
	    Cursor cursor = dbase.rawQuery(countQuery, null);
	    // If no row has this id, the score starts at 0 and the value written is 1.
	    int skillLevel = 0;
		if (cursor != null && cursor.moveToFirst()) {
			skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
			Log.e("Increase Skill Level:", "" + skillLevel);
		}
		cursor.close();
		
		// The cap is 10: 9 becomes 10, and 10 stays 10.
		if(skillLevel < 10){
			skillLevel = skillLevel + 1;
		}

		// updating row
		ContentValues values = new ContentValues();
		values.put(KEY_SKILL, skillLevel);
		// Doubles ASCII apostrophes so the text can sit inside the single-quoted literals below;
		// for example, l'eau becomes l''eau. The seeded phrases use the typographic ’, which this
		// replace leaves unchanged.
		question = question.replace("'", "''");
		
		// Four separate updates cover the prompt column and each option column. Rows that only use
		// the text as a distractor are left alone.
		dbase.update(TABLE_QUEST, values, KEY_QUES+"='"+ question + "'", null);
		// answer=opta limits this update to rows where option A is the correct one, so the text
		// matched there is the expected reply.
		dbase.update(TABLE_QUEST, values, KEY_OPTA+"='"+ question + "' AND answer=opta", null);
		dbase.update(TABLE_QUEST, values, KEY_OPTB+"='"+ question + "' AND answer=optb", null);
		dbase.update(TABLE_QUEST, values, KEY_OPTC+"='"+ question + "' AND answer=optc", null);
	}
	
	public void decreaseSkillLevel(String question, int id){
	    // Same lookup as in increaseSkillLevel: the row with this id gives the current score, or 0
	    // if there is none.
	    String countQuery = "SELECT  * FROM " + TABLE_QUEST + " WHERE qid = " + id;
	    dbase = this.getReadableDatabase();
	    Cursor cursor = dbase.rawQuery(countQuery, null);
	    int skillLevel = 0;
		if (cursor != null && cursor.moveToFirst()) {
			skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
			Log.e("Increase Skill Level:", "" + skillLevel);
		}
		cursor.close();

		// The floor is 0. Example: 1 becomes 0, and 0 stays 0, because the test is > 0.
		if(skillLevel > 0){
			skillLevel = skillLevel - 1;
		}

		// updating row
		ContentValues values = new ContentValues();
		values.put(KEY_SKILL, skillLevel);
		
		// Unlike increaseSkillLevel, this updates only rows whose prompt matches. The text goes in
		// as a bound argument, so no apostrophe doubling is needed.
		dbase.update(TABLE_QUEST, values, KEY_QUES+"=?", new String[]{question});
	}
	
	public int getSkillLevel(){
	    // Sums skill across all rows; the division by the row count below turns the sum into an
	    // integer average.
	    String selectQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
	 
	    dbase = this.getReadableDatabase();
	    Cursor cursor = dbase.rawQuery(selectQuery, null);
	    int skillLevel = 0;
	    if (cursor.moveToFirst()) {
	    	// getProfilesCount forces the divisor to at least 1, so an empty table does not cause
	    	// a division by zero.
	    	skillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
	    }
	    Log.e("SkillLevel:", ""+(skillLevel/getProfilesCount()));
    	cursor.close();
    	
	    // Integer division truncates: 42 rows totalling 100 give 2. Because scores stay within 0
	    // to 10, the result stays in that range too.
	    return (skillLevel/getProfilesCount());
	}
	
    // Number of stored questions, at least 1
	public int getProfilesCount() {
     // Counts by fetching every row and reading the cursor size.
     String countQuery = "SELECT  * FROM " + TABLE_QUEST;
     SQLiteDatabase db = this.getReadableDatabase();
     Cursor cursor = db.rawQuery(countQuery, null);
     int count = cursor.getCount();
     cursor.close();
     
     // Forcing 1 keeps the divisor in getSkillLevel nonzero.
     if(count == 0){
    	 count = 1;
     }

     return count;
     }
}
