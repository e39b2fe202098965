/*
 * Builds and serves a 24-row quiz bank in a local SQLite database, and keeps a per-row skill score
 * between 0 and 10. On first creation onCreate makes the quest table and seeds it through the
 * private addQuestion methods, which draw wrong options from the random pickers and insert through
 * the shared dbase handle. After that, getAllQuestions reads every row back, and
 * increaseSkillLevel and decreaseSkillLevel rewrite skill values. getSkillLevel averages the skill
 * values using the row count from getProfilesCount. Skill values persist until onUpgrade drops and
 * rebuilds the table.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson27;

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

public class Lesson27Bronze extends SQLiteOpenHelper {


    /**
     * Opens or creates the database named by DATABASE_NAME at version 1; the table is built by
     * onCreate on first open or by onUpgrade after a version rise, not here.
     */
    public Lesson27Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson27Bronze";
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
     * Handle shared by the insert and update paths. onCreate sets it to the database being created
     * so the seeding inserts have a target, and each public method reassigns it from
     * getReadableDatabase before use.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be assigned before addQuestion runs, because every insert goes through dbase and
        // the helper is still in the middle of opening this database, so it can't be fetched again
        // here.
        dbase = db;

        // The column order fixes the positions 0 to 8 that getAllQuestions reads; qid is assigned
        // by SQLite and starts at 1 on a fresh table.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS quest ( " +
                "qid INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "question TEXT, " +
                "answer TEXT, " +
                "opta TEXT, " +
                "optb TEXT, " +
                "optc TEXT, " +
                "image INTEGER, " +
                "skill INTEGER, " +
                "tts TEXT " +
                " ) ";

        db.execSQL(sqlQuery);
        addQuestion();
    }

    /**
     * Seeds four word pairs (He/Il, She/Elle, Come in/Entrez, Pleased to meet you/Enchantée), each
     * asked in both directions. Each direction gets three rows, with the correct answer placed in
     * opta, then optb, then optc, for 24 rows in all. Rows with an English prompt store tts "e"
     * and rows with a French prompt store "f". Every skill starts at 0. The wrong options are
     * random, so they differ between installs.
     */
    private void addQuestion() {
        // Java evaluates the arguments left to right, so the second picker call in a constructor
        // sees the first call's result in lastIncorrectAnswer.
        Question q1 = new Question("He",
                "Il",
                randomIncorrectAnswerFrench("Il"),
                randomIncorrectAnswerFrench("Il"),
                "Il",
                0 ,
                0,
                "e");
        this.addQuestion(q1);

        Question q2 = new Question("He",
                randomIncorrectAnswerFrench("Il"),
                "Il",
                randomIncorrectAnswerFrench("Il"),
                "Il",
                0 ,
                0,
                "e");
        this.addQuestion(q2);

        Question q3 = new Question("He",
                randomIncorrectAnswerFrench("Il"),
                randomIncorrectAnswerFrench("Il"),
                "Il",
                "Il",
                0 ,
                0,
                "e");
        this.addQuestion(q3);

        Question q4 = new Question("Il",
                "He",
                randomIncorrectAnswerEnglish("He"),
                randomIncorrectAnswerEnglish("He"),
                "He",
                0 ,
                0,
                "f");
        this.addQuestion(q4);

        Question q5 = new Question("Il",
                randomIncorrectAnswerEnglish("He"),
                "He",
                randomIncorrectAnswerEnglish("He"),
                "He",
                0 ,
                0,
                "f");
        this.addQuestion(q5);

        Question q6 = new Question("Il",
                randomIncorrectAnswerEnglish("He"),
                randomIncorrectAnswerEnglish("He"),
                "He",
                "He",
                0 ,
                0,
                "f");
        this.addQuestion(q6);

        Question q7 = new Question("She",
                "Elle",
                randomIncorrectAnswerFrench("Elle"),
                randomIncorrectAnswerFrench("Elle"),
                "Elle",
                0 ,
                0,
                "e");
        this.addQuestion(q7);

        Question q8 = new Question("She",
                randomIncorrectAnswerFrench("Elle"),
                "Elle",
                randomIncorrectAnswerFrench("Elle"),
                "Elle",
                0 ,
                0,
                "e");
        this.addQuestion(q8);

        Question q9 = new Question("She",
                randomIncorrectAnswerFrench("Elle"),
                randomIncorrectAnswerFrench("Elle"),
                "Elle",
                "Elle",
                0 ,
                0,
                "e");
        this.addQuestion(q9);

        Question q10 = new Question("Elle",
                "She",
                randomIncorrectAnswerEnglish("She"),
                randomIncorrectAnswerEnglish("She"),
                "She",
                0 ,
                0,
                "f");
        this.addQuestion(q10);

        Question q11 = new Question("Elle",
                randomIncorrectAnswerEnglish("She"),
                "She",
                randomIncorrectAnswerEnglish("She"),
                "She",
                0 ,
                0,
                "f");
        this.addQuestion(q11);

        Question q12 = new Question("Elle",
                randomIncorrectAnswerEnglish("She"),
                randomIncorrectAnswerEnglish("She"),
                "She",
                "She",
                0 ,
                0,
                "f");
        this.addQuestion(q12);

        Question q13 = new Question("Come in",
                "Entrez",
                randomIncorrectAnswerFrench("Entrez"),
                randomIncorrectAnswerFrench("Entrez"),
                "Entrez",
                0 ,
                0,
                "e");
        this.addQuestion(q13);

        Question q14 = new Question("Come in",
                randomIncorrectAnswerFrench("Entrez"),
                "Entrez",
                randomIncorrectAnswerFrench("Entrez"),
                "Entrez",
                0 ,
                0,
                "e");
        this.addQuestion(q14);

        Question q15 = new Question("Come in",
                randomIncorrectAnswerFrench("Entrez"),
                randomIncorrectAnswerFrench("Entrez"),
                "Entrez",
                "Entrez",
                0 ,
                0,
                "e");
        this.addQuestion(q15);

        Question q16 = new Question("Entrez",
                "Come in",
                randomIncorrectAnswerEnglish("Come in"),
                randomIncorrectAnswerEnglish("Come in"),
                "Come in",
                0 ,
                0,
                "f");
        this.addQuestion(q16);

        Question q17 = new Question("Entrez",
                randomIncorrectAnswerEnglish("Come in"),
                "Come in",
                randomIncorrectAnswerEnglish("Come in"),
                "Come in",
                0 ,
                0,
                "f");
        this.addQuestion(q17);

        Question q18 = new Question("Entrez",
                randomIncorrectAnswerEnglish("Come in"),
                randomIncorrectAnswerEnglish("Come in"),
                "Come in",
                "Come in",
                0 ,
                0,
                "f");
        this.addQuestion(q18);

        Question q19 = new Question("Pleased to meet you",
                "Enchantée",
                randomIncorrectAnswerFrench("Enchantée"),
                randomIncorrectAnswerFrench("Enchantée"),
                "Enchantée",
                0 ,
                0,
                "e");
        this.addQuestion(q19);

        Question q20 = new Question("Pleased to meet you",
                randomIncorrectAnswerFrench("Enchantée"),
                "Enchantée",
                randomIncorrectAnswerFrench("Enchantée"),
                "Enchantée",
                0 ,
                0,
                "e");
        this.addQuestion(q20);

        Question q21 = new Question("Pleased to meet you",
                randomIncorrectAnswerFrench("Enchantée"),
                randomIncorrectAnswerFrench("Enchantée"),
                "Enchantée",
                "Enchantée",
                0 ,
                0,
                "e");
        this.addQuestion(q21);

        Question q22 = new Question("Enchantée",
                "Pleased to meet you",
                randomIncorrectAnswerEnglish("Pleased to meet you"),
                randomIncorrectAnswerEnglish("Pleased to meet you"),
                "Pleased to meet you",
                0 ,
                0,
                "f");
        this.addQuestion(q22);

        Question q23 = new Question("Enchantée",
                randomIncorrectAnswerEnglish("Pleased to meet you"),
                "Pleased to meet you",
                randomIncorrectAnswerEnglish("Pleased to meet you"),
                "Pleased to meet you",
                0 ,
                0,
                "f");
        this.addQuestion(q23);

        Question q24 = new Question("Enchantée",
                randomIncorrectAnswerEnglish("Pleased to meet you"),
                randomIncorrectAnswerEnglish("Pleased to meet you"),
                "Pleased to meet you",
                "Pleased to meet you",
                0 ,
                0,
                "f");
        this.addQuestion(q24);
    }

    /**
     * Returns one of the six English words that is not equal to word. A draw that repeats the
     * previous one is redrawn, so the two wrong options of a row differ.
     */
    private String randomIncorrectAnswerEnglish(String word) {

        // Excluding word and the previous pick leaves four candidates when both are in the list.
        // For example, word "He" after a previous pick of "I" leaves She, Come in, Pleased to meet
        // you or You.
        String[] correctAnswers = new String[]{"He", "She", "Come in", "Pleased to meet you", "I", "You"};
        Random r = new Random();
        int randomIndex;
        // Draw again until the pick differs from the given word
        while ((correctAnswers[(randomIndex = r.nextInt(6))]).equals(word)){

        }
        // A repeat of the previous pick retries with the same word through recursion. The accepted
        // pick is stored in the shared field before it is returned.
        return correctAnswers[randomIndex].equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(word)
                : (lastIncorrectAnswer = correctAnswers[randomIndex]);
    }

    private String randomIncorrectAnswerFrench(String word) {

        // Uses the same scheme over the French words. Both pickers write the same
        // lastIncorrectAnswer, but the two lists share no entry, so a value left by one picker
        // never forces a redraw in the other.
        String[] correctAnswers = new String[]{"Il", "Elle", "Entrez", "Enchantée", "Je", "Vous"};
        Random r = new Random();

        int randomIndex;
        // Draw again until the pick differs from the given word
        while ((correctAnswers[(randomIndex = r.nextInt(6))]).equals(word)){

        }
        return correctAnswers[randomIndex].equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(word)
                : (lastIncorrectAnswer = correctAnswers[randomIndex]);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every skill value. onCreate then rebuilds it with new random
        // wrong options and all skills back at 0.
        String sqlQuery = "DROP TABLE IF EXISTS " +
                TABLE_QUEST;

        db.execSQL(sqlQuery);
        onCreate(db);
    }

    /**
     * Requires dbase to be open for writing. It is reached only from the seeding in onCreate,
     * after dbase has been set.
     */
    private void addQuestion(final Question quest) {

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
     * Maps every row, in the order SQLite returns them, into a new Question object; an empty table
     * gives an empty list.
     */
    public List<Question> getAllQuestions() {
        List<Question> list = new ArrayList<Question>();
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST, null);

        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Positions 0 to 8 follow the column order of the CREATE TABLE in onCreate, so
                // adding or reordering columns means updating these indices.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));

                list.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * The skill value is read from the row with this qid. The new value is then written to every
     * row whose question or answer equals question, not only to that row.
     */
    public void increaseSkillLevel(String question, int qid) {
        int flag;
        dbase = this.getReadableDatabase();

        // If no row has this qid, flag stays 0 and the updates below still write 1 to the matching
        // rows.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qid, null);
        if (cursor != null && cursor.moveToFirst()) {
            flag = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", flag + "");
        } else {
            flag = 0;
        }
        cursor.close();
        // Caps the score at 10. For example, 9 becomes 10, and 10 stays 10.
        int level = 10;
        if (flag < level) {
            flag = flag + 1;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, flag);
        // Doubling single quotes keeps the text inside one SQL string literal; for example, l'eau
        // becomes 'l''eau'.
        String editedString = question.replace("'", "''");
        String whereClause = KEY_QUES + "='" + editedString + "'";
        // Example with question "Il": this update reaches the three rows that prompt Il. The next
        // three updates reach the three rows that prompt He, because in each of them the option
        // holding Il is also the answer.
        dbase.update(TABLE_QUEST, values, whereClause, null);
        String whereClause2 = KEY_OPTA + "='" + editedString + "' AND answer=opta";
        dbase.update(TABLE_QUEST, values, whereClause2, null);
        String whereClause3 = KEY_OPTB + "='" + editedString + "' AND answer=optb";
        dbase.update(TABLE_QUEST, values, whereClause3, null);
        String whereClause4 = KEY_OPTC + "='" + editedString + "' AND answer=optc";
        dbase.update(TABLE_QUEST, values, whereClause4, null);

    }

    /**
     * Unlike increaseSkillLevel, only rows whose question column equals question are rewritten, so
     * rows asked in the opposite direction keep their score. The starting value still comes from
     * the row with qid.
     */
    public void decreaseSkillLevel(String question, int qid) {
        int flag;
        dbase = this.getReadableDatabase();

        // If no row has this qid, flag is 0 and stays 0, so the matching rows are set to 0.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + qid, null);
        if (cursor != null && cursor.moveToFirst()) {
            flag = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", flag + "");
        } else {
            flag = 0;
        }
        cursor.close();
        // Any value above 0 drops by one, so 1 becomes 0, and a value already at 0 stays
        // there.
        if (flag >0) {
            flag = flag - 1;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, flag);
        String editedString = question.replace("'", "''");
        String whereClause = KEY_QUES + "='" + editedString + "'";
        dbase.update(TABLE_QUEST, values, whereClause, null);
    }

    /**
     * Returns the skill sum divided by the row count, rounded down by integer division. For
     * example, 24 rows summing to 60 give 2. With every row between 0 and 10, the result also
     * stays between 0 and 10.
     */
    public int getSkillLevel() {
        int skillLevel;

        dbase = this.getReadableDatabase();
        // An aggregate query returns one row even on an empty table, so moveToFirst succeeds, and
        // the divisor from getProfilesCount is at least 1.
        Cursor cursor = dbase.rawQuery("SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST, null);
        if(cursor.moveToFirst()){
            skillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        else{
            skillLevel = 0;
        }

        // getProfilesCount runs its own full-table query each time it is called, so the row count
        // is read twice here.
        Log.e("SkillLevel:", (skillLevel/this.getProfilesCount())+"");
        cursor.close();
        return (skillLevel/this.getProfilesCount());
    }

    /**
     * Counts the rows by fetching all of them and reading the cursor's count. An empty table
     * reports 1 instead of 0, so getSkillLevel never divides by zero.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int temp = cursor.getCount();
        cursor.close();
        if(temp == 0){
            temp = 1;
        }
        return temp;
    }
}
