/*
 * Stores one lesson's multiple-choice sentences in a SQLite table, seeds them when the database is
 * created, and keeps a skill score on each row. When the database is first created, onCreate
 * builds the quest table and calls addQuestion(), which draws wrong options from two fixed pools
 * of six sentences and inserts each Question through the shared dbase handle. getAllQuestions
 * reads every row back into Question objects. increaseSkillLevel and decreaseSkillLevel read one
 * row's skill by id, raise it by one up to 10 or lower it by one down to 0, and write the result
 * to rows matched by text. getSkillLevel averages all stored skills over the row count from
 * getProfilesCount.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson06;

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

public class Lesson06Gold extends SQLiteOpenHelper {
	
	/**
	 * Stored with the database file. Raising it makes the helper call onUpgrade on the next open,
	 * which drops the table and seeds it again.
	 */
	private static final int DATABASE_VERSION=1;	
	private static final String DATABASE_NAME="Lesson06Gold";
	/**
	 * The CREATE TABLE in onCreate fixes the column order qid, question, answer, opta, optb, optc,
	 * image, skill, tts. getAllQuestions reads these by position 0 to 8, so the two must change
	 * together.
	 */
	private static final String TABLE_QUEST="quest";
	
	private static final String KEY_ID="qid";
	private static final String KEY_QUES="question";
	private static final String KEY_ANSWER="answer";
	private static final String KEY_OPTA="opta";
	private static final String KEY_OPTB="optb";
	private static final String KEY_OPTC="optc";
	private static final String KEY_IMAGE="image";
	private static final String KEY_SKILL="skill";
	private static final String KEY_TTS="tts";
	
	/**
	 * Shared handle. onCreate sets it to the database being created so addQuestion(Question) can
	 * insert during seeding, and the read and skill methods reassign it from getReadableDatabase
	 * before each use. addQuestion(Question) needs it set first.
	 */
	private SQLiteDatabase dbase;
	// The wrong option returned by the previous draw, so a row's two wrong options differ.
	private String lastIncorrectAnswer;

	/**
	 * No database is opened here. The first getReadableDatabase call in another method opens the
	 * file or creates it, and creation runs onCreate.
	 */
	public Lesson06Gold(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db){
		// Must be assigned before addQuestion() below, because each row insert goes through dbase
		// rather than through the db parameter.
		dbase=db;

		// qid is left to SQLite through AUTOINCREMENT, so rows get ids in insert order. image and
		// skill are INTEGER columns, and the rest hold text.
		String sqlQuery = "CREATE TABLE IF NOT EXISTS "+ TABLE_QUEST + " ( "
				+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
				+ KEY_QUES + " TEXT, " + KEY_ANSWER + " TEXT, " 
				+ KEY_OPTA +" TEXT, " + KEY_OPTB + " TEXT, "
				+ KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " 
				+ KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT "
				+ " ) ";

		db.execSQL(sqlQuery);
		// Seeding runs inside the helper's creation step, so the rows exist on the first open
		// without any separate call.
		addQuestion();
	}

    /**
     * Seeds 36 rows: two places, three sentences each, asked both from English ("e") and from
     * French ("f"). Each prompt appears three times, with the correct sentence moved through the
     * second, third and fourth arguments, while the fifth argument always repeats it. Distractors
     * are drawn once here and stored, so they stay fixed until the table is rebuilt. A draw that
     * repeats the previous one is redrawn, so the two wrong options of a row differ. Image and
     * skill
     * start at 0.
     */
    private void addQuestion(){

        //Station Boulevard
        Question A01 = new Question(
                "I am going to Station Boulevard",
                "Je vais à le boulevard de la Gare",
                randomIncorrectAnswerFrench("Je vais à le boulevard de la Gare"),
                randomIncorrectAnswerFrench("Je vais à le boulevard de la Gare"),
                "Je vais à le boulevard de la Gare", 0,0,"e");
        // Java evaluates constructor arguments left to right, so in each row the first distractor
        // is drawn before the second. The second draw is then checked against the first through
        // lastIncorrectAnswer.
        addQuestion(A01);

        Question A02 = new Question(
                "I am going to Station Boulevard",
                randomIncorrectAnswerFrench("Je vais à le boulevard de la Gare"),
                "Je vais à le boulevard de la Gare",
                randomIncorrectAnswerFrench("Je vais à le boulevard de la Gare"),
                "Je vais à le boulevard de la Gare", 0,0,"e");
        addQuestion(A02);

        Question A03 = new Question(
                "I am going to Station Boulevard",
                randomIncorrectAnswerFrench("Je vais à le boulevard de la Gare"),
                randomIncorrectAnswerFrench("Je vais à le boulevard de la Gare"),
                "Je vais à le boulevard de la Gare",
                "Je vais à le boulevard de la Gare", 0,0,"e");
        addQuestion(A03);

        // From here the prompt is French and the options come from the English pool.
        // lastIncorrectAnswer still holds a French sentence from A03, so the first English draw
        // can never match it and is never redrawn for that reason.
        Question A04 = new Question(
                "Je vais à le boulevard de la Gare",
                "I am going to Station Boulevard",
                randomIncorrectAnswerEnglish("I am going to Station Boulevard"),
                randomIncorrectAnswerEnglish("I am going to Station Boulevard"),
                "I am going to Station Boulevard", 0,0,"f");
        addQuestion(A04);

        Question A05 = new Question(
                "Je vais à le boulevard de la Gare",
                randomIncorrectAnswerEnglish("I am going to Station Boulevard"),
                "I am going to Station Boulevard",
                randomIncorrectAnswerEnglish("I am going to Station Boulevard"),
                "I am going to Station Boulevard", 0,0,"f");
        addQuestion(A05);

        Question A06 = new Question(
                "Je vais à le boulevard de la Gare",
                randomIncorrectAnswerEnglish("I am going to Station Boulevard"),
                randomIncorrectAnswerEnglish("I am going to Station Boulevard"),
                "I am going to Station Boulevard",
                "I am going to Station Boulevard", 0,0,"f");
        addQuestion(A06);

        Question A07 = new Question(
                "You are going to Station Boulevard",
                "Vous allez à le boulevard de la Gare",
                randomIncorrectAnswerFrench("Vous allez à le boulevard de la Gare"),
                randomIncorrectAnswerFrench("Vous allez à le boulevard de la Gare"),
                "Vous allez à le boulevard de la Gare", 0,0,"e");
        addQuestion(A07);

        Question A08 = new Question(
                "You are going to Station Boulevard",
                randomIncorrectAnswerFrench("Vous allez à le boulevard de la Gare"),
                "Vous allez à le boulevard de la Gare",
                randomIncorrectAnswerFrench("Vous allez à le boulevard de la Gare"),
                "Vous allez à le boulevard de la Gare", 0,0,"e");
        addQuestion(A08);

        Question A09 = new Question(
                "You are going to Station Boulevard",
                randomIncorrectAnswerFrench("Vous allez à le boulevard de la Gare"),
                randomIncorrectAnswerFrench("Vous allez à le boulevard de la Gare"),
                "Vous allez à le boulevard de la Gare",
                "Vous allez à le boulevard de la Gare", 0,0,"e");
        addQuestion(A09);

        Question A10 = new Question(
                "Vous allez à le boulevard de la Gare",
                "You are going to Station Boulevard",
                randomIncorrectAnswerEnglish("You are going to Station Boulevard"),
                randomIncorrectAnswerEnglish("You are going to Station Boulevard"),
                "You are going to Station Boulevard", 0,0,"f");
        addQuestion(A10);

        Question A11 = new Question(
                "Vous allez à le boulevard de la Gare",
                randomIncorrectAnswerEnglish("You are going to Station Boulevard"),
                "You are going to Station Boulevard",
                randomIncorrectAnswerEnglish("You are going to Station Boulevard"),
                "You are going to Station Boulevard", 0,0,"f");
        addQuestion(A11);

        Question A12 = new Question(
                "Vous allez à le boulevard de la Gare",
                randomIncorrectAnswerEnglish("You are going to Station Boulevard"),
                randomIncorrectAnswerEnglish("You are going to Station Boulevard"),
                "You are going to Station Boulevard",
                "You are going to Station Boulevard", 0,0,"f");
        addQuestion(A12);

        Question A13 = new Question(
                "Are you going to Station Boulevard?",
                "Est-ce-que vous allez à le boulevard de la Gare ?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à le boulevard de la Gare ?"),
                randomIncorrectAnswerFrench("Est-ce-que vous allez à le boulevard de la Gare ?"),
                "Est-ce-que vous allez à le boulevard de la Gare ?", 0,0,"e");
        addQuestion(A13);

        Question A14 = new Question(
                "Are you going to Station Boulevard?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à le boulevard de la Gare ?"),
                "Est-ce-que vous allez à le boulevard de la Gare ?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à le boulevard de la Gare ?"),
                "Est-ce-que vous allez à le boulevard de la Gare ?", 0,0,"e");
        addQuestion(A14);

        Question A15 = new Question(
                "Are you going to Station Boulevard?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à le boulevard de la Gare ?"),
                randomIncorrectAnswerFrench("Est-ce-que vous allez à le boulevard de la Gare ?"),
                "Est-ce-que vous allez à le boulevard de la Gare ?",
                "Est-ce-que vous allez à le boulevard de la Gare ?", 0,0,"e");
        addQuestion(A15);

        Question A16 = new Question(
                "Est-ce-que vous allez à le boulevard de la Gare ?",
                "Are you going to Station Boulevard?",
                randomIncorrectAnswerEnglish("Are you going to Station Boulevard?"),
                randomIncorrectAnswerEnglish("Are you going to Station Boulevard?"),
                "Are you going to Station Boulevard?", 0,0,"f");
        addQuestion(A16);

        Question A17 = new Question(
                "Est-ce-que vous allez à le boulevard de la Gare ?",
                randomIncorrectAnswerEnglish("Are you going to Station Boulevard?"),
                "Are you going to Station Boulevard?",
                randomIncorrectAnswerEnglish("Are you going to Station Boulevard?"),
                "Are you going to Station Boulevard?", 0,0,"f");
        addQuestion(A17);

        Question A18 = new Question(
                "Est-ce-que vous allez à le boulevard de la Gare ?",
                randomIncorrectAnswerEnglish("Are you going to Station Boulevard?"),
                randomIncorrectAnswerEnglish("Are you going to Station Boulevard?"),
                "Are you going to Station Boulevard?",
                "Are you going to Station Boulevard?", 0,0,"f");
        addQuestion(A18);

        //Stadium Road
        Question B01 = new Question(
                "I am going to Stadium Road",
                "Je vais à la route de Stage",
                randomIncorrectAnswerFrench("Je vais à la route de Stage"),
                randomIncorrectAnswerFrench("Je vais à la route de Stage"),
                "Je vais à la route de Stage", 0,0,"e");
        // The Stadium Road block repeats the Station Boulevard pattern. Both pools hold the
        // sentences of both places, so a row's distractors can name either place.
        addQuestion(B01);

        Question B02 = new Question(
                "I am going to Stadium Road",
                randomIncorrectAnswerFrench("Je vais à la route de Stage"),
                "Je vais à la route de Stage",
                randomIncorrectAnswerFrench("Je vais à la route de Stage"),
                "Je vais à la route de Stage", 0,0,"e");
        addQuestion(B02);

        Question B03 = new Question(
                "I am going to Stadium Road",
                randomIncorrectAnswerFrench("Je vais à la route de Stage"),
                randomIncorrectAnswerFrench("Je vais à la route de Stage"),
                "Je vais à la route de Stage",
                "Je vais à la route de Stage", 0,0,"e");
        addQuestion(B03);

        Question B04 = new Question(
                "Je vais à la route de Stage",
                "I am going to Stadium Road",
                randomIncorrectAnswerEnglish("I am going to Stadium Road"),
                randomIncorrectAnswerEnglish("I am going to Stadium Road"),
                "I am going to Stadium Road", 0,0,"f");
        addQuestion(B04);

        Question B05 = new Question(
                "Je vais à la route de Stage",
                randomIncorrectAnswerEnglish("I am going to Stadium Road"),
                "I am going to Stadium Road",
                randomIncorrectAnswerEnglish("I am going to Stadium Road"),
                "I am going to Stadium Road", 0,0,"f");
        addQuestion(B05);

        Question B06 = new Question(
                "Je vais à la route de Stage",
                randomIncorrectAnswerEnglish("I am going to Stadium Road"),
                randomIncorrectAnswerEnglish("I am going to Stadium Road"),
                "I am going to Stadium Road",
                "I am going to Stadium Road", 0,0,"f");
        addQuestion(B06);

        Question B07 = new Question(
                "You are going to Stadium Road",
                "Vous allez à la route de Stage",
                randomIncorrectAnswerFrench("Vous allez à la route de Stage"),
                randomIncorrectAnswerFrench("Vous allez à la route de Stage"),
                "Vous allez à la route de Stage", 0,0,"e");
        addQuestion(B07);

        Question B08 = new Question(
                "You are going to Stadium Road",
                randomIncorrectAnswerFrench("Vous allez à la route de Stage"),
                "Vous allez à la route de Stage",
                randomIncorrectAnswerFrench("Vous allez à la route de Stage"),
                "Vous allez à la route de Stage", 0,0,"e");
        addQuestion(B08);

        Question B09 = new Question(
                "You are going to Stadium Road",
                randomIncorrectAnswerFrench("Vous allez à la route de Stage"),
                randomIncorrectAnswerFrench("Vous allez à la route de Stage"),
                "Vous allez à la route de Stage",
                "Vous allez à la route de Stage", 0,0,"e");
        addQuestion(B09);

        Question B10 = new Question(
                "Vous allez à la route de Stage",
                "You are going to Stadium Road",
                randomIncorrectAnswerEnglish("You are going to Stadium Road"),
                randomIncorrectAnswerEnglish("You are going to Stadium Road"),
                "You are going to Stadium Road", 0,0,"f");
        addQuestion(B10);

        Question B11 = new Question(
                "Vous allez à la route de Stage",
                randomIncorrectAnswerEnglish("You are going to Stadium Road"),
                "You are going to Stadium Road",
                randomIncorrectAnswerEnglish("You are going to Stadium Road"),
                "You are going to Stadium Road", 0,0,"f");
        addQuestion(B11);

        Question B12 = new Question(
                "Vous allez à la route de Stage",
                randomIncorrectAnswerEnglish("You are going to Stadium Road"),
                randomIncorrectAnswerEnglish("You are going to Stadium Road"),
                "You are going to Stadium Road",
                "You are going to Stadium Road", 0,0,"f");
        addQuestion(B12);

        Question B13 = new Question(
                "Are you going to Stadium Road?",
                "Est-ce-que vous allez à la route de Stage ?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à la route de Stage ?"),
                randomIncorrectAnswerFrench("Est-ce-que vous allez à la route de Stage ?"),
                "Est-ce-que vous allez à la route de Stage ?", 0,0,"e");
        addQuestion(B13);

        Question B14 = new Question(
                "Are you going to Stadium Road?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à la route de Stage ?"),
                "Est-ce-que vous allez à la route de Stage ?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à la route de Stage ?"),
                "Est-ce-que vous allez à la route de Stage ?", 0,0,"e");
        addQuestion(B14);

        Question B15 = new Question(
                "Are you going to Stadium Road?",
                randomIncorrectAnswerFrench("Est-ce-que vous allez à la route de Stage ?"),
                randomIncorrectAnswerFrench("Est-ce-que vous allez à la route de Stage ?"),
                "Est-ce-que vous allez à la route de Stage ?",
                "Est-ce-que vous allez à la route de Stage ?", 0,0,"e");
        addQuestion(B15);

        Question B16 = new Question(
                "Est-ce-que vous allez à la route de Stage ?",
                "Are you going to Stadium Road?",
                randomIncorrectAnswerEnglish("Are you going to Stadium Road?"),
                randomIncorrectAnswerEnglish("Are you going to Stadium Road?"),
                "Are you going to Stadium Road?", 0,0,"f");
        addQuestion(B16);

        Question B17 = new Question(
                "Est-ce-que vous allez à la route de Stage ?",
                randomIncorrectAnswerEnglish("Are you going to Stadium Road?"),
                "Are you going to Stadium Road?",
                randomIncorrectAnswerEnglish("Are you going to Stadium Road?"),
                "Are you going to Stadium Road?", 0,0,"f");
        addQuestion(B17);

        Question B18 = new Question(
                "Est-ce-que vous allez à la route de Stage ?",
                randomIncorrectAnswerEnglish("Are you going to Stadium Road?"),
                randomIncorrectAnswerEnglish("Are you going to Stadium Road?"),
                "Are you going to Stadium Road?",
                "Are you going to Stadium Road?", 0,0,"f");
        addQuestion(B18);
    }

    /**
     * Picks a wrong English option. The loop below rules out the correct sentence, and the final
     * check rules out the previous pick, so at least four of the six sentences stay possible and
     * the recursion ends quickly.
     */
    private String randomIncorrectAnswerEnglish(String CorrectAnswer){
        // The pool includes the correct sentence itself, and the loop below rejects it. If
        // CorrectAnswer is not in the pool, any of the six can be returned.
        String[] Answer = new String[]{"I am going to Station Boulevard","You are going to Station Boulevard","Are you going to Station Boulevard?","I am going to Stadium Road","You are going to Stadium Road","Are you going to Stadium Road?"};
        // A new generator is created on every call, including the recursive ones.
        Random randomGenerator = new Random();
        String randomAnswer;

        do {
            // nextInt(6) gives an index from 0 to 5, covering the whole pool.
            int randomindex = randomGenerator.nextInt(Answer.length);
            randomAnswer = Answer[randomindex];
        } while (randomAnswer.equals(CorrectAnswer));

        return randomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(CorrectAnswer)
                : (lastIncorrectAnswer = randomAnswer);
    }

    /**
     * The French twin of the English method, with the same rejection steps on the French pool.
     * Both methods read and write the same lastIncorrectAnswer field.
     */
    private String randomIncorrectAnswerFrench(String CorrectAnswer){
        String[] Answer = new String[]{"Je vais à le boulevard de la Gare","Vous allez à le boulevard de la Gare","Est-ce-que vous allez à le boulevard de la Gare ?","Je vais à la route de Stage","Vous allez à la route de Stage","Est-ce-que vous allez à la route de Stage ?"};
        Random randomGenerator = new Random();
        String randomAnswer;

        do {
            int randomindex = randomGenerator.nextInt(Answer.length);
            randomAnswer = Answer[randomindex];
        } while (randomAnswer.equals(CorrectAnswer));

        // A recursive call draws afresh. Only a pick that differs from the previous one is stored.
        return randomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(CorrectAnswer)
                : (lastIncorrectAnswer = randomAnswer);
    }

	/**
	 * The old and new version numbers are not read. Any upgrade drops every row, so stored skill
	 * values are lost, and onCreate then reseeds with newly drawn distractors.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		String query = "DROP TABLE IF EXISTS "+TABLE_QUEST;
		db.execSQL(query);
		onCreate(db);
	}
	
	/**
	 * Copies the eight getter values into their named columns. qid is omitted so SQLite assigns
	 * it. The insert goes through the dbase field, not through a handle passed in.
	 */
	private void addQuestion(Question quest){
		ContentValues values = new ContentValues();
		values.put(KEY_QUES, quest.getQUESTION());
		values.put(KEY_ANSWER, quest.getANSWER());
		values.put(KEY_OPTA, quest.getOPTA());
		values.put(KEY_OPTB, quest.getOPTB());
		values.put(KEY_OPTC, quest.getOPTC());
		values.put(KEY_IMAGE, quest.getIMAGE());
		values.put(KEY_SKILL, quest.getSKILL());
		values.put(KEY_TTS, quest.getTTS());

		dbase.insert(TABLE_QUEST, null, values);
	}
	
	/**
	 * Returns every row with no ORDER BY, so the list order is whatever SQLite returns. An empty
	 * table gives an empty list, because moveToFirst is false.
	 */
	public List<Question> getAllQuestions(){
		List<Question> questionList = new ArrayList<Question>();
		String selectQuery = "SELECT * FROM " + TABLE_QUEST;
		// On the first call this opens the database. If the file is new, that runs onCreate, so
		// the list comes back already seeded.
		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(selectQuery, null);
		if(cursor.moveToFirst()){
			do{
				Question quest = new Question();
				// These positions match the CREATE TABLE column order, not the names. Adding or
				// reordering columns in onCreate shifts every index below.
				quest.setID(cursor.getInt(0));
				quest.setQUESTION(cursor.getString(1));
				quest.setANSWER(cursor.getString(2));
				quest.setOPTA(cursor.getString(3));
				quest.setOPTB(cursor.getString(4));
				quest.setOPTC(cursor.getString(5));
				quest.setIMAGE(cursor.getInt(6));
				quest.setSKILL(cursor.getInt(7));
				quest.setTTS(cursor.getString(8));
				questionList.add(quest);
			} while(cursor.moveToNext());
		}
		cursor.close();
		return questionList;
	}

    /**
     * question is the text matched when writing the new value, and quesID picks the single row
     * whose current skill is read.
     */
    public void increaseSkillLevel(String question, int quesID) {
        dbase = this.getReadableDatabase();
        // quesID is an int, so only a number is concatenated into this SQL.
        String selectQuery = "SELECT * FROM "+TABLE_QUEST+" WHERE "+KEY_ID+" = "+quesID;

        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // If no row has this id, the value stays 0, and every matched row is then written as 1.
        int skillValue = 0;

        if(cursor != null && cursor.moveToFirst()){
            // The skill column is found by name here, unlike the positional reads in
            // getAllQuestions.
            skillValue = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillValue);
        }
        cursor.close();

        // Example: 9 becomes 10, while 10 stays 10, so repeated correct answers never push past
        // 10.
        if(skillValue < 10){
            skillValue = skillValue + 1;
        }

        // Applies the same quote doubling as decreaseSkillLevel, for the literals in all four
        // WHERE clauses below. For example, it's becomes it''s.
        String newQuestion = question.replace("'", "''");

        ContentValues values = new ContentValues();
        // The value is written, not added. If row quesID holds 4 and another matched row holds 7,
        // both end up at 5.
        values.put(KEY_SKILL, skillValue);

        // The skill value comes from the single row quesID, but it is written to every row whose
        // question text or answer equals the given string. One answer can therefore reset
        // several rows to the same value, but not rows where the sentence is only a distractor.
        dbase.update(TABLE_QUEST, values, KEY_QUES+"='"+ newQuestion +"'", null);
        // Each of these three statements reaches a row only when the text sits in that option
        // column and the column also equals the row's answer. Together, one statement per column
        // covers all three option positions.
        dbase.update(TABLE_QUEST, values, KEY_OPTA+"='"+ newQuestion +"' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB+"='"+ newQuestion +"' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC+"='"+ newQuestion +"' AND answer=optc", null);
    }

    /**
     * Unlike increaseSkillLevel, only the question column is matched when writing, so this lowers
     * fewer rows.
     */
    public void decreaseSkillLevel(String question, int quesID) {
        dbase = this.getReadableDatabase();
        // The same single-row lookup as increaseSkillLevel. A missing quesID gives 0, which then
        // stays 0.
        String selectQuery = "SELECT * FROM "+TABLE_QUEST+" WHERE "+KEY_ID+" = "+quesID;

        Cursor cursor = dbase.rawQuery(selectQuery, null);
        int skillValue = 0;

        if(cursor != null && cursor.moveToFirst()){
            skillValue = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillValue);
        }
        cursor.close();

        // Because of "> 0", a value of 0 stays at 0. Together with the cap
        // of 10 in increaseSkillLevel, stored skills stay between 0 and 10.
        if(skillValue > 0){
            // Example: 3 becomes 2, and that 2 is written to every row whose prompt equals the
            // text.
            skillValue = skillValue - 1;
        }

        // Quotes are doubled so the text is a valid SQL string literal
        String newQuestion = String.valueOf(question).replace("'", "''");

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillValue);

        // Rows where the same sentence appears only as the answer keep their skill, whereas
        // increaseSkillLevel would also have reached them.
        dbase.update(TABLE_QUEST, values, KEY_QUES+"='"+ newQuestion +"'", null);
    }

    /**
     * Returns the average skill per row using integer division. If every stored skill is between 0
     * and 10, the result is too.
     */
    public int getSkillLevel(){
        dbase = this.getReadableDatabase();
        // Sums the skill column over all rows in one query.
        String selectQuery = "SELECT SUM("+KEY_SKILL+") as Total FROM "+TABLE_QUEST;
        int totalValue = 0;

        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if(cursor.moveToFirst()){
            totalValue = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // The log line computes the same quotient again, so getProfilesCount runs twice on each
        // call.
        Log.e("SkillLevel:", "" + totalValue / getProfilesCount());
        cursor.close();
        // Example: 36 rows with a total of 100 give 100 / 36 = 2, because the fraction is dropped.
        return totalValue / getProfilesCount();
    }

    /**
     * Counts the rows in the quest table by fetching them all and reading the cursor's row count.
     * It uses a local handle and leaves the dbase field unchanged.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // Never return zero so callers can divide by it
        if(count == 0){
            count = 1;
        }

        return count;
    }
}
