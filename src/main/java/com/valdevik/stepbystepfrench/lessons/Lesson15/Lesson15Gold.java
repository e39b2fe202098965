/*
 * Builds and queries a SQLite quiz table for one lesson. On first creation it seeds forty-two
 * multiple-choice rows from seven English–French phrase pairs: each pair yields three rows led by
 * the English phrase with French choices and three rows led by the French phrase with English
 * choices, with the correct phrase rotated through the choice slots and two distinct wrong phrases
 * drawn at random. Callers read the rows back through getAllQuestions, move per-phrase skill
 * scores up or down, and ask for the average skill over all rows. The dbase field is shared:
 * onCreate sets it before seeding because the insert helper writes through it, and most reader
 * methods reassign it.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson15;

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
 * Owns one database file holding only the quest table; every public method opens it through the
 * helper and queries or updates it directly.
 */
public class Lesson15Gold extends SQLiteOpenHelper{
	
	/**
	 * Raising this number makes the helper call onUpgrade on an existing database, which drops and
	 * reseeds the table and so resets all skill scores.
	 */
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "Lesson15Gold";
	    
	// QuestionGold table name
	private static final String TABLE_QUEST = "quest";

	// QuestionGold Table Columns names
	private static final String KEY_ID = "qid";
	/**
	 * The column declaration order in CREATE_QUESTION_TABLE fixes the positions 0 to 8 that
	 * getAllQuestions reads by index, so reordering or inserting a column means updating those
	 * indexes too.
	 */
	private static final String KEY_QUES = "question";
	private static final String KEY_ANSWER = "answer";
	private static final String KEY_OPTA = "opta";
	private static final String KEY_OPTB = "optb";
	private static final String KEY_OPTC = "optc";
	private static final String KEY_IMAGE = "image";
	private static final String KEY_SKILL = "skill";
	private static final String KEY_TTS = "tts";
	
	/**
	 * Shared handle: set by onCreate so the seeding inserts have a target, and replaced with the
	 * helper's readable database by getAllQuestions, increaseSkillLevel, decreaseSkillLevel and
	 * getSkillLevel.
	 */
	private SQLiteDatabase dbase;
	
