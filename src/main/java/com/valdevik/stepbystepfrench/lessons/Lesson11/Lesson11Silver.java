/*
 * Builds and queries an SQLite question bank for one lesson tier of six French phrases and their
 * English meanings. When the database file is first opened, onCreate makes the quest table and
 * fills it with 36 rows. Each phrase is asked three times from English (tts "e") with French
 * options and three times from French (tts "f") with English options, with the correct text moved
 * through the option positions and two wrong options drawn at random from the same language.
 * getAllQuestions hands the rows to callers, increaseSkillLevel and decreaseSkillLevel move
 * per-row skill, and getSkillLevel averages it. The query and skill methods store the handle from
 * getReadableDatabase in dbase, which the private insert helper also writes through.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson11;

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
 * Android calls onCreate the first time getReadableDatabase or getWritableDatabase finds no
 * database named DATABASE_NAME, and onUpgrade when DATABASE_VERSION is higher than the version
 * stored in the file.
 */
public class Lesson11Silver extends SQLiteOpenHelper {

    //Database
    private static final int DATABASE_VERSION = 1;
    /**
     * This is also the database file name on the device, so changing it opens a new file: the
     * table is rebuilt and the skill stored in the old file is no longer read.
     */
    private static final String DATABASE_NAME = "Lesson11Silver";

    //Tables
    private static final String TABLE_QUEST = "quest";

    //Question table columns
    private static final String KEY_ID = "qid";
    /**
     * These names feed CREATE TABLE and the inserts, but the where clauses in the skill methods
     * and the SUM query spell out "question", "opta", "optb", "optc", "answer" and "skill" as
     * literals, so a rename must change those strings too.
     */
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Starts at 0 for every generated row; only the skill methods change it afterwards.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";


    /**
     * Set in onCreate to the database being created and later reassigned by the query methods;
     * addQuestion(Question) has no other way to reach the database.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * The SQLiteOpenHelper constructor does not open the database; that waits until the first
     * getReadableDatabase call.
     */
    public Lesson11Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Must come before addQuestion() below, because every insert goes through dbase rather
        // than through the db parameter.
        dbase= db;

        // The column order here is the order getAllQuestions reads by index 0 to 8, because SELECT
        // * returns columns in table order, so adding or moving a column shifts every read there.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT "
                + " ) ";

