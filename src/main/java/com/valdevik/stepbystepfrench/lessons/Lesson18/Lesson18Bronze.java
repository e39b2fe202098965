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

/**
 * Question bank for this lesson, kept in its own SQLite file and filled with fixed rows when the
 * file is first created. Skill values live in the same rows, so they are kept together with the
 * questions.
 */
public class Lesson18Bronze extends SQLiteOpenHelper {

  
    /**
     * Raising this makes onUpgrade drop the table and reseed it. That resets every stored skill
     * value and redraws the wrong options.
     */
    private static final int DATABASE_VERSION = 1;
     
    /**
     * Each lesson tier uses its own file, so the shared table name "quest" does not clash.
     */
    private static final String DATABASE_NAME = "Lesson18Bronze";
    
    private static final String TABLE_QUEST = "quest";
     
 
    /**
     * getAllQuestions reads columns by position 0 to 8, so the CREATE statement must keep this
     * same column order.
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
 
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;
 
    public Lesson18Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
    	
        // Inside onCreate the handle passed in is the one to write with. addQuestion(Question)
        // inserts through dbase, so this must be set before seeding.
        dbase=db;
       
        String CREATE_QUIZ_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT )";
 
        db.execSQL(CREATE_QUIZ_TABLE);
        // Seeds 18 rows: 3 words, 2 directions, and the correct answer placed once in each of the
        // three option slots.
        addQuestion();
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All rows, skill progress included, are thrown away and rebuilt from the seed list.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }
 
    /**
     * Rows with tts "e" ask an English word with French options, and rows with "f" ask the
     * reverse. Wrong options are drawn once here and stored, so they stay fixed until the table is
     * rebuilt. A draw that repeats the previous one is redrawn, so the two wrong options of a row
     * differ.
     */
    private void addQuestion() {
    	
    	// Matching!
        // English -> French
        // French -> English
    	
    	/*
    	Son, Le fils
    	Daughter, La fille
    	Family, La famille
    	*/
    	addQuestion(new Question("Son", "Le fils", randomIncorrectAnswerFrench("Le fils"), randomIncorrectAnswerFrench("Le fils"), "Le fils", 0, 0 /*skill*/, "e"));
    	// Same word with the correct answer moved to optb; the next row puts it in optc.
    	addQuestion(new Question("Son", randomIncorrectAnswerFrench("Le fils"), "Le fils", randomIncorrectAnswerFrench("Le fils"), "Le fils", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("Son", randomIncorrectAnswerFrench("Le fils"), randomIncorrectAnswerFrench("Le fils"), "Le fils", "Le fils", 0, 0 /*skill*/, "e"));
    	
    	addQuestion(new Question("Le fils", "Son", randomIncorrectAnswerEnglish("Son"), randomIncorrectAnswerEnglish("Son"), "Son", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Le fils", randomIncorrectAnswerEnglish("Son"), "Son", randomIncorrectAnswerEnglish("Son"), "Son", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("Le fils", randomIncorrectAnswerEnglish("Son"), randomIncorrectAnswerEnglish("Son"), "Son", "Son", 0, 0 /*skill*/, "f"));
    	
    	addQuestion(new Question("Daughter", "La fille", randomIncorrectAnswerFrench("La fille"), randomIncorrectAnswerFrench("La fille"), "La fille", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("Daughter", randomIncorrectAnswerFrench("La fille"), "La fille", randomIncorrectAnswerFrench("La fille"), "La fille", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("Daughter", randomIncorrectAnswerFrench("La fille"), randomIncorrectAnswerFrench("La fille"), "La fille", "La fille", 0, 0 /*skill*/, "e"));
    	
    	addQuestion(new Question("La fille", "Daughter", randomIncorrectAnswerEnglish("Daughter"), randomIncorrectAnswerEnglish("Daughter"), "Daughter", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("La fille", randomIncorrectAnswerEnglish("Daughter"), "Daughter", randomIncorrectAnswerEnglish("Daughter"), "Daughter", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("La fille", randomIncorrectAnswerEnglish("Daughter"), randomIncorrectAnswerEnglish("Daughter"), "Daughter", "Daughter", 0, 0 /*skill*/, "f"));
    	
    	addQuestion(new Question("Family", "La famille", randomIncorrectAnswerFrench("La famille"), randomIncorrectAnswerFrench("La famille"), "La famille", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("Family", randomIncorrectAnswerFrench("La famille"), "La famille", randomIncorrectAnswerFrench("La famille"), "La famille", 0, 0 /*skill*/, "e"));
    	addQuestion(new Question("Family", randomIncorrectAnswerFrench("La famille"), randomIncorrectAnswerFrench("La famille"), "La famille", "La famille", 0, 0 /*skill*/, "e"));
    	
    	addQuestion(new Question("La famille", "Family", randomIncorrectAnswerEnglish("Family"), randomIncorrectAnswerEnglish("Family"), "Family", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("La famille", randomIncorrectAnswerEnglish("Family"), "Family", randomIncorrectAnswerEnglish("Family"), "Family", 0, 0 /*skill*/, "f"));
    	addQuestion(new Question("La famille", randomIncorrectAnswerEnglish("Family"), randomIncorrectAnswerEnglish("Family"), "Family", "Family", 0, 0 /*skill*/, "f"));
    }
    
    /**
     * Returns a random list entry that differs from answer. An answer not in the list comes back
     * as the first draw. A list whose entries all equal answer would loop forever.
     */
    private String randomIncorrectAnswerEnglish(String answer) {
    	String[] items = {"Son", "Daughter", "Family"};
    	
    	// Prevent duplicate items being returned
    	while (true) {
    		String item = items[(new Random().nextInt(items.length))];
    		if (item.equals(answer)) {
    			continue;
    		} else {
    			return item.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(answer)
    					: (lastIncorrectAnswer = item);
    		}
    	}
    }
    
    private String randomIncorrectAnswerFrench(String answer) {
    	String[] items = {"Le fils", "La fille", "La famille"};
    	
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
        // Keys are the column names. Skill starts at whatever the Question carries, which is 0 for
        // every seeded row.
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
 
    // Getting All Questions
    public List<Question> getAllQuestions() {
        // Rows come back in table order, and an empty table gives an empty list.
        List<Question> quesList = new ArrayList<Question>();
       
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        dbase=this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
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
     * Reads the skill of row qid, adds 1 up to a cap of 10, then writes that value to every row
     * whose question or answer equals eng_fre. If there is no row for qid the start is 0, so
     * matched rows get 1. Example: row qid at 4 sets all matched rows to 5; at 10 they get 10.
     */
    public void increaseSkillLevel(String eng_fre, int qid) {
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
    	 
        if(skill < 10)
       	 skill += 1;
        
        ContentValues values1 = new ContentValues();
        values1.put(KEY_SKILL, skill);
        
        // Doubles single quotes so the text stays one SQL string literal: it's becomes it''s.
        eng_fre = eng_fre.replace("'" + "", "''" + "");
        
        // A row matching in several columns is written several times with the same value, so the
        // result does not depend on how many columns match.
        dbase.update(TABLE_QUEST, values1, KEY_QUES+"='"+eng_fre+"'", null);
        dbase.update(TABLE_QUEST, values1, KEY_OPTA+"='"+eng_fre+"' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values1, KEY_OPTB+"='"+eng_fre+"' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values1, KEY_OPTC+"='"+eng_fre+"' AND answer=optc", null);
        
    }
    
    /**
     * Lowers by 1 while skill is above 0, so values stop at 0. If there is no row for qid, 0
     * stays 0. Only rows whose question equals q change, and q is a bound argument, so quotes
     * need no doubling.
     */
    public void decreaseSkillLevel(String q, int qid) {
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
    
    /**
     * Integer average of skill across all rows, truncated toward zero. Example: 18 rows summing 40
     * give 2; a sum of -5 gives 0.
     */
    public int getSkillLevel() {
   	 	int skill = 0;
   	 	
   	 dbase=this.getReadableDatabase();
   	 
  	 String selectQuery = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
       
        if (cursor.moveToFirst()) {
       	 skill = cursor.getInt(cursor.getColumnIndex("Total"));
        }
       
       Log.e("SkillLevel:", (skill/getProfilesCount()) + "");
       cursor.close();
       
       return (skill/getProfilesCount());
   }
    
/**
 * Counts rows by fetching them all. Returns 1 for an empty table so callers can divide by it
 * without an ArithmeticException.
 */
public int getProfilesCount() {
    	
    	String countQuery = "SELECT  * FROM " + TABLE_QUEST;
    	SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = db.rawQuery(countQuery, null);
    	
    	int total = cursor.getCount();
    	cursor.close();
    	if(total == 0)
    		return 1;
    	else
    		return total;
    }
}
