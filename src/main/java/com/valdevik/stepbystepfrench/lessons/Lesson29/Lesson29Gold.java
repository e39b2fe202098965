/*
 * Builds and reads a local SQLite question bank for a French lesson: on first creation it makes
 * one table and seeds it with fifty-four multiple-choice rows, each with a correct sentence and
 * two distractors drawn at random from the same nine-sentence pool. The quiz side then reads every
 * row with getAllQuestions and moves the per-row skill column up or down as answers are judged.
 * getSkillLevel reports the average skill over all rows, and getProfilesCount supplies the
 * divisor. The field dbase is shared: onCreate sets it before seeding, and the read and skill
 * methods reassign it to the helper's database before using it.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson29;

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

public class Lesson29Gold extends SQLiteOpenHelper {
	
	/**
	 * Raising this number makes the helper call onUpgrade, which drops the table and reseeds it,
	 * so every stored skill value is lost and new random distractors are drawn.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "Lesson29Gold";
	private static final String TABLE_QUEST = "quest";
	/**
	 * The seeding insert writes through this field, so it has to point at the open database before
	 * any row is added. The public methods reset it from getReadableDatabase before each use.
	 */
	private SQLiteDatabase dbase;
	// The wrong option returned by the previous draw, so a row's two wrong options differ.
	private String lastIncorrectAnswer;
	
	/**
	 * getAllQuestions reads columns by position (0 to 8) in the order they are declared in the
	 * CREATE statement, so a column added or reordered there must be matched in that method.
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
	
	public Lesson29Gold(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// This assignment must come before addQuestion(), because addQuestion(Question) inserts
		// through dbase rather than through the db parameter.
		dbase = db;		
		
		// IMAGE and SKILL are INTEGER columns, and the others apart from the key are TEXT. IF NOT
		// EXISTS lets onUpgrade call this method again after its DROP without failing.
		String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
									+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, "
									+ KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, "
									+ KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, "
									+ KEY_TTS + " TEXT " + " ) ";
		
		db.execSQL(CREATE_QUEST_TABLE);
		// Seeding runs inside onCreate, so it happens only when the database file is first created
		// or after onUpgrade drops the table.
		addQuestion();
	}
	
	/**
	 * Each of the nine sentences gets six rows. Three show the English prompt with French options
	 * tagged "e", and three show the French prompt with English options tagged "f". Across each
	 * group of three, the correct text moves from the first option slot to the second and then the
	 * third.
	 */
	private void addQuestion() 
	{		
		
		// A draw that repeats the previous one is redrawn, so the two wrong options of a row
		// differ. They are
		// only guaranteed to differ from the correct text. They are fixed at seed time and do not
		// change between reads.
		Question q1 = new Question("There is one person", "Il est à une personne", 
				randomIncorrectAnswerFrench("Il est à une personne"), 
				randomIncorrectAnswerFrench("Il est à une personne"), 
				"Il est à une personne", 0, 0, "e"); 
		// In q1 the correct French text fills the first option slot and is passed again as the
		// fifth argument. The other two slots hold French distractors.
		addQuestion(q1);
		// Java evaluates arguments left to right, so the two distractor calls here run one after
		// the other around the fixed correct text. The second draw is therefore compared against
		// the first through lastIncorrectAnswer.
		Question q2 = new Question("There is one person", randomIncorrectAnswerFrench("Il est à une personne"), 
				"Il est à une personne", 
				randomIncorrectAnswerFrench("Il est à une personne"), 
				"Il est à une personne", 0, 0, "e"); 
		addQuestion(q2);
		// The correct text sits in the third option slot. Both distractors come first, as
		// consecutive draws.
		Question q3 = new Question("There is one person", randomIncorrectAnswerFrench("Il est à une personne"), 
				randomIncorrectAnswerFrench("Il est à une personne"), 
				"Il est à une personne", 
				"Il est à une personne", 0, 0, "e"); 
		addQuestion(q3);
		// The direction is now reversed: the French sentence is the prompt, the options are
		// English, and the tag is "f".
		Question q4 = new Question("Il est à une personne", "There is one person", 
				randomIncorrectAnswerEnglish("There is one person"),
				randomIncorrectAnswerEnglish("There is one person"),
				"There is one person", 0, 0, "f"); 
		addQuestion(q4);
		Question q5 = new Question("Il est à une personne", randomIncorrectAnswerEnglish("There is one person"), 
				"There is one person", 
				randomIncorrectAnswerEnglish("There is one person"), 
				"There is one person", 0, 0, "f"); 
		addQuestion(q5);
		Question q6 = new Question("Il est à une personne", randomIncorrectAnswerEnglish("There is one person"), 
				randomIncorrectAnswerEnglish("There is one person"), 
				"There is one person", 
				"There is one person", 0, 0, "f"); 
		addQuestion(q6);
		
		// Each later block follows the same six-row pattern for the next sentence in the pool, in
		// the order the pools list them.
		Question q7 = new Question("There are two people", "Il est à deux personnes", 
				randomIncorrectAnswerFrench("Il est à deux personnes"), 
				randomIncorrectAnswerFrench("Il est à deux personnes"), 
				"Il est à deux personnes", 0, 0, "e"); 
		addQuestion(q7);
		Question q8 = new Question("There are two people", randomIncorrectAnswerFrench("Il est à deux personnes"), 
				"Il est à deux personnes", 
				randomIncorrectAnswerFrench("Il est à deux personnes"), 
				"Il est à deux personnes", 0, 0, "e"); 
		addQuestion(q8);
		Question q9 = new Question("There are two people", randomIncorrectAnswerFrench("Il est à deux personnes"), 
				randomIncorrectAnswerFrench("Il est à deux personnes"), 
				"Il est à deux personnes", 
				"Il est à deux personnes", 0, 0, "e"); 
		addQuestion(q9);
		Question q10 = new Question("Il est à deux personnes", "There are two people", 
				randomIncorrectAnswerEnglish("There are two people"),
				randomIncorrectAnswerEnglish("There are two people"),
				"There are two people", 0, 0, "f"); 
		addQuestion(q10);
		Question q11 = new Question("Il est à deux personnes", randomIncorrectAnswerEnglish("There are two people"), 
				"There are two people", 
				randomIncorrectAnswerEnglish("There are two people"), 
				"There are two people", 0, 0, "f"); 
		addQuestion(q11);
		Question q12 = new Question("Il est à deux personnes", randomIncorrectAnswerEnglish("There are two people"), 
				randomIncorrectAnswerEnglish("There are two people"), 
				"There are two people", 
				"There are two people", 0, 0, "f"); 
		addQuestion(q12);
		
		Question q13 = new Question("There are three people", "Il est à trois personnes", 
				randomIncorrectAnswerFrench("Il est à trois personnes"), 
				randomIncorrectAnswerFrench("Il est à trois personnes"), 
				"Il est à trois personnes", 0, 0, "e"); 
		addQuestion(q13);
		Question q14 = new Question("There are three people", randomIncorrectAnswerFrench("Il est à trois personnes"), 
				"Il est à trois personnes", 
				randomIncorrectAnswerFrench("Il est à trois personnes"), 
				"Il est à trois personnes", 0, 0, "e"); 
		addQuestion(q14);
		Question q15 = new Question("There are three people", randomIncorrectAnswerFrench("Il est à trois personnes"), 
				randomIncorrectAnswerFrench("Il est à trois personnes"), 
				"Il est à trois personnes", 
				"Il est à trois personnes", 0, 0, "e"); 
		addQuestion(q15);
		Question q16 = new Question("Il est à trois personnes", "There are three people", 
				randomIncorrectAnswerEnglish("There are three people"),
				randomIncorrectAnswerEnglish("There are three people"),
				"There are three people", 0, 0, "f"); 
		addQuestion(q16);
		Question q17 = new Question("Il est à trois personnes", randomIncorrectAnswerEnglish("There are three people"), 
				"There are three people", 
				randomIncorrectAnswerEnglish("There are three people"), 
				"There are three people", 0, 0, "f"); 
		addQuestion(q17);
		Question q18 = new Question("Il est à trois personnes", randomIncorrectAnswerEnglish("There are three people"), 
				randomIncorrectAnswerEnglish("There are three people"), 
				"There are three people", 
				"There are three people", 0, 0, "f"); 
		addQuestion(q18);
		
		Question q19 = new Question("There is one person in my family", "Il est à une personne dans ma famille", 
				randomIncorrectAnswerFrench("Il est à une personne dans ma famille"), 
				randomIncorrectAnswerFrench("Il est à une personne dans ma famille"), 
				"Il est à une personne dans ma famille", 0, 0, "e"); 
		addQuestion(q19);
		Question q20 = new Question("There is one person in my family", randomIncorrectAnswerFrench("Il est à une personne dans ma famille"), 
				"Il est à une personne dans ma famille", 
				randomIncorrectAnswerFrench("Il est à une personne dans ma famille"), 
				"Il est à une personne dans ma famille", 0, 0, "e"); 
		addQuestion(q20);
		Question q21 = new Question("There is one person in my family", randomIncorrectAnswerFrench("Il est à une personne dans ma famille"), 
				randomIncorrectAnswerFrench("Il est à une personne dans ma famille"), 
				"Il est à une personne dans ma famille", 
				"Il est à une personne dans ma famille", 0, 0, "e"); 
		addQuestion(q21);
		Question q22 = new Question("Il est à une personne dans ma famille", "There is one person in my family", 
				randomIncorrectAnswerEnglish("There is one person in my family"),
				randomIncorrectAnswerEnglish("There is one person in my family"),
				"There is one person in my family", 0, 0, "f"); 
		addQuestion(q22);
		Question q23 = new Question("Il est à une personne dans ma famille", randomIncorrectAnswerEnglish("There is one person in my family"), 
				"There is one person in my family", 
				randomIncorrectAnswerEnglish("There is one person in my family"), 
				"There is one person in my family", 0, 0, "f"); 
		addQuestion(q23);
		Question q24 = new Question("Il est à une personne dans ma famille", randomIncorrectAnswerEnglish("There is one person in my family"), 
				randomIncorrectAnswerEnglish("There is one person in my family"), 
				"There is one person in my family", 
				"There is one person in my family", 0, 0, "f"); 
		addQuestion(q24);
		
		Question q25 = new Question("There are two people in my family", "Il est à deux personnes dans ma famille", 
				randomIncorrectAnswerFrench("Il est à deux personnes dans ma famille"), 
				randomIncorrectAnswerFrench("Il est à deux personnes dans ma famille"), 
				"Il est à deux personnes dans ma famille", 0, 0, "e"); 
		addQuestion(q25);
		Question q26 = new Question("There are two people in my family", randomIncorrectAnswerFrench("Il est à deux personnes dans ma famille"), 
				"Il est à deux personnes dans ma famille", 
				randomIncorrectAnswerFrench("Il est à deux personnes dans ma famille"), 
				"Il est à deux personnes dans ma famille", 0, 0, "e"); 
		addQuestion(q26);
		Question q27 = new Question("There are two people in my family", randomIncorrectAnswerFrench("Il est à deux personnes dans ma famille"), 
				randomIncorrectAnswerFrench("Il est à deux personnes dans ma famille"), 
				"Il est à deux personnes dans ma famille", 
				"Il est à deux personnes dans ma famille", 0, 0, "e"); 
		addQuestion(q27);
		Question q28 = new Question("Il est à deux personnes dans ma famille", "There are two people in my family", 
				randomIncorrectAnswerEnglish("There are two people in my family"),
				randomIncorrectAnswerEnglish("There are two people in my family"),
				"There are two people in my family", 0, 0, "f"); 
		addQuestion(q28);
		Question q29 = new Question("Il est à deux personnes dans ma famille", randomIncorrectAnswerEnglish("There are two people in my family"), 
				"There are two people in my family", 
				randomIncorrectAnswerEnglish("There are two people in my family"), 
				"There are two people in my family", 0, 0, "f"); 
		addQuestion(q29);
		Question q30 = new Question("Il est à deux personnes dans ma famille", randomIncorrectAnswerEnglish("There are two people in my family"), 
				randomIncorrectAnswerEnglish("There are two people in my family"), 
				"There are two people in my family", 
				"There are two people in my family", 0, 0, "f"); 
		addQuestion(q30);
		
		Question q31 = new Question("There are three people in my family", "Il est à trois personnes dans ma famille", 
				randomIncorrectAnswerFrench("Il est à trois personnes dans ma famille"), 
				randomIncorrectAnswerFrench("Il est à trois personnes dans ma famille"), 
				"Il est à trois personnes dans ma famille", 0, 0, "e"); 
		addQuestion(q31);
		Question q32 = new Question("There are three people in my family", randomIncorrectAnswerFrench("Il est à trois personnes dans ma famille"), 
				"Il est à trois personnes dans ma famille", 
				randomIncorrectAnswerFrench("Il est à trois personnes dans ma famille"), 
				"Il est à trois personnes dans ma famille", 0, 0, "e"); 
		addQuestion(q32);
		Question q33 = new Question("There are three people in my family", randomIncorrectAnswerFrench("Il est à trois personnes dans ma famille"), 
				randomIncorrectAnswerFrench("Il est à trois personnes dans ma famille"), 
				"Il est à trois personnes dans ma famille", 
				"Il est à trois personnes dans ma famille", 0, 0, "e"); 
		addQuestion(q33);
		Question q34 = new Question("Il est à trois personnes dans ma famille", "There are three people in my family", 
				randomIncorrectAnswerEnglish("There are three people in my family"),
				randomIncorrectAnswerEnglish("There are three people in my family"),
				"There are three people in my family", 0, 0, "f"); 
		addQuestion(q34);
		Question q35 = new Question("Il est à trois personnes dans ma famille", randomIncorrectAnswerEnglish("There are three people in my family"), 
				"There are three people in my family", 
				randomIncorrectAnswerEnglish("There are three people in my family"), 
				"There are three people in my family", 0, 0, "f"); 
		addQuestion(q35);
		Question q36 = new Question("Il est à trois personnes dans ma famille", randomIncorrectAnswerEnglish("There are three people in my family"), 
				randomIncorrectAnswerEnglish("There are three people in my family"), 
				"There are three people in my family", 
				"There are three people in my family", 0, 0, "f"); 
		addQuestion(q36);
		
		Question q37 = new Question("There is one person in my car", "Il est à une personne dans ma voiture", 
				randomIncorrectAnswerFrench("Il est à une personne dans ma voiture"), 
				randomIncorrectAnswerFrench("Il est à une personne dans ma voiture"), 
				"Il est à une personne dans ma voiture", 0, 0, "e"); 
		addQuestion(q37);
		Question q38 = new Question("There is one person in my car", randomIncorrectAnswerFrench("Il est à une personne dans ma voiture"), 
				"Il est à une personne dans ma voiture", 
				randomIncorrectAnswerFrench("Il est à une personne dans ma voiture"), 
				"Il est à une personne dans ma voiture", 0, 0, "e"); 
		addQuestion(q38);
		Question q39 = new Question("There is one person in my car", randomIncorrectAnswerFrench("Il est à une personne dans ma voiture"), 
				randomIncorrectAnswerFrench("Il est à une personne dans ma voiture"), 
				"Il est à une personne dans ma voiture", 
				"Il est à une personne dans ma voiture", 0, 0, "e"); 
		addQuestion(q39);
		Question q40 = new Question("Il est à une personne dans ma voiture", "There is one person in my car", 
				randomIncorrectAnswerEnglish("There is one person in my car"),
				randomIncorrectAnswerEnglish("There is one person in my car"),
				"There is one person in my car", 0, 0, "f"); 
		addQuestion(q40);
		Question q41 = new Question("Il est à une personne dans ma voiture", randomIncorrectAnswerEnglish("There is one person in my car"), 
				"There is one person in my car", 
				randomIncorrectAnswerEnglish("There is one person in my car"), 
				"There is one person in my car", 0, 0, "f"); 
		addQuestion(q41);
		Question q42 = new Question("Il est à une personne dans ma voiture", randomIncorrectAnswerEnglish("There is one person in my car"), 
				randomIncorrectAnswerEnglish("There is one person in my car"), 
				"There is one person in my car", 
				"There is one person in my car", 0, 0, "f"); 
		addQuestion(q42);
		
		Question q43 = new Question("There are two people in my car", "Il est à deux personnes dans ma voiture", 
				randomIncorrectAnswerFrench("Il est à deux personnes dans ma voiture"), 
				randomIncorrectAnswerFrench("Il est à deux personnes dans ma voiture"), 
				"Il est à deux personnes dans ma voiture", 0, 0, "e"); 
		addQuestion(q43);
		Question q44 = new Question("There are two people in my car", randomIncorrectAnswerFrench("Il est à deux personnes dans ma voiture"), 
				"Il est à deux personnes dans ma voiture", 
				randomIncorrectAnswerFrench("Il est à deux personnes dans ma voiture"), 
				"Il est à deux personnes dans ma voiture", 0, 0, "e"); 
		addQuestion(q44);
		Question q45 = new Question("There are two people in my car", randomIncorrectAnswerFrench("Il est à deux personnes dans ma voiture"), 
				randomIncorrectAnswerFrench("Il est à deux personnes dans ma voiture"), 
				"Il est à deux personnes dans ma voiture", 
				"Il est à deux personnes dans ma voiture", 0, 0, "e"); 
		addQuestion(q45);
		Question q46 = new Question("Il est à deux personnes dans ma voiture", "There are two people in my car", 
				randomIncorrectAnswerEnglish("There are two people in my car"),
				randomIncorrectAnswerEnglish("There are two people in my car"),
				"There are two people in my car", 0, 0, "f"); 
		addQuestion(q46);
		Question q47 = new Question("Il est à deux personnes dans ma voiture", randomIncorrectAnswerEnglish("There are two people in my car"), 
				"There are two people in my car", 
				randomIncorrectAnswerEnglish("There are two people in my car"), 
				"There are two people in my car", 0, 0, "f"); 
		addQuestion(q47);
		Question q48 = new Question("Il est à deux personnes dans ma voiture", randomIncorrectAnswerEnglish("There are two people in my car"), 
				randomIncorrectAnswerEnglish("There are two people in my car"), 
				"There are two people in my car", 
				"There are two people in my car", 0, 0, "f"); 
		addQuestion(q48);
		
		Question q49 = new Question("There are three people in my car", "Il est à trois personnes dans ma voiture", 
				randomIncorrectAnswerFrench("Il est à trois personnes dans ma voiture"), 
				randomIncorrectAnswerFrench("Il est à trois personnes dans ma voiture"), 
				"Il est à trois personnes dans ma voiture", 0, 0, "e"); 
		addQuestion(q49);
		Question q50 = new Question("There are three people in my car", randomIncorrectAnswerFrench("Il est à trois personnes dans ma voiture"), 
				"Il est à trois personnes dans ma voiture", 
				randomIncorrectAnswerFrench("Il est à trois personnes dans ma voiture"), 
				"Il est à trois personnes dans ma voiture", 0, 0, "e"); 
		addQuestion(q50);
		Question q51 = new Question("There are three people in my car", randomIncorrectAnswerFrench("Il est à trois personnes dans ma voiture"), 
				randomIncorrectAnswerFrench("Il est à trois personnes dans ma voiture"), 
				"Il est à trois personnes dans ma voiture", 
				"Il est à trois personnes dans ma voiture", 0, 0, "e"); 
		addQuestion(q51);
		Question q52 = new Question("Il est à trois personnes dans ma voiture", "There are three people in my car", 
				randomIncorrectAnswerEnglish("There are three people in my car"),
				randomIncorrectAnswerEnglish("There are three people in my car"),
				"There are three people in my car", 0, 0, "f"); 
		addQuestion(q52);
		Question q53 = new Question("Il est à trois personnes dans ma voiture", randomIncorrectAnswerEnglish("There are three people in my car"), 
				"There are three people in my car", 
				randomIncorrectAnswerEnglish("There are three people in my car"), 
				"There are three people in my car", 0, 0, "f"); 
		addQuestion(q53);
		Question q54 = new Question("Il est à trois personnes dans ma voiture", randomIncorrectAnswerEnglish("There are three people in my car"), 
				randomIncorrectAnswerEnglish("There are three people in my car"), 
				"There are three people in my car", 
				"There are three people in my car", 0, 0, "f"); 
		// This is the last of the 54 inserts (9 sentences times 6 rows). Their qid values are
		// assigned in this insertion order by AUTOINCREMENT.
		addQuestion(q54);
		
	}
	
	/**
	 * The method returns one of nine English sentences that is not equal to myAnswer and not equal
	 * to the previous accepted distractor. It records the result in lastIncorrectAnswer, so the
	 * next call of either language method also avoids it.
	 */
	private String randomIncorrectAnswerEnglish(String myAnswer) 
	{
		String answer = "";
		
		while (true) 
		{
			// A fresh Random and a fresh array are built on every pass. nextInt(9) yields 0 to 8,
			// which covers exactly the nine slots filled below.
			Random r = new Random();
			int num = r.nextInt(9);
			String[] possibleAnswers = new String[9];
			
			possibleAnswers[0] = "There is one person";
			possibleAnswers[1] = "There are two people";
			possibleAnswers[2] = "There are three people";
			possibleAnswers[3] = "There is one person in my family";
			possibleAnswers[4] = "There are two people in my family";
			possibleAnswers[5] = "There are three people in my family";	
			possibleAnswers[6] = "There is one person in my car";
			possibleAnswers[7] = "There are two people in my car";
			possibleAnswers[8] = "There are three people in my car";
			
			answer = possibleAnswers[num];
			
			// A draw equal to the correct text is discarded and the loop draws again. Because at
			// most two of the nine values are rejected, each pass has at least a seven in nine
			// chance of being accepted.
			if (!answer.equals(myAnswer)) 
			{
				// A draw equal to the previous distractor restarts the method through recursion.
				// For example, with myAnswer at slot 0 and the last distractor at slot 3, the
				// sequence 0, 3, 5 loops once, recurses once and returns slot 5, which then
				// becomes lastIncorrectAnswer. On the first call the field is null, so equals
				// returns false and the draw is accepted.
				return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(myAnswer)
						: (lastIncorrectAnswer = answer);
			}
		}
	}
	
	
	/**
	 * This is the French counterpart of the method above, with the same rejection rules. It uses
	 * the same lastIncorrectAnswer field, so a French draw is compared against the last distractor
	 * of either language.
	 */
	private String randomIncorrectAnswerFrench(String myAnswer) 
	{
		String answer = "";
		
		while (true) 
		{
			Random r = new Random();
			int num = r.nextInt(9);
			String[] possibleAnswers = new String[9];
			
			possibleAnswers[0] = "Il est à une personne";
			possibleAnswers[1] = "Il est à deux personnes";
			possibleAnswers[2] = "Il est à trois personnes";
			possibleAnswers[3] = "Il est à une personne dans ma famille";
			possibleAnswers[4] = "Il est à deux personnes dans ma famille";
			possibleAnswers[5] = "Il est à trois personnes dans ma famille";	
			possibleAnswers[6] = "Il est à une personne dans ma voiture";
			possibleAnswers[7] = "Il est à deux personnes dans ma voiture";
			possibleAnswers[8] = "Il est à trois personnes dans ma voiture";
			
			answer = possibleAnswers[num];
			
			if (!answer.equals(myAnswer)) 
			{
				return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(myAnswer)
						: (lastIncorrectAnswer = answer);
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) 
	{
		// The table is dropped and rebuilt by onCreate, which also reseeds it. Old skill values
		// are discarded regardless of the two version numbers.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
		onCreate(db);
	}

	// Adding questions
	private void addQuestion(Question quest) 
	{
		// The keys are column names, so the order of these puts does not matter. Only the
		// positional reads in getAllQuestions depend on the column order.
		ContentValues values = new ContentValues();
		values.put(KEY_QUES, quest.getQUESTION());
		values.put(KEY_ANSWER, quest.getANSWER());
		values.put(KEY_OPTA, quest.getOPTA());
		values.put(KEY_OPTB, quest.getOPTB());
		values.put(KEY_OPTC, quest.getOPTC());
		values.put(KEY_IMAGE, quest.getIMAGE());
		values.put(KEY_SKILL, quest.getSKILL());
		values.put(KEY_TTS, quest.getTTS());
		// The qid is not put, so SQLite assigns the next AUTOINCREMENT key. The result of insert
		// is not checked.
		dbase.insert(TABLE_QUEST, null, values);
	}

	/**
	 * Every row of the table becomes one Question. An empty table gives an empty list, because
	 * moveToFirst returns false and the loop body never runs.
	 */
	public List<Question> getAllQuestions() 
	{

		List<Question> quesList = new ArrayList<Question>();
		String selectQuery = "SELECT * FROM " + TABLE_QUEST;
		// Under the SQLiteOpenHelper contract, getReadableDatabase normally returns the same
		// object as getWritableDatabase. That is why the skill methods below can also issue
		// updates through it.
		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) 
		{
			do 
			{
				Question quest = new Question();
				// SELECT * returns the columns in their declared order: qid, question, answer,
				// opta, optb, optc, image, skill, tts.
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
	 * Reads the current skill of row qid, then writes skill + 1 to every row whose question or answer
	 * equals the given text. This spreads the value to all rows that share that
	 * sentence, not only row qid. A missing qid row counts as 0, so the written value is 1.
	 */
	public void increaseSkillLevel(String question, int qid) 
	{
		int levelSkill;
		dbase = this.getReadableDatabase();
		// qid is an int, so concatenating it yields a plain numeric literal.
		Cursor cursor = dbase.rawQuery("SELECT * FROM quest WHERE qid = " + qid, null);
		if (cursor != null && cursor.moveToFirst()) 
		{
			levelSkill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
			Log.e("Increase Skill Level:", levelSkill + "");
		} 
		else 
		{
			levelSkill = 0;
		}
		cursor.close();

		// The result is capped at 10. A stored 4 is written as 5, while a stored 10 is written
		// back as 10.
		if (levelSkill < 10) 
		{
			levelSkill++;
		}
		ContentValues cv = new ContentValues();
		cv.put(KEY_SKILL, levelSkill); 
		// Single quotes are doubled because the text is placed inside quoted SQL literals in the
		// where clauses below.
		question = question.replace("'", "''");
		// For the text "There is one person", this update hits q1 to q3, whose prompt it is. The
		// optc update below hits q6, and the opta and optb updates hit q4 and q5, so all six rows
		// of that sentence pair get the same value.
		dbase.update(TABLE_QUEST, cv, "question" + "='" + question + "'", null);
		// The answer=opta condition limits the match to rows where this option is the correct one.
		// Rows that only use the sentence as a distractor in opta keep their skill.
		dbase.update(TABLE_QUEST, cv, "opta" + "='" + question + "' AND answer=opta", null);
		dbase.update(TABLE_QUEST, cv, "optb" + "='" + question + "' AND answer=optb", null);
		dbase.update(TABLE_QUEST, cv, "optc" + "='" + question + "' AND answer=optc", null);
	}

	/**
	 * This reads row qid's skill in the same way as increaseSkillLevel and writes the value minus
	 * one. Unlike the increase, it touches only rows whose question column equals the given text.
	 */
	public void decreaseSkillLevel(String questions, int qid) {

		int levelSkill;
		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery("SELECT * FROM quest WHERE qid = " + qid, null);
		if (cursor != null && cursor.moveToFirst()) 
		{
			levelSkill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
			Log.e("Increase Skill Level:", levelSkill + "");
		} 
		else 
		{
			levelSkill = 0;
		}
		cursor.close();

		// A stored 1 becomes 0. Values at 0 or below are written back unchanged, so repeated calls
		// never go below 0.
		if (levelSkill > 0) 
		{
			levelSkill--;
		}
		ContentValues cv = new ContentValues();
		cv.put(KEY_SKILL, levelSkill); 
		// The text is bound as a selection argument rather than concatenated, so no quote doubling
		// is needed here. Rows that hold this text only as their answer are not updated.
		dbase.update(TABLE_QUEST, cv, "question" + "=?", new String[]{questions});
	}

	/**
	 * The average skill per row is computed with integer division and returned. With no rows, SUM
	 * gives NULL, and the divisor from getProfilesCount is forced to 1.
	 */
	public int getSkillLevel() {

		int levelSkill = 0;
		// The alias Total is what the getColumnIndex lookup below searches for.
		String selectQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			levelSkill = cursor.getInt(cursor.getColumnIndex("Total"));
		}
		// The log message calls getProfilesCount itself, so the table is counted twice on every
		// call.
		Log.e("SkillLevel:", levelSkill / getProfilesCount() + "");
		cursor.close();
		// Integer division truncates. For example, a total of 108 over 54 rows gives 2, while a
		// total of 53 over 54 rows gives 0.
		levelSkill = (levelSkill / getProfilesCount());
		return levelSkill;
	}

	/**
	 * The row count comes from fetching every row and reading the size of the cursor. It never
	 * returns 0, so getSkillLevel can divide by it without a zero check.
	 */
	public int getProfilesCount() {
		String countQuery = "SELECT  * FROM " + TABLE_QUEST;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		// An empty table reports 1, which keeps the division in getSkillLevel defined. As a
		// result, 0 and 1 rows both yield 1.
		if (count == 0) {
			count = 1;
		}
		return count;
	}
	
}