        db.execSQL(sqlQuery);
        // The rows are inserted within this same onCreate call, so they are already present by the
        // time getReadableDatabase first returns.
        addQuestion();
    }


    /**
     * On a new database file the inserts run in this order, so qid 1 to 36 follow it: per phrase,
     * three English-prompt rows, then three French-prompt rows. Within each three, the correct
     * text is the second, then the third, then the fourth constructor argument, and it is repeated
     * as the fifth. The random draws happen once, at creation, so the wrong options stay fixed in
     * the stored rows until the table is rebuilt.
     */
    private void addQuestion() {
        //Add the lesson's questions, each with the correct answer in every option position

        Question q1 = new Question("I would like to have lunch",
                "Je voudrais déjeuner",
                randomIncorrectAnswerFrench("Je voudrais déjeuner"),
                randomIncorrectAnswerFrench("Je voudrais déjeuner"),
                "Je voudrais déjeuner", 0, 0, "e");
        addQuestion(q1);

        // A draw that repeats the previous one is redrawn, so the two wrong options of a row
        // differ.
        Question q2 = new Question("I would like to have lunch",
                randomIncorrectAnswerFrench("Je voudrais déjeuner"),
                "Je voudrais déjeuner",
                randomIncorrectAnswerFrench("Je voudrais déjeuner"),
                "Je voudrais déjeuner", 0, 0, "e");
        addQuestion(q2);

        // lastIncorrectAnswer is not reset between rows, so this row's first wrong option also
        // differs from the last wrong option drawn for q2.
        Question q3 = new Question("I would like to have lunch",
                randomIncorrectAnswerFrench("Je voudrais déjeuner"),
                randomIncorrectAnswerFrench("Je voudrais déjeuner"),
                "Je voudrais déjeuner",
                "Je voudrais déjeuner", 0, 0, "e");
        addQuestion(q3);

        // From here the prompt is French and the options are English, so the wrong options come
        // from the English list and tts switches to "f".
        Question q4 = new Question("Je voudrais déjeuner",
                "I would like to have lunch",
                randomIncorrectAnswerEnglish("I would like to have lunch"),
                randomIncorrectAnswerEnglish("I would like to have lunch"),
                "I would like to have lunch", 0, 0, "f");
        addQuestion(q4);

        Question q5 = new Question("Je voudrais déjeuner",
                randomIncorrectAnswerEnglish("I would like to have lunch"),
                "I would like to have lunch",
                randomIncorrectAnswerEnglish("I would like to have lunch"),
                "I would like to have lunch", 0, 0, "f");
        addQuestion(q5);

        Question q6 = new Question("Je voudrais déjeuner",
                randomIncorrectAnswerEnglish("I would like to have lunch"),
                randomIncorrectAnswerEnglish("I would like to have lunch"),
                "I would like to have lunch",
                "I would like to have lunch", 0, 0, "f");
        addQuestion(q6);

        // The next phrase repeats the same six-row pattern; only the texts change.
        Question q7 = new Question("I would like to have dinner",
                "Je voudrais dîner",
                randomIncorrectAnswerFrench("Je voudrais dîner"),
                randomIncorrectAnswerFrench("Je voudrais dîner"),
                "Je voudrais dîner", 0, 0, "e");
        addQuestion(q7);

        Question q8 = new Question("I would like to have dinner",
                randomIncorrectAnswerFrench("Je voudrais dîner"),
                "Je voudrais dîner",
                randomIncorrectAnswerFrench("Je voudrais dîner"),
                "Je voudrais dîner", 0, 0, "e");
        addQuestion(q8);

        Question q9 = new Question("I would like to have dinner",
                randomIncorrectAnswerFrench("Je voudrais dîner"),
                randomIncorrectAnswerFrench("Je voudrais dîner"),
                "Je voudrais dîner",
                "Je voudrais dîner", 0, 0, "e");
        addQuestion(q9);

        Question q10 = new Question("Je voudrais dîner",
                "I would like to have dinner",
                randomIncorrectAnswerEnglish("I would like to have dinner"),
                randomIncorrectAnswerEnglish("I would like to have dinner"),
                "I would like to have dinner", 0, 0, "f");
        addQuestion(q10);

        Question q11 = new Question("Je voudrais dîner",
                randomIncorrectAnswerEnglish("I would like to have dinner"),
                "I would like to have dinner",
                randomIncorrectAnswerEnglish("I would like to have dinner"),
                "I would like to have dinner", 0, 0, "f");
        addQuestion(q11);

        Question q12 = new Question("Je voudrais dîner",
                randomIncorrectAnswerEnglish("I would like to have dinner"),
                randomIncorrectAnswerEnglish("I would like to have dinner"),
                "I would like to have dinner",
                "I would like to have dinner", 0, 0, "f");
        addQuestion(q12);

        Question q13 = new Question("Where is the restaurant?",
                "Où est le restaurant ?",
                randomIncorrectAnswerFrench("Où est le restaurant ?"),
                randomIncorrectAnswerFrench("Où est le restaurant ?"),
                "Où est le restaurant ?", 0, 0, "e");
        addQuestion(q13);

        Question q14 = new Question("Where is the restaurant?",
                randomIncorrectAnswerFrench("Où est le restaurant ?"),
                "Où est le restaurant ?",
                randomIncorrectAnswerFrench("Où est le restaurant ?"),
                "Où est le restaurant ?", 0, 0, "e");
        addQuestion(q14);

        Question q15 = new Question("Where is the restaurant?",
                randomIncorrectAnswerFrench("Où est le restaurant ?"),
                randomIncorrectAnswerFrench("Où est le restaurant ?"),
                "Où est le restaurant ?",
                "Où est le restaurant ?", 0, 0, "e");
        addQuestion(q15);

        Question q16 = new Question("Où est le restaurant ?",
                "Where is the restaurant?",
                randomIncorrectAnswerEnglish("Where is the restaurant?"),
                randomIncorrectAnswerEnglish("Where is the restaurant?"),
                "Where is the restaurant?", 0, 0, "f");
        addQuestion(q16);

        Question q17 = new Question("Où est le restaurant ?",
                randomIncorrectAnswerEnglish("Where is the restaurant?"),
                "Where is the restaurant?",
                randomIncorrectAnswerEnglish("Where is the restaurant?"),
                "Where is the restaurant?", 0, 0, "f");
        addQuestion(q17);

        Question q18 = new Question("Où est le restaurant ?",
                randomIncorrectAnswerEnglish("Where is the restaurant?"),
                randomIncorrectAnswerEnglish("Where is the restaurant?"),
                "Where is the restaurant?",
                "Where is the restaurant?", 0, 0, "f");
        addQuestion(q18);

        Question q19 = new Question("Where is the hotel?",
                "Où est l’hôtel ?",
                randomIncorrectAnswerFrench("Où est l’hôtel ?"),
                randomIncorrectAnswerFrench("Où est l’hôtel ?"),
                "Où est l’hôtel ?", 0, 0, "e");
        addQuestion(q19);

        Question q20 = new Question("Where is the hotel?",
                randomIncorrectAnswerFrench("Où est l’hôtel ?"),
                "Où est l’hôtel ?",
                randomIncorrectAnswerFrench("Où est l’hôtel ?"),
                "Où est l’hôtel ?", 0, 0, "e");
        addQuestion(q20);

        Question q21 = new Question("Where is the hotel?",
                randomIncorrectAnswerFrench("Où est l’hôtel ?"),
                randomIncorrectAnswerFrench("Où est l’hôtel ?"),
                "Où est l’hôtel ?",
                "Où est l’hôtel ?", 0, 0, "e");
        addQuestion(q21);

        Question q22 = new Question("Où est l’hôtel ?",
                "Where is the hotel?",
                randomIncorrectAnswerEnglish("Where is the hotel?"),
                randomIncorrectAnswerEnglish("Where is the hotel?"),
                "Where is the hotel?", 0, 0, "f");
        addQuestion(q22);

        Question q23 = new Question("Où est l’hôtel ?",
                randomIncorrectAnswerEnglish("Where is the hotel?"),
                "Where is the hotel?",
                randomIncorrectAnswerEnglish("Where is the hotel?"),
                "Where is the hotel?", 0, 0, "f");
        addQuestion(q23);

        Question q24 = new Question("Où est l’hôtel ?",
                randomIncorrectAnswerEnglish("Where is the hotel?"),
                randomIncorrectAnswerEnglish("Where is the hotel?"),
                "Where is the hotel?",
                "Where is the hotel?", 0, 0, "f");
        addQuestion(q24);

        Question q25 = new Question("Would you like to have lunch?",
                "Est-ce que vous voudriez déjeuner ?",
                randomIncorrectAnswerFrench("Est-ce que vous voudriez déjeuner ?"),
                randomIncorrectAnswerFrench("Est-ce que vous voudriez déjeuner ?"),
                "Est-ce que vous voudriez déjeuner ?", 0, 0, "e");
        addQuestion(q25);

        Question q26 = new Question("Would you like to have lunch?",
                randomIncorrectAnswerFrench("Est-ce que vous voudriez déjeuner ?"),
                "Est-ce que vous voudriez déjeuner ?",
                randomIncorrectAnswerFrench("Est-ce que vous voudriez déjeuner ?"),
                "Est-ce que vous voudriez déjeuner ?", 0, 0, "e");
        addQuestion(q26);

        Question q27 = new Question("Would you like to have lunch?",
                randomIncorrectAnswerFrench("Est-ce que vous voudriez déjeuner ?"),
                randomIncorrectAnswerFrench("Est-ce que vous voudriez déjeuner ?"),
                "Est-ce que vous voudriez déjeuner ?",
                "Est-ce que vous voudriez déjeuner ?", 0, 0, "e");
        addQuestion(q27);

        Question q28 = new Question("Est-ce que vous voudriez déjeuner ?",
                "Would you like to have lunch?",
                randomIncorrectAnswerEnglish("Would you like to have lunch?"),
                randomIncorrectAnswerEnglish("Would you like to have lunch?"),
                "Would you like to have lunch?", 0, 0, "f");
        addQuestion(q28);

        Question q29 = new Question("Est-ce que vous voudriez déjeuner ?",
                randomIncorrectAnswerEnglish("Would you like to have lunch?"),
                "Would you like to have lunch?",
                randomIncorrectAnswerEnglish("Would you like to have lunch?"),
                "Would you like to have lunch?", 0, 0, "f");
        addQuestion(q29);

        Question q30 = new Question("Est-ce que vous voudriez déjeuner ?",
                randomIncorrectAnswerEnglish("Would you like to have lunch?"),
                randomIncorrectAnswerEnglish("Would you like to have lunch?"),
                "Would you like to have lunch?",
                "Would you like to have lunch?", 0, 0, "f");
        addQuestion(q30);

        Question q31 = new Question("Would you like to have dinner?",
                "Est-ce que vous voudriez dîner ?",
                randomIncorrectAnswerFrench("Est-ce que vous voudriez dîner ?"),
                randomIncorrectAnswerFrench("Est-ce que vous voudriez dîner ?"),
                "Est-ce que vous voudriez dîner ?", 0, 0, "e");
        addQuestion(q31);

        Question q32 = new Question("Would you like to have dinner?",
                randomIncorrectAnswerFrench("Est-ce que vous voudriez dîner ?"),
                "Est-ce que vous voudriez dîner ?",
                randomIncorrectAnswerFrench("Est-ce que vous voudriez dîner ?"),
                "Est-ce que vous voudriez dîner ?", 0, 0, "e");
        addQuestion(q32);

        Question q33 = new Question("Would you like to have dinner?",
                randomIncorrectAnswerFrench("Est-ce que vous voudriez dîner ?"),
                randomIncorrectAnswerFrench("Est-ce que vous voudriez dîner ?"),
                "Est-ce que vous voudriez dîner ?",
                "Est-ce que vous voudriez dîner ?", 0, 0, "e");
        addQuestion(q33);

        Question q34 = new Question("Est-ce que vous voudriez dîner ?",
                "Would you like to have dinner?",
                randomIncorrectAnswerEnglish("Would you like to have dinner?"),
                randomIncorrectAnswerEnglish("Would you like to have dinner?"),
                "Would you like to have dinner?", 0, 0, "f");
        addQuestion(q34);

        Question q35 = new Question("Est-ce que vous voudriez dîner ?",
                randomIncorrectAnswerEnglish("Would you like to have dinner?"),
                "Would you like to have dinner?",
                randomIncorrectAnswerEnglish("Would you like to have dinner?"),
                "Would you like to have dinner?", 0, 0, "f");
        addQuestion(q35);

        Question q36 = new Question("Est-ce que vous voudriez dîner ?",
                randomIncorrectAnswerEnglish("Would you like to have dinner?"),
                randomIncorrectAnswerEnglish("Would you like to have dinner?"),
                "Would you like to have dinner?",
                "Would you like to have dinner?", 0, 0, "f");
        addQuestion(q36);
    }

    // Returns a random incorrect English answer
    private String randomIncorrectAnswerEnglish(String id){

        // These must be the same six English texts that addQuestion() uses as answers, and
        // nextInt(6) below needs exactly six entries, so adding a phrase means changing both.
        String answers[] = {"I would like to have lunch", "I would like to have dinner",
                "Where is the restaurant?", "Where is the hotel?", "Would you like to have lunch?",
                "Would you like to have dinner?"};

        Random rand = new Random();

        while(true){
            int num = rand.nextInt(6);
            if(!answers[num].equals(id)) {
                // The assignment inside the conditional both records the accepted text for the
                // next call and returns it.
                return answers[num].equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(id)
                        : (lastIncorrectAnswer = answers[num]);
            }
        }
    }

    // Returns a random incorrect French answer
    private String randomIncorrectAnswerFrench(String id){

        // Each entry must match the French answer text in addQuestion() character for character,
        // including the typographic apostrophe in l’hôtel, or the equals test will not skip the
        // correct text.
        String answers[] = {"Je voudrais déjeuner", "Je voudrais dîner",
                "Où est le restaurant ?", "Où est l’hôtel ?", "Est-ce que vous voudriez déjeuner ?",
                "Est-ce que vous voudriez dîner ?"};

        Random rand = new Random();

        while(true){
            int num = rand.nextInt(6);
            if(!answers[num].equals(id)) {
                return answers[num].equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(id)
                        : (lastIncorrectAnswer = answers[num]);
            }
        }
    }


    /**
     * Dropping the table discards every stored skill value; onCreate then rebuilds all 36 rows
     * with skill 0 and newly drawn wrong options.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // Create tables again
        onCreate(db);
    }

    //Add the question
    private void addQuestion(Question quest) {

        // qid is left out so that AUTOINCREMENT assigns it. This insert only works while dbase
        // holds an open database, which onCreate sets before the first call.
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

    //Get All the questions
    @SuppressWarnings("null")
    public List<Question> getAllQuestions() {

        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // The first open runs onCreate, so even on a new install this query sees the 36 generated
        // rows; the handle is kept in dbase for later calls.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // An empty result skips the loop, and the method returns an empty list rather than null.
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Indexes 0 to 8 follow the column order of the CREATE TABLE statement in
                // onCreate.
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

        // Every row has been copied into a Question by this point, so the returned list does not
        // depend on the closed cursor.
        cursor.close();

        return quesList;
    }

    /**
     * Reads the skill of row i, caps it at 10 (for example 9 becomes 10, and 10 stays 10), then
     * writes that value to every row whose question or answer equals result. One call can
     * therefore change several rows, all to the value read from row i. If no row has id i, the new
     * value is 1.
     */
    public void increaseSkillLevel(String result, int i) {

        // Increase skill level
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        // i is an int, so putting it into the SQL cannot add quote characters.
        String query = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + i;
        Cursor cursor = dbase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {

            // The skill column is found by name, so this read does not depend on column order the
            // way getAllQuestions does.
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();

        // Skill level is capped at 10
        if (skillLevel < 10){
            ++skillLevel;
        }

        // update here
        ContentValues newValues = new ContentValues();
        newValues.put(KEY_SKILL, skillLevel);

        // Doubling each single quote stops a ' inside result from ending the SQL string literal in
        // the where clauses below; the typographic ’ in the hotel phrase is not changed.
        result = result.replace("'", "''");
        // Example on a new database: row 4 has skill 3 and result is "Je voudrais déjeuner". This
        // update sets French-prompt rows 4 to 6 to 4, and the next three updates set rows 1, 2 and
        // 3, whose correct option is in opta, optb and optc. Six rows end at 4.
        dbase.update(TABLE_QUEST, newValues, "question='" + result + "'", null);
        // answer=opta limits the match to rows where opta is the correct option, so a row that
        // offers result only as a wrong option keeps its skill.
        dbase.update(TABLE_QUEST, newValues, "opta='" + result + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, newValues, "optb='" + result + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, newValues, "optc='" + result + "' AND answer=optc", null);
    }

    /**
     * Reads the skill of row i and lowers it by one while it is above 0, so the floor is 0 (1
     * becomes 0, and 0 stays 0). It writes only to rows whose question text equals answer. If
     * no row has id i, the value written is 0.
     */
    public void decreaseSkillLevel(String answer, int i) {

        // Decrease skill level
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + i;
        Cursor cursor = dbase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {

            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();

        if (skillLevel > 0) {
            --skillLevel;
        }

        // update here
        ContentValues newValues = new ContentValues();
        newValues.put(KEY_SKILL, skillLevel);

        // String.valueOf turns a null answer into the text "null", so a null argument is turned
        // into a string instead of throwing. Quotes are doubled for the same reason as in
        // increaseSkillLevel.
        answer = String.valueOf(answer).replace("'", "''");
        // Example on a new database: row 4 has skill 2 and answer is "Je voudrais déjeuner". Rows
        // 4 to 6 get 1, while rows 1 to 3, which have that text as their correct option, keep
        // their values.
        dbase.update(TABLE_QUEST, newValues, "question='" + answer + "'", null);
    }

    /**
     * Average skill per row, using integer division. For example, a total of 180 over 36 rows
     * gives 5, and a total of 35 gives 0. Values fall between 0 and 10.
     */
    public int getSkillLevel(){
        int totalSkillLevel = 0;
        dbase = this.getReadableDatabase();
        // An aggregate query with no GROUP BY returns exactly one row, even when the table is
        // empty; SUM then gives NULL.
        String query = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            totalSkillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs its own full-table query, both here and again in the return
        // statement. It never returns 0, so neither division can throw.
        Log.e("SkillLevel:","" + (totalSkillLevel / getProfilesCount()));
        cursor.close();


        return (totalSkillLevel / getProfilesCount());
    }

    /**
     * Counts rows by loading every row into a cursor and reading getCount. An empty table reports
     * 1 instead of 0 so that callers can divide by the result, which means a result of 1 can stand
     * for either one row or none.
     */
    public int getProfilesCount(){

        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        // Uses a local handle and leaves dbase unchanged.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        if(count == 0) {
            count = 1;
        }
        return count;
    }
}
