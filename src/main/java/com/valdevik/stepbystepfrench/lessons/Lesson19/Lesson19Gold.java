/*
 * Stores a lesson's multiple-choice translation quiz in a local SQLite table, seeds it when the
 * database is first created, returns the rows as Question objects and keeps a skill score on each
 * row. When SQLiteOpenHelper first opens the database it calls onCreate, which keeps the handle in
 * dbase, builds the table and inserts the seed rows through addQuestion(). The wrong options for
 * those rows come from the two random_incorrect_answer methods, which share lastIncorrectAnswer,
 * so each draw is compared with the one before it, even across rows. Each public query method
 * first sets dbase to getReadableDatabase(), which opens the database and, on first use, creates
 * and seeds it. The skill methods read one row by qid and write to rows that match by text, and
 * getSkillLevel averages the scores over all rows.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson19;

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
 * Holds no question data in memory; every read goes to the database, so values written by the
 * skill methods show up in the next getAllQuestions call.
 */
public class Lesson19Gold extends SQLiteOpenHelper {

	/**
	 * SQLiteOpenHelper compares this with the version stored in the file, and raising it makes
	 * onUpgrade run, which rebuilds and reseeds the table, so all skill scores return to 0 and
	 * distractors are drawn again.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * Also the name of the database file, so it must stay unique among the app's helpers or two
	 * helpers would share one file.
	 */
	private static final String DATABASE_NAME = "Lesson19Gold";

	private static final String TABLE_QUEST = "quest";

	/**
	 * The declaration order of these columns in CREATE_QUEST_TABLE fixes the positions 0 to 8 that
	 * getAllQuestions reads, so adding or reordering a column means changing both places.
	 */
	private static final String KEY_ID = "qid";
	private static final String KEY_QUES = "question";
	private static final String KEY_ANSWER = "answer";
	/**
	 * The three columns hold the choices shown for a row; the skill update statements rely on the
	 * correct one being equal to the answer column.
	 */
	private static final String KEY_OPTA = "opta";
	private static final String KEY_OPTB = "optb";
	private static final String KEY_OPTC = "optc";
	private static final String KEY_IMAGE = "image";
	/**
	 * Kept between 0 and 10 by increaseSkillLevel and decreaseSkillLevel, and seeded as 0.
	 */
	private static final String KEY_SKILL = "skill";
	private static final String KEY_TTS = "tts";

	/**
	 * Set from the onCreate argument while the table is being seeded, then replaced by
	 * getReadableDatabase() in each public method, so addQuestion(Question) only works while
	 * onCreate or onUpgrade is running.
	 */
	private SQLiteDatabase dbase; // the database currently in use
	// The wrong option returned by the previous draw, so a row's two wrong options differ.
	private String lastIncorrectAnswer;

	/**
	 * Only records the name and version; no file is opened until getReadableDatabase() is first
	 * called.
	 */
	public Lesson19Gold (Context context)  // constructor
	{
		// A null cursor factory makes queries return the platform's default cursor.
		super (context, DATABASE_NAME, null, DATABASE_VERSION);
	}



