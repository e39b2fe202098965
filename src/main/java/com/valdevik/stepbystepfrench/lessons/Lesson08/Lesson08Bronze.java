package com.valdevik.stepbystepfrench.lessons.Lesson08;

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
 * Holds one lesson's quiz table. The rows are seeded only when the database file is first created,
 * and again whenever onUpgrade rebuilds it.
 */
public class Lesson08Bronze extends SQLiteOpenHelper {

    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    private static final String DATABASE_NAME = "Lesson08Bronze"; //The name of the database

    /**
     * Raising this runs onUpgrade, which drops and reseeds the table. That resets every skill
     * level and draws new wrong options.
     */
    private static final int DATABASE_VERSION = 1; // The version of the database

    private static final String TABLE_QUEST = "quest"; //The name of the table

    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    public Lesson08Bronze(Context context) {
        super(context, DATABASE_NAME,null,DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // addQuestion inserts through dbase, so it must point at the database being created before
        // the seeding call below.
        this.dbase = db;
        //create table
        String CREATE_QUEST_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                +KEY_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
                +KEY_QUES+ " TEXT, "
                +KEY_ANSWER+ " TEXT, "
                +KEY_OPTA+ " TEXT, "
                +KEY_OPTB+ " TEXT, "
                +KEY_OPTC+ " TEXT, "
                +KEY_IMAGE+ " INTEGER, "
                +KEY_SKILL+ " INTEGER, "
                +KEY_TTS+ " TEXT " +
                " ) ";
        db.execSQL(CREATE_QUEST_TABLE); //create the table

        // call the method that adds all the questions to the database:
        addQuestion();

    }
    private void addQuestion() {

        // method call with various combinations of methods to randomly choose incorrect answers for the other options

        //English first
        addQuestion(new Question("Eat", "Manger", randomIncorrectAnswerFrench("Manger"), randomIncorrectAnswerFrench("Manger"), "Manger",0,0, "e"));
        // Each word gets three rows per direction, with the correct answer in option A, B or C in
        // turn. Four words times two directions times three gives 24 rows. Rows with an English
        // prompt carry "e" and rows with a French prompt carry "f".
        addQuestion(new Question("Eat", randomIncorrectAnswerFrench("Manger"), "Manger", randomIncorrectAnswerFrench("Manger"), "Manger",0,0, "e"));
        addQuestion(new Question("Eat", randomIncorrectAnswerFrench("Manger"), randomIncorrectAnswerFrench("Manger"), "Manger", "Manger",0,0, "e"));

        addQuestion(new Question("Manger", "Eat", randomIncorrectAnswerEnglish("Eat"), randomIncorrectAnswerEnglish("Eat"), "Eat",0,0, "f"));
        addQuestion(new Question("Manger", randomIncorrectAnswerEnglish("Eat"), "Eat", randomIncorrectAnswerEnglish("Eat"), "Eat",0,0, "f"));
        addQuestion(new Question("Manger", randomIncorrectAnswerEnglish("Eat"), randomIncorrectAnswerEnglish("Eat"), "Eat", "Eat",0,0, "f"));

        addQuestion(new Question("Bread", "Pain", randomIncorrectAnswerFrench("Pain"), randomIncorrectAnswerFrench("Pain"), "Pain",0,0, "e"));
        addQuestion(new Question("Bread", randomIncorrectAnswerFrench("Pain"), "Pain", randomIncorrectAnswerFrench("Pain"), "Pain",0,0, "e"));
        addQuestion(new Question("Bread", randomIncorrectAnswerFrench("Pain"), randomIncorrectAnswerFrench("Pain"), "Pain", "Pain",0,0, "e"));

        addQuestion(new Question("Pain", "Bread", randomIncorrectAnswerEnglish("Bread"), randomIncorrectAnswerEnglish("Bread"), "Bread",0,0, "f"));
        addQuestion(new Question("Pain", randomIncorrectAnswerEnglish("Bread"), "Bread", randomIncorrectAnswerEnglish("Bread"), "Bread",0,0, "f"));
        addQuestion(new Question("Pain", randomIncorrectAnswerEnglish("Bread"), randomIncorrectAnswerEnglish("Bread"), "Bread", "Bread",0,0, "f"));

        addQuestion(new Question("Apple", "Pomme", randomIncorrectAnswerFrench("Pomme"), randomIncorrectAnswerFrench("Pomme"), "Pomme",0,0, "e"));
        addQuestion(new Question("Apple", randomIncorrectAnswerFrench("Pomme"), "Pomme", randomIncorrectAnswerFrench("Pomme"), "Pomme",0,0, "e"));
        addQuestion(new Question("Apple", randomIncorrectAnswerFrench("Pomme"), randomIncorrectAnswerFrench("Pomme"), "Pomme", "Pomme",0,0, "e"));

        addQuestion(new Question("Pomme", "Apple", randomIncorrectAnswerEnglish("Apple"), randomIncorrectAnswerEnglish("Apple"), "Apple",0,0, "f"));
        addQuestion(new Question("Pomme", randomIncorrectAnswerEnglish("Apple"), "Apple", randomIncorrectAnswerEnglish("Apple"), "Apple",0,0, "f"));
        addQuestion(new Question("Pomme", randomIncorrectAnswerEnglish("Apple"), randomIncorrectAnswerEnglish("Apple"), "Apple", "Apple",0,0, "f"));

        addQuestion(new Question("Chocolate", "Chocolat", randomIncorrectAnswerFrench("Chocolat"), randomIncorrectAnswerFrench("Chocolat"), "Chocolat",0,0, "e"));
        addQuestion(new Question("Chocolate", randomIncorrectAnswerFrench("Chocolat"), "Chocolat", randomIncorrectAnswerFrench("Chocolat"), "Chocolat",0,0, "e"));
        addQuestion(new Question("Chocolate", randomIncorrectAnswerFrench("Chocolat"), randomIncorrectAnswerFrench("Chocolat"), "Chocolat", "Chocolat",0,0, "e"));

        addQuestion(new Question("Chocolat", "Chocolate", randomIncorrectAnswerEnglish("Chocolate"), randomIncorrectAnswerEnglish("Chocolate"), "Chocolate",0,0, "f"));
        addQuestion(new Question("Chocolat", randomIncorrectAnswerEnglish("Chocolate"), "Chocolate", randomIncorrectAnswerEnglish("Chocolate"), "Chocolate",0,0, "f"));
        addQuestion(new Question("Chocolat", randomIncorrectAnswerEnglish("Chocolate"), randomIncorrectAnswerEnglish("Chocolate"), "Chocolate", "Chocolate",0,0, "f"));


    }

    // pick a random English word that differs from the given correct answer
    private String randomIncorrectAnswerEnglish(String english) {
        String[] incorrectAns= {"Eat", "Bread", "Apple", "Chocolate"};
        String incorrectAnswer;
        do {
            // The bound 4 must match the array length. The loop only ends because the array holds
            // other words, and each try hits the correct answer with 1 chance in 4. A draw that
            // repeats the previous one is redrawn, so the two wrong options of a row differ.
            incorrectAnswer = incorrectAns[new Random().nextInt(4)]; //choose a random item in the array

            //keep choosing random until we NO longer have a match on the correct answer
        }while(incorrectAnswer.equals(english));

        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(english)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    // pick a random French word that differs from the given correct answer
    private String randomIncorrectAnswerFrench(String french) {
        String[] incorrectAns= {"Manger", "Pain", "Pomme", "Chocolat"};
        String incorrectAnswer;
        do {
            // The same rules apply as in the English picker: the bound must match the array
            // length.
            incorrectAnswer = incorrectAns[new Random().nextInt(4)]; //choose a random item in the array

            //keep choosing random until we NO longer have a match on the correct answer
        }while(incorrectAnswer.equals(french));

        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(french)
                : (lastIncorrectAnswer = incorrectAnswer);
    }

    //upgrading the database when needed
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        //Create table again
        onCreate(db);
    }

    //add a new question with its possible answers to the database table
    private void addQuestion(Question quest){
        ContentValues values = new ContentValues(); //set up the values to insert
        values.put(KEY_QUES, quest.getQUESTION()); //add new question
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());
        dbase.insert(TABLE_QUEST, null, values); //insert statement with question and the 3 possible answers
    }

