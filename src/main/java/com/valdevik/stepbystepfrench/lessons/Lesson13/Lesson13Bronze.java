/*
 * Stores a 36-row multiple-choice quiz for the numbers seven to twelve in a local SQLite table,
 * and keeps a skill score for each row. On first open, onCreate builds the table and seeds it. For
 * each number, three rows prompt with the English word and three with the French word. In each set
 * of three, the correct word moves through the option slots, and the other two slots get random
 * other numbers from the same language. getAllQuestions reads rows back by column position, the
 * increase and decrease methods change skill for groups of rows sharing one text, and
 * getSkillLevel returns the average skill.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson13;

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

public class Lesson13Bronze extends SQLiteOpenHelper {

	/**
	 * Set by onCreate to the database being created and replaced by each public reader. The
	 * private addQuestion(Question) inserts through it, so it must hold an open handle before
	 * seeding runs.
	 */
	private SQLiteDatabase dbase;
	// The wrong option returned by the previous draw, so a row's two wrong options differ.
	private String lastIncorrectAnswer;

	/**
	 * Raising this makes onUpgrade drop the table and reseed it, which resets every skill to 0 and
	 * draws new wrong options.
	 */
	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_NAME = "Lesson13Bronze";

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

	public Lesson13Bronze(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Kept because the insert helper writes through dbase. Inside onCreate only this passed-in
		// handle can be used, since asking SQLiteOpenHelper for a database here would open it
		// recursively.
		dbase = db;

		// qid is column 0 and tts is column 8. getAllQuestions reads by these positions, so any
		// change to the column order must be matched there.
		String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST
				+ " ( " + KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
				+ " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
				+ KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
				+ " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";
		db.execSQL(CREATE_QUEST_TABLE);

		// Seeding runs only when the table is created, that is on a first open or from onUpgrade.
		addQuestion();
	}

	/**
	 * Writes 36 rows, six per number from seven to twelve, in the order shown, so qid runs 1 to 36
	 * on a fresh table. Within each set of three, the correct word is the second, third, then
	 * fourth constructor argument, the fifth argument repeats it, both integer arguments are 0,
	 * and the last argument is e for English prompts or f for French ones.
	 */
	private void addQuestion() {
		//English questions
		Question question = new Question("Seven", "Sept", randomIncorrectAnswerFrench("Sept"), randomIncorrectAnswerFrench("Sept"), "Sept", 0, 0 , "e");
		this.addQuestion(question);
		question = new Question("Seven", randomIncorrectAnswerFrench("Sept"), "Sept", randomIncorrectAnswerFrench("Sept"), "Sept", 0, 0,  "e");
		this.addQuestion(question);
		question = new Question("Seven", randomIncorrectAnswerFrench("Sept"), randomIncorrectAnswerFrench("Sept"), "Sept", "Sept", 0, 0,  "e");
		this.addQuestion(question);

		//French Questions
		question = new Question("Sept", "Seven", randomIncorrectAnswerEnglish("Seven"), randomIncorrectAnswerEnglish("Seven"), "Seven", 0, 0,  "f");
		this.addQuestion(question);
		question = new Question("Sept", randomIncorrectAnswerEnglish("Seven"), "Seven", randomIncorrectAnswerEnglish("Seven"), "Seven", 0, 0,  "f");
		this.addQuestion(question);
		question = new Question("Sept", randomIncorrectAnswerEnglish("Seven"), randomIncorrectAnswerEnglish("Seven"), "Seven", "Seven", 0, 0,  "f");
		this.addQuestion(question);

		//English questions
		question = new Question("Eight", "Huit", randomIncorrectAnswerFrench("Huit"), randomIncorrectAnswerFrench("Huit"), "Huit", 0, 0 , "e");
		this.addQuestion(question);
		question = new Question("Eight", randomIncorrectAnswerFrench("Huit"), "Huit", randomIncorrectAnswerFrench("Huit"), "Huit", 0, 0,  "e");
		this.addQuestion(question);
		question = new Question("Eight", randomIncorrectAnswerFrench("Huit"), randomIncorrectAnswerFrench("Huit"), "Huit", "Huit", 0, 0,  "e");
		this.addQuestion(question);

		//French Questions
		question = new Question("Huit",  "Eight", randomIncorrectAnswerEnglish("Eight"), randomIncorrectAnswerEnglish("Eight"), "Eight", 0, 0,  "f");
		this.addQuestion(question);
		question = new Question("Huit", randomIncorrectAnswerEnglish("Eight"), "Eight", randomIncorrectAnswerEnglish("Eight"), "Eight", 0, 0,  "f");
		this.addQuestion(question);
		question = new Question("Huit", randomIncorrectAnswerEnglish("Eight"), randomIncorrectAnswerEnglish("Eight"), "Eight", "Eight", 0, 0,  "f");
		this.addQuestion(question);

		//English questions
		question = new Question("Nine", "Neuf", randomIncorrectAnswerFrench("Neuf"), randomIncorrectAnswerFrench("Neuf"), "Neuf", 0, 0 , "e");
		this.addQuestion(question);
		question = new Question("Nine", randomIncorrectAnswerFrench("Neuf"), "Neuf", randomIncorrectAnswerFrench("Neuf"), "Neuf", 0, 0,  "e");
		this.addQuestion(question);
		question = new Question("Nine", randomIncorrectAnswerFrench("Neuf"), randomIncorrectAnswerFrench("Neuf"), "Neuf", "Neuf", 0, 0,  "e");
		this.addQuestion(question);

		//French Questions
		question = new Question("Neuf",  "Nine", randomIncorrectAnswerEnglish("Nine"), randomIncorrectAnswerEnglish("Nine"), "Nine", 0, 0,  "f");
		this.addQuestion(question);
		question = new Question("Neuf", randomIncorrectAnswerEnglish("Nine"), "Nine", randomIncorrectAnswerEnglish("Nine"), "Nine", 0, 0,  "f");
		this.addQuestion(question);
		question = new Question("Neuf", randomIncorrectAnswerEnglish("Nine"), randomIncorrectAnswerEnglish("Nine"), "Nine", "Nine", 0, 0,  "f");
		this.addQuestion(question);

		//English questions
		question = new Question("Ten", "Dix", randomIncorrectAnswerFrench("Dix"), randomIncorrectAnswerFrench("Dix"), "Dix", 0, 0 , "e");
		this.addQuestion(question);
		question = new Question("Ten", randomIncorrectAnswerFrench("Dix"), "Dix", randomIncorrectAnswerFrench("Dix"), "Dix", 0, 0,  "e");
		this.addQuestion(question);
		question = new Question("Ten", randomIncorrectAnswerFrench("Dix"), randomIncorrectAnswerFrench("Dix"), "Dix", "Dix", 0, 0,  "e");
		this.addQuestion(question);

		//French Questions
		question = new Question("Dix",  "Ten", randomIncorrectAnswerEnglish("Ten"), randomIncorrectAnswerEnglish("Ten"), "Ten", 0, 0,  "f");
		this.addQuestion(question);
		question = new Question("Dix", randomIncorrectAnswerEnglish("Ten"), "Ten", randomIncorrectAnswerEnglish("Ten"), "Ten", 0, 0,  "f");
		this.addQuestion(question);
		question = new Question("Dix", randomIncorrectAnswerEnglish("Ten"), randomIncorrectAnswerEnglish("Ten"), "Ten", "Ten", 0, 0,  "f");
		this.addQuestion(question);

		//English questions
		question = new Question("Eleven", "Onze", randomIncorrectAnswerFrench("Onze"), randomIncorrectAnswerFrench("Onze"), "Onze", 0, 0 , "e");
		this.addQuestion(question);
		question = new Question("Eleven", randomIncorrectAnswerFrench("Onze"), "Onze", randomIncorrectAnswerFrench("Onze"), "Onze", 0, 0,  "e");
		this.addQuestion(question);
		question = new Question("Eleven", randomIncorrectAnswerFrench("Onze"), randomIncorrectAnswerFrench("Onze"), "Onze", "Onze", 0, 0,  "e");
		this.addQuestion(question);

		//French Questions
		question = new Question("Onze",  "Eleven", randomIncorrectAnswerEnglish("Eleven"), randomIncorrectAnswerEnglish("Eleven"), "Eleven", 0, 0,  "f");
		this.addQuestion(question);
		question = new Question("Onze", randomIncorrectAnswerEnglish("Eleven"), "Eleven", randomIncorrectAnswerEnglish("Eleven"), "Eleven", 0, 0,  "f");
		this.addQuestion(question);
		question = new Question("Onze", randomIncorrectAnswerEnglish("Eleven"), randomIncorrectAnswerEnglish("Eleven"), "Eleven", "Eleven", 0, 0,  "f");
		this.addQuestion(question);

		//English questions
		question = new Question("Twelve", "Douze", randomIncorrectAnswerFrench("Douze"), randomIncorrectAnswerFrench("Douze"), "Douze", 0, 0 , "e");
		this.addQuestion(question);
		question = new Question("Twelve", randomIncorrectAnswerFrench("Douze"), "Douze", randomIncorrectAnswerFrench("Douze"), "Douze", 0, 0,  "e");
		this.addQuestion(question);
		question = new Question("Twelve", randomIncorrectAnswerFrench("Douze"), randomIncorrectAnswerFrench("Douze"), "Douze", "Douze", 0, 0, "e");
		this.addQuestion(question);

		//French Questions
		question = new Question("Douze",  "Twelve", randomIncorrectAnswerEnglish("Twelve"), randomIncorrectAnswerEnglish("Twelve"), "Twelve", 0, 0,  "f");
		this.addQuestion(question);
		question = new Question("Douze", randomIncorrectAnswerEnglish("Twelve"), "Twelve", randomIncorrectAnswerEnglish("Twelve"), "Twelve", 0, 0,  "f");
		this.addQuestion(question);
		question = new Question("Douze", randomIncorrectAnswerEnglish("Twelve"), randomIncorrectAnswerEnglish("Twelve"), "Twelve", "Twelve", 0, 0,  "f");
		this.addQuestion(question);

	}

	/**
	 * Returns a random English number word that is neither the correct answer nor the previous
	 * accepted draw. Example: for Seven after a previous draw of Ten, a pick of Seven is redrawn
	 * by the loop, a pick of Ten recurses, and any of Eight, Nine, Eleven or Twelve is stored and
	 * returned. Four of the six words qualify, so the redraws end almost at once.
	 */
	private String randomIncorrectAnswerEnglish(String answer) {
		String answers[] = { "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve" };
		int randomNumber = new Random().nextInt(answers.length);
		// A draw that repeats the previous one is redrawn, so the two wrong options of a row
		// differ.
		while (answers[randomNumber].equals(answer)) {
			randomNumber = new Random().nextInt(answers.length);
		}
		// The assignment inside the ternary records the accepted word, so the next call avoids it.
		// A clash recurses and restarts the whole draw, including the check against the correct
		// answer.
		return answers[randomNumber].equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(answer)
				: (lastIncorrectAnswer = answers[randomNumber]);
	}

	/**
	 * Uses the same scheme as the English version over the French words. It shares
	 * lastIncorrectAnswer, but no French word equals an English one, so switching language never
	 * forces a redraw.
	 */
	private String randomIncorrectAnswerFrench(String answer) {
		String answers[] = { "Sept", "Huit", "Neuf", "Dix", "Onze", "Douze" };
		int randomNumber = new Random().nextInt(answers.length);
		while (answers[randomNumber].equals(answer)) {
			randomNumber = new Random().nextInt(answers.length);
		}
		return answers[randomNumber].equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(answer)
				: (lastIncorrectAnswer = answers[randomNumber]);
	}


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping and reseeding discards every skill score and every earlier qid.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
		onCreate(db);
	}

	private void addQuestion(Question quest) {

		// qid is left out so SQLite assigns it through AUTOINCREMENT.
		ContentValues values = new ContentValues();
		values.put(KEY_QUES, quest.getQUESTION());
		values.put(KEY_ANSWER, quest.getANSWER());
		values.put(KEY_OPTA, quest.getOPTA());
		values.put(KEY_OPTB, quest.getOPTB());
		values.put(KEY_OPTC, quest.getOPTC());
		values.put(KEY_IMAGE, quest.getIMAGE());
		values.put(KEY_SKILL, quest.getSKILL());
		values.put(KEY_TTS, quest.getTTS());

		// insert
		dbase.insert(TABLE_QUEST, null, values);

	}

	public List<Question> getAllQuestions() {
		List<Question> quesList = new ArrayList<Question>();

		String ROWS = "SELECT * FROM " + TABLE_QUEST;
		// Opening the database here also runs onCreate on first use, so the table is seeded before
		// the query runs.
		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(ROWS, null);

		// The query has no ORDER BY, so rows come in whatever order SQLite returns them. An empty
		// table yields an empty list.
		if (cursor.moveToFirst()) {
			do {
				Question quest = new Question();
				// Indexes 0 to 8 follow the column order of the CREATE TABLE statement.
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

	public void increaseSkillLevel(String question, int id) {
		int skill = 0;
		ContentValues editor;
		int value;

		// Reads the skill of row id, then writes skill + 1 (capped at 10) to every row whose
		// question or answer equals the given text. For example, 4 becomes 5 and 10
		// stays 10. If no row has that id, skill stays 0 and 1 is written.
		SQLiteDatabase db = dbase = this.getReadableDatabase();
		String countQuery = "SELECT * FROM " + TABLE_QUEST +  " WHERE " + KEY_ID + " = " + id;
		Cursor cursor = db.rawQuery(countQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			// Only the first matching row is read. qid is the primary key, so at most one row
			// matches.
			skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
			Log.e("Increase Skill Level:", "" + skill);
		}
		cursor.close();

		// Example: a stored skill of 9 gives 10, and a skill of 10 gives 10 again.
		if (skill < 10)
			value = skill + 1;
		else
			value = skill;


		editor = new ContentValues();
		editor.put(KEY_SKILL, value);

		String[] whereArgs = { question };

		// For Seven, this update hits the three rows prompting with Seven. The next three each
		// require the correct option slot to hold the text, so together they hit the three
		// French-prompt rows whose answer is Seven. All six rows get the same value and lose their
		// own previous skills.
		db.update(TABLE_QUEST, editor, "question=?", whereArgs);
		db.update(TABLE_QUEST, editor, "opta=? AND answer=opta", whereArgs);
		db.update(TABLE_QUEST, editor, "optb=? AND answer=optb", whereArgs);
		db.update(TABLE_QUEST, editor, "optc=? AND answer=optc", whereArgs);
	}

	/**
	 * Writes skill - 1 only to rows whose question column equals the text. The check keeps 0 from
	 * dropping, and values at 0 or below stay as they are, so 0 is the lowest value this method reaches.
	 */
	public void decreaseSkillLevel(String question, int id) {
		int skill = 0;
		ContentValues editor;
		int value;

		SQLiteDatabase db = dbase = this.getReadableDatabase();
		String countQuery = "SELECT * FROM " + TABLE_QUEST +  " WHERE " + KEY_ID + " = " + id;
		Cursor cursor = db.rawQuery(countQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
			Log.e("Increase Skill Level:", "" + skill);
		}
		cursor.close();

		// A skill of 0 fails this test, so 0 is never lowered.
		if (skill > 0)
			value = skill - 1;
		else
			value = skill;

		editor = new ContentValues();
		editor.put(KEY_SKILL, value);



		// Only rows prompting with this text change, so for Seven three rows change, against the
		// six that increaseSkillLevel updates.
		db.update(TABLE_QUEST, editor, "question=?", new String[] { question });
	}

	public int getSkillLevel() {
		int skill = 0;
		SQLiteDatabase db = dbase = this.getReadableDatabase();
		// SUM adds the skill of every row. Dividing by the row count gives the average, cut down
		// by integer division. Example: 36 rows with a total of 80 give 80 / 36 = 2.
		String countQuery = "SELECT SUM("+ KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
		Cursor cursor = db.rawQuery(countQuery, null);
		if (cursor.moveToFirst()) {
			skill = cursor.getInt(cursor.getColumnIndex("Total"));
		}
		// getProfilesCount runs a full-table query on each call, and it is called twice here.
		Log.e("SkillLevel:", "" + skill/getProfilesCount());
		cursor.close();
		return skill / getProfilesCount();

	}

	public int getProfilesCount() {
		// Counts rows from the cursor after selecting every column of every row. It opens the
		// database through the helper and leaves dbase unchanged.
		String countQuery = "SELECT  * FROM " + TABLE_QUEST;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		// never return 0, the count is used as a divisor
		if (count == 0)
			count = 1;
		return count;
	}
}