	/**
	 * SQLiteOpenHelper calls this only when the file has no stored version, inside a transaction,
	 * so the seeding runs once per new database and a failure rolls the whole table back.
	 */
	public void onCreate(SQLiteDatabase db) {

		// The passed-in handle must be used here, because asking the helper for a database while
		// it is still opening this one would call back into the opening code.
		dbase = db;

		// IF NOT EXISTS lets onUpgrade call this method again after its DROP; qid is left to
		// AUTOINCREMENT, so rows get ids in insertion order.
		String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
				+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, "
				+ KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, "
				+ KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, "
				+ KEY_TTS + " TEXT " + " ) ";

		dbase.execSQL(CREATE_QUEST_TABLE);

		addQuestion(); // the method is in this class

	}
	/**
	 * Works only through dbase, so it depends on onCreate assigning dbase first.
	 */
	private void addQuestion() {

		   // Each sentence is seeded as six rows. Three rows use the tag "e" (English prompt,
		   // French options) and three use "f" (French prompt, English options), with the correct
		   // answer placed in opta, optb and optc in turn. Twelve sentences give 72 rows.
		   // Distractors are drawn once, when the table is created, so they stay fixed until the
		   // table is rebuilt. A draw that repeats the previous one is redrawn, so the two wrong
		   // options of a row differ.
		   addQuestion(new Question("My brother is here" , "Mon frère est ici", random_incorrect_answer_french("Mon frère est ici"),  random_incorrect_answer_french("Mon frère est ici"),  "Mon frère est ici" , 0 , 0, "e" ));
		   // Java evaluates arguments left to right, so the distractor in opta is drawn before the
		   // one in optc, and the optc draw is checked against the opta draw through
		   // lastIncorrectAnswer.
		   addQuestion(new Question("My brother is here" , random_incorrect_answer_french("Mon frère est ici"), "Mon frère est ici",  random_incorrect_answer_french("Mon frère est ici"), "Mon frère est ici" , 0 , 0, "e" ));
		   addQuestion(new Question("My brother is here" , random_incorrect_answer_french("Mon frère est ici"), random_incorrect_answer_french("Mon frère est ici"),  "Mon frère est ici", "Mon frère est ici" , 0 , 0, "e" ));

		   addQuestion(new Question("Mon frère est ici" , "My brother is here", random_incorrect_answer_english("My brother is here"),  random_incorrect_answer_english("My brother is here"),  "My brother is here" , 0 , 0, "f" ));
		   addQuestion(new Question("Mon frère est ici" , random_incorrect_answer_english("My brother is here"), "My brother is here",  random_incorrect_answer_english("My brother is here"), "My brother is here" , 0 , 0, "f" ));
		   addQuestion(new Question("Mon frère est ici" , random_incorrect_answer_english("My brother is here"), random_incorrect_answer_english("My brother is here"),  "My brother is here", "My brother is here" , 0 , 0, "f" ));
		   
		   addQuestion(new Question("My sister is here" , "Ma sœur est ici", random_incorrect_answer_french("Ma sœur est ici"),  random_incorrect_answer_french("Ma sœur est ici"),  "Ma sœur est ici" , 0 , 0, "e" ));
		   addQuestion(new Question("My sister is here" , random_incorrect_answer_french("Ma sœur est ici"), "Ma sœur est ici",  random_incorrect_answer_french("Ma sœur est ici"), "Ma sœur est ici" , 0 , 0, "e" ));
		   addQuestion(new Question("My sister is here" , random_incorrect_answer_french("Ma sœur est ici"), random_incorrect_answer_french("Ma sœur est ici"),  "Ma sœur est ici", "Ma sœur est ici" , 0 , 0, "e" ));

           addQuestion(new Question("Ma sœur est ici" , "My sister is here", random_incorrect_answer_english("My sister is here"),  random_incorrect_answer_english("My sister is here"),  "My sister is here" , 0 , 0, "f" ));
           addQuestion(new Question("Ma sœur est ici" , random_incorrect_answer_english("My sister is here"), "My sister is here",  random_incorrect_answer_english("My sister is here"), "My sister is here" , 0 , 0, "f" ));
           addQuestion(new Question("Ma sœur est ici" , random_incorrect_answer_english("My sister is here"), random_incorrect_answer_english("My sister is here"),  "My sister is here", "My sister is here" , 0 , 0, "f" ));

		   addQuestion(new Question("My brother is over there" , "Mon frère est là-bas", random_incorrect_answer_french("Mon frère est là-bas"),  random_incorrect_answer_french("Mon frère est là-bas"),  "Mon frère est là-bas" , 0 , 0, "e" ));
		   addQuestion(new Question("My brother is over there" , random_incorrect_answer_french("Mon frère est là-bas"), "Mon frère est là-bas",  random_incorrect_answer_french("Mon frère est là-bas"), "Mon frère est là-bas" , 0 , 0, "e" ));
		   addQuestion(new Question("My brother is over there" , random_incorrect_answer_french("Mon frère est là-bas"), random_incorrect_answer_french("Mon frère est là-bas"),  "Mon frère est là-bas", "Mon frère est là-bas" , 0 , 0, "e" ));

           addQuestion(new Question("Mon frère est là-bas" , "My brother is over there", random_incorrect_answer_english("My brother is over there"),  random_incorrect_answer_english("My brother is over there"),  "My brother is over there" , 0 , 0, "f" ));
           addQuestion(new Question("Mon frère est là-bas" , random_incorrect_answer_english("My brother is over there"), "My brother is over there",  random_incorrect_answer_english("My brother is over there"), "My brother is over there" , 0 , 0, "f" ));
           addQuestion(new Question("Mon frère est là-bas" , random_incorrect_answer_english("My brother is over there"), random_incorrect_answer_english("My brother is over there"),  "My brother is over there", "My brother is over there" , 0 , 0, "f" ));
		   
		   addQuestion(new Question("My sister is over there" , "Ma sœur est là-bas", random_incorrect_answer_french("Ma sœur est là-bas"),  random_incorrect_answer_french("Ma sœur est là-bas"),  "Ma sœur est là-bas" , 0 , 0, "e" ));
		   addQuestion(new Question("My sister is over there" , random_incorrect_answer_french("Ma sœur est là-bas"), "Ma sœur est là-bas",  random_incorrect_answer_french("Ma sœur est là-bas"), "Ma sœur est là-bas" , 0 , 0, "e" ));
		   addQuestion(new Question("My sister is over there" , random_incorrect_answer_french("Ma sœur est là-bas"), random_incorrect_answer_french("Ma sœur est là-bas"),  "Ma sœur est là-bas", "Ma sœur est là-bas" , 0 , 0, "e" ));

           addQuestion(new Question("Ma sœur est là-bas" , "My sister is over there", random_incorrect_answer_english("My sister is over there"),  random_incorrect_answer_english("My sister is over there"),  "My sister is over there" , 0 , 0, "f" ));
           addQuestion(new Question("Ma sœur est là-bas" , random_incorrect_answer_english("My sister is over there"), "My sister is over there",  random_incorrect_answer_english("My sister is over there"), "My sister is over there" , 0 , 0, "f" ));
           addQuestion(new Question("Ma sœur est là-bas" , random_incorrect_answer_english("My sister is over there"), random_incorrect_answer_english("My sister is over there"),  "My sister is over there", "My sister is over there" , 0 , 0, "f" ));
		   
		   addQuestion(new Question("Your brother is here" , "Votre frère est ici", random_incorrect_answer_french("Votre frère est ici"),  random_incorrect_answer_french("Votre frère est ici"),  "Votre frère est ici" , 0 , 0, "e" ));
		   addQuestion(new Question("Your brother is here" , random_incorrect_answer_french("Votre frère est ici"), "Votre frère est ici",  random_incorrect_answer_french("Votre frère est ici"), "Votre frère est ici" , 0 , 0, "e" ));
		   addQuestion(new Question("Your brother is here" , random_incorrect_answer_french("Votre frère est ici"), random_incorrect_answer_french("Votre frère est ici"),  "Votre frère est ici", "Votre frère est ici" , 0 , 0, "e" ));

           addQuestion(new Question("Votre frère est ici" , "Your brother is here", random_incorrect_answer_english("Your brother is here"),  random_incorrect_answer_english("Your brother is here"),  "Your brother is here" , 0 , 0, "f" ));
           addQuestion(new Question("Votre frère est ici" , random_incorrect_answer_english("Your brother is here"), "Your brother is here",  random_incorrect_answer_english("Your brother is here"), "Your brother is here" , 0 , 0, "f" ));
           addQuestion(new Question("Votre frère est ici" , random_incorrect_answer_english("Your brother is here"), random_incorrect_answer_english("Your brother is here"),  "Your brother is here", "Your brother is here" , 0 , 0, "f" ));

		   addQuestion(new Question("Your sister is here" , "Votre sœur est ici", random_incorrect_answer_french("Votre sœur est ici"),  random_incorrect_answer_french("Votre sœur est ici"),  "Votre sœur est ici" , 0 , 0, "e" ));
		   addQuestion(new Question("Your sister is here" , random_incorrect_answer_french("Votre sœur est ici"), "Votre sœur est ici",  random_incorrect_answer_french("Votre sœur est ici"), "Votre sœur est ici" , 0 , 0, "e" ));
		   addQuestion(new Question("Your sister is here" , random_incorrect_answer_french("Votre sœur est ici"), random_incorrect_answer_french("Votre sœur est ici"),  "Votre sœur est ici", "Votre sœur est ici" , 0 , 0, "e" ));

           addQuestion(new Question("Votre sœur est ici" , "Your sister is here", random_incorrect_answer_english("Your sister is here"),  random_incorrect_answer_english("Your sister is here"),  "Your sister is here" , 0 , 0, "f" ));
           addQuestion(new Question("Votre sœur est ici" , random_incorrect_answer_english("Your sister is here"), "Your sister is here",  random_incorrect_answer_english("Your sister is here"), "Your sister is here" , 0 , 0, "f" ));
           addQuestion(new Question("Votre sœur est ici" , random_incorrect_answer_english("Your sister is here"), random_incorrect_answer_english("Your sister is here"),  "Your sister is here", "Your sister is here" , 0 , 0, "f" ));
		   
		   addQuestion(new Question("Your brother is over there" , "Votre frère est là-bas", random_incorrect_answer_french("Votre frère est là-bas"),  random_incorrect_answer_french("Votre frère est là-bas"),  "Votre frère est là-bas" , 0 , 0, "e" ));
		   addQuestion(new Question("Your brother is over there" , random_incorrect_answer_french("Votre frère est là-bas"), "Votre frère est là-bas",  random_incorrect_answer_french("Votre frère est là-bas"), "Votre frère est là-bas" , 0 , 0, "e" ));
		   addQuestion(new Question("Your brother is over there" , random_incorrect_answer_french("Votre frère est là-bas"), random_incorrect_answer_french("Votre frère est là-bas"),  "Votre frère est là-bas", "Votre frère est là-bas" , 0 , 0, "e" ));

           addQuestion(new Question("Votre frère est là-bas" , "Your brother is over there", random_incorrect_answer_english("Your brother is over there"),  random_incorrect_answer_english("Your brother is over there"),  "Your brother is over there" , 0 , 0, "f" ));
           addQuestion(new Question("Votre frère est là-bas" , random_incorrect_answer_english("Your brother is over there"), "Your brother is over there",  random_incorrect_answer_english("Your brother is over there"), "Your brother is over there" , 0 , 0, "f" ));
           addQuestion(new Question("Votre frère est là-bas" , random_incorrect_answer_english("Your brother is over there"), random_incorrect_answer_english("Your brother is over there"),  "Your brother is over there", "Your brother is over there" , 0 , 0, "f" ));

		   addQuestion(new Question("Your sister is over there" , "Votre sœur est là-bas", random_incorrect_answer_french("Votre sœur est là-bas"),  random_incorrect_answer_french("Votre sœur est là-bas"),  "Votre sœur est là-bas" , 0 , 0, "e" ));
		   addQuestion(new Question("Your sister is over there" , random_incorrect_answer_french("Votre sœur est là-bas"), "Votre sœur est là-bas",  random_incorrect_answer_french("Votre sœur est là-bas"), "Votre sœur est là-bas" , 0 , 0, "e" ));
		   addQuestion(new Question("Your sister is over there" , random_incorrect_answer_french("Votre sœur est là-bas"), random_incorrect_answer_french("Votre sœur est là-bas"),  "Votre sœur est là-bas", "Votre sœur est là-bas" , 0 , 0, "e" ));

           addQuestion(new Question("Votre sœur est là-bas" , "Your sister is over there", random_incorrect_answer_english("Your sister is over there"),  random_incorrect_answer_english("Your sister is over there"),  "Your sister is over there" , 0 , 0, "f" ));
           addQuestion(new Question("Votre sœur est là-bas" , random_incorrect_answer_english("Your sister is over there"), "Your sister is over there",  random_incorrect_answer_english("Your sister is over there"), "Your sister is over there" , 0 , 0, "f" ));
           addQuestion(new Question("Votre sœur est là-bas" , random_incorrect_answer_english("Your sister is over there"), random_incorrect_answer_english("Your sister is over there"),  "Your sister is over there", "Your sister is over there" , 0 , 0, "f" ));

           // From here on the French prompts are questions, but they are drawn from the same
           // twelve-entry pools as the statements, so a question can get a statement as a wrong
           // option.
           addQuestion(new Question("Where is my brother?" , "Ou est mon frère ?", random_incorrect_answer_french("Ou est mon frère ?"),  random_incorrect_answer_french("Ou est mon frère ?"),  "Ou est mon frère ?" , 0 , 0, "e" ));
           addQuestion(new Question("Where is my brother?" , random_incorrect_answer_french("Ou est mon frère ?"), "Ou est mon frère ?",  random_incorrect_answer_french("Ou est mon frère ?"), "Ou est mon frère ?" , 0 , 0, "e" ));
           addQuestion(new Question("Where is my brother?" , random_incorrect_answer_french("Ou est mon frère ?"), random_incorrect_answer_french("Ou est mon frère ?"),  "Ou est mon frère ?", "Ou est mon frère ?" , 0 , 0, "e" ));

           addQuestion(new Question("Ou est mon frère ?" , "Where is my brother?", random_incorrect_answer_english("Where is my brother?"),  random_incorrect_answer_english("Where is my brother?"),  "Where is my brother?" , 0 , 0, "f" ));
           addQuestion(new Question("Ou est mon frère ?" , random_incorrect_answer_english("Where is my brother?"), "Where is my brother?",  random_incorrect_answer_english("Where is my brother?"), "Where is my brother?" , 0 , 0, "f" ));
           addQuestion(new Question("Ou est mon frère ?" , random_incorrect_answer_english("Where is my brother?"), random_incorrect_answer_english("Where is my brother?"),  "Where is my brother?", "Where is my brother?" , 0 , 0, "f" ));

           addQuestion(new Question("Where is my sister?" , "Ou est ma sœur ?", random_incorrect_answer_french("Ou est ma sœur ?"),  random_incorrect_answer_french("Ou est ma sœur ?"),  "Ou est ma sœur ?" , 0 , 0, "e" ));
           addQuestion(new Question("Where is my sister?" , random_incorrect_answer_french("Ou est ma sœur ?"), "Ou est ma sœur ?",  random_incorrect_answer_french("Ou est ma sœur ?"), "Ou est ma sœur ?" , 0 , 0, "e" ));
           addQuestion(new Question("Where is my sister?" , random_incorrect_answer_french("Ou est ma sœur ?"), random_incorrect_answer_french("Ou est ma sœur ?"),  "Ou est ma sœur ?", "Ou est ma sœur ?" , 0 , 0, "e" ));

           addQuestion(new Question("Ou est ma sœur ?" , "Where is my sister?", random_incorrect_answer_english("Where is my sister?"),  random_incorrect_answer_english("Where is my sister?"),  "Where is my sister?" , 0 , 0, "f" ));
           addQuestion(new Question("Ou est ma sœur ?" , random_incorrect_answer_english("Where is my sister?"), "Where is my sister?",  random_incorrect_answer_english("Where is my sister?"), "Where is my sister?" , 0 , 0, "f" ));
           addQuestion(new Question("Ou est ma sœur ?" , random_incorrect_answer_english("Where is my sister?"), random_incorrect_answer_english("Where is my sister?"),  "Where is my sister?", "Where is my sister?" , 0 , 0, "f" ));

           addQuestion(new Question("Where is your brother?" , "Ou est votre frère ?", random_incorrect_answer_french("Ou est votre frère ?"),  random_incorrect_answer_french("Ou est votre frère ?"),  "Ou est votre frère ?" , 0 , 0, "e" ));
           addQuestion(new Question("Where is your brother?" , random_incorrect_answer_french("Ou est votre frère ?"), "Ou est votre frère ?",  random_incorrect_answer_french("Ou est votre frère ?"), "Ou est votre frère ?" , 0 , 0, "e" ));
           addQuestion(new Question("Where is your brother?" , random_incorrect_answer_french("Ou est votre frère ?"), random_incorrect_answer_french("Ou est votre frère ?"),  "Ou est votre frère ?", "Ou est votre frère ?" , 0 , 0, "e" ));

           addQuestion(new Question("Ou est votre frère ?" , "Where is your brother?", random_incorrect_answer_english("Where is your brother?"),  random_incorrect_answer_english("Where is your brother?"),  "Where is your brother?" , 0 , 0, "f" ));
           addQuestion(new Question("Ou est votre frère ?" , random_incorrect_answer_english("Where is your brother?"), "Where is your brother?",  random_incorrect_answer_english("Where is your brother?"), "Where is your brother?" , 0 , 0, "f" ));
           addQuestion(new Question("Ou est votre frère ?" , random_incorrect_answer_english("Where is your brother?"), random_incorrect_answer_english("Where is your brother?"),  "Where is your brother?", "Where is your brother?" , 0 , 0, "f" ));

           // This French text appears exactly the same, trailing space included, in the French
           // pool, which the redraw loop needs in order to keep the correct text out of the
           // distractors.
           addQuestion(new Question("Where is your sister?" , "Ou est votre sœur ", random_incorrect_answer_french("Ou est votre sœur "),  random_incorrect_answer_french("Ou est votre sœur "),  "Ou est votre sœur " , 0 , 0, "e" ));
           addQuestion(new Question("Where is your sister?" , random_incorrect_answer_french("Ou est votre sœur "), "Ou est votre sœur ",  random_incorrect_answer_french("Ou est votre sœur "), "Ou est votre sœur " , 0 , 0, "e" ));
           addQuestion(new Question("Where is your sister?" , random_incorrect_answer_french("Ou est votre sœur "), random_incorrect_answer_french("Ou est votre sœur "),  "Ou est votre sœur ", "Ou est votre sœur " , 0 , 0, "e" ));

           addQuestion(new Question("Ou est votre sœur " , "Where is your sister?", random_incorrect_answer_english("Where is your sister?"),  random_incorrect_answer_english("Where is your sister?"),  "Where is your sister?" , 0 , 0, "f" ));
           addQuestion(new Question("Ou est votre sœur " , random_incorrect_answer_english("Where is your sister?"), "Where is your sister?",  random_incorrect_answer_english("Where is your sister?"), "Where is your sister?" , 0 , 0, "f" ));
           addQuestion(new Question("Ou est votre sœur " , random_incorrect_answer_english("Where is your sister?"), random_incorrect_answer_english("Where is your sister?"),  "Where is your sister?", "Where is your sister?" , 0 , 0, "f" ));

	}

