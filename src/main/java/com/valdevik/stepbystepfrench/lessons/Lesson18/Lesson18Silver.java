/*
 * Builds and serves a SQLite table of French family-phrase quizzes, where each row holds a prompt,
 * the correct answer, three options, an image number, a skill score and a tts direction code. On
 * first open, onCreate makes the table and fills it through addQuestion, whose random wrong
 * options come from the two randomIncorrectAnswer methods sharing lastIncorrectAnswer. Afterwards
 * getAllQuestions reads every row back as Question objects, the increase and decrease methods
 * adjust skill scores after an answer, and getSkillLevel turns all scores into one whole-number
 * average using the row count from getProfilesCount.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson18;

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

public class Lesson18Silver extends SQLiteOpenHelper {

  
    /**
     * Raising this number makes the helper call onUpgrade, which drops the table, so every stored
     * skill score is lost and the wrong options are drawn again.
     */
    private static final int DATABASE_VERSION = 1;
     
    /**
     * Each helper with a different name here keeps its rows in its own database file, even though
     * the table and column names are the same.
     */
    private static final String DATABASE_NAME = "Lesson18Silver";
    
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
 
    /**
     * onCreate sets this to the database being created so the inserts in addQuestion can run; the
     * public methods reset it from getReadableDatabase before each use.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;
 
    /**
     * SQLiteOpenHelper opens the database, and runs onCreate if needed, on the first
     * getReadableDatabase call rather than here.
     */
    public Lesson18Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
    	
        // This must come before addQuestion, because addQuestion(Question) inserts through dbase,
        // and on a first open nothing else has set it yet.
        dbase=db;
       
        // The column order here fixes the cursor indexes 0 to 8 read in getAllQuestions, so a new
        // or moved column must be matched there.
        String CREATE_QUIZ_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT )";
 
        db.execSQL(CREATE_QUIZ_TABLE);
        addQuestion();
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // After the drop, onCreate rebuilds the table and reinserts every question with skill 0
        // and freshly drawn wrong options.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }
 
    /**
     * Rows with tts "e" show an English phrase with French options, and rows with "f" show a
     * French phrase with English options. For each phrase and direction, the correct answer moves
     * from opta to optb to optc across three rows. Wrong options are drawn here once and then
     * stored. A draw that repeats the previous one is redrawn, so the two wrong options of a row
     * differ.
     */
    private void addQuestion() {
    	
    	// Matching!
        // English -> French
        // French -> English
    	
    	/*
    	My son, Mon fils
    	Your son, Votre fils
    	My daughter, Ma fille
    	Your daughter, Votre fille
    	My family, Mon famille
    	Your family, Votre famille
    	*/
    	addQuestion(new Question("My son", "Mon fils", randomIncorrectAnswerFrench("Mon fils"), randomIncorrectAnswerFrench("Mon fils"), "Mon fils", 0, 0 /*skill*/, "e"));
    	// Java evaluates arguments left to right, so the opta draw happens before the optc draw,
    	// and the optc draw is the one checked against it through lastIncorrectAnswer.
    	addQuestion(new Question("My son", randomIncorrectAnswerFrench("Mon fils"), "Mon fils", randomIncorrectAnswerFrench("Mon fils"), "Mon fils", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("My son", randomIncorrectAnswerFrench("Mon fils"), randomIncorrectAnswerFrench("Mon fils"), "Mon fils", "Mon fils", 0, 0 /*skill*/, "e"));
    	
    	addQuestion(new Question("Mon fils", "My son", randomIncorrectAnswerEnglish("My son"), randomIncorrectAnswerEnglish("My son"), "My son", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Mon fils", randomIncorrectAnswerEnglish("My son"), "My son", randomIncorrectAnswerEnglish("My son"), "My son", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Mon fils", randomIncorrectAnswerEnglish("My son"), randomIncorrectAnswerEnglish("My son"), "My son", "My son", 0, 0 /*skill*/, "f"));
    	
    	addQuestion(new Question("Your son", "Votre fils", randomIncorrectAnswerFrench("Votre fils"), randomIncorrectAnswerFrench("Votre fils"), "Votre fils", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("Your son", randomIncorrectAnswerFrench("Votre fils"), "Votre fils", randomIncorrectAnswerFrench("Votre fils"), "Votre fils", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("Your son", randomIncorrectAnswerFrench("Votre fils"), randomIncorrectAnswerFrench("Votre fils"), "Votre fils", "Votre fils", 0, 0 /*skill*/, "e"));
    	
    	addQuestion(new Question("Votre fils", "Your son", randomIncorrectAnswerEnglish("Your son"), randomIncorrectAnswerEnglish("Your son"), "Your son", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Votre fils", randomIncorrectAnswerEnglish("Your son"), "Your son", randomIncorrectAnswerEnglish("Your son"), "Your son", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Votre fils", randomIncorrectAnswerEnglish("Your son"), randomIncorrectAnswerEnglish("Your son"), "Your son", "Your son", 0, 0 /*skill*/, "f"));
    	
    	addQuestion(new Question("My daughter", "Ma fille", randomIncorrectAnswerFrench("Ma fille"), randomIncorrectAnswerFrench("Ma fille"), "Ma fille", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("My daughter", randomIncorrectAnswerFrench("Ma fille"), "Ma fille", randomIncorrectAnswerFrench("Ma fille"), "Ma fille", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("My daughter", randomIncorrectAnswerFrench("Ma fille"), randomIncorrectAnswerFrench("Ma fille"), "Ma fille", "Ma fille", 0, 0 /*skill*/, "e"));
    	
    	addQuestion(new Question("Ma fille", "My daughter", randomIncorrectAnswerEnglish("My daughter"), randomIncorrectAnswerEnglish("My daughter"), "My daughter", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Ma fille", randomIncorrectAnswerEnglish("My daughter"), "My daughter", randomIncorrectAnswerEnglish("My daughter"), "My daughter", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Ma fille", randomIncorrectAnswerEnglish("My daughter"), randomIncorrectAnswerEnglish("My daughter"), "My daughter", "My daughter", 0, 0 /*skill*/, "f"));
    	
    	addQuestion(new Question("Your daughter", "Votre fille", randomIncorrectAnswerFrench("Votre fille"), randomIncorrectAnswerFrench("Votre fille"), "Votre fille", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("Your daughter", randomIncorrectAnswerFrench("Votre fille"), "Votre fille", randomIncorrectAnswerFrench("Votre fille"), "Votre fille", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("Your daughter", randomIncorrectAnswerFrench("Votre fille"), randomIncorrectAnswerFrench("Votre fille"), "Votre fille", "Votre fille", 0, 0 /*skill*/, "e"));
    	
    	addQuestion(new Question("Votre fille", "Your daughter", randomIncorrectAnswerEnglish("Your daughter"), randomIncorrectAnswerEnglish("Your daughter"), "Your daughter", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Votre fille", randomIncorrectAnswerEnglish("Your daughter"), "Your daughter", randomIncorrectAnswerEnglish("Your daughter"), "Your daughter", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Votre fille", randomIncorrectAnswerEnglish("Your daughter"), randomIncorrectAnswerEnglish("Your daughter"), "Your daughter", "Your daughter", 0, 0 /*skill*/, "f"));
    	
    	addQuestion(new Question("My family", "Mon famille", randomIncorrectAnswerFrench("Mon famille"), randomIncorrectAnswerFrench("Mon famille"), "Mon famille", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("My family", randomIncorrectAnswerFrench("Mon famille"), "Mon famille", randomIncorrectAnswerFrench("Mon famille"), "Mon famille", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("My family", randomIncorrectAnswerFrench("Mon famille"), randomIncorrectAnswerFrench("Mon famille"), "Mon famille", "Mon famille", 0, 0 /*skill*/, "e"));
        
    	addQuestion(new Question("Mon famille", "My family", randomIncorrectAnswerEnglish("My family"), randomIncorrectAnswerEnglish("My family"), "My family", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Mon famille", randomIncorrectAnswerEnglish("My family"), "My family", randomIncorrectAnswerEnglish("My family"), "My family", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Mon famille", randomIncorrectAnswerEnglish("My family"), randomIncorrectAnswerEnglish("My family"), "My family", "My family", 0, 0 /*skill*/, "f"));
    	
    	addQuestion(new Question("Your family", "Votre famille", randomIncorrectAnswerFrench("Votre famille"), randomIncorrectAnswerFrench("Votre famille"), "Votre famille", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("Your family", randomIncorrectAnswerFrench("Votre famille"), "Votre famille", randomIncorrectAnswerFrench("Votre famille"), "Votre famille", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("Your family", randomIncorrectAnswerFrench("Votre famille"), randomIncorrectAnswerFrench("Votre famille"), "Votre famille", "Votre famille", 0, 0 /*skill*/, "e"));
        
    	addQuestion(new Question("Votre famille", "Your family", randomIncorrectAnswerEnglish("Your family"), randomIncorrectAnswerEnglish("Your family"), "Your family", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Votre famille", randomIncorrectAnswerEnglish("Your family"), "Your family", randomIncorrectAnswerEnglish("Your family"), "Your family", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Votre famille", randomIncorrectAnswerEnglish("Your family"), randomIncorrectAnswerEnglish("Your family"), "Your family", "Your family", 0, 0 /*skill*/, "f"));
    
    }
    
    /**
     * Returns an English phrase that is neither answer nor the value held in lastIncorrectAnswer,
     * and stores the result there. Example: answer "My son" with last "Your son" leaves four
     * possible results.
     */
    private String randomIncorrectAnswerEnglish(String answer) {
    	String[] items = {"My son", "Your son", "My daughter", "Your daughter", "My family", "Your family"};
    	
    	// Prevent duplicate items being returned
    	while (true) {
    		// A new Random is built for every draw; drawing the answer itself just loops for
    		// another draw.
    		String item = items[(new Random().nextInt(items.length))];
    		if (item.equals(answer)) {
    			continue;
    		} else {
    			// A repeat of the previous wrong option starts a fresh call that draws again;
    			// otherwise the assignment both records the item and gives it as the return value.
    			return item.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(answer)
    					: (lastIncorrectAnswer = item);
    		}
    	}
    }
    
    private String randomIncorrectAnswerFrench(String answer) {
    	// French and English draws share lastIncorrectAnswer, but a stored English phrase never
    	// equals a French item, so after an English draw only the answer is excluded here.
    	String[] items = {"Mon fils", "Votre fils", "Ma fille", "Votre fille", "Mon famille", "Votre famille"};
    	
    	// Prevent duplicate items being returned
    	while (true) {
    		String item = items[(new Random().nextInt(items.length))];
    		if (item.equals(answer)) {
    			continue;
    		} else {
    			return item.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(answer)
    					: (lastIncorrectAnswer = item);
    		}
    	}
    }
    
    
    
 
    // Adding new question
    private void addQuestion(Question quest) {
        // Every field except the id is copied; the AUTOINCREMENT key assigns qid on insert.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());
 
        // This relies on dbase pointing at an open database, as it does when called from onCreate.
        dbase.insert(TABLE_QUEST, null, values);
    }
 
    // Getting All Questions
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
       
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        dbase=this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        
        // An empty table makes moveToFirst return false, so the result is an empty list.
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Indexes follow the CREATE TABLE order: 0 qid, 1 question, 2 answer, 3 to 5 the
                // options, 6 image, 7 skill, 8 tts.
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
     * Takes the skill of row qid, adds 1 up to 10, and copies that single value onto every row
     * whose question or answer equals eng_fre. Matched rows lose their own value.
     * Example: row qid at 3 and two matching rows at 7 and 0 all become 4. If row qid is missing
     * the base is 0.
     */
    public void increaseSkillLevel(String eng_fre, int qid) {
    	dbase=this.getReadableDatabase();
    	
    	// Grab the number currently in the skill level
    	 int skill = 0;
    	 // qid is an int, so concatenating it can only place a number in the SQL text.
    	 String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qid;
         Cursor cursor = dbase.rawQuery(selectQuery, null);
         if (cursor != null && cursor.moveToFirst()) {
        	 skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
        	 Log.e("Increase Skill Level:", skill + "");
         }
         cursor.close();
    	 
        // At 10 the value is kept, so later correct answers keep writing 10.
        if(skill < 10)
       	 skill += 1;
        
        ContentValues values1 = new ContentValues();
        values1.put(KEY_SKILL, skill);
        
        // Doubling each single quote lets eng_fre sit inside the quoted SQL literals below; for
        // example l'ami becomes l''ami.
        eng_fre = eng_fre.replace("'" + "", "''" + "");
        
        // Example with eng_fre "Mon fils": this update hits the three French-prompt rows asking
        // "Mon fils", and the three option updates hit the three English-prompt rows whose answer
        // is "Mon fils", six rows in all.
        dbase.update(TABLE_QUEST, values1, KEY_QUES+"='"+eng_fre+"'", null);
        // The answer=opta condition leaves alone rows where the phrase is only a wrong option in
        // opta; the optb and optc updates follow the same rule.
        dbase.update(TABLE_QUEST, values1, KEY_OPTA+"='"+eng_fre+"' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values1, KEY_OPTB+"='"+eng_fre+"' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values1, KEY_OPTC+"='"+eng_fre+"' AND answer=optc", null);
        
    }
    
    /**
     * Reads the skill of row qid and subtracts 1 while it is above 0, so the lowest stored
     * value is 0. Example: 1 becomes 0, and 0 stays 0. Only rows whose question equals q are
     * written; q is bound, so it needs no quote doubling.
     */
    public void decreaseSkillLevel(String q, int qid) {
    	// Unlike increaseSkillLevel, rows that only have q as their answer are not written.
    	// Example: q "My son" changes the three English-prompt rows but not the three rows asking
    	// "Mon fils".
    	dbase=this.getReadableDatabase();
    	
    	// Grab the number currently in the skill level
    	 int skill = 0;
    	 String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qid;
         Cursor cursor = dbase.rawQuery(selectQuery, null);
         if (cursor != null && cursor.moveToFirst()) {
	         skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
	    	 Log.e("Increase Skill Level:", skill + "");
	     }
         cursor.close();
    	 
        if(skill > 0)
       	 skill -= 1;
        	
        ContentValues values1 = new ContentValues();
        values1.put(KEY_SKILL, skill);
        
        dbase.update(TABLE_QUEST, values1, KEY_QUES+"=?", new String[]{q});
        
    }
    
    public int getSkillLevel() {
   	 	int skill = 0;
   	 	
   	 dbase=this.getReadableDatabase();
   	 
  	 // SUM adds skill over every row; with the 36 rows addQuestion inserts and each value kept
  	 // between 0 and 10 by the increase and decrease methods, the total stays between 0 and 360.
  	 String selectQuery = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
       
        if (cursor.moveToFirst()) {
       	 skill = cursor.getInt(cursor.getColumnIndex("Total"));
        }
       
       // Integer division drops the remainder: a total of 90 over 36 rows gives 2, not 2.5. The
       // log and the return each call getProfilesCount, so the rows are counted twice.
       Log.e("SkillLevel:", (skill/getProfilesCount()) + "");
       cursor.close();
       
       // The result is the per-row average rounded toward zero, which stays from 0 to 10 while
       // every stored skill lies in that range.
       return (skill/getProfilesCount());
   }
    
public int getProfilesCount() {
    	
    	// Rows are counted by fetching all of them and reading getCount from the cursor.
    	String countQuery = "SELECT  * FROM " + TABLE_QUEST;
    	SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = db.rawQuery(countQuery, null);
    	
    	int total = cursor.getCount();
    	cursor.close();
    	// An empty table reports 1 instead of 0, so the division in getSkillLevel never divides by
    	// zero.
    	if(total == 0)
    		return 1;
    	else
    		return total;
    }
}
