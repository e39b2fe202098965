/*
 * Stores one lesson's multiple-choice vocabulary quiz in a SQLite table and tracks a skill score
 * for each question. When the table is created, onCreate builds it and seeds thirty rows, drawing
 * the wrong options at random from fixed five-phrase lists. After that, callers read every row
 * with getAllQuestions, move scores between 0 and 10 with increaseSkillLevel and
 * decreaseSkillLevel, and read the average with getSkillLevel, which divides by getProfilesCount.
 * Every method works through the shared dbase handle, which onCreate sets for seeding and the
 * public query methods reassign before use.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson16;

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

public class Lesson16Bronze extends SQLiteOpenHelper {

    /**
     * Raising this makes the open helper call onUpgrade on existing databases, which drops the
     * table and reseeds it, so every stored skill value returns to 0 and the random wrong options
     * are drawn again.
     */
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Lesson16Bronze";

    // Quest table name
    private static final String TABLE_QUEST = "quest";

    // Quest Table Columns names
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
     * Handle used by the private insert method; it must be assigned before seeding, because
     * addQuestion(Question) inserts through it and does not open the database itself.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;
    public Lesson16Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Stored before seeding because the seeding inserts go through dbase; on a fresh helper
        // the field is still null here, so without this assignment the first insert would throw a
        // NullPointerException.
        dbase = db;
        // getAllQuestions reads columns by position and relies on this order: 0 id, 1 question, 2
        // answer, 3 to 5 options, 6 image, 7 skill, 8 tts.
        String sq = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA
                + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, " + KEY_SKILL +" INTEGER, " + KEY_TTS +" TEXT  ) ";
        db.execSQL(sq);
        // Seeding runs inside the creation callback, so the rows are added once per creation, and
        // again after onUpgrade drops the table.
        addQuestion();
    }


    /**
     * Seeds thirty rows: for each of five phrase pairs, three rows ask the English phrase and are
     * tagged "e", and three ask the French phrase and are tagged "f". Within each group of three,
     * the correct phrase moves through the second, third and fourth constructor arguments while
     * the fifth always holds it, so it sits in a different option slot in each row. The two other
     * slots come from successive random draws, which differ from each other because of
     * lastIncorrectAnswer.
     */
    private void addQuestion() {

        //	  ENGLISH TO FRENCH
        Question q1 = new Question("That’s a lot", "Ce beaucoup",
                randomIncorrectAnswerFrench("Ce beaucoup"),
                randomIncorrectAnswerFrench("Ce beaucoup"),
                "Ce beaucoup", 0, 0, "e");
        addQuestion(q1);


        q1 = new Question("That’s a lot",
                randomIncorrectAnswerFrench("Ce beaucoup"),
                "Ce beaucoup",
                randomIncorrectAnswerFrench("Ce beaucoup"),
                "Ce beaucoup", 0, 0, "e");
        addQuestion(q1);


        q1 = new Question("That’s a lot",
                randomIncorrectAnswerFrench("Ce beaucoup"),
                randomIncorrectAnswerFrench("Ce beaucoup"),
                "Ce beaucoup",
                "Ce beaucoup", 0, 0, "e");
        addQuestion(q1);

        //	  FRENCH TO ENGLISH
        q1 = new Question("Ce beaucoup", "That’s a lot",
                randomIncorrectAnswerEnglish("That’s a lot"),
                randomIncorrectAnswerEnglish("That’s a lot"),
                "That’s a lot", 0, 0, "f");
        addQuestion(q1);

        q1 = new Question("Ce beaucoup" ,
                randomIncorrectAnswerEnglish("That’s a lot"),
                "That’s a lot",
                randomIncorrectAnswerEnglish("That’s a lot"),
                "That’s a lot", 0, 0, "f");
        addQuestion(q1);


        q1 = new Question("Ce beaucoup",
                randomIncorrectAnswerEnglish("That’s a lot"),
                randomIncorrectAnswerEnglish("That’s a lot"),
                "That’s a lot",
                "That’s a lot", 0, 0, "f");
        addQuestion(q1);


        //	  ENGLISH TO FRENCH
        q1 = new Question("That’s not a lot", "Ce ne pas beaucoup",
                randomIncorrectAnswerFrench("Ce ne pas beaucoup"),
                randomIncorrectAnswerFrench("Ce ne pas beaucoup"),
                "Ce ne pas beaucoup", 0, 0, "e");
        addQuestion(q1);


        q1 = new Question("That’s not a lot",
                randomIncorrectAnswerFrench("Ce ne pas beaucoup"),
                "Ce ne pas beaucoup",
                randomIncorrectAnswerFrench("Ce ne pas beaucoup"),
                "Ce ne pas beaucoup", 0, 0, "e");
        addQuestion(q1);


        q1 = new Question("That’s not a lot",
                randomIncorrectAnswerFrench("Ce ne pas beaucoup"),
                randomIncorrectAnswerFrench("Ce ne pas beaucoup"),
                "Ce ne pas beaucoup",
                "Ce ne pas beaucoup", 0, 0, "e");
        addQuestion(q1);

        //	  FRENCH TO ENGLISH
        q1 = new Question("Ce ne pas beaucoup", "That’s not a lot",
                randomIncorrectAnswerEnglish("That’s not a lot"),
                randomIncorrectAnswerEnglish("That’s not a lot"),
                "That’s not a lot", 0, 0, "f");
        addQuestion(q1);

        q1 = new Question("Ce ne pas beaucoup" ,
                randomIncorrectAnswerEnglish("That’s not a lot"),
                "That’s not a lot",
                randomIncorrectAnswerEnglish("That’s not a lot"),
                "That’s not a lot", 0, 0, "f");
        addQuestion(q1);


        q1 = new Question("Ce ne pas beaucoup",
                randomIncorrectAnswerEnglish("That’s not a lot"),
                randomIncorrectAnswerEnglish("That’s not a lot"),
                "That’s not a lot",
                "That’s not a lot", 0, 0, "f");
        addQuestion(q1);


        //	  ENGLISH TO FRENCH
        q1 = new Question("Money", "Argent",
                randomIncorrectAnswerFrench("Argent"),
                randomIncorrectAnswerFrench("Argent"),
                "Argent", 0, 0, "e");
        addQuestion(q1);


        q1 = new Question("Money",
                randomIncorrectAnswerFrench("Argent"),
                "Argent",
                randomIncorrectAnswerFrench("Argent"),
                "Argent", 0, 0, "e");
        addQuestion(q1);


        q1 = new Question("Money",
                randomIncorrectAnswerFrench("Argent"),
                randomIncorrectAnswerFrench("Argent"),
                "Argent",
                "Argent", 0, 0, "e");
        addQuestion(q1);

        //	  FRENCH TO ENGLISH
        q1 = new Question("Argent","Money",
                randomIncorrectAnswerEnglish("Money"),
                randomIncorrectAnswerEnglish("Money"),
                "Money", 0, 0, "f");
        addQuestion(q1);

        q1 = new Question("Argent",
                randomIncorrectAnswerEnglish("Money"),
                "Money",
                randomIncorrectAnswerEnglish("Money"),
                "Money", 0, 0, "f");
        addQuestion(q1);


        q1 = new Question("Argent",
                randomIncorrectAnswerEnglish("Money"),
                randomIncorrectAnswerEnglish("Money"),
                "Money",
                "Money", 0, 0, "f");
        addQuestion(q1);


        //	  ENGLISH TO FRENCH
        q1 = new Question("Enough", "Assez",
                randomIncorrectAnswerFrench("Assez"),
                randomIncorrectAnswerFrench("Assez"),
                "Assez", 0, 0, "e");
        addQuestion(q1);


        q1 = new Question("Enough",
                randomIncorrectAnswerFrench("Assez"),
                "Assez",
                randomIncorrectAnswerFrench("Assez"),
                "Assez", 0, 0, "e");
        addQuestion(q1);


        q1 = new Question("Enough",
                randomIncorrectAnswerFrench("Assez"),
                randomIncorrectAnswerFrench("Assez"),
                "Assez",
                "Assez", 0, 0, "e");
        addQuestion(q1);

        //	  FRENCH TO ENGLISH
        q1 = new Question("Assez", "Enough",
                randomIncorrectAnswerEnglish("Enough"),
                randomIncorrectAnswerEnglish("Enough"),
                "Enough", 0, 0, "f");
        addQuestion(q1);

        q1 = new Question("Assez" ,
                randomIncorrectAnswerEnglish("Enough"),
                "Enough",
                randomIncorrectAnswerEnglish("Enough"),
                "Enough", 0, 0, "f");
        addQuestion(q1);


        q1 = new Question("Assez",
                randomIncorrectAnswerEnglish("Enough"),
                randomIncorrectAnswerEnglish("Enough"),
                "Enough",
                "Enough", 0, 0, "f");
        addQuestion(q1);


        //	  ENGLISH TO FRENCH
        q1 = new Question("Expensive", "Cher",
                randomIncorrectAnswerFrench("Cher"),
                randomIncorrectAnswerFrench("Cher"),
                "Cher", 0, 0, "e");
        addQuestion(q1);


        q1 = new Question("Expensive",
                randomIncorrectAnswerFrench("Cher"),
                "Cher",
                randomIncorrectAnswerFrench("Cher"),
                "Cher", 0, 0, "e");
        addQuestion(q1);


        q1 = new Question("Expensive",
                randomIncorrectAnswerFrench("Cher"),
                randomIncorrectAnswerFrench("Cher"),
                "Cher",
                "Cher", 0, 0, "e");
        addQuestion(q1);

        //	  FRENCH TO ENGLISH
        q1 = new Question("Cher", "Expensive",
                randomIncorrectAnswerEnglish("Expensive"),
                randomIncorrectAnswerEnglish("Expensive"),
                "Expensive", 0, 0, "f");
        addQuestion(q1);

        q1 = new Question("Cher" ,
                randomIncorrectAnswerEnglish("Expensive"),
                "Expensive",
                randomIncorrectAnswerEnglish("Expensive"),
                "Expensive", 0, 0, "f");
        addQuestion(q1);


        q1 = new Question("Cher",
                randomIncorrectAnswerEnglish("Expensive"),
                randomIncorrectAnswerEnglish("Expensive"),
                "Expensive",
                "Expensive", 0, 0, "f");
        addQuestion(q1);



    }

    /**
     * Draws a wrong English option. The loop rejects the correct phrase, which leaves four
     * candidates, and the recursive call rejects the previous draw, which leaves at least three,
     * so the recursion ends. For example, with correct "Money" and a last draw of "Enough",
     * drawing "Enough" retries, while drawing "Expensive" stores and returns it.
     * lastIncorrectAnswer is shared with the French method, so when it holds a French value it
     * never matches here and constrains nothing.
     */
    private String randomIncorrectAnswerEnglish(String correct) {

        String[] words = {"That’s a lot", "That’s not a lot", "Money", "Enough", "Expensive"};
        Random random = new Random();
        String result = " ";
        do {
            result = words[random.nextInt(5)];
        }while(result.equals(correct));
        // The assignment inside the conditional both records the accepted draw and returns it, so
        // the next call, for the same row's other slot, cannot repeat it.
        return result.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correct)
                : (lastIncorrectAnswer = result);
    }

    /**
     * Works the same way as the English method but over the French list, and it writes to the same
     * lastIncorrectAnswer field.
     */
    private String randomIncorrectAnswerFrench(String correct){
        String[] words = {"Ce beaucoup", "Ce ne pas beaucoup", "Argent", "Assez", "Cher"};
        Random random = new Random();
        String result = " ";
        do {
            result = words[random.nextInt(5)];
        }while(result.equals(correct));
        return result.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correct)
                : (lastIncorrectAnswer = result);
    }

    // Upgrading Database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first matters: CREATE TABLE IF NOT EXISTS would otherwise keep the old table,
        // and the seeding would add thirty more rows to it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    // Adding New Question
    private void addQuestion(Question quest) {
        // Maps the Question getters onto the columns by name and leaves qid out, so AUTOINCREMENT
        // assigns it; the return value of insert is not read.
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
        // Builds one new Question per row, in table order, reading each column by position; an
        // empty table leaves moveToFirst false, so the method returns an empty list.
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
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
                // Adding questions to list
                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();


        return quesList;
    }


    /**
     * Reads the current skill of row qid, or 0 if no row matches, and raises it by one up to a cap
     * of 10, so 9 becomes 10 and 10 stays 10. It then writes that single value to every row about
     * the same phrase, not to row qid alone.
     */
    public void increaseSkillLevel(String question, int qid) {
        dbase = this.getReadableDatabase();
        int currentSkill = 0;
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + qid ;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The column is looked up by name here, unlike the positional reads in
                // getAllQuestions.
                currentSkill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:", "" + currentSkill);
            }
        }
        cursor.close();
        if (currentSkill < 10) {
            currentSkill = currentSkill + 1;
        }else {
            currentSkill = currentSkill;
        }

        ContentValues values2 = new ContentValues();
        String sAnswer;
        // Doubling straight apostrophes keeps the text valid inside the quoted SQL literals below;
        // the curly apostrophe in phrases like "That’s" is a different character and passes
        // through unchanged.
        sAnswer = question.replace("'", "''");
        values2.put(KEY_SKILL, currentSkill);
		//UPDATE
        dbase.update(TABLE_QUEST, values2, KEY_QUES + "='" + sAnswer + "'", null);
        dbase.update(TABLE_QUEST, values2, KEY_OPTA + "='" + sAnswer + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values2, KEY_OPTB + "='" + sAnswer + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values2, KEY_OPTC + "='" + sAnswer + "' AND answer=optc", null);

    }

    /**
     * Takes the skill from row qid, lowers it, and writes the result only to rows whose question
     * text equals question, passed as a bound argument. For "Money" that is the three rows that
     * ask it, not the reverse-direction rows that increaseSkillLevel also updates.
     */
    public void decreaseSkillLevel(String question, int qid) {
        dbase = this.getReadableDatabase();
        int currentSkill = 0;
        int newSkill = 0;
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + qid ;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                currentSkill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:", "" + currentSkill);
            }
        }
        cursor.close();
        // Only values above 0 are decremented, so the floor is 0. For example, 1 becomes 0,
        // and 0 stays 0. The range is therefore 0 to 10.
        if (currentSkill > 0) {
            newSkill = currentSkill - 1;
        }else {
            newSkill = currentSkill;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, newSkill);
        //UPDATE
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[]{String.valueOf(question)});
    }


    // SKILL LEVEL; ADD ALL SKILLS together then divide by number of questions;
    public int getSkillLevel() {
        // Averages by integer division of the skill sum by the row count, so the result is
        // truncated: thirty rows summing to 95 give 3.
        dbase = this.getReadableDatabase();
        //SELECT SUM(Column) From Table
        String sSQL = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(sSQL, null);

        int sum = 0;
        if(cursor .moveToFirst()){
            sum = cursor .getInt(cursor.getColumnIndex("Total"));
        }else {
            sum = 0;
        }


        // getProfilesCount runs its own count query each time it is called, once here and again in
        // the return statement.
        Log.e("SkillLevel:", "" + sum / getProfilesCount());
        cursor.close();

        return ( sum / getProfilesCount() );
    }


    // Get quest Count
    public int getProfilesCount() {
        // Counts rows by fetching all of them and reading the cursor's count.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();
        // Reporting 1 for an empty table keeps getSkillLevel from dividing by zero, so it returns
        // 0 divided by 1, which is 0.
        if(cnt == 0){
            cnt = 1;
        }
        return cnt;
    }



}