	/**
	 * Returns an English sentence that is neither correct nor the previous draw. With correct "My
	 * brother is here" and previous draw "My sister is here", index 0 is redrawn by the loop,
	 * index 1 passes the loop but triggers a recursive call, and index 2 ("My brother is over
	 * there") is stored and returned.
	 */
	private String random_incorrect_answer_english(String correct)
	{
		String s = null;

		// The loop and the recursion can end only while this pool holds an entry that is neither
		// correct nor the previous draw; with twelve distinct entries there are always at least
		// ten.
		String[] array =
			{
				 "My brother is here", "My sister is here", "My brother is over there", "My sister is over there",
				 "Your brother is here", "Your sister is here", "Your brother is over there", "Your sister is over there","Where is my brother?", "Where is my sister?", "Where is your brother?", "Where is your sister?"
			};


		// A new generator is created on each call, including each recursive call, so no sequence
		// is carried from one draw to the next.
		Random rand_gen = new Random();
		int index;



		do
		{
			// nextInt(12) yields 0 to 11, so every entry, the correct one included, can be drawn,
			// and the loop condition discards the correct one.
			index = rand_gen.nextInt(array.length);
			s = array[index];
		}	while (s.equals(correct));



		// The assignment inside the conditional records the accepted draw and returns it in one
		// step, so the next call, French or English, compares against it.
		return s.equals(lastIncorrectAnswer) ? random_incorrect_answer_english(correct)
				: (lastIncorrectAnswer = s);

	}