    public List<Question> getAllQuestions(){
        List<Question> quesList = new ArrayList<Question>(); //set up a new list
        // select all query
        String select_query = "SELECT * FROM " + TABLE_QUEST;

        //set up a connection to the readable database:
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(select_query, null);

        //looping through all rows and adding to list
        if (cursor.moveToFirst()){
            do {
                Question quest = new Question();
                // These indexes follow the column order in CREATE TABLE, from qid at 0 to tts at
                // 8. Reordering the columns there shifts every field read here.
                quest.setID(cursor.getInt(0)); // setting question id
                quest.setQUESTION(cursor.getString(1)); // setting question
                quest.setANSWER(cursor.getString(2)); // setting answer
                quest.setOPTA (cursor.getString(3)); // setting option a
                quest.setOPTB(cursor.getString(4)); // setting option b
                quest.setOPTC(cursor.getString(5)); // setting option c
                quest.setIMAGE(cursor.getInt(6)); // image id
                quest.setSKILL(cursor.getInt(7)); // skill level
                quest.setTTS(cursor.getString(8)); //language text to speach

                quesList.add(quest); //add  created question to list

            }
            while (cursor.moveToNext()); //while we have a next position element in the list
        }
        cursor.close();
        return quesList;
    }

    //read the skill level of the question with the given id, raise it (max 10) and store it on every row using the word
    public void increaseSkillLevel(String question, int id){

        Cursor cursor = null;


        //Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;


        //set up a connection to the readable database:
        dbase = this.getReadableDatabase();
        cursor = dbase.rawQuery(selectQuery, null);

        int skillLevel = 0;
        if(cursor != null){
            if(cursor.moveToFirst()){
                // If no row has this id, skillLevel stays 0 and 1 is written.
                skillLevel = cursor.getInt(cursor.getColumnIndex("skill"));
                Log.e("Increase Skill Level:",""+skillLevel);

            }
        }

        cursor.close();

        // The level is capped at 10: 9 becomes 10, and 10 stays 10.
        if (skillLevel < 10) {
            skillLevel ++;
        }


        ContentValues cv = new ContentValues(); //content values - this will be written to the quest table
        cv.put(KEY_SKILL, skillLevel ); //new skill level

        //update the skill level on every row where the word is the question or the answer
        question = question.replace("'", "''");
        // The four updates write the same level to every row where the word is the question or
        // the answer held in option A, B or C.
        dbase.update(TABLE_QUEST, cv, KEY_QUES+"='" + question+"'", null); //update the question with new numbers/values
        dbase.update(TABLE_QUEST, cv, KEY_OPTA+"='" + question+"' AND answer=opta", null); //update the question with new numbers/values
        dbase.update(TABLE_QUEST, cv, KEY_OPTB+"='" + question+"' AND answer=optb", null); //update the question with new numbers/values
        dbase.update(TABLE_QUEST, cv, KEY_OPTC+"='" + question+"' AND answer=optc", null); //update the question with new numbers/values

    }