	/**
	 * Passes a null cursor factory so default cursors are used; the database is opened lazily on
	 * the first getReadableDatabase call, which is also when onCreate or onUpgrade run.
	 */
	public  Lesson15Gold(Context context)
    { 
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
	
	// QuestionGold Table Create Statement
	private static final String CREATE_QUESTION_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_QUEST + " ( " + KEY_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, "
			+ KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB
			+ " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, "
			+ KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";

	/**
	 * Runs when the database file is first created and again from onUpgrade; IF NOT EXISTS keeps
	 * table creation from failing if the table is already present.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Must come before addQuestion(), because the private insert helper writes through dbase
		// and would otherwise have no database to use during creation.
		dbase = db;
		db.execSQL(CREATE_QUESTION_TABLE);
		//  Insert the vocabulary of this lesson to the database.
		addQuestion();
	}

    /**
     * Seeds six rows per phrase pair; within each group of three the correct phrase moves from the
     * second to the third to the fourth constructor argument, while the fifth argument always
     * repeats it.
     */
    private void addQuestion() {
        
        // Index i here pairs with index i of the French array; the same seven strings also appear
        // in randomIncorrectAnswerEnglish and must match exactly, since a wrong choice is rejected
        // only when equals finds it identical to the correct one.
        String questionaire_string_eng[] = new String[]{"I would like to buy something", "Give me some dollars", "Give me some euros", "Give me ten dollars", "Give me ten euros", "I am giving you ten dollars", "I am giving you ten euros"};
        String questionaire_string_fr[] = new String[]{"Je voudrais acheter quelque chose", "Donner moi des dollars", "Donner moi des euros", "Donner moi dix dollars", "Donner moi dix euros", "Je vous donne dix dollars", "Je vous donne dix euros"};
        
        // Arguments are evaluated left to right, so the two random calls in one row run back to
        // back and the second always differs from the first through lastWrongFrench; each also
        // excludes the correct French phrase passed as compare.
        addQuestion(new Question(questionaire_string_eng[0], questionaire_string_fr[0], randomIncorrectAnswerFrench(questionaire_string_fr[0]), randomIncorrectAnswerFrench(questionaire_string_fr[0]), questionaire_string_fr[0], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[0], randomIncorrectAnswerFrench(questionaire_string_fr[0]), questionaire_string_fr[0], randomIncorrectAnswerFrench(questionaire_string_fr[0]), questionaire_string_fr[0], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[0], randomIncorrectAnswerFrench(questionaire_string_fr[0]), randomIncorrectAnswerFrench(questionaire_string_fr[0]), questionaire_string_fr[0], questionaire_string_fr[0], 0, 0, "e"));

        // Reverse direction for the same pair, with English choices and the tag f instead of e;
        // apart from the phrases, the tag is the only argument that differs between the two
        // halves.
        addQuestion(new Question(questionaire_string_fr[0], questionaire_string_eng[0], randomIncorrectAnswerEnglish(questionaire_string_eng[0]), randomIncorrectAnswerEnglish(questionaire_string_eng[0]), questionaire_string_eng[0], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[0], randomIncorrectAnswerEnglish(questionaire_string_eng[0]), questionaire_string_eng[0], randomIncorrectAnswerEnglish(questionaire_string_eng[0]), questionaire_string_eng[0], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[0], randomIncorrectAnswerEnglish(questionaire_string_eng[0]), randomIncorrectAnswerEnglish(questionaire_string_eng[0]), questionaire_string_eng[0], questionaire_string_eng[0], 0, 0, "f"));
        
        
        addQuestion(new Question(questionaire_string_eng[1], questionaire_string_fr[1], randomIncorrectAnswerFrench(questionaire_string_fr[1]), randomIncorrectAnswerFrench(questionaire_string_fr[1]), questionaire_string_fr[1], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[1], randomIncorrectAnswerFrench(questionaire_string_fr[1]), questionaire_string_fr[1], randomIncorrectAnswerFrench(questionaire_string_fr[1]), questionaire_string_fr[1], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[1], randomIncorrectAnswerFrench(questionaire_string_fr[1]), randomIncorrectAnswerFrench(questionaire_string_fr[1]), questionaire_string_fr[1], questionaire_string_fr[1], 0, 0, "e"));

        addQuestion(new Question(questionaire_string_fr[1], questionaire_string_eng[1], randomIncorrectAnswerEnglish(questionaire_string_eng[1]), randomIncorrectAnswerEnglish(questionaire_string_eng[1]), questionaire_string_eng[1], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[1], randomIncorrectAnswerEnglish(questionaire_string_eng[1]), questionaire_string_eng[1], randomIncorrectAnswerEnglish(questionaire_string_eng[1]), questionaire_string_eng[1], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[1], randomIncorrectAnswerEnglish(questionaire_string_eng[1]), randomIncorrectAnswerEnglish(questionaire_string_eng[1]), questionaire_string_eng[1], questionaire_string_eng[1], 0, 0, "f"));
        
        
        addQuestion(new Question(questionaire_string_eng[2], questionaire_string_fr[2], randomIncorrectAnswerFrench(questionaire_string_fr[2]), randomIncorrectAnswerFrench(questionaire_string_fr[2]), questionaire_string_fr[2], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[2], randomIncorrectAnswerFrench(questionaire_string_fr[2]), questionaire_string_fr[2], randomIncorrectAnswerFrench(questionaire_string_fr[2]), questionaire_string_fr[2], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[2], randomIncorrectAnswerFrench(questionaire_string_fr[2]), randomIncorrectAnswerFrench(questionaire_string_fr[2]), questionaire_string_fr[2], questionaire_string_fr[2], 0, 0, "e"));

        addQuestion(new Question(questionaire_string_fr[2], questionaire_string_eng[2], randomIncorrectAnswerEnglish(questionaire_string_eng[2]), randomIncorrectAnswerEnglish(questionaire_string_eng[2]), questionaire_string_eng[2], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[2], randomIncorrectAnswerEnglish(questionaire_string_eng[2]), questionaire_string_eng[2], randomIncorrectAnswerEnglish(questionaire_string_eng[2]), questionaire_string_eng[2], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[2], randomIncorrectAnswerEnglish(questionaire_string_eng[2]), randomIncorrectAnswerEnglish(questionaire_string_eng[2]), questionaire_string_eng[2], questionaire_string_eng[2], 0, 0, "f"));
        
        
        addQuestion(new Question(questionaire_string_eng[3], questionaire_string_fr[3], randomIncorrectAnswerFrench(questionaire_string_fr[3]), randomIncorrectAnswerFrench(questionaire_string_fr[3]), questionaire_string_fr[3], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[3], randomIncorrectAnswerFrench(questionaire_string_fr[3]), questionaire_string_fr[3], randomIncorrectAnswerFrench(questionaire_string_fr[3]), questionaire_string_fr[3], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[3], randomIncorrectAnswerFrench(questionaire_string_fr[3]), randomIncorrectAnswerFrench(questionaire_string_fr[3]), questionaire_string_fr[3], questionaire_string_fr[3], 0, 0, "e"));

        addQuestion(new Question(questionaire_string_fr[3], questionaire_string_eng[3], randomIncorrectAnswerEnglish(questionaire_string_eng[3]), randomIncorrectAnswerEnglish(questionaire_string_eng[3]), questionaire_string_eng[3], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[3], randomIncorrectAnswerEnglish(questionaire_string_eng[3]), questionaire_string_eng[3], randomIncorrectAnswerEnglish(questionaire_string_eng[3]), questionaire_string_eng[3], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[3], randomIncorrectAnswerEnglish(questionaire_string_eng[3]), randomIncorrectAnswerEnglish(questionaire_string_eng[3]), questionaire_string_eng[3], questionaire_string_eng[3], 0, 0, "f"));
        
        
        addQuestion(new Question(questionaire_string_eng[4], questionaire_string_fr[4], randomIncorrectAnswerFrench(questionaire_string_fr[4]), randomIncorrectAnswerFrench(questionaire_string_fr[4]), questionaire_string_fr[4], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[4], randomIncorrectAnswerFrench(questionaire_string_fr[4]), questionaire_string_fr[4], randomIncorrectAnswerFrench(questionaire_string_fr[4]), questionaire_string_fr[4], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[4], randomIncorrectAnswerFrench(questionaire_string_fr[4]), randomIncorrectAnswerFrench(questionaire_string_fr[4]), questionaire_string_fr[4], questionaire_string_fr[4], 0, 0, "e"));

        addQuestion(new Question(questionaire_string_fr[4], questionaire_string_eng[4], randomIncorrectAnswerEnglish(questionaire_string_eng[4]), randomIncorrectAnswerEnglish(questionaire_string_eng[4]), questionaire_string_eng[4], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[4], randomIncorrectAnswerEnglish(questionaire_string_eng[4]), questionaire_string_eng[4], randomIncorrectAnswerEnglish(questionaire_string_eng[4]), questionaire_string_eng[4], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[4], randomIncorrectAnswerEnglish(questionaire_string_eng[4]), randomIncorrectAnswerEnglish(questionaire_string_eng[4]), questionaire_string_eng[4], questionaire_string_eng[4], 0, 0, "f"));
        
        addQuestion(new Question(questionaire_string_eng[5], questionaire_string_fr[5], randomIncorrectAnswerFrench(questionaire_string_fr[5]), randomIncorrectAnswerFrench(questionaire_string_fr[5]), questionaire_string_fr[5], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[5], randomIncorrectAnswerFrench(questionaire_string_fr[5]), questionaire_string_fr[5], randomIncorrectAnswerFrench(questionaire_string_fr[5]), questionaire_string_fr[5], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[5], randomIncorrectAnswerFrench(questionaire_string_fr[5]), randomIncorrectAnswerFrench(questionaire_string_fr[5]), questionaire_string_fr[5], questionaire_string_fr[5], 0, 0, "e"));

        addQuestion(new Question(questionaire_string_fr[5], questionaire_string_eng[5], randomIncorrectAnswerEnglish(questionaire_string_eng[5]), randomIncorrectAnswerEnglish(questionaire_string_eng[5]), questionaire_string_eng[5], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[5], randomIncorrectAnswerEnglish(questionaire_string_eng[5]), questionaire_string_eng[5], randomIncorrectAnswerEnglish(questionaire_string_eng[5]), questionaire_string_eng[5], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[5], randomIncorrectAnswerEnglish(questionaire_string_eng[5]), randomIncorrectAnswerEnglish(questionaire_string_eng[5]), questionaire_string_eng[5], questionaire_string_eng[5], 0, 0, "f"));
        
        // Last pair, index 6; adding a pair means extending both arrays here, both choice arrays
        // in the random helpers, and the bound passed to nextInt there.
        addQuestion(new Question(questionaire_string_eng[6], questionaire_string_fr[6], randomIncorrectAnswerFrench(questionaire_string_fr[6]), randomIncorrectAnswerFrench(questionaire_string_fr[6]), questionaire_string_fr[6], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[6], randomIncorrectAnswerFrench(questionaire_string_fr[6]), questionaire_string_fr[6], randomIncorrectAnswerFrench(questionaire_string_fr[6]), questionaire_string_fr[6], 0, 0, "e"));
        addQuestion(new Question(questionaire_string_eng[6], randomIncorrectAnswerFrench(questionaire_string_fr[6]), randomIncorrectAnswerFrench(questionaire_string_fr[6]), questionaire_string_fr[6], questionaire_string_fr[6], 0, 0, "e"));

        addQuestion(new Question(questionaire_string_fr[6], questionaire_string_eng[6], randomIncorrectAnswerEnglish(questionaire_string_eng[6]), randomIncorrectAnswerEnglish(questionaire_string_eng[6]), questionaire_string_eng[6], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[6], randomIncorrectAnswerEnglish(questionaire_string_eng[6]), questionaire_string_eng[6], randomIncorrectAnswerEnglish(questionaire_string_eng[6]), questionaire_string_eng[6], 0, 0, "f"));
        addQuestion(new Question(questionaire_string_fr[6], randomIncorrectAnswerEnglish(questionaire_string_eng[6]), randomIncorrectAnswerEnglish(questionaire_string_eng[6]), questionaire_string_eng[6], questionaire_string_eng[6], 0, 0, "f"));
    }
    
    // The wrong option returned last, so the two wrong options drawn for one row differ.
    private String lastWrongEnglish;
    private String lastWrongFrench;

/**
 * Returns an English phrase from the lesson list that differs from compare and from the previous
 * English draw, then records it; since lastWrongEnglish starts null, the first call excludes only
 * compare.
 */
private String randomIncorrectAnswerEnglish(String compare){
        
   	 String aChoices[] = new String[] {"I would like to buy something","Give me some dollars","Give me some euros","Give me ten dollars","Give me ten euros","I am giving you ten dollars","I am giving you ten euros"};
   	 
   	 // The bound 7 equals the array length and has to change with it; a fresh Random is created
   	 // for each draw.
   	 String wrong =aChoices[(new Random()).nextInt(7)];
   	 
   	 // Redraws until the phrase differs from compare and from the previous draw. This ends because
   	 // the list holds more than two distinct phrases.
   	 while(true){
   		 if(wrong.equals(compare) || wrong.equals(lastWrongEnglish)){
   			wrong =aChoices[(new Random()).nextInt(7)];
   		 }else{
   			 // Remembering the draw makes the next call avoid it, which keeps the two wrong
   			 // choices of one row apart; the memory also carries over to the first draw of the
   			 // following row.
   			 lastWrongEnglish = wrong;
   			 return wrong;
   		 }
   	 }
    }
    
    /**
     * French counterpart with the same rules, keeping its own lastWrongFrench so English and
     * French draws do not constrain each other.
     */
    private String randomIncorrectAnswerFrench(String compare){
        
   	 String FrchMod[] = new String[] {"Je voudrais acheter quelque chose","Donner moi des dollars","Donner moi des euros","Donner moi dix dollars","Donner moi dix euros","Je vous donne dix dollars","Je vous donne dix euros"};
   	 
   	 String wrong =FrchMod[(new Random()).nextInt(7)];
   	 
   	 while(true){
   		 // Example: with compare Donner moi des euros and lastWrongFrench Donner moi dix euros, a
   		 // draw of either phrase is discarded and another index drawn until one of the other five
   		 // phrases comes up.
   		 if(wrong.equals(compare) || wrong.equals(lastWrongFrench)){
   			wrong =FrchMod[(new Random()).nextInt(7)];
   		 }else{
   			 lastWrongFrench = wrong;
   			 return wrong;
   		 }
   	 }
    }
	/**
	 * Discards the whole table, including any skill progress, then rebuilds and reseeds it through
	 * onCreate, which also points dbase at this db.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
 
        // Create tables again
        onCreate(db);
	}
	
	// Adding new question
    private void addQuestion(Question quest) {
        // Inserting Row
    	ContentValues values = new ContentValues();

    	// Copies the Question's getters into the named columns; qid is left out so AUTOINCREMENT
    	// assigns it, giving seeded rows ids in insertion order.
    	values.put(KEY_QUES, quest.getQUESTION());
    	values.put(KEY_ANSWER, quest.getANSWER());
    	values.put(KEY_OPTA, quest.getOPTA());
    	values.put(KEY_OPTB, quest.getOPTB());
    	values.put(KEY_OPTC, quest.getOPTC());
    	values.put(KEY_IMAGE, quest.getIMAGE());
    	values.put(KEY_SKILL, quest.getSKILL());
    	values.put(KEY_TTS, quest.getTTS());
    	// Requires dbase to be open and writable, which holds while onCreate is running.
    	dbase.insert(TABLE_QUEST, null, values);
    }
    
    // Getting All Questions
    public List<Question> getAllQuestions() {
        // Builds one Question per table row in storage order; on an empty table moveToFirst
        // returns false, so the result is an empty list, never null.
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
 
        dbase = this.getReadableDatabase();
        // SELECT * returns columns in table definition order, which the index-based reads below
        // depend on.
        Cursor cursor = dbase.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Indexes 0 to 8 match qid, question, answer, opta, optb, optc, image, skill and
                // tts as declared in CREATE_QUESTION_TABLE.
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
 
        // Only the cursor is closed here; the database handle stays open in dbase.
        cursor.close();
        // return question list
        return quesList;
    }
    
	/**
	 * Reads the current skill of the row with id Qid, raises it by one up to a cap of 10, then
	 * writes that value to every row linked to the Question text. Example: skill 9 becomes 10, and
	 * a further call keeps 10.
	 */
	public void increaseSkillLevel(String Question , int Qid){
		
			// Stays 0 when no row has id Qid, so the write-back then sets the matched rows to 1.
			int SkillLevel = 0;
	    	
	    	//----->Retrieve skill level from quest table<-----START
	    	dbase = this.getReadableDatabase();

	    	String selectQuery = "SELECT * FROM quest WHERE qid = " + Qid;

		    Cursor cursor = dbase.rawQuery(selectQuery,null);
		    if (cursor != null && cursor.moveToFirst())
		    {
		        SkillLevel = cursor.getInt(cursor.getColumnIndex("skill"));
		        Log.e("Increase Skill Level:", SkillLevel +"");
		    }
		    cursor.close();
		    //----->Retrieve skill level from quest table<-----END
		    
		    if(SkillLevel < 10){
	    		SkillLevel = SkillLevel + 1;
	    	}
	    	
	    	// updating row 
	    	ContentValues values = new ContentValues();
	    	// The one computed value is written to all matched rows, so rows linked to the text
	    	// end up with equal skill even if they differed before.
	    	values.put(KEY_SKILL, SkillLevel);
	    	
	    	String[] whereArgs = new String[]{Question};
	    	// The new value goes to every row whose question or answer equals the given
	    	// text, across both directions, not only to the row with Qid.
	    	dbase.update(TABLE_QUEST, values, "question"+"=?", whereArgs);
	    	// Each of these three updates matches only when answer equals that same choice column,
	    	// so a row listing the text merely as a wrong choice keeps its skill, while rows where
	    	// the text is the correct choice are raised.
	    	dbase.update(TABLE_QUEST, values, "opta"+"=? AND answer=opta", whereArgs);
	    	dbase.update(TABLE_QUEST, values, "optb"+"=? AND answer=optb", whereArgs);
	    	dbase.update(TABLE_QUEST, values, "optc"+"=? AND answer=optc", whereArgs);

	}
	//*********************>end of increase skill level method<*********************
	
	public void decreaseSkillLevel(String Question , int Qid){
		
		// Mirror of increaseSkillLevel with a floor of 0: skill 1 becomes 0 and 0 stays 0. A
		// missing Qid row leaves the start value at 0, which also stays 0.
		int SkillLevel = 0;
    	
    	//----->Retrieve skill level from quest table<-----START
    	dbase = this.getReadableDatabase();

    	String selectQuery = "SELECT * FROM quest WHERE qid = " + Qid;

	    Cursor cursor = dbase.rawQuery(selectQuery,null);
	    if (cursor != null && cursor.moveToFirst())
	    {
	        SkillLevel = cursor.getInt(cursor.getColumnIndex("skill"));
	        Log.e("Increase Skill Level:", SkillLevel +"");
	    }
	    cursor.close();
	    //----->Retrieve skill level from quest table<-----END
	    
	    if(SkillLevel > 0){
    		SkillLevel = SkillLevel - 1;
    	}
    	
    	// updating row 
    	ContentValues values = new ContentValues();
    	values.put(KEY_SKILL, SkillLevel);

    	// Unlike increaseSkillLevel, only rows whose question column equals the text are updated;
    	// rows where the text is the correct choice are left unchanged.
    	dbase.update(TABLE_QUEST, values, "question"+"=?", new String[]{Question});
}
//*********************>end of decrease skill level method<*********************

//-----------> Get skill level<-----------START
	public int getSkillLevel(){
		
		// Returns the integer average skill per row, truncated: with 42 rows summing to 130 it
		// returns 130/42 = 3.
		int skillratings = 0;
		
		dbase = this.getReadableDatabase();
		
    	// The alias Total lets the read below find the sum by name.
    	String selectQuery = "SELECT SUM(skill) as Total FROM quest";
        Cursor cursor = dbase.rawQuery(selectQuery,null);
        if (cursor.moveToFirst())
        {
	        skillratings = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        
        // getProfilesCount is called here and again in the return, so the table is counted twice
        // per call; its floor of 1 keeps both divisions from dividing by zero.
        Log.e("SkillLevel:", ( skillratings/getProfilesCount() ) + "");
        
        cursor.close();
		
		return (skillratings/getProfilesCount());
		

}
//-----------> Get skill level<-----------END

//-----------> Get Number of Quizz Profiles <-----------START
	public int getProfilesCount(){
		
		// Counts rows by loading them all through a cursor and taking its count; an empty table
		// reports 1 instead of 0 so callers can divide by the result.
		int result = 0;
		String countQuery = "SELECT  * FROM quest";
		// Uses a local handle and leaves dbase untouched, unlike the other reader methods.
		SQLiteDatabase db = this.getReadableDatabase();
	
		Cursor cursor = db.rawQuery(countQuery, null);
		
		result = cursor.getCount();
		cursor.close();
		
		return (result != 0)?  result:1;

}
//-----------> Get Number of Quizz Profiles <-----------END
}