	/**
	 * Mirrors the English method over the French pool and shares lastIncorrectAnswer with it; a
	 * French draw never equals an English one, so changing language never forces a redraw.
	 */
	private String random_incorrect_answer_french(String correct)
	{
		String s = null;

		// The trailing comma after the last element is allowed in an array initializer and adds no
		// entry, so the pool still has twelve strings.
		String[] array =
			{
				"Mon frère est ici", "Ma sœur est ici", "Mon frère est là-bas", "Ma sœur est là-bas",
				"Votre frère est ici", "Votre sœur est ici", "Votre frère est là-bas", "Votre sœur est là-bas", "Ou est mon frère ?", "Ou est ma sœur ?",
                "Ou est votre frère ?", "Ou est votre sœur ",

			};


		Random rand_gen = new Random();
		int index;



		do
		{
			// Each index is equally likely, so once the correct entry is excluded each of the
			// other eleven is equally likely on each pass.
			index = rand_gen.nextInt(array.length);
			s = array[index];
		}	while (s.equals(correct));



		// When the draw repeats the previous one, the whole method, loop included, starts again
		// with a new generator.
		return s.equals(lastIncorrectAnswer) ? random_incorrect_answer_french(correct)
				: (lastIncorrectAnswer = s);

	}


	/**
	 * Neither version number is read: any version change drops the table and rebuilds it from the
	 * seed, discarding every stored skill score.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

		// Calling onCreate also points dbase at this db, so the reseeding inserts go to the
		// database being upgraded.
		onCreate(db);


	}

	/**
	 * Copies the getter values into the column map; qid is left out so SQLite assigns it.
	 */
	private void addQuestion(Question qn)
	{

		ContentValues val = new ContentValues();

		val.put(KEY_QUES, qn.getQUESTION());
		val.put(KEY_ANSWER, qn.getANSWER());
		val.put(KEY_OPTA, qn.getOPTA());
		val.put(KEY_OPTB, qn.getOPTB());
		val.put(KEY_OPTC, qn.getOPTC());
		val.put(KEY_IMAGE, qn.getIMAGE());
		val.put(KEY_SKILL, qn.getSKILL());
		val.put(KEY_TTS, qn.getTTS());

		// insert returns -1 instead of throwing when a row fails, and the result is not read here,
		// so a failed row is just absent from the table.
		dbase.insert(TABLE_QUEST, null, val);

	}



