/*
 * Builds a 48-row multiple-choice question bank for one lesson tier in a local SQLite database and
 * keeps a skill level for each row. When the database is first opened, onCreate creates the quest
 * table and stores the handle in dbase. It then seeds the table, with each row going through
 * addQuestion(Question), which inserts through that field. The two distractor pickers share
 * lastIncorrectAnswer, so each draw differs from the one before it. Callers read rows with
 * getAllQuestions, change skill with increaseSkillLevel or decreaseSkillLevel, and read a
 * whole-table average with getSkillLevel, each of which first fetches the database through
 * getReadableDatabase.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson30;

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

public class Lesson30Silver extends SQLiteOpenHelper {
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops and
	 * reseeds the table.
	 */
	private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson30Silver";
    private static final String TABLE_QUEST = "quest";
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Seeded rows start with 0 here, because both integer arguments passed to every seeded
     * Question are 0; the two skill methods then move it one step at a time, within 0 to 10.
     */
    private static final String KEY_SKILL = "skill";
    /**
     * Seeded rows hold "e" when the prompt is English and "f" when the prompt is French.
     */
    private static final String KEY_TTS = "tts";
 
    /**
     * Holds whichever database handle was fetched most recently; addQuestion(Question) writes
     * through it, so it must be set before any insert.
     */
    private SQLiteDatabase dbase;
    /**
     * Starts as null, which equals() never matches, so the very first draw only has to avoid the
     * correct answer.
     */
    private String lastIncorrectAnswer;
 
    public Lesson30Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet, on the first
     * getReadableDatabase call made by one of the public methods below.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must come before addQuestion(), because every insert goes through dbase; without this
        // line the first insert would find no database handle.
        dbase = db;
 
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT  "
                + ") ";
        db.execSQL(sqlQuery);
 
        // Seeding runs inside onCreate, so the rows are written once per new database, or again
        // after onUpgrade drops the table.
        addQuestion();
    }
 
    /**
     * Seeds 8 phrases with 6 rows each. For each phrase, three rows have an English prompt tagged
     * "e" and three have a French prompt tagged "f". Within each group of three, the correct
     * phrase moves through the second, third and fourth argument, with random distractors in the
     * other two slots. The fifth argument always repeats the correct phrase.
     */
    private void addQuestion() {
        // Java evaluates arguments left to right, so the first distractor call sets
        // lastIncorrectAnswer and the second call must avoid it. The two wrong options in one row
        // therefore always differ; for q1, a first draw of "Assez petit" rules it out for the
        // second.
        Question q1 = new Question("Big enough", "Assez grand", randomIncorrectAnswerFrench("Assez grand"), randomIncorrectAnswerFrench("Assez grand"), "Assez grand", 0, 0, "e");
        this.addQuestion(q1);
        Question q2 = new Question("Big enough", randomIncorrectAnswerFrench("Assez grand"), "Assez grand", randomIncorrectAnswerFrench("Assez grand"), "Assez grand", 0, 0, "e");
        this.addQuestion(q2);
        Question q3 = new Question("Big enough", randomIncorrectAnswerFrench("Assez grand"), randomIncorrectAnswerFrench("Assez grand"), "Assez grand", "Assez grand", 0, 0, "e");
        this.addQuestion(q3);  
        // From here the prompt is French, so the distractors come from the English list and
        // exclude the English correct phrase.
        Question q4 = new Question("Assez grand", "Big enough", randomIncorrectAnswerEnglish("Big enough"), randomIncorrectAnswerEnglish("Big enough"), "Big enough", 0, 0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("Assez grand", randomIncorrectAnswerEnglish("Big enough"), "Big enough", randomIncorrectAnswerEnglish("Big enough"), "Big enough", 0, 0, "f");
        this.addQuestion(q5);
        Question q6 = new Question("Assez grand", randomIncorrectAnswerEnglish("Big enough"), randomIncorrectAnswerEnglish("Big enough"), "Big enough", "Big enough", 0, 0, "f");
        this.addQuestion(q6);
        Question q7 = new Question("Small enough", "Assez petit", randomIncorrectAnswerFrench("Assez petit"), randomIncorrectAnswerFrench("Assez petit"), "Assez petit", 0, 0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("Small enough", randomIncorrectAnswerFrench("Assez petit"), "Assez petit", randomIncorrectAnswerFrench("Assez petit"), "Assez petit", 0, 0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("Small enough", randomIncorrectAnswerFrench("Assez petit"), randomIncorrectAnswerFrench("Assez petit"), "Assez petit", "Assez petit", 0, 0, "e");
        this.addQuestion(q9);  
        Question q10 = new Question("Assez petit", "Small enough", randomIncorrectAnswerEnglish("Small enough"), randomIncorrectAnswerEnglish("Small enough"), "Small enough", 0, 0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Assez petit", randomIncorrectAnswerEnglish("Small enough"), "Small enough", randomIncorrectAnswerEnglish("Small enough"), "Small enough", 0, 0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Assez petit", randomIncorrectAnswerEnglish("Small enough"), randomIncorrectAnswerEnglish("Small enough"), "Small enough", "Small enough", 0, 0, "f");
        this.addQuestion(q12);
        Question q13 = new Question("For my family", "Pour notre famille", randomIncorrectAnswerFrench("Pour notre famille"), randomIncorrectAnswerFrench("Pour notre famille"), "Pour notre famille", 0, 0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("For my family", randomIncorrectAnswerFrench("Pour notre famille"), "Pour notre famille", randomIncorrectAnswerFrench("Pour notre famille"), "Pour notre famille", 0, 0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("For my family", randomIncorrectAnswerFrench("Pour notre famille"), randomIncorrectAnswerFrench("Pour notre famille"), "Pour notre famille", "Pour notre famille", 0, 0, "e");
        this.addQuestion(q15);  
        Question q16 = new Question("Pour notre famille", "For my family", randomIncorrectAnswerEnglish("For my family"), randomIncorrectAnswerEnglish("For my family"), "For my family", 0, 0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Pour notre famille", randomIncorrectAnswerEnglish("For my family"), "For my family", randomIncorrectAnswerEnglish("For my family"), "For my family", 0, 0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("Pour notre famille", randomIncorrectAnswerEnglish("For my family"), randomIncorrectAnswerEnglish("For my family"), "For my family", "For my family", 0, 0, "f");
        this.addQuestion(q18);
        Question q19 = new Question("For your family", "Pour votre famille", randomIncorrectAnswerFrench("Pour votre famille"), randomIncorrectAnswerFrench("Pour votre famille"), "Pour votre famille", 0, 0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("For your family", randomIncorrectAnswerFrench("Pour votre famille"), "Pour votre famille", randomIncorrectAnswerFrench("Pour votre famille"), "Pour votre famille", 0, 0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("For your family", randomIncorrectAnswerFrench("Pour votre famille"), randomIncorrectAnswerFrench("Pour votre famille"), "Pour votre famille", "Pour votre famille", 0, 0, "e");
        this.addQuestion(q21);  
        Question q22 = new Question("Pour votre famille", "For your family", randomIncorrectAnswerEnglish("For your family"), randomIncorrectAnswerEnglish("For your family"), "For your family", 0, 0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Pour votre famille", randomIncorrectAnswerEnglish("For your family"), "For your family", randomIncorrectAnswerEnglish("For your family"), "For your family", 0, 0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("Pour votre famille", randomIncorrectAnswerEnglish("For your family"), randomIncorrectAnswerEnglish("For your family"), "For your family", "For your family", 0, 0, "f");
        this.addQuestion(q24);
        
        Question q25 = new Question("Give me some petrol", "Donne-moi de l\u2019essence", randomIncorrectAnswerFrench("Donne-moi de l\u2019essence"), randomIncorrectAnswerFrench("Donne-moi de l\u2019essence"), "Donne-moi de l\u2019essence", 0, 0, "e");
        this.addQuestion(q25);
        Question q26 = new Question("Give me some petrol", randomIncorrectAnswerFrench("Donne-moi de l\u2019essence"), "Donne-moi de l\u2019essence", randomIncorrectAnswerFrench("Donne-moi de l\u2019essence"), "Donne-moi de l\u2019essence", 0, 0, "e");
        this.addQuestion(q26);
        Question q27 = new Question("Give me some petrol", randomIncorrectAnswerFrench("Donne-moi de l\u2019essence"), randomIncorrectAnswerFrench("Donne-moi de l\u2019essence"), "Donne-moi de l\u2019essence", "Donne-moi de l\u2019essence", 0, 0, "e");
        this.addQuestion(q27);  
        Question q28 = new Question("Donne-moi de l\u2019essence", "Give me some petrol", randomIncorrectAnswerEnglish("Give me some petrol"), randomIncorrectAnswerEnglish("Give me some petrol"), "Give me some petrol", 0, 0, "f");
        this.addQuestion(q28);
        Question q29 = new Question("Donne-moi de l\u2019essence", randomIncorrectAnswerEnglish("Give me some petrol"), "Give me some petrol", randomIncorrectAnswerEnglish("Give me some petrol"), "Give me some petrol", 0, 0, "f");
        this.addQuestion(q29);
        Question q30 = new Question("Donne-moi de l\u2019essence", randomIncorrectAnswerEnglish("Give me some petrol"), randomIncorrectAnswerEnglish("Give me some petrol"), "Give me some petrol", "Give me some petrol", 0, 0, "f");
        this.addQuestion(q30);
        Question q31 = new Question("Ten litres of petrol", "Dix litres de l\u2019essence", randomIncorrectAnswerFrench("Dix litres de l\u2019essence"), randomIncorrectAnswerFrench("Dix litres de l\u2019essence"), "Dix litres de l\u2019essence", 0, 0, "e");
        this.addQuestion(q31);
        Question q32 = new Question("Ten litres of petrol", randomIncorrectAnswerFrench("Dix litres de l\u2019essence"), "Dix litres de l\u2019essence", randomIncorrectAnswerFrench("Dix litres de l\u2019essence"), "Dix litres de l\u2019essence", 0, 0, "e");
        this.addQuestion(q32);
        Question q33 = new Question("Ten litres of petrol", randomIncorrectAnswerFrench("Dix litres de l\u2019essence"), randomIncorrectAnswerFrench("Dix litres de l\u2019essence"), "Dix litres de l\u2019essence", "Dix litres de l\u2019essence", 0, 0, "e");
        this.addQuestion(q33);  
        Question q34 = new Question("Dix litres de l\u2019essence", "Ten litres of petrol", randomIncorrectAnswerEnglish("Ten litres of petrol"), randomIncorrectAnswerEnglish("Ten litres of petrol"), "Ten litres of petrol", 0, 0, "f");
        this.addQuestion(q34);
        Question q35 = new Question("Dix litres de l\u2019essence", randomIncorrectAnswerEnglish("Ten litres of petrol"), "Ten litres of petrol", randomIncorrectAnswerEnglish("Ten litres of petrol"), "Ten litres of petrol", 0, 0, "f");
        this.addQuestion(q35);
        Question q36 = new Question("Dix litres de l\u2019essence", randomIncorrectAnswerEnglish("Ten litres of petrol"), randomIncorrectAnswerEnglish("Ten litres of petrol"), "Ten litres of petrol", "Ten litres of petrol", 0, 0, "f");
        this.addQuestion(q36);
        
        Question q37 = new Question("Ten kilometres", "Dix kilom\u00e8tres", randomIncorrectAnswerFrench("Dix kilom\u00e8tres"), randomIncorrectAnswerFrench("Dix kilom\u00e8tres"), "Dix kilom\u00e8tres", 0, 0, "e");
        this.addQuestion(q37);
        Question q38 = new Question("Ten kilometres", randomIncorrectAnswerFrench("Dix kilom\u00e8tres"), "Dix kilom\u00e8tres", randomIncorrectAnswerFrench("Dix kilom\u00e8tres"), "Dix kilom\u00e8tres", 0, 0, "e");
        this.addQuestion(q38);
        Question q39 = new Question("Ten kilometres", randomIncorrectAnswerFrench("Dix kilom\u00e8tres"), randomIncorrectAnswerFrench("Dix kilom\u00e8tres"), "Dix kilom\u00e8tres", "Dix kilom\u00e8tres", 0, 0, "e");
        this.addQuestion(q39);  
        Question q40 = new Question("Dix kilom\u00e8tres", "Ten kilometres", randomIncorrectAnswerEnglish("Ten kilometres"), randomIncorrectAnswerEnglish("Ten kilometres"), "Ten kilometres", 0, 0, "f");
        this.addQuestion(q40);
        Question q41 = new Question("Dix kilom\u00e8tres", randomIncorrectAnswerEnglish("Ten kilometres"), "Ten kilometres", randomIncorrectAnswerEnglish("Ten kilometres"), "Ten kilometres", 0, 0, "f");
        this.addQuestion(q41);
        Question q42 = new Question("Dix kilom\u00e8tres", randomIncorrectAnswerEnglish("Ten kilometres"), randomIncorrectAnswerEnglish("Ten kilometres"), "Ten kilometres", "Ten kilometres", 0, 0, "f");
        this.addQuestion(q42);
        
        Question q43 = new Question("Put in ten litres", "Mettre dans dix litres", randomIncorrectAnswerFrench("Mettre dans dix litres"), randomIncorrectAnswerFrench("Mettre dans dix litres"), "Mettre dans dix litres", 0, 0, "e");
        this.addQuestion(q43);
        Question q44 = new Question("Put in ten litres", randomIncorrectAnswerFrench("Mettre dans dix litres"), "Mettre dans dix litres", randomIncorrectAnswerFrench("Mettre dans dix litres"), "Mettre dans dix litres", 0, 0, "e");
        this.addQuestion(q44);
        Question q45 = new Question("Put in ten litres", randomIncorrectAnswerFrench("Mettre dans dix litres"), randomIncorrectAnswerFrench("Mettre dans dix litres"), "Mettre dans dix litres", "Mettre dans dix litres", 0, 0, "e");
        this.addQuestion(q45);  
        Question q46 = new Question("Mettre dans dix litres", "Put in ten litres", randomIncorrectAnswerEnglish("Put in ten litres"), randomIncorrectAnswerEnglish("Put in ten litres"), "Put in ten litres", 0, 0, "f");
        this.addQuestion(q46);
        Question q47 = new Question("Mettre dans dix litres", randomIncorrectAnswerEnglish("Put in ten litres"), "Put in ten litres", randomIncorrectAnswerEnglish("Put in ten litres"), "Put in ten litres", 0, 0, "f");
        this.addQuestion(q47);
        Question q48 = new Question("Mettre dans dix litres", randomIncorrectAnswerEnglish("Put in ten litres"), randomIncorrectAnswerEnglish("Put in ten litres"), "Put in ten litres", "Put in ten litres", 0, 0, "f");
        // qid is AUTOINCREMENT and is never set here, so qid values rise in the q1 to q48
        // insertion order.
        this.addQuestion(q48);
        
	}
    
    /**
     * Returns a random English phrase that differs from correctAnswer. The loop ends only if at
     * least one entry differs from both correctAnswer and the previous draw. A correctAnswer that is not in the list is never
     * rejected.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer){
    	// Holds the eight English phrases the seeding uses, in the same phrase order as the French
    	// list.
    	String[] possibleAnswers = new String[8];
    	possibleAnswers[0] = "Big enough";
    	possibleAnswers[1] = "Small enough";
    	possibleAnswers[2] = "For my family";
    	possibleAnswers[3] = "For your family";
    	possibleAnswers[4] = "Give me some petrol";
    	possibleAnswers[5] = "Ten litres of petrol";
    	possibleAnswers[6] = "Ten kilometres";
    	possibleAnswers[7] = "Put in ten litres";
    	    	
    	// Each draw hits the correct answer or the previous draw with chance 2 in 8. About 3 draws
    	// in 4 succeed first time. The bound 8 must track the array length.
    	int index = new Random().nextInt(8);
    	String answer = possibleAnswers[index];
    	
    	// If the previous draw came from the French list, lastIncorrectAnswer never equals an
    	// English entry, so only correctAnswer is excluded and the repeat chance falls to 1 in 8.
    	while(answer.equals(correctAnswer) || answer.equals(lastIncorrectAnswer)){
    		index = new Random().nextInt(8);
    		answer = possibleAnswers[index];
    	}
    	
    	// This assignment both records the draw for the next call, in either language, and returns
    	// it.
    	return lastIncorrectAnswer = answer;
    }
    
    /**
     * Mirrors randomIncorrectAnswerEnglish over the French phrases, with the same exclusion of
     * correctAnswer and the previous draw, the same fixed bound of 8, and the same shared
     * lastIncorrectAnswer.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer){
    	String[] possibleAnswers = new String[8];
    	possibleAnswers[0] = "Assez grand";
    	possibleAnswers[1] = "Assez petit";
    	possibleAnswers[2] = "Pour notre famille";
    	possibleAnswers[3] = "Pour votre famille";
    	possibleAnswers[4] = "Donne-moi de l\u2019essence";
    	possibleAnswers[5] = "Dix litres de l\u2019essence";
    	possibleAnswers[6] = "Dix kilom\u00e8tres";
    	possibleAnswers[7] = "Mettre dans dix litres";
    	    	
    	int index = new Random().nextInt(8);
    	String answer = possibleAnswers[index];
    	
    	// At most two of the eight entries can be rejected, so at least six always remain and the
    	// loop ends.
    	while(answer.equals(correctAnswer) || answer.equals(lastIncorrectAnswer)){
    		index = new Random().nextInt(8);
    		answer = possibleAnswers[index];
    	}
    	
    	return lastIncorrectAnswer = answer;
    }
    
	//Handle questions table from an existing database
    @Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping the table discards every stored skill level; onCreate then reseeds all rows at
		// 0 with newly drawn distractors.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        this.onCreate(db);
	}
	
	/**
	 * Leaves qid out so SQLite assigns it. It only works while dbase holds an open writable
	 * database, which is the case inside onCreate.
	 */
	private void addQuestion(Question quest) {
        ContentValues values = new ContentValues();
        values.put( KEY_QUES, quest.getQUESTION() );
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
     * Returns every row in the table, with the distractors drawn when the table was seeded, so
     * repeated calls give the same options. An empty table gives an empty list.
     */
    public List<Question> getAllQuestions() {
        List<Question> questionList = new ArrayList<Question>();
 
        // On a new install this call triggers onCreate, so the first read also creates and seeds
        // the table.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST, null);
 
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // The indexes 0 to 8 rely on SELECT * returning columns in the order of the CREATE
                // TABLE statement; reordering the columns there shifts every field read here.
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
            } while (cursor.moveToNext());
        }
 
        cursor.close();
        return questionList;
    }
    
    /**
     * Raises the skill of the row whose qid equals selection, up to a ceiling of 10. The result is
     * then copied to every row that uses the question text as prompt or as correct option.
     */
    public void increaseSkillLevel(String question, int selection){
    	dbase = this.getReadableDatabase();
    	String selectQuery;
    	Cursor cursor;
    	int skillLevel = 0;
    	// selection is an int, so it goes into the SQL text as a plain number.
    	selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + selection;
    	cursor = dbase.rawQuery(selectQuery, null);
    	
    	// If no row has this qid, skillLevel stays 0 and is written back as 1.
    	if (cursor != null && cursor.moveToFirst()){
    		skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
    		Log.e("Increase Skill Level:", "" + skillLevel);
		}
    	
    	cursor.close();	
    	
    	//increase skill level if less than 10
    	if(skillLevel < 10){
        	skillLevel = skillLevel + 1;
        }
    	
    	ContentValues data = new ContentValues();
    	data.put(KEY_SKILL, skillLevel);
    	//prevent sql exception in update statement
    	String string = question.replace("'", "''");
    	dbase.update(TABLE_QUEST, data, KEY_QUES + "='" + string + "'", null);
    	// The answer=opta test matches only rows where the text is the correct option, so rows
    	// where the same text is only a distractor keep their level.
    	dbase.update(TABLE_QUEST, data, KEY_OPTA + "='" + string + "' AND answer=opta", null);
    	dbase.update(TABLE_QUEST, data, KEY_OPTB + "='" + string + "' AND answer=optb", null);
    	dbase.update(TABLE_QUEST, data, KEY_OPTC + "='" + string + "' AND answer=optc", null);
    }
    
    /**
     * Unlike increaseSkillLevel, this writes only to rows whose prompt equals question; rows where
     * the phrase is the correct option keep their level.
     */
    public void decreaseSkillLevel(String question, int selection){
    	dbase = this.getReadableDatabase();
    	String selectQuery;
    	Cursor cursor;
    	int skillLevel = 0;
    	selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + selection;
    	cursor = dbase.rawQuery(selectQuery, null);
    	
    	// No matching qid leaves the level at 0, which then stays 0.
    	if (cursor != null && cursor.moveToFirst()){
    		skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
    		Log.e("Increase Skill Level:", "" + skillLevel);
		}
    	
    	cursor.close();	
    	
    	//decrease skill level if not below 0
    	if(skillLevel > 0){
        	// Any value above 0 is decremented, so 1 becomes 0. A row already at 0 keeps
        	// 0.
        	skillLevel = skillLevel - 1;
        }
    	
    	ContentValues data = new ContentValues();
    	data.put(KEY_SKILL, skillLevel);
    	//prevent sql exception in update statement
    	String string = String.valueOf(question).replace("'", "''");
    	dbase.update(TABLE_QUEST, data, KEY_QUES + "=" + "'" + string + "'", null);
    	
    }
    
    /**
     * Returns the sum of all skill values divided by the row count, with integer division.
     * Example: 48 rows summing to 100 give 100 / 48 = 2; all 48 at 10 give 480 / 48 = 10. The
     * result stays between 0 and 10 while each row does.
     */
    public int getSkillLevel(){
    	dbase = this.getReadableDatabase();
    	String selectQuery;
    	Cursor cursor;
    	int skillLevel = 0;
    	selectQuery ="SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
    	cursor = dbase.rawQuery(selectQuery, null);
    	
    	if (cursor.moveToFirst()){
    		skillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
    	}
    	// getProfilesCount runs its own query while this cursor is still open; the cursor is
    	// closed afterwards.
    	int skillLevelTotal = skillLevel/this.getProfilesCount();
    	Log.e("SkillLevel:", "" + skillLevelTotal);
    	cursor.close();
    	
    	return skillLevelTotal;
    }
    
    /**
     * Counts the rows by fetching every row of the table. An empty table is reported as 1, so
     * getSkillLevel returns 0 for it.
     */
    public int getProfilesCount(){
    	String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        
        //prevent division by zero error in getSkillLevel method
        if(count == 0){
        	count = 1;
        }
        
        return count;
    }

}