    //read the skill level of the question with the given id, lower it and store it on the rows with this question
    public void decreaseSkillLevel(String question, int id){

        Cursor cursor = null;


        //Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id ;


        //set up a connection to the readable database:
        dbase = this.getReadableDatabase();
        cursor = dbase.rawQuery(selectQuery, null);

        int skillLevel = 0;
        if(cursor != null){
            if(cursor.moveToFirst()){
                skillLevel = cursor.getInt(cursor.getColumnIndex("skill"));
                Log.e("Increase Skill Level:",""+skillLevel);
            }
        }

        cursor.close();

        // The level stops at 0: 1 becomes 0, and 0 stays 0.
        if (skillLevel > 0) {
            skillLevel --;
        }


        ContentValues cv = new ContentValues(); //content values - this will be written to the quest table
        cv.put(KEY_SKILL, skillLevel ); //new skill level

        //update the skill level on the rows with this question
        dbase.update(TABLE_QUEST, cv, KEY_QUES+"=?", new String[]{question}); //update the question with new numbers/values
    }

    //get the average skill level over all of the questions
    public int getSkillLevel(){

        Cursor cursor = null;
        int total = 0;

        //Select All Query
        String selectQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;



        //set up a connection to the readable database:
        dbase = this.getReadableDatabase();
        cursor = dbase.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            // This is the sum of skill over all rows.
            total = cursor.getInt(cursor.getColumnIndex("Total")); //get the total
        }

        // Integer division drops the fraction: a total of 25 over 24 rows gives 1. Each call to
        // getProfilesCount runs its own query.
        Log.e("SkillLevel:",""+total/getProfilesCount());
        cursor.close();
        return total/getProfilesCount();
    }

    // to work out the fluency we get the total skill level and divide it by the number of questions
    public int getProfilesCount(){
        //Select All Query
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        //set up a connection to the readable database:
        Cursor cursor = this.getReadableDatabase().rawQuery(countQuery, null);
        // Every row is counted. This is only a row count for the division.
        int count = cursor.getCount();
        //close the cursor
        cursor.close();

        // With an empty table the count becomes 1, so getSkillLevel divides by 1 instead of 0.
        if(count == 0){ // if for some reason the cursor returns 0 we need to stop anything being divided by 0! not allowed
            count = 1;
        }

        return count;
    }



}