	/**
	 * Returns one Question per row in the order SQLite returns them, or an empty list if the table
	 * has no rows.
	 */
	public List<Question> getAllQuestions()
	{
		List<Question> list = new ArrayList<Question>();


		// On first use this call creates the file and runs onCreate, so the list is never empty
		// the first time the method runs.
		dbase = this.getReadableDatabase();

		Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST, null); // results of sql query are in cursor

		// moveToFirst is false on an empty result, which skips the do-while that would otherwise
		// read a row that does not exist.
		if (cursor.moveToFirst())

		{
			do
			{
				Question quest = new Question();

				// Remember the cursor is a collection of things in the database table,

				quest.setID(cursor.getInt(0));

				// Positions follow the CREATE TABLE order: 1 question, 2 answer, 3 to 5 the
				// options, 6 image, 7 skill, 8 tts.
				quest.setQUESTION(cursor.getString(1));
				quest.setANSWER(cursor.getString(2));
				quest.setOPTA(cursor.getString(3));
				quest.setOPTB(cursor.getString(4));
				quest.setOPTC(cursor.getString(5));
				quest.setIMAGE(cursor.getInt(6));
				quest.setSKILL(cursor.getInt(7));
				quest.setTTS(cursor.getString(8));

				list.add(quest);


			}
			while(cursor.moveToNext());

		}

