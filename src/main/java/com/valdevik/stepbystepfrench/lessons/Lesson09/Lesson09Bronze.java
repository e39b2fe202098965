/*
 * SQLite-backed question bank for one lesson's quiz. On first creation it builds the quest table
 * and seeds 24 multiple-choice rows: four words, each asked six ways, with wrong options drawn at
 * random from the same four-word pool. onCreate stores its database handle in dbase so the private
 * insert helper can seed before any public method runs. getAllQuestions turns every row into a
 * Question object, while the skill methods read one row's skill by qid, step it by one, and write
 * it to all rows matching a text. getSkillLevel averages skill over the row count that
 * getProfilesCount supplies.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson09;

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

public class Lesson09Bronze extends SQLiteOpenHelper {

    /**
     * Shared handle, set by onCreate for seeding and reassigned by each public query method to the
     * readable database.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which drops and reseeds the table, so
     * stored skill values return to 0.
     */
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Lesson09Bronze";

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


    public Lesson09Bronze(Context context){
        super(context, DATABASE_NAME,null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        this.dbase = db;
        // Column order here fixes the positional indexes 0 to 8 that getAllQuestions reads with
        // SELECT *; image and skill are INTEGER, the rest TEXT apart from the id.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT "
                + " ) ";
        db.execSQL(CREATE_QUEST_TABLE);
        // Seeding happens here, so it runs only when the helper creates the table, and it relies
        // on dbase having just been set above.
        addQuestion();

    }

    /**
     * For each word, three rows carry an English prompt with tts "e" and three carry the French
     * prompt with tts "f"; the correct word moves through the second, third and fourth argument
     * positions in turn, and the fifth argument always repeats it.
     */
    private void addQuestion() {

        // Both random calls get the same correct word, and the second also avoids the first's pick
        // through lastIncorrectAnswer: if the first returns "Le vin", the second can only return
        // "La bière" or "L’eau".
        Question q1 = new Question("Drink", "Boire", randomIncorrectAnswerFrench("Boire"), randomIncorrectAnswerFrench("Boire"), "Boire", 0, 0, "e");
        addQuestion(q1);
        Question q2 = new Question("Drink", randomIncorrectAnswerFrench("Boire"), "Boire", randomIncorrectAnswerFrench("Boire"), "Boire", 0, 0, "e");
        addQuestion(q2);
        Question q3 = new Question("Drink", randomIncorrectAnswerFrench("Boire"), randomIncorrectAnswerFrench("Boire"), "Boire", "Boire", 0, 0, "e");
        addQuestion(q3);
        Question q4 = new Question("Boire", "Drink", randomIncorrectAnswerEnglish("Drink"), randomIncorrectAnswerEnglish("Drink"), "Drink", 0, 0, "f");
        addQuestion(q4);
        Question q5 = new Question("Boire", randomIncorrectAnswerEnglish("Drink"), "Drink", randomIncorrectAnswerEnglish("Drink"), "Drink", 0, 0, "f");
        addQuestion(q5);
        Question q6 = new Question("Boire", randomIncorrectAnswerEnglish("Drink"), randomIncorrectAnswerEnglish("Drink"), "Drink", "Drink", 0, 0, "f");
        addQuestion(q6);

        Question q7 = new Question("Wine", "Le vin", randomIncorrectAnswerFrench("Le vin"), randomIncorrectAnswerFrench("Le vin"), "Le vin", 0, 0, "e");
        addQuestion(q7);
        Question q8 = new Question("Wine", randomIncorrectAnswerFrench("Le vin"), "Le vin", randomIncorrectAnswerFrench("Le vin"), "Le vin", 0, 0, "e");
        addQuestion(q8);
        Question q9 = new Question("Wine", randomIncorrectAnswerFrench("Le vin"), randomIncorrectAnswerFrench("Le vin"), "Le vin", "Le vin", 0, 0, "e");
        addQuestion(q9);
        Question q10 = new Question("Le vin", "Wine", randomIncorrectAnswerEnglish("Wine"), randomIncorrectAnswerEnglish("Wine"), "Wine", 0, 0, "f");
        addQuestion(q10);
        Question q11 = new Question("Le vin", randomIncorrectAnswerEnglish("Wine"), "Wine", randomIncorrectAnswerEnglish("Wine"), "Wine", 0, 0, "f");
        addQuestion(q11);
        Question q12 = new Question("Le vin", randomIncorrectAnswerEnglish("Wine"), randomIncorrectAnswerEnglish("Wine"), "Wine", "Wine", 0, 0, "f");
        addQuestion(q12);

        Question q13 = new Question("Beer", "La bière", randomIncorrectAnswerFrench("La bière"), randomIncorrectAnswerFrench("La bière"), "La bière", 0, 0, "e");
        addQuestion(q13);
        Question q14 = new Question("Beer", randomIncorrectAnswerFrench("La bière"), "La bière", randomIncorrectAnswerFrench("La bière"), "La bière", 0, 0, "e");
        addQuestion(q14);
        Question q15 = new Question("Beer", randomIncorrectAnswerFrench("La bière"), randomIncorrectAnswerFrench("La bière"), "La bière", "La bière", 0, 0, "e");
        addQuestion(q15);
        Question q16 = new Question("La bière", "Beer", randomIncorrectAnswerEnglish("Beer"), randomIncorrectAnswerEnglish("Beer"), "Beer", 0, 0, "f");
        addQuestion(q16);
        Question q17 = new Question("La bière", randomIncorrectAnswerEnglish("Beer"), "Beer", randomIncorrectAnswerEnglish("Beer"), "Beer", 0, 0, "f");
        addQuestion(q17);
        Question q18 = new Question("La bière", randomIncorrectAnswerEnglish("Beer"), randomIncorrectAnswerEnglish("Beer"), "Beer", "Beer", 0, 0, "f");
        addQuestion(q18);

        Question q19 = new Question("Water", "L’eau", randomIncorrectAnswerFrench("L’eau"), randomIncorrectAnswerFrench("L’eau"), "L’eau", 0, 0, "e");
        addQuestion(q19);
        Question q20 = new Question("Water", randomIncorrectAnswerFrench("L’eau"), "L’eau", randomIncorrectAnswerFrench("L’eau"), "L’eau", 0, 0, "e");
        addQuestion(q20);
        Question q21 = new Question("Water", randomIncorrectAnswerFrench("L’eau"), randomIncorrectAnswerFrench("L’eau"), "L’eau", "L’eau", 0, 0, "e");
        addQuestion(q21);
        Question q22 = new Question("L’eau", "Water", randomIncorrectAnswerEnglish("Water"), randomIncorrectAnswerEnglish("Water"), "Water", 0, 0, "f");
        addQuestion(q22);
        Question q23 = new Question("L’eau", randomIncorrectAnswerEnglish("Water"), "Water", randomIncorrectAnswerEnglish("Water"), "Water", 0, 0, "f");
        addQuestion(q23);
        Question q24 = new Question("L’eau", randomIncorrectAnswerEnglish("Water"), randomIncorrectAnswerEnglish("Water"), "Water", "Water", 0, 0, "f");
        addQuestion(q24);



    }

    /**
     * Draws one of four English words and retries recursively until the pick is neither the
     * correct answer nor the last returned wrong option. For the calls in addQuestion, two or
     * three words are acceptable, so each draw succeeds with probability of at least one half.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {

        String[] incorrectAnswerList = { "Drink", "Wine", "Beer", "Water"};
        int random = new Random().nextInt(4);
        String incorrectAnswer = incorrectAnswerList[random];

        // Comparison is exact and case-sensitive, so only a pool word spelled identically counts
        // as the correct answer.
        if(incorrectAnswer.equals( correctAnswer)){
            return randomIncorrectAnswerEnglish(correctAnswer);
        }
        else {
            // The assignment inside the ternary records the pick and returns it in one expression,
            // and it runs only when the pick is accepted.
            return incorrectAnswerList[random].equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                    : (lastIncorrectAnswer = incorrectAnswerList[random]);
        }

    }

    /**
     * Same as the English picker with the French pool; because both share lastIncorrectAnswer, a
     * French pick compared against an English last pick never matches, so the first draw after
     * switching pools excludes only the correct word.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {

        String[] incorrectAnswerList = { "Boire", "Le vin", "La bière", "L’eau"};
        int random = new Random().nextInt(4);
        String incorrectAnswer = incorrectAnswerList[random];

        if(incorrectAnswer.equals( correctAnswer)){
            return randomIncorrectAnswerFrench(correctAnswer);
        }
        else {
            return incorrectAnswerList[random].equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                    : (lastIncorrectAnswer = incorrectAnswerList[random]);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Dropping and rebuilding discards all rows, so every skill value returns to 0 and qids
        // restart.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * qid is left out so AUTOINCREMENT assigns it; on a fresh table the seeded rows get 1 to 24 in
     * the order addQuestion() calls this. The row id returned by insert is not used.
     */
    private void addQuestion(Question quest) {

        ContentValues cv = new ContentValues();
        cv.put(KEY_QUES, quest.getQUESTION());
        cv.put(KEY_ANSWER, quest.getANSWER());
        cv.put(KEY_OPTA, quest.getOPTA());
        cv.put(KEY_OPTB, quest.getOPTB());
        cv.put(KEY_OPTC, quest.getOPTC());
        cv.put(KEY_IMAGE, quest.getIMAGE());
        cv.put(KEY_SKILL, quest.getSKILL());
        cv.put(KEY_TTS, quest.getTTS());

        dbase.insert(TABLE_QUEST, null, cv);
    }

    public List<Question> getAllQuestions() {

        List<Question> quesList = new ArrayList<Question>();
        // On first access getReadableDatabase runs onCreate, so the table is seeded before this
        // query reads it.
        dbase = this.getReadableDatabase();

        String select = "SELECT * FROM " + TABLE_QUEST;

        // SELECT * returns columns in CREATE order, which the indexes 0 to 8 below depend on.
        Cursor cursor = dbase.rawQuery(select, null);
        // An empty table skips the loop and returns an empty list; the cursor is closed on both
        // paths.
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

    //Increase Skill Level
    public void increaseSkillLevel(String question, int qid){

        // Starting at 0 means a qid with no row leads to 1 being written.
        int skill = 0;
        dbase = this.getReadableDatabase();
        String select = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qid;
        Cursor cursor = dbase.rawQuery(select, null);

        if (cursor!=null && cursor.moveToFirst()) {
            // The column is looked up by name here, unlike the positional reads in
            // getAllQuestions.
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill);
        }
        cursor.close();

        // Caps at 10: 9 becomes 10, and 10 stays 10.
        if (skill < 10) {
            skill = skill +1;
        }
        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skill);
        // Single quotes are doubled so the text stays inside the quoted literals of the four WHERE
        // clauses; a null question throws NullPointerException at contains.
        if (question.contains("'")) {
            question = question.replace("'", "''");
        }
        // The qid row's new value goes to every row where this text is the prompt or answer,
        // so rows for the same word share it.
        dbase.update(TABLE_QUEST, cv, KEY_QUES +"='" + question + "'", null);
        // Matches rows that ask for this word, where it sits in opta and is also the answer.
        // Raising "Boire" updates q4 to q6 through the prompt match, plus whichever of q1 to q3
        // holds "Boire" in opta, optb or optc as the answer, so all six Boire/Drink rows end up
        // sharing one value.
        dbase.update(TABLE_QUEST, cv, KEY_OPTA +"='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTB +"='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTC +"='" + question + "' AND answer=optc", null);

    }

    //Decrease Skill Level
    public void decreaseSkillLevel(String question, int qid){

        // A missing qid row leaves skill at 0, which stays 0.
        int skill = 0;
        // Unlike the increase path, only rows whose prompt equals the text are updated here, not
        // rows where it is the answer.
        dbase = this.getReadableDatabase();
        String select = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qid;
        Cursor cursor = dbase.rawQuery(select, null);

        if (cursor!=null && cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            // The tag reads "Increase" although this runs on the decrease path.
            Log.e("Increase Skill Level:", "" + skill);
        }
        cursor.close();

        // Because the test is > 0, 1 drops to 0, while 0 and lower stay unchanged. The floor is
        // 0.
        if (skill > 0) {
            skill = skill - 1;
        }

        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, skill);
        // Escape quotes so the text stays inside the SQL string literal
        if (question != null && question.contains("'")) {
            question = question.replace("'", "''");
        }
        // The value comes from the qid row, so rows with the same prompt take on that row's
        // decremented skill.
        dbase.update(TABLE_QUEST, cv, KEY_QUES +"='" + question + "'", null);

    }

    //Get Total Skill Level
    public int getSkillLevel(){

        // The result is SUM(skill) over every row, divided by the row count.
        int skill = 0;
        dbase = this.getReadableDatabase();
        // SUM adds skill across all rows; with 24 rows at most 10 each, the total stays within
        // 240.
        String select = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(select, null);

        if (cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        Log.e("SkillLevel:", "" + skill/getProfilesCount());
        cursor.close();
        // Integer division truncates: a total of 50 over 24 rows returns 2. getProfilesCount runs
        // twice here, once for the log line and once for the result.
        return skill / getProfilesCount() ;

    }
    public int getProfilesCount() {

        // Counts rows by loading them all and reading the cursor's count.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // An empty table reports 1 instead of 0, so getSkillLevel divides by 1 and returns 0/1 = 0
        // rather than dividing by zero.
        return count == 0 ? 1: count;

    }

}