		// Each Question was filled from the cursor, so closing it here does not empty the list.
		cursor.close();

        return list;
        }


	/**
	 * Reads the score of the row whose qid is index, adds one up to a cap of 10 (9 becomes 10, 10
	 * stays 10), then writes the result by text match. If no row has that qid, level stays 0 and 1
	 * is written.
	 */
	public void increaseSkillLevel(String question, int index)
	{
		int level = 0;
		dbase = this.getReadableDatabase();

		// index is concatenated as an int, so the clause is a plain number comparison such as qid
		// = 5.
		Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + index, null);

		if (cursor != null && cursor.moveToFirst())
		{

			// The skill column is found by name here, so this read does not rely on the column
			// positions that getAllQuestions uses.
			level = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
			// Logs the value before the increment.
			Log.e("Increase Skill Level:", "" + level);
		}

		cursor.close();

		if (level < 10)
			level = level + 1;

		ContentValues cv = new ContentValues();
		cv.put(KEY_SKILL, level);

		// Doubling each quote lets text that contains an apostrophe sit inside the quoted SQL
		// literal in the clauses below.
		question = question.replace("'", "''");

		// The skill level is read from the single row whose qid equals index, but it is written to
		// every row whose question text, or whose answer, equals the given text. The
		// 'e' and 'f' rows for one sentence can therefore move together, and every matching row
		// ends up with the same level, overwriting whatever each of them held before.
		dbase.update(TABLE_QUEST, cv, KEY_QUES + "=" + "'" + question + "'", null);
		// With the seed rows, passing "Mon frère est ici" makes the first update hit the three 'f'
		// rows with that prompt, and these three updates each hit one 'e' row, the one where that
		// text sits in opta, optb or optc; the answer=opt condition skips rows that only show it
		// as a wrong option.
		dbase.update(TABLE_QUEST, cv, KEY_OPTA + "=" + "'" + question + "' AND answer=opta", null);
		dbase.update(TABLE_QUEST, cv, KEY_OPTB + "=" + "'" + question + "' AND answer=optb", null);
		dbase.update(TABLE_QUEST, cv, KEY_OPTC + "=" + "'" + question + "' AND answer=optc", null);




	}


	/**
	 * Reads the score the same way as increaseSkillLevel, but writes only to rows whose question
	 * text equals the argument, so rows where the text is the correct option keep their score.
	 */
	public void decreaseSkillLevel(String question, int index)

	{
		int level = 0;

		dbase = this.getReadableDatabase();

		// As in increaseSkillLevel, index selects the single row whose score is read.
		Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + index, null);

		if (cursor != null && cursor.moveToFirst())
		{

			level = (cursor.getInt(cursor.getColumnIndex(KEY_SKILL)));
			Log.e("Increase Skill Level:", "" + level);
		}

		cursor.close();

		// Levels above 0 drop by one, so a level of 1 becomes 0, and a level already at 0
		// stays there. When no row has the given qid, level stays 0 and 0 is written.
		if (level > 0)
			level = level - 1;

		ContentValues cv = new ContentValues();
		cv.put(KEY_SKILL, level);

		// quotes are doubled so the text can sit inside the SQL string literal
		if (question != null)
			question = question.replace("'", "''");

		// A null question is concatenated as the text null, so the clause then matches only rows
		// whose question is that literal word.
		dbase.update(TABLE_QUEST, cv, KEY_QUES + "=" + "'" + question + "'", null);

	}

	/**
	 * Returns the integer mean score across all rows: with 72 rows whose scores sum to 150, 150 /
	 * 72 truncates to 2, and the result stays within the 0 to 10 range of each row.
	 */
	public int getSkillLevel()

	{
		int levelTotal = 0;
		dbase = this.getReadableDatabase();

		// SUM is an aggregate, so the query returns exactly one row, even on an empty table.
		Cursor cursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM " + TABLE_QUEST, null);

		if (cursor.moveToFirst())
		{

			levelTotal = cursor.getInt(cursor.getColumnIndex("Total"));
		}

		// The logged value is the same quotient that is returned, and computing it here runs a
		// second row-count query.
		Log.e("SkillLevel:", "" + levelTotal / getProfilesCount());
		cursor.close();

		return (levelTotal / getProfilesCount());

	}

	/**
	 * Counts rows by loading every row and reading the cursor's count; an empty table reports 1 so
	 * that getSkillLevel never divides by zero.
	 */
	public int getProfilesCount() {
		String countQuery = "SELECT  * FROM " + TABLE_QUEST;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);

		int num = cursor.getCount();
		cursor.close();
		// With zero rows the sum is zero as well, so returning 1 makes getSkillLevel report 0.
		if (num == 0)
			return 1;
		else
			return num;
	}










}
